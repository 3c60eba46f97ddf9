/*
 * Accessor contract for one template version row: identity, tag and order number, sixteen content
 * slots, staff and description text, and three timestamps.
 */
package com.ai.aif.comframe.console.ivalues;

import com.ai.aif.comframe.console.api.Convertible;

import java.sql.Timestamp;

/**
 * 流程模板版本 (一行): 模板 XML 分存于 CONTENT..CONTENT15, 更长时存于同一版本的后续行 (ORDER_NUM)
 */
public interface IVmTemplateVersionValue extends Convertible {

    /**
     * The id and the order number are primitives here, so implementations must supply a value
     * rather than null.
     */
    long getTemplateVersionId();

    void setTemplateVersionId(long value);

    String getTemplateTag();

    void setTemplateTag(String value);

    int getOrderNum();

    void setOrderNum(int value);

    /**
     * Content is the first of sixteen slots, followed by Content1 through Content15.
     */
    String getContent();

    void setContent(String value);

    String getContent1();

    void setContent1(String value);

    String getContent2();

    void setContent2(String value);

    String getContent3();

    void setContent3(String value);

    String getContent4();

    void setContent4(String value);

    String getContent5();

    void setContent5(String value);

    String getContent6();

    void setContent6(String value);

    String getContent7();

    void setContent7(String value);

    String getContent8();

    void setContent8(String value);

    String getContent9();

    void setContent9(String value);

    String getContent10();

    void setContent10(String value);

    String getContent11();

    void setContent11(String value);

    String getContent12();

    void setContent12(String value);

    String getContent13();

    void setContent13(String value);

    String getContent14();

    void setContent14(String value);

    String getContent15();

    void setContent15(String value);

    String getCreateStaffId();

    void setCreateStaffId(String value);

    String getModifyDesc();

    void setModifyDesc(String value);

    /**
     * The create, valid and expire dates all use java.sql.Timestamp.
     */
    Timestamp getCreateDate();

    void setCreateDate(Timestamp value);

    Timestamp getValidDate();

    void setValidDate(Timestamp value);

    Timestamp getExpireDate();

    void setExpireDate(Timestamp value);
}
