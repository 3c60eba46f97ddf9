/*
 * Holds one BoServiceInfo record as a DataContainer with four string columns: parameters, method
 * name, return type and interface name. The static block looks up the ObjectType once, and the
 * constructor passes it to the superclass; after that, setObjectType rejects any change. Every
 * column gets init*, set*, set*Null, get* and get*InitialValue, backed by initProperty, set, get
 * and getOldObj, with the getters converting via DataType.getAsString.
 */
package com.ai.aif.comframe.console.bo;

import com.ai.aif.comframe.console.ivalues.IBoServiceInfoValue;
import com.ai.appframe2.bo.DataContainer;
import com.ai.appframe2.common.AIException;
import com.ai.appframe2.common.DataContainerInterface;
import com.ai.appframe2.common.DataType;
import com.ai.appframe2.common.ObjectType;
import com.ai.appframe2.common.ServiceManager;

public class BoServiceInfoBean extends DataContainer
    implements
      DataContainerInterface,
      IBoServiceInfoValue
{
  private static String m_boName = "com.ai.aif.comframe.console.bo.BoServiceInfo";

  //字段/属性名称

  // 参数
  public static final String S_Parameters = "PARAMETERS";

  // 方法名
  public static final String S_MethodName = "METHOD_NAME";

  // 返回值
  public static final String S_ReturnType = "RETURN_TYPE";

  // 服务接口名
  public static final String S_InterfaceName = "INTERFACE_NAME";

  /**
   * The static block fills this before the first constructor call, so every instance is built on
   * this same ObjectType.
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
      // Rethrowing unchecked aborts class initialization, so the first use of BoServiceInfoBean
      // fails with ExceptionInInitializerError instead of yielding beans with a null type.
      throw new RuntimeException(e);
    }
  }

  public BoServiceInfoBean() throws AIException
  {
    super(S_TYPE);
  }

  public static ObjectType getObjectTypeStatic() throws AIException
  {
    return S_TYPE;
  }

  /**
   * Always throws, so the type set by the constructor stays fixed for the life of the bean.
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
  /**
   * Equivalent to setParameters(null), since both pass null to set; the same holds for each
   * set*Null method here.
   */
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
    // Reads getOldObj rather than get, through the same DataType.getAsString conversion that
    // getParameters uses.
    return DataType.getAsString(getOldObj(S_Parameters));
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
