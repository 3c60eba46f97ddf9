/*
 * Stand-in for ComFrame's BOVmExTemplateBean (com.ai.comframe.config.bo), written from this project's callers:
 * a bean of the same shape as the project's own beans, on table VM_EX_TEMPLATE (bo-definitions.properties).
 */
package com.ai.comframe.config.bo;

import com.ai.appframe2.bo.DataContainer;
import com.ai.appframe2.common.AIException;
import com.ai.appframe2.common.DataContainerInterface;
import com.ai.appframe2.common.DataType;
import com.ai.appframe2.common.ObjectType;
import com.ai.appframe2.common.ServiceManager;
import com.ai.comframe.config.ivalues.IBOVmExTemplateValue;

import java.sql.Timestamp;

public class BOVmExTemplateBean extends DataContainer implements DataContainerInterface, IBOVmExTemplateValue {
    private static String m_boName = "com.ai.comframe.config.bo.BOVmExTemplate";
    public static ObjectType S_TYPE = null;

    static {
        try {
            S_TYPE = ServiceManager.getObjectTypeFactory().getInstance(m_boName);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public BOVmExTemplateBean() throws AIException {
        super(S_TYPE);
    }

    public static ObjectType getObjectTypeStatic() throws AIException {
        return S_TYPE;
    }

    public String getTemplateTag() {
        return DataType.getAsString(get(S_TemplateTag));
    }

    public String getTemplateType() {
        return DataType.getAsString(get(S_TemplateType));
    }

    public String getLabel() {
        return DataType.getAsString(get(S_Label));
    }

    public String getQueueId() {
        return DataType.getAsString(get(S_QueueId));
    }

    public String getEngineType() {
        return DataType.getAsString(get(S_EngineType));
    }

    public String getPublish() {
        return DataType.getAsString(get(S_Publish));
    }

    public String getCreateStaff() {
        return DataType.getAsString(get(S_CreateStaff));
    }

    public String getState() {
        return DataType.getAsString(get(S_State));
    }

    public String getRemark() {
        return DataType.getAsString(get(S_Remark));
    }

    public Timestamp getCreateDate() {
        return DataType.getAsDateTime(get(S_CreateDate));
    }

    public Timestamp getStateDate() {
        return DataType.getAsDateTime(get(S_StateDate));
    }

    public String getAnalyzeState() {
        return DataType.getAsString(get(S_AnalyzeState));
    }

    public String getMultiCenter() {
        return DataType.getAsString(get(S_MultiCenter));
    }

    public String getVersion() {
        return DataType.getAsString(get(S_Version));
    }
}
