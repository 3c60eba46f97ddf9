/*
 * Stand-in for ComFrame's task templates (com.ai.comframe.vm.template.impl), written from this project's callers:
 * a <task> of the workflow XML that calls no service; its Java code is a comment naming it.
 */
package com.ai.comframe.vm.template.impl;

import com.ai.comframe.vm.template.TaskTemplate;

import org.dom4j.Element;

public class TaskTemplateImpl implements TaskTemplate {
    protected final Element element;

    public TaskTemplateImpl(Element element) {
        this.element = element;
    }

    public long getTaskTemplateId() {
        return Long.parseLong(element.attributeValue("id").trim());
    }

    public String getTaskType() {
        return element.attributeValue("tasktype");
    }

    public String getLabel() {
        return element.attributeValue("label");
    }

    public void toJavaCode(StringBuffer buffer, int indent) {
        WorkflowTemplateImpl.line(buffer, indent, "// " + getTaskTemplateId() + " " + getTaskType() + ": " + getLabel());
    }
}
