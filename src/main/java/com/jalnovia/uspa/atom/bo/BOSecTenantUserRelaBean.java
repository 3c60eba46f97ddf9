/*
 * Represents a link between a user and a tenant as a DataContainer keyed by a relation id. It
 * carries the user id, the tenant id, a separate owning-tenant id, a state string, and create and
 * update audit fields. The object type is resolved once from the business-object name at class
 * load and shared by every instance; attempts to replace it throw. All nine columns are reached
 * through string-named init, set, set-null, get and initial-value methods that delegate to the
 * inherited container.
 */
package com.jalnovia.uspa.atom.bo;

import com.ai.appframe2.bo.DataContainer;
import com.ai.appframe2.common.AIException;
import com.ai.appframe2.common.DataContainerInterface;
import com.ai.appframe2.common.DataType;
import com.ai.appframe2.common.ObjectType;
import com.ai.appframe2.common.ServiceManager;
import com.jalnovia.uspa.atom.ivalues.IBOSecTenantUserRelaValue;

import java.sql.Timestamp;

/**
 *<p>Title:BOSecTenantUserRelaBean.Java</p>
 *<p>Description: 用户跟租户关系.</p> 
 */
public class BOSecTenantUserRelaBean extends DataContainer implements
		DataContainerInterface, IBOSecTenantUserRelaValue {
	/**
	 * Passed to the object type factory by the static block; if that lookup throws, the class
	 * fails to initialize.
	 */
	private static String m_boName = "com.jalnovia.uspa.atom.bo.BOSecTenantUserRela";

	/** 主键 */
	public final static String S_RelaId = "RELA_ID";

	/** 租户id */
	public final static String S_TenantId = "TENANT_ID";

	/** 用户Id */
	public final static String S_UserId = "USER_ID";

	/** 状态 */
	public final static String S_State = "STATE";

	/**
	 * These four audit columns use the same names as in the tenant bean, with long user ids and
	 * Timestamp times.
	 */
	public final static String S_CreateUser = "CREATE_USER";

	public final static String S_CreateTime = "CREATE_TIME";

	public final static String S_UpdateUser = "UPDATE_USER";

	public final static String S_UpdateTime = "UPDATE_TIME";

	/** 所属租户id */
	public final static String S_SecTenantId = "SEC_TENANT_ID";

	/**
	 * Set once during class initialization and read by both the constructor and
	 * getObjectTypeStatic.
	 */
	public static ObjectType S_TYPE = null;

	static {
		try {
			S_TYPE = ServiceManager.getObjectTypeFactory().getInstance(m_boName);
		} catch (Exception e) {
			// Wrapping turns any failure of the factory lookup into an error during class
			// initialization, reported as ExceptionInInitializerError.
			throw new RuntimeException(e);
		}
	}

	public BOSecTenantUserRelaBean() throws AIException {
		super(S_TYPE);
	}

	public static ObjectType getObjectTypeStatic() throws AIException {
		return S_TYPE;
	}

	public void setObjectType(ObjectType type) throws AIException {
		// Always throws; the type is fixed by the constructor.
		throw new AIException("Cannot reset ObjectType");
	}

	/** 主键，主键部分 */
	public void initRelaId(long value) {
		// RELA_ID is the only column marked as primary key; tenant and user ids are plain columns,
		// and nothing in this class prevents two relations with the same pair.
		this.initProperty("RELA_ID", new Long(value));
	}

	/** 主键，主键部分 */
	public void setRelaId(long value) {
		this.set("RELA_ID", new Long(value));
	}

	/**
	 * Needed to clear the key, because setRelaId accepts only a primitive long.
	 */
	public void setRelaIdNull() {
		this.set("RELA_ID", null);
	}

	/** 主键，主键部分 */
	public long getRelaId() {
		return DataType.getAsLong(this.get("RELA_ID"));
	}

	/** 主键，主键部分 */
	public long getRelaIdInitialValue() {
		return DataType.getAsLong(this.getOldObj("RELA_ID"));
	}

	/** 租户id */
	public void initTenantId(long value) {
		// TENANT_ID and SEC_TENANT_ID are distinct columns written independently; setting one
		// never changes the other.
		this.initProperty("TENANT_ID", new Long(value));
	}

	/** 租户id */
	public void setTenantId(long value) {
		this.set("TENANT_ID", new Long(value));
	}

	public void setTenantIdNull() {
		this.set("TENANT_ID", null);
	}

	/** 租户id */
	public long getTenantId() {
		return DataType.getAsLong(this.get("TENANT_ID"));
	}

	/** 租户id */
	public long getTenantIdInitialValue() {
		return DataType.getAsLong(this.getOldObj("TENANT_ID"));
	}

	/** 用户Id */
	public void initUserId(long value) {
		this.initProperty("USER_ID", new Long(value));
	}

	/** 用户Id */
	public void setUserId(long value) {
		this.set("USER_ID", new Long(value));
	}

	public void setUserIdNull() {
		this.set("USER_ID", null);
	}

	/** 用户Id */
	public long getUserId() {
		// Returns a primitive long through DataType.getAsLong, so this getter cannot report an
		// unset user id as null.
		return DataType.getAsLong(this.get("USER_ID"));
	}

	/** 用户Id */
	public long getUserIdInitialValue() {
		return DataType.getAsLong(this.getOldObj("USER_ID"));
	}

	/** 状态 */
	public void initState(String value) {
		this.initProperty("STATE", value);
	}

	/** 状态 */
	public void setState(String value) {
		this.set("STATE", value);
	}

	/**
	 * Same effect as setState(null), since both call set with null.
	 */
	public void setStateNull() {
		this.set("STATE", null);
	}

	/** 状态 */
	public String getState() {
		return DataType.getAsString(this.get("STATE"));
	}

	/** 状态 */
	public String getStateInitialValue() {
		return DataType.getAsString(this.getOldObj("STATE"));
	}

	public void initCreateUser(long value) {
		this.initProperty("CREATE_USER", new Long(value));
	}

	public void setCreateUser(long value) {
		this.set("CREATE_USER", new Long(value));
	}

	public void setCreateUserNull() {
		this.set("CREATE_USER", null);
	}

	public long getCreateUser() {
		return DataType.getAsLong(this.get("CREATE_USER"));
	}

	public long getCreateUserInitialValue() {
		return DataType.getAsLong(this.getOldObj("CREATE_USER"));
	}

	public void initCreateTime(Timestamp value) {
		this.initProperty("CREATE_TIME", value);
	}

	public void setCreateTime(Timestamp value) {
		this.set("CREATE_TIME", value);
	}

	public void setCreateTimeNull() {
		this.set("CREATE_TIME", null);
	}

	/**
	 * Converted with DataType.getAsDateTime, the same conversion the tenant bean uses for its time
	 * columns.
	 */
	public Timestamp getCreateTime() {
		return DataType.getAsDateTime(this.get("CREATE_TIME"));
	}

	public Timestamp getCreateTimeInitialValue() {
		return DataType.getAsDateTime(this.getOldObj("CREATE_TIME"));
	}

	public void initUpdateUser(long value) {
		this.initProperty("UPDATE_USER", new Long(value));
	}

	public void setUpdateUser(long value) {
		this.set("UPDATE_USER", new Long(value));
	}

	public void setUpdateUserNull() {
		this.set("UPDATE_USER", null);
	}

	public long getUpdateUser() {
		return DataType.getAsLong(this.get("UPDATE_USER"));
	}

	public long getUpdateUserInitialValue() {
		return DataType.getAsLong(this.getOldObj("UPDATE_USER"));
	}

	public void initUpdateTime(Timestamp value) {
		this.initProperty("UPDATE_TIME", value);
	}

	public void setUpdateTime(Timestamp value) {
		this.set("UPDATE_TIME", value);
	}

	public void setUpdateTimeNull() {
		this.set("UPDATE_TIME", null);
	}

	public Timestamp getUpdateTime() {
		return DataType.getAsDateTime(this.get("UPDATE_TIME"));
	}

	public Timestamp getUpdateTimeInitialValue() {
		return DataType.getAsDateTime(this.getOldObj("UPDATE_TIME"));
	}

	/** 所属租户id */
	public void initSecTenantId(long value) {
		this.initProperty("SEC_TENANT_ID", new Long(value));
	}

	/** 所属租户id */
	public void setSecTenantId(long value) {
		this.set("SEC_TENANT_ID", new Long(value));
	}

	public void setSecTenantIdNull() {
		this.set("SEC_TENANT_ID", null);
	}

	/** 所属租户id */
	public long getSecTenantId() {
		// Reads the current value with get, while getSecTenantIdInitialValue below reads getOldObj
		// instead.
		return DataType.getAsLong(this.get("SEC_TENANT_ID"));
	}

	/** 所属租户id */
	public long getSecTenantIdInitialValue() {
		return DataType.getAsLong(this.getOldObj("SEC_TENANT_ID"));
	}


}
