/*
 * Maintains tenants, tenant catalogs and per-tenant ability settings, and packages a starter
 * project as a zip. Tenant and catalog records are read and saved through RestTemplateClient calls
 * to the tenant and catalogController endpoints. Catalog links are looked up through
 * BPTenantUnitQuerySVImpl.catalogTenants. Profile and DMN rows are written straight to the
 * database through UspaExecSqlUtil. Each public method returns a map with RESULT_CODE "1" on
 * success or "0" plus a message when a check fails; errors from the remote or SQL calls propagate
 * as exceptions.
 */
package com.jalnovia.bp.components.tenantmgr.service.impl;

import com.ai.appframe2.service.ServiceFactory;
import com.ai.bmg.biz_identifier.model.BizIdentifier;
import com.ai.bmg.tenant.model.Tenant;
import com.ai.bmg.tenant_catalog.model.CatalogTenants;
import com.ai.bmg.tenant_catalog.model.TenantCatalog;
import com.alibaba.fastjson.JSON;
import com.jalnovia.bp.client.BmgControllerEnum;
import com.jalnovia.bp.client.RestTemplateClient;
import com.jalnovia.bp.components.tenantmgr.service.interfaces.IBPTenantUnitOperateSV;
import com.jalnovia.bp.service.interfaces.ICatalogSV;
import com.jalnovia.bp.utils.DateUtils;
import com.jalnovia.bp.utils.ObjectUtils;
import com.jalnovia.bp.utils.PartTool;
import com.jalnovia.uspa.common.utils.UspaExecSqlUtil;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * 租户目录与租户 (BMG catalogController、tenant) 的维护, 租户环境配置 (BP_TENANT_PROFILE),
 * 租户能力的 DMN 表 (BP_TENANT_ABILITY_DMN), 租户工程脚手架
 */
public class BPTenantUnitOperateSVImpl implements IBPTenantUnitOperateSV {

	/** 租户扩展工程脚手架: 文件名与内容 (null 为目录) */
	private static final String[][] SCAFFOLD = {
		{ "tenant-scaffold/pom.xml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
				+ "<project xmlns=\"http://maven.apache.org/POM/4.0.0\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"\n"
				+ "         xsi:schemaLocation=\"http://maven.apache.org/POM/4.0.0 http://maven.apache.org/xsd/maven-4.0.0.xsd\">\n"
				+ "  <modelVersion>4.0.0</modelVersion>\n"
				+ "  <groupId>com.jalnovia.tenant</groupId>\n"
				+ "  <artifactId>tenant-scaffold</artifactId>\n"
				+ "  <version>1.0.0</version>\n"
				+ "  <packaging>jar</packaging>\n"
				+ "  <properties>\n"
				+ "    <maven.compiler.source>1.8</maven.compiler.source>\n"
				+ "    <maven.compiler.target>1.8</maven.compiler.target>\n"
				+ "    <project.build.sourceEncoding>UTF-8</project.build.sourceEncoding>\n"
				+ "  </properties>\n"
				+ "</project>\n" },
		{ "tenant-scaffold/README.md", "# 租户扩展工程\n\n在 src/main/java 中实现能力的扩展点, 执行 mvn package,"
				+ " 再在租户管理中上传 target 下的 jar (定制包)。\n" },
		{ "tenant-scaffold/src/main/java/", null },
		{ "tenant-scaffold/src/main/resources/", null } };

	/** 租户扩展工程脚手架, 以 zip 写到 out */
	@Override
	public Map downloadScaffold(Map input, OutputStream out) throws Exception {
		// The stream wraps the caller's out, which stays owned by the caller and is not closed
		// here.
		ZipOutputStream zip = new ZipOutputStream(out);
		for (String[] file : SCAFFOLD) {
			// Entries whose content is null are written with no bytes; their names end in "/",
			// which zip readers treat as directories.
			zip.putNextEntry(new ZipEntry(file[0]));
			if (file[1] != null) {
				zip.write(file[1].getBytes(StandardCharsets.UTF_8));
			}
			zip.closeEntry();
		}
		// finish writes the zip central directory without closing out, and the flush after it
		// pushes the bytes to the caller.
		zip.finish();
		zip.flush();
		return result("1", "执行成功");
	}

	/** 租户目录的新增、修改、删除, 同 ICatalogSV.operateCatalogInfos 的租户目录 */
	@Override
	public Map operateTenantCatalogInfos(Map input) throws Exception {
		// The input is copied so that forcing CATALOG_TYPE does not change the caller's map.
		Map param = new HashMap(input);
		param.put("CATALOG_TYPE", "0");
		ICatalogSV catalogSV = (ICatalogSV) ServiceFactory.getService(ICatalogSV.class);
		return catalogSV.operateCatalogInfos(param);
	}

