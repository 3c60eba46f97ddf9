/*
 * Drives TenantManageAction's tenant jobs as the admin, with catalogs made through CatalogAction.
 * The first test walks a tenant from add through search, a move between catalogs and delete,
 * checking that a catalog holding a tenant can't be deleted. The others check which tenants a
 * security tenant's user sees, how tenant profiles are saved and pushed, and how DMN tables are
 * bound to a tenant's ability.
 */
package com.jalnovia.bp.action.tenant;

import static com.jalnovia.bp.action.CatalogActionTest.id;
import static com.jalnovia.bp.action.CatalogActionTest.menu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jalnovia.WebTestBase;
import com.jalnovia.bp.action.BmgData;

public class TenantManageActionTest extends WebTestBase {
    static final String TENANTS = "com.jalnovia.bp.action.tenant.TenantManageAction";
    /**
     * Base-36 nanoTime, new for each test instance, keeps tenant codes and catalog names from
     * clashing with earlier runs.
     */
    private final String s = Long.toString(System.nanoTime(), 36);

    static JSONObject ok(JSONObject answer) {
        assertEquals(answer.toJSONString(), "1", answer.getString("RESULT_CODE"));
        return answer;
    }

    /**
     * Asserts RESULT_CODE "0" and the exact RESULT_MSG, with the whole answer as the failure
     * message.
     */
    static void refused(String message, JSONObject answer) {
        assertEquals(answer.toJSONString(), "0", answer.getString("RESULT_CODE"));
        assertEquals(message, answer.getString("RESULT_MSG"));
    }

    @Test
    public void tenantsAreAddedFoundMovedAndDeleted() throws Exception {
        Client admin = BmgData.admin();
        String secTenantId = Long.toString(BmgData.id("SEC_TENANT_SEQ"));
        ok(admin.call(CatalogActionTest.CATALOG, "addCatalog", "catalogName", "R" + s, "secTenantId", secTenantId));
        String root = id(menu(ok(admin.call(TENANTS, "getTenantCatalogs")).getJSONArray("DATAS"), "R" + s));
        ok(admin.call(CatalogActionTest.CATALOG, "addCatalog", "catalogName", "K" + s, "pCatalogId", root));
        String child = id(menu(admin.call(TENANTS, "getTenantCatalogs").getJSONArray("DATAS"), "K" + s));

        ok(admin.call(TENANTS, "operateTenant", "OPER_TYPE", "ADD", "TENANT_CODE", "c" + s, "TENANT_NAME", "n" + s,
                "TENANT_DESCRIPTION", "d", "SEC_TENANT_ID", secTenantId));
        // The tenant is added without a CATALOG_ID yet found under root, the catalog bound to the
        // same security tenant id.
        JSONObject found = ok(admin.call(TENANTS, "getTenantInfos", "catalogId", root, "TENANT_CODE", "c" + s, "page", "1", "pageSize", "10"));
        assertEquals(1, found.getIntValue("TOTAL"));
        JSONObject tenant = found.getJSONArray("DATAS").getJSONObject(0);
        assertEquals("n" + s, tenant.getString("TENANT_NAME"));
        assertEquals("d", tenant.getString("TENANT_DESCRIPTION"));
        String tenantId = tenant.getString("TENANT_ID");
        assertEquals("R" + s, ok(admin.call(TENANTS, "getCatalogNameByTenantId", "TENANT_ID", tenantId)).getJSONObject("DATAS").getString("CATALOG_NAME"));
        // A second ADD with the same TENANT_CODE is refused with the message for an existing
        // tenant code.
        refused("租户编码已存在", admin.call(TENANTS, "operateTenant", "OPER_TYPE", "ADD", "TENANT_CODE", "c" + s, "TENANT_NAME", "x"));

        ok(admin.call(TENANTS, "operateTenant", "OPER_TYPE", "MOD", "TENANT_ID", tenantId, "CATALOG_ID", child, "TENANT_NAME", "n2" + s));
        assertEquals("K" + s, admin.call(TENANTS, "getCatalogNameByTenantId", "TENANT_ID", tenantId).getJSONObject("DATAS").getString("CATALOG_NAME"));
        assertEquals("n2" + s, admin.call(TENANTS, "getTenantInfos", "catalogId", child).getJSONArray("DATAS").getJSONObject(0).getString("TENANT_NAME"));
        // After the move root answers TOTAL 0, so a catalog query does not count the tenants of
        // its child catalogs.
        assertEquals(0, admin.call(TENANTS, "getTenantInfos", "catalogId", root).getIntValue("TOTAL"));

        // The child still holds the tenant, so its delete is refused until the tenant is gone.
        refused("该目录下存在应用租户，不能被删除", admin.call(CatalogActionTest.CATALOG, "delCatalog", "catalogId", child));
        ok(admin.call(TENANTS, "operateTenant", "OPER_TYPE", "DEL", "TENANT_ID", tenantId));
        assertEquals(0, admin.call(TENANTS, "getTenantInfos", "TENANT_CODE", "c" + s).getIntValue("TOTAL"));
        // Catalogs are removed child first, then root.
        ok(admin.call(CatalogActionTest.CATALOG, "delCatalog", "catalogId", child));
        ok(admin.call(CatalogActionTest.CATALOG, "delCatalog", "catalogId", root));
    }

