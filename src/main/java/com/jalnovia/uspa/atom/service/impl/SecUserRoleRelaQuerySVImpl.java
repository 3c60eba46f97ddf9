/*
 * Reads user-role relation records and counts by passing each query unchanged to the DAO interface
 * obtained from ServiceFactory. No fields are kept, so every method does its own lookup and
 * returns whatever the DAO gives back, with no filtering, range adjustment or null handling here.
 * Queries come in three forms: a column list with a where-clause and parameter map, a Criteria
 * object, or a full SQL string with parameters. The where-clause and SQL-string forms each pair a
 * fetch with a count, while the Criteria form has no count method. getNewId also delegates to the
 * DAO.
 */
package com.jalnovia.uspa.atom.service.impl;

import com.ai.appframe2.service.ServiceFactory;
import com.ai.appframe2.util.criteria.Criteria;
import com.jalnovia.uspa.atom.dao.interfaces.ISecUserRoleRelaDAO;
import com.jalnovia.uspa.atom.ivalues.IBOSecUserRoleRelaValue;
import com.jalnovia.uspa.atom.service.interfaces.ISecUserRoleRelaQuerySV;

import java.rmi.RemoteException;
import java.util.Map;

/**
 * Title        : 资讯设备用户与角色查询接口实现类<br>
 * Description  : 资讯设备用户与角色查询接口实现类<br>
 */
public class SecUserRoleRelaQuerySVImpl implements ISecUserRoleRelaQuerySV{

	/**
	 * 查询资讯设备用户与角色信息。返回符合条件的资讯设备用户与角色信息，封装于ValueObject对象集合中。
	 * @param cols
	 * @param condition
	 * @param parameter
	 * @param startNum
	 * @param endNum
	 * @return
	 * @throws Exception
	 */
	@Override
	public IBOSecUserRoleRelaValue[] getSecUserRoleRelaInfos(String[] cols,
			String condition, Map parameter, int startNum, int endNum)
			throws  RemoteException ,  Exception
	{
		ISecUserRoleRelaDAO dao = (ISecUserRoleRelaDAO)ServiceFactory.getService(ISecUserRoleRelaDAO.class);
		// startNum and endNum are passed on as given, so the DAO alone decides how they bound the
		// returned records.
		IBOSecUserRoleRelaValue[] values = dao.getSecUserRoleRelaInfos(cols,condition,parameter,startNum,endNum);
		return values;
	}
	
	/**
	 * 查询资讯设备用户与角色信息。返回符合条件的资讯设备用户与角色信息的记录数。
	 * @param condition SQL语句中的where子句内容
	 * @param parameter 表名与简化表名的名值对
	 * @return
	 * @throws Exception
	 */
	@Override
    public int getSecUserRoleRelaCount(String condition, Map parameter)
			throws  RemoteException ,  Exception
	{
		ISecUserRoleRelaDAO dao = (ISecUserRoleRelaDAO)ServiceFactory.getService(ISecUserRoleRelaDAO.class);
		int count = dao.getSecUserRoleRelaCount(condition,parameter);
		return count;
	}
	
	/**
	 * 根据sql使用Criteria组件进行资讯设备用户与角色查询  
	 * @param sql
	 * @param startNum
	 * @param endNum
	 * @return
	 * @throws Exception
	 */
	@Override
	public IBOSecUserRoleRelaValue[] getSecUserRoleRelaByCriteria(Criteria sql, int startNum, int endNum)
			throws  RemoteException ,  Exception
	{
		ISecUserRoleRelaDAO dao = (ISecUserRoleRelaDAO)ServiceFactory.getService(ISecUserRoleRelaDAO.class);
		// This path takes no separate parameter map, only the Criteria and the two range bounds.
		IBOSecUserRoleRelaValue[] values = dao.getSecUserRoleRelaByCriteria(sql, startNum, endNum);
		return values;
	}

	/**
	 * 根据sql使用动态sql方式进行资讯设备用户与角色查询  
	 * @param sql
	 * @param parameter
	 * @return
	 * @throws Exception
	 */
	@Override
	public IBOSecUserRoleRelaValue[] getSecUserRoleRelaInfosBySql(String sql, Map parameter)
			throws  RemoteException ,  Exception
	{
		ISecUserRoleRelaDAO dao = (ISecUserRoleRelaDAO)ServiceFactory.getService(ISecUserRoleRelaDAO.class);
		// The sql text is forwarded unchanged alongside parameter, and this method adds no clause
		// of its own.
		IBOSecUserRoleRelaValue[] values= dao.getSecUserRoleRelaInfosBySql(sql,parameter);
		return values;
	}

	/**
	 * 根据sql使用动态sql方式进行资讯设备用户与角色查询（返回count数目） 
	 * @param sql
	 * @param parameter
	 * @return
	 * @throws Exception
	 */
	@Override
	public int getSecUserRoleRelaCountBySql(String sql, Map parameter)
			throws  RemoteException ,  Exception
	{
		ISecUserRoleRelaDAO dao = (ISecUserRoleRelaDAO)ServiceFactory.getService(ISecUserRoleRelaDAO.class);
		int count= dao.getSecUserRoleRelaCountBySql(sql,parameter);
		return count;
	}

	/**
	 * 获取新增段主键ID
	 */
	@Override
	public long getNewId() throws Exception{
		// Unlike the query methods above, getNewId declares only Exception, not RemoteException.
		ISecUserRoleRelaDAO dao = (ISecUserRoleRelaDAO)ServiceFactory.getService(ISecUserRoleRelaDAO.class);
		return dao.getNewId();
	}

}
