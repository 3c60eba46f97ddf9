/*
 * Checks WorkflowAction's paged workflow and task listings and its reading and setting of a failed
 * workflow's variables, against rows written straight into the workflow and task tables. One admin
 * client logs in once for the class, and each test makes its own rows with ids built from the
 * nanosecond clock, so that rows left by earlier runs do not change the counts.
 */
package com.jalnovia.bp.action;

import static org.junit.Assert.assertEquals;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.Timestamp;

import org.junit.BeforeClass;
import org.junit.Test;

import com.ai.appframe2.common.ServiceManager;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jalnovia.WebTestBase;

/** WorkflowAction over HTTP, logged in as admin, on workflow and task rows made here. */
public class WorkflowActionTest extends WebTestBase {
    static final String WF = "com.jalnovia.bp.action.WorkflowAction";
    static Client admin = new Client();

    /**
     * Runs once before any test; the static client is then reused by every test.
     */
    @BeforeClass
    public static void login() throws Exception {
        assertEquals("1", admin.call("com.jalnovia.uspa.action.login.loginAction", "login", "userCode", "admin",
                "userPass", "Admin@123").getString("RESULT_CODE"));
    }

    /**
     * Runs one insert on the application's own session connection; values bind in order, since
     * JDBC parameters count from 1.
     */
    static void sql(String sql, Object... values) throws Exception {
        try (Connection conn = ServiceManager.getSession().getConnection(); PreparedStatement ps = conn.prepareStatement(sql)) {
            for (int i = 0; i < values.length; i++) {
                ps.setObject(i + 1, values[i]);
            }
            ps.executeUpdate();
        }
    }

    /**
     * Writes a workflow row in queue q1, labelled from its id, and returns the id for inline use;
     * created must be in the form Timestamp.valueOf parses, or it throws.
     */
    static String workflow(String id, int state, String created, String tag, String vars) throws Exception {
        sql("INSERT INTO VM_WF (WORKFLOW_ID, STATE, CREATE_DATE, TEMPLATE_TAG, VARS, LABEL, QUEUE_ID) VALUES (?, ?, ?, ?, ?, ?, 'q1')",
                id, state, Timestamp.valueOf(created), tag, vars, "label " + id);
        return id;
    }

    @Test
    public void listVmWfByIdStateAndDates() throws Exception {
        String u = "wf" + Long.toString(System.nanoTime(), 36);
        workflow(u + "-1", 3, "2024-01-05 10:00:00", null, null);
        workflow(u + "-2", 3, "2024-01-06 10:00:00", null, null);
        workflow(u + "-3", 99, "2024-02-01 10:00:00", null, null);
        // All three rows share the prefix u and are matched; status -1 lists every state, and page
        // 2 of size 2 leaves one of the three rows.
        JSONObject page = admin.call(WF, "listVmWfByIdAndTypeAndStateAndStartDateAndEndDate", "id", u, "status", "-1",
                "page", "2", "pageSize", "2");
        assertEquals(3, page.getIntValue("total"));
        assertEquals(1, page.getJSONArray("DATAS").size());
        JSONObject byState = admin.call(WF, "listVmWfByIdAndTypeAndStateAndStartDateAndEndDate", "id", u, "status", "99");
        assertEquals("系统异常", byState.getJSONArray("DATAS").getJSONObject(0).getString("status"));
        // The range starts on the second row's day, so the first row drops out, while the third
        // row fails the status 3 filter.
        JSONObject byDate = admin.call(WF, "listVmWfByIdAndTypeAndStateAndStartDateAndEndDate", "id", u, "status", "3",
                "startDate", "2024-01-06", "endDate", "2024-01-31");
        assertEquals(1, byDate.getIntValue("total"));
        assertEquals(u + "-2", byDate.getJSONArray("DATAS").getJSONObject(0).getString("workflow_id"));
        // A start and end on the same day still find a row created in mid-morning, so the end date
        // covers the whole day.
        JSONObject oneDay = admin.call(WF, "listVmWfByIdAndTypeAndStateAndStartDateAndEndDate", "id", u, "status", "3",
                "startDate", "2024-01-05", "endDate", "2024-01-05");
        assertEquals(1, oneDay.getIntValue("total"));
        assertEquals(u + "-1", oneDay.getJSONArray("DATAS").getJSONObject(0).getString("workflow_id"));
    }

