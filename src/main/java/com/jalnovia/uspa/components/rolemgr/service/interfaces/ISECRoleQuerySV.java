package com.jalnovia.uspa.components.rolemgr.service.interfaces;

import java.util.Map;

public interface ISECRoleQuerySV {
	/**
	 * 获取角色列表信息
	 *  input:PAGE_NO 页号 PAGE_SIZE 页大小 ROLE_NAME 角色名称 ROLE_CODE 角色编码 ROLE_TYPE 角色类型
	 */
	public Map getSecRoleInfos(Map condition) throws Exception;
	/**
	 * -- 获取用户角色信息
	 *  -- input: PAGE_NO   页号  PAGE_SIZE 页大小  USER_ID 用户ID
	 */
	public Map getUserRoles(Map input) throws Exception;
	/**
	 * 根据条件分页查询-- 获取角色信息
	 * 
	 * @param roleName    角色名称
	 * @param roleCode    角色编码
	 * @param roleType   角色类型
	 * @param userId   用户id
	 */
	public Map getRolesByCondition(String roleName , String roleCode,String roleType ,String state, String userId , int pageIndex, int pageSize)throws Exception;
	
	public Map getSecStaticData(String codeType) throws Exception;
}
