/*
 * Handles user-management web requests: each public method copies request parameters into a Map or
 * plain arguments, calls a user query or operate service obtained from ServiceFactory, and writes
 * the returned Map to the response as JSON through HttpUtils.showMapToJson. User listing is scoped
 * by the logged-in user's type and id from WebAppSessionManager. Adding and updating share one
 * endpoint, whose operation is chosen by whether userId is present. Password reset, password
 * change and deletion each forward a small map to their own operate-service method, and the
 * code/name search turns page numbers into a row range.
 */
package com.jalnovia.uspa.action.user;

import com.ai.appframe2.service.ServiceFactory;
import com.ai.appframe2.web.HttpUtil;
import com.ai.appframe2.web.action.BaseAction;
import com.jalnovia.bp.utils.HttpUtils;
import com.jalnovia.uspa.common.utils.WebAppSessionManager;
import com.jalnovia.uspa.components.usermgr.service.interfaces.IBPSecUserOperateSV;
import com.jalnovia.uspa.components.usermgr.service.interfaces.IBPSecUserQuerySV;
import com.jalnovia.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 用户管理
 */
public class UserAction extends BaseAction {

    /**
     * 获取用户信息
     *
     * @param request HttpServletRequest
     * @param response HttpServletResponse
     * @throws Exception 異常
     */
    public void getUserInfos(final HttpServletRequest request, final HttpServletResponse response) throws Exception {
        final String userCode = HttpUtil.getParameter(request, "userCode");
        final String userName = request.getParameter("userName");
        final String userEmail = HttpUtil.getParameter(request, "userEmail");
        final String userTel = HttpUtil.getParameter(request, "userTel");
        // User type and id come from the session, not the request, so the listing is always made
        // on behalf of the logged-in user and needs a user in the session.
        final String userType = WebAppSessionManager.getUser().getUserType();
        final Long userId = WebAppSessionManager.getUserId();
        Map input = new HashMap();
        input.put("USER_TYPE", userType);
        input.put("USER_ID", userId);
        // Each filter is trimmed and added only when non-empty; the email and telephone parameters
        // are mapped to the EMAIL and TEL_NUM keys the service reads.
        if (StringUtil.isNotEmpty(userCode)) {
            input.put("USER_CODE", userCode.trim());
        }
        if (StringUtil.isNotEmpty(userName)) {
            input.put("USER_NAME", userName.trim());
        }
        if (StringUtil.isNotEmpty(userEmail)) {
            input.put("EMAIL", userEmail.trim());
        }
        if (StringUtil.isNotEmpty(userTel)) {
            input.put("TEL_NUM", userTel.trim());
        }
        // Paging values are passed as the raw strings received, null included.
        input.put("CURRENT_PAGE", HttpUtil.getParameter(request, "page"));
        input.put("PAGE_SIZE", HttpUtil.getParameter(request, "pageSize"));
        final IBPSecUserQuerySV ibpSecUserQuerySV = (IBPSecUserQuerySV) ServiceFactory.getService(IBPSecUserQuerySV.class);
        Map retMap = ibpSecUserQuerySV.getUserInfos(input);
        HttpUtils.showMapToJson(response, retMap);

    }

    /**
     * 增加更新用户
     *
     * @param request HttpServletRequest
     * @param response HttpServletResponse
     * @throws Exception 異常
     */
    public void addOrUpdateUser(final HttpServletRequest request, final HttpServletResponse response) throws Exception {
        final Map input = new HashMap();
        final String userCode = request.getParameter("userCode");
        // Every field below is copied only when non-empty, so an omitted field is left out of the
        // map rather than sent as a blank string.
        if (StringUtil.isNotEmpty(userCode)) {
            input.put("USER_CODE", userCode);
        }
        final String userName = request.getParameter("userName");
        if (StringUtil.isNotEmpty(userName)) {
            input.put("USER_NAME", userName);
        }
        final String userPass = HttpUtil.getParameter(request, "userPass");
        if (StringUtil.isNotEmpty(userPass)) {
            input.put("PASSWORD", userPass);
        }
        final String userCompany = HttpUtil.getParameter(request, "userCompany");
        if (StringUtil.isNotEmpty(userCompany)) {
            input.put("COMPANY", userCompany);
        }
        final String userRole = HttpUtil.getParameter(request, "userRole");
        if (StringUtil.isNotEmpty(userRole)) {
            input.put("USER_ROLE", userRole);
        }
        final String userType = HttpUtil.getParameter(request, "userType");
        if (StringUtil.isNotEmpty(userType)) {
            input.put("USER_TYPE", userType);
        }
        final String userTenant = HttpUtil.getParameter(request, "userTenant");
        if (StringUtil.isNotEmpty(userTenant)) {
            input.put("TENANT", userTenant);
        }
        final String userTel = HttpUtil.getParameter(request, "userTel");
        if (StringUtil.isNotEmpty(userTel)) {
            input.put("TEL_NUM", userTel);
        }
        final String userEmail = HttpUtil.getParameter(request, "userEmail");
        if (StringUtil.isNotEmpty(userEmail)) {
            input.put("EMAIL", userEmail);
        }
        final String userStatus = HttpUtil.getParameter(request, "userStatus");
        if (StringUtil.isNotEmpty(userStatus)) {
            input.put("STATE", userStatus);
        }
        // OPER_TYPE defaults to ADD and is overwritten with MOD when a non-empty userId is sent;
        // e.g. userId=42 yields USER_ID "42" with MOD, while no userId yields ADD and no USER_ID
        // key.
        input.put("OPER_TYPE", "ADD");
        final String userId = request.getParameter("userId");
        if (StringUtil.isNotEmpty(userId)) {
            input.put("USER_ID", userId);
            input.put("OPER_TYPE", "MOD");
        }
        final IBPSecUserOperateSV secUserOperateSV = (IBPSecUserOperateSV) ServiceFactory.getService(IBPSecUserOperateSV.class);
        Map retMap = secUserOperateSV.operateUser(input);
        HttpUtils.showMapToJson(response, retMap);
    }

