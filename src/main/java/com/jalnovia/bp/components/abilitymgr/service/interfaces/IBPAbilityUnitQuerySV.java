package com.jalnovia.bp.components.abilitymgr.service.interfaces;

import java.util.Map;

public interface IBPAbilityUnitQuerySV {
	/** Called by AbilityAction.abilityOfflineById */
	public Map abilityOfflineByAbilityId(Map input) throws Exception;

	/** Called by AbilityAction.abilityOnlineById */
	public Map abilityOnlineByAbilityId(Map input) throws Exception;

	/** Called by AbilityAction.abilityReleaseById */
	public Map abilityReleaseByAbilityId(Map input) throws Exception;

	/** Called by AbilityAction.getAbilityInfosForQuickCfg */
	public Map getAbilitiesForQuickCfg(Map input) throws Exception;

	/** Called by AbilityAction.getSingleAbilityInfo */
	public Map getAbilityInfoByCodeOrId(Map input) throws Exception;

	/** Called by AbilityAction.getAbilityInfos */
	public Map getAbilityInfos(Map input) throws Exception;

	/** Called by TenantManageAction.getTenantRelAbi */
	public Map getAbilityInfosByTenantId(Map input) throws Exception;

	/** Called by AbilityAction.findAbilityTemplateByCode */
	public Map getAbilityTemplateByCode(Map input) throws Exception;

	/** Called by AbilityAction.findAbilityTemplateById */
	public Map getAbilityTemplateById(Map input) throws Exception;

	/** Called by AbilityAction.getAbilityToPo */
	public Map getAbilityToPo(Map input) throws Exception;

	/** Called by AbilityAction.getAbilityCatalog */
	public Map getCatalogNameByAbilityId(Map input) throws Exception;

	/** Called by AbilityAction.getFlowCatalog */
	public Map getChildAbilityInfoByActivityId(Map input) throws Exception;

	/** Called by AbilityAction.getDoMainExtInfos */
	public Map getDoMainExtInfos(Map input) throws Exception;

	/** Called by AbilityAction.getdomainInfos */
	public Map getDoMainInfos(Map input) throws Exception;

	/** Called by AbilityAction.getDomainService */
	public Map getDomainService(Map input) throws Exception;

	/** Called by AbilityAction.getRelTenantAbiInfosByAbilityId */
	public Map getRelTenantAbiInfosByAbilityId(Map input) throws Exception;

	/** Called by TenantManageAction.getRelTenantAbiInfosByTenantId */
	public Map getRelTenantAbiInfosByTenantId(Map input) throws Exception;

	/** Called by AbilityAction.getServiceCatalog */
	public Map getServiceCatalog(Map input) throws Exception;

	/** Called by AbilityAction.getSingleDomainService */
	public Map getSingleDomainService(String domainId) throws Exception;

	/** Called by AbilityAction.createForwardAbility */
	public Map saveCreateForwardAbility(Map input) throws Exception;

	/** Called by AbilityAction.saveDomainService */
	public Map saveSingleDomainService(Map input) throws Exception;

	/** Called by AbilityAction.getAbilityInfo */
	public Map synchronizeAbilityInfoById(Map input) throws Exception;
}
