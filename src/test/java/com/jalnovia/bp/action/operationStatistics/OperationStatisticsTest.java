/*
 * Checks the operation statistics action against the shared BmgData fixture. Its tenants t1 and
 * t2, abilities a1 and a2, catalog and domain service are assumed to be seeded before each test.
 * Most tests read one row of DATAS by key and compare counts fixed by that fixture. Tests whose
 * figures can shift with rows from other tests take a before answer instead. They then add data
 * through SQL or the fixture helpers and expect each figure to rise by exactly one or to stay the
 * same.
 */
package com.jalnovia.bp.action.operationStatistics;

import static com.jalnovia.bp.action.BmgData.row;
import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jalnovia.WebTestBase;
import com.jalnovia.bp.action.BmgData;

public class OperationStatisticsTest extends WebTestBase {
    private static final String STATS = "com.jalnovia.bp.action.operationStatistics.OperationStatistics";
    private BmgData d;
    private Client admin;

    @Before
    public void login() throws Exception {
        d = BmgData.get();
        admin = BmgData.admin();
    }

    /**
     * Calls a statistics method, fails on any RESULT_CODE other than "1", and returns DATAS.
     */
    private JSONArray datas(String method) throws Exception {
        JSONObject answer = admin.call(STATS, method);
        assertEquals(answer.toJSONString(), "1", answer.getString("RESULT_CODE"));
        return answer.getJSONArray("DATAS");
    }

    @Test
    public void getAbilitiesRelatedInfoCountsTheAppsOfEachAbility() throws Exception {
        JSONArray abilities = datas("getAbilitiesRelatedInfo");
        // a1 is used by two apps and a2 by one.
        assertEquals(2, row(abilities, "ABILITY_CODE", d.a1).getIntValue("VALUE"));
        assertEquals(1, row(abilities, "ABILITY_CODE", d.a2).getIntValue("VALUE"));
    }

    @Test
    public void getAbilitiesClassificationsCountsTheAbilitiesOfEachCatalog() throws Exception {
        assertEquals(1, row(datas("getAbilitiesClassifications"), "CATALOG_NAME", d.catalog).getIntValue("ABILITY_COUNT"));
    }

    @Test
    public void getAbilitiesExtensionInfoAnswersTheEmptyListsOfTheFirstCommit() throws Exception {
        JSONObject answer = admin.call(STATS, "getAbilitiesExtensionInfo");
        assertEquals("1", answer.getString("RESULT_CODE"));
        // The three lists are all expected to be empty.
        assertEquals(0, answer.getJSONArray("ENUM").size() + answer.getJSONArray("CONTENT").size() + answer.getJSONArray("DOCUMENT").size());
    }

    @Test
    public void getAbilitiyUserInfoCountsTheCallsOfEachAbility() throws Exception {
        // a1 is expected to have two calls from one tenant.
        JSONObject a1 = row(datas("getAbilitiyUserInfo"), "ABILITY_ID", d.a1Id);
        assertEquals(2, a1.getIntValue("CALL_COUNT"));
        assertEquals(1, a1.getIntValue("TENANT_COUNT"));
    }

    @Test
    public void getAbilitiyOnlineInfoAndRealTimeInfoCountOnlineAbilitiesAndTodaysCalls() throws Exception {
        // Figures are read before one ability and one call dated SYSDATE are added. The online,
        // running and total counts, and today's call total, must then each rise by one.
        JSONObject online = admin.call(STATS, "getAbilitiyOnlineInfo");
        int calls = admin.call(STATS, "getAbilitiyRealTimeInfo").getIntValue("TOTAL");
        long ability = d.ability(new Client(), "R" + d.s);
        BmgData.sql("INSERT INTO BP_ABILITY_CALL (CALL_ID, ABILITY_ID, TENANT_ID, CALL_DATE) VALUES (?, ?, ?, SYSDATE)", BmgData.id("BP_ABILITY_CALL_SEQ"), ability, d.t2);
        JSONObject after = admin.call(STATS, "getAbilitiyOnlineInfo");
        for (String key : new String[] {"ONLINE_COUNT", "RUNNING_COUNT", "TOTAL"}) {
            assertEquals(key, online.getIntValue(key) + 1, after.getIntValue(key));
        }
        assertEquals(calls + 1, admin.call(STATS, "getAbilitiyRealTimeInfo").getIntValue("TOTAL"));
    }

    @Test
    public void getExtentionApplyInfoCountsApplicationsByState() throws Exception {
        assertEquals(1, row(datas("getExtentionApplyInfo"), "STATE", d.applyState).getIntValue("COUNT"));
    }

