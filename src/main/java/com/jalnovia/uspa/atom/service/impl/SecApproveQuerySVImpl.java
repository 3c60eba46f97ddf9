/*
 * Reads sec-approve records. Each method obtains ISecApproveDAO from ServiceFactory and returns
 * whatever the DAO gives back. Records can be selected by a condition string with a
 * named-parameter map, by a Criteria object, or by full SQL text. Counts exist for the condition
 * and SQL forms, and getNewId asks the DAO for an ID. No state is held between calls.
 */
package com.jalnovia.uspa.atom.service.impl;

import com.ai.appframe2.service.ServiceFactory;
import com.ai.appframe2.util.criteria.Criteria;
import com.jalnovia.uspa.atom.dao.interfaces.ISecApproveDAO;
import com.jalnovia.uspa.atom.ivalues.IBOSecApproveValue;
import com.jalnovia.uspa.atom.service.interfaces.ISecApproveQuerySV;

import java.rmi.RemoteException;
import java.util.Map;

public class SecApproveQuerySVImpl implements ISecApproveQuerySV {
	
	/**
	* 根据指定条件，获取记录
	* 
	*/
	public IBOSecApproveValue[] getSecApproveInfos(String[] cols, String condition,Map parameter,int startNum,int endNum) throws RemoteException,Exception{
		ISecApproveDAO dao = (ISecApproveDAO) ServiceFactory.getService(ISecApproveDAO.class);
		// startNum and endNum pass through unchanged, so the DAO decides how the range is applied.
		IBOSecApproveValue[] values=dao.getSecApproveInfos(cols,condition,parameter,startNum,endNum);
		return values;
	}
	
	/**
	* 根据指定条件获取记录总量
	* 
	*/
	public int getSecApproveCount(String condition, Map parameter) throws RemoteException,Exception{
		ISecApproveDAO dao = (ISecApproveDAO) ServiceFactory.getService(ISecApproveDAO.class);
		// Using the same condition and parameters as getSecApproveInfos gives the total that
		// belongs with one fetched page.
		int count=dao.getSecApproveCount(condition,parameter);
		return count;
	}
	
	/**
	* 根据Criteria和范围获得记录对象
	* 
	*/
	public IBOSecApproveValue[] getSecApproveByCriteria(Criteria sql,int startNum,int endNum)throws RemoteException, Exception{
		ISecApproveDAO dao = (ISecApproveDAO) ServiceFactory.getService(ISecApproveDAO.class);
		// The parameter called sql is a Criteria object, forwarded as is.
		IBOSecApproveValue[] values=dao.getSecApproveByCriteria(sql,startNum,endNum);
		return values;
	}
	
	/**
	* 根据SQL获得记录信息
	* 
	*/
	public IBOSecApproveValue[] getSecApproveInfosBySql(String sql,Map parameter) throws RemoteException,Exception{
		ISecApproveDAO dao = (ISecApproveDAO) ServiceFactory.getService(ISecApproveDAO.class);
		// The SQL and its parameter map are forwarded as given, with no extra clause added.
		IBOSecApproveValue[] values=dao.getSecApproveInfosBySql(sql,parameter);
		return values;
	}
	
	/**
	* 根据SQL获得记录总量
	* 
	*/
	public int getSecApproveCountBySql(String sql, Map parameter) throws RemoteException,Exception{
		ISecApproveDAO dao = (ISecApproveDAO) ServiceFactory.getService(ISecApproveDAO.class);
		int count=dao.getSecApproveCountBySql(sql,parameter);
		return count;
	}
	
	/**
	* 获得最新的主ID
	* 
	*/
	public long getNewId() throws Exception
	{
		ISecApproveDAO dao = (ISecApproveDAO) ServiceFactory.getService(ISecApproveDAO.class);
		// Only Exception is declared here, unlike the other methods, which also list
		// RemoteException.
		return dao.getNewId();
	}
}
