/*
 * Read operations for user records, each forwarding its arguments to the user DAO and returning
 * the result unchanged. Paged reads take start and end row numbers with either a column list,
 * condition and parameter map, or a Criteria object. Raw SQL reads take only the SQL and its
 * parameters. Count methods accept the same condition or SQL as their matching reads. Nothing is
 * cached, and every method looks up the DAO afresh.
 */
package com.jalnovia.uspa.atom.service.impl;

import com.ai.appframe2.service.ServiceFactory;
import com.ai.appframe2.util.criteria.Criteria;
import com.jalnovia.uspa.atom.dao.interfaces.ISecUserDAO;
import com.jalnovia.uspa.atom.ivalues.IBOSecUserValue;
import com.jalnovia.uspa.atom.service.interfaces.ISecUserQuerySV;

import java.rmi.RemoteException;
import java.util.Map;

public class SecUserQuerySVImpl implements ISecUserQuerySV
{

        /**
         * <p>Description: 分页查询数据</p>
         */
        public IBOSecUserValue[] getSecUserInfos(String[] cols, String condition, Map parameter, int startNum, int endNum) throws RemoteException, Exception 
        {
                ISecUserDAO dao=(ISecUserDAO)ServiceFactory.getService(ISecUserDAO.class);
                // startNum and endNum pass through unchecked, so the DAO defines what range they
                // select.
                IBOSecUserValue[] values = dao.getSecUserInfos(cols, condition, parameter, startNum, endNum);
                return values;
        }
        

        /**
         * <p>Description: 查询数据总数</p>
         */
        public int getSecUserCount(String condition, Map parameter) throws RemoteException, Exception 
        {
                ISecUserDAO dao=(ISecUserDAO)ServiceFactory.getService(ISecUserDAO.class);
                // This uses the same condition and parameter map as getSecUserInfos, so the total
                // matches the filtered rows behind each page.
                int count=dao.getSecUserCount(condition, parameter);
                return count;
        }
                
        /**
         * <p>Description: 分页查询数据</p>
         */
        public IBOSecUserValue[] getSecUserByCriteria(Criteria sql, int startNum, int endNum) throws RemoteException, Exception 
        {
                ISecUserDAO dao=(ISecUserDAO)ServiceFactory.getService(ISecUserDAO.class);
                // The Criteria object named sql goes to the DAO as is, with the same unchecked row
                // bounds.
                IBOSecUserValue[] values = dao.getSecUserByCriteria(sql, startNum, endNum);
                return values;
        }

        /**
         * <p>Description: 原生sql查询</p>
         */
        public IBOSecUserValue[] getSecUserInfosBySql(String sql, Map parameter) throws RemoteException, Exception 
        {
                ISecUserDAO dao=(ISecUserDAO)ServiceFactory.getService(ISecUserDAO.class);
                // The SQL string and parameter map are forwarded untouched, and this method
                // applies no row range.
                IBOSecUserValue[] values = dao.getSecUserInfosBySql(sql, parameter);
                return values;

        }
        
        /**
         * <p>Description: 获得指定sql的查询总数</p>
         */
        public int getSecUserCountBySql(String sql, Map parameter) throws RemoteException, Exception 
        {
                ISecUserDAO dao=(ISecUserDAO)ServiceFactory.getService(ISecUserDAO.class);
                // This pairs with getSecUserInfosBySql when it is given the same SQL and
                // parameters.
                int count = dao.getSecUserCountBySql(sql, parameter);
                return count;
        }
        
        
        /**
         * This returns the DAO's new id directly and declares only Exception.
         */
        public long getNewId() throws Exception
        {
            ISecUserDAO dao=(ISecUserDAO)ServiceFactory.getService(ISecUserDAO.class);
            return dao.getNewId();
        }
}
