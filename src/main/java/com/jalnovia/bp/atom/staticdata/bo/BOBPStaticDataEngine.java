/*
 * Static data-access helpers for BOBPStaticDataBean. Each one delegates to BeanEngine with the
 * bean class fixed, covering reads by condition, Criteria or full SQL, match counts, single and
 * array saves, and new-id generation.
 */
package com.jalnovia.bp.atom.staticdata.bo;

import com.ai.appframe2.bo.BeanEngine;
import com.ai.appframe2.util.criteria.Criteria;
import com.jalnovia.bp.atom.staticdata.ivalues.IBOBPStaticDataValue;

import java.util.Map;

public class BOBPStaticDataEngine {

    public static BOBPStaticDataBean[] getBeans(String[] cols, String condition, Map parameter, int startNum, int endNum, boolean isShowFK) throws Exception {
        return BeanEngine.getBeans(BOBPStaticDataBean.class, cols, condition, parameter, startNum, endNum);
    }

    /**
     * Counts matching rows for the same condition and parameters, for example as the total behind
     * a paged getBeans call.
     */
    public static int getBeansCount(String condition, Map parameter) throws Exception {
        return BeanEngine.getBeansCount(BOBPStaticDataBean.class, condition, parameter);
    }

    public static BOBPStaticDataBean[] getBeans(Criteria sql, int startNum, int endNum, boolean isShowFK) throws Exception {
        return BeanEngine.getBeans(BOBPStaticDataBean.class, sql, startNum, endNum);
    }

    /**
     * Use this when the caller supplies the whole SELECT statement and not just a condition.
     */
    public static BOBPStaticDataBean[] getBeansFromSql(String sql, Map parameter) throws Exception {
        return BeanEngine.getBeansFromSql(BOBPStaticDataBean.class, sql, parameter);
    }

    public static void save(IBOBPStaticDataValue value) throws Exception {
        BeanEngine.save(value);
    }

    /**
     * Persists the array with a single BeanEngine.save call.
     */
    public static void saveBatch(IBOBPStaticDataValue[] values) throws Exception {
        BeanEngine.save(values);
    }

    /**
     * Returns a fresh id for a new static-data row, taken from BeanEngine for this bean class.
     */
    public static Long getNewId() throws Exception {
        return BeanEngine.getNewId(BOBPStaticDataBean.class);
    }
}
