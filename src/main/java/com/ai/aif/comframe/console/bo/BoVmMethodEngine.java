/*
 * Static access for BoVmMethodBean: rows from full SQL text, batch save and new ids, each passed
 * straight to BeanEngine.
 */
package com.ai.aif.comframe.console.bo;

import com.ai.aif.comframe.console.ivalues.IBoVmMethodValue;
import com.ai.appframe2.bo.BeanEngine;

import java.util.Map;

public class BoVmMethodEngine {

    public static BoVmMethodBean[] getBeansFromSql(String sql, Map parameter) throws Exception {
        return BeanEngine.getBeansFromSql(BoVmMethodBean.class, sql, parameter);
    }

    /**
     * The whole array goes to BeanEngine.save in one call.
     */
    public static void save(IBoVmMethodValue[] values) throws Exception {
        BeanEngine.save(values);
    }

    public static Long getNewId() throws Exception {
        return BeanEngine.getNewId(BoVmMethodBean.class);
    }
}
