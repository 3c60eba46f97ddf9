package com.jalnovia.bp.utils;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 日期工具
 */
public class DateUtils {

    /** 当前时间 */
    public static Timestamp getDefaultSysDate() {
        return new Timestamp(System.currentTimeMillis());
    }

    public static String getFormatDate(Date date, String pattern) {
        return new SimpleDateFormat(pattern).format(date);
    }

    /**
     * 把 Timestamp.toString() 形式的时间串 (yyyy-mm-dd hh:mm:ss[.f...]) 按 pattern 格式化
     */
    public static String getFormatTimestamp(String timestamp, String pattern) {
        return getFormatDate(Timestamp.valueOf(timestamp), pattern);
    }

    /**
     * 从 n 年前到今年 (含两端, 共 n+1 个), 升序, 格式 yyyy
     */
    public static List<String> getYearBetween(int n) {
        return between(Calendar.YEAR, n, "yyyy");
    }

    /**
     * 从 n 天前到今天 (含两端, 共 n+1 个), 升序, 格式 yyyy-MM-dd
     */
    public static List<String> getDaysBetween(int n) {
        return between(Calendar.DAY_OF_MONTH, n, "yyyy-MM-dd");
    }

    private static List<String> between(int field, int n, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        List<String> list = new ArrayList<String>();
        for (int i = n; i >= 0; i--) {
            Calendar calendar = Calendar.getInstance();
            calendar.add(field, -i);
            list.add(format.format(calendar.getTime()));
        }
        return list;
    }
}
