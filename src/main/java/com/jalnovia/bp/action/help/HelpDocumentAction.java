/*
 * HTTP handlers for a help center: an image upload saved under /static/images that answers with
 * its URL, one markdown file under /static/help that is written and read back, and document tree
 * nodes saved, loaded and deleted through services from ServiceFactory. Each handler builds a Map
 * and writes it as JSON with HttpUtils.showMapToJson. The markdown save and read handlers share
 * only the file path /static/help/helpDoc.md, so no call order is needed.
 */
package com.jalnovia.bp.action.help;

import com.ai.appframe2.service.ServiceFactory;
import com.ai.appframe2.web.HttpUtil;
import com.ai.appframe2.web.action.BaseAction;
import com.jalnovia.bp.components.helpMgr.service.interfaces.IBPDocumentUnitOperateSV;
import com.jalnovia.bp.components.helpMgr.service.interfaces.IBPDocumentUnitQuerySV;
import com.jalnovia.bp.utils.DateUtils;
import com.jalnovia.bp.utils.HttpUtils;
import com.jalnovia.uspa.common.utils.WebAppSessionManager;
import com.jalnovia.utils.StringUtil;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;
import org.apache.commons.fileupload.servlet.ServletFileUpload;

/**
 * Keeps no instance fields; each handler builds its own result map, and handlers share state only
 * through files under the web app's real path.
 */
public class HelpDocumentAction extends BaseAction{
	
	/**
     * 使用Apache文件上传组件处理文件上传步骤：
     * 1、判断提交上来的数据是否是上传表单的数据
     * 2、创建一个DiskFileItemFactory工厂
     * 3、创建一个文件上传解析器
     * 4、取第一个上传的fileitem对象
     * 5、保存文件
     *
     */
    public void uploadImageAction(HttpServletRequest request, HttpServletResponse response) throws Exception{
    	// Upload replies use the keys success, message and url, not the RESULT_CODE and RESULT_MSG
    	// keys the other handlers use.
    	Map map = new HashMap();
        //判断提交过来数据是否有文件上传
        boolean isMultipart = ServletFileUpload.isMultipartContent(request);
        if(isMultipart){
        	//创建文件上传工厂
            DiskFileItemFactory factory = new DiskFileItemFactory();
            //创建文件上传解析器
            ServletFileUpload upload = new ServletFileUpload(factory);
            try {
                // 解析request或得到FileItem集合
                List<FileItem> items = upload.parseRequest(request);
                // Only the first part is used; an empty list throws here, and the catch below
                // turns that into success "0".
                FileItem item = items.get(0);
                String path = request.getServletContext().getRealPath("/static/images");
                // Takes the text from the last dot, dot included, so "photo.v2.PNG" gives ".PNG",
                // which passes the case-insensitive check; a name with no dot makes substring(-1)
                // throw, which is reported the same way as other failures.
                String fileExt = item.getName().substring(item.getName().lastIndexOf("."));
                //只允许保存图片类型的文件
                if(!fileExt.matches("(?i)\\.(jpg|jpeg|gif|png|bmp|webp)")){
                    throw new IllegalArgumentException("Unsupported image type: " + fileExt);
                }
                // The stored name depends only on the current second and the extension, e.g. a
                // 14-digit timestamp plus ".png".
                String fileName = DateUtils.getFormatDate(new Date(), "yyyyMMddHHmmss") + fileExt;
                File driSave = new File(path);
                //如果该文件夹不存在则创建该文件夹
                if(!driSave.exists()){
                    // mkdir creates only the last directory, not missing parents.
                    driSave.mkdir();
                }
                File saveFile = new File(path, fileName);
                if(!saveFile.exists()){
                    saveFile.createNewFile();
                }
                //保存文件
                item.write(saveFile);
                // Frees the temporary storage the upload item holds once its bytes are copied to
                // saveFile.
                item.delete();

                String imagePath = request.getScheme()+"://"+request.getServerName()+":"+request.getServerPort();
                if(StringUtil.isNotEmpty(request.getContextPath())){
                    // The context path is appended after an extra slash only when it is non-empty.
                    imagePath += "/"+request.getContextPath();
                }
                imagePath += "/static/images/"+fileName;
                map.put("success", "1");
                map.put("message", "success");
                map.put("url", imagePath);
            } catch (Exception e) {
	            // getMessage() may be null, so message can come back empty.
	            map.put("success", "0");
                map.put("message", e.getMessage());
            }
        }else{
	        //form表单没有使用enctype=multipart/form-data
	        throw new IllegalArgumentException("Request is not multipart, please 'multipart/form-data' enctype for your form.");
	    }
	    HttpUtils.showMapToJson(response, map);
    }
	