    /**
     * 重置密码
     *
     * @param request HttpServletRequest
     * @param response HttpServletResponse
     * @throws Exception 異常
     */
    public void resetUserPass(final HttpServletRequest request, final HttpServletResponse response) throws Exception {
        final String userId = HttpUtil.getParameter(request, "userId");
        final String userPass = HttpUtil.getParameter(request, "userPass");
        final Map input = new HashMap();
        // A missing userId or userPass leaves its key out, and resetPass is still called with
        // whatever remains, possibly an empty map.
        if (StringUtil.isNotEmpty(userId)) {
            input.put("USER_ID", userId);
        }
        if (StringUtil.isNotEmpty(userPass)) {
            input.put("PASSWORD", userPass);
        }
        final IBPSecUserOperateSV secUserOperateSV = (IBPSecUserOperateSV) ServiceFactory.getService(IBPSecUserOperateSV.class);
        Map retMap = secUserOperateSV.resetPass(input);
        HttpUtils.showMapToJson(response, retMap);
    }

    /**
     * 修改密码
     *
     * @param request HttpServletRequest
     * @param response HttpServletResponse
     * @throws Exception 異常
     */
    public void updateUserPass(final HttpServletRequest request, final HttpServletResponse response) throws Exception {
        final String userId = HttpUtil.getParameter(request, "userId");
        final String oldPass = HttpUtil.getParameter(request, "oldPass");
        final String newPass = HttpUtil.getParameter(request, "newPass");
        final Map input = new HashMap();
        // Old and new password both go to updatePass, which receives only the keys whose
        // parameters were non-empty.
        if (StringUtil.isNotEmpty(userId)) {
            input.put("USER_ID", userId);
        }
        if (StringUtil.isNotEmpty(oldPass)) {
            input.put("OLD_PASS", oldPass);
        }
        if (StringUtil.isNotEmpty(newPass)) {
            input.put("NEW_PASS", newPass);
        }
        final IBPSecUserOperateSV secUserOperateSV = (IBPSecUserOperateSV) ServiceFactory.getService(IBPSecUserOperateSV.class);
        Map retMap = secUserOperateSV.updatePass(input);
        HttpUtils.showMapToJson(response, retMap);
    }

    /**
     * 删除用户
     *
     * @param request HttpServletRequest
     * @param response HttpServletResponse
     * @throws Exception 異常
     */
    public void delUser(final HttpServletRequest request, final HttpServletResponse response) throws Exception {
        final String userId = HttpUtil.getParameter(request, "userId");
        final Map input = new HashMap();
        // Without a userId the map stays empty and delUser is still called with it.
        if (StringUtil.isNotEmpty(userId)) {
            input.put("USER_ID", userId);
        }
        final IBPSecUserOperateSV secUserOperateSV = (IBPSecUserOperateSV) ServiceFactory.getService(IBPSecUserOperateSV.class);
        Map retMap = secUserOperateSV.delUser(input);
        HttpUtils.showMapToJson(response, retMap);
    }

    /**
     * 按编码或名称查询用户
     *
     * @param request HttpServletRequest
     * @param response HttpServletResponse
     * @throws Exception 異常
     */
    public void getUserInfosByCodeOrName(final HttpServletRequest request, final HttpServletResponse response)
            throws Exception {
        final Map input = new HashMap();
        String userCode = request.getParameter("USER_CODE");
        String userName = request.getParameter("USER_NAME");
        // page and pageSize are required here: Integer.parseInt throws NumberFormatException when
        // either is missing or not an integer.
        int page = Integer.parseInt(request.getParameter("page"));
        int pageSize = Integer.parseInt(request.getParameter("pageSize"));
        final IBPSecUserQuerySV secUserQuerySV = (IBPSecUserQuerySV) ServiceFactory.getService(IBPSecUserQuerySV.class);
        // The page becomes 1-based first and last row numbers: page 3 with pageSize 10 gives
        // (3-1)*10+1 = 21 and 3*10 = 30; code and name are passed unchanged, possibly null.
        Map retMap = secUserQuerySV.getUserInfosByCodeOrName(userCode, userName, (page - 1) * pageSize + 1, page * pageSize);
        HttpUtils.showMapToJson(response, retMap);
    }

}
