/*
 * Zips either a single file or a whole folder tree into one archive at a given output path.
 * zipFileAtPath opens the zip stream and picks the case: a file becomes one entry named after its
 * last path segment, and a folder is walked by the recursive zipSubFolder, which names each entry
 * by its path relative to the folder's parent. Failure is reported as false rather than thrown.
 */
package com.daldaro.basicres.tracelog.util;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class CompressUtil {

    /**
     * 根据路径得到文件名
     *
     * @param fileAbsolutePath 文件绝对路径
     */
    public static String getLastPathComponent(String fileAbsolutePath) {
        // String.split drops trailing empty strings, so "/sdcard/log/err.txt" gives ["", "sdcard",
        // "log", "err.txt"] and "err.txt" is returned, and "/a/b/" yields "b".
        String[] segments = fileAbsolutePath.split(
                "/");
        String lastPathComponent = "";
        // This case is reached for input "/" or an empty match, where split leaves no segments and
        // an empty name is returned.
        if (segments.length == 0) {
            return lastPathComponent;
        }
        lastPathComponent = segments[segments.length
                - 1];
        return lastPathComponent;
    }

    /**
     *  文件，文件夹
     * @param inputFileAbsolutePath  输入文件绝对路径
     * @param outFileAbsolutePath  输出文件绝对路径
     */
    public static boolean zipFileAtPath(
            String inputFileAbsolutePath, String outFileAbsolutePath) {
        final int BUFF_SIZE = 2048;
        File file = new File(inputFileAbsolutePath);
        try {
            FileOutputStream mFileOutputStream =
                    new FileOutputStream(
                            outFileAbsolutePath);
            ZipOutputStream out =
                    new ZipOutputStream(
                            new BufferedOutputStream(
                                    mFileOutputStream));
            // A plain file is copied in 2048-byte chunks into a single entry, so its directory
            // part is not stored in the archive.
            if (!file.isDirectory()) {
                byte data[] = new byte[BUFF_SIZE];
                FileInputStream fi =
                        new FileInputStream(
                                inputFileAbsolutePath);
                BufferedInputStream origin =
                        new BufferedInputStream(fi, BUFF_SIZE);
                ZipEntry entry =
                        new ZipEntry(getLastPathComponent(
                                inputFileAbsolutePath));
                out.putNextEntry(entry);
                int count;
                while ((count = origin.read(data, 0,
                        BUFF_SIZE)) != -1) {
                    out.write(data, 0, count);
                }
                origin.close();
            } else {
                // The prefix length is taken from the parent, so the folder's own name stays in
                // entry names, e.g. input "/sdcard/logs" gives length 7 and "/sdcard/logs/a.txt"
                // becomes "/logs/a.txt".
                File dir = new File(file.getParent());
                int srcLength = dir.getPath().length();
                zipSubFolder(out, file, srcLength);
            }
            // Closing writes the zip's central directory, and true is returned only after this
            // succeeds.
            out.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 文件夹压缩
     * @param out 压缩输出流
     * @param folder 要压缩的文件夹
     * @param basePathLength 条目名中要去掉的前缀路径长度
     * @throws IOException
     */
    private static void zipSubFolder(
            ZipOutputStream out, File folder, int basePathLength) throws IOException {
        final int BUFF_SIZE = 2048;
        File[] fileList = folder.listFiles();
        BufferedInputStream origin = null;
        // Only files get entries, so empty subfolders do not appear in the archive, and if
        // listFiles returns null this loop throws.
        for (File file : fileList) {
            if (file.isDirectory()) {
                zipSubFolder(out, file, basePathLength);
            } else {
                String unmodifiedFilePath = file.getPath();
                String relativePath = unmodifiedFilePath.substring(
                        basePathLength);
                FileInputStream fi =
                        new FileInputStream(
                                unmodifiedFilePath);
                origin = new BufferedInputStream(fi, BUFF_SIZE);
                ZipEntry entry = new ZipEntry(relativePath);
                out.putNextEntry(entry);
                int count;
                byte data[] = new byte[BUFF_SIZE];
                while ((count = origin.read(data, 0,
                        BUFF_SIZE)) != -1) {
                    out.write(data, 0, count);
                }
                origin.close();
            }
        }
    }
}
