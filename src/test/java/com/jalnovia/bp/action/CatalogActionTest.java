/*
 * Drives the catalog action through web calls for three catalog types, chosen by catalogType:
 * tenant catalogs ("0"), ability catalogs ("1") and scenario catalogs ("2"). Each CRUD test adds a
 * parent and a child named with its own suffix s and reads them back through a getCatalog tree or
 * a paged list job. It then renames the child, expects deleting the parent to be refused while the
 * child exists, and deletes child before parent. The ok and refused helpers check every answer's
 * RESULT_CODE, and menu searches returned trees by name. Two tests also use the shared BmgData
 * set: a tenant user's narrowed view, and an ability catalog that holds an ability.
 */
package com.jalnovia.bp.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jalnovia.WebTestBase;

public class CatalogActionTest extends WebTestBase {
    static final String CATALOG = "com.jalnovia.bp.action.CatalogAction";
    /**
     * Base-36 nanoTime suffix for catalog names; JUnit builds a new instance for each test method,
     * so every test gets its own names.
     */
    private final String s = Long.toString(System.nanoTime(), 36);
    /**
     * Only a fresh value from SEC_TENANT_SEQ; it is passed to addCatalog and expected back on the
     * root and on its children.
     */
    private final String secTenantId = Long.toString(BmgData.id("SEC_TENANT_SEQ"));

