/*
 * Looks up BOCsfSrvServiceExtendInfoBean rows by passing a condition string and its parameter map
 * straight to BeanEngine.getBeans.
 */
package com.ai.aif.comframe.console.bo;

import com.ai.appframe2.bo.BeanEngine;

import java.util.Map;

public class BOCsfSrvServiceExtendInfoEngine {

    public static BOCsfSrvServiceExtendInfoBean[] getBeans(String condition, Map parameter) throws Exception {
        return BeanEngine.getBeans(BOCsfSrvServiceExtendInfoBean.class, condition, parameter);
    }
}
