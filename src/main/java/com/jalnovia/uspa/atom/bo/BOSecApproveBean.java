/*
 * Represents one approval record as a framework data container whose metadata is looked up by name
 * when the class loads. It has twelve columns: long identifiers, free-text fields, Timestamp dates
 * and a tenant key. Each column has its own upper-case key constant. Init, set, set-null, get and
 * initial-value accessors read and write the column's value in inherited storage under that key.
 * DataType converts values on the way out. The static initializer has to resolve S_TYPE before the
 * constructor runs, because every instance passes that shared type to the superclass. The type is
 * then fixed for the life of the object.
 */
package com.jalnovia.uspa.atom.bo;

import com.ai.appframe2.bo.DataContainer;
import com.ai.appframe2.common.AIException;
import com.ai.appframe2.common.DataContainerInterface;
import com.ai.appframe2.common.DataType;
import com.ai.appframe2.common.ObjectType;
import com.ai.appframe2.common.ServiceManager;
import com.jalnovia.uspa.atom.ivalues.IBOSecApproveValue;

import java.sql.Timestamp;

public class BOSecApproveBean extends DataContainer implements DataContainerInterface,IBOSecApproveValue {
    /**
     * Metadata name resolved by the object type factory; every BOSecApproveBean instance is bound
     * to the type this string maps to.
     */
    private static String m_boName="com.jalnovia.uspa.atom.bo.BOSecApprove";
    /**
     * Keys shared by all accessors of a column; the string, not the Java name, is what each get
     * and set call passes to the container.
     */
    public final static String S_ApproveId="APPROVE_ID";
    public final static String S_ApplicantId="APPLICANT_ID";
    public final static String S_ApproveReason="APPROVE_REASON";
    public final static String S_ApproveContent="APPROVE_CONTENT";
    public final static String S_ApplicationDate="APPLICATION_DATE";
    public final static String S_ApproveType="APPROVE_TYPE";
    /**
     * Uses the same "STATE" key string as the other beans in this package; each bean stores it in
     * its own container, so the values do not interact.
     */
    public final static String S_State="STATE";
    public final static String S_ApproverId="APPROVER_ID";
    public final static String S_ApproveResult="APPROVE_RESULT";
    public final static String S_ApproveDate="APPROVE_DATE";
    public final static String S_ApproveSource="APPROVE_SOURCE";
    public final static String S_TenantId="TENANT_ID";
    /**
     * Static, so one resolved type serves all instances; it is only written by the static block.
     */
    public static ObjectType S_TYPE=null;
    static 
    {
        try
        {
            // Executed once when the class is first initialized; every later construction reuses
            // the result.
            S_TYPE=ServiceManager.getObjectTypeFactory().getInstance(m_boName);
        }
        catch(Exception e)
        {
            // Wrapped because static blocks cannot throw checked exceptions; the class then cannot
            // initialize, and any later reference to it fails too.
            throw new RuntimeException(e);
        }

    }
    public BOSecApproveBean() throws AIException
    {
        // The shared S_TYPE is passed up, so an instance built after a failed lookup is
        // impossible: the class would not have loaded.
        super(S_TYPE);        
    }
    public static ObjectType getObjectTypeStatic() throws AIException
    {
        return S_TYPE;
    }
    public void setObjectType(ObjectType value) throws AIException
    {
        // Unconditional throw keeps the type set by the constructor in place for the object's
        // whole life.
        throw new AIException("Cannot reset ObjectType");
    }
    public void initApproveId(long value){
         // Identifiers are boxed into Long for storage; a null identifier can only be written via
         // setApproveIdNull.
         initProperty(S_ApproveId, new Long(value));
    }

    public void setApproveId(long value){
        set(S_ApproveId, new Long(value));
    }

    /**
     * Writes null explicitly, the one way to clear a long column through this API.
     */
    public void setApproveIdNull(){
        set(S_ApproveId,null);
    }

    public long getApproveId(){
        return DataType.getAsLong(get(S_ApproveId));
    }

    public long getApproveIdInitialValue(){
        // Reads getOldObj, the framework's old-value slot, not the current value returned by
        // getApproveId.
        return DataType.getAsLong( getOldObj(S_ApproveId));
    }

    public void initApplicantId(long value){
         initProperty(S_ApplicantId, new Long(value));
    }

    public void setApplicantId(long value){
        set(S_ApplicantId, new Long(value));
    }

    public void setApplicantIdNull(){
        set(S_ApplicantId,null);
    }

    public long getApplicantId(){
        // The applicant and approver ids are separate long columns with separate keys, so setting
        // one never touches the other.
        return DataType.getAsLong(get(S_ApplicantId));
    }

    public long getApplicantIdInitialValue(){
        return DataType.getAsLong( getOldObj(S_ApplicantId));
    }

    public void initApproveReason(String value){
         initProperty(S_ApproveReason, value);
    }

    public void setApproveReason(String value){
        set(S_ApproveReason, value);
    }

    public void setApproveReasonNull(){
        set(S_ApproveReason,null);
    }

