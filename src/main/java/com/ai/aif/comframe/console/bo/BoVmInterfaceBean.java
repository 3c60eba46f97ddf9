/*
 * Holds one BoVmInterface record as a DataContainer with two long columns, INTERFACE_ID and
 * LASTMODIFIEDDATE, and the string column INTERFACE_NAME. The static block resolves the ObjectType
 * once, and the constructor fixes it on each instance; setObjectType always refuses a change. Long
 * columns are boxed before storage and read back with DataType.getAsLong.
 */
package com.ai.aif.comframe.console.bo;

import com.ai.aif.comframe.console.ivalues.IBoVmInterfaceValue;
import com.ai.appframe2.bo.DataContainer;
import com.ai.appframe2.common.AIException;
import com.ai.appframe2.common.DataContainerInterface;
import com.ai.appframe2.common.DataType;
import com.ai.appframe2.common.ObjectType;
import com.ai.appframe2.common.ServiceManager;

public class BoVmInterfaceBean extends DataContainer
    implements
      DataContainerInterface,
      IBoVmInterfaceValue
{
  private static String m_boName = "com.ai.aif.comframe.console.bo.BoVmInterface";

  //字段/属性名称

  // 接口ID
  public static final String S_InterfaceId = "INTERFACE_ID";

  // 最后修改时间
  public static final String S_Lastmodifieddate = "LASTMODIFIEDDATE";

  // 接口名称
  public static final String S_InterfaceName = "INTERFACE_NAME";

  public static ObjectType S_TYPE = null;
  static
  {
    try
    {
      S_TYPE = ServiceManager.getObjectTypeFactory().getInstance(m_boName);
    }
    catch (Exception e)
    {
      // A failure here aborts class initialization, so no bean is ever built with an unresolved
      // type.
      throw new RuntimeException(e);
    }
  }

  public BoVmInterfaceBean() throws AIException
  {
    super(S_TYPE);
  }

  public static ObjectType getObjectTypeStatic() throws AIException
  {
    return S_TYPE;
  }

  public void setObjectType(ObjectType value) throws AIException
  {
    throw new AIException("Cannot reset ObjectType");
  }

  /**
   * A primitive long parameter cannot carry null, so the value is boxed into a Long for
   * initProperty; clearing the column needs setInterfaceIdNull instead.
   */
  public void initInterfaceId(long value)
  {
    initProperty(S_InterfaceId,new Long(value));
  }
  public void setInterfaceId(long value)
  {
    set(S_InterfaceId,new Long(value));
  }
  public void setInterfaceIdNull()
  {
    set(S_InterfaceId,null);
  }
  public long getInterfaceId()
  {
    // DataType.getAsLong converts the stored object into a primitive, which, unlike the String
    // getters, can never itself be null.
    return DataType.getAsLong(get(S_InterfaceId));
  }
  public long getInterfaceIdInitialValue()
  {
    return DataType.getAsLong(getOldObj(S_InterfaceId));
  }
  /**
   * LASTMODIFIEDDATE is kept as a long number, not a Timestamp, and uses the same boxing as
   * INTERFACE_ID.
   */
  public void initLastmodifieddate(long value)
  {
    initProperty(S_Lastmodifieddate,new Long(value));
  }
  public void setLastmodifieddate(long value)
  {
    set(S_Lastmodifieddate,new Long(value));
  }
  public void setLastmodifieddateNull()
  {
    set(S_Lastmodifieddate,null);
  }
  public long getLastmodifieddate()
  {
    return DataType.getAsLong(get(S_Lastmodifieddate));
  }
  public long getLastmodifieddateInitialValue()
  {
    return DataType.getAsLong(getOldObj(S_Lastmodifieddate));
  }
  public void initInterfaceName(String value)
  {
    initProperty(S_InterfaceName,value);
  }
  public void setInterfaceName(java.lang.String value)
  {
    set(S_InterfaceName,value);
  }
  public void setInterfaceNameNull()
  {
    set(S_InterfaceName,null);
  }
  public String getInterfaceName()
  {
    return DataType.getAsString(get(S_InterfaceName));
  }
  public String getInterfaceNameInitialValue()
  {
    return DataType.getAsString(getOldObj(S_InterfaceName));
  }
}
