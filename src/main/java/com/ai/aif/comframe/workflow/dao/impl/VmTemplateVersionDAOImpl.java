/*
 * Finds the template version for a tag. It queries every version row with that TEMPLATE_TAG and
 * returns the first row of the sorted result, or null when nothing matches.
 */
package com.ai.aif.comframe.workflow.dao.impl;

import com.ai.aif.comframe.workflow.dao.interfaces.IVmTemplateVersionDAO;
import com.ai.comframe.config.bo.BOVmTemplateVersionBean;
import com.ai.comframe.config.bo.BOVmTemplateVersionEngine;

import java.util.HashMap;

public class VmTemplateVersionDAOImpl implements IVmTemplateVersionDAO {

    @Override
    public BOVmTemplateVersionBean getByTemplateTag(String templateTag) throws Exception {
        // Sorting by TEMPLATE_VERSION_ID descending puts the highest version id first, with
        // ORDER_NUM breaking ties, so beans[0] is that top row.
        StringBuffer condition = new StringBuffer("TEMPLATE_TAG").append(" = :templateTag order by TEMPLATE_VERSION_ID desc, ORDER_NUM");
        
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("templateTag", templateTag);
        
        BOVmTemplateVersionBean[] beans = BOVmTemplateVersionEngine.getBeans(condition.toString(), params);
        // A null or empty result returns null rather than throwing.
        if (beans != null && beans.length >= 1) {
            return beans[0];
        }
        return null;
    }

}
