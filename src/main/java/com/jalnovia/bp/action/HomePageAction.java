/*
 * Serves the home page dashboard and message center over HTTP: each handler gathers its inputs,
 * hands them to one IHomePageSV call and writes the result back as JSON. Inputs come from three
 * places: request parameters, the session user and tenant, and tenant data looked up for the
 * session user id. Handlers that scope by tenant either fetch the user's list of tenant ids
 * through IBPHomePageUnitQuerySV or a single tenantId through ISECTenantQuerySV, then pass that
 * on. Paged handlers either forward raw page and pageSize or first convert them to start and end
 * row numbers.
 */
package com.jalnovia.bp.action;

import com.ai.appframe2.service.ServiceFactory;
import com.ai.appframe2.web.HttpUtil;
import com.ai.appframe2.web.action.BaseAction;
import com.alibaba.fastjson.JSONObject;
import com.jalnovia.bp.components.homemgr.service.interfaces.IBPHomePageUnitQuerySV;
import com.jalnovia.bp.service.interfaces.IHomePageSV;
import com.jalnovia.bp.utils.HttpUtils;
import com.jalnovia.bp.utils.ObjectUtils;
import com.jalnovia.bp.utils.PageUtil;
import com.jalnovia.bp.utils.PartTool;
import com.jalnovia.uspa.common.utils.WebAppSessionManager;
import com.jalnovia.uspa.components.tenantMgr.service.interfaces.ISECTenantQuerySV;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class HomePageAction extends BaseAction {
	/**
	 * Looked up once when the action is created; the two query services used below are instead
	 * fetched from ServiceFactory on each call.
	 */
	private IHomePageSV homePageSV = (IHomePageSV) ServiceFactory.getService(IHomePageSV.class);
	
	/**
	 * 平台用户信息
	 * @throws Exception 
	 */
	public void getAbilitiyUserInfo(HttpServletRequest request,HttpServletResponse response) throws Exception {
		Map param = new HashMap();
		// The only input is the session's tenant id; nothing is read from the request.
		param.put("tenantId", WebAppSessionManager.getTenantId());
		Map result = homePageSV.getAbilitiyUserInfo(param);
		HttpUtils.showMapToJson(response, result);
	}

	/**
	 * 能力上线评估
	 * @throws Exception 
	 */
	public void getAbilitiyOnlineInfo(HttpServletRequest request,HttpServletResponse response) throws Exception {
		// Takes no input; the returned map is written directly as JSON.
		Map result = homePageSV.getAbilitiyOnlineInfo();
		HttpUtils.showMapToJson(response, result);
	}

	/**
	 * 扩容申请类型
	 * @throws Exception 
	 */
	public void getExtentionApplyInfo(HttpServletRequest request,HttpServletResponse response) throws Exception {
		Map result = homePageSV.getExtentionApplyInfo();
		HttpUtils.showMapToJson(response, result);
	}
	public void getAnalysisCount(HttpServletRequest request,HttpServletResponse response) throws Exception{
		// Unlike the other handlers, the count map is first turned into a fastjson JSONObject by
		// PartTool and written with showJson instead of showMapToJson.
		Map count = homePageSV.getAnalysisCount();
		JSONObject json = PartTool.parseMapToJsonObect(count);
		HttpUtils.showJson(response, json);
	}
	
	public void getAbilityTypeCount(HttpServletRequest request,HttpServletResponse response) throws Exception{
		// TYPE is read from the request and forwarded under the lower-case key type.
		String type = HttpUtil.getParameter(request, "TYPE");
		Map param = new HashMap();
		param.put("type", type);
		Map map = homePageSV.getAbilityTypeCount(param);
		HttpUtils.showMapToJson(response, map);
	}
	
	/***
	 * 汇总租户及能力数量
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	public void getTenantAbilityCount(HttpServletRequest request,HttpServletResponse response) throws Exception{
		Map map = homePageSV.getTenantAbilityCount();
		HttpUtils.showMapToJson(response, map);
	}
	
	/***
	 * 统计租户数量
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	public void getTenantAnalysisCount(HttpServletRequest request,HttpServletResponse response) throws Exception{
		IBPHomePageUnitQuerySV homePageUnitQuerySV = (IBPHomePageUnitQuerySV) ServiceFactory.getService(IBPHomePageUnitQuerySV.class);
		
		// Appending an empty string turns the session user id into a String, the form
		// queryTenantIds takes.
		String userId = WebAppSessionManager.getUserId()+"";
		List<Long> tenantIds = homePageUnitQuerySV.queryTenantIds(userId);
		Map map =  homePageSV.getTenantAnalysisCount();
		// The service map is changed in place after the call, so it must be mutable; TENANTCOUNT
		// is the number of tenant ids found for the user, e.g. three ids give 3, and RESULT_CODE
		// is forced to "1", replacing any value the service set.
		map.put("TENANTCOUNT", tenantIds.size());
		map.put("RESULT_CODE", "1");
		HttpUtils.showMapToJson(response, map);
	}

	/**
	 * 能力用户统计
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	public void abilityUserInfo(HttpServletRequest request,HttpServletResponse response) throws Exception{

		IBPHomePageUnitQuerySV homePageUnitQuerySV = (IBPHomePageUnitQuerySV) ServiceFactory.getService(IBPHomePageUnitQuerySV.class);
		
		String userId = WebAppSessionManager.getUserId()+"";
		// The user's tenant id list is handed on unchanged; the service receives ids, not the user
		// id.
		List<Long> tenantIds = homePageUnitQuerySV.queryTenantIds(userId);
		Map map =  homePageSV.abilityUserInfo(tenantIds);
		HttpUtils.showMapToJson(response, map);
	}
	
	/**
	 * 查询租户下所有待发布的场景和能力
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	public void getWaitPublished(HttpServletRequest request,HttpServletResponse response) throws Exception{

		IBPHomePageUnitQuerySV homePageUnitQuerySV = (IBPHomePageUnitQuerySV) ServiceFactory.getService(IBPHomePageUnitQuerySV.class);
		
		String userId = WebAppSessionManager.getUserId()+"";
		// Same tenant lookup as abilityUserInfo, feeding the list to getWaitPublished.
		List<Long> tenantIds = homePageUnitQuerySV.queryTenantIds(userId);
		Map map =  homePageSV.getWaitPublished(tenantIds);
		HttpUtils.showMapToJson(response, map);
	}

	/**
	 * 能力排行top5
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	public void getAbilityRanking(HttpServletRequest request,HttpServletResponse response) throws Exception{

		// No request or session value is passed to this call.
		Map map =  homePageSV.getAbilityRanking();
		HttpUtils.showMapToJson(response, map);
	}

	/**
	 * 最新能力
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	public void getNewAbility(HttpServletRequest request,HttpServletResponse response) throws Exception{

		// Like getAbilityRanking, the call takes no input.
		Map map =  homePageSV.getNewAbility();
		HttpUtils.showMapToJson(response, map);
	}
	
	/**
	 * 我的租户信息 
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	public void myTenantInfos(HttpServletRequest request,HttpServletResponse response) throws Exception{
		IBPHomePageUnitQuerySV homePageUnitQuerySV = (IBPHomePageUnitQuerySV) ServiceFactory.getService(IBPHomePageUnitQuerySV.class);
		String userId = WebAppSessionManager.getUserId()+"";
		// The tenant ids linked to the session user are looked up fresh on each request and passed
		// to myTenantInfos.
		List<Long> tenantIds = homePageUnitQuerySV.queryTenantIds(userId);
		Map map =  homePageSV.myTenantInfos(tenantIds);
		HttpUtils.showMapToJson(response, map);
	}

	/**
	 * 运行指标监控 平台运行指标
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	public void getSystemInfoByBranch(HttpServletRequest request,HttpServletResponse response) throws Exception{
		
		ISECTenantQuerySV secTenantQuerySV = (ISECTenantQuerySV) ServiceFactory.getService(ISECTenantQuerySV.class);
		String userId = WebAppSessionManager.getUserId()+"";
		// 根据用户获取机构
		Map tenantIdMap = secTenantQuerySV.queryUserRelTenantId(userId);
		
		Map params = new HashMap();
		
		// Only the tenantId entry of the lookup result is forwarded; a missing entry is passed on
		// as null.
		params.put("tenantId",tenantIdMap.get("tenantId"));

		Map map =  homePageSV.getSystemInfoByBranch(params);
		HttpUtils.showMapToJson(response, map);
	}
	
	/**
	 * 能力调用成功率监控 public
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	public void getCallAbilitySuccessRateByBranch(HttpServletRequest request,HttpServletResponse response) throws Exception{
		
		
		ISECTenantQuerySV secTenantQuerySV = (ISECTenantQuerySV) ServiceFactory.getService(ISECTenantQuerySV.class);
		String userId = WebAppSessionManager.getUserId()+"";
		// 根据用户获取机构
		Map tenantIdMap = secTenantQuerySV.queryUserRelTenantId(userId);
		
		Map params = new HashMap();
		
		// Same single-tenant scoping as getSystemInfoByBranch.
		params.put("tenantId",tenantIdMap.get("tenantId"));

		Map map =  homePageSV.getCallAbilitySuccessRateByBranch(params);
		HttpUtils.showMapToJson(response, map);
	}	
	
	/**
	 * 场景Top5
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	public void getScenarioTop5ByBranch(HttpServletRequest request,HttpServletResponse response) throws Exception{
		
		ISECTenantQuerySV secTenantQuerySV = (ISECTenantQuerySV) ServiceFactory.getService(ISECTenantQuerySV.class);
		String userId = WebAppSessionManager.getUserId()+"";
		// 根据用户获取机构
		Map tenantIdMap = secTenantQuerySV.queryUserRelTenantId(userId);
		
		Map params = new HashMap();
		
		params.put("tenantId",tenantIdMap.get("tenantId"));
		// type comes straight from the request, unvalidated and possibly null, alongside the
		// tenant id.
		params.put("type", request.getParameter("type"));
		Map map =  homePageSV.getScenarioTop5ByBranch(params);
		HttpUtils.showMapToJson(response, map);
	}
	
	/**
	 * 场景目录
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	public void getScenarioCatalogByBranch(HttpServletRequest request,HttpServletResponse response) throws Exception{
		ISECTenantQuerySV secTenantQuerySV = (ISECTenantQuerySV) ServiceFactory.getService(ISECTenantQuerySV.class);
		String userId = WebAppSessionManager.getUserId()+"";
		// 根据用户获取机构
		Map tenantIdMap = secTenantQuerySV.queryUserRelTenantId(userId);
		Map params = new HashMap();
		// Only the tenant id is passed; this handler reads nothing from the request.
		params.put("tenantId",tenantIdMap.get("tenantId"));
			
		Map map =  homePageSV.getScenarioCatalogByBranch(params);
		HttpUtils.showMapToJson(response, map);
	}
	
	/**
	 * 系统运行指标、健康指标、性能指标
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	public void findSystemInfo(HttpServletRequest request,HttpServletResponse response) throws Exception{
		
		// Returns the service's combined system indicators map with no filter from the request or
		// session.
		Map map =  homePageSV.getSystemInfo();
		HttpUtils.showMapToJson(response, map);
	}

	/** 最受欢迎的场景分类
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	public void getSceUsedByClassify(HttpServletRequest request,HttpServletResponse response) throws Exception{
		// Calls getSceneSort, a different name than the handler's, with no input.
		Map map =  homePageSV.getSceneSort();
		HttpUtils.showMapToJson(response, map);
	}

	/** 热门场景Top10
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	public void findBusinessSceneUsedTop(HttpServletRequest request,HttpServletResponse response) throws Exception{

		// TYPE is passed as the only argument, a bare String rather than a map.
		String type = HttpUtil.getParameter(request, "TYPE");
		Map map =  homePageSV.getBusinessSceneUsedTop(type);
		HttpUtils.showMapToJson(response, map);
	}

	/**
	 * 租户已经使用能力的数量
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	public void findTenantUsedNum(HttpServletRequest request,HttpServletResponse response) throws Exception{
		String type = HttpUtil.getParameter(request, "TYPE");
		// Same TYPE handling as findBusinessSceneUsedTop.
		Map map =  homePageSV.getTenantUsedNum(type);
		HttpUtils.showMapToJson(response, map);
	}
	
	/**
	 * 租户已经使用能力的场景列表
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	public void findTenantUsedScenarioDetails(HttpServletRequest request,HttpServletResponse response) throws Exception{
		// Filters are raw request strings that may be null; only page and pageSize are converted
		// to int by ObjectUtils.getIntByStr.
		String type = request.getParameter("TYPE");
		String scenarioCatalogName = request.getParameter("scenarioCatalogName");
		String scenarioName = request.getParameter("scenarioName");
		String scenarioCode = request.getParameter("scenarioCode");
		String tenantCode = request.getParameter("tenantCode");
		int curPage = ObjectUtils.getIntByStr(HttpUtil.getParameter(request, "page"));
		int pageSize = ObjectUtils.getIntByStr(HttpUtil.getParameter(request, "pageSize"));

		// Arguments are positional: tenantCode goes third, before scenarioName and scenarioCode,
		// although it is read last, so the order must match the service signature.
		Map map =  homePageSV.findTenantUsedScenarioDetails(type ,scenarioCatalogName,tenantCode, scenarioName,scenarioCode ,curPage, pageSize);
        HttpUtils.showMapToJson(response, map); 
	}

	/**
	 * 根据场景id查询调用能力列表与调用次数
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	public void findlistAbilityMonitorInfoByScenarioId(HttpServletRequest request,HttpServletResponse response) throws Exception{
		// Long.valueOf throws NumberFormatException when scenarioId is missing or not numeric, so
		// such a request fails before the service is called.
		Long scenarioId = Long.valueOf(HttpUtil.getParameter(request, "scenarioId"));
		int curPage = ObjectUtils.getIntByStr(HttpUtil.getParameter(request, "page"));
		int pageSize = ObjectUtils.getIntByStr(HttpUtil.getParameter(request, "pageSize"));
		// curPage and pageSize reach the service as ints, unconverted to row bounds.
		Map map = homePageSV.findlistAbilityMonitorInfoByScenarioId(scenarioId, curPage, pageSize);
		HttpUtils.showMapToJson(response, map);
	}	

	/**
	 * 首页消息 待审批top5详情
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	public void getMessageTop5(HttpServletRequest request,HttpServletResponse response) throws Exception{
		Map param = new HashMap();
		// The request supplies nothing; user type and the user id, as a String, come from the
		// session.
		param.put("userType", WebAppSessionManager.getUser().getUserType());
		param.put("userId", WebAppSessionManager.getUserId()+"");
		Map result = homePageSV.getMessageTop5(param);
		HttpUtils.showMapToJson(response, result);
	}

	/**
	 * 消息中心 查找流程
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	public void getMessageList(HttpServletRequest request,HttpServletResponse response) throws Exception{
		Map param = new HashMap();
		//page
		int page = ObjectUtils.getIntByStr(HttpUtil.getParameter(request, "page"));
    	int pageSize = ObjectUtils.getIntByStr(HttpUtil.getParameter(request, "pageSize"));
    	// Page and size become start and end row numbers read from X_START and X_END, the same
    	// conversion CatalogAction uses for child lists.
    	Map<String,Integer> pageMap = PageUtil.getStartAndEnd(page, pageSize);
    	int startNum = pageMap.get("X_START");
    	int endNum = pageMap.get("X_END");
		
		param.put("userType", WebAppSessionManager.getUser().getUserType());
		param.put("userId", WebAppSessionManager.getUserId()+"");
		param.put("startNum", startNum);
		param.put("endNum", endNum);
		
		// Search text, status, type and the date range are forwarded as raw strings, null when
		// absent, with no parsing of the dates here.
		param.put("search", request.getParameter("search"));
		param.put("status", request.getParameter("status"));
		param.put("type", request.getParameter("type"));
		param.put("startDate", request.getParameter("startDate"));
		param.put("endDate", request.getParameter("endDate"));

		Map result = homePageSV.getMessageList(param);
		HttpUtils.showMapToJson(response, result);
	}

	/**
	 * 消息中心 设置信息已阅读
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	public void setMessageRead(HttpServletRequest request,HttpServletResponse response) throws Exception{
		Map param = new HashMap();
		// approvalIds arrives as one unparsed string and is passed on as is.
		param.put("approvalIds", request.getParameter("approvalIds"));
		Map result = homePageSV.setMessageRead(param);
		HttpUtils.showMapToJson(response, result);
	}

}
