/*
 * Calls TemplateEditAction actions and checks their JSON or plain text answers against expected
 * codes, messages, totals and rows. Every template tag and code carries a unique() suffix, so each
 * test reads only rows it made itself. Rows the action only reads, such as services, params,
 * centers, queues, tasks' users and SERVICE_INFO entries, are inserted straight into the database
 * through sql(), while templates are made through the action's own saveTemplateInfo. The admin
 * client logs in once before any test, and the lock test adds a second logged-in client.
 */
package com.ai.aif.comframe.console.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.PreparedStatement;

import org.junit.BeforeClass;
import org.junit.Test;

import com.ai.appframe2.common.ServiceManager;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jalnovia.WebTestBase;

/** The workflow console's TemplateEditAction over HTTP, logged in as admin, on templates and services made here. */
public class TemplateEditActionTest extends WebTestBase {
    static final String TEA = "com.ai.aif.comframe.console.web.TemplateEditAction";
    static final String LOGIN = "com.jalnovia.uspa.action.login.loginAction";
    /**
     * Shared by all tests; login() logs it in as admin once, before any test runs.
     */
    static Client admin = new Client();

    @BeforeClass
    public static void login() throws Exception {
        // Stops the whole class early if the admin login fails, since every test calls the action
        // as admin.
        assertEquals("1", admin.call(LOGIN, "login", "userCode", "admin", "userPass", "Admin@123").getString("RESULT_CODE"));
    }

    static String unique() {
        // Base 36 of System.nanoTime, a short lowercase suffix that changes with time, which keeps
        // the names made in one run apart from earlier ones.
        return Long.toString(System.nanoTime(), 36);
    }

    static void sql(String sql, Object... values) throws Exception {
        // Runs one statement on the framework session's connection and binds values to the ? marks
        // in order, starting from 1.
        try (Connection conn = ServiceManager.getSession().getConnection(); PreparedStatement ps = conn.prepareStatement(sql)) {
            for (int i = 0; i < values.length; i++) {
                ps.setObject(i + 1, values[i]);
            }
            ps.executeUpdate();
        }
    }

    /** A workflow whose task 3 takes its custId from task 2's cust/id. */
    static String workflowXml(String u, String padding) {
        // padding goes in front of the finish task's label, so a test can make the xml as long as
        // it needs without changing its structure.
        return "<workflow tasktag=\"SRV_P_" + u + "\" owntype=\"CSF\" label=\"order " + u + "\">"
                + "<vars name=\"orderId\" datatype=\"java.lang.String\" inouttype=\"in\"/>"
                + "<vars name=\"ok\" datatype=\"java.lang.String\" inouttype=\"out\"/>"
                + "<task id=\"1\" tasktype=\"start\" label=\"start\"/>"
                + "<task id=\"2\" tasktype=\"csf\" label=\"query\" servicecode=\"SRV_A_" + u + "\"/>"
                + "<task id=\"3\" tasktype=\"csf\" label=\"order\" servicecode=\"SRV_B_" + u + "\">"
                + "<link task=\"2\" left=\"custId\" right=\"$cust/id\"/></task>"
                + "<task id=\"4\" tasktype=\"finish\" label=\"" + padding + "end\"/></workflow>";
    }

    static JSONObject save(Client client, String tag, String xml, String isNew, String queueId) throws Exception {
        // srvCode is empty, and engineType, staffId and templateType are fixed, so tests vary only
        // the tag, the xml, isNew (Y to create, N to update) and the queue; the label is derived
        // from the tag.
        return client.call(TEA, "saveTemplateInfo", "templateXml", xml, "srvCode", "", "templateTag", tag, "isNew", isNew,
                "queueId", queueId, "staffId", "admin", "engineType", "1", "label", "label " + tag, "templateType", "T1");
    }

    static JSONArray templates(String... params) throws Exception {
        return admin.call(TEA, "queryTemplates", params).getJSONArray("DATAS");
    }

