/*
 * Puts BOSecStaticDataEngine behind the ISecStaticDataDAO interface, so callers work with
 * IBOSecStaticDataValue while every query, save and id request is forwarded unchanged. The class
 * has no fields and catches nothing, so any exception from the engine propagates to the caller
 * through the declared throws Exception.
 */
package com.jalnovia.uspa.atom.dao.impl;

import com.ai.appframe2.util.criteria.Criteria;
import com.jalnovia.uspa.atom.bo.BOSecStaticDataEngine;
import com.jalnovia.uspa.atom.dao.interfaces.ISecStaticDataDAO;
import com.jalnovia.uspa.atom.ivalues.IBOSecStaticDataValue;

import java.util.Map;

public class SecStaticDataDAOImpl implements ISecStaticDataDAO
{
	/**
	 * Paged read: false goes in the engine's isShowFK position, and the start and end bounds pass
	 * as given.
	 */
	public IBOSecStaticDataValue[] getSecStaticDataInfos(String[] cols,String condition,Map parameter, int startNum,int endNum) throws Exception
    {
        return BOSecStaticDataEngine.getBeans(cols, condition, parameter, startNum,endNum,false);
    }

    public int getSecStaticDataCount(String condition,Map parameter)  throws Exception
    {
        return BOSecStaticDataEngine.getBeansCount(condition, parameter);
    }

    public IBOSecStaticDataValue[] getSecStaticDataByCriteria(Criteria sql, int startNum, int endNum)  throws Exception
    {
        return BOSecStaticDataEngine.getBeans(sql,startNum,endNum,false);
    }

    public IBOSecStaticDataValue[] getSecStaticDataInfosBySql(String sql, Map parameter) throws Exception
    {
        return BOSecStaticDataEngine.getBeansFromSql(sql,parameter);
    }

    /**
     * Counts by fetching the full SQL result into beans and returning the array length, so all
     * matching rows are loaded.
     */
    public int getSecStaticDataCountBySql(String sql, Map parameter) throws Exception
    {
        return BOSecStaticDataEngine.getBeansFromSql(sql,parameter).length;
    }
    
    public void save(IBOSecStaticDataValue secStaticDataValue) throws Exception
    {
        BOSecStaticDataEngine.save(secStaticDataValue);
    }

    public void saveBatch(IBOSecStaticDataValue[] secStaticDataValue)  throws Exception
    {
        BOSecStaticDataEngine.saveBatch(secStaticDataValue);
    }

    /**
     * Hands the value to the engine's save exactly as save does, making no change to it first.
     */
    public void delete(IBOSecStaticDataValue secStaticDataValue)  throws Exception
    {
        BOSecStaticDataEngine.save(secStaticDataValue);
    }

    public void deleteBatch(IBOSecStaticDataValue[] secStaticDataValue) throws Exception
    {
        BOSecStaticDataEngine.saveBatch(secStaticDataValue);
    }

    public long getNewId()  throws Exception
    {
        return BOSecStaticDataEngine.getNewId().longValue();
    }
}
