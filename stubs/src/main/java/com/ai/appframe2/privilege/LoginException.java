/*
 * Stand-in for AppFrame2's LoginException (com.ai.appframe2.privilege), written from this project's callers:
 * thrown by DefaultUserManagerImpl.loginIn with a message.
 */
package com.ai.appframe2.privilege;

public class LoginException extends Exception {

    public LoginException(String message) {
        super(message);
    }
}
