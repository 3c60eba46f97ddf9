/*
 * Implements the write-side help document service by handing each call to the IBPHelpdocumentDAO
 * obtained from ServiceFactory. The DAO is fetched again in every method rather than held in a
 * field, so the class keeps no state of its own. Single-value and batch save and delete go
 * straight to the matching DAO method, with no checks or changes to the values on the way.
 */
package com.jalnovia.bp.atom.content.service.impl;

import com.ai.appframe2.service.ServiceFactory;
import com.jalnovia.bp.atom.content.dao.interfaces.IBPHelpdocumentDAO;
import com.jalnovia.bp.atom.content.ivalues.IBOBPHelpdocumentValue;
import com.jalnovia.bp.atom.content.service.interfaces.IBPHelpdocumentOperateSV;

import java.rmi.RemoteException;

public class BPHelpdocumentOperateSVImpl implements IBPHelpdocumentOperateSV
{	 
	public void saveValue(IBOBPHelpdocumentValue value)	throws RemoteException, Exception
	{
	 IBPHelpdocumentDAO dao = (IBPHelpdocumentDAO)ServiceFactory.getService(IBPHelpdocumentDAO.class);
		dao.save(value);
	}
	public void deleteValue(IBOBPHelpdocumentValue value) throws RemoteException,Exception
	{
	 IBPHelpdocumentDAO dao = (IBPHelpdocumentDAO)ServiceFactory.getService(IBPHelpdocumentDAO.class);
		dao.delete(value); 
	}

	public void saveBatchValues(IBOBPHelpdocumentValue[] value)	throws RemoteException,Exception
	{
	 IBPHelpdocumentDAO dao = (IBPHelpdocumentDAO)ServiceFactory.getService(IBPHelpdocumentDAO.class);
		dao.saveBatch(value);
	}
	public void deleteBatchValues(IBOBPHelpdocumentValue[] value) throws RemoteException,Exception
	{
	 IBPHelpdocumentDAO dao = (IBPHelpdocumentDAO)ServiceFactory.getService(IBPHelpdocumentDAO.class);
		dao.deleteBatch(value); 
	}
}
