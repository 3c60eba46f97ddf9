package com.jalnovia.uspa.components.menumgr.service.interfaces;

import java.util.Map;

/**
 * 菜单和资源管理 操作需要的功能接口
 */
public interface ISECFunctionOperateSV {

	/**
	 * 功能新增 修改 删除接口(TRANSFER)
	 *
	 * @param map
	 * @return
	 * @throws Exception
	 */
	public Map opeateSecFunction(Map map) throws Exception;

	/**
	 * 功能删除节点接口(TRANSFER)
	 *
	 * @param map
	 * @return
	 * @throws Exception
	 */
	public Map delSecFunction(Map map) throws Exception;

	/**
	 * 功能状态编辑接口(TRANSFER)
	 *
	 * @param map
	 * @return
	 * @throws Exception
	 */
	public Map updateSecFunctionState(Map map) throws Exception;

}
