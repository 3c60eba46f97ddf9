package com.jalnovia.uspa.atom.ivalues;

import com.ai.appframe2.common.DataStructInterface;

import java.sql.Timestamp;

/**
 * <p>Title: 用户表</p>
 * <p>Description: BOSecUserBean Object Value Interface, Index By Primary Key</p>
 */
public interface IBOSecUserValue extends DataStructInterface {
    /**
     * BO属性：用户所属公司
     */
    String S_Company = "COMPANY";
    /**
     * BO属性：是否锁定
     */
    String S_IsLock = "IS_LOCK";
    /**
     * BO属性：状态
     */
    String S_State = "STATE";
    /**
     * BO属性：用户id
     */
    String S_UserId = "USER_ID";
    /**
     * BO属性：创建时间
     */
    String S_CreateTime = "CREATE_TIME";
    /**
     * BO属性：用户编码
     */
    String S_UserCode = "USER_CODE";
    /**
     * BO属性：最后修改时间
     */
    String S_UpdateTime = "UPDATE_TIME";
    /**
     * BO属性：用户类型
     */
    String S_UserType = "USER_TYPE";
    /**
     * BO属性：管理员标志
     */
    String S_IsAdmin = "IS_ADMIN";
    /**
     * BO属性：登录ip
     */
    String S_LoginIp = "LOGIN_IP";
    /**
     * BO属性：密码错误次数
     */
    String S_ErrNum = "ERR_NUM";
    /**
     * BO属性：创建人
     */
    String S_CreateUser = "CREATE_USER";
    /**
     * BO属性：用户名称
     */
    String S_UserName = "USER_NAME";
    /**
     * BO属性：邮箱
     */
    String S_Email = "EMAIL";
    /**
     * BO属性：最后修改人
     */
    String S_UpdateUser = "UPDATE_USER";
    /**
     * BO属性：密码
     */
    String S_Password = "PASSWORD";
    /**
     * BO属性：电话号码
     */
    String S_TelNum = "TEL_NUM";
    /**
     * BO属性：登录时间
     */
    String S_LoginTime = "LOGIN_TIME";

    /**
     * 获取：用户所属公司
     */
    String getCompany();

    /**
     * 获取：是否锁定
     */
    String getIsLock();

    /**
     * 获取：状态
     */
    String getState();

    /**
     * 获取：用户id
     */
    long getUserId();

    /**
     * 获取：创建时间
     */
    Timestamp getCreateTime();

    /**
     * 获取：用户编码
     */
    String getUserCode();

    /**
     * 获取：最后修改时间
     */
    Timestamp getUpdateTime();

    /**
     * 获取：用户类型
     */
    String getUserType();

    /**
     * 获取：管理员标志
     */
    String getIsAdmin();

    /**
     * 获取：登录ip
     */
    String getLoginIp();

    /**
     * 获取：密码错误次数
     */
    int getErrNum();

    /**
     * 获取：创建人
     */
    long getCreateUser();

    /**
     * 获取：用户名称
     */
    String getUserName();

    /**
     * 获取：邮箱
     */
    String getEmail();

    /**
     * 获取：最后修改人
     */
    long getUpdateUser();

    /**
     * 获取：密码
     */
    String getPassword();

    /**
     * 获取：电话号码
     */
    String getTelNum();

    /**
     * 获取：登录时间
     */
    Timestamp getLoginTime();

    /**
     * 设置：用户所属公司
     */
    void setCompany(String company);

    /**
     * 设置：是否锁定
     */
    void setIsLock(String isLock);

    /**
     * 设置：状态
     */
    void setState(String state);

    /**
     * 设置：用户id
     */
    void setUserId(long userId);

    /**
     * 设置：创建时间
     */
    void setCreateTime(Timestamp createTime);

    /**
     * 设置：用户编码
     */
    void setUserCode(String userCode);

    /**
     * 设置：最后修改时间
     */
    void setUpdateTime(Timestamp updateTime);

    /**
     * 设置：用户类型
     */
    void setUserType(String userType);

    /**
     * 设置：管理员标志
     */
    void setIsAdmin(String isAdmin);

    /**
     * 设置：登录ip
     */
    void setLoginIp(String loginIp);

    /**
     * 设置：密码错误次数
     */
    void setErrNum(int errNum);

    /**
     * 设置：创建人
     */
    void setCreateUser(long createUser);

    /**
     * 设置：用户名称
     */
    void setUserName(String userName);

    /**
     * 设置：邮箱
     */
    void setEmail(String email);

    /**
     * 设置：最后修改人
     */
    void setUpdateUser(long updateUser);

    /**
     * 设置：密码
     */
    void setPassword(String password);

    /**
     * 设置：电话号码
     */
    void setTelNum(String telNum);

    /**
     * 设置：登录时间
     */
    void setLoginTime(Timestamp loginTime);
}
