package com.jalnovia.uspa.atom.service.interfaces;

import com.jalnovia.uspa.atom.ivalues.IBOSecActionValue;

import java.rmi.RemoteException;

/**
 * Title        : 模块操作操作接口<br>
 * Description  : 模块操作操作接口<br>
 */
public interface ISecActionOperateSV{
	
	/**
	 * 新增或修改ValueObject
	 * 新增时必须填充所有字段
	 * 修改时必须填充主键和更新的字段
	 * @param secActionValue
	 */
	public void saveValue(IBOSecActionValue secActionValue) throws  RemoteException ,  Exception;
	
	/**
	 * 删除Value Object
	 * @param secActionValue
	 */
	public void deleteValue(IBOSecActionValue secActionValue) throws  RemoteException ,  Exception;

	/**
	 * 批量新增或批量修改
	 * @param secActionValues
	 */
	public void saveBatchValues(IBOSecActionValue[] secActionValues) throws  RemoteException ,  Exception;
	
	/**
	 * 批量删除
	 * @param secActionValues
	 */
	public void deleteBatchValues(IBOSecActionValue[] secActionValues) throws  RemoteException ,  Exception;
	
}
