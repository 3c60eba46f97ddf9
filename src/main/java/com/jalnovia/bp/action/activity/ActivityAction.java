/*
 * Web actions for activity records. Each handler reads request parameters and copies them into a
 * map under the keys the service expects. It then gets an activity query or operate service from
 * ServiceFactory and writes the returned map back as JSON with HttpUtils.showMapToJson. The action
 * holds no fields, and each call looks up its service anew. Handlers differ in how they treat
 * missing input: some add a key only when its value is non-empty, others put every value, null
 * included.
 */
package com.jalnovia.bp.action.activity;

import com.ai.appframe2.service.ServiceFactory;
import com.ai.appframe2.web.HttpUtil;
import com.ai.appframe2.web.action.BaseAction;
import com.jalnovia.bp.components.activitymgr.service.interfaces.IBPActivityUnitOperateSV;
import com.jalnovia.bp.components.activitymgr.service.interfaces.IBPActivityUnitQuerySV;
import com.jalnovia.bp.utils.HttpUtils;
import com.jalnovia.bp.utils.ObjectUtils;
import com.jalnovia.bp.utils.PageUtil;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;

public class ActivityAction extends BaseAction {
	/*
	 * 更新能力活动信息
	 */
	public void updateActivityInfo(HttpServletRequest request, HttpServletResponse response) throws Exception {
		// ID, name and code are added only when non-empty, so an absent or blank one leaves its
		// key out of the map and the service receives no value for it.
		String activityId = HttpUtil.getParameter(request,"activityId");
		String activityName = request.getParameter("activityName");
		String activityCode = HttpUtil.getParameter(request,"activityCode");
		String activityDesc = request.getParameter("activityDesc");
		Map input = new HashMap();
		if (StringUtils.isNotEmpty(activityId)) {
			input.put("ACTIVITY_ID", activityId);
		}
		if (StringUtils.isNotEmpty(activityName)) {
			input.put("ACTIVITY_NAME", activityName);
		}
		if (StringUtils.isNotEmpty(activityCode)) {
			input.put("ACTIVITY_CODE", activityCode);
		}
		// The description is the one field always sent. A missing parameter becomes an empty
		// string, so ACTIVITY_DESCRIPTION is present in every update map.
		if(null==activityDesc){
			activityDesc = "";
		}
		input.put("ACTIVITY_DESCRIPTION", activityDesc);
		IBPActivityUnitOperateSV activityUnitOperateSV = (IBPActivityUnitOperateSV)ServiceFactory.getService(IBPActivityUnitOperateSV.class);
		Map retMap = activityUnitOperateSV.updateActivityInfo(input);
		HttpUtils.showMapToJson(response,retMap);
	}
	
	/*
	 * 查询能力活动信息
	 */
	public void queryActivityInfo(HttpServletRequest request, HttpServletResponse response) throws Exception {
		// Filter parameters here are read under upper-case request names, unlike the camel-case
		// names the other handlers read.
		String activityName = request.getParameter("ACTIVITY_NAME");
		String activityCode = request.getParameter("ACTIVITY_CODE");
		String abilityId = request.getParameter("ABILITY_ID");
		String page = request.getParameter("page");
		request.getParameter("X_START");
		request.getParameter("X_END");
		String pageSize = request.getParameter("pageSize");
		String type = request.getParameter("type");
		String flowType = request.getParameter("flowType");
		String activityId = request.getParameter("activityId");
		Map input = new HashMap();
		if (StringUtils.isNotEmpty(activityName)) {
			input.put("ACTIVITY_NAME", activityName);
		}
		if (StringUtils.isNotEmpty(activityCode)) {
			input.put("ACTIVITY_CODE", activityCode);
		}
		if (StringUtils.isNotEmpty(abilityId)) {
			input.put("ABILITY_ID", abilityId);
		}
		if (StringUtils.isNotEmpty(type)) {
			input.put("TYPE", type);
		}
		if (StringUtils.isNotEmpty(flowType)) {
			// This filter goes in under the camel-case key flowType, not an upper-case key like
			// its neighbours.
			input.put("flowType", flowType);
		}
		if (StringUtils.isNotEmpty(activityId)) {
			input.put("ACTIVITY_ID", activityId);
		}
		// The raw page strings are passed through as given, possibly null, next to the X_START and
		// X_END bounds computed below from their integer forms.
		input.put("CURRENT_PAGE", page);
		input.put("PAGE_SIZE", pageSize);
		int pageInt = ObjectUtils.getIntegerByObj(page);
		int pageSizeInt = ObjectUtils.getIntegerByObj(pageSize);
		// Row bounds come from PageUtil using the converted page number and page size; only the
		// X_START and X_END entries of its result are copied into the input.
		Map<String, Integer> pageMap = PageUtil.getStartAndEnd(pageInt,pageSizeInt);
		input.put("X_START", pageMap.get("X_START"));
		input.put("X_END", pageMap.get("X_END"));
		IBPActivityUnitQuerySV querySV = (IBPActivityUnitQuerySV)ServiceFactory.getService(IBPActivityUnitQuerySV.class);
		Map map = querySV.getActivityInfoByAbilityId(input);
		HttpUtils.showMapToJson(response,map);
	}
	
