/*
 * Serves the log trail query: the content, user, start time and end time parameters become an
 * input map with upper-case keys, ISECLogQuerySV.getLogs returns a result map, and
 * HttpUtils.showMapToJson writes that map to the response.
 */
package com.jalnovia.uspa.action.log;

import com.ai.appframe2.service.ServiceFactory;
import com.ai.appframe2.web.HttpUtil;
import com.ai.appframe2.web.action.BaseAction;
import com.jalnovia.bp.utils.HttpUtils;
import com.jalnovia.uspa.components.logmgr.service.interfaces.ISECLogQuerySV;
import com.jalnovia.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 日志管理类
 */
public class LogAction extends BaseAction {
    /**
     * <p/>
     * 获取全部日志的轨迹
     */
    public void getLogs(HttpServletRequest requst,
                        HttpServletResponse response) throws Exception {
        Map input = new HashMap();

        // Only the content filter is trimmed. Any filter that StringUtil.isNotEmpty rejects is
        // left out, so the service gets no key for it.
        String logContent = requst.getParameter("logContent");
        if (StringUtil.isNotEmpty(logContent)) {
            input.put("CONTENT", logContent.trim());
        }
        String logUser = requst.getParameter("logUser");
        if (StringUtil.isNotEmpty(logUser)) {
            input.put("OPT_USER", logUser);
        }
        String startTime = requst.getParameter("startTime");
        if (StringUtil.isNotEmpty(startTime)) {
            input.put("START_TIME", startTime);
        }
        String endTime = requst.getParameter("endTime");
        if (StringUtil.isNotEmpty(endTime)) {
            input.put("END_TIME", endTime);
        }

        // Both paging keys are always put, as the strings HttpUtil.getParameter returns, and
        // nothing here converts them to numbers.
        input.put("CURRENT_PAGE", HttpUtil.getParameter(requst, "page"));
        input.put("PAGE_SIZE", HttpUtil.getParameter(requst, "pageSize"));
        ISECLogQuerySV ibpsecLogQuerySV = (ISECLogQuerySV) ServiceFactory.getService(ISECLogQuerySV.class);
        Map retMap = ibpsecLogQuerySV.getLogs(input);

        HttpUtils.showMapToJson(response, retMap);
    }
}
