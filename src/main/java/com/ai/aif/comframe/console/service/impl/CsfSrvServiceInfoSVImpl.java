/*
 * Fetches service-info records with a given status by passing the status straight to
 * ICsfServiceInfoDAO, which is obtained from ServiceFactory once, when the instance is created.
 */
package com.ai.aif.comframe.console.service.impl;

import com.ai.aif.comframe.console.bo.BOCsfSrvServiceInfoBean;
import com.ai.aif.comframe.console.dao.interfaces.ICsfServiceInfoDAO;
import com.ai.aif.comframe.console.service.interfaces.ICsfSrvServiceInfoSV;
import com.ai.appframe2.service.ServiceFactory;

public class CsfSrvServiceInfoSVImpl implements ICsfSrvServiceInfoSV {

  ICsfServiceInfoDAO dao = (ICsfServiceInfoDAO) ServiceFactory.getService(ICsfServiceInfoDAO.class);

  @Override
  public BOCsfSrvServiceInfoBean[] getCsfSrvServiceByStatus(String status) throws Exception {
    return dao.getCsfSrvServiceByStatus(status);
  }
}
