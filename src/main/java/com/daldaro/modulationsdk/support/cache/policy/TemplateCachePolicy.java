/*
 * Returns the cache registered under a policy name, or the disk cache that class loading registers
 * under a default name when the name is empty or has no entry. Lookups are synchronized on the
 * class.
 */
package com.daldaro.modulationsdk.support.cache.policy;

import android.text.TextUtils;

import com.daldaro.modulationsdk.support.cache.ITemplateCache;

import java.util.HashMap;
import java.util.Map;

public class TemplateCachePolicy {

    private static final String DEFAULT_POLICY = "default_policy";
    private static final Map<String, ITemplateCache> sCachePolicys = new HashMap<>();

    static {
        sCachePolicys.put(DEFAULT_POLICY, TemplateDiskLruCache.getInstance());
    }

    /**
     * 获取缓存策略，找不到时返回默认策略
     */
    public static synchronized ITemplateCache getPolicy(String policy) {
        if (!TextUtils.isEmpty(policy) && sCachePolicys.get(policy) != null) {
            return sCachePolicys.get(policy);
        }
        return sCachePolicys.get(DEFAULT_POLICY);
    }

}
