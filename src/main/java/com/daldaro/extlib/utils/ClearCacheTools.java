/*
 * Measures and clears the app's on-disk storage: private files and cache, the external cache, a
 * pdf folder under external storage, and a caller-named folder under the external storage root.
 * Size methods sum directory trees with getDirSize, add the APK size from
 * ApplicationUtil.getPackageSize where asked, and render the total with formatFileSize. Clearing
 * runs either on the calling thread (clearAppCache) or on AndroidThreadExecutor's worker thread,
 * and reports back through the caller's Handler with what = 1 on success and -1 on failure. The
 * external paths are resolved once, when the class loads.
 */
package com.daldaro.extlib.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import com.daldaro.commlibrary.file.FileUtils;
import com.daldaro.extlib.threadpool.AndroidThreadExecutor;

import java.io.File;
import java.text.DecimalFormat;

/**
 * 获取应用总大小
 * data(内置存储） + sd card（SD卡存储）
 *
 */

public class ClearCacheTools {

    /**
     * Byte thresholds for the KB, MB and G units in formatFileSize (1024, 1024², 1024³).
     */
    private static final long LONG_1024 = 1024L;
    private static final long LONG_1048576 = 1048576L;
    private static final long LONG_1073741824 = 1073741824L;

    private static final String TAG = "ClearCacheTools";

    /**
     * Resolved once at class initialization and reused by every later call.
     */
    static File fileDir = Environment.getExternalStorageDirectory();

    public static final String EXTERNALSTORAGEDIRECTORY = String.valueOf(Environment.getExternalStorageDirectory()) + java.io.File.separator;
    private static String filePdfPath = EXTERNALSTORAGEDIRECTORY + java.io.File.separator + "pdf";

    /**
     * 获取app大小
     *
     * @param context
     * @return
     */
    public static String appSize(Context context) {
        long appSize = ApplicationUtil.getPackageSize(context);

        return formatFileSize(appSize);
    }

    /**
     * 获取应用总大小（缓存 + 指定目录 + 安装包）
     *
     * @param filename
     * @return
     */
    public static String appAllSize(Context context, String filename) {
        long appSize = ApplicationUtil.getPackageSize(context);
        long cacheSize = getLongCacheSize(context);
        // The filename is resolved under the external storage root; a missing folder is not a
        // directory and contributes 0.
        long videoSize = getDirSize(new File(fileDir, filename));

        long allSize = cacheSize + videoSize + appSize;

        // The fixed string for a zero total matches what formatFileSize(0) would produce anyway.
        if (allSize > 0) {
            return formatFileSize(allSize);
        } else {
            return "0.00B";
        }
    }


    /**
     * 获取整个缓存的大小
     * @param context
     * @return
     */
    private static long getLongCacheSize(Context context) {
        long cacheSize = 0;
        File filesDir = context.getFilesDir();
        File cacheDir = context.getCacheDir();

        File filePdf = new File(filePdfPath);

        cacheSize += getDirSize(filesDir);
        cacheSize += getDirSize(cacheDir);
        cacheSize += getDirSize(filePdf);

        // FROYO is API 8; on releases that meet it, the external cache dir is added, and a null
        // dir, which getExternalCacheDir returns when storage is unavailable, counts as 0.
        if (isMethodsCompat(android.os.Build.VERSION_CODES.FROYO)) {
            File externalCacheDir = getExternalCacheDir(context);
            String externalCache = "externalCacheDir=" + getDirSize(externalCacheDir);
            cacheSize += getDirSize(externalCacheDir);
        }

        return cacheSize;
    }

    @TargetApi(Build.VERSION_CODES.FROYO)
    public static File getExternalCacheDir(Context context) {
        return context.getExternalCacheDir();
    }

    /**
     * 判断当前版本是否兼容目标版本的方法
     *
     * @param VersionCode
     * @return
     */
    public static boolean isMethodsCompat(int VersionCode) {
        int currentVersion = android.os.Build.VERSION.SDK_INT;

        return currentVersion >= VersionCode;

    }

    // 获取文件夹大小
    public static long getDirSize(File file) {
        if (file == null) {
            return 0;
        }
        //不是目录则返回0
        if (!file.isDirectory()) {
            return 0;
        }
        long size = 0;

        // listFiles returns null on an I/O error or a missing permission; that subtree then counts
        // as 0.
        File[] fileList = file.listFiles();

        if (null == fileList) {
            return 0;
        }

        //遍历它的所有文件
        for (File aFileList : fileList) {
            if (aFileList.isFile()) {
                size = size + aFileList.length();
            } else if (aFileList.isDirectory()) {
                // A subdirectory adds its own entry length as well as its contents, so the total
                // slightly exceeds the plain sum of file sizes.
                size = size + aFileList.length();
                //递归调用继续统计
                size = size + getDirSize(aFileList);
            }
        }

        return size;
    }

    /**
     * 获取缓存大小
     *
     * @param context
     * @return
     */
    public static String getCacheSize(Context context) {
        long cacheSize = getLongCacheSize(context);

        if (cacheSize > 0) {
            return formatFileSize(cacheSize);
        } else {
            return "0.00B";
        }
    }

