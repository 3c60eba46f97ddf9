/*
 * Represents one authorization record as a framework data container bound to metadata resolved by
 * name when the class is loaded. It links an entity, given as a long id plus a String type, to a
 * long role id, and carries a state and create and update audit columns. Each column has a key
 * constant, and its five accessors store and read the value in inherited storage under that key.
 * The static block must resolve S_TYPE before any constructor call. The constructor hands that
 * shared type to the superclass, and setObjectType refuses to replace it.
 */
package com.jalnovia.uspa.atom.bo;

import com.ai.appframe2.bo.DataContainer;
import com.ai.appframe2.common.AIException;
import com.ai.appframe2.common.DataContainerInterface;
import com.ai.appframe2.common.DataType;
import com.ai.appframe2.common.ObjectType;
import com.ai.appframe2.common.ServiceManager;
import com.jalnovia.uspa.atom.ivalues.IBOSecAuthorValue;

import java.sql.Timestamp;

public class BOSecAuthorBean extends DataContainer implements DataContainerInterface,IBOSecAuthorValue {
    /**
     * Looked up once by the object type factory; all instances take their metadata from the type
     * this name resolves to.
     */
    private static String m_boName="com.jalnovia.uspa.atom.bo.BOSecAuthor";
    /**
     * Column keys for the accessors below, which are declared in the same order as these
     * constants.
     */
    public final static String S_AuthorId="AUTHOR_ID";
    public final static String S_CreateTime="CREATE_TIME";
    public final static String S_CreateUser="CREATE_USER";
    /**
     * Entity id and entity type are two independent columns with separate keys; setting one does
     * not change the other.
     */
    public final static String S_EntityId="ENTITY_ID";
    public final static String S_EntityType="ENTITY_TYPE";
    public final static String S_RoleId="ROLE_ID";
    public final static String S_State="STATE";
    public final static String S_UpdateTime="UPDATE_TIME";
    public final static String S_UpdateUser="UPDATE_USER";
    /**
     * One type object shared by every instance; only the static block assigns it.
     */
    public static ObjectType S_TYPE=null;
    static 
    {
        try
        {
            // Resolved at class initialization, so the first use of the class pays for the lookup
            // and later ones reuse it.
            S_TYPE=ServiceManager.getObjectTypeFactory().getInstance(m_boName);
        }
        catch(Exception e)
        {
            // The checked failure is rethrown unchecked, so class initialization aborts and the
            // class stays unusable.
            throw new RuntimeException(e);
        }

    }
    public BOSecAuthorBean() throws AIException
    {
        // All instances share the ObjectType resolved above.
        super(S_TYPE);        
    }
    public static ObjectType getObjectTypeStatic() throws AIException
    {
        return S_TYPE;
    }
    public void setObjectType(ObjectType value) throws AIException
    {
        // Always throws, so the type cannot be swapped after construction.
        throw new AIException("Cannot reset ObjectType");
    }
    public void initAuthorId(long value){
         // The long is boxed into a Long before storing; setAuthorIdNull is the only way to store
         // null here.
         initProperty(S_AuthorId, new Long(value));
    }

    public void setAuthorId(long value){
        set(S_AuthorId, new Long(value));
    }

    public void setAuthorIdNull(){
        set(S_AuthorId,null);
    }

    public long getAuthorId(){
        return DataType.getAsLong(get(S_AuthorId));
    }

    public long getAuthorIdInitialValue(){
        // Reads the old-value slot via getOldObj; getAuthorId reads the current value with get.
        return DataType.getAsLong( getOldObj(S_AuthorId));
    }

    public void initCreateTime(Timestamp value){
         initProperty(S_CreateTime, value);
    }

    public void setCreateTime(Timestamp value){
        set(S_CreateTime, value);
    }

    public void setCreateTimeNull(){
        set(S_CreateTime,null);
    }

    public Timestamp getCreateTime(){
        // Converted through DataType.getAsDateTime; the setters store the Timestamp as passed.
        return DataType.getAsDateTime(get(S_CreateTime));
    }

    public Timestamp getCreateTimeInitialValue(){
        return DataType.getAsDateTime( getOldObj(S_CreateTime));
    }

    public void initCreateUser(long value){
         initProperty(S_CreateUser, new Long(value));
    }

    public void setCreateUser(long value){
        set(S_CreateUser, new Long(value));
    }

    public void setCreateUserNull(){
        set(S_CreateUser,null);
    }

    public long getCreateUser(){
        return DataType.getAsLong(get(S_CreateUser));
    }

    public long getCreateUserInitialValue(){
        return DataType.getAsLong( getOldObj(S_CreateUser));
    }

    public void initEntityId(long value){
         initProperty(S_EntityId, new Long(value));
    }

    public void setEntityId(long value){
        set(S_EntityId, new Long(value));
    }

    public void setEntityIdNull(){
        set(S_EntityId,null);
    }

    public long getEntityId(){
        return DataType.getAsLong(get(S_EntityId));
    }

    public long getEntityIdInitialValue(){
        return DataType.getAsLong( getOldObj(S_EntityId));
    }

    public void initEntityType(String value){
         initProperty(S_EntityType, value);
    }

    public void setEntityType(String value){
        set(S_EntityType, value);
    }

    public void setEntityTypeNull(){
        set(S_EntityType,null);
    }

    public String getEntityType(){
        // The entity type is a String column read back through DataType.getAsString.
        return DataType.getAsString(get(S_EntityType));
    }

    public String getEntityTypeInitialValue(){
        return DataType.getAsString( getOldObj(S_EntityType));
    }

    public void initRoleId(long value){
         initProperty(S_RoleId, new Long(value));
    }

    public void setRoleId(long value){
        set(S_RoleId, new Long(value));
    }

    public void setRoleIdNull(){
        set(S_RoleId,null);
    }

    public long getRoleId(){
        // Role id is a long column; comparing it with getRoleIdInitialValue shows whether it
        // differs from its old-value slot.
        return DataType.getAsLong(get(S_RoleId));
    }

    public long getRoleIdInitialValue(){
        return DataType.getAsLong( getOldObj(S_RoleId));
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

    public void initUpdateTime(Timestamp value){
         initProperty(S_UpdateTime, value);
    }

    public void setUpdateTime(Timestamp value){
        set(S_UpdateTime, value);
    }

    public void setUpdateTimeNull(){
        set(S_UpdateTime,null);
    }

    public Timestamp getUpdateTime(){
        return DataType.getAsDateTime(get(S_UpdateTime));
    }

    public Timestamp getUpdateTimeInitialValue(){
        return DataType.getAsDateTime( getOldObj(S_UpdateTime));
    }

    public void initUpdateUser(long value){
         initProperty(S_UpdateUser, new Long(value));
    }

    public void setUpdateUser(long value){
        set(S_UpdateUser, new Long(value));
    }

    public void setUpdateUserNull(){
        set(S_UpdateUser,null);
    }

    public long getUpdateUser(){
        return DataType.getAsLong(get(S_UpdateUser));
    }

    public long getUpdateUserInitialValue(){
        // Last accessor in the class, reading the update user from the old-value slot as a long.
        return DataType.getAsLong( getOldObj(S_UpdateUser));
    }

    }
