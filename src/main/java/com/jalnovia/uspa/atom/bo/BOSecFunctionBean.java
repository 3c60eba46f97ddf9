/*
 * Holds one record of fourteen named values on top of the framework's DataContainer, giving typed
 * access to its generic storage keyed by column strings. A static initializer resolves the
 * ObjectType named by m_boName once, when the class loads, and every instance passes that shared
 * type to the superclass constructor. Each column has the same five accessors. An init method
 * writes through initProperty; a setter and a null setter write through set. A getter reads
 * through get and an InitialValue getter reads through getOldObj, and both convert the stored
 * object with DataType.
 */
package com.jalnovia.uspa.atom.bo;

import com.ai.appframe2.bo.DataContainer;
import com.ai.appframe2.common.AIException;
import com.ai.appframe2.common.DataContainerInterface;
import com.ai.appframe2.common.DataType;
import com.ai.appframe2.common.ObjectType;
import com.ai.appframe2.common.ServiceManager;
import com.jalnovia.uspa.atom.ivalues.IBOSecFunctionValue;

/**
 * Implements IBOSecFunctionValue by sending each typed accessor to the untyped DataContainer
 * storage, keyed by column name.
 */
public class BOSecFunctionBean extends DataContainer implements DataContainerInterface, IBOSecFunctionValue
{
    /**
     * The static block reads this name to resolve S_TYPE, so it must be assigned before that block
     * runs; Java's textual order of static initializers guarantees that here.
     */
    private static java.lang.String m_boName = "com.jalnovia.uspa.atom.bo.BOSecFunction";

    /**
     * Column keys for callers. The accessors below spell the same keys as string literals, so
     * renaming a key means changing both the constant and every accessor that uses it.
     */
    public static final java.lang.String S_FuncId = "FUNC_ID";
    public static final java.lang.String S_FuncCode = "FUNC_CODE";
    public static final java.lang.String S_FuncName = "FUNC_NAME";
    public static final java.lang.String S_ParentId = "PARENT_ID";
    public static final java.lang.String S_FuncUrl = "FUNC_URL";
    public static final java.lang.String S_FuncSeq = "FUNC_SEQ";
    public static final java.lang.String S_FuncImg = "FUNC_IMG";
    public static final java.lang.String S_IsLeaf = "IS_LEAF";
    public static final java.lang.String S_State = "STATE";
    public static final java.lang.String S_CreateUser = "CREATE_USER";
    public static final java.lang.String S_CreateTime = "CREATE_TIME";
    public static final java.lang.String S_UpdateUser = "UPDATE_USER";
    public static final java.lang.String S_UpdateTime = "UPDATE_TIME";
    public static final java.lang.String S_UrlType = "URL_TYPE";

    /**
     * One value shared by every instance, assigned once by the static block below; if that block
     * fails, the class cannot be initialized at all.
     */
    public static ObjectType S_TYPE = null;

    static
    {
        try
        {
            // Runs when the class is first initialized, before any constructor or static method
            // here can run.
            S_TYPE = ServiceManager.getObjectTypeFactory().getInstance(m_boName);
        }
        catch (Exception e)
        {
            // A static initializer cannot throw checked exceptions, so the failure is wrapped;
            // Java then raises ExceptionInInitializerError, and later uses of the class fail with
            // NoClassDefFoundError.
            throw new RuntimeException(e);
        }
    }

    public BOSecFunctionBean() throws AIException
    {
        // Passes the type resolved at class load, so all instances share one ObjectType.
        super(S_TYPE);
    }

    /**
     * Gives callers the shared type without needing an instance; nothing in the body throws,
     * despite the declared AIException.
     */
    public static ObjectType getObjectTypeStatic() throws AIException
    {
        return S_TYPE;
    }

    public void setObjectType(ObjectType value) throws AIException
    {
        // Always throws, so the type handed to the constructor cannot be replaced through this
        // method.
        throw new AIException("Cannot reset ObjectType");
    }

    /**
     * 业务描述 功能ID
     */
    public void initFuncId(long value)
    {
        // The container stores objects, so the primitive is boxed into a Long; init methods go
        // through initProperty, while setters go through set.
        this.initProperty("FUNC_ID", new Long(value));
    }

    public void setFuncId(long value)
    {
        this.set("FUNC_ID", new Long(value));
    }

    public void setFuncIdNull()
    {
        // The only way to store null under FUNC_ID, because a long parameter cannot carry null.
        this.set("FUNC_ID", null);
    }

    public long getFuncId(  )
    {
        // Reads the current object and turns it into a primitive long with DataType.getAsLong;
        // what a stored null becomes is decided there, not here.
        return DataType.getAsLong(this.get("FUNC_ID"));
    }

    public long getFuncIdInitialValue(  )
    {
        // Reads the same key through getOldObj instead of get, with the same long conversion.
        return DataType.getAsLong(this.getOldObj("FUNC_ID"));
    }

