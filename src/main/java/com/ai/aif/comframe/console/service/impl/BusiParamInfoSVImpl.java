/*
 * Service layer over IBusiParamInfoDAO for service-parameter records. Saving and lookup by code
 * pass straight through to the DAO. The lookup by parameter type returns the child properties of
 * the first matching parameter.
 */
package com.ai.aif.comframe.console.service.impl;

import com.ai.aif.comframe.console.dao.interfaces.IBusiParamInfoDAO;
import com.ai.aif.comframe.console.ivalues.IBOCsfSrvServiceParamValue;
import com.ai.aif.comframe.console.service.interfaces.IBusiParamInfoSV;
import com.ai.appframe2.service.ServiceFactory;

public class BusiParamInfoSVImpl implements IBusiParamInfoSV {

  IBusiParamInfoDAO dao = (IBusiParamInfoDAO) ServiceFactory.getService(IBusiParamInfoDAO.class);

  @Override
  public void saveBusiParamInfo(IBOCsfSrvServiceParamValue[] aValues) throws Exception {
    dao.saveBusiParamInfo(aValues);
  }

  @Override
  public IBOCsfSrvServiceParamValue[] getBusiParamInfoByCode(String code) throws Exception {
    return dao.getBusiParamInfoByCode(code);
  }

  @Override
  public IBOCsfSrvServiceParamValue[] getPropertiesByParamType(String paramType) throws Exception {
    IBOCsfSrvServiceParamValue[] params = dao.getBusiParamInfoByParamType(paramType);
    // Only the first match's paramId is used as the parent. When nothing matches, the empty array
    // itself is returned.
    if(params.length !=0){
      return dao.getPropertiesByParent(params[0].getParamId());
    }
    return params;
  }
}
