/*
 * Holds one service-parameter record as a typed view over the generic DataContainer, with each
 * value stored under one of the S_ string keys. The object type is looked up once by m_boName when
 * the class loads, and every instance is built on it. Each property has five accessors: an init
 * method that calls initProperty, a set and a setNull that call set, a getter that reads get, and
 * a getter for the initial value that reads getOldObj. The getters convert the stored Object
 * through DataType into Timestamp, String or long, and the long setters box their argument into a
 * Long first.
 */
package com.ai.aif.comframe.console.bo;

import com.ai.aif.comframe.console.ivalues.IBOCsfSrvServiceParamValue;
import com.ai.appframe2.bo.DataContainer;
import com.ai.appframe2.common.AIException;
import com.ai.appframe2.common.DataContainerInterface;
import com.ai.appframe2.common.DataType;
import com.ai.appframe2.common.ObjectType;
import com.ai.appframe2.common.ServiceManager;

import java.sql.Timestamp;

/**
 * Extends DataContainer for storage of the named properties and implements
 * IBOCsfSrvServiceParamValue so callers can work through that interface; the accessors add no
 * validation of their own.
 */
public class BOCsfSrvServiceParamBean extends DataContainer implements DataContainerInterface,IBOCsfSrvServiceParamValue{

	/**
	 * Business-object name handed to the object type factory in the static block; it must match a
	 * type the factory can resolve, or class loading fails.
	 */
	private static String m_boName="com.ai.aif.comframe.console.bo.BOCsfSrvServiceParam";

	/**
	 * Each S_ constant below is the property key that one group of accessors passes to
	 * initProperty, set, get and getOldObj, so changing a value changes which stored property
	 * those accessors reach.
	 */
	public static final String S_ExpireDate="EXPIRE_DATE";

	public static final String S_ParamType="PARAM_TYPE";

	public static final String S_ParamIndex="PARAM_INDEX";

	public static final String S_Isnull="ISNULL";

	public static final String S_ParamId="PARAM_ID";

	public static final String S_Status="STATUS";

	public static final String S_Version="VERSION";

	public static final String S_ParamName="PARAM_NAME";

	public static final String S_ParamKey="PARAM_KEY";

	public static final String S_DefalutVal="DEFALUT_VAL";

	public static final String S_ParentParamKey="PARENT_PARAM_KEY";

	public static final String S_ParamInout="PARAM_INOUT";

	public static final String S_Remarks="REMARKS";

	public static final String S_ServiceCode="SERVICE_CODE";

	public static final String S_ValidDate="VALID_DATE";

	/**
	 * Filled once by the static block and then passed to every constructor call; it is public and
	 * not final, so any reassignment would change the type of instances built afterwards.
	 */
	public static ObjectType S_TYPE = null;

	static
	{
		try
		{
			// Resolved when the class is initialised, before any constructor or
			// getObjectTypeStatic call can run.
			S_TYPE = ServiceManager.getObjectTypeFactory().getInstance(m_boName);
		}catch(Exception e)
		{
			// Wrapping in an unchecked exception lets the static block fail; Java then reports the
			// class as failed to initialise, and later uses of it throw NoClassDefFoundError
			// instead of working with a null type.
			throw new RuntimeException(e);
		}
	}

	public BOCsfSrvServiceParamBean() throws AIException
	{
		// All instances share the single ObjectType resolved at class load.
		super(S_TYPE);
	}
	/**
	 * Gives the object type without building an instance; it returns the same object the
	 * constructor uses.
	 */
	public static ObjectType getObjectTypeStatic() throws AIException
	{
		return S_TYPE;
	}
	/**
	*置对象类型不允许
	*/
	public void setObjectType(ObjectType value) throws AIException
	{
		// Always throws, so the type fixed in the constructor stays the same for the life of the
		// instance.
		throw new AIException("Cannot reset ObjectType");
	}
	/**
	*设置指定属性的值，如果容器中不存在则新增，
	*该方法仅用来初始化没有原值的属性，否则产生脏数据标志
	*/
	public void initExpireDate(Timestamp value)
	{
		// The value is stored as passed, without conversion; getExpireDate converts it back to
		// Timestamp through DataType on read.
		initProperty(S_ExpireDate,value);
	}

	/**
	*设置指定属性的值，如果容器中不存在则新增，
	*如果原值不存在或者新值等于原值，则不设脏数据标志
	*/
	public void setExpireDate(Timestamp value)
	{
		set(S_ExpireDate,value);
	}
	/**
	*设置指定属性为null值
	*/
	public void setExpireDateNull()
	{
		set(S_ExpireDate,null);
	}

