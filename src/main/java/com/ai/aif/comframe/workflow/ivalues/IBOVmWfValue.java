/*
 * Defines the typed view of one workflow row. Each S_ constant holds a database column name, and
 * each getter and setter pair reads or writes that column's value on a DataStructInterface record.
 * Identifiers are Strings, dates are java.sql.Timestamp, and codes and counters are int or long.
 * Several column names here are the ones VmWfDAOImpl and VmTemplateVersionDAOImpl spell out as
 * literals in their query clauses, so renaming a column means changing those strings as well.
 */
package com.ai.aif.comframe.workflow.ivalues;

import com.ai.appframe2.common.DataStructInterface;

import java.sql.Timestamp;

/**
 * 工作流真实数据 - 虚拟机工作流
 */

public interface IBOVmWfValue extends DataStructInterface
{
    /**
     * Each constant pairs with accessors by its camel-case suffix, for example S_RegionId with
     * getRegionId and setRegionId.
     */
    public final static String S_RegionId = "REGION_ID";

    public final static String S_ErrorMessage = "ERROR_MESSAGE";

    /**
     * Workflow variables travel as one String through getVars and setVars, and this interface does
     * not interpret any structure inside it.
     */
    public final static String S_Vars = "VARS";

    public final static String S_OpStaffId = "OP_STAFF_ID";

    /**
     * Kept apart from WORKFLOW_ID, so a row carries both its own key and the engine-side
     * identifier as separate Strings.
     */
    public final static String S_EngineWorkflowId = "ENGINE_WORKFLOW_ID";

    /**
     * Read and written as an int, while VmWfDAOImpl binds its state filter as a String against
     * this same column name. The value -1 that the DAO treats as no filter is not among the
     * documented codes.
     */
    public final static String S_State = "STATE";

    /**
     * Its accessor comment matches that of WORKFLOW_TYPE word for word, yet the two are distinct
     * columns with their own getters and setters.
     */
    public final static String S_WorkflowObjectType = "WORKFLOW_OBJECT_TYPE";

    /**
     * Task identifiers here are Strings, like WORKFLOW_ID, so they can go straight into the
     * String-valued parameter maps the DAO builds.
     */
    public final static String S_CurrentTaskId = "CURRENT_TASK_ID";

    public final static String S_CreateStaffId = "CREATE_STAFF_ID";

    /**
     * Exposed as a long, unlike ERROR_COUNT and WARNING_TIMES, which use int. Passing an int to
     * the setter widens automatically, but storing the getter's result in an int needs a cast.
     */
    public final static String S_UserTaskCount = "USER_TASK_COUNT";

    public final static String S_QueueId = "QUEUE_ID";

    /**
     * Held in its own int column apart from STATE, so suspension is read and set independently of
     * the run state.
     */
    public final static String S_SuspendState = "SUSPEND_STATE";

    public final static String S_Description = "DESCRIPTION";

    public final static String S_Label = "LABEL";

    /**
     * An int code. The range in its accessor comment is not checked by this interface, so
     * setWorkflowKind accepts any int.
     */
    public final static String S_WorkflowKind = "WORKFLOW_KIND";

    public final static String S_ErrorCount = "ERROR_COUNT";

    /**
     * Every date column here, including STATE_DATE, START_DATE, CREATE_DATE, FINISH_DATE and
     * WARNING_DATE, uses java.sql.Timestamp, which keeps the time of day and not just the date.
     */
    public final static String S_StateDate = "STATE_DATE";

    public final static String S_WorkflowType = "WORKFLOW_TYPE";

    public final static String S_StartDate = "START_DATE";

    /**
     * VmTemplateVersionDAOImpl sorts template versions by this same column name, descending, when
     * it picks the one returned for a tag.
     */
    public final static String S_TemplateVersionId = "TEMPLATE_VERSION_ID";

    public final static String S_EngineType = "ENGINE_TYPE";

    public final static String S_ParentTaskId = "PARENT_TASK_ID";

    /**
     * VmWfDAOImpl compares this column, by the same literal name, against its yyyy-MM-dd start and
     * end dates.
     */
    public final static String S_CreateDate = "CREATE_DATE";

    /**
     * VmTemplateVersionDAOImpl matches this same column name exactly when it looks up a template
     * version by tag.
     */
    public final static String S_TemplateTag = "TEMPLATE_TAG";

    /**
     * VmWfDAOImpl matches this column by substring in its count and list queries, but by equality
     * in getVmWfByWorkflowId. That method throws if more than one row comes back.
     */
    public final static String S_WorkflowId = "WORKFLOW_ID";

    public final static String S_FinishDate = "FINISH_DATE";

    public final static String S_WorkflowObjectId = "WORKFLOW_OBJECT_ID";

    /**
     * The millisecond count is stored as a long. An int would overflow after Integer.MAX_VALUE,
     * 2147483647 milliseconds, about 24.8 days.
     */
    public final static String S_Duration = "DURATION";

    public final static String S_WarningDate = "WARNING_DATE";

