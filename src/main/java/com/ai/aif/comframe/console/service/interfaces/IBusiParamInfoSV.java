/*
 * Contract to save service parameter values as one batch and to read them back, either by code or
 * by parameter type, each as an array.
 */
package com.ai.aif.comframe.console.service.interfaces;

import com.ai.aif.comframe.console.ivalues.IBOCsfSrvServiceParamValue;

public abstract interface IBusiParamInfoSV
{
  public abstract void saveBusiParamInfo(IBOCsfSrvServiceParamValue[] paramBOs)
    throws Exception;
  
  public abstract IBOCsfSrvServiceParamValue[] getBusiParamInfoByCode(String code)
    throws Exception;
  
  public abstract IBOCsfSrvServiceParamValue[] getPropertiesByParamType(String paramType)
    throws Exception;
}
