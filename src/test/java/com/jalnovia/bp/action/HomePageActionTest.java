/*
 * Integration tests that call HomePageAction over HTTP-style Client calls and check its answers
 * against a fixture of this class's own plus the shared BmgData. The first @Before run builds the
 * fixture once into static fields, which later tests reuse. Every run logs the admin in again.
 * Admin calls to the home page go through home(), and other callers' answers through ok(). Both
 * require RESULT_CODE "1". Every code gets the suffix s of BmgData, so counts filtered by tenant,
 * catalog or scenario see only rows made here.
 */
package com.jalnovia.bp.action;

import static com.jalnovia.bp.action.BmgData.id;
import static com.jalnovia.bp.action.BmgData.row;
import static com.jalnovia.bp.action.BmgData.sql;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jalnovia.WebTestBase;

/**
 * Home page jobs on data of their own: abilities X1, X2 and tenants H1 (apps of X1 and X2), H2 (app of X1); scenarios
 * S1 (X1, X2) and S2 (X2) in catalog C, online, S1 adopted by H1 and H2, S2 by H1; calls of X1 by H1 (2 successes,
 * 100 and 300 ms), of X2 by H1 (1 failure) and of X1 by H2 (1 failure); user V bound to H2, who applies for H1.
 */
public class HomePageActionTest extends WebTestBase {
    private static final String HOME = "com.jalnovia.bp.action.HomePageAction";
    private static final String SCENARIO = "com.jalnovia.bp.action.ScenarioAction";
    private static BmgData d;
    private static String s, x1, x2, h1, h2, s1, s2, catalogName;
    private static long x1Id, x2Id, h1Id, h2Id, catalog;
    /**
     * Per test, set in login() before make(), which needs it for onlineScenario and
     * saveTenantScenarioBiz.
     */
    private Client admin;

    @Before
    public void login() throws Exception {
        admin = BmgData.admin();
        if (d == null) {
            d = BmgData.get();
            // s must be set before make(), since every code it builds ends with it.
            s = d.s;
            make();
        }
    }

    private void make() throws Exception {
        x1 = "X1" + s;
        x2 = "X2" + s;
        h1 = "H1" + s;
        h2 = "H2" + s;
        catalogName = "场景目录" + s;
        // H1 and H2 are inserted by SQL first so that the VOB app calls below can name them by
        // code.
        h1Id = tenant("H1");
        h2Id = tenant("H2");
        Client vob = new Client();
        x1Id = d.ability(vob, x1);
        x2Id = d.ability(vob, x2);
        // H1 gets apps of X1 and X2, and H2 of X1 only; findTenantUsedNum later expects
        // ABILITY_COUNT 2 for H1.
        d.app(vob, x1, "H1", "HA1");
        d.app(vob, x2, "H1", "HA2");
        d.app(vob, x1, "H2", "HA3");
        catalog = id("BP_SCENARIO_CATALOG_SEQ");
        // PARENT_CATALOG_ID 0 puts the catalog at the root.
        sql("INSERT INTO BP_SCENARIO_CATALOG (SCENARIO_CATALOG_ID, NAME, PARENT_CATALOG_ID) VALUES (?, ?, 0)", catalog, catalogName);
        s1 = scenario("S1", x1 + "," + x2, catalog);
        s2 = scenario("S2", x2, catalog);
        // S1 is adopted twice (H1, H2) and S2 once, giving the catalog 3 adoptions and S1 a
        // USED_COUNT of 2.
        adopt(h1Id, s1 + "," + s2);
        adopt(h2Id, s1);
        // X1: two successes by H1 and one failure by H2, so 3 calls, 2 successes, rate 67; H2's
        // only call is the 400 ms failure.
        call(x1Id, h1Id, "1", 100);
        call(x1Id, h1Id, "1", 300);
        call(x2Id, h1Id, "0", 200);
        call(x1Id, h2Id, "0", 400);
        long userV = user("v", "bpTenant");
        // V is linked through TENANT_ID to BP tenant H2, unlike BmgData's user U, who is linked
        // through SEC_TENANT_ID; the by-branch jobs therefore answer for H2 when V calls.
        sql("INSERT INTO SEC_TENANT_USER_RELA (RELA_ID, USER_ID, TENANT_ID, STATE) VALUES (?, ?, ?, 'U')", id("SEC_TENANT_USER_RELA_SEQ"), userV, h2Id);
    }

