/*
 * Manages workflow templates and the services generated from them. It publishes a parsed process
 * template as a service record, keeping only the task parameters that no link between tasks wires
 * up, and stores template XML in version rows. It also updates and deletes templates together with
 * their relations, versions, services and parameters, and runs filtered template queries. All
 * template, relation and version persistence goes through the shared vmDao field, while service
 * and parameter records go through services fetched from ServiceFactory inside each method. Query
 * methods start a condition with " 1=1 ", append "and" clauses and bind their values as named
 * parameters. deleteTemplate hands a quoted tag list to queryTemplates, which splits it back with
 * splitQuotedTags; updateVmTemplate expires old versions found through queryTemplateVsions before
 * saveVmTemplateVersion writes the new ones.
 */
package com.ai.aif.comframe.console.service.impl;

import com.ai.aif.comframe.console.bo.BOCsfSrvServiceInfoBean;
import com.ai.aif.comframe.console.bo.BOCsfSrvServiceInfoEngine;
import com.ai.aif.comframe.console.bo.BOCsfSrvServiceParamBean;
import com.ai.aif.comframe.console.bo.BOCsfSrvServiceParamEngine;
import com.ai.aif.comframe.console.ivalues.IBOCsfSrvServiceInfoValue;
import com.ai.aif.comframe.console.ivalues.IBOCsfSrvServiceParamValue;
import com.ai.aif.comframe.console.service.interfaces.IBusiParamInfoSV;
import com.ai.aif.comframe.console.service.interfaces.ICenterServiceFormatSV;
import com.ai.aif.comframe.console.service.interfaces.ICsfSrvWfSV;
import com.ai.aif.comframe.console.service.interfaces.ITemplateSV;
import com.ai.appframe2.common.AIConfigManager;
import com.ai.appframe2.common.SessionManager;
import com.ai.appframe2.privilege.UserInfoInterface;
import com.ai.appframe2.service.ServiceFactory;
import com.ai.comframe.config.bo.BOVmTemplateBean;
import com.ai.comframe.config.bo.BOVmTemplateRelationBean;
import com.ai.comframe.config.bo.BOVmTemplateVersionBean;
import com.ai.comframe.config.dao.interfaces.IVmTemplateDAO;
import com.ai.comframe.config.ivalues.IBOVmExTemplateValue;
import com.ai.comframe.config.ivalues.IBOVmTemplateRelationValue;
import com.ai.comframe.config.ivalues.IBOVmTemplateValue;
import com.ai.comframe.config.ivalues.IBOVmTemplateVersionValue;
import com.ai.comframe.csf.task.template.CsfAutoTaskTemplateImpl;
import com.ai.comframe.csf.task.template.CsfRelationshipTaskTemplateImpl;
import com.ai.comframe.vm.template.TaskTemplate;
import com.ai.comframe.vm.template.WorkflowTemplate;
import com.ai.comframe.vm.template.impl.WorkflowTemplateImpl;

import java.io.ByteArrayInputStream;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

public class TemplateSVImpl implements ITemplateSV {
	
	
	 private static final Log log = LogFactory.getLog(TemplateSVImpl.class);
     /**
      * DAO obtained once per instance when the object is built and used by every template,
      * relation and version read or write in this class.
      */
     IVmTemplateDAO vmDao = ((IVmTemplateDAO)ServiceFactory.getService(IVmTemplateDAO.class));
     
     /**
      * Removes from paramList the parameter reached by the slash-separated key path paramStr. The
      * search starts among parameters whose parent key equals paramId and whose direction equals
      * inout; a blank parent key counts as "0", so paramId 0 means top level. For "order/item"
      * under 0 it finds the top-level "order" (say id 17) and recurses with (17, "item"), which
      * removes the child whose parent key is "17". If a segment has no match, nothing is removed.
      */
     private void removeParam(long paramId,List<IBOCsfSrvServiceParamValue> paramList,String inout,String paramStr)
	 {
		 String[] paramStrs = paramStr.split("/");

		 IBOCsfSrvServiceParamValue rmParam = null;
		 // Iterates over a copy because a recursive call may remove from paramList while this
		 // outer loop is still walking it.
		 for(IBOCsfSrvServiceParamValue param:new ArrayList<IBOCsfSrvServiceParamValue>(paramList))
		 {
			 String parentParamKey = param.getParentParamKey();
			 if(StringUtils.isBlank(param.getParentParamKey()))
				 parentParamKey = "0";
			 if(Long.valueOf(paramId).toString().equals(parentParamKey)&&inout.equals(param.getParamInout())&&paramStrs[0].equals(param.getParamKey()))
			 {
				 // With one segment left this parameter is the target; if several match, the last
				 // one seen wins. Otherwise the search recurses into its children with the first
				 // segment and its slash stripped, so "a/b/c" becomes "b/c".
				 if(paramStrs.length == 1)
					 rmParam = param;
				 else
					 removeParam(param.getParamId(),paramList,inout,paramStr.substring(paramStrs[0].length()+1));
			 }
		 }
		 
		 // Removal happens after the loop. Children of a removed parameter stay in the list, but
		 // they drop out later because setNewParams only walks down from top-level parameters
		 // through parents that are still present.
		 if(rmParam != null)
			 paramList.remove(rmParam);
	 }

