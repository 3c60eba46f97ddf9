/*
 * Contract for tenant records as IBOSecTenantValue: condition, Criteria and raw-SQL reads with
 * matching counts, save and delete for one value or an array, and a new numeric id.
 */
package com.jalnovia.uspa.atom.dao.interfaces;

import com.ai.appframe2.util.criteria.Criteria;
import com.jalnovia.uspa.atom.ivalues.IBOSecTenantValue;

import java.util.Map;

public interface ISecTenantDAO 
{
	public IBOSecTenantValue[] getSecTenantInfos(String[] cols,String condition,Map parameter, int startNum,int endNum) throws Exception;

    public int getSecTenantCount(String condition,Map parameter)  throws Exception;

    public IBOSecTenantValue[] getSecTenantByCriteria(Criteria sql, int startNum, int endNum)  throws Exception;

    public IBOSecTenantValue[] getSecTenantInfosBySql(String sql, Map parameter) throws Exception;

    /**
     * Counts the rows of a full SQL statement whose bound values come from parameter, matching
     * getSecTenantInfosBySql.
     */
    public int getSecTenantCountBySql(String sql, Map parameter) throws Exception;

    public void save(IBOSecTenantValue secTenantValue) throws Exception;

    public void saveBatch(IBOSecTenantValue[] secTenantValue)  throws Exception;

    public void delete(IBOSecTenantValue secTenantValue)  throws Exception;

    public void deleteBatch(IBOSecTenantValue[] secTenantValue) throws Exception;

    public long getNewId() throws Exception;
}
