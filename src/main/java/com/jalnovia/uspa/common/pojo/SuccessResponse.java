/*
 * Success response whose constructors default to code "200" and the success message, optionally
 * with data; the two-argument form accepts any code and message.
 */
package com.jalnovia.uspa.common.pojo;

import com.jalnovia.uspa.common.constants.DisWebConst;

/**
 * 成功响应
 *
 */
public class SuccessResponse<T> extends BaseResponse<T> {
    public SuccessResponse() {
        super(DisWebConst.SUCCESS, DisWebConst.SUCCESS_MESSAGE);
    }

    public SuccessResponse(String code, String msg) {
        super(code, msg);
    }

    public SuccessResponse(T data) {
        super(DisWebConst.SUCCESS, DisWebConst.SUCCESS_MESSAGE, data);
    }

}
