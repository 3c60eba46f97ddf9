/*
 * Tests role grants through the grant action. modifyAuthor adds or removes grants, with type "1"
 * for actions by ACTION_ID and type "2" for menus by FUNC_ID and PARENT_ID. getMenuList and
 * getFunctionList split a role's granted items from the rest. Roles, actions and menus are made
 * fresh with UspaTestBase helpers and unique codes, so the counts see only one test's items.
 */
package com.jalnovia.uspa.action.grant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jalnovia.uspa.action.UspaTestBase;

public class GrantActionTest extends UspaTestBase {

    @Test
    public void getRoleListFindsRolesByCodeOrName() throws Exception {
        String prefix = unique("gr");
        addRole(prefix + "a");
        addRole(prefix + "b");
        // The prefix matches both new role codes of type "1".
        JSONObject answer = ok(admin.call(GRANTS, "getRoleList", "ROLE_CODE", prefix, "ROLE_TYPE", "1",
                "page", "1", "pageSize", "10"));
        assertEquals(2, answer.getIntValue("TOTAL"));
    }

    @Test
    public void getMenuListSplitsGrantedMenusFromTheOthers() throws Exception {
        // Parent "-1" makes this a top-level menu, and the two menus after it are its children.
        String top = addMenu(unique("gm"), "-1");
        String granted = addMenu(unique("gm"), top);
        String other = addMenu(unique("gm"), top);
        String role = addRole(unique("gm"));
        // Only one child is granted, together with its parent.
        grantMenu(role, granted, top);
        JSONObject datas = ok(admin.call(GRANTS, "getMenuList", "ROLE_ID", role)).getJSONObject("DATAS");
        JSONArray associated = datas.getJSONArray("associatedDatas");
        assertEquals(1, associated.size());
        assertEquals(top, associated.getJSONObject(0).getString("FUNC_ID"));
        JSONArray children = associated.getJSONObject(0).getJSONArray("children");
        assertEquals(1, children.size());
        assertEquals(granted, children.getJSONObject(0).getString("FUNC_ID"));
        // the top menu is not wholly granted, so it also heads the other tree, with the other child
        assertTrue(datas.getJSONArray("notAssociatedDatas").toJSONString().contains("\"FUNC_ID\":\"" + other + "\""));
    }

    @Test
    public void modifyAuthorGrantsAndRevokesActionsAndMenus() throws Exception {
        String role = addRole(unique("ga"));
        String actionCode = unique("ga");
        String action = addAction(actionCode);
        String top = addMenu(unique("ga"), "-1");
        String menu = addMenu(unique("ga"), top);
        // besides the action, a grant of an action id equal to the menu's (menus and actions have their own ids)
        String both = "[{\"ACTION_ID\":" + action + "},{\"ACTION_ID\":" + menu + "}]";
        ok(admin.call(GRANTS, "modifyAuthor", "ROLE_ID", role, "flag", "ADD", "type", "1", "maps", both));
        grantMenu(role, menu, top);
        // total1 counts the granted actions whose name matches, here the one real action.
        assertEquals(1, functions(role, actionCode).getIntValue("total1"));
        assertEquals(1, ok(admin.call(GRANTS, "getMenuList", "ROLE_ID", role)).getJSONObject("DATAS")
                .getJSONArray("associatedDatas").size());
        // One DEL with the same list removes both action grants.
        ok(admin.call(GRANTS, "modifyAuthor", "ROLE_ID", role, "flag", "DEL", "type", "1", "maps", both));
        assertEquals(0, functions(role, actionCode).getIntValue("total1"));
        // Deleting a grant that is already gone is refused with a not-found message.
        refused("未找到对应数据", admin.call(GRANTS, "modifyAuthor", "ROLE_ID", role, "flag", "DEL", "type", "1",
                "maps", "[{\"ACTION_ID\":" + action + "}]"));
        // the menu grant of the same id stays, and the other way round
        assertEquals(1, ok(admin.call(GRANTS, "getMenuList", "ROLE_ID", role)).getJSONObject("DATAS")
                .getJSONArray("associatedDatas").getJSONObject(0).getJSONArray("children").size());
        // These three calls only all pass if deleting the menu grant leaves the action grant of
        // the same id, since otherwise the last DEL would be refused as above.
        ok(admin.call(GRANTS, "modifyAuthor", "ROLE_ID", role, "flag", "ADD", "type", "1", "maps", "[{\"ACTION_ID\":" + menu + "}]"));
        ok(admin.call(GRANTS, "modifyAuthor", "ROLE_ID", role, "flag", "DEL", "type", "2", "maps", "[{\"FUNC_ID\":" + menu + "}]"));
        ok(admin.call(GRANTS, "modifyAuthor", "ROLE_ID", role, "flag", "DEL", "type", "1", "maps", "[{\"ACTION_ID\":" + menu + "}]"));
    }

    @Test
    public void getFunctionListSplitsGrantedActionsFromTheOthers() throws Exception {
        String prefix = unique("gf");
        String granted = addAction(prefix + "a");
        addAction(prefix + "b");
        String role = addRole(unique("gf"));
        // Only one of the two prefixed actions is granted.
        ok(admin.call(GRANTS, "modifyAuthor", "ROLE_ID", role, "flag", "ADD", "type", "1", "maps", "[{\"ACTION_ID\":" + granted + "}]"));
        JSONObject answer = ok(admin.call(GRANTS, "getFunctionList", "ROLE_ID", role, "ACTION_NAME", prefix,
                "page", "1", "pageSize", "10"));
        // Here TOTAL is an object: total1 counts the granted matches and total2 the ungranted
        // ones.
        assertEquals(1, answer.getJSONObject("TOTAL").getIntValue("total1"));
        assertEquals(1, answer.getJSONObject("TOTAL").getIntValue("total2"));
        assertEquals(granted, answer.getJSONObject("DATAS").getJSONArray("associatedDatas").getJSONObject(0).getString("ACTION_ID"));
    }

    /**
     * A menu grant is type "2" and sends FUNC_ID together with its PARENT_ID.
     */
    private void grantMenu(String role, String funcId, String parentId) throws Exception {
        ok(admin.call(GRANTS, "modifyAuthor", "ROLE_ID", role, "flag", "ADD", "type", "2",
                "maps", "[{\"FUNC_ID\":" + funcId + ",\"PARENT_ID\":" + parentId + "}]"));
    }

    /**
     * Asks with no paging and answers only the TOTAL counts for names that match actionName.
     */
    private JSONObject functions(String role, String actionName) throws Exception {
        return ok(admin.call(GRANTS, "getFunctionList", "ROLE_ID", role, "ACTION_NAME", actionName)).getJSONObject("TOTAL");
    }
}
