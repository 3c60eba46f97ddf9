package com.ai.aif.comframe.workflow.dao.interfaces;

import com.ai.aif.comframe.workflow.bo.BOVmTaskBean;

/**
 * 工作流节点表：虚拟机数据结构DAO
 */
public interface IVmTaskDAO {
    
    /**
     * 根据workflowId查询节点实例数
     * 
     * @param id
     * @return
     * @throws Exception
     */
    int countVMTask(String id) throws Exception;
    
    /**
     * 根据workflowId查询节点实例列表
     * 
     * @param id
     * @param startIndex
     * @param endIndex
     * @return
     * @throws Exception
     */
    BOVmTaskBean[] listVmTaskByWorkflowId(String id, int startIndex, int endIndex) throws Exception;

}
