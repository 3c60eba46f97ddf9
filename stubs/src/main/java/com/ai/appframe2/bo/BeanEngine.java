/*
 * Stand-in for the data access behind AppFrame2's generated *Engine classes (com.ai.appframe2.bo), written from
 * this project's callers: the project's own *Engine classes (one per bean) hand every call on to these methods.
 * SQL goes through ServiceManager's session (one auto-commit connection per call) and data store (:NAME parameters).
 * A condition is the text after WHERE (null or blank = all rows) and may end with ORDER BY (or be only an ORDER BY).
 * Paging is by 1-based inclusive row numbers; startNum <= 0 && endNum <= 0 means all rows.
 * Beans come back old and unchanged; results are never null.
 */
package com.ai.appframe2.bo;

import com.ai.appframe2.common.DataContainerInterface;
import com.ai.appframe2.common.ObjectType;
import com.ai.appframe2.common.ServiceManager;
import com.ai.appframe2.util.criteria.Criteria;

import java.lang.reflect.Array;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class BeanEngine {

    private BeanEngine() {
    }

    /** SELECT all BO columns FROM the table [WHERE condition], rows startNum..endNum. cols is ignored. */
    public static <T extends DataContainer> T[] getBeans(Class<T> beanClass, String[] cols, String condition, Map params,
            int startNum, int endNum) throws Exception {
        String sql = selectSql(typeOf(beanClass), condition);
        if (startNum > 0 || endNum > 0) {
            int start = Math.max(startNum, 1);
            sql = sql + " OFFSET " + (start - 1) + " ROWS";
            if (endNum > 0) {
                sql = sql + " FETCH NEXT " + Math.max(endNum - start + 1, 0) + " ROWS ONLY";
            }
        }
        return getBeansFromSql(beanClass, sql, params);
    }

    public static <T extends DataContainer> T[] getBeans(Class<T> beanClass, String condition, Map params) throws Exception {
        return getBeans(beanClass, null, condition, params, -1, -1);
    }

    public static <T extends DataContainer> T[] getBeans(Class<T> beanClass, Criteria criteria, int startNum, int endNum)
            throws Exception {
        return getBeans(beanClass, null, criteria.getCondition(), criteria.getParameters(), startNum, endNum);
    }

    /** WHERE each property that has a value on the example = that value (IS NULL for null). */
    public static <T extends DataContainer> T[] getBeans(Class<T> beanClass, DataContainerInterface example) throws Exception {
        Map<String, Object> params = new HashMap<String, Object>();
        String condition = keyCondition(example.getProperties(), params);
        return getBeans(beanClass, null, condition, params, -1, -1);
    }

    /** The number of rows of the condition (which may end with ORDER BY). */
    public static int getBeansCount(Class<? extends DataContainer> beanClass, String condition, Map params) throws Exception {
        String sql = "SELECT COUNT(*) FROM (" + selectSql(typeOf(beanClass), condition) + ")";
        try (Connection conn = ServiceManager.getSession().getConnection();
             ResultSet rs = ServiceManager.getDataStore().retrieve(conn, sql, params)) {
            rs.next();
            return rs.getInt(1);
        }
    }

    /** A full SELECT; result columns that are not columns of the BO are ignored. */
    public static <T extends DataContainer> T[] getBeansFromSql(Class<T> beanClass, String sql, Map params) throws Exception {
        ObjectType type = typeOf(beanClass);
        List<T> beans = new ArrayList<T>();
        try (Connection conn = ServiceManager.getSession().getConnection();
             ResultSet rs = ServiceManager.getDataStore().retrieve(conn, sql, params)) {
            ResultSetMetaData meta = rs.getMetaData();
            String[] columns = new String[meta.getColumnCount() + 1];
            Set<String> seen = new HashSet<String>();
            for (int i = 1; i < columns.length; i++) {
                String label = meta.getColumnLabel(i).toUpperCase();
                if (type.getColumnType(label) != null && seen.add(label)) {
                    columns[i] = label;
                }
            }
            while (rs.next()) {
                T bean = beanClass.newInstance();
                for (int i = 1; i < columns.length; i++) {
                    if (columns[i] != null) {
                        bean.initProperty(columns[i], readValue(rs, i));
                    }
                }
                bean.setStsToOld();
                beans.add(bean);
            }
        }
        T[] result = (T[]) Array.newInstance(beanClass, beans.size());
        return beans.toArray(result);
    }

    /**
     * new -> INSERT of the properties that have a value; deleted -> DELETE by key;
     * old with changes -> UPDATE of the changed columns by key; old without changes -> nothing.
     * The key is the primary key (all columns when the table has none), with its old values.
     * Afterwards the bean is old and unchanged.
     */
    public static void save(DataContainerInterface bean) throws Exception {
        DataContainer dc = (DataContainer) bean;
        ObjectType type = dc.objectTypeOfContainer();
        if (type == null) {
            throw new Exception("Cannot save a DataContainer without ObjectType: " + dc);
        }
        Map<String, Object> params = new HashMap<String, Object>();
        String sql = null;
        if (dc.isDeletedContainer()) {
            sql = "DELETE FROM " + type.getMapingEnty() + " WHERE " + keyCondition(dc, type, params);
        } else if (dc.isNew()) {
            StringBuilder names = new StringBuilder();
            StringBuilder values = new StringBuilder();
            for (Map.Entry<String, Object> e : dc.getProperties().entrySet()) {
                names.append(names.length() == 0 ? "" : ", ").append(quote(e.getKey()));
                values.append(values.length() == 0 ? "" : ", ").append(":V_").append(e.getKey());
                params.put("V_" + e.getKey(), e.getValue());
            }
            sql = "INSERT INTO " + type.getMapingEnty() + " (" + names + ") VALUES (" + values + ")";
        } else if (!dc.changedPropertyNames().isEmpty()) {
            StringBuilder sets = new StringBuilder();
            for (String name : dc.changedPropertyNames()) {
                sets.append(sets.length() == 0 ? "" : ", ").append(quote(name)).append(" = :V_").append(name);
                params.put("V_" + name, dc.get(name));
            }
            sql = "UPDATE " + type.getMapingEnty() + " SET " + sets + " WHERE " + keyCondition(dc, type, params);
        }
        if (sql != null) {
            try (Connection conn = ServiceManager.getSession().getConnection()) {
                ServiceManager.getDataStore().execute(conn, sql, params);
            }
        }
        dc.setStsToOld();
    }

    public static void save(DataContainerInterface[] beans) throws Exception {
        for (DataContainerInterface bean : beans) {
            save(bean);
        }
    }

    /** The next value of the table's sequence (TABLE_SEQ). */
    public static Long getNewId(Class<? extends DataContainer> beanClass) throws Exception {
        return ServiceManager.getIdGenerator().getNewId(typeOf(beanClass).getSequenceName());
    }

    public static Timestamp getSysDate() throws Exception {
        try (Connection conn = ServiceManager.getSession().getConnection();
             ResultSet rs = ServiceManager.getDataStore().retrieve(conn, "SELECT SYSDATE FROM DUAL", null)) {
            rs.next();
            return rs.getTimestamp(1);
        }
    }

    private static ObjectType typeOf(Class<? extends DataContainer> beanClass) throws Exception {
        return beanClass.newInstance().objectTypeOfContainer();
    }

    private static String selectSql(ObjectType type, String condition) {
        StringBuilder sb = new StringBuilder("SELECT ");
        String[] columns = type.getColumnNames();
        for (int i = 0; i < columns.length; i++) {
            sb.append(i == 0 ? "" : ", ").append(quote(columns[i]));
        }
        sb.append(" FROM ").append(type.getMapingEnty());
        if (condition != null && condition.trim().toUpperCase().matches("(?s)ORDER\\s+BY\\b.*")) {
            sb.append(" ").append(condition);
        } else if (condition != null && condition.trim().length() > 0) {
            sb.append(" WHERE ").append(condition);
        }
        return sb.toString();
    }

    private static String keyCondition(DataContainer dc, ObjectType type, Map<String, Object> params) {
        String[] keys = type.getPrimaryKeyNames();
        if (keys.length == 0) {
            keys = type.getColumnNames();
        }
        Map<String, Object> keyValues = new LinkedHashMap<String, Object>();
        for (String key : keys) {
            keyValues.put(key, dc.keyValue(key));
        }
        return keyCondition(keyValues, params);
    }

    /** "C1 = :K_C1 AND C2 IS NULL ..."; null for an empty map. */
    private static String keyCondition(Map<String, Object> keyValues, Map<String, Object> params) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> e : keyValues.entrySet()) {
            sb.append(sb.length() == 0 ? "" : " AND ").append(quote(e.getKey()));
            if (e.getValue() == null) {
                sb.append(" IS NULL");
            } else {
                sb.append(" = :K_").append(e.getKey());
                params.put("K_" + e.getKey(), e.getValue());
            }
        }
        return sb.length() == 0 ? null : sb.toString();
    }

    private static Object readValue(ResultSet rs, int i) throws Exception {
        Object value = rs.getObject(i);
        if (value instanceof Clob) {
            return rs.getString(i);
        }
        if (value instanceof java.sql.Date) {
            return new Timestamp(((java.sql.Date) value).getTime());
        }
        return value;
    }

    private static String quote(String column) {
        return "\"" + column + "\"";
    }
}
