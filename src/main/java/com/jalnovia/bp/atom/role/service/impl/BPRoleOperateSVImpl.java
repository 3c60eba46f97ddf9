/*
 * Role write service: each method looks up an IBPRoleDAO through ServiceFactory and hands its
 * single bean or array to the matching DAO method. No state is kept, the DAO is fetched again on
 * every call, and any exception from the lookup or the DAO reaches the caller unchanged.
 */
package com.jalnovia.bp.atom.role.service.impl;

import com.ai.appframe2.service.ServiceFactory;
import com.jalnovia.bp.atom.role.dao.interfaces.IBPRoleDAO;
import com.jalnovia.bp.atom.role.ivalues.IBOBPRoleValue;
import com.jalnovia.bp.atom.role.service.interfaces.IBPRoleOperateSV;

import java.rmi.RemoteException;

public class BPRoleOperateSVImpl implements IBPRoleOperateSV {

	/**
	 * If the lookup throws, nothing is written.
	 */
	public void saveValue(IBOBPRoleValue bPRoleValue) throws RemoteException, Exception {
		IBPRoleDAO dao = (IBPRoleDAO) ServiceFactory.getService(IBPRoleDAO.class);
		dao.save(bPRoleValue);
	}


	public void deleteValue(IBOBPRoleValue bPRoleValue) throws RemoteException, Exception {
		IBPRoleDAO dao = (IBPRoleDAO) ServiceFactory.getService(IBPRoleDAO.class);
		dao.delete(bPRoleValue);
	}


	public void saveBatchValues(IBOBPRoleValue[] bPRoleValues) throws RemoteException, Exception {
		IBPRoleDAO dao = (IBPRoleDAO) ServiceFactory.getService(IBPRoleDAO.class);
		dao.saveBatch(bPRoleValues);
	}


	public void deleteBatchValues(IBOBPRoleValue[] bPRoleValues) throws RemoteException, Exception {
		IBPRoleDAO dao = (IBPRoleDAO) ServiceFactory.getService(IBPRoleDAO.class);
		dao.deleteBatch(bPRoleValues);
	}

}
