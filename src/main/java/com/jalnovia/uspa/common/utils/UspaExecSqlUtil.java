/*
 * Builds SQL fragments and runs SQL through the appframe session connection and data store,
 * turning query rows into DataContainer arrays. The string helpers produce IN lists, ORDER BY
 * clauses and a ROWNUM paging wrapper whose bind values are written into the caller's parameter
 * map. Each query method takes a connection from ServiceManager's session, retrieves a ResultSet,
 * and hands it to convertRSToContainerArray, which closes the result set while the caller closes
 * the connection in its finally block. The execute methods first pass the SQL through
 * SplitTableFactory.createQuerySQL before running it.
 */
package com.jalnovia.uspa.common.utils;

import com.ai.appframe2.bo.DataContainer;
import com.ai.appframe2.common.DataContainerInterface;
import com.ai.appframe2.common.ServiceManager;
import com.ai.appframe2.complex.tab.split.SplitTableFactory;
import com.ai.appframe2.util.criteria.Criteria;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * Description : Uspa执行sql工具
 * 
 */
public class UspaExecSqlUtil {
	
	/**
	 * The two sort keywords; the string getOrderBy treats any order other than exactly ASC as
	 * DESC, and the Criteria overload treats any order other than exactly DESC as ascending.
	 */
	private static final String ASC = "ASC";
	private static final String DESC = "DESC";
	
    /**
     * Description: 拼接结果为in语句
     * @param conds 条件
     * @return ' IN ('''
     */
    public static String getWhereIn(String[] conds) throws Exception {
        if (conds != null && conds.length > 0) {
            // Input of 1000 or more values is rejected instead of being split into several IN
            // lists.
            if (conds.length >= 1000) {
                throw new Exception("查询条件IN语句的长度不能超过1000，请确认！");
            }
            StringBuffer sb = new StringBuffer();
            sb.append(" IN (");
            for (String obj : conds) {
                // 单引号转义，防止拼接的条件破坏sql
                sb.append("'").append(StringUtils.replace(obj, "'", "''")).append("' ").append(",");
            }
            // Each value was followed by a space and a comma, so the last comma becomes the
            // closing bracket, e.g. {"a","b'c"} gives " IN ('a' ,'b''c' )".
            sb.replace(sb.length() - 1, sb.length(), ")");
            return sb.toString();
        } 
        // Null or empty input yields null rather than an empty string, so callers that concatenate
        // must check for it.
        return null;
    }
    
    /**
     * Description: 拼接order by语句 
     * @param properties 属性数组
     * @param order 
     * @return order by properties[0] properties[1] etc.
     * @throws Exception 异常
     */
    public static String getOrderBy(String[] properties, String order) throws Exception {
        if (properties != null && properties.length > 0) {
        	// Both null and empty order fall back to ascending.
        	if (StringUtils.isEmpty(order)) {
        		order = ASC;
        	}
        	
        	StringBuffer sb = new StringBuffer();
        	sb.append(" ORDER BY ");
        	for (String obj : properties) {
        		// Column names are appended unquoted and unescaped.
        		sb.append(obj).append(", ");
        	}
        	// Swaps the trailing ", " for a single space, so {"A","B"} with DESC ends as " ORDER
        	// BY A, B DESC"; one direction applies to the last listed column only, as SQL reads
        	// it.
        	sb.replace(sb.length()-2, sb.length(), " ");
        	
        	if (ASC.equals(order)) {
        		sb.append(ASC);
        	} else {
        		sb.append(DESC);
        	}
        	return sb.toString();
        }
        // Unlike getWhereIn, no columns gives an empty string, which is safe to concatenate.
        return "";
    }
    
    /**
     * Description: get Order By
     * @param criteria getCriteria
     * @param properties properties
     * @param order order
     * @return criteria
     * @throws Exception e 
     */
    public static Criteria getOrderBy(Criteria criteria, String[] properties, String order) throws Exception {
        if (null != properties && properties.length > 0) {
        	// Matching is case sensitive, so "desc" or null orders ascending; every column gets
        	// the same direction.
        	if (DESC.equals(order)) {
        		for (String orderKey : properties) {
        			criteria.addDescendingOrderByColumn(orderKey);
        		}
        	} else {
        		for (String orderKey : properties) {
        			criteria.addAscendingOrderByColumn(orderKey);
        		}
        	}
        	return criteria;
        }
        return criteria;
    }
    
