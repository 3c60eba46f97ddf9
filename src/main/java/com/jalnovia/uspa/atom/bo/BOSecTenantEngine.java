/*
 * Static forwarder that pins BOSecTenantBean as the bean class for BeanEngine reads, counts, saves
 * and id requests. It keeps no state, so each call stands alone.
 */
package com.jalnovia.uspa.atom.bo;

import com.ai.appframe2.bo.BeanEngine;
import com.ai.appframe2.util.criteria.Criteria;
import com.jalnovia.uspa.atom.ivalues.IBOSecTenantValue;

import java.util.Map;

public class BOSecTenantEngine {

    /**
     * Columns, condition, parameter map and page bounds go to BeanEngine in the same order they
     * arrive.
     */
    public static BOSecTenantBean[] getBeans(String[] cols, String condition, Map parameter, int startNum, int endNum, boolean isShowFK) throws Exception {
        return BeanEngine.getBeans(BOSecTenantBean.class, cols, condition, parameter, startNum, endNum);
    }

    public static int getBeansCount(String condition, Map parameter) throws Exception {
        return BeanEngine.getBeansCount(BOSecTenantBean.class, condition, parameter);
    }

    public static BOSecTenantBean[] getBeans(Criteria sql, int startNum, int endNum, boolean isShowFK) throws Exception {
        return BeanEngine.getBeans(BOSecTenantBean.class, sql, startNum, endNum);
    }

    /**
     * Executes caller-supplied SQL with its parameter map and returns each row as a
     * BOSecTenantBean.
     */
    public static BOSecTenantBean[] getBeansFromSql(String sql, Map parameter) throws Exception {
        return BeanEngine.getBeansFromSql(BOSecTenantBean.class, sql, parameter);
    }

    public static void save(IBOSecTenantValue value) throws Exception {
        BeanEngine.save(value);
    }

    /**
     * Sends the whole array to BeanEngine in one save call.
     */
    public static void saveBatch(IBOSecTenantValue[] values) throws Exception {
        BeanEngine.save(values);
    }

    public static Long getNewId() throws Exception {
        return BeanEngine.getNewId(BOSecTenantBean.class);
    }
}
