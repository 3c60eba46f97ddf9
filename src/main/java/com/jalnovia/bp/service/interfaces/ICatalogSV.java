package com.jalnovia.bp.service.interfaces;

import java.util.Map;

public interface ICatalogSV {
	/** Called by CatalogAction.findAbilityCatalogs */
	public Map findAbilityCatalogs(Map input) throws Exception;

	/** Called by CatalogAction.getCatalog, SecTenantAction.getTenantByCondition */
	public Map getCatalogInfos(Map input) throws Exception;

	/** Called by CatalogAction.getChildrenAbilityCatalog */
	public Map getChildrenAbilityCatalog(Map input) throws Exception;

	/** Called by CatalogAction.getChildrenScenarioCatalog */
	public Map getChildrenScenarioCatalog(Map input) throws Exception;

	/** Called by CatalogAction.addCatalog, CatalogAction.delCatalog, CatalogAction.modifyCatalog */
	public Map operateCatalogInfos(Map input) throws Exception;
}
