package com.jalnovia.uspa.atom.service.interfaces;

import com.jalnovia.uspa.atom.ivalues.IBOSecRoleValue;

import java.rmi.RemoteException;

/**
 * Title        : 角色规则表基本信息表操作操作接口<br>
 * Description  : 角色规则表基本信息表操作操作接口<br>
 */
public interface ISecRoleOperateSV{
	
	/**
	 * 新增或修改ValueObject
	 * 新增时必须填充所有字段
	 * 修改时必须填充主键和更新的字段
	 * @param secRoleValue
	 */
	public void saveValue(IBOSecRoleValue secRoleValue) throws  RemoteException ,  Exception;
	
	/**
	 * 删除Value Object
	 * @param secRoleValue
	 */
	public void deleteValue(IBOSecRoleValue secRoleValue) throws  RemoteException ,  Exception;

	/**
	 * 批量新增或批量修改
	 * @param secRoleValues
	 */
	public void saveBatchValues(IBOSecRoleValue[] secRoleValues) throws  RemoteException ,  Exception;
	
	/**
	 * 批量删除
	 * @param secRoleValues
	 */
	public void deleteBatchValues(IBOSecRoleValue[] secRoleValues) throws  RemoteException ,  Exception;
	
}
