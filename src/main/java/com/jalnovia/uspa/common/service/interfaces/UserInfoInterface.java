/*
 * Describes the logged-in user as fixed properties plus an open map of named attributes. Extending
 * Serializable lets implementations be stored in a session that may be serialized.
 */
package com.jalnovia.uspa.common.service.interfaces;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 登录用户信息 (实现: com.jalnovia.uspa.common.service.impl.UserInfo), 保存在会话中
 */
public interface UserInfoInterface extends Serializable {

    /**
     * get and set reach the free-form attributes by name, and getAttrs exposes that map as a
     * whole.
     */
    Object get(String name);

    void set(String pName, Object pObj);

    Map getAttrs();

    /**
     * The user id is a long, while tenant and center ids are held as strings.
     */
    long getUserId();

    void setUserId(long userID);

    String getTenantId();

    void setTenantId(String tenantID);

    String getTenantCode();

    void setTenantCode(String tenantCode);

    String getTenantName();

    void setTenantName(String tenantName);

    String getCenterId();

    void setCenterId(String centerID);

    String getSessionId();

    void setSessionId(String sessionID);

    String getIp();

    void setIp(String ip);

    String getUserCode();

    void setUserCode(String userCode);

    String getUserName();

    void setUserName(String userName);

    String getCompany();

    void setCompany(String company);

    String getEmail();

    void setEmail(String email);

    String getTelNum();

    void setTelNum(String telNum);

    String getIsAdmin();

    void setIsAdmin(String isAdmin);

    boolean isAdmin();

    /**
     * Returns a raw List, so callers must cast its elements themselves.
     */
    List getRoleId();

    void setRoleId(List roleID);

    String getUserType();

    void setUserType(String usertype);
}
