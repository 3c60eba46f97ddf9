/*
 * Stand-in for AppFrame2's object-type factory (reached only as ServiceManager.getObjectTypeFactory()), written from
 * this project's callers: getInstance(boName) in every bean's static initializer. The class-path resource
 * bo-definitions.properties maps each BO name to its table (boName=TABLE_NAME); the columns (in table order),
 * their types and the primary key are read from the database's JDBC metadata. One ObjectType per BO name.
 */
package com.ai.appframe2.common;

import java.io.InputStream;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

public class ObjectTypeFactory {
    private static final String DEFINITIONS = "bo-definitions.properties";

    private final Map<String, ObjectType> types = new HashMap<String, ObjectType>();
    private Properties definitions;

    public synchronized ObjectType getInstance(String boName) throws Exception {
        ObjectType type = types.get(boName);
        if (type == null) {
            String table = getDefinitions().getProperty(boName);
            if (table == null || table.trim().length() == 0) {
                throw new AIException("Unknown BO " + boName + " (not in " + DEFINITIONS + ")");
            }
            type = read(boName, table.trim().toUpperCase());
            types.put(boName, type);
        }
        return type;
    }

    private Properties getDefinitions() throws Exception {
        if (definitions == null) {
            Properties props = new Properties();
            try (InputStream in = ObjectTypeFactory.class.getClassLoader().getResourceAsStream(DEFINITIONS)) {
                if (in == null) {
                    throw new AIException(DEFINITIONS + " is not on the class path");
                }
                props.load(in);
            }
            definitions = props;
        }
        return definitions;
    }

    private static ObjectType read(String boName, String table) throws Exception {
        Map<String, Integer> columnTypes = new LinkedHashMap<String, Integer>();
        TreeMap<Short, String> keys = new TreeMap<Short, String>();
        try (Connection conn = ServiceManager.getSession().getConnection()) {
            DatabaseMetaData meta = conn.getMetaData();
            String schema = conn.getSchema();
            try (ResultSet rs = meta.getColumns(null, schema, table, null)) {
                while (rs.next()) {
                    if (table.equals(rs.getString("TABLE_NAME"))) {
                        columnTypes.put(rs.getString("COLUMN_NAME").toUpperCase(), rs.getInt("DATA_TYPE"));
                    }
                }
            }
            try (ResultSet rs = meta.getPrimaryKeys(null, schema, table)) {
                while (rs.next()) {
                    keys.put(rs.getShort("KEY_SEQ"), rs.getString("COLUMN_NAME").toUpperCase());
                }
            }
        }
        if (columnTypes.isEmpty()) {
            throw new AIException("BO " + boName + ": table " + table + " not found in the database");
        }
        List<String> keyNames = new ArrayList<String>(keys.values());
        return new ObjectType(boName, table, columnTypes, keyNames.toArray(new String[keyNames.size()]));
    }
}