    /** A user <code> + s of the type, with the admin's password. */
    private static long user(String code, String type) throws Exception {
        long user = id("SEC_USER_SEQ");
        // The admin row's PASSWORD is copied, so the new user logs in with the same "Admin@123" as
        // the admin.
        sql("INSERT INTO SEC_USER (USER_ID, USER_TYPE, USER_CODE, USER_NAME, PASSWORD, IS_ADMIN, IS_LOCK, ERR_NUM, STATE) SELECT ?, ?, ?, ?,"
                + " PASSWORD, 'N', 'N', 0, 'U' FROM SEC_USER WHERE USER_CODE = 'admin'", user, type, code + s, code + s);
        return user;
    }

    private static long tenant(String code) throws Exception {
        long tenant = id("BP_TENANT_SEQ");
        // CREATE_DATE is today, which lets getTenantAnalysisCount list H1 among today's new
        // tenants.
        sql("INSERT INTO BP_TENANT (TENANT_ID, CODE, NAME, DATA_STATUS, CREATE_DATE) VALUES (?, ?, ?, '1', SYSDATE)", tenant, code + s, "租户" + code + s);
        return tenant;
    }

    /** A scenario of the abilities, made by user U (whose security tenant allows it) in the catalog (0: none), and put online. */
    private String scenario(String code, String abilities, long catalog) throws Exception {
        // A catalog of 0 is sent as an empty catalogId; abilities is a comma-separated list of
        // ability codes.
        JSONObject saved = ok(d.user().call(SCENARIO, "saveScenario", "name", "场景" + code + s, "code", code + s, "desc", "d",
                "catalogId", catalog == 0 ? "" : Long.toString(catalog), "processXml", "<x/>", "abilityCodes", abilities, "authChannels", "web"));
        // saveScenario answers the new scenario's id in DATAS, which onlineScenario and adopt()
        // then take.
        String scenario = saved.getString("DATAS");
        ok(admin.call(SCENARIO, "onlineScenario", "scenarioId", scenario));
        return scenario;
    }

    private void adopt(long tenant, String scenarios) throws Exception {
        ok(admin.call(SCENARIO, "saveTenantScenarioBiz", "tenantId", Long.toString(tenant), "scenarioIds", scenarios));
    }

    /** A call as the BMG runtime records it. */
    private static void call(long ability, long tenant, String result, long ms) throws Exception {
        // RESULT_CODE "1" counts as a success and "0" as a failure; COST_TIME is in milliseconds,
        // as the 400 in the H2 averages shows.
        sql("INSERT INTO BP_ABILITY_CALL (CALL_ID, ABILITY_ID, TENANT_ID, CALL_DATE, RESULT_CODE, COST_TIME) VALUES (?, ?, ?, SYSDATE, ?, ?)",
                id("BP_ABILITY_CALL_SEQ"), ability, tenant, result, ms);
    }

    private static JSONObject ok(JSONObject answer) {
        // The whole answer is the failure message, so a failed job shows its error text. These
        // actions report success as "1", while the VOB action answers "000000".
        assertEquals(answer.toJSONString(), "1", answer.getString("RESULT_CODE"));
        return answer;
    }

    private JSONObject home(String method, String... params) throws Exception {
        return ok(admin.call(HOME, method, params));
    }

    private static Client login(String code) throws Exception {
        Client client = new Client();
        // The code is suffixed here, so callers pass only "v" or "w".
        ok(client.call("com.jalnovia.uspa.action.login.loginAction", "login", "userCode", code + s, "userPass", "Admin@123"));
        return client;
    }

    @Test
    public void statisticsJobsAnswerAsTheAnalysisAndMonitorJobs() throws Exception {
        // Each pair is a home method and the action, under com.jalnovia.bp.action, that has a
        // method of the same name. The two whole answers must be equal.
        String[][] same = {{"getAbilitiyUserInfo", "operationStatistics.OperationStatistics"}, {"getAbilitiyOnlineInfo", "operationStatistics.OperationStatistics"},
                {"getExtentionApplyInfo", "operationStatistics.OperationStatistics"}, {"getAnalysisCount", "analysis.AnalysisAction"},
                {"getTenantAbilityCount", "analysis.AnalysisAction"}, {"getAbilityRanking", "analysis.AnalysisAction"}, {"getNewAbility", "analysis.AnalysisAction"}};
        for (String[] job : same) {
            assertEquals(job[0], admin.call("com.jalnovia.bp.action." + job[1], job[0]), home(job[0]));
        }
        // X1 has three calls in this fixture: two by H1 and one by H2.
        assertEquals(3, row(home("getAbilitiyUserInfo").getJSONArray("DATAS"), "ABILITY_ID", x1Id).getIntValue("CALL_COUNT"));
    }

