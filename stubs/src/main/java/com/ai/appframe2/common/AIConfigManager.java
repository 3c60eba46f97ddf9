/*
 * Stand-in for AppFrame2's AIConfigManager (com.ai.appframe2.common), written from this project's callers:
 * the settings of the AppFrame stand-in, read from appframe.properties on the class path;
 * a system property of the same name overrides a value.
 */
package com.ai.appframe2.common;

import java.io.InputStream;
import java.util.Properties;

public class AIConfigManager {
    private static final Properties PROPS = new Properties();

    static {
        try (InputStream in = AIConfigManager.class.getClassLoader().getResourceAsStream("appframe.properties")) {
            if (in != null) {
                PROPS.load(in);
            }
        } catch (Exception e) {
            throw new RuntimeException("appframe.properties cannot be read", e);
        }
    }

    public static String getConfigItem(String key) {
        return System.getProperty(key, PROPS.getProperty(key));
    }
}
