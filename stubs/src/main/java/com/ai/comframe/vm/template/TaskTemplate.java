/*
 * Stand-in for ComFrame's TaskTemplate (com.ai.comframe.vm.template), written from this project's callers:
 * one task of a workflow template (a <task> element, see WorkflowTemplateImpl).
 */
package com.ai.comframe.vm.template;

public interface TaskTemplate {

    /** The id attribute. */
    long getTaskTemplateId();

    /** The tasktype attribute. */
    String getTaskType();

    /** The label attribute. */
    String getLabel();

    /** Appends the Java statements of this task, indented by indent levels. */
    void toJavaCode(StringBuffer buffer, int indent);
}
