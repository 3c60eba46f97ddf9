/*
 * Serves lookups of workflow instances: a filtered, paged listing, a single fetch by id, and
 * checks or reads of the variables of a workflow whose state is 99. The listing counts matches
 * with the same four filters, lets PageUtil turn page and pageSize into row bounds, and maps each
 * bean to a row with a state label. getWorkflowVars reads the workflow's stored vars XML into a
 * name-to-value map. It then loads the template version by the workflow's template tag, joins its
 * content segments into one XML text, and pairs each "in" variable declared there with its stored
 * value. Both XML texts are parsed through parseText. Every map result starts with RESULT_CODE "0"
 * and is switched to "1" only on the success path.
 */
package com.ai.aif.comframe.workflow.service.impl;

import com.ai.aif.comframe.workflow.bo.BOVmWfBean;
import com.ai.aif.comframe.workflow.dao.interfaces.IVmTemplateVersionDAO;
import com.ai.aif.comframe.workflow.dao.interfaces.IVmWfDAO;
import com.ai.aif.comframe.workflow.service.interfaces.IVmWfSV;
import com.ai.aif.comframe.workflow.utils.PageUtil;
import com.ai.appframe2.service.ServiceFactory;
import com.ai.comframe.config.bo.BOVmTemplateVersionBean;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.SAXException;

public class VmWfSVImpl implements IVmWfSV {
	private static final Logger log = LoggerFactory.getLogger(VmWfSVImpl.class);
	 /**
	  * Both DAOs are looked up from ServiceFactory once per service instance.
	  */
	 IVmWfDAO dao=(IVmWfDAO)ServiceFactory.getService(IVmWfDAO.class);
	 IVmTemplateVersionDAO iVmTemplateVersionDAO = (IVmTemplateVersionDAO)ServiceFactory.getService(IVmTemplateVersionDAO.class);

	@Override
	public int countVmWf(String id, String state, String startDate, String endDate) throws Exception {
		
		return dao.countVmWf(id,state,startDate,endDate);
	}

	@Override
	public Map listVmWfByIdAndTypeAndStateAndStartDateAndEndDate(String id, String state, String startDate, String endDate, int page, int pageSize) throws Exception {
		 Map retMap=new HashMap();
		 retMap.put("RESULT_CODE","0");
		 retMap.put("RESULT_MSG","操作失败!");
		 // The count uses the same id, state and date filters as the listing, so the page bounds
		 // match the filtered rows.
		 int total=countVmWf(id,state,startDate,endDate);
		 retMap.put("total", total);	 
		 int startIndex=PageUtil.getStartIndex(page-1,pageSize,total);
		 int endIndex=PageUtil.getEndIndex(page-1,pageSize,total);		 
		 BOVmWfBean[] beans=dao.listVmWfByIdAndTypeAndStateAndStartDateAndEndDate(id,state,startDate,endDate,startIndex,endIndex);
		 List mapList=new ArrayList();
		 // An empty page still returns success, with an empty DATAS list.
		 if(beans.length<=0){
			 retMap.put("DATAS", mapList);			
				retMap.put("RESULT_CODE","1");	
				retMap.put("RESULT_MSG","操作成功!");
				return retMap;
		 }
		for(int i=0;i<beans.length;i++){
			Map map=new HashMap();
			 String s = "";
		        // Codes 9 and 21, which the task listing labels, are not listed here and give an
		        // empty status here, as does any other unlisted code.
		        int status = beans[i].getState();
		        if (status == 1) {
		        	s = "不能调度";
		        } else if (status == 2) {
		        	s = "可以调度";
		        } else if (status == 3) {
		        	s = "已经完成";
		        } else if (status == 4) {
		        	s = "终止";
		        } else if (status == 5) {
		        	s = "人工处理";
		        } else if (status == 7) {
		        	s = "等待外部事件触发";
		        } else if (status == 8) {
		        	s = "过期作废";
		        } else if (status == 99) {
		        	s = "系统异常";
		        } 
		        map.put("status", s);
			// Unlike the task rows, these values are stored as the bean returns them, so null
			// fields stay null.
			map.put("workflow_id", beans[i].getWorkflowId());
			map.put("label",beans[i].getLabel());
			map.put("workflow_type",beans[i].getWorkflowType());
			map.put("queue_id",beans[i].getQueueId());
			map.put("create_time", beans[i].getCreateDate());
			map.put("state_time", beans[i].getStateDate());
			map.put("creator",beans[i].getCreateStaffId());
			map.put("engine_type", beans[i].getEngineType());
			map.put("parent_task_id", beans[i].getParentTaskId());
			map.put("template_version_id", beans[i].getTemplateVersionId());
			map.put("error_message", beans[i].getErrorMessage());
			mapList.add(map); 
		}
		retMap.put("DATAS", mapList);			
		retMap.put("RESULT_CODE","1");	
		retMap.put("RESULT_MSG","操作成功!");
		return retMap;
	}

