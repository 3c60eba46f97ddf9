/*
 * Contract to save self-task beans as an array and query them back by a map of string conditions.
 */
package com.ai.aif.comframe.console.service.interfaces;

import com.ai.aif.comframe.console.bo.BoVmSelfTaskBean;

import java.util.Map;

public abstract interface ISelfTaskSV
{
  public abstract void saveSelfTask(BoVmSelfTaskBean[] selfTasks)
    throws Exception;

  public abstract BoVmSelfTaskBean[] querySelfTask(Map<String, String> conditions)
    throws Exception;
}