	/**
	*取得指定属性的值
	*/
	public Timestamp getExpireDate()
	{
		// get returns the current value as an Object, and DataType.getAsDateTime turns it into a
		// Timestamp.
		return DataType.getAsDateTime(get(S_ExpireDate));
	}
	/**
	*取得指定属性的初始值
	*/
	public Timestamp getExpireDateInitialValue()
	{
		// Reads getOldObj instead of get, which is the only difference from getExpireDate.
		return DataType.getAsDateTime(getOldObj(S_ExpireDate));
	}

	/**
	*设置指定属性的值，如果容器中不存在则新增，
	*该方法仅用来初始化没有原值的属性，否则产生脏数据标志
	*/
	public void initParamType(String value)
	{
		initProperty(S_ParamType,value);
	}

	/**
	*设置指定属性的值，如果容器中不存在则新增，
	*如果原值不存在或者新值等于原值，则不设脏数据标志
	*/
	public void setParamType(String value)
	{
		set(S_ParamType,value);
	}
	/**
	*设置指定属性为null值
	*/
	public void setParamTypeNull()
	{
		set(S_ParamType,null);
	}

	/**
	*取得指定属性的值
	*/
	public String getParamType()
	{
		// String properties go through DataType.getAsString, the same path used by every other
		// String getter here.
		return DataType.getAsString(get(S_ParamType));
	}
	/**
	*取得指定属性的初始值
	*/
	public String getParamTypeInitialValue()
	{
		return DataType.getAsString(getOldObj(S_ParamType));
	}

	/**
	*设置指定属性的值，如果容器中不存在则新增，
	*该方法仅用来初始化没有原值的属性，否则产生脏数据标志
	*/
	public void initParamIndex(long value)
	{
		// The primitive is boxed into a Long because the container stores objects; the getters
		// unbox with DataType.getAsLong. Example: initParamIndex(3) stores Long 3, and
		// getParamIndex then yields 3.
		initProperty(S_ParamIndex,new Long(value));
	}

	/**
	*设置指定属性的值，如果容器中不存在则新增，
	*如果原值不存在或者新值等于原值，则不设脏数据标志
	*/
	public void setParamIndex(long value)
	{
		set(S_ParamIndex,new Long(value));
	}
	/**
	*设置指定属性为null值
	*/
	public void setParamIndexNull()
	{
		set(S_ParamIndex,null);
	}

	/**
	*取得指定属性的值
	*/
	public long getParamIndex()
	{
		// The return type is the primitive long, so the stored Object is always converted through
		// DataType.getAsLong rather than returned as a Long.
		return DataType.getAsLong(get(S_ParamIndex));
	}
	/**
	*取得指定属性的初始值
	*/
	public long getParamIndexInitialValue()
	{
		// Same long conversion as getParamIndex, applied to the value from getOldObj.
		return DataType.getAsLong(getOldObj(S_ParamIndex));
	}

	/**
	*设置指定属性的值，如果容器中不存在则新增，
	*该方法仅用来初始化没有原值的属性，否则产生脏数据标志
	*/
	public void initIsnull(String value)
	{
		initProperty(S_Isnull,value);
	}

	/**
	*设置指定属性的值，如果容器中不存在则新增，
	*如果原值不存在或者新值等于原值，则不设脏数据标志
	*/
	public void setIsnull(String value)
	{
		set(S_Isnull,value);
	}
	/**
	*设置指定属性为null值
	*/
	public void setIsnullNull()
	{
		set(S_Isnull,null);
	}

	/**
	*取得指定属性的值
	*/
	public String getIsnull()
	{
		return DataType.getAsString(get(S_Isnull));
	}
	/**
	*取得指定属性的初始值
	*/
	public String getIsnullInitialValue()
	{
		return DataType.getAsString(getOldObj(S_Isnull));
	}

	/**
	*设置指定属性的值，如果容器中不存在则新增，
	*该方法仅用来初始化没有原值的属性，否则产生脏数据标志
	*/
	public void initParamId(long value)
	{
		// Same boxing as initParamIndex; setParamId below boxes the same way before calling set.
		initProperty(S_ParamId,new Long(value));
	}

	/**
	*设置指定属性的值，如果容器中不存在则新增，
	*如果原值不存在或者新值等于原值，则不设脏数据标志
	*/
	public void setParamId(long value)
	{
		set(S_ParamId,new Long(value));
	}
	/**
	*设置指定属性为null值
	*/
	public void setParamIdNull()
	{
		set(S_ParamId,null);
	}

	/**
	*取得指定属性的值
	*/
	public long getParamId()
	{
		// ParamId is read as a long like ParamIndex; after setParamIdNull stores null, the result
		// depends on how DataType.getAsLong treats null.
		return DataType.getAsLong(get(S_ParamId));
	}
	/**
	*取得指定属性的初始值
	*/
	public long getParamIdInitialValue()
	{
		return DataType.getAsLong(getOldObj(S_ParamId));
	}

