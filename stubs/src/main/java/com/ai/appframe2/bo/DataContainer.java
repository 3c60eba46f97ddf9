/*
 * Stand-in for AppFrame2's DataContainer (com.ai.appframe2.bo), written from this project's callers:
 * the base of every BO bean (typed by an ObjectType) and the untyped row container of UspaExecSqlUtil / ISqlExecSV.
 * Values live in a map, with a state: new (until saved or setStsToOld), old, or deleted.
 * set marks a property changed; initProperty sets the current and old value without marking it;
 * setStsToOld makes the current values the old (key) values, the bean old and nothing changed.
 * BeanEngine.save reads the state. No getState/getId/getVersion/getStatus/getContent here: beans declare those.
 */
package com.ai.appframe2.bo;

import com.ai.appframe2.common.DataContainerInterface;
import com.ai.appframe2.common.DataType;
import com.ai.appframe2.common.ObjectType;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class DataContainer implements DataContainerInterface {
    private static final int STS_NEW = 0;
    private static final int STS_OLD = 1;
    private static final int STS_DELETED = 2;

    private final ObjectType objectType;
    private final Map<String, Object> values = new LinkedHashMap<String, Object>();
    private Map<String, Object> oldValues = new HashMap<String, Object>();
    private final Set<String> changed = new LinkedHashSet<String>();
    private int sts = STS_NEW;

    /** An untyped container: any property name. */
    public DataContainer() {
        this(null);
    }

    public DataContainer(ObjectType type) {
        this.objectType = type;
    }

    public void initProperty(String name, Object value) {
        values.put(name, value);
        oldValues.put(name, value);
    }

    public void set(String name, Object value) {
        values.put(name, value);
        changed.add(name);
    }

    public Object get(String name) {
        return values.get(name);
    }

    public Object getOldObj(String name) {
        return oldValues.get(name);
    }

    public void delete() {
        sts = STS_DELETED;
    }

    public void setStsToOld() {
        oldValues = new HashMap<String, Object>(values);
        changed.clear();
        sts = STS_OLD;
    }

    public boolean isNew() {
        return sts == STS_NEW;
    }

    public String getAsString(String name) {
        return DataType.getAsString(get(name));
    }

    public long getAsLong(String name) {
        return DataType.getAsLong(get(name));
    }

    /** Typed: the BO's columns that have a value (set or loaded, null included) in column order. Untyped: insertion order. */
    public Map<String, Object> getProperties() {
        Map<String, Object> result = new LinkedHashMap<String, Object>();
        if (objectType != null) {
            for (String column : objectType.getColumnNames()) {
                if (values.containsKey(column)) {
                    result.put(column, values.get(column));
                }
            }
        }
        for (Map.Entry<String, Object> e : values.entrySet()) {
            if (!result.containsKey(e.getKey())) {
                result.put(e.getKey(), e.getValue());
            }
        }
        return result;
    }

    public String toString() {
        return getClass().getSimpleName() + getProperties();
    }

    // for BeanEngine

    ObjectType objectTypeOfContainer() {
        return objectType;
    }

    boolean isDeletedContainer() {
        return sts == STS_DELETED;
    }

    Set<String> changedPropertyNames() {
        return changed;
    }

    /** The old value of a key column, or its current value when it never had an old one. */
    Object keyValue(String name) {
        return oldValues.containsKey(name) ? oldValues.get(name) : values.get(name);
    }
}
