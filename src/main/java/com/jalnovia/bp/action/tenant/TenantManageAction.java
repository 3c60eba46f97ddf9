/*
 * Serves tenant management requests: most methods copy request parameters, and sometimes the
 * session's tenant, user or admin flag, into an untyped Map under upper-case keys, fetch a service
 * from ServiceFactory, and write the returned Map to the response as JSON. Paged queries turn page
 * and pageSize into X_START and X_END through PageUtil before calling the service. sdkDownload and
 * customPackageUpload work on an FTP server through FtpUtil: the first checks for SDK archives or
 * streams one to the client, the second stores uploaded files in a tmp folder that
 * customPackageAnalyze then hands to the service by name. Request handlers share no instance
 * state; the only shared object is the static RestTemplate, configured once in the static block.
 */
package com.jalnovia.bp.action.tenant;

import com.ai.appframe2.service.ServiceFactory;
import com.ai.appframe2.web.HttpUtil;
import com.ai.appframe2.web.action.BaseAction;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jalnovia.bp.components.abilitymgr.service.interfaces.IBPAbilityUnitOperateSV;
import com.jalnovia.bp.components.abilitymgr.service.interfaces.IBPAbilityUnitQuerySV;
import com.jalnovia.bp.components.activitymgr.service.interfaces.IBPActivityUnitQuerySV;
import com.jalnovia.bp.components.tenantmgr.service.interfaces.IBPTenantUnitOperateSV;
import com.jalnovia.bp.components.tenantmgr.service.interfaces.IBPTenantUnitQuerySV;
import com.jalnovia.bp.utils.HttpUtils;
import com.jalnovia.bp.utils.ObjectUtils;
import com.jalnovia.bp.utils.PageUtil;
import com.jalnovia.bp.utils.PartTool;
import com.jalnovia.bp.utils.ftp.FtpUtil;
import com.jalnovia.uspa.common.utils.WebAppSessionManager;

import java.nio.charset.Charset;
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
import org.springframework.http.converter.StringHttpMessageConverter;
import org.springframework.util.CollectionUtils;
import org.springframework.web.client.RestTemplate;

public class TenantManageAction extends BaseAction {

    private static RestTemplate restTemplate = new RestTemplate();

    private static String baseUrl = "http://localhost:8087/bmgWebBoot";
    static {
        // Inserting at index 0 puts the UTF-8 String converter ahead of the default converters, so
        // String bodies are read and written as UTF-8.
        restTemplate.getMessageConverters().add(0,new StringHttpMessageConverter(Charset.forName("UTF-8")));
    }

    /**
     * 查询租户目录信息
     * 
     * @param request
     * @param response
     * @throws Exception
     */
    public void getTenantCatalogs(HttpServletRequest request,
            HttpServletResponse response) throws Exception {
        IBPTenantUnitQuerySV tenantquerySV = (IBPTenantUnitQuerySV) ServiceFactory
                .getService(IBPTenantUnitQuerySV.class);
        Map input = new HashMap();
        // The catalog type is fixed at 0, and the tenant id and admin flag come from the session
        // rather than from request parameters, so the caller cannot choose which tenant's catalog
        // is queried.
        input.put("CATALOG_TYPE", 0);
        input.put("TENANT_ID", WebAppSessionManager.getTenantId());
        input.put("IS_ADMIN",WebAppSessionManager.getIsAdmin());
        Map map = tenantquerySV.getTenantCatalogInfos(input);
        HttpUtils.showMapToJson(response, map);
    }

