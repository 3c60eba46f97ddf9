/*
 * Tests the action maintenance endpoints with UspaTestBase helpers: unique codes, addAction, and
 * ok and refused to check answers.
 */
package com.jalnovia.uspa.action.action;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.alibaba.fastjson.JSONObject;
import com.jalnovia.uspa.action.UspaTestBase;

public class ActActionTest extends UspaTestBase {

    @Test
    public void getActionsByConditionPagesTheMatches() throws Exception {
        String prefix = unique("aq");
        addAction(prefix + "a");
        addAction(prefix + "b");
        // Both codes begin with the prefix, so two rows match; page 2 of size 1 still reports
        // TOTAL 2 and holds one row.
        JSONObject answer = ok(admin.call(ACTS, "getActionsByCondition", "ACTION_CODE", prefix, "page", "2", "pageSize", "1"));
        assertEquals(2, answer.getIntValue("TOTAL"));
        assertEquals(1, answer.getJSONArray("DATAS").size());
    }

    @Test
    public void manageActionAddsModifiesAndDeletes() throws Exception {
        String code = unique("am");
        String actionId = addAction(code);
        // A second add of an existing code is refused with a message naming that code.
        refused("功能编码" + code + "已存在，无法新增！", admin.call(ACTS, "manageAction", "OPERATION", "A",
                "ACTION_CODE", code, "ACTION_NAME", "again"));
        // OPERATION M finds the action by ACTION_ID.
        ok(admin.call(ACTS, "manageAction", "OPERATION", "M", "ACTION_ID", actionId, "ACTION_CODE", code,
                "ACTION_NAME", "renamed"));
        assertEquals("renamed", byCode(code).getJSONArray("DATAS").getJSONObject(0).getString("ACTION_NAME"));
        ok(admin.call(ACTS, "manageAction", "OPERATION", "D", "ACTION_ID", actionId, "ACTION_CODE", code));
        assertEquals(0, byCode(code).getIntValue("TOTAL"));
        String byCodeOnly = unique("am");
        addAction(byCodeOnly);
        // D also works with only ACTION_CODE and no id.
        ok(admin.call(ACTS, "manageAction", "OPERATION", "D", "ACTION_CODE", byCodeOnly));
        assertEquals(0, byCode(byCodeOnly).getIntValue("TOTAL"));
    }

    /**
     * One unique code matches at most a few rows, so a page of ten shows them all.
     */
    private JSONObject byCode(String code) throws Exception {
        return ok(admin.call(ACTS, "getActionsByCondition", "ACTION_CODE", code, "page", "1", "pageSize", "10"));
    }
}
