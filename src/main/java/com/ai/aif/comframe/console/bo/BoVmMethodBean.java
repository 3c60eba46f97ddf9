/*
 * Holds one BoVmMethod record as a DataContainer with a method ID, an interface ID, and the
 * method's name, parameters and return type. INTERFACE_ID is a long under the same key that
 * BoVmInterfaceBean uses. The static block resolves the ObjectType once, the constructor fixes it
 * on each instance, and setObjectType rejects changes. Strings are stored as given and read with
 * getAsString, while the two long columns are boxed on write and read with getAsLong.
 */
package com.ai.aif.comframe.console.bo;

import com.ai.aif.comframe.console.ivalues.IBoVmMethodValue;
import com.ai.appframe2.bo.DataContainer;
import com.ai.appframe2.common.AIException;
import com.ai.appframe2.common.DataContainerInterface;
import com.ai.appframe2.common.DataType;
import com.ai.appframe2.common.ObjectType;
import com.ai.appframe2.common.ServiceManager;

public class BoVmMethodBean extends DataContainer
    implements
      DataContainerInterface,
      IBoVmMethodValue
{
  private static String m_boName = "com.ai.aif.comframe.console.bo.BoVmMethod";

  //字段/属性名称

  // 方法参数
  public static final String S_Parameters = "PARAMETERS";

  // 对应接口ID
  public static final String S_InterfaceId = "INTERFACE_ID";

  // 方法名
  public static final String S_MethodName = "METHOD_NAME";

  // 返回值
  public static final String S_ReturnType = "RETURN_TYPE";

  // 方法ID
  public static final String S_MethodId = "METHOD_ID";

  /**
   * The static block assigns this before any constructor runs, and all instances share it.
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
      // Rethrown unchecked so that a failed lookup stops class initialization rather than leaving
      // S_TYPE null.
      throw new RuntimeException(e);
    }
  }

  public BoVmMethodBean() throws AIException
  {
    super(S_TYPE);
  }

  public static ObjectType getObjectTypeStatic() throws AIException
  {
    return S_TYPE;
  }

  /**
   * Always throws, which keeps the ObjectType given by the constructor fixed.
   */
  public void setObjectType(ObjectType value) throws AIException
  {
    throw new AIException("Cannot reset ObjectType");
  }

  public void initParameters(String value)
  {
    initProperty(S_Parameters,value);
  }
  public void setParameters(java.lang.String value)
  {
    set(S_Parameters,value);
  }
  public void setParametersNull()
  {
    set(S_Parameters,null);
  }
  public String getParameters()
  {
    return DataType.getAsString(get(S_Parameters));
  }
  public String getParametersInitialValue()
  {
    return DataType.getAsString(getOldObj(S_Parameters));
  }
  /**
   * Boxes the primitive into a Long for initProperty; because a long cannot be null,
   * setInterfaceIdNull is the only way to clear this column.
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
  /**
   * DataType.getAsLong turns the stored object into a primitive long; getMethodId uses the same
   * conversion.
   */
  public long getInterfaceId()
  {
    return DataType.getAsLong(get(S_InterfaceId));
  }
  public long getInterfaceIdInitialValue()
  {
    return DataType.getAsLong(getOldObj(S_InterfaceId));
  }
  public void initMethodName(String value)
  {
    initProperty(S_MethodName,value);
  }
  public void setMethodName(java.lang.String value)
  {
    set(S_MethodName,value);
  }
  public void setMethodNameNull()
  {
    set(S_MethodName,null);
  }
  public String getMethodName()
  {
    return DataType.getAsString(get(S_MethodName));
  }
  public String getMethodNameInitialValue()
  {
    return DataType.getAsString(getOldObj(S_MethodName));
  }
  public void initReturnType(String value)
  {
    initProperty(S_ReturnType,value);
  }
  public void setReturnType(java.lang.String value)
  {
    set(S_ReturnType,value);
  }
  public void setReturnTypeNull()
  {
    set(S_ReturnType,null);
  }
  public String getReturnType()
  {
    return DataType.getAsString(get(S_ReturnType));
  }
  public String getReturnTypeInitialValue()
  {
    return DataType.getAsString(getOldObj(S_ReturnType));
  }
  /**
   * Follows the same boxing pattern as INTERFACE_ID: setMethodId(long) never stores null, while
   * setMethodIdNull does.
   */
  public void initMethodId(long value)
  {
    initProperty(S_MethodId,new Long(value));
  }
  public void setMethodId(long value)
  {
    set(S_MethodId,new Long(value));
  }
  public void setMethodIdNull()
  {
    set(S_MethodId,null);
  }
  public long getMethodId()
  {
    return DataType.getAsLong(get(S_MethodId));
  }
  public long getMethodIdInitialValue()
  {
    return DataType.getAsLong(getOldObj(S_MethodId));
  }
}
