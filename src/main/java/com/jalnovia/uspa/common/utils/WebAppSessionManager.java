/*
 * Binds the current thread to a login session: setSession stores the session id in a thread-local,
 * and the user getters fetch the user for that id from an IUserLoginSessionSV looked up once at
 * class load. Storing and deleting users goes straight to that service. The session timeout is
 * also read from uspa configuration at class load. Getters return null when the thread holds no
 * session id, so setSession must run on the same thread first.
 */
package com.jalnovia.uspa.common.utils;

import com.ai.appframe2.service.ServiceFactory;
import com.jalnovia.uspa.common.service.interfaces.IUserLoginSessionSV;
import com.jalnovia.uspa.common.service.interfaces.UserInfoInterface;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Description : 用户session共享类
 * 
 */
public class WebAppSessionManager {
    private static transient Log log = LogFactory.getLog(WebAppSessionManager.class);

    public static final String USER_INFO_KEY = "userInfo";

    public static final String LOGIN_MENU_KEY = "loginMenu";

    /**
     * Stays null when uspa.session.timeout is blank or absent.
     */
    public static Integer timeout = null;

    /**
     * Holds one session id per thread; values are read back as String.
     */
    private static ThreadLocal sessionIds = new ThreadLocal();

    public static WebAppSessionManager webAppSessionManager = new WebAppSessionManager();

    private static IUserLoginSessionSV userLoginSessionSV;

    /**
     * Set the session timeout
     */
    static {
        String property = USPAConfUtil.getProperty(USPAConfUtil.USPA_SESSION_TIMEOUT);
        if (StringUtils.isNotBlank(property)) {
            // A non-numeric value throws NumberFormatException here, which aborts initialisation
            // of this class.
            timeout = Integer.parseInt(property);
        }
        // 初始化session的实例化
        userLoginSessionSV = (IUserLoginSessionSV) ServiceFactory.getService(IUserLoginSessionSV.class);
    }

    /**
     * Description: 获取UserInfoInterface实例对象
     * @return UserInfoInterface
     * @throws Exception 异常类
     */
    public static UserInfoInterface getUser() throws Exception {
        String pSessionID = (String) sessionIds.get();
        // A null or empty id means no session is bound to this thread, so the service is not
        // called.
        if (StringUtils.isEmpty(pSessionID)) {
            return null;
        }
        UserInfoInterface user = userLoginSessionSV.getUser(pSessionID);
        return user;
    }

    /**
     * Description: 设置UserInfoInterface实例对象
     * @param userInfo userInfo
     * @throws Exception 异常类
     */
    public static void setUser(UserInfoInterface userInfo) throws Exception {
        // The current thread's session id is not passed; the service receives only the user
        // object.
        userLoginSessionSV.setUser(userInfo);
    }

    /**
     * Description: 设置sessionId
     * @param pSessionId pSessionId
     */
    public static void setSession(String pSessionId) {
        sessionIds.set(pSessionId);
    }

    /**
     * Description: 获取sessionId
     * @return sessionId
     */
    public static String getSessionId() {
        String pSessionID = (String) sessionIds.get();
        return pSessionID;
    }

    /**
     * Description: 清除sessionId对应的用户信息
     */
    public static void removeSession(String pSessionID) {
        // Deletes the stored user for the given id but leaves this thread's session id in place.
        userLoginSessionSV.deleteUser(pSessionID);
    }

    /**
     * Description: 返回当前登录人的userId
     * @return Long userId
     * @throws Exception 异常类
     */
    public static Long getUserId() throws Exception {
        String pSessionID = (String) sessionIds.get();
        if (StringUtils.isEmpty(pSessionID)) {
            return null;
        }

        // getUser rechecks the id and asks the service; the field is then read from the returned
        // user, and getTenantId and getIsAdmin follow the same steps.
        UserInfoInterface user = getUser();
        return user.getUserId();
    }
    
    /**
     * Description: 返回当前登录人的tenantId
     * @return String tenantId
     * @throws Exception 异常类
     */
    public static String getTenantId() throws Exception {
        String pSessionID = (String) sessionIds.get();
        if (StringUtils.isEmpty(pSessionID)) {
            return null;
        }

        UserInfoInterface user = getUser();
        return user.getTenantId();
    }

    /**
     * Description: 返回当前登录人类型是否是管理员（ 1：管理员； 0：普通用户）
     * @return String isAdmin
     * @throws Exception 异常类
     */
    public static String getIsAdmin() throws Exception {
        String pSessionID = (String) sessionIds.get();
        if (StringUtils.isEmpty(pSessionID)) {
            return null;
        }

        UserInfoInterface user = getUser();
        return user.getIsAdmin();
    }
}
