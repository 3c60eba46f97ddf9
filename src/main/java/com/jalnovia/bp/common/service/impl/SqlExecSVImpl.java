/*
 * Runs a SQL query with named parameters on the current session connection and copies each row
 * into a DataContainer. The column names come from the result metadata once, before any row is
 * read. Every value is read as a string. The result set and the connection are closed in finally,
 * whether the query succeeds or fails.
 */
package com.jalnovia.bp.common.service.impl;

import com.ai.appframe2.bo.DataContainer;
import com.ai.appframe2.common.DataContainerInterface;
import com.ai.appframe2.common.ServiceManager;
import com.jalnovia.bp.common.service.interfaces.ISqlExecSV;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Description : 执行sql查询的服务
 * 
 */
public class SqlExecSVImpl implements ISqlExecSV {

    /**
     * Description: 按sql查询数据，每行一个DataContainer（键为大写的列名，值为字符串）
     * @param sql sql
     * @param params params，可为null
     * @return results，无数据时为空数组
     * @throws Exception e 
     */
    public DataContainerInterface[] queryByCond(StringBuffer sql, Map params) throws Exception {
    	Connection conn = null;
    	ResultSet rs = null;
    	List<DataContainerInterface> results = new ArrayList<DataContainerInterface>();
    	
    	try {
    		// The connection comes from the current ServiceManager session, and the DataStore
    		// binds the params map into the statement.
    		conn = ServiceManager.getSession().getConnection();
    		rs = ServiceManager.getDataStore().retrieve(conn, sql.toString(), params);
    		
    		// 列名取大写的列标签，重名的列只取第一个
    		ResultSetMetaData rsmd = rs.getMetaData();
    		// One slot per column. A slot stays null for a later column whose upper-cased label
    		// repeats an earlier one: with labels ID, NAME, id, the third slot is null.
    		String[] aColumnName = new String[rsmd.getColumnCount()];
    		Set<String> names = new HashSet<String>();
    		// JDBC column indexes start at 1, so label i is stored at slot i - 1.
    		for (int i = 1; i <= rsmd.getColumnCount(); i++) {
    			String name = rsmd.getColumnLabel(i).toUpperCase();
    			if (names.add(name)) {
    				aColumnName[i - 1] = name;
    			}
    		}
    		
    		while (rs.next()) {
    			DataContainer dc = new DataContainer();
    			for (int i = 0; i < aColumnName.length; i++) {
    				if (aColumnName[i] != null) {
    					// Only named slots are copied, so a repeated column keeps its first value.
    					// getString turns every type into text.
    					dc.set(aColumnName[i], rs.getString(i + 1));
    				}
    			}
    			results.add(dc);
    		}
    	} catch (Exception e) {
    		// The exception is rethrown unchanged; the cleanup still runs in finally.
    		throw e;
    	} finally {
    		// The result set is closed before the connection it was read from.
    		if (rs != null) {
    			rs.close();
    		}
    		if (conn != null) {
    			conn.close();
    		}
    	}
    	
    	// With no rows the array is empty, never null.
    	return results.toArray(new DataContainerInterface[results.size()]);
    }
}