    /**
     * Description: 查询数据
     * @param sql sql
     * @param params params 
     * @return results
     * @throws Exception e 
     */
    public static DataContainerInterface[] query(String sql, Map params) throws Exception {
    	// The connection comes from the current session and is closed here in finally; the
    	// ResultSet is closed inside convertRSToContainerArray.
    	Connection conn = null;
    	ResultSet rs = null;
    	DataContainerInterface[] results = null;
    	
    	try {
    		conn = ServiceManager.getSession().getConnection();
    		rs = ServiceManager.getDataStore().retrieve(conn, sql, params);
    		results = convertRSToContainerArray(rs);
    	} catch (Exception e) {
    		throw e;
    	} finally {
    		if (conn != null) {
    			conn.close();
    		}
    	}
    	
    	return results;
    }
    
    /**
     * Description: 将Result转化成容器
     * @param resultSet resultSet
     * @return dcs
     * @throws Exception e 
     */
    public static DataContainer[] convertRSToContainerArray(ResultSet resultSet) throws Exception {
        if (resultSet == null) {
            return null;
        }

        DataContainer[] dcs = null;
        try {
            ResultSetMetaData rsmd = resultSet.getMetaData();
            String[] aColumnName = new String[rsmd.getColumnCount()];
            // Metadata columns are numbered from 1, so name i goes into slot i - 1.
            for (int i = 1; i <= rsmd.getColumnCount(); i++) {
                aColumnName[i - 1] = rsmd.getColumnName(i);
            }

            int intRowCount = 0;
            while (resultSet.next()) {
                DataContainer omsDc = new DataContainer();
                for (int i = 0; i < aColumnName.length; i++) {
                    // Every value is read with getString by column name, so numbers and dates
                    // arrive as strings.
                    omsDc.set(aColumnName[i], resultSet.getString(aColumnName[i]));
                }
                DataContainer[] tempDc = dcs;
                // The array grows by exactly one per row, copying the earlier rows in, so n rows
                // yield an array of length n.
                dcs = new DataContainer[intRowCount + 1];
                if (tempDc != null && 0 < tempDc.length) {
                    for (int j = 0; j < tempDc.length; j++) {
                        dcs[j] = tempDc[j];
                    }
                }
                dcs[intRowCount] = omsDc;
                omsDc = null;
                intRowCount++;
            }
        } catch (Exception e) {
            // The original exception is replaced by a new one carrying only its message text.
            throw new Exception("转换成DataContainer数组时失败：" + e.getMessage());
        } finally {
            if (resultSet != null) {
                resultSet.close();
            }
        }
        // With no rows, dcs is never assigned and null is returned instead of an empty array.
        return dcs;
    }
    
    /**
     * Description: 执行sql
     * @param sql {@value sql}
     * @param params {@value params}
     * @return int {@value res}
     * @throws Exception e 
     */
    public static long exeSQL(String sql, Map params) throws Exception {
        Connection conn = null;
        int res = -1;
        try {
            conn = ServiceManager.getSession().getConnection();
            // The SQL is rewritten by SplitTableFactory with the parameters before execution; the
            // affected count from execute is returned widened to long.
            sql = SplitTableFactory.createQuerySQL(sql, params);
            res = ServiceManager.getDataStore().execute(conn, sql, params);
        } catch (Exception e) {
        	throw e;
        } finally {
            if (conn != null) {
                conn.close();
            }
        }
        return res;
    }
    
