/*
 * Tests security tenants through SecTenantAction together with the BP catalog and BP tenant
 * actions. The first test expects adding a security tenant to create a catalog node under its
 * name, renaming to rename that node, and deleting to remove it. The second builds a security
 * tenant whose sub-catalog holds a BP tenant and binds tenant-type users to it. It then checks the
 * related and unrelated lists, the tenant tree, the refusal to delete a bound tenant, what a
 * logged-in tenant user may list, and what AnalysisAction reports.
 */
package com.jalnovia.uspa.action.tenant;

import static com.jalnovia.bp.action.CatalogActionTest.id;
import static com.jalnovia.bp.action.CatalogActionTest.menu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jalnovia.bp.action.BmgData;
import com.jalnovia.uspa.action.UspaTestBase;

public class SecTenantActionTest extends UspaTestBase {
    private static final String TENANTS = "com.jalnovia.uspa.action.tenant.SecTenantAction";
    private static final String CATALOG = "com.jalnovia.bp.action.CatalogAction";
    private static final String BP_TENANTS = "com.jalnovia.bp.action.tenant.TenantManageAction";

    /** Adds a security tenant; answers its id. */
    private String addSecTenant(String code) throws Exception {
        // The tenant name is "n" plus the code, which is the name catalogOf later uses to find the
        // tenant's catalog node.
        ok(admin.call(TENANTS, "operateSecTenantInfo", "OPER_TYPE", "ADD", "tenantCode", code, "tenantName", "n" + code));
        JSONObject found = ok(admin.call(TENANTS, "getSecTenantInfos", "tenantCode", code, "page", "1", "pageSize", "10"));
        assertEquals(1, found.getIntValue("TOTAL"));
        // Exactly one row has to match the fresh code before its TENANT_ID is read, so an add that
        // failed or was duplicated shows up here.
        return found.getJSONArray("DATAS").getJSONObject(0).getString("TENANT_ID");
    }

    private JSONObject catalogOf(String name) throws Exception {
        // NEED_TENANT 1 makes tenants appear as catalog nodes, which is how the BP tenant's id is
        // found below; the tests treat a null result as an absent node.
        return menu(ok(admin.call(CATALOG, "getCatalog", "catalogType", "0", "NEED_TENANT", "1")).getJSONArray("DATAS"), name);
    }

    @Test
    public void securityTenantsAreAddedModifiedAndDeletedWithTheirCatalog() throws Exception {
        String code = unique("st");
        String id = addSecTenant(code);
        // The catalog node created for the tenant carries its id as secTenantId.
        assertEquals(id, catalogOf("n" + code).getString("secTenantId"));
        // A second ADD with the same code is refused even though the name differs.
        refused("权限租户编码已存在", admin.call(TENANTS, "operateSecTenantInfo", "OPER_TYPE", "ADD", "tenantCode", code, "tenantName", "x" + code));

        ok(admin.call(TENANTS, "operateSecTenantInfo", "OPER_TYPE", "MOD", "tenantId", id, "tenantCode", code, "tenantName", "m" + code));
        assertEquals("m" + code, admin.call(TENANTS, "getSecTenantInfos", "tenantName", "m" + code).getJSONArray("DATAS").getJSONObject(0).getString("TENANT_NAME"));
        // After the rename, the catalog node is found under the new name.
        assertNotNull(catalogOf("m" + code));

        ok(admin.call(TENANTS, "operateSecTenantInfo", "OPER_TYPE", "DEL", "tenantId", id));
        assertEquals(0, admin.call(TENANTS, "getSecTenantInfos", "tenantCode", code).getIntValue("TOTAL"));
        // Deleting the tenant also removes its catalog node.
        assertNull(catalogOf("m" + code));
    }

