package com.jalnovia.bp.components.homemgr.service.interfaces;

import java.util.List;
import java.util.Map;

/**
 * Title: 首页数据服务类
 *
 */
public interface IBPHomePageUnitQuerySV {
	/*******************查询首页系统数据总览*******************/
	public Map systemOverviewInfos() throws Exception;
	
	/*******************获取租户的能力总数，和域能力总数，域服务能力总数*******************/
	public Map getTenantAbilityCount() throws Exception;
	
	/*******************获取能力包数，能力数，服务数，扩展数，扩展实现数*******************/
	public Map getAbilityTypeCount(Map map) throws Exception;
	
	/*******************获取系统的用户情况信息*******************/
	public Map getSystemUserInfo(Map map) throws Exception;
	
	/*******************获取当前登陆的租户对能力编排人员情况信息*******************/
	public Map abilityUserInfo(Map map) throws Exception;
	
	/*******************获取能力编排人员技能*******************/
	public Map abilityCharts(Map params) throws Exception;
	
	/**************首页我的所在租户信息**********************/
	public Map myTenantInfos(Map params) throws Exception;

	/**************首页推送能力**********************/
	public Map pushAbility(Map params) throws Exception;
	
	/**************首页最新能力**********************/
	public Map getNewAbility() throws Exception;

	/**************首页租户构成**********************/
	public Map tenantType(Map map) throws Exception;
	
	/**************首页能力排行**********************/
	public Map abilityRanking(Map map) throws Exception;
	
	/**************首页租户类别**********************/
	public Map typeTenantInfo(Map map) throws Exception;
	
	/**************首页能力审核中**********************/
	public Map getWaitPublished(Map map) throws Exception;

	/**
	 * 查询租户信息
	 * userId 员工userid
	 */
	public List<Long> queryTenantIds(String userId) throws Exception;
}
