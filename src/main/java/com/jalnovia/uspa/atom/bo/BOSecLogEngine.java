/*
 * Static bridge to BeanEngine for BOSecLogBean. Every read, write and id request is a one-line
 * call with that bean class filled in, and no state survives between calls.
 */
package com.jalnovia.uspa.atom.bo;

import com.ai.appframe2.bo.BeanEngine;
import com.ai.appframe2.util.criteria.Criteria;
import com.jalnovia.uspa.atom.ivalues.IBOSecLogValue;

import java.util.Map;

public class BOSecLogEngine {

    /**
     * The start and end numbers bound the slice of rows; BeanEngine applies them, and this method
     * only forwards them.
     */
    public static BOSecLogBean[] getBeans(String[] cols, String condition, Map parameter, int startNum, int endNum, boolean isShowFK) throws Exception {
        return BeanEngine.getBeans(BOSecLogBean.class, cols, condition, parameter, startNum, endNum);
    }

    public static int getBeansCount(String condition, Map parameter) throws Exception {
        return BeanEngine.getBeansCount(BOSecLogBean.class, condition, parameter);
    }

    public static BOSecLogBean[] getBeans(Criteria sql, int startNum, int endNum, boolean isShowFK) throws Exception {
        return BeanEngine.getBeans(BOSecLogBean.class, sql, startNum, endNum);
    }

    public static BOSecLogBean[] getBeansFromSql(String sql, Map parameter) throws Exception {
        return BeanEngine.getBeansFromSql(BOSecLogBean.class, sql, parameter);
    }

    public static void save(IBOSecLogValue value) throws Exception {
        BeanEngine.save(value);
    }

    /**
     * Writes every element of the array in one BeanEngine.save call. An empty array still reaches
     * the engine, since there is no guard.
     */
    public static void saveBatch(IBOSecLogValue[] values) throws Exception {
        BeanEngine.save(values);
    }

    public static Long getNewId() throws Exception {
        return BeanEngine.getNewId(BOSecLogBean.class);
    }
}
