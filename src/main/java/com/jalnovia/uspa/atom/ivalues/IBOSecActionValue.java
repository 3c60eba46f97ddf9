package com.jalnovia.uspa.atom.ivalues;

import com.ai.appframe2.common.DataStructInterface;

import java.sql.Timestamp;

/**
 * <p>Title: 系统动作表</p>
 * <p>Description: BOSecActionBean Object Value Interface, Index By Primary Key</p>
 */
public interface IBOSecActionValue extends DataStructInterface {
    /**
     * BO属性：状态
     */
    String S_State = "STATE";
    /**
     * BO属性：动作代码
     */
    String S_ActionCode = "ACTION_CODE";
    /**
     * BO属性：创建时间
     */
    String S_CreateTime = "CREATE_TIME";
    /**
     * BO属性：创建人
     */
    String S_CreateUser = "CREATE_USER";
    /**
     * BO属性：动作名
     */
    String S_ActionName = "ACTION_NAME";
    /**
     * BO属性：最后修改时间
     */
    String S_UpdateTime = "UPDATE_TIME";
    /**
     * BO属性：最后修改人
     */
    String S_UpdateUser = "UPDATE_USER";
    /**
     * BO属性：服务名
     */
    String S_ServiceName = "SERVICE_NAME";
    /**
     * BO属性：动作id
     */
    String S_ActionId = "ACTION_ID";

    /**
     * 获取：状态
     */
    String getState();

    /**
     * 获取：动作代码
     */
    String getActionCode();

    /**
     * 获取：创建时间
     */
    Timestamp getCreateTime();

    /**
     * 获取：创建人
     */
    long getCreateUser();

    /**
     * 获取：动作名
     */
    String getActionName();

    /**
     * 获取：最后修改时间
     */
    Timestamp getUpdateTime();

    /**
     * 获取：最后修改人
     */
    long getUpdateUser();

    /**
     * 获取：服务名
     */
    String getServiceName();

    /**
     * 获取：动作id
     */
    long getActionId();

    /**
     * 设置：状态
     */
    void setState(String state);

    /**
     * 设置：动作代码
     */
    void setActionCode(String actionCode);

    /**
     * 设置：创建时间
     */
    void setCreateTime(Timestamp createTime);

    /**
     * 设置：创建人
     */
    void setCreateUser(long createUser);

    /**
     * 设置：动作名
     */
    void setActionName(String actionName);

    /**
     * 设置：最后修改时间
     */
    void setUpdateTime(Timestamp updateTime);

    /**
     * 设置：最后修改人
     */
    void setUpdateUser(long updateUser);

    /**
     * 设置：服务名
     */
    void setServiceName(String serviceName);

    /**
     * 设置：动作id
     */
    void setActionId(long actionId);
}