    public static void clearAppCache(Context context) {
        // 1清除缓存
        File cacheDir = context.getCacheDir();
        // Deleting the direct children first lets the cache dir itself be deleted; delete fails on
        // a non-empty directory, so subdirectories that still hold files, and the cache dir with
        // them, remain for step 2 to sweep.
        if ((cacheDir != null) && cacheDir.exists() && cacheDir.isDirectory()) {
            File[] cacheFiles = cacheDir.listFiles();
            for (File cacheFile : cacheFiles) {
                cacheFile.delete();
            }

            cacheDir.delete();
        }

        // 2清除文件内容
        clearCacheFolder(context.getFilesDir(), System.currentTimeMillis());
        // With the current time as the cutoff, nearly every existing entry is old enough to
        // delete.
        clearCacheFolder(context.getCacheDir(), System.currentTimeMillis());
        clearCacheFolder(new File(filePdfPath), System.currentTimeMillis());

        // 3清除外部缓存目录
        if (isMethodsCompat(android.os.Build.VERSION_CODES.FROYO)) {
            clearCacheFolder(getExternalCacheDir(context), System.currentTimeMillis());
        }
    }

    /**
     * 清除缓存
     *
     * @param context
     * @param handler
     */
    public static void clearCache(final Context context, final Handler handler) {

        // The work runs off the calling thread, and the handler receives the result on its own
        // looper; context and handler are captured and must stay usable until then.
        AndroidThreadExecutor.getInstance().executeOnWorkThread(new Runnable() {
            @Override
            public void run() {

                Message msg = new Message();
                try {
                    clearAppCache(context);
                    // 1 tells the handler clearing succeeded; -1 below tells it clearAppCache
                    // threw.
                    msg.what = 1;
                } catch (Exception e) {
                    e.printStackTrace();
                    msg.what = -1;
                }

                handler.sendMessage(msg);

            }
        });
    }

    /**
     * 清除视频缓存
     *
     * @param handler
     */
    public static void clearVideoCacheSize(String filename, final Handler handler) {
        // The folder is resolved now, on the calling thread, against the storage root captured at
        // class load.
        final File videoCacheDirs = new File(fileDir, filename);

        AndroidThreadExecutor.getInstance().executeOnWorkThread(new Runnable() {
            @Override
            public void run() {
                Message msg = new Message();
                try {
                    clearCacheFolder(videoCacheDirs, System.currentTimeMillis());
                    msg.what = 1;
                } catch (Exception e) {
                    e.printStackTrace();
                    msg.what = -1;
                }

                handler.sendMessage(msg);

            }
        });
    }

    // 删除修改时间早于offsetTime的文件，返回删除的数量
    private static int clearCacheFolder(File dir, long offsetTime) {
        int deletedFiles = 0;
        if (dir != null && dir.isDirectory()) {
            try {
                // Children go first: a subdirectory is emptied recursively and then, like a file,
                // deleted if it is older than offsetTime, so the count includes removed
                // directories. A null from listFiles throws inside the try and only ends this
                // level.
                for (File child : dir.listFiles()) {
                    if (child.isDirectory()) {
                        deletedFiles += clearCacheFolder(child, offsetTime);
                    }
                    if (child.lastModified() < offsetTime) {
                        if (child.delete()) {
                            deletedFiles++;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return deletedFiles;
    }

    /**
     * 递归删除目录下的所有文件及子目录下所有文件
     *
     * @param directory 目录
     */
    private static void deleteFilesByDirectory(File directory) {
        // Deletes files at every depth but keeps every directory, including this one.
        if (directory != null && directory.exists() && directory.isDirectory()) {
            for (File item : directory.listFiles()) {
                if(item.isDirectory()){
                    deleteFilesByDirectory(item);
                }else{
                    item.delete();
                }
            }
        }
    }

    /**
     * 清除数据库缓存
     *
     * @param context
     */
    public static void cleanDatabases(Context context) {
        // The absolute path is built from the package name instead of from a Context directory
        // method.
        deleteFilesByDirectory(new File("/data/data/"
                + context.getPackageName() + "/databases"));
    }

    /**
     * 清除sharedPerference缓存
     *
     * @param context
     */
    public static void cleanSharedPreference(Context context) {
        deleteFilesByDirectory(new File("/data/data/"
                + context.getPackageName() + "/shared_prefs"));
    }

    /**
     * 清除外部缓存目录、files目录和外部files目录
     *
     * @param context
     */
    public static void cleanExternalDatas(Context context) {
        File externalCacheDir = context.getExternalCacheDir();
        // The external dirs can be null when storage is unavailable, hence the null checks;
        // getFilesDir is passed on without one.
        if (null != externalCacheDir) {
            FileUtils.deleteFile(externalCacheDir);
        }
        FileUtils.deleteFile(context.getFilesDir());
        File tempDir = context.getExternalFilesDir(null);
        if (null != tempDir) {
            FileUtils.deleteFile(tempDir);
        }
    }

    /**
     * 格式化缓存大小
     *
     * @param fileSize
     * @return
     */
    public static String formatFileSize(long fileSize) {
        // Two decimal places and at least one integer digit; e.g. 1023 gives "1023.00B", 1536
        // gives "1.50KB", and 5242880 gives "5.00MB".
        DecimalFormat df = new DecimalFormat("#0.00");
        String fileSizeString = "";
        if (fileSize < LONG_1024) {
            fileSizeString = df.format((double) fileSize) + "B";
        } else if (fileSize < LONG_1048576) {
            fileSizeString = df.format((double) fileSize / LONG_1024) + "KB";
        } else if (fileSize < LONG_1073741824) {
            fileSizeString = df.format((double) fileSize / LONG_1048576) + "MB";
        } else {
            fileSizeString = df.format((double) fileSize / LONG_1073741824)
                    + "G";
        }
        return fileSizeString;
    }
}
