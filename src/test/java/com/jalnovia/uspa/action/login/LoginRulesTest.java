/*
 * Checks the login rules with fresh users: wrong passwords are counted in ERR_NUM and a success
 * resets the count, five failures lock the account for thirty minutes, and inactive users and
 * empty passwords are refused. It also checks that a login answer carries only the menus and
 * actions granted through the user's roles, while the admin account gets them all.
 */
package com.jalnovia.uspa.action.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jalnovia.bp.action.BmgData;
import com.jalnovia.uspa.action.UspaTestBase;

public class LoginRulesTest extends UspaTestBase {

    @Test
    public void wrongPasswordCountsFiveLockTheLoginInactiveUserAndEmptyFieldAreRefused() throws Exception {
        String code = unique("lg");
        addUser(code, "U", "");
        Client user = new Client();
        refused("用户密码错误", user.call(LOGIN, "login", "userCode", code, "userPass", "wrong"));
        refused("用户密码错误", user.call(LOGIN, "login", "userCode", code, "userPass", "wrong"));
        assertEquals("2", findUser(code).getString("ERR_NUM"));
        // A correct password brings ERR_NUM from 2 back to 0, so the five failures below start
        // counting from zero.
        ok(user.call(LOGIN, "login", "userCode", code, "userPass", "Pass1"));
        assertEquals("0", findUser(code).getString("ERR_NUM"));
        for (int i = 0; i < 5; i++) {
            refused("用户密码错误", user.call(LOGIN, "login", "userCode", code, "userPass", "wrong"));
        }
        // After five failures in a row, even the right password gets the lockout message.
        refused("密码错误次数过多，请30分钟后再试", user.call(LOGIN, "login", "userCode", code, "userPass", "Pass1"));
        // Setting LOGIN_TIME back 31 minutes, one minute past the 30-minute window, lifts the lock
        // without waiting, so the test expects the window to be measured from that column.
        BmgData.sql("UPDATE SEC_USER SET LOGIN_TIME = LOGIN_TIME - INTERVAL '31' MINUTE WHERE USER_CODE = ?", code);
        ok(user.call(LOGIN, "login", "userCode", code, "userPass", "Pass1"));

        String inactive = unique("lg");
        addUser(inactive, "E", "");
        refused("用户状态未激活", user.call(LOGIN, "login", "userCode", inactive, "userPass", "Pass1"));
        // The empty password is sent for the user that was just unlocked, so this refusal comes
        // from the empty-field check and not from the lock.
        refused("登录信息为空", user.call(LOGIN, "login", "userCode", code, "userPass", ""));
    }

    @Test
    public void userGetsTheMenusAndActionsOfItsRolesAdminGetsAll() throws Exception {
        // A parent id of -1 makes top a top-level menu with two children; the role receives only
        // granted and the first action, through type 2 (menu with its PARENT_ID) and type 1
        // (action).
        String top = addMenu(unique("lm"), "-1");
        String granted = addMenu(unique("lm"), top);
        String other = addMenu(unique("lm"), top);
        String action = addAction(unique("la"));
        addAction(unique("la"));
        String role = addRole(unique("lr"));
        ok(admin.call(GRANTS, "modifyAuthor", "ROLE_ID", role, "flag", "ADD", "type", "2",
                "maps", "[{\"FUNC_ID\":" + granted + ",\"PARENT_ID\":" + top + "}]"));
        ok(admin.call(GRANTS, "modifyAuthor", "ROLE_ID", role, "flag", "ADD", "type", "1",
                "maps", "[{\"ACTION_ID\":" + action + "}]"));
        String code = unique("lu");
        addUser(code, "U", role);

        JSONObject mine = ok(new Client().call(LOGIN, "login", "userCode", code, "userPass", "Pass1")).getJSONObject("DATAS");
        JSONArray menu = mine.getJSONArray("MENU");
        // A single top-level node comes back, top, holding just the granted child, although top
        // itself was never granted.
        assertEquals(1, menu.size());
        assertEquals(set(granted), childIds(menu, top));
        JSONArray actions = mine.getJSONArray("ACTION");
        assertEquals(1, actions.size());
        assertEquals(action, actions.getJSONObject(0).getString("ACTION_ID"));

        JSONObject all = ok(new Client().call(LOGIN, "login", "userCode", "admin", "userPass", "Admin@123")).getJSONObject("DATAS");
        assertEquals(set(granted, other), childIds(all.getJSONArray("MENU"), top));
        // The count is at least two rather than exactly two, because the admin also sees actions
        // left by other tests.
        assertTrue(all.getJSONArray("ACTION").size() >= 2);
    }

    /**
     * Only the top-level nodes whose funcId equals parentId are searched, and their children's
     * funcIds are collected; deeper levels are not examined, and no match gives an empty set.
     */
    private static Set<String> childIds(JSONArray menu, String parentId) {
        Set<String> ids = new HashSet<String>();
        for (Object node : menu) {
            if (parentId.equals(((JSONObject) node).getString("funcId"))) {
                for (Object child : ((JSONObject) node).getJSONArray("children")) {
                    ids.add(((JSONObject) child).getString("funcId"));
                }
            }
        }
        return ids;
    }

    private static Set<String> set(String... ids) {
        return new HashSet<String>(Arrays.asList(ids));
    }
}
