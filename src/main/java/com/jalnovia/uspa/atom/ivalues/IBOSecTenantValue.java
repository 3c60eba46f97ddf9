package com.jalnovia.uspa.atom.ivalues;

import com.ai.appframe2.common.DataStructInterface;

import java.sql.Timestamp;

/**
 * <p>Title: 租户表</p>
 * <p>Description: BOSecTenantBean Object Value Interface, Index By Primary Key</p>
 */
public interface IBOSecTenantValue extends DataStructInterface {
    /**
     * BO属性：租户名称
     */
    String S_TenantName = "TENANT_NAME";
    /**
     * BO属性：状态
     */
    String S_State = "STATE";
    /**
     * BO属性：租户编码
     */
    String S_TenantCode = "TENANT_CODE";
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
     * BO属性：分支机构ID
     */
    String S_CenterId = "CENTER_ID";
    /**
     * BO属性：租户类型
     */
    String S_TenantType = "TENANT_TYPE";
    /**
     * BO属性：租户ID
     */
    String S_TenantId = "TENANT_ID";

    /**
     * 获取：租户名称
     */
    String getTenantName();

    /**
     * 获取：状态
     */
    String getState();

    /**
     * 获取：租户编码
     */
    String getTenantCode();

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
     * 获取：分支机构ID
     */
    long getCenterId();

    /**
     * 获取：租户类型
     */
    String getTenantType();

    /**
     * 获取：租户ID
     */
    long getTenantId();

    /**
     * 设置：租户名称
     */
    void setTenantName(String tenantName);

    /**
     * 设置：状态
     */
    void setState(String state);

    /**
     * 设置：租户编码
     */
    void setTenantCode(String tenantCode);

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
     * 设置：分支机构ID
     */
    void setCenterId(long centerId);

    /**
     * 设置：租户类型
     */
    void setTenantType(String tenantType);

    /**
     * 设置：租户ID
     */
    void setTenantId(long tenantId);
}
