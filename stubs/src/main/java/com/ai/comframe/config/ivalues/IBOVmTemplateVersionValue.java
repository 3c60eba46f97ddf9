/*
 * Stand-in for ComFrame's IBOVmTemplateVersionValue (com.ai.comframe.config.ivalues), written from this project's callers:
 * one row of a saved version of a template's XML (table VM_TEMPLATE_VERSION, key TEMPLATE_VERSION_ID + ORDER_NUM):
 * the XML is split over CONTENT..CONTENT15 and, when longer, over further rows of the same version (ORDER_NUM 0, 1, ...).
 */
package com.ai.comframe.config.ivalues;

import com.ai.appframe2.common.DataStructInterface;

import java.sql.Timestamp;

public interface IBOVmTemplateVersionValue extends DataStructInterface {

    String S_TemplateVersionId = "TEMPLATE_VERSION_ID";
    String S_TemplateTag = "TEMPLATE_TAG";
    String S_OrderNum = "ORDER_NUM";
    String S_Content = "CONTENT";
    String S_Content1 = "CONTENT1";
    String S_Content2 = "CONTENT2";
    String S_Content3 = "CONTENT3";
    String S_Content4 = "CONTENT4";
    String S_Content5 = "CONTENT5";
    String S_Content6 = "CONTENT6";
    String S_Content7 = "CONTENT7";
    String S_Content8 = "CONTENT8";
    String S_Content9 = "CONTENT9";
    String S_Content10 = "CONTENT10";
    String S_Content11 = "CONTENT11";
    String S_Content12 = "CONTENT12";
    String S_Content13 = "CONTENT13";
    String S_Content14 = "CONTENT14";
    String S_Content15 = "CONTENT15";
    String S_CreateStaffId = "CREATE_STAFF_ID";
    String S_ModifyDesc = "MODIFY_DESC";
    String S_CreateDate = "CREATE_DATE";
    String S_ValidDate = "VALID_DATE";
    String S_ExpireDate = "EXPIRE_DATE";

    long getTemplateVersionId();

    void setTemplateVersionId(long value);

    String getTemplateTag();

    void setTemplateTag(String value);

    int getOrderNum();

    void setOrderNum(int value);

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

    Timestamp getCreateDate();

    void setCreateDate(Timestamp value);

    Timestamp getValidDate();

    void setValidDate(Timestamp value);

    Timestamp getExpireDate();

    void setExpireDate(Timestamp value);
}
