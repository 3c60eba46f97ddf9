/*
 * Stand-in for AppFrame2's ObjectType (com.ai.appframe2.common), written from this project's callers:
 * the definition of a BO. getMapingEnty() (the table name) is what the project calls; the columns, their
 * JDBC types, the primary key and the id sequence are what the stand-in's BeanEngine needs.
 */
package com.ai.appframe2.common;

import java.util.Map;

public class ObjectType {
    private final String name;
    private final String table;
    private final Map<String, Integer> columnTypes;
    private final String[] primaryKeyNames;

    /** columnTypes: column name -> java.sql.Types, in table order. */
    public ObjectType(String name, String table, Map<String, Integer> columnTypes, String[] primaryKeyNames) {
        this.name = name;
        this.table = table;
        this.columnTypes = columnTypes;
        this.primaryKeyNames = primaryKeyNames;
    }

    /** The BO name. */
    public String getName() {
        return name;
    }

    /** The table name. */
    public String getMapingEnty() {
        return table;
    }

    /** The column names, in table order. */
    public String[] getColumnNames() {
        return columnTypes.keySet().toArray(new String[columnTypes.size()]);
    }

    /** The java.sql.Types of a column, null when the BO has no such column. */
    public Integer getColumnType(String column) {
        return columnTypes.get(column);
    }

    /** The primary-key columns, in key order; empty when the table has none. */
    public String[] getPrimaryKeyNames() {
        return primaryKeyNames.clone();
    }

    /** The sequence that gives the ids of this table: TABLE_SEQ. */
    public String getSequenceName() {
        return table + "_SEQ";
    }

    public String toString() {
        return name + "(" + table + ")";
    }
}