	/**
	*设置指定属性的值，如果容器中不存在则新增，
	*该方法仅用来初始化没有原值的属性，否则产生脏数据标志
	*/
	public void initStatus(String value)
	{
		initProperty(S_Status,value);
	}

	/**
	*设置指定属性的值，如果容器中不存在则新增，
	*如果原值不存在或者新值等于原值，则不设脏数据标志
	*/
	public void setStatus(String value)
	{
		set(S_Status,value);
	}
	/**
	*设置指定属性为null值
	*/
	public void setStatusNull()
	{
		set(S_Status,null);
	}

	/**
	*取得指定属性的值
	*/
	public String getStatus()
	{
		return DataType.getAsString(get(S_Status));
	}
	/**
	*取得指定属性的初始值
	*/
	public String getStatusInitialValue()
	{
		return DataType.getAsString(getOldObj(S_Status));
	}

	/**
	*设置指定属性的值，如果容器中不存在则新增，
	*该方法仅用来初始化没有原值的属性，否则产生脏数据标志
	*/
	public void initParamName(String value)
	{
		initProperty(S_ParamName,value);
	}

	/**
	*设置指定属性的值，如果容器中不存在则新增，
	*如果原值不存在或者新值等于原值，则不设脏数据标志
	*/
	public void setParamName(String value)
	{
		set(S_ParamName,value);
	}
	/**
	*设置指定属性为null值
	*/
	public void setParamNameNull()
	{
		set(S_ParamName,null);
	}

	/**
	*取得指定属性的值
	*/
	public String getParamName()
	{
		return DataType.getAsString(get(S_ParamName));
	}
	/**
	*取得指定属性的初始值
	*/
	public String getParamNameInitialValue()
	{
		return DataType.getAsString(getOldObj(S_ParamName));
	}

	/**
	*设置指定属性的值，如果容器中不存在则新增，
	*该方法仅用来初始化没有原值的属性，否则产生脏数据标志
	*/
	public void initParamKey(String value)
	{
		initProperty(S_ParamKey,value);
	}

	/**
	*设置指定属性的值，如果容器中不存在则新增，
	*如果原值不存在或者新值等于原值，则不设脏数据标志
	*/
	public void setParamKey(String value)
	{
		set(S_ParamKey,value);
	}
	/**
	*设置指定属性为null值
	*/
	public void setParamKeyNull()
	{
		set(S_ParamKey,null);
	}

	/**
	*取得指定属性的值
	*/
	public String getParamKey()
	{
		return DataType.getAsString(get(S_ParamKey));
	}
	/**
	*取得指定属性的初始值
	*/
	public String getParamKeyInitialValue()
	{
		return DataType.getAsString(getOldObj(S_ParamKey));
	}

	/**
	*设置指定属性的值，如果容器中不存在则新增，
	*该方法仅用来初始化没有原值的属性，否则产生脏数据标志
	*/
	public void initDefalutVal(String value)
	{
		initProperty(S_DefalutVal,value);
	}

	/**
	*设置指定属性的值，如果容器中不存在则新增，
	*如果原值不存在或者新值等于原值，则不设脏数据标志
	*/
	public void setDefalutVal(String value)
	{
		set(S_DefalutVal,value);
	}
	/**
	*设置指定属性为null值
	*/
	public void setDefalutValNull()
	{
		set(S_DefalutVal,null);
	}

	/**
	*取得指定属性的值
	*/
	public String getDefalutVal()
	{
		return DataType.getAsString(get(S_DefalutVal));
	}
	/**
	*取得指定属性的初始值
	*/
	public String getDefalutValInitialValue()
	{
		return DataType.getAsString(getOldObj(S_DefalutVal));
	}

	/**
	*设置指定属性的值，如果容器中不存在则新增，
	*该方法仅用来初始化没有原值的属性，否则产生脏数据标志
	*/
	public void initParentParamKey(String value)
	{
		initProperty(S_ParentParamKey,value);
	}

	/**
	*设置指定属性的值，如果容器中不存在则新增，
	*如果原值不存在或者新值等于原值，则不设脏数据标志
	*/
	public void setParentParamKey(String value)
	{
		set(S_ParentParamKey,value);
	}
	/**
	*设置指定属性为null值
	*/
	public void setParentParamKeyNull()
	{
		set(S_ParentParamKey,null);
	}

	/**
	*取得指定属性的值
	*/
	public String getParentParamKey()
	{
		return DataType.getAsString(get(S_ParentParamKey));
	}
	/**
	*取得指定属性的初始值
	*/
	public String getParentParamKeyInitialValue()
	{
		return DataType.getAsString(getOldObj(S_ParentParamKey));
	}

	/**
	*设置指定属性的值，如果容器中不存在则新增，
	*该方法仅用来初始化没有原值的属性，否则产生脏数据标志
	*/
	public void initParamInout(String value)
	{
		initProperty(S_ParamInout,value);
	}

