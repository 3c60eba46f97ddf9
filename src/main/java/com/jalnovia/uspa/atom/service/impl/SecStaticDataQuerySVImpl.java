/*
 * Read operations for static data records, each a one-line pass-through to the static data DAO
 * whose result is returned unchanged. There are three ways to select rows: columns plus a
 * condition and parameter map, a Criteria object, or raw SQL with parameters. The first two take
 * start and end row numbers. Each selection has a matching count method for computing a total,
 * except the Criteria one. The class holds no state, and every call looks up the DAO anew.
 */
package com.jalnovia.uspa.atom.service.impl;

import com.ai.appframe2.service.ServiceFactory;
import com.ai.appframe2.util.criteria.Criteria;
import com.jalnovia.uspa.atom.dao.interfaces.ISecStaticDataDAO;
import com.jalnovia.uspa.atom.ivalues.IBOSecStaticDataValue;
import com.jalnovia.uspa.atom.service.interfaces.ISecStaticDataQuerySV;

import java.rmi.RemoteException;
import java.util.Map;

public class SecStaticDataQuerySVImpl implements ISecStaticDataQuerySV
{

        /**
         * <p>Description: 分页查询数据</p>
         */
        public IBOSecStaticDataValue[] getSecStaticDataInfos(String[] cols, String condition, Map parameter, int startNum, int endNum) throws RemoteException, Exception 
        {
                ISecStaticDataDAO dao=(ISecStaticDataDAO)ServiceFactory.getService(ISecStaticDataDAO.class);
                // The column list, condition, parameters and row bounds all pass through
                // unchecked, so any range or null rules belong to the DAO.
                IBOSecStaticDataValue[] values = dao.getSecStaticDataInfos(cols, condition, parameter, startNum, endNum);
                return values;
        }
        

        /**
         * <p>Description: 查询数据总数</p>
         */
        public int getSecStaticDataCount(String condition, Map parameter) throws RemoteException, Exception 
        {
                ISecStaticDataDAO dao=(ISecStaticDataDAO)ServiceFactory.getService(ISecStaticDataDAO.class);
                // This uses the same condition and parameter map as getSecStaticDataInfos, so a
                // caller can divide this total by the page size to get the page count.
                int count=dao.getSecStaticDataCount(condition, parameter);
                return count;
        }
                
        /**
         * <p>Description: 分页查询数据</p>
         */
        public IBOSecStaticDataValue[] getSecStaticDataByCriteria(Criteria sql, int startNum, int endNum) throws RemoteException, Exception 
        {
                ISecStaticDataDAO dao=(ISecStaticDataDAO)ServiceFactory.getService(ISecStaticDataDAO.class);
                // The Criteria argument named sql replaces the condition string; startNum and
                // endNum are forwarded the same way.
                IBOSecStaticDataValue[] values = dao.getSecStaticDataByCriteria(sql, startNum, endNum);
                return values;
        }

        /**
         * <p>Description: 原生sql查询</p>
         */
        public IBOSecStaticDataValue[] getSecStaticDataInfosBySql(String sql, Map parameter) throws RemoteException, Exception 
        {
                ISecStaticDataDAO dao=(ISecStaticDataDAO)ServiceFactory.getService(ISecStaticDataDAO.class);
                // The caller's SQL text and parameter map are handed over untouched. This method
                // passes no row range.
                IBOSecStaticDataValue[] values = dao.getSecStaticDataInfosBySql(sql, parameter);
                return values;

        }
        
        /**
         * <p>Description: 获得指定sql的查询总数</p>
         */
        public int getSecStaticDataCountBySql(String sql, Map parameter) throws RemoteException, Exception 
        {
                ISecStaticDataDAO dao=(ISecStaticDataDAO)ServiceFactory.getService(ISecStaticDataDAO.class);
                // Give this the same SQL and parameters as getSecStaticDataInfosBySql to count the
                // rows that query selects.
                int count = dao.getSecStaticDataCountBySql(sql, parameter);
                return count;
        }
        
        
        /**
         * The id comes straight from the DAO. This method declares only Exception, not
         * RemoteException.
         */
        public long getNewId() throws Exception
        {
            ISecStaticDataDAO dao=(ISecStaticDataDAO)ServiceFactory.getService(ISecStaticDataDAO.class);
            return dao.getNewId();
        }
}
