/*
 * Static access point for BOSecAuthorBean rows. Each method names that bean class and passes the
 * rest straight to BeanEngine, returning its result unchanged.
 */
package com.jalnovia.uspa.atom.bo;

import com.ai.appframe2.bo.BeanEngine;
import com.ai.appframe2.util.criteria.Criteria;
import com.jalnovia.uspa.atom.ivalues.IBOSecAuthorValue;

import java.util.Map;

public class BOSecAuthorEngine {

    public static BOSecAuthorBean[] getBeans(String[] cols, String condition, Map parameter, int startNum, int endNum, boolean isShowFK) throws Exception {
        return BeanEngine.getBeans(BOSecAuthorBean.class, cols, condition, parameter, startNum, endNum);
    }

    /**
     * Returns the count from BeanEngine's own count method. This differs from the DAO's
     * count-by-SQL, which loads rows and measures the array.
     */
    public static int getBeansCount(String condition, Map parameter) throws Exception {
        return BeanEngine.getBeansCount(BOSecAuthorBean.class, condition, parameter);
    }

    public static BOSecAuthorBean[] getBeans(Criteria sql, int startNum, int endNum, boolean isShowFK) throws Exception {
        return BeanEngine.getBeans(BOSecAuthorBean.class, sql, startNum, endNum);
    }

    public static BOSecAuthorBean[] getBeansFromSql(String sql, Map parameter) throws Exception {
        return BeanEngine.getBeansFromSql(BOSecAuthorBean.class, sql, parameter);
    }

    public static void save(IBOSecAuthorValue value) throws Exception {
        BeanEngine.save(value);
    }

    public static void saveBatch(IBOSecAuthorValue[] values) throws Exception {
        BeanEngine.save(values);
    }

    /**
     * Asks BeanEngine for the next id for BOSecAuthorBean. The value comes back as a boxed Long,
     * which callers that unbox it need to be non-null.
     */
    public static Long getNewId() throws Exception {
        return BeanEngine.getNewId(BOSecAuthorBean.class);
    }
}
