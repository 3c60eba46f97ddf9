/*
 * Holds one role record as a framework DataContainer bound to the object type named by m_boName,
 * which is resolved once when the class loads. Every column has the same five accessors: initX
 * stores a starting value through initProperty, and setX and setXNull write through set. getX
 * reads the current value through get and converts it with DataType, while getXInitialValue reads
 * the value returned by getOldObj. Long fields are boxed with new Long before they are stored.
 */
package com.jalnovia.bp.atom.role.bo;

import com.ai.appframe2.bo.DataContainer;
import com.ai.appframe2.common.AIException;
import com.ai.appframe2.common.DataContainerInterface;
import com.ai.appframe2.common.DataType;
import com.ai.appframe2.common.ObjectType;
import com.ai.appframe2.common.ServiceManager;
import com.jalnovia.bp.atom.role.ivalues.IBOBPRoleValue;

import java.sql.Timestamp;

public class BOBPRoleBean extends DataContainer implements DataContainerInterface,IBOBPRoleValue
{
   /**
    * The static block below reads this name, so it must be set before that block runs; that holds
    * because static initializers run in textual order and this field comes first.
    */
   private static String m_boName="com.jalnovia.bp.atom.role.bo.BOBPRole";//BO name
		
    /**
     * Column-name keys used in every get, set and initProperty call in this class, so each
     * accessor group below is tied to exactly one of these strings.
     */
    public static final String S_RoleId="ROLE_ID";
    
    public static final String S_RoleName="ROLE_NAME";
    
    public static final String S_RoleCode="ROLE_CODE";
    
    public static final String S_RoleDescription="ROLE_DESCRIPTION";
    
    public static final String S_Remarks="REMARKS";
    
    public static final String S_Version="VERSION";
    
    public static final String S_DataStatus="DATA_STATUS";
    
    public static final String S_DoneCode="DONE_CODE";
    
    public static final String S_DoneDate="DONE_DATE";
    
    public static final String S_OpId="OP_ID";
    
    public static final String S_OrgId="ORG_ID";
    
    
    /**
     * Filled once by the static block, and every instance is constructed with this same type.
     */
    static public   ObjectType S_TYPE = null;
    static {
			// Any failure while resolving the type is rethrown unchecked, so the class fails to
			// initialize and no bean can be created.
			try
   			{
      		S_TYPE = ServiceManager.getObjectTypeFactory().getInstance(m_boName);
    		}
    		catch(Exception e)
    		{
					throw new RuntimeException(e);
    		}
	}

  
  public BOBPRoleBean() throws AIException{
			super(S_TYPE);
	}
	static public ObjectType getObjectTypeStatic() throws AIException{
			return S_TYPE;
	}
	/**
	 * The type is fixed at construction from S_TYPE, so this override always refuses a change by
	 * throwing.
	 */
	public void setObjectType(ObjectType value) throws AIException{
			throw new AIException("Cannot reset ObjectType");
	}
  
 
  
  /**
   * The id is boxed into a Long before it is stored and read back through DataType.getAsLong, so
   * callers of getRoleId see a primitive long.
   */
  public void initRoleId(long value){
		initProperty(S_RoleId,new Long(value));
	}
	
  public void setRoleId(long value){
		set(S_RoleId,new Long(value));
	}
	/**
	 * This is the only way to clear the id, since setRoleId takes a primitive long and cannot pass
	 * null.
	 */
	public void setRoleIdNull(){
		set(S_RoleId,null);
	}
	
	public long getRoleId(){
		return DataType.getAsLong( get(S_RoleId)) ;
	}
	
	/**
	 * Reads getOldObj rather than get, so it reports the value the container holds as old, not the
	 * current one.
	 */
	public long getRoleIdInitialValue(){
		return DataType.getAsLong( getOldObj(S_RoleId)) ;
	}
  
 
  
  public void initRoleName(String value){
		initProperty(S_RoleName,value);
	}
	
  public void setRoleName(String value){
		set(S_RoleName,value);
	}
	public void setRoleNameNull(){
		set(S_RoleName,null);
	}
	
	public String getRoleName(){
		return DataType.getAsString( get(S_RoleName)) ;
	}
	
	public String getRoleNameInitialValue(){
		return DataType.getAsString( getOldObj(S_RoleName)) ;
	}
  
 
  
  public void initRoleCode(String value){
		initProperty(S_RoleCode,value);
	}
	
  public void setRoleCode(String value){
		set(S_RoleCode,value);
	}
	public void setRoleCodeNull(){
		set(S_RoleCode,null);
	}
	
