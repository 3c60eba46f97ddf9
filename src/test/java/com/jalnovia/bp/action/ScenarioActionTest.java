/*
 * Exercises ScenarioAction through a logged-in user U and an admin client. user() inserts U, the
 * security tenant, the tenants, the abilities and the catalog pair by SQL once, logs U in and
 * caches the client. save then stores a scenario whose process XML and ability codes point at A1
 * and A2. Each test saves its own scenario with a code built from the per-class suffix s, and
 * searches on that code so that rows left by other tests or runs don't count. MonitorActionTest
 * reuses user(), save and these ids through static imports.
 */
package com.jalnovia.bp.action;

import static com.jalnovia.bp.action.BmgData.admin;
import static com.jalnovia.bp.action.BmgData.id;
import static com.jalnovia.bp.action.BmgData.row;
import static com.jalnovia.bp.action.BmgData.sql;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jalnovia.WebTestBase;

/**
 * Scenarios made by user U of security tenant S and tenant T (by SQL: nothing else binds them yet), over abilities
 * A1, A2 (online VOB abilities, last changed yesterday) and in scenario catalog C (child of catalog P), both by SQL; tenant T2 adopts them.
 */
public class ScenarioActionTest extends WebTestBase {
    /**
     * The action class name that Client.call takes as its first argument.
     */
    static final String SCENARIO = "com.jalnovia.bp.action.ScenarioAction";
    /**
     * A base-36 suffix taken from System.nanoTime at class load. It is appended to every code and
     * name this class makes, so the rows differ from those of earlier runs.
     */
    static final String s = Long.toString(System.nanoTime(), 36);
    /**
     * The ids come from the database sequences once per class load. They are static so that
     * MonitorActionTest can use the same tenants and abilities.
     */
    static final long userId = id("SEC_USER_SEQ"), secTenantId = id("SEC_TENANT_SEQ"), tenant = id("BP_TENANT_SEQ"), tenant2 = id("BP_TENANT_SEQ");
    static final long a1 = id("BP_ABILITY_SEQ"), a2 = id("BP_ABILITY_SEQ"), parent = id("BP_SCENARIO_CATALOG_SEQ"), catalog = id("BP_SCENARIO_CATALOG_SEQ");
    /**
     * A BPMN process with service task t1 (name A1) flowing through f1 into t2 (name A2). The
     * chart test expects exactly these 2 nodes and 1 link.
     */
    static final String PROCESS = "<bpmn:definitions xmlns:bpmn=\"http://www.omg.org/spec/BPMN/20100524/MODEL\"><bpmn:process id=\"p\">"
            + "<bpmn:serviceTask id=\"t1\" name=\"A1\"><bpmn:outgoing>f1</bpmn:outgoing></bpmn:serviceTask>"
            + "<bpmn:serviceTask id=\"t2\" name=\"A2\"><bpmn:incoming>f1</bpmn:incoming></bpmn:serviceTask>"
            + "<bpmn:sequenceFlow id=\"f1\" sourceRef=\"t1\" targetRef=\"t2\"/></bpmn:process></bpmn:definitions>";
    /**
     * Holds the logged-in client of U. It stays null until the first user() call succeeds.
     */
    private static Client user;

