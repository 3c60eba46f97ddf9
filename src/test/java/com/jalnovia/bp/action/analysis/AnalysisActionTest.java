/*
 * Checks the dashboard figures of the analysis action against the shared fixture from
 * BmgData.get(). The expected numbers rest on that fixture's user, tenant T1, abilities a1 and a2,
 * catalog and suffix d.s. Each test logs in as admin and calls a method through call, which fails
 * unless RESULT_CODE is "1". It then compares named fields of the answer. Several tests add rows
 * with SQL or through d.ability and compare counts taken before and after, so they assume nothing
 * else writes those tables meanwhile. getWaitPublished puts back the status it changes, so later
 * tests still find the fixture as they expect.
 */
package com.jalnovia.bp.action.analysis;

import static com.jalnovia.bp.action.BmgData.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jalnovia.WebTestBase;
import com.jalnovia.bp.action.BmgData;

public class AnalysisActionTest extends WebTestBase {
    private static final String ANALYSIS = "com.jalnovia.bp.action.analysis.AnalysisAction";
    private BmgData d;
    private Client admin;

    @Before
    public void login() throws Exception {
        d = BmgData.get();
        admin = BmgData.admin();
    }

    /**
     * The answer JSON serves as the assertion message, so a failing result code shows the server's
     * reply.
     */
    private JSONObject call(String method, String... params) throws Exception {
        JSONObject answer = admin.call(ANALYSIS, method, params);
        assertEquals(answer.toJSONString(), "1", answer.getString("RESULT_CODE"));
        return answer;
    }

    /**
     * Runs a method for the fixture user, whose id is sent as the text USER_ID.
     */
    private JSONObject ofUser(String method) throws Exception {
        return call(method, "USER_ID", Long.toString(d.userId));
    }

    @Test
    public void getAnalysisCountCountsTenantsAbilitiesAndExtensions() throws Exception {
        JSONObject before = call("getAnalysisCount");
        // A tenant, an extension and an ability are added, each meant to raise its own count by
        // exactly one; the ability goes through d.ability with a client that is not logged in.
        BmgData.sql("INSERT INTO BP_TENANT (TENANT_ID, DATA_STATUS) VALUES (?, '1')", BmgData.id("BP_TENANT_SEQ"));
        BmgData.sql("INSERT INTO BP_EXTENSION (EXTENSION_ID, DATA_STATUS) VALUES (?, '1')", BmgData.id("BP_EXTENSION_SEQ"));
        d.ability(new Client(), "N" + d.s);
        JSONObject after = call("getAnalysisCount");
        for (String key : new String[] {"TENANTCOUNT", "ABILITYCOUNT", "EXTENSIONCOUNT"}) {
            assertEquals(key, before.getIntValue(key) + 1, after.getIntValue(key));
        }
    }

    @Test
    public void getTenantAbilityCountGivesEachTenantsAppsOfAllAbilities() throws Exception {
        JSONObject t1 = row(call("getTenantAbilityCount").getJSONArray("DATAS"), "TENANT_NAME", "租户T1" + d.s);
        int total = t1.getIntValue("TOTAL");
        assertEquals(2, t1.getIntValue("COUNT"));
        // PERCENT is COUNT over TOTAL times 100, rounded to a whole number; the float cast avoids
        // integer division, e.g. a total of 3 gives 66.67, shown as "67", where int division would
        // give 0.
        assertEquals(new DecimalFormat("0").format((float) 2 / total * 100), t1.getString("PERCENT"));
    }

    @Test
    public void getAbilityTypeCountCountsOnlineAbilitiesByDayMonthAndYear() throws Exception {
        String[] types = {"day", "month", "year"};
        int[] before = new int[3];
        for (int i = 0; i < 3; i++) {
            JSONArray online = call("getAbilityTypeCount", "TYPE", types[i]).getJSONArray("onlineAbilityData");
            // The month series is read at new Date().getMonth(), the zero-based index of the
            // current month; day and year read the last entry, which for days is today as the
            // dateData check below confirms.
            before[i] = online.getIntValue(i == 1 ? new Date().getMonth() : online.size() - 1);
        }
        d.ability(new Client(), "T" + d.s);
        for (int i = 0; i < 3; i++) {
            JSONObject answer = call("getAbilityTypeCount", "TYPE", types[i]);
            JSONArray online = answer.getJSONArray("onlineAbilityData");
            // The ability added just before must show in today's, this month's and this year's
            // online count.
            assertEquals(types[i], before[i] + 1, online.getIntValue(i == 1 ? new Date().getMonth() : online.size() - 1));
        }
        JSONArray days = call("getAbilityTypeCount", "TYPE", "day").getJSONArray("dateData");
        // The day series covers ten days ending today, formatted MM-dd.
        assertEquals(10, days.size());
        assertEquals(new SimpleDateFormat("MM-dd").format(new Date()), days.getString(9));
    }

