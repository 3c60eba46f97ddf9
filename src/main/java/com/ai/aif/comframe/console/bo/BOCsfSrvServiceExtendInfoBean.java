/*
 * Holds one BOCsfSrvServiceExtendInfo record as a DataContainer keyed by property name strings,
 * linking a SERVICE_CODE to an EXTEND_KEY/EXTEND_VALUE pair with an id and remarks. The object
 * type is looked up once when the class loads and handed to the only constructor, and
 * setObjectType refuses any change. Each property has five accessors that call inherited
 * DataContainer methods: init* calls initProperty, set* and set*Null call set, the getter calls
 * get and the *InitialValue getter calls getOldObj. DataType turns each stored Object into a
 * String or long on read.
 */
package com.ai.aif.comframe.console.bo;

import com.ai.aif.comframe.console.ivalues.IBOCsfSrvServiceExtendInfoValue;
import com.ai.appframe2.bo.DataContainer;
import com.ai.appframe2.common.AIException;
import com.ai.appframe2.common.DataContainerInterface;
import com.ai.appframe2.common.DataType;
import com.ai.appframe2.common.ObjectType;
import com.ai.appframe2.common.ServiceManager;

public class BOCsfSrvServiceExtendInfoBean extends DataContainer implements DataContainerInterface , IBOCsfSrvServiceExtendInfoValue{
    /**
     * Name passed to the object type factory in the static block; a different name resolves a
     * different type, or makes the lookup throw.
     */
    private static String m_boName="com.ai.aif.comframe.console.bo.BOCsfSrvServiceExtendInfo";

	
	/**
	 * Property name constants. The accessors below repeat these strings as literals rather than
	 * using the constants, so a rename must change both.
	 */
	public final static String S_ServiceCode = "SERVICE_CODE";
	public final static String S_ServiceExtId = "SERVICE_EXT_ID";
	public final static String S_ExtendKey = "EXTEND_KEY";
	public final static String S_Remarks = "REMARKS";
	public final static String S_ExtendValue = "EXTEND_VALUE";

	
	public static ObjectType S_TYPE=null;
    static {
        try{
            // Runs once at class initialisation. Any lookup failure is rethrown unchecked, so the
            // class fails to initialise and no instance can be built.
            S_TYPE=ServiceManager.getObjectTypeFactory().getInstance(m_boName);
        }catch(Exception e){
            throw new RuntimeException(e);
        }
    }
    /**
     * constructor
     */
    public BOCsfSrvServiceExtendInfoBean()throws AIException{
        // Every instance shares the one S_TYPE resolved in the static block.
        super(S_TYPE);
    }
    public static ObjectType getObjectTypeStatic()throws AIException{
        return S_TYPE;	
    }
    public void setObjectType(ObjectType value)throws AIException{
        // Always throws, so the type passed to the constructor cannot be swapped for another.
        throw new AIException("Cannot reset ObjectType");
    }
    
    /**
     *service_code
     */
    public void initServiceCode(String value){
        this.initProperty("SERVICE_CODE",value);
    }
    public void setServiceCode(String value){
        this.set("SERVICE_CODE",value);
    }
    public void setServiceCodeNull(){
        this.set("SERVICE_CODE",null);
    }
    public String getServiceCode(){
        return DataType.getAsString(this.get("SERVICE_CODE"));	
    }
    public String getServiceCodeInitialValue(){
        return DataType.getAsString(this.getOldObj("SERVICE_CODE"));
    }
    /**
     *service_ext_id
     */
    public void initServiceExtId(long value){
        // Boxes the primitive, so this method can never store null; only setServiceExtIdNull
        // clears the property. For example, setServiceExtId(42) stores Long 42, which
        // getServiceExtId reads back as 42 through DataType.getAsLong.
        this.initProperty("SERVICE_EXT_ID",new Long(value));
    }
    public void setServiceExtId(long value){
        this.set("SERVICE_EXT_ID",new Long(value));
    }
    public void setServiceExtIdNull(){
        this.set("SERVICE_EXT_ID",null);
    }
    public long getServiceExtId(){
        return DataType.getAsLong(this.get("SERVICE_EXT_ID"));	
    }
    public long getServiceExtIdInitialValue(){
        // Reads through getOldObj rather than get, so after a set call it can report a different
        // value from getServiceExtId.
        return DataType.getAsLong(this.getOldObj("SERVICE_EXT_ID"));
    }
    /**
     *extend_key
     */
    public void initExtendKey(String value){
        this.initProperty("EXTEND_KEY",value);
    }
    public void setExtendKey(String value){
        this.set("EXTEND_KEY",value);
    }
    public void setExtendKeyNull(){
        this.set("EXTEND_KEY",null);
    }
    public String getExtendKey(){
        return DataType.getAsString(this.get("EXTEND_KEY"));	
    }
    public String getExtendKeyInitialValue(){
        return DataType.getAsString(this.getOldObj("EXTEND_KEY"));
    }
    /**
     *remarks
     */
    public void initRemarks(String value){
        this.initProperty("REMARKS",value);
    }
    public void setRemarks(String value){
        this.set("REMARKS",value);
    }
    public void setRemarksNull(){
        this.set("REMARKS",null);
    }
    public String getRemarks(){
        return DataType.getAsString(this.get("REMARKS"));	
    }
    public String getRemarksInitialValue(){
        return DataType.getAsString(this.getOldObj("REMARKS"));
    }
    /**
     *extend_value
     */
    public void initExtendValue(String value){
        // The extend value is stored as a String, so any structure it carries is left to the
        // caller to encode and parse.
        this.initProperty("EXTEND_VALUE",value);
    }
    public void setExtendValue(String value){
        this.set("EXTEND_VALUE",value);
    }
    public void setExtendValueNull(){
        this.set("EXTEND_VALUE",null);
    }
    public String getExtendValue(){
        return DataType.getAsString(this.get("EXTEND_VALUE"));	
    }
    public String getExtendValueInitialValue(){
        return DataType.getAsString(this.getOldObj("EXTEND_VALUE"));
    }

}
