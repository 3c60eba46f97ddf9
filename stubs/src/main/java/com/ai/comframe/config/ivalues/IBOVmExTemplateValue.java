/*
 * Stand-in for ComFrame's IBOVmExTemplateValue (com.ai.comframe.config.ivalues), written from this project's callers:
 * a template with its relation row (the view VM_EX_TEMPLATE), read only.
 */
package com.ai.comframe.config.ivalues;

import com.ai.appframe2.common.DataStructInterface;

import java.sql.Timestamp;

public interface IBOVmExTemplateValue extends DataStructInterface {

    String S_TemplateTag = "TEMPLATE_TAG";
    String S_TemplateType = "TEMPLATE_TYPE";
    String S_Label = "LABEL";
    String S_QueueId = "QUEUE_ID";
    String S_EngineType = "ENGINE_TYPE";
    String S_Publish = "PUBLISH";
    String S_CreateStaff = "CREATE_STAFF";
    String S_State = "STATE";
    String S_Remark = "REMARK";
    String S_CreateDate = "CREATE_DATE";
    String S_StateDate = "STATE_DATE";
    String S_AnalyzeState = "ANALYZE_STATE";
    String S_MultiCenter = "MULTI_CENTER";
    String S_Version = "VERSION";

    String getTemplateTag();

    String getTemplateType();

    String getLabel();

    String getQueueId();

    String getEngineType();

    String getPublish();

    String getCreateStaff();

    String getState();

    String getRemark();

    Timestamp getCreateDate();

    Timestamp getStateDate();

    String getAnalyzeState();

    String getMultiCenter();

    String getVersion();
}
