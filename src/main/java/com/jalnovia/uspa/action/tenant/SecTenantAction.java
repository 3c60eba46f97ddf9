/*
 * Handles tenant-management web requests: each public method reads request parameters, copies them
 * into a Map with upper-case keys, passes that map to a tenant or catalog service obtained from
 * ServiceFactory, and writes the returned Map to the response as JSON through
 * HttpUtils.showMapToJson. getTenantByCondition is the one method that reshapes a service result
 * itself. It turns the catalog tree into a two-level list of tenants, each with the tenant nodes
 * found beneath it, and uses the private recursive tenantsOf to flatten deeper catalog levels. It
 * then flags the entries the given user is related to.
 */
package com.jalnovia.uspa.action.tenant;

import com.ai.appframe2.service.ServiceFactory;
import com.ai.appframe2.web.HttpUtil;
import com.ai.appframe2.web.action.BaseAction;
import com.jalnovia.bp.service.interfaces.ICatalogSV;
import com.jalnovia.bp.utils.CatalogMenu;
import com.jalnovia.bp.utils.HttpUtils;
import com.jalnovia.uspa.atom.ivalues.IBOSecTenantUserRelaValue;
import com.jalnovia.uspa.common.utils.WebAppSessionManager;
import com.jalnovia.uspa.components.tenantMgr.service.interfaces.ISECTenantOperateSV;
import com.jalnovia.uspa.components.tenantMgr.service.interfaces.ISECTenantQuerySV;
import com.jalnovia.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 租户的动作.
 */
public class SecTenantAction extends BaseAction {

    /**
     * Catalog service looked up once per action instance and used only by getTenantByCondition;
     * every other method looks up its service again on each call.
     */
    private ICatalogSV catalogSV = (ICatalogSV) ServiceFactory
            .getService(ICatalogSV.class);

    /**
     * 获取租户信息
     *
     * @param request  HttpServletRequest
     * @param response HttpServletResponse
     */
    public void getSecTenantInfos(HttpServletRequest request, HttpServletResponse response) throws Exception {
        final String tenantName = request.getParameter("tenantName");
        final String tenantCode = HttpUtil.getParameter(request, "tenantCode");
        final Map input = new HashMap();
        // Page and page size are passed through as received, even when absent, so the query
        // service gets whatever string or null the client sent.
        input.put("CURRENT_PAGE", HttpUtil.getParameter(request, "page"));
        input.put("PAGE_SIZE", HttpUtil.getParameter(request, "pageSize"));
        // Name and code filters are trimmed and added only when non-empty, so an absent filter
        // leaves the key out of the map instead of sending null.
        if (StringUtil.isNotEmpty(tenantName)) {
            input.put("TENANT_NAME", tenantName.trim());
        }
        if (StringUtil.isNotEmpty(tenantCode)) {
            input.put("TENANT_CODE", tenantCode.trim());
        }
        final ISECTenantQuerySV tenantQuerySV = (ISECTenantQuerySV) ServiceFactory.getService(ISECTenantQuerySV.class);
        Map retMap = tenantQuerySV.getSecTenantList(input);
        HttpUtils.showMapToJson(response, retMap);
    }

    /**
     * 操作租户 可能是增加 更新 删除
     *
     * @param request  HttpServletRequest
     * @param response HttpServletResponse
     */
    public void operateSecTenantInfo(HttpServletRequest request, HttpServletResponse response) throws Exception {
        final String op = HttpUtil.getParameter(request, "OPER_TYPE"); // 操作方式 ： ADD ； MOD ； DEL
        final String tenantName = request.getParameter("tenantName");
        final String tenantCode = request.getParameter("tenantCode");
        final String tenantId = request.getParameter("tenantId");
        final Map input = new HashMap();
        // Unlike getSecTenantInfos, these values are copied untrimmed, and each key is present
        // only when its parameter is non-empty.
        if (StringUtil.isNotEmpty(op)) {
            input.put("OPER_TYPE", op);
        }
        if (StringUtil.isNotEmpty(tenantName)) {
            input.put("TENANT_NAME", tenantName);
        }
        if (StringUtil.isNotEmpty(tenantCode)) {
            input.put("TENANT_CODE", tenantCode);
        }
        if (StringUtil.isNotEmpty(tenantId)) {
            input.put("TENANT_ID", tenantId);
        }
        final ISECTenantOperateSV isecTenantOperateSV = (ISECTenantOperateSV) ServiceFactory
                .getService(ISECTenantOperateSV.class);
        // retMap starts as an empty map, so an OPER_TYPE other than ADD, MOD or DEL, or none at
        // all, writes that empty map to the response without calling any operate method.
        Map retMap = new HashMap();
        if ("ADD".equals(op)) {
            retMap = isecTenantOperateSV.addSecTenant(input);
        } else if ("MOD".equals(op)) {
            retMap = isecTenantOperateSV.updateSecTenant(input);
        } else if ("DEL".equals(op)) {
            retMap = isecTenantOperateSV.deleteSecTenant(input);
        }
        HttpUtils.showMapToJson(response, retMap);
    }

