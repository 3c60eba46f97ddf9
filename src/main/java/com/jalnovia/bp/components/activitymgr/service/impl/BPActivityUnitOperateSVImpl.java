/*
 * Maintains activity rows in BP_ACTIVITY and their links to domain-service extension points.
 * oprateActivity and updateActivityInfo check the request and hand the write to saveActivity.
 * saveActivity checks the code through activityIdByCode, inserts a bare row from the sequence when
 * there is no ID, then runs one UPDATE for the supplied columns. When SERVICE_CODE is supplied it
 * rebuilds the links through linkExtensions. Deletion is logical, turning DATA_STATUS from '1' to
 * '0', and every result map carries RESULT_CODE '1' for success or '0' for failure.
 */
package com.jalnovia.bp.components.activitymgr.service.impl;

import com.jalnovia.bp.components.activitymgr.service.interfaces.IBPActivityUnitOperateSV;
import com.jalnovia.bp.utils.ObjectUtils;
import com.jalnovia.bp.utils.PartTool;
import com.jalnovia.uspa.common.utils.UspaExecSqlUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * 活动 (BP_ACTIVITY) 的维护; 活动按服务编码 SERVICE_CODE 关联该领域服务的扩展点
 */
public class BPActivityUnitOperateSVImpl implements IBPActivityUnitOperateSV {

	/** 活动表中可由入参写入的列 */
	private static final String[] COLUMNS = { "ACTIVITY_CODE", "ACTIVITY_NAME", "ACTIVITY_DESCRIPTION", "SERVICE_CODE",
			"P_ACTIVITY_ID", "EXTENSION_LAYER" };

	/**
	 * 新增 (opeType ADD)、修改 (MOD) 或删除 (DEL) 活动
	 */
	@Override
	public Map oprateActivity(Map input) throws Exception {
		String opeType = ObjectUtils.getStringByObj(input.get("opeType"));
		String activityId = ObjectUtils.getStringByObj(input.get("ACTIVITY_ID"));
		Map activity = new HashMap();
		// For ADD the ID is forced to null, so saveActivity takes the insert path even when the
		// caller sent an ACTIVITY_ID.
		activity.put("ACTIVITY_ID", "ADD".equals(opeType) ? null : activityId);
		activity.put("ACTIVITY_CODE", input.get("ACTIVITY_CODE"));
		activity.put("ACTIVITY_NAME", input.get("ACTIVITY_NAME"));
		// Only these four columns are copied, so P_ACTIVITY_ID and EXTENSION_LAYER are never set
		// here, and a null value leaves the stored column unchanged on MOD.
		activity.put("ACTIVITY_DESCRIPTION", input.get("ACTIVITY_DES"));
		activity.put("SERVICE_CODE", input.get("SERVICE_CODE"));
		if ("ADD".equals(opeType)) {
			return saveActivity(activity);
		} else if ("MOD".equals(opeType)) {
			return StringUtils.isEmpty(activityId) ? result("0", "活动ID为空") : saveActivity(activity);
		} else if ("DEL".equals(opeType)) {
			Map param = new HashMap();
			param.put("ACTIVITY_ID", activityId);
			// Only an active row matches, so a second DEL of the same ID updates zero rows and
			// returns the not-found result.
			if (UspaExecSqlUtil.execSQL("UPDATE BP_ACTIVITY SET DATA_STATUS = '0', DONE_DATE = SYSDATE"
					+ " WHERE ACTIVITY_ID = :ACTIVITY_ID AND DATA_STATUS = '1'", param) == 0) {
				return result("0", "未找到对应数据");
			}
			// Ability links are retired together with the activity, while its rows in
			// BP_ACTIVITY_REL_EXTENSION are left as they are.
			UspaExecSqlUtil.execSQL("UPDATE BP_ABILITY_REL_ACTIVITY SET DATA_STATUS = '0' WHERE ACTIVITY_ID = :ACTIVITY_ID", param);
			return result("1", "执行完成");
		}
		return result("0", "操作类型错误: " + opeType);
	}

	/**
	 * 修改活动的名称、编码、描述
	 */
	@Override
	public Map updateActivityInfo(Map input) throws Exception {
		if (StringUtils.isEmpty(ObjectUtils.getStringByObj(input.get("ACTIVITY_ID")))) {
			return result("0", "活动ID为空");
		}
		// The whole input map is passed on, so any COLUMNS key in it is written, including
		// SERVICE_CODE with its relinking, unlike oprateActivity, which copies only four keys.
		return saveActivity(input);
	}

