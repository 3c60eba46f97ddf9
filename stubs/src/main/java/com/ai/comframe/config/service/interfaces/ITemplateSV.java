/*
 * Stand-in for ComFrame's ITemplateSV (com.ai.comframe.config.service.interfaces), written from this project's
 * callers: getCurTemplate(templateTag) (TemplateEditAction.getWorkflowXml).
 */
package com.ai.comframe.config.service.interfaces;

public interface ITemplateSV {

    /** The XML of the template's current version, null when it has none. */
    String getCurTemplate(String templateTag) throws Exception;
}
