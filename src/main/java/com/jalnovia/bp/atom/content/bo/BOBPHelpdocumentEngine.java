/*
 * Static data-access helpers for BOBPHelpdocumentBean. Each call passes the bean class to
 * BeanEngine for queries and id generation, and hands values straight to BeanEngine for saving.
 * Reads can take a condition string with a parameter map, a Criteria object, or a complete SQL
 * statement.
 */
package com.jalnovia.bp.atom.content.bo;

import com.ai.appframe2.bo.BeanEngine;
import com.ai.appframe2.util.criteria.Criteria;
import com.jalnovia.bp.atom.content.ivalues.IBOBPHelpdocumentValue;

import java.util.Map;

public class BOBPHelpdocumentEngine {

    public static BOBPHelpdocumentBean[] getBeans(String[] cols, String condition, Map parameter, int startNum, int endNum, boolean isShowFK) throws Exception {
        return BeanEngine.getBeans(BOBPHelpdocumentBean.class, cols, condition, parameter, startNum, endNum);
    }

    public static int getBeansCount(String condition, Map parameter) throws Exception {
        return BeanEngine.getBeansCount(BOBPHelpdocumentBean.class, condition, parameter);
    }

    /**
     * Selects through a Criteria object instead of a condition string, keeping the same
     * startNum/endNum row range.
     */
    public static BOBPHelpdocumentBean[] getBeans(Criteria sql, int startNum, int endNum, boolean isShowFK) throws Exception {
        return BeanEngine.getBeans(BOBPHelpdocumentBean.class, sql, startNum, endNum);
    }

    /**
     * Takes a complete SQL statement whose named parameters come from the map, rather than a
     * condition that BeanEngine builds the rest of the statement around.
     */
    public static BOBPHelpdocumentBean[] getBeansFromSql(String sql, Map parameter) throws Exception {
        return BeanEngine.getBeansFromSql(BOBPHelpdocumentBean.class, sql, parameter);
    }

    public static void save(IBOBPHelpdocumentValue value) throws Exception {
        BeanEngine.save(value);
    }

    /**
     * Hands the whole array to BeanEngine in one save call rather than saving each value
     * separately.
     */
    public static void saveBatch(IBOBPHelpdocumentValue[] values) throws Exception {
        BeanEngine.save(values);
    }

    /**
     * Asks BeanEngine for the next id of this bean class, for setting on a new value before it is
     * saved.
     */
    public static Long getNewId() throws Exception {
        return BeanEngine.getNewId(BOBPHelpdocumentBean.class);
    }
}
