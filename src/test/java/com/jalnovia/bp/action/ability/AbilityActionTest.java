/*
 * Exercises AbilityAction over HTTP as admin: saving, listing, status changes and deletion of
 * abilities and their catalog links, flow maps and forward abilities, templates, SDK jar checks
 * and the tenants linked to an ability. Abilities are made through saveAbility via add, while
 * catalogs, domains, tenants and link rows that the action only reads are inserted directly with
 * sequence ids. add and abilityWithDomain are public and static, so the tenant tests build the
 * same data with their own client. Codes end in a clock-based suffix, so runs against a shared
 * database stay apart.
 */
package com.jalnovia.bp.action.ability;

import static com.jalnovia.bp.action.BmgData.id;
import static com.jalnovia.bp.action.BmgData.row;
import static com.jalnovia.bp.action.BmgData.sql;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jalnovia.WebTestBase;
import com.jalnovia.bp.action.BmgData;

/** The ability, flow, template and SDK jobs of AbilityAction, on abilities made through saveAbility. */
public class AbilityActionTest extends WebTestBase {
    public static final String ACTION = "com.jalnovia.bp.action.ability.AbilityAction";
    /**
     * Flow XML with one in var, one out var and a start task; the tests count these vars and
     * compare stored content with this exact string.
     */
    private static final String XML = "<workflow tasktag=\"F\"><vars name=\"orderId\" datatype=\"java.lang.String\" inouttype=\"in\"/>"
            + "<vars name=\"result\" datatype=\"java.lang.Long\" inouttype=\"out\"/><task id=\"1\" tasktype=\"start\"/></workflow>";
    private final String s = Long.toString(System.nanoTime(), 36);
    private Client admin;

    @Before
    public void login() throws Exception {
        admin = BmgData.admin();
    }

    private JSONObject call(String method, String... params) throws Exception {
        return admin.call(ACTION, method, params);
    }

    /**
     * Asserts RESULT_CODE "1" and prints the whole answer on failure; call is used instead where a
     * "0" refusal is expected.
     */
    private JSONObject ok(String method, String... params) throws Exception {
        JSONObject answer = call(method, params);
        assertEquals(answer.toJSONString(), "1", answer.getString("RESULT_CODE"));
        return answer;
    }

    /** A new ability (the params given first win; source vob by default, so that the home page's list of new abilities can read it); answers its id. */
    public static String add(Client client, String code, String... more) throws Exception {
        // The defaults go after the caller's pairs: copyOf pads more with room at the end and
        // arraycopy fills it, so more = {"status","0"} gives
        // {"status","0","operType","ADD","abilityCode",code,...}. The name "能力"+code is what later
        // tests read back.
        String[] params = {"operType", "ADD", "abilityCode", code, "abilityName", "能力" + code, "abilityType", "vob"};
        String[] all = java.util.Arrays.copyOf(more, more.length + params.length);
        System.arraycopy(params, 0, all, more.length, params.length);
        JSONObject answer = client.call(ACTION, "saveAbility", all);
        assertEquals(answer.toJSONString(), "1", answer.getString("RESULT_CODE"));
        return answer.getJSONObject("DATAS").getString("ABILITY_ID");
    }

    private String add(String code, String... more) throws Exception {
        return add(admin, code, more);
    }

    private JSONObject ability(String id) throws Exception {
        return ok("getSingleAbilityInfo", "abilityId", id).getJSONObject("DATAS");
    }

    /**
     * Inserts an active catalog row and returns its id as text for the request params.
     */
    private static String catalog(String name) throws Exception {
        long id = id("BP_ABILITY_CATALOG_SEQ");
        sql("INSERT INTO BP_ABILITY_CATALOG (ABILITY_CATALOG_ID, NAME, DATA_STATUS) VALUES (?, ?, '1')", id, name);
        return Long.toString(id);
    }

    private JSONArray list(String... params) throws Exception {
        return ok("getAbilityInfos", params).getJSONArray("DATAS");
    }