    /**
     * An int counter that sits beside WARNING_DATE, which is a Timestamp. The two are set through
     * separate setters, so nothing here keeps them consistent.
     */
    public final static String S_WarningTimes = "WARNING_TIMES";

    /**
     * 获得REGION_ID<br>
     * REGION_ID:区域ID，默认空
     */
    public String getRegionId();

    /**
     * 获得ERROR_MESSAGE<br>
     * ERROR_MESSAGE:错误信息
     */
    public String getErrorMessage();

    /**
     * 获得VARS<br>
     * VARS:工作流全局变量，保存工作流、节点的过程数据，采用内部方式
     */
    public String getVars();

    /**
     * 获得OP_STAFF_ID<br>
     * OP_STAFF_ID:操作工号:默认空
     */
    public String getOpStaffId();

    /**
     * 获得ENGINE_WORKFLOW_ID<br>
     * ENGINE_WORKFLOW_ID:引擎流程ID
     */
    public String getEngineWorkflowId();

    /**
     * 获得STATE<br>
     * STATE:工作流状态：0-未启动,1-运行中,2-完成,3-失败
     */
    public int getState();

    /**
     * 获得WORKFLOW_OBJECT_TYPE<br>
     * WORKFLOW_OBJECT_TYPE:对应对象类型：控制类型
     */
    public String getWorkflowObjectType();

    /**
     * 获得CURRENT_TASK_ID<br>
     * CURRENT_TASK_ID:当前工作流节点ID
     */
    public String getCurrentTaskId();

    /**
     * 获得CREATE_STAFF_ID<br>
     * CREATE_STAFF_ID:创建员工标识
     */
    public String getCreateStaffId();

    /**
     * 获得USER_TASK_COUNT<br>
     * USER_TASK_COUNT:运行中任务数UserTask Count
     */
    public long getUserTaskCount();

    /**
     * 获得QUEUE_ID<br>
     * QUEUE_ID:确保唯一
     */
    public String getQueueId();

    /**
     * 获得SUSPEND_STATE<br>
     * SUSPEND_STATE:工作流挂起状态：1-挂起
     */
    public int getSuspendState();

    /**
     * 获得DESCRIPTION<br>
     * DESCRIPTION:备注说明
     */
    public String getDescription();

    /**
     * 获得LABEL<br>
     * LABEL:标签
     */
    public String getLabel();

    /**
     * 获得WORKFLOW_KIND<br>
     * WORKFLOW_KIND:(1.流程; 2.子流程; 3.业务任务; 4.上下流序列连接符; 5.分支流程; 6.会签流程)
     */
    public int getWorkflowKind();

    /**
     * 获得ERROR_COUNT<br>
     * ERROR_COUNT:错误次数Error Count
     */
    public int getErrorCount();

    /**
     * 获得STATE_DATE<br>
     * STATE_DATE:状态时间
     */
    public Timestamp getStateDate();

    /**
     * 获得WORKFLOW_TYPE<br>
     * WORKFLOW_TYPE:对应对象类型：控制类型
     */
    public String getWorkflowType();

    /**
     * 获得START_DATE<br>
     * START_DATE:开始时间
     */
    public Timestamp getStartDate();

    /**
     * 获得TEMPLATE_VERSION_ID<br>
     * TEMPLATE_VERSION_ID:工作流模版版本ID
     */
    public long getTemplateVersionId();

    /**
     * 获得ENGINE_TYPE<br>
     * ENGINE_TYPE:引擎类型
     */
    public String getEngineType();

    /**
     * 获得PARENT_TASK_ID<br>
     * PARENT_TASK_ID:父流程TASK ID
     */
    public String getParentTaskId();

    /**
     * 获得CREATE_DATE<br>
     * CREATE_DATE:创建时间，默认SYSDATE
     */
    public Timestamp getCreateDate();

    /**
     * 获得TEMPLATE_TAG<br>
     * TEMPLATE_TAG:流程模版标识，如ExceptionProcess
     */
    public String getTemplateTag();

    /**
     * 获得WORKFLOW_ID<br>
     * WORKFLOW_ID:工作流模版实例ID   主键
     */
    public String getWorkflowId();

    /**
     * 获得FINISH_DATE<br>
     * FINISH_DATE:完成时间
     */
    public Timestamp getFinishDate();

    /**
     * 获得WORKFLOW_OBJECT_ID<br>
     * WORKFLOW_OBJECT_ID:工单ID，AIF的为对应工单队列表ID
     */
    public String getWorkflowObjectId();

    /**
     * 获得DURATION<br>
     * DURATION:工作流持续时间-存储毫秒
     */
    public long getDuration();

    /**
     * 获得WARNING_DATE<br>
     * WARNING_DATE:预警时间
     */
    public Timestamp getWarningDate();

    /**
     * 获得WARNING_TIMES<br>
     * WARNING_TIMES:预警次数Warning Times
     */
    public int getWarningTimes();

    /**
     * 设置REGION_ID<br>
     * REGION_ID:区域ID，默认空
     */
    public void setRegionId(String regionId);

