/*
 * Typed record over a generic data container, bound to one business-object type and holding
 * workflow-instance columns such as region, state, staff, task, template, timing and warning
 * fields. The type is looked up once when the class loads and shared by every instance; after that
 * the object's type cannot be changed. Each column gets up to five accessors: an init method that
 * calls initProperty, a setter and a null-setter that call set, a getter that reads get, and an
 * initial-value getter that reads getOldObj. Getters convert the stored Object through DataType
 * into String, int, long or Timestamp.
 */
package com.ai.aif.comframe.workflow.bo;

import com.ai.aif.comframe.workflow.ivalues.IBOVmWfValue;
import com.ai.appframe2.bo.DataContainer;
import com.ai.appframe2.common.AIException;
import com.ai.appframe2.common.DataContainerInterface;
import com.ai.appframe2.common.DataType;
import com.ai.appframe2.common.ObjectType;
import com.ai.appframe2.common.ServiceManager;

import java.sql.Timestamp;

public class BOVmWfBean extends DataContainer implements DataContainerInterface, IBOVmWfValue
{
  /**
   * Name passed to the object-type factory in the static block; every instance takes its column
   * layout from the type found under this key.
   */
  private static String m_boName = "com.ai.aif.comframe.workflow.bo.BOVmWf";

  /**
   * Column-name constants for callers; the accessors below repeat these names as literals rather
   * than using the constants, so renaming a column means editing both the constant and its
   * accessors.
   */
  public static final String S_RegionId = "REGION_ID";
  public static final String S_ErrorMessage = "ERROR_MESSAGE";
  public static final String S_Vars = "VARS";
  public static final String S_OpStaffId = "OP_STAFF_ID";
  public static final String S_EngineWorkflowId = "ENGINE_WORKFLOW_ID";
  public static final String S_State = "STATE";
  public static final String S_WorkflowObjectType = "WORKFLOW_OBJECT_TYPE";
  public static final String S_CurrentTaskId = "CURRENT_TASK_ID";
  public static final String S_CreateStaffId = "CREATE_STAFF_ID";
  public static final String S_UserTaskCount = "USER_TASK_COUNT";
  public static final String S_QueueId = "QUEUE_ID";
  public static final String S_SuspendState = "SUSPEND_STATE";
  public static final String S_Description = "DESCRIPTION";
  public static final String S_Label = "LABEL";
  public static final String S_WorkflowKind = "WORKFLOW_KIND";
  public static final String S_ErrorCount = "ERROR_COUNT";
  public static final String S_StateDate = "STATE_DATE";
  public static final String S_WorkflowType = "WORKFLOW_TYPE";
  public static final String S_StartDate = "START_DATE";
  public static final String S_TemplateVersionId = "TEMPLATE_VERSION_ID";
  public static final String S_EngineType = "ENGINE_TYPE";
  public static final String S_ParentTaskId = "PARENT_TASK_ID";
  public static final String S_CreateDate = "CREATE_DATE";
  public static final String S_TemplateTag = "TEMPLATE_TAG";
  public static final String S_WorkflowId = "WORKFLOW_ID";
  public static final String S_FinishDate = "FINISH_DATE";
  public static final String S_WorkflowObjectId = "WORKFLOW_OBJECT_ID";
  public static final String S_Duration = "DURATION";
  public static final String S_WarningDate = "WARNING_DATE";
  public static final String S_WarningTimes = "WARNING_TIMES";
  /**
   * Shared by all instances and assigned once during class initialization; it stays null only if
   * the static block fails, and then the class is unusable.
   */
  public static ObjectType S_TYPE = null;
  static
  {
    try
    {
      // Runs at class load, before any constructor, so the constructor and getObjectTypeStatic
      // always see the same ObjectType.
      S_TYPE = ServiceManager.getObjectTypeFactory().getInstance(m_boName);
    }
    catch (Exception e)
    {
      // Wrapping the checked failure makes class initialization fail with
      // ExceptionInInitializerError; later attempts to use the class in the same JVM then get
      // NoClassDefFoundError instead of a half-initialized bean.
      throw new RuntimeException(e);
    }

  }

