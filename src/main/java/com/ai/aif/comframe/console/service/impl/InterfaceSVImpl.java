/*
 * Service wrapper for interface records: saving, id allocation and condition queries are each
 * forwarded to an IInterfaceDAO looked up from ServiceFactory when the instance is built.
 */
package com.ai.aif.comframe.console.service.impl;

import com.ai.aif.comframe.console.bo.BoVmInterfaceBean;
import com.ai.aif.comframe.console.dao.interfaces.IInterfaceDAO;
import com.ai.aif.comframe.console.service.interfaces.IInterfaceSV;
import com.ai.appframe2.service.ServiceFactory;

import java.util.Map;

public class InterfaceSVImpl implements IInterfaceSV {

  /**
   * Resolved once per instance; a lookup failure aborts construction.
   */
  IInterfaceDAO dao = (IInterfaceDAO) ServiceFactory.getService(IInterfaceDAO.class);

  @Override
  public void saveInterface(BoVmInterfaceBean[] interfaces) throws Exception {
    dao.saveInterface(interfaces);
  }

  @Override
  public long getNewId() throws Exception {
    return dao.getNewId();
  }

  @Override
  public BoVmInterfaceBean[] queryInterface(Map conditions) throws Exception {
    return dao.queryInterface(conditions);
  }
}
