/*
 * Stand-in for the VOB server, written from this project's callers (UnifyInfosFromVOBSVImpl.syncAppInfoFromBmg
 * through HttpClientUtils.doPost): a servlet at /vob/* of the same webapp that takes the JSON of an application
 * sent to .../com.ai.ra.web.RaCatalogAction?action=syncAppInfoFromBmg. With an appInfo it answers
 * {resultCode: "000000", resultMessage, appInfo: what it received}; without one, {resultCode: "000001", resultMessage}.
 */
package com.ai.vob;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.io.IOUtils;

import com.alibaba.fastjson.JSONObject;

public class VobServlet extends HttpServlet {

    @Override
    protected void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException {
        JSONObject received = JSONObject.parseObject(IOUtils.toString(request.getInputStream(), StandardCharsets.UTF_8));
        JSONObject answer = new JSONObject();
        if (received != null && received.getJSONObject("appInfo") != null) {
            answer.put("resultCode", "000000");
            answer.put("resultMessage", "同步成功");
            answer.put("appInfo", received.getJSONObject("appInfo"));
        } else {
            answer.put("resultCode", "000001");
            answer.put("resultMessage", "没有应用信息");
        }
        response.setContentType("application/json;charset=UTF-8");
        response.getWriter().write(answer.toJSONString());
    }
}
