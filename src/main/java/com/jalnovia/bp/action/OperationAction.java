/*
 * Serves operation statistics as JSON. Each handler asks the IOperationSV held in the query field
 * for a result map and passes that map with the response to HttpUtils.showMapToJson. The two
 * user-scoped handlers first look up the session user's tenant ids through IBPHomePageUnitQuerySV
 * and send those ids with the user id. The domain-apply and extension-impl handlers send an empty
 * input map, and the rest call no-argument service methods. Only getExtensionImplRation reshapes
 * the service result before writing it.
 */
package com.jalnovia.bp.action;

import com.ai.appframe2.service.ServiceFactory;
import com.ai.appframe2.web.action.BaseAction;
import com.jalnovia.bp.components.homemgr.service.interfaces.IBPHomePageUnitQuerySV;
import com.jalnovia.bp.service.interfaces.IOperationSV;
import com.jalnovia.bp.utils.HttpUtils;
import com.jalnovia.uspa.common.utils.WebAppSessionManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class OperationAction extends BaseAction {
    /**
     * Looked up once when the action is constructed and shared by every handler of that instance.
     */
    private IOperationSV query = (IOperationSV) ServiceFactory.getService(IOperationSV.class);

    /**
     * 我的门户信息
     */
    public void getMyOperationInfo(HttpServletRequest request, HttpServletResponse response) throws Exception {
        // The tenant service is fetched on each request rather than held in a field. The lookup
        // must finish before the input map is built, because TENANT_IDS depends on it.
        IBPHomePageUnitQuerySV homePageUnitQuerySV = (IBPHomePageUnitQuerySV) ServiceFactory.getService(IBPHomePageUnitQuerySV.class);
        // 获取用户id
        String userId = WebAppSessionManager.getUserId() + "";
        // 根据用户信息查询所属租户id
        List<Long> tenantIds = homePageUnitQuerySV.queryTenantIds(userId);
        Map input = new HashMap();
        // USER_ID carries the raw session value. The tenant lookup above used its string form,
        // made by concatenating it with an empty string.
        input.put("USER_ID", WebAppSessionManager.getUserId());
        input.put("TENANT_IDS", tenantIds);
        Map result = query.getMyOperationInfo(input);
        HttpUtils.showMapToJson(response, result);
    }

    /**
     * 我的产品信息
     */
    public void getMyTenantRelExtensionInfo(HttpServletRequest request, HttpServletResponse response) throws Exception {
        // Builds the same USER_ID and TENANT_IDS input as getMyOperationInfo; only the service
        // method differs.
        IBPHomePageUnitQuerySV homePageUnitQuerySV = (IBPHomePageUnitQuerySV) ServiceFactory.getService(IBPHomePageUnitQuerySV.class);
        // 获取用户id
        String userId = WebAppSessionManager.getUserId() + "";
        // 根据用户信息查询所属租户id
        List<Long> tenantIds = homePageUnitQuerySV.queryTenantIds(userId);
        Map input = new HashMap();
        input.put("USER_ID", WebAppSessionManager.getUserId());
        input.put("TENANT_IDS", tenantIds);
        Map result = query.getMyTenantRelExtensionInfo(input);
        HttpUtils.showMapToJson(response, result);
    }

    /**
     * 开发域服务扩展申请信息
     */
    public void getDomainApplyInfo(HttpServletRequest request, HttpServletResponse response) throws Exception {
        // No request parameters are read, so the service receives an empty map.
        Map input = new HashMap();
        Map result = query.getDomainApplyInfo(input);
        HttpUtils.showMapToJson(response, result);
    }

    /**
     * 业务服务扩展实现信息
     */
    public void getExtensionImplInfo(HttpServletRequest request, HttpServletResponse response) throws Exception {
        // Same empty input as getDomainApplyInfo. getExtensionImplRation reuses this service call
        // to derive its counts.
        Map input = new HashMap();
        Map result = query.getExtensionImplInfo(input);
        HttpUtils.showMapToJson(response, result);
    }

    /**
     * 能力定制化占比
     */
    public void getAbilityOwnerOperationInfo(HttpServletRequest request, HttpServletResponse response) throws Exception {
        // From here on, the no-argument handlers take no input from the request or the session.
        Map result = query.getAbilityOwnerOperationInfo();
        HttpUtils.showMapToJson(response, result);
    }

    /**
     * 获取每个能力定制化情况
     */
    public void getCustomizedAbilityRatio(HttpServletRequest request, HttpServletResponse response) throws Exception {
        Map result = query.getCustomizedAbilityRatio();
        HttpUtils.showMapToJson(response, result);
    }

    /**
     * 能力分类情况
     */
    public void getAbilityClassifyInfo(HttpServletRequest request, HttpServletResponse response) throws Exception {
        Map result = query.getAbilityClassifyInfo();
        HttpUtils.showMapToJson(response, result);
    }

    /**
     * 每个能力实例情况
     */
    public void getEachAbilityClassifyInfo(HttpServletRequest request, HttpServletResponse response) throws Exception {
        Map result = query.getEachAbilityClassifyInfo();
        HttpUtils.showMapToJson(response, result);
    }

    /**
     * 扩展点情况
     */
    public void getExtensionAndImpl(HttpServletRequest request, HttpServletResponse response) throws Exception {
        Map result = query.getExtensionAndImpl();
        HttpUtils.showMapToJson(response, result);
    }

    /**
     * 扩展点及实现个数
     */
    public void getExtensionImplRation(HttpServletRequest request, HttpServletResponse response) throws Exception {
        // Starts from the same data getExtensionImplInfo returns. Each value must be a Map holding
        // a CUSTOM count and optionally a DEFAULT count, or the cast below throws
        // ClassCastException.
        Map retMap = query.getExtensionImplInfo(new HashMap());
        Map result = new HashMap();
        int defaultCount = 0;
        // Each key keeps its CUSTOM count. DEFAULT counts are summed only for keys other than
        // BEFORE, AFTER, EXCEPTION and REPLACE. Example: BEFORE={CUSTOM:3,DEFAULT:5},
        // X={CUSTOM:2,DEFAULT:4} and Y={CUSTOM:1} give BEFORE=3, X=2, Y=1 and DEFAULT=4. BEFORE's
        // 5 is left out, and Y adds nothing because it has no DEFAULT.
        for (Object item : retMap.keySet()) {
            if ("BEFORE".equals(item) || "AFTER".equals(item) || "EXCEPTION".equals(item) || "REPLACE".equals(item)) {
                Map data = (Map) retMap.get(item);
                result.put(item, data.get("CUSTOM"));
            } else {
                Map data = (Map) retMap.get(item);
                if (data.containsKey("DEFAULT")) {
                    // The DEFAULT value must be an Integer; any other type makes the cast throw
                    // ClassCastException.
                    defaultCount += (Integer) data.get("DEFAULT");
                }
                result.put(item, data.get("CUSTOM"));
            }
        }
        // Written after the loop, so it replaces any CUSTOM value stored under a source key named
        // DEFAULT.
        result.put("DEFAULT", defaultCount);
        HttpUtils.showMapToJson(response, result);
    }

    /**
     * 取得租户的运营情况
     */
    public void getOperationInfo(HttpServletRequest request, HttpServletResponse response) throws Exception {
        // As in the other statistics handlers, the service result is written unchanged.
        Map result = query.getOperationInfo();
        HttpUtils.showMapToJson(response, result);
    }

    /**
     * 租户调用能力统计、分析
     */
    public void getTenantUseAbilityAnalyse(HttpServletRequest request, HttpServletResponse response) throws Exception {
        Map result = query.getTenantUseAbilityAnalyse();
        HttpUtils.showMapToJson(response, result);
    }

    /**
     * 租户扩展点定制化情况
     */
    public void getDomainServiceCustomizedAnalyse(HttpServletRequest request, HttpServletResponse response) throws Exception {
        Map result = query.getDomainServiceCustomizedAnalyse();
        HttpUtils.showMapToJson(response, result);
    }


}
