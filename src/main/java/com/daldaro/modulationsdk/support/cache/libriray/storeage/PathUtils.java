/*
 * Gives callers a single cache directory without checking storage state themselves, since
 * getExternalCacheDir returns null when shared storage is unavailable.
 */
package com.daldaro.modulationsdk.support.cache.libriray.storeage;

import android.content.Context;

import java.io.File;

/**
 * Where the SDK keeps its files.
 */
public class PathUtils {

    /**
     * The app's external cache directory when there is one, else its internal cache directory.
     */
    public static File getCacheDir(Context context) {
        File dir = context.getExternalCacheDir();
        return dir != null ? dir : context.getCacheDir();
    }
}
