/*
 * Static data-access wrappers for BOCsfSrvServiceInfoBean: several query forms, a row count,
 * single and batch saves, id allocation and a system timestamp. Each is one BeanEngine call with
 * the bean class supplied, so results come back typed.
 */
package com.ai.aif.comframe.console.bo;

import com.ai.aif.comframe.console.ivalues.IBOCsfSrvServiceInfoValue;
import com.ai.appframe2.bo.BeanEngine;

import java.sql.Timestamp;
import java.util.Map;

public class BOCsfSrvServiceInfoEngine {

    /**
     * cols, condition, parameter and the startNum/endNum range are forwarded; pair this with
     * getBeansCount on the same condition to page through results.
     */
    public static BOCsfSrvServiceInfoBean[] getBeans(String[] cols, String condition, Map parameter, int startNum, int endNum, boolean isShowFK) throws Exception {
        return BeanEngine.getBeans(BOCsfSrvServiceInfoBean.class, cols, condition, parameter, startNum, endNum);
    }

    public static BOCsfSrvServiceInfoBean[] getBeans(String condition, Map parameter) throws Exception {
        return BeanEngine.getBeans(BOCsfSrvServiceInfoBean.class, condition, parameter);
    }

    /**
     * Query by example: the filled-in bean is handed to BeanEngine as the search template.
     */
    public static BOCsfSrvServiceInfoBean[] getBeans(BOCsfSrvServiceInfoBean example) throws Exception {
        return BeanEngine.getBeans(BOCsfSrvServiceInfoBean.class, example);
    }

    public static int getBeansCount(String condition, Map parameter) throws Exception {
        return BeanEngine.getBeansCount(BOCsfSrvServiceInfoBean.class, condition, parameter);
    }

    public static BOCsfSrvServiceInfoBean[] getBeansFromSql(String sql, Map parameter) throws Exception {
        return BeanEngine.getBeansFromSql(BOCsfSrvServiceInfoBean.class, sql, parameter);
    }

    public static void save(IBOCsfSrvServiceInfoValue value) throws Exception {
        BeanEngine.save(value);
    }

    /**
     * The whole array goes to BeanEngine.save in one call rather than row by row.
     */
    public static void saveBatch(IBOCsfSrvServiceInfoValue[] values) throws Exception {
        BeanEngine.save(values);
    }

    public static Long getNewId() throws Exception {
        return BeanEngine.getNewId(BOCsfSrvServiceInfoBean.class);
    }

    public static Timestamp getSysDate() throws Exception {
        return BeanEngine.getSysDate();
    }
}