    @Test
    public void getAbilityTypeCountTakesTheType() throws Exception {
        // With TYPE month, index 11 of dateData is the twelfth label "12月"; without TYPE the
        // answer has 10 labels.
        assertEquals("12月", home("getAbilityTypeCount", "TYPE", "month").getJSONArray("dateData").getString(11));
        assertEquals(10, home("getAbilityTypeCount").getJSONArray("dateData").size());
    }

    @Test
    public void theUsersHomeShowsItsTenants() throws Exception {
        Client user = d.user();
        JSONObject tenants = ok(user.call(HOME, "myTenantInfos"));
        // U's security tenant catalog holds T1 alone, so U sees one tenant.
        assertEquals(1, tenants.getIntValue("TOTAL"));
        assertEquals("T1" + s, tenants.getJSONArray("DATAS").getJSONObject(0).getString("TENANT_CODE"));
        JSONArray associated = ok(user.call(HOME, "abilityUserInfo")).getJSONObject("DATAS").getJSONArray("associatedDatas");
        // T1 got two abilities from VOB, A1 through B1 and A2 through B2.
        assertEquals(2, row(associated, "CATALOG_NAME", "vob").getIntValue("COUNT"));
        JSONArray waiting = ok(user.call(HOME, "getWaitPublished")).getJSONArray("DATAS");
        assertEquals(2, waiting.size());
        assertEquals("vob", waiting.getJSONObject(0).getString("CATALOG_NAME"));
    }

    @Test
    public void getTenantAnalysisCountCountsTheUsersTenantsAndListsTodaysNewOnes() throws Exception {
        JSONObject answer = ok(d.user().call(HOME, "getTenantAnalysisCount"));
        assertEquals(1, answer.getIntValue("TENANTCOUNT"));
        // The PERCENT string must carry a leading plus sign.
        assertTrue(answer.getString("PERCENT").startsWith("+"));
        assertEquals(h1, row(answer.getJSONArray("TENANTINFO"), "tenantId", h1Id).getString("code"));
    }

    @Test
    public void findSystemInfoCountsThePlatformAndGetSystemInfoByBranchTheUsersTenant() throws Exception {
        JSONObject before = home("findSystemInfo");
        // One more failed call today must raise TODAY_CALL_COUNT by exactly 1 and leave
        // SUCCESS_COUNT unchanged.
        call(x2Id, h1Id, "0", 1000);
        JSONObject after = home("findSystemInfo");
        assertEquals(before.getIntValue("TODAY_CALL_COUNT") + 1, after.getIntValue("TODAY_CALL_COUNT"));
        assertEquals(before.getIntValue("SUCCESS_COUNT"), after.getIntValue("SUCCESS_COUNT"));
        JSONObject h2 = ok(login("v").call(HOME, "getSystemInfoByBranch"));
        // Traced for H2: ability X1, app HA3 and scenario S1 give 1 each; its one call failed, so
        // 0 successes, 400 ms average and rate 0.
        assertEquals("1 1 1 1 0 400 0", h2.getString("ABILITY_COUNT") + " " + h2.getString("APP_COUNT") + " " + h2.getString("SCENARIO_COUNT") + " "
                + h2.getString("CALL_COUNT") + " " + h2.getString("SUCCESS_COUNT") + " " + h2.getString("AVG_COST_TIME") + " " + h2.getString("SUCCESS_RATE"));
        // user U is bound to a security tenant only (BP tenant id 0): the whole platform
        assertEquals(after.getIntValue("CALL_COUNT"), ok(d.user().call(HOME, "getSystemInfoByBranch")).getIntValue("CALL_COUNT"));
    }

    @Test
    public void getCallAbilitySuccessRateByBranchGivesEachAbilitysRate() throws Exception {
        JSONObject x1 = row(home("getCallAbilitySuccessRateByBranch").getJSONArray("DATAS"), "ABILITY_ID", x1Id);
        // 2 successes of 3 calls is 66.7 percent, answered as 67.
        assertEquals("3 2 67", x1.getString("CALL_COUNT") + " " + x1.getString("SUCCESS_COUNT") + " " + x1.getString("SUCCESS_RATE"));
        JSONObject h2 = ok(login("v").call(HOME, "getCallAbilitySuccessRateByBranch"));
        assertEquals("1 0 0", h2.getString("CALL_COUNT") + " " + h2.getString("SUCCESS_COUNT") + " " + h2.getString("SUCCESS_RATE"));
    }

