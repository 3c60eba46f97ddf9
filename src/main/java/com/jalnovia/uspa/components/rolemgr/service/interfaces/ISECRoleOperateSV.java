package com.jalnovia.uspa.components.rolemgr.service.interfaces;

import java.util.Map;

public interface ISECRoleOperateSV 
{
	/**
	 * -- 新增编辑删除权限(新增的时候 codeId不传)
	 * -- input: HashMap  说明: operateType: 1:新增 2：编辑 3：删除
	 */
	public Map operateSecRoleInfo(Map condition) throws Exception;
	/**
	 *  说明:用户角色绑定解绑  bindRoleIds为空,就是与全部角色解绑
	 */
	public Map userRoleBindUnbind(Map inParams) throws Exception;
}
