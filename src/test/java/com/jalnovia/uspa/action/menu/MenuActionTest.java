/*
 * Checks the menu service through the admin client. addMenu adds a menu when no funcId is given
 * and modifies that menu when one is, and getMenuInfos answers the tree below a menu. delMenu
 * removes a menu, and updateMenuState sets state "E" so the menu drops out of the list filtered by
 * "U". Menus are read back through subMenus with a parent id and a state filter, "" or "U".
 */
package com.jalnovia.uspa.action.menu;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jalnovia.uspa.action.UspaTestBase;

public class MenuActionTest extends UspaTestBase {

    @Test
    public void addMenuAddsRefusesATakenCodeAndModifies() throws Exception {
        String code = unique("ma");
        String funcId = addMenu(code, "-1");
        refused("菜单编码已存在", admin.call(MENUS, "addMenu", "funcCode", code, "funcName", "again"));
        // Passing funcId turns the same call into a change of that menu's name and URL.
        ok(admin.call(MENUS, "addMenu", "funcId", funcId, "funcCode", code, "funcName", "renamed", "funcUrl", "/x"));
        JSONObject menu = find(subMenus("-1", ""), funcId);
        assertEquals("renamed", menu.getString("funcName"));
        assertEquals("/x", menu.getString("funcUrl"));
    }

    @Test
    public void getMenuInfosAnswersTheTreeBelowAMenu() throws Exception {
        String top = addMenu(unique("mg"), "-1");
        String child = addMenu(unique("mg"), top);
        String grandChild = addMenu(unique("mg"), child);
        // TOTAL counts both menus below top, child and grandchild, while DATAS nests them: one
        // node for child, with grandChild in its children.
        JSONObject answer = ok(admin.call(MENUS, "getMenuInfos", "parentId", top));
        assertEquals(2, answer.getIntValue("TOTAL"));
        JSONArray tree = answer.getJSONArray("DATAS");
        assertEquals(1, tree.size());
        assertEquals(grandChild, find(tree, child).getJSONArray("children").getJSONObject(0).getString("funcId"));
        // Top itself must be found among the roots under "-1".
        assertEquals(top, find(subMenus("-1", ""), top).getString("funcId"));
    }

    @Test
    public void delMenuRemovesTheMenu() throws Exception {
        String top = addMenu(unique("md"), "-1");
        String child = addMenu(unique("md"), top);
        ok(admin.call(MENUS, "delMenu", "funcId", child));
        assertEquals(0, subMenus(top, "").size());
        // Deleting the same menu again is refused with the not-found message.
        refused("未找到对应数据", admin.call(MENUS, "delMenu", "funcId", child));
    }

    @Test
    public void updateMenuStateHidesTheMenuFromValidOnes() throws Exception {
        String top = addMenu(unique("ms"), "-1");
        String child = addMenu(unique("ms"), top);
        ok(admin.call(MENUS, "updateMenuState", "funcId", child, "funcState", "E"));
        assertEquals(0, subMenus(top, "U").size());
        assertEquals("E", find(subMenus(top, ""), child).getString("state"));
        // Without funcId the state change is refused as missing a parameter.
        refused("参数为空", admin.call(MENUS, "updateMenuState", "funcState", "E"));
    }

    /**
     * Searches only the top-level nodes of tree for funcId, and fails the test with the whole tree
     * in the message when it is absent.
     */
    private static JSONObject find(JSONArray tree, String funcId) {
        for (Object node : tree) {
            if (funcId.equals(((JSONObject) node).getString("funcId"))) {
                return (JSONObject) node;
            }
        }
        throw new AssertionError("menu " + funcId + " not in " + tree);
    }
}
