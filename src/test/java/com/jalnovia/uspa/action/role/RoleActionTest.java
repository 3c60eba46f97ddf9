/*
 * Exercises the role action as the admin client: listing static code data, paging the roles a user
 * is or is not bound to, binding and unbinding roles, searching roles, and the add, modify and
 * delete rules. Each test makes its own roles and users under a fresh unique prefix. rolesOf sends
 * that prefix as both the code and the name filter, so the expected counts cover only the test's
 * own roles.
 */
package com.jalnovia.uspa.action.role;

import static org.junit.Assert.assertEquals;

import java.util.HashSet;

import org.junit.Test;

import com.ai.appframe2.service.ServiceFactory;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jalnovia.uspa.action.UspaTestBase;
import com.jalnovia.uspa.atom.bo.BOSecStaticDataBean;
import com.jalnovia.uspa.atom.service.interfaces.ISecStaticDataOperateSV;

public class RoleActionTest extends UspaTestBase {

    @Test
    public void getSecStaticDataListsOneCodeType() throws Exception {
        // No job writes SEC_STATIC_DATA: the rows go in through the project's own data service.
        long codeType = System.nanoTime() % 1000000000L;
        for (int id = 1; id <= 2; id++) {
            BOSecStaticDataBean row = new BOSecStaticDataBean();
            row.setCodeType(codeType);
            row.setCodeId(id);
            row.setCodeName("name " + id);
            ServiceFactory.getService(ISecStaticDataOperateSV.class).saveValue(row);
        }
        JSONObject answer = ok(admin.call(ROLES, "getSecStaticData", "CODE_TYPE", String.valueOf(codeType)));
        assertEquals(2, answer.getIntValue("TOTAL"));
        // Index 1 is the second of the two rows; since both share the code type, this checks the
        // filter and not the order.
        assertEquals(String.valueOf(codeType), answer.getJSONArray("DATAS").getJSONObject(1).getString("CODE_TYPE"));
    }

    @Test
    public void getRolesByConditionPagesTheRolesNotYetBound() throws Exception {
        String prefix = unique("rc");
        for (String suffix : new String[] {"a", "b", "c"}) {
            addRole(prefix + suffix);
        }
        String userId = addUser(unique("rc"), "U", "");
        // Three unbound roles with a pageSize of 2 split into 2 rows on page 1 and 1 row on page
        // 2.
        JSONObject first = rolesOf(userId, "N", prefix, "1");
        JSONObject second = rolesOf(userId, "N", prefix, "2");
        assertEquals(3, first.getIntValue("TOTAL"));
        assertEquals(2, first.getJSONArray("DATAS").size());
        assertEquals(1, second.getJSONArray("DATAS").size());
        first.getJSONArray("DATAS").addAll(second.getJSONArray("DATAS"));
        // Putting both pages into one set and still finding 3 shows that the pages do not overlap
        // and that no role repeats.
        assertEquals(3, new HashSet<Object>(first.getJSONArray("DATAS")).size());
        JSONObject noUser = admin.call(ROLES, "getRolesByCondition", "page", "1", "pageSize", "2");
        assertEquals("0", noUser.getString("RESULT_CODE"));
    }

    @Test
    public void userBindUnbindRolesBindsAndUnbinds() throws Exception {
        String prefix = unique("rb");
        String a = addRole(prefix + "a");
        String b = addRole(prefix + "b");
        String userId = addUser(unique("rb"), "U", "");
        // Several role ids go in one comma-separated parameter; unbinding uses the separate
        // UNBIND_ROLES_ID parameter.
        ok(admin.call(ROLES, "userBindUnbindRoles", "USER_ID", userId, "BIND_ROLES_ID", a + "," + b));
        // IS_RELATED Y lists the roles already bound to the user, and N lists those not yet bound.
        assertEquals(2, rolesOf(userId, "Y", prefix, "1").getIntValue("TOTAL"));
        ok(admin.call(ROLES, "userBindUnbindRoles", "USER_ID", userId, "UNBIND_ROLES_ID", a));
        JSONArray left = rolesOf(userId, "Y", prefix, "1").getJSONArray("DATAS");
        assertEquals(1, left.size());
        assertEquals(b, left.getJSONObject(0).getString("ROLE_ID"));
        // The id -5 names no role; binding it is expected to answer with a RESULT_CODE of 0.
        assertEquals("0", admin.call(ROLES, "userBindUnbindRoles", "USER_ID", userId, "BIND_ROLES_ID", "-5")
                .getString("RESULT_CODE"));
    }