    /**
     * 业务描述 功能代码
     */
    public void initFuncCode(java.lang.String value)
    {
        // String columns store the argument as given, so unlike the numeric init methods a null
        // can be passed straight in.
        this.initProperty("FUNC_CODE", value);
    }

    public void setFuncCode(java.lang.String value)
    {
        this.set("FUNC_CODE", value);
    }

    public void setFuncCodeNull()
    {
        this.set("FUNC_CODE", null);
    }

    public java.lang.String getFuncCode(  )
    {
        // getAsString converts whatever object sits under the key, so a value stored through a raw
        // set on the container still comes back as a String.
        return DataType.getAsString(this.get("FUNC_CODE"));
    }

    public java.lang.String getFuncCodeInitialValue(  )
    {
        return DataType.getAsString(this.getOldObj("FUNC_CODE"));
    }

    /**
     * 业务描述 功能名称
     */
    public void initFuncName(java.lang.String value)
    {
        this.initProperty("FUNC_NAME", value);
    }

    public void setFuncName(java.lang.String value)
    {
        this.set("FUNC_NAME", value);
    }

    public void setFuncNameNull()
    {
        this.set("FUNC_NAME", null);
    }

    public java.lang.String getFuncName(  )
    {
        return DataType.getAsString(this.get("FUNC_NAME"));
    }

    public java.lang.String getFuncNameInitialValue(  )
    {
        return DataType.getAsString(this.getOldObj("FUNC_NAME"));
    }

    /**
     * 业务描述 上级功能ID
     */
    public void initParentId(long value)
    {
        // Same Long boxing as the FUNC_ID init, so PARENT_ID is read back through the long path
        // too.
        this.initProperty("PARENT_ID", new Long(value));
    }

    public void setParentId(long value)
    {
        this.set("PARENT_ID", new Long(value));
    }

    public void setParentIdNull()
    {
        // Clears PARENT_ID; the long setter above has no way to express an absent value.
        this.set("PARENT_ID", null);
    }

    public long getParentId(  )
    {
        return DataType.getAsLong(this.get("PARENT_ID"));
    }

    public long getParentIdInitialValue(  )
    {
        return DataType.getAsLong(this.getOldObj("PARENT_ID"));
    }

    /**
     * 业务描述 功能地址
     */
    public void initFuncUrl(java.lang.String value)
    {
        this.initProperty("FUNC_URL", value);
    }

    public void setFuncUrl(java.lang.String value)
    {
        this.set("FUNC_URL", value);
    }

    public void setFuncUrlNull()
    {
        this.set("FUNC_URL", null);
    }

    public java.lang.String getFuncUrl(  )
    {
        return DataType.getAsString(this.get("FUNC_URL"));
    }

    public java.lang.String getFuncUrlInitialValue(  )
    {
        return DataType.getAsString(this.getOldObj("FUNC_URL"));
    }

    /**
     * 业务描述 菜单序号
     */
    public void initFuncSeq(int value)
    {
        // FUNC_SEQ is the only int column here, so it is boxed as Integer rather than Long.
        this.initProperty("FUNC_SEQ", new Integer(value));
    }

    public void setFuncSeq(int value)
    {
        this.set("FUNC_SEQ", new Integer(value));
    }

    public void setFuncSeqNull()
    {
        this.set("FUNC_SEQ", null);
    }

    public int getFuncSeq(  )
    {
        // Reads with getAsInt, matching the Integer stored by initFuncSeq and setFuncSeq; mixing
        // it with the long getters would change the conversion used.
        return DataType.getAsInt(this.get("FUNC_SEQ"));
    }

    public int getFuncSeqInitialValue(  )
    {
        return DataType.getAsInt(this.getOldObj("FUNC_SEQ"));
    }

    /**
     * 业务描述 功能图片
     */
    public void initFuncImg(java.lang.String value)
    {
        this.initProperty("FUNC_IMG", value);
    }

    public void setFuncImg(java.lang.String value)
    {
        this.set("FUNC_IMG", value);
    }

    public void setFuncImgNull()
    {
        this.set("FUNC_IMG", null);
    }

    public java.lang.String getFuncImg(  )
    {
        return DataType.getAsString(this.get("FUNC_IMG"));
    }

    public java.lang.String getFuncImgInitialValue(  )
    {
        return DataType.getAsString(this.getOldObj("FUNC_IMG"));
    }

    /**
     * 业务描述 是否子节点
     */
    public void initIsLeaf(java.lang.String value)
    {
        // IS_LEAF is a String, not a boolean, and nothing here checks the value, so the encoding
        // of the flag is left to callers.
        this.initProperty("IS_LEAF", value);
    }

    public void setIsLeaf(java.lang.String value)
    {
        this.set("IS_LEAF", value);
    }

