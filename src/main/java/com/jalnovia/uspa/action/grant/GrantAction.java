/*
 * Web action for role authorization. Each method collects request parameters into an input map,
 * calls the grant query or operate service looked up through ServiceFactory, and writes the
 * returned map to the response as JSON. The listing calls pass page and pageSize on as
 * CURRENT_PAGE and PAGE_SIZE and leave paging to the service.
 */
package com.jalnovia.uspa.action.grant;

import com.ai.appframe2.service.ServiceFactory;
import com.ai.appframe2.web.HttpUtil;
import com.ai.appframe2.web.action.BaseAction;
import com.jalnovia.bp.utils.HttpUtils;
import com.jalnovia.uspa.components.grantmgr.service.interfaces.IBPGrantOperateSV;
import com.jalnovia.uspa.components.grantmgr.service.interfaces.IBPGrantQuerySV;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONArray;

public class GrantAction extends BaseAction {
	
	public void getRoleList(HttpServletRequest req, HttpServletResponse response) throws Exception {
		IBPGrantQuerySV grantQuerySV = (IBPGrantQuerySV) ServiceFactory.getService(IBPGrantQuerySV.class);
		Map input = new HashMap();
		// ROLE_CODE and ROLE_TYPE are read straight from the request, so an absent filter reaches
		// the service as null.
		input.put("ROLE_CODE",	req.getParameter("ROLE_CODE"));
		input.put("ROLE_TYPE",	req.getParameter("ROLE_TYPE"));
		input.put("CURRENT_PAGE",	HttpUtil.getParameter(req, "page"));
		input.put("PAGE_SIZE",	HttpUtil.getParameter(req, "pageSize"));
		Map map = grantQuerySV.getRoleList(input);
    	HttpUtils.showMapToJson(response,map);
		
	}
	
	public void getMenuList(HttpServletRequest req, HttpServletResponse response) throws Exception {
		IBPGrantQuerySV grantQuerySV = (IBPGrantQuerySV) ServiceFactory.getService(IBPGrantQuerySV.class);
		Map input = new HashMap();
		// Only ROLE_ID is sent; no paging values go with the menu list.
		input.put("ROLE_ID",	HttpUtil.getParameter(req, "ROLE_ID"));
		Map map = grantQuerySV.getMenuList(input);
    	HttpUtils.showMapToJson(response,map);
		
	}
	
	public void modifyAuthor(HttpServletRequest req, HttpServletResponse response) throws Exception {
		IBPGrantOperateSV grantOperateSV = (IBPGrantOperateSV) ServiceFactory.getService(IBPGrantOperateSV.class);
		Map input = new HashMap();
		input.put("ROLE_ID", HttpUtil.getParameter(req, "ROLE_ID"));
		input.put("flag", HttpUtil.getParameter(req, "flag"));
		input.put("type", HttpUtil.getParameter(req, "type"));
		// "maps" is read as a JSON array, and toCollection turns each element into a Map. The list
		// then travels under "maps" next to ROLE_ID, flag and type.
		String menus = req.getParameter("maps");
		JSONArray json = JSONArray.fromObject(menus);
		List<Map> maps = (List) JSONArray.toCollection(json, Map.class);
		input.put("maps", maps);
		
		Map map = grantOperateSV.modifyAuthor(input);
    	HttpUtils.showMapToJson(response,map);
		
	}
	
	public void getFunctionList(HttpServletRequest req, HttpServletResponse response) throws Exception {
		IBPGrantQuerySV grantQuerySV = (IBPGrantQuerySV) ServiceFactory.getService(IBPGrantQuerySV.class);
		Map input = new HashMap();
		input.put("ROLE_ID",	HttpUtil.getParameter(req, "ROLE_ID"));
		// ACTION_NAME is read directly from the request, so it is null when absent. The other
		// three values go through HttpUtil.getParameter.
		input.put("ACTION_NAME",	req.getParameter("ACTION_NAME"));
		input.put("CURRENT_PAGE",	HttpUtil.getParameter(req, "page"));
		input.put("PAGE_SIZE",	HttpUtil.getParameter(req, "pageSize"));
		Map map = grantQuerySV.getFunctionList(input);
    	HttpUtils.showMapToJson(response,map);
		
	}
	
}
