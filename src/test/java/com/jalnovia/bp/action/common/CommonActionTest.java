/*
 * Logs in as admin and checks the static data lookup of the common action and its test endpoint.
 */
package com.jalnovia.bp.action.common;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.alibaba.fastjson.JSONObject;
import com.jalnovia.WebTestBase;

public class CommonActionTest extends WebTestBase {
    private static final String COMMON = "com.jalnovia.bp.action.common.commonAction";

    @Test
    public void staticDataOfATypeAndAMissingType() throws Exception {
        Client client = new Client();
        client.call("com.jalnovia.uspa.action.login.loginAction", "login", "userCode", "admin", "userPass", "Admin@123");
        // The AUTH_ADMINISTOR type has one entry, named admin. Leaving out type makes the call
        // answer "0".
        JSONObject admin = client.call(COMMON, "getStaticData", "type", "AUTH_ADMINISTOR");
        assertEquals(1, admin.getIntValue("TOTAL"));
        assertEquals("admin", admin.getJSONArray("DATAS").getJSONObject(0).getString("CODE_NAME"));
        assertEquals("0", client.call(COMMON, "getStaticData").getString("RESULT_CODE"));
    }

    @Test
    public void getTestJSONRunsAndAnswersNothing() throws Exception {
        Client client = new Client();
        client.call("com.jalnovia.uspa.action.login.loginAction", "login", "userCode", "admin", "userPass", "Admin@123");
        // send returns the raw body, so the check is for status 200 with an empty body rather than
        // parsed JSON.
        String body = client.send("POST", COMMON, "getTestJSON", "TENANT_CODE", "t", "ABILITY_CODE", "a");
        assertEquals(200, client.status);
        assertEquals("", body);
    }
}
