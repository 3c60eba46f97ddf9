/*
 * Pairs each error with a code and a user-facing message, read through code() and message() rather
 * than getters. FAILED takes both values from DisWebConst, while SESSION_INVALID uses a fixed
 * message.
 */
package com.jalnovia.uspa.common.exception;

import com.jalnovia.uspa.common.constants.DisWebConst;

/**
 * USPA 错误码
 */
public enum USPAError {

    FAILED(DisWebConst.FAILED, DisWebConst.ERROR_MESSAGE),

    SESSION_INVALID(DisWebConst.SESSION_INVALID, "Session 会话已过期，请重新登录");

    private final String code;

    private final String message;

    USPAError(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public String code() {
        return code;
    }

    public String message() {
        return message;
    }
}
