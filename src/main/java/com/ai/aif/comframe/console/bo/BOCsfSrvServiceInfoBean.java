/*
 * Holds one BOCsfSrvServiceInfo record as a DataContainer with twenty-three named properties
 * describing a service. These cover its codes and name, interface, method, return and
 * implementation class, protocol, status, validity and expiry dates, operator id and three
 * free-form EXT fields. The object type is resolved once when the class loads and given to the
 * only constructor, and setObjectType rejects any later change. Each property has the same five
 * accessors calling inherited DataContainer methods: init* calls initProperty, set* and set*Null
 * call set, the getter calls get and the *InitialValue getter calls getOldObj. DataType converts
 * stored values to String, long or Timestamp. SERVICE_CODE and REMARKS use the same property names
 * as BOCsfSrvServiceExtendInfoBean.
 */
package com.ai.aif.comframe.console.bo;

import com.ai.aif.comframe.console.ivalues.IBOCsfSrvServiceInfoValue;
import com.ai.appframe2.bo.DataContainer;
import com.ai.appframe2.common.AIException;
import com.ai.appframe2.common.DataContainerInterface;
import com.ai.appframe2.common.DataType;
import com.ai.appframe2.common.ObjectType;
import com.ai.appframe2.common.ServiceManager;

import java.sql.Timestamp;

public class BOCsfSrvServiceInfoBean extends DataContainer implements DataContainerInterface , IBOCsfSrvServiceInfoValue{
    /**
     * Name resolved into S_TYPE by the static block; it must match a type the factory knows, or
     * class initialisation throws.
     */
    private static String m_boName="com.ai.aif.comframe.console.bo.BOCsfSrvServiceInfo";

	
	/**
	 * Property name constants. The accessors repeat each string as a literal rather than using
	 * these, so a renamed property needs both places changed.
	 */
	public final static String S_ExpireDate = "EXPIRE_DATE";
	public final static String S_ServiceType = "SERVICE_TYPE";
	public final static String S_SrvImplClass = "SRV_IMPL_CLASS";
	public final static String S_ServiceId = "SERVICE_ID";
	public final static String S_Version = "VERSION";
	public final static String S_ServiceExtendType = "SERVICE_EXTEND_TYPE";
	public final static String S_ExtA = "EXT_A";
	public final static String S_SrvInterface = "SRV_INTERFACE";
	public final static String S_Description = "DESCRIPTION";
	public final static String S_CreateDate = "CREATE_DATE";
	public final static String S_Status = "STATUS";
	public final static String S_ExtB = "EXT_B";
	public final static String S_ExtC = "EXT_C";
	public final static String S_CenterCode = "CENTER_CODE";
	public final static String S_Remarks = "REMARKS";
	public final static String S_RelatedTemplateTag = "RELATED_TEMPLATE_TAG";
	public final static String S_SrvReturn = "SRV_RETURN";
	public final static String S_Protocol = "PROTOCOL";
	public final static String S_ServiceCode = "SERVICE_CODE";
	public final static String S_OpId = "OP_ID";
	public final static String S_ValidDate = "VALID_DATE";
	public final static String S_SrvMethod = "SRV_METHOD";
	public final static String S_ServiceName = "SERVICE_NAME";

	
	public static ObjectType S_TYPE=null;
    static {
        try{
            // Runs once per class load. A failed lookup is wrapped in a RuntimeException, which
            // stops the class from initialising and so blocks every later construction.
            S_TYPE=ServiceManager.getObjectTypeFactory().getInstance(m_boName);
        }catch(Exception e){
            throw new RuntimeException(e);
        }
    }
    /**
     * constructor
     */
    public BOCsfSrvServiceInfoBean()throws AIException{
        // Passes the shared static type, so every instance describes the same business object.
        super(S_TYPE);
    }
    public static ObjectType getObjectTypeStatic()throws AIException{
        return S_TYPE;	
    }
    public void setObjectType(ObjectType value)throws AIException{
        // Unconditional, so callers cannot rebind an instance to another type after construction.
        throw new AIException("Cannot reset ObjectType");
    }
    
