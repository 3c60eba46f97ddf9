/*
 * Stand-in for AppFrame2's ICache (com.ai.appframe2.complex.cache), written from this project's callers:
 * refresh() on the caches taken from CacheFactory._getCacheInstances().
 */
package com.ai.appframe2.complex.cache;

public interface ICache {

    void refresh() throws Exception;
}