	 /**
	  * Copies, depth first, every parameter in src whose parent key matches oldParentParamId into
	  * dest as a new bean. A null oldParentParamId means top level and matches a blank or "0" key.
	  * Each copy gets a fresh id from BOCsfSrvServiceParamEngine, the given serviceCode, and
	  * newParentParamId as its parent key. Each copy is followed at once by its own children, so
	  * in dest a parent always comes before its children and the tree keeps its shape under new
	  * ids. Top-level copies get a null parent key rather than "0".
	  */
	 private void setNewParams(Long oldParentParamId,Long newParentParamId,List<IBOCsfSrvServiceParamValue> src,List<IBOCsfSrvServiceParamValue> dest,String serviceCode) throws Exception
	 {
		 for(IBOCsfSrvServiceParamValue oldParam:src)
		 {
			 String parentParamKey = oldParam.getParentParamKey();
			 if(StringUtils.isBlank(oldParam.getParentParamKey()))
				 parentParamKey = "0";
			 if(parentParamKey.equals(oldParentParamId==null?"0":oldParentParamId.toString()))
			 {
				 BOCsfSrvServiceParamBean newParam = new BOCsfSrvServiceParamBean();
				 newParam.setParentParamKey(newParentParamId==null?null:newParentParamId.toString());
				 newParam.setParamId(BOCsfSrvServiceParamEngine.getNewId().longValue());
				 newParam.setParamKey(oldParam.getParamKey());
				 newParam.setParamInout(oldParam.getParamInout());
				 newParam.setParamType(oldParam.getParamType());
				 newParam.setServiceCode(serviceCode);
				 newParam.setParamName(oldParam.getParamName());
				 dest.add(newParam);
				 // Example: an old parameter with id 5 and a blank parent key is copied as, say,
				 // id 900 with a null parent; its child with parent key "5" is then copied with
				 // parent key "900".
				 setNewParams(oldParam.getParamId(),newParam.getParamId(),src,dest,serviceCode);
				 
			 }
		 }
	 }

    /**
     * Publishes the template given as XML as a service record and stores its parameters. For
     * templates whose owntype is CSF, the exposed parameters are those of each automatic task's
     * service, minus the ones connected by links between tasks. An existing service record for the
     * template's task tag is reused, and its old parameters are deleted in the same save.
     */
    @Override
    public void saveProcessSrv(String templateXml, String templateTag, String serviceType, String centerCode) throws Exception {
	    	ICsfSrvWfSV srvWfService=(ICsfSrvWfSV)ServiceFactory.getService(ICsfSrvWfSV.class);
	    	IBusiParamInfoSV busiParamInfoSV=(IBusiParamInfoSV)ServiceFactory.getService(IBusiParamInfoSV.class);
	    	// The parser decodes these bytes by the encoding the XML declares, so non-ASCII text
	    	// only comes through intact when that declared encoding matches GBK.
	    	ByteArrayInputStream in = new ByteArrayInputStream(templateXml.getBytes("GBK"));
		     SAXReader saxReader = new SAXReader();
		     // 禁止解析外部实体
		     saxReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
		     saxReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		     // Also stops the parser from fetching an external DTD, which a non-validating parse
		     // would otherwise still load.
		     saxReader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		     Document document = saxReader.read(in);
		     Element root = document.getRootElement();
		     
		     WorkflowTemplate template = new WorkflowTemplateImpl(null,null,root);
	    	
			// Looks up the service already published under the template's task tag. A non-null
			// result is a redeploy, so that record is updated instead of a new one being created
			// (see the isNew check below).
			BOCsfSrvServiceInfoBean value = srvWfService.queryCsfSrvServiceInfoBean(template.getTaskTag());
			
			value = value==null?new BOCsfSrvServiceInfoBean():value;
			// Collects the parameter rows to save: new copies for CSF templates, plus old rows
			// marked deleted on a redeploy.
			List<IBOCsfSrvServiceParamValue> params = new ArrayList<IBOCsfSrvServiceParamValue>(); 
			if("CSF".equalsIgnoreCase(template.getOwntype()))
			{
				// Maps each automatic task's template id to a mutable list of its service's
				// parameters; linked parameters are removed from these lists.
				Map<Long,List<IBOCsfSrvServiceParamValue>> paramsMap = new HashMap<Long,List<IBOCsfSrvServiceParamValue>>();
				for(TaskTemplate task:template.getTaskTemplates())
				{
					CsfAutoTaskTemplateImpl rTask = null;
					// Only automatic tasks bound to a non-blank service code contribute. The
					// assignment inside the condition casts the task once for use in the block.
					if(task instanceof CsfAutoTaskTemplateImpl&&StringUtils.isNotBlank((rTask = (CsfAutoTaskTemplateImpl)task).getAutoDealBean().getServiceCode()))
					{
						// The array is wrapped in a new ArrayList because Arrays.asList alone
						// gives a fixed-size list, and removeParam deletes from it.
						paramsMap.put(rTask.getTaskTemplateId(), new ArrayList<IBOCsfSrvServiceParamValue>(Arrays.asList(busiParamInfoSV.getBusiParamInfoByCode(rTask.getAutoDealBean().getServiceCode()))));
						for(Iterator it = rTask.getLinkMap().entrySet().iterator();it.hasNext();)
						{
							Map.Entry entry = (Map.Entry) it.next();
							// The second underscore-separated segment of the link map key is the
							// id of the task whose outputs feed this task through these links. An
							// empty segment skips the entry.
							String taskTemplateId = entry.getKey().toString().split("_")[1];	
							if(!"".equals(taskTemplateId))
							{
								List<CsfRelationshipTaskTemplateImpl.Link> links = (List<CsfRelationshipTaskTemplateImpl.Link>) entry.getValue();
								for (CsfRelationshipTaskTemplateImpl.Link link : links) {
									// A link ties an output of the source task (its right side
									// minus the first character) to an input of this task (its
									// left side). Both stay internal to the process, so neither
									// becomes a parameter of the published service. Paths such as
									// "a/b" remove nested parameters.
									removeParam(0L, paramsMap.get(Long.valueOf(taskTemplateId)), "OUT", link.getRight().substring(1));
									removeParam(0L,paramsMap.get(rTask.getTaskTemplateId()), "IN", link.getLeft());
								}	
							}
						}

					}
				}
				// Whatever remains in each list is copied as new parameter rows owned by the task
				// tag, which becomes the service code below. HashMap iteration order decides the
				// order of tasks within params.
				for (Long key:paramsMap.keySet())
				{					
					setNewParams(null,null,paramsMap.get(key),params,template.getTaskTag());
				}	
			}	
			// The defaults are PRIVATE and a TEST|TEST owner. These are taken from the session
			// user only when the center user manager is configured: org code "ALL" makes the
			// service PUBLIC, and extA becomes the org name and domain joined by "|".
			String isSec=AIConfigManager.getConfigItem("UserManagerClass");
			String extB="PRIVATE";
			String extA="TEST|TEST";
			if(isSec.equalsIgnoreCase("com.ai.appframe2.complex.secframe.CenterUserManagerImpl"))
			{
				UserInfoInterface userinfo = SessionManager.getUser();
				userinfo.getCode();
				String Org = (String)userinfo.get("OrgCode");
				String orgName = userinfo.getOrgName();
				String domain = (String)userinfo.get("DOMAIN_CODE");
				if("ALL".equals(Org))
				{
					extB = "PUBLIC";
				}
				extA=orgName+"|"+domain;
			}
			// A new id is drawn on every call, including when an existing record is being updated.
			value.setServiceId(BOCsfSrvServiceInfoEngine.getNewId().longValue());
			
			value.setServiceType(serviceType);
			value.setServiceExtendType("1");
			value.setSrvReturn("java.util.Map");
			// Status "W" is set on every publish, replacing any earlier status of a reused record.
			value.setStatus("W");
			value.setExtA(extA);
			value.setExtB(extB);
			if("CSF".equalsIgnoreCase(template.getOwntype()))
			{
				// Every CSF process gets the same interface, implementation and executeProcess
				// method; its service code is set from the task tag further down.
				value.setSrvInterface("com.ai.aif.csf.platform.process.interfaces.IInnerProcessSV");
				value.setSrvImplClass("com.ai.aif.csf.platform.process.impl.InnerProcessSVImpl");
				value.setServiceName("executeProcess");
				value.setSrvMethod("executeProcess");
					
				// Service type "2" uses the caller's centerCode and "3" the fixed "soa"; any other
				// type leaves the record's center code unchanged.
				if("2".equals(serviceType))
				{
					value.setCenterCode(centerCode);
				}
				else if("3".equals(serviceType))
				{
					value.setCenterCode("soa");
				}
				value.setServiceCode(template.getTaskTag());
				value.setExtC("0");
				value.setProtocol("remote");
			}
			
			
			value.setRelatedTemplateTag(templateTag);
			value.setVersion("1");
			// isNew is false only for a record loaded by the lookup above. Its stored parameters
			// are marked deleted and appended to params, so the single parameter save below
			// removes them and inserts the fresh copies in one call.
			if (!value.isNew()) {
				// 重新部署: 该服务原有的参数先删除, 不重复保存
				for (IBOCsfSrvServiceParamValue oldParam : busiParamInfoSV.getBusiParamInfoByCode(value.getServiceCode())) {
					oldParam.delete();
					params.add(oldParam);
				}
			}
			// The service record is saved first, then all parameter rows keyed by its service
			// code.
			srvWfService.saveCsfSrvServiceInfo(value);
			busiParamInfoSV.saveBusiParamInfo(params.toArray(new IBOCsfSrvServiceParamValue[params.size()]));
		}
	    
	    
        /**
         * Stores a new template in three steps: its XML as version rows, then the template row,
         * then a relation row marked analyzed ("Y"), multi-center ("Y") and version "1.0". Returns
         * "success" whenever no exception is thrown.
         */
        @Override
        public String saveVmTemplate(IBOVmTemplateValue templateBean, Timestamp expDate, Timestamp valDate,
                        String staffID, String templateXml, String srvCode) throws Exception {
                String templateTag = templateBean.getTemplateTag();

                saveVmTemplateVersion(templateTag, expDate, valDate, staffID, templateXml);
                vmDao.saveVmTemplateOnly(templateBean);
                BOVmTemplateRelationBean templateRelationBean = new BOVmTemplateRelationBean();
                templateRelationBean.setTemplateTag(templateBean.getTemplateTag());
                templateRelationBean.setAnalyzeState("Y");
                templateRelationBean.setMultiCenter("Y");
                templateRelationBean.setVersion("1.0");
                vmDao.saveVmTemplateRelation(templateRelationBean);
                return "success";
        }

