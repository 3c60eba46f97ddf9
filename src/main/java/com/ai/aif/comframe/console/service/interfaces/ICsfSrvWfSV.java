/*
 * Contract for service info queried by a condition map with start and end numbers, plus a matching
 * count, a center info listing, single and batch saves, new-id allocation per code, and parameter
 * XML transfer and listing.
 */
package com.ai.aif.comframe.console.service.interfaces;

import com.ai.aif.comframe.console.bo.BOCsfSrvServiceInfoBean;
import com.ai.aif.comframe.console.ivalues.IBOCsfSrvServiceInfoValue;
import com.ai.aif.comframe.console.ivalues.ICSFCenterInfoValue;
import com.ai.aif.csf.management.ivalues.IBOCsfSrvServiceParamXmlValue;

import java.util.Map;

public abstract interface ICsfSrvWfSV
{
  /**
   * The count method below takes the same conditions map, so a query and its count stay consistent
   * only when both receive one map.
   */
  public abstract IBOCsfSrvServiceInfoValue[] queryCsfWfServiceInfos(Map<String, String> conditions, int startNum, int endNum)
    throws Exception;

  public abstract int queryCsfWfServiceInfoCount(Map<String, String> conditions)
    throws Exception;

  public abstract ICSFCenterInfoValue[] getCenterInfos()
    throws Exception;

  public abstract void saveCsfSrvServiceInfo(BOCsfSrvServiceInfoBean serviceInfo)
    throws Exception;

  public abstract BOCsfSrvServiceInfoBean queryCsfSrvServiceInfoBean(String serviceCode)
    throws Exception;

  public abstract long getNewId(String code)
    throws Exception;

  public abstract void saveBathSrvs(IBOCsfSrvServiceInfoValue[] services)
    throws Exception;

  public abstract void transCsfParamXml(String param1, String param2)
    throws Exception;

  public abstract IBOCsfSrvServiceParamXmlValue[] getAllServiceParamsXml()
    throws Exception;

  public abstract void transSucessCsfRegistCode(String param1, String param2)
    throws Exception;
}
