/*
 * Holds one row of the BOCsfRegisterByCodeInfo business object: a long ID, string SERVICE_CODE and
 * FLAG, and twenty-five string columns XML_CONTENT1 to XML_CONTENT25. Each column gets the same
 * five accessors (init, set, setNull, get and get-initial-value), which read or write the
 * DataContainer base under the column's name. The object type is looked up once at class load and
 * bound by the constructor, and setObjectType always refuses to change it.
 */
package com.ai.aif.comframe.console.bo;

import com.ai.aif.comframe.console.ivalues.IBOCsfRegisterByCodeInfoValue;
import com.ai.appframe2.bo.DataContainer;
import com.ai.appframe2.common.AIException;
import com.ai.appframe2.common.DataContainerInterface;
import com.ai.appframe2.common.DataType;
import com.ai.appframe2.common.ObjectType;
import com.ai.appframe2.common.ServiceManager;

public class BOCsfRegisterByCodeInfoBean extends DataContainer implements DataContainerInterface, IBOCsfRegisterByCodeInfoValue
{
    /**
     * Business-object name resolved by the static block; if the factory throws for it, the class
     * cannot be initialized and no bean can be created.
     */
    private static String m_boName = "com.ai.aif.comframe.console.bo.BOCsfRegisterByCodeInfo";

    /**
     * Column keys, declared in no numeric order; each literal reappears inside its accessors, so a
     * renamed column needs the constant and its five accessors changed together.
     */
    public final static String S_XmlContent13 = "XML_CONTENT13";

    public final static String S_XmlContent12 = "XML_CONTENT12";

    public final static String S_XmlContent11 = "XML_CONTENT11";

    public final static String S_XmlContent10 = "XML_CONTENT10";

    public final static String S_XmlContent17 = "XML_CONTENT17";

    public final static String S_XmlContent16 = "XML_CONTENT16";

    public final static String S_XmlContent15 = "XML_CONTENT15";

    /**
     * SERVICE_CODE is a plain string column placed among the numbered XML content keys.
     */
    public final static String S_ServiceCode = "SERVICE_CODE";

    public final static String S_XmlContent14 = "XML_CONTENT14";

    public final static String S_XmlContent19 = "XML_CONTENT19";

    public final static String S_XmlContent18 = "XML_CONTENT18";

    public final static String S_Flag = "FLAG";

    /**
     * ID is the only numeric column here; its accessors box to Long on the way in and unbox to
     * long on the way out.
     */
    public final static String S_Id = "ID";

    public final static String S_XmlContent24 = "XML_CONTENT24";

    public final static String S_XmlContent3 = "XML_CONTENT3";

    public final static String S_XmlContent23 = "XML_CONTENT23";

    public final static String S_XmlContent4 = "XML_CONTENT4";

    public final static String S_XmlContent1 = "XML_CONTENT1";

    public final static String S_XmlContent22 = "XML_CONTENT22";

    public final static String S_XmlContent2 = "XML_CONTENT2";

    public final static String S_XmlContent21 = "XML_CONTENT21";

    public final static String S_XmlContent7 = "XML_CONTENT7";

    public final static String S_XmlContent8 = "XML_CONTENT8";

    public final static String S_XmlContent5 = "XML_CONTENT5";

    public final static String S_XmlContent25 = "XML_CONTENT25";

    public final static String S_XmlContent6 = "XML_CONTENT6";

    public final static String S_XmlContent9 = "XML_CONTENT9";

    public final static String S_XmlContent20 = "XML_CONTENT20";

    /**
     * One object type shared by all instances; the static block assigns it before any constructor
     * can run.
     */
    public static ObjectType S_TYPE = null;

    static
    {
        try
        {
            // Failures are wrapped unchecked, so class initialization fails with
            // ExceptionInInitializerError and later attempts to use the class fail as well.
            S_TYPE = ServiceManager.getObjectTypeFactory().getInstance(m_boName);
        }
        catch (Exception ex)
        {
            throw new RuntimeException(ex);
        }
    }

    public BOCsfRegisterByCodeInfoBean() throws AIException
    {
        // Every bean is bound to the same S_TYPE resolved at class load.
        super(S_TYPE);
    }

    public static ObjectType getObjectTypeStatic() throws AIException
    {
        return S_TYPE;
    }