    /**
     * PARAM_INDEX repeats the id; parent is given as text and holds the PARAM_ID of the param that
     * the new one sits under.
     */
    static void param(long id, String code, String key, String inout, String parent, String type) throws Exception {
        sql("INSERT INTO CSF_SRV_SERVICE_PARAM (PARAM_ID, SERVICE_CODE, PARAM_KEY, PARAM_INOUT, PARENT_PARAM_KEY, PARAM_TYPE,"
                + " PARAM_INDEX) VALUES (?, ?, ?, ?, ?, ?, ?)", id, code, key, inout, parent, type, id);
    }

    /**
     * Services get STATUS 'U' and center crm; srvReturn fills SRV_RETURN, which getBOProperties
     * matches against the BO type.
     */
    static void service(String code, String srvReturn, String extendType) throws Exception {
        sql("INSERT INTO CSF_SRV_SERVICE_INFO (SERVICE_ID, SERVICE_CODE, SERVICE_NAME, SRV_RETURN, SERVICE_EXTEND_TYPE,"
                + " CENTER_CODE, STATUS) VALUES (CSF_SRV_SERVICE_INFO_SEQ.NEXTVAL, ?, ?, ?, ?, 'crm', 'U')",
                code, "name " + code, srvReturn, extendType);
    }

    @Test
    public void saveTemplateInfoCreatesUpdatesAndRefuses() throws Exception {
        String tag = "wf." + unique();
        JSONObject created = save(admin, tag, workflowXml(tag, ""), "Y", "q1");
        assertEquals(created.toJSONString(), "1", created.getString("RESULT_CODE"));
        // A second create with the same tag is refused with RESULT_CODE 0, while isNew N updates
        // the template and moves it to queue q2.
        assertEquals("0", save(admin, tag, workflowXml(tag, ""), "Y", "q1").getString("RESULT_CODE"));
        assertEquals("1", save(admin, tag, workflowXml(tag, "v2 "), "N", "q2").getString("RESULT_CODE"));
        JSONObject template = templates("templateTag", tag).getJSONObject(0);
        assertEquals("q2", template.getString("queueId"));
        // After a save with no lock held, analyzeState reads Y; the lock test shows it becoming N#
        // plus the user code while locked.
        assertEquals("Y", template.getString("analyzeState"));
        // An empty tag and an empty queue are each refused with their own message.
        JSONObject blank = save(admin, "", "<workflow/>", "Y", "q1");
        assertEquals("0", blank.getString("RESULT_CODE"));
        assertEquals("模板标识为空!", blank.getString("RESULT_MSG"));
        assertEquals("队列为空!", save(admin, tag + ".x", "<workflow/>", "Y", "").getString("RESULT_MSG"));
    }

    @Test
    public void queryTemplatesFiltersAndPages() throws Exception {
        String u = unique();
        save(admin, "wf.a" + u, "<workflow/>", "Y", "q1");
        save(admin, "wf.b" + u, "<workflow/>", "Y", "q1");
        // With startNum 2 and endNum 1, TOTAL still reports both matching templates, but DATAS
        // holds one row.
        JSONObject page = admin.call(TEA, "queryTemplates", "keyWord", u, "startNum", "2", "endNum", "1");
        assertEquals(2, page.getIntValue("TOTAL"));
        assertEquals(1, page.getJSONArray("DATAS").size());
        // templateTag, label and templateType each narrow the keyWord match, and T9 is a type that
        // neither template here has.
        assertEquals(1, templates("templateTag", "wf.b", "keyWord", u).size());
        assertEquals("label wf.a" + u, templates("label", "wf.a" + u).getJSONObject(0).getString("label"));
        assertEquals(0, templates("templateType", "T9", "keyWord", u).size());
    }

    @Test
    public void checkTemplateExsitThenDeleteTemplates() throws Exception {
        String tag = "wf." + unique();
        save(admin, tag, "<workflow/>", "Y", "q1");
        // checkTemplateExsit answers in plain text: 1 for an existing tag, 2 for an empty one, and
        // 0 once the tag is gone.
        assertEquals("1", admin.send("POST", TEA, "checkTemplateExsit", "TemplateTag", tag));
        assertEquals("2", admin.send("POST", TEA, "checkTemplateExsit", "TemplateTag", ""));
        JSONObject deleted = admin.call(TEA, "deleteTemplates", "templateTags", tag);
        // deleteTemplates answers under the lower case key result: 0 when the delete went through,
        // and 1 when it is refused, as the lock test shows.
        assertEquals(deleted.toJSONString(), "0", deleted.getString("result"));
        assertEquals("0", admin.send("POST", TEA, "checkTemplateExsit", "TemplateTag", tag));
        // A deleted tag has no workflow xml, so getWorkflowXml answers with an empty body.
        assertEquals("", admin.send("POST", TEA, "getWorkflowXml", "templateTag", tag));
    }

