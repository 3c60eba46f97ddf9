package com.jalnovia.bp.components.abilitymgr.service.interfaces;

import java.util.Map;

public interface IBPAbilityUnitOperateSV {
	/** Called by TenantManageAction.customPackageAnalyze */
	public Map customPackageUpload(Map input) throws Exception;

	/** Called by AbilityAction.delDomainService */
	public Map delDomainService(Map input) throws Exception;

	/** Called by AbilityAction.deleteAbilityTemplateById */
	public Map deleteAbilityTemplateById(Map input) throws Exception;

	/** Called by TenantManageAction.deleteApp */
	public Map deleteApp(Map input) throws Exception;

	/** Called by AbilityAction.saveAbilityMap */
	public Map operateAbilityMap(Map input) throws Exception;

	/** Called by AbilityAction.deleteAbility, AbilityAction.saveAbility, AbilityAction.updateAbilityStatus */
	public Map operateBusiAbiInfos(Map input) throws Exception;

	/** Called by AbilityAction.saveForwardAbilityMap */
	public Map operateForwardAbilityMap(Map input) throws Exception;

	/** Called by TenantManageAction.releareTenantRelAbiInfo */
	public Map releareTenantRelAbiInfo(Map tenantAbilityId) throws Exception;

	/** Called by AbilityAction.releaseAbility */
	public Map releaseAbilityInfo(Map input) throws Exception;

	/** Called by AbilityAction.saveAbilityTemplate */
	public Map saveAbilityTemplate(Map input) throws Exception;

	/** Called by AbilityAction.saveAbilityTemplateByAbilityId */
	public Map saveAbilityTemplateByAbilityId(Map input) throws Exception;

	/** Called by AbilityAction.abilitySdkDownload, TenantManageAction.sdkDownload */
	public Map sdkDownloadByAbilityId(long abilityId) throws Exception;
}
