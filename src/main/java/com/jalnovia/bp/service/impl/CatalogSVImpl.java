/*
 * Reads and edits three kinds of catalog, chosen by CATALOG_TYPE. Tenant and ability catalogs live
 * behind RestTemplateClient endpoints, and scenario catalogs live in a database table reached
 * through ISqlExecSV and UspaExecSqlUtil. getCatalogInfos turns the flat catalog list into a tree.
 * It first records each node with its prefixed parent id in an insertion-ordered map, then links
 * the nodes with tree. It can hang tenants under tenant catalogs and prune the tree by name with
 * named. operateCatalogInfos routes to one edit method per type. Each edit method returns null on
 * success or an error message, which result turns into RESULT_CODE and RESULT_MSG.
 */
package com.jalnovia.bp.service.impl;

import com.ai.appframe2.common.DataContainerInterface;
import com.ai.appframe2.service.ServiceFactory;
import com.ai.bmg.ability_catalog.model.AbilityCatalog;
import com.ai.bmg.tenant.model.Tenant;
import com.ai.bmg.tenant_catalog.model.CatalogTenants;
import com.ai.bmg.tenant_catalog.model.TenantCatalog;
import com.jalnovia.bp.client.BmgControllerEnum;
import com.jalnovia.bp.client.RestTemplateClient;
import com.jalnovia.bp.common.service.interfaces.ISqlExecSV;
import com.jalnovia.bp.service.interfaces.ICatalogSV;
import com.jalnovia.bp.utils.CatalogMenu;
import com.jalnovia.bp.utils.DateUtils;
import com.jalnovia.bp.utils.ObjectUtils;
import com.jalnovia.bp.utils.PageUtil;
import com.jalnovia.bp.utils.PartTool;
import com.jalnovia.uspa.common.utils.UspaExecSqlUtil;
import com.jalnovia.uspa.common.utils.WebAppSessionManager;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * 目录: CATALOG_TYPE "0" 租户目录 (BMG catalogController, 其下挂租户), "1" 能力目录 (BMG abilityCatalog),
 * "2" 场景目录 (表 BP_SCENARIO_CATALOG)。目录树的节点 id 带一位前缀: C 租户目录, T 租户, A 能力目录, S 场景目录
 */
public class CatalogSVImpl implements ICatalogSV {

	/**
	 * These three codes are the only CATALOG_TYPE values handled; getCatalogInfos treats any other
	 * value like TENANT_CATALOG, while operateCatalogInfos rejects it.
	 */
	public static final String TENANT_CATALOG = "0";
	public static final String ABILITY_CATALOG = "1";
	public static final String SCENARIO_CATALOG = "2";

