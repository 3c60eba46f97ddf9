/*
 * Static helper layer over BeanEngine for BOSecFunctionBean. It fixes the bean class so callers
 * pass only columns, conditions, SQL or values, and it keeps nothing between calls.
 */
package com.jalnovia.uspa.atom.bo;

import com.ai.appframe2.bo.BeanEngine;
import com.ai.appframe2.util.criteria.Criteria;
import com.jalnovia.uspa.atom.ivalues.IBOSecFunctionValue;

import java.util.Map;

public class BOSecFunctionEngine {

    public static BOSecFunctionBean[] getBeans(String[] cols, String condition, Map parameter, int startNum, int endNum, boolean isShowFK) throws Exception {
        return BeanEngine.getBeans(BOSecFunctionBean.class, cols, condition, parameter, startNum, endNum);
    }

    public static int getBeansCount(String condition, Map parameter) throws Exception {
        return BeanEngine.getBeansCount(BOSecFunctionBean.class, condition, parameter);
    }

    public static BOSecFunctionBean[] getBeans(Criteria sql, int startNum, int endNum, boolean isShowFK) throws Exception {
        return BeanEngine.getBeans(BOSecFunctionBean.class, sql, startNum, endNum);
    }

    /**
     * Runs the caller's complete SQL with its parameter map and maps each returned row into a
     * BOSecFunctionBean. No condition or column list is added here.
     */
    public static BOSecFunctionBean[] getBeansFromSql(String sql, Map parameter) throws Exception {
        return BeanEngine.getBeansFromSql(BOSecFunctionBean.class, sql, parameter);
    }

    /**
     * A single value goes through the same BeanEngine.save that the batch method calls with an
     * array.
     */
    public static void save(IBOSecFunctionValue value) throws Exception {
        BeanEngine.save(value);
    }

    public static void saveBatch(IBOSecFunctionValue[] values) throws Exception {
        BeanEngine.save(values);
    }

    public static Long getNewId() throws Exception {
        return BeanEngine.getNewId(BOSecFunctionBean.class);
    }
}