  /**
   * Every instance is built over the shared S_TYPE, so all beans of this class carry the same set
   * of columns.
   */
  public BOVmWfBean()
    throws AIException
  {
    super(S_TYPE);
  }

  /**
   * Returns the cached static type without a new factory lookup; callers can get it without
   * creating a bean.
   */
  public static ObjectType getObjectTypeStatic() throws AIException {
    return S_TYPE;
  }

  public void setObjectType(ObjectType value)
    throws AIException {
    // Always throws, so the type set by the constructor stays fixed for the object's whole life.
    throw new AIException("Cannot reset ObjectType");
  }

  /**
   * Loads a value through initProperty rather than set; the init accessors for the other columns
   * follow the same pattern.
   */
  public void initRegionId(String value)
  {
    initProperty("REGION_ID", value);
  }

  /**
   * Writes through set, the same path the null-setter uses; a String is stored as given.
   */
  public void setRegionId(String value)
  {
    set("REGION_ID", value);
  }

  /**
   * Stores null instead of a value; getRegionId then returns whatever DataType.getAsString yields
   * for null.
   */
  public void setRegionIdNull()
  {
    set("REGION_ID", null);
  }

  public String getRegionId()
  {
    // Reads the current value with get and converts it with DataType.getAsString, so a non-String
    // stored value is turned into text instead of failing a cast.
    return DataType.getAsString(get("REGION_ID"));
  }

  public String getRegionIdInitialValue()
  {
    // Reads getOldObj instead of get, so after setRegionId("A") this can still return the value
    // the column held before that set.
    return DataType.getAsString(getOldObj("REGION_ID"));
  }

  public void initErrorMessage(String value)
  {
    initProperty("ERROR_MESSAGE", value);
  }

  public void setErrorMessage(String value)
  {
    set("ERROR_MESSAGE", value);
  }

  public void setErrorMessageNull()
  {
    set("ERROR_MESSAGE", null);
  }

  public String getErrorMessage()
  {
    return DataType.getAsString(get("ERROR_MESSAGE"));
  }

  public String getErrorMessageInitialValue()
  {
    return DataType.getAsString(getOldObj("ERROR_MESSAGE"));
  }

  /**
   * VARS is kept as a single String column; any structure inside it is not parsed by this bean.
   */
  public void initVars(String value)
  {
    initProperty("VARS", value);
  }

  public void setVars(String value)
  {
    set("VARS", value);
  }

  public void setVarsNull()
  {
    set("VARS", null);
  }

  public String getVars()
  {
    return DataType.getAsString(get("VARS"));
  }

  public String getVarsInitialValue()
  {
    return DataType.getAsString(getOldObj("VARS"));
  }

  public void initOpStaffId(String value)
  {
    initProperty("OP_STAFF_ID", value);
  }

  public void setOpStaffId(String value)
  {
    set("OP_STAFF_ID", value);
  }

  public void setOpStaffIdNull()
  {
    set("OP_STAFF_ID", null);
  }

  public String getOpStaffId()
  {
    return DataType.getAsString(get("OP_STAFF_ID"));
  }

  public String getOpStaffIdInitialValue()
  {
    return DataType.getAsString(getOldObj("OP_STAFF_ID"));
  }

  public void initEngineWorkflowId(String value)
  {
    initProperty("ENGINE_WORKFLOW_ID", value);
  }

  public void setEngineWorkflowId(String value)
  {
    set("ENGINE_WORKFLOW_ID", value);
  }

  public void setEngineWorkflowIdNull()
  {
    set("ENGINE_WORKFLOW_ID", null);
  }

  public String getEngineWorkflowId()
  {
    return DataType.getAsString(get("ENGINE_WORKFLOW_ID"));
  }

  public String getEngineWorkflowIdInitialValue()
  {
    return DataType.getAsString(getOldObj("ENGINE_WORKFLOW_ID"));
  }

  /**
   * The primitive is boxed into an Integer before storage, so the container always holds an
   * Integer object for STATE when it is set this way.
   */
  public void initState(int value)
  {
    initProperty("STATE", new Integer(value));
  }

  public void setState(int value)
  {
    set("STATE", new Integer(value));
  }

