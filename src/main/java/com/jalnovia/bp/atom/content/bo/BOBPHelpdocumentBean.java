/*
 * Holds one row of the BOBPHelpdocument business object as a framework DataContainer, keyed by
 * column names. Each column gets five accessors: init* writes through initProperty, set* writes
 * through set, set*Null stores null, the plain getter reads through get, and the *InitialValue
 * getter reads through getOldObj. The long and Timestamp columns are boxed on write and converted
 * back by DataType on read, and every other column is a String.
 */
package com.jalnovia.bp.atom.content.bo;

import com.ai.appframe2.bo.DataContainer;
import com.ai.appframe2.common.DataContainerInterface;
import com.ai.appframe2.common.DataType;
import com.ai.appframe2.common.ObjectType;
import com.ai.appframe2.common.ServiceManager;
import com.jalnovia.bp.atom.content.ivalues.IBOBPHelpdocumentValue;

import java.sql.Timestamp;

public class BOBPHelpdocumentBean extends DataContainer implements DataContainerInterface, IBOBPHelpdocumentValue {
	/**
	 * Business-object name looked up by the static block; the type registered under it defines the
	 * container's columns.
	 */
	private static String m_boName = "com.jalnovia.bp.atom.content.bo.BOBPHelpdocument";
	/**
	 * Column keys for callers building conditions or maps. The accessors below repeat the same
	 * literals instead of using these constants, so renaming a column means changing both places.
	 */
	public static final String S_DocumentId = "DOCUMENT_ID";
	public static final String S_DocumentPid = "DOCUMENT_PID";
	public static final String S_DocumentName = "DOCUMENT_NAME";
	public static final String S_DocumentCode = "DOCUMENT_CODE";
	public static final String S_DocumentDescription = "DOCUMENT_DESCRIPTION";
	public static final String S_DocumentContent = "DOCUMENT_CONTENT";
	public static final String S_Remarks = "REMARKS";
	public static final String S_Version = "VERSION";
	public static final String S_DataStatus = "DATA_STATUS";
	public static final String S_DoneCode = "DONE_CODE";
	public static final String S_DoneDate = "DONE_DATE";
	public static final String S_OpId = "OP_ID";
	public static final String S_OrgId = "ORG_ID";
	/**
	 * Shared by every instance: set once by the static block and passed to each constructor.
	 */
	public static ObjectType S_TYPE = null;
	static {
		// The lookup runs when the class is first initialized. Wrapping a failure in
		// RuntimeException makes class initialization fail, so no bean is ever built while S_TYPE
		// is still null.
		try {
			S_TYPE = ServiceManager.getObjectTypeFactory().getInstance(m_boName);
		}
		catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public BOBPHelpdocumentBean() throws com.ai.appframe2.common.AIException {
		// Binds the new container to the shared type; the AIException in the signature comes from
		// the superclass constructor.
		super(S_TYPE);
	}

	/**
	 * Gives callers the type without creating a bean.
	 */
	public static ObjectType getObjectTypeStatic() throws com.ai.appframe2.common.AIException {
		return BOBPHelpdocumentBean.S_TYPE;
	}

	/**
	 * Always throws, so a bean keeps the type it was given at construction.
	 */
	public void setObjectType(ObjectType type) throws com.ai.appframe2.common.AIException {
		throw new com.ai.appframe2.common.AIException("Cannot reset ObjectType");
	}

	/**
	 * Boxes the primitive into a Long because the container stores objects. The init* form goes
	 * through initProperty, while setDocumentId below goes through set.
	 */
	public void initDocumentId(long value) {
		initProperty("DOCUMENT_ID", new Long(value));
	}

	public void setDocumentId(long value) {
		set("DOCUMENT_ID", new Long(value));
	}

	public void setDocumentIdNull() {
		set("DOCUMENT_ID", null);
	}

	/**
	 * DataType.getAsLong converts the stored object back to a primitive long.
	 */
	public long getDocumentId() {
		return DataType.getAsLong(get("DOCUMENT_ID"));
	}

	/**
	 * Reads through getOldObj instead of get, so it reports the value the container holds as old,
	 * not the current one.
	 */
	public long getDocumentIdInitialValue() {
		return DataType.getAsLong(getOldObj("DOCUMENT_ID"));
	}

	/**
	 * DOCUMENT_PID is a long column, boxed and read back the same way as DOCUMENT_ID.
	 */
	public void initDocumentPid(long value) {
		initProperty("DOCUMENT_PID", new Long(value));
	}

	public void setDocumentPid(long value) {
		set("DOCUMENT_PID", new Long(value));
	}

	public void setDocumentPidNull() {
		set("DOCUMENT_PID", null);
	}

	public long getDocumentPid() {
		return DataType.getAsLong(get("DOCUMENT_PID"));
	}

	public long getDocumentPidInitialValue() {
		return DataType.getAsLong(getOldObj("DOCUMENT_PID"));
	}

	/**
	 * String columns are stored as given, without boxing; their getters still pass the value
	 * through DataType.getAsString.
	 */
	public void initDocumentName(String value) {
		initProperty("DOCUMENT_NAME", value);
	}

	public void setDocumentName(String value) {
		set("DOCUMENT_NAME", value);
	}

	public void setDocumentNameNull() {
		set("DOCUMENT_NAME", null);
	}

	public String getDocumentName() {
		return DataType.getAsString(get("DOCUMENT_NAME"));
	}

	public String getDocumentNameInitialValue() {
		return DataType.getAsString(getOldObj("DOCUMENT_NAME"));
	}

	public void initDocumentCode(String value) {
		initProperty("DOCUMENT_CODE", value);
	}

	public void setDocumentCode(String value) {
		set("DOCUMENT_CODE", value);
	}

	public void setDocumentCodeNull() {
		set("DOCUMENT_CODE", null);
	}

	public String getDocumentCode() {
		return DataType.getAsString(get("DOCUMENT_CODE"));
	}

	public String getDocumentCodeInitialValue() {
		return DataType.getAsString(getOldObj("DOCUMENT_CODE"));
	}

	public void initDocumentDescription(String value) {
		initProperty("DOCUMENT_DESCRIPTION", value);
	}

	public void setDocumentDescription(String value) {
		set("DOCUMENT_DESCRIPTION", value);
	}

	public void setDocumentDescriptionNull() {
		set("DOCUMENT_DESCRIPTION", null);
	}

	public String getDocumentDescription() {
		return DataType.getAsString(get("DOCUMENT_DESCRIPTION"));
	}

	public String getDocumentDescriptionInitialValue() {
		return DataType.getAsString(getOldObj("DOCUMENT_DESCRIPTION"));
	}

	/**
	 * DOCUMENT_CONTENT uses the same String handling as the name, code and description columns.
	 */
	public void initDocumentContent(String value) {
		initProperty("DOCUMENT_CONTENT", value);
	}

	public void setDocumentContent(String value) {
		set("DOCUMENT_CONTENT", value);
	}

	public void setDocumentContentNull() {
		set("DOCUMENT_CONTENT", null);
	}

	public String getDocumentContent() {
		return DataType.getAsString(get("DOCUMENT_CONTENT"));
	}

	public String getDocumentContentInitialValue() {
		return DataType.getAsString(getOldObj("DOCUMENT_CONTENT"));
	}

	public void initRemarks(String value) {
		initProperty("REMARKS", value);
	}

	public void setRemarks(String value) {
		set("REMARKS", value);
	}

	public void setRemarksNull() {
		set("REMARKS", null);
	}

	public String getRemarks() {
		return DataType.getAsString(get("REMARKS"));
	}

	public String getRemarksInitialValue() {
		return DataType.getAsString(getOldObj("REMARKS"));
	}

	/**
	 * VERSION is kept as a String, not a number, so comparisons on it are textual.
	 */
	public void initVersion(String value) {
		initProperty("VERSION", value);
	}

	public void setVersion(String value) {
		set("VERSION", value);
	}

	public void setVersionNull() {
		set("VERSION", null);
	}

	public String getVersion() {
		return DataType.getAsString(get("VERSION"));
	}

	public String getVersionInitialValue() {
		return DataType.getAsString(getOldObj("VERSION"));
	}

	/**
	 * DATA_STATUS is a String column handled like the others above.
	 */
	public void initDataStatus(String value) {
		initProperty("DATA_STATUS", value);
	}

	public void setDataStatus(String value) {
		set("DATA_STATUS", value);
	}

	public void setDataStatusNull() {
		set("DATA_STATUS", null);
	}

	public String getDataStatus() {
		return DataType.getAsString(get("DATA_STATUS"));
	}

	public String getDataStatusInitialValue() {
		return DataType.getAsString(getOldObj("DATA_STATUS"));
	}

	/**
	 * DONE_CODE is a long column, boxed like the id columns.
	 */
	public void initDoneCode(long value) {
		initProperty("DONE_CODE", new Long(value));
	}

	public void setDoneCode(long value) {
		set("DONE_CODE", new Long(value));
	}

	public void setDoneCodeNull() {
		set("DONE_CODE", null);
	}

	public long getDoneCode() {
		return DataType.getAsLong(get("DONE_CODE"));
	}

	public long getDoneCodeInitialValue() {
		return DataType.getAsLong(getOldObj("DONE_CODE"));
	}

	/**
	 * The Timestamp is stored as given; its getters convert back through DataType.getAsDateTime.
	 */
	public void initDoneDate(Timestamp timestamp) {
		initProperty("DONE_DATE", timestamp);
	}

	public void setDoneDate(Timestamp timestamp) {
		set("DONE_DATE", timestamp);
	}

	public void setDoneDateNull() {
		set("DONE_DATE", null);
	}

	public Timestamp getDoneDate() {
		return DataType.getAsDateTime(get("DONE_DATE"));
	}

	public Timestamp getDoneDateInitialValue() {
		return DataType.getAsDateTime(getOldObj("DONE_DATE"));
	}

	/**
	 * OP_ID and ORG_ID are Strings here, unlike the long id columns.
	 */
	public void initOpId(String value) {
		initProperty("OP_ID", value);
	}

	public void setOpId(String value) {
		set("OP_ID", value);
	}

	public void setOpIdNull() {
		set("OP_ID", null);
	}

	public String getOpId() {
		return DataType.getAsString(get("OP_ID"));
	}

	public String getOpIdInitialValue() {
		return DataType.getAsString(getOldObj("OP_ID"));
	}

	public void initOrgId(String value) {
		initProperty("ORG_ID", value);
	}

	public void setOrgId(String value) {
		set("ORG_ID", value);
	}

	public void setOrgIdNull() {
		set("ORG_ID", null);
	}

	public String getOrgId() {
		return DataType.getAsString(get("ORG_ID"));
	}

	public String getOrgIdInitialValue() {
		return DataType.getAsString(getOldObj("ORG_ID"));
	}
}
