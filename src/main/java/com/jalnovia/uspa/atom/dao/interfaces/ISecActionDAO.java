/*
 * Declares data access for action records exchanged as IBOSecActionValue. It covers reads by
 * condition with a parameter map, by Criteria or by raw SQL, counts for those reads, single and
 * batch save and delete, and a new numeric id.
 */
package com.jalnovia.uspa.atom.dao.interfaces;

import com.ai.appframe2.util.criteria.Criteria;
import com.jalnovia.uspa.atom.ivalues.IBOSecActionValue;

import java.util.Map;

public interface ISecActionDAO 
{
	/**
	 * startNum and endNum bound the rows returned, and cols names the columns to load.
	 */
	public IBOSecActionValue[] getSecActionInfos(String[] cols,String condition,Map parameter, int startNum,int endNum) throws Exception;

    public int getSecActionCount(String condition,Map parameter)  throws Exception;

    public IBOSecActionValue[] getSecActionByCriteria(Criteria sql, int startNum, int endNum)  throws Exception;

    public IBOSecActionValue[] getSecActionInfosBySql(String sql, Map parameter) throws Exception;

    public int getSecActionCountBySql(String sql, Map parameter) throws Exception;

    public void save(IBOSecActionValue secActionValue) throws Exception;

    public void saveBatch(IBOSecActionValue[] secActionValue)  throws Exception;

    public void delete(IBOSecActionValue secActionValue)  throws Exception;

    public void deleteBatch(IBOSecActionValue[] secActionValue) throws Exception;

    public long getNewId() throws Exception;
}
