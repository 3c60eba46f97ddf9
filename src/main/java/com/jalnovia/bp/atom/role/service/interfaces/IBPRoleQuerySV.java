/*
 * Declares the role read service that BPRoleQuerySVImpl serves. It has the same query and count
 * signatures as IBPRoleDAO with RemoteException added, plus getNewId.
 */
package com.jalnovia.bp.atom.role.service.interfaces;

import com.ai.appframe2.util.criteria.Criteria;
import com.jalnovia.bp.atom.role.ivalues.IBOBPRoleValue;

import java.rmi.RemoteException;
import java.util.Map;

public interface IBPRoleQuerySV {

	public IBOBPRoleValue[] getBPRoleInfos(String[] columns, String condition,
			Map parameterMap, int startOffset, int count) throws RemoteException, Exception;

	public int getBPRoleCount(String conditionStr, Map parameterMap) throws RemoteException, Exception;

	public IBOBPRoleValue[] getBPRoleByCriteria(Criteria cond,
			int startOffset, int count) throws RemoteException, Exception;

	public IBOBPRoleValue[] getBPRoleInfosBySql(String sqlStr, Map parameterMap) throws RemoteException, Exception;

	/**
	 * Counts the rows a raw SQL query with its parameter map returns.
	 */
	public int getBPRoleCountBySql(String sqlStr, Map parameterMap) throws RemoteException, Exception;

	public long getNewId() throws Exception;
}