    /** User U, logged in (the data is made on the first call). */
    static synchronized Client user() throws Exception {
        // The method is synchronized and checks for null first, so the inserts and the login run
        // once however many callers arrive.
        if (user == null) {
            // Copies the PASSWORD column of the user coded 'admin', so U logs in with admin's
            // password. U is of type 'tenant' and IS_ADMIN is 'N'.
            sql("INSERT INTO SEC_USER (USER_ID, USER_TYPE, USER_CODE, USER_NAME, PASSWORD, IS_ADMIN, IS_LOCK, ERR_NUM, STATE)"
                    + " SELECT ?, 'tenant', ?, ?, PASSWORD, 'N', 'N', 0, 'U' FROM SEC_USER WHERE USER_CODE = 'admin'", userId, "su" + s, "su" + s);
            sql("INSERT INTO SEC_TENANT (TENANT_ID, TENANT_CODE, TENANT_NAME, STATE) VALUES (?, ?, ?, 'U')", secTenantId, "S" + s, "S" + s);
            // This relation is what binds U to security tenant S and to BP tenant T, which saved
            // scenarios then carry.
            sql("INSERT INTO SEC_TENANT_USER_RELA (RELA_ID, USER_ID, SEC_TENANT_ID, TENANT_ID, STATE) VALUES (?, ?, ?, ?, 'U')",
                    id("SEC_TENANT_USER_RELA_SEQ"), userId, secTenantId, tenant);
            for (long t : new long[] {tenant, tenant2}) {
                sql("INSERT INTO BP_TENANT (TENANT_ID, CODE, NAME, DATA_STATUS) VALUES (?, ?, ?, '1')", t, "T" + t + s, "T" + t + s);
            }
            for (long a : new long[] {a1, a2}) {
                sql("INSERT INTO BP_ABILITY (ABILITY_ID, CODE, NAME, SOURCE, STATUS, VERSION, DATA_STATUS, CREATE_DATE, DONE_DATE)"
                        + " VALUES (?, ?, ?, 'vob', '1', '0', '1', SYSDATE - 1, SYSDATE - 1)", a, "A" + a + s, "A" + a + s);
            }
            // PARENT_CATALOG_ID 0 makes P a root. C points at P, and both belong to S, which is
            // how U's catalog tree finds them.
            sql("INSERT INTO BP_SCENARIO_CATALOG (SCENARIO_CATALOG_ID, NAME, PARENT_CATALOG_ID, SEC_TENANT_ID) VALUES (?, ?, 0, ?)", parent, "P" + s, secTenantId);
            sql("INSERT INTO BP_SCENARIO_CATALOG (SCENARIO_CATALOG_ID, NAME, PARENT_CATALOG_ID, SEC_TENANT_ID) VALUES (?, ?, ?, ?)", catalog, "C" + s, parent, secTenantId);
            Client client = new Client();
            // The login must answer RESULT_CODE "1" before the client is cached. Otherwise the
            // assertion throws and user stays null.
            assertEquals("1", client.call("com.jalnovia.uspa.action.login.loginAction", "login", "userCode", "su" + s, "userPass", "Admin@123").getString("RESULT_CODE"));
            user = client;
        }
        return user;
    }

    /** U saves a scenario of code s + <code> over A1 and A2 in catalog C; answers its id. */
    static String save(String code) throws Exception {
        // abilityCodes joins the codes of A1 and A2 with a comma, built the same way as the
        // inserted codes: "A" + id + s.
        JSONObject saved = user().call(SCENARIO, "saveScenario", "name", "n" + code, "code", s + code, "desc", "d", "catalogId", "" + catalog,
                "processXml", PROCESS, "abilityCodes", "A" + a1 + s + ",A" + a2 + s, "authChannels", "app");
        assertEquals(saved.toJSONString(), "1", saved.getString("RESULT_CODE"));
        // DATAS of the save answer is the new scenario's id.
        return saved.getString("DATAS");
    }

    @Test
    public void saveFindUpdateAndDelete() throws Exception {
        String id = save("crud");
        JSONObject found = user().call(SCENARIO, "findScenarioById", "scenarioId", id).getJSONObject("DATAS");
        assertEquals(s + "crud", found.getString("CODE"));
        // A newly saved scenario is offline, with status "0".
        assertEquals("0", found.getString("STATUS"));
        assertEquals("C" + s, found.getString("CATALOG_NAME"));
        // The scenario carries S, T and U's id (as OP_ID), joined into one string for a single
        // comparison.
        assertEquals(secTenantId + "|" + tenant + "|" + userId, found.getString("SEC_TENANT_ID") + "|" + found.getString("TENANT_ID") + "|" + found.getString("OP_ID"));

        Client admin = admin();
        // Admin can update a scenario that U made. The catalog moves from C to P here.
        assertEquals("1", admin.call(SCENARIO, "updateScenario", "scenarioId", id, "code", s + "crud", "name", "m", "description", "e",
                "authChannels", "web", "catalogId", "" + parent).getString("RESULT_CODE"));
        // The XML and the ability codes are replaced together, here with A1 alone.
        assertEquals("1", admin.call(SCENARIO, "updateScenarioXml", "scenarioId", id, "processXml", "<x/>", "abilityCodes", "A" + a1 + s).getString("RESULT_CODE"));
        found = admin.call(SCENARIO, "findScenarioById", "scenarioId", id).getJSONObject("DATAS");
        assertEquals("m|e|web|" + parent + "|<x/>|A" + a1 + s, found.getString("NAME") + "|" + found.getString("DESCRIPTION") + "|"
                + found.getString("AUTH_CHANNELS") + "|" + found.getString("CATALOG_ID") + "|" + found.getString("PROCESS_XML") + "|" + found.getString("ABILITY_CODES"));

        assertEquals("1", admin.call(SCENARIO, "delScenario", "scenarioId", id).getString("RESULT_CODE"));
        // Once deleted, the scenario can be neither found nor put online; both calls answer "0".
        assertEquals("0", admin.call(SCENARIO, "findScenarioById", "scenarioId", id).getString("RESULT_CODE"));
        assertEquals("0", admin.call(SCENARIO, "onlineScenario", "scenarioId", id).getString("RESULT_CODE"));
    }

