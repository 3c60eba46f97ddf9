/*
 * Holds one CSFCenterInfo record in an appframe2 DataContainer and gives each of its twelve stored
 * fields a group of typed accessors. The class-wide S_TYPE is looked up once when the class loads
 * and passed to every instance by the constructor, so that lookup must succeed before any bean can
 * exist. Each accessor reaches the inherited store through a literal key equal to one of the S_
 * constants. Values are written through initProperty or set and read back either through get or
 * through getOldObj, with DataType converting the stored object to the declared return type.
 */
package com.ai.aif.comframe.console.bo;

import com.ai.aif.comframe.console.ivalues.ICSFCenterInfoValue;
import com.ai.appframe2.bo.DataContainer;
import com.ai.appframe2.common.AIException;
import com.ai.appframe2.common.DataContainerInterface;
import com.ai.appframe2.common.DataType;
import com.ai.appframe2.common.ObjectType;
import com.ai.appframe2.common.ServiceManager;

public class CSFCenterInfoBean extends DataContainer implements DataContainerInterface, ICSFCenterInfoValue
{
	/**
	 * Name handed to the object type factory in the static block; changing it binds every instance
	 * to a different type definition.
	 */
	private static String m_boName = "com.ai.aif.comframe.console.bo.CSFCenterInfo";
	/**
	 * Column keys for the fields. The accessors below repeat these strings as literals, so
	 * renaming a constant alone leaves the accessors on the old key.
	 */
	public static final String S_CenterServiceAccessType = "CENTER_SERVICE_ACCESS_TYPE";
	public static final String S_Remark = "REMARK";
	public static final String S_CenterAddress = "CENTER_ADDRESS";
	public static final String S_CenterClass = "CENTER_CLASS";
	public static final String S_ExtA = "EXT_A";
	public static final String S_CenterInfoCode = "CENTER_INFO_CODE";
	public static final String S_AccessImpl = "ACCESS_IMPL";
	public static final String S_Status = "STATUS";
	public static final String S_ExtB = "EXT_B";
	public static final String S_ExtC = "EXT_C";
	public static final String S_CenterInfoId = "CENTER_INFO_ID";
	public static final String S_CenterAccessProtol = "CENTER_ACCESS_PROTOL";
	
	/**
	 * Set once by the static block. If the lookup throws, class initialization fails, so no
	 * instance is ever built with this still null.
	 */
	public static ObjectType S_TYPE = null;
	
	static
	{
		try
		{
			// Runs during class initialization. The checked failure is rethrown unchecked, so the
			// first use of the class gets an ExceptionInInitializerError and later uses get
			// NoClassDefFoundError.
			S_TYPE = ServiceManager.getObjectTypeFactory().getInstance(m_boName); 
		}
		catch (Exception e)
		{
			throw new RuntimeException(e);
		}
	}
	
	public CSFCenterInfoBean() throws AIException
	{
		// Binds the new container to the shared type resolved in the static block; every instance
		// gets the same object.
		super(S_TYPE);
	}
	
	/**
	 * Returns the same type object that each instance was constructed with, without needing an
	 * instance.
	 */
	public static ObjectType getObjectTypeStatic() throws AIException
	{
	  	return S_TYPE;
	}
	
	public void setObjectType(ObjectType value) throws AIException
	{
		// Always throws, so the type fixed at construction cannot be swapped through this class.
		throw new AIException("Cannot reset ObjectType");
	}
    
	
	public void initCenterServiceAccessType(String value)
	{
		// Writes through the inherited initProperty, not set; the matching setter below writes the
		// same key through set.
		initProperty("CENTER_SERVICE_ACCESS_TYPE",value);
	}

	@Override
	public void setCenterServiceAccessType(String value)
	{
		set("CENTER_SERVICE_ACCESS_TYPE",value);
	}
	
	/**
	 * For String fields this stores the same null that setCenterServiceAccessType(null) would
	 * store.
	 */
	public void setCenterServiceAccessTypeNull() 
	{
		set("CENTER_SERVICE_ACCESS_TYPE",null);		 
	} 

	@Override
	public String getCenterServiceAccessType()
	{
		// The stored object is converted by DataType.getAsString rather than cast, so the result
		// comes from that conversion.
		return DataType.getAsString(get("CENTER_SERVICE_ACCESS_TYPE"));
	} 
	
	public String getCenterServiceAccessTypeInitialValue()
	{
		// Reads through getOldObj, not get, so the value comes from the container's old-value
		// lookup rather than the current one.
		return DataType.getAsString(getOldObj("CENTER_SERVICE_ACCESS_TYPE"));
	}
	public void initRemark(String value)
	{
		initProperty("REMARK",value);
	}