	/**
	 * 新增 (ADD)、修改 (MOD)、删除 (DEL) 租户: 租户放在目录 CATALOG_ID 下, 未给目录时放在安全租户 SEC_TENANT_ID 的根目录下;
	 * 删除时置为无效并移出其目录
	 */
	@Override
	public Map operateTenantInfos(Map input) throws Exception {
		String operType = PartTool.getString(input, "OPER_TYPE", "");
		long tenantId = PartTool.getLong(input, "TENANT_ID", 0L);
		String tenantName = PartTool.getString(input, "TENANT_NAME", "");
		String tenantCode = PartTool.getString(input, "TENANT_CODE", "");
		Timestamp now = DateUtils.getDefaultSysDate();
		Tenant tenant;
		// ADD builds a new active tenant and needs both name and code; every other OPER_TYPE edits
		// an existing tenant.
		if ("ADD".equals(operType)) {
			if (tenantName.isEmpty() || tenantCode.isEmpty()) {
				return result("0", "租户编码或名称不能为空");
			}
			tenant = new Tenant();
			tenant.setDataStatus("1");
			tenant.setCreateDate(now);
		} else {
			// MOD and DEL need a tenant whose DATA_STATUS is "1", so an already deleted tenant is
			// reported as not found.
			tenant = RestTemplateClient.getOne(BmgControllerEnum.tenant, "findTenant/" + tenantId, null, Tenant.class);
			if (tenant == null || !"1".equals(tenant.getDataStatus())) {
				return result("0", "未找到对应租户数据");
			}
		}
		// The tenant's current catalog links are read before saving. DEL removes them, and the
		// other operations reuse the first one.
		List<CatalogTenants> catalogTenants = BPTenantUnitQuerySVImpl.catalogTenants(tenantId);
		// DEL is a soft delete: the tenant is saved with status "0", and every catalog link is
		// removed through its own delete call.
		if ("DEL".equals(operType)) {
			tenant.setDataStatus("0");
			for (CatalogTenants catalogTenant : catalogTenants) {
				RestTemplateClient.del(BmgControllerEnum.catalogController, "deleteCatalogTenants/" + catalogTenant.getCatalogTenantsId(), null);
			}
		} else {
			// The code is checked only when it changes. Any active tenant that already has the new
			// code rejects the request; inactive ones are ignored.
			if (!tenantCode.isEmpty() && !tenantCode.equals(tenant.getCode())) {
				Map<String, Object> param = new HashMap<String, Object>();
				param.put("code", tenantCode);
				List<Tenant> sameCode = RestTemplateClient.getList(BmgControllerEnum.tenant, "findByCodeOfTenant", param, Tenant.class);
				for (Tenant other : sameCode == null ? new ArrayList<Tenant>() : sameCode) {
					if ("1".equals(other.getDataStatus())) {
						return result("0", "租户编码已存在");
					}
				}
				tenant.setCode(tenantCode);
			}
			if (!tenantName.isEmpty()) {
				tenant.setName(tenantName);
			}
			// The description is always replaced by TENANT_DESCRIPTION, even when that key is
			// absent.
			tenant.setDescription((String) input.get("TENANT_DESCRIPTION"));
		}
		tenant.setOpId(PartTool.getString(input, "OP_ID", null));
		tenant.setDoneDate(now);
		// tenantId is replaced by the id the save returns, so a newly added tenant is linked to a
		// catalog under its new id.
		tenantId = Long.valueOf(RestTemplateClient.mod(BmgControllerEnum.tenant, "saveTenant", tenant));
		long catalogId = PartTool.getLong(input, "CATALOG_ID", 0L);
		long secTenantId = PartTool.getLong(input, "SEC_TENANT_ID", 0L);
		// With no CATALOG_ID but a positive SEC_TENANT_ID, the tenant goes under that security
		// tenant's root catalog, the one with no parent; if none is found, catalogId stays 0 and
		// no link is saved.
		if (!"DEL".equals(operType) && catalogId == 0 && secTenantId > 0) {
			TenantCatalog root = RestTemplateClient.getOne(BmgControllerEnum.catalogController,
					"findBySecTenantIdAndParentCatalogIdIsNull/" + secTenantId, null, TenantCatalog.class);
			catalogId = root == null ? 0 : root.getTenantCatalogId();
		}
		if (!"DEL".equals(operType) && catalogId > 0) {
			// The first existing link is reused, so an edit moves the tenant to the new catalog
			// instead of adding a second link.
			CatalogTenants catalogTenant = catalogTenants.isEmpty() ? new CatalogTenants() : catalogTenants.get(0);
			catalogTenant.setTenantCatalogId(catalogId);
			catalogTenant.setTenantId(tenantId);
			RestTemplateClient.mod(BmgControllerEnum.catalogController, "saveCatalogTenants", catalogTenant);
		}
		return result("1", "执行成功");
	}

