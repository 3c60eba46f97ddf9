package com.jalnovia.uspa.atom.ivalues;

import com.ai.appframe2.common.DataStructInterface;

import java.sql.Timestamp;

/**
 * <p>Title: 租户与用户关系表</p>
 * <p>Description: BOSecTenantUserRelaBean Object Value Interface, Index By Primary Key</p>
 */
public interface IBOSecTenantUserRelaValue extends DataStructInterface {
    /**
     * BO属性：二级租户ID
     */
    String S_SecTenantId = "SEC_TENANT_ID";
    /**
     * BO属性：关系标识
     */
    String S_RelaId = "RELA_ID";
    /**
     * BO属性：状态
     */
    String S_State = "STATE";
    /**
     * BO属性：用户Id
     */
    String S_UserId = "USER_ID";
    /**
     * BO属性：创建时间
     */
    String S_CreateTime = "CREATE_TIME";
    /**
     * BO属性：创建人
     */
    String S_CreateUser = "CREATE_USER";
    /**
     * BO属性：最后修改时间
     */
    String S_UpdateTime = "UPDATE_TIME";
    /**
     * BO属性：最后修改人
     */
    String S_UpdateUser = "UPDATE_USER";
    /**
     * BO属性：租户ID
     */
    String S_TenantId = "TENANT_ID";

    /**
     * 获取：二级租户ID
     */
    long getSecTenantId();

    /**
     * 获取：关系标识
     */
    long getRelaId();

    /**
     * 获取：状态
     */
    String getState();

    /**
     * 获取：用户Id
     */
    long getUserId();

    /**
     * 获取：创建时间
     */
    Timestamp getCreateTime();

    /**
     * 获取：创建人
     */
    long getCreateUser();

    /**
     * 获取：最后修改时间
     */
    Timestamp getUpdateTime();

    /**
     * 获取：最后修改人
     */
    long getUpdateUser();

    /**
     * 获取：租户ID
     */
    long getTenantId();

    /**
     * 设置：二级租户ID
     */
    void setSecTenantId(long secTenantId);

    /**
     * 设置：关系标识
     */
    void setRelaId(long relaId);

    /**
     * 设置：状态
     */
    void setState(String state);

    /**
     * 设置：用户Id
     */
    void setUserId(long userId);

    /**
     * 设置：创建时间
     */
    void setCreateTime(Timestamp createTime);

    /**
     * 设置：创建人
     */
    void setCreateUser(long createUser);

    /**
     * 设置：最后修改时间
     */
    void setUpdateTime(Timestamp updateTime);

    /**
     * 设置：最后修改人
     */
    void setUpdateUser(long updateUser);

    /**
     * 设置：租户ID
     */
    void setTenantId(long tenantId);
}
