/*
 * Handles login and logout. login passes the request's credentials, a fresh session id and the
 * client address to IBPSecUserQuerySV.userLogin and writes its answer as JSON, while logout drops
 * the session from WebAppSessionManager and always answers done.
 */
package com.jalnovia.uspa.action.login;

import com.ai.appframe2.service.ServiceFactory;
import com.ai.appframe2.web.HttpUtil;
import com.ai.appframe2.web.action.BaseAction;
import com.jalnovia.bp.utils.HttpUtils;
import com.jalnovia.uspa.common.utils.WebAppSessionManager;
import com.jalnovia.uspa.components.usermgr.service.interfaces.IBPSecUserQuerySV;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * 登录、登出（SessionFilter 放行 URI 含 loginAction 的请求）
 */
public class loginAction extends BaseAction {

    /**
     * 登录：用户信息存入以会话 ID 为键的会话
     *
     * @param request HttpServletRequest
     * @param response HttpServletResponse
     * @throws Exception 異常
     */
    public void login(final HttpServletRequest request, final HttpServletResponse response) throws Exception {
        Map input = new HashMap();
        input.put("USER_CODE", HttpUtil.getParameter(request, "userCode"));
        input.put("PASSWORD", HttpUtil.getParameter(request, "userPass"));
        // Any existing session is invalidated before getSession(true), so each login gets a new
        // session id rather than keeping the one from before authentication.
        HttpSession oldSession = request.getSession(false);
        if (oldSession != null) {
            oldSession.invalidate();
        }
        String sessionId = request.getSession(true).getId();
        input.put("SESSION_ID", sessionId);
        // The id is registered with WebAppSessionManager before userLogin runs, and nothing here
        // removes it when userLogin refuses the login.
        WebAppSessionManager.setSession(sessionId);
        input.put("clientIp", request.getRemoteAddr());
        final IBPSecUserQuerySV ibpSecUserQuerySV = (IBPSecUserQuerySV) ServiceFactory.getService(IBPSecUserQuerySV.class);
        Map retMap = ibpSecUserQuerySV.userLogin(input);
        HttpUtils.showMapToJson(response, retMap);
    }

    /**
     * 登出：删除会话
     *
     * @param request HttpServletRequest
     * @param response HttpServletResponse
     * @throws Exception 異常
     */
    public void logout(final HttpServletRequest request, final HttpServletResponse response) throws Exception {
        // getSession() creates a session when there is none, so a logout without a session still
        // has an id to remove and answers RESULT_CODE 1.
        WebAppSessionManager.removeSession(request.getSession().getId());
        Map retMap = new HashMap();
        retMap.put("RESULT_CODE", "1");
        retMap.put("RESULT_MSG", "执行完成");
        HttpUtils.showMapToJson(response, retMap);
    }
}