	/**
	 * 目录树 (DATAS 为 List&lt;CatalogMenu&gt;): 管理员 (IS_ADMIN "Y" 或 USER_TYPE "admin") 看全部;
	 * 租户目录与场景目录其他用户只看 TENANT_ID 的安全租户的, 地市租户 (USER_TYPE "bpTenant") 只看放置其租户的目录;
	 * NEED_TENANT "1" 时租户目录下列出其租户; CATALOG_NAME 非空时只留名称含它的节点 (及其上级)
	 */
	@Override
	public Map getCatalogInfos(Map input) throws Exception {
		String catalogType = PartTool.getString(input, "CATALOG_TYPE", TENANT_CATALOG);
		String userType = PartTool.getString(input, "USER_TYPE", "");
		// Admin rights come from either IS_ADMIN "Y" or USER_TYPE "admin"; the ability branch
		// ignores this and always shows every active ability catalog.
		boolean all = "Y".equals(PartTool.getString(input, "IS_ADMIN", "")) || "admin".equals(userType);
		long tenantId = PartTool.getLong(input, "TENANT_ID", 0L);
		// 目录 -> 其上级目录的节点 id
		Map<CatalogMenu, String> parents = new LinkedHashMap<CatalogMenu, String>();
		List<CatalogMenu> top;
		if (ABILITY_CATALOG.equals(catalogType)) {
			for (AbilityCatalog catalog : abilityCatalogs()) {
				// A null parent id gives the string "Anull", which matches no node, so tree puts
				// that catalog at the top level.
				parents.put(menu("A", catalog.getAbilityCatalogId(), catalog.getCode(), catalog.getName(), null),
						"A" + catalog.getParentCatalogId());
			}
			top = tree(parents);
		} else if (SCENARIO_CATALOG.equals(catalogType)) {
			StringBuffer sql = new StringBuffer("SELECT * FROM BP_SCENARIO_CATALOG");
			Map param = new HashMap();
			// For non-admins the filter binds TENANT_ID, which is 0 when the key is absent.
			if (!all) {
				sql.append(" WHERE SEC_TENANT_ID = :SEC_TENANT_ID");
				param.put("SEC_TENANT_ID", tenantId);
			}
			sql.append(" ORDER BY SCENARIO_CATALOG_ID");
			// A scenario catalog saved with parent 0 gets parent key "S0". No node has that id, so
			// it lands at the top level.
			for (DataContainerInterface row : sqlExecSV().queryByCond(sql, param)) {
				parents.put(menu("S", row.get("SCENARIO_CATALOG_ID"), null, row.getAsString("NAME"), row.get("SEC_TENANT_ID")),
						"S" + row.get("PARENT_CATALOG_ID"));
			}
			top = tree(parents);
		} else {
			// While the catalog nodes are recorded, the tenant ids linked to each catalog are
			// gathered so all tenants can be loaded in one call.
			List<TenantCatalog> catalogs = tenantCatalogs(all, userType, tenantId);
			List<Long> tenantIds = new ArrayList<Long>();
			for (TenantCatalog catalog : catalogs) {
				parents.put(menu("C", catalog.getTenantCatalogId(), catalog.getCode(), catalog.getName(), catalog.getSecTenantId()),
						"C" + catalog.getParentCatalogId());
				// For a bpTenant user, tenantCatalogs has cut each catalog's link list to that
				// user's own link, so only their tenant gets listed.
				for (CatalogTenants catalogTenant : list(catalog.getCatalogTenantsList())) {
					tenantIds.add(catalogTenant.getTenantId());
				}
			}
			top = tree(parents);
			if ("1".equals(PartTool.getString(input, "NEED_TENANT", ""))) {
				Map<Long, Tenant> tenants = new HashMap<Long, Tenant>();
				for (Tenant tenant : tenants(tenantIds)) {
					tenants.put(tenant.getTenantId(), tenant);
				}
				// The LinkedHashMap keeps insertion order, so menus.get(i) is the node built for
				// catalogs.get(i); the index pairing relies on each catalog giving a distinct key.
				List<CatalogMenu> menus = new ArrayList<CatalogMenu>(parents.keySet());
				for (int i = 0; i < catalogs.size(); i++) {
					for (CatalogTenants catalogTenant : list(catalogs.get(i).getCatalogTenantsList())) {
						Tenant tenant = tenants.get(catalogTenant.getTenantId());
						if (tenant != null) {
							// Tenant nodes use prefix T and are attached after tree has run, so
							// they are never mistaken for parents; a link to an inactive tenant is
							// skipped because tenants() returned only active ones.
							menus.get(i).getChildren().add(menu("T", tenant.getTenantId(), tenant.getCode(), tenant.getName(), catalogs.get(i).getSecTenantId()));
						}
					}
				}
			}
		}
		String catalogName = PartTool.getString(input, "CATALOG_NAME", "");
		// named changes the children of the nodes it keeps, so the filtered tree replaces the
		// built one.
		List<CatalogMenu> datas = StringUtils.isEmpty(catalogName) ? top : named(top, catalogName);
		Map retMap = result(null);
		retMap.put("DATAS", datas);
		retMap.put("TOTAL", datas.size());
		return retMap;
	}

