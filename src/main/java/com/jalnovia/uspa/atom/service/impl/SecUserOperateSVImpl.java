/*
 * Write operations for user value objects, each sent directly to the user DAO. With no fields,
 * every method gets the DAO from ServiceFactory on each call and shares no state. The four methods
 * have no required order. Exceptions from the lookup or the DAO pass straight to the caller.
 */
package com.jalnovia.uspa.atom.service.impl;

import com.ai.appframe2.service.ServiceFactory;
import com.jalnovia.uspa.atom.dao.interfaces.ISecUserDAO;
import com.jalnovia.uspa.atom.ivalues.IBOSecUserValue;
import com.jalnovia.uspa.atom.service.interfaces.ISecUserOperateSV;

import java.rmi.RemoteException;

public class SecUserOperateSVImpl implements ISecUserOperateSV
{

    /**
     * <p>Description: 保存数据</p>
     */
    public void saveValue(IBOSecUserValue secUserValue) throws RemoteException, Exception
    {
        // The DAO is looked up per call. The cast throws ClassCastException if the factory
        // supplies anything other than an ISecUserDAO.
        ISecUserDAO dao=(ISecUserDAO)ServiceFactory.getService(ISecUserDAO.class);
        dao.save(secUserValue);
    }

    
    /**
    * <p>Description: 删除数据</p>
    */
    public void deleteValue(IBOSecUserValue secUserValue) throws RemoteException, Exception
    {
        ISecUserDAO dao=(ISecUserDAO)ServiceFactory.getService(ISecUserDAO.class);
        dao.delete(secUserValue);
    }
    
    /**
    * <p>Description: 数据批量保存</p>
    */
    public void saveBatchValues(IBOSecUserValue[] secUserValues) throws RemoteException, Exception
    {
        ISecUserDAO dao=(ISecUserDAO)ServiceFactory.getService(ISecUserDAO.class);
        // The array reaches the DAO as given, because no null or empty check happens here.
        dao.saveBatch(secUserValues);
    }
    
    /**
    * <p>Description: 批量删除数据</p>
    */
    public void deleteBatchValues(IBOSecUserValue[] secUserValues) throws RemoteException, Exception
    {
        ISecUserDAO dao=(ISecUserDAO)ServiceFactory.getService(ISecUserDAO.class);
        dao.deleteBatch(secUserValues);
    }
}
