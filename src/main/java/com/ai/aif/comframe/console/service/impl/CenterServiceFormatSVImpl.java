/*
 * Service layer over ICenterServiceFormatDAO for paged searches of service-info records and for
 * fetching a single record by service code. A missing or empty filter map returns at once without
 * reaching the DAO. startNum and endNum are passed through unchanged.
 */
package com.ai.aif.comframe.console.service.impl;

import com.ai.aif.comframe.console.bo.BOCsfSrvServiceInfoBean;
import com.ai.aif.comframe.console.dao.interfaces.ICenterServiceFormatDAO;
import com.ai.aif.comframe.console.ivalues.IBOCsfSrvServiceInfoValue;
import com.ai.aif.comframe.console.service.interfaces.ICenterServiceFormatSV;
import com.ai.appframe2.service.ServiceFactory;

import java.util.Map;

public class CenterServiceFormatSVImpl implements ICenterServiceFormatSV {

  ICenterServiceFormatDAO dao = (ICenterServiceFormatDAO) ServiceFactory.getService(ICenterServiceFormatDAO.class);

  @Override
  public IBOCsfSrvServiceInfoValue[] getCenterService(Map<String, String> paramMap, int startNum, int endNum) throws Exception {
    // A null or empty filter returns null rather than an empty array. The count method returns 0
    // for the same case, so the search and its count stay consistent.
    if(paramMap == null ||paramMap.isEmpty()){
      return null;
    }
    return dao.getCenterService(paramMap,startNum,endNum);
  }

  @Override
  public int getCenterServiceCount(Map<String, String> paramMap) throws Exception {
    if(paramMap == null ||paramMap.isEmpty()){
      return 0;
    }
    return dao.getCenterServiceCount(paramMap);
  }

  @Override
  public BOCsfSrvServiceInfoBean getServiceInfoByServiceCode(String serviceCode) throws Exception {
    return dao.getServiceInfoByServiceCode(serviceCode);
  }
}
