package com.jalnovia.uspa.atom.ivalues;

import com.ai.appframe2.common.DataStructInterface;

import java.sql.Timestamp;

/**
 * <p>Title: 权限表</p>
 * <p>Description: BOSecAuthorBean Object Value Interface, Index By Primary Key</p>
 */
public interface IBOSecAuthorValue extends DataStructInterface {
    /**
     * BO属性：权限ID
     */
    String S_EntityId = "ENTITY_ID";
    /**
     * BO属性：授权id
     */
    String S_AuthorId = "AUTHOR_ID";
    /**
     * BO属性：状态
     */
    String S_State = "STATE";
    /**
     * BO属性：权限类型
     */
    String S_EntityType = "ENTITY_TYPE";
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
     * BO属性：所属角色id
     */
    String S_RoleId = "ROLE_ID";

    /**
     * 获取：权限ID
     */
    long getEntityId();

    /**
     * 获取：授权id
     */
    long getAuthorId();

    /**
     * 获取：状态
     */
    String getState();

    /**
     * 获取：权限类型
     */
    String getEntityType();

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
     * 获取：所属角色id
     */
    long getRoleId();

    /**
     * 设置：权限ID
     */
    void setEntityId(long entityId);

    /**
     * 设置：授权id
     */
    void setAuthorId(long authorId);

    /**
     * 设置：状态
     */
    void setState(String state);

    /**
     * 设置：权限类型
     */
    void setEntityType(String entityType);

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
     * 设置：所属角色id
     */
    void setRoleId(long roleId);
}
