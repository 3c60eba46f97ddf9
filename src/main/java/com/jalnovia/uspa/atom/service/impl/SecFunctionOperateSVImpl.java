/*
 * Saves and deletes sec-function value objects by forwarding each call to the ISecFunctionDAO that
 * ServiceFactory returns. Both operations come in a single-record form and an array form. With no
 * fields kept, calls share no state and need no set order.
 */
package com.jalnovia.uspa.atom.service.impl;

import com.ai.appframe2.service.ServiceFactory;
import com.jalnovia.uspa.atom.dao.interfaces.ISecFunctionDAO;
import com.jalnovia.uspa.atom.ivalues.IBOSecFunctionValue;
import com.jalnovia.uspa.atom.service.interfaces.ISecFunctionOperateSV;

import java.rmi.RemoteException;

public class SecFunctionOperateSVImpl implements ISecFunctionOperateSV {
	
	/**
	* 保存记录
	* 
	*/
	public void saveValue(IBOSecFunctionValue secFunctionValue) throws RemoteException,Exception{
		// Looking up the DAO inside every method keeps the class free of stored references.
		ISecFunctionDAO dao=(ISecFunctionDAO)ServiceFactory.getService(ISecFunctionDAO.class);
		dao.save(secFunctionValue);	
	}
	
	/**
	* 删除记录
	* 
	*/
	public void deleteValue(IBOSecFunctionValue secFunctionValue) throws RemoteException,Exception{
		ISecFunctionDAO dao=(ISecFunctionDAO)ServiceFactory.getService(ISecFunctionDAO.class);
		dao.delete(secFunctionValue);	
	}
	
	/**
	* 批量保存记录
	* 
	*/
	public void saveBatchValues(IBOSecFunctionValue[] secFunctionValues) throws RemoteException,Exception{
		ISecFunctionDAO dao=(ISecFunctionDAO)ServiceFactory.getService(ISecFunctionDAO.class);
		// saveBatch receives the entire array in one call; this method does not iterate it or
		// guard against null or empty arrays.
		dao.saveBatch(secFunctionValues);	
	}
	
	/**
	* 批量删除记录
	* 
	*/
	public void deleteBatchValues(IBOSecFunctionValue[] secFunctionValues) throws RemoteException,Exception{
		ISecFunctionDAO dao=(ISecFunctionDAO)ServiceFactory.getService(ISecFunctionDAO.class);
		dao.deleteBatch(secFunctionValues);	
	}
}