    @Test
    public void tenantsOfTheSecurityTenant() throws Exception {
        BmgData data = BmgData.get();
        // data.user() belongs to the fixture's security tenant and sees only tenant t1, while the
        // admin also sees t2.
        JSONArray own = ok(data.user().call(TENANTS, "getTenantListBySecTenantIds")).getJSONArray("DATAS");
        assertEquals(own.toJSONString(), 1, own.size());
        assertEquals(data.t1, own.getJSONObject(0).getLongValue("TENANT_ID"));
        JSONArray all = ok(BmgData.admin().call(TENANTS, "getTenantListBySecTenantIds")).getJSONArray("DATAS");
        assertNotNull(BmgData.row(all, "TENANT_ID", data.t2));
    }

    @Test
    public void profilesAreSavedAndPushed() throws Exception {
        BmgData data = BmgData.get();
        Client admin = BmgData.admin();
        String[] keys = {"TENANT_ID", String.valueOf(data.t1), "TENANT_CODE", "T1" + data.s, "ABILITY_ID", String.valueOf(data.a1Id), "ABILITY_CODE", data.a1};
        // with appends the activities to the four key pairs; two activities, one without a VALUE,
        // give TOTAL 2.
        assertEquals(2, ok(admin.call(TENANTS, "saveTenantProfileInfos", with(keys, "activitys", "[{\"EXT_CODE\":\"e1\",\"VALUE\":\"v\"},{\"EXT_CODE\":\"e2\"}]"))).getIntValue("TOTAL"));
        assertEquals(2, ok(admin.call(TENANTS, "profileInfosSynchronize", "BUSINESS_IDENTITY_CODE", "B1" + data.s)).getIntValue("TOTAL"));
        // Synchronizing by the fixture's business identity code stamps SYNC_DATE on both profile
        // rows, whose EXT_INFO holds the EXT_CODE entries.
        assertEquals(2, BmgData.number("SELECT COUNT(*) FROM BP_TENANT_PROFILE WHERE TENANT_ID = ? AND SYNC_DATE IS NOT NULL AND EXT_INFO LIKE '%EXT_CODE%'", data.t1));
        refused("未找到对应业务标识", admin.call(TENANTS, "profileInfosSynchronize", "BUSINESS_IDENTITY_CODE", "none" + s));
        assertEquals(1, ok(admin.call(TENANTS, "saveTenantProfileInfos", with(keys, "activitys", "[{\"EXT_CODE\":\"e3\"}]"))).getIntValue("TOTAL"));
        ok(admin.call(TENANTS, "profileInfosDeploy"));
        // The test expects exactly one synced row for t1 after the one-activity save and the
        // deploy, where there were two before.
        assertEquals(1, BmgData.number("SELECT COUNT(*) FROM BP_TENANT_PROFILE WHERE TENANT_ID = ? AND SYNC_DATE IS NOT NULL", data.t1));
        ok(admin.call(TENANTS, "updateCache", "BUSINESS_IDENTITY_CODE", "B1" + data.s));
    }

    @Test
    public void dmnTablesAreBoundToATenantsAbility() throws Exception {
        Client admin = BmgData.admin();
        long tenantId = BmgData.id("BP_TENANT_SEQ");
        // The tenant id is fresh from the sequence and no tenant row is written; ability id 7 and
        // the codes are plain values for the binding.
        String[] keys = {"TENANT_ID", String.valueOf(tenantId), "TENANT_CODE", "t", "ABILITY_ID", "7", "ABILITY_CODE", "a"};
        assertEquals(2, ok(admin.call(TENANTS, "tenantAbilityBindBmnTable", with(keys, "DMN_LIST", "[{\"DMN_CODE\":\"d1\"},{\"DMN_CODE\":\"d2\"}]"))).getIntValue("TOTAL"));
        ok(admin.call(TENANTS, "tenantAbilityBindBmnTable", with(keys, "DMN_LIST", "[{\"DMN_CODE\":\"d3\"}]")));
        assertEquals(1, BmgData.number("SELECT COUNT(*) FROM BP_TENANT_ABILITY_DMN WHERE TENANT_ID = ? AND DMN_TABLE LIKE '%d3%'", tenantId));
        // Binding d3 after d1 and d2 leaves one row for the tenant, holding d3, so each binding
        // replaces the earlier ones.
        assertEquals(1, BmgData.number("SELECT COUNT(*) FROM BP_TENANT_ABILITY_DMN WHERE TENANT_ID = ?", tenantId));
    }

    /**
     * Concatenates keys then more; for example eight key strings and two extra give a ten-string
     * parameter list.
     */
    private static String[] with(String[] keys, String... more) {
        String[] all = java.util.Arrays.copyOf(keys, keys.length + more.length);
        System.arraycopy(more, 0, all, keys.length, more.length);
        return all;
    }
}
