/*
 * Answers tenant and tenant-catalog queries by reading the remote tenant and catalogController
 * endpoints and shaping the results into DATAS/TOTAL maps. The catalog tree is delegated to
 * ICatalogSV with CATALOG_TYPE forced to "0". Tenant lists come from either every active tenant or
 * the tenants linked to a set of catalogs, resolved in two remote calls by tenantsOfCatalogs.
 * catalogTenants is package-visible so the operate service can find a tenant's catalog links.
 */
package com.jalnovia.bp.components.tenantmgr.service.impl;

import com.ai.appframe2.service.ServiceFactory;
import com.ai.bmg.tenant.model.Tenant;
import com.ai.bmg.tenant_catalog.model.CatalogTenants;
import com.ai.bmg.tenant_catalog.model.TenantCatalog;
import com.jalnovia.bp.client.BmgControllerEnum;
import com.jalnovia.bp.client.RestTemplateClient;
import com.jalnovia.bp.components.tenantmgr.service.interfaces.IBPTenantUnitQuerySV;
import com.jalnovia.bp.service.interfaces.ICatalogSV;
import com.jalnovia.bp.utils.PageUtil;
import com.jalnovia.bp.utils.PartTool;
import com.jalnovia.uspa.common.service.interfaces.UserInfoInterface;
import com.jalnovia.uspa.common.utils.WebAppSessionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * 租户目录与租户 (BMG catalogController、tenant) 的查询
 */
public class BPTenantUnitQuerySVImpl implements IBPTenantUnitQuerySV {

	/** 租户目录树, 同 ICatalogSV.getCatalogInfos 的租户目录; 未给 USER_TYPE 时取登录用户的 */
	@Override
	public Map getTenantCatalogInfos(Map input) throws Exception {
		// The input is copied so the forced type and the USER_TYPE taken from the session do not
		// leak into the caller's map.
		Map param = new HashMap(input);
		param.put("CATALOG_TYPE", "0");
		UserInfoInterface user = WebAppSessionManager.getUser();
		// A USER_TYPE given by the caller wins over the logged-in user's; with no session user and
		// no key, none is set.
		if (!param.containsKey("USER_TYPE") && user != null) {
			param.put("USER_TYPE", user.getUserType());
		}
		ICatalogSV catalogSV = (ICatalogSV) ServiceFactory.getService(ICatalogSV.class);
		return catalogSV.getCatalogInfos(param);
	}

	/** 目录 CATALOG_ID 下 (为空时全部) 名称含 TENANT_NAME 或编码含 TENANT_CODE 的有效租户, 分页 (X_START..X_END) */
	@Override
	public Map getTenantInfos(Map input) throws Exception {
		String catalogId = PartTool.getString(input, "CATALOG_ID", "");
		String tenantName = PartTool.getString(input, "TENANT_NAME", "");
		String tenantCode = PartTool.getString(input, "TENANT_CODE", "");
		List<Tenant> tenants;
		// With no catalog, all active tenants are listed; otherwise CATALOG_ID must parse as a
		// long, or Long.valueOf throws.
		if (StringUtils.isEmpty(catalogId)) {
			Map<String, Object> param = new HashMap<String, Object>();
			param.put("dataStatus", "1");
			tenants = RestTemplateClient.getList(BmgControllerEnum.tenant, "findByDataStatusOfTenant", param, Tenant.class);
		} else {
			List<Long> catalogIds = new ArrayList<Long>();
			catalogIds.add(Long.valueOf(catalogId));
			tenants = tenantsOfCatalogs(catalogIds);
		}
		List<Map> rows = new ArrayList<Map>();
		for (Tenant tenant : tenants == null ? new ArrayList<Tenant>() : tenants) {
			// The filters are OR-ed: with name "N" and code "C", a tenant matching either one is
			// kept; with both empty, every tenant is kept.
			boolean all = tenantName.isEmpty() && tenantCode.isEmpty();
			if (all || (!tenantName.isEmpty() && StringUtils.contains(tenant.getName(), tenantName))
					|| (!tenantCode.isEmpty() && StringUtils.contains(tenant.getCode(), tenantCode))) {
				rows.add(tenantRow(tenant));
			}
		}
		// TOTAL is the filtered count before paging; X_START and X_END default to -1 when absent
		// and are passed to PageUtil.getPagedData.
		return result(PageUtil.getPagedData(rows, PartTool.getInt(input, "X_START", -1), PartTool.getInt(input, "X_END", -1)), rows.size());
	}

	/** 租户 TENANT_ID 所在的目录: DATAS {CATALOG_ID, CATALOG_NAME}, 不在任何目录时为空 */
	@Override
	public Map getCatalogNameByTenantId(Map input) throws Exception {
		Map catalog = new HashMap();
		// Only the first catalog link is used, so a tenant linked to several catalogs reports just
		// one of them.
		List<CatalogTenants> catalogTenants = catalogTenants(PartTool.getLong(input, "TENANT_ID", 0L));
		if (!catalogTenants.isEmpty()) {
			TenantCatalog tenantCatalog = RestTemplateClient.getOne(BmgControllerEnum.catalogController,
					"findTenantCatalog/" + catalogTenants.get(0).getTenantCatalogId(), null, TenantCatalog.class);
			if (tenantCatalog != null) {
				catalog.put("CATALOG_ID", tenantCatalog.getTenantCatalogId());
				catalog.put("CATALOG_NAME", tenantCatalog.getName());
			}
		}
		// TOTAL is 1 when a catalog was found and 0 otherwise.
		return result(catalog, catalog.isEmpty() ? 0 : 1);
	}

