/*
 * Stand-in for AppFrame2's SplitTableFactory (com.ai.appframe2.complex.tab.split), written from this project's callers:
 * createQuerySQL(sql, params) before DataStore.execute. This program has no split tables: the SQL is returned as it is.
 */
package com.ai.appframe2.complex.tab.split;

import java.util.Map;

public class SplitTableFactory {

    public static String createQuerySQL(String sql, Map params) throws Exception {
        return sql;
    }
}