	@Override
	public BOVmWfBean getVmWfByWorkflowId(String workflowId) throws Exception {
		BOVmWfBean boVmWfBean = dao.getVmWfByWorkflowId(workflowId);
		return boVmWfBean;
	}

	@Override
	public Map setWorkflowVars(String id,HashMap vars) throws Exception {
		// Each failed check leaves RESULT_CODE at "0" and returns at once with its own message.
		Map retMap=new HashMap();
		retMap.put("RESULT_CODE","0");
		if (id==null){
			retMap.put("RESULT_MSG","工作流id不能为空!");
			return retMap;
		}
		
		BOVmWfBean boVmWfBean = dao.getVmWfByWorkflowId(id);		
		if (boVmWfBean==null){
			retMap.put("RESULT_MSG","工作流不存在!");
			return retMap;
		}
		
		// Only a workflow in state 99, the code the listing labels as a system error, passes this
		// check.
		if (boVmWfBean.getState()!=99){
			retMap.put("RESULT_MSG","工作流不是异常状态!");
			return retMap;
		}
		//TODO 修复参数
		
		retMap.put("RESULT_CODE","1");	
		retMap.put("RESULT_MSG","操作成功!");
		return retMap;
	}

	@Override
	public Map getWorkflowVars(String workflowId) throws Exception {
		// The same three checks as setWorkflowVars run first: the id is present, the workflow
		// exists, and its state is 99.
		Map retMap=new HashMap();
		retMap.put("RESULT_CODE","0");	
		if (workflowId==null){
			retMap.put("RESULT_MSG","工作流id不能为空!");
			return retMap;
		}
		
		BOVmWfBean boVmWfBean = dao.getVmWfByWorkflowId(workflowId);		
		if (boVmWfBean==null){
			retMap.put("RESULT_MSG","工作流不存在!");
			return retMap;
		}
		
		if (boVmWfBean.getState()!=99){
			retMap.put("RESULT_MSG","工作流不是异常状态!");
			return retMap;
		}

		//解析vars，获取参数对应的值
		Document doc = null; 
		Map varsMap = new HashMap();
		// The stored vars are read as XML whose root holds var elements, each keyed by its name
		// attribute with its text as the value; a repeated name keeps the last value.
		String vars = boVmWfBean.getVars();
		try {
			doc = parseText(vars);

			Element rootElt = doc.getRootElement(); 
			Iterator iterator = rootElt.elementIterator("var");
			while(iterator.hasNext()){
				Element element = (Element) iterator.next();
				String name = element.attributeValue("name");
				String value = element.getStringValue();
				varsMap.put(name, value);
			}
		} catch (DocumentException e) {
			// A parse failure returns RESULT_CODE "0" with the parser's message appended.
			retMap.put("RESULT_MSG","参数解析异常!"+e.getMessage());
			return retMap;
		}
		
		//根据模板标签选择参数对应name、datatype之间的对关系
		BOVmTemplateVersionBean boVmTemplateVersionBean = iVmTemplateVersionDAO.getByTemplateTag(boVmWfBean.getTemplateTag());	
		if (boVmTemplateVersionBean==null){
			retMap.put("RESULT_MSG","工作流模板不存在!");
			return retMap;
		}
		
		// The template XML is spread over a base column and up to fifteen extra segments, appended
		// in order until the first null. For example, if content1 and content2 are set and
		// content3 is null, only content, content1 and content2 are joined, and any later segment
		// is ignored.
		StringBuffer content = new StringBuffer(boVmTemplateVersionBean.getContent());
        if(boVmTemplateVersionBean.getContent1() != null){
        	content.append(boVmTemplateVersionBean.getContent1());
        	if(boVmTemplateVersionBean.getContent2() != null){
        		content.append(boVmTemplateVersionBean.getContent2());
        		if(boVmTemplateVersionBean.getContent3() != null){
        			content.append(boVmTemplateVersionBean.getContent3());
        			if(boVmTemplateVersionBean.getContent4() != null){
        				content.append(boVmTemplateVersionBean.getContent4());
        				if(boVmTemplateVersionBean.getContent5() != null){
        					content.append(boVmTemplateVersionBean.getContent5());
        					if(boVmTemplateVersionBean.getContent6() != null){
        						content.append(boVmTemplateVersionBean.getContent6());
        						if(boVmTemplateVersionBean.getContent7() != null){
        							content.append(boVmTemplateVersionBean.getContent7());
        							if(boVmTemplateVersionBean.getContent8() != null){
        								content.append(boVmTemplateVersionBean.getContent8());
        								if(boVmTemplateVersionBean.getContent9() != null){
        									content.append(boVmTemplateVersionBean.getContent9());
        									if(boVmTemplateVersionBean.getContent10() != null){
        										content.append(boVmTemplateVersionBean.getContent10());
        										if(boVmTemplateVersionBean.getContent11() != null){
        											content.append(boVmTemplateVersionBean.getContent11());
        											if(boVmTemplateVersionBean.getContent12() != null){
        												content.append(boVmTemplateVersionBean.getContent12());
        												if(boVmTemplateVersionBean.getContent13() != null){
        													content.append(boVmTemplateVersionBean.getContent13());
        													if(boVmTemplateVersionBean.getContent14() != null){
        														content.append(boVmTemplateVersionBean.getContent14());
        														if(boVmTemplateVersionBean.getContent15() != null){
        															content.append(boVmTemplateVersionBean.getContent15());
        														}
        													}
        												}
        											}
        										}
        									}
        								}
        							}
        						}
        					}
        				}
        			}
        		}
        	}
        }
        
		String mainContent = content.toString();
		List mapList=new ArrayList();
		try {
			doc = parseText(mainContent);

			Element rootElt = doc.getRootElement(); 
			// Only direct children of the template root named "vars" are examined; each declares a
			// name, a datatype and an inouttype.
			Iterator iterator = rootElt.elementIterator("vars");
			while(iterator.hasNext()){
				Element element = (Element) iterator.next();
				String name = element.attributeValue("name");
				String dataType = element.attributeValue("datatype");
				String inOutType = element.attributeValue("inouttype");
				// Only variables declared with inouttype "in" become rows. attr_value is null when
				// the stored vars have no entry with that name.
				if (inOutType.equals("in")){
					Map map=new HashMap();
					map.put("attr_type",dataType);
					map.put("attr_name",name);
					map.put("attr_value",varsMap.get(name));
					mapList.add(map);
				}
			}
		} catch (DocumentException e) {
			retMap.put("RESULT_MSG","参数解析异常!"+e.getMessage());
			return retMap;
		}
		
		// On success DATAS holds one row per "in" variable in template order; no total is set
		// here, unlike the listing.
		retMap.put("DATAS", mapList);			
		retMap.put("RESULT_CODE","1");	
		retMap.put("RESULT_MSG","操作成功!");
		return retMap;
	}

	//解析XML文本，不加载外部实体和外部DTD
	private static Document parseText(String text) throws DocumentException {
		// A fresh reader is built on every call, so the feature settings apply to this parse only.
		SAXReader reader = new SAXReader();
		// The three features are set inside one try block, so if the reader rejects one, the ones
		// after it are skipped. The warning is logged and the text is still parsed.
		try {
			reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		} catch (SAXException e) {
			log.warn("XML解析器不支持禁用外部实体", e);
		}
		return reader.read(new StringReader(text));
	}

}