	/**
	 * 新增 (ADD)、修改 (MOD)、删除 (DEL) 目录; 有下级目录 (或其下有租户、能力) 的目录不能删除。
	 * 新增目录未指定安全租户 (SEC_TENANT_ID 为 0) 时取其上级目录的
	 */
	@Override
	public Map operateCatalogInfos(Map input) throws Exception {
		String operType = PartTool.getString(input, "OPER_TYPE", "");
		String catalogType = PartTool.getString(input, "CATALOG_TYPE", TENANT_CATALOG);
		long catalogId = PartTool.getLong(input, "CATALOG_ID", 0L);
		long parentId = PartTool.getLong(input, "PARENT_CATALOG_ID", 0L);
		String name = PartTool.getString(input, "CATALOG_NAME", "");
		long secTenantId = PartTool.getLong(input, "SEC_TENANT_ID", 0L);
		String error;
		// Each edit method returns null for success or a message, so a failed check reaches the
		// caller as RESULT_CODE "0".
		if (TENANT_CATALOG.equals(catalogType)) {
			error = operateTenantCatalog(operType, catalogId, parentId, name, secTenantId);
		} else if (ABILITY_CATALOG.equals(catalogType)) {
			error = operateAbilityCatalog(operType, catalogId, parentId, name);
		} else if (SCENARIO_CATALOG.equals(catalogType)) {
			error = operateScenarioCatalog(operType, catalogId, parentId, name, secTenantId, PartTool.getString(input, "REMARKS", null));
		} else {
			error = "目录类型不正确";
		}
		return result(error);
	}

	/** 全部能力目录, 分页 (page, pageSize) */
	@Override
	public Map findAbilityCatalogs(Map input) throws Exception {
		// page and pageSize default to 0 and are turned into X_START and X_END by
		// PageUtil.getStartAndEnd.
		Map<String, Integer> pageMap = PageUtil.getStartAndEnd(PartTool.getInt(input, "page", 0), PartTool.getInt(input, "pageSize", 0));
		List<Map> rows = new ArrayList<Map>();
		for (AbilityCatalog catalog : abilityCatalogs()) {
			rows.add(abilityRow(catalog));
		}
		return page(rows, pageMap.get("X_START"), pageMap.get("X_END"));
	}

	/** 能力目录 catalogId 的下级目录 (catalogId 为空时为顶层目录), 名称含 catalogName, 分页 (startNum..endNum) */
	@Override
	public Map getChildrenAbilityCatalog(Map input) throws Exception {
		long catalogId = PartTool.getLong(input, "catalogId", 0L);
		String catalogName = PartTool.getString(input, "catalogName", "");
		List<Map> rows = new ArrayList<Map>();
		for (AbilityCatalog catalog : abilityCatalogs()) {
			// The parent id is converted with ObjectUtils.getLongByObj and compared to catalogId,
			// which is 0 when absent; catalogName is a plain substring match.
			if (ObjectUtils.getLongByObj(catalog.getParentCatalogId()) == catalogId
					&& (catalogName.isEmpty() || StringUtils.contains(catalog.getName(), catalogName))) {
				rows.add(abilityRow(catalog));
			}
		}
		return page(rows, PartTool.getInt(input, "startNum", -1), PartTool.getInt(input, "endNum", -1));
	}