  public void setStateNull()
  {
    set("STATE", null);
  }

  /**
   * Returns a primitive int, so a stored null cannot come back as null; the value returned for
   * null depends on DataType.getAsInt. Use getStateInitialValue to compare with the old value.
   */
  public int getState()
  {
    return DataType.getAsInt(get("STATE"));
  }

  /**
   * Same conversion as getState but applied to getOldObj, e.g. after setState(2) on a row loaded
   * with 1, getState gives 2 and this gives 1.
   */
  public int getStateInitialValue()
  {
    return DataType.getAsInt(getOldObj("STATE"));
  }

  public void initWorkflowObjectType(String value)
  {
    initProperty("WORKFLOW_OBJECT_TYPE", value);
  }

  public void setWorkflowObjectType(String value)
  {
    set("WORKFLOW_OBJECT_TYPE", value);
  }

  public void setWorkflowObjectTypeNull()
  {
    set("WORKFLOW_OBJECT_TYPE", null);
  }

  public String getWorkflowObjectType()
  {
    return DataType.getAsString(get("WORKFLOW_OBJECT_TYPE"));
  }

  public String getWorkflowObjectTypeInitialValue()
  {
    return DataType.getAsString(getOldObj("WORKFLOW_OBJECT_TYPE"));
  }

  public void initCurrentTaskId(String value)
  {
    initProperty("CURRENT_TASK_ID", value);
  }

  public void setCurrentTaskId(String value)
  {
    set("CURRENT_TASK_ID", value);
  }

  public void setCurrentTaskIdNull()
  {
    set("CURRENT_TASK_ID", null);
  }

  public String getCurrentTaskId()
  {
    return DataType.getAsString(get("CURRENT_TASK_ID"));
  }

  public String getCurrentTaskIdInitialValue()
  {
    return DataType.getAsString(getOldObj("CURRENT_TASK_ID"));
  }

  public void initCreateStaffId(String value)
  {
    initProperty("CREATE_STAFF_ID", value);
  }

  public void setCreateStaffId(String value)
  {
    set("CREATE_STAFF_ID", value);
  }

  public void setCreateStaffIdNull()
  {
    set("CREATE_STAFF_ID", null);
  }

  public String getCreateStaffId()
  {
    return DataType.getAsString(get("CREATE_STAFF_ID"));
  }

  public String getCreateStaffIdInitialValue()
  {
    return DataType.getAsString(getOldObj("CREATE_STAFF_ID"));
  }

  /**
   * Boxed into a Long, unlike the int columns, so USER_TASK_COUNT holds a Long object in the
   * container.
   */
  public void initUserTaskCount(long value)
  {
    initProperty("USER_TASK_COUNT", new Long(value));
  }

  public void setUserTaskCount(long value)
  {
    set("USER_TASK_COUNT", new Long(value));
  }

  public void setUserTaskCountNull()
  {
    set("USER_TASK_COUNT", null);
  }

  /**
   * Converted through DataType.getAsLong; a stored Integer or other numeric object is read as a
   * long too.
   */
  public long getUserTaskCount()
  {
    return DataType.getAsLong(get("USER_TASK_COUNT"));
  }

  public long getUserTaskCountInitialValue()
  {
    return DataType.getAsLong(getOldObj("USER_TASK_COUNT"));
  }

  public void initQueueId(String value)
  {
    initProperty("QUEUE_ID", value);
  }

  public void setQueueId(String value)
  {
    set("QUEUE_ID", value);
  }

  public void setQueueIdNull()
  {
    set("QUEUE_ID", null);
  }

  public String getQueueId()
  {
    return DataType.getAsString(get("QUEUE_ID"));
  }

  public String getQueueIdInitialValue()
  {
    return DataType.getAsString(getOldObj("QUEUE_ID"));
  }

  /**
   * Integer-backed like STATE; SUSPEND_STATE is a separate column, so setting one never changes
   * the other.
   */
  public void initSuspendState(int value)
  {
    initProperty("SUSPEND_STATE", new Integer(value));
  }

  public void setSuspendState(int value)
  {
    set("SUSPEND_STATE", new Integer(value));
  }

