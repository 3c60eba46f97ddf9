/*
 * Reads sec-author records. Each method fetches ISecAuthorDAO from ServiceFactory and returns the
 * DAO result unchanged. Records can be selected by a condition with named parameters, by a
 * Criteria object, or by full SQL text. There are matching counts for the condition and SQL forms,
 * and getNewId gets a new ID from the DAO. Nothing is kept between calls.
 */
package com.jalnovia.uspa.atom.service.impl;

import com.ai.appframe2.service.ServiceFactory;
import com.ai.appframe2.util.criteria.Criteria;
import com.jalnovia.uspa.atom.dao.interfaces.ISecAuthorDAO;
import com.jalnovia.uspa.atom.ivalues.IBOSecAuthorValue;
import com.jalnovia.uspa.atom.service.interfaces.ISecAuthorQuerySV;

import java.rmi.RemoteException;
import java.util.Map;

public class SecAuthorQuerySVImpl implements ISecAuthorQuerySV {
	
	/**
	* 根据指定条件，获取记录
	* 
	*/
	public IBOSecAuthorValue[] getSecAuthorInfos(String[] cols, String condition,Map parameter,int startNum,int endNum) throws RemoteException,Exception{
		ISecAuthorDAO dao = (ISecAuthorDAO) ServiceFactory.getService(ISecAuthorDAO.class);
		// The range bounds are forwarded untouched, so their rules come from the DAO.
		IBOSecAuthorValue[] values=dao.getSecAuthorInfos(cols,condition,parameter,startNum,endNum);
		return values;
	}
	
	/**
	* 根据指定条件获取记录总量
	* 
	*/
	public int getSecAuthorCount(String condition, Map parameter) throws RemoteException,Exception{
		ISecAuthorDAO dao = (ISecAuthorDAO) ServiceFactory.getService(ISecAuthorDAO.class);
		// Calling this with the same condition and map as getSecAuthorInfos gives the total that
		// goes with one page of rows.
		int count=dao.getSecAuthorCount(condition,parameter);
		return count;
	}
	
	/**
	* 根据Criteria和范围获得记录对象
	* 
	*/
	public IBOSecAuthorValue[] getSecAuthorByCriteria(Criteria sql,int startNum,int endNum)throws RemoteException, Exception{
		ISecAuthorDAO dao = (ISecAuthorDAO) ServiceFactory.getService(ISecAuthorDAO.class);
		// The sql parameter is a Criteria object, not a string, and goes to the DAO as is.
		IBOSecAuthorValue[] values=dao.getSecAuthorByCriteria(sql,startNum,endNum);
		return values;
	}
	
	/**
	* 根据SQL获得记录信息
	* 
	*/
	public IBOSecAuthorValue[] getSecAuthorInfosBySql(String sql,Map parameter) throws RemoteException,Exception{
		ISecAuthorDAO dao = (ISecAuthorDAO) ServiceFactory.getService(ISecAuthorDAO.class);
		// The SQL and parameter map go to the DAO exactly as supplied.
		IBOSecAuthorValue[] values=dao.getSecAuthorInfosBySql(sql,parameter);
		return values;
	}
	
	/**
	* 根据SQL获得记录总量
	* 
	*/
	public int getSecAuthorCountBySql(String sql, Map parameter) throws RemoteException,Exception{
		ISecAuthorDAO dao = (ISecAuthorDAO) ServiceFactory.getService(ISecAuthorDAO.class);
		int count=dao.getSecAuthorCountBySql(sql,parameter);
		return count;
	}
	
	/**
	* 获得最新的主ID
	* 
	*/
	public long getNewId() throws Exception
	{
		ISecAuthorDAO dao = (ISecAuthorDAO) ServiceFactory.getService(ISecAuthorDAO.class);
		// Only Exception is declared here, while the other methods also list RemoteException.
		return dao.getNewId();
	}
}
