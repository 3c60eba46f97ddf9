/*
 * Write operations for tenant-user relation value objects, each handed directly to the relation
 * DAO. The class stores nothing, so every method fetches the DAO through ServiceFactory at call
 * time and no method relies on another having run first. Single-value and array forms of save and
 * delete share the same DAO interface. Any exception from the lookup or the DAO propagates
 * unchanged.
 */
package com.jalnovia.uspa.atom.service.impl;

import com.ai.appframe2.service.ServiceFactory;
import com.jalnovia.uspa.atom.dao.interfaces.ISecTenantUserRelaDAO;
import com.jalnovia.uspa.atom.ivalues.IBOSecTenantUserRelaValue;
import com.jalnovia.uspa.atom.service.interfaces.ISecTenantUserRelaOperateSV;

import java.rmi.RemoteException;

public class SecTenantUserRelaOperateSVImpl implements ISecTenantUserRelaOperateSV
{

    /**
     * <p>Description: 保存数据</p>
     */
    public void saveValue(IBOSecTenantUserRelaValue secTenantUserRelaValue) throws RemoteException, Exception
    {
        // The DAO is resolved on each call. The cast fails with ClassCastException if the returned
        // object is not an ISecTenantUserRelaDAO.
        ISecTenantUserRelaDAO dao=(ISecTenantUserRelaDAO)ServiceFactory.getService(ISecTenantUserRelaDAO.class);
        dao.save(secTenantUserRelaValue);
    }

    
    /**
    * <p>Description: 删除数据</p>
    */
    public void deleteValue(IBOSecTenantUserRelaValue secTenantUserRelaValue) throws RemoteException, Exception
    {
        ISecTenantUserRelaDAO dao=(ISecTenantUserRelaDAO)ServiceFactory.getService(ISecTenantUserRelaDAO.class);
        // The relation value is deleted as given, so this method applies no matching or existence
        // check.
        dao.delete(secTenantUserRelaValue);
    }
    
    /**
    * <p>Description: 数据批量保存</p>
    */
    public void saveBatchValues(IBOSecTenantUserRelaValue[] secTenantUserRelaValues) throws RemoteException, Exception
    {
        ISecTenantUserRelaDAO dao=(ISecTenantUserRelaDAO)ServiceFactory.getService(ISecTenantUserRelaDAO.class);
        // The array is passed on whole, with no null, empty or duplicate filtering.
        dao.saveBatch(secTenantUserRelaValues);
    }
    
    /**
    * <p>Description: 批量删除数据</p>
    */
    public void deleteBatchValues(IBOSecTenantUserRelaValue[] secTenantUserRelaValues) throws RemoteException, Exception
    {
        ISecTenantUserRelaDAO dao=(ISecTenantUserRelaDAO)ServiceFactory.getService(ISecTenantUserRelaDAO.class);
        // Batch deletion hands the array over in the same way, so per-element behaviour is the
        // DAO's.
        dao.deleteBatch(secTenantUserRelaValues);
    }
}