  public void setSuspendStateNull()
  {
    set("SUSPEND_STATE", null);
  }

  /**
   * Primitive int result; a null column cannot be told apart from the value DataType.getAsInt
   * returns for null, so check the raw container value when null matters.
   */
  public int getSuspendState()
  {
    return DataType.getAsInt(get("SUSPEND_STATE"));
  }

  public int getSuspendStateInitialValue()
  {
    return DataType.getAsInt(getOldObj("SUSPEND_STATE"));
  }

  public void initDescription(String value)
  {
    initProperty("DESCRIPTION", value);
  }

  public void setDescription(String value)
  {
    set("DESCRIPTION", value);
  }

  public void setDescriptionNull()
  {
    set("DESCRIPTION", null);
  }

  public String getDescription()
  {
    return DataType.getAsString(get("DESCRIPTION"));
  }

  public String getDescriptionInitialValue()
  {
    return DataType.getAsString(getOldObj("DESCRIPTION"));
  }

  public void initLabel(String value)
  {
    initProperty("LABEL", value);
  }

  public void setLabel(String value)
  {
    set("LABEL", value);
  }

  public void setLabelNull()
  {
    set("LABEL", null);
  }

  public String getLabel()
  {
    return DataType.getAsString(get("LABEL"));
  }

  public String getLabelInitialValue()
  {
    return DataType.getAsString(getOldObj("LABEL"));
  }

  /**
   * Boxed as Integer, the same as STATE and ERROR_COUNT.
   */
  public void initWorkflowKind(int value)
  {
    initProperty("WORKFLOW_KIND", new Integer(value));
  }

  public void setWorkflowKind(int value)
  {
    set("WORKFLOW_KIND", new Integer(value));
  }

  public void setWorkflowKindNull()
  {
    set("WORKFLOW_KIND", null);
  }

  public int getWorkflowKind()
  {
    return DataType.getAsInt(get("WORKFLOW_KIND"));
  }

  public int getWorkflowKindInitialValue()
  {
    return DataType.getAsInt(getOldObj("WORKFLOW_KIND"));
  }

  /**
   * Takes the complete count; no method here increments it, so callers read getErrorCount, add,
   * and set the result.
   */
  public void initErrorCount(int value)
  {
    initProperty("ERROR_COUNT", new Integer(value));
  }

  public void setErrorCount(int value)
  {
    set("ERROR_COUNT", new Integer(value));
  }

  public void setErrorCountNull()
  {
    set("ERROR_COUNT", null);
  }

  /**
   * Read via DataType.getAsInt; for example, after initErrorCount(3) and setErrorCount(4) this
   * returns 4 while getErrorCountInitialValue returns 3.
   */
  public int getErrorCount()
  {
    return DataType.getAsInt(get("ERROR_COUNT"));
  }

  public int getErrorCountInitialValue()
  {
    return DataType.getAsInt(getOldObj("ERROR_COUNT"));
  }

  /**
   * Timestamp values are stored as given, without boxing or conversion on the way in.
   */
  public void initStateDate(Timestamp value)
  {
    initProperty("STATE_DATE", value);
  }

  public void setStateDate(Timestamp value)
  {
    set("STATE_DATE", value);
  }

  public void setStateDateNull()
  {
    set("STATE_DATE", null);
  }

  /**
   * Converted through DataType.getAsDateTime, so the return type is Timestamp even if the
   * container holds another date-like object.
   */
  public Timestamp getStateDate()
  {
    return DataType.getAsDateTime(get("STATE_DATE"));
  }

  public Timestamp getStateDateInitialValue()
  {
    return DataType.getAsDateTime(getOldObj("STATE_DATE"));
  }

  public void initWorkflowType(String value)
  {
    initProperty("WORKFLOW_TYPE", value);
  }

  public void setWorkflowType(String value)
  {
    set("WORKFLOW_TYPE", value);
  }

  public void setWorkflowTypeNull()
  {
    set("WORKFLOW_TYPE", null);
  }

  public String getWorkflowType()
  {
    return DataType.getAsString(get("WORKFLOW_TYPE"));
  }

