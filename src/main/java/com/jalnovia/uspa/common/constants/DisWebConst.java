/*
 * Shared web-layer constants: URL prefixes, the session cookie name, response status codes and
 * messages, path separator, encoding and date-time pattern.
 */
package com.jalnovia.uspa.common.constants;

public interface DisWebConst {

    String API_BASE = "/api";

    /**
     * Resolves to "/api/uspa".
     */
    String USPA_BASE = API_BASE + "/uspa";

    // 用户登录Session名
    String COOKIE_NAME = "uspa";

    // 统一返回状态
    String SUCCESS = "200";

    // 成功返回说明
    String SUCCESS_MESSAGE = "操作成功";

    // 失败返回
    String FAILED = "0";

    // 失败返回说明
    String ERROR_MESSAGE = "操作失败";

    // Session 验证失败
    String SESSION_INVALID = "-9999";


    // 权限不足
    String PERMISSION_INVALID = "-9998";

    String DIR_SEPARATOR_UNIX = "/";

    String ENCODING_UTF8 = "utf-8";

    String DATETIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
}
