/*
 * Lenient conversions for loosely typed request and query maps. Every numeric getter goes through
 * parseLong, which returns a default instead of throwing. setPageInfo writes the row bounds from
 * PageUtil back into the same map it read from.
 */
package com.jalnovia.bp.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

import com.alibaba.fastjson.JSON;

/**
 * 取值与类型转换; 空值或无法解析时返回默认值, 不抛异常
 */
public class ObjectUtils {

    /** null 返回 "" */
    public static String getStringByObj(Object obj) {
        return obj == null ? "" : obj.toString();
    }

    /** null、空串或无法解析时返回 0 */
    public static int getIntByStr(String str) {
        // The string is parsed as a long and then cast, so a value beyond int range wraps instead
        // of falling back to 0. For example, 4294967297 becomes 1.
        return (int) parseLong(str, 0);
    }

    /** null、空串或无法解析时返回 0 */
    public static long getLongByObj(Object obj) {
        return parseLong(obj, 0);
    }

    /** null、空串或无法解析时返回 0 */
    public static int getIntegerByObj(Object obj) {
        return (int) parseLong(obj, 0);
    }

    /**
     * List&lt;Map&gt; 原样返回, JSON 数组串解析为 List&lt;Map&gt;, 其他 (含 null) 返回空列表
     */
    public static List<Map> getMapsByObj(Object obj) {
        if (obj instanceof List) {
            // Any List is returned as it is, without checking that its elements are maps.
            return (List<Map>) obj;
        }
        if (obj instanceof String && StringUtils.isNotBlank((String) obj)) {
            try {
                return JSON.parseArray((String) obj, Map.class);
            } catch (RuntimeException e) {
                // 不是 JSON 数组: 按空列表处理
            }
        }
        return new ArrayList<Map>();
    }

    /**
     * 由 CURRENT_PAGE / PAGE_SIZE 计算 X_START / X_END (从 1 开始, 含两端); 缺失或 &lt;=0 时为 -1 / -1 (不分页)
     */
    public static void setPageInfo(Map map) {
        int page = getIntegerByObj(map.get("CURRENT_PAGE"));
        int pageSize = getIntegerByObj(map.get("PAGE_SIZE"));
        Map<String, Integer> pageMap = PageUtil.getStartAndEnd(page, pageSize);
        map.put("X_START", pageMap.get("X_START"));
        map.put("X_END", pageMap.get("X_END"));
    }

    /**
     * Shared by the getters here and by PartTool. A Number is converted directly, so a Double 2.9
     * gives 2. A string is trimmed and must be a plain integer, so "2.9" falls back to def.
     */
    static long parseLong(Object obj, long def) {
        if (obj instanceof Number) {
            return ((Number) obj).longValue();
        }
        if (obj == null || StringUtils.isBlank(obj.toString())) {
            return def;
        }
        try {
            return Long.parseLong(obj.toString().trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
