package com.jalnovia.uspa.atom.service.interfaces;

import com.jalnovia.uspa.atom.ivalues.IBOSecTenantValue;

import java.rmi.RemoteException;

/**
 * Title        : 租户信息表操作操作接口<br>
 * Description  : 租户信息表操作操作接口<br>
 */
public interface ISecTenantOperateSV{
	
	/**
	 * 新增或修改ValueObject
	 * 新增时必须填充所有字段
	 * 修改时必须填充主键和更新的字段
	 * @param secTenantValue
	 */
	public void saveValue(IBOSecTenantValue secTenantValue) throws  RemoteException ,  Exception;
	
	/**
	 * 删除Value Object
	 * @param secTenantValue
	 */
	public void deleteValue(IBOSecTenantValue secTenantValue) throws  RemoteException ,  Exception;

	/**
	 * 批量新增或批量修改
	 * @param secTenantValues
	 */
	public void saveBatchValues(IBOSecTenantValue[] secTenantValues) throws  RemoteException ,  Exception;
	
	/**
	 * 批量删除
	 * @param secTenantValues
	 */
	public void deleteBatchValues(IBOSecTenantValue[] secTenantValues) throws  RemoteException ,  Exception;
	
}