    @Test
    public void aTemplateLockedByOneUserIsRefusedToAnother() throws Exception {
        String tag = "wf." + unique();
        String other = "u" + unique();
        save(admin, tag, "<workflow/>", "Y", "q1");
        // The second user copies admin's PASSWORD column, so Admin@123 logs it in as well; its
        // code and name are the same unique string.
        sql("INSERT INTO SEC_USER (USER_ID, USER_TYPE, USER_CODE, USER_NAME, PASSWORD, IS_ADMIN, IS_LOCK, ERR_NUM, STATE)"
                + " SELECT SEC_USER_SEQ.NEXTVAL, 'user', ?, ?, PASSWORD, 'N', 'N', 0, 'U' FROM SEC_USER WHERE USER_CODE = 'admin'",
                other, other);
        Client client = new Client();
        assertEquals("1", client.call(LOGIN, "login", "userCode", other, "userPass", "Admin@123").getString("RESULT_CODE"));
        // The other user's lock writes N# followed by its user code into analyzeState.
        assertEquals("流程模板加锁成功！", client.call(TEA, "updateTemplateRelation", "templateTag", tag).getString("RESULT_MSG"));
        assertEquals("N#" + other, templates("templateTag", tag).getJSONObject(0).getString("analyzeState"));

        // While the lock is held, admin cannot save (the message names the holder), delete, unlock
        // with the holder's state or lock again, and both analyzeState and the template stay as
        // they were.
        JSONObject saved = save(admin, tag, "<workflow/>", "N", "q1");
        assertEquals("0", saved.getString("RESULT_CODE"));
        assertEquals("模板已被" + other + "锁定，修改保存前请先解锁!", saved.getString("RESULT_MSG"));
        assertEquals("1", admin.call(TEA, "deleteTemplates", "templateTags", tag).getString("result"));
        assertTrue(admin.call(TEA, "updateTemplateRelation", "templateTag", tag, "state", "N#" + other)
                .getString("RESULT_MSG").contains("本用户不能进行解锁"));
        assertTrue(admin.call(TEA, "updateTemplateRelation", "templateTag", tag).getString("RESULT_MSG").contains("本用户不能进行加锁"));
        assertEquals("N#" + other, templates("templateTag", tag).getJSONObject(0).getString("analyzeState"));
        assertEquals("1", admin.send("POST", TEA, "checkTemplateExsit", "TemplateTag", tag));

        // Only the holder's own unlock, passing the same N#user state, releases the lock, and
        // after it admin's update is accepted.
        assertEquals("流程模板解锁成功！", client.call(TEA, "updateTemplateRelation", "templateTag", tag, "state", "N#" + other)
                .getString("RESULT_MSG"));
        assertEquals("1", save(admin, tag, "<workflow/>", "N", "q1").getString("RESULT_CODE"));
    }

    @Test
    public void aLongWorkflowXmlIsSavedOverSeveralVersionRowsAndReadBackWhole() throws Exception {
        String tag = "wf." + unique();
        StringBuilder padding = new StringBuilder();
        // Ten characters are added per pass until the length reaches exactly 40000, which makes
        // the xml long enough to be stored over two version rows.
        while (padding.length() < 40000) {
            padding.append("0123456789");
        }
        String xml = workflowXml(tag, padding.toString());
        save(admin, tag, xml, "Y", "q1");
        assertEquals(xml, admin.send("POST", TEA, "getWorkflowXml", "templateTag", tag));
        // Two version rows are reported, the second entry in DATAS has orderNum 1, and
        // getWorkflowXml must still join them back into the exact string.
        JSONObject versions = admin.call(TEA, "queryTemplateVersions", "templateTag", tag);
        assertEquals(2, versions.getIntValue("TOTAL"));
        assertEquals(1, versions.getJSONArray("DATAS").getJSONObject(1).getIntValue("orderNum"));

        String xml2 = workflowXml(tag, "v2");
        // Saving the short xml over it adds one more row for a TOTAL of 3, and getWorkflowXml then
        // returns only the new xml.
        save(admin, tag, xml2, "N", "q1");
        assertEquals(xml2, admin.send("POST", TEA, "getWorkflowXml", "templateTag", tag));
        assertEquals(3, admin.call(TEA, "queryTemplateVersions", "templateTag", tag).getIntValue("TOTAL"));
    }