    /**
     * 根据分页信息查询租户信息
     * 
     * @param request
     * @param response
     * @throws Exception
     */
    public void getTenantInfos(HttpServletRequest request,
            HttpServletResponse response) throws Exception {
        IBPTenantUnitQuerySV tenantQuerySV = (IBPTenantUnitQuerySV) ServiceFactory
                .getService(IBPTenantUnitQuerySV.class);
        Map input = new HashMap();
        int curPage = ObjectUtils.getIntByStr(HttpUtil.getParameter(request,
                "page"));
        int pageSize = ObjectUtils.getIntByStr(HttpUtil.getParameter(request,
                "pageSize"));
        Map<String, Integer> pageMap = PageUtil
                .getStartAndEnd(curPage, pageSize);
        // PageUtil must return both X_START and X_END; unboxing a missing entry into an int throws
        // NullPointerException.
        int startNum = pageMap.get("X_START");
        int endNum = pageMap.get("X_END");
        input.put("X_START", startNum);
        input.put("X_END", endNum);
        input.put("CATALOG_ID", HttpUtil.getParameter(request, "catalogId"));
        // Name and code filters are added only when non-empty, and then trimmed, so an empty field
        // leaves the key out. Whitespace is not empty, so "  Acme " becomes "Acme" and "   " is
        // sent as "".
        if (StringUtils.isNotEmpty(request.getParameter("TENANT_NAME"))) {
            input.put("TENANT_NAME", request.getParameter("TENANT_NAME").trim());
        }
        if (StringUtils.isNotEmpty(request.getParameter("TENANT_CODE"))) {
            input.put("TENANT_CODE", request.getParameter("TENANT_CODE").trim());
        }

        Map map = tenantQuerySV.getTenantInfos(input);
        HttpUtils.showMapToJson(response, map);
    }

    /**
     * 新增-修改租户信息
     * 
     * @param request
     * @param response
     * @throws Exception
     */
    public void operateTenant(HttpServletRequest request,
            HttpServletResponse response) throws Exception {
        IBPTenantUnitOperateSV tenantSV = (IBPTenantUnitOperateSV) ServiceFactory
                .getService(IBPTenantUnitOperateSV.class);
        Map input = new HashMap();
        // One endpoint covers both create and modify; OPER_TYPE is forwarded as given and
        // operateTenantInfos acts on it.
        input.put("OPER_TYPE", request.getParameter("OPER_TYPE"));
        input.put("CATALOG_ID", request.getParameter("CATALOG_ID"));
        input.put("TENANT_ID", request.getParameter("TENANT_ID"));
        if (StringUtils.isNotEmpty(request.getParameter("TENANT_NAME"))) {
            input.put("TENANT_NAME", request.getParameter("TENANT_NAME").trim());
        }
        if (StringUtils.isNotEmpty(request.getParameter("TENANT_CODE"))) {
            input.put("TENANT_CODE", request.getParameter("TENANT_CODE").trim());
        }
        input.put("TENANT_DESCRIPTION",
                request.getParameter("TENANT_DESCRIPTION"));
        input.put("SEC_TENANT_ID", request.getParameter("SEC_TENANT_ID"));
        // Appending "" turns the session user id into its String form, which is the type OP_ID
        // carries here.
        input.put("OP_ID", WebAppSessionManager.getUserId() + "");

        Map map = tenantSV.operateTenantInfos(input);
        HttpUtils.showMapToJson(response, map);
    }

    /**
     * 租户接入能力
     * 
     * @param request
     * @param response
     * @throws Exception
     */
    public void getTenantRelAbi(HttpServletRequest request, HttpServletResponse response) throws Exception {
        IBPAbilityUnitQuerySV querySV = (IBPAbilityUnitQuerySV) ServiceFactory.getService(IBPAbilityUnitQuerySV.class);

        Map input = new HashMap();
        int curPage = ObjectUtils.getIntByStr(HttpUtil.getParameter(request, "page"));
        int pageSize = ObjectUtils.getIntByStr(HttpUtil.getParameter(request, "pageSize"));
        Map<String, Integer> pageMap = PageUtil.getStartAndEnd(curPage, pageSize);
        int startNum = pageMap.get("X_START");
        int endNum = pageMap.get("X_END");
        input.put("X_START", startNum);
        input.put("X_END", endNum);
        // IS_JOIN and TENANT_ID are forwarded untrimmed and may be null; only the name and code
        // filters follow the trim-if-present rule.
        input.put("IS_JOIN", HttpUtil.getParameter(request, "IS_JOIN"));
        input.put("TENANT_ID", HttpUtil.getParameter(request, "TENANT_ID"));
        if (StringUtils.isNotEmpty(request.getParameter("ABILITY_NAME"))) {
            input.put("ABILITY_NAME", request.getParameter("ABILITY_NAME").trim());
        }
        if (StringUtils.isNotEmpty(request.getParameter("ABILITY_CODE"))) {
            input.put("ABILITY_CODE", request.getParameter("ABILITY_CODE").trim());
        }
        // IS_DISPLAY is read straight from the request and is put even when absent, so the key can
        // map to null.
        input.put("IS_DISPLAY", request.getParameter("IS_DISPLAY"));
        Map map = querySV.getAbilityInfosByTenantId(input);
        HttpUtils.showMapToJson(response, map);
    }

