package com.jalnovia.uspa.atom.service.interfaces;

import com.jalnovia.uspa.atom.ivalues.IBOSecApproveValue;

import java.rmi.RemoteException;

/**
 * Title        : 操作记录表基本信息表操作操作接口<br>
 * Description  : 操作记录表基本信息表操作操作接口<br>
 */
public interface ISecApproveOperateSV{
	
	/**
	 * 新增或修改ValueObject
	 * 新增时必须填充所有字段
	 * 修改时必须填充主键和更新的字段
	 * @param secApproveValue
	 */
	public void saveValue(IBOSecApproveValue secApproveValue) throws  RemoteException ,  Exception;
	
	/**
	 * 删除Value Object
	 * @param secApproveValue
	 */
	public void deleteValue(IBOSecApproveValue secApproveValue) throws  RemoteException ,  Exception;

	/**
	 * 批量新增或批量修改
	 * @param secApproveValues
	 */
	public void saveBatchValues(IBOSecApproveValue[] secApproveValues) throws  RemoteException ,  Exception;
	
	/**
	 * 批量删除
	 * @param secApproveValues
	 */
	public void deleteBatchValues(IBOSecApproveValue[] secApproveValues) throws  RemoteException ,  Exception;
	
}