        /**
         * Saves the changed template, then sets the expire date of every stored version of its tag
         * to the new valid date. Only after that are the new XML rows written, so the old versions
         * end where the new one starts, at valDate.
         */
        @Override
        public String updateVmTemplate(IBOVmTemplateValue templateBean, Timestamp expDate, Timestamp valDate,
                        String staffID, String templateXml, String srvCode) throws Exception {
                ICsfSrvWfSV srvWfService = (ICsfSrvWfSV) ServiceFactory.getService(ICsfSrvWfSV.class);
                IBusiParamInfoSV busiParamInfoSV = (IBusiParamInfoSV) ServiceFactory.getService(IBusiParamInfoSV.class);
                String templateTag = templateBean.getTemplateTag();

                vmDao.saveVmTemplateOnly(templateBean);

                int startNum = 0;
                int endNum = 0;

                Map<String, String> map = new HashMap<String, String>();
                map.put("tags", templateTag);
                // With both bounds at 0, queryTemplateVsions returns every version of this tag,
                // matched by exact equality.
                IBOVmTemplateVersionValue[] iboVmTemplateVersionValues = queryTemplateVsions(map, startNum,
                                endNum);
                if (null != iboVmTemplateVersionValues && iboVmTemplateVersionValues.length > 0) {
                        for (int i = 0; i < iboVmTemplateVersionValues.length; i++) {

                                IBOVmTemplateVersionValue bo = iboVmTemplateVersionValues[i];
                                iboVmTemplateVersionValues[i].setExpireDate(valDate);

                        }
                        vmDao.saveVmTemplateVersions(iboVmTemplateVersionValues);
                }
                // The version query above runs before this insert, which keeps the new rows out of
                // the set that was just expired.
                saveVmTemplateVersion(templateTag, expDate, valDate, staffID, templateXml);
                return "success";
        }

