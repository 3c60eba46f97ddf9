package com.jalnovia.uspa.components.menumgr.service.interfaces;

import java.util.Map;

/**
 * 菜单和资源管理 查询 相关的接口
 */
public interface ISECFunctionQuerySV {

	/**
	 * 获取功能节点的子功能，返回展现需要的属性(TRANSFER)
	 *
	 * @param map
	 * @return
	 * @throws Exception
	 */
	public Map getAllSubSecFunctions(Map map) throws Exception;
}
