/*
 * Reads activities and their links to abilities and extension points, and returns maps with
 * RESULT_CODE and RESULT_MSG plus, on success, DATAS and TOTAL. Most queries start from
 * ACTIVITY_SQL, which keeps only active rows, add filters such as ON_ABILITY, and run through
 * query. getExtensions attaches each activity's extension points. getActivityInfos also calls the
 * management service through RestTemplateClient to turn codes into IDs and to overlay a tenant's
 * existing extension implementations. checkActivityCode uses the same activityIdByCode as the
 * operate service, so a check and a later save follow one rule.
 */
package com.jalnovia.bp.components.activitymgr.service.impl;

import com.ai.bmg.ability.model.Ability;
import com.ai.bmg.biz_identifier.model.BizIdentifier;
import com.ai.bmg.biz_identifier.model.ExtsionImpl;
import com.ai.bmg.tenant.model.Tenant;
import com.jalnovia.bp.client.BmgControllerEnum;
import com.jalnovia.bp.client.RestTemplateClient;
import com.jalnovia.bp.components.activitymgr.service.interfaces.IBPActivityUnitQuerySV;
import com.jalnovia.bp.components.extensionmgr.service.impl.BPExtensionUnitOperateSVImpl;
import com.jalnovia.bp.utils.ObjectUtils;
import com.jalnovia.bp.utils.PartTool;
import com.jalnovia.uspa.common.utils.UspaExecSqlUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * 活动查询: 活动 (BP_ACTIVITY) 及其与能力 (BP_ABILITY_REL_ACTIVITY)、扩展点 (BP_ACTIVITY_REL_EXTENSION) 的关联;
 * 每个活动的键为 ACTIVITY_ID, ACTIVITY_CODE, ACTIVITY_NAME, ACTIVITY_DESCRIPTION, SERVICE_CODE, P_ACTIVITY_ID,
 * EXTENSION_LAYER, DONE_DATE
 */
public class BPActivityUnitQuerySVImpl implements IBPActivityUnitQuerySV {

	/**
	 * Base select of active activities, to which callers append " AND ..." filters and their own
	 * ORDER BY.
	 */
	private static final String ACTIVITY_SQL = "SELECT a.ACTIVITY_ID, a.ACTIVITY_CODE, a.ACTIVITY_NAME, a.ACTIVITY_DESCRIPTION,"
			+ " a.SERVICE_CODE, a.P_ACTIVITY_ID, a.EXTENSION_LAYER, a.DONE_DATE FROM BP_ACTIVITY a WHERE a.DATA_STATUS = '1'";

	/**
	 * Uses EXISTS rather than a join, so an activity linked twice to the same ability is still
	 * listed once; the caller must bind ABILITY_ID.
	 */
	private static final String ON_ABILITY = " AND EXISTS (SELECT 1 FROM BP_ABILITY_REL_ACTIVITY r WHERE r.ACTIVITY_ID = a.ACTIVITY_ID"
			+ " AND r.ABILITY_ID = :ABILITY_ID AND r.DATA_STATUS = '1')";

	/**
	 * 编码 activityCode 是否可用 (没有 ID 不是 activityId 的有效活动使用它): 可用 RESULT_CODE 1, 已被使用 0
	 */
	@Override
	public Map checkActivityCode(Map input) throws Exception {
		String code = ObjectUtils.getStringByObj(input.get("activityCode"));
		String activityId = ObjectUtils.getStringByObj(input.get("activityId"));
		if (StringUtils.isEmpty(code)) {
			return result("0", "活动编码为空");
		}
		// activityIdByCode returns activityId itself when no other active activity holds the code,
		// so getting any other ID back means the code is taken.
		if (!activityId.equals(BPActivityUnitOperateSVImpl.activityIdByCode(code, activityId))) {
			return result("0", "活动编码" + code + "已存在");
		}
		return result("1", "活动编码可用");
	}

	/**
	 * 能力 ABILITY_ID 的活动, 每个带其扩展点 EXTENSIONS
	 */
	@Override
	public Map getAbilityActivityInfos(Map input) throws Exception {
		Map param = new HashMap();
		param.put("ABILITY_ID", input.get("ABILITY_ID"));
		List<Map> activities = query(ACTIVITY_SQL + ON_ABILITY + " ORDER BY a.ACTIVITY_ID", param, -1, -1);
		for (Map activity : activities) {
			// Runs one extension query per activity.
			activity.put("EXTENSIONS", getExtensions(activity.get("ACTIVITY_ID")));
		}
		return datas(activities, activities.size());
	}

