package com.jalnovia.uspa.atom.service.interfaces;

import com.jalnovia.uspa.atom.ivalues.IBOSecStaticDataValue;

import java.rmi.RemoteException;

/**
 * Title        : 通用字典信息操作操作接口<br>
 * Description  : 通用字典信息操作操作接口<br>
 */
public interface ISecStaticDataOperateSV{
	
	/**
	 * 新增或修改ValueObject
	 * 新增时必须填充所有字段
	 * 修改时必须填充主键和更新的字段
	 * @param secStaticDataValue
	 */
	public void saveValue(IBOSecStaticDataValue secStaticDataValue) throws  RemoteException ,  Exception;
	
	/**
	 * 删除Value Object
	 * @param secStaticDataValue
	 */
	public void deleteValue(IBOSecStaticDataValue secStaticDataValue) throws  RemoteException ,  Exception;

	/**
	 * 批量新增或批量修改
	 * @param secStaticDataValues
	 */
	public void saveBatchValues(IBOSecStaticDataValue[] secStaticDataValues) throws  RemoteException ,  Exception;
	
	/**
	 * 批量删除
	 * @param secStaticDataValues
	 */
	public void deleteBatchValues(IBOSecStaticDataValue[] secStaticDataValues) throws  RemoteException ,  Exception;
	
}
