/*
 * Holds one tenant record in a DataContainer with ten named columns: id, code, name, type, center,
 * state, and create and update audit fields. The type descriptor is looked up once by
 * business-object name when the class loads. The constructor then shares it with every instance,
 * and setObjectType refuses to change it. Each column has init, set, set-null, get and
 * initial-value accessors. Numeric columns are boxed into Long on the way in and read back through
 * DataType.getAsLong; time columns are read back through DataType.getAsDateTime.
 */
package com.jalnovia.uspa.atom.bo;

import com.ai.appframe2.bo.DataContainer;
import com.ai.appframe2.common.AIException;
import com.ai.appframe2.common.DataContainerInterface;
import com.ai.appframe2.common.DataType;
import com.ai.appframe2.common.ObjectType;
import com.ai.appframe2.common.ServiceManager;
import com.jalnovia.uspa.atom.ivalues.IBOSecTenantValue;

import java.sql.Timestamp;

/**
 * <p>
 * Title:BOSecTenantBean.Java
 * </p>
 * <p>
 * Description: 租户.
 * </p>
 */
public class BOSecTenantBean extends DataContainer implements
		DataContainerInterface, IBOSecTenantValue {
	/**
	 * Read only by the factory lookup in the static initializer.
	 */
	private static String m_boName = "com.jalnovia.uspa.atom.bo.BOSecTenant";

	/** 租户id */
	public final static String S_TenantId = "TENANT_ID";

	/** 租户代码 */
	public final static String S_TenantCode = "TENANT_CODE";

	/** 租户名称 */
	public final static String S_TenantName = "TENANT_NAME";

	/** 租户类型 */
	public final static String S_TenantType = "TENANT_TYPE";

	/** 中心id */
	public final static String S_CenterId = "CENTER_ID";

	/** 状态标识 */
	public final static String S_State = "STATE";

	/** 创建人 */
	public final static String S_CreateUser = "CREATE_USER";

	/** 创建时间 */
	public final static String S_CreateTime = "CREATE_TIME";

	/** 修改人 */
	public final static String S_UpdateUser = "UPDATE_USER";

	/** 修改时间 */
	public final static String S_UpdateTime = "UPDATE_TIME";


	/**
	 * Null only until the static block runs; class initialization completes before any constructor
	 * or static method executes.
	 */
	public static ObjectType S_TYPE = null;

	static {
		try {
			// Any exception from the lookup is wrapped as RuntimeException; thrown from a static
			// block, it surfaces as ExceptionInInitializerError on first use of the class.
			S_TYPE = ServiceManager.getObjectTypeFactory().getInstance(m_boName);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public BOSecTenantBean() throws AIException {
		// Passes the shared type to the DataContainer constructor, so every tenant instance
		// carries the same type object.
		super(S_TYPE);
	}

	public static ObjectType getObjectTypeStatic() throws AIException {
		// Returns the same object the constructor hands to the superclass, without needing an
		// instance.
		return S_TYPE;
	}

	public void setObjectType(ObjectType type) throws AIException {
		// Unconditional, so no caller can swap the type after construction.
		throw new AIException("Cannot reset ObjectType");
	}

	/** 租户id，主键部分 */
	public void initTenantId(long value) {
		// getTenantId reads get while getTenantIdInitialValue reads getOldObj; DataContainer
		// decides how the init path and the set path affect each of those.
		this.initProperty("TENANT_ID", new Long(value));
	}

	/** 租户id，主键部分 */
	public void setTenantId(long value) {
		this.set("TENANT_ID", new Long(value));
	}

	/**
	 * setTenantId takes a primitive, so clearing the key column needs this method.
	 */
	public void setTenantIdNull() {
		this.set("TENANT_ID", null);
	}

	/** 租户id，主键部分 */
	public long getTenantId() {
		return DataType.getAsLong(this.get("TENANT_ID"));
	}

	/** 租户id，主键部分 */
	public long getTenantIdInitialValue() {
		return DataType.getAsLong(this.getOldObj("TENANT_ID"));
	}

	/** 租户代码 */
	public void initTenantCode(String value) {
		this.initProperty("TENANT_CODE", value);
	}

	/** 租户代码 */
	public void setTenantCode(String value) {
		this.set("TENANT_CODE", value);
	}

	public void setTenantCodeNull() {
		this.set("TENANT_CODE", null);
	}

	/** 租户代码 */
	public String getTenantCode() {
		return DataType.getAsString(this.get("TENANT_CODE"));
	}

	/** 租户代码 */
	public String getTenantCodeInitialValue() {
		return DataType.getAsString(this.getOldObj("TENANT_CODE"));
	}

	/** 租户名称 */
	public void initTenantName(String value) {
		this.initProperty("TENANT_NAME", value);
	}

	/** 租户名称 */
	public void setTenantName(String value) {
		this.set("TENANT_NAME", value);
	}

	public void setTenantNameNull() {
		this.set("TENANT_NAME", null);
	}

	/** 租户名称 */
	public String getTenantName() {
		return DataType.getAsString(this.get("TENANT_NAME"));
	}

	/** 租户名称 */
	public String getTenantNameInitialValue() {
		return DataType.getAsString(this.getOldObj("TENANT_NAME"));
	}

	/** 租户类型 */
	public void initTenantType(String value) {
		this.initProperty("TENANT_TYPE", value);
	}

	/** 租户类型 */
	public void setTenantType(String value) {
		this.set("TENANT_TYPE", value);
	}

	/**
	 * Equivalent to setTenantType(null), since both hand null to set.
	 */
	public void setTenantTypeNull() {
		this.set("TENANT_TYPE", null);
	}

	/** 租户类型 */
	public String getTenantType() {
		return DataType.getAsString(this.get("TENANT_TYPE"));
	}

	/** 租户类型 */
	public String getTenantTypeInitialValue() {
		return DataType.getAsString(this.getOldObj("TENANT_TYPE"));
	}

	/** 中心id */
	public void initCenterId(long value) {
		this.initProperty("CENTER_ID", new Long(value));
	}

	/** 中心id */
	public void setCenterId(long value) {
		this.set("CENTER_ID", new Long(value));
	}

	public void setCenterIdNull() {
		this.set("CENTER_ID", null);
	}

	/** 中心id */
	public long getCenterId() {
		return DataType.getAsLong(this.get("CENTER_ID"));
	}

	/** 中心id */
	public long getCenterIdInitialValue() {
		return DataType.getAsLong(this.getOldObj("CENTER_ID"));
	}

	/** 状态标识 */
	public void initState(String value) {
		this.initProperty("STATE", value);
	}

	/** 状态标识 */
	public void setState(String value) {
		this.set("STATE", value);
	}

	public void setStateNull() {
		this.set("STATE", null);
	}

	/** 状态标识 */
	public String getState() {
		return DataType.getAsString(this.get("STATE"));
	}

	/** 状态标识 */
	public String getStateInitialValue() {
		return DataType.getAsString(this.getOldObj("STATE"));
	}

	/** 创建人 */
	public void initCreateUser(long value) {
		// The creator is stored as a numeric id boxed into Long, not as a name.
		this.initProperty("CREATE_USER", new Long(value));
	}

	/** 创建人 */
	public void setCreateUser(long value) {
		this.set("CREATE_USER", new Long(value));
	}

	public void setCreateUserNull() {
		this.set("CREATE_USER", null);
	}

	/** 创建人 */
	public long getCreateUser() {
		return DataType.getAsLong(this.get("CREATE_USER"));
	}

	/** 创建人 */
	public long getCreateUserInitialValue() {
		return DataType.getAsLong(this.getOldObj("CREATE_USER"));
	}

	/** 创建时间 */
	public void initCreateTime(Timestamp value) {
		this.initProperty("CREATE_TIME", value);
	}

	/** 创建时间 */
	public void setCreateTime(Timestamp value) {
		// Timestamp setters accept null directly, so setCreateTimeNull does nothing beyond calling
		// set with null.
		this.set("CREATE_TIME", value);
	}

	public void setCreateTimeNull() {
		this.set("CREATE_TIME", null);
	}

	/** 创建时间 */
	public Timestamp getCreateTime() {
		// getAsDateTime converts whatever object is stored under the column into a Timestamp for
		// the caller.
		return DataType.getAsDateTime(this.get("CREATE_TIME"));
	}

	/** 创建时间 */
	public Timestamp getCreateTimeInitialValue() {
		return DataType.getAsDateTime(this.getOldObj("CREATE_TIME"));
	}

	/** 修改人 */
	public void initUpdateUser(long value) {
		this.initProperty("UPDATE_USER", new Long(value));
	}

	/** 修改人 */
	public void setUpdateUser(long value) {
		this.set("UPDATE_USER", new Long(value));
	}

	public void setUpdateUserNull() {
		this.set("UPDATE_USER", null);
	}

	/** 修改人 */
	public long getUpdateUser() {
		return DataType.getAsLong(this.get("UPDATE_USER"));
	}

	/** 修改人 */
	public long getUpdateUserInitialValue() {
		return DataType.getAsLong(this.getOldObj("UPDATE_USER"));
	}

	/** 修改时间 */
	public void initUpdateTime(Timestamp value) {
		this.initProperty("UPDATE_TIME", value);
	}

	/** 修改时间 */
	public void setUpdateTime(Timestamp value) {
		this.set("UPDATE_TIME", value);
	}

	public void setUpdateTimeNull() {
		this.set("UPDATE_TIME", null);
	}

	/** 修改时间 */
	public Timestamp getUpdateTime() {
		return DataType.getAsDateTime(this.get("UPDATE_TIME"));
	}

	/** 修改时间 */
	public Timestamp getUpdateTimeInitialValue() {
		// Reads through getOldObj, mirroring getCreateTimeInitialValue for the update column.
		return DataType.getAsDateTime(this.getOldObj("UPDATE_TIME"));
	}


}
