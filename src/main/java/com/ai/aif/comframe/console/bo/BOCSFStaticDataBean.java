/*
 * Holds one row of the BOCSFStaticData business object as values kept in the DataContainer base
 * under column-name keys. Each of the eight columns has the same five accessors: init, set,
 * setNull, get and get-initial-value. The object type is resolved once when the class loads, bound
 * by the constructor, and setObjectType refuses to change it afterwards. Every column is a String
 * except SORT_ID, which is boxed as an Integer and read back as an int.
 */
package com.ai.aif.comframe.console.bo;

import com.ai.aif.comframe.console.ivalues.IBOCSFStaticDataValue;
import com.ai.appframe2.bo.DataContainer;
import com.ai.appframe2.common.AIException;
import com.ai.appframe2.common.DataContainerInterface;
import com.ai.appframe2.common.DataType;
import com.ai.appframe2.common.ObjectType;
import com.ai.appframe2.common.ServiceManager;

public class BOCSFStaticDataBean extends DataContainer implements DataContainerInterface, IBOCSFStaticDataValue
{
    /**
     * Business-object name passed to the object type factory in the static block; if the factory
     * throws for it, class initialization fails.
     */
    private static String m_boName = "com.ai.aif.comframe.console.bo.BOCSFStaticData";

    /**
     * Column keys; the accessors spell the same strings literally, so renaming a column means
     * changing the constant and all five of its accessors together.
     */
    public final static String S_State = "STATE";

    public final static String S_CodeName = "CODE_NAME";

    public final static String S_ExternCodeType = "EXTERN_CODE_TYPE";

    public final static String S_CodeDesc = "CODE_DESC";

    public final static String S_CodeValue = "CODE_VALUE";

    public final static String S_SortId = "SORT_ID";

    public final static String S_CodeTypeAlias = "CODE_TYPE_ALIAS";

    public final static String S_CodeType = "CODE_TYPE";

    /**
     * One object type shared by all instances, assigned by the static block before any constructor
     * can run.
     */
    public static ObjectType S_TYPE = null;

    static
    {
        try
        {
            // Any failure is rethrown unchecked, so class initialization fails with
            // ExceptionInInitializerError and no bean of this class can be built afterwards.
            S_TYPE = ServiceManager.getObjectTypeFactory().getInstance(m_boName);
        }
        catch (Exception ex)
        {
            throw new RuntimeException(ex);
        }
    }

    public BOCSFStaticDataBean() throws AIException
    {
        super(S_TYPE);
    }

    public static ObjectType getObjectTypeStatic() throws AIException
    {
        return S_TYPE;
    }

    public void setObjectType(ObjectType value) throws AIException
    {
        // Always throws, so the type bound in the constructor stays fixed for the bean's life.
        throw new AIException("Cannot reset ObjectType");
    }

    public void initState(String value)
    {
        // Init methods go through initProperty while set methods go through set; every column here
        // keeps that split.
        this.initProperty("STATE", value);
    }

    public void setState(String value)
    {
        set("STATE", value);
    }

    /**
     * Makes the same call as setState(null); getState then returns whatever DataType.getAsString
     * gives for null.
     */
    public void setStateNull()
    {
        set("STATE", null);
    }

    public String getState()
    {
        return DataType.getAsString(get("STATE"));
    }

    public String getStateInitialValue()
    {
        // Reads through getOldObj instead of get, with the same String conversion as getState.
        return DataType.getAsString(getOldObj("STATE"));
    }

    public void initCodeName(String value)
    {
        this.initProperty("CODE_NAME", value);
    }

    public void setCodeName(String value)
    {
        set("CODE_NAME", value);
    }

    public void setCodeNameNull()
    {
        set("CODE_NAME", null);
    }

    public String getCodeName()
    {
        return DataType.getAsString(get("CODE_NAME"));
    }

    public String getCodeNameInitialValue()
    {
        return DataType.getAsString(getOldObj("CODE_NAME"));
    }

    public void initExternCodeType(String value)
    {
        this.initProperty("EXTERN_CODE_TYPE", value);
    }

    public void setExternCodeType(String value)
    {
        set("EXTERN_CODE_TYPE", value);
    }

    public void setExternCodeTypeNull()
    {
        set("EXTERN_CODE_TYPE", null);
    }

    public String getExternCodeType()
    {
        return DataType.getAsString(get("EXTERN_CODE_TYPE"));
    }

    public String getExternCodeTypeInitialValue()
    {
        return DataType.getAsString(getOldObj("EXTERN_CODE_TYPE"));
    }

    public void initCodeDesc(String value)
    {
        this.initProperty("CODE_DESC", value);
    }

    public void setCodeDesc(String value)
    {
        set("CODE_DESC", value);
    }

    public void setCodeDescNull()
    {
        set("CODE_DESC", null);
    }

    public String getCodeDesc()
    {
        return DataType.getAsString(get("CODE_DESC"));
    }

    public String getCodeDescInitialValue()
    {
        return DataType.getAsString(getOldObj("CODE_DESC"));
    }

    public void initCodeValue(String value)
    {
        this.initProperty("CODE_VALUE", value);
    }

    public void setCodeValue(String value)
    {
        set("CODE_VALUE", value);
    }

    public void setCodeValueNull()
    {
        set("CODE_VALUE", null);
    }

    public String getCodeValue()
    {
        return DataType.getAsString(get("CODE_VALUE"));
    }

    public String getCodeValueInitialValue()
    {
        return DataType.getAsString(getOldObj("CODE_VALUE"));
    }

    public void initSortId(int value)
    {
        // Boxes the int before storing, so initSortId(5) puts Integer 5 under SORT_ID.
        this.initProperty("SORT_ID", new Integer(value));
    }

    public void setSortId(int value)
    {
        set("SORT_ID", new Integer(value));
    }

    /**
     * An int getter cannot return null, so after this getSortId returns whatever DataType.getAsInt
     * makes of null.
     */
    public void setSortIdNull()
    {
        set("SORT_ID", null);
    }

    public int getSortId()
    {
        // Converts the stored object through DataType.getAsInt; after setSortId(5) this yields 5.
        return DataType.getAsInt(get("SORT_ID"));
    }

    public int getSortIdInitialValue()
    {
        return DataType.getAsInt(getOldObj("SORT_ID"));
    }

    public void initCodeTypeAlias(String value)
    {
        this.initProperty("CODE_TYPE_ALIAS", value);
    }

    public void setCodeTypeAlias(String value)
    {
        set("CODE_TYPE_ALIAS", value);
    }

    public void setCodeTypeAliasNull()
    {
        set("CODE_TYPE_ALIAS", null);
    }

    public String getCodeTypeAlias()
    {
        return DataType.getAsString(get("CODE_TYPE_ALIAS"));
    }

    public String getCodeTypeAliasInitialValue()
    {
        return DataType.getAsString(getOldObj("CODE_TYPE_ALIAS"));
    }

    public void initCodeType(String value)
    {
        this.initProperty("CODE_TYPE", value);
    }

    public void setCodeType(String value)
    {
        set("CODE_TYPE", value);
    }

    public void setCodeTypeNull()
    {
        set("CODE_TYPE", null);
    }

    public String getCodeType()
    {
        return DataType.getAsString(get("CODE_TYPE"));
    }

    public String getCodeTypeInitialValue()
    {
        // The last column group; like the others it keys on a literal equal to its S_ constant,
        // here S_CodeType.
        return DataType.getAsString(getOldObj("CODE_TYPE"));
    }

}
