/*
 * Declares data access for log entries as IBOSecLogValue, offering filtered, Criteria and SQL
 * reads with their counts, single and batch save and delete, and a new id.
 */
package com.jalnovia.uspa.atom.dao.interfaces;

import com.ai.appframe2.util.criteria.Criteria;
import com.jalnovia.uspa.atom.ivalues.IBOSecLogValue;

import java.util.Map;

public interface ISecLogDAO
{
	public IBOSecLogValue[] getSecLogInfos(String[] cols,String condition,Map parameter, int startNum,int endNum) throws Exception;

    public int getSecLogCount(String condition,Map parameter)  throws Exception;

    public IBOSecLogValue[] getSecLogByCriteria(Criteria sql, int startNum, int endNum)  throws Exception;

    public IBOSecLogValue[] getSecLogInfosBySql(String sql, Map parameter) throws Exception;

    public int getSecLogCountBySql(String sql, Map parameter) throws Exception;

    public void save(IBOSecLogValue secLogValue) throws Exception;

    /**
     * The batch forms take an array of values in one call, alongside the single-value save and
     * delete.
     */
    public void saveBatch(IBOSecLogValue[] secLogValue)  throws Exception;

    public void delete(IBOSecLogValue secLogValue)  throws Exception;

    public void deleteBatch(IBOSecLogValue[] secLogValue) throws Exception;

    public long getNewId() throws Exception;
}
