package com.ai.aif.comframe.workflow.dao.interfaces;

import com.ai.aif.comframe.workflow.bo.BOVmWfBean;

/**
 * 工作流程表：虚拟机数据结构DAO
 */
public interface IVmWfDAO {
    
    /**
     * 根据工作流ID模糊查询、状态及创建日期条件  返回对应虚拟机工作流的（分页）实例数
     * 
     * @param id
     * @param state
     * @param startDate
     * @param endDate
     * @return
     * @throws Exception
     */
    int countVmWf(String id, String state, String startDate, String endDate) throws Exception;
    
    /**
     * 根据工作流ID模糊查询、状态及创建日期条件  返回对应虚拟机工作流的（分页）实例列表
     * 
     * @param id
     * @param state
     * @param startDate
     * @param endDate
     * @param startIndex
     * @param endIndex
     * @return
     * @throws Exception
     */
    BOVmWfBean[] listVmWfByIdAndTypeAndStateAndStartDateAndEndDate(String id, String state, String startDate, String endDate, int startIndex,
                    int endIndex) throws Exception;

    /**
     * 工作流id精确查询  返回对应虚拟机工作流实例
     * 
     * @param id
     * @return
     * @throws Exception
     */
    BOVmWfBean getVmWfByWorkflowId(String id) throws Exception;

}
