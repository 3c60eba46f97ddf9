package com.jalnovia.bp.utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期转字符串
 */
public class DateUtil {

    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * pattern 为 null 时用 yyyy-MM-dd HH:mm:ss; date 为 null 时返回 ""
     */
    public static String parseDate2String(Date date, String pattern) {
        return parseDate2String(date, new SimpleDateFormat(pattern == null ? DEFAULT_PATTERN : pattern));
    }

    /**
     * date 为 null 时返回 ""
     */
    public static String parseDate2String(Date date, DateFormat format) {
        return date == null ? "" : format.format(date);
    }
}
