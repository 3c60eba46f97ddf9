/*
 * Stand-in for AppFrame2's AIException (com.ai.appframe2.common), written from this project's callers:
 * thrown by the beans' setObjectType, declared by bean constructors, caught before Exception.
 */
package com.ai.appframe2.common;

public class AIException extends Exception {

    public AIException(String message) {
        super(message);
    }
}
