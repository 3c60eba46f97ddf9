/*
 * Drives TenantAction over HTTP as admin to add, find, modify and delete tenants, tenant
 * characteristic specs with their values, and environment specs with the values tenants hold for
 * them. ok and refused are public and static so the apply tests can reuse them: each calls the
 * action and asserts RESULT_CODE 1 or 0, with the whole answer as the failure message. tenant
 * builds an operateTenant ADD call and is shared in the same way. Every code carries the
 * per-instance suffix s, so searches by code or name match only the rows made by that test.
 */
package com.jalnovia.bp.action;

import static com.jalnovia.bp.action.BmgData.id;
import static com.jalnovia.bp.action.BmgData.row;
import static com.jalnovia.bp.action.BmgData.sql;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Before;
import org.junit.Test;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jalnovia.WebTestBase;

/** TenantAction's tenant, characteristic and environment jobs, on data made through them. */
public class TenantActionTest extends WebTestBase {
    /**
     * Class name of the action that ok, refused and the apply tests pass to Client.call.
     */
    public static final String ACTION = "com.jalnovia.bp.action.TenantAction";
    private final String s = Long.toString(System.nanoTime(), 36);
    /**
     * A fresh admin session, set by login before each test method.
     */
    private Client admin;

    @Before
    public void login() throws Exception {
        admin = BmgData.admin();
    }

    /**
     * Calls method on TenantAction and answers the JSON reply; a RESULT_CODE other than 1 fails
     * the test with the reply text as the message.
     */
    public static JSONObject ok(Client client, String method, String... params) throws Exception {
        JSONObject answer = client.call(ACTION, method, params);
        assertEquals(answer.toJSONString(), "1", answer.getString("RESULT_CODE"));
        return answer;
    }

    /**
     * Same call, but asserts RESULT_CODE 0 and answers RESULT_MSG so that a test can compare the
     * refusal text.
     */
    public static String refused(Client client, String method, String... params) throws Exception {
        JSONObject answer = client.call(ACTION, method, params);
        assertEquals(answer.toJSONString(), "0", answer.getString("RESULT_CODE"));
        return answer.getString("RESULT_MSG");
    }

    /**
     * Shorthand for ok on this test's admin session.
     */
    private JSONObject ok(String method, String... params) throws Exception {
        return ok(admin, method, params);
    }

    /** A new tenant of this code made through operateTenant (more params appended); answers its id. */
    public static String tenant(Client client, String code, String... more) throws Exception {
        // The fixed fields come first and more is appended after them; for example, more =
        // {CATALOG_ID, 7} gives 10 strings, the last two being the catalog pair.
        String[] params = {"OPER_TYPE", "ADD", "TENANT_CODE", code, "TENANT_NAME", "租户" + code, "TENANT_DESCRIPTION", "d"};
        // copyOf pads the array with nulls up to the full length, and arraycopy then fills that
        // tail with more.
        String[] all = java.util.Arrays.copyOf(params, params.length + more.length);
        System.arraycopy(more, 0, all, params.length, more.length);
        return ok(client, "operateTenant", all).getJSONObject("DATAS").getString("TENANT_ID");
    }

    /**
     * Adds a characteristic spec of type 1 whose values come as the JSON array text in values, and
     * answers DATAS.TENANT_CHAR_SPEC_ID.
     */
    private String spec(String code, String values) throws Exception {
        return ok("operateTenantCharSpec", "operateType", "ADD", "code", code, "name", "属性" + code, "type", "1",
                "tenantCharValueSpecs", values).getJSONObject("DATAS").getString("TENANT_CHAR_SPEC_ID");
    }

    private JSONArray values(String specCode) throws Exception {
        JSONObject specs = ok("getTenantCharSpecWithValue", "codeOrName", specCode, "page", "1", "pageSize", "10");
        // Answers the VALUE_LIST of the first spec found by specCode, or null when TOTAL is 0;
        // this lets the deletion test tell a spec that is gone from a spec that only has no
        // values.
        return specs.getIntValue("TOTAL") == 0 ? null : specs.getJSONArray("DATAS").getJSONObject(0).getJSONArray("VALUE_LIST");
    }

