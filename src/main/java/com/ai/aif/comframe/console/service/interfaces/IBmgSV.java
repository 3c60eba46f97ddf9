/*
 * Service contract that stores register-by-code records, service parameter beans and service info
 * beans, and reads each of them back by service code; every method declares a checked Exception.
 */
package com.ai.aif.comframe.console.service.interfaces;

import com.ai.aif.comframe.console.bo.BOCsfRegisterByCodeInfoBean;
import com.ai.aif.comframe.console.bo.BOCsfSrvServiceInfoBean;
import com.ai.aif.comframe.console.bo.BOCsfSrvServiceParamBean;

import java.util.List;
import java.util.Map;

public abstract interface IBmgSV
{
  public abstract void saveCsfRegisterByCodeInfo(BOCsfRegisterByCodeInfoBean registerByCodeInfo)
    throws Exception;
  
  public abstract void saveBatchCsfSrvServiceParamBean(BOCsfSrvServiceParamBean[] srvServiceParams)
    throws Exception;
  
  public abstract void saveCsfSrvServiceInfoBean(BOCsfSrvServiceInfoBean srvService)
    throws Exception;
  
  public abstract BOCsfSrvServiceInfoBean[] getServiceInfosByServiceCodes(List<String> serviceCodes)
    throws Exception;
  
  /**
   * Returns an array even for a single code, the same shape as the list-based lookup above.
   */
  public abstract BOCsfSrvServiceInfoBean[] getServiceInfoByCode(String serviceCode)
    throws Exception;
  
  public abstract BOCsfSrvServiceParamBean[] getServiceParamByCode(String serviceCode)
    throws Exception;
  
  public abstract BOCsfRegisterByCodeInfoBean[] getRegisterByCode(String serviceCode)
    throws Exception;
  
  /**
   * Takes seven strings and returns a raw Map whose key and value types the contract leaves open.
   */
  public abstract Map saveDomainService(String param1, String param2, String param3, String param4, String param5, String param6, String param7)
    throws Exception;
}