    @Test
    public void saveAbilityAddsModifiesAndDeletesAnAbilityAndItsCatalogLink() throws Exception {
        String c1 = catalog("K1" + s), c2 = catalog("K2" + s);
        // The basic info comes back as CONTENT, and a new ability has VERSION "0".
        String id = add("M" + s, "catalogId", c1, "abilityDes", "d", "abilityBasicInfo", "info", "status", "0");
        JSONObject made = ok("getSingleAbilityInfo", "abilityCode", "M" + s).getJSONObject("DATAS");
        assertEquals(id, made.getString("ABILITY_ID"));
        assertEquals("info", made.getString("CONTENT"));
        assertEquals("0", made.getString("VERSION"));
        assertEquals("vob", made.getString("ABILITY_TYPE"));
        assertEquals("K1" + s, ok("getAbilityCatalog", "abilityId", id).getJSONObject("DATAS").getString("CATALOG_NAME"));

        // A modify carries abilityId and no operType; moving to c2 drops the row from c1's
        // listing, while the description set at creation is kept.
        ok("saveAbility", "abilityId", id, "abilityName", "新名" + s, "catalogId", c2);
        assertEquals("新名" + s, ability(id).getString("ABILITY_NAME"));
        assertEquals("d", ability(id).getString("DESCRIPTION"));
        assertEquals(c2, ok("getAbilityCatalog", "abilityId", id).getJSONObject("DATAS").getString("CATALOG_ID"));
        assertNull(row(list("catalogId", c1), "ABILITY_ID", id));
        assertNotNull(row(list("catalogId", c2), "ABILITY_ID", id));

        // The delete keeps the row but sets DATA_STATUS to "0", hides it from the catalog listing
        // and leaves no catalog link to read; unknown ids and codes answer "0".
        ok("deleteAbility", "abilityId", id);
        assertNull(row(list("catalogId", c2), "ABILITY_ID", id));
        assertEquals("0", ability(id).getString("DATA_STATUS"));
        assertEquals("0", call("getAbilityCatalog", "abilityId", id).getString("RESULT_CODE"));
        assertEquals("0", call("saveAbility", "abilityId", "-1", "abilityName", "x").getString("RESULT_CODE"));
        assertEquals("0", call("getSingleAbilityInfo", "abilityCode", "none" + s).getString("RESULT_CODE"));
    }

    @Test
    public void getAbilityInfosFiltersAndPages() throws Exception {
        String a = add("F1" + s, "status", "1"), b = add("F2" + s, "status", "0");
        String c = add("F3" + s, "status", "0", "abilityType", "local");
        // All three match the code and name filters, so page 2 of size 2 holds one row, the third
        // made.
        JSONObject all = ok("getAbilityInfos", "abilityCode", "F", "abilityName", s, "page", "2", "pageSize", "2");
        assertEquals(3, all.getIntValue("TOTAL"));
        assertEquals(c, all.getJSONArray("DATAS").getJSONObject(0).getString("ABILITY_ID"));
        assertEquals(1, all.getJSONArray("DATAS").size());
        // Status "0" leaves b and c, and the vob source drops c, which was saved as local.
        JSONArray off = list("abilityName", s, "status", "0", "source", "vob");
        assertEquals(1, off.size());
        assertEquals(b, off.getJSONObject(0).getString("ABILITY_ID"));
        assertEquals(0, list("abilityName", s, "version", "9").size());
        assertNotNull(row(ok("getAbilityInfosForQuickCfg").getJSONArray("DATAS"), "ABILITY_ID", a));
    }

    @Test
    public void statusJobsSetTheCodesTheStatisticsRead() throws Exception {
        String id = add("S" + s);
        // Each pair is a method and the STATUS it must leave: online 1, release 2, offline 0; the
        // method name serves as the assertion message.
        String[][] steps = {{"abilityOnlineById", "1"}, {"abilityReleaseById", "2"}, {"abilityOfflineById", "0"}};
        for (String[] step : steps) {
            ok(step[0], "abilityId", id);
            assertEquals(step[0], step[1], ability(id).getString("STATUS"));
        }
        ok("updateAbilityStatus", "abilityId", id, "abilityStatus", "1");
        assertEquals("1", ability(id).getString("STATUS"));
        // releaseAbility sets "2" when no status is sent, and otherwise the status given.
        ok("releaseAbility", "abilityId", id);
        assertEquals("2", ability(id).getString("STATUS"));
        ok("releaseAbility", "abilityId", id, "abilityStatus", "0");
        assertEquals("0", ability(id).getString("STATUS"));
        assertEquals("0", call("abilityOnlineById", "abilityId", "-1").getString("RESULT_CODE"));
    }

    @Test
    public void anAbilityOfAnyTypePutOnlineIsAmongTheNewAbilities() throws Exception {
        String code = "N" + s, plain = "P" + s;
        // abilityType "1" is kept as given, while the ability saved with no type shows as "bp".
        ok("abilityOnlineById", "abilityId", add(code, "abilityType", "1"));
        // saved without a type: the console's own source
        ok("abilityOnlineById", "abilityId", ok("saveAbility", "operType", "ADD", "abilityCode", plain).getJSONObject("DATAS").getString("ABILITY_ID"));
        JSONArray news = admin.call("com.jalnovia.bp.action.analysis.AnalysisAction", "getNewAbility").getJSONArray("DATAS");
        assertEquals("1", row(news, "ABILITY_CODE", code).getString("ABILITY_TYPE"));
        assertEquals("bp", row(news, "ABILITY_CODE", plain).getString("ABILITY_TYPE"));
    }

