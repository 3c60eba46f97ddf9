/*
 * Serves settings from the classpath file uspa.properties through a lazily created singleton, and
 * lets JVM system properties override file values. The first call to getInstance or getProperty
 * initialises the holder class, whose constructor loads the file into the shared static properties
 * field. Until then that field is an empty Properties.
 */
package com.jalnovia.uspa.common.utils;

import java.io.InputStreamReader;
import java.util.Properties;

import org.apache.commons.lang.StringUtils;

/**
 * Description : uspa配置文件工具
 * 
 */
public final class USPAConfUtil {

    /**
     * Resolved through the class loader, so the file must be on the classpath; if absent,
     * getResourceAsStream gives null and building the InputStreamReader throws, failing the
     * holder's initialisation.
     */
    private static final String USPA_FILE = "uspa.properties";

    public static final String USPA_SWAGGER_ENABLE = "uspa.swagger.enable";
    
    public static final String ENCRYPT_IMPLCLASS = "encrypt.implclass";
    
    public static final String HASH_ALGORITHM = "hash.algorithm";
    
    public static final String HASH_ENCODING = "hash.encoding";

    public static final String USPA_SESSION_TIMEOUT = "uspa.session.timeout";

    public static final String USPA_RECORD_LOG = "uspa.record.log";

    public static final String IS_CHECK_VERIFY_CODE = "is.check.verify.code";
    
    public static final String REDIS_HOST = "spring.redis.hostName";
    
    public static final String REDIS_PORT = "spring.redis.port";
    
    /**
     * 
     * Description: 存放配置文件properties
     */
    private static Properties properties = new Properties();
    
    private USPAConfUtil() {
        // Decoded with the platform default charset, unlike the UTF-8 used by
        // PropertyLoadUtil.getPropertiesByStr.
        InputStreamReader inputStreamReader = new InputStreamReader(
                USPAConfUtil.class.getClassLoader().getResourceAsStream(USPA_FILE));
        properties = PropertyLoadUtil.getPropertiesByPro(inputStreamReader);
    }
    
    /**
     * 
     * Description: 静态内部类,保证访问下面的属性前初始化工具类 
     */
    private static final class USPAConfUtilHolder {
        /**
         * The JVM initialises this holder once, on first access, so the file is loaded lazily and
         * only once even with concurrent callers.
         */
        private static USPAConfUtil instance = new USPAConfUtil();
    }
    
    /**
     * 
     * Description: 手动加载类,使得下面的属性初始化
     */
    public void access() {
    
    }
    
    /**
     * Description: 通过key值获得value
     * @param param
     * @return property
     */
    public static String getProperty(String param) {
        return getInstance().get(param);
    }
    
    /**
     * 
     * Description: 单例模式
     * @return USPAConfUtil
     */
    public static USPAConfUtil getInstance() {
        return USPAConfUtilHolder.instance;
    }

    /**
     * 
     * Description: 获取对应value 
     * @param key 
     * @return properties.getProperty(key)
     */
    public String get(String key) {
        // A system property with the same key takes precedence; the file value is the fallback,
        // and null comes back when neither exists.
        return System.getProperty(key, properties.getProperty(key));
    }

    /**
     * 
     * Description: 获取对应value 
     * @param key 
     * @param defaultVal 
     * @return properties.getProperty(key)
     */
    public String get(String key, String defaultVal) {
        // Unlike get(key), system properties are not consulted here, and an empty file value
        // counts as missing.
        String val = properties.getProperty(key);
        if (StringUtils.isEmpty(val)) {
            return defaultVal;
        }
        return val;
    }

    /**
     * Description:进行USPALog 日志操作
     * @return 日志
     */
    public static boolean canLogging() {
        String property = getProperty(USPA_RECORD_LOG);
        // Only the exact, case-sensitive value "true" enables logging; "TRUE" or " true" yield
        // false.
        return StringUtils.isNotBlank(property) && "true".equals(property);
    }

}