    public void setObjectType(ObjectType value) throws AIException
    {
        // Always throws, so the type bound in the constructor stays fixed for the bean's whole
        // life.
        throw new AIException("Cannot reset ObjectType");
    }

    public void initXmlContent13(String value)
    {
        // The numbered groups follow the constant list, not the suffix, so XML_CONTENT13 comes
        // first and XML_CONTENT1 sits far below; find them by name, not by position.
        this.initProperty("XML_CONTENT13", value);
    }

    public void setXmlContent13(String value)
    {
        set("XML_CONTENT13", value);
    }

    /**
     * Passes null through set under XML_CONTENT13; getXmlContent13 then returns whatever
     * DataType.getAsString gives for null.
     */
    public void setXmlContent13Null()
    {
        set("XML_CONTENT13", null);
    }

    public String getXmlContent13()
    {
        return DataType.getAsString(get("XML_CONTENT13"));
    }

    public String getXmlContent13InitialValue()
    {
        // Reads through getOldObj rather than get, with the same String conversion as
        // getXmlContent13.
        return DataType.getAsString(getOldObj("XML_CONTENT13"));
    }

    public void initXmlContent12(String value)
    {
        // Init methods use initProperty while set methods use set; every column in this class
        // keeps that split, and a new column would need both paths.
        this.initProperty("XML_CONTENT12", value);
    }

    public void setXmlContent12(String value)
    {
        set("XML_CONTENT12", value);
    }

    public void setXmlContent12Null()
    {
        set("XML_CONTENT12", null);
    }

    public String getXmlContent12()
    {
        // Whatever object is stored under XML_CONTENT12 is handed to DataType.getAsString; this
        // method does no casting of its own.
        return DataType.getAsString(get("XML_CONTENT12"));
    }

    public String getXmlContent12InitialValue()
    {
        return DataType.getAsString(getOldObj("XML_CONTENT12"));
    }

    public void initXmlContent11(String value)
    {
        this.initProperty("XML_CONTENT11", value);
    }

    public void setXmlContent11(String value)
    {
        set("XML_CONTENT11", value);
    }

    public void setXmlContent11Null()
    {
        set("XML_CONTENT11", null);
    }

    public String getXmlContent11()
    {
        // Like each XML content getter, this reads only its own key; nothing here combines or
        // orders the twenty-five XML_CONTENT columns.
        return DataType.getAsString(get("XML_CONTENT11"));
    }

    public String getXmlContent11InitialValue()
    {
        return DataType.getAsString(getOldObj("XML_CONTENT11"));
    }

    public void initXmlContent10(String value)
    {
        this.initProperty("XML_CONTENT10", value);
    }

    public void setXmlContent10(String value)
    {
        set("XML_CONTENT10", value);
    }

    public void setXmlContent10Null()
    {
        set("XML_CONTENT10", null);
    }

    public String getXmlContent10()
    {
        // XML_CONTENT10 follows 11 because the accessor order mirrors the constant list.
        return DataType.getAsString(get("XML_CONTENT10"));
    }

    public String getXmlContent10InitialValue()
    {
        return DataType.getAsString(getOldObj("XML_CONTENT10"));
    }

    public void initXmlContent17(String value)
    {
        this.initProperty("XML_CONTENT17", value);
    }

    public void setXmlContent17(String value)
    {
        set("XML_CONTENT17", value);
    }

    public void setXmlContent17Null()
    {
        set("XML_CONTENT17", null);
    }

    public String getXmlContent17()
    {
        // After XML_CONTENT10 the order jumps to 17, then counts down through 16 and 15, again
        // following the constant list.
        return DataType.getAsString(get("XML_CONTENT17"));
    }

    public String getXmlContent17InitialValue()
    {
        return DataType.getAsString(getOldObj("XML_CONTENT17"));
    }

    public void initXmlContent16(String value)
    {
        this.initProperty("XML_CONTENT16", value);
    }

    public void setXmlContent16(String value)
    {
        set("XML_CONTENT16", value);
    }

    public void setXmlContent16Null()
    {
        set("XML_CONTENT16", null);
    }

    public String getXmlContent16()
    {
        return DataType.getAsString(get("XML_CONTENT16"));
    }

    public String getXmlContent16InitialValue()
    {
        return DataType.getAsString(getOldObj("XML_CONTENT16"));
    }

