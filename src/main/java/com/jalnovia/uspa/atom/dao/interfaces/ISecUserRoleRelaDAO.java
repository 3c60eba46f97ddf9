/*
 * Declares data access for user-role relation records as IBOSecUserRoleRelaValue.
 * SecUserRoleRelaDAOImpl implements it by forwarding each method to BOSecUserRoleRelaEngine, so
 * reads, counts, writes and id generation all go through that engine.
 */
package com.jalnovia.uspa.atom.dao.interfaces;

import com.ai.appframe2.util.criteria.Criteria;
import com.jalnovia.uspa.atom.ivalues.IBOSecUserRoleRelaValue;

import java.util.Map;

public interface ISecUserRoleRelaDAO
{
	public IBOSecUserRoleRelaValue[] getSecUserRoleRelaInfos(String[] cols,String condition,Map parameter, int startNum,int endNum) throws Exception;

    public int getSecUserRoleRelaCount(String condition,Map parameter)  throws Exception;

    public IBOSecUserRoleRelaValue[] getSecUserRoleRelaByCriteria(Criteria sql, int startNum, int endNum)  throws Exception;

    public IBOSecUserRoleRelaValue[] getSecUserRoleRelaInfosBySql(String sql, Map parameter) throws Exception;

    /**
     * In SecUserRoleRelaDAOImpl this count is the length of the full array returned by the SQL, so
     * all matching rows are loaded to produce it.
     */
    public int getSecUserRoleRelaCountBySql(String sql, Map parameter) throws Exception;

    public void save(IBOSecUserRoleRelaValue secUserRoleRelaValue) throws Exception;

    public void saveBatch(IBOSecUserRoleRelaValue[] secUserRoleRelaValue)  throws Exception;

    public void delete(IBOSecUserRoleRelaValue secUserRoleRelaValue)  throws Exception;

    public void deleteBatch(IBOSecUserRoleRelaValue[] secUserRoleRelaValue) throws Exception;

    public long getNewId() throws Exception;
}