    @Test
    public void aUserIsBoundToASecurityTenantAndSeesItsTenants() throws Exception {
        // other is a second security tenant that userCode is never bound to; it serves as the
        // control case in the unrelated list and in the tree.
        String code = unique("st"), otherCode = unique("so"), other = addSecTenant(otherCode);
        String id = addSecTenant(code);
        // root is the tenant's own catalog node; the sub-catalog "k" goes under it, and the BP
        // tenant "t" goes into that sub-catalog.
        String root = id(catalogOf("n" + code));
        ok(admin.call(CATALOG, "addCatalog", "catalogType", "0", "catalogName", "k" + code, "pCatalogId", root));
        ok(admin.call(BP_TENANTS, "operateTenant", "OPER_TYPE", "ADD", "TENANT_CODE", "t" + code, "TENANT_NAME", "t" + code,
                "CATALOG_ID", id(catalogOf("k" + code))));
        String bpTenant = id(catalogOf("t" + code));

        String userCode = unique("tu");
        ok(admin.call(USERS, "addOrUpdateUser", "userCode", userCode, "userName", userCode, "userPass", "Pass1", "userType", "tenant", "userRole", "", "userStatus", "U"));
        String userId = findUser(userCode).getString("USER_ID");
        // A user of type tenant can only be bound with TENANT_TYPE tenant; trying bpTenant is
        // refused with the type-mismatch message.
        refused("用户类型需与绑定的租户类型匹配！", admin.call(TENANTS, "userBindUnbindSectenant", "USER_ID", userId, "TENANT_TYPE", "bpTenant", "BIND_TENANT_ID", bpTenant));
        ok(admin.call(TENANTS, "userBindUnbindSectenant", "USER_ID", userId, "TENANT_TYPE", "tenant", "BIND_TENANT_ID", id));

        JSONArray related = ok(admin.call(TENANTS, "getSecTenantByCondition", "USER_ID", userId, "IS_RELATED", "Y")).getJSONArray("DATAS");
        assertEquals(related.toJSONString(), 1, related.size());
        assertEquals(id, related.getJSONObject(0).getString("TENANT_ID"));
        JSONArray unrelated = ok(admin.call(TENANTS, "getSecTenantByCondition", "USER_ID", userId, "IS_RELATED", "N")).getJSONArray("DATAS");
        // The bound tenant is left out of the unrelated list, while other appears in it.
        assertNull(BmgData.row(unrelated, "TENANT_ID", id));
        assertNotNull(BmgData.row(unrelated, "TENANT_ID", other));
        // The name filter narrows the unrelated list to the single tenant named after otherCode.
        JSONArray byName = ok(admin.call(TENANTS, "getSecTenantByCondition", "USER_ID", userId, "IS_RELATED", "N", "TENANT_NAME", "n" + otherCode)).getJSONArray("DATAS");
        assertEquals(byName.toJSONString(), 1, byName.size());

        JSONArray tree = ok(admin.call(TENANTS, "getTenantByCondition", "USER_ID", userId)).getJSONArray("DATAS");
        JSONObject own = BmgData.row(tree, "TENANT_ID", id);
        // The bound tenant is flagged AUTHORIZED true, while the unbound one has no such key at
        // all rather than false.
        assertEquals(Boolean.TRUE, own.getBoolean("AUTHORIZED"));
        assertNull(BmgData.row(tree, "TENANT_ID", other).get("AUTHORIZED"));
        JSONArray children = own.getJSONArray("children");
        // The only child is the BP tenant from the sub-catalog, marked bpTenant, so the
        // sub-catalog itself does not appear as a level of the tree.
        assertEquals(children.toJSONString(), 1, children.size());
        assertEquals(bpTenant, children.getJSONObject(0).getString("TENANT_ID"));
        assertEquals("bpTenant", children.getJSONObject(0).getString("TENANT_TYPE"));

        // While a user is bound to it, DEL is refused and the tenant remains.
        refused("该系统租户被用户关联，不能被删除", admin.call(TENANTS, "operateSecTenantInfo", "OPER_TYPE", "DEL", "tenantId", id));
        assertEquals(1, admin.call(TENANTS, "getSecTenantInfos", "tenantCode", code).getIntValue("TOTAL"));

        // the tenant user lists itself and the users of the BP tenants in the security tenant's catalogs (root and sub-catalog)
        String bpUserCode = unique("bu");
        ok(admin.call(USERS, "addOrUpdateUser", "userCode", bpUserCode, "userName", bpUserCode, "userPass", "Pass1", "userType", "bpTenant", "userRole", "", "userStatus", "U"));
        ok(admin.call(TENANTS, "userBindUnbindSectenant", "USER_ID", findUser(bpUserCode).getString("USER_ID"), "TENANT_TYPE", "bpTenant", "BIND_TENANT_ID", bpTenant));
        Client user = new Client();
        // A separate Client logs in as the tenant user, so getUserInfos answers from that user's
        // view and not the admin's.
        ok(user.call(LOGIN, "login", "userCode", userCode, "userPass", "Pass1"));
        JSONArray users = ok(user.call(USERS, "getUserInfos", "page", "1", "pageSize", "10")).getJSONArray("DATAS");
        // Two rows are expected: the tenant user itself and the bpTenant user bound to the BP
        // tenant in the sub-catalog.
        assertEquals(users.toJSONString(), 2, users.size());
        assertNotNull(BmgData.row(users, "USER_CODE", userCode));
        assertEquals(bpTenant, BmgData.row(users, "USER_CODE", bpUserCode).getString("TENANT_ID"));
        // a tenant user whose security tenant holds no BP tenant lists only itself
        String loneCode = unique("tl");
        ok(admin.call(USERS, "addOrUpdateUser", "userCode", loneCode, "userName", loneCode, "userPass", "Pass1", "userType", "tenant", "userRole", "", "userStatus", "U"));
        ok(admin.call(TENANTS, "userBindUnbindSectenant", "USER_ID", findUser(loneCode).getString("USER_ID"), "TENANT_TYPE", "tenant", "BIND_TENANT_ID", other));
        Client lone = new Client();
        ok(lone.call(LOGIN, "login", "userCode", loneCode, "userPass", "Pass1"));
        // other holds no BP tenant, so the lone user's TOTAL is 1.
        assertEquals(1, ok(lone.call(USERS, "getUserInfos", "page", "1", "pageSize", "10")).getIntValue("TOTAL"));

        // AnalysisAction.typeTenantInfo: the tenants of all its catalogs, one in the sub-catalog and one in the root
        ok(admin.call(BP_TENANTS, "operateTenant", "OPER_TYPE", "ADD", "TENANT_CODE", "r" + code, "TENANT_NAME", "r" + code, "CATALOG_ID", root));
        JSONObject tenants = ok(admin.call("com.jalnovia.bp.action.analysis.AnalysisAction", "typeTenantInfo", "USER_ID", userId));
        assertEquals(2, tenants.getIntValue("TOTAL"));
        assertNotNull(BmgData.row(tenants.getJSONArray("DATAS"), "TENANT_ID", bpTenant));
        // The root tenant is looked up by CODE because its id was never read; the sub-catalog
        // tenant is looked up by its known TENANT_ID.
        assertNotNull(BmgData.row(tenants.getJSONArray("DATAS"), "CODE", "r" + code));
    }
}