    /**
     * 
     * Description: 分页查询
     * @param sql 当前sql
     * @param param 查询参数
     * @param start 开始
     * @param end 结束
     * @return DataContainerInterface[] 结果集数组
     * @throws Exception e 
     */
    public static DataContainerInterface[] query(String sql, Map param, int start, int end) throws Exception {
        if (StringUtils.isEmpty(sql)) {
            return null;
        }
        DataContainerInterface[] values = null;
        // Only both bounds being -1 skips paging; any other pair, including one -1, wraps the SQL.
        if (start == -1 && end == -1) {
            values = query(sql, param);
        } else {
            // A map is created when none is given because splitPageSql stores the row bounds in
            // it.
            if (param == null) {
                param = new HashMap();
            }
        	String spiltSQL = splitPageSql(start, end, sql, param);
            values = query(spiltSQL, param);
        }
        return values;
    }
    
    /**
     * 
     * Description: 分页查询-oracle-自备排序
     * @param sql 当前sql
     * @param param 查询参数
     * @param start 开始
     * @param end 结束
     * @return DataContainerInterface[] 结果集数组
     * @throws Exception e 
     */
    public static DataContainerInterface[] queryOracle(String sql, Map param, int start, int end) throws Exception {
        // Same steps as the paged query above; the inner SQL must carry its own ORDER BY, since
        // the wrapper adds none.
        if (StringUtils.isEmpty(sql)) {
            return null;
        }
        DataContainerInterface[] values = null;
        if (start == -1 && end == -1) {
            values = query(sql, param);
        } else {
            if (param == null) {
                param = new HashMap();
            }
            String spiltSQL = splitPageSql(start, end, sql, param);
            values = query(spiltSQL, param);
        }
        return values;
    }
    
    /**
     * 分页语句拼装<br>
     * 按照通用分页语句模板拼装
     *
     * @param start 开始行数
     * @param end 结束行数
     * @param subSql 子句
     * @param paraMap 参数
     * @return sql
     * @throws Exception e 
     */
    public static String splitPageSql(int start, int end, String subSql, Map paraMap) throws Exception {
        StringBuilder sb = new StringBuilder();
        // ROWNUM is applied inside, capping rows at end, then RN filters from start; both bounds
        // are 1-based and inclusive, so start 11, end 20 returns rows 11 to 20.
        sb.append("SELECT * FROM (SELECT ROWNUM RN, TA.*  FROM ( ");
        sb.append(subSql);
        sb.append(" ) TA WHERE ROWNUM <=:endRowIndex ) WHERE RN >=:startRowIndex ");
        // These puts modify the caller's map and overwrite any existing startRowIndex or
        // endRowIndex entries; a null map throws here.
        paraMap.put("startRowIndex", start);
        paraMap.put("endRowIndex", end);
        return sb.toString();
    }
    
    /**
     * Description: 通过sql获取连接，然后查询数据
     * @param sql {@value sql}
     * @param params {@value params}
     * @return DataContainerInterface[] rtndcl
     * @throws Exception e 
     */
    public static DataContainerInterface[] getQueryDCs(StringBuffer sql, Map params) throws Exception {
        // Same flow as query(String, Map), but the SQL comes as a StringBuffer and is not passed
        // through SplitTableFactory.
        Connection conn = null;
        ResultSet rs = null;
        DataContainerInterface[] rtndcl = null;
        try {
            conn = ServiceManager.getSession().getConnection();
            rs = ServiceManager.getDataStore().retrieve(conn, sql.toString(), params);
            rtndcl = convertRSToContainerArray(rs);
        } catch (Exception e) {
        	throw e;
        } finally {
            if (conn != null) {
                conn.close();
            }
        }
        return rtndcl;
    }

    /**
     * Description: 执行数据源sql语句
     * @param sql sql语句
     * @param params 参数 
     * @return long res
     * @throws Exception e 
     */
    public static long execSQL(String sql, Map params) throws Exception {
        Connection conn = null;
        int res = -1;
        try {
            conn = ServiceManager.getSession().getConnection();
            // Same steps as exeSQL: rewritten by SplitTableFactory, executed on the session
            // connection, which is closed in finally.
            sql = SplitTableFactory.createQuerySQL(sql, params);
            res = ServiceManager.getDataStore().execute(conn, sql, params);
        } catch (Exception e) {
        	throw e;
        } finally {
            if (conn != null) {
                conn.close();
            }
        }
        return res;
    }
}
