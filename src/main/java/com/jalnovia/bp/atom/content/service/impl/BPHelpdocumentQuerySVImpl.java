/*
 * Implements the read-side help document service as a thin pass-through. Each method fetches
 * IBPHelpdocumentDAO from ServiceFactory, forwards its arguments unchanged and returns the DAO
 * result as is. It holds no fields, so calls do not depend on one another.
 */
package com.jalnovia.bp.atom.content.service.impl;

import com.ai.appframe2.service.ServiceFactory;
import com.ai.appframe2.util.criteria.Criteria;
import com.jalnovia.bp.atom.content.dao.interfaces.IBPHelpdocumentDAO;
import com.jalnovia.bp.atom.content.ivalues.IBOBPHelpdocumentValue;
import com.jalnovia.bp.atom.content.service.interfaces.IBPHelpdocumentQuerySV;

import java.rmi.RemoteException;
import java.util.Map;

public class BPHelpdocumentQuerySVImpl implements IBPHelpdocumentQuerySV
{
  /**
   * startNum and endNum bound the returned window of rows. Pair this with getBPHelpdocumentCount,
   * using the same strWhereClause and paramValues, to get the total needed for paging.
   */
  public IBOBPHelpdocumentValue[] getBPHelpdocumentInfos(String[] strColumnNames, String strWhereClause, Map paramValues, int startNum, int endNum) throws RemoteException,Exception
  {
    IBPHelpdocumentDAO dao = (IBPHelpdocumentDAO)ServiceFactory.getService(IBPHelpdocumentDAO.class);
    IBOBPHelpdocumentValue[] values = dao.getBPHelpdocumentInfos(strColumnNames,strWhereClause,paramValues,startNum,endNum);
    return values;
  }
  
  public int getBPHelpdocumentCount(String strWhereClause, Map paramValues) throws RemoteException,Exception
  {
    IBPHelpdocumentDAO dao = (IBPHelpdocumentDAO)ServiceFactory.getService(IBPHelpdocumentDAO.class);
    int count = dao.getBPHelpdocumentCount(strWhereClause,paramValues);
    return count;
  }

  public IBOBPHelpdocumentValue[] getBPHelpdocumentByCriteria(Criteria pCriteria, int startNum, int endNum) throws RemoteException,Exception
  {
    IBPHelpdocumentDAO dao = (IBPHelpdocumentDAO)ServiceFactory.getService(IBPHelpdocumentDAO.class);
    IBOBPHelpdocumentValue[] values = dao.getBPHelpdocumentByCriteria(pCriteria,startNum,endNum);
    return values;
  }
  /**
   * sqlStr is passed through verbatim, and paramValue supplies the values bound into it. This path
   * takes no paging arguments, so the caller's SQL alone decides how many rows come back.
   */
  public IBOBPHelpdocumentValue[] getBPHelpdocumentInfosBySql(String sqlStr, Map paramValue) throws RemoteException,Exception
  {
  	IBPHelpdocumentDAO dao = (IBPHelpdocumentDAO)ServiceFactory.getService(IBPHelpdocumentDAO.class);
    IBOBPHelpdocumentValue[] values = dao.getBPHelpdocumentInfosBySql(sqlStr,paramValue);
    return values;
  }
  public int getBPHelpdocumentCountBySql(String sqlStr, Map paramValue)throws RemoteException,Exception
  { 
  	IBPHelpdocumentDAO dao = (IBPHelpdocumentDAO)ServiceFactory.getService(IBPHelpdocumentDAO.class);
    int count = dao.getBPHelpdocumentCountBySql(sqlStr,paramValue);
    return count;
  }
 
 
   /**
    * Unlike the other methods here, this one declares only Exception, and it simply returns the id
    * produced by the DAO.
    */
   public long getNewId() throws Exception
   {
     IBPHelpdocumentDAO dao = (IBPHelpdocumentDAO)ServiceFactory.getService(IBPHelpdocumentDAO.class);
     return dao.getNewId();
   }  
}