	/**
	 * 父活动 P_ACTIVITY_ID 的子活动 (子流程)
	 */
	@Override
	public Map getActivityByPActivityId(Map input) throws Exception {
		Map param = new HashMap();
		param.put("P_ACTIVITY_ID", input.get("P_ACTIVITY_ID"));
		List<Map> activities = query(ACTIVITY_SQL + " AND a.P_ACTIVITY_ID = :P_ACTIVITY_ID ORDER BY a.ACTIVITY_ID", param, -1, -1);
		return datas(activities, activities.size());
	}

	/**
	 * 分页 (X_START..X_END) 查询活动: 名称、编码模糊匹配, 按能力、活动 ID 过滤; TOTAL 为总数
	 */
	@Override
	public Map getActivityInfoByAbilityId(Map input) throws Exception {
		Map param = new HashMap();
		StringBuilder sql = new StringBuilder(ACTIVITY_SQL);
		if (input.get("ACTIVITY_NAME") != null) {
			// The value is wrapped in % for a contains match, and any LIKE wildcards typed by the
			// caller stay active.
			param.put("ACTIVITY_NAME", "%" + input.get("ACTIVITY_NAME") + "%");
			sql.append(" AND a.ACTIVITY_NAME LIKE :ACTIVITY_NAME");
		}
		if (input.get("ACTIVITY_CODE") != null) {
			param.put("ACTIVITY_CODE", "%" + input.get("ACTIVITY_CODE") + "%");
			sql.append(" AND a.ACTIVITY_CODE LIKE :ACTIVITY_CODE");
		}
		if (input.get("ABILITY_ID") != null) {
			param.put("ABILITY_ID", input.get("ABILITY_ID"));
			sql.append(ON_ABILITY);
		}
		if (input.get("ACTIVITY_ID") != null) {
			param.put("ACTIVITY_ID", input.get("ACTIVITY_ID"));
			sql.append(" AND a.ACTIVITY_ID = :ACTIVITY_ID");
		}
		// Counts the filtered query before ORDER BY and paging, so TOTAL is the full match count
		// while DATAS holds only the X_START..X_END slice.
		Map count = PartTool.getMapsByContainers(UspaExecSqlUtil.query("SELECT COUNT(*) CNT FROM (" + sql + ")", param)).get(0);
		// X_START and X_END fall back to -1, the same bounds the unpaged queries in this class
		// pass.
		List<Map> activities = query(sql + " ORDER BY a.ACTIVITY_ID", param,
				PartTool.getInt(input, "X_START", -1), PartTool.getInt(input, "X_END", -1));
		// CNT is read as a String and parsed, so with 42 matches TOTAL is 42 however many rows the
		// page holds.
		return datas(activities, Integer.parseInt((String) count.get("CNT")));
	}

	/**
	 * 可作为转发能力下一环节的活动, 每个带其所属能力 ABILITY_ID, ABILITY_CODE, ABILITY_NAME; 给出 ABILITY_ID 时只取该能力的
	 */
	@Override
	public Map getForWardActInfo(Map input) throws Exception {
		Map param = new HashMap();
		// An inner join, so an activity linked to two abilities appears twice, once under each
		// ability, ordered by ability and then by activity.
		StringBuilder sql = new StringBuilder("SELECT b.ABILITY_ID, b.CODE ABILITY_CODE, b.NAME ABILITY_NAME, a.ACTIVITY_ID, a.ACTIVITY_CODE,"
				+ " a.ACTIVITY_NAME, a.ACTIVITY_DESCRIPTION, a.SERVICE_CODE, a.P_ACTIVITY_ID, a.EXTENSION_LAYER, a.DONE_DATE"
				+ " FROM BP_ACTIVITY a, BP_ABILITY_REL_ACTIVITY r, BP_ABILITY b WHERE r.ACTIVITY_ID = a.ACTIVITY_ID AND b.ABILITY_ID = r.ABILITY_ID"
				+ " AND a.DATA_STATUS = '1' AND r.DATA_STATUS = '1' AND b.DATA_STATUS = '1'");
		if (input.get("ABILITY_ID") != null) {
			param.put("ABILITY_ID", input.get("ABILITY_ID"));
			sql.append(" AND r.ABILITY_ID = :ABILITY_ID");
		}
		List<Map> activities = query(sql + " ORDER BY b.ABILITY_ID, a.ACTIVITY_ID", param, -1, -1);
		return datas(activities, activities.size());
	}

