/*
 * Saves and deletes sec-approve value objects by passing each call straight to the ISecApproveDAO
 * that ServiceFactory returns. Both operations come in a single-record form and an array form. No
 * fields are kept, so calls share no state and need no particular order.
 */
package com.jalnovia.uspa.atom.service.impl;

import com.ai.appframe2.service.ServiceFactory;
import com.jalnovia.uspa.atom.dao.interfaces.ISecApproveDAO;
import com.jalnovia.uspa.atom.ivalues.IBOSecApproveValue;
import com.jalnovia.uspa.atom.service.interfaces.ISecApproveOperateSV;

import java.rmi.RemoteException;

public class SecApproveOperateSVImpl implements ISecApproveOperateSV {
	
	/**
	* 保存记录
	* 
	*/
	public void saveValue(IBOSecApproveValue secApproveValue) throws RemoteException,Exception{
		// A fresh DAO lookup on every call means nothing is cached between requests.
		ISecApproveDAO dao=(ISecApproveDAO)ServiceFactory.getService(ISecApproveDAO.class);
		dao.save(secApproveValue);	
	}
	
	/**
	* 删除记录
	* 
	*/
	public void deleteValue(IBOSecApproveValue secApproveValue) throws RemoteException,Exception{
		ISecApproveDAO dao=(ISecApproveDAO)ServiceFactory.getService(ISecApproveDAO.class);
		dao.delete(secApproveValue);	
	}
	
	/**
	* 批量保存记录
	* 
	*/
	public void saveBatchValues(IBOSecApproveValue[] secApproveValues) throws RemoteException,Exception{
		ISecApproveDAO dao=(ISecApproveDAO)ServiceFactory.getService(ISecApproveDAO.class);
		// The array is handed to saveBatch whole; this method neither loops over it nor checks it
		// for null or empty.
		dao.saveBatch(secApproveValues);	
	}
	
	/**
	* 批量删除记录
	* 
	*/
	public void deleteBatchValues(IBOSecApproveValue[] secApproveValues) throws RemoteException,Exception{
		ISecApproveDAO dao=(ISecApproveDAO)ServiceFactory.getService(ISecApproveDAO.class);
		dao.deleteBatch(secApproveValues);	
	}
}
