/*
 * Contract for role records carried as IBOSecRoleValue, with paged reads by condition or Criteria,
 * unpaged SQL reads, counts for each, writes one at a time or in batches, and id generation.
 */
package com.jalnovia.uspa.atom.dao.interfaces;

import com.ai.appframe2.util.criteria.Criteria;
import com.jalnovia.uspa.atom.ivalues.IBOSecRoleValue;

import java.util.Map;

public interface ISecRoleDAO 
{
	public IBOSecRoleValue[] getSecRoleInfos(String[] cols,String condition,Map parameter, int startNum,int endNum) throws Exception;

    /**
     * Uses the same condition and parameter map as getSecRoleInfos, without columns or row range.
     */
    public int getSecRoleCount(String condition,Map parameter)  throws Exception;

    public IBOSecRoleValue[] getSecRoleByCriteria(Criteria sql, int startNum, int endNum)  throws Exception;

    public IBOSecRoleValue[] getSecRoleInfosBySql(String sql, Map parameter) throws Exception;

    public int getSecRoleCountBySql(String sql, Map parameter) throws Exception;

    public void save(IBOSecRoleValue secRoleValue) throws Exception;

    public void saveBatch(IBOSecRoleValue[] secRoleValue)  throws Exception;

    public void delete(IBOSecRoleValue secRoleValue)  throws Exception;

    public void deleteBatch(IBOSecRoleValue[] secRoleValue) throws Exception;

    public long getNewId() throws Exception;
}
