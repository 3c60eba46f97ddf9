/*
 * Writes controller results to a servlet response. Maps and JSON objects are serialised with
 * fastjson and raw strings pass through unchanged; both paths end in the shared write step.
 */
package com.jalnovia.bp.utils;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;

/**
 * 把结果以 JSON 写回前台 (UTF-8)
 */
public class HttpUtils {

    private static final String JSON_CONTENT_TYPE = "application/json;charset=UTF-8";

    /**
     * 把 map 序列化为 JSON 并写回; null 写为 {}
     */
    public static void showMapToJson(HttpServletResponse response, Map map) throws IOException {
        // Dates are written in fastjson's default date format instead of as numbers.
        // Circular-reference detection is off, so a repeated object appears in full rather than as
        // a $ref marker.
        String json = map == null ? "{}" : JSON.toJSONString(map,
                SerializerFeature.WriteDateUseDateFormat, SerializerFeature.DisableCircularReferenceDetect);
        response.setContentType(JSON_CONTENT_TYPE);
        write(response, json);
    }

    /**
     * 原样写回已序列化的字符串; 调用方已设置 Content-Type 时保留之
     */
    public static void showInfo(HttpServletResponse response, String info) throws IOException {
        if (response.getContentType() == null) {
            response.setContentType(JSON_CONTENT_TYPE);
        } else {
            // Only the charset is forced here. A content type set earlier by the caller keeps its
            // type but is still written as UTF-8.
            response.setCharacterEncoding("UTF-8");
        }
        write(response, info == null ? "" : info);
    }

    public static void showJson(HttpServletResponse response, JSONObject json) throws IOException {
        showMapToJson(response, json);
    }

    /**
     * Flushes but does not close the writer, so callers may write again.
     */
    private static void write(HttpServletResponse response, String text) throws IOException {
        PrintWriter writer = response.getWriter();
        writer.write(text);
        writer.flush();
    }
}