    /**
     * 查询租户能力活动
     * 
     * @param request
     * @param response
     * @throws Exception
     */
    public void getTenantActInfos(HttpServletRequest request,
            HttpServletResponse response) throws Exception {
        IBPActivityUnitQuerySV querySV = (IBPActivityUnitQuerySV) ServiceFactory
                .getService(IBPActivityUnitQuerySV.class);
        Map input = new HashMap();
        // All five keys are always put, each possibly null, and none is trimmed; getActivityInfos
        // receives them exactly as sent.
        input.put("ABILITY_ID", HttpUtil.getParameter(request, "ABILITY_ID"));
        input.put("TENANT_ID", HttpUtil.getParameter(request, "TENANT_ID"));
        input.put("ABILITY_CODE", HttpUtil.getParameter(request, "ABILITY_CODE"));
        input.put("TENANT_CODE", HttpUtil.getParameter(request, "TENANT_CODE"));
        input.put("MOD_FLAG", HttpUtil.getParameter(request, "MOD_FLAG"));
        Map map = querySV.getActivityInfos(input);
        HttpUtils.showMapToJson(response, map);
    }
    
    /**
     * 根据租户查询能力能力信息
     * 
     * @param request
     * @param response
     * @throws Exception
     */
    public void getRelTenantAbiInfosByTenantId(HttpServletRequest request, HttpServletResponse response) throws Exception {
        IBPAbilityUnitQuerySV querySV = (IBPAbilityUnitQuerySV) ServiceFactory
                .getService(IBPAbilityUnitQuerySV.class);

        Map input = new HashMap();
        int curPage = ObjectUtils.getIntByStr(HttpUtil.getParameter(request, "page"));
        int pageSize = ObjectUtils.getIntByStr(HttpUtil.getParameter(request, "pageSize"));
        Map<String, Integer> pageMap = PageUtil.getStartAndEnd(curPage, pageSize);
        int startNum = pageMap.get("X_START");
        int endNum = pageMap.get("X_END");
        input.put("X_START", startNum);
        input.put("X_END", endNum);
        // Same paging and filter handling as getTenantRelAbi, but without IS_JOIN or IS_DISPLAY.
        input.put("TENANT_ID", HttpUtil.getParameter(request, "TENANT_ID"));
        if (StringUtils.isNotEmpty(request.getParameter("ABILITY_NAME"))) {
            input.put("ABILITY_NAME", request.getParameter("ABILITY_NAME").trim());
        }
        if (StringUtils.isNotEmpty(request.getParameter("ABILITY_CODE"))) {
            input.put("ABILITY_CODE", request.getParameter("ABILITY_CODE").trim());
        }
        Map map = querySV.getRelTenantAbiInfosByTenantId(input);
        HttpUtils.showMapToJson(response, map);
    }
    
    /***
     * 根据租户信息查询租户目录名称
     * 
     * @param request
     * @param response
     * @throws Exception
     */
    public void getCatalogNameByTenantId(HttpServletRequest request,
            HttpServletResponse response) throws Exception {
        IBPTenantUnitQuerySV tenantQuerySV = (IBPTenantUnitQuerySV) ServiceFactory
                .getService(IBPTenantUnitQuerySV.class);
        Map param = new HashMap();
        // TENANT_ID is the only key, so the catalog name depends on that parameter alone.
        param.put("TENANT_ID", HttpUtil.getParameter(request, "TENANT_ID"));
        Map catalog = tenantQuerySV.getCatalogNameByTenantId(param);
        HttpUtils.showMapToJson(response, catalog);
    }

    /**
     * 租户能力配置
     * 
     * @param request
     * @param response
     * @throws Exception
     */
    public void releareTenantRelAbiInfo(HttpServletRequest request,
            HttpServletResponse response) throws Exception {
        IBPAbilityUnitOperateSV tenantAbiUnitOperateSV = (IBPAbilityUnitOperateSV) ServiceFactory
                .getService(IBPAbilityUnitOperateSV.class);
        Map param = new HashMap();
        // STATUS and the relation id are passed through unchanged; releareTenantRelAbiInfo decides
        // what the status value does.
        param.put("STATUS", request.getParameter("STATUS"));
        param.put("TENANT_REL_ABILITY_ID",
                request.getParameter("TENANT_REL_ABILITY_ID"));
        Map catalog = tenantAbiUnitOperateSV.releareTenantRelAbiInfo(param);
        HttpUtils.showMapToJson(response, catalog);
    }

