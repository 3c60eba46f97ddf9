/*
 * Serves one paged page of the tasks of a single workflow, reached through countVMTask and
 * listVmTaskByWorkflowId. The listing first counts the workflow's tasks with countVMTask and turns
 * page, pageSize and that total into row bounds with PageUtil. It then fetches that slice from the
 * DAO and copies each bean into a map of lower-case keys. Null text fields become empty strings,
 * and the numeric state becomes a display label. The rows are returned under DATAS with
 * RESULT_CODE "1", alongside the total count.
 */
package com.ai.aif.comframe.workflow.service.impl;

import com.ai.aif.comframe.workflow.bo.BOVmTaskBean;
import com.ai.aif.comframe.workflow.dao.interfaces.IVmTaskDAO;
import com.ai.aif.comframe.workflow.service.interfaces.IVmTaskSV;
import com.ai.aif.comframe.workflow.utils.PageUtil;
import com.ai.appframe2.service.ServiceFactory;
import com.jalnovia.bp.utils.DateUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VmTaskSVImpl implements IVmTaskSV {
	/**
	 * The DAO is looked up from ServiceFactory once per service instance and is shared by both
	 * methods.
	 */
	IVmTaskDAO dao = (IVmTaskDAO)ServiceFactory.getService(IVmTaskDAO.class);
	@Override
	public int countVMTask(String id) throws Exception {
		
		return dao.countVMTask(id);
	}
	@Override
	public Map listVmTaskByWorkflowId(String id, int page, int pageSize) throws Exception{
		 Map retMap=new HashMap();
		 retMap.put("RESULT_CODE","0");
		 retMap.put("RESULT_MSG","操作失败!");
		 // The total reported to the caller and the one used for the page bounds come from this
		 // single count query, so the two always agree.
		 int total=countVMTask(id);
		 retMap.put("total", total);	
		 // The caller's page is shifted down by one before PageUtil is called; pageSize and the
		 // total also feed the start and end row bounds.
		 int startIndex=PageUtil.getStartIndex(page-1,pageSize,total);
		 int endIndex=PageUtil.getEndIndex(page-1,pageSize,total);
		BOVmTaskBean[] beans=dao.listVmTaskByWorkflowId(id,startIndex,endIndex);
		List mapList=new ArrayList();
		// An empty slice still counts as success: DATAS is an empty list and total keeps the
		// count, which may be larger if the page lies past the end.
		if(beans.length<=0){
			retMap.put("DATAS", mapList);			
			retMap.put("RESULT_CODE","1");	
			retMap.put("RESULT_MSG","操作成功!");
			return retMap;
		}
		for(int i=0;i<beans.length;i++){
			Map map=new HashMap();
			map.put("task_id", beans[i].getTaskId());
			map.put("task_type",beans[i].getTaskType()==null?"":beans[i].getTaskType());
			map.put("label", beans[i].getLabel()==null?"":beans[i].getLabel());
			map.put("decision_result", beans[i].getDecisionResult()==null?"":beans[i].getDecisionResult());
			map.put("is_current_task", beans[i].getIsCurrentTask()==null?"":beans[i].getIsCurrentTask());
			String s = "";
	        // State codes not listed below, such as 6, give an empty status string rather than an
	        // error.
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
	        } else if (status == 9) {
	        	s = "等待打单";
	        } else if (status == 99) {
	        	s = "系统异常";
	        } else if (status == 21) {
	        	s = "已回复引擎任务单";
	        }
	        map.put("status", s);
			// A null creation date becomes an empty string; otherwise the date's toString text and
			// the pattern are handed to DateUtils.getFormatTimestamp.
			map.put("creat_date", beans[i].getCreateDate()==null?"":DateUtils.getFormatTimestamp(beans[i].getCreateDate().toString(), "yyyyMMddHHmmss"));
			map.put("task_staff_id", beans[i].getTaskStaffId()==null?"":beans[i].getTaskStaffId());
			map.put("error_message",beans[i].getErrorMessage()==null?"":beans[i].getErrorMessage());
			map.put("lock_staff_id", beans[i].getLockStaffId()==null?"":beans[i].getLockStaffId());
			map.put("lock_date", beans[i].getLockDate()==null?"":beans[i].getLockDate());
			map.put("task_staff", beans[i].getTaskStaffId()==null?"":beans[i].getTaskStaffId());
			map.put("station_id", beans[i].getStationId()==null?"":beans[i].getStationId());
			map.put("warning_date", beans[i].getWarningDate()==null?"":beans[i].getWarningDate());
			// The warning count is stored exactly as the bean returns it, with no null-to-empty
			// substitution.
			map.put("warning_times", beans[i].getWarningTimes());
			mapList.add(map);
		}
		retMap.put("DATAS", mapList);			
		retMap.put("RESULT_CODE","1");	
		retMap.put("RESULT_MSG","操作成功!");
		return retMap;
	}
}
