/*
 * Response wrapper with no setters, so its code, message and payload are fixed at construction.
 */
package com.jalnovia.uspa.common.pojo;

/**
 * 统一响应: 状态码、说明、数据
 */
public class BaseResponse<T> {

    private String code;

    private String msg;

    private T data;

    /**
     * Leaves data null, which serves for replies that carry only a status.
     */
    public BaseResponse(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public BaseResponse(String code, String msg, T data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
