/*
 * Stand-in for ComFrame's template cache (com.ai.comframe.cache), written from this project's callers:
 * TemplateEditAction refreshes it (CacheFactory._getCacheInstances().get(VmTemplateCacheImpl.class)) after a change;
 * it holds the templates of VM_TEMPLATE by tag.
 */
package com.ai.comframe.cache;

import com.ai.appframe2.bo.BeanEngine;
import com.ai.appframe2.complex.cache.impl.AbstractCache;
import com.ai.comframe.config.bo.BOVmTemplateBean;

import java.util.HashMap;

public class VmTemplateCacheImpl extends AbstractCache {

    public HashMap getData() throws Exception {
        HashMap data = new HashMap();
        for (BOVmTemplateBean template : BeanEngine.getBeans(BOVmTemplateBean.class, null, null)) {
            data.put(template.getTemplateTag(), template);
        }
        return data;
    }
}
