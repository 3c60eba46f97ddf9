/*
 * Runs a tenant catalog through its life in CatalogAction: add a root catalog tied to a fresh
 * security tenant id, find it in the getCatalog tree, rename it, then delete it. The menu and id
 * helpers come from the other CatalogActionTest, in the parent package.
 */
package com.jalnovia.bp.action.tenant;

import static com.jalnovia.bp.action.CatalogActionTest.id;
import static com.jalnovia.bp.action.CatalogActionTest.menu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jalnovia.WebTestBase;
import com.jalnovia.bp.action.BmgData;

public class CatalogActionTest extends WebTestBase {
    static final String CATALOG = "com.jalnovia.bp.action.tenant.CatalogAction";

    /**
     * Asserts RESULT_CODE "1", using the whole answer as the failure message, and hands the answer
     * back so calls can chain.
     */
    static JSONObject ok(JSONObject answer) {
        assertEquals(answer.toJSONString(), "1", answer.getString("RESULT_CODE"));
        return answer;
    }

    @Test
    public void tenantCatalogsAreAddedModifiedAndDeleted() throws Exception {
        Client admin = BmgData.admin();
        String s = Long.toString(System.nanoTime(), 36), secTenantId = Long.toString(BmgData.id("SEC_TENANT_SEQ"));
        ok(admin.call(CATALOG, "addCatalog", "catalogName", "R" + s, "secTenantId", secTenantId));
        JSONObject root = menu(ok(admin.call(CATALOG, "getCatalog")).getJSONArray("DATAS"), "R" + s);
        assertEquals(secTenantId, root.getString("secTenantId"));
        ok(admin.call(CATALOG, "modifyCatalog", "catalogId", id(root), "catalogName", "R2" + s));
        JSONArray tree = admin.call(CATALOG, "getCatalog").getJSONArray("DATAS");
        // The id found under the new name equals the old one, so modifyCatalog changes the catalog
        // in place rather than making a new one.
        assertEquals(id(root), id(menu(tree, "R2" + s)));
        ok(admin.call(CATALOG, "delCatalog", "catalogId", id(root)));
        assertNull(menu(admin.call(CATALOG, "getCatalog").getJSONArray("DATAS"), "R2" + s));
    }
}