  public String getWorkflowTypeInitialValue()
  {
    return DataType.getAsString(getOldObj("WORKFLOW_TYPE"));
  }

  public void initStartDate(Timestamp value)
  {
    initProperty("START_DATE", value);
  }

  public void setStartDate(Timestamp value)
  {
    set("START_DATE", value);
  }

  public void setStartDateNull()
  {
    set("START_DATE", null);
  }

  public Timestamp getStartDate()
  {
    return DataType.getAsDateTime(get("START_DATE"));
  }

  public Timestamp getStartDateInitialValue()
  {
    return DataType.getAsDateTime(getOldObj("START_DATE"));
  }

  /**
   * Long-backed column; the template version is numeric, while TEMPLATE_TAG is a String column.
   */
  public void initTemplateVersionId(long value)
  {
    initProperty("TEMPLATE_VERSION_ID", new Long(value));
  }

  public void setTemplateVersionId(long value)
  {
    set("TEMPLATE_VERSION_ID", new Long(value));
  }

  public void setTemplateVersionIdNull()
  {
    set("TEMPLATE_VERSION_ID", null);
  }

  /**
   * Returns a primitive long through DataType.getAsLong, so a null column cannot be returned as
   * null.
   */
  public long getTemplateVersionId()
  {
    return DataType.getAsLong(get("TEMPLATE_VERSION_ID"));
  }

  public long getTemplateVersionIdInitialValue()
  {
    return DataType.getAsLong(getOldObj("TEMPLATE_VERSION_ID"));
  }

  public void initEngineType(String value)
  {
    initProperty("ENGINE_TYPE", value);
  }

  public void setEngineType(String value)
  {
    set("ENGINE_TYPE", value);
  }

  public void setEngineTypeNull()
  {
    set("ENGINE_TYPE", null);
  }

  public String getEngineType()
  {
    return DataType.getAsString(get("ENGINE_TYPE"));
  }

  public String getEngineTypeInitialValue()
  {
    return DataType.getAsString(getOldObj("ENGINE_TYPE"));
  }

  public void initParentTaskId(String value)
  {
    initProperty("PARENT_TASK_ID", value);
  }

  public void setParentTaskId(String value)
  {
    set("PARENT_TASK_ID", value);
  }

  public void setParentTaskIdNull()
  {
    set("PARENT_TASK_ID", null);
  }

  public String getParentTaskId()
  {
    return DataType.getAsString(get("PARENT_TASK_ID"));
  }

  public String getParentTaskIdInitialValue()
  {
    return DataType.getAsString(getOldObj("PARENT_TASK_ID"));
  }

  /**
   * Like the other Timestamp init methods, this sets the column through initProperty, not set.
   */
  public void initCreateDate(Timestamp value)
  {
    initProperty("CREATE_DATE", value);
  }

  public void setCreateDate(Timestamp value)
  {
    set("CREATE_DATE", value);
  }

  public void setCreateDateNull()
  {
    set("CREATE_DATE", null);
  }

  public Timestamp getCreateDate()
  {
    return DataType.getAsDateTime(get("CREATE_DATE"));
  }

  public Timestamp getCreateDateInitialValue()
  {
    return DataType.getAsDateTime(getOldObj("CREATE_DATE"));
  }

  public void initTemplateTag(String value)
  {
    initProperty("TEMPLATE_TAG", value);
  }

  public void setTemplateTag(String value)
  {
    set("TEMPLATE_TAG", value);
  }

  public void setTemplateTagNull()
  {
    set("TEMPLATE_TAG", null);
  }

  public String getTemplateTag()
  {
    return DataType.getAsString(get("TEMPLATE_TAG"));
  }

  public String getTemplateTagInitialValue()
  {
    return DataType.getAsString(getOldObj("TEMPLATE_TAG"));
  }

  /**
   * WORKFLOW_ID is stored as a String, not a number, like the other id columns except
   * TEMPLATE_VERSION_ID.
   */
  public void initWorkflowId(String value)
  {
    initProperty("WORKFLOW_ID", value);
  }

  public void setWorkflowId(String value)
  {
    set("WORKFLOW_ID", value);
  }

