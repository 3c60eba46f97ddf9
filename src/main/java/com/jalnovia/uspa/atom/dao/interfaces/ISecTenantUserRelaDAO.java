/*
 * Declares data access for tenant-user relation records exchanged as IBOSecTenantUserRelaValue.
 * Reads come by condition with a parameter map, by Criteria or by raw SQL, each with a count form,
 * plus single and batch save and delete and a new id.
 */
package com.jalnovia.uspa.atom.dao.interfaces;

import com.ai.appframe2.util.criteria.Criteria;
import com.jalnovia.uspa.atom.ivalues.IBOSecTenantUserRelaValue;

import java.util.Map;

public interface ISecTenantUserRelaDAO
{
	public IBOSecTenantUserRelaValue[] getSecTenantUserRelaInfos(String[] cols,String condition,Map parameter, int startNum,int endNum) throws Exception;

    public int getSecTenantUserRelaCount(String condition,Map parameter)  throws Exception;

    /**
     * The Criteria holds the full filter, and startNum and endNum bound the rows returned.
     */
    public IBOSecTenantUserRelaValue[] getSecTenantUserRelaByCriteria(Criteria sql, int startNum, int endNum)  throws Exception;

    public IBOSecTenantUserRelaValue[] getSecTenantUserRelaInfosBySql(String sql, Map parameter) throws Exception;

    public int getSecTenantUserRelaCountBySql(String sql, Map parameter) throws Exception;

    public void save(IBOSecTenantUserRelaValue secTenantUserRelaValue) throws Exception;

    public void saveBatch(IBOSecTenantUserRelaValue[] secTenantUserRelaValue)  throws Exception;

    public void delete(IBOSecTenantUserRelaValue secTenantUserRelaValue)  throws Exception;

    public void deleteBatch(IBOSecTenantUserRelaValue[] secTenantUserRelaValue) throws Exception;

    public long getNewId() throws Exception;
}
