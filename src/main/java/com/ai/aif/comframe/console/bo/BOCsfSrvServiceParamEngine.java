/*
 * Static data-access wrappers for BOCsfSrvServiceParamBean: query by example or by condition, save
 * one or many rows, and allocate ids, each delegated to BeanEngine.
 */
package com.ai.aif.comframe.console.bo;

import com.ai.aif.comframe.console.ivalues.IBOCsfSrvServiceParamValue;
import com.ai.appframe2.bo.BeanEngine;

import java.util.Map;

public class BOCsfSrvServiceParamEngine {

    /**
     * The example bean's filled-in fields serve as the search template.
     */
    public static BOCsfSrvServiceParamBean[] getBeans(BOCsfSrvServiceParamBean example) throws Exception {
        return BeanEngine.getBeans(BOCsfSrvServiceParamBean.class, example);
    }

    public static BOCsfSrvServiceParamBean[] getBeans(String condition, Map parameter) throws Exception {
        return BeanEngine.getBeans(BOCsfSrvServiceParamBean.class, condition, parameter);
    }

    public static void save(IBOCsfSrvServiceParamValue value) throws Exception {
        BeanEngine.save(value);
    }

    /**
     * Passes the array to BeanEngine.save in a single call.
     */
    public static void saveBatch(IBOCsfSrvServiceParamValue[] values) throws Exception {
        BeanEngine.save(values);
    }

    public static Long getNewId() throws Exception {
        return BeanEngine.getNewId(BOCsfSrvServiceParamBean.class);
    }
}
