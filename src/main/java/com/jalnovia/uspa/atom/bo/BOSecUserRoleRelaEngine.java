/*
 * Static layer that fixes BOSecUserRoleRelaBean as the bean class for every BeanEngine call.
 * Reads, counts, saves and id requests therefore need only their own arguments, and the class
 * holds no state.
 */
package com.jalnovia.uspa.atom.bo;

import com.ai.appframe2.bo.BeanEngine;
import com.ai.appframe2.util.criteria.Criteria;
import com.jalnovia.uspa.atom.ivalues.IBOSecUserRoleRelaValue;

import java.util.Map;

public class BOSecUserRoleRelaEngine {

    public static BOSecUserRoleRelaBean[] getBeans(String[] cols, String condition, Map parameter, int startNum, int endNum, boolean isShowFK) throws Exception {
        return BeanEngine.getBeans(BOSecUserRoleRelaBean.class, cols, condition, parameter, startNum, endNum);
    }

    /**
     * The count query takes the same condition and parameter map form as the paged getBeans above.
     */
    public static int getBeansCount(String condition, Map parameter) throws Exception {
        return BeanEngine.getBeansCount(BOSecUserRoleRelaBean.class, condition, parameter);
    }

    public static BOSecUserRoleRelaBean[] getBeans(Criteria sql, int startNum, int endNum, boolean isShowFK) throws Exception {
        return BeanEngine.getBeans(BOSecUserRoleRelaBean.class, sql, startNum, endNum);
    }

    public static BOSecUserRoleRelaBean[] getBeansFromSql(String sql, Map parameter) throws Exception {
        return BeanEngine.getBeansFromSql(BOSecUserRoleRelaBean.class, sql, parameter);
    }

    /**
     * Saves one value; saveBatch below sends an array to the same BeanEngine.save name.
     */
    public static void save(IBOSecUserRoleRelaValue value) throws Exception {
        BeanEngine.save(value);
    }

    public static void saveBatch(IBOSecUserRoleRelaValue[] values) throws Exception {
        BeanEngine.save(values);
    }

    /**
     * Gets the next id for BOSecUserRoleRelaBean from BeanEngine, boxed as a Long.
     */
    public static Long getNewId() throws Exception {
        return BeanEngine.getNewId(BOSecUserRoleRelaBean.class);
    }
}
