/*
 * Holds one QBOSrvInfoExtendInfo record in an appframe2 DataContainer and gives each of its
 * twenty-five stored fields a group of typed accessors. Most fields are Strings; CREATE_DATE,
 * EXPIRE_DATE and VALID_DATE hold Timestamps, and SERVICE_ID and OP_ID hold longs. The class-wide
 * S_TYPE is looked up once when the class loads and passed to every instance, so that lookup must
 * succeed before any bean exists. Each group writes through initProperty or set, stores null
 * through its Null variant, and reads through get or getOldObj, converting with DataType.
 */
package com.ai.aif.comframe.console.bo;

import com.ai.aif.comframe.console.ivalues.IQBOSrvInfoExtendInfoValue;
import com.ai.appframe2.bo.DataContainer;
import com.ai.appframe2.common.AIException;
import com.ai.appframe2.common.DataContainerInterface;
import com.ai.appframe2.common.DataType;
import com.ai.appframe2.common.ObjectType;
import com.ai.appframe2.common.ServiceManager;

import java.sql.Timestamp;

public class QBOSrvInfoExtendInfoBean extends DataContainer implements DataContainerInterface, IQBOSrvInfoExtendInfoValue
{
	/**
	 * Name passed to the object type factory in the static block; editing it rebinds every
	 * instance to another type definition.
	 */
	private static String m_boName = "com.ai.aif.comframe.console.bo.QBOSrvInfoExtendInfo";
	/**
	 * Column keys for the fields. Every accessor below repeats its key as a literal, so a constant
	 * and its literals must be changed together or reads and writes split across two keys.
	 */
	public static final String S_ServiceType = "SERVICE_TYPE";
	public static final String S_SrvImplClass = "SRV_IMPL_CLASS";
	public static final String S_Version = "VERSION";
	public static final String S_ServiceExtendType = "SERVICE_EXTEND_TYPE";
	public static final String S_ExtA = "EXT_A";
	public static final String S_SrvInterface = "SRV_INTERFACE";
	public static final String S_CreateDate = "CREATE_DATE";
	public static final String S_ExtB = "EXT_B";
	public static final String S_ExtC = "EXT_C";
	public static final String S_CenterCode = "CENTER_CODE";
	public static final String S_MappingCode = "MAPPING_CODE";
	public static final String S_RelatedTemplateTag = "RELATED_TEMPLATE_TAG";
	public static final String S_SrvReturn = "SRV_RETURN";
	public static final String S_Protocol = "PROTOCOL";
	public static final String S_PathMapping = "PATH_MAPPING";
	public static final String S_SrvMethod = "SRV_METHOD";
	public static final String S_ServiceName = "SERVICE_NAME";
	public static final String S_ExpireDate = "EXPIRE_DATE";
	public static final String S_ServiceId = "SERVICE_ID";
	public static final String S_Description = "DESCRIPTION";
	public static final String S_Status = "STATUS";
	public static final String S_Remarks = "REMARKS";
	public static final String S_ServiceCode = "SERVICE_CODE";
	public static final String S_OpId = "OP_ID";
	public static final String S_ValidDate = "VALID_DATE";
	
	/**
	 * Assigned once by the static block. A failed lookup aborts class initialization, so
	 * constructed beans never see it null.
	 */
	public static ObjectType S_TYPE = null;
	
	static
	{
		try
		{
			// Runs during class initialization. Any exception is wrapped unchecked, so the first
			// use of the class fails with ExceptionInInitializerError and later uses fail with
			// NoClassDefFoundError.
			S_TYPE = ServiceManager.getObjectTypeFactory().getInstance(m_boName); 
		}
		catch (Exception e)
		{
			throw new RuntimeException(e);
		}
	}
	
	public QBOSrvInfoExtendInfoBean() throws AIException
	{
		// Every instance shares the single type object resolved by the static block.
		super(S_TYPE);
	}
	
	public static ObjectType getObjectTypeStatic() throws AIException
	{
	  	// Returns the same type object that constructed instances carry, with no instance
	  	// required.
	  	return S_TYPE;
	}
	
