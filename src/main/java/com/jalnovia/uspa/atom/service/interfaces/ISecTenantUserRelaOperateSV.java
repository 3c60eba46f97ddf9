package com.jalnovia.uspa.atom.service.interfaces;

import com.jalnovia.uspa.atom.ivalues.IBOSecTenantUserRelaValue;

import java.rmi.RemoteException;

/**
 * Title        : 租户用户关联表操作操作接口<br>
 * Description  : 租户用户关联表操作操作接口<br>
 */
public interface ISecTenantUserRelaOperateSV{
	
	/**
	 * 新增或修改ValueObject
	 * 新增时必须填充所有字段
	 * 修改时必须填充主键和更新的字段
	 * @param secTenantUserRelaValue
	 */
	public void saveValue(IBOSecTenantUserRelaValue secTenantUserRelaValue) throws  RemoteException ,  Exception;
	
	/**
	 * 删除Value Object
	 * @param secTenantUserRelaValue
	 */
	public void deleteValue(IBOSecTenantUserRelaValue secTenantUserRelaValue) throws  RemoteException ,  Exception;

	/**
	 * 批量新增或批量修改
	 * @param secTenantUserRelaValues
	 */
	public void saveBatchValues(IBOSecTenantUserRelaValue[] secTenantUserRelaValues) throws  RemoteException ,  Exception;
	
	/**
	 * 批量删除
	 * @param secTenantUserRelaValues
	 */
	public void deleteBatchValues(IBOSecTenantUserRelaValue[] secTenantUserRelaValues) throws  RemoteException ,  Exception;
	
}