  public void setWorkflowIdNull()
  {
    set("WORKFLOW_ID", null);
  }

  public String getWorkflowId()
  {
    return DataType.getAsString(get("WORKFLOW_ID"));
  }

  public String getWorkflowIdInitialValue()
  {
    return DataType.getAsString(getOldObj("WORKFLOW_ID"));
  }

  /**
   * Timestamp column set independently of START_DATE; nothing here derives one date from another.
   */
  public void initFinishDate(Timestamp value)
  {
    initProperty("FINISH_DATE", value);
  }

  public void setFinishDate(Timestamp value)
  {
    set("FINISH_DATE", value);
  }

  public void setFinishDateNull()
  {
    set("FINISH_DATE", null);
  }

  public Timestamp getFinishDate()
  {
    return DataType.getAsDateTime(get("FINISH_DATE"));
  }

  public Timestamp getFinishDateInitialValue()
  {
    return DataType.getAsDateTime(getOldObj("FINISH_DATE"));
  }

  public void initWorkflowObjectId(String value)
  {
    initProperty("WORKFLOW_OBJECT_ID", value);
  }

  public void setWorkflowObjectId(String value)
  {
    set("WORKFLOW_OBJECT_ID", value);
  }

  public void setWorkflowObjectIdNull()
  {
    set("WORKFLOW_OBJECT_ID", null);
  }

  public String getWorkflowObjectId()
  {
    return DataType.getAsString(get("WORKFLOW_OBJECT_ID"));
  }

  public String getWorkflowObjectIdInitialValue()
  {
    return DataType.getAsString(getOldObj("WORKFLOW_OBJECT_ID"));
  }

  /**
   * DURATION is stored as a Long exactly as passed; this bean does not compute it from START_DATE
   * and FINISH_DATE.
   */
  public void initDuration(long value)
  {
    initProperty("DURATION", new Long(value));
  }

  public void setDuration(long value)
  {
    set("DURATION", new Long(value));
  }

  public void setDurationNull()
  {
    set("DURATION", null);
  }

  /**
   * Read back through DataType.getAsLong; e.g. setDuration(3600L) makes this return 3600.
   */
  public long getDuration()
  {
    return DataType.getAsLong(get("DURATION"));
  }

  public long getDurationInitialValue()
  {
    return DataType.getAsLong(getOldObj("DURATION"));
  }

  /**
   * Timestamp column with the same init, set and null-set paths as the other date columns.
   */
  public void initWarningDate(Timestamp value)
  {
    initProperty("WARNING_DATE", value);
  }

  public void setWarningDate(Timestamp value)
  {
    set("WARNING_DATE", value);
  }

  public void setWarningDateNull()
  {
    set("WARNING_DATE", null);
  }

  public Timestamp getWarningDate()
  {
    return DataType.getAsDateTime(get("WARNING_DATE"));
  }

  /**
   * Uses getOldObj, so it reflects the date before later setWarningDate or setWarningDateNull
   * calls on this object.
   */
  public Timestamp getWarningDateInitialValue()
  {
    return DataType.getAsDateTime(getOldObj("WARNING_DATE"));
  }

  /**
   * Integer-backed counter, boxed the same way as ERROR_COUNT; it is updated only when a caller
   * sets the new total.
   */
  public void initWarningTimes(int value)
  {
    initProperty("WARNING_TIMES", new Integer(value));
  }

  public void setWarningTimes(int value)
  {
    set("WARNING_TIMES", new Integer(value));
  }

  public void setWarningTimesNull()
  {
    set("WARNING_TIMES", null);
  }

  /**
   * Primitive int through DataType.getAsInt; callers that add to the count should read this first
   * and write back with setWarningTimes.
   */
  public int getWarningTimes()
  {
    return DataType.getAsInt(get("WARNING_TIMES"));
  }

  /**
   * Last accessor pair: reads the old WARNING_TIMES value through getOldObj, so it can be compared
   * with getWarningTimes to see whether the count changed.
   */
  public int getWarningTimesInitialValue()
  {
    return DataType.getAsInt(getOldObj("WARNING_TIMES"));
  }
}
