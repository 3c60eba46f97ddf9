/*
 * Contract for function records exchanged as IBOSecFunctionValue: filtered and paged reads,
 * Criteria and raw-SQL reads, matching counts, single and batch writes, and a new id.
 */
package com.jalnovia.uspa.atom.dao.interfaces;

import com.ai.appframe2.util.criteria.Criteria;
import com.jalnovia.uspa.atom.ivalues.IBOSecFunctionValue;

import java.util.Map;

public interface ISecFunctionDAO
{
	public IBOSecFunctionValue[] getSecFunctionInfos(String[] cols,String condition,Map parameter, int startNum,int endNum) throws Exception;

    public int getSecFunctionCount(String condition,Map parameter)  throws Exception;

    public IBOSecFunctionValue[] getSecFunctionByCriteria(Criteria sql, int startNum, int endNum)  throws Exception;

    /**
     * Takes a full SQL statement instead of a condition, with parameter supplying its bound
     * values, and has no row range, so the whole result comes back in one array.
     */
    public IBOSecFunctionValue[] getSecFunctionInfosBySql(String sql, Map parameter) throws Exception;

    public int getSecFunctionCountBySql(String sql, Map parameter) throws Exception;

    public void save(IBOSecFunctionValue secFunctionValue) throws Exception;

    public void saveBatch(IBOSecFunctionValue[] secFunctionValue)  throws Exception;

    public void delete(IBOSecFunctionValue secFunctionValue)  throws Exception;

    public void deleteBatch(IBOSecFunctionValue[] secFunctionValue) throws Exception;

    public long getNewId() throws Exception;
}
