/*
 * Implements ISecActionDAO by passing each call to BOSecActionEngine, so services work with
 * IBOSecActionValue arrays while the engine handles data access. The class keeps no fields. Reads
 * pass false for the engine's isShowFK argument, and writes go through the engine's save methods.
 */
package com.jalnovia.uspa.atom.dao.impl;

import com.ai.appframe2.util.criteria.Criteria;
import com.jalnovia.uspa.atom.bo.BOSecActionEngine;
import com.jalnovia.uspa.atom.dao.interfaces.ISecActionDAO;
import com.jalnovia.uspa.atom.ivalues.IBOSecActionValue;

import java.util.Map;

public class SecActionDAOImpl implements ISecActionDAO
{
	public IBOSecActionValue[] getSecActionInfos(String[] cols,String condition,Map parameter, int startNum,int endNum) throws Exception
    {
        return BOSecActionEngine.getBeans(cols, condition, parameter, startNum,endNum,false);
    }

    public int getSecActionCount(String condition,Map parameter)  throws Exception
    {
        return BOSecActionEngine.getBeansCount(condition, parameter);
    }

    public IBOSecActionValue[] getSecActionByCriteria(Criteria sql, int startNum, int endNum)  throws Exception
    {
        return BOSecActionEngine.getBeans(sql,startNum,endNum,false);
    }

    public IBOSecActionValue[] getSecActionInfosBySql(String sql, Map parameter) throws Exception
    {
        return BOSecActionEngine.getBeansFromSql(sql,parameter);
    }

    /**
     * Counts by running the SQL and taking the length of the returned bean array, so every
     * matching row is loaded. For example, a query hitting 500 rows builds 500 beans in order to
     * return 500.
     */
    public int getSecActionCountBySql(String sql, Map parameter) throws Exception
    {
        return BOSecActionEngine.getBeansFromSql(sql,parameter).length;
    }
    
    public void save(IBOSecActionValue secActionValue) throws Exception
    {
        BOSecActionEngine.save(secActionValue);
    }

    public void saveBatch(IBOSecActionValue[] secActionValue)  throws Exception
    {
        BOSecActionEngine.saveBatch(secActionValue);
    }

    /**
     * Calls the engine's save, the same call that save makes. Nothing here alters the value, so
     * what the write does depends on the value passed in.
     */
    public void delete(IBOSecActionValue secActionValue)  throws Exception
    {
        BOSecActionEngine.save(secActionValue);
    }

    public void deleteBatch(IBOSecActionValue[] secActionValue) throws Exception
    {
        BOSecActionEngine.saveBatch(secActionValue);
    }

    /**
     * Unboxes the engine's Long with longValue; a null id would raise a NullPointerException here.
     */
    public long getNewId()  throws Exception
    {
        return BOSecActionEngine.getNewId().longValue();
    }
}