    /**
     * 删除应用信息
     *
     * @param request
     * @param response
     * @throws Exception
     */
    public void deleteApp(HttpServletRequest request,HttpServletResponse response) throws Exception {
        IBPAbilityUnitOperateSV tenantAbiUnitOperateSV = (IBPAbilityUnitOperateSV) ServiceFactory
                .getService(IBPAbilityUnitOperateSV.class);
        Map param = new HashMap();

        // The relation id is the only key the service receives for the delete.
        param.put("TENANT_REL_ABILITY_ID", request.getParameter("TENANT_REL_ABILITY_ID"));
        Map catalog = tenantAbiUnitOperateSV.deleteApp(param);
        HttpUtils.showMapToJson(response, catalog);
    }


    /***
     * SDK包下载
     *
     * @param request
     * @param response
     * @throws Exception
     */
    public void sdkDownload(HttpServletRequest request, HttpServletResponse response) throws Exception {
        Map rsp = new HashMap();

        String checkFile = request.getParameter("CHECK_FILE");
        String fileName = request.getParameter("FILE_NAME");
        // ABILITY_ID is parsed before either branch runs, so a missing or non-numeric value throws
        // NumberFormatException in both check and download mode.
        long abilityId = Long.parseLong(request.getParameter("ABILITY_ID"));

        // CHECK_FILE "1" selects check mode, which only reports whether the ability's SDK archives
        // exist; any other value, including none, streams the file named by FILE_NAME.
        if("1".equals(checkFile)){

            IBPAbilityUnitOperateSV abilityUnitOperateSV = (IBPAbilityUnitOperateSV) ServiceFactory.getService(IBPAbilityUnitOperateSV.class);

            Map fileMap = abilityUnitOperateSV.sdkDownloadByAbilityId(abilityId);


            // A "0" result code from sdkDownloadByAbilityId is relayed to the client unchanged and
            // ends the request.
            if ("0".equals(PartTool.getString(fileMap, "RESULT_CODE", "0"))){

                HttpUtils.showMapToJson(response,fileMap);

                return;
            }
            // DATAS holds the archive file names linked to the ability; each is checked below.
            List<String> fileNames = (List<String>) fileMap.get("DATAS");

            // An empty list ends the request with RESULT_CODE "0" and a message that the ability
            // has no SDK package.
            if(CollectionUtils.isEmpty(fileNames)){
                rsp.put("RESULT_CODE","0");
                rsp.put("FILE_NAME",fileNames.toArray());
                rsp.put("RESULT_MSG","此能力没有对应的SDK包，请确认！");

                HttpUtils.showMapToJson(response, rsp);

                return;
            }
            // 判断sdk包是否存在
            FtpUtil resFtpUtil = new FtpUtil("DOMAIN_PATH");
            // 连接ftp后会进入用户目录，需要把基准路径也带上
            String cwd = resFtpUtil.cwd.substring(resFtpUtil.home.length());

            // Every listed file must be found; the first one missing ends the request with
            // RESULT_CODE "0", and success is reported only after all of them pass.
            for (String tmpFileName: fileNames){
                // Each iteration returns to the base directory because the previous iteration
                // moved into a subdirectory.
                resFtpUtil.changeWorkingDirectory(cwd);
                // The last four characters are dropped to get the directory code: "ABC.zip" has
                // length 7, substring(0, 3) gives "ABC". A name shorter than four characters
                // throws StringIndexOutOfBoundsException.
                String domainCode = tmpFileName.substring(0, tmpFileName.length() - 4);

                // An empty result from dirExist is taken to mean no subdirectory exists for the
                // code.
                String subDir = resFtpUtil.dirExist(domainCode);

                if(StringUtils.isEmpty(subDir)){
                    rsp.put("RESULT_CODE","0");
                    rsp.put("RESULT_MSG","编码"+ domainCode +"对应的SDK包不存在，请确认！");

                    HttpUtils.showMapToJson(response, rsp);

                    return;
                }

                resFtpUtil.changeWorkingDirectory(subDir);

                String[] fileList = resFtpUtil.list();

                // The archive name must match an entry in the subdirectory listing exactly; a
                // directory without it counts as missing.
                if(!Arrays.asList(fileList).contains(tmpFileName)){
                    rsp.put("RESULT_CODE","0");
                    rsp.put("RESULT_MSG","编码"+ domainCode +"对应的SDK包不存在，请确认！");

                    HttpUtils.showMapToJson(response, rsp);

                    return;
                }
            }

            // After every name passes, RESULT_CODE "1" is returned along with the checked names.
            rsp.put("RESULT_CODE","1");
            rsp.put("FILE_NAME",fileNames.toArray());
            rsp.put("RESULT_MSG","文件存在！");

            HttpUtils.showMapToJson(response, rsp);

            return;

        }else {

            // Names containing a slash, backslash, CR or LF are refused before any FTP or header
            // use, because the name is both looked up in the FTP directory and written into the
            // Content-Disposition header.
            if (fileName != null && (fileName.contains("/") || fileName.contains("\\")
                    || fileName.contains("\r") || fileName.contains("\n"))) {
                rsp.put("RESULT_CODE","0");
                rsp.put("RESULT_MSG","文件名不合法，请确认！");

                HttpUtils.showMapToJson(response, rsp);

                return;
            }

            FtpUtil resFtpUtil = new FtpUtil("DOMAIN_PATH");

            // A non-empty name picks its subdirectory the same way as in check mode, the name
            // minus its last four characters; with a null or empty name the download starts from
            // the connection's initial directory.
            if(StringUtils.isNotEmpty(fileName)){

                resFtpUtil = new FtpUtil("DOMAIN_PATH");

                // 根据域编码获取子目录
                String subDir = resFtpUtil.dirExist(fileName.substring(0, fileName.length() - 4));

                resFtpUtil.changeWorkingDirectory(subDir);

            }
            response.setCharacterEncoding("utf-8");
            response.setContentType("application/x-download");
            // An attachment disposition makes the browser save the body as a file under the given
            // name instead of displaying it.
            response.addHeader("Content-Disposition", "attachment;filename=" + fileName);
            // Headers and content type are set first because download writes the FTP file straight
            // into the response stream, and headers cannot change once the body has started.
            resFtpUtil.download(fileName, response.getOutputStream());
        }

    }

