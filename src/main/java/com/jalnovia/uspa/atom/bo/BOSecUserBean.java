package com.jalnovia.uspa.atom.bo;

import com.ai.appframe2.bo.DataContainer;
import com.ai.appframe2.common.AIException;
import com.ai.appframe2.common.DataContainerInterface;
import com.ai.appframe2.common.DataType;
import com.ai.appframe2.common.ObjectType;
import com.ai.appframe2.common.ServiceManager;
import com.jalnovia.uspa.atom.ivalues.IBOSecUserValue;

import java.sql.Timestamp;

/**
 * UserBO
 */
 
public class BOSecUserBean extends DataContainer implements DataContainerInterface, IBOSecUserValue
{
    private static String m_boName="com.jalnovia.uspa.atom.bo.BOSecUser";
    
    public BOSecUserBean() throws AIException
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
    
    
    public final static String S_UserType="USER_TYPE";
    
    /**
     * Initial property USER_TYPE
     */
    public void initUserType(String value)
    {
        initProperty(S_UserType,value);
    }

    /**
     * Set property USER_TYPE
     */
    public void setUserType(String value)
    {
         set(S_UserType,value);
    }
    
    /**
     * Set property USER_TYPE to null
     */
    public void setUserTypeNull()
    {
         set(S_UserType,null);
    }
    
    /**
     * Get property USER_TYPE
     */
    public String getUserType()
    {
        return DataType.getAsString(get(S_UserType));
    }
    
    
    /**
     * Get initial property USER_TYPE
     */
    public String getUserTypeInitialValue()
    {
        return DataType.getAsString(getOldObj(S_UserType));
    }
    
    
    public final static String S_UserCode="USER_CODE";
    
    /**
     * Initial property USER_CODE
     */
    public void initUserCode(String value)
    {
        initProperty(S_UserCode,value);
    }

    /**
     * Set property USER_CODE
     */
    public void setUserCode(String value)
    {
         set(S_UserCode,value);
    }
    
    /**
     * Set property USER_CODE to null
     */
    public void setUserCodeNull()
    {
         set(S_UserCode,null);
    }
    
    /**
     * Get property USER_CODE
     */
    public String getUserCode()
    {
        return DataType.getAsString(get(S_UserCode));
    }
    
    
    /**
     * Get initial property USER_CODE
     */
    public String getUserCodeInitialValue()
    {
        return DataType.getAsString(getOldObj(S_UserCode));
    }
    
    
    public final static String S_UserName="USER_NAME";
    
    /**
     * Initial property USER_NAME
     */
    public void initUserName(String value)
    {
        initProperty(S_UserName,value);
    }

    /**
     * Set property USER_NAME
     */
    public void setUserName(String value)
    {
         set(S_UserName,value);
    }
    
    /**
     * Set property USER_NAME to null
     */
    public void setUserNameNull()
    {
         set(S_UserName,null);
    }
    
    /**
     * Get property USER_NAME
     */
    public String getUserName()
    {
        return DataType.getAsString(get(S_UserName));
    }
    
    
    /**
     * Get initial property USER_NAME
     */
    public String getUserNameInitialValue()
    {
        return DataType.getAsString(getOldObj(S_UserName));
    }
    
    
    public final static String S_Password="PASSWORD";
    
    /**
     * Initial property PASSWORD
     */
    public void initPassword(String value)
    {
        initProperty(S_Password,value);
    }

    /**
     * Set property PASSWORD
     */
    public void setPassword(String value)
    {
         set(S_Password,value);
    }
    
    /**
     * Set property PASSWORD to null
     */
    public void setPasswordNull()
    {
         set(S_Password,null);
    }
    
    /**
     * Get property PASSWORD
     */
    public String getPassword()
    {
        return DataType.getAsString(get(S_Password));
    }
    
    
    /**
     * Get initial property PASSWORD
     */
    public String getPasswordInitialValue()
    {
        return DataType.getAsString(getOldObj(S_Password));
    }
    
    
    public final static String S_Company="COMPANY";
    
    /**
     * Initial property COMPANY
     */
    public void initCompany(String value)
    {
        initProperty(S_Company,value);
    }

    /**
     * Set property COMPANY
     */
    public void setCompany(String value)
    {
         set(S_Company,value);
    }
    
    /**
     * Set property COMPANY to null
     */
    public void setCompanyNull()
    {
         set(S_Company,null);
    }
    
    /**
     * Get property COMPANY
     */
    public String getCompany()
    {
        return DataType.getAsString(get(S_Company));
    }
    
    
    /**
     * Get initial property COMPANY
     */
    public String getCompanyInitialValue()
    {
        return DataType.getAsString(getOldObj(S_Company));
    }
    
    
    public final static String S_Email="EMAIL";
    
    /**
     * Initial property EMAIL
     */
    public void initEmail(String value)
    {
        initProperty(S_Email,value);
    }

    /**
     * Set property EMAIL
     */
    public void setEmail(String value)
    {
         set(S_Email,value);
    }
    
    /**
     * Set property EMAIL to null
     */
    public void setEmailNull()
    {
         set(S_Email,null);
    }
    