        // 保存模版xml到版本表
        public void saveVmTemplateVersion(String templateTag, Timestamp expDate, Timestamp valDate,
                        String staffID, String templateXml) throws Exception {
                // An empty XML string is treated the same as null.
                String content = null;
                if (templateXml != null && templateXml.length() > 0) {
                        content = templateXml;
                }
                // Each version row holds 16 text columns of at most 2000 characters each. One row
                // therefore carries up to 32000 characters, and longer XML spans several rows
                // ordered by orderNum.
                int maxColomnLength = 2000;

                IBOVmTemplateVersionValue[] templateVersions = setVmTemplateVersionContents(content,
                                maxColomnLength);
                // All rows of one save share the tag, dates and staff id; valDate also serves as
                // the create date.
                for (int i = 0; i < templateVersions.length; i++) {
                        templateVersions[i].setTemplateTag(templateTag);
                        templateVersions[i].setValidDate(valDate);
                        templateVersions[i].setExpireDate(expDate);
                        templateVersions[i].setCreateStaffId(staffID);
                        templateVersions[i].setCreateDate(valDate);
                }
                vmDao.saveVmTemplateVersion(templateVersions);
        }

        // 设置模版xml到版本表，每条记录16列，每列最多maxColomnLength个字符
        private IBOVmTemplateVersionValue[] setVmTemplateVersionContents(String content, int maxColomnLength)
                        throws Exception {
                // Cuts content into 32000-character pieces (16 columns × 2000) and builds one row
                // per piece, with orderNum counting from 0. For 70000 characters, rows 0 and 1
                // take 32000 each and row 2 takes the last 6000.
                String leftString = content;
                List<IBOVmTemplateVersionValue> vmTemplateVersions = new ArrayList<IBOVmTemplateVersionValue>();
                // A null content yields null rather than an empty array.
                if (content == null)
                        return null;
                int i = 0;
                // A do-while loop, so content shorter than one row still produces row 0. Content
                // of exactly 32000 characters goes through the else branch and leaves nothing
                // behind, giving a single row.
                do {
                        IBOVmTemplateVersionValue templateVersionValue = new BOVmTemplateVersionBean();
                        templateVersionValue.setOrderNum(i);
                        if (leftString.length() < maxColomnLength * 16) {
                                setContents(templateVersionValue, leftString, maxColomnLength);
                                leftString = "";
                        }
                        else {
                                setContents(templateVersionValue, leftString.substring(0, maxColomnLength * 16),
                                                maxColomnLength);
                                leftString = leftString.substring(maxColomnLength * 16);
                        }
                        vmTemplateVersions.add(templateVersionValue);
                        i++;
                }
                while (leftString.length() > 0);
                return vmTemplateVersions.toArray(new IBOVmTemplateVersionValue[0]);
        }

        /**
         * Fills content, then content1 through content15, each with the next slice of at most
         * maxColomnLength characters; once the text runs out, the remaining columns are set to "".
         * With 2000 and 4500 characters, content gets 2000, content1 2000, content2 500, and
         * content3 onward "". The caller passes at most 16 slices' worth, so the text always fits.
         */
        private void setContents(IBOVmTemplateVersionValue templateVersionValue, String content,
                        int maxColomnLength) throws Exception {
                String leftString = content;
                // A slice of exactly maxColomnLength goes through the else branch whole, which
                // also empties leftString.
                if (leftString.length() > maxColomnLength) {
                        templateVersionValue.setContent(leftString.substring(0, maxColomnLength));
                        leftString = leftString.substring(maxColomnLength);
                }
                else {
                        templateVersionValue.setContent(leftString);
                        leftString = "";
                }
                if (leftString.length() > maxColomnLength) {
                        templateVersionValue.setContent1(leftString.substring(0, maxColomnLength));
                        leftString = leftString.substring(maxColomnLength);
                }
                else {
                        templateVersionValue.setContent1(leftString);
                        leftString = "";
                }

                if (leftString.length() > maxColomnLength) {
                        templateVersionValue.setContent2(leftString.substring(0, maxColomnLength));
                        leftString = leftString.substring(maxColomnLength);
                }
                else {
                        templateVersionValue.setContent2(leftString);
                        leftString = "";
                }

                if (leftString.length() > maxColomnLength)// 3
                {
                        templateVersionValue.setContent3(leftString.substring(0, maxColomnLength));
                        leftString = leftString.substring(maxColomnLength);
                }
                else {
                        templateVersionValue.setContent3(leftString);
                        leftString = "";
                }

                if (leftString.length() > maxColomnLength)// 4
                {
                        templateVersionValue.setContent4(leftString.substring(0, maxColomnLength));
                        leftString = leftString.substring(maxColomnLength);
                }
                else {
                        templateVersionValue.setContent4(leftString);
                        leftString = "";
                }

                if (leftString.length() > maxColomnLength)// 5
                {
                        templateVersionValue.setContent5(leftString.substring(0, maxColomnLength));
                        leftString = leftString.substring(maxColomnLength);
                }
                else {
                        templateVersionValue.setContent5(leftString);
                        leftString = "";
                }

                if (leftString.length() > maxColomnLength)// 6
                {
                        templateVersionValue.setContent6(leftString.substring(0, maxColomnLength));
                        leftString = leftString.substring(maxColomnLength);
                }
                else {
                        templateVersionValue.setContent6(leftString);
                        leftString = "";
                }

                if (leftString.length() > maxColomnLength)// 7
                {
                        templateVersionValue.setContent7(leftString.substring(0, maxColomnLength));
                        leftString = leftString.substring(maxColomnLength);
                }
                else {
                        templateVersionValue.setContent7(leftString);
                        leftString = "";
                }

                if (leftString.length() > maxColomnLength) {
                        templateVersionValue.setContent8(leftString.substring(0, maxColomnLength));
                        leftString = leftString.substring(maxColomnLength);
                }
                else {
                        templateVersionValue.setContent8(leftString);
                        leftString = "";
                }

                if (leftString.length() > maxColomnLength)// 9
                {
                        templateVersionValue.setContent9(leftString.substring(0, maxColomnLength));
                        leftString = leftString.substring(maxColomnLength);
                }
                else {
                        templateVersionValue.setContent9(leftString);
                        leftString = "";
                }

                if (leftString.length() > maxColomnLength)// 10
                {
                        templateVersionValue.setContent10(leftString.substring(0, maxColomnLength));
                        leftString = leftString.substring(maxColomnLength);
                }
                else {
                        templateVersionValue.setContent10(leftString);
                        leftString = "";
                }

                if (leftString.length() > maxColomnLength)// 11
                {
                        templateVersionValue.setContent11(leftString.substring(0, maxColomnLength));
                        leftString = leftString.substring(maxColomnLength);
                }
                else {
                        templateVersionValue.setContent11(leftString);
                        leftString = "";
                }

                if (leftString.length() > maxColomnLength)// 12
                {
                        templateVersionValue.setContent12(leftString.substring(0, maxColomnLength));
                        leftString = leftString.substring(maxColomnLength);
                }
                else {
                        templateVersionValue.setContent12(leftString);
                        leftString = "";
                }

                if (leftString.length() > maxColomnLength)// 13
                {
                        templateVersionValue.setContent13(leftString.substring(0, maxColomnLength));
                        leftString = leftString.substring(maxColomnLength);
                }
                else {
                        templateVersionValue.setContent13(leftString);
                        leftString = "";
                }

                if (leftString.length() > maxColomnLength) {
                        templateVersionValue.setContent14(leftString.substring(0, maxColomnLength));
                        leftString = leftString.substring(maxColomnLength);
                }
                else {
                        templateVersionValue.setContent14(leftString);
                        leftString = "";
                }

                if (leftString.length() > maxColomnLength) {
                        templateVersionValue.setContent15(leftString.substring(0, maxColomnLength));
                        leftString = leftString.substring(maxColomnLength);
                }
                else {
                        templateVersionValue.setContent15(leftString);
                        leftString = "";
                }

                if (leftString.length() > 0) {
                }

        }

