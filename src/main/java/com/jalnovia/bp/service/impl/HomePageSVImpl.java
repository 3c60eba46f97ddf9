/*
 * Serves home-page statistics and the approval message centre. Some methods only delegate to
 * IBPHomePageUnitQuerySV or IBPAbilityMonitorUnitQuerySV, which are resolved once when the object
 * is built. The rest assemble Oracle SQL in StringBuffers with named :PARAM binds and run it
 * through ISqlExecSV, which is looked up on each call, or through UspaExecSqlUtil.queryOracle for
 * paged lists. Rows are then wrapped by datas. The "ByBranch" methods get a tenant id from
 * branchTenantId, and an empty id switches the SQL to platform-wide forms. period adds a current
 * day/month/year filter, and percent turns counts into rounded percentage strings.
 */
package com.jalnovia.bp.service.impl;

import com.ai.appframe2.service.ServiceFactory;
import com.ai.bmg.tenant.model.Tenant;
import com.jalnovia.bp.client.BmgControllerEnum;
import com.jalnovia.bp.client.RestTemplateClient;
import com.jalnovia.bp.common.service.interfaces.ISqlExecSV;
import com.jalnovia.bp.components.homemgr.service.interfaces.IBPAbilityMonitorUnitQuerySV;
import com.jalnovia.bp.components.homemgr.service.interfaces.IBPHomePageUnitQuerySV;
import com.jalnovia.bp.service.interfaces.IHomePageSV;
import com.jalnovia.bp.service.interfaces.IMonitorSV;
import com.jalnovia.bp.utils.DateUtils;
import com.jalnovia.bp.utils.ObjectUtils;
import com.jalnovia.bp.utils.PageUtil;
import com.jalnovia.bp.utils.PartTool;
import com.jalnovia.uspa.common.utils.UspaExecSqlUtil;
import com.jalnovia.uspa.common.utils.WebAppSessionManager;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * 首页: 统计与概览交给 IBPHomePageUnitQuerySV / IBPAbilityMonitorUnitQuerySV, 其余按 sql 统计
 * (能力调用取自 BP_ABILITY_CALL, 场景取自场景表, 消息取自 SEC_APPROVE)
 */
public class HomePageSVImpl implements IHomePageSV {

	/** 申请 (SEC_APPROVE) 及申请人、审批人姓名 */
	private static final String MESSAGE_SQL = " SELECT a.*, u1.USER_NAME APPLICANT_NAME, u2.USER_NAME APPROVER_NAME FROM SEC_APPROVE a "
			+ " LEFT JOIN SEC_USER u1 ON u1.USER_ID = a.APPLICANT_ID LEFT JOIN SEC_USER u2 ON u2.USER_ID = a.APPROVER_ID WHERE a.STATE = 'U' ";

	private IBPHomePageUnitQuerySV homePageUnitQuerySV = (IBPHomePageUnitQuerySV) ServiceFactory.getService(IBPHomePageUnitQuerySV.class);
	private IBPAbilityMonitorUnitQuerySV abilityMonitorUnitQuerySV = (IBPAbilityMonitorUnitQuerySV) ServiceFactory.getService(IBPAbilityMonitorUnitQuerySV.class);

	@Override
	public Map getAbilitiyUserInfo(Map input) throws Exception {
		return abilityMonitorUnitQuerySV.abilitiyUserInfo(input);
	}

	@Override
	public Map getAbilitiyOnlineInfo() throws Exception {
		return abilityMonitorUnitQuerySV.abilitiyOnlineInfo();
	}

	@Override
	public Map getExtentionApplyInfo() throws Exception {
		return abilityMonitorUnitQuerySV.extentionApplyInfo();
	}

	@Override
	public Map getAnalysisCount() throws Exception {
		return homePageUnitQuerySV.systemOverviewInfos();
	}

	@Override
	public Map getAbilityTypeCount(Map input) throws Exception {
		Map param = new HashMap();
		// The caller's lowercase "type" is renamed to TYPE for the query service.
		param.put("TYPE", input.get("type"));
		return homePageUnitQuerySV.getAbilityTypeCount(param);
	}