	/**
	*设置指定属性的值，如果容器中不存在则新增，
	*如果原值不存在或者新值等于原值，则不设脏数据标志
	*/
	public void setParamInout(String value)
	{
		set(S_ParamInout,value);
	}
	/**
	*设置指定属性为null值
	*/
	public void setParamInoutNull()
	{
		set(S_ParamInout,null);
	}

	/**
	*取得指定属性的值
	*/
	public String getParamInout()
	{
		return DataType.getAsString(get(S_ParamInout));
	}
	/**
	*取得指定属性的初始值
	*/
	public String getParamInoutInitialValue()
	{
		return DataType.getAsString(getOldObj(S_ParamInout));
	}

	/**
	*设置指定属性的值，如果容器中不存在则新增，
	*该方法仅用来初始化没有原值的属性，否则产生脏数据标志
	*/
	public void initRemarks(String value)
	{
		initProperty(S_Remarks,value);
	}

	/**
	*设置指定属性的值，如果容器中不存在则新增，
	*如果原值不存在或者新值等于原值，则不设脏数据标志
	*/
	public void setRemarks(String value)
	{
		set(S_Remarks,value);
	}
	/**
	*设置指定属性为null值
	*/
	public void setRemarksNull()
	{
		set(S_Remarks,null);
	}

	/**
	*取得指定属性的值
	*/
	public String getRemarks()
	{
		return DataType.getAsString(get(S_Remarks));
	}
	/**
	*取得指定属性的初始值
	*/
	public String getRemarksInitialValue()
	{
		return DataType.getAsString(getOldObj(S_Remarks));
	}

	/**
	 * Stores the given String under S_Version through initProperty, in the same way as the other
	 * init methods; getVersion reads it back as a String.
	 */
	public void initVersion(String version)
	{
		initProperty(S_Version,version);
	}

	/**
	*设置指定属性的值，如果容器中不存在则新增，
	*如果原值不存在或者新值等于原值，则不设脏数据标志
	*/
	public void setVersion(String version)
	{
		set(S_Version,version);
	}
	/**
	*设置指定属性为null值
	*/
	public void setVersionNull()
	{
		set(S_Version,null);
	}

	/**
	*取得指定属性的值
	*/
	public String getVersion()
	{
		return DataType.getAsString(get(S_Version));
	}
	/**
	*取得指定属性的初始值
	*/
	public String getVersionInitialValue()
	{
		return DataType.getAsString(getOldObj(S_Version));
	}

	/**
	*设置指定属性的值，如果容器中不存在则新增，
	*该方法仅用来初始化没有原值的属性，否则产生脏数据标志
	*/
	public void initServiceCode(String value)
	{
		// SERVICE_CODE is kept as a plain String, with no format check before it is stored.
		initProperty(S_ServiceCode,value);
	}

	/**
	*设置指定属性的值，如果容器中不存在则新增，
	*如果原值不存在或者新值等于原值，则不设脏数据标志
	*/
	public void setServiceCode(String value)
	{
		set(S_ServiceCode,value);
	}
	/**
	*设置指定属性为null值
	*/
	public void setServiceCodeNull()
	{
		set(S_ServiceCode,null);
	}

	/**
	*取得指定属性的值
	*/
	public String getServiceCode()
	{
		return DataType.getAsString(get(S_ServiceCode));
	}
	/**
	*取得指定属性的初始值
	*/
	public String getServiceCodeInitialValue()
	{
		return DataType.getAsString(getOldObj(S_ServiceCode));
	}

	/**
	*设置指定属性的值，如果容器中不存在则新增，
	*该方法仅用来初始化没有原值的属性，否则产生脏数据标志
	*/
	public void initValidDate(Timestamp value)
	{
		// Timestamp values are stored as given; ExpireDate and ValidDate are the only properties
		// of this type.
		initProperty(S_ValidDate,value);
	}

	/**
	*设置指定属性的值，如果容器中不存在则新增，
	*如果原值不存在或者新值等于原值，则不设脏数据标志
	*/
	public void setValidDate(Timestamp value)
	{
		set(S_ValidDate,value);
	}
	/**
	*设置指定属性为null值
	*/
	public void setValidDateNull()
	{
		set(S_ValidDate,null);
	}

	/**
	*取得指定属性的值
	*/
	public Timestamp getValidDate()
	{
		// Converted through DataType.getAsDateTime, the same way as getExpireDate.
		return DataType.getAsDateTime(get(S_ValidDate));
	}
	/**
	*取得指定属性的初始值
	*/
	public Timestamp getValidDateInitialValue()
	{
		// Pairs with getValidDate by reading getOldObj in place of get.
		return DataType.getAsDateTime(getOldObj(S_ValidDate));
	}

}
