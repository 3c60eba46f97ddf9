/*
 * Base class for USPA action tests: each test instance owns an admin client that logs in before
 * each test, and helpers add users, roles, menus and actions through the actions, then look up the
 * new row's id. Codes from unique keep tests from finding one another's rows, and ok and refused
 * check the RESULT_CODE of the answers they are given.
 */
package com.jalnovia.uspa.action;

import static org.junit.Assert.assertEquals;

import org.junit.Before;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jalnovia.WebTestBase;

/** Logs in as the admin before each test; makes users, roles, menus and actions through the USPA jobs. */
public abstract class UspaTestBase extends WebTestBase {
    protected static final String LOGIN = "com.jalnovia.uspa.action.login.loginAction";
    protected static final String USERS = "com.jalnovia.uspa.action.user.UserAction";
    protected static final String ROLES = "com.jalnovia.uspa.action.role.RoleAction";
    protected static final String MENUS = "com.jalnovia.uspa.action.menu.MenuAction";
    protected static final String ACTS = "com.jalnovia.uspa.action.action.ActAction";
    protected static final String GRANTS = "com.jalnovia.uspa.action.grant.GrantAction";
    protected static final String LOGS = "com.jalnovia.uspa.action.log.LogAction";
    /**
     * Base-36 time of the class load, shared by every test in the run, so codes differ between
     * runs.
     */
    private static final String RUN = Long.toString(System.currentTimeMillis(), 36);
    /**
     * Counter behind unique; the synchronized method keeps two tests from drawing the same number.
     */
    private static int seq;

    protected final Client admin = new Client();

    @Before
    public void logInAsAdmin() throws Exception {
        ok(admin.call(LOGIN, "login", "userCode", "admin", "userPass", "Admin@123"));
    }

    /** A code no other test uses (all the same length, so none is part of another). */
    protected static synchronized String unique(String prefix) {
        // For example prefix "u", RUN "abc" and seq 7 give "uabc0007"; the four-digit pad keeps
        // the length fixed up to 9999 codes.
        return String.format("%s%s%04d", prefix, RUN, ++seq);
    }

    /**
     * Asserts RESULT_CODE "1", with the answer as the failure message, and returns the answer for
     * chaining.
     */
    protected static JSONObject ok(JSONObject answer) {
        assertEquals(answer.toJSONString(), "1", answer.getString("RESULT_CODE"));
        return answer;
    }

    /** Asserts the job refused with this message. */
    protected static void refused(String message, JSONObject answer) {
        assertEquals(answer.toJSONString(), "0", answer.getString("RESULT_CODE"));
        assertEquals(message, answer.getString("RESULT_MSG"));
    }

    /** A user of type admin with password Pass1 and the given role ids (comma-separated, may be empty). */
    protected String addUser(String code, String state, String roles) throws Exception {
        ok(admin.call(USERS, "addOrUpdateUser", "userCode", code, "userName", "name " + code, "userPass", "Pass1",
                "userType", "admin", "userStatus", state, "userRole", roles));
        // The new user's id is found by searching on its code.
        return findUser(code).getString("USER_ID");
    }

    protected JSONObject findUser(String code) throws Exception {
        // The code is passed as both USER_CODE and USER_NAME with a page of one row; when DATAS is
        // absent null is returned.
        JSONArray users = ok(admin.call(USERS, "getUserInfosByCodeOrName", "USER_CODE", code, "USER_NAME", code,
                "page", "1", "pageSize", "1")).getJSONArray("DATAS");
        return users == null ? null : users.getJSONObject(0);
    }

    protected String addRole(String code) throws Exception {
        ok(admin.call(ROLES, "operateSecRoleInfo", "OPER_TYPE", "ADD", "roleCode", code, "roleName", "name " + code,
                "roleType", "1"));
        // The role id is taken from the first row the code search answers.
        return ok(admin.call(ROLES, "getSecRoleInfos", "roleCode", code)).getJSONArray("DATAS").getJSONObject(0)
                .getString("ROLE_ID");
    }

    protected String addMenu(String code, String parentId) throws Exception {
        ok(admin.call(MENUS, "addMenu", "funcCode", code, "funcName", "name " + code, "parentId", parentId));
        // Only the top level of the answer under parentId is searched for the new funcCode; a miss
        // fails the test with an AssertionError.
        for (Object menu : subMenus(parentId, "")) {
            if (code.equals(((JSONObject) menu).getString("funcCode"))) {
                return ((JSONObject) menu).getString("funcId");
            }
        }
        throw new AssertionError("menu " + code + " not found");
    }

    /** The tree below parentId, as getMenuInfos answers it. */
    protected JSONArray subMenus(String parentId, String state) throws Exception {
        return ok(admin.call(MENUS, "getMenuInfos", "parentId", parentId, "funcState", state)).getJSONArray("DATAS");
    }

    protected String addAction(String code) throws Exception {
        // OPERATION "A" adds the action; its id is then read from a one-row search by ACTION_CODE.
        ok(admin.call(ACTS, "manageAction", "OPERATION", "A", "ACTION_CODE", code, "ACTION_NAME", "name " + code));
        return ok(admin.call(ACTS, "getActionsByCondition", "ACTION_CODE", code, "page", "1", "pageSize", "1"))
                .getJSONArray("DATAS").getJSONObject(0).getString("ACTION_ID");
    }
}