	/**
	 * 租户配置能力时的活动: 能力 (ABILITY_ID, 或编码 ABILITY_CODE) 的活动及其扩展点 EXTENSIONS; MOD_FLAG 为 "1" (修改)
	 * 时每个扩展点带租户 (TENANT_ID, 或编码 TENANT_CODE) 在该能力业务标识中的现有实现 IMPL_TYPE, IMPL_CONTENT, IMPL_DESC
	 */
	@Override
	public Map getActivityInfos(Map input) throws Exception {
		String abilityId = ObjectUtils.getStringByObj(input.get("ABILITY_ID"));
		String tenantId = ObjectUtils.getStringByObj(input.get("TENANT_ID"));
		// The code is used only when no ID is given, and an unknown code leaves the ID empty so
		// the method returns not-found.
		if (StringUtils.isEmpty(abilityId) && StringUtils.isNotEmpty(ObjectUtils.getStringByObj(input.get("ABILITY_CODE")))) {
			Ability ability = RestTemplateClient.getOne(BmgControllerEnum.ability, "findAbilityByCode/" + input.get("ABILITY_CODE"), null, Ability.class);
			abilityId = ability == null ? "" : String.valueOf(ability.getAbilityId());
		}
		if (StringUtils.isEmpty(tenantId) && StringUtils.isNotEmpty(ObjectUtils.getStringByObj(input.get("TENANT_CODE")))) {
			Map<String, Object> param = new HashMap<String, Object>();
			param.put("code", input.get("TENANT_CODE"));
			List<Tenant> tenants = RestTemplateClient.getList(BmgControllerEnum.tenant, "findByCodeOfTenant", param, Tenant.class);
			// When several tenants are returned for the code, the first one is used.
			tenantId = tenants == null || tenants.isEmpty() ? "" : String.valueOf(tenants.get(0).getTenantId());
		}
		if (StringUtils.isEmpty(abilityId)) {
			return result("0", "未找到对应数据");
		}
		Map<Long, ExtsionImpl> impls = new HashMap<Long, ExtsionImpl>();
		// Implementations are loaded only when MOD_FLAG is "1" and a tenant was resolved;
		// otherwise the extensions carry no IMPL_* keys, and a non-numeric ID makes Long.valueOf
		// throw.
		if ("1".equals(input.get("MOD_FLAG")) && StringUtils.isNotEmpty(tenantId)) {
			Map<String, Object> param = new HashMap<String, Object>();
			param.put("tenantId", Long.valueOf(tenantId));
			param.put("abilityId", Long.valueOf(abilityId));
			List<BizIdentifier> bizs = RestTemplateClient.getList(BmgControllerEnum.bizIdentifier,
					"findByTenantIdAndBizAbilityIdOfBizIdentifier", param, BizIdentifier.class);
			for (int i = 0; bizs != null && i < bizs.size(); i++) {
				// Keyed by extension ID, so if several business identifiers implement the same
				// extension, the last one read wins.
				for (ExtsionImpl impl : bizs.get(i).getExtsionImplList()) {
					impls.put(impl.getExtensionId(), impl);
				}
			}
		}
		Map param = new HashMap();
		param.put("ABILITY_ID", abilityId);
		List<Map> activities = query(ACTIVITY_SQL + ON_ABILITY + " ORDER BY a.ACTIVITY_ID", param, -1, -1);
		for (Map activity : activities) {
			List<Map> extensions = getExtensions(activity.get("ACTIVITY_ID"));
			for (Map extension : extensions) {
				// EXTENSION_ID comes back from SQL as a String and is turned into a Long to match
				// the map keys.
				ExtsionImpl impl = impls.get(Long.valueOf((String) extension.get("EXTENSION_ID")));
				if (impl != null) {
					// IMPL_TYPE is the runtime subclass name of the implementation, and
					// IMPL_CONTENT is built by the extension operate service.
					extension.put("IMPL_TYPE", impl.getClass().getSimpleName());
					extension.put("IMPL_CONTENT", BPExtensionUnitOperateSVImpl.getImplContent(impl));
					extension.put("IMPL_DESC", impl.getImplDesc());
				}
			}
			activity.put("EXTENSIONS", extensions);
		}
		return datas(activities, activities.size());
	}