    @Test
    public void aServiceCreatedFromAWorkflowIsListed() throws Exception {
        String u = unique();
        // Ids come from the clock times ten, and the six params take id through id + 5.
        long id = System.currentTimeMillis() * 10;
        service("SRV_A_" + u, "java.util.Map", "0");
        param(id, "SRV_A_" + u, "orderId", "IN", null, "java.lang.String");
        param(id + 1, "SRV_A_" + u, "cust", "OUT", null, "java.util.Map");
        // The parent key of id is the PARAM_ID of cust, which makes id a field inside the cust Map
        // output of SRV_A.
        param(id + 2, "SRV_A_" + u, "id", "OUT", String.valueOf(id + 1), "java.lang.Long");
        service("SRV_B_" + u, "java.util.Map", "0");
        param(id + 3, "SRV_B_" + u, "custId", "IN", null, "java.lang.Long");
        param(id + 4, "SRV_B_" + u, "amount", "IN", null, "java.lang.Long");
        param(id + 5, "SRV_B_" + u, "ok", "OUT", null, "java.lang.String");

        // createService runs twice with the same workflow; both answers are empty, and the service
        // is still listed only once, with TOTAL 1.
        for (int deploy = 0; deploy < 2; deploy++) {
            assertEquals("", admin.send("POST", TEA, "createService", "taskTag", "wf." + u, "serviceType", "2",
                    "centerCode", "crm", "templateInfo", workflowXml(u, "")));
        }
        JSONObject listed = admin.call(TEA, "queryServiceInfos", "srv_code", "SRV_P_" + u, "serviceExtendType", "1");
        assertEquals(1, listed.getIntValue("TOTAL"));
        JSONObject srv = listed.getJSONArray("DATAS").getJSONObject(0);
        // The new workflow service has STATUS W, points back to its template tag and keeps the
        // center given to createService.
        assertEquals("W", srv.getString("STATUS"));
        assertEquals("wf." + u, srv.getString("RELATED_TEMPLATE_TAG"));
        assertEquals("crm", srv.getString("CENTER_CODE"));

        // In the register tree, the first child is open and the second is the Map return whose
        // children are cust and ok, compared after sorting by keys().
        JSONObject tree = JSON.parseArray(admin.send("POST", TEA, "getCSF_RegisterByCode", "srv_code", "SRV_P_" + u))
                .getJSONObject(0);
        JSONArray children = tree.getJSONArray("children");
        assertEquals("open", children.getJSONObject(0).getString("state"));
        assertEquals("java.util.Map", children.getJSONObject(1).getJSONObject("attributes").getString("type"));
        assertEquals("[cust, ok]", keys(children.getJSONObject(1).getJSONArray("children")));
        // srvCode is given in lower case yet matches SRV_P_..., and extendType 1 selects the
        // workflow service.
        JSONObject center = admin.call(TEA, "queryCenterService", "srvCode", "srv_p_" + u, "extendType", "1");
        assertEquals(1, center.getIntValue("TOTAL"));
        assertEquals("SRV_P_" + u, center.getJSONArray("DATAS").getJSONObject(0).getString("SERVICE_CODE"));
        for (String[] filter : new String[][] {{"srvType", "3"}, {"extA", "none"}}) { // the count and the list take the same filters
            JSONObject none = admin.call(TEA, "queryCenterService", "srvCode", "srv_p_" + u, filter[0], filter[1]);
            // TOTAL and the row count are joined into one string, so a mismatch in either one
            // shows both values.
            assertEquals(none.toJSONString(), "0 0", none.getIntValue("TOTAL") + " " + none.getJSONArray("DATAS").size());
        }

        // its template cannot be deleted while the service is not offline (STATUS "X")
        save(admin, "wf." + u, workflowXml(u, ""), "Y", "q1");
        // The refusal's resultMsg names the blocking service, and the template is still found
        // afterwards.
        assertTrue(admin.call(TEA, "deleteTemplates", "templateTags", "wf." + u).getString("resultMsg").contains("SRV_P_" + u));
        assertEquals("1", admin.send("POST", TEA, "checkTemplateExsit", "TemplateTag", "wf." + u));
    }

