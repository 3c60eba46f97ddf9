/*
 * Creates, updates and soft-deletes abilities held by the remote BMG service through
 * RestTemplateClient, and keeps each ability's catalog link in step with those changes. It also
 * writes the local BP_* tables directly through UspaExecSqlUtil: the per-ability flow mapping,
 * ability templates, catalog-to-domain-service links, tenant ability relations and the custom
 * package records. Lookup and reply helpers are static imports from BPAbilityUnitQuerySVImpl, so
 * every method answers with the same RESULT_CODE / RESULT_MSG / DATAS map. Status changes and
 * template saves reuse operateBusiAbiInfos and saveAbilityTemplate rather than writing the rows
 * again.
 */
package com.jalnovia.bp.components.abilitymgr.service.impl;

import static com.jalnovia.bp.components.abilitymgr.service.impl.BPAbilityUnitQuerySVImpl.findAbility;
import static com.jalnovia.bp.components.abilitymgr.service.impl.BPAbilityUnitQuerySVImpl.findAbilityMap;
import static com.jalnovia.bp.components.abilitymgr.service.impl.BPAbilityUnitQuerySVImpl.query;
import static com.jalnovia.bp.components.abilitymgr.service.impl.BPAbilityUnitQuerySVImpl.result;

import com.ai.bmg.ability_catalog.model.CatalogAbilities;
import com.alibaba.fastjson.JSON;
import com.jalnovia.bp.client.BmgControllerEnum;
import com.jalnovia.bp.client.RestTemplateClient;
import com.jalnovia.bp.components.abilitymgr.service.interfaces.IBPAbilityUnitOperateSV;
import com.jalnovia.bp.utils.DateUtils;
import com.jalnovia.bp.utils.ObjectUtils;
import com.jalnovia.bp.utils.PartTool;
import com.jalnovia.bp.utils.ftp.FtpUtil;
import com.jalnovia.uspa.common.utils.UspaExecSqlUtil;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * 能力 (BMG) 的新增、修改、删除及状态, 能力流程映射 (BP_ABILITY_MAP), 能力模板 (BP_ABILITY_TEMPLATE),
 * 扩展信息与业务服务目录的关联, 租户能力关系 (BP_TENANT_REL_ABILITY) 及其自定义包, 能力的 SDK 包.
 */
public class BPAbilityUnitOperateSVImpl implements IBPAbilityUnitOperateSV {

	/** 控制台建的能力 (保存、转发能力、jar 采集) 的来源编码; VOB 同步的能力为 vob */
	public static final String SOURCE = "bp";

