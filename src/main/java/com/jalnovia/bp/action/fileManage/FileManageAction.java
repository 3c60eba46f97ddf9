/*
 * Web handlers for an SDK download area on FTP, configured under "SDK_DOWNLOAD". They list its
 * catalog and upload path through IBPFileSV, stream a stored file or a generated scaffold as an
 * attachment, upload one multipart file into a package directory, and delete a file or directory.
 * Names and paths that reach FTP or the delete service first pass isRelativeInside, which refuses
 * any ".." segment. Listings and upload or delete results return as JSON through HttpUtils.
 * Downloads set attachment headers and then write straight to the response output stream.
 */
package com.jalnovia.bp.action.fileManage;

import com.ai.appframe2.service.ServiceFactory;
import com.ai.appframe2.web.action.BaseAction;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jalnovia.bp.components.filemgr.service.interfaces.IBPFileSV;
import com.jalnovia.bp.components.tenantmgr.service.interfaces.IBPTenantUnitOperateSV;
import com.jalnovia.bp.utils.HttpUtils;
import com.jalnovia.bp.utils.ftp.FtpUtil;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.FileUploadException;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;
import org.apache.commons.fileupload.servlet.ServletFileUpload;
import org.apache.commons.lang.StringUtils;

public class FileManageAction extends BaseAction {


    /**
     * 查询SDK下载目录，以JSON输出至前台
     * @param request
     * @param response
     * @throws Exception
     */
    public void getSDKCatalog(HttpServletRequest request,HttpServletResponse response) throws Exception {
        IBPFileSV systemSV = ServiceFactory.getService(IBPFileSV.class);
        Map sdkCatalog = systemSV.getSDKCatalog("SDK_DOWNLOAD");
        HttpUtils.showMapToJson(response,sdkCatalog);
    }

    public void getUploadPath(HttpServletRequest request,HttpServletResponse response)throws Exception{
        IBPFileSV systemSV = ServiceFactory.getService(IBPFileSV.class);
        Map sdkPath= systemSV.getUploadPath("SDK_DOWNLOAD");
        HttpUtils.showMapToJson(response,sdkPath);
    }

    public void sdksDownload(HttpServletRequest request,HttpServletResponse response)throws Exception{
        //获取前台传值信息（参数：获取的值）
        String fileName = request.getParameter("fileName");
        String path = request.getParameter("path");
        // Both values are checked before any FTP connection is made; a missing parameter is null
        // and passes the check.
        if (!isRelativeInside(fileName) || !isRelativeInside(path)) {
            throw new IllegalArgumentException("Invalid file name or path.");
        }

        //获取后台上传SDKs路径
        FtpUtil resFtpUtil = new FtpUtil("SDK_DOWNLOAD");

        response.setCharacterEncoding("utf-8");
        response.setContentType("application/x-download");
        // Headers must be set before downloads writes the body. The name is URL-encoded as UTF-8
        // so non-ASCII names fit the header, e.g. "my sdk.zip" becomes "my+sdk.zip".
        response.addHeader("Content-Disposition", "attachment;filename=" + URLEncoder.encode(fileName, "utf-8"));
        //调用下载方法
        resFtpUtil.downloads(fileName,path ,response.getOutputStream());
    }

    public void scaffoldDownload(HttpServletRequest request,HttpServletResponse response)throws Exception{
        //获取前台传值信息（参数：获取的值）
        String fileName = request.getParameter("fileName");
        // The scaffold service gets an empty map; fileName only sets the download name and never
        // reaches storage.
        Map map=new HashMap();
        response.setCharacterEncoding("utf-8");
        response.setContentType("application/x-download");
        response.addHeader("Content-Disposition", "attachment;filename=" + URLEncoder.encode(fileName, "utf-8"));
        IBPTenantUnitOperateSV sv = ServiceFactory.getService(IBPTenantUnitOperateSV.class);
        sv.downloadScaffold(map,response.getOutputStream());
    }


