/*
 * Stand-in for ComFrame's template service (com.ai.comframe.config.service.impl), written from this project's callers:
 * the current version of a template is its newest version (highest TEMPLATE_VERSION_ID) already valid now;
 * its XML is CONTENT..CONTENT15 of each of its rows, in ORDER_NUM order.
 */
package com.ai.comframe.config.service.impl;

import com.ai.appframe2.service.ServiceFactory;
import com.ai.comframe.config.dao.interfaces.IVmTemplateDAO;
import com.ai.comframe.config.ivalues.IBOVmTemplateVersionValue;
import com.ai.comframe.config.service.interfaces.ITemplateSV;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Map;

public class TemplateSVImpl implements ITemplateSV {

    public String getCurTemplate(String templateTag) throws Exception {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("TAG", templateTag);
        params.put("NOW", new Timestamp(System.currentTimeMillis()));
        IBOVmTemplateVersionValue[] rows = ServiceFactory.getService(IVmTemplateDAO.class).getVmTemplateVersion(
                "TEMPLATE_TAG = :TAG and TEMPLATE_VERSION_ID = (select max(TEMPLATE_VERSION_ID) from VM_TEMPLATE_VERSION"
                        + " where TEMPLATE_TAG = :TAG and VALID_DATE <= :NOW)", params);
        if (rows.length == 0) {
            return null;
        }
        StringBuilder xml = new StringBuilder();
        for (IBOVmTemplateVersionValue row : rows) {
            for (String part : new String[] {row.getContent(), row.getContent1(), row.getContent2(), row.getContent3(),
                    row.getContent4(), row.getContent5(), row.getContent6(), row.getContent7(), row.getContent8(),
                    row.getContent9(), row.getContent10(), row.getContent11(), row.getContent12(), row.getContent13(),
                    row.getContent14(), row.getContent15()}) {
                xml.append(part == null ? "" : part);
            }
        }
        return xml.toString();
    }
}
