package com.ai.aif.comframe.workflow.service.interfaces;

import com.ai.aif.comframe.workflow.bo.BOVmWfBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 已办任务相关接口
 */
public interface IVmWfSV {

	/**
	 * 根据流程名称、种类和起止日期统计已办任务数量
	 * @param name
	 * 		流程名称
	 * @param kind
	 * 		流程种类编码
	 * @param startDate
	 * 		开始日期
	 * @param endDate
	 * 		结束日期
	 * @return 已办任务数量
	 * @throws Exception
	 * 		流程异常、系统错误
	 */
	public int countVmWf(String name, String kind, String startDate, String endDate)
			throws Exception;
	
	
	

	/**
	 * 根据流程id、名称、状态和起止日期分页查询所有已办任务
	 * @param id 流程id
	 * @param name 流程名称
	 * @param state 流程状态
	 * @param startDate 开始日期
	 * @param endDate 结束日期
	 * @param startIndex 起始记录号
	 * @param endIndex 结束记录号
	 * @return Map 以VmWfBean为value的Map
	 * @throws Exception 流程异常、系统错误
	 */
	public Map listVmWfByIdAndTypeAndStateAndStartDateAndEndDate(String id,
			String state, String startDate, String endDate, int startIndex,
			int endIndex) throws Exception;

	
	/**
	 *根据流程流水id 获取已办任务信息
	 * @param workflowId 流程流水id
	 * @return BOVmWfBean
	 * @throws Exception 流程异常、系统错误
	 */
	public BOVmWfBean getVmWfByWorkflowId(String workflowId) throws Exception;
	
	
	/**
	 *根据流程流水id 设置流程变量
	 * @param workflowId 流程流水ID
	 * @param para 流程变量值
	 * @return Map
	 * @throws Exception 流程异常、系统错误
	 */
	public Map setWorkflowVars(String workflowId,HashMap para) throws Exception;
	
	/**
	 *根据流程流水id 获取流程变量
	 * @param workflowId 流程流水id
	 * @return Map
	 * @throws Exception 流程异常、系统错误
	 */
	public Map getWorkflowVars(String workflowId)
	throws Exception ;
}