	/**
	 * OPER_TYPE 为 ADD 新增能力, MOD (默认) 修改 abilityId 的能力, DEL 删除; 有 catalogId 时把能力放进该能力目录
	 */
	@Override
	public Map operateBusiAbiInfos(Map input) throws Exception {
		// A missing OPER_TYPE counts as MOD, so a caller that sends only abilityId and fields
		// edits an existing ability.
		String operType = PartTool.getString(input, "OPER_TYPE", "MOD");
		Timestamp now = DateUtils.getDefaultSysDate();
		Map ability;
		// ADD starts from an empty map with defaults: version "0" unless given, source SOURCE,
		// status OFFLINE ("0") and dataStatus "1". No abilityId is set, so BMG assigns one on
		// save.
		if ("ADD".equals(operType)) {
			ability = new HashMap();
			ability.put("version", PartTool.getString(input, "version", "0"));
			ability.put("source", SOURCE);
			ability.put("status", BPAbilityUnitQuerySVImpl.OFFLINE);
			ability.put("dataStatus", "1");
			ability.put("createDate", now);
		} else {
			// MOD and DEL load the current BMG map first, so fields the caller leaves out keep
			// their stored values. findAbility returns null for an id of 0 or less without a
			// remote call.
			ability = findAbility(input.get("abilityId"));
			if (ability == null) {
				return result("0", "能力不存在！", null);
			}
		}
		// DEL is a soft delete: only dataStatus flips to "0", and any edit fields in the input are
		// ignored.
		if ("DEL".equals(operType)) {
			ability.put("dataStatus", "0");
		} else {
			// Each pair maps an input key to a BMG field. Only non-null inputs overwrite. For
			// example, MOD with {abilityId: 7, status: "2"} changes the status alone and keeps the
			// code, name and content.
			String[][] fields = { { "abilityCode", "code" }, { "abilityName", "name" }, { "abilityDes", "description" },
					{ "status", "status" }, { "abilityType", "source" }, { "content", "content" } };
			for (String[] field : fields) {
				if (input.get(field[0]) != null) {
					ability.put(field[1], input.get(field[0]));
				}
			}
		}
		ability.put("doneDate", now);
		// The saveAbility reply is parsed as a Long, so a non-numeric reply throws
		// NumberFormatException. A value of zero or less is treated as a failed save.
		Long abilityId = Long.valueOf(RestTemplateClient.mod(BmgControllerEnum.ability, "saveAbility", ability));
		if (abilityId <= 0) {
			throw new Exception("保存能力：" + ability + "失败！请确认！");
		}

		String catalogId = PartTool.getString(input, "catalogId", "");
		// The catalog link is touched only on delete or when a catalog is given; a plain edit
		// without catalogId leaves the link alone.
		if ("DEL".equals(operType) || StringUtils.isNotEmpty(catalogId)) {
			Map<String, Object> param = new HashMap<String, Object>();
			param.put("abilityId", abilityId);
			param.put("dataStatus", "1");
			// Only the active link (dataStatus "1") is looked up, so a link that is already
			// deleted is not found again.
			CatalogAbilities catalogAbilities = RestTemplateClient.getOne(BmgControllerEnum.abilityCatalog, "findByAbilityIdAndDataStatus", param, CatalogAbilities.class);
			// A new link is built only when a catalog id is supplied. A DEL for an ability with no
			// active link skips the link step.
			if (catalogAbilities == null && StringUtils.isNotEmpty(catalogId)) {
				catalogAbilities = new CatalogAbilities();
				catalogAbilities.setAbilityId(abilityId);
				catalogAbilities.setDataStatus("1");
				catalogAbilities.setStatus(CatalogAbilities.Status.Active);
				catalogAbilities.setCreateDate(now);
			}
			if (catalogAbilities != null) {
				if ("DEL".equals(operType)) {
					catalogAbilities.setDataStatus("0");
				} else {
					// An existing link is re-pointed rather than a second one added, which moves
					// the ability between catalogs. catalogId must parse as a long or Long.valueOf
					// throws.
					catalogAbilities.setAbilityCatalogId(Long.valueOf(catalogId));
				}
				catalogAbilities.setDoneDate(now);
				if (Long.valueOf(RestTemplateClient.mod(BmgControllerEnum.abilityCatalog, "saveCatalogAbilities", catalogAbilities)) <= 0) {
					throw new Exception("保存能力：" + ability + "与目录关联失败！请确认！");
				}
			}
		}
		Map datas = new HashMap();
		datas.put("ABILITY_ID", abilityId);
		return result("1", "执行完成", datas);
	}

	/**
	 * 发布能力: 状态置为 status (默认发布)
	 */
	@Override
	public Map releaseAbilityInfo(Map input) throws Exception {
		Map param = new HashMap();
		param.put("OPER_TYPE", "MOD");
		param.put("abilityId", input.get("abilityId"));
		// Goes through the MOD path with only status set, so nothing else on the ability changes.
		// The default status is RELEASE ("2").
		param.put("status", PartTool.getString(input, "status", BPAbilityUnitQuerySVImpl.RELEASE));
		return operateBusiAbiInfos(param);
	}

	/**
	 * 保存能力的流程 xml (CONTENT)、所属环节 activityId、类型 type (及创建转发能力时的 FLOW_TYPE, ENGINE_TYPE, IS_SUB_PROCESS)
	 */
	@Override
	public Map operateAbilityMap(Map input) throws Exception {
		// CONTENT, TYPE and ACTIVITY_ID are always part of the write, so leaving them out of the
		// input stores null over earlier values. The three flow columns below are written only
		// when their key is present.
		Map columns = new HashMap();
		columns.put("CONTENT", input.get("CONTENT"));
		columns.put("TYPE", input.get("type"));
		// An empty or missing activityId stores NULL instead of a number.
		columns.put("ACTIVITY_ID", StringUtils.isEmpty(ObjectUtils.getStringByObj(input.get("activityId"))) ? null
				: Long.valueOf(ObjectUtils.getLongByObj(input.get("activityId"))));
		for (String column : new String[] { "FLOW_TYPE", "ENGINE_TYPE", "IS_SUB_PROCESS" }) {
			if (input.containsKey(column)) {
				columns.put(column, input.get(column));
			}
		}
		saveAbilityMap(input.get("ABILITY_ID"), columns);
		return result("1", "执行完成", null);
	}

