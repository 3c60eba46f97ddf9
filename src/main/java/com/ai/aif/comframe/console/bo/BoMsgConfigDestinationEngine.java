/*
 * Paged lookup and row count for BoMsgConfigDestinationBean, both delegated to BeanEngine with the
 * bean class.
 */
package com.ai.aif.comframe.console.bo;

import com.ai.appframe2.bo.BeanEngine;

import java.util.Map;

public class BoMsgConfigDestinationEngine {

    /**
     * Use this with getBeansCount on the same condition to get one page plus the total.
     */
    public static BoMsgConfigDestinationBean[] getBeans(String[] cols, String condition, Map parameter, int startNum, int endNum, boolean isShowFK) throws Exception {
        return BeanEngine.getBeans(BoMsgConfigDestinationBean.class, cols, condition, parameter, startNum, endNum);
    }

    public static int getBeansCount(String condition, Map parameter) throws Exception {
        return BeanEngine.getBeansCount(BoMsgConfigDestinationBean.class, condition, parameter);
    }
}
