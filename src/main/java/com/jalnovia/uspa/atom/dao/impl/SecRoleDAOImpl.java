/*
 * Implements ISecRoleDAO over BOSecRoleEngine, with one static engine call per method and no state
 * of its own. Service code gets IBOSecRoleValue arrays from reads and passes values of that type
 * to writes.
 */
package com.jalnovia.uspa.atom.dao.impl;

import com.ai.appframe2.util.criteria.Criteria;
import com.jalnovia.uspa.atom.bo.BOSecRoleEngine;
import com.jalnovia.uspa.atom.dao.interfaces.ISecRoleDAO;
import com.jalnovia.uspa.atom.ivalues.IBOSecRoleValue;

import java.util.Map;

public class SecRoleDAOImpl implements ISecRoleDAO
{
	public IBOSecRoleValue[] getSecRoleInfos(String[] cols,String condition,Map parameter, int startNum,int endNum) throws Exception
    {
        return BOSecRoleEngine.getBeans(cols, condition, parameter, startNum,endNum,false);
    }

    /**
     * Counts by condition in one engine count call, in contrast to getSecRoleCountBySql, which
     * loads rows.
     */
    public int getSecRoleCount(String condition,Map parameter)  throws Exception
    {
        return BOSecRoleEngine.getBeansCount(condition, parameter);
    }

    public IBOSecRoleValue[] getSecRoleByCriteria(Criteria sql, int startNum, int endNum)  throws Exception
    {
        return BOSecRoleEngine.getBeans(sql,startNum,endNum,false);
    }

    public IBOSecRoleValue[] getSecRoleInfosBySql(String sql, Map parameter) throws Exception
    {
        return BOSecRoleEngine.getBeansFromSql(sql,parameter);
    }

    /**
     * Builds every row for the SQL and returns the array length; for example, SQL matching 3 roles
     * yields a 3-element array and a count of 3.
     */
    public int getSecRoleCountBySql(String sql, Map parameter) throws Exception
    {
        return BOSecRoleEngine.getBeansFromSql(sql,parameter).length;
    }
    
    public void save(IBOSecRoleValue secRoleValue) throws Exception
    {
        BOSecRoleEngine.save(secRoleValue);
    }

    public void saveBatch(IBOSecRoleValue[] secRoleValue)  throws Exception
    {
        BOSecRoleEngine.saveBatch(secRoleValue);
    }

    public void delete(IBOSecRoleValue secRoleValue)  throws Exception
    {
        BOSecRoleEngine.save(secRoleValue);
    }

    public void deleteBatch(IBOSecRoleValue[] secRoleValue) throws Exception
    {
        BOSecRoleEngine.saveBatch(secRoleValue);
    }

    /**
     * Unboxes the engine's Long id; a null id would throw a NullPointerException at longValue.
     */
    public long getNewId()  throws Exception
    {
        return BOSecRoleEngine.getNewId().longValue();
    }
}