    @Test
    public void getSecRoleInfosPagesTheMatches() throws Exception {
        String prefix = unique("ri");
        addRole(prefix + "a");
        addRole(prefix + "b");
        // Page 2 with a pageSize of 1 holds the second of the two matches, while TOTAL still
        // counts both.
        JSONObject answer = ok(admin.call(ROLES, "getSecRoleInfos", "roleCode", prefix, "page", "2", "pageSize", "1"));
        assertEquals(2, answer.getIntValue("TOTAL"));
        assertEquals(1, answer.getJSONArray("DATAS").size());
    }

    @Test
    public void operateSecRoleInfoAddsModifiesAndDeletesAnUnboundRole() throws Exception {
        String code = unique("ro");
        String roleId = addRole(code);
        // A second ADD with an existing code is refused with a message that embeds that code.
        refused("角色" + code + "已存在，不予新增!", admin.call(ROLES, "operateSecRoleInfo", "OPER_TYPE", "ADD",
                "roleCode", code));
        ok(admin.call(ROLES, "operateSecRoleInfo", "OPER_TYPE", "MOD", "roleId", roleId, "roleName", "renamed"));
        // The id -5 matches no role, so MOD answers that no data was found.
        refused("未找到对应数据", admin.call(ROLES, "operateSecRoleInfo", "OPER_TYPE", "MOD", "roleId", "-5", "roleName", "renamed"));
        assertEquals("renamed", ok(admin.call(ROLES, "getSecRoleInfos", "roleCode", code)).getJSONArray("DATAS")
                .getJSONObject(0).getString("ROLE_NAME"));
        String userId = addUser(unique("ro"), "U", roleId);
        // A role bound to a user cannot be deleted; unbinding it first is what lets the DEL below
        // succeed.
        refused("该角色被用户关联，不能删除！", admin.call(ROLES, "operateSecRoleInfo", "OPER_TYPE", "DEL", "roleId", roleId));
        ok(admin.call(ROLES, "userBindUnbindRoles", "USER_ID", userId, "UNBIND_ROLES_ID", roleId));
        ok(admin.call(ROLES, "operateSecRoleInfo", "OPER_TYPE", "DEL", "roleId", roleId));
        assertEquals(0, ok(admin.call(ROLES, "getSecRoleInfos", "roleCode", code)).getIntValue("TOTAL"));
    }

    @Test
    public void getUserRolesListsTheUsersRoles() throws Exception {
        String a = addRole(unique("rg"));
        String b = addRole(unique("rg"));
        // The third argument of addUser takes comma-separated role ids, which are bound when the
        // user is created.
        String userId = addUser(unique("rg"), "U", a + "," + b);
        assertEquals(2, ok(admin.call(ROLES, "getUserRoles", "userId", userId)).getIntValue("TOTAL"));
        refused("参数为空", admin.call(ROLES, "getUserRoles"));
    }

    /**
     * Pages one user's bound (Y) or unbound (N) roles two at a time, filtered by the prefix; the
     * tests use pages numbered from 1.
     */
    private JSONObject rolesOf(String userId, String related, String prefix, String page) throws Exception {
        return ok(admin.call(ROLES, "getRolesByCondition", "USER_ID", userId, "IS_RELATED", related,
                "ROLE_CODE", prefix, "ROLE_NAME", prefix, "page", page, "pageSize", "2"));
    }
}