	@Override
	public void setRemark(String value)
	{
		set("REMARK",value);
	}
	
	public void setRemarkNull() 
	{
		set("REMARK",null);		 
	} 

	@Override
	public String getRemark()
	{
		return DataType.getAsString(get("REMARK"));
	} 
	
	public String getRemarkInitialValue()
	{
		return DataType.getAsString(getOldObj("REMARK"));
	}
	/**
	 * Same five-method pattern as the fields above: initProperty, set, set to null, then reads
	 * through get and getOldObj.
	 */
	public void initCenterAddress(String value)
	{
		initProperty("CENTER_ADDRESS",value);
	}

	@Override
	public void setCenterAddress(String value)
	{
		set("CENTER_ADDRESS",value);
	}
	
	public void setCenterAddressNull() 
	{
		set("CENTER_ADDRESS",null);		 
	} 

	@Override
	public String getCenterAddress()
	{
		return DataType.getAsString(get("CENTER_ADDRESS"));
	} 
	
	public String getCenterAddressInitialValue()
	{
		return DataType.getAsString(getOldObj("CENTER_ADDRESS"));
	}
	public void initCenterClass(String value)
	{
		initProperty("CENTER_CLASS",value);
	}

	@Override
	public void setCenterClass(String value)
	{
		set("CENTER_CLASS",value);
	}
	
	public void setCenterClassNull() 
	{
		set("CENTER_CLASS",null);		 
	} 

	@Override
	public String getCenterClass()
	{
		return DataType.getAsString(get("CENTER_CLASS"));
	} 
	
	public String getCenterClassInitialValue()
	{
		return DataType.getAsString(getOldObj("CENTER_CLASS"));
	}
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
	/**
	 * CENTER_INFO_CODE is a String field, separate from the long CENTER_INFO_ID handled further
	 * down.
	 */
	public void initCenterInfoCode(String value)
	{
		initProperty("CENTER_INFO_CODE",value);
	}

	@Override
	public void setCenterInfoCode(String value)
	{
		set("CENTER_INFO_CODE",value);
	}
	
	public void setCenterInfoCodeNull() 
	{
		set("CENTER_INFO_CODE",null);		 
	} 

	@Override
	public String getCenterInfoCode()
	{
		return DataType.getAsString(get("CENTER_INFO_CODE"));
	} 
	
	public String getCenterInfoCodeInitialValue()
	{
		return DataType.getAsString(getOldObj("CENTER_INFO_CODE"));
	}
	public void initAccessImpl(String value)
	{
		initProperty("ACCESS_IMPL",value);
	}

	@Override
	public void setAccessImpl(String value)
	{
		set("ACCESS_IMPL",value);
	}
	
	public void setAccessImplNull() 
	{
		set("ACCESS_IMPL",null);		 
	} 

	@Override
	public String getAccessImpl()
	{
		return DataType.getAsString(get("ACCESS_IMPL"));
	} 
	
	public String getAccessImplInitialValue()
	{
		return DataType.getAsString(getOldObj("ACCESS_IMPL"));
	}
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
	public void initCenterInfoId(long value)
	{
		// Boxes the primitive into a Long because the container stores objects; the getter turns
		// it back with DataType.getAsLong.
		initProperty("CENTER_INFO_ID",new Long(value));
	}

	@Override
	public void setCenterInfoId(long value)
	{
		set("CENTER_INFO_ID",new Long(value));
	}
	
	/**
	 * The long setters cannot take null, so this is the only accessor here that stores null under
	 * CENTER_INFO_ID.
	 */
	public void setCenterInfoIdNull() 
	{
		set("CENTER_INFO_ID",null);		 
	} 

	@Override
	public long getCenterInfoId()
	{
		// DataType.getAsLong turns the stored object into a primitive long.
		return DataType.getAsLong(get("CENTER_INFO_ID"));
	} 
	
	public long getCenterInfoIdInitialValue()
	{
		return DataType.getAsLong(getOldObj("CENTER_INFO_ID"));
	}
	public void initCenterAccessProtol(String value)
	{
		initProperty("CENTER_ACCESS_PROTOL",value);
	}

	@Override
	public void setCenterAccessProtol(String value)
	{
		set("CENTER_ACCESS_PROTOL",value);
	}
	
	public void setCenterAccessProtolNull() 
	{
		set("CENTER_ACCESS_PROTOL",null);		 
	} 

	@Override
	public String getCenterAccessProtol()
	{
		return DataType.getAsString(get("CENTER_ACCESS_PROTOL"));
	} 
	
	public String getCenterAccessProtolInitialValue()
	{
		return DataType.getAsString(getOldObj("CENTER_ACCESS_PROTOL"));
	}
}
