/*
 * Looks up BOVmQueueConfigBean rows by passing a condition and parameter map to
 * BeanEngine.getBeans with that bean class.
 */
package com.ai.aif.comframe.console.bo;

import com.ai.appframe2.bo.BeanEngine;

import java.util.Map;

public class BOVmQueueConfigEngine {

    public static BOVmQueueConfigBean[] getBeans(String condition, Map parameter) throws Exception {
        return BeanEngine.getBeans(BOVmQueueConfigBean.class, condition, parameter);
    }
}
