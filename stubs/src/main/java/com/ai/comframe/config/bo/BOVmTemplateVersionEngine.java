/*
 * Stand-in for ComFrame's BOVmTemplateVersionEngine (com.ai.comframe.config.bo), written from this project's callers:
 * getBeans(condition, params) (VmTemplateVersionDAOImpl), handed on to the AppFrame stand-in's BeanEngine.
 */
package com.ai.comframe.config.bo;

import com.ai.appframe2.bo.BeanEngine;

import java.util.Map;

public class BOVmTemplateVersionEngine {

    public static BOVmTemplateVersionBean[] getBeans(String condition, Map parameter) throws Exception {
        return BeanEngine.getBeans(BOVmTemplateVersionBean.class, condition, parameter);
    }
}
