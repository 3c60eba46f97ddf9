/*
 * Stand-in for ComFrame's template version cache (com.ai.comframe.cache), written from this project's callers:
 * TemplateEditAction refreshes it after a change; it holds the current XML of each template by tag
 * (com.ai.comframe.config.service.interfaces.ITemplateSV.getCurTemplate).
 */
package com.ai.comframe.cache;

import com.ai.appframe2.bo.BeanEngine;
import com.ai.appframe2.complex.cache.impl.AbstractCache;
import com.ai.appframe2.service.ServiceFactory;
import com.ai.comframe.config.bo.BOVmTemplateBean;
import com.ai.comframe.config.service.interfaces.ITemplateSV;

import java.util.HashMap;

public class VmTemplateVersionCacheImpl extends AbstractCache {

    public HashMap getData() throws Exception {
        HashMap data = new HashMap();
        ITemplateSV templateSV = ServiceFactory.getService(ITemplateSV.class);
        for (BOVmTemplateBean template : BeanEngine.getBeans(BOVmTemplateBean.class, null, null)) {
            data.put(template.getTemplateTag(), templateSV.getCurTemplate(template.getTemplateTag()));
        }
        return data;
    }
}
