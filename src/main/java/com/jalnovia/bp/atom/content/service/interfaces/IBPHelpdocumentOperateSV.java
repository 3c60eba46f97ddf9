/*
 * Declares the write operations on help document values: save or delete one
 * IBOBPHelpdocumentValue, or a whole array of them in one call, each able to throw
 * RemoteException.
 */
package com.jalnovia.bp.atom.content.service.interfaces;

import com.jalnovia.bp.atom.content.ivalues.IBOBPHelpdocumentValue;

import java.rmi.RemoteException;

public interface  IBPHelpdocumentOperateSV
{
 public void saveValue(IBOBPHelpdocumentValue value) throws RemoteException,Exception;
 public void deleteValue(IBOBPHelpdocumentValue value) throws RemoteException,Exception;
 public void saveBatchValues(IBOBPHelpdocumentValue[] value) throws RemoteException,Exception;
 public void deleteBatchValues(IBOBPHelpdocumentValue[] value) throws RemoteException,Exception;
}
