/*
 * Stand-in for ComFrame's IVmTemplateDAO (com.ai.comframe.config.dao.interfaces), written from this project's callers
 * (console TemplateSVImpl): templates (VM_TEMPLATE), their relation rows (VM_TEMPLATE_RELATION), their XML versions
 * (VM_TEMPLATE_VERSION) and the templates joined with their relation rows (view VM_EX_TEMPLATE).
 * A condition is the text after WHERE; rows startNum..endNum are 1-based and inclusive, -1,-1 (or 0,0) means all rows.
 */
package com.ai.comframe.config.dao.interfaces;

import com.ai.comframe.config.bo.BOVmTemplateRelationBean;
import com.ai.comframe.config.ivalues.IBOVmExTemplateValue;
import com.ai.comframe.config.ivalues.IBOVmTemplateRelationValue;
import com.ai.comframe.config.ivalues.IBOVmTemplateValue;
import com.ai.comframe.config.ivalues.IBOVmTemplateVersionValue;

import java.util.Map;

public interface IVmTemplateDAO {

    void saveVmTemplateOnly(IBOVmTemplateValue template) throws Exception;

    void saveBatchVmTemplate(IBOVmTemplateValue[] templates) throws Exception;

    IBOVmTemplateValue getVmTemplateByTag(String templateTag) throws Exception;

    void saveVmTemplateRelation(IBOVmTemplateRelationValue relation) throws Exception;

    void saveBatchVmTemplateRelation(IBOVmTemplateRelationValue[] relations) throws Exception;

    /** The relation row of the tag, null when there is none. */
    BOVmTemplateRelationBean queryVmTemplateRelationBean(String templateTag) throws Exception;

    /** Saves the rows of one new version of a template's XML under one new TEMPLATE_VERSION_ID. */
    void saveVmTemplateVersion(IBOVmTemplateVersionValue[] versions) throws Exception;

    /** Saves version rows as they are (changed, deleted). */
    void saveVmTemplateVersions(IBOVmTemplateVersionValue[] versions) throws Exception;

    IBOVmTemplateVersionValue[] getVmTemplateVersion(String condition, Map params) throws Exception;

    IBOVmTemplateVersionValue[] getVmTemplateVersionByPage(String condition, Map params, int startNum, int endNum)
            throws Exception;

    int getVmExTemplatesCount(String condition, Map params) throws Exception;

    IBOVmExTemplateValue[] getAllVmExTemplates(String condition, Map params) throws Exception;

    IBOVmExTemplateValue[] getVmExTemplates(String condition, Map params, int startNum, int endNum) throws Exception;
}
