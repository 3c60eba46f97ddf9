/*
 * Service layer for CSF service records used by the workflow console. Each working method forwards
 * its arguments unchanged to an ICsfSrvWfDAO and returns its result, with no added checks or
 * transformation. The DAO is fetched from ServiceFactory when the instance is created and is
 * shared by all calls on it. Exceptions from the DAO reach the caller unchanged.
 */
package com.ai.aif.comframe.console.service.impl;

import com.ai.aif.comframe.console.bo.BOCsfSrvServiceInfoBean;
import com.ai.aif.comframe.console.dao.interfaces.ICsfSrvWfDAO;
import com.ai.aif.comframe.console.ivalues.IBOCsfSrvServiceInfoValue;
import com.ai.aif.comframe.console.ivalues.ICSFCenterInfoValue;
import com.ai.aif.comframe.console.service.interfaces.ICsfSrvWfSV;
import com.ai.aif.csf.management.ivalues.IBOCsfSrvServiceParamXmlValue;
import com.ai.appframe2.service.ServiceFactory;

import java.util.Map;

public class CsfSrvWfSVImpl implements ICsfSrvWfSV {

  /**
   * This is a field initializer, so a failing ServiceFactory lookup makes construction of this
   * service fail.
   */
  ICsfSrvWfDAO dao = (ICsfSrvWfDAO) ServiceFactory.getService(ICsfSrvWfDAO.class);

  /**
   * startNum and endNum are the row range; queryCsfWfServiceInfoCount with the same conditions
   * gives the total.
   */
  @Override
  public IBOCsfSrvServiceInfoValue[] queryCsfWfServiceInfos(Map<String, String> conditions, int startNum, int endNum) throws Exception {
    return dao.queryCsfWfServiceInfos(conditions, startNum, endNum);
  }

  @Override
  public int queryCsfWfServiceInfoCount(Map<String, String> conditions) throws Exception {
    return dao.queryCsfWfServiceInfoCount(conditions);
  }

  @Override
  public ICSFCenterInfoValue[] getCenterInfos() throws Exception {
    return dao.getCenterInfos();
  }

  @Override
  public void saveCsfSrvServiceInfo(BOCsfSrvServiceInfoBean serviceInfo) throws Exception {
    dao.saveCsfSrvServiceInfo(serviceInfo);
  }

  @Override
  public BOCsfSrvServiceInfoBean queryCsfSrvServiceInfoBean(String serviceCode) throws Exception {
    return dao.queryCsfSrvServiceInfoBean(serviceCode);
  }

  @Override
  public long getNewId(String code) throws Exception {
    return dao.getNewId(code);
  }

  /**
   * The whole array is handed to the DAO in a single call.
   */
  @Override
  public void saveBathSrvs(IBOCsfSrvServiceInfoValue[] services) throws Exception {
    dao.saveBathSrvs(services);
  }

  /** 无对应 DAO (service param XML 不在本程序的表中), 无调用方 */
  @Override
  public void transCsfParamXml(String serviceCode, String xml) throws Exception {
    throw new UnsupportedOperationException("transCsfParamXml: no service param XML store");
  }

  /** 无对应 DAO (service param XML 不在本程序的表中), 无调用方 */
  @Override
  public IBOCsfSrvServiceParamXmlValue[] getAllServiceParamsXml() throws Exception {
    throw new UnsupportedOperationException("getAllServiceParamsXml: no service param XML store");
  }

  /**
   * Passes code and pubState through unchanged.
   */
  @Override
  public void transSucessCsfRegistCode(String code, String pubState) throws Exception {
    dao.transSucessCsfRegistCode(code, pubState);
  }
}
