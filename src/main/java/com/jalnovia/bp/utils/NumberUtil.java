package com.jalnovia.bp.utils;

/**
 * 数字判断
 */
public class NumberUtil {

    /**
     * 是否为整数串 (可带正负号, 不限位数: id 可能超出 int)
     */
    public static boolean isInteger(String str) {
        return str != null && str.matches("[-+]?\\d+");
    }
}
