package com.jalnovia.uspa.atom.service.interfaces;

import com.ai.appframe2.util.criteria.Criteria;
import com.jalnovia.uspa.atom.ivalues.IBOSecUserRoleRelaValue;

import java.rmi.RemoteException;
import java.util.Map;

/**
 * Title        : 资讯设备用户与角色sql查询接口<br>
 * Description  : 资讯设备用户与角色sql查询接口<br>
 */
public interface ISecUserRoleRelaQuerySV
{
	
	/**
	 * 查询表信息。返回符合条件的表信息，封装于ValueObject对象集合中。
	 * @param cols
	 * @param condition SQL语句中的where子句内容
	 * @param parameter 表名与简化表名的名值对
	 * @return
	 * @throws Exception
	 */
    public IBOSecUserRoleRelaValue[] getSecUserRoleRelaInfos(String[] cols, String condition, Map parameter, int startNum, int endNum)
			throws  RemoteException ,  Exception;
    
    /**
	 * 查询表信息。返回符合条件的表信息，封装于ValueObject对象集合中的记录数。
	 * @param condition SQL语句中的where子句内容
	 * @param parameter 表名与简化表名的名值对
	 * @return
	 * @throws Exception
	 */
    public int getSecUserRoleRelaCount(String condition, Map parameter)
			throws  RemoteException ,  Exception;
    
	/**
	 * 根据sql使用Criteria组件进行查询  
	 * @param sql
	 * @param startNum
	 * @param endNum
	 * @return
	 * @throws Exception
	 */
	public IBOSecUserRoleRelaValue[] getSecUserRoleRelaByCriteria(Criteria sql, int startNum, int endNum)
			throws  RemoteException ,  Exception;
	
	/**
	 * 根据sql使用动态sql方式进行查询  
	 * @param sql
	 * @param parameter
	 * @return
	 * @throws Exception
	 */
	public IBOSecUserRoleRelaValue[] getSecUserRoleRelaInfosBySql(String sql, Map parameter)  throws  RemoteException ,  Exception;
	
	/**
	 * 根据sql使用动态sql方式进行查询（返回count数目） 
	 * @param sql
	 * @param parameter
	 * @return
	 * @throws Exception
	 */
	public int getSecUserRoleRelaCountBySql(String sql, Map parameter) throws  RemoteException ,  Exception;
	/**
	 * 获取新增段主键ID
	 */
	public long getNewId() throws Exception;
}
