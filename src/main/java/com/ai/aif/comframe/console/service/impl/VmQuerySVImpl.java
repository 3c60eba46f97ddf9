/*
 * Builds the console's queue list reply from the queue config rows returned by an IVmQueryDAO.
 */
package com.ai.aif.comframe.console.service.impl;

import com.ai.aif.comframe.console.bo.BOVmQueueConfigBean;
import com.ai.aif.comframe.console.dao.interfaces.IVmQueryDAO;
import com.ai.aif.comframe.console.service.interfaces.IVmQuerySV;
import com.ai.appframe2.service.ServiceFactory;
import com.jalnovia.bp.utils.PartTool;

import java.util.HashMap;
import java.util.Map;

public class VmQuerySVImpl implements IVmQuerySV {

  IVmQueryDAO dao = (IVmQueryDAO) ServiceFactory.getService(IVmQueryDAO.class);

  /**
   * 流程实例的队列列表: {RESULT_CODE:"1", DATAS:[{QUEUE_ID, QUEUE_NAME, QUEUE_TYPE}], TOTAL}, 按 QUEUE_ID 排序
   */
  @Override
  public Map queryBMGVmQueueConfigValues() throws Exception {
    // Only an ordering clause and an empty parameter map are passed, so no filter is applied.
    BOVmQueueConfigBean[] queues = dao.queryVmQueueConfigValues(" order by QUEUE_ID", new HashMap());
    Map retMap = new HashMap();
    retMap.put("RESULT_CODE", "1");
    retMap.put("DATAS", PartTool.getMapsByContainers(queues));
    // TOTAL counts the rows fetched, since this reply is not paged.
    retMap.put("TOTAL", queues.length);
    return retMap;
  }
}
