/*
 * Gives the tenant data-access interface its implementation by passing each call straight to the
 * static methods of BOSecTenantEngine, with no state of its own. Reads take a column list with a
 * condition, a Criteria, or raw SQL with a parameter map and return value arrays or counts. Writes
 * hand one value or an array to the engine.
 */
package com.jalnovia.uspa.atom.dao.impl;

import com.ai.appframe2.util.criteria.Criteria;
import com.jalnovia.uspa.atom.bo.BOSecTenantEngine;
import com.jalnovia.uspa.atom.dao.interfaces.ISecTenantDAO;
import com.jalnovia.uspa.atom.ivalues.IBOSecTenantValue;

import java.util.Map;

public class SecTenantDAOImpl implements ISecTenantDAO
{
	/**
	 * The start and end row numbers and the condition parameters pass to the engine unchanged,
	 * together with a fixed false flag.
	 */
	public IBOSecTenantValue[] getSecTenantInfos(String[] cols,String condition,Map parameter, int startNum,int endNum) throws Exception
    {
        return BOSecTenantEngine.getBeans(cols, condition, parameter, startNum,endNum,false);
    }

    public int getSecTenantCount(String condition,Map parameter)  throws Exception
    {
        return BOSecTenantEngine.getBeansCount(condition, parameter);
    }

    public IBOSecTenantValue[] getSecTenantByCriteria(Criteria sql, int startNum, int endNum)  throws Exception
    {
        return BOSecTenantEngine.getBeans(sql,startNum,endNum,false);
    }

    public IBOSecTenantValue[] getSecTenantInfosBySql(String sql, Map parameter) throws Exception
    {
        return BOSecTenantEngine.getBeansFromSql(sql,parameter);
    }

    /**
     * Gets the count by running the same SQL for every matching bean and returning the array
     * length, so the whole result set is loaded.
     */
    public int getSecTenantCountBySql(String sql, Map parameter) throws Exception
    {
        return BOSecTenantEngine.getBeansFromSql(sql,parameter).length;
    }
    
    public void save(IBOSecTenantValue secTenantValue) throws Exception
    {
        BOSecTenantEngine.save(secTenantValue);
    }

    public void saveBatch(IBOSecTenantValue[] secTenantValue)  throws Exception
    {
        BOSecTenantEngine.saveBatch(secTenantValue);
    }

    public void delete(IBOSecTenantValue secTenantValue)  throws Exception
    {
        BOSecTenantEngine.save(secTenantValue);
    }

    public void deleteBatch(IBOSecTenantValue[] secTenantValue) throws Exception
    {
        BOSecTenantEngine.saveBatch(secTenantValue);
    }

    /**
     * Turns the id object returned by the engine into a primitive long.
     */
    public long getNewId()  throws Exception
    {
        return BOSecTenantEngine.getNewId().longValue();
    }
}
