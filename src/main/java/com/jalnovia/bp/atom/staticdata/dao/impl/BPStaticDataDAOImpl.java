/*
 * Data-access layer for static data records: every method forwards to one static call on
 * BOBPStaticDataEngine and keeps no state, so paging, SQL handling and persistence all happen
 * inside that engine.
 */
package com.jalnovia.bp.atom.staticdata.dao.impl;

import com.ai.appframe2.util.criteria.Criteria;
import com.jalnovia.bp.atom.staticdata.bo.BOBPStaticDataEngine;
import com.jalnovia.bp.atom.staticdata.dao.interfaces.IBPStaticDataDAO;
import com.jalnovia.bp.atom.staticdata.ivalues.IBOBPStaticDataValue;

import java.util.Map;

public class BPStaticDataDAOImpl implements IBPStaticDataDAO
{
	/**
	 * Passes startNum and endNum straight through, with a fixed false as the last engine argument.
	 */
	public IBOBPStaticDataValue[] getBPStaticDataInfos(String[] cols,String condition, Map parameter, int startNum, int endNum) throws Exception
	{
		IBOBPStaticDataValue[] ivs = BOBPStaticDataEngine.getBeans(cols,condition, parameter, startNum, endNum, false);
    	return ivs;
	}
	
	public int getBPStaticDataCount(String condition, Map parameter) throws Exception
	{
		return BOBPStaticDataEngine.getBeansCount(condition, parameter);
	}

	public IBOBPStaticDataValue[] getBPStaticDataByCriteria(Criteria sql,int startNum, int endNum) throws Exception
	{
		IBOBPStaticDataValue[] ivs = BOBPStaticDataEngine.getBeans(sql, startNum, endNum,false);
    	return ivs;
	}

	public IBOBPStaticDataValue[] getBPStaticDataInfosBySql(String sql, Map parameter) throws Exception
	{
		return BOBPStaticDataEngine.getBeansFromSql(sql, parameter);
	}

	/**
	 * Counts by fetching every matching record and returning the array length, unlike
	 * getBPStaticDataCount, which asks the engine for a count.
	 */
	public int getBPStaticDataCountBySql(String sql, Map parameter) throws Exception
	{
		return BOBPStaticDataEngine.getBeansFromSql(sql, parameter).length;
	}
	
	public void save(IBOBPStaticDataValue bpValue) throws Exception
	{
		BOBPStaticDataEngine.save(bpValue);
	}
	
	public void saveBatch(IBOBPStaticDataValue[] bpValues) throws Exception
	{
		BOBPStaticDataEngine.saveBatch(bpValues);
	}
	
	/**
	 * Hands the value to the same engine save call that save uses; deleteBatch likewise reuses
	 * saveBatch.
	 */
	public void delete(IBOBPStaticDataValue bpValue) throws Exception
	{
		BOBPStaticDataEngine.save(bpValue);
	}
	
	public void deleteBatch(IBOBPStaticDataValue[] bpValues) throws Exception
	{
		BOBPStaticDataEngine.saveBatch(bpValues);
	}
	
	/**
	 * longValue unboxes the engine's result, so a null there throws NullPointerException here.
	 */
	public long getNewId() throws Exception
	{
		return BOBPStaticDataEngine.getNewId().longValue();
	}
}