	/** 场景目录 catalogId 的下级目录 (catalogId 为空时为顶层目录), 名称含 catalogName, 分页 (startNum..endNum) */
	@Override
	public Map getChildrenScenarioCatalog(Map input) throws Exception {
		StringBuffer sql = new StringBuffer("SELECT SCENARIO_CATALOG_ID CATALOG_ID, NAME CATALOG_NAME, PARENT_CATALOG_ID, SEC_TENANT_ID, REMARKS, CREATE_DATE");
		// NVL maps a null parent to 0, so catalogId 0 selects the top-level scenario catalogs.
		sql.append(" FROM BP_SCENARIO_CATALOG WHERE NVL(PARENT_CATALOG_ID, 0) = :PARENT_CATALOG_ID");
		Map param = new HashMap();
		param.put("PARENT_CATALOG_ID", PartTool.getLong(input, "catalogId", 0L));
		if (StringUtils.isNotEmpty(PartTool.getString(input, "catalogName", ""))) {
			sql.append(" AND NAME LIKE :CATALOG_NAME");
			// The name is wrapped in % for a contains match with SQL LIKE.
			param.put("CATALOG_NAME", "%" + input.get("catalogName") + "%");
		}
		sql.append(" ORDER BY SCENARIO_CATALOG_ID");
		List<Map> rows = PartTool.getMapsByContainers(sqlExecSV().queryByCond(sql, param));
		return page(rows, PartTool.getInt(input, "startNum", -1), PartTool.getInt(input, "endNum", -1));
	}

	/** 租户目录: 全部, 放置地市租户 tenantId 的目录, 或安全租户 tenantId 的目录 */
	private List<TenantCatalog> tenantCatalogs(boolean all, String userType, long tenantId) throws Exception {
		Map<String, Object> param = new HashMap<String, Object>();
		// Admins get every active tenant catalog.
		if (all) {
			param.put("dataStatus", "1");
			return list(RestTemplateClient.getList(BmgControllerEnum.catalogController, "findByDataStatusOfTenantCatalog", param, TenantCatalog.class));
		}
		// A non-admin with no TENANT_ID sees no tenant catalogs.
		if (tenantId == 0) {
			return new ArrayList<TenantCatalog>();
		}
		// A bpTenant user sees only the catalogs their tenant is linked to.
		if ("bpTenant".equals(userType)) {
			List<TenantCatalog> catalogs = new ArrayList<TenantCatalog>();
			param.put("tenantId", tenantId);
			for (CatalogTenants catalogTenant : list(RestTemplateClient.getList(BmgControllerEnum.catalogController, "findByTenantIdOfCatalogTenants", param, CatalogTenants.class))) {
				TenantCatalog catalog = tenantCatalog(catalogTenant.getTenantCatalogId());
				if (catalog != null) {
					// The catalog's link list is replaced by this single link, which limits the
					// tenants getCatalogInfos can hang under it.
					catalog.setCatalogTenantsList(Arrays.asList(catalogTenant));
					catalogs.add(catalog);
				}
			}
			return catalogs;
		}
		// Other users see the catalogs whose security tenant is tenantId.
		param.put("ids", Arrays.asList(tenantId));
		return list(RestTemplateClient.getList(BmgControllerEnum.catalogController, "findBySecTenantIdsOfTenantCatalog", param, TenantCatalog.class));
	}

