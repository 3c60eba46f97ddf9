/*
 * Backs the tenant screens with database reads and writes. Each public method turns an input map
 * into named-bind SQL and runs it through the private query, execute and newId helpers. It answers
 * with a map whose RESULT_CODE is "1" on success, or "0" with a RESULT_MSG when the request is
 * rejected, plus DATAS and, for lists, TOTAL. Within one method a single param map is reused for
 * every statement, so later puts overwrite keys that earlier statements used. Writes that span
 * tables delete dependent rows before their parent and draw sequence ids before inserting.
 * Business identifiers are created through RestTemplateClient, and approvals through the
 * SEC_APPROVE services obtained from ServiceFactory.
 */
package com.jalnovia.bp.service.impl;

import com.ai.appframe2.common.DataContainerInterface;
import com.ai.appframe2.service.ServiceFactory;
import com.ai.bmg.biz_identifier.model.BizIdentifier;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jalnovia.bp.client.BmgControllerEnum;
import com.jalnovia.bp.client.RestTemplateClient;
import com.jalnovia.bp.common.service.interfaces.ISqlExecSV;
import com.jalnovia.bp.service.interfaces.ITenantSV;
import com.jalnovia.bp.utils.DateUtils;
import com.jalnovia.bp.utils.ObjectUtils;
import com.jalnovia.bp.utils.PartTool;
import com.jalnovia.bp.utils.ftp.FtpUtil;
import com.jalnovia.uspa.atom.bo.BOSecApproveBean;
import com.jalnovia.uspa.atom.ivalues.IBOSecApproveValue;
import com.jalnovia.uspa.atom.service.interfaces.ISecApproveOperateSV;
import com.jalnovia.uspa.atom.service.interfaces.ISecApproveQuerySV;
import com.jalnovia.uspa.common.utils.UspaExecSqlUtil;
import com.jalnovia.uspa.common.utils.WebAppSessionManager;
import com.jalnovia.uspa.components.tenantMgr.service.interfaces.ISECTenantQuerySV;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import net.sf.json.JSONArray;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang.StringUtils;

/**
 * 租户服务: 租户与租户能力、业务标识 (BMG 的 BP_TENANT、BP_TENANT_REL_ABILITY、BP_BIZ_IDENTIFIER 等表),
 * 租户属性、环境规格与租户环境、租户定制包及其日志, 租户与场景的申请和审批 (SEC_APPROVE)
 */
public class TenantSVImpl implements ITenantSV {

	/** 日期列输出格式 */
	private static final String DATE_FORMAT = "'yyyy-mm-dd hh24:mi:ss'";

	/**
	 * 租户已关联的能力 (分页)
	 */
	@Override
	public Map getTenantAbility(Map input) throws Exception {
		// Only TENANT_ID is bound here; appendSearch may add SEARCH to the same map, and pageQuery
		// reuses that map for both the count query and the page query.
		Map param = new HashMap();
		param.put("TENANT_ID", ObjectUtils.getLongByObj(input.get("TENANT_ID")));
		StringBuilder sql = new StringBuilder();
		sql.append(" SELECT r.TENANT_REL_ABILITY_ID TENANT_ABILITY_ID, r.TENANT_ID, r.ABILITY_ID, a.CODE ABILITY_CODE, a.NAME ABILITY_NAME, ");
		// DATE_FORMAT already carries its own single quotes, so concatenating it puts the format
		// into the SQL text as a literal inside TO_CHAR rather than passing it as a bind.
		sql.append(" a.DESCRIPTION ABILITY_DESCRIPTION, r.STATUS, r.ACTIVE_LIST, TO_CHAR(r.DONE_DATE, " + DATE_FORMAT + ") DONE_DATE ");
		sql.append(" FROM BP_TENANT_REL_ABILITY r, BP_ABILITY a WHERE r.ABILITY_ID = a.ABILITY_ID ");
		// Relations whose DATA_STATUS is not '1' are left out, which hides the rows that
		// deleteTenantAbility marks with '0'.
		sql.append(" AND r.TENANT_ID = :TENANT_ID AND r.DATA_STATUS = '1' ");
		// The search is appended before ORDER BY because appendSearch adds an AND clause that must
		// belong to the WHERE part.
		appendSearch(sql, param, PartTool.getString(input, "SEARCH", ""), "a.CODE", "a.NAME");
		sql.append(" ORDER BY r.TENANT_REL_ABILITY_ID ");
		// The paging window comes from X_START and X_END; when both are absent or at most zero the
		// whole list is returned, and TOTAL always counts the unpaged result.
		return pageQuery(sql, param, input, "X_START", "X_END");
	}

	/**
	 * 租户未关联的能力 (分页)
	 */
	@Override
	public Map getTenantUnusedAbilityList(Map input) throws Exception {
		Map param = new HashMap();
		param.put("TENANT_ID", ObjectUtils.getLongByObj(input.get("TENANT_ID")));
		StringBuilder sql = new StringBuilder();
		sql.append(" SELECT a.ABILITY_ID, a.CODE ABILITY_CODE, a.NAME ABILITY_NAME, a.DESCRIPTION ABILITY_DESCRIPTION, a.STATUS ");
		// An ability is listed when no live relation of this tenant points at it.
		sql.append(" FROM BP_ABILITY a WHERE a.DATA_STATUS = '1' AND a.ABILITY_ID NOT IN ( ");
		// The inner IS NOT NULL matters because NOT IN against a set holding a NULL matches no row
		// at all, which would empty the list.
		sql.append(" SELECT r.ABILITY_ID FROM BP_TENANT_REL_ABILITY r WHERE r.TENANT_ID = :TENANT_ID AND r.DATA_STATUS = '1' AND r.ABILITY_ID IS NOT NULL ) ");
		appendSearch(sql, param, PartTool.getString(input, "SEARCH", ""), "a.CODE", "a.NAME");
		sql.append(" ORDER BY a.ABILITY_ID ");
		return pageQuery(sql, param, input, "X_START", "X_END");
	}

	/**
	 * 租户关联能力 (不存在时新建租户能力, 保存所选活动 ACTIVE_LIST), 未给出 BIZ_ID 而给出 BIZ_CODE 时新建业务标识
	 */
	@Override
	public Map saveTenantAbilityBiz(Map input) throws Exception {
		long tenantId = ObjectUtils.getLongByObj(input.get("TENANT_ID"));
		long abilityId = ObjectUtils.getLongByObj(input.get("ABILITY_ID"));
		// A BIZ_ID at or below zero means no existing business identifier was chosen; only then
		// may BIZ_CODE create a new one.
		long bizId = ObjectUtils.getLongByObj(input.get("BIZ_ID"));
		String bizCode = PartTool.getString(input, "BIZ_CODE", "");
		// The code clash is checked before any write, so a rejected code leaves the tenant-ability
		// relation untouched. Exempt id 0 is passed because no identifier is being edited.
		if (bizId <= 0 && StringUtils.isNotEmpty(bizCode) && bizCodeExists(bizCode, 0)) {
			return result("0", "业务标识编码" + bizCode + "已存在，请确认！");
		}

		Map param = new HashMap();
		param.put("TENANT_ID", tenantId);
		param.put("ABILITY_ID", abilityId);
		param.put("ACTIVE_LIST", input.get("ACTIVE_LIST"));
		param.put("DONE_DATE", DateUtils.getDefaultSysDate());
		// If several live rows match the tenant and ability, only the first one returned is
		// reused, so saving again refreshes ACTIVE_LIST and DONE_DATE instead of inserting.
		List<Map> rels = query(" SELECT TENANT_REL_ABILITY_ID FROM BP_TENANT_REL_ABILITY WHERE TENANT_ID = :TENANT_ID AND ABILITY_ID = :ABILITY_ID AND DATA_STATUS = '1' ", param);
		long tenantAbilityId;
		if (rels.isEmpty()) {
			// A new relation starts with STATUS '0', and releareTenantRelAbiInfo later sets it to
			// '1'. CREATE_DATE and DONE_DATE share the one DONE_DATE bind.
			tenantAbilityId = newId("BP_TENANT_REL_ABILITY_SEQ");
			param.put("TENANT_REL_ABILITY_ID", tenantAbilityId);
			execute(" INSERT INTO BP_TENANT_REL_ABILITY (TENANT_REL_ABILITY_ID, TENANT_ID, ABILITY_ID, DATA_STATUS, STATUS, ACTIVE_LIST, CREATE_DATE, DONE_DATE) "
					+ " VALUES (:TENANT_REL_ABILITY_ID, :TENANT_ID, :ABILITY_ID, '1', '0', :ACTIVE_LIST, :DONE_DATE, :DONE_DATE) ", param);
		} else {
			tenantAbilityId = ObjectUtils.getLongByObj(rels.get(0).get("TENANT_REL_ABILITY_ID"));
			param.put("TENANT_REL_ABILITY_ID", tenantAbilityId);
			execute(" UPDATE BP_TENANT_REL_ABILITY SET ACTIVE_LIST = :ACTIVE_LIST, DONE_DATE = :DONE_DATE WHERE TENANT_REL_ABILITY_ID = :TENANT_REL_ABILITY_ID ", param);
		}

		// The identifier is created only after the relation exists, with the code used as its name
		// too. The new id replaces bizId so the caller gets it back in DATAS.
		if (bizId <= 0 && StringUtils.isNotEmpty(bizCode)) {
			bizId = addBizIdentifier(tenantId, abilityId, bizCode, bizCode, null);
		}
		// DATAS returns the relation id, whether it was just inserted or reused, together with the
		// resolved biz id.
		Map data = new HashMap();
		data.put("TENANT_ABILITY_ID", tenantAbilityId);
		data.put("BIZ_ID", bizId);
		Map retMap = result("1", "执行完成");
		retMap.put("DATAS", data);
		return retMap;
	}

	/**
	 * 租户能力绑定的维表 (DMN_TABLE) 与业务标识列表 (BIZ_LIST)
	 */
	@Override
	public Map getTenantAbilityBmnTable(Map input) throws Exception {
		Map param = new HashMap();
		// The input key TENANT_ABILITY_ID holds the relation's TENANT_REL_ABILITY_ID; the response
		// maps it back to the input name.
		param.put("TENANT_REL_ABILITY_ID", ObjectUtils.getLongByObj(input.get("TENANT_ABILITY_ID")));
		List<Map> rels = query(" SELECT TENANT_REL_ABILITY_ID, TENANT_ID, ABILITY_ID, DMN_TABLE, BIZ_LIST FROM BP_TENANT_REL_ABILITY WHERE TENANT_REL_ABILITY_ID = :TENANT_REL_ABILITY_ID AND DATA_STATUS = '1' ", param);
		if (rels.isEmpty()) {
			return result("0", "租户能力不存在，请确认！");
		}
		Map data = new HashMap();
		data.put("TENANT_ABILITY_ID", rels.get(0).get("TENANT_REL_ABILITY_ID"));
		data.put("TENANT_ID", rels.get(0).get("TENANT_ID"));
		data.put("ABILITY_ID", rels.get(0).get("ABILITY_ID"));
		data.put("DMN_TABLE", rels.get(0).get("DMN_TABLE"));
		// BIZ_LIST is stored as JSON array text by tenantAbilityBindBmnTableNew and is turned back
		// into a list of maps here.
		data.put("BIZ_LIST", ObjectUtils.getMapsByObj(rels.get(0).get("BIZ_LIST")));
		Map retMap = result("1", "执行完成");
		retMap.put("DATAS", data);
		return retMap;
	}

