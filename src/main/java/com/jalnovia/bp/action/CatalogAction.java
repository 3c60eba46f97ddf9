/*
 * Serves HTTP requests for catalog entries: each handler reads request parameters, and in one case
 * the session tenant and user, into a plain map, passes it to one ICatalogSV call and writes the
 * returned map to the response as JSON. Adding, modifying and deleting all go through
 * operateCatalogInfos, told apart only by the OPER_TYPE value. The two child-listing handlers turn
 * page and pageSize into start and end row numbers before the call, while findAbilityCatalogs
 * hands the raw page values on.
 */
package com.jalnovia.bp.action;

import com.ai.appframe2.service.ServiceFactory;
import com.ai.appframe2.web.HttpUtil;
import com.ai.appframe2.web.action.BaseAction;
import com.jalnovia.bp.service.interfaces.ICatalogSV;
import com.jalnovia.bp.utils.HttpUtils;
import com.jalnovia.bp.utils.ObjectUtils;
import com.jalnovia.bp.utils.PageUtil;
import com.jalnovia.uspa.common.utils.WebAppSessionManager;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;

public class CatalogAction extends BaseAction {
	
	/**
	 * The service is looked up once, when the action object is created, and reused by every
	 * handler of that instance.
	 */
	private ICatalogSV catalogSV = (ICatalogSV) ServiceFactory.getService(ICatalogSV.class);
	
	
	/**
	 * 获取种类目录信息
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	public void getCatalog(HttpServletRequest request,HttpServletResponse response) throws Exception{
		
		
		/*使用页面从url转过来的值接受的方案*/
		String catalog_type = HttpUtil.getParameter(request, "catalogType");
		
		// Keys are upper-case column-style names; tenant id, admin flag and user type come from
		// the session rather than the request, and catalogName and NEED_TENANT go in as raw,
		// possibly null, strings.
		Map input = new HashMap();
		input.put("CATALOG_TYPE",catalog_type);
		input.put("CATALOG_NAME",request.getParameter("catalogName"));
		input.put("NEED_TENANT",request.getParameter("NEED_TENANT"));
		input.put("TENANT_ID",WebAppSessionManager.getTenantId());
		input.put("IS_ADMIN",WebAppSessionManager.getIsAdmin());
		input.put("USER_TYPE",WebAppSessionManager.getUser().getUserType());
		
