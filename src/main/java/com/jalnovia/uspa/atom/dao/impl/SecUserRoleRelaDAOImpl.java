/*
 * Implements ISecUserRoleRelaDAO for user-role relation records by forwarding each call to a
 * static method of BOSecUserRoleRelaEngine, keeping no state of its own. Reads return
 * IBOSecUserRoleRelaValue arrays chosen by a condition with a parameter map, by a Criteria, or by
 * raw SQL. Writes hand single values or arrays to the engine.
 */
package com.jalnovia.uspa.atom.dao.impl;

import com.ai.appframe2.util.criteria.Criteria;
import com.jalnovia.uspa.atom.bo.BOSecUserRoleRelaEngine;
import com.jalnovia.uspa.atom.dao.interfaces.ISecUserRoleRelaDAO;
import com.jalnovia.uspa.atom.ivalues.IBOSecUserRoleRelaValue;

import java.util.Map;

public class SecUserRoleRelaDAOImpl implements ISecUserRoleRelaDAO
{
	public IBOSecUserRoleRelaValue[] getSecUserRoleRelaInfos(String[] cols,String condition,Map parameter, int startNum,int endNum) throws Exception
    {
        return BOSecUserRoleRelaEngine.getBeans(cols, condition, parameter, startNum,endNum,false);
    }

    public int getSecUserRoleRelaCount(String condition,Map parameter)  throws Exception
    {
        return BOSecUserRoleRelaEngine.getBeansCount(condition, parameter);
    }

    public IBOSecUserRoleRelaValue[] getSecUserRoleRelaByCriteria(Criteria sql, int startNum, int endNum)  throws Exception
    {
        return BOSecUserRoleRelaEngine.getBeans(sql,startNum,endNum,false);
    }

    public IBOSecUserRoleRelaValue[] getSecUserRoleRelaInfosBySql(String sql, Map parameter) throws Exception
    {
        return BOSecUserRoleRelaEngine.getBeansFromSql(sql,parameter);
    }

    /**
     * The count comes from running the whole query through getBeansFromSql and taking the array
     * length, so every matching row is loaded just to be counted; an SQL matching 250 rows builds
     * 250 value objects and returns 250.
     */
    public int getSecUserRoleRelaCountBySql(String sql, Map parameter) throws Exception
    {
        return BOSecUserRoleRelaEngine.getBeansFromSql(sql,parameter).length;
    }
    
    public void save(IBOSecUserRoleRelaValue secUserRoleRelaValue) throws Exception
    {
        BOSecUserRoleRelaEngine.save(secUserRoleRelaValue);
    }

    public void saveBatch(IBOSecUserRoleRelaValue[] secUserRoleRelaValue)  throws Exception
    {
        BOSecUserRoleRelaEngine.saveBatch(secUserRoleRelaValue);
    }

    public void delete(IBOSecUserRoleRelaValue secUserRoleRelaValue)  throws Exception
    {
        BOSecUserRoleRelaEngine.save(secUserRoleRelaValue);
    }

    public void deleteBatch(IBOSecUserRoleRelaValue[] secUserRoleRelaValue) throws Exception
    {
        BOSecUserRoleRelaEngine.saveBatch(secUserRoleRelaValue);
    }

    /**
     * The engine returns an object that is unwrapped with longValue() to fit the primitive long
     * return type.
     */
    public long getNewId()  throws Exception
    {
        return BOSecUserRoleRelaEngine.getNewId().longValue();
    }
}