    /**
     * 按编码或名称查询租户信息
     *
     * @param request  HttpServletRequest
     * @param response HttpServletResponse
     */
    public void getSecTenantByCondition(HttpServletRequest request, HttpServletResponse response) throws Exception {
        final String tenantCode = HttpUtil.getParameter(request, "TENANT_CODE");
        final String tenantName = request.getParameter("TENANT_NAME");
        final String userId = request.getParameter("USER_ID");
        final String isRelated = request.getParameter("IS_RELATED");
        final Map input = new HashMap();
        input.put("CURRENT_PAGE", HttpUtil.getParameter(request, "page"));
        input.put("PAGE_SIZE", HttpUtil.getParameter(request, "pageSize"));
        // Code and name are optional filters, but USER_ID and IS_RELATED are always put into the
        // map, with null when the parameter is missing.
        if (StringUtil.isNotEmpty(tenantCode)) {
            input.put("TENANT_CODE", tenantCode);
        }
        if (StringUtil.isNotEmpty(tenantName)) {
            input.put("TENANT_NAME", tenantName);
        }
        input.put("USER_ID", userId);
        input.put("IS_RELATED", isRelated);
        final ISECTenantQuerySV isecTenantQuerySV = (ISECTenantQuerySV) ServiceFactory
                .getService(ISECTenantQuerySV.class);
        Map resultMap = isecTenantQuerySV.getSecTenantByCondition(input);
        HttpUtils.showMapToJson(response, resultMap);
    }

    /**
     * 绑定解绑用户与租户
     *
     * @param request  HttpServletRequest
     * @param response HttpServletResponse
     */
    public void userBindUnbindSectenant(HttpServletRequest request, HttpServletResponse response) throws Exception {
        final String userId = request.getParameter("USER_ID");
        final String tenantType = request.getParameter("TENANT_TYPE"); // 需要绑定的租户类型
        final String bindTenantIds = request.getParameter("BIND_TENANT_ID"); // 需要绑定的租户ids
        final Map input = new HashMap();
        // All three values go into the map unconditionally, nulls included; BIND_TENANT_ID is
        // passed as the single raw string the client sent.
        input.put("USER_ID", userId);
        input.put("TENANT_TYPE", tenantType);
        input.put("BIND_TENANT_ID", bindTenantIds);
        final ISECTenantOperateSV isecTenantOperateSV = (ISECTenantOperateSV) ServiceFactory
                .getService(ISECTenantOperateSV.class);
        Map resultMap = isecTenantOperateSV.userTenantBindUnbind(input);
        HttpUtils.showMapToJson(response, resultMap);
    }

