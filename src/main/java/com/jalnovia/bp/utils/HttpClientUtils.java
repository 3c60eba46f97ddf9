/*
 * Sends one JSON body by HTTP POST through the JDK's HttpURLConnection and reads the whole reply
 * back as a UTF-8 string. Error statuses come back as text too.
 */
package com.jalnovia.bp.utils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * HTTP 调用外部系统
 */
public class HttpClientUtils {

    /**
     * 以 application/json (UTF-8) POST json 到 url, 返回应答正文
     */
    public static String doPost(String url, String json) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
        try (OutputStream out = conn.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        // Status 400 and above reads the error stream instead, because getInputStream throws for
        // those. The error stream may be null.
        try (InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream()) {
            byte[] buf = new byte[8192];
            // The null check covers a reply with no error body, which then yields an empty string.
            for (int n; in != null && (n = in.read(buf)) > 0; ) {
                body.write(buf, 0, n);
            }
        }
        return new String(body.toByteArray(), StandardCharsets.UTF_8);
    }
}
