/*
 * Handles role requests: static code lookups, role queries with paging, creating or changing a
 * role, and binding or unbinding roles for a user. Each method reads request parameters, calls
 * ISECRoleQuerySV for reads or ISECRoleOperateSV for writes, and writes the returned map as JSON
 * with HttpUtils.showMapToJson. Paging comes in two forms. getRolesByCondition turns page and
 * pageSize into row bounds itself, while getSecRoleInfos passes both values on as strings.
 */
package com.jalnovia.uspa.action.role;

import com.ai.appframe2.service.ServiceFactory;
import com.ai.appframe2.web.HttpUtil;
import com.ai.appframe2.web.action.BaseAction;
import com.jalnovia.bp.utils.HttpUtils;
import com.jalnovia.uspa.components.rolemgr.service.interfaces.ISECRoleOperateSV;
import com.jalnovia.uspa.components.rolemgr.service.interfaces.ISECRoleQuerySV;
import com.jalnovia.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class RoleAction  extends BaseAction {
    /**
     * 静态数据查询
     * @param requst
     * @param response
     * @throws Exception
     */
    public void  getSecStaticData(HttpServletRequest requst,
									HttpServletResponse response) throws Exception{
		ISECRoleQuerySV query = (ISECRoleQuerySV)ServiceFactory.getService(ISECRoleQuerySV.class);
		// CODE_TYPE is passed on exactly as read, null included, so getSecStaticData decides what
		// a missing code type means.
		String codeType = requst.getParameter("CODE_TYPE");
		Map<String, Object>  map = query.getSecStaticData(codeType);
        HttpUtils.showMapToJson(response, map);
    }


    /**
     * 角色查询
     * @param requst
     * @param response
     * @throws Exception
     */
    public void  getRolesByCondition(HttpServletRequest requst,
									HttpServletResponse response) throws Exception{
		ISECRoleQuerySV query = (ISECRoleQuerySV)ServiceFactory.getService(ISECRoleQuerySV.class);

		String roleCode = requst.getParameter("ROLE_CODE");
		String roleName = requst.getParameter("ROLE_NAME");
		String roleType = requst.getParameter("ROLE_TYPE");
		String userId = requst.getParameter("USER_ID");
		String isRelated = requst.getParameter("IS_RELATED");
        // Both paging values are required here, because a missing or non-numeric parameter makes
        // Integer.parseInt throw NumberFormatException before the query runs.
        int pageNum = Integer.parseInt(requst.getParameter("page"));
        int pageSize = Integer.parseInt(requst.getParameter("pageSize"));
		// The page becomes 1-based row bounds: the start is (page-1)*pageSize+1 and the end is
		// page*pageSize. For example, page 3 with pageSize 10 asks for rows 21 to 30. The other
		// filters go through untrimmed and unchecked.
		Map<String, Object> map = query.getRolesByCondition(roleCode,roleName,roleType,userId,isRelated,(pageNum-1)*pageSize+1,(pageNum)*pageSize);

        HttpUtils.showMapToJson(response, map);
    }

    /**
     * 用户角色绑定与解绑定
     * @param requst
     * @param response
     * @throws Exception
     */
    public void  userBindUnbindRoles(HttpServletRequest requst,
									HttpServletResponse response) throws Exception{

        String userId = requst.getParameter("USER_ID");
        String bindRolesId = requst.getParameter("BIND_ROLES_ID");
        String unbindRolesId = requst.getParameter("UNBIND_ROLES_ID");
        // All three values are put even when null, and the role id lists are handed over as the
        // raw request strings. Any parsing of those strings is left to userRoleBindUnbind.
        Map input = new HashMap();
        input.put("USER_ID",userId);
        input.put("BIND_ROLES_ID",bindRolesId);
        input.put("UNBIND_ROLES_ID",unbindRolesId);
		ISECRoleOperateSV isecRoleOperateSV = (ISECRoleOperateSV)ServiceFactory.getService(ISECRoleOperateSV.class);
		Map<String, Object> map =  isecRoleOperateSV.userRoleBindUnbind(input);

        HttpUtils.showMapToJson(response, map);
    }
    /**
     * 角色查询
     * @param requst
     * @param response
     * @throws Exception
     */
    public void getSecRoleInfos(HttpServletRequest requst,
                             HttpServletResponse response) throws Exception {
        ISECRoleQuerySV secRoleQuerySV = (ISECRoleQuerySV) ServiceFactory.getService(ISECRoleQuerySV.class);
        Map param = new HashMap();
        String roleName = requst.getParameter("roleName");
        String roleCode = requst.getParameter("roleCode");
        if (StringUtil.isNotEmpty(roleName))
            param.put("ROLE_NAME", roleName.trim());
        if (StringUtil.isNotEmpty(roleCode))
            param.put("ROLE_CODE", roleCode.trim());
        // Name and code are trimmed and skipped when empty, but ROLE_TYPE is always put, so its
        // value may be null.
        param.put("ROLE_TYPE", requst.getParameter("roleType"));
        // Page and size stay strings here, unlike in getRolesByCondition, so this method does no
        // number parsing.
        param.put("CURRENT_PAGE", HttpUtil.getParameter(requst, "page"));
        param.put("PAGE_SIZE", HttpUtil.getParameter(requst, "pageSize"));

        Map resultMap = secRoleQuerySV.getSecRoleInfos(param);
        HttpUtils.showMapToJson(response, resultMap);
    }

    /**
     * 角色操作
     * @param requst
     * @param response
     * @throws Exception
     */
    public void operateSecRoleInfo(HttpServletRequest requst,
                                   HttpServletResponse response) throws Exception {

        ISECRoleOperateSV secRoleOperateSV = (ISECRoleOperateSV) ServiceFactory.getService(ISECRoleOperateSV.class);

        // Every key is copied straight from the request, null or not, and the action makes no
        // checks of its own. The choice of operation travels in OPER_TYPE for operateSecRoleInfo
        // to act on.
        Map param = new HashMap();
        param.put("OPER_TYPE", requst.getParameter("OPER_TYPE"));
        param.put("ROLE_NAME", requst.getParameter("roleName"));
        param.put("ROLE_CODE", requst.getParameter("roleCode"));
        param.put("ROLE_TYPE", requst.getParameter("roleType"));
        param.put("ROLE_ID", requst.getParameter("roleId"));

        Map resultMap = secRoleOperateSV.operateSecRoleInfo(param);
        HttpUtils.showMapToJson(response, resultMap);
    }

    /** 功能描述：
     *   用户已经绑定及未绑定角色情况调用该方法
     * @param requst ：
     * <p>用户id</p>
     * @param response ：
     * <p>已绑定及未绑定角色的信息</p>
     * @throws Exception
     */
    public void getUserRoles(HttpServletRequest requst,
                             HttpServletResponse response) throws Exception {
        Map param = new HashMap();
        String userId = HttpUtil.getParameter(requst, "userId");
        // Without a userId, the map reaches getUserRoles empty.
        if (StringUtil.isNotEmpty(userId))
            param.put("USER_ID", userId);

        ISECRoleQuerySV secRoleQuerySV = (ISECRoleQuerySV) ServiceFactory.getService(ISECRoleQuerySV.class);
        Map retMap = secRoleQuerySV.getUserRoles(param);

        HttpUtils.showMapToJson(response, retMap);
    }

}
