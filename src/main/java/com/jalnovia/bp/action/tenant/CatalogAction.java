/*
 * Handles catalog requests for one read and three writes. Each handler fetches a service through
 * ServiceFactory, copies request parameters into a map with upper-case keys, calls the service and
 * writes its result map to the response as JSON. All three writes go through the single
 * operateTenantCatalogInfos call, which is told what to do by the OPER_TYPE value ADD, MOD or DEL.
 * The read instead adds the caller's tenant id and admin flag, taken from the session.
 */
package com.jalnovia.bp.action.tenant;

import com.ai.appframe2.service.ServiceFactory;
import com.ai.appframe2.web.HttpUtil;
import com.ai.appframe2.web.action.BaseAction;
import com.jalnovia.bp.components.tenantmgr.service.interfaces.IBPTenantUnitOperateSV;
import com.jalnovia.bp.components.tenantmgr.service.interfaces.IBPTenantUnitQuerySV;
import com.jalnovia.bp.utils.HttpUtils;
import com.jalnovia.uspa.common.utils.WebAppSessionManager;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;

/**
 * 分类接口
 */
public class CatalogAction extends BaseAction {

	/** 查询 分类信息 */
	public void getCatalog(HttpServletRequest request, HttpServletResponse response) throws Exception {
		IBPTenantUnitQuerySV tenantCatalogQuerySV = (IBPTenantUnitQuerySV) ServiceFactory.getService(IBPTenantUnitQuerySV.class);

		Map input = new HashMap<>();
		String catalog_type = HttpUtil.getParameter(request, "catalogType");
		input.put("CATALOG_TYPE", catalog_type);
		
		// NEED_TENANT is read raw from the request, so it is null when the parameter is absent;
		// the tenant id and admin flag come from WebAppSessionManager, not from request
		// parameters.
		input.put("NEED_TENANT", request.getParameter("NEED_TENANT"));
		input.put("TENANT_ID", WebAppSessionManager.getTenantId());
		input.put("IS_ADMIN", WebAppSessionManager.getIsAdmin());

		Map catalog = tenantCatalogQuerySV.getTenantCatalogInfos(input);
		HttpUtils.showMapToJson(response, catalog);
	}

	/** 新增 分类信息*/
	public void addCatalog(HttpServletRequest request, HttpServletResponse response) throws Exception {
		IBPTenantUnitOperateSV tenantCatalogSV = (IBPTenantUnitOperateSV) ServiceFactory.getService(IBPTenantUnitOperateSV.class);

		long p_catalogId = HttpUtil.getAsLong(request, "pCatalogId") | 0l;
		String catalogName = request.getParameter("catalogName");
		String catalogType = HttpUtil.getAsString(request, "catalogType");
		String secTenantId = request.getParameter("secTenantId");
		String remark = request.getParameter("remark");
		// A missing or empty secTenantId is stored as the string "0", so SEC_TENANT_ID is never
		// null or blank when the service sees it.
		if (StringUtils.isEmpty(secTenantId)) {
			secTenantId = "0";
		}

		Map input = new HashMap<>();
		// ADD sends PARENT_CATALOG_ID but no CATALOG_ID, unlike MOD and DEL.
		input.put("OPER_TYPE", "ADD");
		input.put("PARENT_CATALOG_ID", p_catalogId);
		input.put("CATALOG_NAME", catalogName);
		input.put("CATALOG_TYPE", catalogType);
		input.put("SEC_TENANT_ID", secTenantId);
		input.put("REMARKS", remark);

		Map result = tenantCatalogSV.operateTenantCatalogInfos(input);

		HttpUtils.showMapToJson(response, result);
	}

	/** 修改 分类信息*/
	public void modifyCatalog(HttpServletRequest request, HttpServletResponse response) throws Exception {
		IBPTenantUnitOperateSV tenantCatalogSV = (IBPTenantUnitOperateSV) ServiceFactory.getService(IBPTenantUnitOperateSV.class);

		long catalogId = HttpUtil.getAsLong(request, "catalogId");
		long p_catalogId = HttpUtil.getAsLong(request, "pCatalogId") | 0l;
		String catalogName = request.getParameter("catalogName");
		String catalogType = request.getParameter("catalogType");
		String remark = request.getParameter("remark");

		Map input = new HashMap<>();
		// MOD sends CATALOG_ID together with the new name, type, parent and remarks, but no
		// SEC_TENANT_ID.
		input.put("OPER_TYPE", "MOD");
		input.put("CATALOG_ID", catalogId);
		input.put("CATALOG_NAME", catalogName);
		input.put("CATALOG_TYPE", catalogType);
		input.put("PARENT_CATALOG_ID", p_catalogId);
		input.put("REMARKS", remark);

		Map result = tenantCatalogSV.operateTenantCatalogInfos(input);

		HttpUtils.showMapToJson(response, result);
	}

	/** 删除 分类信息*/
	public void delCatalog(HttpServletRequest request, HttpServletResponse response) throws Exception {
		IBPTenantUnitOperateSV tenantCatalogSV = (IBPTenantUnitOperateSV) ServiceFactory.getService(IBPTenantUnitOperateSV.class);

		long catalogId = HttpUtil.getAsLong(request, "catalogId");
		String catalogType = HttpUtil.getAsString(request, "catalogType");
		Map input = new HashMap<>();
		// DEL sends only the operation, the catalog id and its type; name, parent and remarks are
		// not read from the request.
		input.put("OPER_TYPE", "DEL");
		input.put("CATALOG_ID", catalogId);
		input.put("CATALOG_TYPE", catalogType);

		Map result = tenantCatalogSV.operateTenantCatalogInfos(input);
		HttpUtils.showMapToJson(response, result);
	}
}