    public String getApproveReason(){
        return DataType.getAsString(get(S_ApproveReason));
    }

    public String getApproveReasonInitialValue(){
        return DataType.getAsString( getOldObj(S_ApproveReason));
    }

    public void initApproveContent(String value){
         initProperty(S_ApproveContent, value);
    }

    public void setApproveContent(String value){
        set(S_ApproveContent, value);
    }

    public void setApproveContentNull(){
        set(S_ApproveContent,null);
    }

    public String getApproveContent(){
        return DataType.getAsString(get(S_ApproveContent));
    }

    public String getApproveContentInitialValue(){
        return DataType.getAsString( getOldObj(S_ApproveContent));
    }

    public void initApplicationDate(Timestamp value){
         // Timestamp values are stored as given, without conversion; getApplicationDate converts
         // on the way out.
         initProperty(S_ApplicationDate, value);
    }

    public void setApplicationDate(Timestamp value){
        set(S_ApplicationDate, value);
    }

    public void setApplicationDateNull(){
        set(S_ApplicationDate,null);
    }

    public Timestamp getApplicationDate(){
        // Conversion goes through DataType.getAsDateTime rather than a cast, as with every
        // Timestamp column here.
        return DataType.getAsDateTime(get(S_ApplicationDate));
    }

    public Timestamp getApplicationDateInitialValue(){
        return DataType.getAsDateTime( getOldObj(S_ApplicationDate));
    }

    public void initApproveType(String value){
         initProperty(S_ApproveType, value);
    }

    public void setApproveType(String value){
        set(S_ApproveType, value);
    }

    public void setApproveTypeNull(){
        set(S_ApproveType,null);
    }

    public String getApproveType(){
        // Text columns such as type, result and source are stored as plain String values and read
        // back through DataType.getAsString.
        return DataType.getAsString(get(S_ApproveType));
    }

    public String getApproveTypeInitialValue(){
        return DataType.getAsString( getOldObj(S_ApproveType));
    }

    public void initState(String value){
         initProperty(S_State, value);
    }

    public void setState(String value){
        set(S_State, value);
    }

    public void setStateNull(){
        set(S_State,null);
    }

    public String getState(){
        return DataType.getAsString(get(S_State));
    }

    public String getStateInitialValue(){
        return DataType.getAsString( getOldObj(S_State));
    }

    public void initApproverId(long value){
         initProperty(S_ApproverId, new Long(value));
    }

    public void setApproverId(long value){
        set(S_ApproverId, new Long(value));
    }

    public void setApproverIdNull(){
        set(S_ApproverId,null);
    }

    public long getApproverId(){
        return DataType.getAsLong(get(S_ApproverId));
    }

    public long getApproverIdInitialValue(){
        return DataType.getAsLong( getOldObj(S_ApproverId));
    }

    public void initApproveResult(String value){
         initProperty(S_ApproveResult, value);
    }

    public void setApproveResult(String value){
        set(S_ApproveResult, value);
    }

    public void setApproveResultNull(){
        set(S_ApproveResult,null);
    }

    public String getApproveResult(){
        // Result and state are separate String columns; writing one leaves the other unchanged.
        return DataType.getAsString(get(S_ApproveResult));
    }

    public String getApproveResultInitialValue(){
        return DataType.getAsString( getOldObj(S_ApproveResult));
    }

    public void initApproveDate(Timestamp value){
         initProperty(S_ApproveDate, value);
    }

    public void setApproveDate(Timestamp value){
        set(S_ApproveDate, value);
    }

    public void setApproveDateNull(){
        set(S_ApproveDate,null);
    }

    public Timestamp getApproveDate(){
        return DataType.getAsDateTime(get(S_ApproveDate));
    }

    public Timestamp getApproveDateInitialValue(){
        return DataType.getAsDateTime( getOldObj(S_ApproveDate));
    }

    public void initApproveSource(String value){
         initProperty(S_ApproveSource, value);
    }

    public void setApproveSource(String value){
        set(S_ApproveSource, value);
    }

    public void setApproveSourceNull(){
        set(S_ApproveSource,null);
    }

    public String getApproveSource(){
        return DataType.getAsString(get(S_ApproveSource));
    }

    public String getApproveSourceInitialValue(){
        return DataType.getAsString( getOldObj(S_ApproveSource));
    }

    /**
     * Tenant key follows the long-column pattern: boxed on init and set, cleared only through
     * setTenantIdNull.
     */
    public void initTenantId(long value){
         initProperty(S_TenantId, new Long(value));
    }

    public void setTenantId(long value){
        set(S_TenantId, new Long(value));
    }

    public void setTenantIdNull(){
        set(S_TenantId,null);
    }

    public long getTenantId(){
        return DataType.getAsLong(get(S_TenantId));
    }

    public long getTenantIdInitialValue(){
        // Last accessor pair: comparing getTenantId with this shows whether the tenant differs
        // from its old-value slot.
        return DataType.getAsLong( getOldObj(S_TenantId));
    }

    }
