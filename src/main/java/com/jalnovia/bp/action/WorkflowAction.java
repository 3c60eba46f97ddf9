/*
 * Exposes workflow instance queries and variable updates. Handlers read the id and paging values
 * from request parameters through ObjectUtils, call IVmWfSV or IVmTaskSV, and write the returned
 * map via HttpUtils.showMapToJson. Variables are written by parsing a JSON request parameter into
 * a map before the service call.
 */
package com.jalnovia.bp.action;

import com.ai.aif.comframe.workflow.service.interfaces.IVmTaskSV;
import com.ai.aif.comframe.workflow.service.interfaces.IVmWfSV;
import com.ai.appframe2.service.ServiceFactory;
import com.ai.appframe2.web.action.BaseAction;
import com.jalnovia.bp.utils.HttpUtils;
import com.jalnovia.bp.utils.ObjectUtils;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class WorkflowAction extends BaseAction {

    /**
     * Both services are resolved when the action is constructed and are held as package-private
     * instance fields, not static ones.
     */
    IVmWfSV iVmWfSV = (IVmWfSV) ServiceFactory.getService(IVmWfSV.class);
    IVmTaskSV iVmTaskSV = (IVmTaskSV) ServiceFactory.getService(IVmTaskSV.class);


    /**
     * 根据条件分页查询流程信息
     * id、status、startDate、endDate 为查询条件
     *
     * @param request
     * @param response
     * @throws Exception
     */
    public void listVmWfByIdAndTypeAndStateAndStartDateAndEndDate(HttpServletRequest request, HttpServletResponse response) throws Exception {

        // All four filters stay strings, the dates included, so they keep whatever format the
        // client sends.
        String id = ObjectUtils.getStringByObj(request.getParameter("id"));
        String status = ObjectUtils.getStringByObj(request.getParameter("status"));
        String startDate = ObjectUtils.getStringByObj(request.getParameter("startDate"));
        String endDate = ObjectUtils.getStringByObj(request.getParameter("endDate"));
        // page and pageSize are boxed Integer values, passed straight to the service with no
        // start/end window calculated here.
        Integer page = ObjectUtils.getIntegerByObj(request.getParameter("page"));
        Integer pageSize = ObjectUtils.getIntegerByObj(request.getParameter("pageSize"));

        Map map = iVmWfSV.listVmWfByIdAndTypeAndStateAndStartDateAndEndDate(id, status, startDate, endDate, page, pageSize);
        HttpUtils.showMapToJson(response, map);
    }


    /**
     * 根据流程实例 id 条件分页查询任务信息
     * page 页码
     * pageSize 页面大小
     * id 流程实例id
     *
     * @param request
     * @param response
     * @throws Exception
     */
    public void listTaskByWorkflowId(HttpServletRequest request, HttpServletResponse response) throws Exception {
        String id = ObjectUtils.getStringByObj(request.getParameter("id"));
        Integer page = ObjectUtils.getIntegerByObj(request.getParameter("page"));
        Integer pageSize = ObjectUtils.getIntegerByObj(request.getParameter("pageSize"));
        // id selects the workflow instance whose tasks are paged.
        Map map = iVmTaskSV.listVmTaskByWorkflowId(id, page, pageSize);

        HttpUtils.showMapToJson(response, map);
    }


    /**
     * 获取流程实例全部变量
     *
     * @param request id(流程id)
     * @param response
     */
    public void getWorkflowVars(HttpServletRequest request, HttpServletResponse response) throws Exception {
        String id = ObjectUtils.getStringByObj(request.getParameter("id"));
        Map map = iVmWfSV.getWorkflowVars(id);
        HttpUtils.showMapToJson(response, map);
    }


    /**
     * 设置流程实例全部变量
     * id （流程id）
     * vars(Map)
     *
     * @param request
     * @param response
     */
    public void setWorkflowVars(HttpServletRequest request, HttpServletResponse response) throws Exception {
        String id = ObjectUtils.getStringByObj(request.getParameter("id"));
        ObjectMapper objectMapper = new ObjectMapper();
        // vars must be a JSON object string. Jackson reads an untyped Map as a LinkedHashMap,
        // which is a subclass of HashMap, so the cast holds. Malformed JSON throws before the
        // service is called.
        HashMap vars = (HashMap) objectMapper.readValue(request.getParameter("vars"), Map.class);

        // The parsed map is handed over whole, and the id is not checked here.
        Map retMap = iVmWfSV.setWorkflowVars(id, vars);

        HttpUtils.showMapToJson(response, retMap);
    }

}
