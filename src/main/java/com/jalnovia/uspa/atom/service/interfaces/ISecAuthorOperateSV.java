package com.jalnovia.uspa.atom.service.interfaces;

import com.jalnovia.uspa.atom.ivalues.IBOSecAuthorValue;

import java.rmi.RemoteException;

/**
 * Title        : 模块权限操作操作接口<br>
 * Description  : 模块权限操作操作接口<br>
 */
public interface ISecAuthorOperateSV{
	
	/**
	 * 新增或修改ValueObject
	 * 新增时必须填充所有字段
	 * 修改时必须填充主键和更新的字段
	 * @param secAuthorValue
	 */
	public void saveValue(IBOSecAuthorValue secAuthorValue) throws  RemoteException ,  Exception;
	
	/**
	 * 删除Value Object
	 * @param secAuthorValue
	 */
	public void deleteValue(IBOSecAuthorValue secAuthorValue) throws  RemoteException ,  Exception;

	/**
	 * 批量新增或批量修改
	 * @param secAuthorValues
	 */
	public void saveBatchValues(IBOSecAuthorValue[] secAuthorValues) throws  RemoteException ,  Exception;
	
	/**
	 * 批量删除
	 * @param secAuthorValues
	 */
	public void deleteBatchValues(IBOSecAuthorValue[] secAuthorValues) throws  RemoteException ,  Exception;
	
}
