/*
 * Describes one help document row as a typed view over the framework's DataStructInterface. Each
 * S_ constant holds the upper-case column name of one field, and each field has one getter/setter
 * pair. DOCUMENT_ID, DOCUMENT_PID and DONE_CODE are long, DONE_DATE is a Timestamp, and the other
 * nine fields, including OP_ID and ORG_ID, are strings.
 */
package com.jalnovia.bp.atom.content.ivalues;

import com.ai.appframe2.common.DataStructInterface;

import java.sql.Timestamp;

public interface IBOBPHelpdocumentValue extends DataStructInterface
{
	/**
	 * The constant values are column names as written in SQL, so the same strings can go into the
	 * where clauses and Criteria accepted by IBPHelpdocumentDAO.
	 */
	public static final String S_DataStatus = "DATA_STATUS";
	public static final String S_DocumentName = "DOCUMENT_NAME";
	public static final String S_OpId = "OP_ID";
	public static final String S_Version = "VERSION";
	public static final String S_DocumentDescription = "DOCUMENT_DESCRIPTION";
	public static final String S_Remarks = "REMARKS";
	public static final String S_DocumentCode = "DOCUMENT_CODE";
	public static final String S_DocumentId = "DOCUMENT_ID";
	public static final String S_DoneDate = "DONE_DATE";
	public static final String S_DoneCode = "DONE_CODE";
	public static final String S_DocumentPid = "DOCUMENT_PID";
	public static final String S_DocumentContent = "DOCUMENT_CONTENT";
	public static final String S_OrgId = "ORG_ID";


	public String getDataStatus();
	public String getDocumentName();
	public String getOpId();
	public String getVersion();
	public String getDocumentDescription();
	public String getRemarks();
	public String getDocumentCode();
	/**
	 * Returns a primitive long, so this getter has no way to report an unset id as null.
	 */
	public long getDocumentId();
	public Timestamp getDoneDate();
	public long getDoneCode();
	public long getDocumentPid();
	public String getDocumentContent();
	public String getOrgId();

	public void setDataStatus(String value);
	public void setDocumentName(String value);
	public void setOpId(String value);
	public void setVersion(String value);
	public void setDocumentDescription(String value);
	public void setRemarks(String value);
	public void setDocumentCode(String value);
	public void setDocumentId(long value);
	public void setDoneDate(Timestamp value);
	public void setDoneCode(long value);
	public void setDocumentPid(long value);
	public void setDocumentContent(String value);
	public void setOrgId(String value);

}
