/*
 * Service wrapper for self-task records: saves and condition queries go straight to an
 * ISelfTaskDAO fetched from ServiceFactory when the instance is created.
 */
package com.ai.aif.comframe.console.service.impl;

import com.ai.aif.comframe.console.bo.BoVmSelfTaskBean;
import com.ai.aif.comframe.console.dao.interfaces.ISelfTaskDAO;
import com.ai.aif.comframe.console.service.interfaces.ISelfTaskSV;
import com.ai.appframe2.service.ServiceFactory;

import java.util.Map;

public class SelfTaskSVImpl implements ISelfTaskSV {

  ISelfTaskDAO dao = (ISelfTaskDAO) ServiceFactory.getService(ISelfTaskDAO.class);

  @Override
  public void saveSelfTask(BoVmSelfTaskBean[] selfTasks) throws Exception {
    // The whole array goes to the DAO in one call.
    dao.saveSelfTask(selfTasks);
  }

  @Override
  public BoVmSelfTaskBean[] querySelfTask(Map<String, String> conditions) throws Exception {
    return dao.querySelfTask(conditions);
  }
}
