/*
 * Write operations for role value objects, each handed straight to the role DAO. The class has no
 * fields, so every method fetches the DAO from ServiceFactory on each call and shares no state
 * with the others. Single and batch calls need no particular order. Any exception raised by the
 * lookup or the DAO reaches the caller unchanged.
 */
package com.jalnovia.uspa.atom.service.impl;

import com.ai.appframe2.service.ServiceFactory;
import com.jalnovia.uspa.atom.dao.interfaces.ISecRoleDAO;
import com.jalnovia.uspa.atom.ivalues.IBOSecRoleValue;
import com.jalnovia.uspa.atom.service.interfaces.ISecRoleOperateSV;

import java.rmi.RemoteException;

public class SecRoleOperateSVImpl implements ISecRoleOperateSV
{

    /**
     * <p>Description: 保存数据</p>
     */
    public void saveValue(IBOSecRoleValue secRoleValue) throws RemoteException, Exception
    {
        // The DAO is fetched on every call instead of being held in a field. The cast throws
        // ClassCastException if the factory returns an object that does not implement ISecRoleDAO.
        ISecRoleDAO dao=(ISecRoleDAO)ServiceFactory.getService(ISecRoleDAO.class);
        dao.save(secRoleValue);
    }

    
    /**
    * <p>Description: 删除数据</p>
    */
    public void deleteValue(IBOSecRoleValue secRoleValue) throws RemoteException, Exception
    {
        ISecRoleDAO dao=(ISecRoleDAO)ServiceFactory.getService(ISecRoleDAO.class);
        dao.delete(secRoleValue);
    }
    
    /**
    * <p>Description: 数据批量保存</p>
    */
    public void saveBatchValues(IBOSecRoleValue[] secRoleValues) throws RemoteException, Exception
    {
        ISecRoleDAO dao=(ISecRoleDAO)ServiceFactory.getService(ISecRoleDAO.class);
        // The array goes to the DAO exactly as given, because there is no null or empty check
        // here.
        dao.saveBatch(secRoleValues);
    }
    
    /**
    * <p>Description: 批量删除数据</p>
    */
    public void deleteBatchValues(IBOSecRoleValue[] secRoleValues) throws RemoteException, Exception
    {
        ISecRoleDAO dao=(ISecRoleDAO)ServiceFactory.getService(ISecRoleDAO.class);
        dao.deleteBatch(secRoleValues);
    }
}