    public void initXmlContent15(String value)
    {
        this.initProperty("XML_CONTENT15", value);
    }

    public void setXmlContent15(String value)
    {
        set("XML_CONTENT15", value);
    }

    public void setXmlContent15Null()
    {
        set("XML_CONTENT15", null);
    }

    public String getXmlContent15()
    {
        return DataType.getAsString(get("XML_CONTENT15"));
    }

    public String getXmlContent15InitialValue()
    {
        return DataType.getAsString(getOldObj("XML_CONTENT15"));
    }

    public void initServiceCode(String value)
    {
        // SERVICE_CODE uses the same five-method pattern and literal key as the XML content
        // columns.
        this.initProperty("SERVICE_CODE", value);
    }

    public void setServiceCode(String value)
    {
        set("SERVICE_CODE", value);
    }

    public void setServiceCodeNull()
    {
        set("SERVICE_CODE", null);
    }

    public String getServiceCode()
    {
        // Returns DataType.getAsString of the stored object; after setServiceCodeNull that
        // argument is null.
        return DataType.getAsString(get("SERVICE_CODE"));
    }

    public String getServiceCodeInitialValue()
    {
        return DataType.getAsString(getOldObj("SERVICE_CODE"));
    }

    public void initXmlContent14(String value)
    {
        this.initProperty("XML_CONTENT14", value);
    }

    public void setXmlContent14(String value)
    {
        set("XML_CONTENT14", value);
    }

    public void setXmlContent14Null()
    {
        set("XML_CONTENT14", null);
    }

    public String getXmlContent14()
    {
        return DataType.getAsString(get("XML_CONTENT14"));
    }

    public String getXmlContent14InitialValue()
    {
        return DataType.getAsString(getOldObj("XML_CONTENT14"));
    }

    public void initXmlContent19(String value)
    {
        this.initProperty("XML_CONTENT19", value);
    }

    public void setXmlContent19(String value)
    {
        set("XML_CONTENT19", value);
    }

    public void setXmlContent19Null()
    {
        set("XML_CONTENT19", null);
    }

    public String getXmlContent19()
    {
        return DataType.getAsString(get("XML_CONTENT19"));
    }

    public String getXmlContent19InitialValue()
    {
        // XML_CONTENT19 and 18 come before FLAG and ID, matching where their constants are
        // declared.
        return DataType.getAsString(getOldObj("XML_CONTENT19"));
    }

    public void initXmlContent18(String value)
    {
        this.initProperty("XML_CONTENT18", value);
    }

    public void setXmlContent18(String value)
    {
        set("XML_CONTENT18", value);
    }

    public void setXmlContent18Null()
    {
        set("XML_CONTENT18", null);
    }

    public String getXmlContent18()
    {
        return DataType.getAsString(get("XML_CONTENT18"));
    }

    public String getXmlContent18InitialValue()
    {
        return DataType.getAsString(getOldObj("XML_CONTENT18"));
    }

    public void initFlag(String value)
    {
        this.initProperty("FLAG", value);
    }

    public void setFlag(String value)
    {
        set("FLAG", value);
    }

    /**
     * Makes the same set call as setFlag(null), since both pass null under FLAG.
     */
    public void setFlagNull()
    {
        set("FLAG", null);
    }

    public String getFlag()
    {
        return DataType.getAsString(get("FLAG"));
    }

    public String getFlagInitialValue()
    {
        return DataType.getAsString(getOldObj("FLAG"));
    }

    public void initId(long value)
    {
        // The long is boxed before storing, so initId(42) places Long 42 under ID.
        this.initProperty("ID", new Long(value));
    }

    public void setId(long value)
    {
        set("ID", new Long(value));
    }

    /**
     * A long getter cannot return null, so after this getId returns whatever DataType.getAsLong
     * makes of null.
     */
    public void setIdNull()
    {
        set("ID", null);
    }

    public long getId()
    {
        // Converts the stored object through DataType.getAsLong; after setId(42) this yields 42.
        return DataType.getAsLong(get("ID"));
    }

    public long getIdInitialValue()
    {
        // Same conversion as getId, but the object comes from getOldObj; the unboxing happens
        // inside DataType, not here.
        return DataType.getAsLong(getOldObj("ID"));
    }

    public void initXmlContent24(String value)
    {
        this.initProperty("XML_CONTENT24", value);
    }

