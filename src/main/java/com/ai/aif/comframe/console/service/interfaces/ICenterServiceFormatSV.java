/*
 * Contract for querying service info through a string condition map with start and end numbers,
 * counting matches for the same conditions, and fetching one bean by service code.
 */
package com.ai.aif.comframe.console.service.interfaces;

import com.ai.aif.comframe.console.bo.BOCsfSrvServiceInfoBean;
import com.ai.aif.comframe.console.ivalues.IBOCsfSrvServiceInfoValue;

import java.util.Map;

public abstract interface ICenterServiceFormatSV
{
  public abstract IBOCsfSrvServiceInfoValue[] getCenterService(Map<String, String> conditions, int startNum, int endNum)
    throws Exception;
  
  public abstract int getCenterServiceCount(Map<String, String> conditions)
    throws Exception;
  
  public abstract BOCsfSrvServiceInfoBean getServiceInfoByServiceCode(String serviceCode)
    throws Exception;
}