	/**
	 * 保存转发能力的流程 xml (CONTENT)、类型 type 及其环节列表 ACT_LIST
	 */
	@Override
	public Map operateForwardAbilityMap(Map input) throws Exception {
		Map columns = new HashMap();
		columns.put("CONTENT", input.get("CONTENT"));
		columns.put("TYPE", input.get("type"));
		columns.put("ACT_LIST", JSON.toJSONString(input.get("ACT_LIST")));
		saveAbilityMap(input.get("ABILITY_ID"), columns);
		return result("1", "执行完成", null);
	}

	/** 更新能力的流程映射的这些列, 没有时新增 */
	private void saveAbilityMap(Object abilityId, Map columns) throws Exception {
		// The copy lets ABILITY_ID be bound as a parameter without entering the SET list, which is
		// built from columns alone.
		Map param = new HashMap(columns);
		param.put("ABILITY_ID", ObjectUtils.getLongByObj(abilityId));
		StringBuilder set = new StringBuilder();
		for (Object column : columns.keySet()) {
			set.append(set.length() == 0 ? "" : ", ").append(column).append(" = :").append(column);
		}
		// Update first; when no row matches, insert. The column names and the ":name" placeholders
		// both come from the same keySet iteration, so they line up. For example, {CONTENT, TYPE}
		// gives "INSERT ... (ABILITY_ID, CONTENT, TYPE) VALUES (:ABILITY_ID, :CONTENT, :TYPE)" in
		// that iteration order.
		if (UspaExecSqlUtil.execSQL("UPDATE BP_ABILITY_MAP SET " + set + " WHERE ABILITY_ID = :ABILITY_ID", param) == 0) {
			UspaExecSqlUtil.execSQL("INSERT INTO BP_ABILITY_MAP (ABILITY_ID, " + StringUtils.join(columns.keySet(), ", ")
					+ ") VALUES (:ABILITY_ID, :" + StringUtils.join(columns.keySet(), ", :") + ")", param);
		}
	}

	/**
	 * 删除业务服务目录 SERVICE_CATALOG (编码) 与扩展信息 DOMAIN_ID 的领域服务 SERVICE_CODE 的关联
	 */
	@Override
	public Map delDomainService(Map input) throws Exception {
		// The input map is bound as is, so it must carry SERVICE_CATALOG, SERVICE_CODE and
		// DOMAIN_ID. When nothing is deleted, the method answers code "0".
		long count = UspaExecSqlUtil.execSQL("DELETE FROM BP_CATALOG_SERVICES WHERE SERVICE_CATALOG_ID IN"
				+ " (SELECT SERVICE_CATALOG_ID FROM BP_SERVICE_CATALOG WHERE CODE = :SERVICE_CATALOG) AND DOMAIN_SERVICE_ID IN"
				+ " (SELECT DOMAIN_SERVICE_ID FROM BP_DOMAIN_SERVICE WHERE CODE = :SERVICE_CODE AND DOMAIN_ID = :DOMAIN_ID)", input);
		return count > 0 ? result("1", "执行完成", null) : result("0", "扩展信息与业务服务的关联不存在！", null);
	}

	/**
	 * 能力用到的扩展信息 (能力 - 环节 - 扩展点 - 领域服务 - 扩展信息) 的 SDK 包名 "编码.jar"
	 */
	@Override
	public Map sdkDownloadByAbilityId(long abilityId) throws Exception {
		Map param = new HashMap();
		param.put("ABILITY_ID", abilityId);
		List<String> fileNames = new ArrayList<String>();
		// Walks ability → activity → extension → domain service → domain. Only active
		// ability-activity and activity-extension relations count. DISTINCT lists a domain once
		// even when several extensions reach it. For example, domain codes PAY and ORDER give
		// ["ORDER.jar", "PAY.jar"]. Only the names are returned; no file is read.
		for (Map domain : query("SELECT DISTINCT d.CODE FROM BP_ABILITY_REL_ACTIVITY ra"
				+ " JOIN BP_ACTIVITY_REL_EXTENSION ae ON ae.ACTIVITY_ID = ra.ACTIVITY_ID AND ae.DATA_STATUS = '1'"
				+ " JOIN BP_EXTENSION e ON e.EXTENSION_ID = ae.EXTENSION_ID JOIN BP_DOMAIN_SERVICE s ON s.DOMAIN_SERVICE_ID = e.DOMAIN_SERVICE_ID"
				+ " JOIN BP_DOMAIN d ON d.DOMAIN_ID = s.DOMAIN_ID WHERE ra.ABILITY_ID = :ABILITY_ID AND ra.DATA_STATUS = '1' ORDER BY d.CODE", param)) {
			fileNames.add(domain.get("CODE") + ".jar");
		}
		return result("1", "执行完成", fileNames);
	}