		Map catalog = catalogSV.getCatalogInfos(input);
		HttpUtils.showMapToJson(response, catalog);
	}
	
	public void addCatalog(HttpServletRequest request,HttpServletResponse response) throws Exception{
		
		long p_catalogId = (long) (HttpUtil.getAsLong(request, "pCatalogId") | 0l);
		String catalogName = request.getParameter("catalogName");
		String catalogType = HttpUtil.getAsString(request, "catalogType");
		String secTenantId = request.getParameter("secTenantId");
		String remark = request.getParameter("remark");
		
		// StringUtils.isEmpty is true for both null and "", so an absent or blank secTenantId is
		// sent as the string "0"; the other optional fields may still be null.
		if(StringUtils.isEmpty(secTenantId)){
			secTenantId = "0";
		}
		
		Map input = new HashMap();
		// OPER_TYPE picks the operation inside operateCatalogInfos; an add sends no CATALOG_ID,
		// only the parent id.
		input.put("OPER_TYPE", "ADD");
		input.put("PARENT_CATALOG_ID", p_catalogId);
		input.put("CATALOG_NAME", catalogName);
		input.put("CATALOG_TYPE", catalogType);
		input.put("SEC_TENANT_ID", secTenantId);
		input.put("REMARKS", remark);
		
		Map result = catalogSV.operateCatalogInfos(input);
		
		HttpUtils.showMapToJson(response, result);
	}
	
	
	public void modifyCatalog(HttpServletRequest request,HttpServletResponse response) throws Exception{
		
		long catalogId = HttpUtil.getAsLong(request, "catalogId");
		long p_catalogId = (long) (HttpUtil.getAsLong(request, "pCatalogId") | 0l);
		String catalogName = request.getParameter("catalogName");
		String catalogType = request.getParameter("catalogType");
		String remark = request.getParameter("remark");
		
		Map input = new HashMap();
		// A modify carries the CATALOG_ID of the entry being changed plus the new name, type,
		// parent and remarks.
		input.put("OPER_TYPE", "MOD");
		input.put("CATALOG_ID", catalogId);
		input.put("CATALOG_NAME", catalogName);
		input.put("CATALOG_TYPE", catalogType);
		input.put("PARENT_CATALOG_ID", p_catalogId);
		input.put("REMARKS", remark);
		
		Map result = catalogSV.operateCatalogInfos(input);
		
		HttpUtils.showMapToJson(response, result);
	}
	
	/**
	 * 删除种类目录树
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	public void delCatalog(HttpServletRequest request,HttpServletResponse response) throws Exception{
		
		long catalogId = HttpUtil.getAsLong(request, "catalogId");
		String catalogType = HttpUtil.getAsString(request,"catalogType");
		
		Map input = new HashMap();
		// A delete needs only the id and the catalog type.
		input.put("OPER_TYPE","DEL");
		input.put("CATALOG_ID",catalogId);
		input.put("CATALOG_TYPE",catalogType);
		
		Map result = catalogSV.operateCatalogInfos(input);
		HttpUtils.showMapToJson(response, result);
	}
	
	/**
	 * 获取能力种类
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	public void findAbilityCatalogs(HttpServletRequest request,HttpServletResponse response) throws Exception{
		
		// page and pageSize are passed unconverted, unlike the child-listing handlers below, which
		// pass row bounds.
		int page = ObjectUtils.getIntByStr(HttpUtil.getParameter(request, "page"));
		int pageSize = ObjectUtils.getIntByStr(HttpUtil.getParameter(request, "pageSize"));
		
		Map param = new HashMap();
		param.put("page", page);
		param.put("pageSize", pageSize);
		
		Map result = catalogSV.findAbilityCatalogs(param);
		HttpUtils.showMapToJson(response, result);
	}
	
	
	public void getChildrenAbilityCatalog(HttpServletRequest request,HttpServletResponse response) throws Exception{
		
		Map param = new HashMap();
		int page = ObjectUtils.getIntByStr(HttpUtil.getParameter(request, "page"));
		int pageSize = ObjectUtils.getIntByStr(HttpUtil.getParameter(request, "pageSize"));
		
		// The row bounds come back under the keys X_START and X_END; if either key were absent,
		// unboxing the null Integer into int would throw NullPointerException.
		Map<String,Integer> pageMap = PageUtil.getStartAndEnd(page,pageSize);
		int startNum = pageMap.get("X_START");
		int endNum = pageMap.get("X_END");
		
		param.put("startNum", startNum);
		param.put("endNum", endNum);
		// catalogId is passed as the raw request string, not parsed to a number.
		param.put("catalogId", request.getParameter("catalogId"));
		param.put("catalogName", request.getParameter("catalogName"));
		
		Map result = catalogSV.getChildrenAbilityCatalog(param);	
		HttpUtils.showMapToJson(response, result);
	}
	
	public void getChildrenScenarioCatalog(HttpServletRequest request,HttpServletResponse response) throws Exception{
		
		Map param = new HashMap();
		int page = ObjectUtils.getIntByStr(HttpUtil.getParameter(request, "page"));
		int pageSize = ObjectUtils.getIntByStr(HttpUtil.getParameter(request, "pageSize"));
		
		// Same paging and filter steps as getChildrenAbilityCatalog; only the service call
		// differs.
		Map<String,Integer> pageMap = PageUtil.getStartAndEnd(page,pageSize);
		int startNum = pageMap.get("X_START");
		int endNum = pageMap.get("X_END");

		
		param.put("startNum", startNum);
		param.put("endNum", endNum);
		param.put("catalogId", request.getParameter("catalogId"));
		param.put("catalogName", request.getParameter("catalogName"));
		
		Map result = catalogSV.getChildrenScenarioCatalog(param);	
		HttpUtils.showMapToJson(response, result);
	}

}
