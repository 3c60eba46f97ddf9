/*
 * Serves as a set of request handlers for abilities, ability templates and extension (domain)
 * records. Nearly every method reads request parameters into a HashMap, fetches a service
 * interface from ServiceFactory, passes the map along and writes the returned map back as JSON
 * through HttpUtils. Jar files move through FTP in two calls: a pre-upload method stores the file
 * in a per-code tmp directory, and a confirm method later renames any current copy into his with a
 * timestamp and moves the tmp copy up. No fields are kept, and every call builds its own service
 * handles and FtpUtil instances.
 */
package com.jalnovia.bp.action.ability;

import com.ai.appframe2.service.ServiceFactory;
import com.ai.appframe2.web.HttpUtil;
import com.ai.appframe2.web.action.BaseAction;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jalnovia.bp.components.abilitymgr.service.interfaces.IBPAbilityUnitOperateSV;
import com.jalnovia.bp.components.abilitymgr.service.interfaces.IBPAbilityUnitQuerySV;
import com.jalnovia.bp.components.activitymgr.service.interfaces.IBPActivityUnitQuerySV;
import com.jalnovia.bp.components.collectmgr.service.interfaces.IBPCollectSV;
import com.jalnovia.bp.components.filemgr.service.impl.BPFileSVImpl;
import com.jalnovia.bp.components.filemgr.service.interfaces.IBPFileSV;
import com.jalnovia.bp.utils.DateUtils;
import com.jalnovia.bp.utils.HttpUtils;
import com.jalnovia.bp.utils.ObjectUtils;
import com.jalnovia.bp.utils.PageUtil;
import com.jalnovia.bp.utils.PartTool;
import com.jalnovia.bp.utils.ftp.FtpUtil;
import com.jalnovia.uspa.common.utils.WebAppSessionManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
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

/**
 * Each public method takes the request and response, writes its own reply and returns nothing.
 */
public class AbilityAction extends BaseAction {
    /**
     * 分页查询能力信息
     * @param request
     * @param response
     * @throws Exception
     */
    public void getAbilityInfos(HttpServletRequest request, HttpServletResponse response) throws Exception {
        // catalogId and abilityCode are read through HttpUtil.getParameter, while the other
        // filters come straight from the request. Every filter is put into params even when null,
        // so the service receives absent filters as null values.
        String _catalogId = HttpUtil.getParameter(request, "catalogId");
        String _abilityCode = HttpUtil.getParameter(request, "abilityCode");
        String _abilityName = request.getParameter("abilityName");// 查询关键字
        String _version = request.getParameter("version");
        String _status = request.getParameter("status");
        String _source = request.getParameter("source");
        String _isDisplay = request.getParameter("isDisplay");
        // page and pageSize are converted with ObjectUtils.getIntByStr before PageUtil turns them
        // into the row window the query uses.
        int curPage = ObjectUtils.getIntByStr(HttpUtil.getParameter(request, "page"));
        int pageSize = ObjectUtils.getIntByStr(HttpUtil.getParameter(request, "pageSize"));
        Map<String, Integer> pageMap = PageUtil.getStartAndEnd(curPage, pageSize);// 页码

        // The window bounds are read under the keys X_START and X_END and passed on under the same
        // keys.
        int start = pageMap.get("X_START").intValue();
        int end = pageMap.get("X_END").intValue();

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("CATALOG_ID", _catalogId);
        params.put("ABILITY_CODE", _abilityCode);
        params.put("ABILITY_NAME", _abilityName);
        params.put("VERSION", _version);
        params.put("STATUS", _status);
        params.put("SOURCE", _source);
        params.put("IS_DISPLAY", _isDisplay);
        params.put("X_START", start);// 开始页码
        params.put("X_END", end);// 结束页码
        IBPAbilityUnitQuerySV busiAbiUnitQuerySV = (IBPAbilityUnitQuerySV) ServiceFactory.getService(IBPAbilityUnitQuerySV.class);
        Map resultMap = busiAbiUnitQuerySV.getAbilityInfos(params);

        // The service result map is written to the response unchanged.
        HttpUtils.showMapToJson(response, resultMap);
    }

    /**
     * 根据abilityId到目录表中找目录名name
     * @param request
     * @param response
     * @throws Exception
     */
    public void getAbilityCatalog(HttpServletRequest request, HttpServletResponse response) throws Exception {

        String _abilityId = HttpUtil.getParameter(request, "abilityId");
        Map<String, Object> params = new HashMap<String, Object>();

        // The single id goes under the camel-case key abilityId, unlike the upper-case keys used
        // by the paged query.
        params.put("abilityId", _abilityId);

        IBPAbilityUnitQuerySV busiAbiUnitQuerySV = (IBPAbilityUnitQuerySV) ServiceFactory.getService(IBPAbilityUnitQuerySV.class);
        Map retMap = busiAbiUnitQuerySV.getCatalogNameByAbilityId(params);

        HttpUtils.showMapToJson(response, retMap);   

    }
    /**
     * 根据ActivityId到流程表中找目录名name
     * @param request
     * @param response
     * @throws Exception
     */
    public void getFlowCatalog(HttpServletRequest request, HttpServletResponse response) throws Exception {
        String activityId = HttpUtil.getParameter(request, "activityId");
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("activityId", activityId);
        // This empty map is replaced by the service result on the next line, so the service map is
        // what gets written.
        Map<String, Object> resultMap = new HashMap<String, Object>();
        IBPAbilityUnitQuerySV busiAbiUnitQuerySV = (IBPAbilityUnitQuerySV) ServiceFactory.getService(IBPAbilityUnitQuerySV.class);
        resultMap =busiAbiUnitQuerySV.getChildAbilityInfoByActivityId(param);
        HttpUtils.showMapToJson(response, resultMap);
    }
    /**
     * 保存能力信息
     * @param request
     * @param response
     * @throws Exception
     */
    public void saveAbility(HttpServletRequest request, HttpServletResponse response) throws Exception {

        // Id fields come through HttpUtil.getParameter, free text through request.getParameter,
        // and code, status, operation type and ability type through HttpUtil.getAsString.
        String abilityId = HttpUtil.getParameter(request, "abilityId");// 能力ID
        String catalogId = HttpUtil.getParameter(request, "catalogId");// 目录ID
        String abilityName = request.getParameter("abilityName"); // 能力名称
        String abilityDes = request.getParameter("abilityDes"); // 能力描述
        String abilityBasicInfo = request.getParameter("abilityBasicInfo"); // 能力基本信息
        String abilityCode =  HttpUtil.getAsString(request, "abilityCode"); // 能力编码
        String status = HttpUtil.getAsString(request, "status"); // 能力状态
        String operType =  HttpUtil.getAsString(request, "operType"); // 操作类型
        String abilityType =  HttpUtil.getAsString(request, "abilityType"); // 能力的类型
        Map<String, Object> param = new HashMap<String, Object>();
        // An absent or empty operType defaults to MOD, so a request without it reaches the service
        // as a modification. deleteAbility sends DEL through the same service method.
        if (StringUtils.isNotEmpty(operType)) {
            param.put("OPER_TYPE", operType);
        } else {
            param.put("OPER_TYPE", "MOD");
        }

        // Each optional field is put only when non-empty, so an empty value leaves the key out
        // instead of sending a blank to the service.
        if (StringUtils.isNotEmpty(abilityId)) {
            param.put("abilityId", abilityId);
        }
        if (StringUtils.isNotEmpty(catalogId)) {
            param.put("catalogId", catalogId);
        }
        if (StringUtils.isNotEmpty(abilityName)) {
            param.put("abilityName", abilityName);
        }
        if (StringUtils.isNotEmpty(abilityDes)) {
            param.put("abilityDes", abilityDes);
        }
        if (StringUtils.isNotEmpty(abilityCode)) {
            param.put("abilityCode", abilityCode);
        }
        if (StringUtils.isNotEmpty(status)) {
            param.put("status", status);
        }
        // Unlike the other fields, the basic info is always sent under content, with null turned
        // into an empty string.
        if (null == abilityBasicInfo){
            abilityBasicInfo = "";
        } 
        if(StringUtils.isNotEmpty(abilityType)){
            param.put("abilityType", abilityType);
        }
        param.put("content", abilityBasicInfo);
        IBPAbilityUnitOperateSV busiAbiUnitOperateSV = (IBPAbilityUnitOperateSV) ServiceFactory.getService(IBPAbilityUnitOperateSV.class);
        Map<String, Object> retMap = busiAbiUnitOperateSV.operateBusiAbiInfos(param);
        HttpUtils.showMapToJson(response, retMap);
    }

