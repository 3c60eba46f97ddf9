/*
 * Read operations for tenant-user relation records, each a direct pass-through to the relation DAO
 * with its result returned as is. Selection works three ways: a column list with a condition and
 * parameter map, a Criteria object, or a raw SQL string with parameters. The first two carry start
 * and end row numbers. The condition and SQL forms each have a count method, so a caller can show
 * a page and the overall total from matching arguments. The class holds no state, and each method
 * looks up the DAO again.
 */
package com.jalnovia.uspa.atom.service.impl;

import com.ai.appframe2.service.ServiceFactory;
import com.ai.appframe2.util.criteria.Criteria;
import com.jalnovia.uspa.atom.dao.interfaces.ISecTenantUserRelaDAO;
import com.jalnovia.uspa.atom.ivalues.IBOSecTenantUserRelaValue;
import com.jalnovia.uspa.atom.service.interfaces.ISecTenantUserRelaQuerySV;

import java.rmi.RemoteException;
import java.util.Map;

public class SecTenantUserRelaQuerySVImpl implements ISecTenantUserRelaQuerySV
{

        /**
         * <p>Description: 分页查询数据</p>
         */
        public IBOSecTenantUserRelaValue[] getSecTenantUserRelaInfos(String[] cols, String condition, Map parameter, int startNum, int endNum) throws RemoteException, Exception 
        {
                ISecTenantUserRelaDAO dao=(ISecTenantUserRelaDAO)ServiceFactory.getService(ISecTenantUserRelaDAO.class);
                // The columns, condition, parameters and row bounds are forwarded without checks,
                // so range and null handling belong to the DAO.
                IBOSecTenantUserRelaValue[] values = dao.getSecTenantUserRelaInfos(cols, condition, parameter, startNum, endNum);
                return values;
        }
        

        /**
         * <p>Description: 查询数据总数</p>
         */
        public int getSecTenantUserRelaCount(String condition, Map parameter) throws RemoteException, Exception 
        {
                ISecTenantUserRelaDAO dao=(ISecTenantUserRelaDAO)ServiceFactory.getService(ISecTenantUserRelaDAO.class);
                // This takes the same condition and parameter map as getSecTenantUserRelaInfos, so
                // the total describes the same filtered set that the pages come from.
                int count=dao.getSecTenantUserRelaCount(condition, parameter);
                return count;
        }
                
        /**
         * <p>Description: 分页查询数据</p>
         */
        public IBOSecTenantUserRelaValue[] getSecTenantUserRelaByCriteria(Criteria sql, int startNum, int endNum) throws RemoteException, Exception 
        {
                ISecTenantUserRelaDAO dao=(ISecTenantUserRelaDAO)ServiceFactory.getService(ISecTenantUserRelaDAO.class);
                // The Criteria argument named sql is passed through unchanged, together with the
                // unchecked startNum and endNum.
                IBOSecTenantUserRelaValue[] values = dao.getSecTenantUserRelaByCriteria(sql, startNum, endNum);
                return values;
        }

        /**
         * <p>Description: 原生sql查询</p>
         */
        public IBOSecTenantUserRelaValue[] getSecTenantUserRelaInfosBySql(String sql, Map parameter) throws RemoteException, Exception 
        {
                ISecTenantUserRelaDAO dao=(ISecTenantUserRelaDAO)ServiceFactory.getService(ISecTenantUserRelaDAO.class);
                // The raw SQL and its parameter map are forwarded exactly as received. No row
                // range is involved, so this method adds no paging.
                IBOSecTenantUserRelaValue[] values = dao.getSecTenantUserRelaInfosBySql(sql, parameter);
                return values;

        }
        
        /**
         * <p>Description: 获得指定sql的查询总数</p>
         */
        public int getSecTenantUserRelaCountBySql(String sql, Map parameter) throws RemoteException, Exception 
        {
                ISecTenantUserRelaDAO dao=(ISecTenantUserRelaDAO)ServiceFactory.getService(ISecTenantUserRelaDAO.class);
                // This counts the rows of getSecTenantUserRelaInfosBySql when it is called with
                // the same SQL and parameters.
                int count = dao.getSecTenantUserRelaCountBySql(sql, parameter);
                return count;
        }
        
        
        /**
         * The new id is whatever the DAO returns. Unlike the other methods here, this one declares
         * only Exception.
         */
        public long getNewId() throws Exception
        {
            ISecTenantUserRelaDAO dao=(ISecTenantUserRelaDAO)ServiceFactory.getService(ISecTenantUserRelaDAO.class);
            return dao.getNewId();
        }
}
