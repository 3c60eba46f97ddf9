package com.jalnovia.uspa.common.service.interfaces;

/**
 * Description : userSessionSV
 * 
 */
public interface IUserLoginSessionSV {
	
	/**
	 * Description: 保存用户
	 * @param userInfo
	 */
	void setUser(UserInfoInterface userInfo);

	/**
	 * Description: 根据key获取用户信息
	 * @param key
	 * @return userInfo
	 */
	UserInfoInterface getUser(String key);
	
	/**
	 * Description: 根据key删除用户信息
	 * @param key
	 */
	void deleteUser(String key);
}
