/*
 * Looks up BOCSFStaticDataBean rows by handing a condition and its parameter map to
 * BeanEngine.getBeans with that bean class.
 */
package com.ai.aif.comframe.console.bo;

import com.ai.appframe2.bo.BeanEngine;

import java.util.Map;

public class BOCSFStaticDataEngine {

    public static BOCSFStaticDataBean[] getBeans(String condition, Map parameter) throws Exception {
        return BeanEngine.getBeans(BOCSFStaticDataBean.class, condition, parameter);
    }
}
