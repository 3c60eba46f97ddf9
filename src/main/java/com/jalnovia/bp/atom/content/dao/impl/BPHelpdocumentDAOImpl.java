/*
 * Data access for help documents. Every call goes to the static methods of BOBPHelpdocumentEngine,
 * and the class keeps no state of its own. Reads use a condition string with paging, a Criteria,
 * or raw SQL; writes go through the engine's save and saveBatch.
 */
package com.jalnovia.bp.atom.content.dao.impl;

import com.ai.appframe2.util.criteria.Criteria;
import com.jalnovia.bp.atom.content.bo.BOBPHelpdocumentEngine;
import com.jalnovia.bp.atom.content.dao.interfaces.IBPHelpdocumentDAO;
import com.jalnovia.bp.atom.content.ivalues.IBOBPHelpdocumentValue;

import java.util.Map;

public class BPHelpdocumentDAOImpl implements IBPHelpdocumentDAO {
	/**
	 * pOrderBy, pCond, pParams and the paging values go straight to the engine, and the result is
	 * cast to the interface array type.
	 */
	public IBOBPHelpdocumentValue[] getBPHelpdocumentInfos(String[] pOrderBy, String pCond, Map pParams, int pPageIndex, int pPageSize) throws Exception {
		return (IBOBPHelpdocumentValue[]) BOBPHelpdocumentEngine.getBeans(pOrderBy, pCond, pParams, pPageIndex, pPageSize, false);
	}

	public int getBPHelpdocumentCount(String pCond, Map pParams) throws Exception {
		return BOBPHelpdocumentEngine.getBeansCount(pCond, pParams);
	}

	/**
	 * No cast is written here because this engine overload's result is assigned directly to the
	 * interface array type.
	 */
	public IBOBPHelpdocumentValue[] getBPHelpdocumentByCriteria(Criteria pCriteria, int pStart, int pCount) throws Exception {
		return BOBPHelpdocumentEngine.getBeans(pCriteria, pStart, pCount, false);
	}

	public IBOBPHelpdocumentValue[] getBPHelpdocumentInfosBySql(String sql, Map param) throws Exception {
		return (IBOBPHelpdocumentValue[]) BOBPHelpdocumentEngine.getBeansFromSql(sql, param);

	}

	/**
	 * Counts by loading every matching bean and taking the array length, so the cost grows with
	 * the result size. The sql must select rows; a COUNT query would not give the count.
	 */
	public int getBPHelpdocumentCountBySql(String sql, Map param) throws Exception {
		IBOBPHelpdocumentValue[] documentBeans = (IBOBPHelpdocumentValue[]) BOBPHelpdocumentEngine.getBeansFromSql(sql, param);
		return documentBeans.length;
	}

	public void save(IBOBPHelpdocumentValue docValue) throws Exception {
		BOBPHelpdocumentEngine.save(docValue);
	}

	public void saveBatch(IBOBPHelpdocumentValue[] docValue) throws Exception {
		BOBPHelpdocumentEngine.saveBatch(docValue);
	}

	public void delete(IBOBPHelpdocumentValue docValue) throws Exception {
		BOBPHelpdocumentEngine.save(docValue);
	}

	public void deleteBatch(IBOBPHelpdocumentValue[] docValues) throws Exception {
		BOBPHelpdocumentEngine.saveBatch(docValues);

	}

	/**
	 * Unboxes the engine's Long into a primitive long.
	 */
	public long getNewId() throws Exception {
		return BOBPHelpdocumentEngine.getNewId().longValue();
	}

}
