/*
 * Stand-in for AppFrame2's SessionManager (com.ai.appframe2.common), written from this project's callers:
 * getUser() gives the AppFrame user of the session. Nothing in this program logs one in there
 * (the project's own login keeps its users in Redis), so there is none.
 */
package com.ai.appframe2.common;

import com.ai.appframe2.privilege.UserInfoInterface;

public class SessionManager {

    public static UserInfoInterface getUser() {
        return null;
    }
}