        /**
         * Deletes each template named in the comma-separated tags, together with its relation row,
         * all its version rows, every service whose related template tag is that template, and
         * those services' parameters. A service not in status "X" stops the whole call with an
         * exception. Template, relation and version deletions are saved only after the loop, so
         * none of them is written in that case, although services and parameters handled for
         * earlier templates already were.
         */
        @Override
        public void deleteTemplate(String tags) throws Exception {
                Map<String, String> map = new HashMap<String, String>();
                StringBuffer condition = new StringBuffer(" 1=1 ");
                HashMap<String, String> params = new HashMap<String, String>();

                if (StringUtils.isNotBlank(tags)) {
                        // Rebuilds the list as quoted literals with inner quotes doubled: input
                        // a,b'c becomes 'a','b''c', which queryTemplates splits back into a and
                        // b'c and binds as separate parameters.
                        String[] arr = tags.split(",");
                        StringBuilder localTag = new StringBuilder();
                        for (int i = 0; i < arr.length; i++) {
                                localTag.append("'");
                                // 转义单引号，防止SQL注入
                                localTag.append(arr[i].replace("'", "''"));
                                if (i != arr.length - 1) {
                                        localTag.append("',");
                                }
                                else {
                                        localTag.append("'");
                                }

                        }
                        map.put("tags", localTag.toString());
                        // Both bounds at 0 mean an unpaged query, both here and for the version
                        // lookup inside the loop.
                        int startNum = 0;
                        int endNum = 0;
                        IBOVmExTemplateValue[] values = queryTemplates(map, startNum, endNum);
                        List<BOVmTemplateBean> vmTemplates = new ArrayList<BOVmTemplateBean>();
                        List<BOVmTemplateRelationBean> vmTemplateRelations = new ArrayList<BOVmTemplateRelationBean>();
                        List<IBOVmTemplateVersionValue> vmTemplateVersions = new ArrayList<IBOVmTemplateVersionValue>();
                        ICsfSrvWfSV srvWfService=(ICsfSrvWfSV)ServiceFactory.getService(ICsfSrvWfSV.class);
                        IBusiParamInfoSV busiParamInfoSV=(IBusiParamInfoSV)ServiceFactory.getService(IBusiParamInfoSV.class);

                        // Each found template gets a fresh template bean and relation bean
                        // carrying its stored field values; these are deleted in bulk after the
                        // loop.
                        for (IBOVmExTemplateValue value : values) {
                                BOVmTemplateBean vmTemplate = new BOVmTemplateBean();

                                BOVmTemplateRelationBean vmTemplateRelation = new BOVmTemplateRelationBean();
                                vmTemplate.setTemplateTag(value.getTemplateTag());
                                vmTemplate.setTemplateType(value.getTemplateType());
                                vmTemplate.setLabel(value.getLabel());
                                vmTemplate.setQueueId(value.getQueueId());
                                vmTemplate.setEngineType(value.getEngineType());
                                vmTemplate.setPublish(value.getPublish());
                                vmTemplate.setCreateStaff(value.getCreateStaff());
                                vmTemplate.setCreateDate(value.getCreateDate());
                                vmTemplate.setStateDate(value.getStateDate());
                                vmTemplate.setState(value.getState());

                                vmTemplate.setRemark(value.getRemark());
                                vmTemplates.add(vmTemplate);

                                vmTemplateRelation.setTemplateTag(value.getTemplateTag());
                                vmTemplateRelation.setMultiCenter(value.getMultiCenter());
                                vmTemplateRelation.setAnalyzeState(value.getAnalyzeState());
                                vmTemplateRelation.setVersion(value.getVersion());
                                vmTemplateRelations.add(vmTemplateRelation);
                                // 版本表模板标签是否存在
                                if (StringUtils.isNotBlank(value.getTemplateTag())) {
                                        // condition and params live outside the loop, so each
                                        // template appends another TEMPLATE_TAG clause. Every
                                        // clause binds the same name, which is overwritten with
                                        // the current tag, so the query still matches only this
                                        // template's versions.
                                        condition.append(" and ").append("TEMPLATE_TAG");
                                        condition.append(" = :").append("TEMPLATE_TAG");
                                        params.put("TEMPLATE_TAG", value.getTemplateTag());
                                }
                                // 查询事项版本表
                                IBOVmTemplateVersionValue[] versions = null;
                                if (startNum == 0 && endNum == 0) {
                                        versions = vmDao.getVmTemplateVersion(condition.toString(), params);
                                }
                                else {
                                        versions = vmDao.getVmTemplateVersionByPage(condition.toString(), params,
                                                        startNum, endNum);
                                }

                                // Versions are marked deleted here but are written only by the
                                // batch save after the loop.
                                if (versions != null) {
                                        for (int i = 0; i < versions.length; i++) {
                                                versions[i].delete();
                                                vmTemplateVersions.add(versions[i]);
                                        }
                                }
                                //服务删除
                                Map<String, String> req = new HashMap<String, String>();
                                // Finds the services published from this template through the
                                // related template tag that saveProcessSrv stores.
                                req.put("RELATED_TEMPLATE_TAG", vmTemplate.getTemplateTag());
                                IBOCsfSrvServiceInfoValue[] serviceInfos = srvWfService.queryCsfWfServiceInfos(req, 0, 0);
								List<IBOCsfSrvServiceParamValue> deleteParam = new ArrayList<IBOCsfSrvServiceParamValue>(); 
								for (IBOCsfSrvServiceInfoValue s:serviceInfos)
								{
									// Only offline services (status "X") may be removed; the first
									// service with any other status aborts with an exception that
									// names it.
									if (!"X".equals(s.getStatus()))
										throw new Exception(s.getServiceCode()+" 服务状态不是下线状态，不能删除，请下线后删除！");
									IBOCsfSrvServiceParamValue[] oldParams = busiParamInfoSV.getBusiParamInfoByCode(s.getServiceCode());
									for (IBOCsfSrvServiceParamValue param : oldParams) 
									{
										param.delete();
										deleteParam.add(param);
									}
									busiParamInfoSV.saveBusiParamInfo(deleteParam.toArray(new IBOCsfSrvServiceParamValue[0]));
									s.delete();
									srvWfService.saveCsfSrvServiceInfo((BOCsfSrvServiceInfoBean) s);
								}
                        }
                        // vmTemplates and vmTemplateRelations each receive one entry per found
                        // template, so index i pairs each template with its relation.
                        if (vmTemplates.size() > 0) {
                                for (int i = 0; i < vmTemplates.size(); i++) {
                                        BOVmTemplateBean v = vmTemplates.get(i);
                                        // The beans were created with new, so setStsToOld marks
                                        // them as existing rows; delete then makes the batch save
                                        // remove the stored records.
                                        v.setStsToOld();
                                        v.delete();
                                        BOVmTemplateRelationBean vr = vmTemplateRelations.get(i);
                                        vr.setStsToOld();
                                        vr.delete();
                                }
                                vmDao
                                                .saveBatchVmTemplate(vmTemplates
                                                                .toArray(new BOVmTemplateBean[vmTemplates.size()]));
                                vmDao
                                                .saveBatchVmTemplateRelation(vmTemplateRelations
                                                                .toArray(new BOVmTemplateRelationBean[vmTemplateRelations
                                                                                .size()]));
                                vmDao
                                                .saveVmTemplateVersions(vmTemplateVersions
                                                                .toArray(new IBOVmTemplateVersionValue[0]));

                        }
                }
        }

