/*
 * Contract for writing static data records, singly or in batches; callers pass value objects, and
 * failures surface as RemoteException or any other Exception.
 */
package com.jalnovia.bp.atom.staticdata.service.interfaces;

import com.jalnovia.bp.atom.staticdata.ivalues.IBOBPStaticDataValue;

import java.rmi.RemoteException;

public  interface IBPStaticDataOperateSV
{

	public void saveValue(IBOBPStaticDataValue bPStaticDataValue) throws RemoteException, Exception;
	
	public void deleteValue(IBOBPStaticDataValue bPStaticDataValue) throws RemoteException, Exception;
	
	public void saveBatchValues(IBOBPStaticDataValue[] bPStaticDataValues) throws RemoteException, Exception;
	
	public void deleteBatchValues(IBOBPStaticDataValue[] bPStaticDataValues) throws RemoteException, Exception;
}