	private String operateTenantCatalog(String operType, long catalogId, long parentId, String name, long secTenantId) throws Exception {
		Timestamp now = DateUtils.getDefaultSysDate();
		TenantCatalog catalog;
		if ("ADD".equals(operType)) {
			// The parent is fetched only when a new catalog has a parent but no security tenant;
			// the new catalog then takes the parent's security tenant.
			TenantCatalog parent = parentId > 0 && secTenantId == 0 ? tenantCatalog(parentId) : null;
			catalog = new TenantCatalog();
			// A parentId of 0 is stored as null, which makes the catalog a root; tenant placement
			// looks roots up by a null parent.
			catalog.setParentCatalogId(parentId > 0 ? parentId : null);
			catalog.setSecTenantId(parent == null ? secTenantId : parent.getSecTenantId());
			// The operator id comes from the session user, not from the input.
			catalog.setOpId(String.valueOf(WebAppSessionManager.getUserId()));
			catalog.setDataStatus("1");
			catalog.setCreateDate(now);
		} else {
			catalog = tenantCatalog(catalogId);
			if (catalog == null) {
				return "未找到对应目录";
			}
			if ("DEL".equals(operType)) {
				// Deletion is refused while the catalog has child catalogs or tenant links;
				// passing both checks deletes it at the remote endpoint.
				if (!list(catalog.getChildren()).isEmpty()) {
					return "该目录存在子目录分类，不能被删除";
				}
				if (!list(catalog.getCatalogTenantsList()).isEmpty()) {
					return "该目录下存在应用租户，不能被删除";
				}
				RestTemplateClient.del(BmgControllerEnum.catalogController, "deleteTenantCatalog/" + catalogId, null);
				return null;
			}
			// On MOD, a parentId of 0 keeps the current parent, and an empty name keeps the
			// current name.
			if (parentId > 0) {
				catalog.setParentCatalogId(parentId);
			}
		}
		if (StringUtils.isNotEmpty(name)) {
			catalog.setName(name);
		}
		catalog.setDoneDate(now);
		RestTemplateClient.mod(BmgControllerEnum.catalogController, "saveTenantCatalog", catalog);
		return null;
	}

	private String operateAbilityCatalog(String operType, long catalogId, long parentId, String name) throws Exception {
		Timestamp now = DateUtils.getDefaultSysDate();
		AbilityCatalog catalog;
		if ("ADD".equals(operType)) {
			catalog = new AbilityCatalog();
			catalog.setParentCatalogId(parentId > 0 ? parentId : null);
			catalog.setDataStatus("1");
			catalog.setCreateDate(now);
		} else {
			// An inactive ability catalog counts as not found, so it cannot be edited or deleted
			// again.
			catalog = RestTemplateClient.getOne(BmgControllerEnum.abilityCatalog, "findAbilityCatalog/" + catalogId, null, AbilityCatalog.class);
			if (catalog == null || !"1".equals(catalog.getDataStatus())) {
				return "未找到对应目录";
			}
			if ("DEL".equals(operType)) {
				// The child check scans every active ability catalog for one whose parent is this
				// catalog.
				for (AbilityCatalog child : abilityCatalogs()) {
					if (catalog.getAbilityCatalogId().equals(child.getParentCatalogId())) {
						return "该目录存在子目录分类，不能被删除";
					}
				}
				// A catalog that still holds abilities cannot be deleted; otherwise DEL is saved
				// as status "0" and then takes the same name and save path as MOD.
				if (!list(catalog.getCatalogAbilitiesList()).isEmpty()) {
					return "该目录下存在能力，不能被删除";
				}
				// BMG 无删除能力目录的方法: 置为无效
				catalog.setDataStatus("0");
			} else if (parentId > 0) {
				catalog.setParentCatalogId(parentId);
			}
		}
		if (StringUtils.isNotEmpty(name)) {
			catalog.setName(name);
		}
		catalog.setDoneDate(now);
		RestTemplateClient.mod(BmgControllerEnum.abilityCatalog, "saveAbilityCatalog", catalog);
		return null;
	}

