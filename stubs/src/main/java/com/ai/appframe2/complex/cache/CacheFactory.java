/*
 * Stand-in for AppFrame2's CacheFactory (com.ai.appframe2.complex.cache), written from this project's callers:
 * _getCacheInstances() -> a Map from cache Class to its one instance, which it creates on the first get(cacheClass)
 * (no cache is registered anywhere in this program); get(cacheClass, key) -> the cached value under key.
 */
package com.ai.appframe2.complex.cache;

import com.ai.appframe2.complex.cache.impl.AbstractCache;

import java.util.HashMap;
import java.util.Map;

public class CacheFactory {
    private static final Map INSTANCES = new HashMap() {
        public synchronized Object get(Object key) {
            Object cache = super.get(key);
            if (cache == null && key instanceof Class) {
                try {
                    cache = ((Class) key).newInstance();
                } catch (Exception e) {
                    throw new RuntimeException("Cannot create cache " + key, e);
                }
                put(key, cache);
            }
            return cache;
        }
    };

    public static Map _getCacheInstances() {
        return INSTANCES;
    }

    public static Object get(Class cacheClass, Object key) throws Exception {
        return ((AbstractCache) INSTANCES.get(cacheClass)).getObject(key);
    }
}
