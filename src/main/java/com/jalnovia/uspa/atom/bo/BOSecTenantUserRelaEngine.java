/*
 * Static access to BeanEngine for BOSecTenantUserRelaBean. The bean class is fixed in every call
 * and nothing is kept between calls, so any method can be used on its own.
 */
package com.jalnovia.uspa.atom.bo;

import com.ai.appframe2.bo.BeanEngine;
import com.ai.appframe2.util.criteria.Criteria;
import com.jalnovia.uspa.atom.ivalues.IBOSecTenantUserRelaValue;

import java.util.Map;

public class BOSecTenantUserRelaEngine {

    public static BOSecTenantUserRelaBean[] getBeans(String[] cols, String condition, Map parameter, int startNum, int endNum, boolean isShowFK) throws Exception {
        return BeanEngine.getBeans(BOSecTenantUserRelaBean.class, cols, condition, parameter, startNum, endNum);
    }

    public static int getBeansCount(String condition, Map parameter) throws Exception {
        return BeanEngine.getBeansCount(BOSecTenantUserRelaBean.class, condition, parameter);
    }

    /**
     * Criteria variant of getBeans: the Criteria object supplies the filter, and the start and end
     * numbers go unchanged to BeanEngine.
     */
    public static BOSecTenantUserRelaBean[] getBeans(Criteria sql, int startNum, int endNum, boolean isShowFK) throws Exception {
        return BeanEngine.getBeans(BOSecTenantUserRelaBean.class, sql, startNum, endNum);
    }

    public static BOSecTenantUserRelaBean[] getBeansFromSql(String sql, Map parameter) throws Exception {
        return BeanEngine.getBeansFromSql(BOSecTenantUserRelaBean.class, sql, parameter);
    }

    public static void save(IBOSecTenantUserRelaValue value) throws Exception {
        BeanEngine.save(value);
    }

    /**
     * One BeanEngine.save call receives the whole array, rather than one save per element.
     */
    public static void saveBatch(IBOSecTenantUserRelaValue[] values) throws Exception {
        BeanEngine.save(values);
    }

    /**
     * Returns BeanEngine's new id for this bean class as a boxed Long.
     */
    public static Long getNewId() throws Exception {
        return BeanEngine.getNewId(BOSecTenantUserRelaBean.class);
    }
}
