/*
 * Exposes tenant-management operations as servlet action methods. Each handler reads request
 * parameters, converts some to Long or int, packs them into a HashMap under fixed keys, and calls
 * the shared ITenantSV service; queryForUser and approveForBizObject also call security tenant
 * services. The result map is written out through HttpUtils.showMapToJson. Paged listings first
 * turn page and pageSize into start and end bounds through PageUtil.getStartAndEnd, but send them
 * under different key names (X_START/X_END, start/end, startNum/endNum) depending on the handler.
 * Upload and download handlers move files to and from FTP locations, and baseFileName strips
 * client path prefixes from file names before they are used there.
 */
package com.jalnovia.bp.action;

import com.ai.appframe2.service.ServiceFactory;
import com.ai.appframe2.web.HttpUtil;
import com.ai.appframe2.web.action.BaseAction;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jalnovia.bp.service.interfaces.ITenantSV;
import com.jalnovia.bp.utils.FileUtil;
import com.jalnovia.bp.utils.HttpUtils;
import com.jalnovia.bp.utils.ObjectUtils;
import com.jalnovia.bp.utils.PageUtil;
import com.jalnovia.bp.utils.PartTool;
import com.jalnovia.bp.utils.ftp.FtpUtil;
import com.jalnovia.uspa.common.utils.WebAppSessionManager;
import com.jalnovia.uspa.components.tenantMgr.service.interfaces.ISECTenantOperateSV;
import com.jalnovia.uspa.components.tenantMgr.service.interfaces.ISECTenantQuerySV;

import java.net.URLEncoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONArray;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.FileUploadException;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;
import org.apache.commons.fileupload.servlet.ServletFileUpload;
import org.apache.commons.lang.StringUtils;
import org.springframework.util.CollectionUtils;

public class TenantAction extends BaseAction {
	
	/**
	 * Looked up once per action instance through ServiceFactory and shared by every handler below;
	 * the two security services are instead looked up inside the methods that need them.
	 */
	private ITenantSV tenantSV = (ITenantSV)ServiceFactory.getService(ITenantSV.class);

	/**
	 * 能力和业务用户关联关系列表
	 * @param request
	 * @param response
	 * @throws Exception
	 */
    public void getTenantAbility(HttpServletRequest request, HttpServletResponse response) throws Exception{
		Map<String,Object> input = new HashMap<String, Object>();
		// Paging input arrives as strings and is turned into ints by ObjectUtils.getIntByStr
		// before PageUtil converts the page number and size into row bounds.
		int curPage = ObjectUtils.getIntByStr(HttpUtil.getParameter(request,"page"));
		int pageSize = ObjectUtils.getIntByStr(HttpUtil.getParameter(request, "pageSize"));
		// The returned map must hold both X_START and X_END, because each is unboxed with intValue
		// and a missing entry would throw NullPointerException.
		Map<String,Integer> pageMap = PageUtil.getStartAndEnd(curPage,pageSize);
		int startNum = pageMap.get("X_START").intValue();
		int endNum = pageMap.get("X_END").intValue();
		input.put("X_START", startNum);
		input.put("X_END", endNum);
		// TENANT_ID is forwarded as the raw parameter string here, whereas getTenantCharList
		// converts it to a Long first.
		input.put("TENANT_ID", HttpUtil.getParameter(request, "TENANT_ID"));
		// Read with request.getParameter rather than HttpUtil.getParameter, so the value is null
		// when the client sends no search term.
		input.put("SEARCH", request.getParameter("search"));
		Map<String,Object> retMap = tenantSV.getTenantAbility(input);
		HttpUtils.showMapToJson(response, retMap);
	}

	/**
	 * 租户属性详情列表
	 * @param request
	 * @param response
	 * @throws Exception
	 */
    public void getTenantCharList(HttpServletRequest request, HttpServletResponse response) throws Exception{
    	// Converted with ObjectUtils.getLongByObj so the service receives a Long rather than the
    	// parameter string.
    	Long tenantId = ObjectUtils.getLongByObj(request.getParameter("TENANT_ID"));
		Map<String,Object> input = new HashMap<String, Object>();
		input.put("TENANT_ID", tenantId);
		Map<String,Object> retMap = tenantSV.getTenantCharList(input);
		HttpUtils.showMapToJson(response, retMap);
    }
    
	/**
	 * 能力和业务用户关联业务信息
	 * @param request
	 * @param response
	 * @throws Exception
	 */
    public void saveTenantAbilityBiz(HttpServletRequest request, HttpServletResponse response) throws Exception{
    	// The ids become Longs and the codes go through getStringByObj, while BIZ_CODE and
    	// ACTIVE_LIST below are forwarded exactly as received.
    	Long tenantId = ObjectUtils.getLongByObj(request.getParameter("TENANT_ID"));
    	Long abilityId = ObjectUtils.getLongByObj(request.getParameter("ABILITY_ID"));
    	String tenantCode = ObjectUtils.getStringByObj(request.getParameter("TENANT_CODE"));
    	String abilityCode = ObjectUtils.getStringByObj(request.getParameter("ABILITY_CODE"));
    	Long bizId = ObjectUtils.getLongByObj(request.getParameter("BIZ_ID"));
    	String bizCode = request.getParameter("BIZ_CODE");
    	String activeList = request.getParameter("ACTIVE_LIST");
		
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("TENANT_ID", tenantId);
		param.put("ABILITY_ID", abilityId);
		param.put("TENANT_CODE", tenantCode);
		param.put("ABILITY_CODE", abilityCode);
		param.put("BIZ_ID", bizId);
		param.put("BIZ_CODE", bizCode);
		param.put("ACTIVE_LIST", activeList);
		
		// The service's result map, whatever it holds, is written to the client unchanged.
		Map<String,Object> ret = tenantSV.saveTenantAbilityBiz(param);
		HttpUtils.showMapToJson(response, ret);
    }
    
