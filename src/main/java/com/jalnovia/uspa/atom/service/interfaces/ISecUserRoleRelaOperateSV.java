package com.jalnovia.uspa.atom.service.interfaces;

import com.jalnovia.uspa.atom.ivalues.IBOSecUserRoleRelaValue;

import java.rmi.RemoteException;

/**
 * Title        : 资讯设备用户与角色操作操作接口<br>
 * Description  : 资讯设备用户与角色操作操作接口<br>
 */
public interface ISecUserRoleRelaOperateSV{
	
	/**
	 * 新增或修改ValueObject
	 * 新增时必须填充所有字段
	 * 修改时必须填充主键和更新的字段
	 * @param secUserRoleRelaValue
	 */
	public void saveValue(IBOSecUserRoleRelaValue secUserRoleRelaValue) throws  RemoteException ,  Exception;
	
	/**
	 * 删除Value Object
	 * @param secUserRoleRelaValue
	 */
	public void deleteValue(IBOSecUserRoleRelaValue secUserRoleRelaValue) throws  RemoteException ,  Exception;

	/**
	 * 批量新增或批量修改
	 * @param secUserRoleRelaValues
	 */
	public void saveBatchValues(IBOSecUserRoleRelaValue[] secUserRoleRelaValues) throws  RemoteException ,  Exception;
	
	/**
	 * 批量删除
	 * @param secUserRoleRelaValues
	 */
	public void deleteBatchValues(IBOSecUserRoleRelaValue[] secUserRoleRelaValues) throws  RemoteException ,  Exception;
	
}
