package com.jalnovia.bp.service.interfaces;

import java.io.OutputStream;
import java.util.Map;

public interface ITenantSV {
	/** Called by TenantAction.applyForScenario */
	public Map applyForScenario(Map input) throws Exception;

	/** Called by TenantAction.applyForTenant */
	public Map applyForTenant(Map input) throws Exception;

	/** Called by TenantAction.approveForBizObject */
	public Map approveForBizObject(Map input) throws Exception;

	/** Called by TenantAction.delTenantCharSpec */
	public Map delTenantCharSpecById(Long tenantCharSpecId) throws Exception;

	/** Called by TenantAction.delTenantCharSpecValue */
	public Map delTenantCharSpecValueById(Long tenantCharSpecId, Long tenantCharSpecValueId) throws Exception;

	/** Called by TenantAction.deleteTenantAbility */
	public Map deleteTenantAbility(Map input) throws Exception;

	/** Called by TenantAction.deleteTenantCustPackage */
	public Map deleteTenantCustPackage(Map input) throws Exception;

	/** Called by TenantAction.downloadTenantScaffold */
	public Map downloadTenantScaffold(Map input, OutputStream out) throws Exception;

	/** Called by TenantAction.getAllEnvSpecInfo */
	public Map getAllEnvSpecInfo() throws Exception;

	/** Called by TenantAction.getAutoBizCodeMax */
	public Map getAutoBizCodeMax(Map input) throws Exception;

	/** Called by TenantAction.getEnvSpecList */
	public Map getEnvSpecList(Map input) throws Exception;

	/** Called by TenantAction.getTenantAbility */
	public Map getTenantAbility(Map input) throws Exception;

	/** Called by TenantAction.getTenantAbilityBizList */
	public Map getTenantAbilityBizList(Map input) throws Exception;

	/** Called by TenantAction.getTenantAbilityBmnTable */
	public Map getTenantAbilityBmnTable(Map input) throws Exception;

	/** Called by TenantAction.getTenantAbilityExtensionList */
	public Map getTenantAbilityExtensionList(Map input) throws Exception;

	/** Called by TenantAction.getTenantCharList */
	public Map getTenantCharList(Map input) throws Exception;

	/** Called by TenantAction.getTenantCharSpecWithValue */
	public Map getTenantCharSpecWithValue(Map input) throws Exception;

	/** Called by TenantAction.getTenantCustPackageList */
	public Map getTenantCustPackageList(Map input) throws Exception;

	/** Called by TenantAction.getTenantCustPackageLog */
	public Map getTenantCustPackageLog(Map input) throws Exception;

	/** Called by TenantAction.getTenantEnvList */
	public Map getTenantEnvList(Map input) throws Exception;

	/** Called by TenantAction.getTenantInfos */
	public Map getTenantInfos(Map input) throws Exception;

	/** Called by TenantAction.getTenantUnusedAbilityList */
	public Map getTenantUnusedAbilityList(Map input) throws Exception;

	/** Called by TenantAction.modTenantCharSpec */
	public Map modTenantCharSpec(Map input) throws Exception;

	/** Called by TenantAction.modTenantCharSpecValue */
	public Map modTenantCharSpecValue(Map input) throws Exception;

	/** Called by TenantAction.operateBizIdentifier */
	public Map operateBizIdentifier(Map input) throws Exception;

	/** Called by TenantAction.operateEnvSpec */
	public Map operateEnvSpec(Map input) throws Exception;

	/** Called by TenantAction.operateTenantEnv */
	public Map operateTenantEnv(Map input) throws Exception;

	/** Called by TenantAction.operateTenant */
	public Map operateTenantInfos(Map input) throws Exception;

	/** Called by TenantAction.queryForTenant */
	public Map queryForTenant(Map input) throws Exception;

	/** Called by TenantAction.releareTenantRelAbiInfo */
	public Map releareTenantRelAbiInfo(Long tenantAbilityId) throws Exception;

	/** Called by TenantAction.saveTenantAbilityBiz */
	public Map saveTenantAbilityBiz(Map input) throws Exception;

	/** Called by TenantAction.operateTenantCharSpec */
	public Map saveTenantCharSpec(Map input) throws Exception;

	/** Called by TenantAction.sdkDownload */
	public Map sdkDownload(long abilityId) throws Exception;

	/** Called by TenantAction.saveTenantAbilityBmnTable */
	public Map tenantAbilityBindBmnTableNew(Map input) throws Exception;

	/** Called by TenantAction.updateBizIdentifier */
	public Map updateBizIdentifier(Map input) throws Exception;

	/** Called by TenantAction.uploadTenantCustomJar */
	public Map uploadTenantCustomJar(Map input) throws Exception;
}