    /** The node of a catalog tree (at any depth) of this name, or null. */
    public static JSONObject menu(JSONArray menus, String name) {
        // Depth-first search: a node's own name is checked before its children, so the first match
        // in array order wins when names repeat. A null or missing children array ends that branch
        // with null.
        for (int i = 0; menus != null && i < menus.size(); i++) {
            JSONObject menu = menus.getJSONObject(i);
            JSONObject found = name.equals(menu.getString("catalogName")) ? menu : menu(menu.getJSONArray("children"), name);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The id of a tree node, without its one-letter prefix. */
    public static String id(JSONObject menu) {
        // Tree ids carry a type letter before the number, e.g. "T" + tenant id as asserted below,
        // so "T123" gives "123". An empty id would throw.
        return menu.getString("catalogId").substring(1);
    }

    static JSONObject ok(JSONObject answer) {
        // The whole answer is the assertion message, so a failed call shows its RESULT_MSG.
        assertEquals(answer.toJSONString(), "1", answer.getString("RESULT_CODE"));
        return answer;
    }

    static void refused(String message, JSONObject answer) {
        assertEquals(answer.toJSONString(), "0", answer.getString("RESULT_CODE"));
        assertEquals(message, answer.getString("RESULT_MSG"));
    }

    private static JSONArray tree(WebTestBase.Client client, String type, String name) throws Exception {
        // NEED_TENANT "1" asks for tenant nodes in the tree. The name filter narrows the tree, and
        // an empty name lists every catalog the caller may see.
        return ok(client.call(CATALOG, "getCatalog", "catalogType", type, "catalogName", name, "NEED_TENANT", "1")).getJSONArray("DATAS");
    }

    @Test
    public void tenantCatalogsAreAddedModifiedAndDeleted() throws Exception {
        Client admin = BmgData.admin();
        ok(admin.call(CATALOG, "addCatalog", "catalogType", "0", "catalogName", "R" + s, "secTenantId", secTenantId));
        JSONObject root = menu(tree(admin, "0", "R" + s), "R" + s);
        assertEquals(secTenantId, root.getString("secTenantId"));
        // No secTenantId is sent for the child; the next assertion expects it to be taken from the
        // parent.
        ok(admin.call(CATALOG, "addCatalog", "catalogType", "0", "catalogName", "K" + s, "pCatalogId", id(root)));
        JSONObject child = menu(tree(admin, "0", "K" + s), "K" + s);
        assertEquals("the child takes its parent's security tenant", secTenantId, child.getString("secTenantId"));
        // A tree filtered by the child's name still starts at the root, so filtering keeps a
        // match's ancestors.
        assertEquals("R" + s, tree(admin, "0", "K" + s).getJSONObject(0).getString("catalogName"));

        ok(admin.call(CATALOG, "modifyCatalog", "catalogType", "0", "catalogId", id(child), "catalogName", "K2" + s));
        assertNotNull(menu(tree(admin, "0", "R" + s), "K2" + s));
        // Deletion is refused with the message for a catalog that still has sub-catalogs; the
        // child must go first.
        refused("该目录存在子目录分类，不能被删除", admin.call(CATALOG, "delCatalog", "catalogType", "0", "catalogId", id(root)));
        ok(admin.call(CATALOG, "delCatalog", "catalogType", "0", "catalogId", id(child)));
        ok(admin.call(CATALOG, "delCatalog", "catalogType", "0", "catalogId", id(root)));
        assertNull(menu(tree(admin, "0", "R" + s), "R" + s));
        // The root object is still held, so its old id can be sent again; the second delete is
        // refused as not found.
        refused("未找到对应目录", admin.call(CATALOG, "delCatalog", "catalogType", "0", "catalogId", id(root)));
    }

    @Test
    public void anAdminSeesEveryTenantCatalogATenantUserItsOwn() throws Exception {
        BmgData data = BmgData.get();
        Client admin = BmgData.admin();
        ok(admin.call(CATALOG, "addCatalog", "catalogType", "0", "catalogName", "R" + s, "secTenantId", secTenantId));
        assertNotNull(menu(tree(admin, "0", ""), "R" + s));

        // User U's tree has exactly one top node, the catalog of U's security tenant. BmgData
        // links tenant T1 to it, so T1 shows up as node "T" + id.
        JSONArray own = tree(data.user(), "0", "");
        assertEquals(own.toJSONString(), 1, own.size());
        assertEquals(Long.toString(data.secTenantId), own.getJSONObject(0).getString("secTenantId"));
        JSONObject tenant = menu(own, "租户T1" + data.s);
        assertEquals("T" + data.t1, tenant.getString("catalogId"));

        String bpUser = "bu" + s;
        // A new bpTenant user is made and bound to T1 through the security tenant action. Its tree
        // must hold one top node whose first child is T1.
        ok(admin.call("com.jalnovia.uspa.action.user.UserAction", "addOrUpdateUser", "userCode", bpUser, "userName", bpUser,
                "userPass", "Pass1", "userType", "bpTenant", "userStatus", "U", "userRole", ""));
        ok(admin.call("com.jalnovia.uspa.action.tenant.SecTenantAction", "userBindUnbindSectenant", "TENANT_TYPE", "bpTenant",
                "USER_ID", Long.toString(BmgData.number("SELECT USER_ID FROM SEC_USER WHERE USER_CODE = ?", bpUser)), "BIND_TENANT_ID", Long.toString(data.t1)));
        Client bpTenantUser = new Client();
        ok(bpTenantUser.call("com.jalnovia.uspa.action.login.loginAction", "login", "userCode", bpUser, "userPass", "Pass1"));
        JSONArray its = tree(bpTenantUser, "0", "");
        assertEquals(its.toJSONString(), 1, its.size());
        assertEquals("T" + data.t1, its.getJSONObject(0).getJSONArray("children").getJSONObject(0).getString("catalogId"));
        // Clean-up runs only when every assertion above passed; otherwise the root stays in the
        // database.
        ok(admin.call(CATALOG, "delCatalog", "catalogType", "0", "catalogId", id(menu(tree(admin, "0", "R" + s), "R" + s))));
    }

    @Test
    public void abilityCatalogsAreAddedListedModifiedAndDeleted() throws Exception {
        Client admin = BmgData.admin();
        ok(admin.call(CATALOG, "addCatalog", "catalogType", "1", "catalogName", "AP" + s));
        // Ability catalogs are added without a security tenant. The parent is found by name in a
        // page of up to 1000 rows; row answers null if it is absent.
        JSONObject parent = BmgData.row(ok(admin.call(CATALOG, "findAbilityCatalogs", "page", "1", "pageSize", "1000")).getJSONArray("DATAS"), "CATALOG_NAME", "AP" + s);
        String parentId = parent.getString("CATALOG_ID");
        ok(admin.call(CATALOG, "addCatalog", "catalogType", "1", "catalogName", "AK" + s, "pCatalogId", parentId));
        JSONObject children = ok(admin.call(CATALOG, "getChildrenAbilityCatalog", "catalogId", parentId, "page", "1", "pageSize", "10"));
        assertEquals(1, children.getIntValue("TOTAL"));
        JSONObject child = children.getJSONArray("DATAS").getJSONObject(0);
        assertEquals("AK" + s, child.getString("CATALOG_NAME"));
        // A tree filtered by the child's name nests the child under its parent.
        assertNotNull(menu(menu(tree(admin, "1", "AK" + s), "AP" + s).getJSONArray("children"), "AK" + s));

        ok(admin.call(CATALOG, "modifyCatalog", "catalogType", "1", "catalogId", child.getString("CATALOG_ID"), "catalogName", "AK2" + s));
        // The filter is only "AK2", yet the renamed child must be found, so the test expects
        // matching on part of the name.
        assertEquals(1, admin.call(CATALOG, "getChildrenAbilityCatalog", "catalogId", parentId, "catalogName", "AK2").getIntValue("TOTAL"));
        refused("该目录存在子目录分类，不能被删除", admin.call(CATALOG, "delCatalog", "catalogType", "1", "catalogId", parentId));
        ok(admin.call(CATALOG, "delCatalog", "catalogType", "1", "catalogId", child.getString("CATALOG_ID")));
        ok(admin.call(CATALOG, "delCatalog", "catalogType", "1", "catalogId", parentId));
        assertNull(BmgData.row(admin.call(CATALOG, "findAbilityCatalogs").getJSONArray("DATAS"), "CATALOG_NAME", "AP" + s));

        BmgData data = BmgData.get();
        // BmgData's catalog holds ability A1, so deleting it must be refused with the message for
        // a catalog that holds abilities.
        long withAbility = BmgData.number("SELECT ABILITY_CATALOG_ID FROM BP_ABILITY_CATALOG WHERE NAME = ?", data.catalog);
        refused("该目录下存在能力，不能被删除", admin.call(CATALOG, "delCatalog", "catalogType", "1", "catalogId", Long.toString(withAbility)));
    }

    @Test
    public void scenarioCatalogsAreAddedListedModifiedAndDeleted() throws Exception {
        Client admin = BmgData.admin();
        ok(admin.call(CATALOG, "addCatalog", "catalogType", "2", "catalogName", "SP" + s, "secTenantId", secTenantId, "remark", "r"));
        // Without catalogId, the name alone finds the new root; the remark sent as "remark" comes
        // back as REMARKS.
        JSONObject parent = ok(admin.call(CATALOG, "getChildrenScenarioCatalog", "catalogName", "SP" + s)).getJSONArray("DATAS").getJSONObject(0);
        String parentId = parent.getString("CATALOG_ID");
        assertEquals("r", parent.getString("REMARKS"));
        ok(admin.call(CATALOG, "addCatalog", "catalogType", "2", "catalogName", "SK" + s, "pCatalogId", parentId));
        JSONObject children = ok(admin.call(CATALOG, "getChildrenScenarioCatalog", "catalogId", parentId, "page", "1", "pageSize", "10"));
        assertEquals(1, children.getIntValue("TOTAL"));
        JSONObject child = children.getJSONArray("DATAS").getJSONObject(0);
        // The child of a scenario catalog inherits the parent's SEC_TENANT_ID.
        assertEquals(secTenantId, child.getString("SEC_TENANT_ID"));
        assertNotNull(menu(menu(tree(admin, "2", ""), "SP" + s).getJSONArray("children"), "SK" + s));

        ok(admin.call(CATALOG, "modifyCatalog", "catalogType", "2", "catalogId", child.getString("CATALOG_ID"), "catalogName", "SK2" + s));
        assertEquals("SK2" + s, admin.call(CATALOG, "getChildrenScenarioCatalog", "catalogId", parentId).getJSONArray("DATAS").getJSONObject(0).getString("CATALOG_NAME"));
        refused("该目录存在子目录分类，不能被删除", admin.call(CATALOG, "delCatalog", "catalogType", "2", "catalogId", parentId));
        ok(admin.call(CATALOG, "delCatalog", "catalogType", "2", "catalogId", child.getString("CATALOG_ID")));
        ok(admin.call(CATALOG, "delCatalog", "catalogType", "2", "catalogId", parentId));
        // Once both rows are deleted, a search by the parent's name finds nothing.
        assertEquals(0, admin.call(CATALOG, "getChildrenScenarioCatalog", "catalogName", "SP" + s).getIntValue("TOTAL"));
    }
}
