/*
 * Gives services an ISecAuthorDAO backed by BOSecAuthorEngine, turning interface calls into static
 * engine calls with no added logic or state. Results are the engine's BOSecAuthorBean arrays,
 * returned under the IBOSecAuthorValue type.
 */
package com.jalnovia.uspa.atom.dao.impl;

import com.ai.appframe2.util.criteria.Criteria;
import com.jalnovia.uspa.atom.bo.BOSecAuthorEngine;
import com.jalnovia.uspa.atom.dao.interfaces.ISecAuthorDAO;
import com.jalnovia.uspa.atom.ivalues.IBOSecAuthorValue;

import java.util.Map;

public class SecAuthorDAOImpl implements ISecAuthorDAO
{
	public IBOSecAuthorValue[] getSecAuthorInfos(String[] cols,String condition,Map parameter, int startNum,int endNum) throws Exception
    {
        return BOSecAuthorEngine.getBeans(cols, condition, parameter, startNum,endNum,false);
    }

    /**
     * Uses the engine's count method rather than loading an SQL result as getSecAuthorCountBySql
     * does.
     */
    public int getSecAuthorCount(String condition,Map parameter)  throws Exception
    {
        return BOSecAuthorEngine.getBeansCount(condition, parameter);
    }

    public IBOSecAuthorValue[] getSecAuthorByCriteria(Criteria sql, int startNum, int endNum)  throws Exception
    {
        return BOSecAuthorEngine.getBeans(sql,startNum,endNum,false);
    }

    public IBOSecAuthorValue[] getSecAuthorInfosBySql(String sql, Map parameter) throws Exception
    {
        return BOSecAuthorEngine.getBeansFromSql(sql,parameter);
    }

    /**
     * Loads all rows for the SQL and returns the array length; for example, a result of 12 rows
     * returns 12.
     */
    public int getSecAuthorCountBySql(String sql, Map parameter) throws Exception
    {
        return BOSecAuthorEngine.getBeansFromSql(sql,parameter).length;
    }
    
    public void save(IBOSecAuthorValue secAuthorValue) throws Exception
    {
        BOSecAuthorEngine.save(secAuthorValue);
    }

    public void saveBatch(IBOSecAuthorValue[] secAuthorValue)  throws Exception
    {
        BOSecAuthorEngine.saveBatch(secAuthorValue);
    }

    public void delete(IBOSecAuthorValue secAuthorValue)  throws Exception
    {
        BOSecAuthorEngine.save(secAuthorValue);
    }

    /**
     * Passes the array to the engine's saveBatch, exactly as saveBatch does, with no change to the
     * values.
     */
    public void deleteBatch(IBOSecAuthorValue[] secAuthorValue) throws Exception
    {
        BOSecAuthorEngine.saveBatch(secAuthorValue);
    }

    /**
     * longValue unboxes the engine's Long; a null would throw a NullPointerException.
     */
    public long getNewId()  throws Exception
    {
        return BOSecAuthorEngine.getNewId().longValue();
    }
}
