/*
 * Static delegation to BeanEngine for BOSecStaticDataBean. The class owns no data and adds no
 * checks, so condition text, SQL and parameter maps go through exactly as callers supply them.
 */
package com.jalnovia.uspa.atom.bo;

import com.ai.appframe2.bo.BeanEngine;
import com.ai.appframe2.util.criteria.Criteria;
import com.jalnovia.uspa.atom.ivalues.IBOSecStaticDataValue;

import java.util.Map;

public class BOSecStaticDataEngine {

    public static BOSecStaticDataBean[] getBeans(String[] cols, String condition, Map parameter, int startNum, int endNum, boolean isShowFK) throws Exception {
        return BeanEngine.getBeans(BOSecStaticDataBean.class, cols, condition, parameter, startNum, endNum);
    }

    public static int getBeansCount(String condition, Map parameter) throws Exception {
        return BeanEngine.getBeansCount(BOSecStaticDataBean.class, condition, parameter);
    }

    /**
     * Reads by a prepared Criteria object instead of condition text; the page bounds go along to
     * BeanEngine unchanged.
     */
    public static BOSecStaticDataBean[] getBeans(Criteria sql, int startNum, int endNum, boolean isShowFK) throws Exception {
        return BeanEngine.getBeans(BOSecStaticDataBean.class, sql, startNum, endNum);
    }

    public static BOSecStaticDataBean[] getBeansFromSql(String sql, Map parameter) throws Exception {
        return BeanEngine.getBeansFromSql(BOSecStaticDataBean.class, sql, parameter);
    }

    /**
     * Persists one value via BeanEngine.save; saveBatch below uses the array form of the same
     * call.
     */
    public static void save(IBOSecStaticDataValue value) throws Exception {
        BeanEngine.save(value);
    }

    public static void saveBatch(IBOSecStaticDataValue[] values) throws Exception {
        BeanEngine.save(values);
    }

    public static Long getNewId() throws Exception {
        return BeanEngine.getNewId(BOSecStaticDataBean.class);
    }
}
