/*
 * Stand-in for BMG's UserInfoRepository, written from this project's callers: keeps each logged-in
 * user in Redis under its session id, for liveTime seconds.
 */
package com.ai.bmg.metadata.redis.repository;

import java.util.concurrent.TimeUnit;

import org.springframework.data.redis.core.RedisTemplate;

import com.jalnovia.uspa.common.service.interfaces.UserInfoInterface;

public class UserInfoRepository {
    private static final String KEY_PREFIX = "uspa:session:";

    private final RedisTemplate redisTemplate;

    public UserInfoRepository(RedisTemplate redisTemplate) {
        this.redisTemplate = redisTemplate;
    }

    public void setUser(UserInfoInterface userInfo, long liveTime) {
        redisTemplate.opsForValue().set(KEY_PREFIX + userInfo.getSessionId(), userInfo, liveTime, TimeUnit.SECONDS);
    }

    public UserInfoInterface getUser(String sessionId) {
        return (UserInfoInterface) redisTemplate.opsForValue().get(KEY_PREFIX + sessionId);
    }

    public void deleteUser(String sessionId) {
        redisTemplate.delete(KEY_PREFIX + sessionId);
    }
}
