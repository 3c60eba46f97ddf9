package com.jalnovia.bp.service.interfaces;

import java.util.List;
import java.util.Map;

public interface IHomePageSV {
	/** Called by HomePageAction.abilityUserInfo */
	public Map abilityUserInfo(List<Long> tenantIds) throws Exception;

	/** Called by HomePageAction.findTenantUsedScenarioDetails */
	public Map findTenantUsedScenarioDetails(String type, String scenarioCatalogName, String tenantCode, String scenarioName, String scenarioCode, int curPage, int pageSize) throws Exception;

	/** Called by HomePageAction.findlistAbilityMonitorInfoByScenarioId */
	public Map findlistAbilityMonitorInfoByScenarioId(Long scenarioId, int curPage, int pageSize) throws Exception;

	/** Called by HomePageAction.getAbilitiyOnlineInfo */
	public Map getAbilitiyOnlineInfo() throws Exception;

	/** Called by HomePageAction.getAbilitiyUserInfo */
	public Map getAbilitiyUserInfo(Map input) throws Exception;

	/** Called by HomePageAction.getAbilityRanking */
	public Map getAbilityRanking() throws Exception;

	/** Called by HomePageAction.getAbilityTypeCount */
	public Map getAbilityTypeCount(Map input) throws Exception;

	/** Called by HomePageAction.getAnalysisCount */
	public Map getAnalysisCount() throws Exception;

	/** Called by HomePageAction.findBusinessSceneUsedTop */
	public Map getBusinessSceneUsedTop(String type) throws Exception;

	/** Called by HomePageAction.getCallAbilitySuccessRateByBranch */
	public Map getCallAbilitySuccessRateByBranch(Map input) throws Exception;

	/** Called by HomePageAction.getExtentionApplyInfo */
	public Map getExtentionApplyInfo() throws Exception;

	/** Called by HomePageAction.getMessageList */
	public Map getMessageList(Map input) throws Exception;

	/** Called by HomePageAction.getMessageTop5 */
	public Map getMessageTop5(Map input) throws Exception;

	/** Called by HomePageAction.getNewAbility */
	public Map getNewAbility() throws Exception;

	/** Called by HomePageAction.getScenarioCatalogByBranch */
	public Map getScenarioCatalogByBranch(Map input) throws Exception;

	/** Called by HomePageAction.getScenarioTop5ByBranch */
	public Map getScenarioTop5ByBranch(Map input) throws Exception;

	/** Called by HomePageAction.getSceUsedByClassify */
	public Map getSceneSort() throws Exception;

	/** Called by HomePageAction.findSystemInfo */
	public Map getSystemInfo() throws Exception;

	/** Called by HomePageAction.getSystemInfoByBranch */
	public Map getSystemInfoByBranch(Map input) throws Exception;

	/** Called by HomePageAction.getTenantAbilityCount */
	public Map getTenantAbilityCount() throws Exception;

	/** Called by HomePageAction.getTenantAnalysisCount */
	public Map getTenantAnalysisCount() throws Exception;

	/** Called by HomePageAction.findTenantUsedNum */
	public Map getTenantUsedNum(String type) throws Exception;

	/** Called by HomePageAction.getWaitPublished */
	public Map getWaitPublished(List<Long> tenantIds) throws Exception;

	/** Called by HomePageAction.myTenantInfos */
	public Map myTenantInfos(List<Long> tenantIds) throws Exception;

	/** Called by HomePageAction.setMessageRead */
	public Map setMessageRead(Map input) throws Exception;
}