	private String operateScenarioCatalog(String operType, long catalogId, long parentId, String name, long secTenantId, String remarks) throws Exception {
		Map param = new HashMap();
		param.put("SCENARIO_CATALOG_ID", catalogId);
		param.put("PARENT_CATALOG_ID", parentId);
		// An empty name is bound as null, so the UPDATE's NVL keeps the stored name.
		param.put("NAME", StringUtils.isEmpty(name) ? null : name);
		param.put("REMARKS", remarks);
		if ("ADD".equals(operType)) {
			// Like tenant catalogs, a new scenario catalog with a parent but no security tenant
			// copies the parent row's SEC_TENANT_ID.
			DataContainerInterface parent = parentId > 0 && secTenantId == 0 ? scenarioCatalog(parentId) : null;
			param.put("SEC_TENANT_ID", parent == null ? secTenantId : parent.get("SEC_TENANT_ID"));
			// The id comes from the table's sequence, and PARENT_CATALOG_ID is stored as given, 0
			// for a top-level catalog.
			UspaExecSqlUtil.execSQL("INSERT INTO BP_SCENARIO_CATALOG (SCENARIO_CATALOG_ID, NAME, PARENT_CATALOG_ID, SEC_TENANT_ID, REMARKS, CREATE_DATE)"
					+ " VALUES (BP_SCENARIO_CATALOG_SEQ.NEXTVAL, :NAME, :PARENT_CATALOG_ID, :SEC_TENANT_ID, :REMARKS, SYSDATE)", param);
			return null;
		}
		if (scenarioCatalog(catalogId) == null) {
			return "未找到对应目录";
		}
		if ("DEL".equals(operType)) {
			StringBuffer sql = new StringBuffer("SELECT SCENARIO_CATALOG_ID FROM BP_SCENARIO_CATALOG WHERE PARENT_CATALOG_ID = :SCENARIO_CATALOG_ID");
			// The param's SCENARIO_CATALOG_ID is bound as the parent id, so any child row blocks
			// the delete.
			if (sqlExecSV().queryByCond(sql, param).length > 0) {
				return "该目录存在子目录分类，不能被删除";
			}
			UspaExecSqlUtil.execSQL("DELETE FROM BP_SCENARIO_CATALOG WHERE SCENARIO_CATALOG_ID = :SCENARIO_CATALOG_ID", param);
			return null;
		}
		// The parent changes only when PARENT_CATALOG_ID is above 0, but REMARKS is always
		// written, so an absent REMARKS is stored as null.
		UspaExecSqlUtil.execSQL("UPDATE BP_SCENARIO_CATALOG SET NAME = NVL(:NAME, NAME), REMARKS = :REMARKS,"
				+ " PARENT_CATALOG_ID = CASE WHEN :PARENT_CATALOG_ID > 0 THEN :PARENT_CATALOG_ID ELSE PARENT_CATALOG_ID END"
				+ " WHERE SCENARIO_CATALOG_ID = :SCENARIO_CATALOG_ID", param);
		return null;
	}

	private DataContainerInterface scenarioCatalog(long catalogId) throws Exception {
		Map param = new HashMap();
		param.put("SCENARIO_CATALOG_ID", catalogId);
		DataContainerInterface[] rows = sqlExecSV().queryByCond(
				new StringBuffer("SELECT * FROM BP_SCENARIO_CATALOG WHERE SCENARIO_CATALOG_ID = :SCENARIO_CATALOG_ID"), param);
		// Returns the first matching row, or null when none matches.
		return rows.length == 0 ? null : rows[0];
	}

	/**
	 * Returns whatever the remote lookup gives; callers treat null as not found and do not check
	 * the data status.
	 */
	private static TenantCatalog tenantCatalog(Long catalogId) throws Exception {
		return RestTemplateClient.getOne(BmgControllerEnum.catalogController, "findTenantCatalog/" + catalogId, null, TenantCatalog.class);
	}

	/** 有效的能力目录 */
	private static List<AbilityCatalog> abilityCatalogs() throws Exception {
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("dataStatus", "1");
		return list(RestTemplateClient.getList(BmgControllerEnum.abilityCatalog, "findByDataStatusOfAbilityCatalog", param, AbilityCatalog.class));
	}

	/** 有效的租户 */
	private static List<Tenant> tenants(List<Long> tenantIds) throws Exception {
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("ids", tenantIds);
		List<Tenant> tenants = new ArrayList<Tenant>();
		for (Tenant tenant : list(RestTemplateClient.getList(BmgControllerEnum.tenant, "findByTenantIdsOfTenant", param, Tenant.class))) {
			if ("1".equals(tenant.getDataStatus())) {
				tenants.add(tenant);
			}
		}
		return tenants;
	}

