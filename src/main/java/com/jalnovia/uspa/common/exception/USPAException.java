/*
 * Checked exception for business failures that carries a message and optionally wraps the
 * underlying cause.
 */
package com.jalnovia.uspa.common.exception;

/**
 * USPA 业务异常
 */
public class USPAException extends Exception {

    private static final long serialVersionUID = 1L;

    public USPAException(String message) {
        super(message);
    }

    public USPAException(String message, Throwable cause) {
        super(message, cause);
    }
}
