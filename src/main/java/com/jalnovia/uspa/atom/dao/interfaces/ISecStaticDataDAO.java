/*
 * Declares reads, counts, single and batch writes, and id generation for static data records
 * exchanged as IBOSecStaticDataValue, with each read form paired with a count form.
 */
package com.jalnovia.uspa.atom.dao.interfaces;

import com.ai.appframe2.util.criteria.Criteria;
import com.jalnovia.uspa.atom.ivalues.IBOSecStaticDataValue;

import java.util.Map;

public interface ISecStaticDataDAO 
{
	/**
	 * cols selects the columns to load, condition with parameter filters the rows, and startNum
	 * and endNum bound the range returned.
	 */
	public IBOSecStaticDataValue[] getSecStaticDataInfos(String[] cols,String condition,Map parameter, int startNum,int endNum) throws Exception;

    public int getSecStaticDataCount(String condition,Map parameter)  throws Exception;

    public IBOSecStaticDataValue[] getSecStaticDataByCriteria(Criteria sql, int startNum, int endNum)  throws Exception;

    public IBOSecStaticDataValue[] getSecStaticDataInfosBySql(String sql, Map parameter) throws Exception;

    public int getSecStaticDataCountBySql(String sql, Map parameter) throws Exception;

    public void save(IBOSecStaticDataValue secStaticDataValue) throws Exception;

    public void saveBatch(IBOSecStaticDataValue[] secStaticDataValue)  throws Exception;

    public void delete(IBOSecStaticDataValue secStaticDataValue)  throws Exception;

    public void deleteBatch(IBOSecStaticDataValue[] secStaticDataValue) throws Exception;

    public long getNewId() throws Exception;
}