        /**
         * Counts templates with filters shaped like those of queryTemplates. A SERVICE_CODE filter
         * narrows the result to tags containing that service's related template tag; an unknown
         * service, or one without such a tag, gives 0 without querying. Text filters are wrapped
         * in % so they match substrings, while ANALYZE_STATE, workflowType and tenantCode must
         * match exactly.
         */
        @Override
        public int queryTemplateCounts(Map<String, String> map) throws Exception {
                StringBuffer condition = new StringBuffer(" 1=1 ");
                HashMap<String, String> params = new HashMap<String, String>();
                ICenterServiceFormatSV srvSV = (ICenterServiceFormatSV) ServiceFactory
                                .getService(ICenterServiceFormatSV.class);
                String SERVICE_CODE = map.get("SERVICE_CODE");
                if (StringUtils.isNotBlank(SERVICE_CODE)) {
                        BOCsfSrvServiceInfoBean srvBean = srvSV.getServiceInfoByServiceCode(SERVICE_CODE);
                        if (srvBean == null) {
                                return 0;
                        }
                        if (!StringUtils.isNotBlank(srvBean.getRelatedTemplateTag())) {
                                return 0;
                        }
                        condition.append(" and ").append("TEMPLATE_TAG");
                        condition.append(" like :").append("TEMPLATE_TAG");
                        params.put("TEMPLATE_TAG", "%" + srvBean.getRelatedTemplateTag()
                                        + "%");
                }
                String TEMPLATE_TAG = map.get("TEMPLATE_TAG");
                if (StringUtils.isNotBlank(TEMPLATE_TAG)) {
                        condition.append(" and ").append("TEMPLATE_TAG");
                        condition.append(" like :").append("TEMPLATE_TAG");
                        params.put("TEMPLATE_TAG", "%" + TEMPLATE_TAG + "%");

                }
                String TEMPLATE_TYPE = map.get("TEMPLATE_TYPE");
                if (StringUtils.isNotBlank(TEMPLATE_TYPE)) {

                        condition.append(" and ").append("TEMPLATE_TYPE");
                        condition.append(" like :").append("TEMPLATE_TYPE");
                        params.put("TEMPLATE_TYPE", "%" + TEMPLATE_TYPE + "%");
                }
                String ANALYZE_STATE = map.get("ANALYZE_STATE");
                if (StringUtils.isNotBlank(ANALYZE_STATE)) {
                        condition.append(" and ").append("ANALYZE_STATE").append(
                                        "= :").append("ANALYZE_STATE");
                        params.put("ANALYZE_STATE", ANALYZE_STATE);
                }
                String workflowType = map.get("workflowType");
                // Uses isEmpty rather than isNotBlank, so a whitespace-only workflowType or
                // keyword still adds its clause.
                if (!StringUtils.isEmpty(workflowType)) {
                        condition.append(" and ").append("TEMPLATE_TYPE").append(
                                        " = :").append("TEMPLATE_TYPE");
                        params.put("TEMPLATE_TYPE", workflowType);
                }
                String keyword = map.get("keyword");
                if (!StringUtils.isEmpty(keyword)) {
                        condition.append(" and ( ").append("TEMPLATE_TAG");
                        condition.append(" like :").append("KEYWORD");
                        condition.append(" or ").append("LABEL");
                        condition.append(" like :").append("LABEL").append(" )");
                        params.put("KEYWORD", "%" + keyword + "%");
                        params.put("LABEL", "%" + keyword + "%");

                }
                String tenantCode = map.get("tenantCode");
                if (StringUtils.isNotBlank(tenantCode)) {
                        condition.append(" and ").append("REMARK");
                        condition.append(" = :").append("REMARK");
                        params.put("REMARK", tenantCode);
                }
                return vmDao.getVmExTemplatesCount(condition.toString(), params);
        }

