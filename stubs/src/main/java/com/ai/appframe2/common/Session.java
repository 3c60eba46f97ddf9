/*
 * Stand-in for AppFrame2's session (reached only as ServiceManager.getSession()), written from this project's callers:
 * getConnection() hands out a pooled, auto-commit connection to the database named by the setting jdbc.url
 * (H2 in Oracle mode); the caller closes it. On first use, when the database has no table in its default
 * schema, the class-path scripts sql/schema.sql and then sql/data.sql are run (a missing script is skipped).
 */
package com.ai.appframe2.common;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

import org.h2.jdbcx.JdbcConnectionPool;

public class Session {
    private static JdbcConnectionPool pool;

    public Connection getConnection() throws Exception {
        return getPool().getConnection();
    }

    private static synchronized JdbcConnectionPool getPool() throws Exception {
        if (pool == null) {
            JdbcConnectionPool newPool = JdbcConnectionPool.create(AIConfigManager.getConfigItem("jdbc.url"),
                    AIConfigManager.getConfigItem("jdbc.user"), AIConfigManager.getConfigItem("jdbc.password"));
            try (Connection conn = newPool.getConnection()) {
                if (isEmpty(conn)) {
                    runScript(conn, "sql/schema.sql");
                    runScript(conn, "sql/data.sql");
                }
            } catch (Exception e) {
                newPool.dispose();
                throw e;
            }
            pool = newPool;
        }
        return pool;
    }

    private static boolean isEmpty(Connection conn) throws Exception {
        try (Statement st = conn.createStatement();
             ResultSet rs = st.executeQuery(
                     "SELECT COUNT(*) FROM INFORMATION_SCHEMA.TABLES WHERE TABLE_SCHEMA = 'PUBLIC'")) {
            rs.next();
            return rs.getInt(1) == 0;
        }
    }

    /** Statements end with ';' at the end of a line; lines starting with '--' are skipped. */
    private static void runScript(Connection conn, String resource) throws Exception {
        InputStream in = Session.class.getClassLoader().getResourceAsStream(resource);
        if (in == null) {
            return;
        }
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
             Statement st = conn.createStatement()) {
            StringBuilder sql = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                String trimmed = line.trim();
                if (trimmed.startsWith("--")) {
                    continue;
                }
                if (trimmed.endsWith(";")) {
                    sql.append(trimmed, 0, trimmed.length() - 1);
                    execute(st, sql.toString(), resource);
                    sql.setLength(0);
                } else {
                    sql.append(line).append('\n');
                }
            }
            execute(st, sql.toString(), resource);
        }
    }

    private static void execute(Statement st, String sql, String resource) throws Exception {
        if (sql.trim().length() == 0) {
            return;
        }
        try {
            st.execute(sql);
        } catch (Exception e) {
            throw new Exception(resource + ": " + e.getMessage() + "\n" + sql, e);
        }
    }
}
