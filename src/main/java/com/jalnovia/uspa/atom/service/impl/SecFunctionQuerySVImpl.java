/*
 * Runs queries over security function records. Each public method looks up the ISecFunctionDAO
 * through ServiceFactory on every call, hands its arguments to the matching DAO method and returns
 * the DAO's result. getAllSubSecFunctions builds a depth-first list of every descendant of a
 * parent by querying children one level at a time. Its filters come from the input map. No state
 * is kept between calls.
 */
package com.jalnovia.uspa.atom.service.impl;

import com.ai.appframe2.service.ServiceFactory;
import com.ai.appframe2.util.criteria.Criteria;
import com.jalnovia.bp.utils.PartTool;
import com.jalnovia.uspa.atom.bo.BOSecFunctionBean;
import com.jalnovia.uspa.atom.dao.interfaces.ISecFunctionDAO;
import com.jalnovia.uspa.atom.ivalues.IBOSecFunctionValue;
import com.jalnovia.uspa.atom.service.interfaces.ISecFunctionQuerySV;
import com.jalnovia.utils.StringUtil;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SecFunctionQuerySVImpl implements ISecFunctionQuerySV {
	
	/**
	* 根据指定条件，获取记录
	* 
	*/
	public IBOSecFunctionValue[] getSecFunctionInfos(String[] cols, String condition,Map parameter,int startNum,int endNum) throws RemoteException,Exception{
		ISecFunctionDAO dao = (ISecFunctionDAO) ServiceFactory.getService(ISecFunctionDAO.class);
		IBOSecFunctionValue[] values=dao.getSecFunctionInfos(cols,condition,parameter,startNum,endNum);
		return values;
	}
	
	/**
	* 根据指定条件获取记录总量
	* 
	*/
	public int getSecFunctionCount(String condition, Map parameter) throws RemoteException,Exception{
		ISecFunctionDAO dao = (ISecFunctionDAO) ServiceFactory.getService(ISecFunctionDAO.class);
		int count=dao.getSecFunctionCount(condition,parameter);
		return count;
	}
	
	/**
	* 根据Criteria和范围获得记录对象
	* 
	*/
	public IBOSecFunctionValue[] getSecFunctionByCriteria(Criteria sql,int startNum,int endNum)throws RemoteException, Exception{
		ISecFunctionDAO dao = (ISecFunctionDAO) ServiceFactory.getService(ISecFunctionDAO.class);
		IBOSecFunctionValue[] values=dao.getSecFunctionByCriteria(sql,startNum,endNum);
		return values;
	}
	
	/**
	* 根据SQL获得记录信息
	* 
	*/
	public IBOSecFunctionValue[] getSecFunctionInfosBySql(String sql,Map parameter) throws RemoteException,Exception{
		ISecFunctionDAO dao = (ISecFunctionDAO) ServiceFactory.getService(ISecFunctionDAO.class);
		IBOSecFunctionValue[] values=dao.getSecFunctionInfosBySql(sql,parameter);
		return values;
	}
	
	/**
	* 根据SQL获得记录总量
	* 
	*/
	public int getSecFunctionCountBySql(String sql, Map parameter) throws RemoteException,Exception{
		ISecFunctionDAO dao = (ISecFunctionDAO) ServiceFactory.getService(ISecFunctionDAO.class);
		int count=dao.getSecFunctionCountBySql(sql,parameter);
		return count;
	}
	
	/**
	* 获得最新的主ID
	* 
	*/
	public long getNewId() throws Exception
	{
		ISecFunctionDAO dao = (ISecFunctionDAO) ServiceFactory.getService(ISecFunctionDAO.class);
		return dao.getNewId();
	}
	
	/**
	* 递归获取指定父节点下的所有子功能
	* 
	*/
	public IBOSecFunctionValue[] getAllSubSecFunctions(long parentId, Map input)throws Exception
	{
		List<IBOSecFunctionValue> list = new ArrayList<IBOSecFunctionValue>();
		// The recursion fills this same list instance and hands it back, so the reassignment keeps
		// the instance it was given.
		list=getSubFunctions(parentId, list, input);
		// The returned array's runtime type is BOSecFunctionBean[].
		return list.toArray(new BOSecFunctionBean[0]);
	}
	
	/**
	 * Adds each child of parentId to list, and right after it all of that child's descendants, in
	 * pre-order. For example, parent 1 with children 2 and 3, where 2 has child 4, yields 2, 4, 3.
	 */
	private List<IBOSecFunctionValue> getSubFunctions(long parentId, List list, Map input) throws Exception {
		ISecFunctionDAO dao = (ISecFunctionDAO) ServiceFactory.getService(ISecFunctionDAO.class);
		// Starting with " 1 = 1 " lets every later clause begin with " AND ".
		StringBuilder sql= new StringBuilder(" 1 = 1 ");	
		Map parameter = new HashMap();	
		// The STATE filter is added only when the input value is non-empty. It applies at every
		// depth because input is passed down unchanged.
		if(StringUtil.isNotEmpty(PartTool.getString(input, "STATE", "")))
		{
			sql.append(" AND ").append("STATE").append(" =:").append("STATE");			
			parameter.put("STATE", PartTool.getString(input, "STATE", ""));
		}
		sql.append(" AND ").append("PARENT_ID").append(" =:").append("PARENT_ID");			
		parameter.put("PARENT_ID", parentId);
		// FUNC_ID 传入的是直接拼接的附加SQL条件片段
		if(StringUtil.isNotEmpty(PartTool.getString(input, "FUNC_ID", "")))
		{
			// The fragment is appended as given, with no separator, so it must bring its own
			// leading space and AND.
			sql.append(PartTool.getString(input, "FUNC_ID", ""));
		}
		// The ordering goes after all conditions so that siblings come out by FUNC_SEQ.
		sql.append(" ORDER BY FUNC_SEQ ASC");
		IBOSecFunctionValue[] sublist = dao.getSecFunctionInfos(null, sql.toString(),parameter,-1,-1);
		// A null or empty result means a leaf, which ends this branch.
		if(sublist!=null && sublist.length>0)
		{
			for(int i=0;i<sublist.length;i++)
			{
				list.add(sublist[i]);
				// The return value is not needed because this call adds into the shared list.
				getSubFunctions(sublist[i].getFuncId(),list,input);
			}
		}
		return list;
	}
}
