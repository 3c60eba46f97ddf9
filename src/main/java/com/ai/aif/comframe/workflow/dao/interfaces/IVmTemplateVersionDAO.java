/*
 * Declares the lookup of one template version by its tag. VmTemplateVersionDAOImpl returns the
 * highest version or null.
 */
package com.ai.aif.comframe.workflow.dao.interfaces;

import com.ai.comframe.config.bo.BOVmTemplateVersionBean;

public interface IVmTemplateVersionDAO {
    
    /**
     * 根据templateTag查询模板版本信息
     * 
     * @param templateTag
     * @return
     * @throws Exception
     */
    BOVmTemplateVersionBean getByTemplateTag(String templateTag) throws Exception;

}