	@Override
	public Map getTenantAbilityCount() throws Exception {
		return homePageUnitQuerySV.getTenantAbilityCount();
	}

	/**新开通租户: 今日开通的租户及与昨日相比的增幅**/
	@Override
	public Map getTenantAnalysisCount() throws Exception {
		Map retMap = new HashMap();
		// Today comes from DateUtils.getDefaultSysDate, but yesterday is computed from the JVM
		// clock through Calendar.
		String today = DateUtils.getFormatDate(DateUtils.getDefaultSysDate(), "yyyy-MM-dd");
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.DATE, -1);
		String yesterday = DateUtils.getFormatDate(calendar.getTime(), "yyyy-MM-dd");
		List<Tenant> todayTenantList = tenantsCreatedOn(today);
		List<Tenant> yesterdayTenantList = tenantsCreatedOn(yesterday);
		// A null list counts as zero tenants.
		int todayCount = todayTenantList == null ? 0 : todayTenantList.size();
		int yesterdayCount = yesterdayTenantList == null ? 0 : yesterdayTenantList.size();
		// The growth is relative to yesterday, with a divisor of 1 when yesterday had none. Today
		// 3 and yesterday 2 gives 50. Today 4 and yesterday 0 gives 400. Today 1 and yesterday 3
		// gives -66.67, which formats as "-67".
		float num = (float) (todayCount - yesterdayCount) / (yesterdayCount > 0 ? yesterdayCount : 1) * 100;
		String percent = new DecimalFormat("0").format(num);
		retMap.put("TENANTCOUNT", todayCount);
		retMap.put("TENANTINFO", todayTenantList);
		// Only positive growth gets a "+" sign; zero shows as "0".
		retMap.put("PERCENT", num > 0 ? "+" + percent : percent);
		retMap.put("RESULT_CODE", "1");
		retMap.put("RESULT_MSG", "执行完成");
		return retMap;
	}

	private List<Tenant> tenantsCreatedOn(String day) throws Exception {
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("dataStatus", "1");
		// The range covers the whole day, from 00:00:00 to 23:59:59.
		param.put("startDate", day + " 00:00:00");
		param.put("endDate", day + " 23:59:59");
		return RestTemplateClient.getList(BmgControllerEnum.tenant, "findByDataStatusAndCreateDateBetweenOfTenant", param, Tenant.class);
	}

	/** tenantIds 即当前用户的租户 (queryTenantIds), 已有实现按用户重新查询 */
	@Override
	public Map abilityUserInfo(List<Long> tenantIds) throws Exception {
		// The tenantIds argument is ignored. These three methods query by the session user's id,
		// converted to a string.
		return homePageUnitQuerySV.abilityUserInfo(currentUser());
	}

	@Override
	public Map getWaitPublished(List<Long> tenantIds) throws Exception {
		return homePageUnitQuerySV.getWaitPublished(currentUser());
	}

	@Override
	public Map myTenantInfos(List<Long> tenantIds) throws Exception {
		return homePageUnitQuerySV.myTenantInfos(currentUser());
	}

	private Map currentUser() throws Exception {
		Map param = new HashMap();
		param.put("USER_ID", WebAppSessionManager.getUserId() + "");
		return param;
	}

	@Override
	public Map getAbilityRanking() throws Exception {
		return homePageUnitQuerySV.abilityRanking(new HashMap());
	}

	@Override
	public Map getNewAbility() throws Exception {
		return homePageUnitQuerySV.getNewAbility();
	}

	/**平台运行指标 (机构: 用户所属租户; 无则全平台)**/
	@Override
	public Map getSystemInfoByBranch(Map input) throws Exception {
		return systemInfo(branchTenantId(input));
	}

	/**系统运行指标、健康指标、性能指标**/
	@Override
	public Map getSystemInfo() throws Exception {
		return systemInfo("");
	}

	/** 机构: 用户所属的 BP 租户 tenantId; 未绑定 BP 租户时为 0, 与空一样视为无 (全平台) */
	private static String branchTenantId(Map input) {
		long tenantId = ObjectUtils.getLongByObj(input.get("tenantId"));
		// Any value of 0 or below yields "", which the callers treat as the whole platform.
		return tenantId > 0 ? String.valueOf(tenantId) : "";
	}

	/** 能力数、应用数、场景数; 调用量、今日调用量; 成功数、成功率; 平均耗时(毫秒) */
	private Map systemInfo(String tenantId) throws Exception {
		Map param = new HashMap();
		param.put("TENANT_ID", tenantId);
		// This filter is appended to every per-tenant subquery. TENANT_ID is bound even when the
		// filter is empty.
		String byTenant = tenantId.isEmpty() ? "" : " AND TENANT_ID = :TENANT_ID ";
		StringBuffer sql = new StringBuffer(" SELECT ");
		// Platform-wide, abilities with status '1' or '2' and active tenants are counted. For one
		// tenant, abilities are the distinct ones behind its active biz identifiers, and
		// TENANT_COUNT is fixed at 1.
		if (tenantId.isEmpty()) {
			sql.append(" (SELECT COUNT(*) FROM BP_ABILITY WHERE DATA_STATUS = '1' AND STATUS IN ('1','2')) ABILITY_COUNT, ");
			sql.append(" (SELECT COUNT(*) FROM BP_TENANT WHERE DATA_STATUS = '1') TENANT_COUNT, ");
		} else {
			sql.append(" (SELECT COUNT(DISTINCT BIZ_ABILITY_ID) FROM BP_BIZ_IDENTIFIER WHERE DATA_STATUS = '1' ").append(byTenant).append(") ABILITY_COUNT, ");
			sql.append(" 1 TENANT_COUNT, ");
		}
		sql.append(" (SELECT COUNT(*) FROM BP_BIZ_IDENTIFIER WHERE DATA_STATUS = '1' ").append(byTenant).append(") APP_COUNT, ");
		if (tenantId.isEmpty()) {
			// Platform-wide, scenarios with status '1' are counted. For one tenant, the count is
			// its rows in BP_TENANT_SCENARIO.
			sql.append(" (SELECT COUNT(*) FROM BP_SCENARIO WHERE STATUS = '1') SCENARIO_COUNT, ");
		} else {
			sql.append(" (SELECT COUNT(*) FROM BP_TENANT_SCENARIO WHERE 1 = 1 ").append(byTenant).append(") SCENARIO_COUNT, ");
		}
		sql.append(" (SELECT COUNT(*) FROM BP_ABILITY_CALL WHERE 1 = 1 ").append(byTenant).append(") CALL_COUNT, ");
		// Today's calls are matched by comparing CALL_DATE and SYSDATE as YYYY-MM-DD strings.
		sql.append(" (SELECT COUNT(*) FROM BP_ABILITY_CALL WHERE TO_CHAR(CALL_DATE, 'YYYY-MM-DD') = TO_CHAR(SYSDATE, 'YYYY-MM-DD') ").append(byTenant).append(") TODAY_CALL_COUNT, ");
		sql.append(" (SELECT COUNT(*) FROM BP_ABILITY_CALL WHERE RESULT_CODE = '1' ").append(byTenant).append(") SUCCESS_COUNT, ");
		// NVL makes the average 0 when there are no calls.
		sql.append(" (SELECT NVL(ROUND(AVG(COST_TIME)), 0) FROM BP_ABILITY_CALL WHERE 1 = 1 ").append(byTenant).append(") AVG_COST_TIME ");
		sql.append(" FROM DUAL ");
		// Selecting scalar subqueries FROM DUAL yields exactly one row, so get(0) is the whole
		// result.
		Map retMap = PartTool.getMapsByContainers(sqlExecSV().queryByCond(sql, param)).get(0);
		// Example: 45 successes out of 60 calls gives "75".
		retMap.put("SUCCESS_RATE", percent(retMap.get("SUCCESS_COUNT"), retMap.get("CALL_COUNT")));
		retMap.put("RESULT_CODE", "1");
		retMap.put("RESULT_MSG", "执行完成");
		return retMap;
	}

	/**能力调用成功率 (机构: 用户所属租户; 无则全平台): 每个被调用的能力的调用数、成功数、成功率, 及合计**/
	@Override
	public Map getCallAbilitySuccessRateByBranch(Map input) throws Exception {
		Map retMap = new HashMap();
		Map param = new HashMap();
		String tenantId = branchTenantId(input);
		param.put("TENANT_ID", tenantId);
		StringBuffer sql = new StringBuffer();
		sql.append(" SELECT a.ABILITY_ID, a.CODE ABILITY_CODE, a.NAME ABILITY_NAME, COUNT(*) CALL_COUNT, ");
		sql.append(" SUM(CASE WHEN c.RESULT_CODE = '1' THEN 1 ELSE 0 END) SUCCESS_COUNT ");
		// The inner join lists only abilities that have at least one call. Ties in call count are
		// broken by ability id so the order is stable.
		sql.append(" FROM BP_ABILITY_CALL c, BP_ABILITY a WHERE c.ABILITY_ID = a.ABILITY_ID ");
		if (!tenantId.isEmpty()) {
			sql.append(" AND c.TENANT_ID = :TENANT_ID ");
		}
		sql.append(" GROUP BY a.ABILITY_ID, a.CODE, a.NAME ORDER BY CALL_COUNT DESC, a.ABILITY_ID ");
		List<Map> list = PartTool.getMapsByContainers(sqlExecSV().queryByCond(sql, param));
		// The overall rate comes from the summed counts, not from averaging per-ability rates. A
		// at 1/1 and B at 0/3 give 25, not 50.
		long calls = 0;
		long successes = 0;
		for (Map map : list) {
			map.put("SUCCESS_RATE", percent(map.get("SUCCESS_COUNT"), map.get("CALL_COUNT")));
			calls += ObjectUtils.getLongByObj(map.get("CALL_COUNT"));
			successes += ObjectUtils.getLongByObj(map.get("SUCCESS_COUNT"));
		}
		retMap.put("DATAS", list);
		retMap.put("CALL_COUNT", calls);
		retMap.put("SUCCESS_COUNT", successes);
		retMap.put("SUCCESS_RATE", percent(successes, calls));
		retMap.put("TOTAL", list.size());
		retMap.put("RESULT_CODE", "1");
		retMap.put("RESULT_MSG", "执行完成");
		return retMap;
	}

	/**场景Top5 (机构: 用户所属租户; 无则全平台): 适配了场景的租户调用场景中能力的次数最多的5个场景**/
	@Override
	public Map getScenarioTop5ByBranch(Map input) throws Exception {
		Map param = new HashMap();
		String tenantId = branchTenantId(input);
		param.put("TENANT_ID", tenantId);
		StringBuffer sql = new StringBuffer();
		sql.append(" SELECT s.SCENARIO_ID, s.CODE SCENARIO_CODE, s.NAME SCENARIO_NAME, COUNT(DISTINCT ts.TENANT_ID) TENANT_COUNT, COUNT(c.CALL_ID) CALL_COUNT ");
		sql.append(" FROM BP_SCENARIO s JOIN BP_TENANT_SCENARIO ts ON ts.SCENARIO_ID = s.SCENARIO_ID ");
		// The space-stripped ABILITY_CODES list and the code are both wrapped in commas, so "A1,
		// B2" becomes ",A1,B2,". That matches ",B2," but never lets "A1" match "A10".
		sql.append(" LEFT JOIN BP_ABILITY a ON ',' || REPLACE(s.ABILITY_CODES, ' ', '') || ',' LIKE '%,' || a.CODE || ',%' ");
		// Calls count only when made by a tenant that adapted the scenario.
		sql.append(" LEFT JOIN BP_ABILITY_CALL c ON c.ABILITY_ID = a.ABILITY_ID AND c.TENANT_ID = ts.TENANT_ID ");
		// period starts with AND, so it joins the ON clause of the call join. Scenarios with no
		// calls in the period therefore stay listed with CALL_COUNT 0.
		sql.append(period("c.CALL_DATE", ObjectUtils.getStringByObj(input.get("type"))));
		if (!tenantId.isEmpty()) {
			sql.append(" WHERE ts.TENANT_ID = :TENANT_ID ");
		}
		sql.append(" GROUP BY s.SCENARIO_ID, s.CODE, s.NAME ORDER BY CALL_COUNT DESC, s.SCENARIO_ID ");
		// The list is cut to 5 rows, so TOTAL is at most 5.
		return datas(top(PartTool.getMapsByContainers(sqlExecSV().queryByCond(sql, param)), 5));
	}

	/**场景目录 (机构: 用户所属租户; 无则全平台): 每个场景目录下的场景数 (机构为租户适配的场景数)**/
	@Override
	public Map getScenarioCatalogByBranch(Map input) throws Exception {
		Map param = new HashMap();
		String tenantId = branchTenantId(input);
		param.put("TENANT_ID", tenantId);
		StringBuffer sql = new StringBuffer();
		sql.append(" SELECT c.SCENARIO_CATALOG_ID, c.PARENT_CATALOG_ID, c.NAME CATALOG_NAME, ");
		// This is a correlated count per catalog, so catalogs without scenarios still appear with
		// 0.
		sql.append(" (SELECT COUNT(*) FROM BP_SCENARIO s WHERE s.CATALOG_ID = c.SCENARIO_CATALOG_ID ");
		if (!tenantId.isEmpty()) {
			sql.append(" AND s.SCENARIO_ID IN (SELECT ts.SCENARIO_ID FROM BP_TENANT_SCENARIO ts WHERE ts.TENANT_ID = :TENANT_ID) ");
		}
		sql.append(" ) SCENARIO_COUNT FROM BP_SCENARIO_CATALOG c ORDER BY c.SCENARIO_CATALOG_ID ");
		return datas(PartTool.getMapsByContainers(sqlExecSV().queryByCond(sql, param)));
	}

	/**最受欢迎的场景分类: 场景目录按其场景被租户适配的次数排序**/
	@Override
	public Map getSceneSort() throws Exception {
		StringBuffer sql = new StringBuffer();
		// Counting TENANT_SCENARIO_ID through left joins gives 0 for catalogs whose scenarios were
		// never adapted.
		sql.append(" SELECT c.SCENARIO_CATALOG_ID, c.NAME CATALOG_NAME, COUNT(ts.TENANT_SCENARIO_ID) USED_COUNT ");
		sql.append(" FROM BP_SCENARIO_CATALOG c LEFT JOIN BP_SCENARIO s ON s.CATALOG_ID = c.SCENARIO_CATALOG_ID ");
		sql.append(" LEFT JOIN BP_TENANT_SCENARIO ts ON ts.SCENARIO_ID = s.SCENARIO_ID ");
		sql.append(" GROUP BY c.SCENARIO_CATALOG_ID, c.NAME ORDER BY USED_COUNT DESC, c.SCENARIO_CATALOG_ID ");
		return datas(PartTool.getMapsByContainers(sqlExecSV().queryByCond(sql, new HashMap())));
	}

	/**热门场景Top10: 被租户适配次数最多的10个场景 (type: day/month/year 只计当日/当月/当年的适配)**/
	@Override
	public Map getBusinessSceneUsedTop(String type) throws Exception {
		StringBuffer sql = new StringBuffer();
		sql.append(" SELECT s.SCENARIO_ID, s.CODE SCENARIO_CODE, s.NAME SCENARIO_NAME, c.NAME CATALOG_NAME, COUNT(*) USED_COUNT ");
		sql.append(" FROM BP_TENANT_SCENARIO ts JOIN BP_SCENARIO s ON s.SCENARIO_ID = ts.SCENARIO_ID ");
		sql.append(" LEFT JOIN BP_SCENARIO_CATALOG c ON c.SCENARIO_CATALOG_ID = s.CATALOG_ID WHERE 1 = 1 ");
		// The period filter applies to the adaptation date (ts.CREATE_DATE), not the scenario's
		// own date.
		sql.append(period("ts.CREATE_DATE", type));
		sql.append(" GROUP BY s.SCENARIO_ID, s.CODE, s.NAME, c.NAME ORDER BY USED_COUNT DESC, s.SCENARIO_ID ");
		return datas(top(PartTool.getMapsByContainers(sqlExecSV().queryByCond(sql, new HashMap())), 10));
	}

	/**租户已使用的能力数与场景数 (type: day/month/year 只计当日/当月/当年开通的)**/
	@Override
	public Map getTenantUsedNum(String type) throws Exception {
		StringBuffer sql = new StringBuffer();
		sql.append(" SELECT t.TENANT_ID, t.CODE TENANT_CODE, t.NAME TENANT_NAME, ");
		// The same period is applied to both counts. Every active tenant is listed, with 0 where
		// nothing matches.
		sql.append(" (SELECT COUNT(DISTINCT b.BIZ_ABILITY_ID) FROM BP_BIZ_IDENTIFIER b WHERE b.TENANT_ID = t.TENANT_ID AND b.DATA_STATUS = '1' ");
		sql.append(period("b.CREATE_DATE", type)).append(") ABILITY_COUNT, ");
		sql.append(" (SELECT COUNT(*) FROM BP_TENANT_SCENARIO ts WHERE ts.TENANT_ID = t.TENANT_ID ");
		sql.append(period("ts.CREATE_DATE", type)).append(") SCENARIO_COUNT ");
		sql.append(" FROM BP_TENANT t WHERE t.DATA_STATUS = '1' ORDER BY t.TENANT_ID ");
		return datas(PartTool.getMapsByContainers(sqlExecSV().queryByCond(sql, new HashMap())));
	}

	/**租户适配的场景列表 (按场景目录名、租户编码、场景名、场景编码模糊查询, type 同上), 分页**/
	@Override
	public Map findTenantUsedScenarioDetails(String type, String scenarioCatalogName, String tenantCode, String scenarioName, String scenarioCode, int curPage, int pageSize) throws Exception {
		Map param = new HashMap();
		StringBuffer sql = new StringBuffer();
		sql.append(" SELECT ts.TENANT_SCENARIO_ID, t.TENANT_ID, t.CODE TENANT_CODE, t.NAME TENANT_NAME, s.SCENARIO_ID, s.CODE SCENARIO_CODE, ");
		sql.append(" s.NAME SCENARIO_NAME, s.STATUS, c.NAME SCENARIO_CATALOG_NAME, ts.CREATE_DATE ");
		sql.append(" FROM BP_TENANT_SCENARIO ts JOIN BP_TENANT t ON t.TENANT_ID = ts.TENANT_ID JOIN BP_SCENARIO s ON s.SCENARIO_ID = ts.SCENARIO_ID ");
		sql.append(" LEFT JOIN BP_SCENARIO_CATALOG c ON c.SCENARIO_CATALOG_ID = s.CATALOG_ID WHERE 1 = 1 ");
		sql.append(period("ts.CREATE_DATE", type));
		// Each non-blank filter gets the next bind name P0, P1 and so on from the map size. With
		// only catalog name and scenario code given, they bind as P0 and P1.
		like(sql, param, "c.NAME", scenarioCatalogName);
		like(sql, param, "t.CODE", tenantCode);
		like(sql, param, "s.NAME", scenarioName);
		like(sql, param, "s.CODE", scenarioCode);
		sql.append(" ORDER BY ts.TENANT_SCENARIO_ID DESC ");
		// TOTAL is the row count of the full unpaged query, which overrides the page size that
		// datas sets.
		int total = sqlExecSV().queryByCond(new StringBuffer(" SELECT 1 FROM ( " + sql + " ) "), param).length;
		// PageUtil converts page and size into the X_START and X_END bounds that queryOracle
		// takes.
		Map<String, Integer> pageMap = PageUtil.getStartAndEnd(curPage, pageSize);
		Map retMap = datas(PartTool.getMapsByContainers(UspaExecSqlUtil.queryOracle(sql.toString(), param, pageMap.get("X_START"), pageMap.get("X_END"))));
		retMap.put("TOTAL", total);
		return retMap;
	}

	private void like(StringBuffer sql, Map param, String column, String value) {
		if (StringUtils.isNotBlank(value)) {
			String name = "P" + param.size();
			sql.append(" AND ").append(column).append(" LIKE :").append(name).append(" ");
			param.put(name, "%" + value + "%");
		}
	}

	@Override
	public Map findlistAbilityMonitorInfoByScenarioId(Long scenarioId, int curPage, int pageSize) throws Exception {
		Map param = new HashMap();
		// The ids and paging values are handed to the monitor service as strings.
		param.put("SCENARIO_ID", scenarioId + "");
		param.put("page", curPage + "");
		param.put("pageSize", pageSize + "");
		return ((IMonitorSV) ServiceFactory.getService(IMonitorSV.class)).listAbilityMonitorInfoByScenarioId(param);
	}

	private List<Map> top(List<Map> list, int n) {
		// Returns a subList view of the first n rows, or the list itself when it is already short
		// enough.
		return list.size() > n ? list.subList(0, n) : list;
	}

	/** {DATAS, TOTAL (行数), RESULT_CODE, RESULT_MSG} */
	private Map datas(List<Map> list) {
		Map retMap = new HashMap();
		retMap.put("DATAS", list);
		retMap.put("TOTAL", list.size());
		retMap.put("RESULT_CODE", "1");
		retMap.put("RESULT_MSG", "执行完成");
		return retMap;
	}

	/** part/total 的百分数 (取整), total 为 0 时为 "0" */
	private String percent(Object part, Object total) {
		long count = ObjectUtils.getLongByObj(total);
		// Example: part 2 of total 3 gives 66.67, formatted as "67".
		return count == 0 ? "0" : new DecimalFormat("0").format((float) ObjectUtils.getLongByObj(part) / count * 100);
	}

	/** type 为 day/month/year 时只取当日/当月/当年 */
	private String period(String column, String type) {
		// Any type other than "day", "month" or "year" adds no filter. "month" yields AND
		// TO_CHAR(column, 'YYYY-MM') = TO_CHAR(SYSDATE, 'YYYY-MM').
		String pattern = "day".equals(type) ? "YYYY-MM-DD" : "month".equals(type) ? "YYYY-MM" : "year".equals(type) ? "YYYY" : null;
		return pattern == null ? "" : " AND TO_CHAR(" + column + ", '" + pattern + "') = TO_CHAR(SYSDATE, '" + pattern + "') ";
	}

	private ISqlExecSV sqlExecSV() {
		return (ISqlExecSV) ServiceFactory.getService(ISqlExecSV.class);
	}

	/**首页消息: 等待该用户审批 (管理员: 所有待审批) 且未读的申请, 最新的5条; TOTAL 为其条数**/
	@Override
	public Map getMessageTop5(Map input) throws Exception {
		Map param = new HashMap();
		StringBuffer sql = new StringBuffer(MESSAGE_SQL);
		// Only pending approvals (no result yet) that are still unread are shown.
		sql.append(" AND a.APPROVE_RESULT IS NULL AND a.IS_READ = '0' ");
		// userType "admin" sees every pending approval. Other users see only the ones they must
		// approve.
		if (!"admin".equals(input.get("userType"))) {
			sql.append(" AND a.APPROVER_ID = :USER_ID ");
			param.put("USER_ID", ObjectUtils.getLongByObj(input.get("userId")));
		}
		sql.append(" ORDER BY a.APPLICATION_DATE DESC, a.APPROVE_ID DESC ");
		List<Map> list = PartTool.getMapsByContainers(sqlExecSV().queryByCond(sql, param));
		Map retMap = datas(top(list, 5));
		// TOTAL is replaced by the full count before truncation. With 8 pending approvals, DATAS
		// holds 5 and TOTAL is 8.
		retMap.put("TOTAL", list.size());
		return retMap;
	}

	/**消息中心: 该用户申请的或由其审批的 (管理员: 所有) 申请, 按内容或意见 (search)、已读状态 (status: 0 未读, 1 已读)、
	 * 类型 (type: tenant, scenario)、申请日期 (startDate..endDate, yyyy-MM-dd) 查询, 最新的在前, 分页**/
	@Override
	public Map getMessageList(Map input) throws Exception {
		Map param = new HashMap();
		StringBuffer sql = new StringBuffer(MESSAGE_SQL);
		if (!"admin".equals(input.get("userType"))) {
			// One USER_ID bind serves both conditions, so the user sees approvals they applied for
			// or must approve.
			sql.append(" AND (a.APPROVER_ID = :USER_ID OR a.APPLICANT_ID = :USER_ID) ");
			param.put("USER_ID", ObjectUtils.getLongByObj(input.get("userId")));
		}
		String search = ObjectUtils.getStringByObj(input.get("search"));
		if (StringUtils.isNotBlank(search)) {
			sql.append(" AND (a.APPROVE_CONTENT LIKE :SEARCH OR a.APPROVE_REASON LIKE :SEARCH) ");
			param.put("SEARCH", "%" + search + "%");
		}
		// The column name doubles as the bind name. status filters IS_READ and type filters
		// APPROVE_TYPE.
		equal(sql, param, "IS_READ", input.get("status"));
		equal(sql, param, "APPROVE_TYPE", input.get("type"));
		if (StringUtils.isNotBlank(ObjectUtils.getStringByObj(input.get("startDate")))) {
			sql.append(" AND a.APPLICATION_DATE >= TO_DATE(:START_DATE, 'YYYY-MM-DD') ");
			param.put("START_DATE", input.get("startDate"));
		}
		if (StringUtils.isNotBlank(ObjectUtils.getStringByObj(input.get("endDate")))) {
			// Comparing against the end date plus one day makes the whole end day inclusive.
			sql.append(" AND a.APPLICATION_DATE < TO_DATE(:END_DATE, 'YYYY-MM-DD') + 1 ");
			param.put("END_DATE", input.get("endDate"));
		}
		sql.append(" ORDER BY a.APPLICATION_DATE DESC, a.APPROVE_ID DESC ");
		int total = sqlExecSV().queryByCond(new StringBuffer(" SELECT 1 FROM ( " + sql + " ) "), param).length;
		// startNum and endNum are passed straight through as the row bounds of queryOracle.
		Map retMap = datas(PartTool.getMapsByContainers(UspaExecSqlUtil.queryOracle(sql.toString(), param,
				ObjectUtils.getIntegerByObj(input.get("startNum")), ObjectUtils.getIntegerByObj(input.get("endNum")))));
		retMap.put("TOTAL", total);
		return retMap;
	}

	private void equal(StringBuffer sql, Map param, String column, Object value) {
		if (StringUtils.isNotBlank(ObjectUtils.getStringByObj(value))) {
			sql.append(" AND a.").append(column).append(" = :").append(column).append(" ");
			param.put(column, value);
		}
	}

	/**消息设为已读: approvalIds 为逗号分隔的申请id**/
	@Override
	public Map setMessageRead(Map input) throws Exception {
		Map retMap = new HashMap();
		String in = UspaExecSqlUtil.getWhereIn(StringUtils.split(ObjectUtils.getStringByObj(input.get("approvalIds")), ","));
		// A null from getWhereIn, when no usable ids were given, returns code "0" without updating
		// anything.
		if (in == null) {
			retMap.put("RESULT_CODE", "0");
			retMap.put("RESULT_MSG", "请选择消息！");
			return retMap;
		}
		long count = UspaExecSqlUtil.execSQL(" UPDATE SEC_APPROVE SET IS_READ = '1' WHERE APPROVE_ID " + in, new HashMap());
		// TOTAL is the number of approvals marked as read.
		retMap.put("TOTAL", count);
		retMap.put("RESULT_CODE", "1");
		retMap.put("RESULT_MSG", "执行完成");
		return retMap;
	}
}