    /**
     *expire_date
     */
    public void initExpireDate(Timestamp value){
        // Timestamp properties pass the object straight to initProperty or set without copying or
        // conversion here; conversion happens only on read.
        this.initProperty("EXPIRE_DATE",value);
    }
    public void setExpireDate(Timestamp value){
        this.set("EXPIRE_DATE",value);
    }
    public void setExpireDateNull(){
        this.set("EXPIRE_DATE",null);
    }
    public Timestamp getExpireDate(){
        // Reads through DataType.getAsDateTime, the converter used by all three date properties:
        // EXPIRE_DATE, CREATE_DATE and VALID_DATE.
        return DataType.getAsDateTime(this.get("EXPIRE_DATE"));	
    }
    public Timestamp getExpireDateInitialValue(){
        // Uses getOldObj instead of get, so after setExpireDate it can differ from getExpireDate.
        return DataType.getAsDateTime(this.getOldObj("EXPIRE_DATE"));
    }
    /**
     *service_type
     */
    public void initServiceType(String value){
        this.initProperty("SERVICE_TYPE",value);
    }
    public void setServiceType(String value){
        this.set("SERVICE_TYPE",value);
    }
    public void setServiceTypeNull(){
        this.set("SERVICE_TYPE",null);
    }
    public String getServiceType(){
        return DataType.getAsString(this.get("SERVICE_TYPE"));	
    }
    public String getServiceTypeInitialValue(){
        return DataType.getAsString(this.getOldObj("SERVICE_TYPE"));
    }
    /**
     *srv_impl_class
     */
    public void initSrvImplClass(String value){
        this.initProperty("SRV_IMPL_CLASS",value);
    }
    public void setSrvImplClass(String value){
        this.set("SRV_IMPL_CLASS",value);
    }
    public void setSrvImplClassNull(){
        this.set("SRV_IMPL_CLASS",null);
    }
    public String getSrvImplClass(){
        return DataType.getAsString(this.get("SRV_IMPL_CLASS"));	
    }
    public String getSrvImplClassInitialValue(){
        return DataType.getAsString(this.getOldObj("SRV_IMPL_CLASS"));
    }
    /**
     *service_id
     */
    public void initServiceId(long value){
        // The primitive parameter is boxed with new Long, so this path cannot store null.
        // setServiceIdNull is the only way to clear SERVICE_ID.
        this.initProperty("SERVICE_ID",new Long(value));
    }
    public void setServiceId(long value){
        this.set("SERVICE_ID",new Long(value));
    }
    public void setServiceIdNull(){
        this.set("SERVICE_ID",null);
    }
    public long getServiceId(){
        // Converts the stored Object with DataType.getAsLong. A value stored by setServiceId(7)
        // comes back as 7.
        return DataType.getAsLong(this.get("SERVICE_ID"));	
    }
    public long getServiceIdInitialValue(){
        // Same conversion as getServiceId, but on the object held by getOldObj rather than the
        // current one.
        return DataType.getAsLong(this.getOldObj("SERVICE_ID"));
    }
    /**
     *version
     */
    public void initVersion(String value){
        this.initProperty("VERSION",value);
    }
    public void setVersion(String value){
        this.set("VERSION",value);
    }
    public void setVersionNull(){
        this.set("VERSION",null);
    }
    public String getVersion(){
        return DataType.getAsString(this.get("VERSION"));	
    }
    public String getVersionInitialValue(){
        return DataType.getAsString(this.getOldObj("VERSION"));
    }
    /**
     *service_extend_type
     */
    public void initServiceExtendType(String value){
        this.initProperty("SERVICE_EXTEND_TYPE",value);
    }
    public void setServiceExtendType(String value){
        this.set("SERVICE_EXTEND_TYPE",value);
    }
    public void setServiceExtendTypeNull(){
        this.set("SERVICE_EXTEND_TYPE",null);
    }
    public String getServiceExtendType(){
        return DataType.getAsString(this.get("SERVICE_EXTEND_TYPE"));	
    }
    public String getServiceExtendTypeInitialValue(){
        return DataType.getAsString(this.getOldObj("SERVICE_EXTEND_TYPE"));
    }
    /**
     *ext_a
     */
    public void initExtA(String value){
        // EXT_A, EXT_B and EXT_C are plain String slots with identical accessors; nothing here
        // gives them a fixed meaning.
        this.initProperty("EXT_A",value);
    }
    public void setExtA(String value){
        this.set("EXT_A",value);
    }
    public void setExtANull(){
        this.set("EXT_A",null);
    }
    public String getExtA(){
        return DataType.getAsString(this.get("EXT_A"));	
    }
    public String getExtAInitialValue(){
        return DataType.getAsString(this.getOldObj("EXT_A"));
    }
    /**
     *srv_interface
     */
    public void initSrvInterface(String value){
        // SRV_INTERFACE, SRV_METHOD, SRV_RETURN and SRV_IMPL_CLASS are held as plain Strings;
        // nothing in this bean checks that they name real types or methods.
        this.initProperty("SRV_INTERFACE",value);
    }
    public void setSrvInterface(String value){
        this.set("SRV_INTERFACE",value);
    }
    public void setSrvInterfaceNull(){
        this.set("SRV_INTERFACE",null);
    }
    public String getSrvInterface(){
        return DataType.getAsString(this.get("SRV_INTERFACE"));	
    }
    public String getSrvInterfaceInitialValue(){
        return DataType.getAsString(this.getOldObj("SRV_INTERFACE"));
    }
    /**
     *description
     */
    public void initDescription(String value){
        this.initProperty("DESCRIPTION",value);
    }
    public void setDescription(String value){
        this.set("DESCRIPTION",value);
    }
    public void setDescriptionNull(){
        this.set("DESCRIPTION",null);
    }
    public String getDescription(){
        return DataType.getAsString(this.get("DESCRIPTION"));	
    }
    public String getDescriptionInitialValue(){
        return DataType.getAsString(this.getOldObj("DESCRIPTION"));
    }
    /**
     *create_date
     */
    public void initCreateDate(Timestamp value){
        this.initProperty("CREATE_DATE",value);
    }
    public void setCreateDate(Timestamp value){
        this.set("CREATE_DATE",value);
    }
    public void setCreateDateNull(){
        this.set("CREATE_DATE",null);
    }
    public Timestamp getCreateDate(){
        return DataType.getAsDateTime(this.get("CREATE_DATE"));	
    }
    public Timestamp getCreateDateInitialValue(){
        return DataType.getAsDateTime(this.getOldObj("CREATE_DATE"));
    }
    /**
     *status
     */
    public void initStatus(String value){
        // STATUS is a free String; this class places no restriction on which codes it holds.
        this.initProperty("STATUS",value);
    }
    public void setStatus(String value){
        this.set("STATUS",value);
    }
    public void setStatusNull(){
        this.set("STATUS",null);
    }
    public String getStatus(){
        return DataType.getAsString(this.get("STATUS"));	
    }
    public String getStatusInitialValue(){
        return DataType.getAsString(this.getOldObj("STATUS"));
    }
    /**
     *ext_b
     */
    public void initExtB(String value){
        this.initProperty("EXT_B",value);
    }
    public void setExtB(String value){
        this.set("EXT_B",value);
    }
    public void setExtBNull(){
        this.set("EXT_B",null);
    }
    public String getExtB(){
        return DataType.getAsString(this.get("EXT_B"));	
    }
    public String getExtBInitialValue(){
        return DataType.getAsString(this.getOldObj("EXT_B"));
    }
    /**
     *ext_c
     */
    public void initExtC(String value){
        this.initProperty("EXT_C",value);
    }
    public void setExtC(String value){
        this.set("EXT_C",value);
    }
    public void setExtCNull(){
        this.set("EXT_C",null);
    }
    public String getExtC(){
        return DataType.getAsString(this.get("EXT_C"));	
    }
    public String getExtCInitialValue(){
        return DataType.getAsString(this.getOldObj("EXT_C"));
    }
    /**
     *center_code
     */
    public void initCenterCode(String value){
        this.initProperty("CENTER_CODE",value);
    }
    public void setCenterCode(String value){
        this.set("CENTER_CODE",value);
    }
    public void setCenterCodeNull(){
        this.set("CENTER_CODE",null);
    }
    public String getCenterCode(){
        return DataType.getAsString(this.get("CENTER_CODE"));	
    }
    public String getCenterCodeInitialValue(){
        return DataType.getAsString(this.getOldObj("CENTER_CODE"));
    }
    /**
     *remarks
     */
    public void initRemarks(String value){
        // Same REMARKS property name as the extend-info bean, so code that reads it by name works
        // on both.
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
     *related_template_tag
     */
    public void initRelatedTemplateTag(String value){
        this.initProperty("RELATED_TEMPLATE_TAG",value);
    }
    public void setRelatedTemplateTag(String value){
        this.set("RELATED_TEMPLATE_TAG",value);
    }
    public void setRelatedTemplateTagNull(){
        this.set("RELATED_TEMPLATE_TAG",null);
    }
    public String getRelatedTemplateTag(){
        return DataType.getAsString(this.get("RELATED_TEMPLATE_TAG"));	
    }
    public String getRelatedTemplateTagInitialValue(){
        return DataType.getAsString(this.getOldObj("RELATED_TEMPLATE_TAG"));
    }
    /**
     *srv_return
     */
    public void initSrvReturn(String value){
        this.initProperty("SRV_RETURN",value);
    }
    public void setSrvReturn(String value){
        this.set("SRV_RETURN",value);
    }
    public void setSrvReturnNull(){
        this.set("SRV_RETURN",null);
    }
    public String getSrvReturn(){
        return DataType.getAsString(this.get("SRV_RETURN"));	
    }
    public String getSrvReturnInitialValue(){
        return DataType.getAsString(this.getOldObj("SRV_RETURN"));
    }
    /**
     *protocol
     */
    public void initProtocol(String value){
        this.initProperty("PROTOCOL",value);
    }
    public void setProtocol(String value){
        this.set("PROTOCOL",value);
    }
    public void setProtocolNull(){
        this.set("PROTOCOL",null);
    }
    public String getProtocol(){
        return DataType.getAsString(this.get("PROTOCOL"));	
    }
    public String getProtocolInitialValue(){
        return DataType.getAsString(this.getOldObj("PROTOCOL"));
    }
    /**
     *service_code
     */
    public void initServiceCode(String value){
        // SERVICE_CODE is stored as a String under the same name the extend-info bean uses.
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
     *op_id
     */
    public void initOpId(long value){
        // Boxes the primitive like setServiceId; only setOpIdNull can clear OP_ID.
        this.initProperty("OP_ID",new Long(value));
    }
    public void setOpId(long value){
        this.set("OP_ID",new Long(value));
    }
    public void setOpIdNull(){
        this.set("OP_ID",null);
    }
    public long getOpId(){
        // Returns a primitive long through DataType.getAsLong, so callers cannot see null from
        // this getter.
        return DataType.getAsLong(this.get("OP_ID"));	
    }
    public long getOpIdInitialValue(){
        return DataType.getAsLong(this.getOldObj("OP_ID"));
    }
    /**
     *valid_date
     */
    public void initValidDate(Timestamp value){
        // VALID_DATE and EXPIRE_DATE are stored independently; nothing here checks their order.
        this.initProperty("VALID_DATE",value);
    }
    public void setValidDate(Timestamp value){
        this.set("VALID_DATE",value);
    }
    public void setValidDateNull(){
        this.set("VALID_DATE",null);
    }
    public Timestamp getValidDate(){
        return DataType.getAsDateTime(this.get("VALID_DATE"));	
    }
    public Timestamp getValidDateInitialValue(){
        // Reads the VALID_DATE object held by getOldObj, converted with getAsDateTime just like
        // the current-value getter.
        return DataType.getAsDateTime(this.getOldObj("VALID_DATE"));
    }
    /**
     *srv_method
     */
    public void initSrvMethod(String value){
        this.initProperty("SRV_METHOD",value);
    }
    public void setSrvMethod(String value){
        this.set("SRV_METHOD",value);
    }
    public void setSrvMethodNull(){
        this.set("SRV_METHOD",null);
    }
    public String getSrvMethod(){
        return DataType.getAsString(this.get("SRV_METHOD"));	
    }
    public String getSrvMethodInitialValue(){
        return DataType.getAsString(this.getOldObj("SRV_METHOD"));
    }
    /**
     *service_name
     */
    public void initServiceName(String value){
        // Last property in the pattern. Adding a property means a new S_ constant plus five
        // accessors using the same literal name string.
        this.initProperty("SERVICE_NAME",value);
    }
    public void setServiceName(String value){
        this.set("SERVICE_NAME",value);
    }
    public void setServiceNameNull(){
        this.set("SERVICE_NAME",null);
    }
    public String getServiceName(){
        return DataType.getAsString(this.get("SERVICE_NAME"));	
    }
    public String getServiceNameInitialValue(){
        // Reads SERVICE_NAME through getOldObj. Like every *InitialValue getter, it can differ
        // from getServiceName once set has been called.
        return DataType.getAsString(this.getOldObj("SERVICE_NAME"));
    }

}
