/*
 * Stand-in for the BMG server's storage, written from this project's callers: the BMG models live in the
 * BP_<ENTITY> tables of the program's own database (reached through the AppFrame stand-in's ServiceManager),
 * each column being the model property of the same name in lowerCamel (ABILITY_ID = abilityId), the id column
 * <ENTITY>_ID filled by <TABLE>_SEQ.
 */
package com.ai.bmg.server;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.ai.appframe2.common.ServiceManager;

class BmgStore {
    private static final Map<String, Map<String, Integer>> COLUMNS = new ConcurrentHashMap<String, Map<String, Integer>>();

    /** Rows of a query, keyed by column label; whole numbers as Long. */
    static List<Map<String, Object>> rows(String sql, Map params) throws Exception {
        try (Connection conn = ServiceManager.getSession().getConnection();
             ResultSet rs = ServiceManager.getDataStore().retrieve(conn, sql, params)) {
            ResultSetMetaData md = rs.getMetaData();
            List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
            while (rs.next()) {
                Map<String, Object> row = new LinkedHashMap<String, Object>();
                for (int i = 1; i <= md.getColumnCount(); i++) {
                    Object value = rs.getObject(i);
                    row.put(md.getColumnLabel(i), value instanceof BigDecimal && ((BigDecimal) value).scale() <= 0
                            ? Long.valueOf(((BigDecimal) value).longValue()) : value);
                }
                rows.add(row);
            }
            return rows;
        }
    }

    /** The first column of the first row as a long (0 for none). */
    static long number(String sql, Map params) throws Exception {
        List<Map<String, Object>> rows = rows(sql, params);
        Object value = rows.isEmpty() ? null : rows.get(0).values().iterator().next();
        return value == null ? 0 : ((Number) value).longValue();
    }

    static int execute(String sql, Map params) throws Exception {
        try (Connection conn = ServiceManager.getSession().getConnection()) {
            return ServiceManager.getDataStore().execute(conn, sql, params);
        }
    }

    /** Records of a table as models (lowerCamel keys), with what BmgServlet.decorate adds. */
    static List<Map<String, Object>> find(String table, String where, Map params) throws Exception {
        List<Map<String, Object>> models = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> row : rows("SELECT * FROM " + table + " WHERE " + where, params)) {
            Map<String, Object> model = new LinkedHashMap<String, Object>();
            for (Map.Entry<String, Object> e : row.entrySet()) {
                model.put(camel(e.getKey()), e.getValue());
            }
            models.add(BmgServlet.decorate(table, model));
        }
        return models;
    }

    static Map<String, Object> first(List<Map<String, Object>> models) {
        return models.isEmpty() ? null : models.get(0);
    }

    /** "col IN (ids)" (or NOT IN) for a list of numbers; an empty list matches nothing (NOT IN: everything). */
    static String in(String column, Object ids, boolean not) {
        StringBuilder list = new StringBuilder();
        if (ids instanceof Collection) {
            for (Object id : (Collection) ids) {
                list.append(list.length() == 0 ? "" : ",").append(Long.parseLong(String.valueOf(id)));
            }
        }
        if (list.length() == 0) {
            return not ? "1 = 1" : "1 = 0";
        }
        return column + (not ? " NOT IN (" : " IN (") + list + ")";
    }

    /**
     * Inserts a model, or updates the record of its id: the table's columns that the model names are written
     * (dates from milliseconds or "yyyy-MM-dd[ HH:mm:ss]"). Answers the id.
     */
    static String save(String table, Map<String, Object> model) throws Exception {
        Map<String, Integer> columns = columns(table);
        String idColumn = table.substring(3) + "_ID";
        Map<String, Object> values = new HashMap<String, Object>();
        for (Map.Entry<String, Object> e : model.entrySet()) {
            String column = snake(e.getKey());
            if (columns.containsKey(column) && !(e.getValue() instanceof Collection) && !(e.getValue() instanceof Map)) {
                values.put(column, value(columns.get(column), e.getValue()));
            }
        }
        Object id = values.get(idColumn);
        StringBuilder sql = new StringBuilder();
        if (id != null && number("SELECT COUNT(*) FROM " + table + " WHERE " + idColumn + " = :" + idColumn, values) > 0) {
            for (String column : values.keySet()) {
                sql.append(sql.length() == 0 ? "UPDATE " + table + " SET " : ", ").append(column).append(" = :").append(column);
            }
            sql.append(" WHERE ").append(idColumn).append(" = :").append(idColumn);
        } else {
            id = number("SELECT " + table + "_SEQ.NEXTVAL FROM DUAL", null);
            values.put(idColumn, id);
            StringBuilder names = new StringBuilder();
            for (String column : values.keySet()) {
                names.append(names.length() == 0 ? "" : ", ").append(column);
                sql.append(sql.length() == 0 ? "" : ", ").append(':').append(column);
            }
            sql.insert(0, "INSERT INTO " + table + " (" + names + ") VALUES (").append(')');
        }
        execute(sql.toString(), values);
        return String.valueOf(id);
    }

    private static Object value(int type, Object value) {
        if ((type == Types.TIMESTAMP || type == Types.DATE) && value instanceof Number) {
            return new Timestamp(((Number) value).longValue());
        }
        if ((type == Types.TIMESTAMP || type == Types.DATE) && value instanceof String) {
            String text = (String) value;
            return Timestamp.valueOf(text.length() == 10 ? text + " 00:00:00" : text);
        }
        return value;
    }

    private static Map<String, Integer> columns(String table) throws Exception {
        Map<String, Integer> columns = COLUMNS.get(table);
        if (columns == null) {
            columns = new HashMap<String, Integer>();
            try (Connection conn = ServiceManager.getSession().getConnection();
                 ResultSet rs = ServiceManager.getDataStore().retrieve(conn, "SELECT * FROM " + table + " WHERE 1 = 0", null)) {
                for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++) {
                    columns.put(rs.getMetaData().getColumnName(i), rs.getMetaData().getColumnType(i));
                }
            }
            COLUMNS.put(table, columns);
        }
        return columns;
    }

    static String camel(String column) {
        StringBuilder name = new StringBuilder();
        for (String part : column.toLowerCase().split("_")) {
            name.append(name.length() == 0 || part.isEmpty() ? part : Character.toUpperCase(part.charAt(0)) + part.substring(1));
        }
        return name.toString();
    }

    static String snake(String property) {
        return property.replaceAll("([a-z0-9])([A-Z])", "$1_$2").toUpperCase();
    }
}