	/**
	 * 保存活动: 无 ACTIVITY_ID 时新增 (须有编码), 否则修改入参中非 null 的列; 编码不可与其他有效活动重复;
	 * 给出 SERVICE_CODE 时重新关联该服务的扩展点. DATAS 为 {ACTIVITY_ID}
	 */
	public static Map saveActivity(Map activity) throws Exception {
		String activityId = ObjectUtils.getStringByObj(activity.get("ACTIVITY_ID"));
		String code = ObjectUtils.getStringByObj(activity.get("ACTIVITY_CODE"));
		if (StringUtils.isEmpty(activityId) && StringUtils.isEmpty(code)) {
			return result("0", "活动编码为空");
		}
		// For example, if active activities 5 and 7 both hold code X, saving 7 gets back 5 and is
		// refused; if only 7 holds X, 7 comes back and the save goes on.
		if (StringUtils.isNotEmpty(code) && !activityId.equals(activityIdByCode(code, activityId))) {
			return result("0", "活动编码" + code + "已存在");
		}
		Map param = new HashMap();
		StringBuilder sets = new StringBuilder();
		// Appends "COL = :COL, " for each non-null column, and the trailing comma is closed by
		// DONE_DATE below, so an empty set still gives valid SQL.
		for (String column : COLUMNS) {
			if (activity.get(column) != null) {
				param.put(column, activity.get(column));
				sets.append(column).append(" = :").append(column).append(", ");
			}
		}
		if (StringUtils.isEmpty(activityId)) {
			// The new row gets only its ID and DATA_STATUS '1', so the same UPDATE below fills the
			// columns for both new and existing activities.
			activityId = (String) PartTool.getMapsByContainers(UspaExecSqlUtil.query("SELECT BP_ACTIVITY_SEQ.NEXTVAL ID FROM DUAL", null))
					.get(0).get("ID");
			param.put("ACTIVITY_ID", activityId);
			UspaExecSqlUtil.execSQL("INSERT INTO BP_ACTIVITY (ACTIVITY_ID, DATA_STATUS) VALUES (:ACTIVITY_ID, '1')", param);
		}
		param.put("ACTIVITY_ID", activityId);
		// Zero updated rows means the ID does not belong to an active activity.
		if (UspaExecSqlUtil.execSQL("UPDATE BP_ACTIVITY SET " + sets + "DONE_DATE = SYSDATE"
				+ " WHERE ACTIVITY_ID = :ACTIVITY_ID AND DATA_STATUS = '1'", param) == 0) {
			return result("0", "未找到对应数据");
		}
		if (activity.get("SERVICE_CODE") != null) {
			// Old links are removed physically before relinking, so if the new service has no
			// active extensions the activity ends up with none.
			UspaExecSqlUtil.execSQL("DELETE FROM BP_ACTIVITY_REL_EXTENSION WHERE ACTIVITY_ID = :ACTIVITY_ID", param);
			// This links every active activity with that service code, not only this one, and
			// existing pairs are skipped.
			linkExtensions(ObjectUtils.getStringByObj(activity.get("SERVICE_CODE")));
		}
		Map retMap = result("1", "执行完成");
		Map datas = new HashMap();
		datas.put("ACTIVITY_ID", activityId);
		retMap.put("DATAS", datas);
		return retMap;
	}

	/**
	 * 编码为 code 且 ID 不是 activityId 的有效活动的 ID; 没有时返回 activityId
	 */
	public static String activityIdByCode(String code, String activityId) throws Exception {
		Map param = new HashMap();
		param.put("ACTIVITY_CODE", code);
		List<Map> rows = PartTool.getMapsByContainers(UspaExecSqlUtil.query("SELECT ACTIVITY_ID FROM BP_ACTIVITY"
				+ " WHERE ACTIVITY_CODE = :ACTIVITY_CODE AND DATA_STATUS = '1' ORDER BY ACTIVITY_ID", param));
		for (Map row : rows) {
			// Rows come back ordered by ACTIVITY_ID, so the smallest other ID is the one returned.
			if (!activityId.equals(row.get("ACTIVITY_ID"))) {
				return (String) row.get("ACTIVITY_ID");
			}
		}
		return activityId;
	}

	/**
	 * 把服务编码为 serviceCode 的有效活动关联到该领域服务的有效扩展点 (BP_ACTIVITY_REL_EXTENSION), 并登记这些扩展点
	 * (BP_ACTIVITY_EXTENSION); 已有的关联不重复
	 */
	public static void linkExtensions(String serviceCode) throws Exception {
		Map param = new HashMap();
		param.put("SERVICE_CODE", serviceCode);
		String from = " FROM BP_ACTIVITY a, BP_DOMAIN_SERVICE s, BP_EXTENSION e WHERE a.SERVICE_CODE = :SERVICE_CODE"
				+ " AND s.CODE = a.SERVICE_CODE AND e.DOMAIN_SERVICE_ID = s.DOMAIN_SERVICE_ID"
				+ " AND a.DATA_STATUS = '1' AND s.DATA_STATUS = '1' AND e.DATA_STATUS = '1'";
		// Pairs each active activity of the service with each active extension of the active
		// domain service whose CODE equals that service code.
		UspaExecSqlUtil.execSQL("INSERT INTO BP_ACTIVITY_REL_EXTENSION (ACTIVITY_ID, EXTENSION_ID, DATA_STATUS)"
				+ " SELECT DISTINCT a.ACTIVITY_ID, e.EXTENSION_ID, '1'" + from + " AND NOT EXISTS (SELECT 1 FROM BP_ACTIVITY_REL_EXTENSION r"
				+ " WHERE r.ACTIVITY_ID = a.ACTIVITY_ID AND r.EXTENSION_ID = e.EXTENSION_ID)", param);
		// Registers each such extension once in BP_ACTIVITY_EXTENSION, skipping IDs already
		// present whatever their DATA_STATUS.
		UspaExecSqlUtil.execSQL("INSERT INTO BP_ACTIVITY_EXTENSION (EXTENSION_ID, DATA_STATUS) SELECT DISTINCT e.EXTENSION_ID, '1'"
				+ from + " AND NOT EXISTS (SELECT 1 FROM BP_ACTIVITY_EXTENSION x WHERE x.EXTENSION_ID = e.EXTENSION_ID)", param);
	}

	private static Map result(String code, String msg) {
		Map retMap = new HashMap();
		retMap.put("RESULT_CODE", code);
		retMap.put("RESULT_MSG", msg);
		return retMap;
	}
}
