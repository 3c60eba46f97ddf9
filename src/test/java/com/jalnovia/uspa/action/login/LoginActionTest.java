/*
 * Walks one client through a session: an admin login, a call that needs the session, a logout, and
 * the same call again. That last call must now answer RESULT_CODE "-1". The session lives in the
 * Client across calls, so the calls must run in this order.
 */
package com.jalnovia.uspa.action.login;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.alibaba.fastjson.JSONObject;
import com.jalnovia.WebTestBase;

public class LoginActionTest extends WebTestBase {
    private static final String LOGIN = "com.jalnovia.uspa.action.login.loginAction";
    private static final String USERS = "com.jalnovia.uspa.action.user.UserAction";

    @Test
    public void adminLogsInAndOut() throws Exception {
        Client client = new Client();
        JSONObject login = client.call(LOGIN, "login", "userCode", "admin", "userPass", "Admin@123");
        // The whole answer is passed as the failure message, so a refused login shows its reason.
        assertEquals(login.toJSONString(), "1", login.getString("RESULT_CODE"));
        assertEquals("admin", login.getJSONObject("DATAS").getJSONObject("USER").getString("USER_CODE"));
        assertEquals("1", client.call(USERS, "getUserInfos").getString("RESULT_CODE"));
        assertEquals("1", client.call(LOGIN, "logout").getString("RESULT_CODE"));
        assertEquals("-1", client.call(USERS, "getUserInfos").getString("RESULT_CODE"));
    }
}
