/*
 * File helpers for building save locations and for checking, measuring, sizing and deleting files.
 * The save methods create the folder, either under external storage or at a given path, then
 * create an empty file if none exists. They return the File even when creation fails, so callers
 * must check that it exists. The size methods turn byte counts into float units or unit-suffixed
 * text, and deleteFile removes a directory tree depth-first by recursion.
 */
package com.daldaro.commlibrary.file;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Locale;

public class FileUtils {
    private static final String TAG = "FileUtils";

    /**
     * Units for formatFileSizeStr; Auto lets it pick the largest unit whose threshold the size
     * reaches.
     */
    public enum SizeUnit {
        Byte,
        KB,
        MB,
        GB,
        TB,
        Auto
    }

    public static String getSDCardPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /**
     * mkdirs creates any missing parent folders, and createNewFile leaves an existing file as it
     * is and returns false, so an old file is never emptied. IO failures are only printed, and the
     * File is still returned.
     */
    public static File createSaveFile(String fileFolder, String fileName) {
        String filePath;
        File fileFolderExists = new File(fileFolder);
        if (!fileFolderExists.exists()) {
            boolean mkdirs = fileFolderExists.mkdirs();
        }
        filePath = fileFolder + File.separator + fileName;
        File file = new File(filePath);
        try {
            boolean newFile = file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    private static File getSaveFolder(String folder) {
        // mkdirs runs on every call and just returns false when the folder already exists; its
        // result is not used.
        File file = new File(getSDCardPath() + File.separator + folder + File.separator);
        boolean mkdirs = file.mkdirs();
        return file;
    }

    private static String getSavePath(String folder) {
        return getSaveFolder(folder).getAbsolutePath();
    }

    /**
     * The folder is resolved under the external storage root, then the file is created there if
     * absent.
     */
    public static File getSaveFile(String folder, String file) {
        File saveFile = new File(getSavePath(folder) + File.separator + file);
        try {
            boolean newFile = saveFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return saveFile;
    }

    public static File getSaveFile(File folder, String file) {
        File saveFile = new File(folder, file);
        try {
            boolean newFile = saveFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return saveFile;
    }

    /**
     * 根据文件绝对路径获取文件
     *
     * @return 文件
     */
    public static File getFileByPath(String filePath) {
        // Null or empty paths map to null, which fileIsExists and deleteFile turn into false.
        return filePath != null && filePath.length() != 0 ? new File(filePath) : null;
    }

    /**
     * 判断文件是否存在
     *
     * @return {@code true}: 存在<br>{@code false}: 不存在
     */
    public static boolean fileIsExists(String filePath) {
        return fileIsExists(getFileByPath(filePath));
    }

    /**
     * 判断文件是否存在
     *
     * @return {@code true}: 存在<br>{@code false}: 不存在
     */
    public static boolean fileIsExists(File file) {
        return file != null && file.exists();
    }

    /**
     * 获取file的长度（length) btyes
     *
     * @return btyes
     */
    public static long getFileSize(File f) throws Exception {
        long size = 0;
        // A missing file gives 0. Otherwise the size is what available() reports, as an int, on a
        // freshly opened stream, and the stream is closed in finally even when that call throws.
        if (f.exists()) {
            FileInputStream fis = new FileInputStream(f);
            try {
                size = fis.available();
            } finally {
                fis.close();
            }
        }
        return size;
    }

    /**
     * @param size    需要换算的文件大小（byte)
     * @param divider 除数
     */
    public static float formatFileSize(long size, int divider) {
        // -1 marks negative input.
        if (size < 0) {
            return -1;
        }
        switch (divider) {
            // The division is done in float, so fractions are kept: 1,572,864 bytes at 1048576
            // gives 1.5.
            case 1024:
                //KB
                return size / 1024f;
            case 1048576:
                //MB
                return size / (1024f * 1024);
            case 1073741824:
                //GB
                return size / (1024f * 1024 * 1024);
            // Any other divider falls back to MB, so 1000 is treated like 1048576.
            default:
                //MB
                return size / (1024f * 1024);
        }
    }

    /**
     * @param size 文件的length（byte)
     * @return MB 需要换算的文件大小（byte)
     */
    public static float formatFileSize(long size) {
        return formatFileSize(size, 1024 * 1024);
    }

    public static String formatFileSizeStr(long size, SizeUnit sizeUnit) {
        if (sizeUnit == SizeUnit.Auto) {
            // Auto picks the unit by comparing against powers of 1024, and a negative size lands
            // on Byte and prints as "-5B". For example, 1,572,864 bytes is at least 1024*1024 but
            // below 1024^3, so MB gives "1.50MB".
            if ((double) size < 1024) {
                //B
                sizeUnit = SizeUnit.Byte;
            } else if ((double) size < 1024 * 1024) {
                //KB
                sizeUnit = SizeUnit.KB;
            } else if ((double) size < 1024 * 1024 * 1024) {
                //MB
                sizeUnit = SizeUnit.MB;
            } else if ((double) size < (long) 1024 * 1024 * 1024 * 1024) {
                //GB
                sizeUnit = SizeUnit.GB;
            } else {
                //TB
                sizeUnit = SizeUnit.TB;
            }
        }
        switch (sizeUnit) {
            case Byte:
                return size + "B";
            case KB:
                // Locale.US keeps a dot as the decimal separator on any device, unlike
                // DataUtils.byte2FitMemorySize.
                return String.format(Locale.US, "%.2fKB", (double) size / 1024);
            case MB:
                return String.format(Locale.US, "%.2fMB", (double) size / (1024 * 1024));
            case GB:
                return String.format(Locale.US, "%.2fGB", (double) size / (1024 * 1024 * 1024));
            case TB:
                // The long cast keeps 1024^4 from overflowing int; as an int product it would wrap
                // to 0.
                return String.format(Locale.US, "%.2fTB", (double) size / ((long) 1024 * 1024 * 1024 * 1024));
            default:
                return size + "B";
        }

    }

    /**
     * 删除文件或目录
     *
     * @return 是否删除成功
     */
    public static boolean deleteFile(String filePath) {
        return deleteFile(getFileByPath(filePath));
    }

    /**
     * 删除文件或目录
     *
     * @return 是否删除成功
     */
    public static boolean deleteFile(File file) {
        // A missing or null file reports false.
        if (!fileIsExists(file)) {
            return false;
        }
        if (file.isFile()) {
            return file.delete();
        } else if (file.isDirectory()) {
            // listFiles returns null when the directory cannot be read, and then deleting the
            // directory itself is tried directly.
            File[] files = file.listFiles();
            if (files == null || files.length == 0) {
                return file.delete();
            }
            for (File f : files) {
                // The children's results are ignored; if any child remains, the final delete of
                // the still non-empty directory returns false.
                deleteFile(f);
            }
            return file.delete();
        }
        // Reached for something that exists but is neither a regular file nor a directory.
        return false;
    }
}