    /**
     * The ids are sorted, so the assertion does not depend on the order in which the action lists
     * children.
     */
    static String keys(JSONArray nodes) {
        java.util.List<String> keys = new java.util.ArrayList<String>();
        for (int i = 0; i < nodes.size(); i++) {
            keys.add(nodes.getJSONObject(i).getString("id"));
        }
        java.util.Collections.sort(keys);
        return keys.toString();
    }

    @Test
    public void getBOPropertiesOfAServiceOrOfAParamType() throws Exception {
        String u = unique();
        // The +7 offset keeps these ids clear of the id through id + 5 block that the service test
        // takes if both read the same millisecond.
        long id = System.currentTimeMillis() * 10 + 7;
        // SRV_RETURN is the BO type itself; getBOProperties lists the OUT param name as text with
        // its type as value, and the IN param in1 does not appear.
        service("SRV_C_" + u, "com.x.Bo" + u, "0");
        param(id, "SRV_C_" + u, "in1", "IN", null, "java.lang.String");
        param(id + 1, "SRV_C_" + u, "name", "OUT", null, "java.lang.String");
        assertEquals("[{\"text\":\"name\",\"value\":\"java.lang.String\"}]",
                admin.send("POST", TEA, "getBOProperties", "boType", "com.x.Bo" + u));
        assertEquals("[]", admin.send("POST", TEA, "getBOProperties", "boType", "com.x.None" + u));
    }

    @Test
    public void getCenterInfosListsActiveCenters() throws Exception {
        String u = unique();
        // One active (U) and one retired (X) center are inserted, and only the U one must appear,
        // as a text/value pair of its code.
        sql("INSERT INTO CSF_CENTER_INFO (CENTER_INFO_ID, CENTER_INFO_CODE, STATUS) VALUES (CSF_CENTER_INFO_SEQ.NEXTVAL, ?, 'U')", "c" + u);
        sql("INSERT INTO CSF_CENTER_INFO (CENTER_INFO_ID, CENTER_INFO_CODE, STATUS) VALUES (CSF_CENTER_INFO_SEQ.NEXTVAL, ?, 'X')", "x" + u);
        String centers = admin.send("POST", TEA, "getCenterInfos");
        assertTrue(centers, centers.contains("{\"text\":\"c" + u + "\",\"value\":\"c" + u + "\"}"));
        assertTrue(!centers.contains("x" + u));
    }

    @Test
    public void exportFlowEchoesTheXmlAsAFile() throws Exception {
        String xml = workflowXml("x", "");
        // exportFlow returns the posted templateInfo unchanged as its body.
        assertEquals(xml, admin.send("POST", TEA, "exportFlow", "templateInfo", xml, "TemplateTag", "wf.x"));
    }

    @Test
    public void exportProcessImplFileWritesJavaCode() throws Exception {
        // The xml declares GBK and its label is replaced with Chinese, so the generated comment
        // line must carry that label; the tag wf.ex yields the class name ex_AIProcess.
        String xml = "<?xml version=\"1.0\" encoding=\"GBK\"?>" + workflowXml("e", "").replace("order e", "订单");
        JSONObject file = admin.call(TEA, "exportProcessImplFile", "templateInfo", xml, "templateTag", "wf.ex");
        assertEquals(file.toJSONString(), "1", file.getString("RESULT_CODE"));
        assertEquals("ex_AIProcess", file.getString("FILE_NAME"));
        String code = file.getString("JAVA_CODE");
        assertTrue(code, code.startsWith("package com.ai.bmg.process;\n\npublic class ex_AIProcess {\n    // 订单 (SRV_P_e)\n"));
        // A csf task becomes an invoke of its servicecode, and the Map result is merged into vars.
        assertTrue(code, code.contains("        vars.putAll((java.util.Map) getVmServiceInvoke(\"csfService\").invoke(\"SRV_B_e\", vars));\n"));
        // A truncated xml makes the export fail with RESULT_CODE 0.
        assertEquals("0", admin.call(TEA, "exportProcessImplFile", "templateInfo", "<workflow", "templateTag", "wf.ex")
                .getString("RESULT_CODE"));
    }

