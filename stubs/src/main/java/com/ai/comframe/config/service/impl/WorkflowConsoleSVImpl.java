/*
 * Stand-in for ComFrame's workflow console service (com.ai.comframe.config.service.impl), written from this
 * project's callers: the templates of VM_TEMPLATE (BOVmTemplateBean) through the AppFrame stand-in's BeanEngine.
 */
package com.ai.comframe.config.service.impl;

import com.ai.appframe2.bo.BeanEngine;
import com.ai.comframe.config.bo.BOVmTemplateBean;
import com.ai.comframe.config.ivalues.IBOVmTemplateValue;
import com.ai.comframe.config.service.interfaces.IWorkflowConsoleSV;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class WorkflowConsoleSVImpl implements IWorkflowConsoleSV {

    public IBOVmTemplateValue[] getVmTemplates(String queueId, String templateTag, String templateType, int startNum,
            int endNum) throws Exception {
        StringBuilder condition = new StringBuilder("1=1");
        Map<String, String> params = new HashMap<String, String>();
        equal(condition, params, "QUEUE_ID", queueId);
        equal(condition, params, "TEMPLATE_TAG", templateTag);
        equal(condition, params, "TEMPLATE_TYPE", templateType);
        condition.append(" order by TEMPLATE_TAG");
        return BeanEngine.getBeans(BOVmTemplateBean.class, null, condition.toString(), params, startNum, endNum);
    }

    private static void equal(StringBuilder condition, Map<String, String> params, String column, String value) {
        if (StringUtils.isNotBlank(value)) {
            condition.append(" and ").append(column).append(" = :").append(column);
            params.put(column, value);
        }
    }
}