    //Jar或用户文件上传
    public void preJarUpload(HttpServletRequest request,HttpServletResponse response)throws Exception{
        Map map=new HashMap();
        if (!ServletFileUpload.isMultipartContent(request)) {
            throw new IllegalArgumentException("Request is not multipart, please 'multipart/form-data' enctype for your form.");
        }
        //实例ServletFileUpload类，并传入DiskFileItemFactory类的实例
        ServletFileUpload uploadHandler = new ServletFileUpload(new DiskFileItemFactory());
        response.setContentType("application/json");
        try {
            // packagePath is read with getParameter, not from the parsed multipart items.
            String packagePath = request.getParameter("packagePath");
            //调用ServletFileUpload.parseRequest方法解析request对象，得到一个保存了所有上传内容的List对象
            List<FileItem> items = uploadHandler.parseRequest(request);
            // Only the first item is uploaded; any further parts in the request are ignored.
            FileItem item = items.get(0);
            String itemName = item.getName();
            if (!isRelativeInside(packagePath) || !isRelativeInside(itemName)) {
                throw new IllegalArgumentException("Invalid file name or path.");
            }
            FtpUtil resFtpUtil=null;
            if (items.size()>0){
                resFtpUtil = new FtpUtil("SDK_DOWNLOAD");
            }

            // dirExist yields an existing directory or an empty value. In the empty case
            // packagePath is created, and the working directory is set to cwd with home's length
            // cut from its front plus "/" + packagePath. For example, home "/srv" and cwd
            // "/srv/sdk" with packagePath "v2" give "/sdk/v2".
            String dir = resFtpUtil.dirExist(packagePath);
            if(StringUtils.isNotEmpty(dir)){
                resFtpUtil.changeWorkingDirectory(dir);
            }else {
                resFtpUtil.mkdir(packagePath);
                resFtpUtil.changeWorkingDirectory(resFtpUtil.cwd.substring(resFtpUtil.home.length())+"/"+packagePath);
            }
            //获得文件：
            if (!item.isFormField()) {
                resFtpUtil.upload(itemName,item.getInputStream());
            }
            map.put("RESULT_CODE","1");
            map.put("RESULT_MSG","文件上传成功！");
            map.put("FILE_NAME",itemName);
            // The map is round-tripped through fastjson into a JSONObject and written as text by
            // showInfo; a null parse would write an empty body.
            JSONObject jsonObject = JSONObject.parseObject(JSON.toJSONString(map));
            HttpUtils.showInfo(response,jsonObject == null ? "" : jsonObject.toJSONString());
        }catch (FileUploadException e) {
            throw new RuntimeException(e);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }

    /**
     * 删除SDK下载目录中的文件或目录，以JSON输出结果至前台
     *
     * @param request
     * @param response
     * @throws Exception
     */
    public void deleteFile(HttpServletRequest request,HttpServletResponse response) throws Exception {
        IBPFileSV systemSV = ServiceFactory.getService(IBPFileSV.class);
        // path and fileName are checked before the input map is built. isDir is passed to the
        // service as the raw string, for it to interpret.
        if (!isRelativeInside(request.getParameter("path")) || !isRelativeInside(request.getParameter("fileName"))) {
            throw new IllegalArgumentException("Invalid file name or path.");
        }
        Map input = new HashMap();
		input.put("path",request.getParameter("path"));
		input.put("fileName",request.getParameter("fileName"));
		input.put("isDir",request.getParameter("isDir"));
        Map sdkCatalog = systemSV.deleteFile(input);
        HttpUtils.showMapToJson(response, sdkCatalog);
    }

    /**
     * Splits on "/" or "\" and returns false when any segment, once trimmed, equals "..". So
     * "sdk/../etc" and "a\ ..\b" fail, while "v1..2/x", "" and null pass. Only ".." segments are
     * looked at; a leading slash is not.
     */
    private static boolean isRelativeInside(String value) {
        if (value == null) {
            return true;
        }
        for (String part : value.split("[/\\\\]")) {
            if ("..".equals(part.trim())) {
                return false;
            }
        }
        return true;
    }

}
