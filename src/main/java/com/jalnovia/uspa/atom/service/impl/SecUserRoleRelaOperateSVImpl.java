/*
 * Writes user-role relation value objects by passing each call straight to the DAO interface that
 * ServiceFactory returns. The class has no fields, so each method looks the DAO up again and keeps
 * no state between calls. Single and batch save and delete all follow the same
 * lookup-then-delegate steps, and any exception from the lookup or the DAO reaches the caller
 * unchanged.
 */
package com.jalnovia.uspa.atom.service.impl;

import com.ai.appframe2.service.ServiceFactory;
import com.jalnovia.uspa.atom.dao.interfaces.ISecUserRoleRelaDAO;
import com.jalnovia.uspa.atom.ivalues.IBOSecUserRoleRelaValue;
import com.jalnovia.uspa.atom.service.interfaces.ISecUserRoleRelaOperateSV;

import java.rmi.RemoteException;

/**
 * Title        : 资讯设备用户与角色操作操作接口实现类<br>
 * Description  : 资讯设备用户与角色操作操作接口实现类<br>
 */
public class SecUserRoleRelaOperateSVImpl implements ISecUserRoleRelaOperateSV{
	
	/**
	 * 新增或修改ValueObject
	 * 新增时必须填充所有字段
	 * 修改时必须填充主键和更新的字段
	 * @param secUserRoleRelaValue
	 */
	@Override
	public void saveValue(IBOSecUserRoleRelaValue secUserRoleRelaValue) throws  RemoteException ,  Exception
	{
		// The lookup result is cast to the DAO interface, so an object of any other type fails
		// here with ClassCastException before anything is saved.
		ISecUserRoleRelaDAO dao= (ISecUserRoleRelaDAO)ServiceFactory.getService(ISecUserRoleRelaDAO.class);
		dao.save(secUserRoleRelaValue);
	}
	
	/**
	 * 删除Value Object
	 * @param secUserRoleRelaValue
	 */
	@Override
	public void deleteValue(IBOSecUserRoleRelaValue secUserRoleRelaValue) throws  RemoteException ,  Exception
	{
		ISecUserRoleRelaDAO dao=(ISecUserRoleRelaDAO) ServiceFactory.getService(ISecUserRoleRelaDAO.class);
		dao.delete(secUserRoleRelaValue);
	}
	
	/**
	 * 批量新增或批量修改
	 * @param secUserRoleRelaValues
	 */
	@Override
	public void saveBatchValues(IBOSecUserRoleRelaValue[] secUserRoleRelaValues) throws  RemoteException ,  Exception
	{
		ISecUserRoleRelaDAO dao=(ISecUserRoleRelaDAO) ServiceFactory.getService(ISecUserRoleRelaDAO.class);
		// The whole array goes to the DAO in one call; this method neither loops over it nor
		// checks it for null or emptiness.
		dao.saveBatch(secUserRoleRelaValues);
	}
	
	/**
	 * 批量删除
	 * @param secUserRoleRelaValues
	 */
	@Override
	public void deleteBatchValues(IBOSecUserRoleRelaValue[] secUserRoleRelaValues) throws  RemoteException ,  Exception
	{
		ISecUserRoleRelaDAO dao=(ISecUserRoleRelaDAO) ServiceFactory.getService(ISecUserRoleRelaDAO.class);
		dao.deleteBatch(secUserRoleRelaValues);
	}

}
