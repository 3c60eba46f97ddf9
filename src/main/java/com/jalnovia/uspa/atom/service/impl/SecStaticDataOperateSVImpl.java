/*
 * Write operations for static data value objects, each passed directly to the static data DAO. No
 * field is kept, so each method looks up the DAO through ServiceFactory when called and depends on
 * no earlier call. Save and delete, single or batch, can be called in any order. Exceptions from
 * the lookup or the DAO propagate to the caller.
 */
package com.jalnovia.uspa.atom.service.impl;

import com.ai.appframe2.service.ServiceFactory;
import com.jalnovia.uspa.atom.dao.interfaces.ISecStaticDataDAO;
import com.jalnovia.uspa.atom.ivalues.IBOSecStaticDataValue;
import com.jalnovia.uspa.atom.service.interfaces.ISecStaticDataOperateSV;

import java.rmi.RemoteException;

public class SecStaticDataOperateSVImpl implements ISecStaticDataOperateSV
{

    /**
     * <p>Description: 保存数据</p>
     */
    public void saveValue(IBOSecStaticDataValue secStaticDataValue) throws RemoteException, Exception
    {
        // The lookup is repeated in every method. A ClassCastException follows if the factory's
        // object is not an ISecStaticDataDAO.
        ISecStaticDataDAO dao=(ISecStaticDataDAO)ServiceFactory.getService(ISecStaticDataDAO.class);
        dao.save(secStaticDataValue);
    }

    
    /**
    * <p>Description: 删除数据</p>
    */
    public void deleteValue(IBOSecStaticDataValue secStaticDataValue) throws RemoteException, Exception
    {
        ISecStaticDataDAO dao=(ISecStaticDataDAO)ServiceFactory.getService(ISecStaticDataDAO.class);
        // The value is not inspected before deletion, so the matching rules are the DAO's.
        dao.delete(secStaticDataValue);
    }
    
    /**
    * <p>Description: 数据批量保存</p>
    */
    public void saveBatchValues(IBOSecStaticDataValue[] secStaticDataValues) throws RemoteException, Exception
    {
        ISecStaticDataDAO dao=(ISecStaticDataDAO)ServiceFactory.getService(ISecStaticDataDAO.class);
        // The array is forwarded whole, with no check for null, empty or duplicate entries.
        dao.saveBatch(secStaticDataValues);
    }
    
    /**
    * <p>Description: 批量删除数据</p>
    */
    public void deleteBatchValues(IBOSecStaticDataValue[] secStaticDataValues) throws RemoteException, Exception
    {
        ISecStaticDataDAO dao=(ISecStaticDataDAO)ServiceFactory.getService(ISecStaticDataDAO.class);
        dao.deleteBatch(secStaticDataValues);
    }
}