    /**
     * 更新能力状态 保存
     * @param request
     * @param response
     * @throws Exception
     */
    public void updateAbilityStatus(HttpServletRequest request, HttpServletResponse response) throws Exception {

        String abilityId = HttpUtil.getParameter(request, "abilityId");// 能力ID
        // The status is read as abilityStatus but sent under the key status, the same key
        // saveAbility uses.
        String abilityStatus = request.getParameter("abilityStatus"); // 能力状态

        Map param = new HashMap();
        // OPER_TYPE is fixed to MOD, so this follows the same operateBusiAbiInfos path as
        // saveAbility with only the id and status filled.
        param.put("OPER_TYPE", "MOD");

        if (StringUtils.isNotEmpty(abilityId)) {
            param.put("abilityId", abilityId);
        }
        if (StringUtils.isNotEmpty(abilityStatus)) {
            param.put("status", abilityStatus);
        }

        IBPAbilityUnitOperateSV busiAbiUnitOperateSV = (IBPAbilityUnitOperateSV) ServiceFactory.getService(IBPAbilityUnitOperateSV.class);
        Map resultMap = busiAbiUnitOperateSV.operateBusiAbiInfos(param);
        HttpUtils.showMapToJson(response, resultMap);
    }
    
    /**
     * 发布能力 
     * @param request
     * @param response
     * @throws Exception
     */
    public void releaseAbility(HttpServletRequest request, HttpServletResponse response) throws Exception {

        String abilityId = HttpUtil.getParameter(request, "abilityId");// 能力ID
        String abilityStatus = request.getParameter("abilityStatus"); // 能力状态

        // No OPER_TYPE is set here, because the map goes to releaseAbilityInfo instead of
        // operateBusiAbiInfos.
        Map param = new HashMap();

        if (StringUtils.isNotEmpty(abilityId)) {
            param.put("abilityId", abilityId);
        }
        if (StringUtils.isNotEmpty(abilityStatus)) {
            param.put("status", abilityStatus);
        }

        IBPAbilityUnitOperateSV busiAbiUnitOperateSV = (IBPAbilityUnitOperateSV) ServiceFactory.getService(IBPAbilityUnitOperateSV.class);
        Map resultMap = busiAbiUnitOperateSV.releaseAbilityInfo(param);
        HttpUtils.showMapToJson(response, resultMap);
    }
    
    /**
     * 查询能力关联的流程
     * @param request
     * @param response
     * @throws Exception
     */
    public void getAbilityActivityInfo(HttpServletRequest request, HttpServletResponse response) throws Exception {
        IBPActivityUnitQuerySV activityUnitQuerySV = (IBPActivityUnitQuerySV) ServiceFactory.getService(IBPActivityUnitQuerySV.class);

        String abilityId = HttpUtil.getParameter(request, "abilityId");// 能力ID

        Map param = new HashMap();
        // The key here is the upper-case ABILITY_ID, whereas the operate service calls above use
        // abilityId.
        param.put("ABILITY_ID", abilityId);

        Map retMap = activityUnitQuerySV.getAbilityActivityInfos(param);

        HttpUtils.showMapToJson(response, retMap);
    }

