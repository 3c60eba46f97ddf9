/*
 * Builds a map from tenant ID to a bracketed display label, read from the tenant records held in
 * the shared cache.
 */
package com.jalnovia.uspa.utils;

import com.ai.appframe2.complex.cache.CacheFactory;
import com.jalnovia.uspa.atom.ivalues.IBOSecTenantValue;
import com.jalnovia.uspa.cache.SecTenantCacheImpl;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * 专门提供map缓存数据
 */
public class CacheMapUtil {
    public static Map<String, String> getSecTenants() throws Exception{
        Map<String, String> secTenantMap = new HashMap<>();
        Object caches = CacheFactory.get(SecTenantCacheImpl.class, SecTenantCacheImpl.class);
        IBOSecTenantValue[] results = (IBOSecTenantValue[])caches;
        // A null or empty cache result gives an empty map, never null.
        if(null != results && results.length > 0){
            int size = results.length;
            for(int i=0;i<size;i++){
                String tenantId = String.valueOf(results[i].getTenantId());
                // For ID 12 named "Sales" the label is "【12】Sales"; a blank name leaves just
                // "【12】".
                String displayName = "【"+tenantId+"】";
                String tenantName = results[i].getTenantName();
                if(StringUtils.isNotBlank(tenantName)){
                    displayName = displayName+tenantName;
                }
                // If two records share an ID, the later one wins.
                secTenantMap.put(tenantId, displayName);
            }
        }
        return secTenantMap;
    }

}
