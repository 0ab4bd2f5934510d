/*
 * Holds base URLs as a two-level map (type, then environment, then URL) plus the environment
 * currently selected for each type. getBaseUrl combines the two to give the URL for the current
 * environment. The single instance is created lazily by the holder-class idiom. ConcurrentHashMap
 * lets the maps be read while other threads write them.
 */
package com.daldaro.common.retrofithttputil.extra;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps, for each base URL type, its URL in each environment and the environment now in use.
 */
final class BaseUrlsRepository {
    /**
     * envOf returns this value when no environment was set. A lookup with -1 then finds a URL only
     * if one was put for environment -1.
     */
    private static final int ENV_UNSET = -1;

    private final Map<String, Map<Integer, String>> mBaseUrls = new ConcurrentHashMap<>();
    private final Map<String, Integer> mEnvs = new ConcurrentHashMap<>();

    private static final class Holder {
        private static final BaseUrlsRepository INSTANCE = new BaseUrlsRepository();
    }

    private BaseUrlsRepository() {
    }

    static BaseUrlsRepository instance() {
        return Holder.INSTANCE;
    }

    /**
     * A null baseUrl removes the URL stored for the type in that environment.
     */
    void putConfig(@NonNull String baseUrlType, int env, @Nullable String baseUrl) {
        // The inner map for a type is created when the type's first URL arrives.
        Map<Integer, String> urls = mBaseUrls.get(baseUrlType);
        if (urls == null) {
            urls = new ConcurrentHashMap<>();
            mBaseUrls.put(baseUrlType, urls);
        }
        if (baseUrl == null) {
            // Removing the last URL of a type leaves its empty inner map in place, so getBaseUrl
            // then returns null from that map.
            urls.remove(env);
        } else {
            urls.put(env, baseUrl);
        }
    }

    void setEnv(@NonNull String baseUrlType, int env) {
        // No URL has to exist for env. If none does, getBaseUrl returns null for the type.
        mEnvs.put(baseUrlType, env);
    }

    /**
     * The environment of the type, or -1 when none was set.
     */
    int envOf(String baseUrlType) {
        Integer env = baseUrlType == null ? null : mEnvs.get(baseUrlType);
        return env == null ? ENV_UNSET : env;
    }

    /**
     * The URL of the type in its current environment, or null for an unknown type or environment.
     */
    @Nullable
    String getBaseUrl(String baseUrlType) {
        if (baseUrlType == null) {
            return null;
        }
        Map<Integer, String> urls = mBaseUrls.get(baseUrlType);
        if (urls == null) {
            return null;
        }
        // Example: type "api" has URLs for 0 and 1 and its environment is set to 1, so the URL for
        // 1 is returned. If no environment was set, the lookup uses -1 and returns null.
        return urls.get(envOf(baseUrlType));
    }
}
