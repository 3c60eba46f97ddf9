/*
 * Stand-in for AppFrame2's data store (reached only as ServiceManager.getDataStore()), written from this project's callers:
 * retrieve(conn, sql, params) -> ResultSet and execute(conn, sql, params) -> update count, on the caller's connection.
 * The SQL holds :NAME parameters (names of letters, digits and '_'; also right after '=' or 'like'),
 * recognised outside quoted literals only; '::' is left as it is. A name absent from the map (or a null map) binds NULL;
 * keys of the map that the SQL does not name are ignored.
 */
package com.ai.appframe2.common;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataStore {

    /** The statement closes itself when the ResultSet is closed (or with the connection). */
    public ResultSet retrieve(Connection conn, String sql, Map params) throws Exception {
        PreparedStatement ps = prepare(conn, sql, params);
        try {
            ps.closeOnCompletion();
            return ps.executeQuery();
        } catch (Exception e) {
            ps.close();
            throw e;
        }
    }

    public int execute(Connection conn, String sql, Map params) throws Exception {
        try (PreparedStatement ps = prepare(conn, sql, params)) {
            return ps.executeUpdate();
        }
    }

    private static PreparedStatement prepare(Connection conn, String sql, Map params) throws Exception {
        List<String> names = new ArrayList<String>();
        String jdbcSql = toJdbcSql(sql, names);
        PreparedStatement ps = conn.prepareStatement(jdbcSql);
        try {
            for (int i = 0; i < names.size(); i++) {
                ps.setObject(i + 1, params == null ? null : params.get(names.get(i)));
            }
        } catch (Exception e) {
            ps.close();
            throw e;
        }
        return ps;
    }

    /** Replaces each :NAME outside '...' and "..." with '?' and adds NAME to names. */
    private static String toJdbcSql(String sql, List<String> names) {
        StringBuilder out = new StringBuilder(sql.length());
        int n = sql.length();
        int i = 0;
        while (i < n) {
            char c = sql.charAt(i);
            if (c == '\'' || c == '"') {
                int end = sql.indexOf(c, i + 1);
                end = end < 0 ? n : end + 1;
                out.append(sql, i, end);
                i = end;
            } else if (c == ':' && i + 1 < n && sql.charAt(i + 1) == ':') {
                out.append("::");
                i += 2;
            } else if (c == ':' && i + 1 < n && isNameChar(sql.charAt(i + 1))) {
                int end = i + 1;
                while (end < n && isNameChar(sql.charAt(end))) {
                    end++;
                }
                names.add(sql.substring(i + 1, end));
                out.append('?');
                i = end;
            } else {
                out.append(c);
                i++;
            }
        }
        return out.toString();
    }

    private static boolean isNameChar(char c) {
        return (c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9') || c == '_';
    }
}
