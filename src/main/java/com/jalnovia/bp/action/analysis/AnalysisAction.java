/*
 * Request handlers for overview statistics. Each one gets the home-page query service from
 * ServiceFactory, sometimes builds a parameter map, calls one service method and writes its map
 * result to the response. There are two output paths: getAnalysisCount and getSystemUserInfo turn
 * the map into a JSONObject with PartTool and send it through HttpUtils.showJson. Every other
 * handler hands the map straight to HttpUtils.showMapToJson. Most user-scoped handlers add USER_ID
 * only when it is non-empty, so a blank value leaves the key out entirely. The class holds no
 * fields and its handlers share no state.
 */
package com.jalnovia.bp.action.analysis;

import com.ai.appframe2.service.ServiceFactory;
import com.ai.appframe2.web.HttpUtil;
import com.ai.appframe2.web.action.BaseAction;
import com.alibaba.fastjson.JSONObject;
import com.jalnovia.bp.components.homemgr.service.interfaces.IBPHomePageUnitQuerySV;
import com.jalnovia.bp.utils.HttpUtils;
import com.jalnovia.bp.utils.PartTool;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;

public class AnalysisAction extends BaseAction{
	/*
	 * 总览页
	 */

	/**
	 *统计接口的集合
	 *@param request
	 *@param response
	 *@throws Exception 
	*/
	public void getAnalysisCount(HttpServletRequest request, HttpServletResponse response) throws Exception {
		// No request input is read; the service method takes no arguments, and its map is
		// converted to a JSONObject before being written.
		IBPHomePageUnitQuerySV homePageUnitQuerySV = (IBPHomePageUnitQuerySV) ServiceFactory.getService(IBPHomePageUnitQuerySV.class);
		Map count = homePageUnitQuerySV.systemOverviewInfos();
		JSONObject json = PartTool.parseMapToJsonObect(count);
		HttpUtils.showJson(response, json);
	}
	
	/**
	 *获取租户能力数量
	 *@param request
	 *@param response
	 *@throws Exception 
	*/
	public void getTenantAbilityCount(HttpServletRequest request, HttpServletResponse response) throws Exception {
		// No parameters are read; the count map from the service goes out unchanged as JSON.
		IBPHomePageUnitQuerySV tenantUnitQuerySV = (IBPHomePageUnitQuerySV) ServiceFactory.getService(IBPHomePageUnitQuerySV.class);
		Map map = tenantUnitQuerySV.getTenantAbilityCount();
		HttpUtils.showMapToJson(response, map);		
	}
	
	/**
	 *获取不同类型能力数量接口
	 *@param request
	 *@param response
	 *@throws Exception 
	*/
	public void getAbilityTypeCount(HttpServletRequest request, HttpServletResponse response) throws Exception {
		IBPHomePageUnitQuerySV tenantUnitQuerySV = (IBPHomePageUnitQuerySV) ServiceFactory.getService(IBPHomePageUnitQuerySV.class);
		// TYPE is put without a non-empty check, so whatever HttpUtil.getParameter returns reaches
		// the service as is.
		String type = HttpUtil.getParameter(request,"TYPE");
		Map param=new HashMap();
		param.put("TYPE", type);
		Map map = tenantUnitQuerySV.getAbilityTypeCount(param);
		HttpUtils.showMapToJson(response, map);
	}
	/**
	*系统用户信息
	*
	*@param request
	*@param response
	*@throws Exception
	*/
	public void getSystemUserInfo(HttpServletRequest request, HttpServletResponse response) throws Exception {
		IBPHomePageUnitQuerySV homePageUnitQuerySV = (IBPHomePageUnitQuerySV) ServiceFactory.getService(IBPHomePageUnitQuerySV.class);
		Map param=new HashMap();
		// An empty or missing USER_ID leaves the map empty rather than sending a blank key.
		String userId = HttpUtil.getParameter(request,"USER_ID");
		if(StringUtils.isNotEmpty(userId)){
			param.put("USER_ID", userId);
		}
		Map count = homePageUnitQuerySV.getSystemUserInfo(param);
		// This follows the same conversion path as getAnalysisCount: the map becomes a JSONObject
		// via PartTool before showJson writes it.
		JSONObject json = PartTool.parseMapToJsonObect(count);
		HttpUtils.showJson(response, json);
	}
	
	/**
	*能力用户信息
	*
	*@param request
	*@param response
	*@throws Exception
	*/
	public void abilityUserInfo(HttpServletRequest request, HttpServletResponse response) throws Exception {
		IBPHomePageUnitQuerySV homePageUnitQuerySV = (IBPHomePageUnitQuerySV) ServiceFactory.getService(IBPHomePageUnitQuerySV.class);
		Map param=new HashMap();
		// This uses the same optional USER_ID pattern as getSystemUserInfo, but the result map
		// goes directly to showMapToJson without the JSONObject step.
		String userId = HttpUtil.getParameter(request,"USER_ID");
		if(StringUtils.isNotEmpty(userId)){
			param.put("USER_ID", userId);
		}
		Map map = homePageUnitQuerySV.abilityUserInfo(param);
		HttpUtils.showMapToJson(response, map);
	}
	
	/**
	*获取能力图表数据
	*
	*@param request
	*@param response
	*@throws Exception
	*/
	public void abilityCharts(HttpServletRequest request, HttpServletResponse response) throws Exception {
		IBPHomePageUnitQuerySV homePageUnitQuerySV = (IBPHomePageUnitQuerySV) ServiceFactory.getService(IBPHomePageUnitQuerySV.class);
		Map param=new HashMap();
		// USER_ID is added only when non-empty; the service's map is written unchanged.
		String userId = HttpUtil.getParameter(request,"USER_ID");
		if(StringUtils.isNotEmpty(userId)){
			param.put("USER_ID", userId);
		}
		Map map=homePageUnitQuerySV.abilityCharts(param);
		HttpUtils.showMapToJson(response, map);
	}
	
