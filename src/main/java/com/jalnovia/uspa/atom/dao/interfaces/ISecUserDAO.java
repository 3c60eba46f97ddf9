/*
 * Contract for user records carried as IBOSecUserValue, with paged and SQL reads, counts, save and
 * delete for single values or arrays, and id generation returning a long.
 */
package com.jalnovia.uspa.atom.dao.interfaces;

import com.ai.appframe2.util.criteria.Criteria;
import com.jalnovia.uspa.atom.ivalues.IBOSecUserValue;

import java.util.Map;

public interface ISecUserDAO 
{
	/**
	 * startNum and endNum bound the result rows, and cols lists which columns to load.
	 */
	public IBOSecUserValue[] getSecUserInfos(String[] cols,String condition,Map parameter, int startNum,int endNum) throws Exception;

    public int getSecUserCount(String condition,Map parameter)  throws Exception;

    public IBOSecUserValue[] getSecUserByCriteria(Criteria sql, int startNum, int endNum)  throws Exception;

    public IBOSecUserValue[] getSecUserInfosBySql(String sql, Map parameter) throws Exception;

    public int getSecUserCountBySql(String sql, Map parameter) throws Exception;

    public void save(IBOSecUserValue secUserValue) throws Exception;

    public void saveBatch(IBOSecUserValue[] secUserValue)  throws Exception;

    public void delete(IBOSecUserValue secUserValue)  throws Exception;

    public void deleteBatch(IBOSecUserValue[] secUserValue) throws Exception;

    public long getNewId() throws Exception;
}