    @Test
    public void getAppExtByTenantCountsTheAppsAndImplementationsOfEachTenant() throws Exception {
        JSONArray tenants = datas("getAppExtByTenant");
        // t1 has two apps with four implementations in all, while t2 has none.
        assertEquals(2, row(tenants, "TENANT_ID", d.t1).getIntValue("APP_COUNT"));
        assertEquals(4, row(tenants, "TENANT_ID", d.t1).getIntValue("EXTIMPL_COUNT"));
        assertEquals(0, row(tenants, "TENANT_ID", d.t2).getIntValue("EXTIMPL_COUNT"));
    }

    @Test
    public void getOperationInfoSumsTheTenantsFigures() throws Exception {
        JSONObject answer = admin.call(STATS, "getOperationInfo");
        JSONArray tenants = answer.getJSONArray("DATAS");
        // TENANT_COUNT must equal the number of tenant rows, and APP_COUNT must equal the sum of
        // their app counts.
        assertEquals(tenants.size(), answer.getIntValue("TENANT_COUNT"));
        assertEquals(1, row(tenants, "TENANT_ID", d.t2).getIntValue("APP_COUNT"));
        int apps = 0;
        for (int i = 0; i < tenants.size(); i++) {
            apps += tenants.getJSONObject(i).getIntValue("APP_COUNT");
        }
        assertEquals(apps, answer.getIntValue("APP_COUNT"));
    }

    @Test
    public void getDomainApplyInfoCountsTheApplicationsOfEachDomainService() throws Exception {
        assertEquals(1, row(datas("getDomainApplyInfo"), "DOMAIN_SERVICE_ID", d.ds).getIntValue("APPLY_COUNT"));
    }

    @Test
    public void getExtensionImplInfoCountsDefaultAndCustomImplementations() throws Exception {
        // A new tenant T3 and extensions X0 to X2 are added. An app is then saved with an enum, a
        // text and a class implementation, and it must answer resultCode "000000".
        JSONObject before = admin.call(STATS, "getExtensionImplInfo");
        BmgData.sql("INSERT INTO BP_TENANT (TENANT_ID, CODE, DATA_STATUS) VALUES (?, ?, '1')", BmgData.id("BP_TENANT_SEQ"), "T3" + d.s);
        d.extensions("X", -1, BmgData.id("BP_EXTENSION_SEQ"), BmgData.id("BP_EXTENSION_SEQ"), BmgData.id("BP_EXTENSION_SEQ"), BmgData.id("BP_EXTENSION_SEQ"));
        d.ability(new Client(), "X" + d.s);
        JSONObject saved = d.app(new Client(), "X" + d.s, "T3", "B4", d.ext("X0", "EnumExtImpl", "extEnumCode", "A"),
                d.ext("X1", "TextExtImpl", "extDocumentContent", "mine"), d.ext("X2", "ClassExtImpl", "extImplClass", "com.x.Impl",
                "beforeMethodName", "pre", "replaceMethodName", "run"));
        assertEquals(saved.toJSONString(), "000000", saved.getString("resultCode"));
        JSONObject after = admin.call(STATS, "getExtensionImplInfo");
        // Each pair names an implementation kind and its DEFAULT or CUSTOM count, and each of
        // these must grow by exactly one after the app is saved.
        String[][] grown = {{"ENUM", "DEFAULT"}, {"TEXT", "CUSTOM"}, {"CLASS", "CUSTOM"}, {"CLASS", "DEFAULT"}, {"BEFORE", "CUSTOM"}, {"REPLACE", "CUSTOM"}};
        for (String[] figure : grown) {
            assertEquals(figure[0], before.getJSONObject(figure[0]).getIntValue(figure[1]) + 1, after.getJSONObject(figure[0]).getIntValue(figure[1]));
        }
        // These three counts must not change.
        for (String[] same : new String[][] {{"ENUM", "CUSTOM"}, {"TEXT", "DEFAULT"}, {"AFTER", "CUSTOM"}}) {
            assertEquals(same[0], before.getJSONObject(same[0]).getIntValue(same[1]), after.getJSONObject(same[0]).getIntValue(same[1]));
        }
    }

    @Test
    public void getTenantRelExtensionInfoCountsTheExtensionsEachTenantImplements() throws Exception {
        JSONObject t1 = row(datas("getTenantRelExtensionInfo"), "TENANT_ID", d.t1);
        // t1 implements three extensions through four implementations.
        assertEquals(3, t1.getIntValue("EXTENSION_COUNT"));
        assertEquals(4, t1.getIntValue("EXTIMPL_COUNT"));
    }

    @Test
    public void getTenantRelAbilityInfoCountsTheAbilitiesAndCallsOfEachTenant() throws Exception {
        JSONObject t1 = row(datas("getTenantRelAbilityInfo"), "TENANT_ID", d.t1);
        // t1 uses two abilities with three calls.
        assertEquals(2, t1.getIntValue("ABILITY_COUNT"));
        assertEquals(3, t1.getIntValue("CALL_COUNT"));
    }
}
