/*
 * Holds one record of the static code table in a DataContainer, with six columns that are read and
 * written by name. A static initializer looks up the object type for the business-object name
 * once. Each constructor binds the new instance to that shared type, and the type cannot be
 * replaced afterwards. Every column has init, set, set-null, get and initial-value accessors,
 * which convert values with DataType.
 */
package com.jalnovia.uspa.atom.bo;

import com.ai.appframe2.bo.DataContainer;
import com.ai.appframe2.common.AIException;
import com.ai.appframe2.common.DataContainerInterface;
import com.ai.appframe2.common.DataType;
import com.ai.appframe2.common.ObjectType;
import com.ai.appframe2.common.ServiceManager;
import com.jalnovia.uspa.atom.ivalues.IBOSecStaticDataValue;

/**
 *<p>Title:BOSecStaticDataBean.Java</p>
 *<p>Description: 静态代码表.</p> 
 */
public class BOSecStaticDataBean extends DataContainer implements
		DataContainerInterface, IBOSecStaticDataValue {
	/**
	 * Read only by the factory lookup in the static initializer below.
	 */
	private static String m_boName = "com.jalnovia.uspa.atom.bo.BOSecStaticData";

	/**
	 * The accessors below do not reference these constants; they repeat the same string literals,
	 * so renaming a column means changing both places.
	 */
	public final static String S_CodeType = "CODE_TYPE";// 代码类型

	public final static String S_CodeId = "CODE_ID";// 编码 唯一标识

	public final static String S_CodeName = "CODE_NAME";// 编码名称

	public final static String S_CodeNameNls = "CODE_NAME_NLS";// 编码英文名称

	public final static String S_SortId = "SORT_ID";// 排序

	public final static String S_ExternCode = "EXTERN_CODE";// 外部代码


	/**
	 * Shared by every instance and assigned once during class initialization, before any
	 * constructor can run.
	 */
	public static ObjectType S_TYPE = null;

	static {
		// A failed lookup is rethrown unchecked from a static initializer, so the JVM raises
		// ExceptionInInitializerError and the class stays unusable for the rest of the run.
		try {
			S_TYPE = ServiceManager.getObjectTypeFactory().getInstance(m_boName);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public BOSecStaticDataBean() throws AIException {
		super(S_TYPE);
	}

	public static ObjectType getObjectTypeStatic() throws AIException {
		return S_TYPE;
	}

	/**
	 * Always throws, so the type stays the one passed in by the constructor.
	 */
	public void setObjectType(ObjectType type) throws AIException {
		throw new AIException("Cannot reset ObjectType");
	}

	/** 代码类型，主键部分 */
	public void initCodeType(long value) {
		// Init methods write through initProperty and set methods write through set; the
		// InitialValue getters read getOldObj instead of get.
		this.initProperty("CODE_TYPE", new Long(value));
	}

	/** 代码类型，主键部分 */
	public void setCodeType(long value) {
		this.set("CODE_TYPE", new Long(value));
	}

	/**
	 * setCodeType takes a primitive long, so this is the only accessor that can store null in the
	 * column.
	 */
	public void setCodeTypeNull() {
		this.set("CODE_TYPE", null);
	}

	/** 代码类型，主键部分 */
	public long getCodeType() {
		// A primitive is returned, so a stored null comes back as whatever DataType.getAsLong
		// yields for null; this getter itself has no way to report null.
		return DataType.getAsLong(this.get("CODE_TYPE"));
	}

	/** 代码类型，主键部分 */
	public long getCodeTypeInitialValue() {
		return DataType.getAsLong(this.getOldObj("CODE_TYPE"));
	}

	/** 编码 唯一标识 */
	public void initCodeId(long value) {
		this.initProperty("CODE_ID", new Long(value));
	}

	/** 编码 唯一标识 */
	public void setCodeId(long value) {
		this.set("CODE_ID", new Long(value));
	}

	public void setCodeIdNull() {
		this.set("CODE_ID", null);
	}

	/** 编码 唯一标识 */
	public long getCodeId() {
		return DataType.getAsLong(this.get("CODE_ID"));
	}

	/** 编码 唯一标识 */
	public long getCodeIdInitialValue() {
		return DataType.getAsLong(this.getOldObj("CODE_ID"));
	}

	/** 编码名称 */
	public void initCodeName(String value) {
		this.initProperty("CODE_NAME", value);
	}

	/** 编码名称 */
	public void setCodeName(String value) {
		this.set("CODE_NAME", value);
	}

	/**
	 * For text columns this does the same as setCodeName(null), since both pass null to set.
	 */
	public void setCodeNameNull() {
		this.set("CODE_NAME", null);
	}

	/** 编码名称 */
	public String getCodeName() {
		return DataType.getAsString(this.get("CODE_NAME"));
	}

	/** 编码名称 */
	public String getCodeNameInitialValue() {
		return DataType.getAsString(this.getOldObj("CODE_NAME"));
	}

	/** 编码英文名称 */
	public void initCodeNameNls(String value) {
		this.initProperty("CODE_NAME_NLS", value);
	}

	/** 编码英文名称 */
	public void setCodeNameNls(String value) {
		this.set("CODE_NAME_NLS", value);
	}

	public void setCodeNameNlsNull() {
		this.set("CODE_NAME_NLS", null);
	}

	/** 编码英文名称 */
	public String getCodeNameNls() {
		return DataType.getAsString(this.get("CODE_NAME_NLS"));
	}

	/** 编码英文名称 */
	public String getCodeNameNlsInitialValue() {
		return DataType.getAsString(this.getOldObj("CODE_NAME_NLS"));
	}

	/** 排序 */
	public void initSortId(long value) {
		this.initProperty("SORT_ID", new Long(value));
	}

	/** 排序 */
	public void setSortId(long value) {
		this.set("SORT_ID", new Long(value));
	}

	public void setSortIdNull() {
		this.set("SORT_ID", null);
	}

	/** 排序 */
	public long getSortId() {
		return DataType.getAsLong(this.get("SORT_ID"));
	}

	/** 排序 */
	public long getSortIdInitialValue() {
		return DataType.getAsLong(this.getOldObj("SORT_ID"));
	}

	/** 外部代码 */
	public void initExternCode(String value) {
		this.initProperty("EXTERN_CODE", value);
	}

	/** 外部代码 */
	public void setExternCode(String value) {
		this.set("EXTERN_CODE", value);
	}

	public void setExternCodeNull() {
		this.set("EXTERN_CODE", null);
	}

	/** 外部代码 */
	public String getExternCode() {
		return DataType.getAsString(this.get("EXTERN_CODE"));
	}

	/** 外部代码 */
	public String getExternCodeInitialValue() {
		return DataType.getAsString(this.getOldObj("EXTERN_CODE"));
	}


}
