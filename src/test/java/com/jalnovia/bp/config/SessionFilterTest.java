/*
 * Checks the session filter: a call with no login answers RESULT_CODE "-1", and an OPTIONS request
 * gets the body "{}".
 */
package com.jalnovia.bp.config;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.jalnovia.WebTestBase;

public class SessionFilterTest extends WebTestBase {

    @Test
    public void callWithoutLoginAnswersSessionExpired() throws Exception {
        Client client = new Client();
        assertEquals("-1", client.call("com.jalnovia.uspa.action.user.UserAction", "getUserInfos").getString("RESULT_CODE"));
    }

    @Test
    public void optionsRequestAnswersEmptyJson() throws Exception {
        Client client = new Client();
        // This client never logged in, so the OPTIONS answer comes without the session check
        // refusing it.
        assertEquals("{}", client.send("OPTIONS", "com.jalnovia.uspa.action.user.UserAction", "getUserInfos"));
    }
}
