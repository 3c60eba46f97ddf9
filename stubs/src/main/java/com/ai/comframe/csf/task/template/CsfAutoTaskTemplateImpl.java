/*
 * Stand-in for ComFrame's CSF auto task (com.ai.comframe.csf.task.template), written from this project's callers
 * (console TemplateSVImpl.saveProcessSrv): a <task servicecode="..."> of the workflow XML (see WorkflowTemplateImpl).
 * getAutoDealBean().getServiceCode() is the CSF service it calls; getLinkMap() maps "task_<id>" to the links
 * (<link task="id" left=".." right="$..">) that feed this task's IN params from that task's OUT params.
 */
package com.ai.comframe.csf.task.template;

import com.ai.comframe.vm.template.impl.TaskTemplateImpl;
import com.ai.comframe.vm.template.impl.WorkflowTemplateImpl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.dom4j.Element;

public class CsfAutoTaskTemplateImpl extends TaskTemplateImpl {

    public CsfAutoTaskTemplateImpl(Element element) {
        super(element);
    }

    public AutoDealBean getAutoDealBean() {
        return new AutoDealBean(element.attributeValue("servicecode"));
    }

    public Map<String, List<CsfRelationshipTaskTemplateImpl.Link>> getLinkMap() {
        Map<String, List<CsfRelationshipTaskTemplateImpl.Link>> links =
                new LinkedHashMap<String, List<CsfRelationshipTaskTemplateImpl.Link>>();
        for (Iterator it = element.elementIterator("link"); it.hasNext(); ) {
            Element link = (Element) it.next();
            String key = "task_" + link.attributeValue("task");
            if (!links.containsKey(key)) {
                links.put(key, new ArrayList<CsfRelationshipTaskTemplateImpl.Link>());
            }
            links.get(key).add(new CsfRelationshipTaskTemplateImpl.Link(link.attributeValue("left"),
                    link.attributeValue("right")));
        }
        return links;
    }

    public void toJavaCode(StringBuffer buffer, int indent) {
        super.toJavaCode(buffer, indent);
        WorkflowTemplateImpl.line(buffer, indent, "vars.putAll((java.util.Map) getVmServiceInvoke(\"csfService\")"
                + ".invoke(\"" + getAutoDealBean().getServiceCode() + "\", vars));");
    }

    /** The service the task calls. */
    public static class AutoDealBean {
        private final String serviceCode;

        public AutoDealBean(String serviceCode) {
            this.serviceCode = serviceCode;
        }

        public String getServiceCode() {
            return serviceCode;
        }
    }
}
