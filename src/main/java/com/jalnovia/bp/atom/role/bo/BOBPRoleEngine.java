/*
 * Static data-access helpers for BOBPRoleBean that fix the bean class for BeanEngine. They read by
 * condition and parameters, by Criteria or by full SQL, count matches, save one value or an array,
 * and generate new ids.
 */
package com.jalnovia.bp.atom.role.bo;

import com.ai.appframe2.bo.BeanEngine;
import com.ai.appframe2.util.criteria.Criteria;
import com.jalnovia.bp.atom.role.ivalues.IBOBPRoleValue;

import java.util.Map;

public class BOBPRoleEngine {

    public static BOBPRoleBean[] getBeans(String[] cols, String condition, Map parameter, int startNum, int endNum, boolean isShowFK) throws Exception {
        return BeanEngine.getBeans(BOBPRoleBean.class, cols, condition, parameter, startNum, endNum);
    }

    public static int getBeansCount(String condition, Map parameter) throws Exception {
        return BeanEngine.getBeansCount(BOBPRoleBean.class, condition, parameter);
    }

    /**
     * Criteria-based variant of getBeans, with the same row-range arguments.
     */
    public static BOBPRoleBean[] getBeans(Criteria sql, int startNum, int endNum, boolean isShowFK) throws Exception {
        return BeanEngine.getBeans(BOBPRoleBean.class, sql, startNum, endNum);
    }

    /**
     * Runs a caller-written full SQL statement whose named parameters are bound from the map.
     */
    public static BOBPRoleBean[] getBeansFromSql(String sql, Map parameter) throws Exception {
        return BeanEngine.getBeansFromSql(BOBPRoleBean.class, sql, parameter);
    }

    public static void save(IBOBPRoleValue value) throws Exception {
        BeanEngine.save(value);
    }

    /**
     * Saves all values through one BeanEngine.save call on the array.
     */
    public static void saveBatch(IBOBPRoleValue[] values) throws Exception {
        BeanEngine.save(values);
    }

    /**
     * Next id for BOBPRoleBean from BeanEngine, to assign before saving a new role.
     */
    public static Long getNewId() throws Exception {
        return BeanEngine.getNewId(BOBPRoleBean.class);
    }
}