    @Test
    public void tenantsAreAddedInACatalogWithCharacteristicsFoundModifiedAndDeleted() throws Exception {
        long catalog = id("BP_TENANT_CATALOG_SEQ");
        // A catalog row with DATA_STATUS 1 to place the tenant in.
        sql("INSERT INTO BP_TENANT_CATALOG (TENANT_CATALOG_ID, NAME, DATA_STATUS) VALUES (?, ?, '1')", catalog, "目录" + s);
        String spec = spec("C" + s, "[{\"code\":\"gold\",\"name\":\"金\"}]");
        // The tenant is made in that catalog with one characteristic holding the value gold of the
        // new spec; getTenantCharList then shows both the value and its name taken from the spec.
        String tenant = tenant(admin, "T" + s, "CATALOG_ID", String.valueOf(catalog),
                "CHAR_LIST", "[{\"TENANT_CHAR_SPEC_ID\":" + spec + ",\"CHAR_VALUE\":\"gold\"}]");
        JSONObject tenantChar = ok("getTenantCharList", "TENANT_ID", tenant).getJSONArray("DATAS").getJSONObject(0);
        assertEquals("gold", tenantChar.getString("CHAR_VALUE"));
        assertEquals("金", tenantChar.getString("VALUE_NAME"));
        // A second ADD with the same code is refused, and the refusal message contains that code.
        assertEquals("租户编码T" + s + "已存在，请确认！", refused(admin, "operateTenant", "OPER_TYPE", "ADD", "TENANT_CODE", "T" + s, "TENANT_NAME", "x"));

        // MOD renames the tenant; the search by catalog and new name then finds exactly this
        // tenant, and queryForTenant lists it.
        ok("operateTenant", "OPER_TYPE", "MOD", "TENANT_ID", tenant, "TENANT_CODE", "T" + s, "TENANT_NAME", "改名" + s);
        JSONObject found = ok("getTenantInfos", "catalogId", String.valueOf(catalog), "KEY_NAME", "改名" + s, "page", "1", "pageSize", "10");
        assertEquals(1, found.getIntValue("TOTAL"));
        assertEquals(tenant, found.getJSONArray("DATAS").getJSONObject(0).getString("TENANT_ID"));
        assertNotNull(row(ok("queryForTenant").getJSONArray("DATAS"), "TENANT_ID", tenant));

        // After DEL the tenant is no longer found by its code, and a second DEL of it is refused.
        ok("operateTenant", "OPER_TYPE", "DEL", "TENANT_ID", tenant);
        assertEquals(0, ok("getTenantInfos", "KEY_NAME", "T" + s).getIntValue("TOTAL"));
        refused(admin, "operateTenant", "OPER_TYPE", "DEL", "TENANT_ID", tenant);
    }

    @Test
    public void characteristicSpecsAreFoundByTheirValuesAndModified() throws Exception {
        // Two values; the second one's code carries s so that codeOrNameOfValue finds only this
        // spec.
        String spec = spec("C" + s, "[{\"code\":\"a\",\"name\":\"甲\"},{\"code\":\"b" + s + "\",\"name\":\"乙\"}]");
        assertEquals(2, values("C" + s).size());
        JSONObject byValue = ok("getTenantCharSpecWithValue", "codeOrNameOfValue", "b" + s);
        assertEquals(1, byValue.getIntValue("TOTAL"));
        assertEquals(spec, byValue.getJSONArray("DATAS").getJSONObject(0).getString("TENANT_CHAR_SPEC_ID"));
        // Adding a spec whose code is already in use is refused.
        refused(admin, "operateTenantCharSpec", "operateType", "ADD", "code", "C" + s, "name", "x");

        // Changes the type to 2 and the code to D plus s, so the values must from now on be looked
        // up under the new code.
        ok("modTenantCharSpec", "tenantCharSpecId", spec, "type", "2", "code", "D" + s, "name", "新属性");
        String value = values("D" + s).getJSONObject(0).getString("TENANT_CHAR_VALUE_SPEC_ID");
        // Renames the first value, which the search below then shows in first place.
        ok("modTenantCharSpecValue", "tenantCharSpecId", spec, "tenantCharValueSpecId", value, "code", "c", "name", "丙");
        JSONObject modified = ok("getTenantCharSpecWithValue", "codeOrName", "D" + s, "type", "2").getJSONArray("DATAS").getJSONObject(0);
        assertEquals("新属性", modified.getString("NAME"));
        assertEquals("丙", modified.getJSONArray("VALUE_LIST").getJSONObject(0).getString("NAME"));
    }

