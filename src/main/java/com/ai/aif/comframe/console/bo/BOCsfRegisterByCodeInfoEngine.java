/*
 * Static data-access helpers for BOCsfRegisterByCodeInfoBean rows: two lookups, a single-row save
 * and new-id allocation. Each is one direct BeanEngine call keyed by the bean class.
 */
package com.ai.aif.comframe.console.bo;

import com.ai.aif.comframe.console.ivalues.IBOCsfRegisterByCodeInfoValue;
import com.ai.appframe2.bo.BeanEngine;
import com.ai.appframe2.util.criteria.Criteria;

import java.util.Map;

public class BOCsfRegisterByCodeInfoEngine {

    public static BOCsfRegisterByCodeInfoBean[] getBeans(String condition, Map parameter) throws Exception {
        return BeanEngine.getBeans(BOCsfRegisterByCodeInfoBean.class, condition, parameter);
    }

    /**
     * The Criteria overload forwards -1 for both range bounds, the values WebContainer documents
     * as meaning no paging.
     */
    public static BOCsfRegisterByCodeInfoBean[] getBeans(Criteria sql) throws Exception {
        return BeanEngine.getBeans(BOCsfRegisterByCodeInfoBean.class, sql, -1, -1);
    }

    public static void save(IBOCsfRegisterByCodeInfoValue value) throws Exception {
        BeanEngine.save(value);
    }

    public static Long getNewId() throws Exception {
        return BeanEngine.getNewId(BOCsfRegisterByCodeInfoBean.class);
    }
}