	/**
	*获取我的租户信息
	*
	*@param request
	*@param response
	*@throws Exception
	*/
	public void myTenantInfos(HttpServletRequest request, HttpServletResponse response) throws Exception {
		IBPHomePageUnitQuerySV homePageUnitQuerySV = (IBPHomePageUnitQuerySV) ServiceFactory.getService(IBPHomePageUnitQuerySV.class);
		Map param=new HashMap();
		// With a blank USER_ID the service receives an empty map and decides on its own what to
		// return.
		String userId = HttpUtil.getParameter(request,"USER_ID");
		if(StringUtils.isNotEmpty(userId)){
			param.put("USER_ID", userId);
		}
		Map map=homePageUnitQuerySV.myTenantInfos(param);
		HttpUtils.showMapToJson(response, map);
	}
	
	/**
	*获取推荐能力信息
	*
	*@param request
	*@param response
	*@throws Exception
	*/
	public void pushAbility(HttpServletRequest request, HttpServletResponse response) throws Exception {
		IBPHomePageUnitQuerySV homePageUnitQuerySV = (IBPHomePageUnitQuerySV) ServiceFactory.getService(IBPHomePageUnitQuerySV.class);
		Map param=new HashMap();
		// USER_ID is optional in the same way; the recommendation map from the service is written
		// without changes.
		String userId = HttpUtil.getParameter(request,"USER_ID");
		if(StringUtils.isNotEmpty(userId)){
			param.put("USER_ID", userId);
		}
		Map map=homePageUnitQuerySV.pushAbility(param);
		HttpUtils.showMapToJson(response, map);
	}
	
	/**
	*获取最新上架的能力接口
	*
	*@param request
	*@param response
	*@throws Exception
	*/
	public void getNewAbility(HttpServletRequest request, HttpServletResponse response) throws Exception {
		IBPHomePageUnitQuerySV homePageUnitQuerySV = (IBPHomePageUnitQuerySV) ServiceFactory.getService(IBPHomePageUnitQuerySV.class);
		// No user filter is read here; the service method takes no parameters at all.
		Map map=homePageUnitQuerySV.getNewAbility();
		HttpUtils.showMapToJson(response, map);
	}
	
	/**
	*租户类型信息
	*
	*@param request
	*@param response
	*@throws Exception
	*/
	public void tenantType(HttpServletRequest request, HttpServletResponse response) throws Exception {
		IBPHomePageUnitQuerySV homePageUnitQuerySV = (IBPHomePageUnitQuerySV) ServiceFactory.getService(IBPHomePageUnitQuerySV.class);
		Map param=new HashMap();
		// USER_ID is again optional, so an empty request yields an empty parameter map.
		String userId = HttpUtil.getParameter(request,"USER_ID");
		if(StringUtils.isNotEmpty(userId)){
			param.put("USER_ID", userId);
		}
		Map map=homePageUnitQuerySV.tenantType(param);
		HttpUtils.showMapToJson(response, map);
	}
	
	/**
	 *能力排行信息
	 *@param request
	 *@param response
	 *@throws Exception 
	*/	
	public void getAbilityRanking(HttpServletRequest request, HttpServletResponse response) throws Exception {
		IBPHomePageUnitQuerySV homePageUnitQuerySV = (IBPHomePageUnitQuerySV) ServiceFactory.getService(IBPHomePageUnitQuerySV.class);
		Map param=new HashMap();
		// The map is passed empty, so no request parameter reaches abilityRanking.
		Map map=homePageUnitQuerySV.abilityRanking(param);
		HttpUtils.showMapToJson(response, map);
	}
	
	/**
	 *获取租户类型信息
	 *@param request
	 *@param response
	 *@throws Exception 
	*/
	public void typeTenantInfo(HttpServletRequest request, HttpServletResponse response) throws Exception {
		IBPHomePageUnitQuerySV homePageUnitQuerySV = (IBPHomePageUnitQuerySV) ServiceFactory.getService(IBPHomePageUnitQuerySV.class);
		Map param=new HashMap();
		String userId = HttpUtil.getParameter(request,"USER_ID");
		// Unlike the other user-scoped handlers, USER_ID is put without a non-empty check, so the
		// key is always present, even when its value is blank or missing.
		param.put("USER_ID", userId);
		Map map=homePageUnitQuerySV.typeTenantInfo(param);
		HttpUtils.showMapToJson(response, map);
	}
	
	/**
	 *待发布信息 
	 *@param request
	 *@param response
	 *@throws Exception 
	*/
	public void getWaitPublished(HttpServletRequest request, HttpServletResponse response) throws Exception {
		IBPHomePageUnitQuerySV homePageUnitQuerySV = (IBPHomePageUnitQuerySV) ServiceFactory.getService(IBPHomePageUnitQuerySV.class);
		Map param=new HashMap();
		// USER_ID is optional here as well; the pending-publication map is written as returned.
		String userId = HttpUtil.getParameter(request,"USER_ID");
		if(StringUtils.isNotEmpty(userId)){
			param.put("USER_ID", userId);
		}
		Map map=homePageUnitQuerySV.getWaitPublished(param);
		HttpUtils.showMapToJson(response, map);
	}
}
