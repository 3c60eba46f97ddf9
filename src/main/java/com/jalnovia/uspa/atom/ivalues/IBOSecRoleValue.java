package com.jalnovia.uspa.atom.ivalues;

import com.ai.appframe2.common.DataStructInterface;

import java.sql.Timestamp;

/**
 * <p>Title: 角色表</p>
 * <p>Description: BOSecRoleBean Object Value Interface, Index By Primary Key</p>
 */
public interface IBOSecRoleValue extends DataStructInterface {
    /**
     * BO属性：角色类型
     */
    String S_RoleType = "ROLE_TYPE";
    /**
     * BO属性：状态
     */
    String S_State = "STATE";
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
     * BO属性：角色名
     */
    String S_RoleName = "ROLE_NAME";
    /**
     * BO属性：角色代码
     */
    String S_RoleCode = "ROLE_CODE";
    /**
     * BO属性：最后修改人
     */
    String S_UpdateUser = "UPDATE_USER";
    /**
     * BO属性：角色id
     */
    String S_RoleId = "ROLE_ID";

    /**
     * 获取：角色类型
     */
    String getRoleType();

    /**
     * 获取：状态
     */
    String getState();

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
     * 获取：角色名
     */
    String getRoleName();

    /**
     * 获取：角色代码
     */
    String getRoleCode();

    /**
     * 获取：最后修改人
     */
    long getUpdateUser();

    /**
     * 获取：角色id
     */
    long getRoleId();

    /**
     * 设置：角色类型
     */
    void setRoleType(String roleType);

    /**
     * 设置：状态
     */
    void setState(String state);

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
     * 设置：角色名
     */
    void setRoleName(String roleName);

    /**
     * 设置：角色代码
     */
    void setRoleCode(String roleCode);

    /**
     * 设置：最后修改人
     */
    void setUpdateUser(long updateUser);

    /**
     * 设置：角色id
     */
    void setRoleId(long roleId);
}
