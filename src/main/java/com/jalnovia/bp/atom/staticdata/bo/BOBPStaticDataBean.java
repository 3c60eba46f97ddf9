/*
 * Holds one static-data record in a DataContainer keyed by column name, with typed accessors for
 * eighteen columns. A single ObjectType is resolved once when the class loads, and every instance
 * is built on it, so construction depends on that lookup having succeeded. Each column has five
 * methods. init* writes through initProperty; set* and set*Null write through set. The plain
 * getter reads through get, and the *InitialValue getter reads through getOldObj, both converting
 * the stored object with DataType.
 */
package com.jalnovia.bp.atom.staticdata.bo;

import com.ai.appframe2.bo.DataContainer;
import com.ai.appframe2.common.AIException;
import com.ai.appframe2.common.DataContainerInterface;
import com.ai.appframe2.common.DataType;
import com.ai.appframe2.common.ObjectType;
import com.ai.appframe2.common.ServiceManager;
import com.jalnovia.bp.atom.staticdata.ivalues.IBOBPStaticDataValue;

import java.sql.Timestamp;

public class BOBPStaticDataBean extends DataContainer implements
		DataContainerInterface, IBOBPStaticDataValue {

	/**
	 * Name handed to the object type factory in the static block. It is read nowhere else.
	 */
	private static String m_boName = "com.jalnovia.bp.atom.staticdata.bo.BOBPStaticData";
	/**
	 * Column-name constants. The accessors below repeat these strings as literals rather than
	 * using the constants, so renaming a column means changing both the constant and its five
	 * methods.
	 */
	public static final String S_DataId = "DATA_ID";
	public static final String S_DataType = "DATA_TYPE";
	public static final String S_DataValue = "DATA_VALUE";
	public static final String S_DataName = "DATA_NAME";
	public static final String S_DataDesc = "DATA_DESC";
	public static final String S_Seq = "SEQ";
	public static final String S_Locale = "LOCALE";
	public static final String S_DataStatus = "DATA_STATUS";
	public static final String S_DoneCode = "DONE_CODE";
	public static final String S_CreateDate = "CREATE_DATE";
	public static final String S_CreateOpId = "CREATE_OP_ID";
	public static final String S_CreateOrgId = "CREATE_ORG_ID";
	public static final String S_DoneDate = "DONE_DATE";
	public static final String S_OpId = "OP_ID";
	public static final String S_OrgId = "ORG_ID";
	public static final String S_MgmtDistrict = "MGMT_DISTRICT";
	public static final String S_MgmtCounty = "MGMT_COUNTY";
	public static final String S_RegionId = "REGION_ID";

	/**
	 * Null until the static block runs; after that it holds the resolved type, which is shared by
	 * every instance and returned by getObjectTypeStatic.
	 */
	public static ObjectType S_TYPE = null;

	static {

		// A failed lookup is rethrown unchecked, so class initialisation fails. The JVM reports
		// this as ExceptionInInitializerError, and later uses of the class fail with
		// NoClassDefFoundError instead of running with a null type.
		try {

			S_TYPE = ServiceManager.getObjectTypeFactory().getInstance(
					m_boName);

		} catch (Exception e) {

			throw new RuntimeException(e);

		}

	}

	public BOBPStaticDataBean() throws AIException {
		// Binds the new container to the shared S_TYPE, which the static block has set before any
		// constructor can run.
		super(S_TYPE);
	}

	/**
	 * Returns the same ObjectType passed to every constructor, without needing an instance.
	 */
	public static ObjectType getObjectTypeStatic() throws AIException {
		return S_TYPE;
	}

	/**
	 * Always throws, so the type fixed at construction cannot be replaced through this method.
	 */
	public void setObjectType(ObjectType value) throws AIException {
		throw new AIException("Cannot reset ObjectType");
	}

	/**
	 * The primitive is boxed in a Long because the container stores objects by column name.
	 * initProperty is used here where setDataId uses set.
	 */
	public void initDataId(long value) {
		this.initProperty("DATA_ID", new Long(value));
	}

	public void setDataId(long value) {
		this.set("DATA_ID", new Long(value));
	}

	/**
	 * Storing null is the only way to clear this column, since setDataId takes a primitive long.
	 */
	public void setDataIdNull() {
		this.set("DATA_ID", null);
	}

	/**
	 * Converts whatever object is stored under DATA_ID to a long through DataType.getAsLong.
	 */
	public long getDataId() {
		return DataType.getAsLong(this.get("DATA_ID"));
	}

	/**
	 * Same conversion as getDataId, applied to the object returned by getOldObj instead of get.
	 */
	public long getDataIdInitialValue() {
		return DataType.getAsLong(this.getOldObj("DATA_ID"));
	}

	public void initDataType(String value) {
		this.initProperty("DATA_TYPE", value);
	}

	/**
	 * String columns store the argument as given, so setDataType(null) has the same effect as
	 * setDataTypeNull.
	 */
	public void setDataType(String value) {
		this.set("DATA_TYPE", value);
	}

	public void setDataTypeNull() {
		this.set("DATA_TYPE", null);
	}

	public String getDataType() {
		return DataType.getAsString(this.get("DATA_TYPE"));
	}

	public String getDataTypeInitialValue() {
		return DataType.getAsString(this.getOldObj("DATA_TYPE"));
	}

	public void initDataValue(String value) {
		this.initProperty("DATA_VALUE", value);
	}

	public void setDataValue(String value) {
		this.set("DATA_VALUE", value);
	}

	public void setDataValueNull() {
		this.set("DATA_VALUE", null);
	}

	public String getDataValue() {
		return DataType.getAsString(this.get("DATA_VALUE"));
	}

	public String getDataValueInitialValue() {
		return DataType.getAsString(this.getOldObj("DATA_VALUE"));
	}

	public void initDataName(String value) {
		this.initProperty("DATA_NAME", value);
	}

	public void setDataName(String value) {
		this.set("DATA_NAME", value);
	}

	public void setDataNameNull() {
		this.set("DATA_NAME", null);
	}

	public String getDataName() {
		return DataType.getAsString(this.get("DATA_NAME"));
	}

	public String getDataNameInitialValue() {
		return DataType.getAsString(this.getOldObj("DATA_NAME"));
	}

	public void initDataDesc(String value) {
		this.initProperty("DATA_DESC", value);
	}

	public void setDataDesc(String value) {
		this.set("DATA_DESC", value);
	}

	public void setDataDescNull() {
		this.set("DATA_DESC", null);
	}

	public String getDataDesc() {
		return DataType.getAsString(this.get("DATA_DESC"));
	}

	public String getDataDescInitialValue() {
		return DataType.getAsString(this.getOldObj("DATA_DESC"));
	}

	/**
	 * SEQ is the only int column: it is boxed as Integer here and read back with getAsInt.
	 */
	public void initSeq(int value) {
		this.initProperty("SEQ", new Integer(value));
	}

	public void setSeq(int value) {
		this.set("SEQ", new Integer(value));
	}

	/**
	 * Clears SEQ; setSeq cannot do this because it takes a primitive int.
	 */
	public void setSeqNull() {
		this.set("SEQ", null);
	}

	public int getSeq() {
		return DataType.getAsInt(this.get("SEQ"));
	}

	public int getSeqInitialValue() {
		return DataType.getAsInt(this.getOldObj("SEQ"));
	}

	public void initLocale(String value) {
		this.initProperty("LOCALE", value);
	}

	public void setLocale(String value) {
		this.set("LOCALE", value);
	}

	public void setLocaleNull() {
		this.set("LOCALE", null);
	}

	public String getLocale() {
		return DataType.getAsString(this.get("LOCALE"));
	}

	public String getLocaleInitialValue() {
		return DataType.getAsString(this.getOldObj("LOCALE"));
	}

	public void initDataStatus(String value) {
		this.initProperty("DATA_STATUS", value);
	}

	public void setDataStatus(String value) {
		this.set("DATA_STATUS", value);
	}

	public void setDataStatusNull() {
		this.set("DATA_STATUS", null);
	}

	public String getDataStatus() {
		return DataType.getAsString(this.get("DATA_STATUS"));
	}

	public String getDataStatusInitialValue() {
		return DataType.getAsString(this.getOldObj("DATA_STATUS"));
	}

	/**
	 * DONE_CODE follows the DATA_ID pattern: boxed as a Long on write and converted with getAsLong
	 * on read.
	 */
	public void initDoneCode(long value) {
		this.initProperty("DONE_CODE", new Long(value));
	}

	public void setDoneCode(long value) {
		this.set("DONE_CODE", new Long(value));
	}

	public void setDoneCodeNull() {
		this.set("DONE_CODE", null);
	}

	public long getDoneCode() {
		return DataType.getAsLong(this.get("DONE_CODE"));
	}

	public long getDoneCodeInitialValue() {
		return DataType.getAsLong(this.getOldObj("DONE_CODE"));
	}

	/**
	 * Timestamp columns store the argument as passed and read back through getAsDateTime.
	 */
	public void initCreateDate(Timestamp value) {
		this.initProperty("CREATE_DATE", value);
	}

	public void setCreateDate(Timestamp value) {
		this.set("CREATE_DATE", value);
	}

	/**
	 * Same effect as calling setCreateDate(null), since that setter stores its argument directly.
	 */
	public void setCreateDateNull() {
		this.set("CREATE_DATE", null);
	}

	public Timestamp getCreateDate() {
		return DataType.getAsDateTime(this.get("CREATE_DATE"));
	}

	public Timestamp getCreateDateInitialValue() {
		return DataType.getAsDateTime(this.getOldObj("CREATE_DATE"));
	}

	public void initCreateOpId(String value) {
		this.initProperty("CREATE_OP_ID", value);
	}

	public void setCreateOpId(String value) {
		this.set("CREATE_OP_ID", value);
	}

	public void setCreateOpIdNull() {
		this.set("CREATE_OP_ID", null);
	}

	public String getCreateOpId() {
		return DataType.getAsString(this.get("CREATE_OP_ID"));
	}

	public String getCreateOpIdInitialValue() {
		return DataType.getAsString(this.getOldObj("CREATE_OP_ID"));
	}

	public void initCreateOrgId(String value) {
		this.initProperty("CREATE_ORG_ID", value);
	}

	public void setCreateOrgId(String value) {
		this.set("CREATE_ORG_ID", value);
	}

	public void setCreateOrgIdNull() {
		this.set("CREATE_ORG_ID", null);
	}

	public String getCreateOrgId() {
		return DataType.getAsString(this.get("CREATE_ORG_ID"));
	}

	public String getCreateOrgIdInitialValue() {
		return DataType.getAsString(this.getOldObj("CREATE_ORG_ID"));
	}

	/**
	 * DONE_DATE uses the same Timestamp pattern as CREATE_DATE.
	 */
	public void initDoneDate(Timestamp value) {
		this.initProperty("DONE_DATE", value);
	}

	public void setDoneDate(Timestamp value) {
		this.set("DONE_DATE", value);
	}

	public void setDoneDateNull() {
		this.set("DONE_DATE", null);
	}

	public Timestamp getDoneDate() {
		return DataType.getAsDateTime(this.get("DONE_DATE"));
	}

	public Timestamp getDoneDateInitialValue() {
		return DataType.getAsDateTime(this.getOldObj("DONE_DATE"));
	}

	/**
	 * OP_ID and ORG_ID are plain strings with the same five-method pattern as the CREATE_ columns.
	 */
	public void initOpId(String value) {
		this.initProperty("OP_ID", value);
	}

	public void setOpId(String value) {
		this.set("OP_ID", value);
	}

	public void setOpIdNull() {
		this.set("OP_ID", null);
	}

	public String getOpId() {
		return DataType.getAsString(this.get("OP_ID"));
	}

	public String getOpIdInitialValue() {
		return DataType.getAsString(this.getOldObj("OP_ID"));
	}

	public void initOrgId(String value) {
		this.initProperty("ORG_ID", value);
	}

	public void setOrgId(String value) {
		this.set("ORG_ID", value);
	}

	public void setOrgIdNull() {
		this.set("ORG_ID", null);
	}

	public String getOrgId() {
		return DataType.getAsString(this.get("ORG_ID"));
	}

	public String getOrgIdInitialValue() {
		return DataType.getAsString(this.getOldObj("ORG_ID"));
	}

	/**
	 * MGMT_DISTRICT, MGMT_COUNTY and REGION_ID are plain string columns handled in the same way.
	 */
	public void initMgmtDistrict(String value) {
		this.initProperty("MGMT_DISTRICT", value);
	}

	public void setMgmtDistrict(String value) {
		this.set("MGMT_DISTRICT", value);
	}

	public void setMgmtDistrictNull() {
		this.set("MGMT_DISTRICT", null);
	}

	public String getMgmtDistrict() {
		return DataType.getAsString(this.get("MGMT_DISTRICT"));
	}

	public String getMgmtDistrictInitialValue() {
		return DataType.getAsString(this.getOldObj("MGMT_DISTRICT"));
	}

	public void initMgmtCounty(String value) {
		this.initProperty("MGMT_COUNTY", value);
	}

	public void setMgmtCounty(String value) {
		this.set("MGMT_COUNTY", value);
	}

	public void setMgmtCountyNull() {
		this.set("MGMT_COUNTY", null);
	}

	public String getMgmtCounty() {
		return DataType.getAsString(this.get("MGMT_COUNTY"));
	}

	public String getMgmtCountyInitialValue() {
		return DataType.getAsString(this.getOldObj("MGMT_COUNTY"));
	}

	/**
	 * REGION_ID is the last column. Adding one means writing an S_ constant plus init, set,
	 * set-null, get and initial-value methods with the literal key repeated in each.
	 */
	public void initRegionId(String value) {
		this.initProperty("REGION_ID", value);
	}

	public void setRegionId(String value) {
		this.set("REGION_ID", value);
	}

	public void setRegionIdNull() {
		this.set("REGION_ID", null);
	}

	public String getRegionId() {
		return DataType.getAsString(this.get("REGION_ID"));
	}

	/**
	 * Like every *InitialValue getter, this reads through getOldObj, so it is independent of what
	 * the most recent setRegionId stored under get.
	 */
	public String getRegionIdInitialValue() {
		return DataType.getAsString(this.getOldObj("REGION_ID"));
	}
}
