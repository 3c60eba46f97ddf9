/*
 * Adapts BOSecApproveEngine to the ISecApproveDAO interface. Each method is a single delegation
 * that returns engine beans typed as IBOSecApproveValue. No fields are held, so one instance can
 * serve calls in any order.
 */
package com.jalnovia.uspa.atom.dao.impl;

import com.ai.appframe2.util.criteria.Criteria;
import com.jalnovia.uspa.atom.bo.BOSecApproveEngine;
import com.jalnovia.uspa.atom.dao.interfaces.ISecApproveDAO;
import com.jalnovia.uspa.atom.ivalues.IBOSecApproveValue;

import java.util.Map;

public class SecApproveDAOImpl implements ISecApproveDAO
{
	/**
	 * Paged read by column list and condition; false is passed for the engine's isShowFK argument
	 * on this path.
	 */
	public IBOSecApproveValue[] getSecApproveInfos(String[] cols,String condition,Map parameter, int startNum,int endNum) throws Exception
    {
        return BOSecApproveEngine.getBeans(cols, condition, parameter, startNum,endNum,false);
    }

    public int getSecApproveCount(String condition,Map parameter)  throws Exception
    {
        return BOSecApproveEngine.getBeansCount(condition, parameter);
    }

    public IBOSecApproveValue[] getSecApproveByCriteria(Criteria sql, int startNum, int endNum)  throws Exception
    {
        return BOSecApproveEngine.getBeans(sql,startNum,endNum,false);
    }

    public IBOSecApproveValue[] getSecApproveInfosBySql(String sql, Map parameter) throws Exception
    {
        return BOSecApproveEngine.getBeansFromSql(sql,parameter);
    }

    /**
     * The count is the length of the full result of the SQL, built by loading every row as a bean
     * rather than by a separate count query.
     */
    public int getSecApproveCountBySql(String sql, Map parameter) throws Exception
    {
        return BOSecApproveEngine.getBeansFromSql(sql,parameter).length;
    }
    
    public void save(IBOSecApproveValue secApproveValue) throws Exception
    {
        BOSecApproveEngine.save(secApproveValue);
    }

    public void saveBatch(IBOSecApproveValue[] secApproveValue)  throws Exception
    {
        BOSecApproveEngine.saveBatch(secApproveValue);
    }

    /**
     * Identical to save: the value is handed to the engine's save, and nothing in this method
     * changes it first.
     */
    public void delete(IBOSecApproveValue secApproveValue)  throws Exception
    {
        BOSecApproveEngine.save(secApproveValue);
    }

    public void deleteBatch(IBOSecApproveValue[] secApproveValue) throws Exception
    {
        BOSecApproveEngine.saveBatch(secApproveValue);
    }

    public long getNewId()  throws Exception
    {
        return BOSecApproveEngine.getNewId().longValue();
    }
}
