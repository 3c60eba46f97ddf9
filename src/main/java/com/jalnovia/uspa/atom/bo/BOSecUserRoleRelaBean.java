package com.jalnovia.uspa.atom.bo;

import com.ai.appframe2.bo.DataContainer;
import com.ai.appframe2.common.AIException;
import com.ai.appframe2.common.DataContainerInterface;
import com.ai.appframe2.common.DataType;
import com.ai.appframe2.common.ObjectType;
import com.ai.appframe2.common.ServiceManager;
import com.jalnovia.uspa.atom.ivalues.IBOSecUserRoleRelaValue;

import java.sql.Timestamp;

/**
 * UserRoleRelaBO
 */
 
public class BOSecUserRoleRelaBean extends DataContainer implements DataContainerInterface, IBOSecUserRoleRelaValue
{
    private static String m_boName="com.jalnovia.uspa.atom.bo.BOSecUserRoleRela";
    
    public BOSecUserRoleRelaBean() throws AIException
    {
        super(S_TYPE);
    }
    
    public static ObjectType getObjectTypeStatic() throws AIException
    {
        return S_TYPE;
    }
    
    public void setObjectType(ObjectType value) throws AIException
    {
        throw new AIException("Cannot reset ObjectType");
    }
    
    
    
    
    
    
    public final static String S_RelaId="RELA_ID";
    
    /**
     * Initial property RELA_ID
     */
    public void initRelaId(long value)
    {
        initProperty(S_RelaId,new Long(value));
    }

    /**
     * Set property RELA_ID
     */
    public void setRelaId(long value)
    {
         set(S_RelaId,new Long(value));
    }
    
    /**
     * Set property RELA_ID to null
     */
    public void setRelaIdNull()
    {
         set(S_RelaId,null);
    }
    
    /**
     * Get property RELA_ID
     */
    public long getRelaId()
    {
        return DataType.getAsLong(get(S_RelaId));
    }
    
    
    /**
     * Get initial property RELA_ID
     */
    public long getRelaIdInitialValue()
    {
        return DataType.getAsLong(getOldObj(S_RelaId));
    }
    
    
    public final static String S_UserId="USER_ID";
    
    /**
     * Initial property USER_ID
     */
    public void initUserId(long value)
    {
        initProperty(S_UserId,new Long(value));
    }

    /**
     * Set property USER_ID
     */
    public void setUserId(long value)
    {
         set(S_UserId,new Long(value));
    }
    
    /**
     * Set property USER_ID to null
     */
    public void setUserIdNull()
    {
         set(S_UserId,null);
    }
    
    /**
     * Get property USER_ID
     */
    public long getUserId()
    {
        return DataType.getAsLong(get(S_UserId));
    }
    
    
    /**
     * Get initial property USER_ID
     */
    public long getUserIdInitialValue()
    {
        return DataType.getAsLong(getOldObj(S_UserId));
    }
    
    
    public final static String S_RoleId="ROLE_ID";
    
    /**
     * Initial property ROLE_ID
     */
    public void initRoleId(long value)
    {
        initProperty(S_RoleId,new Long(value));
    }

    /**
     * Set property ROLE_ID
     */
    public void setRoleId(long value)
    {
         set(S_RoleId,new Long(value));
    }
    
    /**
     * Set property ROLE_ID to null
     */
    public void setRoleIdNull()
    {
         set(S_RoleId,null);
    }
    
    /**
     * Get property ROLE_ID
     */
    public long getRoleId()
    {
        return DataType.getAsLong(get(S_RoleId));
    }
    
    
    /**
     * Get initial property ROLE_ID
     */
    public long getRoleIdInitialValue()
    {
        return DataType.getAsLong(getOldObj(S_RoleId));
    }
    
    
    public final static String S_State="STATE";
    
    /**
     * Initial property STATE
     */
    public void initState(String value)
    {
        initProperty(S_State,value);
    }

    /**
     * Set property STATE
     */
    public void setState(String value)
    {
         set(S_State,value);
    }
    
    /**
     * Set property STATE to null
     */
    public void setStateNull()
    {
         set(S_State,null);
    }
    