    /**
     * 自定义包上传
     *
     * @param request
     * @param response
     * @throws Exception
     */
    public void customPackageUpload(HttpServletRequest request, HttpServletResponse response) throws Exception {
        // check if content is multipart.
        boolean isMultipartContent = ServletFileUpload.isMultipartContent(request);
        // Only multipart/form-data requests are accepted; anything else fails with
        // IllegalArgumentException before any FTP work.
        if (!isMultipartContent) {
            throw new IllegalArgumentException("Request is not multipart, please 'multipart/form-data' enctype for your form.");
        }
        // for saving temporary files we create DiskFileItemFactory.
        DiskFileItemFactory diskFileItemFactory = new DiskFileItemFactory();

        // The default DiskFileItemFactory keeps small parts in memory and writes larger ones to
        // temporary files.
        ServletFileUpload uploadHandler = new ServletFileUpload(diskFileItemFactory);
        // The JSON content type is set before parsing so the success reply written later carries
        // it.
        response.setContentType("application/json");
        JSONArray jsonArray = new JSONArray();
        try {
            // parse the request
            List<FileItem> items = uploadHandler.parseRequest(request);

            FtpUtil resFtpUtil = null;

            // The FTP connection is opened only when the request has at least one part.
            if (items.size() > 0) {
                resFtpUtil = new FtpUtil("CUSTOM_PACKAGE_PATH");
            }

            // 连接ftp后会进入用户目录，需要把基准路径也带上
            String cwd = resFtpUtil.cwd.substring(resFtpUtil.home.length());

            // 当前文件存放路径
            resFtpUtil.mkdir("tmp");
            // Every uploaded file goes into a "tmp" folder under the custom package path; the
            // absolute path is rebuilt from cwd so the change works from wherever mkdir left the
            // connection.
            resFtpUtil.changeWorkingDirectory(cwd + "/tmp");

            for (FileItem item : items) {

                // Plain form fields are skipped; only file parts are sent to FTP.
                if (!item.isFormField()) {

                    //  上传文件
                    String itemName = item.getName();
                    // Any client-side directory is cut off: for "C:\pkgs\a.jar" the last backslash
                    // is at 7, so substring(8) gives "a.jar"; with no separator the max index is
                    // -1 and the whole name is kept.
                    itemName = itemName.substring(Math.max(itemName.lastIndexOf('/'), itemName.lastIndexOf('\\')) + 1);
                    resFtpUtil.upload(itemName, item.getInputStream());
                }
            }
            // Success is reported only after every file part has been uploaded; an exception in
            // the loop skips this reply.
            Map map = new HashMap();
            map.put("RESULT_CODE","1");
            map.put("RESULT_MSG","文件上传成功！");

            // The result map is turned into a JSON string with fastjson and written raw through
            // showInfo instead of showMapToJson.
            JSONObject jsonObject = JSONObject.parseObject(JSON.toJSONString(map));

            HttpUtils.showInfo(response, (jsonObject == null ? "" : jsonObject.toJSONString()));

        } catch (FileUploadException e) {
            // Both catch blocks wrap the error in an unchecked RuntimeException, so upload and FTP
            // failures reach the caller with the original exception as the cause.
            throw new RuntimeException(e);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 自定义包解析
     * 
     * @param request
     * @param response
     * @throws Exception
     */
    public void customPackageAnalyze(HttpServletRequest request,
            HttpServletResponse response) throws Exception {
        IBPAbilityUnitOperateSV abiUnitOperateSV = (IBPAbilityUnitOperateSV) ServiceFactory
                .getService(IBPAbilityUnitOperateSV.class);
        Map param = new HashMap();
        // FILE_NAMES is forwarded as the raw request string, and the lower-case parameters
        // abilityId and extensionLayer are copied to upper-case keys for the service.
        param.put("FILE_NAMES", request.getParameter("FILE_NAMES"));
        param.put("ABILITY_ID",request.getParameter("abilityId"));
        param.put("EXTENSION_LAYER",request.getParameter("extensionLayer"));
        param.put("TENANT_REL_ABILITY_ID", HttpUtil.getParameter(request, "TENANT_REL_ABILITY_ID"));
        Map catalog = abiUnitOperateSV.customPackageUpload(param);
        HttpUtils.showMapToJson(response, catalog);
    }

    /**
     * 保存租户环境配置信息
     * 
     * @param request
     * @param response
     * @throws Exception
     */
    public void saveTenantProfileInfos(HttpServletRequest request,
            HttpServletResponse response) throws Exception {
        IBPTenantUnitOperateSV operateSV = (IBPTenantUnitOperateSV) ServiceFactory
                .getService(IBPTenantUnitOperateSV.class);
        Map input = new HashMap();
        input.put("TENANT_ID", request.getParameter("TENANT_ID"));
        input.put("TENANT_CODE", request.getParameter("TENANT_CODE"));
        input.put("ABILITY_ID", request.getParameter("ABILITY_ID"));
        input.put("ABILITY_CODE", request.getParameter("ABILITY_CODE"));
        // activitys must hold a JSON array of objects; json-lib turns '[{"k":"v"}]' into a list
        // with one Map, which becomes EXT_LIST.
        String EXT_LIST = request.getParameter("activitys");
        JSONArray json=JSONArray.fromObject(EXT_LIST);
        List<Map> maps = (List<Map>)JSONArray.toCollection(json, Map.class);
        input.put("EXT_LIST", maps);
        Map map = operateSV.saveTenantProfileInfos(input);
        HttpUtils.showMapToJson(response, map);
    }

    /**
     * 一键推送环境配置信息
     * 
     * @param request
     * @param response
     * @throws Exception
     */
    public void profileInfosDeploy(HttpServletRequest request,
            HttpServletResponse response) throws Exception {
        IBPTenantUnitOperateSV operateSV = (IBPTenantUnitOperateSV) ServiceFactory
                .getService(IBPTenantUnitOperateSV.class);
        // The same service method as profileInfosSynchronize is called with an empty map, so no
        // BUSINESS_IDENTITY_CODE is supplied for this push.
        Map map = operateSV
                .profileInfosSynchronize(new HashMap());
        HttpUtils.showMapToJson(response, map);
    }

    /**
     * 新增标识环境配置信息的同步
     * 
     * @param request
     * @param response
     * @throws Exception
     */
    public void profileInfosSynchronize(HttpServletRequest request,
            HttpServletResponse response) throws Exception {
        IBPTenantUnitOperateSV operateSV = (IBPTenantUnitOperateSV) ServiceFactory
                .getService(IBPTenantUnitOperateSV.class);
        Map param=new HashMap();
        // BUSINESS_IDENTITY_CODE is the only key and is forwarded as given, possibly null.
        param.put("BUSINESS_IDENTITY_CODE", request.getParameter("BUSINESS_IDENTITY_CODE"));
        Map map = operateSV
                .profileInfosSynchronize(param);
        HttpUtils.showMapToJson(response, map);
    }

    /**
     * 刷新缓存，直接返回执行成功
     *
     * @param request
     * @param response
     * @throws Exception
     */
    public void updateCache(HttpServletRequest request,
                                   HttpServletResponse response) throws Exception {
        IBPTenantUnitOperateSV operateSV = (IBPTenantUnitOperateSV) ServiceFactory
                .getService(IBPTenantUnitOperateSV.class);
        Map param=new HashMap();
        String businessIdentity = request.getParameter("BUSINESS_IDENTITY_CODE");

        Map<String,Object> retMap = new HashMap<>();
        retMap.put("RESULT_CODE", "1");
        retMap.put("RESULT_MSG", "执行成功");
        HttpUtils.showMapToJson(response, retMap);
    }

    /**
     * 查询能力同步和业务同步租户信息
     * 
     * @param request
     * @param response
     * @throws Exception
     */
    public void getTenantListBySecTenantIds(HttpServletRequest request,
            HttpServletResponse response) throws Exception {
        IBPTenantUnitQuerySV query = (IBPTenantUnitQuerySV) ServiceFactory
                .getService(IBPTenantUnitQuerySV.class);
        Map input = new HashMap();
        // The tenant id comes from the session only; no request parameter affects this query.
        input.put("TENANT_ID",WebAppSessionManager.getTenantId());
        Map map = query.getTenantListBySecTenantIds(input);
        HttpUtils.showMapToJson(response, map);
    }

    /**
     * 查询标识信息
     * @param request
     * @param response
     * @throws Exception
     */
    public void getIdentifierInfo(HttpServletRequest request, HttpServletResponse response) throws Exception{
        Map input = new HashMap();
        // This key is lower camel case (identifierId), unlike the upper-case keys used elsewhere
        // in this class.
        input.put("identifierId", HttpUtil.getParameter(request, "identifierId"));
        IBPActivityUnitQuerySV querySV = (IBPActivityUnitQuerySV) ServiceFactory.getService(IBPActivityUnitQuerySV.class);
        Map map = querySV.getSingleIdentifier(input);
        HttpUtils.showMapToJson(response, map);
    }

    /**
     * 租户能力绑定DMN表
     *
     * @param request
     * @param response
     * @throws Exception
     */
    public void tenantAbilityBindBmnTable(HttpServletRequest request, HttpServletResponse response) throws Exception {
    	// Tenant and ability ids are converted to Long here, unlike the String ids other methods
    	// forward; a missing or non-numeric value throws NumberFormatException before the service
    	// is called.
    	Long tenantId = Long.valueOf(request.getParameter("TENANT_ID"));
    	String tenantCode =  request.getParameter("TENANT_CODE");
    	Long abilityId = Long.valueOf(request.getParameter("ABILITY_ID"));
    	String abilityCode = request.getParameter("ABILITY_CODE");
    	String bmnList = request.getParameter("DMN_LIST");
    	// DMN_LIST must be a JSON array of objects; each element becomes a Map in the list bound
    	// under DMN_LIST.
    	JSONArray json = JSONArray.fromObject(bmnList);
        List<Map> list = (List<Map>)JSONArray.toCollection(json, Map.class);
        Map input=new HashMap();
        input.put("TENANT_ID", tenantId);
        input.put("TENANT_CODE", tenantCode);
        input.put("ABILITY_ID", abilityId);
        input.put("ABILITY_CODE", abilityCode);
        input.put("DMN_LIST", list);
        IBPTenantUnitOperateSV sv = (IBPTenantUnitOperateSV) ServiceFactory.getService(IBPTenantUnitOperateSV.class);
        Map retMap = sv.tenantAbilityBindBmnTable(input);
    	HttpUtils.showMapToJson(response, retMap);
    }
}
