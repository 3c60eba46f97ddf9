/*
 * Serves one HTTP request listing ability monitoring data for a scenario, scoped to the tenant
 * linked to the session user and written back as JSON.
 */
package com.jalnovia.bp.action;

import com.ai.appframe2.service.ServiceFactory;
import com.ai.appframe2.web.action.BaseAction;
import com.jalnovia.bp.service.interfaces.IMonitorSV;
import com.jalnovia.bp.utils.HttpUtils;
import com.jalnovia.uspa.common.utils.WebAppSessionManager;
import com.jalnovia.uspa.components.tenantMgr.service.interfaces.ISECTenantQuerySV;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class MonitorAction extends BaseAction {
	
	/**
	 * Looked up once per action instance.
	 */
	private IMonitorSV monitorSV = (IMonitorSV) ServiceFactory.getService(IMonitorSV.class);

	public void listAbilityMonitorInfoByScenarioId(HttpServletRequest request,HttpServletResponse response) throws Exception{

		String scenarioId = request.getParameter("scenarioId");
		
		ISECTenantQuerySV secTenantQuerySV = (ISECTenantQuerySV) ServiceFactory.getService(ISECTenantQuerySV.class);
		String userId = WebAppSessionManager.getUserId()+"";
		// 根据用户获取机构
		Map tenantIdMap = secTenantQuerySV.queryUserRelTenantId(userId);
		
		Map params = new HashMap();
		// Only the tenantId entry of the lookup result is forwarded, under the upper-case key
		// TENANT_ID.
		params.put("TENANT_ID", tenantIdMap.get("tenantId"));
		
		params.put("SCENARIO_ID", scenarioId);
		// scenarioId, page and pageSize all stay raw request strings, unlike HomePageAction, which
		// parses them before paging.
		params.put("page", request.getParameter("page"));
		params.put("pageSize", request.getParameter("pageSize"));
		
		Map resultMap = monitorSV.listAbilityMonitorInfoByScenarioId(params);
		HttpUtils.showMapToJson(response, resultMap);
		
	}
	
	
}