    @Test
    public void getScenarioTop5ByBranchRanksScenariosByTheCallsOfTheirAbilities() throws Exception {
        JSONArray all = home("getScenarioTop5ByBranch", "type", "day").getJSONArray("DATAS");
        assertTrue(all.size() <= 5);
        // H2 adopted only S1, and S1's abilities were called once by H2, the X1 failure.
        JSONArray h2 = ok(login("v").call(HOME, "getScenarioTop5ByBranch", "type", "day")).getJSONArray("DATAS");
        assertEquals(1, h2.size());
        assertEquals(s1, h2.getJSONObject(0).getString("SCENARIO_ID"));
        assertEquals(1, h2.getJSONObject(0).getIntValue("CALL_COUNT"));
    }

    @Test
    public void getScenarioCatalogByBranchCountsTheScenariosOfEachCatalog() throws Exception {
        assertEquals(2, row(home("getScenarioCatalogByBranch").getJSONArray("DATAS"), "SCENARIO_CATALOG_ID", catalog).getIntValue("SCENARIO_COUNT"));
        // V sees only H2's adoption, S1, so the catalog counts 1 scenario instead of 2.
        assertEquals(1, row(ok(login("v").call(HOME, "getScenarioCatalogByBranch")).getJSONArray("DATAS"), "SCENARIO_CATALOG_ID", catalog).getIntValue("SCENARIO_COUNT"));
    }

    @Test
    public void getSceUsedByClassifyCountsTheAdoptionsOfEachCatalogsScenarios() throws Exception {
        // H1 adopted S1 and S2, and H2 adopted S1: 3 adoptions.
        assertEquals(3, row(home("getSceUsedByClassify").getJSONArray("DATAS"), "SCENARIO_CATALOG_ID", catalog).getIntValue("USED_COUNT"));
    }

    @Test
    public void findBusinessSceneUsedTopRanksTheTenMostAdoptedScenarios() throws Exception {
        JSONArray top = home("findBusinessSceneUsedTop", "TYPE", "day").getJSONArray("DATAS");
        JSONObject first = row(top, "SCENARIO_ID", s1);
        // S1 may miss a full top ten when other scenarios were adopted more; then the tenth entry
        // must still have at least S1's 2. The loop then checks that the list is sorted by
        // USED_COUNT, highest first.
        assertTrue(first != null ? first.getIntValue("USED_COUNT") == 2 : top.size() == 10 && top.getJSONObject(9).getIntValue("USED_COUNT") >= 2);
        for (int i = 1; i < top.size(); i++) {
            assertTrue(top.getJSONObject(i - 1).getIntValue("USED_COUNT") >= top.getJSONObject(i).getIntValue("USED_COUNT"));
        }
    }

    @Test
    public void findTenantUsedNumChangesWhenATenantAdoptsAnAbilityOrAScenario() throws Exception {
        // H3 is new in this test, so its counts start at 0 0 and move only through the app and
        // adoption below.
        long h3 = tenant("H3");
        JSONObject before = row(home("findTenantUsedNum", "TYPE", "year").getJSONArray("DATAS"), "TENANT_ID", h3);
        assertEquals("0 0", before.getString("ABILITY_COUNT") + " " + before.getString("SCENARIO_COUNT"));
        d.app(new Client(), x1, "H3", "HA4");
        // S3 has catalog 0, so the catalog counts of the other tests stay unchanged.
        adopt(h3, scenario("S3", x2, 0));
        JSONObject after = row(home("findTenantUsedNum", "TYPE", "year").getJSONArray("DATAS"), "TENANT_ID", h3);
        assertEquals("1 1", after.getString("ABILITY_COUNT") + " " + after.getString("SCENARIO_COUNT"));
        assertEquals("2 2", row(home("findTenantUsedNum").getJSONArray("DATAS"), "TENANT_ID", h1Id).getString("ABILITY_COUNT") + " "
                + row(home("findTenantUsedNum").getJSONArray("DATAS"), "TENANT_ID", h1Id).getString("SCENARIO_COUNT"));
    }

    @Test
    public void findTenantUsedScenarioDetailsFiltersAndPages() throws Exception {
        // H1 adopted both scenarios of the catalog, so TOTAL is 2 while a page of size 1 holds one
        // row.
        JSONObject page = home("findTenantUsedScenarioDetails", "TYPE", "day", "scenarioCatalogName", catalogName, "tenantCode", h1, "page", "1", "pageSize", "1");
        assertEquals(2, page.getIntValue("TOTAL"));
        assertEquals(1, page.getJSONArray("DATAS").size());
        assertEquals(h1, page.getJSONArray("DATAS").getJSONObject(0).getString("TENANT_CODE"));
        // S1 was adopted by H1 and H2, hence TOTAL 2, and S2 must not appear.
        JSONObject s1Only = home("findTenantUsedScenarioDetails", "scenarioName", "场景S1" + s, "scenarioCode", "S1" + s);
        assertEquals(2, s1Only.getIntValue("TOTAL"));
        assertNull(row(s1Only.getJSONArray("DATAS"), "SCENARIO_ID", s2));
    }

