package com.jalnovia.bp.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 分页: 行号从 1 开始, X_START 与 X_END 都包含在内; -1 / -1 表示不分页
 */
public class PageUtil {

    /**
     * 第 page 页 (从 1 开始), 每页 pageSize 条 → X_START=(page-1)*pageSize+1, X_END=page*pageSize;
     * page 或 pageSize &lt;= 0 时为 -1 / -1
     */
    public static Map<String, Integer> getStartAndEnd(int page, int pageSize) {
        Map<String, Integer> pageMap = new HashMap<String, Integer>();
        if (page <= 0 || pageSize <= 0) {
            pageMap.put("X_START", -1);
            pageMap.put("X_END", -1);
        } else {
            pageMap.put("X_START", (page - 1) * pageSize + 1);
            pageMap.put("X_END", page * pageSize);
        }
        return pageMap;
    }

    /**
     * 取第 start..end 行 (从 1 开始, 含两端); start 与 end 都 &lt;= 0 时返回全部, 超出范围时返回空列表
     */
    public static List<Map> getPagedData(List<Map> list, int start, int end) {
        if (start <= 0 && end <= 0) {
            return new ArrayList<Map>(list);
        }
        int from = Math.max(start, 1) - 1;
        int to = Math.min(end, list.size());
        if (from >= to) {
            return new ArrayList<Map>();
        }
        return new ArrayList<Map>(list.subList(from, to));
    }
}