    public void setXmlContent24(String value)
    {
        set("XML_CONTENT24", value);
    }

    public void setXmlContent24Null()
    {
        set("XML_CONTENT24", null);
    }

    public String getXmlContent24()
    {
        return DataType.getAsString(get("XML_CONTENT24"));
    }

    public String getXmlContent24InitialValue()
    {
        // XML_CONTENT24 follows ID in the constant list and is the first of the twenties to
        // appear.
        return DataType.getAsString(getOldObj("XML_CONTENT24"));
    }

    public void initXmlContent3(String value)
    {
        this.initProperty("XML_CONTENT3", value);
    }

    public void setXmlContent3(String value)
    {
        set("XML_CONTENT3", value);
    }

    public void setXmlContent3Null()
    {
        set("XML_CONTENT3", null);
    }

    public String getXmlContent3()
    {
        return DataType.getAsString(get("XML_CONTENT3"));
    }

    public String getXmlContent3InitialValue()
    {
        return DataType.getAsString(getOldObj("XML_CONTENT3"));
    }

    public void initXmlContent23(String value)
    {
        this.initProperty("XML_CONTENT23", value);
    }

    public void setXmlContent23(String value)
    {
        set("XML_CONTENT23", value);
    }

    public void setXmlContent23Null()
    {
        set("XML_CONTENT23", null);
    }

    public String getXmlContent23()
    {
        return DataType.getAsString(get("XML_CONTENT23"));
    }

    public String getXmlContent23InitialValue()
    {
        return DataType.getAsString(getOldObj("XML_CONTENT23"));
    }

    public void initXmlContent4(String value)
    {
        this.initProperty("XML_CONTENT4", value);
    }

    public void setXmlContent4(String value)
    {
        set("XML_CONTENT4", value);
    }

    public void setXmlContent4Null()
    {
        set("XML_CONTENT4", null);
    }

    public String getXmlContent4()
    {
        return DataType.getAsString(get("XML_CONTENT4"));
    }

    public String getXmlContent4InitialValue()
    {
        return DataType.getAsString(getOldObj("XML_CONTENT4"));
    }

    public void initXmlContent1(String value)
    {
        // XML_CONTENT1, the lowest suffix, sits midway down the class; apart from its key its
        // accessors match every other numbered group.
        this.initProperty("XML_CONTENT1", value);
    }

    public void setXmlContent1(String value)
    {
        set("XML_CONTENT1", value);
    }

    public void setXmlContent1Null()
    {
        set("XML_CONTENT1", null);
    }

    public String getXmlContent1()
    {
        return DataType.getAsString(get("XML_CONTENT1"));
    }

    public String getXmlContent1InitialValue()
    {
        return DataType.getAsString(getOldObj("XML_CONTENT1"));
    }

    public void initXmlContent22(String value)
    {
        this.initProperty("XML_CONTENT22", value);
    }

    public void setXmlContent22(String value)
    {
        set("XML_CONTENT22", value);
    }

    public void setXmlContent22Null()
    {
        set("XML_CONTENT22", null);
    }

    public String getXmlContent22()
    {
        return DataType.getAsString(get("XML_CONTENT22"));
    }

    public String getXmlContent22InitialValue()
    {
        // The initial-value read for XML_CONTENT22 goes through getOldObj, the same as for every
        // other column.
        return DataType.getAsString(getOldObj("XML_CONTENT22"));
    }

    public void initXmlContent2(String value)
    {
        this.initProperty("XML_CONTENT2", value);
    }

    public void setXmlContent2(String value)
    {
        set("XML_CONTENT2", value);
    }

    public void setXmlContent2Null()
    {
        set("XML_CONTENT2", null);
    }

    public String getXmlContent2()
    {
        return DataType.getAsString(get("XML_CONTENT2"));
    }

    public String getXmlContent2InitialValue()
    {
        return DataType.getAsString(getOldObj("XML_CONTENT2"));
    }

    public void initXmlContent21(String value)
    {
        this.initProperty("XML_CONTENT21", value);
    }

    public void setXmlContent21(String value)
    {
        set("XML_CONTENT21", value);
    }

    public void setXmlContent21Null()
    {
        set("XML_CONTENT21", null);
    }

    public String getXmlContent21()
    {
        return DataType.getAsString(get("XML_CONTENT21"));
    }

