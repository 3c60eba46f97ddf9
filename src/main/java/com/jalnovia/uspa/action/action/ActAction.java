/*
 * Web action that turns request parameters into an input map, passes it to the action query or
 * operate service, and writes the service's map back as JSON.
 */
package com.jalnovia.uspa.action.action;

import com.ai.appframe2.service.ServiceFactory;
import com.ai.appframe2.web.action.BaseAction;
import com.jalnovia.bp.utils.HttpUtils;
import com.jalnovia.uspa.components.actionMgr.service.interfaces.ISecActionUnitOperateSV;
import com.jalnovia.uspa.components.actionMgr.service.interfaces.ISecActionUnitQuerySV;
import com.jalnovia.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ActAction extends BaseAction  {
	
	public void getActionsByCondition(HttpServletRequest req,HttpServletResponse response) throws Exception {
		String actionName = req.getParameter("ACTION_NAME");
		String actionCode = req.getParameter("ACTION_CODE");
		// page and pageSize must be present and numeric. A missing or non-numeric value makes
		// parseInt throw before any service call.
		int page = Integer.parseInt(req.getParameter("page"));
		int pageSize = Integer.parseInt(req.getParameter("pageSize"));
		
		Map input = new HashMap();
		// Blank filters are left out of the map, and the ones kept are trimmed.
		if (StringUtil.isNotEmpty(actionName))
			input.put("ACTION_NAME", actionName.trim());
		if (StringUtil.isNotEmpty(actionCode))
			input.put("ACTION_CODE", actionCode.trim());
		
		// Bounds are 1-based and inclusive: page 2 with pageSize 10 gives startNum 11 and endNum
		// 20.
		input.put("startNum", (page - 1) * pageSize + 1);
		input.put("endNum", page * pageSize);
		ISecActionUnitQuerySV secActionUnitQuerySV = (ISecActionUnitQuerySV) ServiceFactory.getService(ISecActionUnitQuerySV.class);

        Map map = secActionUnitQuerySV.getActionsByCondition(input);
        HttpUtils.showMapToJson(response,map);
    }

    public void manageAction(HttpServletRequest req,HttpServletResponse response) throws Exception {
		String actionName = req.getParameter("ACTION_NAME");
		String actionCode = req.getParameter("ACTION_CODE");
		String operation = req.getParameter("OPERATION");
		String actionId = req.getParameter("ACTION_ID");
		
		// Unlike the query above, values go in untrimmed, and absent parameters are stored as
		// null. OPERATION is handed over unchanged along with the other three values.
		Map input = new HashMap();
		input.put("ACTION_NAME", actionName);
		input.put("ACTION_CODE", actionCode);
		input.put("OPERATION", operation);
		input.put("ACTION_ID", actionId);
		ISecActionUnitOperateSV secActionUnitOperateSV = (ISecActionUnitOperateSV) ServiceFactory.getService(ISecActionUnitOperateSV.class);

        Map map = secActionUnitOperateSV.manageAction(input);
        HttpUtils.showMapToJson(response,map);
    }
}
