/*
 * Authenticates console logins against one admin code and password read from configuration. A
 * match returns a fixed admin user info, and any other input throws LoginException. It also
 * supplies blank user info and an empty menu list. Before the credentials are checked, loginIn
 * stores the request's USER_IDENTIFY parameter in the session as roleId.
 */
package com.ai.aif.comframe.console.login;

import com.ai.appframe2.common.AIConfigManager;
import com.ai.appframe2.privilege.LoginException;
import com.ai.appframe2.privilege.UserInfoInterface;
import com.ai.appframe2.privilege.UserManager;
import com.ai.frame.loginmgr.AbstractUserManagerImpl;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DefaultUserManagerImpl extends AbstractUserManagerImpl implements
		UserManager {
	private final static Log log =LogFactory.getLog(DefaultUserManagerImpl.class);
	/**
	 * Returns a new, unfilled DefaultUserInfoImpl on each call.
	 */
	public UserInfoInterface getBlankUserInfo() {
		return new DefaultUserInfoImpl();
	}

	/**
	 * 登陆，即认证
	 * 
	 * @throws Exception
	 * 
	 */
	public UserInfoInterface loginIn(String pUserCode, String pPassWord,
			long domainId, int curLoginNum, HttpServletRequest req)
			throws Exception {
		log.info("UserManagerImpl loginIn is start..");
		String identify = req.getParameter("USER_IDENTIFY");
		HttpSession session = req.getSession();
		// This runs before the credential check, so the identity is stored in the session even
		// when the login then fails; a missing parameter stores null.
		session.setAttribute("roleId", identify);
		
		log.info("当前登录者的身份是:"+identify);
		String adminCode = AIConfigManager.getConfigItem("ConsoleAdminCode");
		String adminPassword = AIConfigManager.getConfigItem("ConsoleAdminPassword");
		// Both config values must be non-empty and match exactly, so an unset ConsoleAdminCode or
		// ConsoleAdminPassword rejects every login.
		if (StringUtils.isNotEmpty(adminCode) && adminCode.equals(pUserCode)
				&& StringUtils.isNotEmpty(adminPassword) && adminPassword.equals(pPassWord)) {
			// Every successful login gets ID 1000 and org 1, and only name and code vary; for
			// example, code admin gives the name Admin User-admin.
			DefaultUserInfoImpl user = new DefaultUserInfoImpl();
			user.setID(1000);
			user.setName("Admin User-" + pUserCode);
			user.setCode(pUserCode);
			user.setOrgId(1);
			user.setOrgName("Comframe Admin");
			user.set("DOMAIN_CODE", "allCenter");
			user.set("STATION_TYPE_CODE", "Admin");
			return user;
		}
		throw new LoginException("登陆账号或密码不正确，请确认!");
	}

	/**
	 * 得到用户菜单节点列表
	 * 
	 * @param pStaffCode
	 *            String
	 * @param pFuncType
	 *            String
	 * @return List
	 * @throws Exception
	 */
	public List getUserMenuNodeList(String pStaffCode, String pFuncType,
			long domainId) throws Exception {
		// the default manage not fill the user menu info..
		return new ArrayList();
	}

}
