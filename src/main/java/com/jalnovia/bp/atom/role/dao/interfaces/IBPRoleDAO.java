/*
 * Declares the role data access operations that BPRoleDAOImpl carries out and that both role
 * services look up from ServiceFactory by this interface type. Reads are split into paged
 * condition queries, Criteria queries and raw SQL queries, each with a count where one exists.
 * Writes take either a single bean or an array.
 */
package com.jalnovia.bp.atom.role.dao.interfaces;

import com.ai.appframe2.util.criteria.Criteria;
import com.jalnovia.bp.atom.role.ivalues.IBOBPRoleValue;

import java.util.Map;

public interface IBPRoleDAO {

	public IBOBPRoleValue[] getBPRoleInfos(String[] columns, String condition,
			Map parameterMap, int startOffset, int count) throws Exception;

	public int getBPRoleCount(String conditionStr, Map parameterMap)
			throws Exception;

	public IBOBPRoleValue[] getBPRoleByCriteria(Criteria cond,
			int startOffset, int count) throws Exception;

	public IBOBPRoleValue[] getBPRoleInfosBySql(String sqlStr, Map parameterMap)
			throws Exception;

	public int getBPRoleCountBySql(String sqlStr, Map parameterMap)
			throws Exception;

	public void save(IBOBPRoleValue bpRoleValue) throws Exception;

	public void saveBatch(IBOBPRoleValue[] roleValues) throws Exception;

	public void delete(IBOBPRoleValue bpRoleValue) throws Exception;

	public void deleteBatch(IBOBPRoleValue[] roleValues) throws Exception;

	public long getNewId() throws Exception;
}