	/**
	 * 租户能力绑定维表: 保存维表 DMN_TABLE 与业务标识列表 BIZ_LIST
	 */
	@Override
	public Map tenantAbilityBindBmnTableNew(Map input) throws Exception {
		Map param = new HashMap();
		// The ids are bound exactly as received. The update matches only when relation id, tenant
		// and ability all agree with one live row, so a mismatched triple is reported as a missing
		// relation.
		param.put("TENANT_REL_ABILITY_ID", input.get("TENANT_ABILITY_ID"));
		param.put("TENANT_ID", input.get("TENANT_ID"));
		param.put("ABILITY_ID", input.get("ABILITY_ID"));
		param.put("DMN_TABLE", input.get("DMN_TABLE"));
		// A missing BIZ_LIST is stored as the empty JSON array text [] rather than NULL, so
		// getTenantAbilityBmnTable always reads parseable text.
		param.put("BIZ_LIST", JSONArray.fromObject(input.get("BIZ_LIST") == null ? new ArrayList() : input.get("BIZ_LIST")).toString());
		param.put("DONE_DATE", DateUtils.getDefaultSysDate());
		long count = execute(" UPDATE BP_TENANT_REL_ABILITY SET DMN_TABLE = :DMN_TABLE, BIZ_LIST = :BIZ_LIST, DONE_DATE = :DONE_DATE "
				+ " WHERE TENANT_REL_ABILITY_ID = :TENANT_REL_ABILITY_ID AND TENANT_ID = :TENANT_ID AND ABILITY_ID = :ABILITY_ID AND DATA_STATUS = '1' ", param);
		return count > 0 ? result("1", "执行完成") : result("0", "租户能力不存在，请确认！");
	}

	/**
	 * 租户能力下的业务标识 (分页)
	 */
	@Override
	public Map getTenantAbilityBizList(Map input) throws Exception {
		Map param = new HashMap();
		param.put("TENANT_REL_ABILITY_ID", ObjectUtils.getLongByObj(input.get("TENANT_ABILITY_ID")));
		StringBuilder sql = new StringBuilder();
		sql.append(" SELECT b.BIZ_IDENTIFIER_ID, b.CODE, b.NAME, b.DESCRIPTION, b.TENANT_ID, b.BIZ_ABILITY_ID ABILITY_ID, ");
		sql.append(" TO_CHAR(b.DONE_DATE, " + DATE_FORMAT + ") DONE_DATE FROM BP_BIZ_IDENTIFIER b, BP_TENANT_REL_ABILITY r ");
		// Identifiers are tied to the relation through its tenant and ability ids, not through a
		// relation id. Every live identifier of that tenant and ability is therefore listed.
		sql.append(" WHERE r.TENANT_REL_ABILITY_ID = :TENANT_REL_ABILITY_ID AND r.DATA_STATUS = '1' AND b.TENANT_ID = r.TENANT_ID AND b.BIZ_ABILITY_ID = r.ABILITY_ID AND b.DATA_STATUS = '1' ");
		// The search matches identifier code or name; paging uses X_START and X_END like the other
		// ability lists.
		appendSearch(sql, param, PartTool.getString(input, "SEARCH", ""), "b.CODE", "b.NAME");
		sql.append(" ORDER BY b.BIZ_IDENTIFIER_ID ");
		return pageQuery(sql, param, input, "X_START", "X_END");
	}

	/**
	 * 修改业务标识的名称与描述
	 */
	@Override
	public Map updateBizIdentifier(Map input) throws Exception {
		// Only NAME and DESCRIPTION change and the code stays as stored, so unlike MOD in
		// operateBizIdentifier no uniqueness check runs.
		Map param = new HashMap();
		param.put("BIZ_IDENTIFIER_ID", input.get("BIZ_IDENTIFIER_ID"));
		param.put("NAME", input.get("NAME"));
		param.put("DESCRIPTION", input.get("DESCRIPTION"));
		param.put("DONE_DATE", DateUtils.getDefaultSysDate());
		// The WHERE has no DATA_STATUS condition, so the count is zero only when the id has no row
		// at all.
		long count = execute(" UPDATE BP_BIZ_IDENTIFIER SET NAME = :NAME, DESCRIPTION = :DESCRIPTION, DONE_DATE = :DONE_DATE WHERE BIZ_IDENTIFIER_ID = :BIZ_IDENTIFIER_ID ", param);
		return count > 0 ? result("1", "执行完成") : result("0", "业务标识不存在，请确认！");
	}

	/**
	 * 自动生成的业务标识编码为 租户编码_能力编码_序号(三位); 返回已有的最大序号 MAX_NUM 与下一个编码 BIZ_CODE
	 */
	@Override
	public Map getAutoBizCodeMax(Map input) throws Exception {
		Map param = new HashMap();
		// This method reads the relation id from the camel-case key tenantAbilityId, not the
		// TENANT_ABILITY_ID key used by the other methods of this class.
		param.put("TENANT_REL_ABILITY_ID", ObjectUtils.getLongByObj(input.get("tenantAbilityId")));
		List<Map> rels = query(" SELECT t.CODE TENANT_CODE, a.CODE ABILITY_CODE, r.TENANT_ID, r.ABILITY_ID FROM BP_TENANT_REL_ABILITY r, BP_TENANT t, BP_ABILITY a "
				+ " WHERE r.TENANT_REL_ABILITY_ID = :TENANT_REL_ABILITY_ID AND r.DATA_STATUS = '1' AND t.TENANT_ID = r.TENANT_ID AND a.ABILITY_ID = r.ABILITY_ID ", param);
		if (rels.isEmpty()) {
			return result("0", "租户能力不存在，请确认！");
		}
		// Codes are the tenant code, the ability code and a number joined by underscores. For
		// example, tenant T01 and ability ORD give the prefix T01_ORD_ of length 8.
		String prefix = rels.get(0).get("TENANT_CODE") + "_" + rels.get(0).get("ABILITY_CODE") + "_";
		param.put("PREFIX", prefix);
		param.put("PREFIX_LENGTH", prefix.length());
		int max = 0;
		// SUBSTR on the prefix length is a literal prefix match, so underscores in the codes are
		// not treated as LIKE wildcards. Identifiers of every status are scanned.
		for (Map biz : query(" SELECT CODE FROM BP_BIZ_IDENTIFIER WHERE SUBSTR(CODE, 1, :PREFIX_LENGTH) = :PREFIX ", param)) {
			// The part after the prefix is the sequence number; a row such as T01_ORD_test fails
			// the digit test and is skipped.
			String num = ObjectUtils.getStringByObj(biz.get("CODE")).substring(prefix.length());
			// Allowing at most nine digits keeps Integer.parseInt within int range, since
			// 999999999 is below 2147483647; longer suffixes are ignored instead of overflowing.
			if (num.matches("\\d{1,9}")) {
				max = Math.max(max, Integer.parseInt(num));
			}
		}
		Map data = new HashMap();
		data.put("MAX_NUM", max);
		// Numbers are zero-padded to three digits but may grow wider. With T01_ORD_007 and
		// T01_ORD_12 present, MAX_NUM is 12 and BIZ_CODE is T01_ORD_013; after 999 the next code
		// is T01_ORD_1000. With no match, MAX_NUM is 0 and the code ends in 001.
		data.put("BIZ_CODE", prefix + String.format("%03d", max + 1));
		Map retMap = result("1", "执行完成");
		retMap.put("DATAS", data);
		return retMap;
	}

	/**
	 * 新增 (ADD)、修改 (MOD)、删除 (DEL) 业务标识; bizInfo: {bizIdentifierId, tenantAbilityId, code, name, description}
	 */
	@Override
	public Map operateBizIdentifier(Map input) throws Exception {
		String operType = PartTool.getString(input, "operType", "");
		// bizInfo arrives as a JSON string and defaults to {}, so the getString calls below give
		// null for absent keys instead of failing.
		JSONObject bizInfo = JSON.parseObject(PartTool.getString(input, "bizInfo", "{}"));
		long bizId = ObjectUtils.getLongByObj(bizInfo.get("bizIdentifierId"));
		String code = bizInfo.getString("code");
		Map param = new HashMap();
		param.put("BIZ_IDENTIFIER_ID", bizId);
		// ADD and MOD both need a non-empty code that no other identifier holds. MOD exempts its
		// own row so it may keep its code, while ADD exempts id 0.
		if ("ADD".equals(operType) || "MOD".equals(operType)) {
			if (StringUtils.isEmpty(code)) {
				return result("0", "业务标识编码不能为空！");
			}
			if (bizCodeExists(code, "ADD".equals(operType) ? 0 : bizId)) {
				return result("0", "业务标识编码" + code + "已存在，请确认！");
			}
		}
		if ("ADD".equals(operType)) {
			// ADD takes tenant and ability from the live relation rather than from bizInfo, and
			// rejects a relation that no longer exists.
			param.put("TENANT_REL_ABILITY_ID", ObjectUtils.getLongByObj(bizInfo.get("tenantAbilityId")));
			List<Map> rels = query(" SELECT TENANT_ID, ABILITY_ID FROM BP_TENANT_REL_ABILITY WHERE TENANT_REL_ABILITY_ID = :TENANT_REL_ABILITY_ID AND DATA_STATUS = '1' ", param);
			if (rels.isEmpty()) {
				return result("0", "租户能力不存在，请确认！");
			}
			// Creation goes through addBizIdentifier's REST call, not through execute, and the
			// returned id replaces the bizIdentifierId from the input.
			bizId = addBizIdentifier(ObjectUtils.getLongByObj(rels.get(0).get("TENANT_ID")), ObjectUtils.getLongByObj(rels.get(0).get("ABILITY_ID")),
					code, bizInfo.getString("name"), bizInfo.getString("description"));
		} else if ("MOD".equals(operType)) {
			param.put("CODE", code);
			param.put("NAME", bizInfo.getString("name"));
			param.put("DESCRIPTION", bizInfo.getString("description"));
			param.put("DONE_DATE", DateUtils.getDefaultSysDate());
			// MOD rewrites CODE, NAME and DESCRIPTION together, so a field omitted from bizInfo is
			// written as null.
			if (execute(" UPDATE BP_BIZ_IDENTIFIER SET CODE = :CODE, NAME = :NAME, DESCRIPTION = :DESCRIPTION, DONE_DATE = :DONE_DATE WHERE BIZ_IDENTIFIER_ID = :BIZ_IDENTIFIER_ID ", param) == 0) {
				return result("0", "业务标识不存在，请确认！");
			}
		} else if ("DEL".equals(operType)) {
			// DEL hard-deletes the identifier along with its extension implementations and their
			// methods; the count reflects identifier rows only.
			if (deleteBizIdentifiers(" BIZ_IDENTIFIER_ID = :BIZ_IDENTIFIER_ID ", param) == 0) {
				return result("0", "业务标识不存在，请确认！");
			}
		} else {
			// Any other operType, including an empty one, returns before anything is written.
			return result("0", "操作类型错误！");
		}
		// For MOD and DEL the id echoed back is the input bizIdentifierId; for ADD it is the newly
		// created one.
		Map data = new HashMap();
		data.put("BIZ_IDENTIFIER_ID", bizId);
		Map retMap = result("1", "执行完成");
		retMap.put("DATAS", data);
		return retMap;
	}

