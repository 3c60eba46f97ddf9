/*
 * Checks that getLogs finds the rows written when a menu is added and its state changed, and when
 * a user is added. The rows are matched by the shared code in logContent and bounded below by
 * startTime. The answer's OPT_OBJECT and OPT_KEY fields must name both the user and the menu.
 */
package com.jalnovia.uspa.action.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.alibaba.fastjson.JSONObject;
import com.jalnovia.uspa.action.UspaTestBase;

public class LogActionTest extends UspaTestBase {

    @Test
    public void getLogsFindsWhatTheUserAndMenuJobsWrote() throws Exception {
        String code = unique("lo");
        String funcId = addMenu(code, "-1");
        ok(admin.call(MENUS, "updateMenuState", "funcId", funcId, "funcState", "E"));
        String userId = addUser(code, "U", "");
        JSONObject answer = ok(admin.call(LOGS, "getLogs", "logContent", code, "logUser", "1",
                "startTime", "2000-01-01 00:00:00", "page", "1", "pageSize", "10"));
        // The three writes above must leave exactly three log rows that mention this code.
        assertEquals(3, answer.getIntValue("TOTAL"));
        // Each OPT_OBJECT=OPT_KEY pair ends with a space, so the contains checks below cannot
        // match an id that is only the start of a longer one.
        String keys = "";
        for (Object log : answer.getJSONArray("DATAS")) {
            keys += ((JSONObject) log).getString("OPT_OBJECT") + "=" + ((JSONObject) log).getString("OPT_KEY") + " ";
        }
        assertTrue(keys, keys.contains("SEC_USER=" + userId + " ") && keys.contains("SEC_FUNCTION=" + funcId + " "));
        // A start time far in the future must match nothing, showing that startTime is a lower
        // bound on the rows.
        assertEquals(0, ok(admin.call(LOGS, "getLogs", "logContent", code, "startTime", "2999-01-01 00:00:00"))
                .getIntValue("TOTAL"));
    }
}
