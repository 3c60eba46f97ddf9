package com.jalnovia.bp.components.tenantmgr.service.interfaces;

import java.util.Map;

public interface IBPTenantUnitQuerySV {
	/** Called by TenantManageAction.getCatalogNameByTenantId */
	public Map getCatalogNameByTenantId(Map input) throws Exception;

	/** Called by CatalogAction.getCatalog, TenantManageAction.getTenantCatalogs */
	public Map getTenantCatalogInfos(Map input) throws Exception;

	/** Called by TenantManageAction.getTenantInfos */
	public Map getTenantInfos(Map input) throws Exception;

	/** Called by TenantManageAction.getTenantListBySecTenantIds */
	public Map getTenantListBySecTenantIds(Map input) throws Exception;
}
