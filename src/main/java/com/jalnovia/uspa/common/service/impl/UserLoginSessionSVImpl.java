/*
 * Stores, fetches and removes logged-in users' session data in Redis through one shared
 * UserInfoRepository, passing the uspa.session.timeout property as the live time on each store.
 */
package com.jalnovia.uspa.common.service.impl;

import com.ai.bmg.metadata.redis.RedisTemplateHelper;
import com.ai.bmg.metadata.redis.repository.UserInfoRepository;
import com.jalnovia.uspa.common.service.interfaces.IUserLoginSessionSV;
import com.jalnovia.uspa.common.service.interfaces.UserInfoInterface;
import com.jalnovia.uspa.common.utils.USPAConfUtil;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.data.redis.core.RedisTemplate;

public class UserLoginSessionSVImpl implements IUserLoginSessionSV {

	private static transient Log log = LogFactory
			.getLog(UserLoginSessionSVImpl.class);

	private static RedisTemplate redisTemplate;

	private static long liveTime;

	private static UserInfoRepository userInfoRepository;

	static {
		String sLiveTime = USPAConfUtil.getProperty("uspa.session.timeout");
		// A null or non-numeric timeout value makes parseLong throw, which fails initialization of
		// this class.
		liveTime = Long.parseLong(sLiveTime);

		redisTemplate = RedisTemplateHelper.getRedisTemplate();
		// The repository is built once over the shared template, so all instances of this service
		// use the same repository.
		userInfoRepository = new UserInfoRepository(redisTemplate);

	}

	@Override
	public void setUser(UserInfoInterface userInfo) {
		userInfoRepository.setUser(userInfo, liveTime);
	}

	@Override
	public UserInfoInterface getUser(String sessionId) {
		return userInfoRepository.getUser(sessionId);
	}

	@Override
	public void deleteUser(String sessionId) {
		userInfoRepository.deleteUser(sessionId);
	}
}
