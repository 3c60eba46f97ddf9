/*
 * Static query helpers for BOVmTaskBean rows: each call passes BOVmTaskBean.class to BeanEngine,
 * so callers get typed beans from a condition string and a parameter map.
 */
package com.ai.aif.comframe.workflow.bo;

import com.ai.appframe2.bo.BeanEngine;

import java.util.Map;

public class BOVmTaskEngine {

    public static BOVmTaskBean[] getBeans(String[] cols, String condition, Map parameter, int startNum, int endNum, boolean isShowFK) throws Exception {
        return BeanEngine.getBeans(BOVmTaskBean.class, cols, condition, parameter, startNum, endNum);
    }

    /**
     * Counts the rows that match a condition and parameters, which callers can use as the total
     * beside one page fetched with getBeans.
     */
    public static int getBeansCount(String condition, Map parameter) throws Exception {
        return BeanEngine.getBeansCount(BOVmTaskBean.class, condition, parameter);
    }
}