    /**
     * 设置ERROR_MESSAGE<br>
     * ERROR_MESSAGE:错误信息
     */
    public void setErrorMessage(String errorMessage);

    /**
     * 设置VARS<br>
     * VARS:工作流全局变量，保存工作流、节点的过程数据，采用内部方式
     */
    public void setVars(String vars);

    /**
     * 设置OP_STAFF_ID<br>
     * OP_STAFF_ID:操作工号:默认空
     */
    public void setOpStaffId(String opStaffId);

    /**
     * 设置ENGINE_WORKFLOW_ID<br>
     * ENGINE_WORKFLOW_ID:引擎流程ID
     */
    public void setEngineWorkflowId(String engineWorkflowId);

    /**
     * 设置STATE<br>
     * STATE:工作流状态：0-未启动,1-运行中,2-完成,3-失败
     */
    public void setState(int state);

    /**
     * 设置WORKFLOW_OBJECT_TYPE<br>
     * WORKFLOW_OBJECT_TYPE:对应对象类型：控制类型
     */
    public void setWorkflowObjectType(String workflowObjectType);

    /**
     * 设置CURRENT_TASK_ID<br>
     * CURRENT_TASK_ID:当前工作流节点ID
     */
    public void setCurrentTaskId(String currentTaskId);

    /**
     * 设置CREATE_STAFF_ID<br>
     * CREATE_STAFF_ID:创建员工标识
     */
    public void setCreateStaffId(String createStaffId);

    /**
     * 设置USER_TASK_COUNT<br>
     * USER_TASK_COUNT:运行中任务数UserTask Count
     */
    public void setUserTaskCount(long userTaskCount);

    /**
     * 设置QUEUE_ID<br>
     * QUEUE_ID:确保唯一
     */
    public void setQueueId(String queueId);

    /**
     * 设置SUSPEND_STATE<br>
     * SUSPEND_STATE:工作流挂起状态：1-挂起
     */
    public void setSuspendState(int suspendState);

    /**
     * 设置DESCRIPTION<br>
     * DESCRIPTION:备注说明
     */
    public void setDescription(String description);

    /**
     * 设置LABEL<br>
     * LABEL:标签
     */
    public void setLabel(String label);

    /**
     * 设置WORKFLOW_KIND<br>
     * WORKFLOW_KIND:(1.流程; 2.子流程; 3.业务任务; 4.上下流序列连接符; 5.分支流程; 6.会签流程)
     */
    public void setWorkflowKind(int workflowKind);

    /**
     * 设置ERROR_COUNT<br>
     * ERROR_COUNT:错误次数Error Count
     */
    public void setErrorCount(int errorCount);

    /**
     * 设置STATE_DATE<br>
     * STATE_DATE:状态时间
     */
    public void setStateDate(Timestamp stateDate);

    /**
     * 设置WORKFLOW_TYPE<br>
     * WORKFLOW_TYPE:对应对象类型：控制类型
     */
    public void setWorkflowType(String workflowType);

    /**
     * 设置START_DATE<br>
     * START_DATE:开始时间
     */
    public void setStartDate(Timestamp startDate);

    /**
     * 设置TEMPLATE_VERSION_ID<br>
     * TEMPLATE_VERSION_ID:工作流模版版本ID
     */
    public void setTemplateVersionId(long templateVersionId);

    /**
     * 设置ENGINE_TYPE<br>
     * ENGINE_TYPE:引擎类型
     */
    public void setEngineType(String engineType);

    /**
     * 设置PARENT_TASK_ID<br>
     * PARENT_TASK_ID:父流程TASK ID
     */
    public void setParentTaskId(String parentTaskId);

    /**
     * 设置CREATE_DATE<br>
     * CREATE_DATE:创建时间，默认SYSDATE
     */
    public void setCreateDate(Timestamp createDate);

    /**
     * 设置TEMPLATE_TAG<br>
     * TEMPLATE_TAG:流程模版标识，如ExceptionProcess
     */
    public void setTemplateTag(String templateTag);

    /**
     * 设置WORKFLOW_ID<br>
     * WORKFLOW_ID:工作流模版实例ID   主键
     */
    public void setWorkflowId(String workflowId);

    /**
     * 设置FINISH_DATE<br>
     * FINISH_DATE:完成时间
     */
    public void setFinishDate(Timestamp finishDate);

    /**
     * 设置WORKFLOW_OBJECT_ID<br>
     * WORKFLOW_OBJECT_ID:工单ID，AIF的为对应工单队列表ID
     */
    public void setWorkflowObjectId(String workflowObjectId);

    /**
     * 设置DURATION<br>
     * DURATION:工作流持续时间-存储毫秒
     */
    public void setDuration(long duration);

    /**
     * 设置WARNING_DATE<br>
     * WARNING_DATE:预警时间
     */
    public void setWarningDate(Timestamp warningDate);

    /**
     * 设置WARNING_TIMES<br>
     * WARNING_TIMES:预警次数Warning Times
     */
    public void setWarningTimes(int warningTimes);

}
