/*
 * Typed row bean for the BOVmQueueConfig object type, holding three string columns in the
 * inherited DataContainer. The object type is resolved once when the class loads and is given to
 * every instance through the constructor; it cannot be replaced afterwards. Every column follows
 * one pattern: init goes through initProperty, set and setNull through set, the getter through
 * get, and the InitialValue getter through getOldObj, with DataType.getAsString converting the
 * stored object.
 */
package com.ai.aif.comframe.console.bo;

import com.ai.appframe2.bo.DataContainer;
import com.ai.appframe2.common.AIException;
import com.ai.appframe2.common.DataContainerInterface;
import com.ai.appframe2.common.DataType;
import com.ai.appframe2.common.ObjectType;
import com.ai.appframe2.common.ServiceManager;

public class BOVmQueueConfigBean extends DataContainer implements DataContainerInterface
{
  private static String m_boName = "com.ai.aif.comframe.console.bo.BOVmQueueConfig";

  /**
   * These are the column keys; the accessors below spell the same names as literals, so renaming a
   * column means changing both.
   */
  public static final String S_QueueId = "QUEUE_ID";
  public static final String S_QueueName = "QUEUE_NAME";
  public static final String S_QueueType = "QUEUE_TYPE";
  public static ObjectType S_TYPE = null;
  static
  {
    try
    {
      // A failure here is rethrown unchecked, so loading the class fails with
      // ExceptionInInitializerError and no bean can be built.
      S_TYPE = ServiceManager.getObjectTypeFactory().getInstance(m_boName);
    }
    catch (Exception e)
    {
      throw new RuntimeException(e);
    }

  }

  public BOVmQueueConfigBean()
    throws AIException
  {
    super(S_TYPE);
  }

  public static ObjectType getObjectTypeStatic() throws AIException {
    return S_TYPE;
  }

  public void setObjectType(ObjectType value)
    throws AIException {
    // Always throws, keeping the type chosen in the constructor.
    throw new AIException("Cannot reset ObjectType");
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

  public void initQueueName(String value)
  {
    initProperty("QUEUE_NAME", value);
  }

  public void setQueueName(String value)
  {
    set("QUEUE_NAME", value);
  }

  public void setQueueNameNull()
  {
    set("QUEUE_NAME", null);
  }

  public String getQueueName()
  {
    return DataType.getAsString(get("QUEUE_NAME"));
  }

  public String getQueueNameInitialValue()
  {
    return DataType.getAsString(getOldObj("QUEUE_NAME"));
  }

  public void initQueueType(String value)
  {
    initProperty("QUEUE_TYPE", value);
  }

  public void setQueueType(String value)
  {
    set("QUEUE_TYPE", value);
  }

  public void setQueueTypeNull()
  {
    set("QUEUE_TYPE", null);
  }

  public String getQueueType()
  {
    return DataType.getAsString(get("QUEUE_TYPE"));
  }

  public String getQueueTypeInitialValue()
  {
    return DataType.getAsString(getOldObj("QUEUE_TYPE"));
  }
}
