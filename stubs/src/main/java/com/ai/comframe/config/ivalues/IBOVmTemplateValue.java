/*
 * Stand-in for ComFrame's IBOVmTemplateValue (com.ai.comframe.config.ivalues), written from this project's callers:
 * a workflow template (table VM_TEMPLATE, key TEMPLATE_TAG).
 */
package com.ai.comframe.config.ivalues;

import com.ai.appframe2.common.DataStructInterface;

import java.sql.Timestamp;

public interface IBOVmTemplateValue extends DataStructInterface {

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

    String getTemplateTag();

    void setTemplateTag(String value);

    String getTemplateType();

    void setTemplateType(String value);

    String getLabel();

    void setLabel(String value);

    String getQueueId();

    void setQueueId(String value);

    String getEngineType();

    void setEngineType(String value);

    String getPublish();

    void setPublish(String value);

    String getCreateStaff();

    void setCreateStaff(String value);

    String getState();

    void setState(String value);

    String getRemark();

    void setRemark(String value);

    Timestamp getCreateDate();

    void setCreateDate(Timestamp value);

    Timestamp getStateDate();

    void setStateDate(Timestamp value);
}