        /**
         * Unlike queryTemplateCounts, values are bound without added % wildcards. LIKE therefore
         * matches substrings only when the caller includes wildcards; without any, it behaves as
         * an exact match.
         */
        @Override
        public int countTemplate(Map<String, String> map) throws Exception {
                StringBuffer condition = new StringBuffer(" 1=1 ");
                HashMap<String, String> params = new HashMap<String, String>();
                String TEMPLATE_TAG = map.get("TEMPLATE_TAG");
                if (StringUtils.isNotBlank(TEMPLATE_TAG)) {
                        condition.append(" and ").append("TEMPLATE_TAG");
                        condition.append(" like :").append("TEMPLATE_TAG");
                        params.put("TEMPLATE_TAG", TEMPLATE_TAG);

                }
                String TEMPLATE_TYPE = map.get("TEMPLATE_TYPE");
                if (StringUtils.isNotBlank(TEMPLATE_TYPE)) {

                        condition.append(" and ").append("TEMPLATE_TYPE");
                        condition.append(" like :").append("TEMPLATE_TYPE");
                        params.put("TEMPLATE_TYPE", TEMPLATE_TYPE);
                }
                String LABEL = map.get("LABEL");
                if (StringUtils.isNotBlank(LABEL)) {
                        condition.append(" and ").append("LABEL");
                        condition.append(" like :").append("LABEL");
                        params.put("LABEL", LABEL);
                }
                String ANALYZE_STATE = map.get("ANALYZE_STATE");
                if (StringUtils.isNotBlank(ANALYZE_STATE)) {
                        condition.append(" and ").append("ANALYZE_STATE").append(
                                        "= :").append("ANALYZE_STATE");
                        params.put("ANALYZE_STATE", ANALYZE_STATE);
                }
                return vmDao.getVmExTemplatesCount(condition.toString(), params);

        }

        /**
         * Returns the templates matching every given filter, newest CREATE_DATE first. With both
         * bounds at 0 it returns all of them; otherwise it asks the DAO for the startNum..endNum
         * page. It returns null, not an empty array, when SERVICE_CODE names no service or a
         * service without a related template tag. deleteTemplate passes only tags, so it never
         * reaches these early returns.
         */
        @Override
        public IBOVmExTemplateValue[] queryTemplates(Map<String, String> map, int startNum, int endNum)
                        throws Exception {
                StringBuffer condition = new StringBuffer(" 1=1 ");
                HashMap<String, String> params = new HashMap<String, String>();
                ICenterServiceFormatSV srvSV = (ICenterServiceFormatSV) ServiceFactory
                                .getService(ICenterServiceFormatSV.class);
                String SERVICE_CODE = map.get("SERVICE_CODE");
                if (StringUtils.isNotBlank(SERVICE_CODE)) {
                        BOCsfSrvServiceInfoBean srvBean = srvSV.getServiceInfoByServiceCode(SERVICE_CODE);
                        if (srvBean == null) {
                                return null;
                        }
                        if (!StringUtils.isNotBlank(srvBean.getRelatedTemplateTag())) {
                                return null;
                        }
                        condition.append(" and ").append("TEMPLATE_TAG");
                        condition.append(" like :").append("TEMPLATE_TAG");
                        params.put("TEMPLATE_TAG", "%" + srvBean.getRelatedTemplateTag()
                                        + "%");
                }
                String TEMPLATE_TAG = map.get("TEMPLATE_TAG");
                if (StringUtils.isNotBlank(TEMPLATE_TAG)) {
                        condition.append(" and ").append("TEMPLATE_TAG");
                        condition.append(" like :").append("TEMPLATE_TAG");
                        params.put("TEMPLATE_TAG", "%" + TEMPLATE_TAG + "%");

                }
                String TEMPLATE_TYPE = map.get("TEMPLATE_TYPE");
                if (StringUtils.isNotBlank(TEMPLATE_TYPE)) {

                        condition.append(" and ").append("TEMPLATE_TYPE");
                        condition.append(" like :").append("TEMPLATE_TYPE");
                        params.put("TEMPLATE_TYPE", "%" + TEMPLATE_TYPE + "%");
                }
                String LABEL = map.get("LABEL");
                if (StringUtils.isNotBlank(LABEL)) {
                        condition.append(" and ").append("LABEL");
                        condition.append(" like :").append("LABEL");
                        params.put("LABEL", "%" + LABEL + "%");
                }
                String ANALYZE_STATE = map.get("ANALYZE_STATE");
                if (StringUtils.isNotBlank(ANALYZE_STATE)) {
                        condition.append(" and ").append("ANALYZE_STATE").append(
                                        "= :").append("ANALYZE_STATE");
                        params.put("ANALYZE_STATE", ANALYZE_STATE);
                }
                String tags = map.get("tags");
                if (StringUtils.isNotBlank(tags)) {
                        // tags is a quoted list such as 'a','b''c'. Each value is bound
                        // separately, giving TEMPLATE_TAG in (:TAG_0,:TAG_1) with TAG_0 = a and
                        // TAG_1 = b'c.
                        List<String> tagList = splitQuotedTags(tags);
                        condition.append(" and ").append("TEMPLATE_TAG").append(" in (");
                        for (int i = 0; i < tagList.size(); i++) {
                                if (i > 0) {
                                        condition.append(",");
                                }
                                condition.append(":TAG_").append(i);
                                params.put("TAG_" + i, tagList.get(i));
                        }
                        condition.append(")");
                }
                String workflowType = map.get("workflowType");
                if (!StringUtils.isEmpty(workflowType)) {
                        condition.append(" and ").append("TEMPLATE_TYPE").append(
                                        " = :").append("WORKFLOW_TYPE");
                        params.put("WORKFLOW_TYPE", workflowType);
                }
                // Tag and label share the KEYWORD parameter, so a template matches when either one
                // contains the keyword.
                String keyword = map.get("keyword");
                if (!StringUtils.isEmpty(keyword)) {
                        condition.append(" and ( ").append("TEMPLATE_TAG");
                        condition.append(" like :").append("KEYWORD");
                        condition.append(" or ").append("LABEL");
                        condition.append(" like :").append("KEYWORD").append(" )");
                        params.put("KEYWORD", "%" + keyword + "%");

                }
                String tenantCode = map.get("tenantCode");
                if (StringUtils.isNotBlank(tenantCode)) {
                        condition.append(" and ").append("REMARK");
                        condition.append(" = :").append("REMARK");
                        params.put("REMARK", tenantCode);
                }
                condition.append(" order by  ").append("CREATE_DATE").append(
                                " desc");
                if (startNum == 0 && endNum == 0) {
                        return (IBOVmExTemplateValue[]) vmDao.getAllVmExTemplates(condition.toString(), params);
                }
                else {
                        return (IBOVmExTemplateValue[]) vmDao.getVmExTemplates(condition.toString(), params, startNum, endNum);
                }

        }

