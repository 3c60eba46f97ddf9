/*
 * Holds a user's session attributes in one map keyed by fixed string names. Typed getters read an
 * entry and convert it, and setters write it, so getters, setters and raw get/set calls all share
 * the same entries. Most getters return the entry's toString() or null when it is absent.
 * getUserId parses the entry to a long and returns -1 when it is absent, getRoleId casts the entry
 * to a List, and isAdmin derives a boolean from the isAdmin entry.
 */
package com.jalnovia.uspa.common.service.impl;

import com.jalnovia.uspa.common.service.interfaces.UserInfoInterface;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserInfo implements UserInfoInterface {

	private static final String serialVersionUID = "1184013313787855136";

	/**
	 * Each of these strings is the map key shared by the matching getter and setter, and by any
	 * caller using get/set or getAttrs directly, so changing one changes where that attribute is
	 * stored.
	 */
	private String USER_ID = "userId";

	private String TENANT_ID = "tenantId";

	private String TENANT_NAME = "tenantName";

	private String TENANT_CODE = "tenantCode";

	private String SESSION_ID = "sessionId";

	private String IP = "ip";

	private String USER_CODE = "userCode";

	private String USER_NAME = "userName";

	private String COMPANY = "company";

	private String EMAIL = "email";

	private String TEL_NUM = "telNum";

	private String IS_ADMIN = "isAdmin";

	private String CENTER_ID = "centerId";
	
	private String ROLE_ID = "roleId";
	
	private String USER_TYPE = "userType";

	/**
	 * A key mapped to null and a missing key look the same to every getter here, because get
	 * returns null in both cases.
	 */
	private Map attrHashMap = new HashMap();

	public Object get(String name) {
		return attrHashMap.get(name);
	}

	public void set(String pName, Object pObj) {
		attrHashMap.put(pName, pObj);
	}
	
	public Map getAttrs() {
		// Returns the backing map itself, so entries put or removed through it are seen by every
		// getter.
		return attrHashMap;
	}
	

	/**
	 * @return the USER_ID
	 */
	public long getUserId() {
		// setUserId stores a boxed Long, but any value is accepted as long as its toString()
		// parses: "42" gives 42L, while "abc" throws NumberFormatException.
		if (null != get(USER_ID))
			return Long.parseLong(get(USER_ID).toString());
		else {
			// -1 marks a missing user id, so callers can't tell it apart from a stored id of -1.
			return -1;
		}
	}

	/**
	 * @return the TENANT_ID
	 */
	public String getTenantId() {
		// Converting with toString() means a non-String stored through set still reads as text,
		// for example an Integer 7 comes back as "7".
		if (null != get(TENANT_ID))
			return get(TENANT_ID).toString();
		else {
			return null;
		}
	}

	/**
	 * @return the TENANT_CODE
	 */

	public String getTenantCode() {
		if (null != get(TENANT_CODE))
			return get(TENANT_CODE).toString();
		else {
			return null;
		}
	}

	public String getTenantName() {
		if (null != get(TENANT_NAME))
			return get(TENANT_NAME).toString();
		else {
			return null;
		}

	}

	public String getCenterId() {
		if (null != get(CENTER_ID))
			return get(CENTER_ID).toString();
		else {
			return null;
		}

	}

	/**
	 * @return the SESSION_ID
	 */
	public String getSessionId() {
		if (null != get(SESSION_ID))
			return get(SESSION_ID).toString();
		else {
			return null;
		}
	}

	/**
	 * @return the IP
	 */
	public String getIp() {
		if (null != get(IP))
			return get(IP).toString();
		else {
			return null;
		}
	}

	/**
	 * @return the USER_CODE
	 */
	public String getUserCode() {
		if (null != get(USER_CODE))
			return get(USER_CODE).toString();
		else {
			return null;
		}
	}

	/**
	 * @return the USER_NAME
	 */
	public String getUserName() {
		if (null != get(USER_NAME))
			return get(USER_NAME).toString();
		else {
			return null;
		}
	}

	/**
	 * @return the COMPANY
	 */
	public String getCompany() {
		if (null != get(COMPANY))
			return get(COMPANY).toString();
		else {
			return null;
		}
	}

	/**
	 * @return the EMAIL
	 */
	public String getEmail() {
		if (null != get(EMAIL))
			return get(EMAIL).toString();
		else {
			return null;
		}
	}

	/**
	 * @return the TEL_NUM
	 */
	public String getTelNum() {
		if (null != get(TEL_NUM))
			return get(TEL_NUM).toString();
		else {
			return null;
		}
	}

	/**
	 * @return the IS_ADMIN
	 */
	public String getIsAdmin() {
		if (null != get(IS_ADMIN))
			return get(IS_ADMIN).toString();
		else {
			return null;
		}
	}
	
	/**
	 * @return the ROLE_ID
	 */
	public List getRoleId() {
		// A missing entry returns null, and an entry that isn't a List throws ClassCastException.
		// The list is returned as stored, so changes to it show up here.
		return (List)get(ROLE_ID);
	}
	
	/**
	 * @return the USER_TYPE
	 */
	public String getUserType() {
		if (null != get(USER_TYPE))
			return get(USER_TYPE).toString();
		else {
			return null;
		}
	}

	/**
	 * @param userID
	 *            要设置的 USER_ID
	 */
	public void setUserId(long userID) {
		set(this.USER_ID, userID);
	}

	/**
	 * @param tenantCode
	 *            要设置的 TENANT_CODE
	 */
	public void setTenantCode(String tenantCode) {
		set(this.TENANT_CODE, tenantCode);
	}

	/**
	 * A null argument is stored as a null value, which the getter then reports exactly as if it
	 * had never been set.
	 */
	public void setTenantName(String tenantName) {
		set(this.TENANT_NAME, tenantName);
	}

	/**
	 * @param tenantID
	 *            要设置的 TENANT_ID
	 */
	public void setTenantId(String tenantID) {
		set(this.TENANT_ID, tenantID);
	}

	public void setCenterId(String centerID) {
		set(this.CENTER_ID, centerID);
	}

	/**
	 * @param sessionID
	 *            要设置的 SESSION_ID
	 */
	public void setSessionId(String sessionID) {
		set(this.SESSION_ID, sessionID);
	}

	/**
	 * @param ip
	 *            要设置的 IP
	 */
	public void setIp(String ip) {
		set(this.IP, ip);
	}

	/**
	 * @param userCode
	 *            要设置的 USER_CODE
	 */
	public void setUserCode(String userCode) {
		set(this.USER_CODE, userCode);
	}

	/**
	 * @param userName
	 *            要设置的 USER_NAME
	 */
	public void setUserName(String userName) {
		set(this.USER_NAME, userName);
	}

	/**
	 * @param company
	 *            要设置的 COMPANY
	 */
	public void setCompany(String company) {
		set(this.COMPANY, company);
	}

	/**
	 * @param email
	 *            要设置的 EMAIL
	 */
	public void setEmail(String email) {
		set(this.EMAIL, email);
	}

	/**
	 * @param telNum
	 *            要设置的 TEL_NUM
	 */
	public void setTelNum(String telNum) {
		set(this.TEL_NUM, telNum);
	}

	/**
	 * @param isAdmin
	 *            要设置的 IS_ADMIN
	 */
	public void setIsAdmin(String isAdmin) {
		set(this.IS_ADMIN, isAdmin);
	}
	
	/**
	 * @param roleID
	 *            要设置的 ROLE_ID
	 */
	public void setRoleId(List roleID) {
		set(this.ROLE_ID, roleID);
	}

	public boolean isAdmin() {
		String isAdminStr = this.getIsAdmin();
		// Only "Y" or "y" counts as admin, so "N", "yes" and a missing entry all give false. A
		// Boolean true stored through set reads as "true" and also gives false.
		if (isAdminStr != null && isAdminStr.equalsIgnoreCase("Y")) {
			return true;
		} else
			return false;

	}
	
	/**
	 * @param usertype
	 *            要设置的 USER_TYPE
	 */
	public void setUserType(String usertype) {
		set(this.USER_TYPE, usertype);
	}

}