    public void setIsLeafNull()
    {
        this.set("IS_LEAF", null);
    }

    public java.lang.String getIsLeaf(  )
    {
        return DataType.getAsString(this.get("IS_LEAF"));
    }

    public java.lang.String getIsLeafInitialValue(  )
    {
        return DataType.getAsString(this.getOldObj("IS_LEAF"));
    }

    /**
     * 业务描述 状态
     */
    public void initState(java.lang.String value)
    {
        this.initProperty("STATE", value);
    }

    public void setState(java.lang.String value)
    {
        // As with every setter here, the value is stored under STATE unchecked.
        this.set("STATE", value);
    }

    public void setStateNull()
    {
        this.set("STATE", null);
    }

    public java.lang.String getState(  )
    {
        return DataType.getAsString(this.get("STATE"));
    }

    public java.lang.String getStateInitialValue(  )
    {
        return DataType.getAsString(this.getOldObj("STATE"));
    }

    /**
     * 业务描述 创建人
     */
    public void initCreateUser(long value)
    {
        // Creator and updater columns are longs like the ids, boxed the same way, and cleared only
        // through their null setters.
        this.initProperty("CREATE_USER", new Long(value));
    }

    public void setCreateUser(long value)
    {
        this.set("CREATE_USER", new Long(value));
    }

    public void setCreateUserNull()
    {
        this.set("CREATE_USER", null);
    }

    public long getCreateUser(  )
    {
        return DataType.getAsLong(this.get("CREATE_USER"));
    }

    public long getCreateUserInitialValue(  )
    {
        return DataType.getAsLong(this.getOldObj("CREATE_USER"));
    }

    /**
     * 业务描述 创建时间
     */
    public void initCreateTime(java.sql.Timestamp value)
    {
        // Timestamp columns are stored as the argument object, without conversion.
        this.initProperty("CREATE_TIME", value);
    }

    public void setCreateTime(java.sql.Timestamp value)
    {
        this.set("CREATE_TIME", value);
    }

    public void setCreateTimeNull()
    {
        this.set("CREATE_TIME", null);
    }

    public java.sql.Timestamp getCreateTime(  )
    {
        // getAsDateTime yields java.sql.Timestamp for both the current and the initial value of
        // CREATE_TIME.
        return DataType.getAsDateTime(this.get("CREATE_TIME"));
    }

    public java.sql.Timestamp getCreateTimeInitialValue(  )
    {
        return DataType.getAsDateTime(this.getOldObj("CREATE_TIME"));
    }

    /**
     * 业务描述 修改人
     */
    public void initUpdateUser(long value)
    {
        this.initProperty("UPDATE_USER", new Long(value));
    }

    public void setUpdateUser(long value)
    {
        this.set("UPDATE_USER", new Long(value));
    }

    public void setUpdateUserNull()
    {
        this.set("UPDATE_USER", null);
    }

    public long getUpdateUser(  )
    {
        return DataType.getAsLong(this.get("UPDATE_USER"));
    }

    public long getUpdateUserInitialValue(  )
    {
        return DataType.getAsLong(this.getOldObj("UPDATE_USER"));
    }

    /**
     * 业务描述 修改时间
     */
    public void initUpdateTime(java.sql.Timestamp value)
    {
        // Same pattern as CREATE_TIME: the Timestamp goes in as given and comes back through
        // getAsDateTime.
        this.initProperty("UPDATE_TIME", value);
    }

    public void setUpdateTime(java.sql.Timestamp value)
    {
        this.set("UPDATE_TIME", value);
    }

    public void setUpdateTimeNull()
    {
        this.set("UPDATE_TIME", null);
    }

    public java.sql.Timestamp getUpdateTime(  )
    {
        return DataType.getAsDateTime(this.get("UPDATE_TIME"));
    }

    public java.sql.Timestamp getUpdateTimeInitialValue(  )
    {
        return DataType.getAsDateTime(this.getOldObj("UPDATE_TIME"));
    }

    /**
     * 业务描述 地址类型
     */
    public void initUrlType(java.lang.String value)
    {
        // URL_TYPE is a separate String column from FUNC_URL; setting one never touches the other.
        this.initProperty("URL_TYPE", value);
    }

    public void setUrlType(java.lang.String value)
    {
        this.set("URL_TYPE", value);
    }

    public void setUrlTypeNull()
    {
        this.set("URL_TYPE", null);
    }

    public java.lang.String getUrlType(  )
    {
        return DataType.getAsString(this.get("URL_TYPE"));
    }

    public java.lang.String getUrlTypeInitialValue(  )
    {
        // Reads the URL_TYPE key through getOldObj, converted with getAsString like the
        // current-value getter.
        return DataType.getAsString(this.getOldObj("URL_TYPE"));
    }


}
