/*
 * Reads sec-log records. Each method obtains ISecLogDAO from ServiceFactory and returns its result
 * unchanged. Records can be selected by a condition with named parameters, by a Criteria object,
 * or by full SQL text. Counts match the condition and SQL forms, and getNewId gets a new ID from
 * the DAO. No state is kept between calls.
 */
package com.jalnovia.uspa.atom.service.impl;

import com.ai.appframe2.service.ServiceFactory;
import com.ai.appframe2.util.criteria.Criteria;
import com.jalnovia.uspa.atom.dao.interfaces.ISecLogDAO;
import com.jalnovia.uspa.atom.ivalues.IBOSecLogValue;
import com.jalnovia.uspa.atom.service.interfaces.ISecLogQuerySV;

import java.rmi.RemoteException;
import java.util.Map;

public class SecLogQuerySVImpl implements ISecLogQuerySV {
	
	/**
	* 根据指定条件，获取记录
	* 
	*/
	public IBOSecLogValue[] getSecLogInfos(String[] cols, String condition,Map parameter,int startNum,int endNum) throws RemoteException,Exception{
		ISecLogDAO dao = (ISecLogDAO) ServiceFactory.getService(ISecLogDAO.class);
		// startNum and endNum go to the DAO unchanged, so the range rules are the DAO's.
		IBOSecLogValue[] values=dao.getSecLogInfos(cols,condition,parameter,startNum,endNum);
		return values;
	}
	
	/**
	* 根据指定条件获取记录总量
	* 
	*/
	public int getSecLogCount(String condition, Map parameter) throws RemoteException,Exception{
		ISecLogDAO dao = (ISecLogDAO) ServiceFactory.getService(ISecLogDAO.class);
		// The same condition and map used for getSecLogInfos yield the total for paging.
		int count=dao.getSecLogCount(condition,parameter);
		return count;
	}
	
	/**
	* 根据Criteria和范围获得记录对象
	* 
	*/
	public IBOSecLogValue[] getSecLogByCriteria(Criteria sql,int startNum,int endNum)throws RemoteException, Exception{
		ISecLogDAO dao = (ISecLogDAO) ServiceFactory.getService(ISecLogDAO.class);
		// The sql argument is a Criteria object, forwarded as is.
		IBOSecLogValue[] values=dao.getSecLogByCriteria(sql,startNum,endNum);
		return values;
	}
	
	/**
	* 根据SQL获得记录信息
	* 
	*/
	public IBOSecLogValue[] getSecLogInfosBySql(String sql,Map parameter) throws RemoteException,Exception{
		ISecLogDAO dao = (ISecLogDAO) ServiceFactory.getService(ISecLogDAO.class);
		// The SQL and its parameter map reach the DAO exactly as given.
		IBOSecLogValue[] values=dao.getSecLogInfosBySql(sql,parameter);
		return values;
	}
	
	/**
	* 根据SQL获得记录总量
	* 
	*/
	public int getSecLogCountBySql(String sql, Map parameter) throws RemoteException,Exception{
		ISecLogDAO dao = (ISecLogDAO) ServiceFactory.getService(ISecLogDAO.class);
		int count=dao.getSecLogCountBySql(sql,parameter);
		return count;
	}
	
	/**
	* 获得最新的主ID
	* 
	*/
	public long getNewId() throws Exception
	{
		ISecLogDAO dao = (ISecLogDAO) ServiceFactory.getService(ISecLogDAO.class);
		// Only Exception is declared here, unlike the other methods, which also list
		// RemoteException.
		return dao.getNewId();
	}
}
