/*
 * Stand-in for ComFrame's BOVmTemplateBean (com.ai.comframe.config.bo), written from this project's callers:
 * a bean of the same shape as the project's own beans, on table VM_TEMPLATE (bo-definitions.properties).
 */
package com.ai.comframe.config.bo;

import com.ai.appframe2.bo.DataContainer;
import com.ai.appframe2.common.AIException;
import com.ai.appframe2.common.DataContainerInterface;
import com.ai.appframe2.common.DataType;
import com.ai.appframe2.common.ObjectType;
import com.ai.appframe2.common.ServiceManager;
import com.ai.comframe.config.ivalues.IBOVmTemplateValue;

import java.sql.Timestamp;

public class BOVmTemplateBean extends DataContainer implements DataContainerInterface, IBOVmTemplateValue {
    private static String m_boName = "com.ai.comframe.config.bo.BOVmTemplate";
    public static ObjectType S_TYPE = null;

    static {
        try {
            S_TYPE = ServiceManager.getObjectTypeFactory().getInstance(m_boName);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public BOVmTemplateBean() throws AIException {
        super(S_TYPE);
    }

    public static ObjectType getObjectTypeStatic() throws AIException {
        return S_TYPE;
    }

    public String getTemplateTag() {
        return DataType.getAsString(get(S_TemplateTag));
    }

    public void setTemplateTag(String value) {
        set(S_TemplateTag, value);
    }

    public String getTemplateType() {
        return DataType.getAsString(get(S_TemplateType));
    }

    public void setTemplateType(String value) {
        set(S_TemplateType, value);
    }

    public String getLabel() {
        return DataType.getAsString(get(S_Label));
    }

    public void setLabel(String value) {
        set(S_Label, value);
    }

    public String getQueueId() {
        return DataType.getAsString(get(S_QueueId));
    }

    public void setQueueId(String value) {
        set(S_QueueId, value);
    }

    public String getEngineType() {
        return DataType.getAsString(get(S_EngineType));
    }

    public void setEngineType(String value) {
        set(S_EngineType, value);
    }

    public String getPublish() {
        return DataType.getAsString(get(S_Publish));
    }

    public void setPublish(String value) {
        set(S_Publish, value);
    }

    public String getCreateStaff() {
        return DataType.getAsString(get(S_CreateStaff));
    }

    public void setCreateStaff(String value) {
        set(S_CreateStaff, value);
    }

    public String getState() {
        return DataType.getAsString(get(S_State));
    }

    public void setState(String value) {
        set(S_State, value);
    }

    public String getRemark() {
        return DataType.getAsString(get(S_Remark));
    }

    public void setRemark(String value) {
        set(S_Remark, value);
    }

    public Timestamp getCreateDate() {
        return DataType.getAsDateTime(get(S_CreateDate));
    }

    public void setCreateDate(Timestamp value) {
        set(S_CreateDate, value);
    }

    public Timestamp getStateDate() {
        return DataType.getAsDateTime(get(S_StateDate));
    }

    public void setStateDate(Timestamp value) {
        set(S_StateDate, value);
    }
}
