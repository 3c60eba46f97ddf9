package com.jalnovia.bp.components.activitymgr.service.interfaces;

import java.util.Map;

public interface IBPActivityUnitQuerySV {
	/** Called by ActivityAction.checkActivityCode */
	public Map checkActivityCode(Map input) throws Exception;

	/** Called by AbilityAction.getAbilityActivityInfo */
	public Map getAbilityActivityInfos(Map input) throws Exception;

	/** Called by AbilityAction.getFlowActivityInfo */
	public Map getActivityByPActivityId(Map input) throws Exception;

	/** Called by ActivityAction.queryActivityInfo */
	public Map getActivityInfoByAbilityId(Map input) throws Exception;

	/** Called by TenantManageAction.getTenantActInfos */
	public Map getActivityInfos(Map input) throws Exception;

	/** Called by ActivityAction.getForWardActInfo */
	public Map getForWardActInfo(Map input) throws Exception;

	/** Called by TenantManageAction.getIdentifierInfo */
	public Map getSingleIdentifier(Map input) throws Exception;

	/** Called by ActivityAction.queryActivityOnAbility */
	public Map queryActivityOnAbility(Map input) throws Exception;
}