	/**
	 * 一个业务标识 (identifierId) 及其扩展实现 extsionImplList
	 */
	@Override
	public Map getSingleIdentifier(Map input) throws Exception {
		String identifierId = ObjectUtils.getStringByObj(input.get("identifierId"));
		// An empty ID skips the remote call and falls through to the not-found result.
		Map identifier = StringUtils.isEmpty(identifierId) ? null
				: RestTemplateClient.getOne(BmgControllerEnum.bizIdentifier, "findBizIdentifier/" + identifierId, null, Map.class);
		if (identifier == null) {
			return result("0", "未找到对应数据");
		}
		Map retMap = result("1", "执行完成");
		retMap.put("DATAS", identifier);
		return retMap;
	}

	/**
	 * 能力 abilityId 的活动中编码或名称含 searchCond 的
	 */
	@Override
	public Map queryActivityOnAbility(Map input) throws Exception {
		Map param = new HashMap();
		param.put("ABILITY_ID", input.get("abilityId"));
		StringBuilder sql = new StringBuilder(ACTIVITY_SQL + ON_ABILITY);
		// Without searchCond all activities of the ability are returned; with it, one SEARCH_COND
		// value is bound to both LIKE tests.
		if (StringUtils.isNotEmpty(ObjectUtils.getStringByObj(input.get("searchCond")))) {
			param.put("SEARCH_COND", "%" + input.get("searchCond") + "%");
			sql.append(" AND (a.ACTIVITY_CODE LIKE :SEARCH_COND OR a.ACTIVITY_NAME LIKE :SEARCH_COND)");
		}
		List<Map> activities = query(sql + " ORDER BY a.ACTIVITY_ID", param, -1, -1);
		return datas(activities, activities.size());
	}

	/** 活动关联的有效扩展点: EXTENSION_ID, EXTENSION_CODE, EXTENSION_NAME, EXTENSION_TYPE, EXTENSION_CLASS, SERVICE_CODE */
	private List<Map> getExtensions(Object activityId) throws Exception {
		Map param = new HashMap();
		param.put("ACTIVITY_ID", activityId);
		// SERVICE_CODE here is the code of the extension's own domain service, and only the link
		// and extension rows are checked for DATA_STATUS '1'.
		return query("SELECT e.EXTENSION_ID, e.CODE EXTENSION_CODE, e.NAME EXTENSION_NAME, e.EXTENSION_TYPE, e.EXTENSION_CLASS, s.CODE SERVICE_CODE"
				+ " FROM BP_ACTIVITY_REL_EXTENSION r, BP_EXTENSION e, BP_DOMAIN_SERVICE s WHERE r.ACTIVITY_ID = :ACTIVITY_ID AND r.DATA_STATUS = '1'"
				+ " AND e.EXTENSION_ID = r.EXTENSION_ID AND e.DATA_STATUS = '1' AND s.DOMAIN_SERVICE_ID = e.DOMAIN_SERVICE_ID"
				+ " ORDER BY e.EXTENSION_ID", param, -1, -1);
	}

	/**
	 * Turns the raw query result into a list of row maps keyed by column alias, which callers read
	 * as Strings.
	 */
	private static List<Map> query(String sql, Map param, int start, int end) throws Exception {
		return PartTool.getMapsByContainers(UspaExecSqlUtil.queryOracle(sql, param, start, end));
	}

	/**
	 * Success result whose total is the list size, or the separate count for the paged query.
	 */
	private static Map datas(List<Map> datas, int total) {
		Map retMap = result("1", "执行完成");
		retMap.put("DATAS", datas);
		retMap.put("TOTAL", total);
		return retMap;
	}

	/**
	 * RESULT_CODE "1" marks success and "0" marks failure throughout this class.
	 */
	private static Map result(String code, String msg) {
		Map retMap = new HashMap();
		retMap.put("RESULT_CODE", code);
		retMap.put("RESULT_MSG", msg);
		return retMap;
	}
}