	/**
	 * 能力绑定维表表格
	 * @param request
	 * @param response
	 * @throws Exception
	 */
    public void getTenantAbilityBmnTable(HttpServletRequest request, HttpServletResponse response) throws Exception{
		// All three ids go to the service as Longs under their upper-case parameter names.
		Long tenantId = ObjectUtils.getLongByObj(request.getParameter("TENANT_ID"));
		Long abilityId = ObjectUtils.getLongByObj(request.getParameter("ABILITY_ID"));
		Long tenantAbilityId = ObjectUtils.getLongByObj(request.getParameter("TENANT_ABILITY_ID"));
		Map<String,Object> param = new HashMap<String,Object>();
		param.put("TENANT_ID", tenantId);
		param.put("ABILITY_ID",abilityId);
		param.put("TENANT_ABILITY_ID", tenantAbilityId);
		Map<String, Object> ret = tenantSV.getTenantAbilityBmnTable(param);
		HttpUtils.showMapToJson(response, ret);
    }
    
    
    /**
     * 下载某个能力的脚手架工程直接并删除临时文件
     * @param request
     * @param response
     * @throws Exception
     */
    public void downloadTenantScaffold (HttpServletRequest request , HttpServletResponse response) throws Exception{
    	// Only BIZ_ID is given to the service; the file name is used solely for the download
    	// header.
    	Long bizId = ObjectUtils.getLongByObj(request.getParameter("BIZ_ID"));
    	Map<String,Object> param = new HashMap<String,Object>();
    	param.put("BIZ_ID", bizId);
    	String fileName=request.getParameter("fileName");
		// Encoding, content type and disposition are set before the output stream is handed to the
		// service, since headers can no longer change once the service starts writing and the
		// response is committed.
		response.setCharacterEncoding("utf-8");
		response.setContentType("application/x-download");
		// URLEncoder uses form encoding, so a name such as "my app.zip" is sent as "my+app.zip"; a
		// null fileName makes encode throw NullPointerException.
		response.addHeader("Content-Disposition","attachment;filename="+ URLEncoder.encode(fileName,"utf-8"));
		// The service writes to the response stream directly and returns the paths of the
		// generated project folder and its zip.
		Map<String,Object> ret = tenantSV.downloadTenantScaffold(param,response.getOutputStream());
		String projectDir = ObjectUtils.getStringByObj(ret.get("projectDir"));
		String projectZipDir = ObjectUtils.getStringByObj(ret.get("projectZipDir"));
		// The generated project folder is removed once the service call has returned, before the
		// zip at projectZipDir is streamed out.
		FileUtil.deleteFile(projectDir);
		response.setCharacterEncoding("utf-8");
		response.setContentType("application/x-download");
		response.addHeader("Content-Disposition","attachment;filename="+ fileName);
		// Copies the zip file found at projectZipDir onto the same response stream.
		FileUtil.parseFile2OutputStream(projectZipDir, response.getOutputStream());
    }
    
    /**
     * 租户未关联的能力表格
     * @param request
     * @param response
     * @throws Exception
     */
    public void getTenantUnusedAbilityList(HttpServletRequest request , HttpServletResponse response) throws Exception{
    	// Same paging and TENANT_ID/search handling as getTenantAbility, with identical keys, but
    	// a different service query.
    	Map<String,Object> input = new HashMap<String, Object>();
		int curPage = ObjectUtils.getIntByStr(HttpUtil.getParameter(request,"page"));
		int pageSize = ObjectUtils.getIntByStr(HttpUtil.getParameter(request, "pageSize"));
		Map<String,Integer> pageMap = PageUtil.getStartAndEnd(curPage,pageSize);
		int startNum = pageMap.get("X_START").intValue();
		int endNum = pageMap.get("X_END").intValue();
		input.put("X_START", startNum);
		input.put("X_END", endNum);
		input.put("TENANT_ID", HttpUtil.getParameter(request, "TENANT_ID"));
		input.put("SEARCH", request.getParameter("search"));
		Map<String,Object> rsp = tenantSV.getTenantUnusedAbilityList(input);
		HttpUtils.showMapToJson(response, rsp);
    }
    
    /**
     * 获取租户能力扩展信息
     * @param request
     * @param response
     * @throws Exception
     */
    public void getTenantAbilityExtensionList(HttpServletRequest request, HttpServletResponse response) throws Exception{
    	Long tenantId = ObjectUtils.getLongByObj(request.getParameter("TENANT_ID"));
    	Long abilityId = ObjectUtils.getLongByObj(request.getParameter("ABILITY_ID"));
    	Long bizId = ObjectUtils.getLongByObj(request.getParameter("BIZ_ID"));
		Map<String,Object> input = new HashMap<String, Object>();
		input.put("TENANT_ID", tenantId);
		input.put("ABILITY_ID", abilityId);
		input.put("BIZ_ID", bizId);
		Map<String,Object> rsp = tenantSV.getTenantAbilityExtensionList(input);
		HttpUtils.showMapToJson(response, rsp);
    }
    