    @Test
    public void aUserOfNoTenantMayNotSave() throws Exception {
        // Admin has no tenant relation, so the save is refused with RESULT_CODE "0" and this fixed
        // message.
        JSONObject refused = admin().call(SCENARIO, "saveScenario", "name", "n", "code", "no" + s);
        assertEquals("0", refused.getString("RESULT_CODE"));
        assertEquals("该用户未被授权！请确认！", refused.getString("RESULT_MSG"));
    }

    @Test
    public void anOnlineScenarioGoesOfflineAndBack() throws Exception {
        String id = save("line");
        Client admin = admin();
        assertEquals("1", admin.call(SCENARIO, "onlineScenario", "scenarioId", id).getString("RESULT_CODE"));
        // Status "1" limits the listing to online scenarios, so the count drops to 0 once the
        // scenario goes offline.
        assertEquals(1, admin.call(SCENARIO, "listScenarios", "search", s + "line", "status", "1").getIntValue("TOTAL"));
        assertEquals("1", admin.call(SCENARIO, "offlineScenario", "scenarioId", id).getString("RESULT_CODE"));
        assertEquals(0, admin.call(SCENARIO, "listScenarios", "search", s + "line", "status", "1").getIntValue("TOTAL"));
        // A scenario that went offline can go online again, and findScenarioById then shows status
        // "1".
        assertEquals("1", admin.call(SCENARIO, "onlineScenario", "scenarioId", id).getString("RESULT_CODE"));
        assertEquals("1", admin.call(SCENARIO, "findScenarioById", "scenarioId", id).getJSONObject("DATAS").getString("STATUS"));
    }

    @Test
    public void listsPageAndKeepToTheUsersTenants() throws Exception {
        String first = save("list1"), second = save("list2");
        // Both scenarios are in C. Page 2 of size 1 holding the second one means list1 sorts
        // before list2.
        JSONObject page = user().call(SCENARIO, "listScenarios", "search", s + "list", "scenarioCatalogId", "" + catalog, "page", "2", "pageSize", "1");
        assertEquals(2, page.getIntValue("TOTAL"));
        assertEquals(second, page.getJSONArray("DATAS").getJSONObject(0).getString("SCENARIO_ID"));
        // Filtering by P gives 0 because both scenarios lie in C, so this filter does not take in
        // child catalogs.
        assertEquals(0, user().call(SCENARIO, "listScenarios", "search", s + "list", "catalogId", "" + parent).getIntValue("TOTAL"));

        // Moving the first scenario to a fresh security tenant id hides it from U, while admin
        // still counts both.
        sql("UPDATE BP_SCENARIO SET SEC_TENANT_ID = ? WHERE SCENARIO_ID = ?", id("SEC_TENANT_SEQ"), Long.valueOf(first));
        assertEquals(1, user().call(SCENARIO, "listScenarios", "search", s + "list").getIntValue("TOTAL"));
        assertEquals(2, admin().call(SCENARIO, "listScenarios", "search", s + "list").getIntValue("TOTAL"));
        JSONArray inCatalog = user().call(SCENARIO, "listBranchScenariosByScenarioCatalogId", "scenarioCatalogId", "" + catalog).getJSONArray("DATAS");
        assertNull(row(inCatalog, "SCENARIO_ID", first));
        assertNotNull(row(inCatalog, "SCENARIO_ID", second));
    }

    @Test
    public void theCatalogTreeOfTheUsersBranch() throws Exception {
        // With no catalog given, the answer is U's roots: exactly P, with C under "children".
        JSONArray roots = user().call(SCENARIO, "listBranchScenarioCatalogs").getJSONArray("DATAS");
        assertEquals(1, roots.size());
        assertEquals("P" + s, roots.getJSONObject(0).getString("NAME"));
        assertEquals("C" + s, roots.getJSONObject(0).getJSONArray("children").getJSONObject(0).getString("NAME"));
        // Given P's id, the answer is P's children directly, with C first.
        JSONArray branch = user().call(SCENARIO, "listBranchScenarioCatalogs", "scenarioCatalogId", "" + parent).getJSONArray("DATAS");
        assertEquals("C" + s, branch.getJSONObject(0).getString("NAME"));
    }