    /**
     * 根据父流程查询子流程
     * @param request
     * @param response
     * @throws Exception
     */
    public void getFlowActivityInfo(HttpServletRequest request, HttpServletResponse response) throws Exception {
        IBPActivityUnitQuerySV activityUnitQuerySV = (IBPActivityUnitQuerySV) ServiceFactory.getService(IBPActivityUnitQuerySV.class);
        String activityId = HttpUtil.getParameter(request, "activityId");// 父流程ID
        Map param = new HashMap();
        // The given activity id is sent as P_ACTIVITY_ID, the parent key by which the child
        // activities are looked up.
        param.put("P_ACTIVITY_ID", activityId);
        Map retMap = activityUnitQuerySV.getActivityByPActivityId(param);
        HttpUtils.showMapToJson(response, retMap);
    }
    /**
     * 查询ftp中的配置的FTP中的配置文件下面的dir,对应能力仓库里的文件
     * @param request
     * @param response
     * @throws Exception
     */
    public void getCollectDir(HttpServletRequest request, HttpServletResponse response) throws Exception {
        String ftpCode = HttpUtil.getParameter(request, "ftpCode");
        IBPFileSV fileSV = (IBPFileSV) ServiceFactory.getService(IBPFileSV.class);
        Map input = new HashMap();
        // FTP_CODE is left out when empty, so the choice of FTP configuration is then left to
        // getAbilityJarDir.
        if (StringUtils.isNotEmpty(ftpCode)) {
            input.put("FTP_CODE", ftpCode);
        }
        Map retMap = fileSV.getAbilityJarDir(input);
        HttpUtils.showMapToJson(response, retMap);
    }
    /**
     * 采集FTP上指定的能力文件
     * @param request
     * @param response
     * @throws Exception
     */
    public void collcetAbility(HttpServletRequest request, HttpServletResponse response) throws Exception {
        IBPCollectSV collectSV = (IBPCollectSV) ServiceFactory.getService(IBPCollectSV.class);
        String ftpCode = HttpUtil.getParameter(request, "ftpCode");
        // The fileNames parameter is passed on as FILE_NAMES as one string. Any splitting is left
        // to the collect service.
        String abilityDir = HttpUtil.getParameter(request, "fileNames");
        Map input = new HashMap();
        if (StringUtils.isNotEmpty(ftpCode)) {
            input.put("FTP_CODE", ftpCode);
        }
        if (StringUtils.isNotEmpty(abilityDir)) {
            input.put("FILE_NAMES", abilityDir);
        }
        Map retMap = collectSV.collcet(input);
        HttpUtils.showMapToJson(response, retMap);
    }
    /**
     * 保存能力流程xml映射
     * @param request
     * @param response
     * @throws Exception
     */
    public void saveAbilityMap(HttpServletRequest request, HttpServletResponse response) throws Exception {
        String abilityId = HttpUtil.getParameter(request, "abilityId");// 能力仓库主键
        String abilityXml = request.getParameter("abilityXml"); // 流程xml
        String activityId = request.getParameter("activityId");
        String type = request.getParameter("type");
        Map input = new HashMap();
        IBPAbilityUnitOperateSV busiAbiUnitOperateSV = (IBPAbilityUnitOperateSV) ServiceFactory.getService(IBPAbilityUnitOperateSV.class);
        Map retMap = new HashMap();
        // Both the id and the XML must be non-empty. Otherwise the service is not called and
        // RESULT_CODE 0 with a message is returned. activityId and type are sent even when null.
        if (StringUtils.isNotEmpty(abilityId) && StringUtils.isNotEmpty(abilityXml)) {
            input.put("ABILITY_ID", abilityId);
            input.put("CONTENT", abilityXml);
            input.put("activityId", activityId);
            input.put("type", type);
            retMap = busiAbiUnitOperateSV.operateAbilityMap(input);
        } else {
            retMap.put("RESULT_CODE", "0");
            retMap.put("RESULT_MSG", "入参参数为空");
        }
        HttpUtils.showMapToJson(response, retMap);
    }
    /**
     * 能力jar包上传到FTP的tmp目录，待确认
     * @param request
     * @param response
     * @throws Exception
     */
    public void preAbilityJarUpload(HttpServletRequest request, HttpServletResponse response) throws Exception {
        // Holds the reply. Every path that does not throw writes this map as JSON and returns.
        Map map = new HashMap();

        // A non-multipart request skips the whole block and reaches the IllegalArgumentException
        // at the end.
        if (ServletFileUpload.isMultipartContent(request)) {
            //1 获取包类型
            String packageType = request.getParameter("PACKAGE_TYPE");
            //2 设置文件上传处理器
            ServletFileUpload uploadHandler = new ServletFileUpload(new DiskFileItemFactory());
            // The content type is set before parsing, so every JSON reply below carries it.
            response.setContentType("application/json");
            try {
                //3 解析请求内容
                List<FileItem> items = uploadHandler.parseRequest(request);

                // Only the first parsed item is handled, and any further items are ignored.
                FileItem item = items.get(0);
                //a 获取文件名
                String itemName = item.getName();
                // Names containing a slash, a backslash or .. are refused before any FTP work. The
                // name is used both as the upload file name and to build the directory code.
                if (!isPlainFileName(itemName)) {
                    map.put("RESULT_CODE", "0");
                    map.put("RESULT_MSG", "文件名不正确，请确认！");
                    // The map is serialized with fastjson and parsed back into a JSONObject, and
                    // that object's text is what showInfo writes.
                    JSONObject jsonObject = JSONObject.parseObject(JSON.toJSONString(map));
                    HttpUtils.showInfo(response, (jsonObject == null ? "" : jsonObject.toJSONString()));
                    return;
                }
                // The .jar test looks for that text anywhere in the name and is case-sensitive, so
                // "a.jar.txt" passes and "a.JAR" does not.
                if (itemName.indexOf(".jar") == -1) {
                    map.put("RESULT_CODE", "0");
                    map.put("RESULT_MSG", "请上传jar包");
                    JSONObject jsonObject = JSONObject.parseObject(JSON.toJSONString(map));
                    HttpUtils.showInfo(response, (jsonObject == null ? "" : jsonObject.toJSONString()));
                    return;
                } else if ("1".equals(packageType) && itemName.toLowerCase().indexOf("sdk") != (itemName.length() - 7)) {
                    map.put("RESULT_CODE", "0");
                    map.put("RESULT_MSG", "SDK包必须以SDK结尾，请确认！");
                    JSONObject jsonObject = JSONObject.parseObject(JSON.toJSONString(map));
                    HttpUtils.showInfo(response, (jsonObject == null ? "" : jsonObject.toJSONString()));
                    return;
                }
                // The ability code is the part before the first hyphen. Without a hyphen, it is
                // the name minus "SDK.jar" (7 chars) for SDK packages or minus ".jar" (4 chars)
                // otherwise. For example, "order-1.0.jar" gives "order", "orderSDK.jar" with type
                // 1 gives "order", and "order.jar" gives "order".
                String abilityCode = "";
                if (-1 != itemName.indexOf("-")) {
                    abilityCode = itemName.substring(0, itemName.indexOf("-"));
                } else if ("1".equals(packageType)) {
                    abilityCode = itemName.substring(0, itemName.length() - 7);
                } else {
                    abilityCode = itemName.substring(0, itemName.length() - 4);
                }

                FtpUtil resFtpUtil = null;
                // 上传jar包到共享文件
                if (items.size() > 0) {
                    // The FtpUtil is opened on the ABILITY_PATH configuration. Its cwd and home
                    // fields are read below to build paths relative to home.
                    resFtpUtil = new FtpUtil("ABILITY_PATH");
                }
                // A non-empty result from dirExist is taken as the existing directory for this
                // code, and the upload then goes into its tmp subdirectory.
                String dir = resFtpUtil.dirExist(abilityCode);
                if (StringUtils.isNotEmpty(dir)) {
                    resFtpUtil.changeWorkingDirectory(dir + "/tmp");
                } else {
                    // An SDK package needs its ability directory to exist already, so the ability
                    // jar must be pre-uploaded first. No directory is created in this case.
                    if ("1".equals(packageType)) {
                        map.put("RESULT_CODE", "0");
                        map.put("RESULT_MSG", "请先上传sdk包" + itemName + "对应的能力包！");
                        JSONObject jsonObject = JSONObject.parseObject(JSON.toJSONString(map));
                        HttpUtils.showInfo(response, (jsonObject == null ? "" : jsonObject.toJSONString()));
                        return;
                    }
                    // For a new code, the directory is created and then entered by taking the cwd
                    // with the home prefix cut off and appending the code. tmp and his
                    // subdirectories are made inside it, and tmp is entered. tmp holds the pending
                    // file, and his receives replaced files at confirm time.
                    resFtpUtil.mkdir(abilityCode);
                    resFtpUtil.changeWorkingDirectory(resFtpUtil.cwd.substring(resFtpUtil.home.length()) + "/" + abilityCode);
                    resFtpUtil.mkdir("tmp");
                    resFtpUtil.mkdir("his");
                    resFtpUtil.changeWorkingDirectory(resFtpUtil.cwd.substring(resFtpUtil.home.length()) + "/tmp");
                }
                //b 获取文件输入流
                if (!item.isFormField()) {
                    resFtpUtil.upload(itemName, item.getInputStream());
                }
                map.put("RESULT_CODE", "1");
                map.put("RESULT_MSG", "文件上传成功！");
                // FILE_NAME in the reply is the name the client passes back to
                // abilityJarUploadConfirm as FILE_NAME.
                map.put("FILE_NAME", itemName);

                JSONObject jsonObject = JSONObject.parseObject(JSON.toJSONString(map));
                HttpUtils.showInfo(response, (jsonObject == null ? "" : jsonObject.toJSONString()));
                return;
            } catch (FileUploadException e) {
                // Both upload-parsing failures and any other exception are wrapped in
                // RuntimeException.
                throw new RuntimeException(e);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        throw new IllegalArgumentException("Request is not multipart, please 'multipart/form-data' enctype for your form.");
    }
    /**
     * 能力jar包上传
     * @param request
     * @param response
     * @throws Exception
     */
    public void abilityJarUpload(HttpServletRequest request, HttpServletResponse response) throws Exception {
        // Unlike the pre-upload methods, this one checks for multipart first and fails before
        // reading anything else.
        if (!ServletFileUpload.isMultipartContent(request)){
            throw new IllegalArgumentException("Request is not multipart, please 'multipart/form-data' enctype for your form.");
        }
        // EXTENTION_LAYER is read with request.getParameter before parsing and passed to the
        // record call as it is.
        String extention_layer = request.getParameter("EXTENTION_LAYER");
        //2 设置文件上传处理器
        ServletFileUpload uploadHandler = new ServletFileUpload(new DiskFileItemFactory());
        response.setContentType("application/json");
        try {
            //3 解析请求内容
            List<FileItem> items = uploadHandler.parseRequest(request);

            // Collects the uploaded names, each followed by a comma, for example "a.jar,b.jar,".
            StringBuilder fileNames = new StringBuilder();
            for (FileItem item : items) {

                //a 获取文件名
                String itemName = item.getName();

                FtpUtil resFtpUtil = null;
                // 上传jar包到共享文件
                if (items.size() > 0) {
                    // A new FtpUtil on ABILITY_PATH is made for every item. Files are uploaded
                    // without any changeWorkingDirectory call, so each lands in that connection's
                    // current directory.
                    resFtpUtil = new FtpUtil("ABILITY_PATH");
                }
                //b 获取文件输入流
                if (!item.isFormField()) {
                    // A bad file name here throws instead of returning a JSON error. Files
                    // uploaded for earlier items remain on the server.
                    if (!isPlainFileName(itemName)) {
                        throw new IllegalArgumentException("Invalid file name: " + itemName);
                    }
                    resFtpUtil.upload(itemName, item.getInputStream());
                    fileNames.append(itemName + ",");
                }
            }
            IBPCollectSV collectSV = (IBPCollectSV) ServiceFactory.getService(IBPCollectSV.class);
            Map input = new HashMap();
            input.put("EXTENTION_LAYER", extention_layer);
            input.put("FILE_NAMES", fileNames.toString());
            input.put("FILE_NAMES", fileNames.toString());
            // USER_ID is turned into a string by concatenating the session user id with an empty
            // string.
            input.put("USER_ID",WebAppSessionManager.getUserId()+"");
            // abiJarUploadRecord receives the comma-joined names and the layer. Its result goes
            // through the same fastjson round trip before being written.
            Map retMap = collectSV.abiJarUploadRecord(input);
            JSONObject jsonObject = JSONObject.parseObject(JSON.toJSONString(retMap));
            HttpUtils.showInfo(response, (jsonObject == null ? "" : jsonObject.toJSONString()));
        } catch (FileUploadException e) {
            // Exceptions are rethrown unchanged, which the method's throws Exception clause
            // allows.
            throw e;
        } catch (Exception e) {
            throw e;
        }

    }
    /**
     * 查询待采集能力列表，固定返回空列表
     * @param request
     * @param response
     * @throws Exception
     */
    public void waitForCollectListQry(HttpServletRequest request, HttpServletResponse response) throws Exception {
        // The reply is built without any service call: success code 1 with an empty DATAS list.
        Map retMap = new HashMap();
        retMap.put("RESULT_CODE", "1");
        retMap.put("DATAS", new ArrayList());
        retMap.put("RESULT_MSG", "执行完成");
        HttpUtils.showMapToJson(response, retMap);
    }
    /**
     * 删除待采集记录，未实现
     * @param request
     * @param response
     * @throws Exception
     */
    public void removeWaitForCollRecords(HttpServletRequest request, HttpServletResponse response) throws Exception {
    }
    /**
     * 将待采集的jar包移动到正确路径
     * @param request
     * @param response
     * @throws Exception
     */
    public void abilityJarUploadConfirm(HttpServletRequest request, HttpServletResponse response) throws Exception {
        // PACKAGE_TYPE must match the value used at pre-upload, so that the same ability code is
        // derived and the same directory is found.
        String packageType = request.getParameter("PACKAGE_TYPE");
        String fileName = request.getParameter("FILE_NAME");
        // The name is checked before it is used to build paths for the rename calls.
        if (!isPlainFileName(fileName)) {
            Map errMap = new HashMap();
            errMap.put("RESULT_CODE", "0");
            errMap.put("RESULT_MSG", "文件名不正确，请确认！");
            JSONObject errJson = JSONObject.parseObject(JSON.toJSONString(errMap));
            HttpUtils.showInfo(response, (errJson == null ? "" : errJson.toJSONString()));
            return;
        }
        // Uses the same code derivation as preAbilityJarUpload with the branches swapped. With a
        // hyphen, the part before it is used. Without one, 7 chars are stripped for type 1 or 4
        // chars otherwise.
        String abilityCode = "";
        if (fileName.indexOf("-") == -1) {
            if ("1".equals(packageType)) {
                abilityCode = fileName.substring(0, fileName.length() - 7);
            } else {
                abilityCode = fileName.substring(0, fileName.length() - 4);
            }
        } else {
            abilityCode = fileName.substring(0, fileName.indexOf("-"));
        }

        FtpUtil resFtpUtil = new FtpUtil("ABILITY_PATH");
        // The code's directory is expected to exist because pre-upload created it. That directory
        // then becomes the working directory for the list and the renames.
        String subDir = resFtpUtil.dirExist(abilityCode);
        resFtpUtil.changeWorkingDirectory(subDir);
        String[] existsFiles = resFtpUtil.list();
        // If the confirmed name already exists in the directory, that copy is renamed into his
        // with a timestamp before the tmp copy takes its place. For example, "order-1.0.jar"
        // becomes his/ plus "order-1.0", then the 14-digit yyyyMMddHHmmss time, then ".jar".
        for (String file : existsFiles) {
            if (file.equals(fileName)) {
                String hisFileName = fileName.substring(0, fileName.length() - 4) + DateUtils.getFormatDate(new Date(), "yyyyMMddHHmmss") + ".jar";
                resFtpUtil.rename(resFtpUtil.cwd + "/" + fileName, resFtpUtil.cwd + "/his/" + hisFileName);
            }
        }
        // The tmp copy is moved up into the code directory. It must come after the his move, so
        // that an existing file has already been moved out of the way.
        resFtpUtil.rename(resFtpUtil.cwd + "/tmp/" + fileName, resFtpUtil.cwd + "/" + fileName);

        Map map = new HashMap();
        map.put("RESULT_CODE", "1");
        map.put("RESULT_MSG", "文件上传成功！");
        map.put("FILE_NAME", fileName);
        JSONObject jsonObject = JSONObject.parseObject(JSON.toJSONString(map));
        HttpUtils.showInfo(response, (jsonObject == null ? "" : jsonObject.toJSONString()));
    }
    /**
     * Sends OPER_TYPE DEL with the id through operateBusiAbiInfos, the same entry point that
     * saveAbility and updateAbilityStatus use with other operation types.
     */
    public void deleteAbility(HttpServletRequest request, HttpServletResponse response) throws Exception {
        String abilityId = HttpUtil.getParameter(request, "abilityId");
        Map input = new HashMap();
        input.put("abilityId", abilityId);
        input.put("OPER_TYPE", "DEL");
        IBPAbilityUnitOperateSV busiAbiUnitOperateSV = (IBPAbilityUnitOperateSV) ServiceFactory.getService(IBPAbilityUnitOperateSV.class);
        Map retMap = busiAbiUnitOperateSV.operateBusiAbiInfos(input);
        HttpUtils.showMapToJson(response, retMap);
    }
    /**
     * 扩展信息jar包上传到FTP的tmp目录，待确认
     * @param request
     * @param response
     * @throws Exception
     */
    public void predomainJarUpload(HttpServletRequest request, HttpServletResponse response) throws Exception {
        Map map = new HashMap();

        // A non-multipart request falls through to the IllegalArgumentException at the end.
        if (ServletFileUpload.isMultipartContent(request)) {
            //2. 设置文件上传处理器

            ServletFileUpload uploadHandler = new ServletFileUpload(new DiskFileItemFactory());
            response.setContentType("application/json");
            try {
                //3. 解析请求内容
                List<FileItem> items = uploadHandler.parseRequest(request);

                FtpUtil resFtpUtil = null;
                // 上传jar包到共享文件
                if (items.size() > 0) {
                    // Uses the DOMAIN_PATH configuration instead of ABILITY_PATH.
                    resFtpUtil = new FtpUtil("DOMAIN_PATH");
                }
                StringBuilder itemNamesBuilder = new StringBuilder();
                // The starting directory, relative to home, is kept so that each item's directory
                // lookup starts from the same place.
                String domainBase = resFtpUtil.cwd.substring(resFtpUtil.home.length());
                for (FileItem item : items) {
                    String itemName = item.getName();
                    // Names are checked one at a time. A bad name ends the request with an error,
                    // but earlier items in the list have already been uploaded by then.
                    if (!isPlainFileName(itemName)) {
                        map.put("RESULT_CODE", "0");
                        map.put("RESULT_MSG", "文件名不正确，请确认！");
                        JSONObject errJson = JSONObject.parseObject(JSON.toJSONString(map));
                        HttpUtils.showInfo(response, (errJson == null ? "" : errJson.toJSONString()));
                        return;
                    }
                    // Every checked name is added with a trailing comma, giving for example
                    // "a.jar,b.jar," as FILE_NAME. domainJarUploadConfirm splits that string, and
                    // String.split drops the trailing empty piece.
                    itemNamesBuilder.append(itemName).append(",");
                    // The domain code is the name minus its last four characters, so "user.jar"
                    // maps to the directory "user". No hyphen rule applies here.
                    String code = itemName.substring(0, itemName.length() - 4);
                    String dir = resFtpUtil.dirExist(code);
                    // With an existing directory, the upload goes into its tmp. Otherwise code,
                    // tmp and his are created and the working directory ends in tmp, as for
                    // abilities.
                    if (StringUtils.isNotEmpty(dir)) {
                        resFtpUtil.changeWorkingDirectory(dir + "/tmp");
                    } else {
                        resFtpUtil.mkdir(code);
                        String path = resFtpUtil.cwd.substring(resFtpUtil.home.length());
                        resFtpUtil.changeWorkingDirectory(path + "/"+code);
                        resFtpUtil.mkdir("tmp");
                        resFtpUtil.mkdir("his");
                        path = resFtpUtil.cwd.substring(resFtpUtil.home.length());
                        resFtpUtil.changeWorkingDirectory(path + "/tmp");
                    }
                    //b 获取文件输入流
                    if (!item.isFormField()) {
                        resFtpUtil.upload(itemName, item.getInputStream());
                    }
                    // Returning to the base after each file is needed because the steps above
                    // leave the working directory inside code/tmp. Without it, the next dirExist
                    // and mkdir would act there.
                    resFtpUtil.changeWorkingDirectory(domainBase);
                }
                map.put("RESULT_CODE", "1");
                map.put("RESULT_MSG", "文件上传成功！");
                map.put("FILE_NAME", itemNamesBuilder.toString());

                JSONObject jsonObject = JSONObject.parseObject(JSON.toJSONString(map));
                HttpUtils.showInfo(response, (jsonObject == null ? "" : jsonObject.toJSONString()));

                return;

            } catch (FileUploadException e) {
                // Both upload-parsing failures and any other exception are wrapped in
                // RuntimeException.
                throw new RuntimeException(e);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        throw new IllegalArgumentException("Request is not multipart, please 'multipart/form-data' enctype for your form.");
    }
    /**
     * 将待采集的jar包移动到正确路径
     * @param request
     * @param response
     * @throws Exception
     */
    public void domainJarUploadConfirm(HttpServletRequest request, HttpServletResponse response) throws Exception {
        // FILE_NAME must be present. It is the comma list produced by predomainJarUpload.
        String fileNames = request.getParameter("FILE_NAME");
        String[] files = fileNames.split(",");
        // All names are checked before the FTP connection is opened, so one bad name stops the
        // whole batch before any rename.
        for (String fileName : files) {
            if (!isPlainFileName(fileName)) {
                Map errMap = new HashMap();
                errMap.put("RESULT_CODE", "0");
                errMap.put("RESULT_MSG", "文件名不正确，请确认！");
                JSONObject errJson = JSONObject.parseObject(JSON.toJSONString(errMap));
                HttpUtils.showInfo(response, (errJson == null ? "" : errJson.toJSONString()));
                return;
            }
        }

        FtpUtil resFtpUtil = new FtpUtil("DOMAIN_PATH");
        // The base path is computed once and each file's directory is entered from it, so a
        // directory change made in a previous iteration does not carry over.
        String path = resFtpUtil.cwd.substring(resFtpUtil.home.length());
        for (String fileName : files) {
            // Uses the same code rule as at pre-upload: the name minus ".jar".
            String code = fileName.substring(0, fileName.length() - 4);
            resFtpUtil.changeWorkingDirectory(path +"/"+ code );

            String[] existsFiles = resFtpUtil.list();
            // A current copy with the same name is moved into his with a yyyyMMddHHmmss suffix
            // before the tmp copy replaces it.
            for (String file : existsFiles) {
                if (file.equals(fileName)) {
                    String hisFileName = fileName.substring(0, fileName.length() - 4) + DateUtils.getFormatDate(new Date(), "yyyyMMddHHmmss") + ".jar";
                    resFtpUtil.rename(resFtpUtil.cwd + "/" + fileName, resFtpUtil.cwd + "/his/" + hisFileName);
                }
            }
            // The tmp copy is moved up into the code directory after any existing copy has been
            // moved to his.
            resFtpUtil.rename(resFtpUtil.cwd + "/tmp/" + fileName, resFtpUtil.cwd + "/" + fileName);
        }
        Map map = new HashMap();
        map.put("RESULT_CODE", "1");
        map.put("RESULT_MSG", "文件上传成功！");
        // The reply echoes the raw comma list exactly as received.
        map.put("FILE_NAME", fileNames);
        JSONObject jsonObject = JSONObject.parseObject(JSON.toJSONString(map));
        HttpUtils.showInfo(response, (jsonObject == null ? "" : jsonObject.toJSONString()));
    }
    /**
     * 查询 扩展信息
     * @param request
     * @param response
     * @throws Exception
     */
    public void getdomainInfos(HttpServletRequest request, HttpServletResponse response) throws Exception {
        IBPAbilityUnitQuerySV busiAbiUnitQuerySV = (IBPAbilityUnitQuerySV) ServiceFactory.getService(IBPAbilityUnitQuerySV.class);
        Map input = new HashMap();
        input.put("EXTENSION_NAME", request.getParameter("extensionName"));
        input.put("EXTENSION_CODE", request.getParameter("extensionCode"));
        // Paging is passed as raw strings under CURRENT_PAGE and PAGE_SIZE, not converted into a
        // start and end window as in getAbilityInfos.
        input.put("CURRENT_PAGE", HttpUtil.getParameter(request, "page"));
        input.put("PAGE_SIZE", HttpUtil.getParameter(request, "pageSize"));

        Map map = busiAbiUnitQuerySV.getDoMainInfos(input);
        HttpUtils.showMapToJson(response, map);
    }
   
    /**
     * 查询 扩展信息目录
     * @param request
     * @param response
     * @throws Exception
     */
    public void getdomainCatalog(HttpServletRequest request, HttpServletResponse response) throws Exception {
        FtpUtil ftpUtil = new FtpUtil("DOMAIN_PATH");
        List<Map> list = ftpUtil.getDomainFiles("DOMAIN_PATH");
        Map resultMap = new HashMap();
        // The list of files found under DOMAIN_PATH decides the result. An empty list gives
        // RESULT_CODE 0; otherwise the list is returned as DATAS with code 1.
        if (list.size() <= 0) {
            resultMap.put("RESULT_CODE", "0");
            resultMap.put("RESULT_MSG", "在FTP主机上没有找到信息文件.");
        } else {
            resultMap.put("DATAS", list);
            resultMap.put("RESULT_CODE", "1");
            resultMap.put("RESULT_MSG", "执行完成");
        }
        HttpUtils.showMapToJson(response, resultMap);

    }
    
    /**
     * 扩展信息采集入库
     * @param request
     * @param response
     * @throws Exception
     */
    public void collectdomain(HttpServletRequest request, HttpServletResponse response) throws Exception {
        IBPCollectSV bPCollectSV = (IBPCollectSV) ServiceFactory.getService(IBPCollectSV.class);
        Map input = new HashMap();
        // FTP_CODE is fixed to DOMAIN_PATH, so the client cannot choose the FTP configuration
        // here.
        input.put("FTP_CODE", "DOMAIN_PATH");
        String menus = request.getParameter("treeChecked");
        // treeChecked holds a JSON array of objects. json-lib turns each element into a Map, and
        // the resulting list goes to domainCollcet as FTP_FILES.
        JSONArray json = JSONArray.fromObject(menus);
        List<Map> maps = (List<Map>) JSONArray.toCollection(json, Map.class);
        input.put("FTP_FILES", maps);
        Map result = bPCollectSV.domainCollcet(input);
        HttpUtils.showMapToJson(response, result);
    }

    /**
     * 批量导出业务标识SQL文件
     * @param request
     * @param response
     * @throws Exception
     */
    public void exportManyBizIdentifier(HttpServletRequest request, HttpServletResponse response) throws Exception {
        String fileName = request.getParameter("FILE_NAME");
        String bizIds = request.getParameter("BIZ_IDS"); 
        List<Long> bizIdList=new ArrayList<Long>();
        // BIZ_IDS is a comma list of numbers, so "1,2,3" becomes [1, 2, 3]. split drops trailing
        // empty pieces, so "1,2," still gives two ids. An empty middle piece, as in "1,,2", or any
        // non-number throws NumberFormatException. Empty or absent input gives an empty list.
        if (StringUtils.isNotEmpty(bizIds)){
            String[] ids = bizIds.split(",");
            for (String id:ids){
                bizIdList.add(Long.valueOf(id));
            }
        }
      

        Map input = new HashMap();
        input.put("FILE_NAME",fileName);
        input.put("BIZ_IDS",bizIdList);
        // WRAPPER_IMPL_KEY picks which export the static produceSQLFile builds: MANY_BIZ here, and
        // MANY_DOMAIN or ONE_DOMAIN in the methods below.
        input.put("WRAPPER_IMPL_KEY", "MANY_BIZ");
        Map result = BPFileSVImpl.produceSQLFile(input);
        HttpUtils.showMapToJson(response, result);
    }

    /**
     * 批量导出扩展信息SQL文件
     * @param request
     * @param response
     * @throws Exception
     */
    public void exportManyDomain(HttpServletRequest request, HttpServletResponse response) throws Exception {
        String fileName = request.getParameter("FILE_NAME");
        String domainIds = request.getParameter("DOMAIN_IDS"); 
        List<Long> domainIdList=new ArrayList<Long>();
        // Uses the same comma-list parsing rules as exportManyBizIdentifier.
        if (StringUtils.isNotEmpty(domainIds)){
            String[] ids = domainIds.split(",");
            for (String id:ids){
                domainIdList.add(Long.valueOf(id));
            }
        }
        Map input = new HashMap();
        input.put("FILE_NAME",fileName);
        input.put("DOMAIN_IDS",domainIdList);
        input.put("WRAPPER_IMPL_KEY", "MANY_DOMAIN");
        Map result = BPFileSVImpl.produceSQLFile(input);
        HttpUtils.showMapToJson(response, result);
    }

    /**
     * 导出单个扩展信息SQL文件
     * @param request
     * @param response
     * @throws Exception
     */
    public void exportDomain(HttpServletRequest request, HttpServletResponse response) throws Exception {
        String fileName = request.getParameter("FILE_NAME");
        String domainId = request.getParameter("DOMAIN_ID");

        Map input = new HashMap();
        input.put("FILE_NAME", fileName);
        // The single id is sent as the raw string, not parsed into a Long as in the batch exports.
        input.put("DOMAIN_ID", domainId);
        input.put("WRAPPER_IMPL_KEY", "ONE_DOMAIN");
        Map result = BPFileSVImpl.produceSQLFile(input);
        HttpUtils.showMapToJson(response, result);
    }
    
    /**
     * 查询扩展信息业务服务
     * @param request
     * @param response
     * @throws Exception
     */
    public void getDomainService(HttpServletRequest request, HttpServletResponse response) throws Exception {
        IBPAbilityUnitQuerySV busiAbiUnitQuerySV = (IBPAbilityUnitQuerySV) ServiceFactory.getService(IBPAbilityUnitQuerySV.class);
        Map input = new HashMap();
        String serviceCode = request.getParameter("SERVICE_CODE");
        String dirName = request.getParameter("DIR_NAME");
        // Paging goes through as raw strings, and the code and directory name are sent even when
        // null.
        input.put("CURRENT_PAGE", HttpUtil.getParameter(request, "page"));
        input.put("PAGE_SIZE", HttpUtil.getParameter(request, "pageSize"));
        input.put("SERVICE_CODE", serviceCode);
        input.put("DIR_NAME", dirName);
        Map result = busiAbiUnitQuerySV.getDomainService(input);
        HttpUtils.showMapToJson(response, result);
    }
    /**
     * 查询单个扩展和业务的介入关系
     * @param request
     * @param response
     * @throws Exception
     */
    public void getSingleDomainService(HttpServletRequest request, HttpServletResponse response) throws Exception {
        IBPAbilityUnitQuerySV busiAbiUnitQuerySV = (IBPAbilityUnitQuerySV) ServiceFactory.getService(IBPAbilityUnitQuerySV.class);

        String domainId = request.getParameter("DOMAIN_ID");
        // The id string is passed directly rather than inside a map.
        Map result = busiAbiUnitQuerySV.getSingleDomainService(domainId);
        HttpUtils.showMapToJson(response, result);
    }
    /**
     * 保存扩展信息业务服务
     * @param request
     * @param response
     * @throws Exception
     */
    public void saveDomainService(HttpServletRequest request, HttpServletResponse response) throws Exception {
        IBPAbilityUnitQuerySV busiAbiUnitQuerySV = (IBPAbilityUnitQuerySV) ServiceFactory.getService(IBPAbilityUnitQuerySV.class);
        Map input = new HashMap();
        String serviceCode = request.getParameter("SERVICE_CODE");
        String domainType = request.getParameter("DOMAIN_TYPE");
        // OLD_CATALOG_CODE is sent on under the key OLD_CATA_SERVICE_CODE. The save is made
        // through saveSingleDomainService on the query service interface.
        String old_cata_service_code = request.getParameter("OLD_CATALOG_CODE");

        input.put("SERVICE_CODE", serviceCode);
        input.put("DOMAIN_TYPE", domainType);
        input.put("OLD_CATA_SERVICE_CODE", old_cata_service_code);

        Map result = busiAbiUnitQuerySV.saveSingleDomainService(input);
        HttpUtils.showMapToJson(response, result);
    }

    /**
     * 查询通用扩展信息
     * @param request
     * @param response
     * @throws Exception
     */
    public void getDoMainExtInfos(HttpServletRequest request, HttpServletResponse response) throws Exception {
        IBPAbilityUnitQuerySV busiAbiUnitQuerySV = (IBPAbilityUnitQuerySV) ServiceFactory.getService(IBPAbilityUnitQuerySV.class);

        Map input = new HashMap();
        String typeAndServiceCode = request.getParameter("typeAndServiceCode");
        // typeAndServiceCode must contain a '#' with at least one character after it. For example,
        // "CAT#SVC" has '#' at index 3 and length 7, which is at least 5, so it passes. "CAT#" has
        // length 4, which is less than 5, so it is refused. Text before '#' may be empty, and a
        // missing parameter throws NullPointerException here.
        if (typeAndServiceCode.indexOf("#") == -1 || typeAndServiceCode.length() < typeAndServiceCode.indexOf("#") + 2) {
            Map rtn = new HashMap();
            rtn.put("RESULT_CODE", "0");
            rtn.put("RESULT_MSG", "typeAndServiceCode字段不正确，请确认！");
            HttpUtils.showMapToJson(response, rtn);
            return;
        } else {
            // The string is split at the first '#', so any later '#' stays in the service code.
            String catalog = typeAndServiceCode.substring(0, typeAndServiceCode.indexOf("#"));
            String serviceCode = typeAndServiceCode.substring(typeAndServiceCode.indexOf("#") + 1);
            input.put("EXTENSION_NAME", request.getParameter("extensionName"));
            input.put("EXTENSION_CODE", request.getParameter("extensionCode"));
            input.put("SERVICE_CATALOG_CODE", catalog);
            input.put("SERVICE_CODE", serviceCode);
            input.put("CURRENT_PAGE", HttpUtil.getParameter(request, "page"));
            input.put("PAGE_SIZE", HttpUtil.getParameter(request, "pageSize"));
            Map map = busiAbiUnitQuerySV.getDoMainExtInfos(input);
            HttpUtils.showMapToJson(response, map);
        }
    }
    /**
     * 删除扩展信息与业务服务的关联
     * @param request
     * @param response
     * @throws Exception
     */
    public void delDomainService(HttpServletRequest request, HttpServletResponse response) throws Exception {
        IBPAbilityUnitOperateSV abilityUnitOperateSV = (IBPAbilityUnitOperateSV) ServiceFactory.getService(IBPAbilityUnitOperateSV.class);
        Map input = new HashMap();
        String typeAndServiceCode = request.getParameter("typeAndServiceCode");
        // domainId is parsed before the format check, so a missing or non-numeric id throws
        // NumberFormatException even when typeAndServiceCode is valid.
        Long domainID = Long.parseLong(request.getParameter("domainId"));
        if (typeAndServiceCode.indexOf("#") == -1 || typeAndServiceCode.length() < typeAndServiceCode.indexOf("#") + 2) {
            Map rtn = new HashMap();
            rtn.put("RESULT_CODE", "0");
            rtn.put("RESULT_MSG", "typeAndServiceCode字段不正确，请确认！");
            HttpUtils.showMapToJson(response, rtn);
            return;
        } else {
            String catalog = typeAndServiceCode.substring(0, typeAndServiceCode.indexOf("#"));
            String serviceCode = typeAndServiceCode.substring(typeAndServiceCode.indexOf("#") + 1);

            // The keys differ from getDoMainExtInfos: the catalog goes under SERVICE_CATALOG here,
            // and the id is sent as a Long.
            input.put("SERVICE_CATALOG", catalog);
            input.put("SERVICE_CODE", serviceCode);
            input.put("DOMAIN_ID", domainID);
            Map result = abilityUnitOperateSV.delDomainService(input);
            HttpUtils.showMapToJson(response, result);
        }
    }
    /**
     * 查询能力提供的po参数
     * @param request
     * @param response
     * @throws Exception
     */
    public void getAbilityToPo(HttpServletRequest request, HttpServletResponse response) throws Exception {
        IBPAbilityUnitQuerySV abilityUnitQuerySV = (IBPAbilityUnitQuerySV) ServiceFactory.getService(IBPAbilityUnitQuerySV.class);
        
        Map input = new HashMap();
        String abilityId = request.getParameter("ABILITY_ID");
        String abilityName = request.getParameter("ABILITY_NAME");
        String showType = request.getParameter("SHOW_TYPE");

        // All three values are sent even when null.
        input.put("ABILITY_ID", abilityId);
        input.put("ABILITY_NAME", abilityName);
        input.put("SHOW_TYPE", showType);

        Map result = abilityUnitQuerySV.getAbilityToPo(input);
        HttpUtils.showMapToJson(response, result);
    }
    /**
     * 保存转发能力信息
     * @param request
     * @param response
     * @throws Exception
     */
    public void saveForwardAbilityInfos(HttpServletRequest request, HttpServletResponse response) throws Exception {
        IBPCollectSV collectSV = (IBPCollectSV) ServiceFactory.getService(IBPCollectSV.class);

        String abilityId = HttpUtil.getParameter(request, "abilityId");
        String ACT_LIST = request.getParameter("act_list");
        // act_list is a JSON array parsed into a list of Maps. ABILITY_ID is left out when empty,
        // but ACT_LIST is always sent.
        JSONArray json = JSONArray.fromObject(ACT_LIST);
        List<Map> maps = (List<Map>) JSONArray.toCollection(json, Map.class);
        Map input = new HashMap();
        if (StringUtils.isNotEmpty(abilityId)) {
            input.put("ABILITY_ID", abilityId);
        }

        input.put("ACT_LIST", maps);

        Map result = collectSV.saveForwardAbilityInfos(input);
        HttpUtils.showMapToJson(response, result);
    }

    /**
     * 查询业务服务目录
     * @param request
     * @param response
     * @throws Exception
     */
    public void getServiceCatalog(HttpServletRequest request, HttpServletResponse response) throws Exception {
        IBPAbilityUnitQuerySV busiAbiUnitQuerySV = (IBPAbilityUnitQuerySV) ServiceFactory.getService(IBPAbilityUnitQuerySV.class);

        // An empty map is passed, so the catalog query receives no filters.
        Map input = new HashMap();

        Map result = busiAbiUnitQuerySV.getServiceCatalog(input);
        HttpUtils.showMapToJson(response, result);
    }
    /**
     * 根据能力id查询未关联,主能力
     * @param request
     * @param response
     * @throws Exception
     */
    public void getRelTenantAbiInfosByAbilityId(HttpServletRequest request, HttpServletResponse response) throws Exception {
        String abilityId = HttpUtil.getParameter(request, "abilityId");// 能力ID

        Map input = new HashMap();
        // The id is sent under abilityId even when null.
        input.put("abilityId", abilityId);
        IBPAbilityUnitQuerySV busiAbiUnitQuerySV = (IBPAbilityUnitQuerySV) ServiceFactory.getService(IBPAbilityUnitQuerySV.class);
        Map result = busiAbiUnitQuerySV.getRelTenantAbiInfosByAbilityId(input);
        HttpUtils.showMapToJson(response, result);
    }
    /**
     * 保存转发能力流程xml映射
     * @param request
     * @param response
     * @throws Exception
     */
    public void saveForwardAbilityMap(HttpServletRequest request, HttpServletResponse response) throws Exception {
        String abilityId = HttpUtil.getParameter(request, "abilityId");// 能力仓库主键
        String abilityXml = request.getParameter("abilityXml"); // 流程xml
        String type = request.getParameter("type");
        String ACT_LIST = request.getParameter("act_list");
        // act_list is parsed before the id and XML check, so it is parsed even when the service is
        // not called.
        JSONArray json = JSONArray.fromObject(ACT_LIST);
        List<Map> maps = (List<Map>) JSONArray.toCollection(json, Map.class);
        Map input = new HashMap();
        IBPAbilityUnitOperateSV busiAbiUnitOperateSV = (IBPAbilityUnitOperateSV) ServiceFactory.getService(IBPAbilityUnitOperateSV.class);
        Map retMap = new HashMap();
        // Uses the same guard as saveAbilityMap: both the id and the XML must be non-empty,
        // otherwise RESULT_CODE 0 is returned.
        if (StringUtils.isNotEmpty(abilityId) && StringUtils.isNotEmpty(abilityXml)) {
            input.put("ABILITY_ID", abilityId);
            input.put("CONTENT", abilityXml);
            input.put("type", type);
            input.put("ACT_LIST", maps);
            retMap = busiAbiUnitOperateSV.operateForwardAbilityMap(input);
        } else {
            retMap.put("RESULT_CODE", "0");
            retMap.put("RESULT_MSG", "入参参数为空");
        }
        HttpUtils.showMapToJson(response, retMap);
    }
    /**
     * 查询快速配置用的能力信息
     * @param request
     * @param response
     * @throws Exception
     */
    public void getAbilityInfosForQuickCfg(HttpServletRequest request, HttpServletResponse response) throws Exception {
        // No request parameters are read, so the service receives an empty map.
        Map<String, Object> params = new HashMap<String, Object>();
        IBPAbilityUnitQuerySV busiAbiUnitQuerySV = (IBPAbilityUnitQuerySV) ServiceFactory.getService(IBPAbilityUnitQuerySV.class);
        Map resultMap = busiAbiUnitQuerySV.getAbilitiesForQuickCfg(params);
        HttpUtils.showMapToJson(response, resultMap);
    }
    
    /**
     * 检查能力对应的SDK包在FTP上是否存在
     * @param request
     * @param response
     * @throws Exception
     */
	public void abilitySdkDownload(HttpServletRequest request, HttpServletResponse response) throws Exception {
		Map rsp = new HashMap();
		request.getParameter("FILE_NAME");
		// ABILITY_ID must be a number, since parseLong throws otherwise.
		long abilityId = Long.parseLong(request.getParameter("ABILITY_ID"));

		IBPAbilityUnitOperateSV abilityUnitOperateSV = (IBPAbilityUnitOperateSV) ServiceFactory.getService(IBPAbilityUnitOperateSV.class);
		
		// The service returns the SDK file names for the ability under DATAS.
		Map fileMap = abilityUnitOperateSV.sdkDownloadByAbilityId(abilityId);
		// A missing RESULT_CODE defaults to "0" and is treated as failure. In that case the
		// service map is passed to the client as it was returned.
		if("0".equals(PartTool.getString(fileMap, "RESULT_CODE", "0"))) {
			HttpUtils.showMapToJson(response, fileMap);
			return;
		}
		
		List<String> fileNames = (List<String>) fileMap.get("DATAS");
		
		//判断能力有无对应的SDK包
		if(CollectionUtils.isEmpty(fileNames)){
			rsp.put("RESULT_CODE", "0");
			rsp.put("FILE_NAME", fileNames == null ? new Object[0] : fileNames.toArray());
			rsp.put("RESULT_MSG", "此能力没有对应的SDK包，请确认！");
			HttpUtils.showMapToJson(response, rsp);
			return;
		}

		// The SDK files are looked up under the DOMAIN_PATH configuration, in one directory per
		// code.
		FtpUtil resFtpUtil = new FtpUtil("DOMAIN_PATH");
		String cwd = resFtpUtil.cwd.substring(resFtpUtil.home.length());

		for(String tmpFileName : fileNames){
			// The working directory returns to the base on each round because the previous round
			// entered a code directory.
			resFtpUtil.changeWorkingDirectory(cwd);

			// The code is the file name minus its last four characters, so "userSDK.jar" gives
			// "userSDK".
			String domainCode = tmpFileName.substring(0, (tmpFileName.length() - 4));

			String subDir = resFtpUtil.dirExist(domainCode);
			//判断扩展信息编码对应的目录在DOMAIN_PATH中是否存在
			if(StringUtils.isEmpty(subDir)){
				rsp.put("RESULT_CODE", "0");
				rsp.put("RESULT_MSG", "编码"+domainCode+"对应的SDK包不存在，请确认！");
				HttpUtils.showMapToJson(response, rsp);
				return;
			}

			resFtpUtil.changeWorkingDirectory(subDir);

			//判断扩展信息编码对应的目录内是否存在对应的SDK包
			String[] fileList = resFtpUtil.list();
			// The file must be listed directly in the code directory, so a copy found only in tmp
			// or his does not count.
			if(!Arrays.asList(fileList).contains(tmpFileName)){
				rsp.put("RESULT_CODE", "0");
				rsp.put("RESULT_MSG", "编码"+domainCode+"对应的SDK包不存在，请确认！");
				HttpUtils.showMapToJson(response, rsp);
				return;
			}
		}

        // This point is reached only when every name has both its directory and its file. The
        // names are then returned as an array.
        rsp.put("RESULT_CODE", "1");
		rsp.put("FILE_NAME", fileNames.toArray());
		rsp.put("RESULT_MSG", "文件存在！");
		HttpUtils.showMapToJson(response, rsp);
	}
	
	
    /**
     * 根据abilityId 和 能力编码 查询单个能力信息
     * @param request
     * @param response
     * @throws Exception
     */
    public void getSingleAbilityInfo(HttpServletRequest request, HttpServletResponse response) throws Exception {
        String abilityId = request.getParameter("abilityId");
        String abilityCode = request.getParameter("abilityCode");
        Map<String, Object> params = new HashMap<String, Object>();
        // Both the id and the code are passed, even when null.
        params.put("ABILITY_ID", abilityId);
        params.put("ABILITY_CODE", abilityCode);

        IBPAbilityUnitQuerySV busiAbiUnitQuerySV = (IBPAbilityUnitQuerySV) ServiceFactory.getService(IBPAbilityUnitQuerySV.class);
        Map resultMap = busiAbiUnitQuerySV.getAbilityInfoByCodeOrId(params);
        HttpUtils.showMapToJson(response, resultMap);
    }
    
    /**
     * 添加或修改能力模板信息
     * @param request
     * @param response
     * @throws Exception
     */
    public void saveAbilityTemplate(HttpServletRequest request, HttpServletResponse response) throws Exception {

        // ObjectUtils.getLongByObj converts the id. When it yields null, ABILITY_TEMPLATE_ID is
        // left out. The other fields are always sent, even when null.
        Long abilityTemplateId = ObjectUtils.getLongByObj(request.getParameter("abilityTemplateId"));
        String code = request.getParameter("code");
        String name = request.getParameter("name");
        String description = request.getParameter("description");
        String processXml = request.getParameter("processXml");
        Map<String, Object> param = new HashMap<String, Object>();        
        
        if(abilityTemplateId != null){
            param.put("ABILITY_TEMPLATE_ID", abilityTemplateId);
        }
        param.put("CODE", code);
        param.put("NAME", name);
        param.put("DESCRIPTION", description);
        param.put("PROCESS_XML", processXml);

        IBPAbilityUnitOperateSV busiAbiUnitOperateSV = (IBPAbilityUnitOperateSV) ServiceFactory.getService(IBPAbilityUnitOperateSV.class);
        Map resultMap = busiAbiUnitOperateSV.saveAbilityTemplate(param);
        HttpUtils.showMapToJson(response, resultMap);  
    }
    
    /**
     * 保存能力模板信息
     * @param request
     * @param response
     * @throws Exception
     */
    public void saveAbilityTemplateByAbilityId(HttpServletRequest request, HttpServletResponse response) throws Exception {

        Long abilityId = ObjectUtils.getLongByObj(request.getParameter("abilityId"));
        
        Map<String, Object> param = new HashMap<String, Object>();        
        
        
        // The id is sent even when the conversion returned null.
        param.put("ABILITY_ID", abilityId);


        IBPAbilityUnitOperateSV busiAbiUnitOperateSV = (IBPAbilityUnitOperateSV) ServiceFactory.getService(IBPAbilityUnitOperateSV.class);
        Map resultMap = busiAbiUnitOperateSV.saveAbilityTemplateByAbilityId(param);
        HttpUtils.showMapToJson(response, resultMap);  
    }
    
    /**
     * 删除能力模板信息
     * @param request
     * @param response
     * @throws Exception
     */
    public void deleteAbilityTemplateById(HttpServletRequest request, HttpServletResponse response) throws Exception {

        String abilityTemplateId = request.getParameter("abilityTemplateId");
        Map<String, Object> param = new HashMap<String, Object>();        
        
        // The id stays a string here, while findAbilityTemplateById parses it into a Long.
        param.put("ABILITY_TEMPLATE_ID", abilityTemplateId);

        IBPAbilityUnitOperateSV busiAbiUnitOperateSV = (IBPAbilityUnitOperateSV) ServiceFactory.getService(IBPAbilityUnitOperateSV.class);
        Map resultMap = busiAbiUnitOperateSV.deleteAbilityTemplateById(param);
        HttpUtils.showMapToJson(response, resultMap);  
    }
    
    /**
     * 根据主键查询能力模板
     * @param request
     * @param response
     * @throws Exception
     */
    public void findAbilityTemplateById(HttpServletRequest request, HttpServletResponse response) throws Exception {

        // parseLong throws NumberFormatException for a missing or non-numeric id.
        Long abilityTemplateId = Long.parseLong(request.getParameter("abilityTemplateId"));
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("ABILITY_TEMPLATE_ID", abilityTemplateId);


        IBPAbilityUnitQuerySV busiAbiUnitQuerySV = (IBPAbilityUnitQuerySV) ServiceFactory.getService(IBPAbilityUnitQuerySV.class);
        Map resultMap = busiAbiUnitQuerySV.getAbilityTemplateById(params);
        HttpUtils.showMapToJson(response, resultMap);
    }
    
    /**
     * 根据能力模板编码查询能力模板
     * @param request
     * @param response
     * @throws Exception
     */
    public void findAbilityTemplateByCode(HttpServletRequest request, HttpServletResponse response) throws Exception {

        String code = request.getParameter("code");
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("CODE", code);


        IBPAbilityUnitQuerySV busiAbiUnitQuerySV = (IBPAbilityUnitQuerySV) ServiceFactory.getService(IBPAbilityUnitQuerySV.class);
        Map resultMap = busiAbiUnitQuerySV.getAbilityTemplateByCode(params);
        HttpUtils.showMapToJson(response, resultMap);
    }
    
    /**
     * 更改能力状态为上线
     * @param request
     * @param response
     * @throws Exception
     */
    public void abilityOnlineById(HttpServletRequest request, HttpServletResponse response) throws Exception {

        String abilityId = request.getParameter("abilityId");
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("ABILITY_ID", abilityId);


        IBPAbilityUnitQuerySV busiAbiUnitQuerySV = (IBPAbilityUnitQuerySV) ServiceFactory.getService(IBPAbilityUnitQuerySV.class);
        // The status change is made through the query service interface. The online, offline and
        // release handlers each call their own method with the same ABILITY_ID map.
        Map resultMap = busiAbiUnitQuerySV.abilityOnlineByAbilityId(params);
        HttpUtils.showMapToJson(response, resultMap);
    }
    
    /**
     * 更改能力状态为下线
     * @param request
     * @param response
     * @throws Exception
     */
    public void abilityOfflineById(HttpServletRequest request, HttpServletResponse response) throws Exception {

        String abilityId = request.getParameter("abilityId");
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("ABILITY_ID", abilityId);


        IBPAbilityUnitQuerySV busiAbiUnitQuerySV = (IBPAbilityUnitQuerySV) ServiceFactory.getService(IBPAbilityUnitQuerySV.class);
        // Same ABILITY_ID map as the online handler, sent to the offline method.
        Map resultMap = busiAbiUnitQuerySV.abilityOfflineByAbilityId(params);
        HttpUtils.showMapToJson(response, resultMap);
    }
    
    /**
     * 更改能力状态为发布
     * @param request
     * @param response
     * @throws Exception
     */
    public void abilityReleaseById(HttpServletRequest request, HttpServletResponse response) throws Exception {

        String abilityId = request.getParameter("abilityId");
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("ABILITY_ID", abilityId);


        IBPAbilityUnitQuerySV busiAbiUnitQuerySV = (IBPAbilityUnitQuerySV) ServiceFactory.getService(IBPAbilityUnitQuerySV.class);
        // Same ABILITY_ID map, sent to the release method.
        Map resultMap = busiAbiUnitQuerySV.abilityReleaseByAbilityId(params);
        HttpUtils.showMapToJson(response, resultMap);
    }
    
    /**
     * 保存创建转发能力
     * @param request
     * @param response
     * @throws Exception
     */
    public void createForwardAbility(HttpServletRequest request, HttpServletResponse response) throws Exception {


        String code = request.getParameter("code");
        String name = request.getParameter("name");
        String description = request.getParameter("description");
        String processXml = request.getParameter("processXml");
        String version = request.getParameter("version");
        String type = request.getParameter("type");
        String isSubProcess = request.getParameter("isSubProcess");
        String flowType = request.getParameter("flowType");
        String engineType = request.getParameter("engineType");
        // catalogId alone is read through HttpUtil.getParameter. The other fields are raw request
        // values sent even when null.
        String catalogId = HttpUtil.getParameter(request, "catalogId");

        Map<String, Object> param = new HashMap<String, Object>();        
        
        param.put("CODE", code);
        param.put("NAME", name);
        param.put("DESCRIPTION", description);
        param.put("PROCESS_XML", processXml);
        param.put("VERSION", version);
        param.put("IS_SUB_PROCESS", isSubProcess);
        param.put("FLOW_TYPE", flowType);
        param.put("ENGINE_TYPE", engineType);
        param.put("TYPE", type);
        param.put("CATALOG_ID", catalogId);

        IBPAbilityUnitQuerySV busiAbiUnitQuerySV = (IBPAbilityUnitQuerySV) ServiceFactory.getService(IBPAbilityUnitQuerySV.class);
        // The ability is created by saveCreateForwardAbility on the query service interface.
        Map resultMap = busiAbiUnitQuerySV.saveCreateForwardAbility(param);
        HttpUtils.showMapToJson(response, resultMap);
    }
    
    /**
     * 能力实时做的同步更新
     * @param request
     * @param response
     * @throws Exception
     */
    public void getAbilityInfo(HttpServletRequest request, HttpServletResponse response) throws Exception {

        String abilityId = request.getParameter("abilityId");
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("ABILITY_ID", abilityId);


        IBPAbilityUnitQuerySV busiAbiUnitQuerySV = (IBPAbilityUnitQuerySV) ServiceFactory.getService(IBPAbilityUnitQuerySV.class);
        // Calls synchronizeAbilityInfoById with the id and writes its result.
        Map resultMap = busiAbiUnitQuerySV.synchronizeAbilityInfoById(params);
        HttpUtils.showMapToJson(response, resultMap);
    }

    /**
     * Accepts a non-empty name with no '/', no '\' and no ".." anywhere. "order-1.0.jar" passes,
     * while "a/b.jar", "..jar" and "a..b.jar" are refused. Null and empty names give false through
     * StringUtils.isNotEmpty.
     */
    private static boolean isPlainFileName(String name) {
        return StringUtils.isNotEmpty(name)
                && name.indexOf('/') == -1
                && name.indexOf('\\') == -1
                && name.indexOf("..") == -1;
    }
    
    
    
}