	/*
	 * 获取下一环节的活动信息
	 */
	public void getForWardActInfo(HttpServletRequest request, HttpServletResponse response) throws Exception{
		String abilityId = request.getParameter("abilityId");
		Map input = new HashMap();
		// With no abilityId the service is called with an empty map.
		if (StringUtils.isNotEmpty(abilityId)) {
			input.put("ABILITY_ID", abilityId);
		}
		IBPActivityUnitQuerySV querySV = (IBPActivityUnitQuerySV)ServiceFactory.getService(IBPActivityUnitQuerySV.class);
		Map map = querySV.getForWardActInfo(input);
		HttpUtils.showMapToJson(response,map);
	}
	
	/*
	 * 操作能力活动
	 */
	public void oprateActivity(HttpServletRequest request, HttpServletResponse response) throws Exception {
		String activityId = request.getParameter("activityId");
		String activityName = request.getParameter("activityName");
		String activityCode = request.getParameter("activityCode");
		String activityDesc = request.getParameter("activityDesc");
		String serviceCode = request.getParameter("serviceCode");
		String opeType = request.getParameter("opeType");
		Map input = new HashMap();
		// Every parameter is put even when null, which HashMap allows, so the service must cope
		// with missing entries. The description uses the key ACTIVITY_DES, not the
		// ACTIVITY_DESCRIPTION key used by updateActivityInfo. opeType is passed through unchanged
		// for the service to act on.
		input.put("ACTIVITY_ID", activityId);
		input.put("ACTIVITY_NAME", activityName);
		input.put("ACTIVITY_CODE", activityCode);
		input.put("ACTIVITY_DES", activityDesc);
		input.put("SERVICE_CODE", serviceCode);
		input.put("opeType", opeType);
		IBPActivityUnitOperateSV activityUnitOperateSV = (IBPActivityUnitOperateSV)ServiceFactory.getService(IBPActivityUnitOperateSV.class);
		Map map = activityUnitOperateSV.oprateActivity(input);
		HttpUtils.showMapToJson(response,map);
	}
	
	/*
	 * 校验活动编码
	 */
	public void checkActivityCode(HttpServletRequest request, HttpServletResponse response) throws Exception {
		String activityCode = request.getParameter("activityCode");
		String activityId = request.getParameter("activityId");
		Map input = new HashMap();
		// These keys stay in camel case, and both are put even when the parameter is missing.
		input.put("activityCode", activityCode);
		input.put("activityId", activityId);
		IBPActivityUnitQuerySV activityUnitQuerySV = (IBPActivityUnitQuerySV)ServiceFactory.getService(IBPActivityUnitQuerySV.class);
		Map map = activityUnitQuerySV.checkActivityCode(input);
		HttpUtils.showMapToJson(response,map);
	}
	
	/*
	 * 查询能力下的活动信息
	 */
	public void queryActivityOnAbility(HttpServletRequest request, HttpServletResponse response) throws Exception {
		String abilityId = request.getParameter("abilityId");
		String searchCond = request.getParameter("searchCond");
		Map input = new HashMap();
		// Both values are put unconditionally, so a missing abilityId or searchCond arrives at the
		// service as a null entry.
		input.put("abilityId", abilityId);
		input.put("searchCond", searchCond);
		IBPActivityUnitQuerySV activityUnitQuerySV = (IBPActivityUnitQuerySV)ServiceFactory.getService(IBPActivityUnitQuerySV.class);
		Map map = activityUnitQuerySV.queryActivityOnAbility(input);
		HttpUtils.showMapToJson(response,map);
	}
}
