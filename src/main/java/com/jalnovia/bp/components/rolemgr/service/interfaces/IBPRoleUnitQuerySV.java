package com.jalnovia.bp.components.rolemgr.service.interfaces;

import java.util.Map;

public interface IBPRoleUnitQuerySV {
	
	/**
	 * 获取角色列表 供赋权调用
	 * @param paramMap
	 * @return
	 * @throws Exception
	 */
	public Map getRoleInfos(Map paramMap) throws Exception;
}