	/**
	 * 租户能力下业务标识的扩展实现 (BIZ_ID 为空时为该租户能力的全部业务标识)
	 */
	@Override
	public Map getTenantAbilityExtensionList(Map input) throws Exception {
		Map param = new HashMap();
		param.put("TENANT_ID", ObjectUtils.getLongByObj(input.get("TENANT_ID")));
		param.put("ABILITY_ID", ObjectUtils.getLongByObj(input.get("ABILITY_ID")));
		// BIZ_ID is always bound, but the SQL refers to it only when it is above zero.
		param.put("BIZ_ID", ObjectUtils.getLongByObj(input.get("BIZ_ID")));
		StringBuilder sql = new StringBuilder();
		sql.append(" SELECT i.EXTSION_IMPL_ID, i.BIZ_IDENTIFIER_ID, i.EXTENSION_ID, e.CODE EXTENSION_CODE, e.NAME EXTENSION_NAME, e.EXTENSION_TYPE, ");
		sql.append(" i.IMPL_TYPE, i.IMPL_DESC, i.ENUM_CODE, i.TEXT_CONTENT, i.SCRIPT_CONTENT, i.CLASS_FULL_NAME, ");
		// LISTAGG folds each implementation's methods into one text in method-id order. For
		// example, rows (X, run) and (Y, stop) give "X run,Y stop"; an implementation without
		// methods gets NULL.
		sql.append(" (SELECT LISTAGG(m.METHOD_IMPL_TYPE || ' ' || m.NAME, ',') WITHIN GROUP (ORDER BY m.IMPL_METHOD_ID) FROM BP_IMPL_METHOD m ");
		sql.append(" WHERE m.EXTSION_IMPL_ID = i.EXTSION_IMPL_ID) IMPL_METHODS ");
		// The LEFT JOIN keeps implementations whose extension row is gone, with null extension
		// code, name and type.
		sql.append(" FROM BP_EXTSION_IMPL i LEFT JOIN BP_EXTENSION e ON e.EXTENSION_ID = i.EXTENSION_ID ");
		sql.append(" WHERE i.BIZ_IDENTIFIER_ID IN (SELECT b.BIZ_IDENTIFIER_ID FROM BP_BIZ_IDENTIFIER b WHERE b.TENANT_ID = :TENANT_ID AND b.BIZ_ABILITY_ID = :ABILITY_ID ");
		if (ObjectUtils.getLongByObj(input.get("BIZ_ID")) > 0) {
			sql.append(" AND b.BIZ_IDENTIFIER_ID = :BIZ_ID ");
		}
		// The closing parenthesis appended here ends the identifier subquery opened above, so the
		// optional BIZ_ID condition must be appended before it.
		sql.append(" ) ORDER BY i.EXTSION_IMPL_ID ");
		// The result is not paged; listQuery sets TOTAL to the number of rows returned.
		return listQuery(sql, param);
	}

	/**
	 * 把上传到 FTP CUSTOM_PACKAGE_PATH/tmp 的定制包 (FILE_NAMES, 逗号分隔) 移到 CUSTOM_PACKAGE_PATH/租户能力ID
	 * (同 customPackageUpload), 并记录定制包 (BP_CUSTOM_PACKAGE, 同名的包再上传时更新) 及其变更日志
	 */
	@Override
	public Map uploadTenantCustomJar(Map input) throws Exception {
		Map param = new HashMap();
		param.put("TENANT_REL_ABILITY_ID", ObjectUtils.getLongByObj(input.get("TENANT_ABILITY_ID")));
		// The relation must still be live; its tenant and ability are copied into each package
		// row.
		List<Map> rels = query(" SELECT TENANT_ID, ABILITY_ID FROM BP_TENANT_REL_ABILITY WHERE TENANT_REL_ABILITY_ID = :TENANT_REL_ABILITY_ID AND DATA_STATUS = '1' ", param);
		if (rels.isEmpty()) {
			return result("0", "租户能力不存在，请确认！");
		}
		List<String> fileNames = new ArrayList<String>();
		// FILE_NAMES is split on commas, blank parts are dropped and names are trimmed, so "a.jar,
		// ,b.jar " gives [a.jar, b.jar].
		for (String fileName : PartTool.getString(input, "FILE_NAMES", "").split(",")) {
			if (StringUtils.isNotBlank(fileName)) {
				fileNames.add(fileName.trim());
			}
		}
		if (fileNames.isEmpty()) {
			return result("0", "请选择要上传的定制包！");
		}

		// FtpUtil is bound to the CUSTOM_PACKAGE_PATH setting, and its cwd is the base of both the
		// tmp upload area and the per-relation folders.
		FtpUtil ftpUtil = new FtpUtil("CUSTOM_PACKAGE_PATH");
		// The folder is named after the relation id, and deleteTenantCustPackage rebuilds the file
		// path from that same id.
		String dir = param.get("TENANT_REL_ABILITY_ID").toString();
		ftpUtil.mkdir(dir);

		List<Long> packageIds = new ArrayList<Long>();
		param.put("TENANT_ID", ObjectUtils.getLongByObj(rels.get(0).get("TENANT_ID")));
		param.put("ABILITY_ID", ObjectUtils.getLongByObj(rels.get(0).get("ABILITY_ID")));
		param.put("CREATE_DATE", DateUtils.getDefaultSysDate());
		// OP_ID is the current session user, not a value from input.
		param.put("OP_ID", ObjectUtils.getStringByObj(WebAppSessionManager.getUserId()));
		for (String fileName : fileNames) {
			// The file is moved out of tmp before its row is written. A false rename means the
			// file is not waiting in tmp, and the method ends with an error naming that file.
			if (!ftpUtil.rename(ftpUtil.cwd + "/tmp/" + fileName, ftpUtil.cwd + "/" + dir + "/" + fileName)) {
				return result("0", "定制包" + fileName + "不存在，请重新上传！");
			}
			param.put("FILE_NAME", fileName);
			// Package rows are keyed by relation and file name, so uploading a name again counts
			// as a modification.
			List<Map> packages = query(" SELECT CUSTOM_PACKAGE_ID FROM BP_CUSTOM_PACKAGE WHERE TENANT_REL_ABILITY_ID = :TENANT_REL_ABILITY_ID AND FILE_NAME = :FILE_NAME ", param);
			if (packages.isEmpty()) {
				param.put("CUSTOM_PACKAGE_ID", newId("BP_CUSTOM_PACKAGE_SEQ"));
				param.put("OPER_TYPE", "ADD");
				execute(" INSERT INTO BP_CUSTOM_PACKAGE (CUSTOM_PACKAGE_ID, TENANT_ID, ABILITY_ID, FILE_NAME, CREATE_DATE, TENANT_REL_ABILITY_ID) "
						+ " VALUES (:CUSTOM_PACKAGE_ID, :TENANT_ID, :ABILITY_ID, :FILE_NAME, :CREATE_DATE, :TENANT_REL_ABILITY_ID) ", param);
			} else {
				param.put("CUSTOM_PACKAGE_ID", ObjectUtils.getLongByObj(packages.get(0).get("CUSTOM_PACKAGE_ID")));
				param.put("OPER_TYPE", "MOD");
				// MOD only refreshes CREATE_DATE; tenant, ability and file name stay as stored.
				execute(" UPDATE BP_CUSTOM_PACKAGE SET CREATE_DATE = :CREATE_DATE WHERE CUSTOM_PACKAGE_ID = :CUSTOM_PACKAGE_ID ", param);
			}
			// Every upload, new or repeated, adds one log row with OPER_TYPE ADD or MOD and the
			// session user.
			param.put("CUSTOM_PACKAGE_LOG_ID", newId("BP_CUSTOM_PACKAGE_LOG_SEQ"));
			execute(" INSERT INTO BP_CUSTOM_PACKAGE_LOG (CUSTOM_PACKAGE_LOG_ID, CUSTOM_PACKAGE_ID, FILE_NAME, OPER_TYPE, OP_ID, CREATE_DATE) "
					+ " VALUES (:CUSTOM_PACKAGE_LOG_ID, :CUSTOM_PACKAGE_ID, :FILE_NAME, :OPER_TYPE, :OP_ID, :CREATE_DATE) ", param);
			// The cast holds because both branches put a long into the map, which autoboxes to
			// Long.
			packageIds.add((Long) param.get("CUSTOM_PACKAGE_ID"));
		}
		Map retMap = result("1", "定制包上传成功！");
		// DATAS lists the package ids in the order of FILE_NAMES.
		retMap.put("DATAS", packageIds);
		return retMap;
	}

	/**
	 * 删除租户能力 (同 deleteApp, DATA_STATUS 置为 0) 及其业务标识
	 */
	@Override
	public Map deleteTenantAbility(Map input) throws Exception {
		Map param = new HashMap();
		param.put("TENANT_ID", input.get("TENANT_ID"));
		param.put("ABILITY_ID", input.get("ABILITY_ID"));
		// Identifiers and their implementations are removed first, selected by tenant and
		// BIZ_ABILITY_ID. The relation is then only marked DATA_STATUS '0', and the result reports
		// on that update alone.
		deleteBizIdentifiers(" TENANT_ID = :TENANT_ID AND BIZ_ABILITY_ID = :ABILITY_ID ", param);
		long count = execute(" UPDATE BP_TENANT_REL_ABILITY SET DATA_STATUS = '0' WHERE TENANT_ID = :TENANT_ID AND ABILITY_ID = :ABILITY_ID AND DATA_STATUS = '1' ", param);
		return count > 0 ? result("1", "执行完成") : result("0", "租户能力不存在，请确认！");
	}

	/**
	 * 发布租户能力 (STATUS 置为 1)
	 */
	@Override
	public Map releareTenantRelAbiInfo(Long tenantAbilityId) throws Exception {
		Map param = new HashMap();
		param.put("TENANT_REL_ABILITY_ID", tenantAbilityId);
		param.put("DONE_DATE", DateUtils.getDefaultSysDate());
		// Only a live relation can be released. Releasing one that is already released still
		// counts as updated and refreshes DONE_DATE.
		long count = execute(" UPDATE BP_TENANT_REL_ABILITY SET STATUS = '1', DONE_DATE = :DONE_DATE WHERE TENANT_REL_ABILITY_ID = :TENANT_REL_ABILITY_ID AND DATA_STATUS = '1' ", param);
		return count > 0 ? result("1", "执行完成") : result("0", "租户能力不存在，请确认！");
	}

	/**
	 * 能力所用领域的 SDK 包名 (领域编码.jar): 能力 → 环节 → 扩展点 → 领域服务 → 领域 (与 sdkDownloadByAbilityId 同)
	 */
	@Override
	public Map sdkDownload(long abilityId) throws Exception {
		Map param = new HashMap();
		param.put("ABILITY_ID", abilityId);
		StringBuilder sql = new StringBuilder();
		// The five tables chain ability to activity to extension to domain service to domain.
		// DISTINCT keeps each domain once even when several extensions lead to it.
		sql.append(" SELECT DISTINCT d.CODE FROM BP_ABILITY_REL_ACTIVITY ra, BP_ACTIVITY_REL_EXTENSION re, BP_EXTENSION e, BP_DOMAIN_SERVICE ds, BP_DOMAIN d ");
		// Only live ability-activity and activity-extension links count; the extension, domain
		// service and domain rows are joined without a status condition.
		sql.append(" WHERE ra.ABILITY_ID = :ABILITY_ID AND ra.DATA_STATUS = '1' AND re.ACTIVITY_ID = ra.ACTIVITY_ID AND re.DATA_STATUS = '1' ");
		sql.append(" AND e.EXTENSION_ID = re.EXTENSION_ID AND ds.DOMAIN_SERVICE_ID = e.DOMAIN_SERVICE_ID AND d.DOMAIN_ID = ds.DOMAIN_ID ORDER BY d.CODE ");
		List<String> fileNames = new ArrayList<String>();
		for (Map domain : query(sql.toString(), param)) {
			// Each domain code becomes a jar name, so codes ORDER and PAY give [ORDER.jar,
			// PAY.jar] in code order.
			fileNames.add(domain.get("CODE") + ".jar");
		}
		Map retMap = result("1", "执行完成");
		retMap.put("DATAS", fileNames);
		return retMap;
	}

