/*
 * Static forwarder that binds queries, saves and new ids to BOSecApproveBean and delegates each
 * one to BeanEngine. No fields are kept, so the methods may be called in any order from any
 * caller.
 */
package com.jalnovia.uspa.atom.bo;

import com.ai.appframe2.bo.BeanEngine;
import com.ai.appframe2.util.criteria.Criteria;
import com.jalnovia.uspa.atom.ivalues.IBOSecApproveValue;

import java.util.Map;

public class BOSecApproveEngine {

    public static BOSecApproveBean[] getBeans(String[] cols, String condition, Map parameter, int startNum, int endNum, boolean isShowFK) throws Exception {
        return BeanEngine.getBeans(BOSecApproveBean.class, cols, condition, parameter, startNum, endNum);
    }

    public static int getBeansCount(String condition, Map parameter) throws Exception {
        return BeanEngine.getBeansCount(BOSecApproveBean.class, condition, parameter);
    }

    /**
     * Criteria-based variant: the built Criteria carries the condition, and the start and end
     * bounds go to BeanEngine as given.
     */
    public static BOSecApproveBean[] getBeans(Criteria sql, int startNum, int endNum, boolean isShowFK) throws Exception {
        return BeanEngine.getBeans(BOSecApproveBean.class, sql, startNum, endNum);
    }

    public static BOSecApproveBean[] getBeansFromSql(String sql, Map parameter) throws Exception {
        return BeanEngine.getBeansFromSql(BOSecApproveBean.class, sql, parameter);
    }

    public static void save(IBOSecApproveValue value) throws Exception {
        BeanEngine.save(value);
    }

    /**
     * Saves the whole array through BeanEngine's array form of save rather than making one call
     * per element.
     */
    public static void saveBatch(IBOSecApproveValue[] values) throws Exception {
        BeanEngine.save(values);
    }

    public static Long getNewId() throws Exception {
        return BeanEngine.getNewId(BOSecApproveBean.class);
    }
}