    /**
     * Get property STATE
     */
    public String getState()
    {
        return DataType.getAsString(get(S_State));
    }
    
    
    /**
     * Get initial property STATE
     */
    public String getStateInitialValue()
    {
        return DataType.getAsString(getOldObj(S_State));
    }
    
    
    public final static String S_CreateUser="CREATE_USER";
    
    /**
     * Initial property CREATE_USER
     */
    public void initCreateUser(long value)
    {
        initProperty(S_CreateUser,new Long(value));
    }

    /**
     * Set property CREATE_USER
     */
    public void setCreateUser(long value)
    {
         set(S_CreateUser,new Long(value));
    }
    
    /**
     * Set property CREATE_USER to null
     */
    public void setCreateUserNull()
    {
         set(S_CreateUser,null);
    }
    
    /**
     * Get property CREATE_USER
     */
    public long getCreateUser()
    {
        return DataType.getAsLong(get(S_CreateUser));
    }
    
    
    /**
     * Get initial property CREATE_USER
     */
    public long getCreateUserInitialValue()
    {
        return DataType.getAsLong(getOldObj(S_CreateUser));
    }
    
    
    public final static String S_CreateTime="CREATE_TIME";
    
    /**
     * Initial property CREATE_TIME
     */
    public void initCreateTime(Timestamp value)
    {
        initProperty(S_CreateTime,value);
    }

    /**
     * Set property CREATE_TIME
     */
    public void setCreateTime(Timestamp value)
    {
         set(S_CreateTime,value);
    }
    
    /**
     * Set property CREATE_TIME to null
     */
    public void setCreateTimeNull()
    {
         set(S_CreateTime,null);
    }
    
    /**
     * Get property CREATE_TIME
     */
    public Timestamp getCreateTime()
    {
        return DataType.getAsDateTime(get(S_CreateTime));
    }
    
    
    /**
     * Get initial property CREATE_TIME
     */
    public Timestamp getCreateTimeInitialValue()
    {
        return DataType.getAsDateTime(getOldObj(S_CreateTime));
    }
    
    
    public final static String S_UpdateUser="UPDATE_USER";
    
    /**
     * Initial property UPDATE_USER
     */
    public void initUpdateUser(long value)
    {
        initProperty(S_UpdateUser,new Long(value));
    }

    /**
     * Set property UPDATE_USER
     */
    public void setUpdateUser(long value)
    {
         set(S_UpdateUser,new Long(value));
    }
    
    /**
     * Set property UPDATE_USER to null
     */
    public void setUpdateUserNull()
    {
         set(S_UpdateUser,null);
    }
    
    /**
     * Get property UPDATE_USER
     */
    public long getUpdateUser()
    {
        return DataType.getAsLong(get(S_UpdateUser));
    }
    
    
    /**
     * Get initial property UPDATE_USER
     */
    public long getUpdateUserInitialValue()
    {
        return DataType.getAsLong(getOldObj(S_UpdateUser));
    }
    
    
    public final static String S_UpdateTime="UPDATE_TIME";
    
    /**
     * Initial property UPDATE_TIME
     */
    public void initUpdateTime(Timestamp value)
    {
        initProperty(S_UpdateTime,value);
    }

    /**
     * Set property UPDATE_TIME
     */
    public void setUpdateTime(Timestamp value)
    {
         set(S_UpdateTime,value);
    }
    
    /**
     * Set property UPDATE_TIME to null
     */
    public void setUpdateTimeNull()
    {
         set(S_UpdateTime,null);
    }
    
    /**
     * Get property UPDATE_TIME
     */
    public Timestamp getUpdateTime()
    {
        return DataType.getAsDateTime(get(S_UpdateTime));
    }
    
    
    /**
     * Get initial property UPDATE_TIME
     */
    public Timestamp getUpdateTimeInitialValue()
    {
        return DataType.getAsDateTime(getOldObj(S_UpdateTime));
    }
    
    
    public static ObjectType S_TYPE = null;
    
    static
    {
        try
        {
            S_TYPE=ServiceManager.getObjectTypeFactory().getInstance(m_boName);
        }
        catch(Exception e)
        {
            throw new RuntimeException(e);
        }
    }

}