    /**
     * 上传自定义功能jar到租户tmp目录
     * @param request
     * @param response
     * @throws Exception
     */
    public void uploadTenantCustomJarTemp(HttpServletRequest request, HttpServletResponse response) throws Exception{
    	// Non-multipart requests are rejected up front, before any FTP connection is made or
    	// anything is parsed.
    	boolean isMultipart = ServletFileUpload.isMultipartContent(request);
		if (!isMultipart) {
			throw new IllegalArgumentException("Request is not multipart, please 'multipart/form-data' enctype for your form.");
		}
		// DiskFileItemFactory with default settings keeps small parts in memory and spills larger
		// ones to temporary files.
		DiskFileItemFactory factory = new DiskFileItemFactory();

		// Create a new file upload handler
		ServletFileUpload uploadHandler = new ServletFileUpload(factory);
		// Set before anything is written so the success JSON sent later carries the JSON content
		// type.
		response.setContentType("application/json");
		JSONArray json = new JSONArray();
		try {
			// Returns every part of the body, plain form fields as well as files; the loop below
			// separates them.
			List<FileItem> items = uploadHandler.parseRequest(request);
			FtpUtil resFtpUtil =null;
			if(items.size()>0){
				// The FTP helper is created against the location configured under
				// CUSTOM_PACKAGE_PATH, and only when the request has at least one part.
				resFtpUtil = new FtpUtil("CUSTOM_PACKAGE_PATH");
			}
			// Creates a tmp folder under the helper's current working directory.
			resFtpUtil.mkdir("tmp");
			// cwd minus the home prefix gives a path relative to home, e.g. home "/data" and cwd
			// "/data/pkg" give "/pkg/tmp" as the new working directory.
			resFtpUtil.changeWorkingDirectory(resFtpUtil.cwd.substring(resFtpUtil.home.length())+"/tmp");
			
			for(FileItem item : items) {
				// Form fields are skipped; only file parts are stored.
				if (!item.isFormField()) {
					// baseFileName cuts any client-side path, so "C:\\work\\a.jar" is stored as
					// "a.jar" inside tmp.
					resFtpUtil.upload(baseFileName(item.getName()), item.getInputStream());
				}
			}
			Map<String,Object> map = new HashMap<String,Object>();
			// RESULT_CODE "1" marks success here and in sdkDownload, while "0" marks failure.
			map.put("RESULT_CODE", "1");
			map.put("RESULT_MSG", "文件上传成功！");
			// The map is serialised with fastjson and parsed back into a JSONObject, then sent as
			// text; a null object would be sent as an empty string.
			JSONObject jsonObject = JSONObject.parseObject(JSON.toJSONString(map));
			HttpUtils.showInfo(response, jsonObject == null ? "" : jsonObject.toJSONString());
		} catch (FileUploadException e) {
			throw new RuntimeException(e);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
    
    /**
     * 上传自定义功能jar到租户
     * @param request
     * @param response
     * @throws Exception
     */
    public void uploadTenantCustomJar(HttpServletRequest request, HttpServletResponse response) throws Exception{
		Map<String,Object> param = new HashMap<String, Object>();
		// FILE_NAMES and both ids are forwarded as unparsed strings; no files are read from this
		// request itself.
		param.put("FILE_NAMES", request.getParameter("FILE_NAMES"));
		param.put("TENANT_ABILITY_ID", request.getParameter("TENANT_ABILITY_ID"));
		param.put("TENANT_ID", request.getParameter("TENANT_ID"));
		Map<String, Object> retMap = tenantSV.uploadTenantCustomJar(param);
		HttpUtils.showMapToJson(response, retMap);
    }
    
    /**
     * 删除租户能力
     * @param request
     * @param response
     * @throws Exception
     */
    public void deleteTenantAbility(HttpServletRequest request, HttpServletResponse response) throws Exception{
    	// Only the tenant and ability ids are sent; the service decides what else is removed.
    	Long tenantId = ObjectUtils.getLongByObj(request.getParameter("TENANT_ID"));
    	Long abilityId = ObjectUtils.getLongByObj(request.getParameter("ABILITY_ID"));
		Map<String,Object> input = new HashMap<String, Object>();
		input.put("TENANT_ID", tenantId);
		input.put("ABILITY_ID", abilityId);
		Map<String,Object> rsp = tenantSV.deleteTenantAbility(input);
		HttpUtils.showMapToJson(response, rsp);
    }
    
    /**
     * 租户能力绑定维表
     * @param request
     * @param response
     * @throws Exception
     */
    public void saveTenantAbilityBmnTable(HttpServletRequest request, HttpServletResponse response) throws Exception{
		// Long.valueOf throws NumberFormatException for a missing (null) or non-numeric parameter,
		// so all three ids are required here.
		Long tenantId = Long.valueOf(request.getParameter("TENANT_ID"));
		Long abilityId = Long.valueOf(request.getParameter("ABILITY_ID"));
		Long tenantAbilityId = Long.valueOf(request.getParameter("TENANT_ABILITY_ID"));
		String bizListStr = request.getParameter("BIZ_LIST");
		String dmnTable = request.getParameter("DMN_TABLE");
		// BIZ_LIST must be a JSON array string; json-lib parses it and toCollection turns each
		// element into a Map, e.g. [{"BIZ_ID":1},{"BIZ_ID":2}] becomes a list of two maps.
		JSONArray bizJson = JSONArray.fromObject(bizListStr);
		List<Map> list = (List<Map>)JSONArray.toCollection(bizJson, Map.class);
		Map<String,Object> input = new HashMap<String,Object>();
		input = new HashMap<String, Object>();
		input.put("TENANT_ID", tenantId);
		input.put("ABILITY_ID", abilityId);
		input.put("TENANT_ABILITY_ID", tenantAbilityId);
		input.put("DMN_TABLE", dmnTable);
		input.put("BIZ_LIST", list);	
		// The parsed list travels under BIZ_LIST alongside DMN_TABLE as one input map for the
		// binding call.
		Map<String,Object> rsp = tenantSV.tenantAbilityBindBmnTableNew(input);
		HttpUtils.showMapToJson(response, rsp);
    }
    
	/**
	 * 租户能力下的业务标识维表列表
	 * @param request
	 * @param response
	 * @throws Exception
	 */
    public void getTenantAbilityBizList(HttpServletRequest request, HttpServletResponse response) throws Exception{
		int curPage = ObjectUtils.getIntByStr(HttpUtil.getParameter(request,"page"));
		int pageSize = ObjectUtils.getIntByStr(HttpUtil.getParameter(request, "pageSize"));
		Map<String,Integer> pageMap = PageUtil.getStartAndEnd(curPage,pageSize);
		int startNum = pageMap.get("X_START").intValue();
		int endNum = pageMap.get("X_END").intValue();
		Map<String,Object> input = new HashMap<String, Object>();
		// TENANT_ABILITY_ID is forwarded as the raw string; the bounds use the X_START/X_END keys.
		input.put("TENANT_ABILITY_ID", HttpUtil.getParameter(request, "TENANT_ABILITY_ID"));
		input.put("X_START", startNum);
		input.put("X_END", endNum);
		input.put("SEARCH", request.getParameter("search"));
		Map<String,Object> retMap = tenantSV.getTenantAbilityBizList(input);
		HttpUtils.showMapToJson(response, retMap);
    }
    
    /**
     * 修改业务标识维表信息
     * @param request
     * @param response
     * @throws Exception
     */
    public void updateBizIdentifier(HttpServletRequest request, HttpServletResponse response) throws Exception{
    	// BIZ_IDENTIFIER_ID is required and must be numeric, since Long.valueOf throws otherwise.
    	Long bizId= Long.valueOf(request.getParameter("BIZ_IDENTIFIER_ID"));
    	String name = request.getParameter("NAME");
    	String desc = request.getParameter("DESCRIPTION");
		Map<String,Object> input = new HashMap<String, Object>();
		input.put("BIZ_IDENTIFIER_ID", bizId);
		input.put("NAME", name);
		input.put("DESCRIPTION", desc);
		Map<String,Object> rsp = tenantSV.updateBizIdentifier(input);
		HttpUtils.showMapToJson(response, rsp);
    }
    
    /**
     * 获取生成业务标识的最大编码
     * @param request
     * @param response
     * @throws Exception
     */
    public void getAutoBizCodeMax(HttpServletRequest request, HttpServletResponse response) throws Exception{
    	Map<String,Object> param = new HashMap<String, Object>();
    	// The key here is camelCase tenantAbilityId, not the upper-case TENANT_ABILITY_ID used by
    	// other handlers; each is passed exactly as written.
    	param.put("tenantAbilityId", request.getParameter("tenantAbilityId"));
		Map<String,Object> result = tenantSV.getAutoBizCodeMax(param);
		HttpUtils.showMapToJson(response, result);
    }
    
    /**
	 * 操作业务标识维表信息
	 */
	public void operateBizIdentifier(HttpServletRequest request, HttpServletResponse response) throws Exception{
		Map<String,Object> param = new HashMap<String,Object>();
		// The user id becomes a String by concatenation, so a null id is sent as the text "null".
		param.put("opId", WebAppSessionManager.getUserId()+"");
		param.put("operType", request.getParameter("operType"));
		// bizInfo is passed as one unparsed string together with operType.
		param.put("bizInfo", request.getParameter("bizInfo"));
		Map<String,Object> result = tenantSV.operateBizIdentifier(param);
		HttpUtils.showMapToJson(response, result);
	}
	
	/**
	 * 新增、修改租户属性
	 */
	public void operateTenantCharSpec(HttpServletRequest request, HttpServletResponse response) throws Exception{
		// code and type are read through HttpUtil.getParameter, while name, the value list and
		// operateType use request.getParameter.
		String tenantCharSpecCode = HttpUtil.getParameter(request, "code");
		String name = request.getParameter("name");
		String type = HttpUtil.getParameter(request, "type");
		String valueList = request.getParameter("tenantCharValueSpecs");
		String operation = request.getParameter("operateType");
		Long specId = ObjectUtils.getLongByObj(request.getParameter("tenantCharSpecId"));
		Map<String,Object> input = new HashMap<String,Object>();
		input.put("TENANT_CHAR_SPEC_CODE", tenantCharSpecCode);
		input.put("NAME", name);
		input.put("TYPE", type);
		input.put("SPEC_ID", specId);
		input.put("OPERATION", operation);
		// VALUE_LIST is added only when non-empty, so the service sees the key absent rather than
		// holding an empty string.
		if(StringUtils.isNotEmpty(valueList)){
			input.put("VALUE_LIST", valueList);
		}
		// Here OP_ID is the Long user id itself, not its String form as in operateBizIdentifier
		// and operateTenant.
		input.put("OP_ID", WebAppSessionManager.getUserId());
		Map<String,Object> rsp = tenantSV.saveTenantCharSpec(input);
		HttpUtils.showMapToJson(response, rsp);
	}
	
	/**
	 * 获取租户属性列表
	 */
	public void getTenantCharSpecWithValue(HttpServletRequest request, HttpServletResponse response) throws Exception{
		String codeOrName = request.getParameter("codeOrName");
		String type = HttpUtil.getParameter(request, "type");
		String codeOrNameOfValue = HttpUtil.getParameter(request, "codeOrNameOfValue");
		int curPage = ObjectUtils.getIntByStr(HttpUtil.getParameter(request,"page"));
		int pageSize = ObjectUtils.getIntByStr(HttpUtil.getParameter(request, "pageSize"));
		Map<String,Integer> pageMap = PageUtil.getStartAndEnd(curPage,pageSize);
		int startNum = pageMap.get("X_START").intValue();
		int endNum = pageMap.get("X_END").intValue();
		Map<String,Object> input = new HashMap<String,Object>();
		// This query uses lower-case start/end keys for the row bounds.
		input.put("start", startNum);
		input.put("end", endNum);
		input.put("codeOrName", codeOrName);
		input.put("type", type);
		input.put("codeOrNameOfValue", codeOrNameOfValue);
		Map<String,Object> rsp = tenantSV.getTenantCharSpecWithValue(input);
		HttpUtils.showMapToJson(response, rsp);
	}
	
	/**
	 * 根据租户属性id删除租户属性
	 */
	public void delTenantCharSpec(HttpServletRequest request, HttpServletResponse response) throws Exception{
		// A missing or non-numeric tenantCharSpecId makes parseLong throw before the service is
		// called.
		Long tenantCharSpecId = Long.parseLong(HttpUtil.getParameter(request, "tenantCharSpecId"));
		Map<String,Object> rsp = tenantSV.delTenantCharSpecById(tenantCharSpecId);
		HttpUtils.showMapToJson(response, rsp);
	}
	
	/**
	 * 根据租户属性id和属性值id删除租户属性值
	 */
	public void delTenantCharSpecValue(HttpServletRequest request, HttpServletResponse response) throws Exception{
		Long tenantCharSpecValueId = Long.parseLong(HttpUtil.getParameter(request, "tenantCharSpecValueId"));
		Long tenantCharSpecId = Long.parseLong(HttpUtil.getParameter(request, "tenantCharSpecId"));
		// The service takes the spec id first and the value id second, the reverse of the order in
		// which they are parsed above.
		Map<String,Object> rsp = tenantSV.delTenantCharSpecValueById(tenantCharSpecId,tenantCharSpecValueId);
		HttpUtils.showMapToJson(response, rsp);
	}
	
	/**
	 * 修改租户属性
	 */
	public void modTenantCharSpec(HttpServletRequest request, HttpServletResponse response) throws Exception{
		// The spec id must be numeric; type, code and name are forwarded as strings.
		Long tenantCharSpecId = Long.parseLong(HttpUtil.getParameter(request, "tenantCharSpecId"));
		String type = HttpUtil.getParameter(request, "type");
		String code = HttpUtil.getParameter(request, "code");
		String name = HttpUtil.getParameter(request, "name");
		Map<String,Object> input = new HashMap<String,Object>();
		input.put("tenantCharSpecId", tenantCharSpecId);
		input.put("type", type);
		input.put("code", code);
		input.put("name", name);
		Map<String,Object> rsp = tenantSV.modTenantCharSpec(input);
		HttpUtils.showMapToJson(response, rsp);
	}
	
	/**
	 * 修改租户属性值
	 */
	public void modTenantCharSpecValue(HttpServletRequest request, HttpServletResponse response) throws Exception{
		// Both ids are required and numeric; only code and name are sent for change.
		Long tenantCharSpecId = Long.parseLong(HttpUtil.getParameter(request, "tenantCharSpecId"));
		Long tenantCharValueSpecId = Long.parseLong(HttpUtil.getParameter(request, "tenantCharValueSpecId"));
		String code = HttpUtil.getParameter(request, "code");
		String name = HttpUtil.getParameter(request, "name");
		Map<String,Object> input = new HashMap<String,Object>();
		input.put("tenantCharSpecId", tenantCharSpecId);
		input.put("tenantCharValueSpecId", tenantCharValueSpecId);
		input.put("code", code);
		input.put("name", name);
		Map<String,Object> rsp = tenantSV.modTenantCharSpecValue(input);
		HttpUtils.showMapToJson(response, rsp);
	}
	
	/**
	 * 新增、修改租户
	 */
	public void operateTenant(HttpServletRequest request, HttpServletResponse response) throws Exception{
		Map<String,Object> input = new HashMap<String,Object>();
		// OPER_TYPE, CATALOG_ID and TENANT_ID are forwarded as raw strings.
		input.put("OPER_TYPE", request.getParameter("OPER_TYPE"));
		input.put("CATALOG_ID", request.getParameter("CATALOG_ID"));
		input.put("TENANT_ID", request.getParameter("TENANT_ID"));
		// Name and code are trimmed and added only when non-empty, so "  T01 " becomes "T01" and
		// an empty value leaves the key out.
		if(StringUtils.isNotEmpty(request.getParameter("TENANT_NAME"))){
			input.put("TENANT_NAME", request.getParameter("TENANT_NAME").trim());
		}
		if(StringUtils.isNotEmpty(request.getParameter("TENANT_CODE"))){
			input.put("TENANT_CODE", request.getParameter("TENANT_CODE").trim());
		}
		input.put("TENANT_DESCRIPTION", request.getParameter("TENANT_DESCRIPTION"));
		// OP_ID is the string form of the session user id.
		input.put("OP_ID", WebAppSessionManager.getUserId()+"");
		String charList = request.getParameter("CHAR_LIST");
		// CHAR_LIST is passed as one string and only when non-empty.
		if(StringUtils.isNotEmpty(charList)){
			input.put("CHAR_LIST", charList);
		}
		Map<String,Object> map = tenantSV.operateTenantInfos(input);
		HttpUtils.showMapToJson(response, map);
	}
	
    /**
     * 租户定制表格
     * @param request
     * @param response
     * @throws Exception
     */
    public void getTenantCustPackageList(HttpServletRequest request, HttpServletResponse response) throws Exception{
		Map<String,Object> param = new HashMap<String, Object>();
		int page = ObjectUtils.getIntByStr(HttpUtil.getParameter(request,"page"));
		int pageSize = ObjectUtils.getIntByStr(HttpUtil.getParameter(request, "pageSize"));
		Map<String,Integer> pageMap = PageUtil.getStartAndEnd(page,pageSize);
		int startNum = pageMap.get("X_START").intValue();
		int endNum = pageMap.get("X_END").intValue();
		// This listing uses startNum/endNum as bound keys and lower-case search.
		param.put("startNum", startNum);
		param.put("endNum", endNum);
		param.put("search", request.getParameter("search"));
		Map<String,Object> result = tenantSV.getTenantCustPackageList(param);
		HttpUtils.showMapToJson(response, result);
    }
    
	/**
	 * 租户定制变更日志表格
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	public void getTenantCustPackageLog(HttpServletRequest request, HttpServletResponse response) throws Exception{
		Map<String,Object> param = new HashMap<String, Object>();
		int page = ObjectUtils.getIntByStr(HttpUtil.getParameter(request,"page"));
		int pageSize = ObjectUtils.getIntByStr(HttpUtil.getParameter(request, "pageSize"));
		Map<String,Integer> pageMap = PageUtil.getStartAndEnd(page,pageSize);
		int startNum = pageMap.get("X_START").intValue();
		int endNum = pageMap.get("X_END").intValue();
		param.put("startNum", startNum);
		param.put("endNum", endNum);
		// The log is filtered by the raw tenantPackageId string.
		param.put("tenantPackageId", request.getParameter("tenantPackageId"));
		Map<String,Object> result = tenantSV.getTenantCustPackageLog(param);
		HttpUtils.showMapToJson(response, result);
	}
	
	/**
	 * 删除租户定制包
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	public void deleteTenantCustPackage(HttpServletRequest request, HttpServletResponse response) throws Exception{
		Map<String,Object> param = new HashMap<String, Object>();
		// Only the package id is sent; the service decides what deleting the package involves.
		param.put("tenantPackageId", request.getParameter("tenantPackageId"));
		Map<String,Object> result = tenantSV.deleteTenantCustPackage(param);
		HttpUtils.showMapToJson(response, result);
	}
	
	/**
	 * 获取所有的环境规格信息
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	public void getAllEnvSpecInfo(HttpServletRequest request, HttpServletResponse response) throws Exception{
		Map<String,Object> param = new HashMap<String, Object>();
		// The service takes no arguments, so every request parameter is ignored.
		Map<String,Object> result = tenantSV.getAllEnvSpecInfo();
		HttpUtils.showMapToJson(response, result);
	}
	
	/**
	 * 环境规格列表
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	public void getEnvSpecList(HttpServletRequest request, HttpServletResponse response) throws Exception{
		Map<String,Object> param = new HashMap<String, Object>();
		int page = ObjectUtils.getIntByStr(HttpUtil.getParameter(request,"page"));
		int pageSize = ObjectUtils.getIntByStr(HttpUtil.getParameter(request, "pageSize"));
		Map<String,Integer> pageMap = PageUtil.getStartAndEnd(page,pageSize);
		int startNum = pageMap.get("X_START").intValue();
		int endNum = pageMap.get("X_END").intValue();
		param.put("startNum", startNum);
		param.put("endNum", endNum);
		param.put("search", request.getParameter("search"));
		Map<String,Object> result = tenantSV.getEnvSpecList(param);
		HttpUtils.showMapToJson(response, result);
	}
	
	/**
	 * 新增、修改、删除环境规格信息
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	public void operateEnvSpec(HttpServletRequest request, HttpServletResponse response) throws Exception{
		Map<String,Object> param = new HashMap<String,Object>();
		// opId is the Long user id; operType and the ids are forwarded raw for the service to
		// interpret.
		param.put("opId", WebAppSessionManager.getUserId());
		param.put("operType", request.getParameter("operType"));
		param.put("envSpecId", request.getParameter("envSpecId"));
		param.put("parentEnvSpecId", request.getParameter("parentEnvSpecId"));
		param.put("code", request.getParameter("code"));
		param.put("name", request.getParameter("name"));
		Map<String,Object> result = tenantSV.operateEnvSpec(param);
		HttpUtils.showMapToJson(response, result);
	}
	
	/**
	 * 租户环境列表
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	public void getTenantEnvList(HttpServletRequest request, HttpServletResponse response) throws Exception{
		Map<String,Object> param = new HashMap<String, Object>();
		int page = ObjectUtils.getIntByStr(HttpUtil.getParameter(request,"page"));
		int pageSize = ObjectUtils.getIntByStr(HttpUtil.getParameter(request, "pageSize"));
		Map<String,Integer> pageMap = PageUtil.getStartAndEnd(page,pageSize);
		int startNum = pageMap.get("X_START").intValue();
		int endNum = pageMap.get("X_END").intValue();
		// Same startNum/endNum bound keys as the other environment and package listings.
		param.put("startNum", startNum);
		param.put("endNum", endNum);
		param.put("search", request.getParameter("search"));
		Map<String,Object> result = tenantSV.getTenantEnvList(param);
		HttpUtils.showMapToJson(response, result);
	}
	
	/**
	 * 增加、修改、删除租户环境信息
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	public void operateTenantEnv(HttpServletRequest request, HttpServletResponse response) throws Exception{
		Map<String,Object> param = new HashMap<String,Object>();
		param.put("opId", WebAppSessionManager.getUserId());
		param.put("operType", request.getParameter("operType"));
		// tenantEnvInfo is passed as one unparsed string alongside operType.
		param.put("tenantEnvInfo", request.getParameter("tenantEnvInfo"));
		Map<String,Object> result = tenantSV.operateTenantEnv(param);
		HttpUtils.showMapToJson(response, result);
	}
	
    /**
     * 租户信息列表
     * @param request
     * @param response
     * @throws Exception
     */
    public void getTenantInfos(HttpServletRequest request, HttpServletResponse response) throws Exception{
       	Map<String,Object> input = new HashMap<String, Object>();
		int curPage = ObjectUtils.getIntByStr(HttpUtil.getParameter(request,"page"));
		int pageSize = ObjectUtils.getIntByStr(HttpUtil.getParameter(request, "pageSize"));
		Map<String,Integer> pageMap = PageUtil.getStartAndEnd(curPage,pageSize);
		int startNum = pageMap.get("X_START").intValue();
		int endNum = pageMap.get("X_END").intValue();
		input.put("X_START", startNum);
		input.put("X_END", endNum);
		// The catalogId request parameter is sent under the CATALOG_ID key.
		input.put("CATALOG_ID", HttpUtil.getParameter(request, "catalogId"));
		// One KEY_NAME keyword fills both TENANT_NAME and TENANT_CODE with the same trimmed text;
		// with an empty keyword neither key is set.
		if(StringUtils.isNotEmpty(request.getParameter("KEY_NAME"))){
			input.put("TENANT_NAME", request.getParameter("KEY_NAME").trim());
			input.put("TENANT_CODE", request.getParameter("KEY_NAME").trim());
		}
		Map<String,Object> map = tenantSV.getTenantInfos(input);
		HttpUtils.showMapToJson(response, map);
    }
    
    /**
     * 释放租户功能插件信息
     * @param request
     * @param response
     * @throws Exception
     */
    public void releareTenantRelAbiInfo(HttpServletRequest request, HttpServletResponse response) throws Exception{
    	// A missing or non-numeric TENANT_ABILITY_ID makes parseLong throw before the service
    	// runs.
    	Long tenantAbilityId = Long.parseLong(request.getParameter("TENANT_ABILITY_ID"));
    	Map<String,Object> map = tenantSV.releareTenantRelAbiInfo(tenantAbilityId);
		HttpUtils.showMapToJson(response, map);
    }
    
    /**
     * 下载domain下某一个SDK包，或能力下的所有domain对应的SDK包
     * @param request
     * @param response
     * @throws Exception
     */
    public void sdkDownload(HttpServletRequest request, HttpServletResponse response) throws Exception{
    	Map<String,Object> retMap = new HashMap<String,Object>();
    	// CHECK_FILE "1" selects the check mode that answers with JSON; any other value, including
    	// none, streams a file instead.
    	String checkFile = request.getParameter("CHECK_FILE");
    	// The requested name is reduced to its base name; a missing FILE_NAME stays null.
    	String fileName = baseFileName(request.getParameter("FILE_NAME"));
    	// ABILITY_ID is parsed before branching, so it must be numeric even in download mode where
    	// it is not used.
    	long abilityId = Long.parseLong(request.getParameter("ABILITY_ID"));
    	if("1".equals(checkFile)){
    		Map<String,Object> fileMap = tenantSV.sdkDownload(abilityId);
    		// A missing RESULT_CODE defaults to "0", so the service map is then returned as it is,
    		// like an explicit failure.
    		if("0".equals(PartTool.getString(fileMap, "RESULT_CODE", "0"))){
    			HttpUtils.showMapToJson(response, fileMap);
    		}else{
    			// DATAS is expected to hold the SDK file names for the ability.
    			List<String> fileNames = (List<String>) fileMap.get("DATAS");
    			// A null or empty list counts as no SDK; a null list is reported as an empty
    			// FILE_NAME array.
    			if(CollectionUtils.isEmpty(fileNames)){
    				retMap.put("RESULT_CODE", "0");
    				retMap.put("FILE_NAME", fileNames == null ? new Object[0] : fileNames.toArray());
    				retMap.put("RESULT_MSG", "此能力没有对应的SDK包，请确认！");
    				HttpUtils.showMapToJson(response, retMap);
    			}else{
    				// File checks run against the FTP location configured under DOMAIN_PATH.
    				FtpUtil resFtpUtil = new FtpUtil("DOMAIN_PATH");
    				// The base path, relative to home, is captured once so each loop pass can
    				// return to it before descending into one domain folder.
    				String cwd = resFtpUtil.cwd.substring(resFtpUtil.home.length());
    				for(String tmpFileName : fileNames){
    					resFtpUtil.changeWorkingDirectory(cwd);
    					// The last four characters are cut to get the folder name, e.g.
    					// "order.jar" gives "order"; names must be at least four characters long.
    					String domainCode = tmpFileName.substring(0, tmpFileName.length()-4);
    					String subDir =  resFtpUtil.dirExist(domainCode);
    					// An empty result from dirExist is treated as no folder for that code.
    					if(StringUtils.isEmpty(subDir)){
    						retMap.put("RESULT_CODE", "0");
		    				retMap.put("RESULT_MSG", "编码"+domainCode+"对应的SDK包不存在，请确认！");
		    				HttpUtils.showMapToJson(response, retMap);
		    				return ;
    					}else{
    						resFtpUtil.changeWorkingDirectory(subDir);
    						String[] fileList = resFtpUtil.list();
    						// The file must appear in that folder's listing; the first missing
    						// file ends the request with a failure message.
    						if(!Arrays.asList(fileList).contains(tmpFileName)){
    							retMap.put("RESULT_CODE", "0");
			    				retMap.put("RESULT_MSG", "编码"+domainCode+"对应的SDK包不存在，请确认！");
			    				HttpUtils.showMapToJson(response, retMap);
			    				return ;
    						}
    					}
    				}
    				// Success is reported only after every listed file has been found in its
    				// folder.
    				retMap.put("RESULT_CODE", "1");
    				retMap.put("FILE_NAME", fileNames.toArray());
    				retMap.put("RESULT_MSG", "文件存在！");
    				HttpUtils.showMapToJson(response, retMap);
    			}
    		}
    	}else{
	    	FtpUtil resFtpUtil = new FtpUtil("DOMAIN_PATH");
	    	// With a file name given, the working directory moves into the folder named by the
	    	// name minus its last four characters, as in check mode; without one it stays at the
	    	// base path.
	    	if(StringUtils.isNotEmpty(fileName)){
		    	resFtpUtil = new FtpUtil("DOMAIN_PATH");
		    	String subDir = resFtpUtil.dirExist(fileName.substring(0,fileName.length()-4));
		    	resFtpUtil.changeWorkingDirectory(subDir);
	    	}
			// Headers are set before download writes to the response stream; the disposition
			// carries the base name unencoded.
			response.setCharacterEncoding("utf-8");
			response.setContentType("application/x-download");
			response.addHeader("Content-Disposition","attachment;filename="+fileName);
			resFtpUtil.download(fileName, response.getOutputStream());
    	}
    }
    
    /**
     * 获取用户能登录的租户
     * 
     * @param request
     * @param response
     * @throws Exception
     */
    public void queryForTenant(HttpServletRequest request, HttpServletResponse response) throws Exception {
        // No request parameters are read; an empty map is sent to the service.
        Map<String,Object> param = new HashMap<String,Object>();
        Map<String,Object> result = tenantSV.queryForTenant(param);
        HttpUtils.showMapToJson(response, result);
    }
    
    /**
     * 查询用户可分配的租户
     * 
     * @param request
     * @param response
     * @throws Exception
     */
    public void queryForUser(HttpServletRequest request, HttpServletResponse response) throws Exception {
        Long userId = WebAppSessionManager.getUserId();
        String secTenantIdStr = request.getParameter("secTenantId");
        // An absent or empty secTenantId becomes 0; a non-numeric one makes parseLong throw.
        Long secTenantId = StringUtils.isNotEmpty(secTenantIdStr) ? Long.parseLong(secTenantIdStr) : 0L;
        ISECTenantQuerySV secTenantQuerySV = (ISECTenantQuerySV)ServiceFactory.getService(ISECTenantQuerySV.class);
        Map<String,Object> result = secTenantQuerySV.queryForUser(userId, secTenantId);
        HttpUtils.showMapToJson(response, result);
    }
    
    /**
	 * 租户申请
	 * @param request
	 * @param response
	 * @throws Exception
	 */
    public void applyForTenant(HttpServletRequest request, HttpServletResponse response) throws Exception{
		Map<String,Object> param = new HashMap<String,Object>();
		// userId is the string form of the session user; the other fields are forwarded raw.
		param.put("userId", WebAppSessionManager.getUserId()+"");
		param.put("approvalOpId",request.getParameter("approvalOpId"));
		param.put("tenantId",request.getParameter("tenantId"));
		param.put("desc",request.getParameter("desc"));
		Map<String,Object> result = tenantSV.applyForTenant(param);
		HttpUtils.showMapToJson(response, result);
    }
    
    /**
	 * 场景申请
	 * @param request
	 * @param response
	 * @throws Exception
	 */
    public void applyForScenario(HttpServletRequest request, HttpServletResponse response) throws Exception{
		Map<String,Object> param = new HashMap<String,Object>();
		// Same shape as applyForTenant, with scenarioId in place of tenantId.
		param.put("userId", WebAppSessionManager.getUserId()+"");
		param.put("scenarioId", request.getParameter("scenarioId"));
		param.put("approvalOpId",request.getParameter("approvalOpId"));
		param.put("desc",request.getParameter("desc"));
		Map<String,Object> result = tenantSV.applyForScenario(param);
		HttpUtils.showMapToJson(response, result);
    }
    
	/**
	 * 审批申请
	 * @param request
	 * @param response
	 * @throws Exception
	 */
    public void approveForBizObject(HttpServletRequest request, HttpServletResponse response) throws Exception{
		Map<String,Object> param = new HashMap<String,Object>();
		// isPass is forwarded exactly as sent; the service decides how its value is read.
		String isPass = request.getParameter("isPass");
		param.put("userId", WebAppSessionManager.getUserId()+"");
		param.put("approvalId", request.getParameter("approvalId"));
		param.put("isPass", isPass);
		param.put("desc", request.getParameter("desc"));
		Map<String,Object> result = tenantSV.approveForBizObject(param);
		if(!result.containsKey("USER_ID")){//如果不需要做用户与租户的绑定
			HttpUtils.showMapToJson(response, result);
		}else{//如果需要做用户与租户的绑定
			ISECTenantOperateSV secTenantOperateSV = (ISECTenantOperateSV)ServiceFactory.getService(ISECTenantOperateSV.class);
			// The whole approval result map is passed on, and the binding call's result replaces
			// it in the response.
			Map<String,Object> resultMap = secTenantOperateSV.userTenantBindUnbind(result);
			HttpUtils.showMapToJson(response, resultMap);
		}
    }
    
    /**
     * Returns the part of a client-supplied name after its last '/' or '\\', so "dir/sub/b.jar"
     * and "C:\\x\\b.jar" both give "b.jar", and a name with no separator is returned whole because
     * -1 + 1 gives index 0. Null passes through as null, and a bare "." or ".." is rejected with
     * IllegalArgumentException so that neither can be used as a file name in an FTP upload or
     * download.
     */
    private static String baseFileName(String name) {
    	if (name == null) {
    		return null;
    	}
    	String base = name.substring(Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\')) + 1);
    	if (".".equals(base) || "..".equals(base)) {
    		throw new IllegalArgumentException("Invalid file name: " + name);
    	}
    	return base;
    }
    
}
