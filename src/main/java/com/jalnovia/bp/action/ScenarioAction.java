/*
 * Exposes scenario template management over HTTP. Every handler copies request parameters into a
 * map, sometimes adding the session user's tenant scope, then calls one IScenarioSV method and
 * writes the returned map through HttpUtils.showMapToJson. Tenant scope comes from
 * ISECTenantQuerySV.queryUserRelTenantId, whose map supplies tenantId and secTenantId for the
 * session user id. Three list handlers turn page and pageSize into start and end row numbers
 * through PageUtil, while listScenarios forwards the raw page strings. Creation, tenant-binding
 * and listing handlers use camelCase keys, while the update and catalog handlers use upper-case
 * keys.
 */
package com.jalnovia.bp.action;

import com.ai.appframe2.service.ServiceFactory;
import com.ai.appframe2.web.HttpUtil;
import com.ai.appframe2.web.action.BaseAction;
import com.jalnovia.bp.service.interfaces.IScenarioSV;
import com.jalnovia.bp.utils.HttpUtils;
import com.jalnovia.bp.utils.ObjectUtils;
import com.jalnovia.bp.utils.PageUtil;
import com.jalnovia.uspa.common.utils.WebAppSessionManager;
import com.jalnovia.uspa.components.tenantMgr.service.interfaces.ISECTenantQuerySV;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.MapUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ScenarioAction extends BaseAction {
    private static final Logger log = LoggerFactory.getLogger(ScenarioAction.class);

    /**
     * Resolved once per action instance and shared by all handlers.
     */
    private IScenarioSV scenarioSV = (IScenarioSV) ServiceFactory.getService(IScenarioSV.class);

    /**
     * 保存模板信息
     *
     * @param request
     * @param response
     * @throws Exception
     */
    public void saveScenario(HttpServletRequest request, HttpServletResponse response) throws Exception {
        // Replaced by the service result on success. Only the early-return path sends this locally
        // built map.
        Map result = new HashMap();

        Map param = new HashMap();
        ISECTenantQuerySV secTenantQuerySV = (ISECTenantQuerySV) ServiceFactory.getService(ISECTenantQuerySV.class);
        //获取用户id
        String userId = WebAppSessionManager.getUserId() + "";
        //根据用户信息查询所属租户id
        Map tenantIdMap = secTenantQuerySV.queryUserRelTenantId(userId);
        // MapUtils.isEmpty is true for a null or empty map. A user with no tenant relation
        // therefore gets RESULT_CODE 0 and a not-authorized message, and the service is never
        // called.
        if (MapUtils.isEmpty(tenantIdMap)) {
            result.put("RESULT_CODE", "0");
            result.put("RESULT_MSG", "该用户未被授权！请确认！");
            HttpUtils.showMapToJson(response, result);
            // Returning here stops the handler after the response is written, so no second JSON
            // body follows.
            return;
        }
        //提交人id
        param.put("opId", userId);
        //所属租户id
        param.put("tenantId", tenantIdMap.get("tenantId"));
        //所属安全租户id
        param.put("secTenantId", tenantIdMap.get("secTenantId"));
        //模板名称
        param.put("name", request.getParameter("name"));
        //模板编码
        param.put("code", request.getParameter("code"));
        //模板描述
        param.put("desc", request.getParameter("desc"));
        //CatalogId
        param.put("catalogId", request.getParameter("catalogId"));
        //流程xml内容
        param.put("processXml", request.getParameter("processXml"));
        //能力编码
        param.put("abilityCodes", request.getParameter("abilityCodes"));
        //渠道
        param.put("authChannels", request.getParameter("authChannels"));

        // The form fields, processXml and abilityCodes included, are passed as raw strings. Only
        // opId and the two tenant ids come from the server side rather than from the request.
        result = scenarioSV.saveScenario(param);
        HttpUtils.showMapToJson(response, result);
    }

    /**
     * 查询租户适配模板(可用模板)列表
     *
     * @param request
     * @param response
     * @throws Exception
     */
    public void getTenantScenarioList(HttpServletRequest request, HttpServletResponse response) throws Exception {
        // Shared pattern of the three paged tenant list handlers: ObjectUtils.getIntByStr converts
        // page and pageSize, which are then mapped to a row window.
        Map param = new HashMap();
        //页码
        int page = ObjectUtils.getIntByStr(HttpUtil.getParameter(request, "page"));
        //记录个数
        int pageSize = ObjectUtils.getIntByStr(HttpUtil.getParameter(request, "pageSize"));

        // The returned map must hold both X_START and X_END, because unboxing a missing value into
        // int throws NullPointerException.
        Map<String, Integer> pageMap = PageUtil.getStartAndEnd(page, pageSize);
        int startNum = pageMap.get("X_START");
        int endNum = pageMap.get("X_END");

        param.put("startNum", startNum);
        param.put("endNum", endNum);
        // tenantId comes from the request, not from the session user as in saveScenario.
        param.put("tenantId", request.getParameter("tenantId"));
        param.put("search", request.getParameter("search"));

        Map result = scenarioSV.getTenantScenarioList(param);
        HttpUtils.showMapToJson(response, result);
    }

    /**
     * 查询租户可用还未被适配的模板列表
     *
     * @param request
     * @param response
     * @throws Exception
     */
    public void getUnrelatedScenarioList(HttpServletRequest request, HttpServletResponse response) throws Exception {
        // Same paging and parameters as getTenantScenarioList; only the service method differs.
        Map param = new HashMap();
        //页码
        int page = ObjectUtils.getIntByStr(HttpUtil.getParameter(request, "page"));
        //记录个数
        int pageSize = ObjectUtils.getIntByStr(HttpUtil.getParameter(request, "pageSize"));

        Map<String, Integer> pageMap = PageUtil.getStartAndEnd(page, pageSize);
        int startNum = pageMap.get("X_START");
        int endNum = pageMap.get("X_END");

        param.put("startNum", startNum);
        param.put("endNum", endNum);
        param.put("tenantId", request.getParameter("tenantId"));
        param.put("search", request.getParameter("search"));

        Map result = scenarioSV.getUnrelatedScenarioList(param);
        HttpUtils.showMapToJson(response, result);
    }

    /**
     * 查看租户模板适配能力列表
     *
     * @param request
     * @param response
     * @throws Exception
     */
    public void getTenantScenarioAbilityList(HttpServletRequest request, HttpServletResponse response) throws Exception {
        // Adds scenarioId to the paged parameters used by the two list handlers above.
        Map param = new HashMap();
        //页码
        int page = ObjectUtils.getIntByStr(HttpUtil.getParameter(request, "page"));
        //记录个数
        int pageSize = ObjectUtils.getIntByStr(HttpUtil.getParameter(request, "pageSize"));

        Map<String, Integer> pageMap = PageUtil.getStartAndEnd(page, pageSize);
        int startNum = pageMap.get("X_START");
        int endNum = pageMap.get("X_END");

        param.put("startNum", startNum);
        param.put("endNum", endNum);
        param.put("tenantId", request.getParameter("tenantId"));
        param.put("scenarioId", request.getParameter("scenarioId"));
        param.put("search", request.getParameter("search"));

        Map result = scenarioSV.getTenantScenarioAbilityList(param);
        HttpUtils.showMapToJson(response, result);
    }

    /**
     * 租户模板适配新增
     *
     * @param request
     * @param response
     * @throws Exception
     */
    public void saveTenantScenarioBiz(HttpServletRequest request, HttpServletResponse response) throws Exception {
        // opId is the session user id in string form. tenantId and scenarioIds are forwarded as
        // raw request strings, with scenarioIds passed as one unsplit value.
        Map param = new HashMap();
        //操作人
        param.put("opId", WebAppSessionManager.getUserId() + "");
        //租户id
        param.put("tenantId", request.getParameter("tenantId"));
        //模板id
        param.put("scenarioIds", request.getParameter("scenarioIds"));

        Map result = scenarioSV.saveTenantScenarioBiz(param);
        HttpUtils.showMapToJson(response, result);

    }

    /**
     * 租户模板适配剔除删除
     *
     * @param request
     * @param response
     * @throws Exception
     */
    public void delTenantScenarioBiz(HttpServletRequest request, HttpServletResponse response) throws Exception {
        Map param = new HashMap();
        //租户适配id
        param.put("tenantScenarioId", request.getParameter("tenantScenarioId"));
        // Only tenantScenarioId is forwarded; no user or tenant scope is added here.
        Map result = scenarioSV.delTenantScenarioBiz(param);
        HttpUtils.showMapToJson(response, result);
    }

    /**
     * 获取模板列表(分页)
     *
     * @param request
     * @param response
     * @throws Exception
     */
    public void listScenarios(HttpServletRequest request, HttpServletResponse response) throws Exception {
        Map param = new HashMap();
        ISECTenantQuerySV secTenantQuerySV = (ISECTenantQuerySV) ServiceFactory.getService(ISECTenantQuerySV.class);
        //获取用户id
        String userId = WebAppSessionManager.getUserId() + "";
        //根据用户信息查询所属租户id
        Map tenantIdMap = secTenantQuerySV.queryUserRelTenantId(userId);
        // This handler needs the tenant lookup to return a map, because tenantIdMap is read
        // without the empty check that saveScenario makes. The catalog id is converted to Long
        // before it is stored.
        Long scenarioCatalogId = ObjectUtils.getLongByObj(request.getParameter("scenarioCatalogId"));
        param.put("scenarioCatalogId", scenarioCatalogId);
        param.put("secTenantId", tenantIdMap.get("secTenantId"));
        param.put("tenantId", tenantIdMap.get("tenantId"));

        // search, catalogId and status stay raw strings. page and pageSize are forwarded
        // unconverted, so no PageUtil window is computed here.
        param.put("search", request.getParameter("search"));
        param.put("catalogId", request.getParameter("catalogId"));
        param.put("status", request.getParameter("status"));
        //页码
        param.put("page", request.getParameter("page"));
        //每页显示的记录数
        param.put("pageSize", request.getParameter("pageSize"));

        Map map = scenarioSV.listScenarios(param);
        HttpUtils.showMapToJson(response, map);
    }

    /**
     * 获取模板下的能力列表
     *
     * @param request
     * @param response
     * @throws Exception
     */
    public void listAbilityByScenarioId(HttpServletRequest request, HttpServletResponse response) throws Exception {
        Map param = new HashMap();
        // scenarioId is forwarded as the raw string here. The chart, delete, online, offline and
        // find handlers convert it to Long first.
        param.put("scenarioId", request.getParameter("scenarioId"));
        Map map = scenarioSV.listAbilityByScenarioId(param);
        HttpUtils.showMapToJson(response, map);
    }

    /**
     * 获取模板的图
     *
     * @param request
     * @param response
     * @throws Exception
     */
    public void getScenarioChart(HttpServletRequest request, HttpServletResponse response) throws Exception {
        // The same Long conversion and single-key map are repeated in delScenario, onlineScenario,
        // offlineScenario and findScenarioById; only the service method differs.
        Long scenarioId = ObjectUtils.getLongByObj(request.getParameter("scenarioId"));//模版编号
        Map param = new HashMap();
        param.put("scenarioId", scenarioId);
        Map result = scenarioSV.getScenarioChart(param);
        HttpUtils.showMapToJson(response, result);
    }

    /**
     * 删除模板
     *
     * @param request
     * @param response
     * @throws Exception
     */
    public void delScenario(HttpServletRequest request, HttpServletResponse response) throws Exception {
        Long scenarioId = ObjectUtils.getLongByObj(request.getParameter("scenarioId"));//模版编号
        Map param = new HashMap();
        param.put("scenarioId", scenarioId);
        Map result = scenarioSV.delScenario(param);
        HttpUtils.showMapToJson(response, result);
    }

    /**
     * 上线模板
     *
     * @param request
     * @param response
     * @throws Exception
     */
    public void onlineScenario(HttpServletRequest request, HttpServletResponse response) throws Exception {
        Long scenarioId = ObjectUtils.getLongByObj(request.getParameter("scenarioId"));//模版编号
        Map param = new HashMap();
        param.put("scenarioId", scenarioId);
        // Only the id is sent. The handler supplies no status value for the change.
        Map result = scenarioSV.onlineScenario(param);
        HttpUtils.showMapToJson(response, result);
    }

    /**
     * 下线模板
     *
     * @param request
     * @param response
     * @throws Exception
     */
    public void offlineScenario(HttpServletRequest request, HttpServletResponse response) throws Exception {
        Long scenarioId = ObjectUtils.getLongByObj(request.getParameter("scenarioId"));//模版编号
        Map param = new HashMap();
        param.put("scenarioId", scenarioId);
        // Mirrors onlineScenario with the same single scenarioId input.
        Map result = scenarioSV.offlineScenario(param);
        HttpUtils.showMapToJson(response, result);
    }

    /**
     * 通过id获取模板信息
     *
     * @param request
     * @param response
     * @throws Exception
     */
    public void findScenarioById(HttpServletRequest request, HttpServletResponse response) throws Exception {
        Long scenarioId = ObjectUtils.getLongByObj(request.getParameter("scenarioId"));//模版编号
        Map param = new HashMap();
        param.put("scenarioId", scenarioId);
        Map result = scenarioSV.findScenarioById(param);
        HttpUtils.showMapToJson(response, result);
    }

    /**
     * 更改模板信息
     *
     * @param request
     * @param response
     * @throws Exception
     */
    public void updateScenario(HttpServletRequest request, HttpServletResponse response) throws Exception {
        // Reads description, not desc as saveScenario does. scenarioId and catalogId are converted
        // to Long, and the text fields go through getStringByObj.
        Long scenarioId = ObjectUtils.getLongByObj(request.getParameter("scenarioId"));//模版编号
        String code = ObjectUtils.getStringByObj(request.getParameter("code"));//模版编码
        String description = ObjectUtils.getStringByObj(request.getParameter("description"));//模版描述
        String name = ObjectUtils.getStringByObj(request.getParameter("name"));//模版名称
        String authChannel = ObjectUtils.getStringByObj(request.getParameter("authChannels"));//适用渠道
        Long catalogId = ObjectUtils.getLongByObj(request.getParameter("catalogId"));//模版目录ID

        Map params = new HashMap();
        // Keys are upper-case, unlike the camelCase map saveScenario builds for the same fields.
        params.put("SCENARIO_ID", scenarioId);
        params.put("CODE", code);
        params.put("DESCRIPTION", description);
        params.put("NAME", name);
        params.put("AUTH_CHANNELS", authChannel);
        params.put("CATALOG_ID", catalogId);
        // This map carries no process XML or ability codes; only updateScenarioXml sends those.
        Map map = scenarioSV.updateScenario(params);
        HttpUtils.showMapToJson(response, map);
    }

    /**
     * 更新模板xml
     *
     * @param request
     * @param response
     * @throws Exception
     */
    public void updateScenarioXml(HttpServletRequest request, HttpServletResponse response) throws Exception {
        // Sends the new process XML and ability codes together with the scenario id, under
        // upper-case keys.
        Long scenarioId = ObjectUtils.getLongByObj(request.getParameter("scenarioId"));//模版编号
        String processXml = ObjectUtils.getStringByObj(request.getParameter("processXml"));//流程改变的新xml
        String abilityCodes = ObjectUtils.getStringByObj(request.getParameter("abilityCodes"));//能力编码

        Map params = new HashMap();
        params.put("SCENARIO_ID", scenarioId);
        params.put("PROCESS_XML", processXml);
        params.put("ABILITY_CODES", abilityCodes);
        Map map = scenarioSV.updateScenarioXml(params);
        HttpUtils.showMapToJson(response, map);
    }

    /**
     * 获取分类树形结构
     *
     * @param request
     * @param response
     * @throws Exception
     */
    public void listBranchScenarioCatalogs(HttpServletRequest request, HttpServletResponse response) throws Exception {
        // Takes tenant scope from the session, as listScenarios does, but passes it as
        // SEC_TENANT_ID and TENANT_ID beside an upper-case catalog key.
        ISECTenantQuerySV secTenantQuerySV = (ISECTenantQuerySV) ServiceFactory.getService(ISECTenantQuerySV.class);
        //获取用户id
        String userId = WebAppSessionManager.getUserId() + "";
        //根据用户信息查询所属租户id
        Map tenantIdMap = secTenantQuerySV.queryUserRelTenantId(userId);
        Long scenarioCatalogId = ObjectUtils.getLongByObj(request.getParameter("scenarioCatalogId"));
        Map params = new HashMap();
        params.put("SCENARIO_CATALOG_ID", scenarioCatalogId);
        params.put("SEC_TENANT_ID", tenantIdMap.get("secTenantId"));
        params.put("TENANT_ID", tenantIdMap.get("tenantId"));

        Map map = scenarioSV.listBranchScenarioCatalogs(params);
        HttpUtils.showMapToJson(response, map);
    }

    /**
     * 获取目录下的模板
     *
     * @param request
     * @param response
     * @throws Exception
     */
    public void listBranchScenariosByScenarioCatalogId(HttpServletRequest request, HttpServletResponse response) throws Exception {
        // Builds the same three-key map as listBranchScenarioCatalogs, and needs the same
        // map-valued lookup result; only the service method differs.
        ISECTenantQuerySV secTenantQuerySV = (ISECTenantQuerySV) ServiceFactory.getService(ISECTenantQuerySV.class);
        //获取用户id
        String userId = WebAppSessionManager.getUserId() + "";
        //根据用户信息查询所属租户id
        Map tenantIdMap = secTenantQuerySV.queryUserRelTenantId(userId);
        Long scenarioCatalogId = ObjectUtils.getLongByObj(request.getParameter("scenarioCatalogId"));
        Map params = new HashMap();
        params.put("SCENARIO_CATALOG_ID", scenarioCatalogId);
        params.put("SEC_TENANT_ID", tenantIdMap.get("secTenantId"));
        params.put("TENANT_ID", tenantIdMap.get("tenantId"));

        Map map = scenarioSV.listBranchScenariosByScenarioCatalogId(params);
        HttpUtils.showMapToJson(response, map);
    }

}