    @Test
    public void aSpecsValuesAreDeletedOneByOneThenTheSpec() throws Exception {
        // The assertion after the first deletion relies on values listing a before b.
        String spec = spec("V" + s, "[{\"code\":\"a\",\"name\":\"甲\"},{\"code\":\"b\",\"name\":\"乙\"}]");
        JSONArray values = values("V" + s);
        String a = values.getJSONObject(0).getString("TENANT_CHAR_VALUE_SPEC_ID"), b = values.getJSONObject(1).getString("TENANT_CHAR_VALUE_SPEC_ID");
        // A deletion naming spec -1 is refused and leaves a in place, since the next call still
        // deletes it.
        refused(admin, "delTenantCharSpecValue", "tenantCharSpecId", "-1", "tenantCharSpecValueId", a);
        ok("delTenantCharSpecValue", "tenantCharSpecId", spec, "tenantCharSpecValueId", a);
        assertEquals(b, values("V" + s).getJSONObject(0).getString("TENANT_CHAR_VALUE_SPEC_ID"));
        ok("delTenantCharSpecValue", "tenantCharSpecId", spec, "tenantCharSpecValueId", b);
        // With both values gone the spec still exists, so values answers an empty list rather than
        // null.
        assertEquals(0, values("V" + s).size());
        refused(admin, "delTenantCharSpecValue", "tenantCharSpecId", spec, "tenantCharSpecValueId", b);
        ok("delTenantCharSpec", "tenantCharSpecId", spec);
        // Once the spec itself is deleted, the search finds nothing and values answers null; a
        // second deletion is refused.
        assertEquals(null, values("V" + s));
        refused(admin, "delTenantCharSpec", "tenantCharSpecId", spec);
    }

    @Test
    public void environmentSpecsFormATreeAndTenantsTakeValuesOfThem() throws Exception {
        String parent = ok("operateEnvSpec", "operType", "ADD", "code", "E" + s, "name", "环境").getJSONObject("DATAS").getString("ENV_SPEC_ID");
        // The child names the parent through parentEnvSpecId, and getAllEnvSpecInfo shows that
        // link back.
        String child = ok("operateEnvSpec", "operType", "ADD", "parentEnvSpecId", parent, "code", "F" + s, "name", "地址")
                .getJSONObject("DATAS").getString("ENV_SPEC_ID");
        assertEquals(parent, row(ok("getAllEnvSpecInfo").getJSONArray("DATAS"), "ENV_SPEC_ID", child).getString("PARENT_ENV_SPEC_ID"));
        // An ADD with the child's code, which is already in use, is refused.
        refused(admin, "operateEnvSpec", "operType", "ADD", "code", "F" + s);
        ok("operateEnvSpec", "operType", "MOD", "envSpecId", child, "parentEnvSpecId", parent, "code", "F" + s, "name", "网址");
        // The search by the child's code shows its parent's code and the name set by MOD.
        JSONObject specs = ok("getEnvSpecList", "search", "F" + s, "page", "1", "pageSize", "10");
        assertEquals(1, specs.getIntValue("TOTAL"));
        assertEquals("E" + s, specs.getJSONArray("DATAS").getJSONObject(0).getString("PARENT_CODE"));
        assertEquals("网址", specs.getJSONArray("DATAS").getJSONObject(0).getString("NAME"));

        String tenant = tenant(admin, "T" + s);
        // The tenant's value for the child spec goes in as tenantEnvInfo JSON text, and the answer
        // carries the new TENANT_ENV_ID that MOD needs.
        String env = ok("operateTenantEnv", "operType", "ADD", "tenantEnvInfo",
                "{\"tenantId\":" + tenant + ",\"envSpecId\":" + child + ",\"envValue\":\"http://a\"}").getJSONObject("DATAS").getString("TENANT_ENV_ID");
        ok("operateTenantEnv", "operType", "MOD", "tenantEnvInfo",
                "{\"tenantEnvId\":" + env + ",\"tenantId\":" + tenant + ",\"envSpecId\":" + child + ",\"envValue\":\"http://b\"}");
        // The search by tenant code finds the single value, as changed by MOD, together with its
        // spec's code.
        JSONObject envs = ok("getTenantEnvList", "search", "T" + s, "page", "1", "pageSize", "10");
        assertEquals(1, envs.getIntValue("TOTAL"));
        assertEquals("http://b", envs.getJSONArray("DATAS").getJSONObject(0).getString("ENV_VALUE"));
        assertEquals("F" + s, envs.getJSONArray("DATAS").getJSONObject(0).getString("ENV_SPEC_CODE"));

        // Deleting the child spec also removes the tenant's value for it: the list is empty, and
        // deleting that value afterwards is refused.
        ok("operateEnvSpec", "operType", "DEL", "envSpecId", child);
        assertEquals(0, ok("getTenantEnvList", "search", "T" + s).getIntValue("TOTAL"));
        refused(admin, "operateTenantEnv", "operType", "DEL", "tenantEnvInfo", "{\"tenantEnvId\":" + env + "}");
    }
}