	public void setObjectType(ObjectType value) throws AIException
	{
		// Always throws, so the type chosen at construction stays fixed for the bean's life
		// through this class.
		throw new AIException("Cannot reset ObjectType");
	}
    
	
	public void initServiceType(String value)
	{
		// The init variant writes through the inherited initProperty, while setServiceType writes
		// the same key through set.
		initProperty("SERVICE_TYPE",value);
	}

	@Override
	public void setServiceType(String value)
	{
		set("SERVICE_TYPE",value);
	}
	
	/**
	 * For String fields this stores the same null that setServiceType(null) would store.
	 */
	public void setServiceTypeNull() 
	{
		set("SERVICE_TYPE",null);		 
	} 

	@Override
	public String getServiceType()
	{
		// The raw stored object is passed to DataType.getAsString, so the returned String is that
		// conversion's result, not a cast.
		return DataType.getAsString(get("SERVICE_TYPE"));
	} 
	
	public String getServiceTypeInitialValue()
	{
		// Reads getOldObj rather than get, so this comes from the container's old-value lookup
		// instead of the current value.
		return DataType.getAsString(getOldObj("SERVICE_TYPE"));
	}
	public void initSrvImplClass(String value)
	{
		initProperty("SRV_IMPL_CLASS",value);
	}

	@Override
	public void setSrvImplClass(String value)
	{
		set("SRV_IMPL_CLASS",value);
	}
	
	public void setSrvImplClassNull() 
	{
		set("SRV_IMPL_CLASS",null);		 
	} 

	@Override
	public String getSrvImplClass()
	{
		return DataType.getAsString(get("SRV_IMPL_CLASS"));
	} 
	
	public String getSrvImplClassInitialValue()
	{
		return DataType.getAsString(getOldObj("SRV_IMPL_CLASS"));
	}
	public void initVersion(String value)
	{
		initProperty("VERSION",value);
	}

	@Override
	public void setVersion(String value)
	{
		set("VERSION",value);
	}
	
	public void setVersionNull() 
	{
		set("VERSION",null);		 
	} 

	@Override
	public String getVersion()
	{
		return DataType.getAsString(get("VERSION"));
	} 
	
	public String getVersionInitialValue()
	{
		return DataType.getAsString(getOldObj("VERSION"));
	}
	public void initServiceExtendType(String value)
	{
		initProperty("SERVICE_EXTEND_TYPE",value);
	}

	@Override
	public void setServiceExtendType(String value)
	{
		set("SERVICE_EXTEND_TYPE",value);
	}
	
	public void setServiceExtendTypeNull() 
	{
		set("SERVICE_EXTEND_TYPE",null);		 
	} 

	@Override
	public String getServiceExtendType()
	{
		return DataType.getAsString(get("SERVICE_EXTEND_TYPE"));
	} 
	
	public String getServiceExtendTypeInitialValue()
	{
		return DataType.getAsString(getOldObj("SERVICE_EXTEND_TYPE"));
	}
	/**
	 * The EXT_A, EXT_B and EXT_C groups follow the same String pattern as the rest.
	 */
	public void initExtA(String value)
	{
		initProperty("EXT_A",value);
	}

	@Override
	public void setExtA(String value)
	{
		set("EXT_A",value);
	}
	
	public void setExtANull() 
	{
		set("EXT_A",null);		 
	} 

	@Override
	public String getExtA()
	{
		return DataType.getAsString(get("EXT_A"));
	} 
	
	public String getExtAInitialValue()
	{
		return DataType.getAsString(getOldObj("EXT_A"));
	}
	public void initSrvInterface(String value)
	{
		initProperty("SRV_INTERFACE",value);
	}

	@Override
	public void setSrvInterface(String value)
	{
		set("SRV_INTERFACE",value);
	}
	
	public void setSrvInterfaceNull() 
	{
		set("SRV_INTERFACE",null);		 
	} 

	@Override
	public String getSrvInterface()
	{
		return DataType.getAsString(get("SRV_INTERFACE"));
	} 
	
	public String getSrvInterfaceInitialValue()
	{
		return DataType.getAsString(getOldObj("SRV_INTERFACE"));
	}
	/**
	 * Timestamp fields keep the same five-method shape; only the declared type and the read-side
	 * conversion differ.
	 */
	public void initCreateDate(Timestamp value)
	{
		initProperty("CREATE_DATE",value);
	}

