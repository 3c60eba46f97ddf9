package com.jalnovia.uspa.atom.service.interfaces;

import com.jalnovia.uspa.atom.ivalues.IBOSecUserValue;

import java.rmi.RemoteException;

/**
 * Title        : 用户基本信息表操作操作接口<br>
 * Description  : 用户基本信息表操作操作接口<br>
 */
public interface ISecUserOperateSV{
	
	/**
	 * 新增或修改ValueObject
	 * 新增时必须填充所有字段
	 * 修改时必须填充主键和更新的字段
	 * @param secUserValue
	 */
	public void saveValue(IBOSecUserValue secUserValue) throws  RemoteException ,  Exception;
	
	/**
	 * 删除Value Object
	 * @param secUserValue
	 */
	public void deleteValue(IBOSecUserValue secUserValue) throws  RemoteException ,  Exception;

	/**
	 * 批量新增或批量修改
	 * @param secUserValues
	 */
	public void saveBatchValues(IBOSecUserValue[] secUserValues) throws  RemoteException ,  Exception;
	
	/**
	 * 批量删除
	 * @param secUserValues
	 */
	public void deleteBatchValues(IBOSecUserValue[] secUserValues) throws  RemoteException ,  Exception;
	
}
