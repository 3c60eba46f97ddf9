/*
 * Stand-in for AppFrame2's HttpUtil (com.ai.appframe2.web), written from this project's callers:
 * reads request parameters.
 */
package com.ai.appframe2.web;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang.StringUtils;

public class HttpUtil {

    public static String getParameter(HttpServletRequest request, String name) {
        return request.getParameter(name);
    }

    public static String getAsString(HttpServletRequest request, String name) {
        return request.getParameter(name);
    }

    /** 0 when the parameter is absent or blank. */
    public static long getAsLong(HttpServletRequest request, String name) {
        String value = request.getParameter(name);
        return StringUtils.isBlank(value) ? 0L : Long.parseLong(value.trim());
    }
}
