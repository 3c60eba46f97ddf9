/*
 * Contract to save interface beans in bulk, obtain a new long id, and query interface beans by an
 * untyped condition map.
 */
package com.ai.aif.comframe.console.service.interfaces;

import com.ai.aif.comframe.console.bo.BoVmInterfaceBean;

import java.util.Map;

public abstract interface IInterfaceSV
{
  public abstract void saveInterface(BoVmInterfaceBean[] interfaces)
    throws Exception;

  public abstract long getNewId()
    throws Exception;

  public abstract BoVmInterfaceBean[] queryInterface(Map conditions)
    throws Exception;
}
