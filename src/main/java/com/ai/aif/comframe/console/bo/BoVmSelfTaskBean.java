/*
 * Holds one BoVmSelfTask record as a DataContainer with five string columns: group title, task
 * type, group type, content and task title. The static block looks up the ObjectType once, and the
 * constructor passes it to the superclass; setObjectType always throws, so the type cannot be
 * replaced. Each column has init* through initProperty, set* and set*Null through set, get*
 * through get, and get*InitialValue through getOldObj, with both getters converting via
 * DataType.getAsString.
 */
package com.ai.aif.comframe.console.bo;

import com.ai.aif.comframe.console.ivalues.IBoVmSelfTaskValue;
import com.ai.appframe2.bo.DataContainer;
import com.ai.appframe2.common.AIException;
import com.ai.appframe2.common.DataContainerInterface;
import com.ai.appframe2.common.DataType;
import com.ai.appframe2.common.ObjectType;
import com.ai.appframe2.common.ServiceManager;

public class BoVmSelfTaskBean extends DataContainer
    implements
      DataContainerInterface,
      IBoVmSelfTaskValue
{
  private static String m_boName = "com.ai.aif.comframe.console.bo.BoVmSelfTask";

  //字段/属性名称

  // 组标题
  public static final String S_GroupTitle = "GROUP_TITLE";

  // 任务类型
  public static final String S_TaskType = "TASK_TYPE";

  // 组类型
  public static final String S_GroupType = "GROUP_TYPE";

  // 内容
  public static final String S_Content = "CONTENT";

  // 任务标题
  public static final String S_TaskTitle = "TASK_TITLE";

  /**
   * The static block sets this before the first instance exists, and the constructor relies on it.
   */
  public static ObjectType S_TYPE = null;
  static
  {
    try
    {
      S_TYPE = ServiceManager.getObjectTypeFactory().getInstance(m_boName);
    }
    catch (Exception e)
    {
      // Rethrowing unchecked stops class initialization, so later uses of this class fail instead
      // of building beans without a type.
      throw new RuntimeException(e);
    }
  }

  public BoVmSelfTaskBean() throws AIException
  {
    super(S_TYPE);
  }

  public static ObjectType getObjectTypeStatic() throws AIException
  {
    return S_TYPE;
  }

  /**
   * Always throws, so the type given by the constructor stays fixed.
   */
  public void setObjectType(ObjectType value) throws AIException
  {
    throw new AIException("Cannot reset ObjectType");
  }

  /**
   * Uses initProperty here, not set; every column keeps this split between init* and set*.
   */
  public void initGroupTitle(String value)
  {
    initProperty(S_GroupTitle,value);
  }
  public void setGroupTitle(java.lang.String value)
  {
    set(S_GroupTitle,value);
  }
  public void setGroupTitleNull()
  {
    set(S_GroupTitle,null);
  }
  public String getGroupTitle()
  {
    return DataType.getAsString(get(S_GroupTitle));
  }
  public String getGroupTitleInitialValue()
  {
    return DataType.getAsString(getOldObj(S_GroupTitle));
  }
  public void initTaskType(String value)
  {
    initProperty(S_TaskType,value);
  }
  public void setTaskType(java.lang.String value)
  {
    set(S_TaskType,value);
  }
  /**
   * Has the same effect as setTaskType(null), since both hand null to set.
   */
  public void setTaskTypeNull()
  {
    set(S_TaskType,null);
  }
  public String getTaskType()
  {
    return DataType.getAsString(get(S_TaskType));
  }
  public String getTaskTypeInitialValue()
  {
    return DataType.getAsString(getOldObj(S_TaskType));
  }
  public void initGroupType(String value)
  {
    initProperty(S_GroupType,value);
  }
  public void setGroupType(java.lang.String value)
  {
    set(S_GroupType,value);
  }
  public void setGroupTypeNull()
  {
    set(S_GroupType,null);
  }
  public String getGroupType()
  {
    return DataType.getAsString(get(S_GroupType));
  }
  public String getGroupTypeInitialValue()
  {
    return DataType.getAsString(getOldObj(S_GroupType));
  }
  public void initContent(String value)
  {
    initProperty(S_Content,value);
  }
  public void setContent(java.lang.String value)
  {
    set(S_Content,value);
  }
  public void setContentNull()
  {
    set(S_Content,null);
  }
  public String getContent()
  {
    return DataType.getAsString(get(S_Content));
  }
  /**
   * Reads getOldObj instead of get, then converts with getAsString as getContent does.
   */
  public String getContentInitialValue()
  {
    return DataType.getAsString(getOldObj(S_Content));
  }
  public void initTaskTitle(String value)
  {
    initProperty(S_TaskTitle,value);
  }
  public void setTaskTitle(java.lang.String value)
  {
    set(S_TaskTitle,value);
  }
  public void setTaskTitleNull()
  {
    set(S_TaskTitle,null);
  }
  public String getTaskTitle()
  {
    return DataType.getAsString(get(S_TaskTitle));
  }
  public String getTaskTitleInitialValue()
  {
    return DataType.getAsString(getOldObj(S_TaskTitle));
  }
}
