/*
 * Stand-in for ComFrame's BOVmTemplateRelationBean (com.ai.comframe.config.bo), written from this project's callers:
 * a bean of the same shape as the project's own beans, on table VM_TEMPLATE_RELATION (bo-definitions.properties).
 */
package com.ai.comframe.config.bo;

import com.ai.appframe2.bo.DataContainer;
import com.ai.appframe2.common.AIException;
import com.ai.appframe2.common.DataContainerInterface;
import com.ai.appframe2.common.DataType;
import com.ai.appframe2.common.ObjectType;
import com.ai.appframe2.common.ServiceManager;
import com.ai.comframe.config.ivalues.IBOVmTemplateRelationValue;

public class BOVmTemplateRelationBean extends DataContainer implements DataContainerInterface, IBOVmTemplateRelationValue {
    private static String m_boName = "com.ai.comframe.config.bo.BOVmTemplateRelation";
    public static ObjectType S_TYPE = null;

    static {
        try {
            S_TYPE = ServiceManager.getObjectTypeFactory().getInstance(m_boName);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public BOVmTemplateRelationBean() throws AIException {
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

    public String getAnalyzeState() {
        return DataType.getAsString(get(S_AnalyzeState));
    }

    public void setAnalyzeState(String value) {
        set(S_AnalyzeState, value);
    }

    public String getMultiCenter() {
        return DataType.getAsString(get(S_MultiCenter));
    }

    public void setMultiCenter(String value) {
        set(S_MultiCenter, value);
    }

    public String getVersion() {
        return DataType.getAsString(get(S_Version));
    }

    public void setVersion(String value) {
        set(S_Version, value);
    }
}
