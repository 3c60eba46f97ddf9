/*
 * Static entry to BeanEngine for BOSecRoleBean. Each method is one forwarding call with the bean
 * class supplied, so reads return BOSecRoleBean arrays directly.
 */
package com.jalnovia.uspa.atom.bo;

import com.ai.appframe2.bo.BeanEngine;
import com.ai.appframe2.util.criteria.Criteria;
import com.jalnovia.uspa.atom.ivalues.IBOSecRoleValue;

import java.util.Map;

public class BOSecRoleEngine {

    public static BOSecRoleBean[] getBeans(String[] cols, String condition, Map parameter, int startNum, int endNum, boolean isShowFK) throws Exception {
        return BeanEngine.getBeans(BOSecRoleBean.class, cols, condition, parameter, startNum, endNum);
    }

    /**
     * Counts matching rows in one engine call, using the same condition and parameter form as the
     * paged getBeans.
     */
    public static int getBeansCount(String condition, Map parameter) throws Exception {
        return BeanEngine.getBeansCount(BOSecRoleBean.class, condition, parameter);
    }

    public static BOSecRoleBean[] getBeans(Criteria sql, int startNum, int endNum, boolean isShowFK) throws Exception {
        return BeanEngine.getBeans(BOSecRoleBean.class, sql, startNum, endNum);
    }

    public static BOSecRoleBean[] getBeansFromSql(String sql, Map parameter) throws Exception {
        return BeanEngine.getBeansFromSql(BOSecRoleBean.class, sql, parameter);
    }

    public static void save(IBOSecRoleValue value) throws Exception {
        BeanEngine.save(value);
    }

    public static void saveBatch(IBOSecRoleValue[] values) throws Exception {
        BeanEngine.save(values);
    }

    /**
     * New ids come from BeanEngine keyed by BOSecRoleBean. The DAO unboxes this Long with
     * longValue, so a null here would surface there as a NullPointerException.
     */
    public static Long getNewId() throws Exception {
        return BeanEngine.getNewId(BOSecRoleBean.class);
    }
}