    @Test
    public void getSystemUserInfoCountsTheOnlineAndReleasedAbilitiesAndExtensionsOfTheUsersTenants() throws Exception {
        JSONObject answer = ofUser("getSystemUserInfo");
        // The fixture gives the user's tenants one online ability, none released and one
        // extension.
        assertEquals(1, answer.getIntValue("ABILITYCOUNT"));
        assertEquals(0, answer.getIntValue("RELEASECOUNT"));
        assertEquals(1, answer.getIntValue("EXTENSIONCOUNT"));
        long released = BmgData.id("BP_ABILITY_SEQ");
        // An ability with STATUS '2' linked to tenant t1 counts as released but leaves
        // ABILITYCOUNT at 1.
        BmgData.sql("INSERT INTO BP_ABILITY (ABILITY_ID, STATUS, DATA_STATUS) VALUES (?, '2', '1')", released);
        BmgData.sql("INSERT INTO BP_TENANT_REL_ABILITY (TENANT_ID, ABILITY_ID, DATA_STATUS) VALUES (?, ?, '1')", d.t1, released);
        answer = ofUser("getSystemUserInfo");
        assertEquals(1, answer.getIntValue("ABILITYCOUNT"));
        assertEquals(1, answer.getIntValue("RELEASECOUNT"));
    }

    @Test
    public void abilityUserInfoCountsTheUsersAbilitiesByCatalog() throws Exception {
        JSONArray associated = ofUser("abilityUserInfo").getJSONObject("DATAS").getJSONArray("associatedDatas");
        // The user's abilities sit two in the vob catalog and one in the fixture catalog.
        assertEquals(2, row(associated, "CATALOG_NAME", "vob").getIntValue("COUNT"));
        assertEquals(1, row(associated, "CATALOG_NAME", d.catalog).getIntValue("COUNT"));
    }

    @Test
    public void abilityChartsListsTheAbilityOfEachAppOfTheUsersTenants() throws Exception {
        JSONArray abilities = ofUser("abilityCharts").getJSONArray("DATAS");
        assertEquals(2, abilities.size());
        assertEquals(d.a1, abilities.getJSONObject(0).getString("code"));
        assertEquals(d.a2, abilities.getJSONObject(1).getString("code"));
    }

    @Test
    public void myTenantInfosListsTheTenantsInTheUsersCatalog() throws Exception {
        JSONObject answer = ofUser("myTenantInfos");
        assertEquals(1, answer.getIntValue("TOTAL"));
        assertEquals("T1" + d.s, answer.getJSONArray("DATAS").getJSONObject(0).getString("TENANT_CODE"));
        // An unknown user id gives an empty list, not an error.
        assertEquals(0, call("myTenantInfos", "USER_ID", "-5").getIntValue("TOTAL"));
    }

    @Test
    public void pushAbilityRecommendsAbilitiesOtherTenantsUse() throws Exception {
        JSONArray pushed = ofUser("pushAbility").getJSONArray("DATAS");
        // a2 is pushed with COUNTS "1", and a1 is left out; row answers null for a missing row.
        assertEquals("1", row(pushed, "ABILITY_ID", d.a2Id).getString("COUNTS"));
        assertNull(row(pushed, "ABILITY_ID", d.a1Id));
    }

    @Test
    public void getNewAbilityListsTheLatestOnlineAbilityFirst() throws Exception {
        long id = d.ability(new Client(), "L" + d.s);
        JSONObject first = call("getNewAbility").getJSONArray("DATAS").getJSONObject(0);
        // The ability just added must come first, with the status "1", type vob and version "0"
        // that d.ability gives it.
        assertEquals(id, first.getLongValue("ABILITY_ID"));
        assertEquals("vob", first.getString("ABILITY_TYPE"));
        assertEquals("1", first.getString("STATUS"));
        assertEquals("0", first.getString("VERSION"));
    }

    @Test
    public void tenantTypeGivesTheUsersType() throws Exception {
        JSONObject answer = ofUser("tenantType");
        assertEquals("tenant", answer.getString("TYPE"));
        assertEquals(d.userCode, answer.getJSONArray("DATAS").getJSONObject(0).getString("USER_CODE"));
    }

    @Test
    public void getAbilityRankingCountsAppsPerAbility() throws Exception {
        JSONArray ranking = call("getAbilityRanking").getJSONArray("DATAS");
        assertEquals(2, row(ranking, "ABILITY_ID", d.a1Id).getIntValue("COUNT"));
        // The ranking holds at most ten rows.
        assertTrue(ranking.size() <= 10);
    }

    @Test
    public void getWaitPublishedListsTheAppsWhoseAbilityIsNotReleased() throws Exception {
        JSONArray waiting = ofUser("getWaitPublished").getJSONArray("DATAS");
        // Both fixture apps are waiting while their abilities are unreleased.
        assertEquals(2, waiting.size());
        assertEquals("vob", waiting.getJSONObject(0).getString("CATALOG_NAME"));
        String ability = "com.jalnovia.bp.action.ability.AbilityAction";
        // Releasing a2 drops its app from the list; the finally block sets a2 back to status "1"
        // even when an assertion fails, so later tests still see it unreleased.
        try {
            assertEquals("1", admin.call(ability, "releaseAbility", "abilityId", Long.toString(d.a2Id)).getString("RESULT_CODE"));
            assertEquals(1, ofUser("getWaitPublished").getJSONArray("DATAS").size());
        } finally {
            admin.call(ability, "updateAbilityStatus", "abilityId", Long.toString(d.a2Id), "abilityStatus", "1");
        }
    }
}