    @Test
    public void findlistAbilityMonitorInfoByScenarioIdListsTheScenariosAbilitiesWithTheirCalls() throws Exception {
        // S1 holds X1 and X2, so TOTAL is 2, and X1 carries its three calls.
        JSONObject answer = home("findlistAbilityMonitorInfoByScenarioId", "scenarioId", s1, "page", "1", "pageSize", "10");
        assertEquals(2, answer.getIntValue("TOTAL"));
        assertEquals(3, row(answer.getJSONArray("DATAS"), "ABILITY_ID", x1Id).getIntValue("CALL_COUNT"));
    }

    @Test
    public void getMessageTop5ListsTheUnreadApplicationsAwaitingTheApproverAndSetMessageReadDropsThem() throws Exception {
        long approver = user("w", "bpTenant");
        // V applies to the new user W, so W's unread messages hold only this one.
        String approval = apply(Long.toString(approver), "申请H1" + s);
        Client w = login("w");
        JSONObject top = ok(w.call(HOME, "getMessageTop5"));
        assertEquals(1, top.getIntValue("TOTAL"));
        assertEquals("v" + s, top.getJSONArray("DATAS").getJSONObject(0).getString("APPLICANT_NAME"));
        assertEquals("申请H1" + s, row(home("getMessageTop5").getJSONArray("DATAS"), "APPROVE_ID", approval).getString("APPROVE_CONTENT"));
        // Reading marks the message read, and setMessageRead answers TOTAL 1; getMessageTop5 then
        // lists none. An empty id list answers RESULT_CODE "0".
        assertEquals(1, ok(w.call(HOME, "setMessageRead", "approvalIds", approval)).getIntValue("TOTAL"));
        assertEquals(0, ok(w.call(HOME, "getMessageTop5")).getIntValue("TOTAL"));
        assertEquals("0", w.call(HOME, "setMessageRead", "approvalIds", "").getString("RESULT_CODE"));
    }

    @Test
    public void getMessageListFindsTheUsersApplicationsByTextStatusTypeAndDate() throws Exception {
        // Approver "1" is sent as an id string; both texts start with s + "第", so the search
        // matches these two applications only.
        apply("1", s + "第一");
        String second = apply("1", s + "第二");
        Client v = login("v");
        JSONObject mine = ok(v.call(HOME, "getMessageList", "search", s + "第", "type", "tenant", "status", "0", "page", "1", "pageSize", "1"));
        assertEquals(2, mine.getIntValue("TOTAL"));
        // With pageSize 1 the one row shown is the second application, the newer one.
        assertEquals(second, mine.getJSONArray("DATAS").getJSONObject(0).getString("APPROVE_ID"));
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        assertEquals(2, ok(v.call(HOME, "getMessageList", "search", s + "第", "startDate", today, "endDate", today)).getIntValue("TOTAL"));
        assertEquals(0, ok(v.call(HOME, "getMessageList", "search", s + "第", "startDate", "2000-01-01", "endDate", "2000-01-02")).getIntValue("TOTAL"));
        assertEquals(0, ok(v.call(HOME, "getMessageList", "search", s + "第", "type", "scenario")).getIntValue("TOTAL"));
        ok(v.call(HOME, "setMessageRead", "approvalIds", second));
        // After reading the second application, status 1 finds it alone.
        assertEquals(1, ok(v.call(HOME, "getMessageList", "search", s + "第二", "status", "1")).getIntValue("TOTAL"));
        // U made no applications, so U's list is empty.
        assertEquals(0, ok(d.user().call(HOME, "getMessageList", "search", s)).getIntValue("TOTAL"));
    }

    /** User V applies for tenant H1 to the approver; answers the application's id. */
    private static String apply(String approver, String desc) throws Exception {
        // The application asks for tenant H1 on behalf of V, who is bound to H2; DATAS carries the
        // new APPROVE_ID.
        return ok(login("v").call("com.jalnovia.bp.action.TenantAction", "applyForTenant", "approvalOpId", approver,
                "tenantId", Long.toString(h1Id), "desc", desc)).getJSONObject("DATAS").getString("APPROVE_ID");
    }
}
