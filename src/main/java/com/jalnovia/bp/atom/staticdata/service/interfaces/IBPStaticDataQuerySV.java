/*
 * Contract for reading static data records by condition string, Criteria object or raw SQL. The
 * condition and SQL forms each have a count method taking the same arguments; the Criteria form
 * has none. getNewId returns a new long id.
 */
package com.jalnovia.bp.atom.staticdata.service.interfaces;

import com.ai.appframe2.util.criteria.Criteria;
import com.jalnovia.bp.atom.staticdata.ivalues.IBOBPStaticDataValue;

import java.rmi.RemoteException;
import java.util.Map;

public  interface IBPStaticDataQuerySV
{
	public IBOBPStaticDataValue[] getBPStaticDataInfos(String[] cols,String condition, Map parameter, int startNum, int endNum) throws RemoteException,Exception;
	
	public int getBPStaticDataCount(String condition, Map parameter)throws RemoteException,Exception;
	
	public IBOBPStaticDataValue[] getBPStaticDataByCriteria(Criteria sql,int startNum, int endNum)throws RemoteException,Exception;
	
	public IBOBPStaticDataValue[] getBPStaticDataInfosBySql(String sql, Map parameter)throws RemoteException,Exception;
	
	public int getBPStaticDataCountBySql(String sql, Map parameter)throws RemoteException,Exception;
	
	public long getNewId()throws Exception;
}
