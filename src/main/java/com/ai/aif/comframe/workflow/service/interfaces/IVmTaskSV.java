package com.ai.aif.comframe.workflow.service.interfaces;

import java.util.Map;

/**  
 * 待办任务接口
 *
 */
public interface IVmTaskSV {

	
	/**
	 * 根据流程id分页查询待办任务
	 * 
	 * @param workflowId
	 *            流程id
	 * @param startIndex
	 *            起始记录号
	 * @param endIndex
	 *            结束记录号
	 * @return Map 待办任务
	 * @throws Exception
	 */
	public Map listVmTaskByWorkflowId(String workflowId, int startIndex, int endIndex) throws Exception;

	public int countVMTask(String workflowId) throws Exception;

}
