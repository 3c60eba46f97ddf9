/*
 * Service wrapper for method records and service-info paging. Every method forwards its arguments
 * to an IMethodDAO obtained from ServiceFactory at construction and returns its result.
 */
package com.ai.aif.comframe.console.service.impl;

import com.ai.aif.comframe.console.bo.BoVmMethodBean;
import com.ai.aif.comframe.console.dao.interfaces.IMethodDAO;
import com.ai.aif.comframe.console.ivalues.IBoServiceInfoValue;
import com.ai.aif.comframe.console.service.interfaces.IMethodSV;
import com.ai.appframe2.service.ServiceFactory;

import java.util.Map;

public class MethodSVImpl implements IMethodSV {

  IMethodDAO dao = (IMethodDAO) ServiceFactory.getService(IMethodDAO.class);

  @Override
  public void saveMethod(BoVmMethodBean[] methods) throws Exception {
    dao.saveMethod(methods);
  }

  @Override
  public long getNewId() throws Exception {
    return dao.getNewId();
  }

  @Override
  public BoVmMethodBean[] queryMethod(Map conditions) throws Exception {
    return dao.queryMethod(conditions);
  }

  /**
   * Use this with queryServiceInfos on the same conditions to give a page and its total.
   */
  @Override
  public int queryServiceInfoCount(Map<String, String> conditions) throws Exception {
    return dao.queryServiceInfoCount(conditions);
  }

  @Override
  public IBoServiceInfoValue[] queryServiceInfos(Map<String, String> conditions, int startNum, int endNum) throws Exception {
    // startNum and endNum bound the returned rows.
    return dao.queryServiceInfos(conditions, startNum, endNum);
  }
}
