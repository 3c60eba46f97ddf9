/*
 * Stand-in for AppFrame2's Criteria (com.ai.appframe2.util.criteria), written from this project's callers:
 * addEqual (String and long values), addIn, clear, addAscendingOrderByColumn, addDescendingOrderByColumn.
 * Not bound to a BO: column names are database column names. Conditions are AND-ed; values are bound
 * parameters. BeanEngine reads getCondition() (the text after WHERE) and getParameters().
 */
package com.ai.appframe2.util.criteria;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Criteria {
    private final List<String> conditions = new ArrayList<String>();
    private final List<String> orders = new ArrayList<String>();
    private final Map<String, Object> parameters = new HashMap<String, Object>();

    public void addEqual(String column, Object value) {
        conditions.add(column + " = " + addParameter(value));
    }

    public void addIn(String column, Collection values) {
        if (values.isEmpty()) {
            conditions.add("1 = 0");
            return;
        }
        StringBuilder sb = new StringBuilder(column).append(" IN (");
        for (Object value : values) {
            sb.append(addParameter(value)).append(", ");
        }
        sb.setLength(sb.length() - 2);
        conditions.add(sb.append(")").toString());
    }

    public void clear() {
        conditions.clear();
        orders.clear();
        parameters.clear();
    }

    public void addAscendingOrderByColumn(String column) {
        orders.add(column + " ASC");
    }

    public void addDescendingOrderByColumn(String column) {
        orders.add(column + " DESC");
    }

    /** The conditions AND-ed ("1 = 1" when there is none), then ORDER BY when columns were added. */
    public String getCondition() {
        StringBuilder sb = new StringBuilder();
        for (String condition : conditions) {
            sb.append(sb.length() == 0 ? "" : " AND ").append(condition);
        }
        if (sb.length() == 0) {
            sb.append("1 = 1");
        }
        for (int i = 0; i < orders.size(); i++) {
            sb.append(i == 0 ? " ORDER BY " : ", ").append(orders.get(i));
        }
        return sb.toString();
    }

    /** The values of the :names in getCondition(). */
    public Map<String, Object> getParameters() {
        return new HashMap<String, Object>(parameters);
    }

    private String addParameter(Object value) {
        String name = "CRITERIA_" + parameters.size();
        parameters.put(name, value);
        return ":" + name;
    }
}
