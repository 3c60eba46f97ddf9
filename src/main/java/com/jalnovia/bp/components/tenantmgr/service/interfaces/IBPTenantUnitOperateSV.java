package com.jalnovia.bp.components.tenantmgr.service.interfaces;

import java.io.OutputStream;
import java.util.Map;

public interface IBPTenantUnitOperateSV {
	/** Called by FileManageAction.scaffoldDownload */
	public Map downloadScaffold(Map input, OutputStream out) throws Exception;

	/** Called by CatalogAction.addCatalog, CatalogAction.delCatalog, CatalogAction.modifyCatalog */
	public Map operateTenantCatalogInfos(Map input) throws Exception;

	/** Called by TenantManageAction.operateTenant */
	public Map operateTenantInfos(Map input) throws Exception;

	/** Called by TenantManageAction.profileInfosDeploy, TenantManageAction.profileInfosSynchronize */
	public Map profileInfosSynchronize(Map input) throws Exception;

	/** Called by TenantManageAction.saveTenantProfileInfos */
	public Map saveTenantProfileInfos(Map input) throws Exception;

	/** Called by TenantManageAction.tenantAbilityBindBmnTable */
	public Map tenantAbilityBindBmnTable(Map input) throws Exception;
}
