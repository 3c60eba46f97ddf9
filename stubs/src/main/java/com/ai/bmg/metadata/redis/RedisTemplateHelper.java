/*
 * Stand-in for BMG's RedisTemplateHelper, written from this project's callers: a RedisTemplate on the
 * Redis server named by spring.redis.hostName / spring.redis.port in uspa.properties.
 */
package com.ai.bmg.metadata.redis;

import org.springframework.data.redis.connection.RedisStandaloneConfiguration;
import org.springframework.data.redis.connection.jedis.JedisConnectionFactory;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.data.redis.serializer.StringRedisSerializer;

import com.jalnovia.uspa.common.utils.USPAConfUtil;

public class RedisTemplateHelper {

    public static RedisTemplate getRedisTemplate() {
        RedisStandaloneConfiguration config = new RedisStandaloneConfiguration(
                USPAConfUtil.getProperty(USPAConfUtil.REDIS_HOST),
                Integer.parseInt(USPAConfUtil.getProperty(USPAConfUtil.REDIS_PORT)));
        JedisConnectionFactory factory = new JedisConnectionFactory(config);
        factory.afterPropertiesSet();
        RedisTemplate<String, Object> template = new RedisTemplate<String, Object>();
        template.setConnectionFactory(factory);
        template.setKeySerializer(new StringRedisSerializer());
        template.afterPropertiesSet();
        return template;
    }
}
