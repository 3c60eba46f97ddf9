/*
 * Wraps one BoMsgConfigDestination record as a DataContainer with typed accessors for seven
 * columns: six strings and the CREATE_DATE timestamp. The static block resolves the object type
 * once per class load, and the constructor hands it to the superclass, so every instance shares
 * it; setObjectType then refuses any later change. Each column has the same five accessors. init*
 * goes through initProperty, set* and set*Null go through set, get* reads through get, and
 * get*InitialValue reads through getOldObj, with each getter converting the stored object through
 * DataType.
 */
package com.ai.aif.comframe.console.bo;

import com.ai.aif.comframe.console.ivalues.IBoMsgConfigDestinationValue;
import com.ai.appframe2.bo.DataContainer;
import com.ai.appframe2.common.AIException;
import com.ai.appframe2.common.DataContainerInterface;
import com.ai.appframe2.common.DataType;
import com.ai.appframe2.common.ObjectType;
import com.ai.appframe2.common.ServiceManager;

import java.sql.Timestamp;

/**
 * Every accessor below names its column through one of the S_ constants rather than a literal, so
 * each column's key string is kept in one place.
 */
public class BoMsgConfigDestinationBean extends DataContainer
    implements
      DataContainerInterface,
      IBoMsgConfigDestinationValue
{
  /**
   * This is the key given to the object type factory in the static block; if the factory throws
   * for this name, class initialization fails.
   */
  private static String m_boName = "com.ai.aif.comframe.console.bo.BoMsgConfigDestination";

  //字段/属性名称

  // 业务类型名称
  public static final String S_BussinessType = "BUSSINESS_TYPE";

  // 是否有序
  public static final String S_IsOrder = "IS_ORDER";

  // 目标编码
  public static final String S_DestinationCode = "DESTINATION_CODE";

  // 目标名称
  public static final String S_DestinationName = "DESTINATION_NAME";

  // 业务类型编码
  public static final String S_BussinessCode = "BUSSINESS_CODE";

  // 目标类型
  public static final String S_DestinationType = "DESTINATION_TYPE";

  // 创建时间
  public static final String S_CreateDate = "CREATE_DATE";

  /**
   * The static block below sets this before any constructor can run, and the constructor passes it
   * to DataContainer, so all instances are built on the same ObjectType.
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
      // Wrapping the failure in an unchecked exception lets it leave the static initializer; the
      // JVM then raises ExceptionInInitializerError and this class cannot be used for the rest of
      // the run.
      throw new RuntimeException(e);
    }
  }

  public BoMsgConfigDestinationBean() throws AIException
  {
    super(S_TYPE);
  }

  public static ObjectType getObjectTypeStatic() throws AIException
  {
    return S_TYPE;
  }

  /**
   * Always throws, so the ObjectType fixed by the constructor cannot be swapped on an existing
   * instance.
   */
  public void setObjectType(ObjectType value) throws AIException
  {
    throw new AIException("Cannot reset ObjectType");
  }

  /**
   * Uses initProperty rather than the set call that setBussinessType uses; every column below
   * repeats the same split between init* and set*.
   */
  public void initBussinessType(String value)
  {
    initProperty(S_BussinessType,value);
  }
  public void setBussinessType(java.lang.String value)
  {
    set(S_BussinessType,value);
  }
  /**
   * Has the same effect as setBussinessType(null), since both pass null to set.
   */
  public void setBussinessTypeNull()
  {
    set(S_BussinessType,null);
  }
  public String getBussinessType()
  {
    // DataType.getAsString converts whatever object is stored under the key into the String
    // returned here.
    return DataType.getAsString(get(S_BussinessType));
  }
  public String getBussinessTypeInitialValue()
  {
    // Reads the stored value through getOldObj rather than get, then converts it with
    // DataType.getAsString like the plain getter.
    return DataType.getAsString(getOldObj(S_BussinessType));
  }
  public void initIsOrder(String value)
  {
    initProperty(S_IsOrder,value);
  }
  public void setIsOrder(java.lang.String value)
  {
    set(S_IsOrder,value);
  }
  public void setIsOrderNull()
  {
    set(S_IsOrder,null);
  }
  public String getIsOrder()
  {
    return DataType.getAsString(get(S_IsOrder));
  }
  public String getIsOrderInitialValue()
  {
    return DataType.getAsString(getOldObj(S_IsOrder));
  }
  public void initDestinationCode(String value)
  {
    initProperty(S_DestinationCode,value);
  }
  public void setDestinationCode(java.lang.String value)
  {
    set(S_DestinationCode,value);
  }
  public void setDestinationCodeNull()
  {
    set(S_DestinationCode,null);
  }
  public String getDestinationCode()
  {
    return DataType.getAsString(get(S_DestinationCode));
  }
  public String getDestinationCodeInitialValue()
  {
    return DataType.getAsString(getOldObj(S_DestinationCode));
  }
  public void initDestinationName(String value)
  {
    initProperty(S_DestinationName,value);
  }
  public void setDestinationName(java.lang.String value)
  {
    set(S_DestinationName,value);
  }
  public void setDestinationNameNull()
  {
    set(S_DestinationName,null);
  }
  public String getDestinationName()
  {
    return DataType.getAsString(get(S_DestinationName));
  }
  public String getDestinationNameInitialValue()
  {
    return DataType.getAsString(getOldObj(S_DestinationName));
  }
  public void initBussinessCode(String value)
  {
    initProperty(S_BussinessCode,value);
  }
  public void setBussinessCode(java.lang.String value)
  {
    set(S_BussinessCode,value);
  }
  public void setBussinessCodeNull()
  {
    set(S_BussinessCode,null);
  }
  public String getBussinessCode()
  {
    return DataType.getAsString(get(S_BussinessCode));
  }
  public String getBussinessCodeInitialValue()
  {
    return DataType.getAsString(getOldObj(S_BussinessCode));
  }
  public void initDestinationType(String value)
  {
    initProperty(S_DestinationType,value);
  }
  public void setDestinationType(java.lang.String value)
  {
    set(S_DestinationType,value);
  }
  public void setDestinationTypeNull()
  {
    set(S_DestinationType,null);
  }
  public String getDestinationType()
  {
    return DataType.getAsString(get(S_DestinationType));
  }
  public String getDestinationTypeInitialValue()
  {
    return DataType.getAsString(getOldObj(S_DestinationType));
  }
  /**
   * This is the only non-string column: the Timestamp is stored as given, and both of its getters
   * convert back with DataType.getAsDateTime instead of getAsString.
   */
  public void initCreateDate(Timestamp value)
  {
    initProperty(S_CreateDate,value);
  }
  public void setCreateDate(java.sql.Timestamp value)
  {
    set(S_CreateDate,value);
  }
  public void setCreateDateNull()
  {
    set(S_CreateDate,null);
  }
  public Timestamp getCreateDate()
  {
    return DataType.getAsDateTime(get(S_CreateDate));
  }
  public Timestamp getCreateDateInitialValue()
  {
    return DataType.getAsDateTime(getOldObj(S_CreateDate));
  }
}
