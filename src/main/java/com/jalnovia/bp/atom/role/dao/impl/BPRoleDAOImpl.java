/*
 * Implements the role data access interface by passing each call straight to the matching static
 * method of BOBPRoleEngine and returning its result unchanged. The class holds no fields, so calls
 * share no state through it. Reads come in three forms: a condition string with a parameter map
 * and paging, a Criteria with paging, and a raw SQL string with parameters.
 */
package com.jalnovia.bp.atom.role.dao.impl;

import com.ai.appframe2.util.criteria.Criteria;
import com.jalnovia.bp.atom.role.bo.BOBPRoleEngine;
import com.jalnovia.bp.atom.role.dao.interfaces.IBPRoleDAO;
import com.jalnovia.bp.atom.role.ivalues.IBOBPRoleValue;

import java.util.Map;

public class BPRoleDAOImpl implements IBPRoleDAO{

	public IBOBPRoleValue[] getBPRoleInfos(String[] columns, String condition,
			Map parameterMap, int startOffset, int count) throws Exception {
		// startOffset and count go to the engine untouched for paging, with a fixed false as the
		// last argument.
		IBOBPRoleValue[] beans = BOBPRoleEngine.getBeans(columns, condition,
				parameterMap, startOffset, count, false);
		return beans;
	}
	

	public int getBPRoleCount(String conditionStr, Map parameterMap)
			throws Exception {
		int count = BOBPRoleEngine
		.getBeansCount(conditionStr, parameterMap);
		return count;
	}
	

	public IBOBPRoleValue[] getBPRoleByCriteria(Criteria cond,
			int startOffset, int count) throws Exception {
		IBOBPRoleValue[] beans = BOBPRoleEngine.getBeans(cond, startOffset, count, false);
		return beans;
	}


	public IBOBPRoleValue[] getBPRoleInfosBySql(String sqlStr, Map parameterMap)
			throws Exception {
		IBOBPRoleValue[] beans = BOBPRoleEngine.getBeansFromSql(sqlStr, parameterMap);
		return beans;
	}


	/**
	 * Builds the count by loading every matching row through getBeansFromSql and taking the array
	 * length. Cost therefore grows with the result: 500 matching rows means 500 beans are built
	 * just to return 500.
	 */
	public int getBPRoleCountBySql(String sqlStr, Map parameterMap)
			throws Exception {
		IBOBPRoleValue[] beans = BOBPRoleEngine.getBeansFromSql(sqlStr, parameterMap);
		return beans.length;
	}


	public void save(IBOBPRoleValue bpRoleValue) throws Exception {
		BOBPRoleEngine.save(bpRoleValue);
	}


	public void saveBatch(IBOBPRoleValue[] roleValues) throws Exception {
		BOBPRoleEngine.saveBatch(roleValues);
	}


	public void delete(IBOBPRoleValue bpRoleValue) throws Exception {
		BOBPRoleEngine.save(bpRoleValue);
	}


	public void deleteBatch(IBOBPRoleValue[] roleValues) throws Exception {
		BOBPRoleEngine.saveBatch(roleValues);
	}


	/**
	 * Unboxes the engine's new id to a primitive long.
	 */
	public long getNewId() throws Exception {
		return BOBPRoleEngine.getNewId().longValue();

	}
}
