/*
 * Stand-in for ComFrame's WorkflowTemplate (com.ai.comframe.vm.template), written from this project's callers
 * (console TemplateSVImpl.saveProcessSrv, TemplateEditAction.exportProcessImplFile). See WorkflowTemplateImpl for the XML.
 */
package com.ai.comframe.vm.template;

public interface WorkflowTemplate {

    /** The tasktag attribute of the workflow: the code of the service that runs it. */
    String getTaskTag();

    /** The owntype attribute of the workflow ("CSF": its tasks call CSF services). */
    String getOwntype();

    /** The tasks, in document order. */
    TaskTemplate[] getTaskTemplates();

    /** Appends the Java source of a class that runs the workflow's tasks in order, indented by indent levels. */
    void toJavaCode(StringBuffer buffer, int indent);
}