	/** 安全租户 TENANT_ID (可逗号分隔多个; 为空时不限) 的目录下的有效租户 */
	@Override
	public Map getTenantListBySecTenantIds(Map input) throws Exception {
		String secTenantIds = PartTool.getString(input, "TENANT_ID", "");
		Map<String, Object> param = new HashMap<String, Object>();
		List<Tenant> tenants;
		// With no ids, every active tenant is returned.
		if (StringUtils.isEmpty(secTenantIds)) {
			param.put("dataStatus", "1");
			tenants = RestTemplateClient.getList(BmgControllerEnum.tenant, "findByDataStatusOfTenant", param, Tenant.class);
		} else {
			List<Long> ids = new ArrayList<Long>();
			// The ids are split on commas and trimmed, so "3, 7" gives 3 and 7; a non-numeric part
			// makes Long.valueOf throw.
			for (String id : secTenantIds.split(",")) {
				ids.add(Long.valueOf(id.trim()));
			}
			param.put("ids", ids);
			List<Long> catalogIds = new ArrayList<Long>();
			// Each security tenant's catalogs are fetched, and their tenants are then collected
			// through tenantsOfCatalogs.
			List<TenantCatalog> catalogs = RestTemplateClient.getList(BmgControllerEnum.catalogController, "findBySecTenantIdsOfTenantCatalog", param, TenantCatalog.class);
			for (TenantCatalog catalog : catalogs == null ? new ArrayList<TenantCatalog>() : catalogs) {
				catalogIds.add(catalog.getTenantCatalogId());
			}
			tenants = tenantsOfCatalogs(catalogIds);
		}
		List<Map> rows = new ArrayList<Map>();
		for (Tenant tenant : tenants == null ? new ArrayList<Tenant>() : tenants) {
			rows.add(tenantRow(tenant));
		}
		return result(rows, rows.size());
	}

	/** 租户所在目录的关联 */
	static List<CatalogTenants> catalogTenants(long tenantId) throws Exception {
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("tenantId", tenantId);
		// A null reply becomes an empty list, so callers can iterate and test isEmpty without null
		// checks.
		List<CatalogTenants> catalogTenants = RestTemplateClient.getList(BmgControllerEnum.catalogController, "findByTenantIdOfCatalogTenants", param, CatalogTenants.class);
		return catalogTenants == null ? new ArrayList<CatalogTenants>() : catalogTenants;
	}

	/** 这些目录下的有效租户 */
	private static List<Tenant> tenantsOfCatalogs(List<Long> catalogIds) throws Exception {
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("ids", catalogIds);
		List<Long> tenantIds = new ArrayList<Long>();
		// The first call maps catalog ids to linked tenant ids, and the second loads those
		// tenants; the same param map is reused, with "ids" overwritten between the calls.
		List<CatalogTenants> catalogTenants = RestTemplateClient.getList(BmgControllerEnum.catalogController, "findByTenantCatalogIdsOfCatalogTenants", param, CatalogTenants.class);
		for (CatalogTenants catalogTenant : catalogTenants == null ? new ArrayList<CatalogTenants>() : catalogTenants) {
			tenantIds.add(catalogTenant.getTenantId());
		}
		param.put("ids", tenantIds);
		List<Tenant> tenants = new ArrayList<Tenant>();
		// Only tenants with DATA_STATUS "1" are returned, so links to deleted tenants are dropped.
		List<Tenant> found = RestTemplateClient.getList(BmgControllerEnum.tenant, "findByTenantIdsOfTenant", param, Tenant.class);
		for (Tenant tenant : found == null ? new ArrayList<Tenant>() : found) {
			if ("1".equals(tenant.getDataStatus())) {
				tenants.add(tenant);
			}
		}
		return tenants;
	}

	/**
	 * Maps a tenant to the upper-case keys the tenant screens read.
	 */
	private static Map tenantRow(Tenant tenant) {
		Map row = new HashMap();
		row.put("TENANT_ID", tenant.getTenantId());
		row.put("TENANT_CODE", tenant.getCode());
		row.put("TENANT_NAME", tenant.getName());
		row.put("TENANT_DESCRIPTION", tenant.getDescription());
		row.put("DATA_STATUS", tenant.getDataStatus());
		row.put("OP_ID", tenant.getOpId());
		row.put("CREATE_DATE", tenant.getCreateDate());
		row.put("DONE_DATE", tenant.getDoneDate());
		return row;
	}

	/**
	 * Query results always report RESULT_CODE "1"; an empty result shows up as empty DATAS and
	 * TOTAL 0.
	 */
	private static Map result(Object datas, int total) {
		Map retMap = new HashMap();
		retMap.put("DATAS", datas);
		retMap.put("TOTAL", total);
		retMap.put("RESULT_CODE", "1");
		retMap.put("RESULT_MSG", "执行完成");
		return retMap;
	}
}