	/**
	 * The Timestamp is stored under CREATE_DATE as given; setting null here has the same effect as
	 * setCreateDateNull.
	 */
	@Override
	public void setCreateDate(Timestamp value)
	{
		set("CREATE_DATE",value);
	}
	
	public void setCreateDateNull() 
	{
		set("CREATE_DATE",null);		 
	} 

	@Override
	public Timestamp getCreateDate()
	{
		// Converted with DataType.getAsDateTime instead of getAsString, so the result is typed as
		// a Timestamp.
		return DataType.getAsDateTime(get("CREATE_DATE"));
	} 
	
	public Timestamp getCreateDateInitialValue()
	{
		// Same getAsDateTime conversion, applied to the object from getOldObj.
		return DataType.getAsDateTime(getOldObj("CREATE_DATE"));
	}
	public void initExtB(String value)
	{
		initProperty("EXT_B",value);
	}

	@Override
	public void setExtB(String value)
	{
		set("EXT_B",value);
	}
	
	public void setExtBNull() 
	{
		set("EXT_B",null);		 
	} 

	@Override
	public String getExtB()
	{
		return DataType.getAsString(get("EXT_B"));
	} 
	
	public String getExtBInitialValue()
	{
		return DataType.getAsString(getOldObj("EXT_B"));
	}
	public void initExtC(String value)
	{
		initProperty("EXT_C",value);
	}

	@Override
	public void setExtC(String value)
	{
		set("EXT_C",value);
	}
	
	public void setExtCNull() 
	{
		set("EXT_C",null);		 
	} 

	@Override
	public String getExtC()
	{
		return DataType.getAsString(get("EXT_C"));
	} 
	
	public String getExtCInitialValue()
	{
		return DataType.getAsString(getOldObj("EXT_C"));
	}
	/**
	 * This key is CENTER_CODE and is independent of the other keys in this bean.
	 */
	public void initCenterCode(String value)
	{
		initProperty("CENTER_CODE",value);
	}

	@Override
	public void setCenterCode(String value)
	{
		set("CENTER_CODE",value);
	}
	
	public void setCenterCodeNull() 
	{
		set("CENTER_CODE",null);		 
	} 

	@Override
	public String getCenterCode()
	{
		return DataType.getAsString(get("CENTER_CODE"));
	} 
	
	public String getCenterCodeInitialValue()
	{
		return DataType.getAsString(getOldObj("CENTER_CODE"));
	}
	public void initMappingCode(String value)
	{
		initProperty("MAPPING_CODE",value);
	}

	@Override
	public void setMappingCode(String value)
	{
		set("MAPPING_CODE",value);
	}
	
	public void setMappingCodeNull() 
	{
		set("MAPPING_CODE",null);		 
	} 

	@Override
	public String getMappingCode()
	{
		return DataType.getAsString(get("MAPPING_CODE"));
	} 
	
	public String getMappingCodeInitialValue()
	{
		return DataType.getAsString(getOldObj("MAPPING_CODE"));
	}
	public void initRelatedTemplateTag(String value)
	{
		initProperty("RELATED_TEMPLATE_TAG",value);
	}

	@Override
	public void setRelatedTemplateTag(String value)
	{
		set("RELATED_TEMPLATE_TAG",value);
	}
	
	public void setRelatedTemplateTagNull() 
	{
		set("RELATED_TEMPLATE_TAG",null);		 
	} 

	@Override
	public String getRelatedTemplateTag()
	{
		return DataType.getAsString(get("RELATED_TEMPLATE_TAG"));
	} 
	
	public String getRelatedTemplateTagInitialValue()
	{
		return DataType.getAsString(getOldObj("RELATED_TEMPLATE_TAG"));
	}
	public void initSrvReturn(String value)
	{
		initProperty("SRV_RETURN",value);
	}

	@Override
	public void setSrvReturn(String value)
	{
		set("SRV_RETURN",value);
	}
	
	public void setSrvReturnNull() 
	{
		set("SRV_RETURN",null);		 
	} 

