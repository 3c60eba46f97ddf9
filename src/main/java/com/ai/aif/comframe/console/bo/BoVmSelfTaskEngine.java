/*
 * Condition query and batch save for BoVmSelfTaskBean, both passed straight to BeanEngine; there
 * is no id allocation here.
 */
package com.ai.aif.comframe.console.bo;

import com.ai.aif.comframe.console.ivalues.IBoVmSelfTaskValue;
import com.ai.appframe2.bo.BeanEngine;

import java.util.Map;

public class BoVmSelfTaskEngine {

    public static BoVmSelfTaskBean[] getBeans(String condition, Map parameter) throws Exception {
        return BeanEngine.getBeans(BoVmSelfTaskBean.class, condition, parameter);
    }

    public static void save(IBoVmSelfTaskValue[] values) throws Exception {
        BeanEngine.save(values);
    }
}
