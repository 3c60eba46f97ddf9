/*
 * Static helpers that pass BOVmWfBean.class to BeanEngine, so callers read typed workflow beans by
 * condition and parameter map. They can fetch a row range of chosen columns, fetch every match, or
 * count the matches.
 */
package com.ai.aif.comframe.workflow.bo;

import com.ai.appframe2.bo.BeanEngine;

import java.util.Map;

public class BOVmWfEngine {

    public static BOVmWfBean[] getBeans(String[] cols, String condition, Map parameter, int startNum, int endNum, boolean isShowFK) throws Exception {
        return BeanEngine.getBeans(BOVmWfBean.class, cols, condition, parameter, startNum, endNum);
    }

    /**
     * Returns all matching rows with no column list or row range, unlike the six-argument
     * overload.
     */
    public static BOVmWfBean[] getBeans(String condition, Map parameter) throws Exception {
        return BeanEngine.getBeans(BOVmWfBean.class, condition, parameter);
    }

    public static int getBeansCount(String condition, Map parameter) throws Exception {
        return BeanEngine.getBeansCount(BOVmWfBean.class, condition, parameter);
    }
}