    @Test
    public void flowMapsAreKeptAndRead() throws Exception {
        // The activity id is only a fresh sequence number, so no other ability shares it.
        String id = add("W" + s), activity = Long.toString(id("BP_ABILITY_SEQ"));
        ok("saveAbilityMap", "abilityId", id, "abilityXml", XML, "activityId", activity, "type", "sub");
        assertEquals("0", call("saveAbilityMap", "abilityId", id).getString("RESULT_CODE"));
        JSONArray child = ok("getFlowCatalog", "activityId", activity).getJSONArray("DATAS");
        assertEquals(1, child.size());
        assertEquals("能力W" + s, child.getJSONObject(0).getString("ABILITY_NAME"));
        // SHOW_TYPE "in" keeps only orderId; with no filter, both vars of XML count.
        JSONArray in = ok("getAbilityToPo", "ABILITY_ID", id, "SHOW_TYPE", "in").getJSONArray("DATAS");
        assertEquals(1, in.size());
        assertEquals("orderId", in.getJSONObject(0).getString("NAME"));
        assertEquals(2, ok("getAbilityToPo", "ABILITY_ID", id).getIntValue("TOTAL"));

        // This save sends no activityId, yet the activity from the first save is still read back,
        // along with the new type, the act list as JSON text and the XML.
        ok("saveForwardAbilityMap", "abilityId", id, "abilityXml", XML, "type", "fwd", "act_list", "[{\"ACTIVITY_CODE\":\"x\"}]");
        JSONObject info = ok("getAbilityInfo", "abilityId", id).getJSONObject("DATAS");
        assertEquals("fwd", info.getString("TYPE"));
        assertEquals(activity, info.getString("ACTIVITY_ID"));
        assertEquals("x", JSONArray.parseArray(info.getString("ACT_LIST")).getJSONObject(0).getString("ACTIVITY_CODE"));
        assertEquals(XML, info.getString("CONTENT"));
    }

    @Test
    public void createForwardAbilityMakesTheAbilityInItsCatalogWithItsFlow() throws Exception {
        String c = catalog("KF" + s);
        String id = ok("createForwardAbility", "code", "FW" + s, "name", "转发" + s, "description", "d", "processXml", XML, "version", "3",
                "type", "fwd", "isSubProcess", "N", "flowType", "1", "engineType", "2", "catalogId", c).getJSONObject("DATAS").getString("ABILITY_ID");
        JSONObject info = ok("getAbilityInfo", "abilityId", id).getJSONObject("DATAS");
        assertEquals("FW" + s, info.getString("ABILITY_CODE"));
        assertEquals("3", info.getString("VERSION"));
        assertEquals("1", info.getString("FLOW_TYPE"));
        assertEquals("2", info.getString("ENGINE_TYPE"));
        assertEquals("N", info.getString("IS_SUB_PROCESS"));
        assertEquals(XML, info.getString("CONTENT"));
        assertEquals(c, ok("getAbilityCatalog", "abilityId", id).getJSONObject("DATAS").getString("CATALOG_ID"));
        assertEquals("0", call("getAbilityInfo", "abilityId", "-1").getString("RESULT_CODE"));
    }

    @Test
    public void templatesAreSavedFoundByIdAndCodeAndDeleted() throws Exception {
        String id = ok("saveAbilityTemplate", "code", "T" + s, "name", "模板", "description", "d", "processXml", XML)
                .getJSONObject("DATAS").getString("ABILITY_TEMPLATE_ID");
        // Passing the id makes this save update the same template, as the name read back shows.
        ok("saveAbilityTemplate", "abilityTemplateId", id, "code", "T" + s, "name", "模板2", "processXml", XML);
        assertEquals("模板2", ok("findAbilityTemplateById", "abilityTemplateId", id).getJSONObject("DATAS").getString("NAME"));
        assertEquals(id, ok("findAbilityTemplateByCode", "code", "T" + s).getJSONObject("DATAS").getString("ABILITY_TEMPLATE_ID"));

        String ability = add("TA" + s, "abilityDes", "dd");
        ok("saveAbilityMap", "abilityId", ability, "abilityXml", XML);
        // Building a template from the same ability twice returns the same id; its code and name
        // come from the ability, and its process XML from the flow map.
        String made = ok("saveAbilityTemplateByAbilityId", "abilityId", ability).getJSONObject("DATAS").getString("ABILITY_TEMPLATE_ID");
        assertEquals(made, ok("saveAbilityTemplateByAbilityId", "abilityId", ability).getJSONObject("DATAS").getString("ABILITY_TEMPLATE_ID"));
        JSONObject template = ok("findAbilityTemplateByCode", "code", "TA" + s).getJSONObject("DATAS");
        assertEquals("能力TA" + s, template.getString("NAME"));
        assertEquals(XML, template.getString("PROCESS_XML"));

        // After the delete, finding or deleting the template again answers "0", as does building
        // one from an unknown ability.
        ok("deleteAbilityTemplateById", "abilityTemplateId", id);
        assertEquals("0", call("findAbilityTemplateById", "abilityTemplateId", id).getString("RESULT_CODE"));
        assertEquals("0", call("deleteAbilityTemplateById", "abilityTemplateId", id).getString("RESULT_CODE"));
        assertEquals("0", call("saveAbilityTemplateByAbilityId", "abilityId", "-1").getString("RESULT_CODE"));
    }

