/*
 * Declares the role write service: saving or deleting one role bean or an array of them, each
 * declared to throw RemoteException and Exception.
 */
package com.jalnovia.bp.atom.role.service.interfaces;

import com.jalnovia.bp.atom.role.ivalues.IBOBPRoleValue;

import java.rmi.RemoteException;

public interface IBPRoleOperateSV {

	public void saveValue(IBOBPRoleValue bPRoleValue ) throws RemoteException, Exception;

	public void deleteValue(IBOBPRoleValue bPRoleValue) throws RemoteException, Exception;

	public void saveBatchValues(IBOBPRoleValue[] bPRoleValues) throws RemoteException, Exception;

	public void deleteBatchValues(IBOBPRoleValue[] bPRoleValues) throws RemoteException, Exception;
}