	/**
	 * 新增 (ABILITY_TEMPLATE_ID 不大于 0) 或修改能力模板
	 */
	@Override
	public Map saveAbilityTemplate(Map input) throws Exception {
		// A missing id defaults to 0, which selects the insert branch below.
		long templateId = PartTool.getLong(input, "ABILITY_TEMPLATE_ID", 0);
		Map param = new HashMap(input);
		String sql = "UPDATE BP_ABILITY_TEMPLATE SET CODE = :CODE, NAME = :NAME, DESCRIPTION = :DESCRIPTION, PROCESS_XML = :PROCESS_XML"
				+ " WHERE ABILITY_TEMPLATE_ID = :ABILITY_TEMPLATE_ID";
		if (templateId <= 0) {
			// The new id comes from BP_ABILITY_TEMPLATE_SEQ, so an insert never reuses a
			// caller-supplied id.
			templateId = PartTool.getLong(query("SELECT BP_ABILITY_TEMPLATE_SEQ.NEXTVAL NEW_ID FROM DUAL", null).get(0), "NEW_ID", 0);
			sql = "INSERT INTO BP_ABILITY_TEMPLATE (ABILITY_TEMPLATE_ID, CODE, NAME, DESCRIPTION, PROCESS_XML)"
					+ " VALUES (:ABILITY_TEMPLATE_ID, :CODE, :NAME, :DESCRIPTION, :PROCESS_XML)";
		}
		param.put("ABILITY_TEMPLATE_ID", templateId);
		// Zero affected rows can only come from the update branch with an id that has no row.
		if (UspaExecSqlUtil.execSQL(sql, param) == 0) {
			return result("0", "能力模板不存在！", null);
		}
		Map datas = new HashMap();
		datas.put("ABILITY_TEMPLATE_ID", templateId);
		return result("1", "执行完成", datas);
	}

	/**
	 * 由能力 ABILITY_ID 保存能力模板 (编码、名称、描述及流程 xml 取自能力); 已有该编码的模板时修改它
	 */
	@Override
	public Map saveAbilityTemplateByAbilityId(Map input) throws Exception {
		Map ability = findAbility(input.get("ABILITY_ID"));
		if (ability == null) {
			return result("0", "能力不存在！", null);
		}
		// The flow xml of the ability becomes the template's PROCESS_XML; it is null when the
		// ability has no flow mapping.
		Map abilityMap = findAbilityMap(PartTool.getLong(ability, "abilityId", 0));
		Map param = new HashMap();
		param.put("CODE", ability.get("code"));
		List<Map> templates = query("SELECT ABILITY_TEMPLATE_ID FROM BP_ABILITY_TEMPLATE WHERE CODE = :CODE ORDER BY ABILITY_TEMPLATE_ID", param);
		// The template with the lowest id for the code is overwritten. When no template has the
		// code, the id is null and saveAbilityTemplate reads it with PartTool.getLong (default 0),
		// which selects its insert branch.
		param.put("ABILITY_TEMPLATE_ID", templates.isEmpty() ? null : templates.get(0).get("ABILITY_TEMPLATE_ID"));
		param.put("NAME", ability.get("name"));
		param.put("DESCRIPTION", ability.get("description"));
		param.put("PROCESS_XML", abilityMap == null ? null : abilityMap.get("CONTENT"));
		return saveAbilityTemplate(param);
	}

	@Override
	public Map deleteAbilityTemplateById(Map input) throws Exception {
		Map param = new HashMap();
		param.put("ABILITY_TEMPLATE_ID", PartTool.getLong(input, "ABILITY_TEMPLATE_ID", 0));
		long count = UspaExecSqlUtil.execSQL("DELETE FROM BP_ABILITY_TEMPLATE WHERE ABILITY_TEMPLATE_ID = :ABILITY_TEMPLATE_ID", param);
		return count > 0 ? result("1", "执行完成", null) : result("0", "能力模板不存在！", null);
	}

	/**
	 * 租户能力关系 TENANT_REL_ABILITY_ID 的状态置为 STATUS
	 */
	@Override
	public Map releareTenantRelAbiInfo(Map tenantAbilityId) throws Exception {
		return updateTenantRelAbility("STATUS = :STATUS", tenantAbilityId);
	}

	/**
	 * 删除租户能力关系 (应用) TENANT_REL_ABILITY_ID
	 */
	@Override
	public Map deleteApp(Map input) throws Exception {
		return updateTenantRelAbility("DATA_STATUS = '0'", input);
	}

