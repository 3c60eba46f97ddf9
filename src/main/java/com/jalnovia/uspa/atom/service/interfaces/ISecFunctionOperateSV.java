package com.jalnovia.uspa.atom.service.interfaces;

import com.jalnovia.uspa.atom.ivalues.IBOSecFunctionValue;

import java.rmi.RemoteException;

/**
 * Title        : 功能信息表操作操作接口<br>
 * Description  : 功能信息表操作操作接口<br>
 */
public interface ISecFunctionOperateSV{
	
	/**
	 * 新增或修改ValueObject
	 * 新增时必须填充所有字段
	 * 修改时必须填充主键和更新的字段
	 * @param secFunctionValue
	 */
	public void saveValue(IBOSecFunctionValue secFunctionValue) throws  RemoteException ,  Exception;
	
	/**
	 * 删除Value Object
	 * @param secFunctionValue
	 */
	public void deleteValue(IBOSecFunctionValue secFunctionValue) throws  RemoteException ,  Exception;

	/**
	 * 批量新增或批量修改
	 * @param secFunctionValues
	 */
	public void saveBatchValues(IBOSecFunctionValue[] secFunctionValues) throws  RemoteException ,  Exception;
	
	/**
	 * 批量删除
	 * @param secFunctionValues
	 */
	public void deleteBatchValues(IBOSecFunctionValue[] secFunctionValues) throws  RemoteException ,  Exception;
	
}