    @Test
    public void selfTasksAreSavedListedAndRead() throws Exception {
        String u = unique();
        // The group is added first and then the task under it; answers use the key msg, where 0
        // means success.
        assertEquals("0", admin.call(TEA, "saveSelfTaskInfo", "groupTitle", "G", "groupType", "g" + u, "groupFlag", "add")
                .getString("msg"));
        String[] task = {"groupTitle", "G", "groupType", "g" + u, "taskTitle", "T", "taskType", "t" + u, "content", "<task/>",
                "taskFlag", "add"};
        assertEquals("0", admin.call(TEA, "saveSelfTaskInfo", task).getString("msg"));
        // refused: "已经配置任务类型t..." (the action answers in GBK)
        assertTrue(admin.call(TEA, "saveSelfTaskInfo", task).getString("msg").endsWith("t" + u));
        assertEquals("<task/>", admin.call(TEA, "getTaskXml", "taskType", "t" + u).getString("taskXml"));
        JSONArray all = JSON.parseArray(admin.send("POST", TEA, "getAllSelfTask"));
        assertTrue(all.toJSONString().contains("\"TASK_TYPE\":\"t" + u + "\""));
        // A delete needs only taskType and taskFlag del, and afterwards getTaskXml answers with an
        // empty JSON object.
        assertEquals("0", admin.call(TEA, "saveSelfTaskInfo", "taskType", "t" + u, "taskFlag", "del").getString("msg"));
        assertEquals("{}", admin.send("POST", TEA, "getTaskXml", "taskType", "t" + u));
    }

    @Test
    public void queryWorkflowTemplatesByQueue() throws Exception {
        String tag = "wf." + unique();
        save(admin, tag, "<workflow/>", "Y", "queue" + tag);
        // The queueId is unique to this test, so exactly its one template is found within rows 1
        // to 10.
        JSONObject found = admin.call(TEA, "queryWorkflowTemplates", "queueId", "queue" + tag, "startNum", "1", "endNum", "10");
        assertEquals(1, found.getIntValue("TOTAL"));
        assertEquals(tag, found.getJSONArray("DATAS").getJSONObject(0).getString("templateTag"));
    }

    @Test
    public void querySVServiceInfosByInterfaceAndMethod() throws Exception {
        String u = unique();
        sql("INSERT INTO SERVICE_INFO (INTERFACE_NAME, METHOD_NAME, RETURN_TYPE) VALUES (?, 'find', 'java.util.Map')", "com.x.I" + u);
        sql("INSERT INTO SERVICE_INFO (INTERFACE_NAME, METHOD_NAME, RETURN_TYPE) VALUES (?, 'save', 'void')", "com.x.I" + u);
        // interfaceName and methodName both match on part of the value: the unique suffix and fin
        // select find but not save.
        JSONObject found = admin.call(TEA, "querySVServiceInfos", "interfaceName", u, "methodName", "fin");
        assertEquals(1, found.getIntValue("TOTAL"));
        assertEquals("find", found.getJSONArray("DATAS").getJSONObject(0).getString("METHOD_NAME"));
    }

    @Test
    public void queryBMGQueueListsTheQueues() throws Exception {
        String u = unique();
        // A BMG type queue with a unique name must appear in the raw JSON answer.
        sql("INSERT INTO VM_QUEUE_CONFIG (QUEUE_ID, QUEUE_NAME, QUEUE_TYPE) VALUES (?, ?, 'BMG')", "q" + u, "queue " + u);
        String queues = admin.send("POST", TEA, "queryBMGQueue");
        assertTrue(queues, queues.contains("\"QUEUE_NAME\":\"queue " + u + "\""));
    }
}