	/**
	 * The SET fragment comes from the two callers above. Only rows with DATA_STATUS '1' are
	 * updated, so deleting the same relation twice answers "not found" the second time.
	 */
	private Map updateTenantRelAbility(String set, Map input) throws Exception {
		Map param = new HashMap(input);
		param.put("TENANT_REL_ABILITY_ID", PartTool.getLong(input, "TENANT_REL_ABILITY_ID", 0));
		long count = UspaExecSqlUtil.execSQL("UPDATE BP_TENANT_REL_ABILITY SET " + set
				+ " WHERE TENANT_REL_ABILITY_ID = :TENANT_REL_ABILITY_ID AND DATA_STATUS = '1'", param);
		return count > 0 ? result("1", "执行完成", null) : result("0", "租户能力关系不存在！", null);
	}

	/**
	 * 租户能力关系 TENANT_REL_ABILITY_ID 的自定义包: 把上传到 CUSTOM_PACKAGE_PATH/tmp 的 FILE_NAMES (逗号分隔) 移到
	 * CUSTOM_PACKAGE_PATH/&lt;TENANT_REL_ABILITY_ID&gt;, 每个包记一条 BP_CUSTOM_PACKAGE
	 */
	@Override
	public Map customPackageUpload(Map input) throws Exception {
		Map param = new HashMap();
		param.put("TENANT_REL_ABILITY_ID", PartTool.getLong(input, "TENANT_REL_ABILITY_ID", 0));
		// The relation must be active; its tenant and ability are copied onto every package row.
		List<Map> relations = query("SELECT TENANT_ID, ABILITY_ID FROM BP_TENANT_REL_ABILITY"
				+ " WHERE TENANT_REL_ABILITY_ID = :TENANT_REL_ABILITY_ID AND DATA_STATUS = '1'", param);
		if (relations.isEmpty()) {
			return result("0", "租户能力关系不存在！", null);
		}
		param.put("TENANT_ID", relations.get(0).get("TENANT_ID"));
		// An ABILITY_ID in the input takes precedence over the relation's own ability.
		param.put("ABILITY_ID", PartTool.getString(input, "ABILITY_ID", (String) relations.get(0).get("ABILITY_ID")));
		param.put("EXTENSION_LAYER", input.get("EXTENSION_LAYER"));

		// The remote base directory comes from the CUSTOM_PACKAGE_PATH setting. Files are expected
		// under base/tmp and are moved into a directory named after the relation id.
		FtpUtil ftpUtil = new FtpUtil("CUSTOM_PACKAGE_PATH");
		String base = ftpUtil.cwd;
		String dir = param.get("TENANT_REL_ABILITY_ID").toString();
		ftpUtil.mkdir(dir);
		List<String> fileNames = new ArrayList<String>();
		// StringUtils.split drops empty tokens, so "a.jar,,b.jar" yields two names. An empty
		// FILE_NAMES moves nothing and answers success with an empty list.
		for (String fileName : StringUtils.split(PartTool.getString(input, "FILE_NAMES", ""), ",")) {
			String name = fileName.trim();
			// A name may not contain "/" or "\" and may not be "." or "..". Every source and
			// target path is therefore built from one plain name under base/tmp and base/<id>.
			if (name.contains("/") || name.contains("\\") || ".".equals(name) || "..".equals(name)) {
				return result("0", "文件名" + fileName + "不合法，请确认！", null);
			}
			// For relation 42, "a.jar" moves from base/tmp/a.jar to base/42/a.jar. A failed rename
			// stops the loop with code "0".
			if (!ftpUtil.rename(base + "/tmp/" + name, base + "/" + dir + "/" + name)) {
				return result("0", "文件" + fileName + "不存在，请确认！", null);
			}
			param.put("FILE_NAME", name);
			// Each moved file gets its own row, with an id from BP_CUSTOM_PACKAGE_SEQ and the
			// database time as CREATE_DATE.
			UspaExecSqlUtil.execSQL("INSERT INTO BP_CUSTOM_PACKAGE (CUSTOM_PACKAGE_ID, TENANT_ID, ABILITY_ID, FILE_NAME, CREATE_DATE,"
					+ " TENANT_REL_ABILITY_ID, EXTENSION_LAYER) VALUES (BP_CUSTOM_PACKAGE_SEQ.NEXTVAL, :TENANT_ID, :ABILITY_ID, :FILE_NAME,"
					+ " SYSDATE, :TENANT_REL_ABILITY_ID, :EXTENSION_LAYER)", param);
			fileNames.add(name);
		}
		return result("1", "执行完成", fileNames);
	}
}
