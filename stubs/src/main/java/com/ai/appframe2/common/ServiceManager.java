/*
 * Stand-in for AppFrame2's ServiceManager (com.ai.appframe2.common), written from this project's callers:
 * getObjectTypeFactory().getInstance(boName), getSession().getConnection(),
 * getDataStore().retrieve/execute(conn, sql, params), getIdGenerator().getNewId(sequenceName).
 */
package com.ai.appframe2.common;

public class ServiceManager {
    private static final ObjectTypeFactory OBJECT_TYPE_FACTORY = new ObjectTypeFactory();
    private static final Session SESSION = new Session();
    private static final DataStore DATA_STORE = new DataStore();
    private static final IdGenerator ID_GENERATOR = new IdGenerator();

    public static ObjectTypeFactory getObjectTypeFactory() {
        return OBJECT_TYPE_FACTORY;
    }

    public static Session getSession() {
        return SESSION;
    }

    public static DataStore getDataStore() {
        return DATA_STORE;
    }

    public static IdGenerator getIdGenerator() {
        return ID_GENERATOR;
    }
}
