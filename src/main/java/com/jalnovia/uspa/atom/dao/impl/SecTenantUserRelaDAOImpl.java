/*
 * Maps the tenant-user relation data-access interface onto the static methods of
 * BOSecTenantUserRelaEngine, one engine call per method and no fields. Lookups go by a column list
 * and condition with row bounds, by a Criteria, or by raw SQL with a parameter map. Saves write a
 * single relation value or an array of them through the engine.
 */
package com.jalnovia.uspa.atom.dao.impl;

import com.ai.appframe2.util.criteria.Criteria;
import com.jalnovia.uspa.atom.bo.BOSecTenantUserRelaEngine;
import com.jalnovia.uspa.atom.dao.interfaces.ISecTenantUserRelaDAO;
import com.jalnovia.uspa.atom.ivalues.IBOSecTenantUserRelaValue;

import java.util.Map;

public class SecTenantUserRelaDAOImpl implements ISecTenantUserRelaDAO
{
	/**
	 * Passes cols, condition, parameter and the start and end row numbers to the engine as given,
	 * along with a fixed false flag.
	 */
	public IBOSecTenantUserRelaValue[] getSecTenantUserRelaInfos(String[] cols,String condition,Map parameter, int startNum,int endNum) throws Exception
    {
        return BOSecTenantUserRelaEngine.getBeans(cols, condition, parameter, startNum,endNum,false);
    }

    /**
     * Uses the engine's own count call on the condition, while the SQL variant further down counts
     * by loading rows.
     */
    public int getSecTenantUserRelaCount(String condition,Map parameter)  throws Exception
    {
        return BOSecTenantUserRelaEngine.getBeansCount(condition, parameter);
    }

    public IBOSecTenantUserRelaValue[] getSecTenantUserRelaByCriteria(Criteria sql, int startNum, int endNum)  throws Exception
    {
        return BOSecTenantUserRelaEngine.getBeans(sql,startNum,endNum,false);
    }

    public IBOSecTenantUserRelaValue[] getSecTenantUserRelaInfosBySql(String sql, Map parameter) throws Exception
    {
        return BOSecTenantUserRelaEngine.getBeansFromSql(sql,parameter);
    }

    /**
     * Runs the SQL through the engine's bean query and returns only the length of the array, so
     * every matching row is fetched to count it.
     */
    public int getSecTenantUserRelaCountBySql(String sql, Map parameter) throws Exception
    {
        return BOSecTenantUserRelaEngine.getBeansFromSql(sql,parameter).length;
    }
    
    public void save(IBOSecTenantUserRelaValue secTenantUserRelaValue) throws Exception
    {
        BOSecTenantUserRelaEngine.save(secTenantUserRelaValue);
    }

    /**
     * Hands the whole array to the engine in one call, not one save per element.
     */
    public void saveBatch(IBOSecTenantUserRelaValue[] secTenantUserRelaValue)  throws Exception
    {
        BOSecTenantUserRelaEngine.saveBatch(secTenantUserRelaValue);
    }

    public void delete(IBOSecTenantUserRelaValue secTenantUserRelaValue)  throws Exception
    {
        BOSecTenantUserRelaEngine.save(secTenantUserRelaValue);
    }

    public void deleteBatch(IBOSecTenantUserRelaValue[] secTenantUserRelaValue) throws Exception
    {
        BOSecTenantUserRelaEngine.saveBatch(secTenantUserRelaValue);
    }

    public long getNewId()  throws Exception
    {
        return BOSecTenantUserRelaEngine.getNewId().longValue();
    }
}
