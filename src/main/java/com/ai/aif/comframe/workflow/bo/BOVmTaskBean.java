/*
 * Typed row bean for the BOVmTask object type: fifteen columns held in the inherited
 * DataContainer, each read and written through its own accessors. The object type is looked up
 * once at class load and passed to every instance by the constructor; setObjectType refuses to
 * change it afterwards. Columns come in three kinds: strings converted with DataType.getAsString,
 * ints boxed as Integer on write and read with DataType.getAsInt, and Timestamps read with
 * DataType.getAsDateTime. Every column has init, set, setNull, get and InitialValue accessors, and
 * the InitialValue accessor reads getOldObj instead of get.
 */
package com.ai.aif.comframe.workflow.bo;

import com.ai.appframe2.bo.DataContainer;
import com.ai.appframe2.common.AIException;
import com.ai.appframe2.common.DataContainerInterface;
import com.ai.appframe2.common.DataType;
import com.ai.appframe2.common.ObjectType;
import com.ai.appframe2.common.ServiceManager;

import java.sql.Timestamp;

public class BOVmTaskBean extends DataContainer implements DataContainerInterface
{
  private static String m_boName = "com.ai.aif.comframe.workflow.bo.BOVmTask";

  /**
   * These are the column keys; the accessors below repeat them as string literals, so renaming a
   * column means editing both places.
   */
  public static final String S_TaskId = "TASK_ID";
  public static final String S_WorkflowId = "WORKFLOW_ID";
  public static final String S_TaskType = "TASK_TYPE";
  public static final String S_Label = "LABEL";
  public static final String S_DecisionResult = "DECISION_RESULT";
  public static final String S_IsCurrentTask = "IS_CURRENT_TASK";
  public static final String S_State = "STATE";
  public static final String S_CreateDate = "CREATE_DATE";
  public static final String S_TaskStaffId = "TASK_STAFF_ID";
  public static final String S_StationId = "STATION_ID";
  public static final String S_ErrorMessage = "ERROR_MESSAGE";
  public static final String S_LockStaffId = "LOCK_STAFF_ID";
  public static final String S_LockDate = "LOCK_DATE";
  public static final String S_WarningDate = "WARNING_DATE";
  public static final String S_WarningTimes = "WARNING_TIMES";
  /**
   * Public and shared by all instances; assigned by the static block.
   */
  public static ObjectType S_TYPE = null;
  static
  {
    try
    {
      // Runs once at class load; a failure is rethrown unchecked and surfaces as
      // ExceptionInInitializerError, after which the class cannot be used.
      S_TYPE = ServiceManager.getObjectTypeFactory().getInstance(m_boName);
    }
    catch (Exception e)
    {
      throw new RuntimeException(e);
    }

  }

  public BOVmTaskBean()
    throws AIException
  {
    // Passes the shared type, so each new bean is bound to BOVmTask without a lookup.
    super(S_TYPE);
  }

  public static ObjectType getObjectTypeStatic() throws AIException {
    return S_TYPE;
  }

  public void setObjectType(ObjectType value)
    throws AIException {
    // Always throws, so the type set by the constructor stays fixed.
    throw new AIException("Cannot reset ObjectType");
  }

  /**
   * The init accessor uses initProperty, not set; keep that distinction when adding columns.
   */
  public void initTaskId(String value)
  {
    initProperty("TASK_ID", value);
  }

  public void setTaskId(String value)
  {
    set("TASK_ID", value);
  }

  public void setTaskIdNull()
  {
    set("TASK_ID", null);
  }

  public String getTaskId()
  {
    return DataType.getAsString(get("TASK_ID"));
  }

  /**
   * Reads getOldObj instead of get, with the same conversion as getTaskId.
   */
  public String getTaskIdInitialValue()
  {
    return DataType.getAsString(getOldObj("TASK_ID"));
  }

  /**
   * Stored as a String, like the other id columns here.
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

  public void initTaskType(String value)
  {
    initProperty("TASK_TYPE", value);
  }

  public void setTaskType(String value)
  {
    set("TASK_TYPE", value);
  }

  public void setTaskTypeNull()
  {
    set("TASK_TYPE", null);
  }

  public String getTaskType()
  {
    // A null column yields whatever DataType.getAsString returns for null.
    return DataType.getAsString(get("TASK_TYPE"));
  }

  public String getTaskTypeInitialValue()
  {
    return DataType.getAsString(getOldObj("TASK_TYPE"));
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

  public void initDecisionResult(String value)
  {
    initProperty("DECISION_RESULT", value);
  }

  public void setDecisionResult(String value)
  {
    set("DECISION_RESULT", value);
  }

  public void setDecisionResultNull()
  {
    set("DECISION_RESULT", null);
  }

  public String getDecisionResult()
  {
    return DataType.getAsString(get("DECISION_RESULT"));
  }

  public String getDecisionResultInitialValue()
  {
    return DataType.getAsString(getOldObj("DECISION_RESULT"));
  }

  /**
   * Held as a String, not a boolean, so callers compare text values.
   */
  public void initIsCurrentTask(String value)
  {
    initProperty("IS_CURRENT_TASK", value);
  }

  public void setIsCurrentTask(String value)
  {
    set("IS_CURRENT_TASK", value);
  }

  public void setIsCurrentTaskNull()
  {
    set("IS_CURRENT_TASK", null);
  }

