/*
 * Contract for reading and writing approval records as IBOSecApproveValue objects, where each
 * query form is paired with a count form that takes the same filter inputs, plus batch writes and
 * id generation.
 */
package com.jalnovia.uspa.atom.dao.interfaces;

import com.ai.appframe2.util.criteria.Criteria;
import com.jalnovia.uspa.atom.ivalues.IBOSecApproveValue;

import java.util.Map;

public interface ISecApproveDAO 
{
	public IBOSecApproveValue[] getSecApproveInfos(String[] cols,String condition,Map parameter, int startNum,int endNum) throws Exception;

    /**
     * Takes the same condition and parameter map as getSecApproveInfos, but no columns or row
     * range, and returns a single number.
     */
    public int getSecApproveCount(String condition,Map parameter)  throws Exception;

    public IBOSecApproveValue[] getSecApproveByCriteria(Criteria sql, int startNum, int endNum)  throws Exception;

    public IBOSecApproveValue[] getSecApproveInfosBySql(String sql, Map parameter) throws Exception;

    public int getSecApproveCountBySql(String sql, Map parameter) throws Exception;

    public void save(IBOSecApproveValue secApproveValue) throws Exception;

    public void saveBatch(IBOSecApproveValue[] secApproveValue)  throws Exception;

    public void delete(IBOSecApproveValue secApproveValue)  throws Exception;

    public void deleteBatch(IBOSecApproveValue[] secApproveValue) throws Exception;

    public long getNewId() throws Exception;
}
