/*
 * Stand-in for ComFrame's IBOVmTemplateRelationValue (com.ai.comframe.config.ivalues), written from this project's callers:
 * the relation row of a template (table VM_TEMPLATE_RELATION, key TEMPLATE_TAG); ANALYZE_STATE
 * is the lock: "Y" unlocked, "N#<userCode>" locked by that user.
 */
package com.ai.comframe.config.ivalues;

import com.ai.appframe2.common.DataStructInterface;

public interface IBOVmTemplateRelationValue extends DataStructInterface {

    String S_TemplateTag = "TEMPLATE_TAG";
    String S_AnalyzeState = "ANALYZE_STATE";
    String S_MultiCenter = "MULTI_CENTER";
    String S_Version = "VERSION";

    String getTemplateTag();

    void setTemplateTag(String value);

    String getAnalyzeState();

    void setAnalyzeState(String value);

    String getMultiCenter();

    void setMultiCenter(String value);

    String getVersion();

    void setVersion(String value);
}