  public String getIsCurrentTask()
  {
    return DataType.getAsString(get("IS_CURRENT_TASK"));
  }

  public String getIsCurrentTaskInitialValue()
  {
    return DataType.getAsString(getOldObj("IS_CURRENT_TASK"));
  }

  /**
   * The int argument is boxed with new Integer because the container stores objects.
   */
  public void initState(int value)
  {
    initProperty("STATE", new Integer(value));
  }

  public void setState(int value)
  {
    set("STATE", new Integer(value));
  }

  /**
   * The only way to clear STATE: the int setter cannot express a cleared value.
   */
  public void setStateNull()
  {
    set("STATE", null);
  }

  /**
   * Returns a primitive, so a null STATE comes back as whatever DataType.getAsInt gives for null.
   */
  public int getState()
  {
    return DataType.getAsInt(get("STATE"));
  }

  public int getStateInitialValue()
  {
    return DataType.getAsInt(getOldObj("STATE"));
  }

  /**
   * The Timestamp is stored as passed; the getters convert it with DataType.getAsDateTime.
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

  /**
   * CREATE_DATE is read through getAsDateTime, as are LOCK_DATE and WARNING_DATE.
   */
  public Timestamp getCreateDate()
  {
    return DataType.getAsDateTime(get("CREATE_DATE"));
  }

  public Timestamp getCreateDateInitialValue()
  {
    return DataType.getAsDateTime(getOldObj("CREATE_DATE"));
  }

  public void initTaskStaffId(String value)
  {
    initProperty("TASK_STAFF_ID", value);
  }

  public void setTaskStaffId(String value)
  {
    set("TASK_STAFF_ID", value);
  }

  public void setTaskStaffIdNull()
  {
    set("TASK_STAFF_ID", null);
  }

  public String getTaskStaffId()
  {
    return DataType.getAsString(get("TASK_STAFF_ID"));
  }

  public String getTaskStaffIdInitialValue()
  {
    return DataType.getAsString(getOldObj("TASK_STAFF_ID"));
  }

  public void initStationId(String value)
  {
    initProperty("STATION_ID", value);
  }

  /**
   * A plain String column, following the same five-accessor pattern as TASK_ID.
   */
  public void setStationId(String value)
  {
    set("STATION_ID", value);
  }

  public void setStationIdNull()
  {
    set("STATION_ID", null);
  }

  public String getStationId()
  {
    return DataType.getAsString(get("STATION_ID"));
  }

  public String getStationIdInitialValue()
  {
    return DataType.getAsString(getOldObj("STATION_ID"));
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

  /**
   * Read through getAsString like the other String columns.
   */
  public String getErrorMessage()
  {
    return DataType.getAsString(get("ERROR_MESSAGE"));
  }

  public String getErrorMessageInitialValue()
  {
    return DataType.getAsString(getOldObj("ERROR_MESSAGE"));
  }

  /**
   * Set independently of LOCK_DATE; nothing here ties the two together.
   */
  public void initLockStaffId(String value)
  {
    initProperty("LOCK_STAFF_ID", value);
  }

  public void setLockStaffId(String value)
  {
    set("LOCK_STAFF_ID", value);
  }

  public void setLockStaffIdNull()
  {
    set("LOCK_STAFF_ID", null);
  }

  public String getLockStaffId()
  {
    return DataType.getAsString(get("LOCK_STAFF_ID"));
  }

  public String getLockStaffIdInitialValue()
  {
    return DataType.getAsString(getOldObj("LOCK_STAFF_ID"));
  }

  /**
   * LOCK_DATE, like the other dates, is written as the given Timestamp object.
   */
  public void initLockDate(Timestamp value)
  {
    initProperty("LOCK_DATE", value);
  }

  public void setLockDate(Timestamp value)
  {
    set("LOCK_DATE", value);
  }

  public void setLockDateNull()
  {
    set("LOCK_DATE", null);
  }

  public Timestamp getLockDate()
  {
    return DataType.getAsDateTime(get("LOCK_DATE"));
  }

  public Timestamp getLockDateInitialValue()
  {
    return DataType.getAsDateTime(getOldObj("LOCK_DATE"));
  }

  /**
   * WARNING_DATE and WARNING_TIMES are separate columns; no accessor updates one when the other
   * changes.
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

  public Timestamp getWarningDateInitialValue()
  {
    return DataType.getAsDateTime(getOldObj("WARNING_DATE"));
  }

  /**
   * The second int column, boxed on write exactly like STATE.
   */
  public void initWarningTimes(int value)
  {
    initProperty("WARNING_TIMES", new Integer(value));
  }

  public void setWarningTimes(int value)
  {
    set("WARNING_TIMES", new Integer(value));
  }

  /**
   * Clears WARNING_TIMES; getWarningTimes then returns DataType.getAsInt of null.
   */
  public void setWarningTimesNull()
  {
    set("WARNING_TIMES", null);
  }

  public int getWarningTimes()
  {
    // Converted back to int by DataType.getAsInt, mirroring getState.
    return DataType.getAsInt(get("WARNING_TIMES"));
  }

  public int getWarningTimesInitialValue()
  {
    // Reads WARNING_TIMES through getOldObj with the same int conversion.
    return DataType.getAsInt(getOldObj("WARNING_TIMES"));
  }
}
