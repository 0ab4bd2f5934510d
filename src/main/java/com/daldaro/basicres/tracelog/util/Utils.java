/*
 * Checks whether external storage is mounted and has more than 5 MB free, and reports an unmounted
 * state or any error as false.
 */
package com.daldaro.basicres.tracelog.util;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;

public class Utils {
    /**
     * 判断SD卡的剩余空间是否大于5M
     */
    public static boolean isAvailableSpace() {
        boolean isSDCard = isSDCardAvailable();
        long sdCardInfo = 0;
        if (isSDCard) {
            File sdcardDir = Environment.getExternalStorageDirectory();
            StatFs statFs = new StatFs(sdcardDir.getPath());
            long size = statFs.getBlockSize();
            long available = statFs.getAvailableBlocks();
            // Free bytes are blocks times block size, converted to KB, e.g. 1000 blocks of 4096
            // bytes gives 4000 KB.
            sdCardInfo = (available * size) / 1024;// 可用空间 单位:KB
        } else {
            return false;
        }
        // The limit is 5 × 1024 = 5120 KB and must be strictly exceeded, so 4000 KB returns false.
        return sdCardInfo > 5 * 1024 ? true : false;
    }

    /**
     * 判断SD卡是否可用
     */
    public static boolean isSDCardAvailable() {
        try {
            return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return false;
    }
}
