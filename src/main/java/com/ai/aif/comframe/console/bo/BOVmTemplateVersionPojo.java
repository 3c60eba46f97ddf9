/*
 * Adapts a framework BOVmTemplateVersionBean record to the console's IVmTemplateVersionValue
 * interface by forwarding each getter and setter unchanged to one wrapped
 * IBOVmTemplateVersionValue. The wrapped object is either created by the no-argument constructor
 * or supplied by the caller, and it is the only place any value is held, so writes through this
 * wrapper and through the bean itself are the same writes. transTo hands back that same wrapped
 * object, letting callers get from the console view back to the framework type.
 */
package com.ai.aif.comframe.console.bo;

import com.ai.aif.comframe.console.annotation.Pojo;
import com.ai.aif.comframe.console.ivalues.IVmTemplateVersionValue;
import com.ai.comframe.config.bo.BOVmTemplateVersionBean;
import com.ai.comframe.config.ivalues.IBOVmTemplateVersionValue;

import java.sql.Timestamp;

/**
 * The annotation tags this class with the type value appframe; the code here reads nothing from
 * it.
 */
@Pojo(type = "appframe")
public class BOVmTemplateVersionPojo implements IVmTemplateVersionValue {

    /**
     * Set by both constructors and never reassigned afterwards; if null is passed to the second
     * constructor, every call below throws NullPointerException.
     */
    private IBOVmTemplateVersionValue boBean;

    public BOVmTemplateVersionPojo() throws Exception {
        // Builds a new framework bean that only this wrapper refers to, so nothing else sees its
        // values until transTo hands it out.
        boBean = new BOVmTemplateVersionBean();
    }

    public BOVmTemplateVersionPojo(IBOVmTemplateVersionValue boBean) {
        // Keeps the caller's bean rather than copying it, so both sides share the same record.
        this.boBean = boBean;
    }

    @Override
    public <T> T transTo(Class<T> clazz) {
        // The clazz argument is not consulted and the cast is unchecked at runtime because of
        // erasure, so the wrapped bean comes back whatever class is asked for; a mismatch only
        // shows up as a ClassCastException where the caller uses the result.
        return (T) boBean;
    }

    @Override
    public String getContent10() {
        return boBean.getContent10();
    }

    @Override
    public int getOrderNum() {
        // Primitive int and long values, such as this one and getTemplateVersionId, pass through
        // without boxing.
        return boBean.getOrderNum();
    }

    @Override
    public String getContent9() {
        return boBean.getContent9();
    }

    @Override
    public String getContent5() {
        return boBean.getContent5();
    }

    @Override
    public String getContent1() {
        return boBean.getContent1();
    }

    @Override
    public String getCreateStaffId() {
        return boBean.getCreateStaffId();
    }

    @Override
    public Timestamp getCreateDate() {
        return boBean.getCreateDate();
    }

    @Override
    public String getContent8() {
        return boBean.getContent8();
    }

    @Override
    public String getTemplateTag() {
        return boBean.getTemplateTag();
    }

    @Override
    public String getContent13() {
        return boBean.getContent13();
    }

    @Override
    public String getContent4() {
        return boBean.getContent4();
    }

    @Override
    public String getContent12() {
        return boBean.getContent12();
    }

    @Override
    public Timestamp getExpireDate() {
        return boBean.getExpireDate();
    }

    @Override
    public String getContent3() {
        return boBean.getContent3();
    }

    @Override
    public long getTemplateVersionId() {
        return boBean.getTemplateVersionId();
    }

    @Override
    public String getContent7() {
        return boBean.getContent7();
    }

    @Override
    public String getContent11() {
        return boBean.getContent11();
    }

    @Override
    public String getContent14() {
        return boBean.getContent14();
    }

    @Override
    public String getContent15() {
        return boBean.getContent15();
    }

    @Override
    public String getContent6() {
        return boBean.getContent6();
    }

    @Override
    public String getContent() {
        return boBean.getContent();
    }

    @Override
    public Timestamp getValidDate() {
        return boBean.getValidDate();
    }

    @Override
    public String getModifyDesc() {
        return boBean.getModifyDesc();
    }

    @Override
    public String getContent2() {
        return boBean.getContent2();
    }

    @Override
    public void setContent10(String value) {
        // Setters write straight into the wrapped bean, so the value is visible at once through
        // any other reference to that bean.
        boBean.setContent10(value);
    }

    @Override
    public void setOrderNum(int value) {
        boBean.setOrderNum(value);
    }

    @Override
    public void setContent9(String value) {
        boBean.setContent9(value);
    }

    @Override
    public void setContent5(String value) {
        boBean.setContent5(value);
    }

    @Override
    public void setContent1(String value) {
        boBean.setContent1(value);
    }

    @Override
    public void setCreateStaffId(String value) {
        boBean.setCreateStaffId(value);
    }

    @Override
    public void setCreateDate(Timestamp value) {
        boBean.setCreateDate(value);
    }

    @Override
    public void setContent8(String value) {
        boBean.setContent8(value);
    }

    @Override
    public void setTemplateTag(String value) {
        boBean.setTemplateTag(value);
    }

    @Override
    public void setContent13(String value) {
        boBean.setContent13(value);
    }

    @Override
    public void setContent4(String value) {
        boBean.setContent4(value);
    }

    @Override
    public void setContent12(String value) {
        boBean.setContent12(value);
    }

    @Override
    public void setExpireDate(Timestamp value) {
        boBean.setExpireDate(value);
    }

    @Override
    public void setContent3(String value) {
        boBean.setContent3(value);
    }

    @Override
    public void setTemplateVersionId(long value) {
        // Passes the long id through unchanged; nothing here stops an id from being replaced on an
        // existing record.
        boBean.setTemplateVersionId(value);
    }

    @Override
    public void setContent7(String value) {
        boBean.setContent7(value);
    }

    @Override
    public void setContent11(String value) {
        boBean.setContent11(value);
    }

    @Override
    public void setContent14(String value) {
        boBean.setContent14(value);
    }

    @Override
    public void setContent15(String value) {
        boBean.setContent15(value);
    }

    @Override
    public void setContent6(String value) {
        boBean.setContent6(value);
    }

    @Override
    public void setContent(String value) {
        boBean.setContent(value);
    }

    @Override
    public void setValidDate(Timestamp value) {
        boBean.setValidDate(value);
    }

    @Override
    public void setModifyDesc(String value) {
        boBean.setModifyDesc(value);
    }

    @Override
    public void setContent2(String value) {
        boBean.setContent2(value);
    }

}
