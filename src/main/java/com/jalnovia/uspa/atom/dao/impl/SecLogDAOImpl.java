/*
 * Connects ISecLogDAO to BOSecLogEngine. Reads come back as IBOSecLogValue arrays, and writes pass
 * values through to the engine's save methods. The class is stateless and adds no checks on
 * conditions, SQL or parameters.
 */
package com.jalnovia.uspa.atom.dao.impl;

import com.ai.appframe2.util.criteria.Criteria;
import com.jalnovia.uspa.atom.bo.BOSecLogEngine;
import com.jalnovia.uspa.atom.dao.interfaces.ISecLogDAO;
import com.jalnovia.uspa.atom.ivalues.IBOSecLogValue;

import java.util.Map;

public class SecLogDAOImpl implements ISecLogDAO
{
	/**
	 * The condition and parameter map go to the engine with the column list and page bounds
	 * unchanged; false is supplied for isShowFK.
	 */
	public IBOSecLogValue[] getSecLogInfos(String[] cols,String condition,Map parameter, int startNum,int endNum) throws Exception
    {
        return BOSecLogEngine.getBeans(cols, condition, parameter, startNum,endNum,false);
    }

    public int getSecLogCount(String condition,Map parameter)  throws Exception
    {
        return BOSecLogEngine.getBeansCount(condition, parameter);
    }

    public IBOSecLogValue[] getSecLogByCriteria(Criteria sql, int startNum, int endNum)  throws Exception
    {
        return BOSecLogEngine.getBeans(sql,startNum,endNum,false);
    }

    public IBOSecLogValue[] getSecLogInfosBySql(String sql, Map parameter) throws Exception
    {
        return BOSecLogEngine.getBeansFromSql(sql,parameter);
    }

    /**
     * Runs the SQL through getBeansFromSql and returns how many beans came back, so every row is
     * materialised in order to be counted.
     */
    public int getSecLogCountBySql(String sql, Map parameter) throws Exception
    {
        return BOSecLogEngine.getBeansFromSql(sql,parameter).length;
    }
    
    public void save(IBOSecLogValue secLogValue) throws Exception
    {
        BOSecLogEngine.save(secLogValue);
    }

    public void saveBatch(IBOSecLogValue[] secLogValue)  throws Exception
    {
        BOSecLogEngine.saveBatch(secLogValue);
    }

    public void delete(IBOSecLogValue secLogValue)  throws Exception
    {
        BOSecLogEngine.save(secLogValue);
    }

    /**
     * Uses the same engine batch save as saveBatch, called with the array as given.
     */
    public void deleteBatch(IBOSecLogValue[] secLogValue) throws Exception
    {
        BOSecLogEngine.saveBatch(secLogValue);
    }

    public long getNewId()  throws Exception
    {
        return BOSecLogEngine.getNewId().longValue();
    }
}
