/*
 * Role read service that mirrors the DAO query methods one to one. Each call fetches an IBPRoleDAO
 * from ServiceFactory and returns the DAO's result unchanged. It also exposes getNewId from the
 * same DAO.
 */
package com.jalnovia.bp.atom.role.service.impl;

import com.ai.appframe2.service.ServiceFactory;
import com.ai.appframe2.util.criteria.Criteria;
import com.jalnovia.bp.atom.role.dao.interfaces.IBPRoleDAO;
import com.jalnovia.bp.atom.role.ivalues.IBOBPRoleValue;
import com.jalnovia.bp.atom.role.service.interfaces.IBPRoleQuerySV;

import java.rmi.RemoteException;
import java.util.Map;

public class BPRoleQuerySVImpl implements IBPRoleQuerySV{


	/**
	 * Columns, condition, parameters and paging values all go to the DAO unchanged, so paging
	 * rules are those of the DAO and engine.
	 */
	public IBOBPRoleValue[] getBPRoleInfos(String[] columns, String condition,
			Map parameterMap, int startOffset, int count)
			throws RemoteException, Exception {
		
		IBPRoleDAO dao = (IBPRoleDAO) ServiceFactory.getService(IBPRoleDAO.class);
		IBOBPRoleValue[] roles = dao.getBPRoleInfos(columns, condition, parameterMap, startOffset, count);
		return roles;
	}


	public int getBPRoleCount(String conditionStr, Map parameterMap)
			throws RemoteException, Exception {
		IBPRoleDAO dao = (IBPRoleDAO) ServiceFactory.getService(IBPRoleDAO.class);
		int count = dao.getBPRoleCount(conditionStr, parameterMap);
		return count;
	}


	public IBOBPRoleValue[] getBPRoleByCriteria(Criteria cond, int startOffset,
			int count) throws RemoteException, Exception {
		IBPRoleDAO dao = (IBPRoleDAO) ServiceFactory.getService(IBPRoleDAO.class);
		IBOBPRoleValue[] roles = dao.getBPRoleByCriteria(cond, startOffset, count);
		return roles;
	}


	public IBOBPRoleValue[] getBPRoleInfosBySql(String sqlStr, Map parameterMap)
			throws RemoteException, Exception {
		IBPRoleDAO dao = (IBPRoleDAO) ServiceFactory.getService(IBPRoleDAO.class);
		IBOBPRoleValue[] roles = dao.getBPRoleInfosBySql(sqlStr, parameterMap);
		return roles;
	}


	/**
	 * The DAO computes this count by loading every row the SQL matches and taking the array
	 * length, so a large result costs as much as fetching it.
	 */
	public int getBPRoleCountBySql(String sqlStr, Map parameterMap)
			throws RemoteException, Exception {
		IBPRoleDAO dao = (IBPRoleDAO) ServiceFactory.getService(IBPRoleDAO.class);
		int count = dao.getBPRoleCountBySql(sqlStr, parameterMap);
		return count;
	}


	/**
	 * Unlike the other methods here, this one declares only Exception, not RemoteException.
	 */
	public long getNewId() throws Exception {
		IBPRoleDAO dao = (IBPRoleDAO) ServiceFactory.getService(IBPRoleDAO.class);
		return dao.getNewId();
	}

}
