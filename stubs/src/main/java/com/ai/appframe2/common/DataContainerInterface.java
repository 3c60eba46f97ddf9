/*
 * Stand-in for AppFrame2's DataContainerInterface (com.ai.appframe2.common), written from this project's callers:
 * the members called on beans, IBO*Value values and the untyped containers of UspaExecSqlUtil / ISqlExecSV.
 * getProperties() is this stand-in's own addition, used by the project's PartTool to turn containers into row maps.
 */
package com.ai.appframe2.common;

import java.util.Map;

public interface DataContainerInterface {

    Object get(String name);

    void set(String name, Object value);

    void delete();

    void setStsToOld();

    boolean isNew();

    String getAsString(String name);

    long getAsLong(String name);

    /**
     * A new map of the current values: in the BO's column order for a typed container
     * (properties never set are left out), in insertion order for an untyped one.
     */
    Map<String, Object> getProperties();
}
