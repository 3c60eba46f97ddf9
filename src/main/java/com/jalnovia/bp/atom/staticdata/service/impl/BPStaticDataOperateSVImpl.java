/*
 * Write-side service for static data records: each method looks up the IBPStaticDataDAO
 * implementation from ServiceFactory on every call and forwards its single value or array
 * unchanged, keeping no state between calls.
 */
package com.jalnovia.bp.atom.staticdata.service.impl;

import com.ai.appframe2.service.ServiceFactory;
import com.jalnovia.bp.atom.staticdata.dao.interfaces.IBPStaticDataDAO;
import com.jalnovia.bp.atom.staticdata.ivalues.IBOBPStaticDataValue;
import com.jalnovia.bp.atom.staticdata.service.interfaces.IBPStaticDataOperateSV;

import java.rmi.RemoteException;

public class BPStaticDataOperateSVImpl implements IBPStaticDataOperateSV
{
	/**
	 * Each method makes one DAO call and adds no validation or transaction handling of its own, so
	 * any such handling rests on the DAO and the framework around this service.
	 */
	public void saveValue(IBOBPStaticDataValue bPStaticDataValue) throws RemoteException, Exception
	{
		IBPStaticDataDAO bPStaticData = (IBPStaticDataDAO) ServiceFactory.getService(IBPStaticDataDAO.class);
		bPStaticData.save(bPStaticDataValue);
	}
	
	public void deleteValue(IBOBPStaticDataValue bPStaticDataValue) throws RemoteException, Exception
	{
		IBPStaticDataDAO bPStaticData = (IBPStaticDataDAO) ServiceFactory.getService(IBPStaticDataDAO.class);
		bPStaticData.delete(bPStaticDataValue);
	}

	public void saveBatchValues(IBOBPStaticDataValue[] bPStaticDataValues) throws RemoteException, Exception
	{
		IBPStaticDataDAO bPStaticData = (IBPStaticDataDAO) ServiceFactory.getService(IBPStaticDataDAO.class);
		bPStaticData.saveBatch(bPStaticDataValues);
	}
	
	public void deleteBatchValues(IBOBPStaticDataValue[] bPStaticDataValues) throws RemoteException, Exception
	{
		IBPStaticDataDAO bPStaticData = (IBPStaticDataDAO) ServiceFactory.getService(IBPStaticDataDAO.class);
		bPStaticData.deleteBatch(bPStaticDataValues);
	}

}