	/**
	 * 保存帮助中心文档
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	@SuppressWarnings("unchecked")
	public void saveDocumentAction(HttpServletRequest request, HttpServletResponse response) throws Exception{
		String content = request.getParameter("content");
		Map map = new HashMap();
		OutputStreamWriter fileWritter = null;
		BufferedWriter out = null;
		// Missing or empty content skips the write but still falls through to the success reply
		// below.
		if(StringUtil.isNotEmpty(content)){
			try {
				String path = request.getServletContext().getRealPath("/static/help");
				File driSave = new File(path);
                //如果该文件夹不存在则创建该文件夹
                if(!driSave.exists()){
                    driSave.mkdir();
                }
				File saveFile = new File(path, "helpDoc.md");
                if(!saveFile.exists()){
                    saveFile.createNewFile();
                }
                //创建文件的字符写入流对象
                fileWritter = new OutputStreamWriter(new FileOutputStream(saveFile), "utf-8");
                out = new BufferedWriter(fileWritter);
                //写入文件内容
                out.write(content);
			} catch (Exception e) {
				map.put("RESULT_CODE", "0");
	            map.put("RESULT_MSG", e.getMessage());
			} finally {
				//最后关闭缓存和内存中的数据流
                if(out != null){
                    // Closing the BufferedWriter flushes its buffer; if this is skipped, the
                    // written content may never reach the file.
                    out.close();
                }
                if(fileWritter != null){
                    fileWritter.close();
                }
			}
		}
		// Success keys are added only when the catch block has not already set a failure code.
		if(!map.containsKey("RESULT_CODE")){
			map.put("RESULT_CODE", "1");
	        map.put("RESULT_MSG", "保存成功！");
		}
        HttpUtils.showMapToJson(response, map);
	}
	
	/**
	 * 读取帮助中心文档
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	@SuppressWarnings("unchecked")
	public void getDocumentAction(HttpServletRequest request, HttpServletResponse response) throws Exception{
		Map map = new HashMap();
		InputStreamReader read = null;//考虑到编码格式
		BufferedReader bufferedReader = null;
		try {
			String path = request.getServletContext().getRealPath("/static/help");
			File driSave = new File(path);
			//如果该文件夹不存在则创建该文件夹
            if(!driSave.exists()){
                // The read path also creates the directory, so a first read on a fresh deployment
                // leaves /static/help in place.
                driSave.mkdir();
            }
			StringBuilder content = new StringBuilder();
			File saveFile = new File(path, "helpDoc.md");
			// If the file is missing, DATAS is an empty string and RESULT_CODE is still "1".
			if(saveFile.isFile() && saveFile.exists()){ //判断文件是否存在
				read = new InputStreamReader(new FileInputStream(saveFile), "utf-8");//考虑到编码格式
				bufferedReader = new BufferedReader(read);
				String lineTxt = null;
				while((lineTxt = bufferedReader.readLine()) != null){
					content.append(lineTxt);
					// Every line is ended with CRLF whatever the stored endings were, so "a\nb" is
					// returned as "a\r\nb\r\n".
					content.append("\r\n");
				}
			}
			map.put("RESULT_CODE", "1");
	        map.put("RESULT_MSG", "保存成功！");
			map.put("DATAS", content.toString());
		} catch (Exception e) {
			map.put("RESULT_CODE", "0");
            map.put("RESULT_MSG", e.getMessage());
		} finally {
			if(bufferedReader != null){
				bufferedReader.close();
			}
			if(read != null){
				read.close();
			}
		}
        HttpUtils.showMapToJson(response, map);
	}
	
	/**
	 * 保存帮助中心信息表
	 * 
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	@SuppressWarnings("unchecked")
	public void saveHelpInfoAction(HttpServletRequest request, HttpServletResponse response) throws Exception {
		
		// Blank parameters are left out of the input map below rather than stored as empty values,
		// so the service sees them as absent.
		String pHelpId = HttpUtil.getParameter(request, "documentPid");
		String helpId = HttpUtil.getParameter(request, "documentId");
		String documentCode = HttpUtil.getParameter(request, "documentCode");
		String documentName = request.getParameter("documentName");
		String documentDesc = request.getParameter("documentDesc");
		String documentCon = request.getParameter("documentCon");
		String documentRemark = request.getParameter("documentRemark");
		
		Map input = new HashMap();

		if (StringUtil.isNotEmpty(pHelpId))
			input.put("DOCUMENT_PID", pHelpId);
		if (StringUtil.isNotEmpty(helpId))
			input.put("DOCUMENT_ID", helpId);
		if (StringUtil.isNotEmpty(documentCode))
			input.put("DOCUMENT_CODE", documentCode);
		if (StringUtil.isNotEmpty(documentName))
			input.put("DOCUMENT_NAME", documentName);
		if (StringUtil.isNotEmpty(documentDesc))
			input.put("DOCUMENT_DESCRIPTION", documentDesc);
		if (StringUtil.isNotEmpty(documentCon))
			input.put("DOCUMENT_CONTENT", documentCon);
		if (StringUtil.isNotEmpty(documentRemark))
			input.put("REMARKS", documentRemark);
		// OP_ID is the session user id turned into a string by concatenation.
		input.put("OP_ID",WebAppSessionManager.getUserId()+"");
		IBPDocumentUnitOperateSV documentUnitOperateSV = (IBPDocumentUnitOperateSV) ServiceFactory
				.getService(IBPDocumentUnitOperateSV.class);
		// The service's result map is sent back to the client unchanged.
		Map retMap = documentUnitOperateSV.saveHelpDocument(input);
		HttpUtils.showMapToJson(response, retMap);
	}
	
	/**
	 * 获取帮助中心树形图
	 * 
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	public void getHelpInfoAction(HttpServletRequest request, HttpServletResponse response) throws Exception {

		IBPDocumentUnitQuerySV documentUnitQuerySV = (IBPDocumentUnitQuerySV) ServiceFactory
				.getService(IBPDocumentUnitQuerySV.class);

		// Passes null and reads no request parameters, so every call asks the service for the same
		// tree.
		Map retMap = documentUnitQuerySV.loadHelpDocumentInfo(null);

		HttpUtils.showMapToJson(response, retMap);
	}
	
	
	/**
	 * 删除帮助中心节点
	 * 
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	@SuppressWarnings("unchecked")
	public void delHelpDocumentAction(HttpServletRequest request, HttpServletResponse response) throws Exception {
		
		String documentId = HttpUtil.getParameter(request, "documentId");
		Map input = new HashMap();
		// A missing documentId sends an empty map to the delete service.
		if (StringUtil.isNotEmpty(documentId))
			input.put("DOCUMENT_ID", documentId);
		IBPDocumentUnitOperateSV helpdocumentOperateSV = (IBPDocumentUnitOperateSV) ServiceFactory
				.getService(IBPDocumentUnitOperateSV.class);
		Map retMap = helpdocumentOperateSV.deleteHelpDocument(input);
		HttpUtils.showMapToJson(response, retMap);
	}
 
}
