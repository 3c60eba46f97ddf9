/*
 * Static forwarder to BeanEngine for BOSecUserBean. Reads return BOSecUserBean arrays, saves
 * accept IBOSecUserValue, and no fields are kept.
 */
package com.jalnovia.uspa.atom.bo;

import com.ai.appframe2.bo.BeanEngine;
import com.ai.appframe2.util.criteria.Criteria;
import com.jalnovia.uspa.atom.ivalues.IBOSecUserValue;

import java.util.Map;

public class BOSecUserEngine {

    /**
     * Passes columns, condition, parameter map and page bounds to BeanEngine in that order; the
     * engine applies the row window.
     */
    public static BOSecUserBean[] getBeans(String[] cols, String condition, Map parameter, int startNum, int endNum, boolean isShowFK) throws Exception {
        return BeanEngine.getBeans(BOSecUserBean.class, cols, condition, parameter, startNum, endNum);
    }

    public static int getBeansCount(String condition, Map parameter) throws Exception {
        return BeanEngine.getBeansCount(BOSecUserBean.class, condition, parameter);
    }

    public static BOSecUserBean[] getBeans(Criteria sql, int startNum, int endNum, boolean isShowFK) throws Exception {
        return BeanEngine.getBeans(BOSecUserBean.class, sql, startNum, endNum);
    }

    /**
     * Executes the caller's own SQL with its parameters and maps each row into a BOSecUserBean,
     * adding no filter of its own.
     */
    public static BOSecUserBean[] getBeansFromSql(String sql, Map parameter) throws Exception {
        return BeanEngine.getBeansFromSql(BOSecUserBean.class, sql, parameter);
    }

    public static void save(IBOSecUserValue value) throws Exception {
        BeanEngine.save(value);
    }

    public static void saveBatch(IBOSecUserValue[] values) throws Exception {
        BeanEngine.save(values);
    }

    public static Long getNewId() throws Exception {
        return BeanEngine.getNewId(BOSecUserBean.class);
    }
}