	/** 租户 TENANT_ID 在能力 ABILITY_ID 上的环境配置换为 EXT_LIST (每项一行) */
	@Override
	public Map saveTenantProfileInfos(Map input) throws Exception {
		// EXT_LIST is turned into a list of maps, and each map becomes one EXT_INFO row.
		return replaceRows("BP_TENANT_PROFILE", "EXT_INFO", input, ObjectUtils.getMapsByObj(input.get("EXT_LIST")));
	}

	/** 推送环境配置: 业务标识 BUSINESS_IDENTITY_CODE 的租户在其能力上的配置 (未给标识时全部), 记下推送时间; TOTAL 为推送的条数 */
	@Override
	public Map profileInfosSynchronize(Map input) throws Exception {
		String code = PartTool.getString(input, "BUSINESS_IDENTITY_CODE", "");
		StringBuilder sql = new StringBuilder("UPDATE BP_TENANT_PROFILE SET SYNC_DATE = SYSDATE");
		Map param = new HashMap();
		// Without a business identity code the UPDATE has no WHERE clause and stamps every profile
		// row.
		if (!code.isEmpty()) {
			Map<String, Object> bizParam = new HashMap<String, Object>();
			bizParam.put("code", code);
			List<BizIdentifier> bizIdentifiers = RestTemplateClient.getList(BmgControllerEnum.bizIdentifier, "findByCode", bizParam, BizIdentifier.class);
			if (bizIdentifiers == null || bizIdentifiers.isEmpty()) {
				return result("0", "未找到对应业务标识");
			}
			// Only the first identifier with that code is used; its tenant and ability pick the
			// rows to stamp.
			sql.append(" WHERE TENANT_ID = :TENANT_ID AND ABILITY_ID = :ABILITY_ID");
			param.put("TENANT_ID", bizIdentifiers.get(0).getTenantId());
			param.put("ABILITY_ID", bizIdentifiers.get(0).getBizAbilityId());
		}
		// TOTAL reports the count that execSQL returns for the UPDATE.
		long count = UspaExecSqlUtil.execSQL(sql.toString(), param);
		Map retMap = result("1", "执行成功");
		retMap.put("TOTAL", count);
		return retMap;
	}

	/** 租户 TENANT_ID 的能力 ABILITY_ID 绑定的 DMN 表换为 DMN_LIST (每项一行) */
	@Override
	public Map tenantAbilityBindBmnTable(Map input) throws Exception {
		return replaceRows("BP_TENANT_ABILITY_DMN", "DMN_TABLE", input, ObjectUtils.getMapsByObj(input.get("DMN_LIST")));
	}

	/** 删去表中租户 TENANT_ID 在能力 ABILITY_ID 上的行, 再为 items 的每项插入一行 (其 JSON 在 column 列) */
	private static Map replaceRows(String table, String column, Map input, List<Map> items) throws Exception {
		Map param = new HashMap();
		param.put("TENANT_ID", input.get("TENANT_ID"));
		param.put("TENANT_CODE", input.get("TENANT_CODE"));
		param.put("ABILITY_ID", input.get("ABILITY_ID"));
		param.put("ABILITY_CODE", input.get("ABILITY_CODE"));
		// Delete-then-insert makes the call a full replacement: an empty item list just clears the
		// tenant's rows for that ability, and TOTAL is 0.
		UspaExecSqlUtil.execSQL("DELETE FROM " + table + " WHERE TENANT_ID = :TENANT_ID AND ABILITY_ID = :ABILITY_ID", param);
		for (Map item : items) {
			// The same param map is reused for every insert; only the JSON column's value changes
			// per item, serialized with fastjson.
			param.put(column, JSON.toJSONString(item));
			UspaExecSqlUtil.execSQL("INSERT INTO " + table + " (TENANT_ID, TENANT_CODE, ABILITY_ID, ABILITY_CODE, " + column
					+ ") VALUES (:TENANT_ID, :TENANT_CODE, :ABILITY_ID, :ABILITY_CODE, :" + column + ")", param);
		}
		Map retMap = result("1", "执行成功");
		retMap.put("TOTAL", items.size());
		return retMap;
	}

	/**
	 * Builds the status map that every public method here returns.
	 */
	private static Map result(String code, String message) {
		Map retMap = new HashMap();
		retMap.put("RESULT_CODE", code);
		retMap.put("RESULT_MSG", message);
		return retMap;
	}
}