    @Test
    public void aTenantsListsChangeWhenItAdoptsAScenario() throws Exception {
        String id = save("adopt");
        Client admin = admin();
        String t2 = "" + tenant2;
        // While the scenario is offline, T2 is not offered it as unrelated. Only after
        // onlineScenario does it count.
        assertEquals(0, admin.call(SCENARIO, "getUnrelatedScenarioList", "tenantId", t2, "search", s + "adopt").getIntValue("TOTAL"));
        admin.call(SCENARIO, "onlineScenario", "scenarioId", id);
        assertEquals(1, admin.call(SCENARIO, "getUnrelatedScenarioList", "tenantId", t2, "search", s + "adopt").getIntValue("TOTAL"));

        // Once T2 adopts the scenario, it leaves the unrelated list and appears in T2's related
        // list.
        assertEquals("1", admin.call(SCENARIO, "saveTenantScenarioBiz", "tenantId", t2, "scenarioIds", id).getString("RESULT_CODE"));
        assertEquals(0, admin.call(SCENARIO, "getUnrelatedScenarioList", "tenantId", t2, "search", s + "adopt").getIntValue("TOTAL"));
        JSONObject related = admin.call(SCENARIO, "getTenantScenarioList", "tenantId", t2, "search", s + "adopt", "page", "1", "pageSize", "10");
        assertEquals(1, related.getIntValue("TOTAL"));
        assertEquals(id, related.getJSONArray("DATAS").getJSONObject(0).getString("SCENARIO_ID"));

        // A biz identifier for T2 on A1 makes A1's BIZ_COUNT 1 while A2's stays 0.
        sql("INSERT INTO BP_BIZ_IDENTIFIER (BIZ_IDENTIFIER_ID, CODE, TENANT_ID, BIZ_ABILITY_ID) VALUES (?, ?, ?, ?)", id("BP_BIZ_IDENTIFIER_SEQ"), "B" + s, tenant2, a1);
        JSONObject abilities = admin.call(SCENARIO, "getTenantScenarioAbilityList", "tenantId", t2, "scenarioId", id);
        assertEquals(2, abilities.getIntValue("TOTAL"));
        assertEquals("1", row(abilities.getJSONArray("DATAS"), "ABILITY_ID", a1).getString("BIZ_COUNT"));
        assertEquals("0", row(abilities.getJSONArray("DATAS"), "ABILITY_ID", a2).getString("BIZ_COUNT"));

        // TENANT_SCENARIO_ID identifies the adoption itself. Deleting it returns the scenario to
        // T2's unrelated list.
        String tenantScenarioId = related.getJSONArray("DATAS").getJSONObject(0).getString("TENANT_SCENARIO_ID");
        assertEquals("1", admin.call(SCENARIO, "delTenantScenarioBiz", "tenantScenarioId", tenantScenarioId).getString("RESULT_CODE"));
        assertEquals(0, admin.call(SCENARIO, "getTenantScenarioList", "tenantId", t2, "search", s + "adopt").getIntValue("TOTAL"));
        assertEquals(1, admin.call(SCENARIO, "getUnrelatedScenarioList", "tenantId", t2, "search", s + "adopt").getIntValue("TOTAL"));
    }

    @Test
    public void theChartOfATwoStepProcessAndItsAbilities() throws Exception {
        String id = save("chart");
        JSONObject chart = admin().call(SCENARIO, "getScenarioChart", "scenarioId", id).getJSONObject("DATAS");
        JSONArray nodes = chart.getJSONArray("nodes");
        // The two service tasks become two nodes. The single sequenceFlow becomes one link that
        // keeps its id and the source and target task ids.
        assertEquals(2, nodes.size());
        assertEquals("serviceTask A2", row(nodes, "id", "t2").getString("type") + " " + row(nodes, "id", "t2").getString("name"));
        JSONObject link = chart.getJSONArray("links").getJSONObject(0);
        assertEquals("1 f1 t1 t2", chart.getJSONArray("links").size() + " " + link.getString("id") + " " + link.getString("source") + " " + link.getString("target"));

        JSONObject abilities = admin().call(SCENARIO, "listAbilityByScenarioId", "scenarioId", id);
        assertEquals(2, abilities.getIntValue("TOTAL"));
        // The ability list is resolved from the stored codes, so A2's row carries the code built
        // in user().
        assertEquals("A" + a2 + s, row(abilities.getJSONArray("DATAS"), "ABILITY_ID", a2).getString("CODE"));
    }
}
