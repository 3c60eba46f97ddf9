/*
 * Declares the data-access contract for help document rows, which are exchanged as
 * IBOBPHelpdocumentValue arrays. Reads come in three styles: a column list plus a where clause
 * with a parameter map and a start/end window, a Criteria object with the same window, or a full
 * SQL string with its parameters. The where-clause and SQL styles each have a matching count
 * query, and getNewId supplies ids.
 */
package com.jalnovia.bp.atom.content.dao.interfaces;

import com.ai.appframe2.util.criteria.Criteria;
import com.jalnovia.bp.atom.content.ivalues.IBOBPHelpdocumentValue;

import java.util.Map;

public interface  IBPHelpdocumentDAO
{
  public IBOBPHelpdocumentValue[] getBPHelpdocumentInfos(String[] strColumnNames,String strWhereClause,Map paramValues,int startNum,int endNum) throws Exception;
  public int getBPHelpdocumentCount(String strWhereClause,Map paramValues) throws Exception;
  public IBOBPHelpdocumentValue[] getBPHelpdocumentByCriteria(Criteria pCriteria,int startNum,int endNum) throws Exception;
  public IBOBPHelpdocumentValue[] getBPHelpdocumentInfosBySql(String sqlStr,Map paramValue) throws Exception;
  public int getBPHelpdocumentCountBySql(String sqlStr,Map paramValue) throws Exception; 
  public void save(IBOBPHelpdocumentValue value) throws Exception;
  public void saveBatch(IBOBPHelpdocumentValue[] value) throws Exception;
  public void delete(IBOBPHelpdocumentValue value) throws Exception;
  public void deleteBatch(IBOBPHelpdocumentValue[] value) throws Exception;
  public long getNewId() throws Exception;
}