    /**
     * Get property EMAIL
     */
    public String getEmail()
    {
        return DataType.getAsString(get(S_Email));
    }
    
    
    /**
     * Get initial property EMAIL
     */
    public String getEmailInitialValue()
    {
        return DataType.getAsString(getOldObj(S_Email));
    }
    
    
    public final static String S_TelNum="TEL_NUM";
    
    /**
     * Initial property TEL_NUM
     */
    public void initTelNum(String value)
    {
        initProperty(S_TelNum,value);
    }

    /**
     * Set property TEL_NUM
     */
    public void setTelNum(String value)
    {
         set(S_TelNum,value);
    }
    
    /**
     * Set property TEL_NUM to null
     */
    public void setTelNumNull()
    {
         set(S_TelNum,null);
    }
    
    /**
     * Get property TEL_NUM
     */
    public String getTelNum()
    {
        return DataType.getAsString(get(S_TelNum));
    }
    
    
    /**
     * Get initial property TEL_NUM
     */
    public String getTelNumInitialValue()
    {
        return DataType.getAsString(getOldObj(S_TelNum));
    }
    
    
    public final static String S_IsAdmin="IS_ADMIN";
    
    /**
     * Initial property IS_ADMIN
     */
    public void initIsAdmin(String value)
    {
        initProperty(S_IsAdmin,value);
    }

    /**
     * Set property IS_ADMIN
     */
    public void setIsAdmin(String value)
    {
         set(S_IsAdmin,value);
    }
    
    /**
     * Set property IS_ADMIN to null
     */
    public void setIsAdminNull()
    {
         set(S_IsAdmin,null);
    }
    
    /**
     * Get property IS_ADMIN
     */
    public String getIsAdmin()
    {
        return DataType.getAsString(get(S_IsAdmin));
    }
    
    
    /**
     * Get initial property IS_ADMIN
     */
    public String getIsAdminInitialValue()
    {
        return DataType.getAsString(getOldObj(S_IsAdmin));
    }
    
    
    public final static String S_IsLock="IS_LOCK";
    
    /**
     * Initial property IS_LOCK
     */
    public void initIsLock(String value)
    {
        initProperty(S_IsLock,value);
    }

    /**
     * Set property IS_LOCK
     */
    public void setIsLock(String value)
    {
         set(S_IsLock,value);
    }
    
    /**
     * Set property IS_LOCK to null
     */
    public void setIsLockNull()
    {
         set(S_IsLock,null);
    }
    
    /**
     * Get property IS_LOCK
     */
    public String getIsLock()
    {
        return DataType.getAsString(get(S_IsLock));
    }
    
    
    /**
     * Get initial property IS_LOCK
     */
    public String getIsLockInitialValue()
    {
        return DataType.getAsString(getOldObj(S_IsLock));
    }
    
    
    public final static String S_LoginTime="LOGIN_TIME";
    
    /**
     * Initial property LOGIN_TIME
     */
    public void initLoginTime(Timestamp value)
    {
        initProperty(S_LoginTime,value);
    }

    /**
     * Set property LOGIN_TIME
     */
    public void setLoginTime(Timestamp value)
    {
         set(S_LoginTime,value);
    }
    
    /**
     * Set property LOGIN_TIME to null
     */
    public void setLoginTimeNull()
    {
         set(S_LoginTime,null);
    }
    
    /**
     * Get property LOGIN_TIME
     */
    public Timestamp getLoginTime()
    {
        return DataType.getAsDateTime(get(S_LoginTime));
    }
    
    
    /**
     * Get initial property LOGIN_TIME
     */
    public Timestamp getLoginTimeInitialValue()
    {
        return DataType.getAsDateTime(getOldObj(S_LoginTime));
    }
    
    
    public final static String S_LoginIp="LOGIN_IP";
    
    /**
     * Initial property LOGIN_IP
     */
    public void initLoginIp(String value)
    {
        initProperty(S_LoginIp,value);
    }

    /**
     * Set property LOGIN_IP
     */
    public void setLoginIp(String value)
    {
         set(S_LoginIp,value);
    }
    
    /**
     * Set property LOGIN_IP to null
     */
    public void setLoginIpNull()
    {
         set(S_LoginIp,null);
    }
    
    /**
     * Get property LOGIN_IP
     */
    public String getLoginIp()
    {
        return DataType.getAsString(get(S_LoginIp));
    }
    
    
    /**
     * Get initial property LOGIN_IP
     */
    public String getLoginIpInitialValue()
    {
        return DataType.getAsString(getOldObj(S_LoginIp));
    }
    
    
    public final static String S_ErrNum="ERR_NUM";
    
    /**
     * Initial property ERR_NUM
     */
    public void initErrNum(int value)
    {
        initProperty(S_ErrNum,new Integer(value));
    }

    /**
     * Set property ERR_NUM
     */
    public void setErrNum(int value)
    {
         set(S_ErrNum,new Integer(value));
    }
    
    /**
     * Set property ERR_NUM to null
     */
    public void setErrNumNull()
    {
         set(S_ErrNum,null);
    }
    
    /**
     * Get property ERR_NUM
     */
    public int getErrNum()
    {
        return DataType.getAsInt(get(S_ErrNum));
    }
    
    
    /**
     * Get initial property ERR_NUM
     */
    public int getErrNumInitialValue()
    {
        return DataType.getAsInt(getOldObj(S_ErrNum));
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