        // 解析形如 'a','b' 的模板标签列表
        private static List<String> splitQuotedTags(String tags) {
                // Walks the text once with a quoted flag. Inside quotes, '' yields one quote and a
                // lone quote closes the value. Outside quotes, a comma ends the current value,
                // whitespace is skipped and other characters are kept, so unquoted tags work too.
                // For 'a', 'b''c' the result is [a, b'c].
                List<String> result = new ArrayList<String>();
                StringBuilder current = new StringBuilder();
                boolean quoted = false;
                for (int i = 0; i < tags.length(); i++) {
                        char c = tags.charAt(i);
                        if (quoted) {
                                if (c == '\'') {
                                        if (i + 1 < tags.length() && tags.charAt(i + 1) == '\'') {
                                                current.append('\'');
                                                i++;
                                        }
                                        else {
                                                quoted = false;
                                        }
                                }
                                else {
                                        current.append(c);
                                }
                        }
                        else if (c == '\'') {
                                quoted = true;
                        }
                        else if (c == ',') {
                                result.add(current.toString());
                                current.setLength(0);
                        }
                        else if (!Character.isWhitespace(c)) {
                                current.append(c);
                        }
                }
                // The last value is added even when it is empty, so a trailing comma yields a
                // final "" entry.
                result.add(current.toString());
                return result;
        }

        /**
         * Unlike queryTemplates, tags here is a single tag compared with =, not a quoted list.
         * When both bounds are 0 or below, all matching versions are returned; otherwise the DAO's
         * paged query is used.
         */
        @Override
        public IBOVmTemplateVersionValue[] queryTemplateVsions(Map<String, String> map, int startNum,
                        int endNum) throws Exception {
                StringBuffer condition = new StringBuffer(" 1=1 ");
                HashMap<String, String> params = new HashMap<String, String>();
                String tags = map.get("tags");
                if (StringUtils.isNotBlank(tags)) {
                        condition.append(" and ").append("TEMPLATE_TAG");
                        condition.append(" = :").append("TEMPLATE_TAG");
                        params.put("TEMPLATE_TAG", tags);
                }
                if (startNum <= 0 && endNum <= 0) {
                        return vmDao.getVmTemplateVersion(condition.toString(), params);
                }
                else {
                        return vmDao.getVmTemplateVersionByPage(condition.toString(), params, startNum,
                                        endNum);
                }

        }
        
        @Override
        public BOVmTemplateBean queryVmTemplateBean(String templateTag)
    	    throws Exception
    	{
    	    // Casts the DAO result to the concrete bean type; a null result passes through as
    	    // null.
    	    return (BOVmTemplateBean)vmDao.getVmTemplateByTag(templateTag);
        }
        
        @Override
        public BOVmTemplateRelationBean queryVmTemplateRelationBean(String templateTag)
    	    throws Exception
    	{
        	    return vmDao.queryVmTemplateRelationBean(templateTag);
        }
        
        /**
         * Changes only the analyze state of the tag's relation row. That row must exist, since the
         * lookup result is used directly, and setStsToOld makes the save update it in place.
         */
        @Override
        public void updateVmTemplateRelationBean(String templateTag, String status)
    			throws Exception
    	{
        	IBOVmTemplateRelationValue value = vmDao.queryVmTemplateRelationBean(templateTag);
        	value.setStsToOld();
       		value.setAnalyzeState(status);
       		vmDao.saveVmTemplateRelation(value);
    	}
        
}
