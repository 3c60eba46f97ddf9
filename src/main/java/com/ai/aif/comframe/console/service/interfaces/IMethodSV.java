/*
 * Contract to save method beans in bulk, get a new long id and query them by an untyped map, plus
 * a typed-condition service info query with start and end numbers and its count.
 */
package com.ai.aif.comframe.console.service.interfaces;

import com.ai.aif.comframe.console.bo.BoVmMethodBean;
import com.ai.aif.comframe.console.ivalues.IBoServiceInfoValue;

import java.util.Map;

public abstract interface IMethodSV
{
  public abstract void saveMethod(BoVmMethodBean[] methods)
    throws Exception;

  public abstract long getNewId()
    throws Exception;

  public abstract BoVmMethodBean[] queryMethod(Map conditions)
    throws Exception;

  public abstract int queryServiceInfoCount(Map<String, String> conditions)
    throws Exception;

  public abstract IBoServiceInfoValue[] queryServiceInfos(Map<String, String> conditions, int startNum, int endNum)
    throws Exception;
}