	@Override
	public String getSrvReturn()
	{
		return DataType.getAsString(get("SRV_RETURN"));
	} 
	
	public String getSrvReturnInitialValue()
	{
		return DataType.getAsString(getOldObj("SRV_RETURN"));
	}
	public void initProtocol(String value)
	{
		initProperty("PROTOCOL",value);
	}

	@Override
	public void setProtocol(String value)
	{
		set("PROTOCOL",value);
	}
	
	public void setProtocolNull() 
	{
		set("PROTOCOL",null);		 
	} 

	@Override
	public String getProtocol()
	{
		return DataType.getAsString(get("PROTOCOL"));
	} 
	
	public String getProtocolInitialValue()
	{
		return DataType.getAsString(getOldObj("PROTOCOL"));
	}
	public void initPathMapping(String value)
	{
		initProperty("PATH_MAPPING",value);
	}

	@Override
	public void setPathMapping(String value)
	{
		set("PATH_MAPPING",value);
	}
	
	public void setPathMappingNull() 
	{
		set("PATH_MAPPING",null);		 
	} 

	@Override
	public String getPathMapping()
	{
		return DataType.getAsString(get("PATH_MAPPING"));
	} 
	
	public String getPathMappingInitialValue()
	{
		return DataType.getAsString(getOldObj("PATH_MAPPING"));
	}
	public void initSrvMethod(String value)
	{
		initProperty("SRV_METHOD",value);
	}

	@Override
	public void setSrvMethod(String value)
	{
		set("SRV_METHOD",value);
	}
	
	public void setSrvMethodNull() 
	{
		set("SRV_METHOD",null);		 
	} 

	@Override
	public String getSrvMethod()
	{
		return DataType.getAsString(get("SRV_METHOD"));
	} 
	
	public String getSrvMethodInitialValue()
	{
		return DataType.getAsString(getOldObj("SRV_METHOD"));
	}
	public void initServiceName(String value)
	{
		initProperty("SERVICE_NAME",value);
	}

	@Override
	public void setServiceName(String value)
	{
		set("SERVICE_NAME",value);
	}
	
	public void setServiceNameNull() 
	{
		set("SERVICE_NAME",null);		 
	} 

	@Override
	public String getServiceName()
	{
		return DataType.getAsString(get("SERVICE_NAME"));
	} 
	
	public String getServiceNameInitialValue()
	{
		return DataType.getAsString(getOldObj("SERVICE_NAME"));
	}
	/**
	 * EXPIRE_DATE uses the same Timestamp handling as CREATE_DATE above.
	 */
	public void initExpireDate(Timestamp value)
	{
		initProperty("EXPIRE_DATE",value);
	}

	@Override
	public void setExpireDate(Timestamp value)
	{
		set("EXPIRE_DATE",value);
	}
	
	/**
	 * Stores null for EXPIRE_DATE; setExpireDate(null) stores the same value.
	 */
	public void setExpireDateNull() 
	{
		set("EXPIRE_DATE",null);		 
	} 

	@Override
	public Timestamp getExpireDate()
	{
		// DataType.getAsDateTime produces the Timestamp from whatever object is stored under
		// EXPIRE_DATE.
		return DataType.getAsDateTime(get("EXPIRE_DATE"));
	} 
	
	public Timestamp getExpireDateInitialValue()
	{
		return DataType.getAsDateTime(getOldObj("EXPIRE_DATE"));
	}
	/**
	 * Boxes the long into a Long because the container holds objects; the getters convert back
	 * with DataType.getAsLong.
	 */
	public void initServiceId(long value)
	{
		initProperty("SERVICE_ID",new Long(value));
	}

	/**
	 * A primitive parameter cannot be null, so clearing SERVICE_ID has to go through
	 * setServiceIdNull.
	 */
	@Override
	public void setServiceId(long value)
	{
		set("SERVICE_ID",new Long(value));
	}
	
	/**
	 * The only accessor that can store null under SERVICE_ID.
	 */
	public void setServiceIdNull() 
	{
		set("SERVICE_ID",null);		 
	} 

	@Override
	public long getServiceId()
	{
		// DataType.getAsLong turns the stored object into the primitive long this method returns.
		return DataType.getAsLong(get("SERVICE_ID"));
	} 
	