    /**
     * A new ability whose activity is linked to an extension point of a service of a new domain, whose jar is on the
     * FTP server when upload is true; answers {ability id, domain code}.
     */
    public static String[] abilityWithDomain(Client client, boolean upload) throws Exception {
        // s is an instance field, so this static method makes its own code from the decimal
        // nanosecond clock.
        String code = "sd" + System.nanoTime();
        String ability = add(client, "A" + code);
        // The rows chain ability to activity to extension to domain service to domain, which is
        // how the domain code is reached from the ability.
        long domain = id("BP_DOMAIN_SEQ"), service = id("BP_DOMAIN_SERVICE_SEQ"), extension = id("BP_EXTENSION_SEQ"), activity = id("BP_ABILITY_SEQ");
        sql("INSERT INTO BP_DOMAIN (DOMAIN_ID, CODE, DATA_STATUS) VALUES (?, ?, '1')", domain, code);
        sql("INSERT INTO BP_DOMAIN_SERVICE (DOMAIN_SERVICE_ID, DOMAIN_ID, CODE, DATA_STATUS) VALUES (?, ?, ?, '1')", service, domain, "S" + code);
        sql("INSERT INTO BP_EXTENSION (EXTENSION_ID, DOMAIN_SERVICE_ID, CODE, DATA_STATUS) VALUES (?, ?, ?, '1')", extension, service, "E" + code);
        sql("INSERT INTO BP_ABILITY_REL_ACTIVITY (ABILITY_ID, ACTIVITY_ID, DATA_STATUS) VALUES (?, ?, '1')", Long.valueOf(ability), activity);
        sql("INSERT INTO BP_ACTIVITY_REL_EXTENSION (ACTIVITY_ID, EXTENSION_ID, DATA_STATUS) VALUES (?, ?, '1')", activity, extension);
        // The jar goes up in two steps, a pre-upload and then a confirm naming the file; it holds
        // the single byte 7 that the download tests expect.
        if (upload) {
            client.upload(ACTION, "predomainJarUpload", "file", code + ".jar", new byte[] {7});
            client.send("POST", ACTION, "domainJarUploadConfirm", "FILE_NAME", code + ".jar");
        }
        return new String[] {ability, code};
    }

    @Test
    public void abilitySdkDownloadChecksTheJarsOfTheAbilitysDomains() throws Exception {
        String[] missing = abilityWithDomain(admin, false);
        // A missing jar is reported by its domain code, and an ability with no domain answers "0"
        // with an empty FILE_NAME list.
        assertTrue(call("abilitySdkDownload", "ABILITY_ID", missing[0]).getString("RESULT_MSG").contains(missing[1]));
        String[] present = abilityWithDomain(admin, true);
        JSONObject found = ok("abilitySdkDownload", "ABILITY_ID", present[0]);
        assertEquals(present[1] + ".jar", found.getJSONArray("FILE_NAME").getString(0));
        JSONObject none = call("abilitySdkDownload", "ABILITY_ID", add("N" + s));
        assertEquals("0", none.getString("RESULT_CODE"));
        assertEquals(0, none.getJSONArray("FILE_NAME").size());
    }

    @Test
    public void getRelTenantAbiInfosByAbilityIdListsTheTenantsUsingIt() throws Exception {
        String ability = add("R" + s);
        // The tenant and link rows are inserted directly, so the listing needs only an active link
        // to show the tenant's name.
        long tenant = id("BP_TENANT_SEQ");
        sql("INSERT INTO BP_TENANT (TENANT_ID, CODE, NAME, DATA_STATUS) VALUES (?, ?, ?, '1')", tenant, "T" + s, "租户" + s);
        sql("INSERT INTO BP_TENANT_REL_ABILITY (TENANT_REL_ABILITY_ID, TENANT_ID, ABILITY_ID, DATA_STATUS) VALUES (?, ?, ?, '1')",
                id("BP_TENANT_REL_ABILITY_SEQ"), tenant, Long.valueOf(ability));
        JSONArray tenants = ok("getRelTenantAbiInfosByAbilityId", "abilityId", ability).getJSONArray("DATAS");
        assertEquals(1, tenants.size());
        assertEquals("租户" + s, tenants.getJSONObject(0).getString("TENANT_NAME"));
    }
}
