/*
 * Reports whether external storage is mounted and, when it is, how much space is free on it as a
 * formatted size string.
 */
package com.daldaro.commlibrary.system;

import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import androidx.annotation.RequiresApi;

import com.daldaro.commlibrary.data.DataUtils;
import com.daldaro.commlibrary.file.FileUtils;

/**
 * <pre>
 *     desc  : SD 卡相关工具类
 * </pre>
 */
public class SDCardUtils {

    /**
     * 判断Sd卡是否挂载
     * @return true : 挂载
     * <p>false : 未挂载</p>
     */
    public static boolean isSDCardEnable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * 获取SD卡剩余空间
     * @return SD卡剩余空间
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public static String getFreeSpace() {
        // Returns null instead of a size when storage is not mounted, so callers must handle null.
        if (!isSDCardEnable()) return null;
        StatFs stat = new StatFs(FileUtils.getSDCardPath());
        long blockSize = stat.getBlockSizeLong();
        long availableBlocks = stat.getAvailableBlocksLong();
        // Free bytes are available blocks times block size, worked out in long: 1000 blocks of
        // 4096 bytes give 4,096,000 bytes before formatting.
        return DataUtils.byte2FitMemorySize(availableBlocks * blockSize);
    }
}
