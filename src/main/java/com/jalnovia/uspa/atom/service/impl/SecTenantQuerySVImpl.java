/*
 * Read operations for tenant records, each forwarding its arguments to the tenant DAO and
 * returning what it gives back. Rows can be selected by a column list with a condition and
 * parameter map, by a Criteria object, or by raw SQL. The first two accept start and end row
 * numbers for paging. Count methods exist for the condition and raw SQL forms, so a page can be
 * paired with its total. No state is kept, and every method looks up the DAO itself.
 */
package com.jalnovia.uspa.atom.service.impl;

import com.ai.appframe2.service.ServiceFactory;
import com.ai.appframe2.util.criteria.Criteria;
import com.jalnovia.uspa.atom.dao.interfaces.ISecTenantDAO;
import com.jalnovia.uspa.atom.ivalues.IBOSecTenantValue;
import com.jalnovia.uspa.atom.service.interfaces.ISecTenantQuerySV;

import java.rmi.RemoteException;
import java.util.Map;

public class SecTenantQuerySVImpl implements ISecTenantQuerySV
{

        /**
         * <p>Description: 分页查询数据</p>
         */
        public IBOSecTenantValue[] getSecTenantInfos(String[] cols, String condition, Map parameter, int startNum, int endNum) throws RemoteException, Exception 
        {
                ISecTenantDAO dao=(ISecTenantDAO)ServiceFactory.getService(ISecTenantDAO.class);
                // None of the arguments is validated here, and startNum and endNum reach the DAO
                // exactly as passed.
                IBOSecTenantValue[] values = dao.getSecTenantInfos(cols, condition, parameter, startNum, endNum);
                return values;
        }
        

        /**
         * <p>Description: 查询数据总数</p>
         */
        public int getSecTenantCount(String condition, Map parameter) throws RemoteException, Exception 
        {
                ISecTenantDAO dao=(ISecTenantDAO)ServiceFactory.getService(ISecTenantDAO.class);
                // Pass the same condition and parameter map as getSecTenantInfos to get the total
                // behind its pages.
                int count=dao.getSecTenantCount(condition, parameter);
                return count;
        }
                
        /**
         * <p>Description: 分页查询数据</p>
         */
        public IBOSecTenantValue[] getSecTenantByCriteria(Criteria sql, int startNum, int endNum) throws RemoteException, Exception 
        {
                ISecTenantDAO dao=(ISecTenantDAO)ServiceFactory.getService(ISecTenantDAO.class);
                // The Criteria object named sql is forwarded unchanged, together with the
                // unchecked row bounds.
                IBOSecTenantValue[] values = dao.getSecTenantByCriteria(sql, startNum, endNum);
                return values;
        }

        /**
         * <p>Description: 原生sql查询</p>
         */
        public IBOSecTenantValue[] getSecTenantInfosBySql(String sql, Map parameter) throws RemoteException, Exception 
        {
                ISecTenantDAO dao=(ISecTenantDAO)ServiceFactory.getService(ISecTenantDAO.class);
                // The raw SQL and its parameters go to the DAO untouched, with no row range.
                IBOSecTenantValue[] values = dao.getSecTenantInfosBySql(sql, parameter);
                return values;

        }
        
        /**
         * <p>Description: 获得指定sql的查询总数</p>
         */
        public int getSecTenantCountBySql(String sql, Map parameter) throws RemoteException, Exception 
        {
                ISecTenantDAO dao=(ISecTenantDAO)ServiceFactory.getService(ISecTenantDAO.class);
                // This counts what getSecTenantInfosBySql would select when it is given identical
                // SQL and parameters.
                int count = dao.getSecTenantCountBySql(sql, parameter);
                return count;
        }
        
        
        /**
         * This returns the DAO's id unchanged and declares only Exception.
         */
        public long getNewId() throws Exception
        {
            ISecTenantDAO dao=(ISecTenantDAO)ServiceFactory.getService(ISecTenantDAO.class);
            return dao.getNewId();
        }
}
