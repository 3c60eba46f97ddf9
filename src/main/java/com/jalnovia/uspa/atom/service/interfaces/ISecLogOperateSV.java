package com.jalnovia.uspa.atom.service.interfaces;

import com.jalnovia.uspa.atom.ivalues.IBOSecLogValue;

import java.rmi.RemoteException;

/**
 * Title        : 操作日志表基本信息表操作操作接口<br>
 * Description  : 操作日志表基本信息表操作操作接口<br>
 */
public interface ISecLogOperateSV{
	
	/**
	 * 新增或修改ValueObject
	 * 新增时必须填充所有字段
	 * 修改时必须填充主键和更新的字段
	 * @param secLogValue
	 */
	public void saveValue(IBOSecLogValue secLogValue) throws  RemoteException ,  Exception;
	
	/**
	 * 删除Value Object
	 * @param secLogValue
	 */
	public void deleteValue(IBOSecLogValue secLogValue) throws  RemoteException ,  Exception;

	/**
	 * 批量新增或批量修改
	 * @param secLogValues
	 */
	public void saveBatchValues(IBOSecLogValue[] secLogValues) throws  RemoteException ,  Exception;
	
	/**
	 * 批量删除
	 * @param secLogValues
	 */
	public void deleteBatchValues(IBOSecLogValue[] secLogValues) throws  RemoteException ,  Exception;
	
}
