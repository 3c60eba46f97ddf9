/*
 * Saves and deletes sec-log value objects by passing each call to the ISecLogDAO obtained from
 * ServiceFactory. Both operations come in a single-record form and an array form. No fields are
 * kept, so calls share no state and may come in any order.
 */
package com.jalnovia.uspa.atom.service.impl;

import com.ai.appframe2.service.ServiceFactory;
import com.jalnovia.uspa.atom.dao.interfaces.ISecLogDAO;
import com.jalnovia.uspa.atom.ivalues.IBOSecLogValue;
import com.jalnovia.uspa.atom.service.interfaces.ISecLogOperateSV;

import java.rmi.RemoteException;

public class SecLogOperateSVImpl implements ISecLogOperateSV {
	
	/**
	* 保存记录
	* 
	*/
	public void saveValue(IBOSecLogValue secLogValue) throws RemoteException,Exception{
		// The DAO is fetched on each call instead of being cached.
		ISecLogDAO dao=(ISecLogDAO)ServiceFactory.getService(ISecLogDAO.class);
		dao.save(secLogValue);	
	}
	
	/**
	* 删除记录
	* 
	*/
	public void deleteValue(IBOSecLogValue secLogValue) throws RemoteException,Exception{
		ISecLogDAO dao=(ISecLogDAO)ServiceFactory.getService(ISecLogDAO.class);
		dao.delete(secLogValue);	
	}
	
	/**
	* 批量保存记录
	* 
	*/
	public void saveBatchValues(IBOSecLogValue[] secLogValues) throws RemoteException,Exception{
		ISecLogDAO dao=(ISecLogDAO)ServiceFactory.getService(ISecLogDAO.class);
		// The array goes to saveBatch whole; null or empty arrays are left to the DAO.
		dao.saveBatch(secLogValues);	
	}
	
	/**
	* 批量删除记录
	* 
	*/
	public void deleteBatchValues(IBOSecLogValue[] secLogValues) throws RemoteException,Exception{
		ISecLogDAO dao=(ISecLogDAO)ServiceFactory.getService(ISecLogDAO.class);
		dao.deleteBatch(secLogValues);	
	}
}
