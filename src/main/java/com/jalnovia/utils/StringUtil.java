package com.jalnovia.utils;

import org.apache.commons.lang.StringUtils;

/**
 * 字符串判断 (null 或长度为 0 即为空; 空白串不为空)
 */
public class StringUtil {

    public static boolean isEmpty(String str) {
        return StringUtils.isEmpty(str);
    }

    public static boolean isNotEmpty(String str) {
        return StringUtils.isNotEmpty(str);
    }
}