    public String getXmlContent21InitialValue()
    {
        return DataType.getAsString(getOldObj("XML_CONTENT21"));
    }

    public void initXmlContent7(String value)
    {
        this.initProperty("XML_CONTENT7", value);
    }

    public void setXmlContent7(String value)
    {
        set("XML_CONTENT7", value);
    }

    public void setXmlContent7Null()
    {
        set("XML_CONTENT7", null);
    }

    public String getXmlContent7()
    {
        return DataType.getAsString(get("XML_CONTENT7"));
    }

    public String getXmlContent7InitialValue()
    {
        // XML_CONTENT7 and 8 appear before 5 and 6, following the declaration order of their
        // constants.
        return DataType.getAsString(getOldObj("XML_CONTENT7"));
    }

    public void initXmlContent8(String value)
    {
        this.initProperty("XML_CONTENT8", value);
    }

    public void setXmlContent8(String value)
    {
        set("XML_CONTENT8", value);
    }

    public void setXmlContent8Null()
    {
        set("XML_CONTENT8", null);
    }

    public String getXmlContent8()
    {
        return DataType.getAsString(get("XML_CONTENT8"));
    }

    public String getXmlContent8InitialValue()
    {
        return DataType.getAsString(getOldObj("XML_CONTENT8"));
    }

    public void initXmlContent5(String value)
    {
        this.initProperty("XML_CONTENT5", value);
    }

    public void setXmlContent5(String value)
    {
        set("XML_CONTENT5", value);
    }

    public void setXmlContent5Null()
    {
        set("XML_CONTENT5", null);
    }

    public String getXmlContent5()
    {
        return DataType.getAsString(get("XML_CONTENT5"));
    }

    public String getXmlContent5InitialValue()
    {
        return DataType.getAsString(getOldObj("XML_CONTENT5"));
    }

    public void initXmlContent25(String value)
    {
        // XML_CONTENT25, the highest suffix, is not the last group either; XML_CONTENT20 closes
        // the class.
        this.initProperty("XML_CONTENT25", value);
    }

    public void setXmlContent25(String value)
    {
        set("XML_CONTENT25", value);
    }

    public void setXmlContent25Null()
    {
        set("XML_CONTENT25", null);
    }

    public String getXmlContent25()
    {
        return DataType.getAsString(get("XML_CONTENT25"));
    }

    public String getXmlContent25InitialValue()
    {
        return DataType.getAsString(getOldObj("XML_CONTENT25"));
    }

    public void initXmlContent6(String value)
    {
        this.initProperty("XML_CONTENT6", value);
    }

    public void setXmlContent6(String value)
    {
        set("XML_CONTENT6", value);
    }

    public void setXmlContent6Null()
    {
        set("XML_CONTENT6", null);
    }

    public String getXmlContent6()
    {
        return DataType.getAsString(get("XML_CONTENT6"));
    }

    public String getXmlContent6InitialValue()
    {
        return DataType.getAsString(getOldObj("XML_CONTENT6"));
    }

    public void initXmlContent9(String value)
    {
        this.initProperty("XML_CONTENT9", value);
    }

    public void setXmlContent9(String value)
    {
        set("XML_CONTENT9", value);
    }

    /**
     * Passing null through setXmlContent9 gives the same set call as this method.
     */
    public void setXmlContent9Null()
    {
        set("XML_CONTENT9", null);
    }

    public String getXmlContent9()
    {
        return DataType.getAsString(get("XML_CONTENT9"));
    }

    public String getXmlContent9InitialValue()
    {
        return DataType.getAsString(getOldObj("XML_CONTENT9"));
    }

    public void initXmlContent20(String value)
    {
        // Last column group; adding a column means a new S_ constant plus five accessors in this
        // same form.
        this.initProperty("XML_CONTENT20", value);
    }

    public void setXmlContent20(String value)
    {
        set("XML_CONTENT20", value);
    }

    public void setXmlContent20Null()
    {
        set("XML_CONTENT20", null);
    }

    public String getXmlContent20()
    {
        return DataType.getAsString(get("XML_CONTENT20"));
    }

    public String getXmlContent20InitialValue()
    {
        // Final getOldObj read, converting the XML_CONTENT20 value the same way as the other
        // initial-value methods.
        return DataType.getAsString(getOldObj("XML_CONTENT20"));
    }

}
