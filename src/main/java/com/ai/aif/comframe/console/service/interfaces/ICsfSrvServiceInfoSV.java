/*
 * Contract with one lookup that returns the service info beans matching a status string.
 */
package com.ai.aif.comframe.console.service.interfaces;

import com.ai.aif.comframe.console.bo.BOCsfSrvServiceInfoBean;

public abstract interface ICsfSrvServiceInfoSV
{
  public abstract BOCsfSrvServiceInfoBean[] getCsfSrvServiceByStatus(String status)
    throws Exception;
}
