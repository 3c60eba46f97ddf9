/*
 * Backs ISecFunctionDAO with BOSecFunctionEngine, so callers use IBOSecFunctionValue types while
 * all querying, saving and id allocation happen in the engine and the BeanEngine below it. Every
 * method is one forwarding call, and the class has no fields.
 */
package com.jalnovia.uspa.atom.dao.impl;

import com.ai.appframe2.util.criteria.Criteria;
import com.jalnovia.uspa.atom.bo.BOSecFunctionEngine;
import com.jalnovia.uspa.atom.dao.interfaces.ISecFunctionDAO;
import com.jalnovia.uspa.atom.ivalues.IBOSecFunctionValue;

import java.util.Map;

public class SecFunctionDAOImpl implements ISecFunctionDAO
{
	public IBOSecFunctionValue[] getSecFunctionInfos(String[] cols,String condition,Map parameter, int startNum,int endNum) throws Exception
    {
        return BOSecFunctionEngine.getBeans(cols, condition, parameter, startNum,endNum,false);
    }

    public int getSecFunctionCount(String condition,Map parameter)  throws Exception
    {
        return BOSecFunctionEngine.getBeansCount(condition, parameter);
    }

    /**
     * Criteria-based read: the Criteria carries the filter, startNum and endNum bound the page,
     * and false fills the engine's isShowFK slot.
     */
    public IBOSecFunctionValue[] getSecFunctionByCriteria(Criteria sql, int startNum, int endNum)  throws Exception
    {
        return BOSecFunctionEngine.getBeans(sql,startNum,endNum,false);
    }

    public IBOSecFunctionValue[] getSecFunctionInfosBySql(String sql, Map parameter) throws Exception
    {
        return BOSecFunctionEngine.getBeansFromSql(sql,parameter);
    }

    /**
     * Counts by loading the SQL's full result as beans and reading the array length, so large
     * results cost memory as well as time.
     */
    public int getSecFunctionCountBySql(String sql, Map parameter) throws Exception
    {
        return BOSecFunctionEngine.getBeansFromSql(sql,parameter).length;
    }
    
    public void save(IBOSecFunctionValue secFunctionValue) throws Exception
    {
        BOSecFunctionEngine.save(secFunctionValue);
    }

    public void saveBatch(IBOSecFunctionValue[] secFunctionValue)  throws Exception
    {
        BOSecFunctionEngine.saveBatch(secFunctionValue);
    }

    /**
     * Routes the value to the engine's save, the same path save uses, without altering it.
     */
    public void delete(IBOSecFunctionValue secFunctionValue)  throws Exception
    {
        BOSecFunctionEngine.save(secFunctionValue);
    }

    public void deleteBatch(IBOSecFunctionValue[] secFunctionValue) throws Exception
    {
        BOSecFunctionEngine.saveBatch(secFunctionValue);
    }

    public long getNewId()  throws Exception
    {
        return BOSecFunctionEngine.getNewId().longValue();
    }
}
