/*
 * Exposes read-only statistics handlers for abilities, extensions, tenants and operations. Each
 * one fetches either the operation-statistics query service or the ability-monitor query service
 * from ServiceFactory, makes a single call, and writes the returned map as JSON through
 * HttpUtils.showMapToJson. None of them reads request parameters; the only outside input is the
 * tenant id that getAbilitiyUserInfo takes from the session. No state is shared between calls, so
 * they can be invoked in any order.
 */
package com.jalnovia.bp.action.operationStatistics;

import com.ai.appframe2.service.ServiceFactory;
import com.ai.appframe2.web.action.BaseAction;
import com.jalnovia.bp.components.homemgr.service.interfaces.IBPAbilityMonitorUnitQuerySV;
import com.jalnovia.bp.components.operationstatistics.service.interfaces.IBPOperationStatisticsUnitQuerySV;
import com.jalnovia.bp.utils.HttpUtils;
import com.jalnovia.uspa.common.utils.WebAppSessionManager;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class OperationStatistics extends BaseAction {

	/**
	 * 获取能力Id 和能力来源的统计信息
	 * 
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	public void getAbilitiesRelatedInfo(HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		// The service is looked up on every call rather than held in a field, so the class keeps
		// no state of its own.
		IBPOperationStatisticsUnitQuerySV query = (IBPOperationStatisticsUnitQuerySV) ServiceFactory
				.getService(IBPOperationStatisticsUnitQuerySV.class);
		Map map = new HashMap();
		// The empty map is the query input. The service's return value replaces it, and that
		// returned map is what the client receives.
		map = query.getAbilitiesRelated(map);
		// A service exception propagates out of the handler, because nothing here catches it,
		// unlike the file handlers in HelpDocumentAction.
		HttpUtils.showMapToJson(response, map);
	}
	
	/**
	 * 获取能力分类信息
	 * 
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	public void getAbilitiesClassifications(HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		IBPOperationStatisticsUnitQuerySV query = (IBPOperationStatisticsUnitQuerySV) ServiceFactory
				.getService(IBPOperationStatisticsUnitQuerySV.class);
		Map map = new HashMap();
		map = query.getAbilitiesClassifications(map);
		HttpUtils.showMapToJson(response, map);
	}

	/**
	 * 获取扩展能力以及扩展实现统计信息
	 * 
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	public void getAbilitiesExtensionInfo(HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		IBPOperationStatisticsUnitQuerySV query = (IBPOperationStatisticsUnitQuerySV) ServiceFactory
				.getService(IBPOperationStatisticsUnitQuerySV.class);
		Map map = new HashMap();
		map = query.getAbilitiesExtensionInfo(map);
		HttpUtils.showMapToJson(response, map);
	}

	/**
	 * 获取能力调用次数
	 * 
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	public void getAbilitiyUserInfo(HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		// This handler, getAbilitiyOnlineInfo, getExtentionApplyInfo and getAbilitiyRealTimeInfo
		// use the ability-monitor service instead of the operation-statistics one.
		IBPAbilityMonitorUnitQuerySV query = (IBPAbilityMonitorUnitQuerySV) ServiceFactory
				.getService(IBPAbilityMonitorUnitQuerySV.class);
		Map map = new HashMap();
		// TENANT_ID comes from the session, not the request, so the counts follow the logged-in
		// user's tenant. This is the only handler here that fills the input map.
		map.put("TENANT_ID", WebAppSessionManager.getTenantId());
		map = query.abilitiyUserInfo(map);
		HttpUtils.showMapToJson(response, map);
	}

	/**
	 * 获取在线注册且运行的能力统计信息
	 * 
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	public void getAbilitiyOnlineInfo(HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		IBPAbilityMonitorUnitQuerySV query = (IBPAbilityMonitorUnitQuerySV) ServiceFactory
				.getService(IBPAbilityMonitorUnitQuerySV.class);
		Map map = new HashMap();
		// abilitiyOnlineInfo takes no argument, and the response is exactly its return value.
		map = query.abilitiyOnlineInfo();
		HttpUtils.showMapToJson(response, map);
	}

	/**
	 * 获取来自本租户、这个域下的用户 的 扩展申请统计信息
	 * 
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	public void getExtentionApplyInfo(HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		IBPAbilityMonitorUnitQuerySV query = (IBPAbilityMonitorUnitQuerySV) ServiceFactory
				.getService(IBPAbilityMonitorUnitQuerySV.class);
		Map map = new HashMap();
		// Like abilitiyOnlineInfo, extentionApplyInfo is called with no input, so nothing in this
		// class narrows the result to a tenant or domain.
		map = query.extentionApplyInfo();
		HttpUtils.showMapToJson(response, map);
	}

	/**
	 * 通过租户获取应用和扩展的统计信息
	 * 
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	public void getAppExtByTenant(HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		IBPOperationStatisticsUnitQuerySV query = (IBPOperationStatisticsUnitQuerySV) ServiceFactory
				.getService(IBPOperationStatisticsUnitQuerySV.class);
		Map map = new HashMap();
		// The call made is getTenantUserInfo with an empty map, so this layer supplies no tenant
		// id.
		map = query.getTenantUserInfo(map);
		HttpUtils.showMapToJson(response, map);
	}

	/**
	 * 获取能力调用次数实时信息
	 * 
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	public void getAbilitiyRealTimeInfo(HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		IBPAbilityMonitorUnitQuerySV query = (IBPAbilityMonitorUnitQuerySV) ServiceFactory
				.getService(IBPAbilityMonitorUnitQuerySV.class);
		Map map = new HashMap();
		// abilitiyRealTimeInfo receives an empty map, unlike abilitiyUserInfo, which is given
		// TENANT_ID.
		map = query.abilitiyRealTimeInfo(map);
		HttpUtils.showMapToJson(response, map);
	}
	
	/**
	 * 获取运维信息统计表
	 * 
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	public void getOperationInfo(HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		IBPOperationStatisticsUnitQuerySV query = (IBPOperationStatisticsUnitQuerySV) ServiceFactory
				.getService(IBPOperationStatisticsUnitQuerySV.class);
		Map map = new HashMap();
		// getOperationInfo gets an empty map, and whatever the service returns is handed straight
		// to showMapToJson.
		map = query.getOperationInfo(map);
		HttpUtils.showMapToJson(response, map);
	}
	
	/**
	 * 获取本区域 的 扩展申请
	 * 
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	public void getDomainApplyInfo(HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		IBPOperationStatisticsUnitQuerySV query = (IBPOperationStatisticsUnitQuerySV) ServiceFactory
				.getService(IBPOperationStatisticsUnitQuerySV.class);
		Map map = new HashMap();
		// As with the other operation-statistics calls, the input carries no domain value and the
		// request is never consulted.
		map = query.getDomainApplyInfo(map);
		HttpUtils.showMapToJson(response, map);
	}
	
	/**
	 * 获取扩展的实现信息
	 * 
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	public void getExtensionImplInfo(HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		IBPOperationStatisticsUnitQuerySV query = (IBPOperationStatisticsUnitQuerySV) ServiceFactory
				.getService(IBPOperationStatisticsUnitQuerySV.class);
		Map map = new HashMap();
		// The result map is written unchanged; no keys are added or checked here.
		map = query.getExtensionImplInfo(map);
		HttpUtils.showMapToJson(response, map);
	}
	
	/**
	 * 获取租户和扩展的关系
	 * 
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	public void getTenantRelExtensionInfo(HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		IBPOperationStatisticsUnitQuerySV query = (IBPOperationStatisticsUnitQuerySV) ServiceFactory
				.getService(IBPOperationStatisticsUnitQuerySV.class);
		Map map = new HashMap();
		// getTenantRelExtensionInfo gets the same empty input as every other operation-statistics
		// call in this class.
		map = query.getTenantRelExtensionInfo(map);
		HttpUtils.showMapToJson(response, map);
	}
	
	/**
	 * 获取本租户已经接入的能力以及次数
	 * 
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	public void getTenantRelAbilityInfo(HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		IBPOperationStatisticsUnitQuerySV query = (IBPOperationStatisticsUnitQuerySV) ServiceFactory
				.getService(IBPOperationStatisticsUnitQuerySV.class);
		Map map = new HashMap();
		// Unlike getAbilitiyUserInfo, this handler puts no tenant id into the input map.
		map = query.getTenantRelAbilityInfo(map);
		HttpUtils.showMapToJson(response, map);
	}

}
