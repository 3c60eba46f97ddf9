/*
 * Checks the per-ability call statistics of one scenario. A scenario over A1 and A2 is saved
 * through ScenarioActionTest, which shares its tenants and abilities through static imports, and
 * call rows for A1 are inserted straight into BP_ABILITY_CALL. The test then compares CALL_COUNT
 * and TENANT_COUNT as seen by user U, who sees only tenant T's calls, and by admin, who sees every
 * tenant's calls, and ends with a paging check.
 */
package com.jalnovia.bp.action;

import static com.jalnovia.bp.action.BmgData.admin;
import static com.jalnovia.bp.action.BmgData.id;
import static com.jalnovia.bp.action.BmgData.row;
import static com.jalnovia.bp.action.BmgData.sql;
import static com.jalnovia.bp.action.ScenarioActionTest.a1;
import static com.jalnovia.bp.action.ScenarioActionTest.a2;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jalnovia.WebTestBase;

public class MonitorActionTest extends WebTestBase {
    private static final String MONITOR = "com.jalnovia.bp.action.MonitorAction";

    /** A scenario over A1 (called twice by U's tenant T, once by T2) and A2 (never called): U sees T's calls, admin all. */
    @Test
    public void theAbilitiesOfAScenarioWithTheirCalls() throws Exception {
        // Saving goes through ScenarioActionTest.user(), so the first save also creates user U,
        // tenants T and T2 and both abilities.
        String scenarioId = ScenarioActionTest.save("monitor");
        // T appears twice and T2 once, so admin sees 3 calls from 2 tenants while U sees 2 calls
        // from 1 tenant.
        for (long tenant : new long[] {ScenarioActionTest.tenant, ScenarioActionTest.tenant, ScenarioActionTest.tenant2}) {
            sql("INSERT INTO BP_ABILITY_CALL (CALL_ID, ABILITY_ID, TENANT_ID, CALL_DATE) VALUES (?, ?, ?, SYSDATE)", id("BP_ABILITY_CALL_SEQ"), a1, tenant);
        }

        JSONArray mine = ScenarioActionTest.user().call(MONITOR, "listAbilityMonitorInfoByScenarioId", "scenarioId", scenarioId).getJSONArray("DATAS");
        // Both counts are joined into one string so that a single assertion shows the two figures
        // together when it fails.
        assertEquals("2 1", row(mine, "ABILITY_ID", a1).getString("CALL_COUNT") + " " + row(mine, "ABILITY_ID", a1).getString("TENANT_COUNT"));
        JSONArray all = admin().call(MONITOR, "listAbilityMonitorInfoByScenarioId", "scenarioId", scenarioId).getJSONArray("DATAS");
        assertEquals("3 2", row(all, "ABILITY_ID", a1).getString("CALL_COUNT") + " " + row(all, "ABILITY_ID", a1).getString("TENANT_COUNT"));
        assertEquals("0", row(all, "ABILITY_ID", a2).getString("CALL_COUNT"));

        // With pageSize 1, page 2 holds the second of the 2 rows; expecting A2 there means the
        // listing puts A1 first.
        JSONObject page = admin().call(MONITOR, "listAbilityMonitorInfoByScenarioId", "scenarioId", scenarioId, "page", "2", "pageSize", "1");
        assertEquals(2, page.getIntValue("TOTAL"));
        assertEquals(String.valueOf(a2), page.getJSONArray("DATAS").getJSONObject(0).getString("ABILITY_ID"));
    }
}
