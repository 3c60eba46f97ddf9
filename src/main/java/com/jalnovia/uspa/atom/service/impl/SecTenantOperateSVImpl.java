/*
 * Write operations for tenant value objects, each delegated straight to the tenant DAO. There are
 * no fields, so each method obtains the DAO from ServiceFactory on every call and keeps nothing
 * between calls. The methods impose no call order. Errors from the lookup or the DAO are not
 * caught here and reach the caller.
 */
package com.jalnovia.uspa.atom.service.impl;

import com.ai.appframe2.service.ServiceFactory;
import com.jalnovia.uspa.atom.dao.interfaces.ISecTenantDAO;
import com.jalnovia.uspa.atom.ivalues.IBOSecTenantValue;
import com.jalnovia.uspa.atom.service.interfaces.ISecTenantOperateSV;

import java.rmi.RemoteException;

public class SecTenantOperateSVImpl implements ISecTenantOperateSV
{

    /**
     * <p>Description: 保存数据</p>
     */
    public void saveValue(IBOSecTenantValue secTenantValue) throws RemoteException, Exception
    {
        // The cast to ISecTenantDAO throws ClassCastException if the factory returns any other
        // type.
        ISecTenantDAO dao=(ISecTenantDAO)ServiceFactory.getService(ISecTenantDAO.class);
        dao.save(secTenantValue);
    }

    
    /**
    * <p>Description: 删除数据</p>
    */
    public void deleteValue(IBOSecTenantValue secTenantValue) throws RemoteException, Exception
    {
        ISecTenantDAO dao=(ISecTenantDAO)ServiceFactory.getService(ISecTenantDAO.class);
        dao.delete(secTenantValue);
    }
    
    /**
    * <p>Description: 数据批量保存</p>
    */
    public void saveBatchValues(IBOSecTenantValue[] secTenantValues) throws RemoteException, Exception
    {
        ISecTenantDAO dao=(ISecTenantDAO)ServiceFactory.getService(ISecTenantDAO.class);
        // The batch array is forwarded as given, without a null or empty check.
        dao.saveBatch(secTenantValues);
    }
    
    /**
    * <p>Description: 批量删除数据</p>
    */
    public void deleteBatchValues(IBOSecTenantValue[] secTenantValues) throws RemoteException, Exception
    {
        ISecTenantDAO dao=(ISecTenantDAO)ServiceFactory.getService(ISecTenantDAO.class);
        // Batch deletion is likewise a straight hand-off, so per-element behaviour is the DAO's.
        dao.deleteBatch(secTenantValues);
    }
}
