/*
 * Returns one page of security log entries. Optional filters are read from the input map and
 * turned into one shared condition with named bind parameters. That condition is sent to the log
 * query service twice: once for the count of matching rows and once for the rows between X_START
 * and X_END. The rows and the count are returned with a result code.
 */
package com.jalnovia.uspa.components.logmgr.service.impl;

import com.ai.appframe2.common.DataContainerInterface;
import com.ai.appframe2.service.ServiceFactory;
import com.jalnovia.bp.utils.ObjectUtils;
import com.jalnovia.bp.utils.PartTool;
import com.jalnovia.uspa.atom.service.interfaces.ISecLogQuerySV;
import com.jalnovia.uspa.components.logmgr.service.interfaces.ISECLogQuerySV;
import com.jalnovia.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class SECLogQuerySVImpl implements ISECLogQuerySV {
    @Override
    public Map getLogs(Map input) throws Exception {
        Map retMap = new HashMap();
        ObjectUtils.setPageInfo(input);
        String content = PartTool.getString(input, "CONTENT", "");
        String logUser = PartTool.getString(input, "OPT_USER", "");
        String startTime = PartTool.getString(input, "START_TIME", "");
        String endTime = PartTool.getString(input, "END_TIME", "");

        int startNum = ObjectUtils.getIntByStr(ObjectUtils.getStringByObj(input.get("X_START")));
        int endNum = ObjectUtils.getIntByStr(ObjectUtils.getStringByObj(input.get("X_END")));

        int total = 0;

        // The always-true " 1 = 1 " start lets each optional filter begin with AND, so with no
        // filters the clause stays valid and matches every row.
        StringBuilder condition = new StringBuilder(" 1 = 1 ");
        Map parameter = new HashMap();

        if (StringUtil.isNotEmpty(content)) {
            condition.append(" AND ").append("CONTENT").append(" LIKE :").append("CONTENT");
            // The wildcards go in the bound value, not the SQL, so "err" matches any content
            // containing err.
            parameter.put("CONTENT", "%" + content + "%");
        }
        if (StringUtil.isNotEmpty(logUser)) {
            condition.append(" AND ").append("OPT_USER").append("  = :").append("OPT_USER");
            parameter.put("OPT_USER", logUser);
        }
        if (StringUtil.isNotEmpty(startTime)) {
            // Both time bounds are inclusive and must be strings in yyyy-mm-dd hh24:mi:ss form for
            // to_date to parse.
            condition.append(" AND ").append("OPT_TIME").append("  >= to_date( :START_TIME ,'yyyy-mm-dd hh24:mi:ss')");
            parameter.put("START_TIME", startTime);
        }
        if (StringUtil.isNotEmpty(endTime)) {
            condition.append(" AND ").append("OPT_TIME").append("  <= to_date( :END_TIME ,'yyyy-mm-dd hh24:mi:ss')");
            parameter.put("END_TIME", endTime);
        }
        // The ORDER BY is part of the same condition string, so the count query receives it too.
        condition.append(" order by ").append("OPT_TIME").append(" desc ");
        ISecLogQuerySV secLogQuerySV = (ISecLogQuerySV) ServiceFactory.getService(ISecLogQuerySV.class);

        total = secLogQuerySV.getSecLogCount(condition.toString(), parameter);

        DataContainerInterface[] result = null;
        result = (DataContainerInterface[]) secLogQuerySV.getSecLogInfos(null, condition.toString(), parameter, startNum, endNum);

        retMap.put("DATAS", PartTool.getMapsByContainers(result));
        // TOTAL is the full match count, not the size of the returned page.
        retMap.put("TOTAL", total);
        // Success is reported whenever both queries return without throwing, including when no
        // rows match.
        retMap.put("RESULT_CODE", "1");
        retMap.put("RESULT_MSG", "执行完成");

        return retMap;
    }
}
