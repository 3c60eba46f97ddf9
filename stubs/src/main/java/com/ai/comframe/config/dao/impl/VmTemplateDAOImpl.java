/*
 * Stand-in for ComFrame's template DAO (com.ai.comframe.config.dao.impl), written from this project's callers:
 * IVmTemplateDAO over the AppFrame stand-in's BeanEngine. Version rows are read in version and ORDER_NUM order.
 */
package com.ai.comframe.config.dao.impl;

import com.ai.appframe2.bo.BeanEngine;
import com.ai.comframe.config.bo.BOVmExTemplateBean;
import com.ai.comframe.config.bo.BOVmTemplateBean;
import com.ai.comframe.config.bo.BOVmTemplateRelationBean;
import com.ai.comframe.config.bo.BOVmTemplateVersionBean;
import com.ai.comframe.config.dao.interfaces.IVmTemplateDAO;
import com.ai.comframe.config.ivalues.IBOVmExTemplateValue;
import com.ai.comframe.config.ivalues.IBOVmTemplateRelationValue;
import com.ai.comframe.config.ivalues.IBOVmTemplateValue;
import com.ai.comframe.config.ivalues.IBOVmTemplateVersionValue;

import java.util.HashMap;
import java.util.Map;

public class VmTemplateDAOImpl implements IVmTemplateDAO {
    private static final String VERSION_ORDER = " order by TEMPLATE_VERSION_ID, ORDER_NUM";

    public void saveVmTemplateOnly(IBOVmTemplateValue template) throws Exception {
        BeanEngine.save(template);
    }

    public void saveBatchVmTemplate(IBOVmTemplateValue[] templates) throws Exception {
        BeanEngine.save(templates);
    }

    public IBOVmTemplateValue getVmTemplateByTag(String templateTag) throws Exception {
        BOVmTemplateBean[] beans = BeanEngine.getBeans(BOVmTemplateBean.class, "TEMPLATE_TAG = :TAG", tag(templateTag));
        return beans.length == 0 ? null : beans[0];
    }

    public void saveVmTemplateRelation(IBOVmTemplateRelationValue relation) throws Exception {
        BeanEngine.save(relation);
    }

    public void saveBatchVmTemplateRelation(IBOVmTemplateRelationValue[] relations) throws Exception {
        BeanEngine.save(relations);
    }

    public BOVmTemplateRelationBean queryVmTemplateRelationBean(String templateTag) throws Exception {
        BOVmTemplateRelationBean[] beans = BeanEngine.getBeans(BOVmTemplateRelationBean.class, "TEMPLATE_TAG = :TAG",
                tag(templateTag));
        return beans.length == 0 ? null : beans[0];
    }

    public void saveVmTemplateVersion(IBOVmTemplateVersionValue[] versions) throws Exception {
        long versionId = BeanEngine.getNewId(BOVmTemplateVersionBean.class);
        for (IBOVmTemplateVersionValue version : versions) {
            version.setTemplateVersionId(versionId);
        }
        BeanEngine.save(versions);
    }

    public void saveVmTemplateVersions(IBOVmTemplateVersionValue[] versions) throws Exception {
        BeanEngine.save(versions);
    }

    public IBOVmTemplateVersionValue[] getVmTemplateVersion(String condition, Map params) throws Exception {
        return getVmTemplateVersionByPage(condition, params, -1, -1);
    }

    public IBOVmTemplateVersionValue[] getVmTemplateVersionByPage(String condition, Map params, int startNum, int endNum)
            throws Exception {
        return BeanEngine.getBeans(BOVmTemplateVersionBean.class, null, condition + VERSION_ORDER, params, startNum, endNum);
    }

    public int getVmExTemplatesCount(String condition, Map params) throws Exception {
        return BeanEngine.getBeansCount(BOVmExTemplateBean.class, condition, params);
    }

    public IBOVmExTemplateValue[] getAllVmExTemplates(String condition, Map params) throws Exception {
        return getVmExTemplates(condition, params, -1, -1);
    }

    public IBOVmExTemplateValue[] getVmExTemplates(String condition, Map params, int startNum, int endNum)
            throws Exception {
        return BeanEngine.getBeans(BOVmExTemplateBean.class, null, condition, params, startNum, endNum);
    }

    private static Map<String, String> tag(String templateTag) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("TAG", templateTag);
        return params;
    }
}
