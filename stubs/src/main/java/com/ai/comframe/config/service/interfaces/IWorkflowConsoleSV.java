/*
 * Stand-in for ComFrame's IWorkflowConsoleSV (com.ai.comframe.config.service.interfaces), written from this project's
 * callers: getVmTemplates(queueId, templateTag, templateType, startNum, endNum) (TemplateEditAction.queryWorkflowTemplates).
 */
package com.ai.comframe.config.service.interfaces;

import com.ai.comframe.config.ivalues.IBOVmTemplateValue;

public interface IWorkflowConsoleSV {

    /** The templates equal to each non-blank argument, by tag; rows startNum..endNum (1-based), -1,-1 all. */
    IBOVmTemplateValue[] getVmTemplates(String queueId, String templateTag, String templateType, int startNum,
            int endNum) throws Exception;
}
