/*
 * Declares the user write operations (editing, deleting, resetting a password and changing a
 * password), each taking a parameter map and returning a result map.
 */
package com.jalnovia.uspa.components.usermgr.service.interfaces;

import java.util.Map;

public interface IBPSecUserOperateSV
{
  /**
   * 编辑用户
   */
  public abstract Map operateUser(Map paramMap) throws Exception;
  /**
   * 删除用户
   */
  public abstract Map delUser(Map paramMap) throws Exception;
  /**
   * 重置密码
   */
  public abstract Map resetPass(Map paramMap) throws Exception;
  /**
   * 修改密码
   */
  public abstract Map updatePass(Map paramMap) throws Exception;
}
