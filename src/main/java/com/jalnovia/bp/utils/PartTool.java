/*
 * Reads typed parameters out of request maps with defaults, and turns appframe DataContainer rows
 * into string-valued maps for JSON output. The numeric readers reuse ObjectUtils.parseLong, and
 * both getMapsByContainers overloads route through parseToMap, so every converted row follows the
 * same key and value rules.
 */
package com.jalnovia.bp.utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

import com.ai.appframe2.common.DataContainerInterface;
import com.alibaba.fastjson.JSONObject;

/**
 * 入参取值, DataContainer 转 Map
 */
public class PartTool {

    /** null、不存在或空白时返回 def */
    public static String getString(Map map, String key, String def) {
        Object value = map.get(key);
        // The blank check only decides emptiness. A non-blank value is returned untrimmed, so " 7
        // " stays " 7 ".
        return value == null || StringUtils.isBlank(value.toString()) ? def : value.toString();
    }

    /** null、不存在、空白或无法解析时返回 def */
    public static long getLong(Map map, String key, long def) {
        return ObjectUtils.parseLong(map.get(key), def);
    }

    /** null、不存在、空白或无法解析时返回 def */
    public static int getInt(Map map, String key, int def) {
        // The same cast applies as in ObjectUtils, so a value beyond int range wraps instead of
        // returning def.
        return (int) ObjectUtils.parseLong(map.get(key), def);
    }

    /**
     * 每个 DataContainer 转为一个 Map (见 parseToMap); null 返回空列表
     */
    public static List<Map> getMapsByContainers(DataContainerInterface[] containers) {
        List<Map> list = new ArrayList<Map>();
        if (containers != null) {
            for (DataContainerInterface container : containers) {
                list.add(parseToMap(container));
            }
        }
        return list;
    }

    public static Map getMapsByContainers(DataContainerInterface container) {
        return parseToMap(container);
    }

    /**
     * DataContainer 转为可修改的 HashMap: 键为大写属性名, 值为字符串
     * (null 为 "", 时间为 yyyy-MM-dd HH:mm:ss)
     */
    public static Map parseToMap(DataContainerInterface container) {
        // A new format is made on each call because SimpleDateFormat is not thread-safe and this
        // method is static.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Map map = new HashMap();
        for (Map.Entry<String, Object> entry : container.getProperties().entrySet()) {
            Object value = entry.getValue();
            String text;
            if (value == null) {
                text = "";
            } else if (value instanceof Date) {
                text = format.format((Date) value);
            } else {
                text = value.toString();
            }
            // Because keys are upper-cased, properties that differ only in case collide, and the
            // later one in iteration order wins.
            map.put(entry.getKey().toUpperCase(), text);
        }
        return map;
    }

    /** 用逗号连接, 不加引号 (用于 SQL 的 in ( ... )) */
    public static String parseListToString(List list) {
        return StringUtils.join(list, ",");
    }

    public static JSONObject parseMapToJsonObect(Map map) {
        return new JSONObject(map);
    }
}