	/**
	 * Maps an ability catalog to the CATALOG_* keys shared with the scenario query's column
	 * aliases.
	 */
	private static Map abilityRow(AbilityCatalog catalog) {
		Map row = new HashMap();
		row.put("CATALOG_ID", catalog.getAbilityCatalogId());
		row.put("CATALOG_CODE", catalog.getCode());
		row.put("CATALOG_NAME", catalog.getName());
		row.put("PARENT_CATALOG_ID", catalog.getParentCatalogId());
		row.put("ICON", catalog.getIcon());
		return row;
	}

	/**
	 * The one-letter prefix keeps ids of different kinds apart in one tree; for example, tenant
	 * catalog 5 becomes "C5".
	 */
	private static CatalogMenu menu(String prefix, Object id, String code, String name, Object secTenantId) {
		CatalogMenu menu = new CatalogMenu();
		menu.setCatalogId(prefix + id);
		menu.setCatalogCode(code);
		menu.setCatalogName(name);
		menu.setSecTenantId(secTenantId == null ? null : secTenantId.toString());
		menu.setChildren(new ArrayList<CatalogMenu>());
		return menu;
	}

	/** 每个目录挂到其上级目录下; 上级不在其中的目录在顶层 */
	private static List<CatalogMenu> tree(Map<CatalogMenu, String> parents) {
		// Nodes are indexed by prefixed id so each stored parent key can be resolved in one
		// lookup.
		Map<String, CatalogMenu> menus = new HashMap<String, CatalogMenu>();
		for (CatalogMenu menu : parents.keySet()) {
			menus.put(menu.getCatalogId(), menu);
		}
		List<CatalogMenu> top = new ArrayList<CatalogMenu>();
		for (Map.Entry<CatalogMenu, String> entry : parents.entrySet()) {
			// A parent key with no node, such as "Cnull" or the id of a catalog the user cannot
			// see, puts the node at the top level.
			CatalogMenu parent = menus.get(entry.getValue());
			(parent == null ? top : parent.getChildren()).add(entry.getKey());
		}
		return top;
	}

	/** 名称含 name 的节点, 及下级中有这样节点的节点 (只留这些下级) */
	private static List<CatalogMenu> named(List<CatalogMenu> menus, String name) {
		List<CatalogMenu> kept = new ArrayList<CatalogMenu>();
		for (CatalogMenu menu : menus) {
			// A node whose name matches is kept with all its children unfiltered; a node that does
			// not match is kept only if the recursion leaves it some children.
			if (!StringUtils.contains(menu.getCatalogName(), name)) {
				// For example, searching "Sales" in North to {Sales, Ops} keeps North with only
				// the Sales child.
				menu.setChildren(named(menu.getChildren(), name));
				if (menu.getChildren().isEmpty()) {
					continue;
				}
			}
			kept.add(menu);
		}
		return kept;
	}

	/**
	 * TOTAL is the full row count, while DATAS holds only the requested page.
	 */
	private static Map page(List<Map> rows, int start, int end) {
		Map retMap = result(null);
		retMap.put("DATAS", PageUtil.getPagedData(rows, start, end));
		retMap.put("TOTAL", rows.size());
		return retMap;
	}

	/** error 为 null 时成功 */
	private static Map result(String error) {
		Map retMap = new HashMap();
		retMap.put("RESULT_CODE", error == null ? "1" : "0");
		retMap.put("RESULT_MSG", error == null ? "执行成功" : error);
		return retMap;
	}

	/**
	 * Turns a null list from a remote call into an empty one so callers can loop without null
	 * checks.
	 */
	private static <T> List<T> list(List<T> list) {
		return list == null ? new ArrayList<T>() : list;
	}

	/**
	 * The SQL service is fetched from ServiceFactory on each use instead of being kept in a field.
	 */
	private static ISqlExecSV sqlExecSV() {
		return (ISqlExecSV) ServiceFactory.getService(ISqlExecSV.class);
	}
}