    @Test
    public void listTaskByWorkflowId() throws Exception {
        String id = workflow("wf" + Long.toString(System.nanoTime(), 36), 2, "2024-01-05 10:00:00", null, null);
        sql("INSERT INTO VM_TASK (TASK_ID, WORKFLOW_ID, TASK_TYPE, STATE, CREATE_DATE, LABEL) VALUES (?, ?, 'csf', 3, ?, 'query')",
                id + "-t1", id, Timestamp.valueOf("2024-01-05 10:01:02"));
        JSONObject tasks = admin.call(WF, "listTaskByWorkflowId", "id", id, "page", "1", "pageSize", "10");
        assertEquals("1", tasks.getString("RESULT_CODE"));
        JSONObject task = tasks.getJSONArray("DATAS").getJSONObject(0);
        assertEquals("已经完成", task.getString("status"));
        // The creation time comes back as digits from year to second, with no separators.
        assertEquals("20240105100102", task.getString("creat_date"));
    }

    @Test
    public void getWorkflowVarsOfAFailedWorkflowFromItsTemplatesNewestVersion() throws Exception {
        String tag = "wf." + Long.toString(System.nanoTime(), 36);
        String xml = "<workflow tasktag=\"S\" owntype=\"CSF\"><vars name=\"orderId\" datatype=\"java.lang.Long\" inouttype=\"in\"/>"
                + "<vars name=\"ok\" datatype=\"java.lang.String\" inouttype=\"out\"/></workflow>";
        String[] save = {"templateXml", xml, "templateTag", tag, "isNew", "Y", "queueId", "q1", "staffId", "admin"};
        String tea = "com.ai.aif.comframe.console.web.TemplateEditAction";
        assertEquals("1", admin.call(tea, "saveTemplateInfo", save).getString("RESULT_CODE"));
        // save[1] is the template XML and save[5] the isNew flag, so this saves a further version
        // of the same tag whose in var is renamed custId.
        save[1] = xml.replace("orderId", "custId");
        save[5] = "N";
        assertEquals("1", admin.call(tea, "saveTemplateInfo", save).getString("RESULT_CODE"));
        String id = workflow(tag + "-1", 99, "2024-01-05 10:00:00", tag, "<vars><var name=\"custId\">42</var></vars>");

        JSONArray vars = admin.call(WF, "getWorkflowVars", "id", id).getJSONArray("DATAS");
        // Only custId is listed, with its type taken from the newest version and its value from
        // the row's VARS; the out var ok is absent.
        assertEquals("[{\"attr_name\":\"custId\",\"attr_type\":\"java.lang.Long\",\"attr_value\":\"42\"}]", vars.toJSONString());
        String running = workflow(tag + "-2", 2, "2024-01-05 10:00:00", tag, "<vars/>");
        // A workflow whose state is not 99 gets a message instead of data.
        assertEquals("工作流不是异常状态!", admin.call(WF, "getWorkflowVars", "id", running).getString("RESULT_MSG"));
    }

    @Test
    public void setWorkflowVarsOfAFailedWorkflow() throws Exception {
        String id = workflow("wf" + Long.toString(System.nanoTime(), 36), 99, "2024-01-05 10:00:00", null, "<vars/>");
        JSONObject set = admin.call(WF, "setWorkflowVars", "id", id, "vars", "{\"custId\":\"43\"}");
        assertEquals("1", set.getString("RESULT_CODE"));
        assertEquals("工作流不存在!", admin.call(WF, "setWorkflowVars", "id", id + "x", "vars", "{}").getString("RESULT_MSG"));
    }
}
