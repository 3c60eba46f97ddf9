/*
 * Describes one role record as a DataStructInterface, with a getter and setter for each of eleven
 * columns plus a constant naming each column. It is the type the role services and the DAO pass
 * between them, and the element type of every array the role queries return.
 */
package com.jalnovia.bp.atom.role.ivalues;

import com.ai.appframe2.common.DataStructInterface;

import java.sql.Timestamp;

public interface IBOBPRoleValue extends DataStructInterface{

	/**
	 * Column-name strings, one per property below.
	 */
	public static final String S_DataStatus = "DATA_STATUS";
	public static final String S_DoneDate = "DONE_DATE";
	public static final String S_OrgId = "ORG_ID";
	public static final String S_DoneCode = "DONE_CODE";
	public static final String S_OpId = "OP_ID";
	public static final String S_Version = "VERSION";
	public static final String S_RoleId = "ROLE_ID";
	public static final String S_Remarks = "REMARKS";
	public static final String S_RoleName = "ROLE_NAME";
	public static final String S_RoleCode = "ROLE_CODE";
	public static final String S_RoleDescription = "ROLE_DESCRIPTION";

	public String getDataStatus();
	/**
	 * DONE_DATE is the only timestamp property.
	 */
	public Timestamp getDoneDate();
	public String getOrgId();
	/**
	 * DONE_CODE and ROLE_ID are the only numeric properties and use primitive long, so these
	 * setters cannot take null.
	 */
	public long getDoneCode();
	public String getOpId();
	/**
	 * VERSION is held as a String, not a number.
	 */
	public String getVersion();
	public long getRoleId();
	public String getRemarks();
	public String getRoleName();
	public String getRoleCode();
	public String getRoleDescription();
	
	public void setDataStatus(String data);
	public void setDoneDate(Timestamp date);
	public void setOrgId(String id);
	public void setDoneCode(long code);
	public void setOpId(String code);
	public void setVersion(String version);
	public void setRoleId(long id);
	public void setRemarks(String remarks);
	public void setRoleName(String name);
	public void setRoleCode(String code);
	public void setRoleDescription(String description);
}
