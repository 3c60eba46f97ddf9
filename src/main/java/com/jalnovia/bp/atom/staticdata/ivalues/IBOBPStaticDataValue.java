/*
 * Typed accessor contract for one static data record, built on the framework's
 * DataStructInterface. Each S_ constant holds a column name, and each name pairs with one getter
 * and one setter below. Callers can read and write a field through the typed method, or use the
 * constant when building column lists or condition strings for the DAO queries.
 */
package com.jalnovia.bp.atom.staticdata.ivalues;

import com.ai.appframe2.common.DataStructInterface;

import java.sql.Timestamp;

public interface IBOBPStaticDataValue extends DataStructInterface{
	/**
	 * Column-name constants, one per field; a renamed column needs its constant changed here as
	 * well as the matching accessor pair.
	 */
	public static final String S_DataStatus="DATA_STATUS";
	public static final String S_OpId="OP_ID";
	public static final String S_DataName="DATA_NAME";
	public static final String S_MgmtCounty="MGMT_COUNTY";
	public static final String S_Seq="SEQ";
	public static final String S_OrgId="ORG_ID";
	public static final String S_RegionId="REGION_ID";
	public static final String S_CreateOrgId="CREATE_ORG_ID";
	public static final String S_Locale="LOCALE";
	public static final String S_DataId="DATA_ID";
	public static final String S_CreateOpId="CREATE_OP_ID";
	public static final String S_DoneDate="DONE_DATE";
	public static final String S_DataValue="DATA_VALUE";
	public static final String S_DoneCode="DONE_CODE";
	public static final String S_CreateDate="CREATE_DATE";
	public static final String S_DataType="DATA_TYPE";
	public static final String S_DataDesc="DATA_DESC";
	public static final String S_MgmtDistrict="MGMT_DISTRICT";

	public String getDataStatus();
	public String getOpId();
	public String getDataName();
	public String getMgmtCounty();
	/**
	 * Seq is a primitive int, and DataId and DoneCode are primitive longs, so these getters cannot
	 * return null; every other field is a String or Timestamp reference.
	 */
	public int getSeq();
	public String getOrgId();
	public String getRegionId();
	public String getCreateOrgId();
	public String getLocale();
	public long getDataId();
	public String getCreateOpId();
	public Timestamp getDoneDate();
	public String getDataValue();
	public long getDoneCode();
	public Timestamp getCreateDate();
	public String getDataType();
	public String getDataDesc();
	public String getMgmtDistrict();
	
	public void setDataStatus(String para);
	public void setOpId(String para);
	public void setDataName(String para);
	public void setMgmtCounty(String para);
	public void setSeq(int para);
	public void setOrgId(String para);
	public void setRegionId(String para);
	public void setCreateOrgId(String para);
	public void setLocale(String para);
	/**
	 * Takes a long, the same type that the DAO's getNewId returns, so a fresh id can be passed in
	 * without conversion.
	 */
	public void setDataId(long para);
	public void setCreateOpId(String para);
	public void setDoneDate(Timestamp para);
	public void setDataValue(String para);
	public void setDoneCode(long para);
	public void setCreateDate(Timestamp para);
	public void setDataType(String para);
	public void setDataDesc(String para);
	public void setMgmtDistrict(String para);
	
	
}
