/*
 * Request handlers for extension units. Each copies request parameters into an input map, passes
 * it to IBPExtensionUnitOperateSV, and writes the service's returned map to the response as JSON
 * unchanged. Most parameters become keys only when they pass StringUtil.isNotEmpty, so an omitted
 * value is absent from the map rather than present as an empty string. The one exception is the
 * description, which is always sent. Key spellings are mixed, upper-case names such as
 * EXTENSION_ID beside camel-case ones such as serviceCode, and the service receives exactly these
 * spellings.
 */
package com.jalnovia.bp.action.extension;

import com.ai.appframe2.service.ServiceFactory;
import com.ai.appframe2.web.HttpUtil;
import com.ai.appframe2.web.action.BaseAction;
import com.jalnovia.bp.components.extensionmgr.service.interfaces.IBPExtensionUnitOperateSV;
import com.jalnovia.bp.utils.HttpUtils;
import com.jalnovia.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ExtensionAction extends BaseAction {
	
	public void updateExtensionInfo(HttpServletRequest request, HttpServletResponse response) throws Exception{
		
		String extensionId = HttpUtil.getParameter(request, "extensionId");
		String extensionCode = HttpUtil.getParameter(request, "extensionCode");
		String extensionType = HttpUtil.getParameter(request, "extensionType");
		String extensionClass = HttpUtil.getParameter(request, "extensionClass");
		// Description, name and implementation description are read with the servlet's own
		// getParameter, while the identifying fields above go through HttpUtil.getParameter.
		String extensionDesc = request.getParameter("extensionDesc");
		String extensionName = request.getParameter("extensionName");
		String extensionImpDesc = request.getParameter("extensionImpDesc");
		
		Map input = new HashMap();
		if(StringUtil.isNotEmpty(extensionId)){
			input.put("EXTENSION_ID", extensionId);
		}
		if(StringUtil.isNotEmpty(extensionName)){
			input.put("EXTENSION_NAME", extensionName);
		}
		if(StringUtil.isNotEmpty(extensionCode)){
			input.put("EXTENSION_CODE", extensionCode);
		}
		if(StringUtil.isNotEmpty(extensionType)){
			input.put("EXTENSION_TYPE", extensionType);
		}
		if(StringUtil.isNotEmpty(extensionClass)){
			input.put("EXTENSION_CLASS", extensionClass);
		}
		// An absent or empty description becomes "" and is always put in the map, so an update
		// always carries a description value. Every other empty field is left out of the map
		// entirely.
		if(StringUtil.isEmpty(extensionDesc)){
			extensionDesc = "";
		}
		input.put("EXTENSION_DESCRIPTION", extensionDesc);
		if(StringUtil.isNotEmpty(extensionImpDesc)){
			input.put("IMPL_DESC", extensionImpDesc);
		}
		IBPExtensionUnitOperateSV extensionUnitOperateSV = ServiceFactory.getService(IBPExtensionUnitOperateSV.class);
		// No result code is added here; the client sees whatever keys the service returns.
		Map retMap = extensionUnitOperateSV.updateExtensionInfo(input);
		HttpUtils.showMapToJson(response,retMap);
	}
	public void getExtensionSourceCode(HttpServletRequest request,HttpServletResponse response) throws Exception{
		
		String extensionId = HttpUtil.getParameter(request, "extensionId");
		String abilityId = HttpUtil.getParameter(request, "abilityId");
		String serviceCode = HttpUtil.getParameter(request, "serviceCode");
		String tenantId = HttpUtil.getParameter(request, "tenantId");
		String extensionLayer = HttpUtil.getParameter(request, "extensionLayer");
		// The request parameter showSourceCodeDefault reaches the service under the key "flag",
		// not under its own name.
		String flag = HttpUtil.getParameter(request, "showSourceCodeDefault");
		
		Map input = new HashMap();
		if(StringUtil.isNotEmpty(extensionId)){
			input.put("EXTENSION_ID", extensionId);
		}
		// serviceCode and extensionLayer keep camel-case keys, unlike the upper-case ID keys
		// around them, so any renaming has to match the service's lookups.
		if(StringUtil.isNotEmpty(serviceCode)){
			input.put("serviceCode", serviceCode);
		}
		if(StringUtil.isNotEmpty(extensionLayer)){
			input.put("extensionLayer", extensionLayer);
		}
		if(StringUtil.isNotEmpty(abilityId)){
			input.put("ABILITY_ID", abilityId);
		}
		if(StringUtil.isNotEmpty(tenantId)){
			input.put("TENANT_ID", tenantId);
		}
		if(StringUtil.isNotEmpty(flag)){
			input.put("flag",flag);
		}
		IBPExtensionUnitOperateSV extensionUnitOperateSV = ServiceFactory.getService(IBPExtensionUnitOperateSV.class);
		// The map handed to the service only holds keys whose parameters were non-empty, so it can
		// be empty when nothing is sent.
		Map retMap = extensionUnitOperateSV.getExtensionSourceCode(input);
		HttpUtils.showMapToJson(response,retMap);
	}

}
