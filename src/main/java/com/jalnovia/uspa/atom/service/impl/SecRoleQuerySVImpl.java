/*
 * Read operations for role records, each forwarding its arguments unchanged to the role DAO and
 * returning the result as is. Paged reads take a start and end row number together with a column
 * list, condition string and parameter map, or with a Criteria object. The two count methods take
 * the same condition or SQL, so a caller can pair a page with its total. Nothing is cached, and
 * each method looks up the DAO again.
 */
package com.jalnovia.uspa.atom.service.impl;

import com.ai.appframe2.service.ServiceFactory;
import com.ai.appframe2.util.criteria.Criteria;
import com.jalnovia.uspa.atom.dao.interfaces.ISecRoleDAO;
import com.jalnovia.uspa.atom.ivalues.IBOSecRoleValue;
import com.jalnovia.uspa.atom.service.interfaces.ISecRoleQuerySV;

import java.rmi.RemoteException;
import java.util.Map;

public class SecRoleQuerySVImpl implements ISecRoleQuerySV
{

        /**
         * <p>Description: 分页查询数据</p>
         */
        public IBOSecRoleValue[] getSecRoleInfos(String[] cols, String condition, Map parameter, int startNum, int endNum) throws RemoteException, Exception 
        {
                ISecRoleDAO dao=(ISecRoleDAO)ServiceFactory.getService(ISecRoleDAO.class);
                // startNum and endNum pass through unchecked, so every range rule is the DAO's.
                IBOSecRoleValue[] values = dao.getSecRoleInfos(cols, condition, parameter, startNum, endNum);
                return values;
        }
        

        /**
         * <p>Description: 查询数据总数</p>
         */
        public int getSecRoleCount(String condition, Map parameter) throws RemoteException, Exception 
        {
                ISecRoleDAO dao=(ISecRoleDAO)ServiceFactory.getService(ISecRoleDAO.class);
                // This takes the same condition and parameter map as getSecRoleInfos, so the total
                // matches what the paged query filters.
                int count=dao.getSecRoleCount(condition, parameter);
                return count;
        }
                
        /**
         * <p>Description: 分页查询数据</p>
         */
        public IBOSecRoleValue[] getSecRoleByCriteria(Criteria sql, int startNum, int endNum) throws RemoteException, Exception 
        {
                ISecRoleDAO dao=(ISecRoleDAO)ServiceFactory.getService(ISecRoleDAO.class);
                // The Criteria object named sql is passed on as is, with the same unchecked row
                // bounds.
                IBOSecRoleValue[] values = dao.getSecRoleByCriteria(sql, startNum, endNum);
                return values;
        }

        /**
         * <p>Description: 原生sql查询</p>
         */
        public IBOSecRoleValue[] getSecRoleInfosBySql(String sql, Map parameter) throws RemoteException, Exception 
        {
                ISecRoleDAO dao=(ISecRoleDAO)ServiceFactory.getService(ISecRoleDAO.class);
                // The SQL text and its parameter map reach the DAO untouched. No row range is
                // passed, so this method does no paging.
                IBOSecRoleValue[] values = dao.getSecRoleInfosBySql(sql, parameter);
                return values;

        }
        
        /**
         * <p>Description: 获得指定sql的查询总数</p>
         */
        public int getSecRoleCountBySql(String sql, Map parameter) throws RemoteException, Exception 
        {
                ISecRoleDAO dao=(ISecRoleDAO)ServiceFactory.getService(ISecRoleDAO.class);
                // This pairs with getSecRoleInfosBySql when it is given the same SQL and
                // parameters.
                int count = dao.getSecRoleCountBySql(sql, parameter);
                return count;
        }
        
        
        /**
         * This returns the DAO's new id unchanged. Unlike the other methods, it declares only
         * Exception.
         */
        public long getNewId() throws Exception
        {
            ISecRoleDAO dao=(ISecRoleDAO)ServiceFactory.getService(ISecRoleDAO.class);
            return dao.getNewId();
        }
}
