/*
 * Contract returning one raw Map of queue config values, declaring Exception.
 */
package com.ai.aif.comframe.console.service.interfaces;

import java.util.Map;

public abstract interface IVmQuerySV
{
  public abstract Map queryBMGVmQueueConfigValues()
    throws Exception;
}
