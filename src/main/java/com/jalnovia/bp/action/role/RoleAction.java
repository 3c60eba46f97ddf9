/*
 * Serves a paged role lookup: request parameters go into a map with upper-case keys, the role
 * query service runs on it, and its result map is written back as JSON.
 */
package com.jalnovia.bp.action.role;

import com.ai.appframe2.service.ServiceFactory;
import com.ai.appframe2.web.HttpUtil;
import com.ai.appframe2.web.action.BaseAction;
import com.jalnovia.bp.components.rolemgr.service.interfaces.IBPRoleUnitQuerySV;
import com.jalnovia.bp.utils.HttpUtils;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;

public class RoleAction extends BaseAction {
	

	/*
	 * 根据角色名称分页查询角色信息
	 */
	public void getRoleInfos(HttpServletRequest request,HttpServletResponse response)throws Exception{
		
		IBPRoleUnitQuerySV roleUnitQuerySV=(IBPRoleUnitQuerySV) ServiceFactory.getService(IBPRoleUnitQuerySV.class);
		Map<String,String>  param = new HashMap<String, String>();
		String roleName=request.getParameter("roleName");
		// isEmpty is true for null and for an empty string, so a missing or blank roleName leaves
		// ROLE_NAME out of the map and the service gets no name filter.
		if(!StringUtils.isEmpty(roleName)){
			param.put("ROLE_NAME", roleName);
		}
		param.put("CURRENT_PAGE", HttpUtil.getParameter(request, "page"));
		param.put("PAGE_SIZE", HttpUtil.getParameter(request, "pageSize"));
		Map reusltMap=roleUnitQuerySV.getRoleInfos(param);
		HttpUtils.showMapToJson(response, reusltMap);
	}
}