	/**
	 * 生成业务标识所属租户的脚手架工程 (pom.xml, README.md, 每个能力下每个业务标识的扩展实现配置, 类实现的 Java 骨架) 并压缩,
	 * 返回工程目录 projectDir 与压缩包 projectZipDir (由调用方删除目录并输出压缩包)
	 */
	@Override
	public Map downloadTenantScaffold(Map input, OutputStream out) throws Exception {
		Map param = new HashMap();
		// The tenant is found through the given identifier, but the scaffold then covers every
		// live identifier of that tenant.
		param.put("BIZ_IDENTIFIER_ID", ObjectUtils.getLongByObj(input.get("BIZ_ID")));
		List<Map> tenants = query(" SELECT t.TENANT_ID, t.CODE, t.NAME FROM BP_TENANT t, BP_BIZ_IDENTIFIER b WHERE b.BIZ_IDENTIFIER_ID = :BIZ_IDENTIFIER_ID AND t.TENANT_ID = b.TENANT_ID ", param);
		if (tenants.isEmpty()) {
			// A missing identifier throws here instead of returning RESULT_CODE 0.
			throw new Exception("业务标识" + input.get("BIZ_ID") + "不存在，请确认！");
		}
		Map tenant = tenants.get(0);
		String tenantCode = ObjectUtils.getStringByObj(tenant.get("CODE"));
		// nanoTime gives each call a fresh folder name under the system temp directory, which
		// holds both the project folder and the zip.
		File baseDir = new File(System.getProperty("java.io.tmpdir"), "tenant-scaffold-" + System.nanoTime());
		File projectDir = new File(baseDir, tenantCode);
		File zipFile = new File(baseDir, tenantCode + ".zip");
		// Both paths are only registered for deletion at JVM exit; the caller receives the paths
		// to read and remove them.
		zipFile.deleteOnExit();
		baseDir.deleteOnExit();

		// The groupId lower-cases the tenant code while the artifactId keeps it as is, so code T01
		// gives com.tenant.t01 and T01-custom.
		write(projectDir, "pom.xml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<project xmlns=\"http://maven.apache.org/POM/4.0.0\">\n"
				+ "  <modelVersion>4.0.0</modelVersion>\n  <groupId>com.tenant." + tenantCode.toLowerCase() + "</groupId>\n"
				+ "  <artifactId>" + tenantCode + "-custom</artifactId>\n  <version>1.0.0</version>\n  <packaging>jar</packaging>\n</project>\n");
		// The README starts with a heading of tenant code and name; the loop adds one line per
		// ability and identifier pair.
		StringBuilder readme = new StringBuilder("# " + tenantCode + " " + ObjectUtils.getStringByObj(tenant.get("NAME")) + "\n\n");

		param.put("TENANT_ID", ObjectUtils.getLongByObj(tenant.get("TENANT_ID")));
		StringBuilder sql = new StringBuilder();
		// The LEFT JOINs give one row per implementation, and a single row with null
		// implementation columns for an identifier that has none. Ordering by ability code,
		// identifier code and implementation id keeps each properties file's lines together.
		sql.append(" SELECT a.CODE ABILITY_CODE, a.NAME ABILITY_NAME, b.BIZ_IDENTIFIER_ID, b.CODE BIZ_CODE, b.NAME BIZ_NAME, i.EXTSION_IMPL_ID, ");
		sql.append(" i.IMPL_TYPE, i.ENUM_CODE, i.TEXT_CONTENT, i.SCRIPT_CONTENT, i.CLASS_FULL_NAME, e.CODE EXTENSION_CODE ");
		sql.append(" FROM BP_BIZ_IDENTIFIER b JOIN BP_ABILITY a ON a.ABILITY_ID = b.BIZ_ABILITY_ID ");
		sql.append(" LEFT JOIN BP_EXTSION_IMPL i ON i.BIZ_IDENTIFIER_ID = b.BIZ_IDENTIFIER_ID LEFT JOIN BP_EXTENSION e ON e.EXTENSION_ID = i.EXTENSION_ID ");
		sql.append(" WHERE b.TENANT_ID = :TENANT_ID AND b.DATA_STATUS = '1' ORDER BY a.CODE, b.CODE, i.EXTSION_IMPL_ID ");
		// LinkedHashMap keeps first-seen order, so files and README lines follow the query
		// ordering.
		Map<String, StringBuilder> configs = new LinkedHashMap<String, StringBuilder>();
		for (Map row : query(sql.toString(), param)) {
			// Each identifier gets its own file, for example
			// src/main/resources/ORD/T01_ORD_001.properties.
			String config = "src/main/resources/" + row.get("ABILITY_CODE") + "/" + row.get("BIZ_CODE") + ".properties";
			// The header and README line are added only on the first row for a file, so
			// identifiers with several implementations do not repeat them.
			if (!configs.containsKey(config)) {
				configs.put(config, new StringBuilder("# " + row.get("ABILITY_NAME") + " / " + row.get("BIZ_NAME") + "\n"));
				readme.append("- ").append(row.get("ABILITY_CODE")).append(" ").append(row.get("ABILITY_NAME")).append(": ")
						.append(row.get("BIZ_CODE")).append(" ").append(row.get("BIZ_NAME")).append("\n");
			}
			String implType = ObjectUtils.getStringByObj(row.get("IMPL_TYPE"));
			// A row without an implementation still leaves its header-only file and its README
			// line.
			if (StringUtils.isEmpty(implType)) {
				continue;
			}
			// The implementation type picks the column that holds its value: class name, enum code
			// or text, and the script column for any other type.
			String value = ObjectUtils.getStringByObj(row.get("ClassExtImpl".equals(implType) ? "CLASS_FULL_NAME"
					: "EnumExtImpl".equals(implType) ? "ENUM_CODE" : "TextExtImpl".equals(implType) ? "TEXT_CONTENT" : "SCRIPT_CONTENT"));
			// Lines read EXTENSION_CODE.IMPL_TYPE=value. Backslashes are doubled before line
			// breaks become \n, so the added escapes are not doubled again: a\b followed by a line
			// break and c becomes a\\b\nc.
			configs.get(config).append(row.get("EXTENSION_CODE")).append(".").append(implType).append("=")
					.append(value.replace("\\", "\\\\").replace("\n", "\\n")).append("\n");
			// A class implementation with a class name also gets a Java skeleton with one empty
			// void method per BP_IMPL_METHOD row. EXTSION_IMPL_ID is added to the shared param map
			// for that lookup.
			if ("ClassExtImpl".equals(implType) && StringUtils.isNotEmpty(value)) {
				param.put("EXTSION_IMPL_ID", ObjectUtils.getLongByObj(row.get("EXTSION_IMPL_ID")));
				StringBuilder methods = new StringBuilder();
				for (Map method : query(" SELECT METHOD_IMPL_TYPE, NAME FROM BP_IMPL_METHOD WHERE EXTSION_IMPL_ID = :EXTSION_IMPL_ID ORDER BY IMPL_METHOD_ID ", param)) {
					methods.append("\n    /** ").append(method.get("METHOD_IMPL_TYPE")).append(" */\n    public void ").append(method.get("NAME")).append("() {\n    }\n");
				}
				// For example, com.t.PayImpl gives package com.t, file
				// src/main/java/com/t/PayImpl.java and class PayImpl. A name without dots has
				// lastIndexOf -1, so it gets no package line and the whole name becomes the class
				// name.
				String pkg = value.contains(".") ? value.substring(0, value.lastIndexOf('.')) : "";
				write(projectDir, "src/main/java/" + value.replace('.', '/') + ".java", (pkg.isEmpty() ? "" : "package " + pkg + ";\n\n")
						+ "/** " + row.get("BIZ_CODE") + ": " + row.get("EXTENSION_CODE") + " */\npublic class " + value.substring(value.lastIndexOf('.') + 1)
						+ " {" + methods + "}\n");
			}
		}
		// Properties files are written only after the loop, because each builder collects lines
		// from several rows.
		for (Map.Entry<String, StringBuilder> config : configs.entrySet()) {
			write(projectDir, config.getKey(), config.getValue().toString());
		}
		// The README is written last, once the loop has added all its lines.
		write(projectDir, "README.md", readme.toString());

		// try-with-resources closes the ZipOutputStream, which finishes the archive before its
		// path is returned.
		try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(zipFile))) {
			for (File file : FileUtils.listFiles(projectDir, null, true)) {
				// Entry names are each file's path relative to projectDir, with forward slashes
				// from the URI form, under a tenantCode/ top folder, for example T01/pom.xml.
				zip.putNextEntry(new ZipEntry(tenantCode + "/" + projectDir.toURI().relativize(file.toURI()).getPath()));
				FileUtils.copyFile(file, zip);
				zip.closeEntry();
			}
		}
		// projectDir and projectZipDir are returned as file system paths for the caller to use and
		// remove.
		Map retMap = result("1", "执行完成");
		retMap.put("projectDir", projectDir.getPath());
		retMap.put("projectZipDir", zipFile.getPath());
		return retMap;
	}

	/**
	 * 新增 (ADD) 或修改 (MOD) 租户属性规格; 给出 VALUE_LIST ([{code, name}]) 时以之替换其属性值
	 */
	@Override
	public Map saveTenantCharSpec(Map input) throws Exception {
		String operation = PartTool.getString(input, "OPERATION", "");
		String code = PartTool.getString(input, "TENANT_CHAR_SPEC_CODE", "");
		long specId = ObjectUtils.getLongByObj(input.get("SPEC_ID"));
		// Operation and code are validated before anything is written.
		if (!"ADD".equals(operation) && !"MOD".equals(operation)) {
			return result("0", "操作类型错误！");
		}
		if (StringUtils.isEmpty(code)) {
			return result("0", "租户属性编码不能为空！");
		}
		// ADD exempts id 0, while MOD exempts SPEC_ID so a spec may keep its own code.
		if (charSpecCodeExists(code, "ADD".equals(operation) ? 0 : specId)) {
			return result("0", "租户属性编码" + code + "已存在，请确认！");
		}
		Map param = new HashMap();
		param.put("CODE", code);
		param.put("NAME", input.get("NAME"));
		param.put("TYPE", input.get("TYPE"));
		param.put("OP_ID", ObjectUtils.getStringByObj(input.get("OP_ID")));
		param.put("DONE_DATE", DateUtils.getDefaultSysDate());
		if ("ADD".equals(operation)) {
			specId = newId("BP_TENANT_CHAR_SPEC_SEQ");
			param.put("TENANT_CHAR_SPEC_ID", specId);
			// CREATE_DATE and DONE_DATE both take the one DONE_DATE bind.
			execute(" INSERT INTO BP_TENANT_CHAR_SPEC (TENANT_CHAR_SPEC_ID, CODE, NAME, TYPE, OP_ID, CREATE_DATE, DONE_DATE) "
					+ " VALUES (:TENANT_CHAR_SPEC_ID, :CODE, :NAME, :TYPE, :OP_ID, :DONE_DATE, :DONE_DATE) ", param);
		} else {
			param.put("TENANT_CHAR_SPEC_ID", specId);
			// A MOD of a missing spec stops here, before its values are touched.
			if (execute(" UPDATE BP_TENANT_CHAR_SPEC SET CODE = :CODE, NAME = :NAME, TYPE = :TYPE, OP_ID = :OP_ID, DONE_DATE = :DONE_DATE "
					+ " WHERE TENANT_CHAR_SPEC_ID = :TENANT_CHAR_SPEC_ID ", param) == 0) {
				return result("0", "租户属性不存在，请确认！");
			}
		}
		// VALUE_LIST replaces the values only when the key is present. Leaving the key out keeps
		// the stored values, while a list with no entries leaves the spec with none.
		if (input.containsKey("VALUE_LIST")) {
			// This block runs after the spec write because the loop overwrites CODE and NAME in
			// the shared param map with each value's code and name.
			execute(" DELETE FROM BP_TENANT_CHAR_VALUE_SPEC WHERE TENANT_CHAR_SPEC_ID = :TENANT_CHAR_SPEC_ID ", param);
			for (Map value : ObjectUtils.getMapsByObj(input.get("VALUE_LIST"))) {
				param.put("TENANT_CHAR_VALUE_SPEC_ID", newId("BP_TENANT_CHAR_VALUE_SPEC_SEQ"));
				// Value entries use the lower-case keys code and name.
				param.put("CODE", value.get("code"));
				param.put("NAME", value.get("name"));
				execute(" INSERT INTO BP_TENANT_CHAR_VALUE_SPEC (TENANT_CHAR_VALUE_SPEC_ID, TENANT_CHAR_SPEC_ID, CODE, NAME) "
						+ " VALUES (:TENANT_CHAR_VALUE_SPEC_ID, :TENANT_CHAR_SPEC_ID, :CODE, :NAME) ", param);
			}
		}
		Map data = new HashMap();
		data.put("TENANT_CHAR_SPEC_ID", specId);
		Map retMap = result("1", "执行完成");
		retMap.put("DATAS", data);
		return retMap;
	}

	/**
	 * 租户属性规格 (分页), 每个带其属性值 VALUE_LIST; 按编码或名称、类型、属性值的编码或名称查询
	 */
	@Override
	public Map getTenantCharSpecWithValue(Map input) throws Exception {
		Map param = new HashMap();
		StringBuilder sql = new StringBuilder();
		// WHERE 1 = 1 lets every optional condition start with AND.
		sql.append(" SELECT s.TENANT_CHAR_SPEC_ID, s.CODE, s.NAME, s.TYPE, TO_CHAR(s.DONE_DATE, " + DATE_FORMAT + ") DONE_DATE FROM BP_TENANT_CHAR_SPEC s WHERE 1 = 1 ");
		appendSearch(sql, param, PartTool.getString(input, "codeOrName", ""), "s.CODE", "s.NAME");
		// type is an exact match, while codeOrName and codeOrNameOfValue are substring matches.
		if (StringUtils.isNotEmpty(PartTool.getString(input, "type", ""))) {
			sql.append(" AND s.TYPE = :TYPE ");
			param.put("TYPE", input.get("type"));
		}
		if (StringUtils.isNotEmpty(PartTool.getString(input, "codeOrNameOfValue", ""))) {
			// EXISTS keeps one row per spec even when several of its values match.
			sql.append(" AND EXISTS (SELECT 1 FROM BP_TENANT_CHAR_VALUE_SPEC v WHERE v.TENANT_CHAR_SPEC_ID = s.TENANT_CHAR_SPEC_ID ");
			sql.append(" AND (v.CODE LIKE :VALUE_SEARCH OR v.NAME LIKE :VALUE_SEARCH)) ");
			param.put("VALUE_SEARCH", "%" + input.get("codeOrNameOfValue") + "%");
		}
		sql.append(" ORDER BY s.TENANT_CHAR_SPEC_ID ");
		// This list pages with the start and end keys.
		Map retMap = pageQuery(sql, param, input, "start", "end");
		// Each spec on the page costs one more query for its values. TENANT_CHAR_SPEC_ID is added
		// to the param map only after paging, so it does not affect the page.
		for (Map spec : (List<Map>) retMap.get("DATAS")) {
			param.put("TENANT_CHAR_SPEC_ID", ObjectUtils.getLongByObj(spec.get("TENANT_CHAR_SPEC_ID")));
			spec.put("VALUE_LIST", query(" SELECT TENANT_CHAR_VALUE_SPEC_ID, TENANT_CHAR_SPEC_ID, CODE, NAME FROM BP_TENANT_CHAR_VALUE_SPEC "
					+ " WHERE TENANT_CHAR_SPEC_ID = :TENANT_CHAR_SPEC_ID ORDER BY TENANT_CHAR_VALUE_SPEC_ID ", param));
		}
		return retMap;
	}

	/**
	 * 删除租户属性规格, 连同其属性值与租户的该属性
	 */
	@Override
	public Map delTenantCharSpecById(Long tenantCharSpecId) throws Exception {
		Map param = new HashMap();
		param.put("TENANT_CHAR_SPEC_ID", tenantCharSpecId);
		// The spec's values and the tenants' settings of this spec are deleted before the spec
		// itself. Only the last delete decides the answer, so a missing spec is reported as not
		// found.
		execute(" DELETE FROM BP_TENANT_CHAR_VALUE_SPEC WHERE TENANT_CHAR_SPEC_ID = :TENANT_CHAR_SPEC_ID ", param);
		execute(" DELETE FROM BP_TENANT_CHAR WHERE TENANT_CHAR_SPEC_ID = :TENANT_CHAR_SPEC_ID ", param);
		long count = execute(" DELETE FROM BP_TENANT_CHAR_SPEC WHERE TENANT_CHAR_SPEC_ID = :TENANT_CHAR_SPEC_ID ", param);
		return count > 0 ? result("1", "执行完成") : result("0", "租户属性不存在，请确认！");
	}

	/**
	 * 删除租户属性规格的一个属性值
	 */
	@Override
	public Map delTenantCharSpecValueById(Long tenantCharSpecId, Long tenantCharSpecValueId) throws Exception {
		Map param = new HashMap();
		param.put("TENANT_CHAR_SPEC_ID", tenantCharSpecId);
		param.put("TENANT_CHAR_VALUE_SPEC_ID", tenantCharSpecValueId);
		// Both ids must match, so a value id that belongs to another spec is reported as missing.
		long count = execute(" DELETE FROM BP_TENANT_CHAR_VALUE_SPEC WHERE TENANT_CHAR_VALUE_SPEC_ID = :TENANT_CHAR_VALUE_SPEC_ID "
				+ " AND TENANT_CHAR_SPEC_ID = :TENANT_CHAR_SPEC_ID ", param);
		return count > 0 ? result("1", "执行完成") : result("0", "租户属性值不存在，请确认！");
	}

	/**
	 * 修改租户属性规格的编码、名称与类型
	 */
	@Override
	public Map modTenantCharSpec(Map input) throws Exception {
		// Keys are camel case here, unlike in saveTenantCharSpec, and the spec's own id is exempt
		// from the code check.
		long specId = ObjectUtils.getLongByObj(input.get("tenantCharSpecId"));
		String code = PartTool.getString(input, "code", "");
		if (StringUtils.isEmpty(code)) {
			return result("0", "租户属性编码不能为空！");
		}
		if (charSpecCodeExists(code, specId)) {
			return result("0", "租户属性编码" + code + "已存在，请确认！");
		}
		Map param = new HashMap();
		param.put("TENANT_CHAR_SPEC_ID", specId);
		param.put("CODE", code);
		param.put("NAME", input.get("name"));
		param.put("TYPE", input.get("type"));
		param.put("DONE_DATE", DateUtils.getDefaultSysDate());
		// OP_ID and the spec's values are left unchanged.
		long count = execute(" UPDATE BP_TENANT_CHAR_SPEC SET CODE = :CODE, NAME = :NAME, TYPE = :TYPE, DONE_DATE = :DONE_DATE "
				+ " WHERE TENANT_CHAR_SPEC_ID = :TENANT_CHAR_SPEC_ID ", param);
		return count > 0 ? result("1", "执行完成") : result("0", "租户属性不存在，请确认！");
	}

	/**
	 * 修改租户属性值的编码与名称
	 */
	@Override
	public Map modTenantCharSpecValue(Map input) throws Exception {
		Map param = new HashMap();
		// Ids, code and name are bound as received, and the value code is not checked for
		// uniqueness.
		param.put("TENANT_CHAR_SPEC_ID", input.get("tenantCharSpecId"));
		param.put("TENANT_CHAR_VALUE_SPEC_ID", input.get("tenantCharValueSpecId"));
		param.put("CODE", input.get("code"));
		param.put("NAME", input.get("name"));
		long count = execute(" UPDATE BP_TENANT_CHAR_VALUE_SPEC SET CODE = :CODE, NAME = :NAME "
				+ " WHERE TENANT_CHAR_VALUE_SPEC_ID = :TENANT_CHAR_VALUE_SPEC_ID AND TENANT_CHAR_SPEC_ID = :TENANT_CHAR_SPEC_ID ", param);
		return count > 0 ? result("1", "执行完成") : result("0", "租户属性值不存在，请确认！");
	}

	/**
	 * 租户的属性: 规格与租户所取的值 CHAR_VALUE (为属性值编码时带其名称 VALUE_NAME)
	 */
	@Override
	public Map getTenantCharList(Map input) throws Exception {
		Map param = new HashMap();
		param.put("TENANT_ID", input.get("TENANT_ID"));
		StringBuilder sql = new StringBuilder();
		sql.append(" SELECT c.TENANT_ID, s.TENANT_CHAR_SPEC_ID, s.CODE, s.NAME, s.TYPE, c.CHAR_VALUE, v.NAME VALUE_NAME ");
		sql.append(" FROM BP_TENANT_CHAR c JOIN BP_TENANT_CHAR_SPEC s ON s.TENANT_CHAR_SPEC_ID = c.TENANT_CHAR_SPEC_ID ");
		// The value name is joined by spec and code, so a setting that equals none of the spec's
		// value codes gets VALUE_NAME null.
		sql.append(" LEFT JOIN BP_TENANT_CHAR_VALUE_SPEC v ON v.TENANT_CHAR_SPEC_ID = s.TENANT_CHAR_SPEC_ID AND v.CODE = c.CHAR_VALUE ");
		// Only specs for which the tenant has a setting are listed.
		sql.append(" WHERE c.TENANT_ID = :TENANT_ID ORDER BY s.TENANT_CHAR_SPEC_ID ");
		return listQuery(sql, param);
	}

	/**
	 * 新增 (ADD)、修改 (MOD)、删除 (DEL) 租户: 租户 (BP_TENANT)、其所属租户目录 (BP_CATALOG_TENANTS) 与属性 CHAR_LIST
	 * ([{TENANT_CHAR_SPEC_ID, CHAR_VALUE}])
	 */
	@Override
	public Map operateTenantInfos(Map input) throws Exception {
		String operType = PartTool.getString(input, "OPER_TYPE", "");
		String code = PartTool.getString(input, "TENANT_CODE", "");
		long tenantId = ObjectUtils.getLongByObj(input.get("TENANT_ID"));
		Map param = new HashMap();
		param.put("CODE", code);
		param.put("NAME", input.get("TENANT_NAME"));
		param.put("DESCRIPTION", input.get("TENANT_DESCRIPTION"));
		param.put("OP_ID", input.get("OP_ID"));
		// The same OP_ID is stored as text in OP_ID and, converted to a number, in USER_ID.
		param.put("USER_ID", ObjectUtils.getLongByObj(input.get("OP_ID")));
		param.put("TENANT_CATALOG_ID", ObjectUtils.getLongByObj(input.get("CATALOG_ID")));
		param.put("DONE_DATE", DateUtils.getDefaultSysDate());
		if ("ADD".equals(operType) || "MOD".equals(operType)) {
			// The name is checked from its input text, while NAME binds the raw input value.
			if (StringUtils.isEmpty(code) || StringUtils.isEmpty(PartTool.getString(input, "TENANT_NAME", ""))) {
				return result("0", "租户编码与名称不能为空！");
			}
			// ADD checks with TENANT_ID 0, and MOD exempts its own tenant. Tenants with
			// DATA_STATUS other than '1' do not block a code.
			param.put("TENANT_ID", "ADD".equals(operType) ? 0L : tenantId);
			if (!query(" SELECT TENANT_ID FROM BP_TENANT WHERE CODE = :CODE AND DATA_STATUS = '1' AND TENANT_ID <> :TENANT_ID ", param).isEmpty()) {
				return result("0", "租户编码" + code + "已存在，请确认！");
			}
		}
		if ("ADD".equals(operType)) {
			tenantId = newId("BP_TENANT_SEQ");
			param.put("TENANT_ID", tenantId);
			// NAME is written to both the NAME and TENANT_NAME columns.
			execute(" INSERT INTO BP_TENANT (TENANT_ID, CODE, NAME, TENANT_NAME, DESCRIPTION, USER_ID, OP_ID, DATA_STATUS, CREATE_DATE, DONE_DATE) "
					+ " VALUES (:TENANT_ID, :CODE, :NAME, :NAME, :DESCRIPTION, :USER_ID, :OP_ID, '1', :DONE_DATE, :DONE_DATE) ", param);
		} else if ("MOD".equals(operType)) {
			if (execute(" UPDATE BP_TENANT SET CODE = :CODE, NAME = :NAME, TENANT_NAME = :NAME, DESCRIPTION = :DESCRIPTION, OP_ID = :OP_ID, "
					+ " DONE_DATE = :DONE_DATE WHERE TENANT_ID = :TENANT_ID AND DATA_STATUS = '1' ", param) == 0) {
				return result("0", "租户不存在，请确认！");
			}
		} else if ("DEL".equals(operType)) {
			// DEL has to bind TENANT_ID here because only the ADD and MOD check above set it.
			param.put("TENANT_ID", tenantId);
			// DEL marks the tenant DATA_STATUS '0' and removes its catalog links; its
			// BP_TENANT_CHAR rows stay.
			if (execute(" UPDATE BP_TENANT SET DATA_STATUS = '0', OP_ID = :OP_ID, DONE_DATE = :DONE_DATE WHERE TENANT_ID = :TENANT_ID AND DATA_STATUS = '1' ", param) == 0) {
				return result("0", "租户不存在，请确认！");
			}
			execute(" DELETE FROM BP_CATALOG_TENANTS WHERE TENANT_ID = :TENANT_ID ", param);
		} else {
			return result("0", "操作类型错误！");
		}
		// The catalog link is replaced rather than added, so after this step the tenant has
		// exactly one link. A CATALOG_ID at or below zero leaves the current link as it is.
		if (!"DEL".equals(operType) && ObjectUtils.getLongByObj(input.get("CATALOG_ID")) > 0) {
			execute(" DELETE FROM BP_CATALOG_TENANTS WHERE TENANT_ID = :TENANT_ID ", param);
			param.put("CATALOG_TENANTS_ID", newId("BP_CATALOG_TENANTS_SEQ"));
			execute(" INSERT INTO BP_CATALOG_TENANTS (CATALOG_TENANTS_ID, TENANT_CATALOG_ID, TENANT_ID) VALUES (:CATALOG_TENANTS_ID, :TENANT_CATALOG_ID, :TENANT_ID) ", param);
		}
		// A present CHAR_LIST replaces all of the tenant's property values, using the same
		// delete-then-insert as VALUE_LIST in saveTenantCharSpec.
		if (!"DEL".equals(operType) && input.containsKey("CHAR_LIST")) {
			execute(" DELETE FROM BP_TENANT_CHAR WHERE TENANT_ID = :TENANT_ID ", param);
			for (Map tenantChar : ObjectUtils.getMapsByObj(input.get("CHAR_LIST"))) {
				param.put("TENANT_CHAR_ID", newId("BP_TENANT_CHAR_SEQ"));
				param.put("TENANT_CHAR_SPEC_ID", ObjectUtils.getLongByObj(tenantChar.get("TENANT_CHAR_SPEC_ID")));
				// CHAR_VALUE is stored as given; getTenantCharList shows a value name only when it
				// equals a value code of the spec.
				param.put("CHAR_VALUE", tenantChar.get("CHAR_VALUE"));
				execute(" INSERT INTO BP_TENANT_CHAR (TENANT_CHAR_ID, TENANT_ID, TENANT_CHAR_SPEC_ID, CHAR_VALUE) "
						+ " VALUES (:TENANT_CHAR_ID, :TENANT_ID, :TENANT_CHAR_SPEC_ID, :CHAR_VALUE) ", param);
			}
		}
		Map data = new HashMap();
		data.put("TENANT_ID", tenantId);
		Map retMap = result("1", "执行完成");
		retMap.put("DATAS", data);
		return retMap;
	}

	/**
	 * 租户目录 CATALOG_ID 下的租户 (未给出目录时为全部), 名称或编码模糊查询 (分页)
	 */
	@Override
	public Map getTenantInfos(Map input) throws Exception {
		Map param = new HashMap();
		StringBuilder sql = new StringBuilder();
		sql.append(" SELECT t.TENANT_ID, t.CODE TENANT_CODE, t.NAME TENANT_NAME, t.DESCRIPTION TENANT_DESCRIPTION, ct.TENANT_CATALOG_ID CATALOG_ID, ");
		sql.append(" t.OP_ID, TO_CHAR(t.DONE_DATE, " + DATE_FORMAT + ") DONE_DATE ");
		// The LEFT JOIN keeps tenants without a catalog, with CATALOG_ID null, and yields one row
		// per catalog link.
		sql.append(" FROM BP_TENANT t LEFT JOIN BP_CATALOG_TENANTS ct ON ct.TENANT_ID = t.TENANT_ID WHERE t.DATA_STATUS = '1' ");
		if (ObjectUtils.getLongByObj(input.get("CATALOG_ID")) > 0) {
			// Filtering on ct keeps only tenants linked to that catalog, so uncatalogued tenants
			// drop out.
			sql.append(" AND ct.TENANT_CATALOG_ID = :CATALOG_ID ");
			param.put("CATALOG_ID", ObjectUtils.getLongByObj(input.get("CATALOG_ID")));
		}
		List<String> conds = new ArrayList<String>();
		if (StringUtils.isNotEmpty(PartTool.getString(input, "TENANT_NAME", ""))) {
			conds.add(" t.NAME LIKE :TENANT_NAME ");
			param.put("TENANT_NAME", "%" + input.get("TENANT_NAME") + "%");
		}
		if (StringUtils.isNotEmpty(PartTool.getString(input, "TENANT_CODE", ""))) {
			conds.add(" t.CODE LIKE :TENANT_CODE ");
			param.put("TENANT_CODE", "%" + input.get("TENANT_CODE") + "%");
		}
		// Name and code conditions are joined with OR inside one parenthesis, so giving both
		// returns tenants that match either.
		if (!conds.isEmpty()) {
			sql.append(" AND (").append(StringUtils.join(conds, " OR ")).append(") ");
		}
		sql.append(" ORDER BY t.TENANT_ID ");
		return pageQuery(sql, param, input, "X_START", "X_END");
	}

	/**
	 * 租户定制包 (分页), 按租户、能力或文件名模糊查询
	 */
	@Override
	public Map getTenantCustPackageList(Map input) throws Exception {
		Map param = new HashMap();
		StringBuilder sql = new StringBuilder();
		// CUSTOM_PACKAGE_ID is renamed TENANT_PACKAGE_ID; the log and delete methods read it back
		// as tenantPackageId.
		sql.append(" SELECT p.CUSTOM_PACKAGE_ID TENANT_PACKAGE_ID, p.TENANT_ID, t.CODE TENANT_CODE, t.NAME TENANT_NAME, p.ABILITY_ID, ");
		sql.append(" a.CODE ABILITY_CODE, a.NAME ABILITY_NAME, p.FILE_NAME, TO_CHAR(p.CREATE_DATE, " + DATE_FORMAT + ") CREATE_DATE ");
		// The LEFT JOINs keep packages whose tenant or ability row is gone, with null codes and
		// names.
		sql.append(" FROM BP_CUSTOM_PACKAGE p LEFT JOIN BP_TENANT t ON t.TENANT_ID = p.TENANT_ID LEFT JOIN BP_ABILITY a ON a.ABILITY_ID = p.ABILITY_ID WHERE 1 = 1 ");
		// One search text is matched against five columns.
		appendSearch(sql, param, PartTool.getString(input, "search", ""), "t.CODE", "t.NAME", "a.CODE", "a.NAME", "p.FILE_NAME");
		// Newest package ids come first, paged by startNum and endNum.
		sql.append(" ORDER BY p.CUSTOM_PACKAGE_ID DESC ");
		return pageQuery(sql, param, input, "startNum", "endNum");
	}

	/**
	 * 租户定制包的变更日志 (分页)
	 */
	@Override
	public Map getTenantCustPackageLog(Map input) throws Exception {
		Map param = new HashMap();
		param.put("CUSTOM_PACKAGE_ID", ObjectUtils.getLongByObj(input.get("tenantPackageId")));
		StringBuilder sql = new StringBuilder();
		// Log rows are listed newest first by log id, paged by startNum and endNum.
		sql.append(" SELECT CUSTOM_PACKAGE_LOG_ID LOG_ID, CUSTOM_PACKAGE_ID TENANT_PACKAGE_ID, FILE_NAME, OPER_TYPE, OP_ID, ");
		sql.append(" TO_CHAR(CREATE_DATE, " + DATE_FORMAT + ") CREATE_DATE FROM BP_CUSTOM_PACKAGE_LOG ");
		sql.append(" WHERE CUSTOM_PACKAGE_ID = :CUSTOM_PACKAGE_ID ORDER BY CUSTOM_PACKAGE_LOG_ID DESC ");
		return pageQuery(sql, param, input, "startNum", "endNum");
	}

	/**
	 * 删除租户定制包: FTP 上的文件、定制包与其日志
	 */
	@Override
	public Map deleteTenantCustPackage(Map input) throws Exception {
		Map param = new HashMap();
		param.put("CUSTOM_PACKAGE_ID", ObjectUtils.getLongByObj(input.get("tenantPackageId")));
		List<Map> packages = query(" SELECT TENANT_REL_ABILITY_ID, FILE_NAME FROM BP_CUSTOM_PACKAGE WHERE CUSTOM_PACKAGE_ID = :CUSTOM_PACKAGE_ID ", param);
		if (packages.isEmpty()) {
			return result("0", "定制包不存在，请确认！");
		}
		Map pkg = packages.get(0);
		// The FTP file is deleted only when a file name is recorded. Its path below
		// CUSTOM_PACKAGE_PATH follows the relation-id/file-name layout of uploadTenantCustomJar.
		if (StringUtils.isNotEmpty(ObjectUtils.getStringByObj(pkg.get("FILE_NAME")))) {
			FtpUtil ftpUtil = new FtpUtil("CUSTOM_PACKAGE_PATH");
			ftpUtil.delete(pkg.get("TENANT_REL_ABILITY_ID") + "/" + pkg.get("FILE_NAME"), false);
		}
		// Log rows are deleted before the package row they point at.
		execute(" DELETE FROM BP_CUSTOM_PACKAGE_LOG WHERE CUSTOM_PACKAGE_ID = :CUSTOM_PACKAGE_ID ", param);
		execute(" DELETE FROM BP_CUSTOM_PACKAGE WHERE CUSTOM_PACKAGE_ID = :CUSTOM_PACKAGE_ID ", param);
		return result("1", "执行完成");
	}

	/**
	 * 全部环境规格 (以 PARENT_ENV_SPEC_ID 成树)
	 */
	@Override
	public Map getAllEnvSpecInfo() throws Exception {
		// The list is returned flat with TOTAL equal to the row count; the parent ids let the
		// caller build the tree.
		return listQuery(new StringBuilder(" SELECT ENV_SPEC_ID, PARENT_ENV_SPEC_ID, CODE, NAME FROM BP_ENV_SPEC ORDER BY ENV_SPEC_ID "), new HashMap());
	}

	/**
	 * 环境规格 (分页), 按编码或名称模糊查询
	 */
	@Override
	public Map getEnvSpecList(Map input) throws Exception {
		Map param = new HashMap();
		StringBuilder sql = new StringBuilder();
		sql.append(" SELECT s.ENV_SPEC_ID, s.PARENT_ENV_SPEC_ID, p.CODE PARENT_CODE, p.NAME PARENT_NAME, s.CODE, s.NAME, s.OP_ID, ");
		// The self-join on PARENT_ENV_SPEC_ID adds the parent's code and name; root specs get
		// nulls.
		sql.append(" TO_CHAR(s.DONE_DATE, " + DATE_FORMAT + ") DONE_DATE FROM BP_ENV_SPEC s LEFT JOIN BP_ENV_SPEC p ON p.ENV_SPEC_ID = s.PARENT_ENV_SPEC_ID WHERE 1 = 1 ");
		appendSearch(sql, param, PartTool.getString(input, "search", ""), "s.CODE", "s.NAME");
		sql.append(" ORDER BY s.ENV_SPEC_ID ");
		return pageQuery(sql, param, input, "startNum", "endNum");
	}

	/**
	 * 新增 (ADD)、修改 (MOD)、删除 (DEL) 环境规格 (删除时连同租户在其上的环境)
	 */
	@Override
	public Map operateEnvSpec(Map input) throws Exception {
		String operType = PartTool.getString(input, "operType", "");
		String code = PartTool.getString(input, "code", "");
		long envSpecId = ObjectUtils.getLongByObj(input.get("envSpecId"));
		long parentId = ObjectUtils.getLongByObj(input.get("parentEnvSpecId"));
		Map param = new HashMap();
		param.put("ENV_SPEC_ID", envSpecId);
		// A parent id at or below zero binds NULL, which makes the spec a root.
		param.put("PARENT_ENV_SPEC_ID", parentId > 0 ? Long.valueOf(parentId) : null);
		param.put("CODE", code);
		param.put("NAME", input.get("name"));
		param.put("OP_ID", ObjectUtils.getStringByObj(input.get("opId")));
		param.put("DONE_DATE", DateUtils.getDefaultSysDate());
		if ("ADD".equals(operType) || "MOD".equals(operType)) {
			if (StringUtils.isEmpty(code)) {
				return result("0", "环境规格编码不能为空！");
			}
			// SELF_ID is 0 for ADD and the spec's own id for MOD, so an edited spec may keep its
			// code.
			param.put("SELF_ID", "ADD".equals(operType) ? 0L : envSpecId);
			if (!query(" SELECT ENV_SPEC_ID FROM BP_ENV_SPEC WHERE CODE = :CODE AND ENV_SPEC_ID <> :SELF_ID ", param).isEmpty()) {
				return result("0", "环境规格编码" + code + "已存在，请确认！");
			}
		}
		if ("ADD".equals(operType)) {
			envSpecId = newId("BP_ENV_SPEC_SEQ");
			param.put("ENV_SPEC_ID", envSpecId);
			execute(" INSERT INTO BP_ENV_SPEC (ENV_SPEC_ID, PARENT_ENV_SPEC_ID, CODE, NAME, OP_ID, CREATE_DATE, DONE_DATE) "
					+ " VALUES (:ENV_SPEC_ID, :PARENT_ENV_SPEC_ID, :CODE, :NAME, :OP_ID, :DONE_DATE, :DONE_DATE) ", param);
		} else if ("MOD".equals(operType)) {
			if (execute(" UPDATE BP_ENV_SPEC SET PARENT_ENV_SPEC_ID = :PARENT_ENV_SPEC_ID, CODE = :CODE, NAME = :NAME, OP_ID = :OP_ID, "
					+ " DONE_DATE = :DONE_DATE WHERE ENV_SPEC_ID = :ENV_SPEC_ID ", param) == 0) {
				return result("0", "环境规格不存在，请确认！");
			}
		} else if ("DEL".equals(operType)) {
			// Tenant environments on this spec are deleted first; the answer depends only on the
			// spec delete.
			execute(" DELETE FROM BP_TENANT_ENV WHERE ENV_SPEC_ID = :ENV_SPEC_ID ", param);
			if (execute(" DELETE FROM BP_ENV_SPEC WHERE ENV_SPEC_ID = :ENV_SPEC_ID ", param) == 0) {
				return result("0", "环境规格不存在，请确认！");
			}
		} else {
			return result("0", "操作类型错误！");
		}
		Map data = new HashMap();
		data.put("ENV_SPEC_ID", envSpecId);
		Map retMap = result("1", "执行完成");
		retMap.put("DATAS", data);
		return retMap;
	}

	/**
	 * 租户环境 (分页), 按租户或环境规格的编码、名称模糊查询
	 */
	@Override
	public Map getTenantEnvList(Map input) throws Exception {
		Map param = new HashMap();
		StringBuilder sql = new StringBuilder();
		sql.append(" SELECT te.TENANT_ENV_ID, te.TENANT_ID, t.CODE TENANT_CODE, t.NAME TENANT_NAME, te.ENV_SPEC_ID, s.CODE ENV_SPEC_CODE, ");
		sql.append(" s.NAME ENV_SPEC_NAME, te.ENV_VALUE, te.OP_ID, TO_CHAR(te.DONE_DATE, " + DATE_FORMAT + ") DONE_DATE ");
		sql.append(" FROM BP_TENANT_ENV te LEFT JOIN BP_TENANT t ON t.TENANT_ID = te.TENANT_ID LEFT JOIN BP_ENV_SPEC s ON s.ENV_SPEC_ID = te.ENV_SPEC_ID WHERE 1 = 1 ");
		appendSearch(sql, param, PartTool.getString(input, "search", ""), "t.CODE", "t.NAME", "s.CODE", "s.NAME");
		sql.append(" ORDER BY te.TENANT_ENV_ID ");
		return pageQuery(sql, param, input, "startNum", "endNum");
	}

	/**
	 * 新增 (ADD)、修改 (MOD)、删除 (DEL) 租户环境; tenantEnvInfo: {tenantEnvId, tenantId, envSpecId, envValue}
	 */
	@Override
	public Map operateTenantEnv(Map input) throws Exception {
		String operType = PartTool.getString(input, "operType", "");
		// tenantEnvInfo is a JSON string, while opId is read from the outer input.
		JSONObject envInfo = JSON.parseObject(PartTool.getString(input, "tenantEnvInfo", "{}"));
		long tenantEnvId = ObjectUtils.getLongByObj(envInfo.get("tenantEnvId"));
		Map param = new HashMap();
		param.put("TENANT_ENV_ID", tenantEnvId);
		param.put("TENANT_ID", ObjectUtils.getLongByObj(envInfo.get("tenantId")));
		param.put("ENV_SPEC_ID", ObjectUtils.getLongByObj(envInfo.get("envSpecId")));
		param.put("ENV_VALUE", envInfo.getString("envValue"));
		param.put("OP_ID", ObjectUtils.getStringByObj(input.get("opId")));
		param.put("DONE_DATE", DateUtils.getDefaultSysDate());
		// count takes the affected rows of whichever statement ran, so one check reports a missing
		// environment for both MOD and DEL.
		long count;
		if ("ADD".equals(operType)) {
			tenantEnvId = newId("BP_TENANT_ENV_SEQ");
			param.put("TENANT_ENV_ID", tenantEnvId);
			// An insert affects one row, so ADD passes the count check below.
			count = execute(" INSERT INTO BP_TENANT_ENV (TENANT_ENV_ID, TENANT_ID, ENV_SPEC_ID, ENV_VALUE, OP_ID, CREATE_DATE, DONE_DATE) "
					+ " VALUES (:TENANT_ENV_ID, :TENANT_ID, :ENV_SPEC_ID, :ENV_VALUE, :OP_ID, :DONE_DATE, :DONE_DATE) ", param);
		} else if ("MOD".equals(operType)) {
			count = execute(" UPDATE BP_TENANT_ENV SET TENANT_ID = :TENANT_ID, ENV_SPEC_ID = :ENV_SPEC_ID, ENV_VALUE = :ENV_VALUE, OP_ID = :OP_ID, "
					+ " DONE_DATE = :DONE_DATE WHERE TENANT_ENV_ID = :TENANT_ENV_ID ", param);
		} else if ("DEL".equals(operType)) {
			count = execute(" DELETE FROM BP_TENANT_ENV WHERE TENANT_ENV_ID = :TENANT_ENV_ID ", param);
		} else {
			return result("0", "操作类型错误！");
		}
		if (count == 0) {
			return result("0", "租户环境不存在，请确认！");
		}
		Map data = new HashMap();
		data.put("TENANT_ENV_ID", tenantEnvId);
		Map retMap = result("1", "执行完成");
		retMap.put("DATAS", data);
		return retMap;
	}

	/**
	 * 当前用户可登录 (可申请) 的租户: 属于某安全租户的用户为该安全租户目录下的租户, 其他用户为全部租户
	 */
	@Override
	public Map queryForTenant(Map input) throws Exception {
		Map param = new HashMap();
		// The user id comes from the web session, not from input.
		param.put("USER_ID", WebAppSessionManager.getUserId());
		StringBuilder sql = new StringBuilder();
		sql.append(" SELECT t.TENANT_ID, t.CODE TENANT_CODE, t.NAME TENANT_NAME, t.DESCRIPTION TENANT_DESCRIPTION FROM BP_TENANT t WHERE t.DATA_STATUS = '1' ");
		// A user with no SEC_TENANT_USER_RELA row in state U that carries a SEC_TENANT_ID sees
		// every live tenant.
		sql.append(" AND (NOT EXISTS (SELECT 1 FROM SEC_TENANT_USER_RELA r WHERE r.USER_ID = :USER_ID AND r.STATE = 'U' AND r.SEC_TENANT_ID IS NOT NULL) ");
		// Any other user sees only tenants linked to catalogs whose SEC_TENANT_ID matches one of
		// the user's state-U relations.
		sql.append(" OR t.TENANT_ID IN (SELECT ct.TENANT_ID FROM BP_CATALOG_TENANTS ct, BP_TENANT_CATALOG c, SEC_TENANT_USER_RELA r ");
		sql.append(" WHERE ct.TENANT_CATALOG_ID = c.TENANT_CATALOG_ID AND c.SEC_TENANT_ID = r.SEC_TENANT_ID AND r.USER_ID = :USER_ID AND r.STATE = 'U')) ");
		sql.append(" ORDER BY t.TENANT_ID ");
		return listQuery(sql, param);
	}

	/**
	 * 申请租户: 审批记录 (SEC_APPROVE, 类型 tenant) 交审批人 approvalOpId
	 */
	@Override
	public Map applyForTenant(Map input) throws Exception {
		Map param = new HashMap();
		param.put("TENANT_ID", ObjectUtils.getLongByObj(input.get("tenantId")));
		// The tenant must be live; its id then serves as the record's tenant and, as text, as its
		// APPROVE_SOURCE.
		if (query(" SELECT TENANT_ID FROM BP_TENANT WHERE TENANT_ID = :TENANT_ID AND DATA_STATUS = '1' ", param).isEmpty()) {
			return result("0", "租户不存在，请确认！");
		}
		return apply(input, "tenant", ObjectUtils.getLongByObj(input.get("tenantId")), ObjectUtils.getStringByObj(input.get("tenantId")));
	}

	/**
	 * 申请场景: 审批记录 (SEC_APPROVE, 类型 scenario, 申请人所属租户) 交审批人 approvalOpId
	 */
	@Override
	public Map applyForScenario(Map input) throws Exception {
		Map param = new HashMap();
		param.put("SCENARIO_ID", ObjectUtils.getLongByObj(input.get("scenarioId")));
		if (query(" SELECT SCENARIO_ID FROM BP_SCENARIO WHERE SCENARIO_ID = :SCENARIO_ID ", param).isEmpty()) {
			return result("0", "场景不存在，请确认！");
		}
		// The record's tenant is the applicant's bound tenant, taken from ISECTenantQuerySV rather
		// than from input.
		ISECTenantQuerySV secTenantQuerySV = (ISECTenantQuerySV) ServiceFactory.getService(ISECTenantQuerySV.class);
		Map rel = secTenantQuerySV.queryUserRelTenantId(ObjectUtils.getStringByObj(input.get("userId")));
		long tenantId = ObjectUtils.getLongByObj(rel.get("tenantId"));
		// A tenant id at or below zero means the user has no bound tenant.
		if (tenantId <= 0) {
			return result("0", "用户未绑定租户，不能申请场景！");
		}
		return apply(input, "scenario", tenantId, ObjectUtils.getStringByObj(input.get("scenarioId")));
	}

	/**
	 * 审批申请 (isPass 1 通过, 其他为不通过). 租户申请通过时返回用户与租户的绑定 {USER_ID, BIND_TENANT_ID, TENANT_TYPE}
	 * 交调用方绑定; 场景申请通过时申请人所属租户关联该场景
	 */
	@Override
	public Map approveForBizObject(Map input) throws Exception {
		ISecApproveQuerySV approveQuerySV = (ISecApproveQuerySV) ServiceFactory.getService(ISecApproveQuerySV.class);
		ISecApproveOperateSV approveOperateSV = (ISecApproveOperateSV) ServiceFactory.getService(ISecApproveOperateSV.class);
		Map param = new HashMap();
		param.put("APPROVE_ID", ObjectUtils.getLongByObj(input.get("approvalId")));
		// The record is looked up by its id and must be in state U.
		IBOSecApproveValue[] approves = approveQuerySV.getSecApproveInfos(null, " APPROVE_ID = :APPROVE_ID AND STATE = 'U' ", param, -1, -1);
		if (approves == null || approves.length == 0) {
			return result("0", "申请不存在，请确认！");
		}
		IBOSecApproveValue approve = approves[0];
		// Only isPass "1" passes; any other value, including a missing one, is recorded as a
		// rejection.
		boolean pass = "1".equals(PartTool.getString(input, "isPass", ""));
		approve.setApproverId(ObjectUtils.getLongByObj(input.get("userId")));
		approve.setApproveResult(pass ? "1" : "0");
		approve.setApproveReason(ObjectUtils.getStringByObj(input.get("desc")));
		approve.setApproveDate(DateUtils.getDefaultSysDate());
		// Approver, result, reason and date are saved before any follow-up, so a rejection is
		// stored too.
		approveOperateSV.saveValue(approve);

		Map retMap = result("1", "执行完成");
		// Tenant approvals write no binding here. The ids are returned as strings with TENANT_TYPE
		// bpTenant for the caller to bind.
		if (pass && "tenant".equals(approve.getApproveType())) {
			retMap.put("USER_ID", String.valueOf(approve.getApplicantId()));
			retMap.put("BIND_TENANT_ID", String.valueOf(approve.getTenantId()));
			retMap.put("TENANT_TYPE", "bpTenant");
		} else if (pass && "scenario".equals(approve.getApproveType())) {
			param.put("TENANT_ID", approve.getTenantId());
			// APPROVE_SOURCE holds the scenario id as text, as written by applyForScenario.
			param.put("SCENARIO_ID", ObjectUtils.getLongByObj(approve.getApproveSource()));
			// The link is inserted only if the tenant is not yet linked to the scenario, so
			// approving twice still leaves one row.
			if (query(" SELECT TENANT_ID FROM BP_TENANT_SCENARIO WHERE TENANT_ID = :TENANT_ID AND SCENARIO_ID = :SCENARIO_ID ", param).isEmpty()) {
				param.put("TENANT_SCENARIO_ID", newId("BP_TENANT_SCENARIO_SEQ"));
				// OP_ID on the link is the approving user.
				param.put("OP_ID", ObjectUtils.getStringByObj(input.get("userId")));
				param.put("CREATE_DATE", DateUtils.getDefaultSysDate());
				execute(" INSERT INTO BP_TENANT_SCENARIO (TENANT_SCENARIO_ID, TENANT_ID, SCENARIO_ID, OP_ID, CREATE_DATE) "
						+ " VALUES (:TENANT_SCENARIO_ID, :TENANT_ID, :SCENARIO_ID, :OP_ID, :CREATE_DATE) ", param);
			}
		}
		return retMap;
	}

	/**
	 * 新的审批记录: 类型 APPROVE_TYPE, 申请人 userId, 审批人 approvalOpId, 租户 TENANT_ID, 所申请对象的 id (APPROVE_SOURCE),
	 * 申请内容 desc (APPROVE_CONTENT); 审批时填审批结果 APPROVE_RESULT (1 通过, 0 不通过) 与审批意见 (APPROVE_REASON)
	 */
	private Map apply(Map input, String approveType, long tenantId, String objectId) throws Exception {
		ISecApproveQuerySV approveQuerySV = (ISecApproveQuerySV) ServiceFactory.getService(ISecApproveQuerySV.class);
		ISecApproveOperateSV approveOperateSV = (ISecApproveOperateSV) ServiceFactory.getService(ISecApproveOperateSV.class);
		IBOSecApproveValue approve = new BOSecApproveBean();
		// The record id comes from the approval query service, not from newId.
		approve.setApproveId(approveQuerySV.getNewId());
		approve.setApproveType(approveType);
		approve.setApplicantId(ObjectUtils.getLongByObj(input.get("userId")));
		// approvalOpId names the intended approver; approveForBizObject overwrites it with the
		// user who actually decides.
		approve.setApproverId(ObjectUtils.getLongByObj(input.get("approvalOpId")));
		approve.setTenantId(tenantId);
		approve.setApproveSource(objectId);
		approve.setApproveContent(ObjectUtils.getStringByObj(input.get("desc")));
		approve.setApplicationDate(DateUtils.getDefaultSysDate());
		// State U is the state approveForBizObject searches for.
		approve.setState("U");
		approveOperateSV.saveValue(approve);
		Map data = new HashMap();
		data.put("APPROVE_ID", approve.getApproveId());
		Map retMap = result("1", "执行完成");
		retMap.put("DATAS", data);
		return retMap;
	}

	/** 经 BMG 新建业务标识, 返回其 id */
	private long addBizIdentifier(long tenantId, long abilityId, String code, String name, String description) throws Exception {
		BizIdentifier bizIdentifier = new BizIdentifier();
		bizIdentifier.setTenantId(tenantId);
		bizIdentifier.setBizAbilityId(abilityId);
		bizIdentifier.setCode(code);
		bizIdentifier.setName(name);
		bizIdentifier.setDescription(description);
		// New identifiers are live, with DATA_STATUS '1', and both dates are taken from the system
		// date.
		bizIdentifier.setDataStatus("1");
		bizIdentifier.setCreateDate(DateUtils.getDefaultSysDate());
		bizIdentifier.setDoneDate(DateUtils.getDefaultSysDate());
		// RestTemplateClient.mod sends the object to the saveBizIdentifier action of the
		// bizIdentifier controller, and its reply is taken as the new id.
		return Long.valueOf(RestTemplateClient.mod(BmgControllerEnum.bizIdentifier, "saveBizIdentifier", bizIdentifier));
	}

	/** 删除条件 (BP_BIZ_IDENTIFIER 上) 所选的业务标识及其扩展实现; 返回删除的业务标识数 */
	private long deleteBizIdentifiers(String condition, Map param) throws Exception {
		// condition is spliced into both this id subquery and the final delete, so it may name
		// only BP_BIZ_IDENTIFIER columns and binds present in param.
		String ids = " SELECT BIZ_IDENTIFIER_ID FROM BP_BIZ_IDENTIFIER WHERE " + condition;
		// Order matters: methods, then implementations, then identifiers. Each child delete finds
		// its rows through the identifier subquery, which would be empty once the identifiers were
		// gone.
		execute(" DELETE FROM BP_IMPL_METHOD WHERE EXTSION_IMPL_ID IN (SELECT EXTSION_IMPL_ID FROM BP_EXTSION_IMPL WHERE BIZ_IDENTIFIER_ID IN (" + ids + ")) ", param);
		execute(" DELETE FROM BP_EXTSION_IMPL WHERE BIZ_IDENTIFIER_ID IN (" + ids + ") ", param);
		return execute(" DELETE FROM BP_BIZ_IDENTIFIER WHERE " + condition, param);
	}

	/**
	 * Reports whether any identifier other than exceptId already holds this code, across all
	 * tenants and statuses; callers pass 0 when creating.
	 */
	private boolean bizCodeExists(String code, long exceptId) throws Exception {
		Map param = new HashMap();
		param.put("CODE", code);
		param.put("BIZ_IDENTIFIER_ID", exceptId);
		return !query(" SELECT BIZ_IDENTIFIER_ID FROM BP_BIZ_IDENTIFIER WHERE CODE = :CODE AND BIZ_IDENTIFIER_ID <> :BIZ_IDENTIFIER_ID ", param).isEmpty();
	}

	/**
	 * Reports whether any property spec other than exceptId already holds this code.
	 */
	private boolean charSpecCodeExists(String code, long exceptId) throws Exception {
		Map param = new HashMap();
		param.put("CODE", code);
		param.put("TENANT_CHAR_SPEC_ID", exceptId);
		return !query(" SELECT TENANT_CHAR_SPEC_ID FROM BP_TENANT_CHAR_SPEC WHERE CODE = :CODE AND TENANT_CHAR_SPEC_ID <> :TENANT_CHAR_SPEC_ID ", param).isEmpty();
	}

	/** search 不为空时加条件: 任一列 LIKE %search% */
	private static void appendSearch(StringBuilder sql, Map param, String search, String... columns) {
		// isEmpty is tested before trim, so a search of only spaces still adds the condition and
		// binds %%, which matches every non-null value.
		if (StringUtils.isEmpty(search)) {
			return;
		}
		List<String> conds = new ArrayList<String>();
		// For example, search ab over a.CODE and a.NAME appends AND (a.CODE LIKE :SEARCH OR a.NAME
		// LIKE :SEARCH) and binds SEARCH to %ab%.
		for (String column : columns) {
			conds.add(column + " LIKE :SEARCH");
		}
		sql.append(" AND (").append(StringUtils.join(conds, " OR ")).append(") ");
		// One SEARCH key serves every column, so each query calls this once; a second call would
		// overwrite the bind.
		param.put("SEARCH", "%" + search.trim() + "%");
	}

	/** 按入参中的起止行号 (从 1 开始, 含两端; 都 <=0 时不分页) 查询, 返回 DATAS 与总数 TOTAL */
	private Map pageQuery(StringBuilder sql, Map param, Map input, String startKey, String endKey) throws Exception {
		// Missing keys default to -1, and with both bounds at or below zero every row is returned.
		int start = PartTool.getInt(input, startKey, -1);
		int end = PartTool.getInt(input, endKey, -1);
		// The count wraps the full unpaged SQL, so TOTAL is the number of matches, not the page
		// size.
		List<Map> count = query(" SELECT COUNT(*) TOTAL FROM ( " + sql + " ) ", param);
		// When at least one bound is above zero, both values go to splitPageSql together with the
		// SQL and its binds.
		String pageSql = start <= 0 && end <= 0 ? sql.toString() : UspaExecSqlUtil.splitPageSql(start, end, sql.toString(), param);
		Map retMap = result("1", "执行完成");
		retMap.put("DATAS", query(pageSql, param));
		// The count query returns one row, whose TOTAL is read as an Integer.
		retMap.put("TOTAL", ObjectUtils.getIntegerByObj(count.get(0).get("TOTAL")));
		return retMap;
	}

	/**
	 * Serves unpaged lists and sets TOTAL to the list size, so callers read the same keys as from
	 * pageQuery.
	 */
	private Map listQuery(StringBuilder sql, Map param) throws Exception {
		List<Map> datas = query(sql.toString(), param);
		Map retMap = result("1", "执行完成");
		retMap.put("DATAS", datas);
		retMap.put("TOTAL", datas.size());
		return retMap;
	}

	/**
	 * Each call fetches ISqlExecSV from ServiceFactory and turns the returned containers into
	 * maps, which callers read by the column aliases in their SQL.
	 */
	private static List<Map> query(String sql, Map param) throws Exception {
		ISqlExecSV sqlExecSV = (ISqlExecSV) ServiceFactory.getService(ISqlExecSV.class);
		DataContainerInterface[] rows = sqlExecSV.queryByCond(new StringBuffer(sql), param);
		return PartTool.getMapsByContainers(rows);
	}

	/**
	 * Returns the affected row count, which callers compare with 0 to report a missing row.
	 */
	private static long execute(String sql, Map param) throws Exception {
		return UspaExecSqlUtil.execSQL(sql, param);
	}

	/**
	 * Reads the next value of the named sequence from DUAL with no binds. The sequence name is
	 * spliced into the SQL, and callers pass only the constant names written in this class.
	 */
	private static long newId(String sequence) throws Exception {
		return ObjectUtils.getLongByObj(query(" SELECT " + sequence + ".NEXTVAL ID FROM DUAL ", null).get(0).get("ID"));
	}

	/**
	 * RESULT_CODE is "1" on success and "0" for a rejected request; callers add DATAS and TOTAL to
	 * the same map.
	 */
	private static Map result(String code, String msg) {
		Map retMap = new HashMap();
		retMap.put("RESULT_CODE", code);
		retMap.put("RESULT_MSG", msg);
		return retMap;
	}

	private static void write(File dir, String path, String content) throws Exception {
		// path may contain subfolders, such as src/main/java/com/t/PayImpl.java; writeStringToFile
		// creates missing parent directories, so no mkdirs is needed.
		FileUtils.writeStringToFile(new File(dir, path), content, StandardCharsets.UTF_8);
	}
}