	public String getRoleCode(){
		return DataType.getAsString( get(S_RoleCode)) ;
	}
	
	public String getRoleCodeInitialValue(){
		return DataType.getAsString( getOldObj(S_RoleCode)) ;
	}
  
 
  
  public void initRoleDescription(String value){
		initProperty(S_RoleDescription,value);
	}
	
  public void setRoleDescription(String value){
		set(S_RoleDescription,value);
	}
	public void setRoleDescriptionNull(){
		set(S_RoleDescription,null);
	}
	
	public String getRoleDescription(){
		return DataType.getAsString( get(S_RoleDescription)) ;
	}
	
	public String getRoleDescriptionInitialValue(){
		return DataType.getAsString( getOldObj(S_RoleDescription)) ;
	}
  
 
  
  public void initRemarks(String value){
		initProperty(S_Remarks,value);
	}
	
  public void setRemarks(String value){
		set(S_Remarks,value);
	}
	public void setRemarksNull(){
		set(S_Remarks,null);
	}
	
	public String getRemarks(){
		return DataType.getAsString( get(S_Remarks)) ;
	}
	
	public String getRemarksInitialValue(){
		return DataType.getAsString( getOldObj(S_Remarks)) ;
	}
  
 
  
  public void initVersion(String value){
		initProperty(S_Version,value);
	}
	
  public void setVersion(String value){
		set(S_Version,value);
	}
	public void setVersionNull(){
		set(S_Version,null);
	}
	
	public String getVersion(){
		return DataType.getAsString( get(S_Version)) ;
	}
	
	public String getVersionInitialValue(){
		return DataType.getAsString( getOldObj(S_Version)) ;
	}
  
 
  
  public void initDataStatus(String value){
		initProperty(S_DataStatus,value);
	}
	
  public void setDataStatus(String value){
		set(S_DataStatus,value);
	}
	public void setDataStatusNull(){
		set(S_DataStatus,null);
	}
	
	public String getDataStatus(){
		return DataType.getAsString( get(S_DataStatus)) ;
	}
	
	public String getDataStatusInitialValue(){
		return DataType.getAsString( getOldObj(S_DataStatus)) ;
	}
  
 
  
  /**
   * Same boxing as the role id: DONE_CODE is stored as a Long and converted back with
   * DataType.getAsLong.
   */
  public void initDoneCode(long value){
		initProperty(S_DoneCode,new Long(value));
	}
	
  public void setDoneCode(long value){
		set(S_DoneCode,new Long(value));
	}
	public void setDoneCodeNull(){
		set(S_DoneCode,null);
	}
	
	public long getDoneCode(){
		return DataType.getAsLong( get(S_DoneCode)) ;
	}
	
	public long getDoneCodeInitialValue(){
		return DataType.getAsLong( getOldObj(S_DoneCode)) ;
	}
  
 
  
  /**
   * Timestamp values are stored as given and read back through DataType.getAsDateTime.
   */
  public void initDoneDate(Timestamp value){
		initProperty(S_DoneDate,value);
	}
	
  public void setDoneDate(Timestamp value){
		set(S_DoneDate,value);
	}
	public void setDoneDateNull(){
		set(S_DoneDate,null);
	}
	
	public Timestamp getDoneDate(){
		return DataType.getAsDateTime( get(S_DoneDate)) ;
	}
	
	public Timestamp getDoneDateInitialValue(){
		return DataType.getAsDateTime( getOldObj(S_DoneDate)) ;
	}
  
 
  
  public void initOpId(String value){
		initProperty(S_OpId,value);
	}
	
  public void setOpId(String value){
		set(S_OpId,value);
	}
	public void setOpIdNull(){
		set(S_OpId,null);
	}
	
	public String getOpId(){
		return DataType.getAsString( get(S_OpId)) ;
	}
	
	public String getOpIdInitialValue(){
		return DataType.getAsString( getOldObj(S_OpId)) ;
	}
  
 
  
  /**
   * OP_ID and ORG_ID are strings here, as they are in the help document value interface.
   */
  public void initOrgId(String value){
		initProperty(S_OrgId,value);
	}
	
  public void setOrgId(String value){
		set(S_OrgId,value);
	}
	public void setOrgIdNull(){
		set(S_OrgId,null);
	}
	
	public String getOrgId(){
		return DataType.getAsString( get(S_OrgId)) ;
	}
	
	public String getOrgIdInitialValue(){
		return DataType.getAsString( getOldObj(S_OrgId)) ;
	}
  
 

}
