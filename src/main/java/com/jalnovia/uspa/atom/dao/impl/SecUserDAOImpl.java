/*
 * Implements the user data-access interface by forwarding each method to a static method of
 * BOSecUserEngine and holds no state. User values are read by column list and condition, by
 * Criteria, or by raw SQL with a parameter map. They are counted and written singly or in batches
 * through the same engine.
 */
package com.jalnovia.uspa.atom.dao.impl;

import com.ai.appframe2.util.criteria.Criteria;
import com.jalnovia.uspa.atom.bo.BOSecUserEngine;
import com.jalnovia.uspa.atom.dao.interfaces.ISecUserDAO;
import com.jalnovia.uspa.atom.ivalues.IBOSecUserValue;

import java.util.Map;

public class SecUserDAOImpl implements ISecUserDAO
{
	public IBOSecUserValue[] getSecUserInfos(String[] cols,String condition,Map parameter, int startNum,int endNum) throws Exception
    {
        return BOSecUserEngine.getBeans(cols, condition, parameter, startNum,endNum,false);
    }

    public int getSecUserCount(String condition,Map parameter)  throws Exception
    {
        return BOSecUserEngine.getBeansCount(condition, parameter);
    }

    /**
     * The Criteria and the row bounds go to the engine as they are, with a fixed false flag.
     */
    public IBOSecUserValue[] getSecUserByCriteria(Criteria sql, int startNum, int endNum)  throws Exception
    {
        return BOSecUserEngine.getBeans(sql,startNum,endNum,false);
    }

    public IBOSecUserValue[] getSecUserInfosBySql(String sql, Map parameter) throws Exception
    {
        return BOSecUserEngine.getBeansFromSql(sql,parameter);
    }

    /**
     * Returns the number of beans the SQL yields, found by loading all of them and taking the
     * array length.
     */
    public int getSecUserCountBySql(String sql, Map parameter) throws Exception
    {
        return BOSecUserEngine.getBeansFromSql(sql,parameter).length;
    }
    
    public void save(IBOSecUserValue secUserValue) throws Exception
    {
        BOSecUserEngine.save(secUserValue);
    }

    public void saveBatch(IBOSecUserValue[] secUserValue)  throws Exception
    {
        BOSecUserEngine.saveBatch(secUserValue);
    }

    public void delete(IBOSecUserValue secUserValue)  throws Exception
    {
        BOSecUserEngine.save(secUserValue);
    }

    public void deleteBatch(IBOSecUserValue[] secUserValue) throws Exception
    {
        BOSecUserEngine.saveBatch(secUserValue);
    }

    /**
     * Converts the engine's new id object to a long.
     */
    public long getNewId()  throws Exception
    {
        return BOSecUserEngine.getNewId().longValue();
    }
}
