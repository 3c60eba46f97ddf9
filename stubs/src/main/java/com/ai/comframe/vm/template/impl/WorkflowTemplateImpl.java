/*
 * Stand-in for ComFrame's WorkflowTemplateImpl (com.ai.comframe.vm.template.impl), written from this project's
 * callers: new WorkflowTemplateImpl(templateTag or null, null, root element of the workflow XML). The XML read:
 *
 *   <workflow tasktag="SERVICE_CODE" owntype="CSF" label="...">
 *     <vars name="orderId" datatype="java.lang.String" inouttype="in"/>          (read by VmWfSVImpl)
 *     <task id="1" tasktype="start" label="..."/>
 *     <task id="2" tasktype="csf" label="..." servicecode="SRV_A"/>              (CsfAutoTaskTemplateImpl)
 *     <task id="3" tasktype="csf" label="..." servicecode="SRV_B">
 *       <link task="2" left="IN param path of SRV_B" right="$OUT param path of task 2's service"/>
 *     </task>
 *     <task id="4" tasktype="finish" label="..."/>
 *   </workflow>
 *
 * A task with a servicecode attribute is a CsfAutoTaskTemplateImpl, any other a TaskTemplateImpl; other elements
 * are ignored. toJavaCode writes a class <templateTag after its last '.'>_AIProcess with one method that runs the
 * tasks in document order.
 */
package com.ai.comframe.vm.template.impl;

import com.ai.comframe.csf.task.template.CsfAutoTaskTemplateImpl;
import com.ai.comframe.vm.template.TaskTemplate;
import com.ai.comframe.vm.template.WorkflowTemplate;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Element;

public class WorkflowTemplateImpl implements WorkflowTemplate {
    private final String templateTag;
    private final Element root;
    private final TaskTemplate[] tasks;

    public WorkflowTemplateImpl(String templateTag, Object parent, Element root) {
        this.templateTag = templateTag;
        this.root = root;
        List<TaskTemplate> list = new ArrayList<TaskTemplate>();
        for (Iterator it = root.elementIterator("task"); it.hasNext(); ) {
            Element task = (Element) it.next();
            list.add(task.attributeValue("servicecode") != null ? new CsfAutoTaskTemplateImpl(task)
                    : new TaskTemplateImpl(task));
        }
        tasks = list.toArray(new TaskTemplate[list.size()]);
    }

    public String getTaskTag() {
        return root.attributeValue("tasktag");
    }

    public String getOwntype() {
        return root.attributeValue("owntype");
    }

    public TaskTemplate[] getTaskTemplates() {
        return tasks.clone();
    }

    public void toJavaCode(StringBuffer buffer, int indent) {
        String name = (templateTag != null ? templateTag : getTaskTag()) + "_AIProcess";
        line(buffer, indent, "public class " + name.substring(name.lastIndexOf('.') + 1) + " {");
        line(buffer, indent + 1, "// " + root.attributeValue("label") + " (" + getTaskTag() + ")");
        line(buffer, indent + 1, "public java.util.Map execute(java.util.Map vars) throws Exception {");
        for (TaskTemplate task : tasks) {
            task.toJavaCode(buffer, indent + 2);
        }
        line(buffer, indent + 2, "return vars;");
        line(buffer, indent + 1, "}");
        line(buffer, indent, "}");
    }

    /** Appends text on a line of its own, indented by indent levels of four spaces. */
    public static void line(StringBuffer buffer, int indent, String text) {
        for (int i = 0; i < indent; i++) {
            buffer.append("    ");
        }
        buffer.append(text).append('\n');
    }
}
