/*
 * Declares user read operations: fetching user info from a parameter map, fetching it by code or
 * name with a tenant id and flag, and checking login data.
 */
package com.jalnovia.uspa.components.usermgr.service.interfaces;

import java.util.Map;

public interface IBPSecUserQuerySV
{
  /**
   * 获取用户信息
   */
  public abstract Map getUserInfos(Map paramMap) throws Exception;
  /**
   * 根据用户编码或名称获取用户信息
   */
  public abstract Map getUserInfosByCodeOrName(String userCode, String userName, int userTenantId, int userFlag)
    throws Exception;
  /**
   * 验证用户登录信息
   */
  public abstract Map userLogin(Map paramMap) throws Exception;
}