	public long getServiceIdInitialValue()
	{
		// Same conversion, applied to the object returned by getOldObj.
		return DataType.getAsLong(getOldObj("SERVICE_ID"));
	}
	public void initDescription(String value)
	{
		initProperty("DESCRIPTION",value);
	}

	@Override
	public void setDescription(String value)
	{
		set("DESCRIPTION",value);
	}
	
	public void setDescriptionNull() 
	{
		set("DESCRIPTION",null);		 
	} 

	@Override
	public String getDescription()
	{
		return DataType.getAsString(get("DESCRIPTION"));
	} 
	
	public String getDescriptionInitialValue()
	{
		return DataType.getAsString(getOldObj("DESCRIPTION"));
	}
	/**
	 * STATUS is one of the String fields and follows the same pattern as the others.
	 */
	public void initStatus(String value)
	{
		initProperty("STATUS",value);
	}

	@Override
	public void setStatus(String value)
	{
		set("STATUS",value);
	}
	
	public void setStatusNull() 
	{
		set("STATUS",null);		 
	} 

	@Override
	public String getStatus()
	{
		return DataType.getAsString(get("STATUS"));
	} 
	
	public String getStatusInitialValue()
	{
		return DataType.getAsString(getOldObj("STATUS"));
	}
	public void initRemarks(String value)
	{
		initProperty("REMARKS",value);
	}

	@Override
	public void setRemarks(String value)
	{
		set("REMARKS",value);
	}
	
	public void setRemarksNull() 
	{
		set("REMARKS",null);		 
	} 

	@Override
	public String getRemarks()
	{
		return DataType.getAsString(get("REMARKS"));
	} 
	
	public String getRemarksInitialValue()
	{
		return DataType.getAsString(getOldObj("REMARKS"));
	}
	public void initServiceCode(String value)
	{
		initProperty("SERVICE_CODE",value);
	}

	@Override
	public void setServiceCode(String value)
	{
		set("SERVICE_CODE",value);
	}
	
	public void setServiceCodeNull() 
	{
		set("SERVICE_CODE",null);		 
	} 

	@Override
	public String getServiceCode()
	{
		return DataType.getAsString(get("SERVICE_CODE"));
	} 
	
	public String getServiceCodeInitialValue()
	{
		return DataType.getAsString(getOldObj("SERVICE_CODE"));
	}
	public void initOpId(long value)
	{
		// OP_ID is the second long field and boxes the same way as SERVICE_ID.
		initProperty("OP_ID",new Long(value));
	}

	@Override
	public void setOpId(long value)
	{
		set("OP_ID",new Long(value));
	}
	
	/**
	 * Clearing OP_ID is only possible through this method, since setOpId takes a primitive.
	 */
	public void setOpIdNull() 
	{
		set("OP_ID",null);		 
	} 

	@Override
	public long getOpId()
	{
		// The stored object is unboxed through DataType.getAsLong into a primitive long.
		return DataType.getAsLong(get("OP_ID"));
	} 
	
	public long getOpIdInitialValue()
	{
		return DataType.getAsLong(getOldObj("OP_ID"));
	}
	public void initValidDate(Timestamp value)
	{
		// VALID_DATE is the third Timestamp field and uses the same handling as CREATE_DATE and
		// EXPIRE_DATE.
		initProperty("VALID_DATE",value);
	}

	@Override
	public void setValidDate(Timestamp value)
	{
		set("VALID_DATE",value);
	}
	
	/**
	 * Stores null for VALID_DATE, the same value that setValidDate(null) would store.
	 */
	public void setValidDateNull() 
	{
		set("VALID_DATE",null);		 
	} 

	@Override
	public Timestamp getValidDate()
	{
		// Converted with DataType.getAsDateTime, matching the other two date getters.
		return DataType.getAsDateTime(get("VALID_DATE"));
	} 
	
	public Timestamp getValidDateInitialValue()
	{
		// Reads through getOldObj rather than get, so it can come from a different value than
		// getValidDate returns.
		return DataType.getAsDateTime(getOldObj("VALID_DATE"));
	}
}
