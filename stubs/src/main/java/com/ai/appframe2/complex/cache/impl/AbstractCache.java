/*
 * Stand-in for AppFrame2's AbstractCache (com.ai.appframe2.complex.cache.impl), written from this project's callers:
 * a subclass gives getData() (SecTenantCacheImpl); the data is loaded on first use and again on refresh().
 */
package com.ai.appframe2.complex.cache.impl;

import com.ai.appframe2.complex.cache.ICache;

import java.util.HashMap;

public abstract class AbstractCache implements ICache {
    private HashMap data;

    public abstract HashMap getData() throws Exception;

    public synchronized void refresh() throws Exception {
        data = getData();
    }

    /** The cached value under key (CacheFactory.get). */
    public synchronized Object getObject(Object key) throws Exception {
        if (data == null) {
            refresh();
        }
        return data.get(key);
    }
}
