/*
 * Stand-in for ComFrame's BOVmTemplateVersionBean (com.ai.comframe.config.bo), written from this project's callers:
 * a bean of the same shape as the project's own beans, on table VM_TEMPLATE_VERSION (bo-definitions.properties).
 */
package com.ai.comframe.config.bo;

import com.ai.appframe2.bo.DataContainer;
import com.ai.appframe2.common.AIException;
import com.ai.appframe2.common.DataContainerInterface;
import com.ai.appframe2.common.DataType;
import com.ai.appframe2.common.ObjectType;
import com.ai.appframe2.common.ServiceManager;
import com.ai.comframe.config.ivalues.IBOVmTemplateVersionValue;

import java.sql.Timestamp;

public class BOVmTemplateVersionBean extends DataContainer implements DataContainerInterface, IBOVmTemplateVersionValue {
    private static String m_boName = "com.ai.comframe.config.bo.BOVmTemplateVersion";
    public static ObjectType S_TYPE = null;

    static {
        try {
            S_TYPE = ServiceManager.getObjectTypeFactory().getInstance(m_boName);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public BOVmTemplateVersionBean() throws AIException {
        super(S_TYPE);
    }

    public static ObjectType getObjectTypeStatic() throws AIException {
        return S_TYPE;
    }

    public long getTemplateVersionId() {
        return DataType.getAsLong(get(S_TemplateVersionId));
    }

    public void setTemplateVersionId(long value) {
        set(S_TemplateVersionId, Long.valueOf(value));
    }

    public String getTemplateTag() {
        return DataType.getAsString(get(S_TemplateTag));
    }

    public void setTemplateTag(String value) {
        set(S_TemplateTag, value);
    }

    public int getOrderNum() {
        return DataType.getAsInt(get(S_OrderNum));
    }

    public void setOrderNum(int value) {
        set(S_OrderNum, Integer.valueOf(value));
    }

    public String getContent() {
        return DataType.getAsString(get(S_Content));
    }

    public void setContent(String value) {
        set(S_Content, value);
    }

    public String getContent1() {
        return DataType.getAsString(get(S_Content1));
    }

    public void setContent1(String value) {
        set(S_Content1, value);
    }

    public String getContent2() {
        return DataType.getAsString(get(S_Content2));
    }

    public void setContent2(String value) {
        set(S_Content2, value);
    }

    public String getContent3() {
        return DataType.getAsString(get(S_Content3));
    }

    public void setContent3(String value) {
        set(S_Content3, value);
    }

    public String getContent4() {
        return DataType.getAsString(get(S_Content4));
    }

    public void setContent4(String value) {
        set(S_Content4, value);
    }

    public String getContent5() {
        return DataType.getAsString(get(S_Content5));
    }

    public void setContent5(String value) {
        set(S_Content5, value);
    }

    public String getContent6() {
        return DataType.getAsString(get(S_Content6));
    }

    public void setContent6(String value) {
        set(S_Content6, value);
    }

    public String getContent7() {
        return DataType.getAsString(get(S_Content7));
    }

    public void setContent7(String value) {
        set(S_Content7, value);
    }

    public String getContent8() {
        return DataType.getAsString(get(S_Content8));
    }

    public void setContent8(String value) {
        set(S_Content8, value);
    }

    public String getContent9() {
        return DataType.getAsString(get(S_Content9));
    }

    public void setContent9(String value) {
        set(S_Content9, value);
    }

    public String getContent10() {
        return DataType.getAsString(get(S_Content10));
    }

    public void setContent10(String value) {
        set(S_Content10, value);
    }

    public String getContent11() {
        return DataType.getAsString(get(S_Content11));
    }

    public void setContent11(String value) {
        set(S_Content11, value);
    }

    public String getContent12() {
        return DataType.getAsString(get(S_Content12));
    }

    public void setContent12(String value) {
        set(S_Content12, value);
    }

    public String getContent13() {
        return DataType.getAsString(get(S_Content13));
    }

    public void setContent13(String value) {
        set(S_Content13, value);
    }

    public String getContent14() {
        return DataType.getAsString(get(S_Content14));
    }

    public void setContent14(String value) {
        set(S_Content14, value);
    }

    public String getContent15() {
        return DataType.getAsString(get(S_Content15));
    }

    public void setContent15(String value) {
        set(S_Content15, value);
    }

    public String getCreateStaffId() {
        return DataType.getAsString(get(S_CreateStaffId));
    }

    public void setCreateStaffId(String value) {
        set(S_CreateStaffId, value);
    }

    public String getModifyDesc() {
        return DataType.getAsString(get(S_ModifyDesc));
    }

    public void setModifyDesc(String value) {
        set(S_ModifyDesc, value);
    }

    public Timestamp getCreateDate() {
        return DataType.getAsDateTime(get(S_CreateDate));
    }

    public void setCreateDate(Timestamp value) {
        set(S_CreateDate, value);
    }

    public Timestamp getValidDate() {
        return DataType.getAsDateTime(get(S_ValidDate));
    }

    public void setValidDate(Timestamp value) {
        set(S_ValidDate, value);
    }

    public Timestamp getExpireDate() {
        return DataType.getAsDateTime(get(S_ExpireDate));
    }

    public void setExpireDate(Timestamp value) {
        set(S_ExpireDate, value);
    }
}
