/*
 * Collects one page of BO rows for an HTTP reply. The constructor reads the paging window from the
 * request, and startIndex and endIndex are exposed for the caller's query. Each row is then added
 * with putResultBO, and printJsonToResponse writes them with the given total.
 */
package com.ai.aif.comframe.console.helper;

import com.ai.appframe2.common.DataContainerInterface;
import com.jalnovia.bp.utils.HttpUtils;
import com.jalnovia.bp.utils.ObjectUtils;
import com.jalnovia.bp.utils.PageUtil;
import com.jalnovia.bp.utils.PartTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 分页查询结果容器: 由请求参数 page / pageSize 计算行号 (从 1 开始, 含两端; 缺省为全部 -1 / -1),
 * 收集 BO 行, 输出 {RESULT_CODE:"1", DATAS:[行], TOTAL:总数}
 */
public class WebContainer {
    /**
     * The total is supplied by the caller, not derived from rows, so it can exceed the number of
     * rows on the page.
     */
    private final int total;
    private final int startIndex;
    private final int endIndex;
    private final List<Map> rows = new ArrayList<Map>();

    public WebContainer(HttpServletRequest request, int total) {
        this.total = total;
        Map<String, Integer> pageMap = PageUtil.getStartAndEnd(ObjectUtils.getIntegerByObj(request.getParameter("page")),
                ObjectUtils.getIntegerByObj(request.getParameter("pageSize")));
        // Unboxing would throw NullPointerException if the map lacked X_START or X_END.
        this.startIndex = pageMap.get("X_START");
        this.endIndex = pageMap.get("X_END");
    }

    public int getStartIndex() {
        return startIndex;
    }

    public int getEndIndex() {
        return endIndex;
    }

    public void putResultBO(DataContainerInterface bo) {
        rows.add(PartTool.parseToMap(bo));
    }

    public void printJsonToResponse(HttpServletResponse response) throws Exception {
        Map result = new HashMap();
        result.put("RESULT_CODE", "1");
        // DATAS holds the live list, so a second print includes every row added so far.
        result.put("DATAS", rows);
        result.put("TOTAL", total);
        printResultToResponse(response, result);
    }

    /**
     * Static, so it can write any result map without a container.
     */
    public static void printResultToResponse(HttpServletResponse response, Map result) throws Exception {
        HttpUtils.showMapToJson(response, result);
    }
}
