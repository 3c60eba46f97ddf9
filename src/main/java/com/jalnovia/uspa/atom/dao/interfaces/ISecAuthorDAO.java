/*
 * Declares reads, counts, saves, deletes and id generation for author records carried as
 * IBOSecAuthorValue, with every method declared to throw Exception.
 */
package com.jalnovia.uspa.atom.dao.interfaces;

import com.ai.appframe2.util.criteria.Criteria;
import com.jalnovia.uspa.atom.ivalues.IBOSecAuthorValue;

import java.util.Map;

public interface ISecAuthorDAO 
{
	public IBOSecAuthorValue[] getSecAuthorInfos(String[] cols,String condition,Map parameter, int startNum,int endNum) throws Exception;

    public int getSecAuthorCount(String condition,Map parameter)  throws Exception;

    /**
     * The Criteria carries the whole filter, so there are no cols, condition or parameter map
     * here; only the row range sits beside it.
     */
    public IBOSecAuthorValue[] getSecAuthorByCriteria(Criteria sql, int startNum, int endNum)  throws Exception;

    public IBOSecAuthorValue[] getSecAuthorInfosBySql(String sql, Map parameter) throws Exception;

    public int getSecAuthorCountBySql(String sql, Map parameter) throws Exception;

    public void save(IBOSecAuthorValue secAuthorValue) throws Exception;

    public void saveBatch(IBOSecAuthorValue[] secAuthorValue)  throws Exception;

    public void delete(IBOSecAuthorValue secAuthorValue)  throws Exception;

    public void deleteBatch(IBOSecAuthorValue[] secAuthorValue) throws Exception;

    public long getNewId() throws Exception;
}
