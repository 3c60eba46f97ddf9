/*
 * Reads sec-action records. Each method gets ISecActionDAO from ServiceFactory and returns the
 * DAO's answer unchanged. Records can be selected in three ways: a condition string with named
 * parameters, a Criteria object, or full SQL text. The condition and SQL forms each have a
 * matching count, and new IDs also come from the DAO. No state is kept between calls.
 */
package com.jalnovia.uspa.atom.service.impl;

import com.ai.appframe2.service.ServiceFactory;
import com.ai.appframe2.util.criteria.Criteria;
import com.jalnovia.uspa.atom.dao.interfaces.ISecActionDAO;
import com.jalnovia.uspa.atom.ivalues.IBOSecActionValue;
import com.jalnovia.uspa.atom.service.interfaces.ISecActionQuerySV;

import java.rmi.RemoteException;
import java.util.Map;

public class SecActionQuerySVImpl implements ISecActionQuerySV {
	
	/**
	* 根据指定条件，获取记录
	* 
	*/
	public IBOSecActionValue[] getSecActionInfos(String[] cols, String condition,Map parameter,int startNum,int endNum) throws RemoteException,Exception{
		ISecActionDAO dao = (ISecActionDAO) ServiceFactory.getService(ISecActionDAO.class);
		// startNum and endNum are forwarded untouched, so the rules for the row range belong to
		// the DAO.
		IBOSecActionValue[] values=dao.getSecActionInfos(cols,condition,parameter,startNum,endNum);
		return values;
	}
	
	/**
	* 根据指定条件获取记录总量
	* 
	*/
	public int getSecActionCount(String condition, Map parameter) throws RemoteException,Exception{
		ISecActionDAO dao = (ISecActionDAO) ServiceFactory.getService(ISecActionDAO.class);
		// Passing the same condition and parameter map used for getSecActionInfos lets a caller
		// pair a total with one page of rows.
		int count=dao.getSecActionCount(condition,parameter);
		return count;
	}
	
	/**
	* 根据Criteria和范围获得记录对象
	* 
	*/
	public IBOSecActionValue[] getSecActionByCriteria(Criteria sql,int startNum,int endNum)throws RemoteException, Exception{
		ISecActionDAO dao = (ISecActionDAO) ServiceFactory.getService(ISecActionDAO.class);
		// The Criteria argument is named sql but is passed to the DAO as an object, not as text.
		IBOSecActionValue[] values=dao.getSecActionByCriteria(sql,startNum,endNum);
		return values;
	}
	
	/**
	* 根据SQL获得记录信息
	* 
	*/
	public IBOSecActionValue[] getSecActionInfosBySql(String sql,Map parameter) throws RemoteException,Exception{
		ISecActionDAO dao = (ISecActionDAO) ServiceFactory.getService(ISecActionDAO.class);
		// The SQL text and parameter map reach the DAO exactly as given; no condition is added
		// here.
		IBOSecActionValue[] values=dao.getSecActionInfosBySql(sql,parameter);
		return values;
	}
	
	/**
	* 根据SQL获得记录总量
	* 
	*/
	public int getSecActionCountBySql(String sql, Map parameter) throws RemoteException,Exception{
		ISecActionDAO dao = (ISecActionDAO) ServiceFactory.getService(ISecActionDAO.class);
		int count=dao.getSecActionCountBySql(sql,parameter);
		return count;
	}
	
	/**
	* 获得最新的主ID
	* 
	*/
	public long getNewId() throws Exception
	{
		ISecActionDAO dao = (ISecActionDAO) ServiceFactory.getService(ISecActionDAO.class);
		// This method declares only Exception, not RemoteException as the other methods do.
		return dao.getNewId();
	}
}
