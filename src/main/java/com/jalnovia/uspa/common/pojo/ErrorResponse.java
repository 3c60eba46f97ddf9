/*
 * Failure response whose constructors fill BaseResponse, defaulting to code "0" and the generic
 * failure message when these are not given.
 */
package com.jalnovia.uspa.common.pojo;

import com.jalnovia.uspa.common.constants.DisWebConst;
import com.jalnovia.uspa.common.exception.USPAError;

/**
 * 错误响应类
 *
 */
public class ErrorResponse<T> extends BaseResponse<T> {

    public ErrorResponse() {
        super(DisWebConst.FAILED, DisWebConst.ERROR_MESSAGE);
    }

    public ErrorResponse(String msg) {
        super(DisWebConst.FAILED, msg);
    }


    public ErrorResponse(String code, String msg) {
        super(code, msg);
    }

    public ErrorResponse(T data) {
        super(DisWebConst.FAILED, DisWebConst.ERROR_MESSAGE, data);
    }


    /**
     * A null error throws NullPointerException here, before super completes.
     */
    public ErrorResponse(USPAError error) {
        super(error.code(), error.message());
    }
}
