/*
 * Keeps temporary JSON snapshots in a private SharedPreferences file named TEMP_CACHE, through a
 * singleton built on first use. Each setter stores a JSON string under a fixed prefix joined to
 * the caller's key, and the matching getter reads it back and parses it with Gson. A setter and
 * its getter must therefore use the same key and element type. A missing key reads as "[]", and
 * any parse failure gives an empty list, or null for the single-object DuerOS read.
 */
package com.daldaro.ptbasicres.utils;

import android.content.SharedPreferences;

import com.daldaro.commlibrary.LibApp;
import com.daldaro.extlib.utils.GsonUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 临时数据数据存储，缓存
 */

public class TempCacheUtils {

    public static final String MESSAGE_CACHE_KEY = "message_cache";
    /**
     * Prefixes are joined to the caller's key with no separator; for example, HOME_CACHE_KEY plus
     * "12" gives "home_cache_12".
     */
    public static final String HOME_CACHE_KEY = "home_cache_";
    public static final String HEALTH_CACHE_KEY = "health_cache";
    public static final String HEALTH_CACHE_CHILD_KEY = "health_child_cache";
    public static final String DUEROS_HOME_CACHE_KEY = "dueros_home_cache";

    private SharedPreferences mSharedPreferences;

    private TempCacheUtils() {
        // Mode 0 is Context.MODE_PRIVATE.
        mSharedPreferences = LibApp.getContext().getSharedPreferences("TEMP_CACHE", 0);
    }

    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed instance
     * to other threads.
     */
    private static volatile TempCacheUtils mInstance;

    public static TempCacheUtils getInstance() {
        if (mInstance == null) {
            synchronized (TempCacheUtils.class) {
                if (mInstance == null) {
                    mInstance = new TempCacheUtils();
                }
            }
        }
        return mInstance;
    }

    private String getData(String key) {
        // A missing key returns "[]", so the list getters give an empty list instead of failing.
        if (mSharedPreferences.contains(key)) {
            return mSharedPreferences.getString(key, "[]");
        }
        return "[]";
    }

    private void setData(String key, String jsonData) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString(key, jsonData);
        // apply writes to disk asynchronously, but the in-memory value is visible to the next read
        // at once.
        editor.apply();
    }

    public void setHomeCache(String key, Object obj) {

        // Only the home cache serializes the object itself; the other setters take JSON the caller
        // has already built.
        setData(HOME_CACHE_KEY + key, GsonUtil.toJSONStr(obj));
    }

    public <T> List<T> getHomeCache(String key, Type type) {
        try {
            String str = getData(HOME_CACHE_KEY + key);
            // type must describe a List, such as a Gson TypeToken list type, because the result is
            // returned as List<T>.
            return GsonUtil.getGson().fromJson(str, type);
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    public void setHelathCache(String key, String jsonData) {
        setData(HEALTH_CACHE_KEY + key, jsonData);
    }

    public <T> List<T> getHealthCache(String key, Class<T> clazz) {
        try {
            return GsonUtil.jsonToList(getData(HEALTH_CACHE_KEY + key), clazz);
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    public void setHelathChildCache(String key, String jsonData) {
        setData(HEALTH_CACHE_CHILD_KEY + key, jsonData);
    }

    public <T> List<T> getHealthChildCache(String key, Class<T> clazz) {
        try {
            return GsonUtil.jsonToList(getData(HEALTH_CACHE_CHILD_KEY + key), clazz);
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    public void setMessageCache(String jsonData) {

        setData(MESSAGE_CACHE_KEY, jsonData);
    }

    public <T> List<T> getMessageCache(Class<T> clazz) {
        try {
            return GsonUtil.jsonToList(getData(MESSAGE_CACHE_KEY), clazz);
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    public void setDuHomeCache(String key, String jsonData) {
        setData(DUEROS_HOME_CACHE_KEY + key, jsonData);
    }

    public <T> T getDuHomeCache(String key, Class<T> clazz) {

        try {
            String str = getData(DUEROS_HOME_CACHE_KEY + key);
            // For an ordinary object class, a missing key parses "[]", which Gson rejects, so the
            // call ends in the catch and returns null.
            return GsonUtil.getGson().fromJson(str, clazz);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public <T> List<T> getDuHomeListCache(String key, Class<T> clazz) {
        try {
            return GsonUtil.jsonToList(getData(DUEROS_HOME_CACHE_KEY + key), clazz);
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }
}
