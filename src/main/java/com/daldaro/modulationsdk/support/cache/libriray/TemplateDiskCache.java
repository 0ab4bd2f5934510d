/*
 * Keeps template JSON strings on disk in a DiskLruCache opened in the "template_v2" folder under
 * the app cache directory, with StorageConst's template size and count limits passed to open. The
 * cache is opened once, when the class loads. After that, put, get and remove use value index 0 of
 * each entry, and any Throwable they hit is swallowed after its stack trace is printed.
 */
package com.daldaro.modulationsdk.support.cache.libriray;

import com.daldaro.modulationsdk.TemplateSDK;
import com.daldaro.modulationsdk.support.cache.libriray.storeage.DiskLruCache;
import com.daldaro.modulationsdk.support.cache.libriray.storeage.PathUtils;

import java.io.File;

public class TemplateDiskCache {
    private static DiskLruCache mCache = null;
    private static final String TAG = "TemplateDiskCache";


    static {
        // Any failure here, including a null context from TemplateSDK, leaves mCache null. After
        // that, put and remove do nothing and get returns null.
        try {
            if (null != TemplateSDK.getContext().getApplicationContext()) {
                File path = new File(PathUtils.getCacheDir(TemplateSDK.getContext().getApplicationContext()), StorageConst.TEMPLATE_CACHE_DIR);
                mCache = DiskLruCache.open(path, 1, 1, StorageConst.TEMPLATE_CACHE_MAX_SIZE, StorageConst.TEMPLAGE_CACHE_MAX_COUNT);
            }
        } catch (Throwable t) {
            // 打开失败时mCache为null，不使用磁盘缓存
        }
    }

    public static void put(String key, String value) {
        try {
            if (null != mCache) {
                DiskLruCache.Editor editor = mCache.edit(key);
                editor.set(0, value);
                editor.commit();
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }

    }

    public static String get(String key) {
        String result = null;
        try {
            if (null != mCache) {
                // A null snapshot means there is no entry for the key, so result stays null.
                DiskLruCache.Snapshot snapshot = mCache.get(key);
                if (null != snapshot)
                    result = snapshot.getString(0);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return result;
    }

    public static void remove(String key) {
        try {
            if (null != mCache) {
                mCache.remove(key);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
