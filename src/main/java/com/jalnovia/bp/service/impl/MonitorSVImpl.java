/*
 * Lists the abilities that a scenario template uses, each with its call figures from
 * BP_ABILITY_CALL. The ability list comes unpaged from IScenarioSV. One aggregate query is then
 * run per ability, restricted to a single tenant when TENANT_ID is positive. The enriched list is
 * paged in memory.
 */
package com.jalnovia.bp.service.impl;

import com.ai.appframe2.common.DataContainerInterface;
import com.ai.appframe2.service.ServiceFactory;
import com.jalnovia.bp.common.service.interfaces.ISqlExecSV;
import com.jalnovia.bp.service.interfaces.IMonitorSV;
import com.jalnovia.bp.service.interfaces.IScenarioSV;
import com.jalnovia.bp.utils.PageUtil;
import com.jalnovia.bp.utils.PartTool;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 场景监控: 模板用到的能力及其调用情况 (BP_ABILITY_CALL, 由 BMG 运行时记录)
 */
public class MonitorSVImpl implements IMonitorSV {

    @Override
    public Map listAbilityMonitorInfoByScenarioId(Map input) throws Exception {
        IScenarioSV scenarioSV = (IScenarioSV) ServiceFactory.getService(IScenarioSV.class);
        ISqlExecSV sqlExecSV = (ISqlExecSV) ServiceFactory.getService(ISqlExecSV.class);
        Map param = new HashMap();
        param.put("scenarioId", input.get("SCENARIO_ID"));
        // listAbilityByScenarioId returns every row, so TOTAL here is the full count. A missing
        // scenario gives an empty list.
        List<Map> abilities = (List<Map>) scenarioSV.listAbilityByScenarioId(param).get("DATAS");

        // 调用次数、调用的租户数: 用户属于某租户时只计该租户的调用
        StringBuffer sql = new StringBuffer("SELECT COUNT(*) CALL_COUNT, COUNT(DISTINCT TENANT_ID) TENANT_COUNT FROM BP_ABILITY_CALL WHERE ABILITY_ID = :ABILITY_ID");
        // A missing or non-positive TENANT_ID reads as 0, which means calls from all tenants are
        // counted.
        long tenantId = PartTool.getLong(input, "TENANT_ID", 0);
        if (tenantId > 0) {
            sql.append(" AND TENANT_ID = :TENANT_ID");
            param.put("TENANT_ID", tenantId);
        }
        for (Map ability : abilities) {
            param.put("ABILITY_ID", PartTool.getLong(ability, "ABILITY_ID", 0));
            // The same SQL and parameter map are reused, with only ABILITY_ID changing. An
            // aggregate without GROUP BY always returns one row, so calls[0] always exists.
            DataContainerInterface[] calls = sqlExecSV.queryByCond(sql, param);
            ability.put("CALL_COUNT", calls[0].get("CALL_COUNT"));
            ability.put("TENANT_COUNT", calls[0].get("TENANT_COUNT"));
        }

        // A missing page or pageSize reads as 0 before being turned into a row range.
        Map<String, Integer> pageMap = PageUtil.getStartAndEnd(PartTool.getInt(input, "page", 0), PartTool.getInt(input, "pageSize", 0));
        Map result = new HashMap();
        result.put("RESULT_CODE", "1");
        result.put("RESULT_MSG", "执行完成");
        result.put("DATAS", PageUtil.getPagedData(abilities, pageMap.get("X_START"), pageMap.get("X_END")));
        result.put("TOTAL", abilities.size());
        return result;
    }
}
