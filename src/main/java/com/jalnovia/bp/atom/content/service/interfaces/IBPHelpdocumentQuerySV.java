/*
 * Declares the read operations on help document values and matches the DAO's query, count and
 * getNewId methods one for one. Paged reads take startNum and endNum, while the SQL-string reads
 * take the statement and a parameter map.
 */
package com.jalnovia.bp.atom.content.service.interfaces;

import com.ai.appframe2.util.criteria.Criteria;
import com.jalnovia.bp.atom.content.ivalues.IBOBPHelpdocumentValue;

import java.rmi.RemoteException;
import java.util.Map;

public interface  IBPHelpdocumentQuerySV
{
   public IBOBPHelpdocumentValue[] getBPHelpdocumentInfos(String[] strColumnNames, String strWhereClause, Map paramValues, int startNum, int endNum) throws RemoteException,Exception;
   public int getBPHelpdocumentCount(String strWhereClause, Map paramValues) throws RemoteException,Exception;
   public IBOBPHelpdocumentValue[] getBPHelpdocumentByCriteria(Criteria pCriteria, int startNum, int endNum) throws RemoteException,Exception;
   public IBOBPHelpdocumentValue[] getBPHelpdocumentInfosBySql(String sqlStr,Map paramValue)throws RemoteException,Exception;
   public int getBPHelpdocumentCountBySql(String sqlStr,Map paramValue)throws RemoteException,Exception; 
   public long getNewId() throws Exception;
}
