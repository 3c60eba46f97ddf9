/*
 * Saves and deletes sec-author value objects by handing each call directly to the ISecAuthorDAO
 * obtained from ServiceFactory. Both operations come in a single-record form and an array form.
 * The class keeps no fields, so calls share no state and can come in any order.
 */
package com.jalnovia.uspa.atom.service.impl;

import com.ai.appframe2.service.ServiceFactory;
import com.jalnovia.uspa.atom.dao.interfaces.ISecAuthorDAO;
import com.jalnovia.uspa.atom.ivalues.IBOSecAuthorValue;
import com.jalnovia.uspa.atom.service.interfaces.ISecAuthorOperateSV;

import java.rmi.RemoteException;

public class SecAuthorOperateSVImpl implements ISecAuthorOperateSV {
	
	/**
	* 保存记录
	* 
	*/
	public void saveValue(IBOSecAuthorValue secAuthorValue) throws RemoteException,Exception{
		// The DAO is fetched per call rather than stored, so the class stays stateless.
		ISecAuthorDAO dao=(ISecAuthorDAO)ServiceFactory.getService(ISecAuthorDAO.class);
		dao.save(secAuthorValue);	
	}
	
	/**
	* 删除记录
	* 
	*/
	public void deleteValue(IBOSecAuthorValue secAuthorValue) throws RemoteException,Exception{
		ISecAuthorDAO dao=(ISecAuthorDAO)ServiceFactory.getService(ISecAuthorDAO.class);
		dao.delete(secAuthorValue);	
	}
	
	/**
	* 批量保存记录
	* 
	*/
	public void saveBatchValues(IBOSecAuthorValue[] secAuthorValues) throws RemoteException,Exception{
		ISecAuthorDAO dao=(ISecAuthorDAO)ServiceFactory.getService(ISecAuthorDAO.class);
		// The whole array goes to saveBatch in one call; null or empty input is not checked here.
		dao.saveBatch(secAuthorValues);	
	}
	
	/**
	* 批量删除记录
	* 
	*/
	public void deleteBatchValues(IBOSecAuthorValue[] secAuthorValues) throws RemoteException,Exception{
		ISecAuthorDAO dao=(ISecAuthorDAO)ServiceFactory.getService(ISecAuthorDAO.class);
		dao.deleteBatch(secAuthorValues);	
	}
}
