/*
 * Saves and deletes sec-action value objects by passing each call straight to the ISecActionDAO
 * that ServiceFactory supplies. Both operations come in a single-record form and an array form.
 * The class keeps no fields, so calls share no state and may come in any order.
 */
package com.jalnovia.uspa.atom.service.impl;

import com.ai.appframe2.service.ServiceFactory;
import com.jalnovia.uspa.atom.dao.interfaces.ISecActionDAO;
import com.jalnovia.uspa.atom.ivalues.IBOSecActionValue;
import com.jalnovia.uspa.atom.service.interfaces.ISecActionOperateSV;

import java.rmi.RemoteException;

public class SecActionOperateSVImpl implements ISecActionOperateSV {
	
	/**
	* 保存记录
	* 
	*/
	public void saveValue(IBOSecActionValue secActionValue) throws RemoteException,Exception{
		// The DAO is looked up again on every call instead of being held in a field.
		ISecActionDAO dao=(ISecActionDAO)ServiceFactory.getService(ISecActionDAO.class);
		dao.save(secActionValue);	
	}
	
	/**
	* 删除记录
	* 
	*/
	public void deleteValue(IBOSecActionValue secActionValue) throws RemoteException,Exception{
		ISecActionDAO dao=(ISecActionDAO)ServiceFactory.getService(ISecActionDAO.class);
		dao.delete(secActionValue);	
	}
	
	/**
	* 批量保存记录
	* 
	*/
	public void saveBatchValues(IBOSecActionValue[] secActionValues) throws RemoteException,Exception{
		ISecActionDAO dao=(ISecActionDAO)ServiceFactory.getService(ISecActionDAO.class);
		// The whole array goes to saveBatch in one call; null or empty arrays are not checked
		// here, so those cases are left to the DAO.
		dao.saveBatch(secActionValues);	
	}
	
	/**
	* 批量删除记录
	* 
	*/
	public void deleteBatchValues(IBOSecActionValue[] secActionValues) throws RemoteException,Exception{
		ISecActionDAO dao=(ISecActionDAO)ServiceFactory.getService(ISecActionDAO.class);
		dao.deleteBatch(secActionValues);	
	}
}
