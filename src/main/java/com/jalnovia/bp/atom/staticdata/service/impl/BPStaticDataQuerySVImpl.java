/*
 * Read-side service for static data records: each method fetches the IBPStaticDataDAO from
 * ServiceFactory per call and returns the DAO's result as is. It offers a condition string with a
 * parameter map, a Criteria object and a raw SQL route; only the first two take startNum and
 * endNum for paging.
 */
package com.jalnovia.bp.atom.staticdata.service.impl;

import com.ai.appframe2.service.ServiceFactory;
import com.ai.appframe2.util.criteria.Criteria;
import com.jalnovia.bp.atom.staticdata.dao.interfaces.IBPStaticDataDAO;
import com.jalnovia.bp.atom.staticdata.ivalues.IBOBPStaticDataValue;
import com.jalnovia.bp.atom.staticdata.service.interfaces.IBPStaticDataQuerySV;

import java.rmi.RemoteException;
import java.util.Map;

public class BPStaticDataQuerySVImpl implements IBPStaticDataQuerySV
{
	public IBOBPStaticDataValue[] getBPStaticDataInfos(String[] cols,String condition, Map parameter, int startNum, int endNum) throws RemoteException,Exception
	{
		IBPStaticDataDAO bPStaticData = (IBPStaticDataDAO) ServiceFactory.getService(IBPStaticDataDAO.class);
		IBOBPStaticDataValue[] values = bPStaticData.getBPStaticDataInfos(cols,condition, parameter, startNum, endNum);
		return values;
	}
	
	 /**
	  * Pairs with getBPStaticDataInfos: pass the same condition and parameter map to get the total
	  * behind a paged result.
	  */
	 public int getBPStaticDataCount(String condition, Map parameter)throws RemoteException,Exception
	 {
		 IBPStaticDataDAO bPStaticData = (IBPStaticDataDAO) ServiceFactory.getService(IBPStaticDataDAO.class);
		 int count = bPStaticData.getBPStaticDataCount(condition, parameter);
		 return count;
	 }
	 
	 public IBOBPStaticDataValue[] getBPStaticDataByCriteria(Criteria sql,int startNum, int endNum)throws RemoteException,Exception
	 {
		 IBPStaticDataDAO bPStaticData = (IBPStaticDataDAO) ServiceFactory.getService(IBPStaticDataDAO.class);
		 IBOBPStaticDataValue[] values = bPStaticData.getBPStaticDataByCriteria(sql, startNum, endNum);
		 return values;
	 }
	 
	 public IBOBPStaticDataValue[] getBPStaticDataInfosBySql(String sql, Map parameter)throws RemoteException,Exception
	 {
		 IBPStaticDataDAO bPStaticData = (IBPStaticDataDAO) ServiceFactory.getService(IBPStaticDataDAO.class);
		 IBOBPStaticDataValue[] values = bPStaticData.getBPStaticDataInfosBySql(sql, parameter);
		 return values;
	 }
	 
	 /**
	  * The DAO computes this by loading every row the SQL returns and taking the array length.
	  */
	 public int getBPStaticDataCountBySql(String sql, Map parameter)throws RemoteException,Exception
	 {
		 IBPStaticDataDAO bPStaticData = (IBPStaticDataDAO) ServiceFactory.getService(IBPStaticDataDAO.class);
		 int count = bPStaticData.getBPStaticDataCountBySql(sql, parameter);
		 return count;
	 }
	 
	 /**
	  * Declares only Exception, while the other methods here also list RemoteException.
	  */
	 public long getNewId()throws Exception
	 {
		 IBPStaticDataDAO bPStaticData = (IBPStaticDataDAO) ServiceFactory.getService(IBPStaticDataDAO.class);
		 return bPStaticData.getNewId();
	 }
}