    /**
     * 查询租户及其子租户树，并标记用户已授权的租户
     *
     * @param request  HttpServletRequest
     * @param response HttpServletResponse
     */
    public void getTenantByCondition(HttpServletRequest request, HttpServletResponse response) throws Exception {
        // rtn is pre-filled with success code "1"; only the branch where the catalog has no DATAS
        // overwrites it with "0" and a message.
        final Map rtn = new HashMap();
        rtn.put("RESULT_CODE", "1");
        rtn.put("RESULT_MSG", "操作成功！");
        final String tenantCode = HttpUtil.getParameter(request, "TENANT_CODE");
        final String tenantName = request.getParameter("TENANT_NAME");
        final String userId = request.getParameter("USER_ID");
        Map input = new HashMap();
        final ISECTenantQuerySV isecTenantQuerySV = (ISECTenantQuerySV) ServiceFactory
                .getService(ISECTenantQuerySV.class);
        // 获取租户列表
        input.put("CATALOG_TYPE", "0");
        // The catalog query is scoped by the session: user type, tenant id and admin flag come
        // from WebAppSessionManager, alongside the fixed values CATALOG_TYPE "0", an empty
        // CATALOG_NAME and NEED_TENANT "1".
        input.put("USER_TYPE", WebAppSessionManager.getUser().getUserType());
        input.put("CATALOG_NAME", "");
        input.put("NEED_TENANT", "1");
        input.put("TENANT_ID", WebAppSessionManager.getTenantId());
        input.put("IS_ADMIN", WebAppSessionManager.getIsAdmin());
        Map catalog = catalogSV.getCatalogInfos(input);
        List<CatalogMenu> tenantList = null;
        if (null != catalog.get("DATAS")) {
            tenantList = (List<CatalogMenu>) catalog.get("DATAS");
            // Long.valueOf throws NumberFormatException when USER_ID is missing or not numeric, so
            // this request needs a numeric user id.
            IBOSecTenantUserRelaValue[] relaValues = isecTenantQuerySV.getUserRelTenant(Long.valueOf(userId));
            String tenantId = null;
            String secTenantId = null;
            // Only the first relation record is consulted, and its ids are turned into strings by
            // concatenation; with no record both ids stay null and no entry gets AUTHORIZED.
            if (relaValues != null && relaValues.length > 0) {
                tenantId = relaValues[0].getTenantId() + "";
                secTenantId = relaValues[0].getSecTenantId() + "";
            }
            List<Map> tenanMapList = new ArrayList<Map>();
            for (CatalogMenu menu : tenantList) {
                Map map = new HashMap();
                tenanMapList.add(map);
                map.put("TENANT_ID", menu.getSecTenantId());
                map.put("NAME", menu.getCatalogName());
                map.put("CODE", menu.getCatalogCode());
                map.put("TENANT_TYPE", "tenant");
                // Top-level entries compare the relation's sec-tenant id with the menu's
                // sec-tenant id, and "0" never matches; e.g. secTenantId "12" flags only the menu
                // whose getSecTenantId() is "12".
                if (null != secTenantId && !"0".equals(secTenantId)
                        && secTenantId.equals(menu.getSecTenantId())) {
                    map.put("AUTHORIZED", true);
                }
                // The children key is set only when at least one tenant node was found, so an
                // entry without tenant nodes below it has no children key at all.
                List<Map> childrenTenant = new ArrayList<Map>();
                List<CatalogMenu> children = tenantsOf(menu);
                if (null != children && children.size() > 0) {
                    map.put("children", childrenTenant);
                    for (CatalogMenu child : children) {
                        Map childMap = new HashMap();
                        childrenTenant.add(childMap);
                        // A child's TENANT_ID is its catalog id without the first character; a
                        // node id "T305" gives "305", which is then compared with the relation's
                        // tenant id.
                        childMap.put("TENANT_ID", child.getCatalogId().substring(1));
                        childMap.put("NAME", child.getCatalogName());
                        childMap.put("CODE", child.getCatalogCode());
                        childMap.put("TENANT_TYPE", "bpTenant");
                        if (null != tenantId && !"0".equals(tenantId)
                                && tenantId.equals(child.getCatalogId().substring(1))) {
                            childMap.put("AUTHORIZED", true);
                        }
                    }
                }
            }
            // DATAS carries the reshaped maps, not the CatalogMenu objects returned by the catalog
            // service.
            rtn.put("DATAS", tenanMapList);
            HttpUtils.showMapToJson(response, rtn);
        } else {
            // The no-DATAS case still answers through the response, with code "0" and a
            // not-authorized message, rather than throwing.
            rtn.put("RESULT_CODE", "0");
            rtn.put("RESULT_MSG", "当前登录用户未授权任何租户，请联系管理员！");
            HttpUtils.showMapToJson(response, rtn);
            return;
        }
    }


    /** 目录下 (含其子目录下) 的租户节点 (catalogId 以 T 开头) */
    private static List<CatalogMenu> tenantsOf(CatalogMenu menu) {
        List<CatalogMenu> tenants = new ArrayList<CatalogMenu>();
        // Depth-first walk in the catalog's child order: a child whose id starts with "T" is
        // collected and not descended into, any other child is searched recursively, and a null
        // children list counts as empty.
        for (CatalogMenu child : menu.getChildren() == null ? new ArrayList<CatalogMenu>() : menu.getChildren()) {
            if (child.getCatalogId().startsWith("T")) {
                tenants.add(child);
            } else {
                tenants.addAll(tenantsOf(child));
            }
        }
        return tenants;
    }
}
