/*
 * Looks up CSFCenterInfoBean rows by handing a condition and parameter map to BeanEngine.getBeans
 * with that bean class.
 */
package com.ai.aif.comframe.console.bo;

import com.ai.appframe2.bo.BeanEngine;

import java.util.Map;

public class CSFCenterInfoEngine {

    public static CSFCenterInfoBean[] getBeans(String condition, Map parameter) throws Exception {
        return BeanEngine.getBeans(CSFCenterInfoBean.class, condition, parameter);
    }
}
