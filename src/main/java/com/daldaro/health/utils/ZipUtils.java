/*
 * Extracts every entry of a zip file beneath an output folder, creating folders as needed and
 * overwriting files of the same name. It stops with IOException at the first entry that would land
 * outside that folder, and what was written before that entry stays on disk.
 */
package com.daldaro.health.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * 解压 zip 包
 */
public class ZipUtils {

    /**
     * 把 zipFileString 解压到 outPathString 下，保留包内的目录结构
     */
    public static void UnZipFolder(String zipFileString, String outPathString) throws IOException {
        File outDir = new File(outPathString);
        String outDirPath = outDir.getCanonicalPath();
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zipFileString))) {
            ZipEntry entry;
            byte[] buffer = new byte[8192];
            while ((entry = in.getNextEntry()) != null) {
                File file = new File(outDir, entry.getName());
                String filePath = file.getCanonicalPath();
                // Paths are compared in canonical form with a separator appended, so an entry like
                // ../x is rejected and a sibling folder such as out2 does not pass as inside out.
                if (!filePath.equals(outDirPath) && !filePath.startsWith(outDirPath + File.separator)) {
                    throw new IOException("Zip entry is outside the target directory: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                // The parent is never null here, because the check above put the file inside
                // outDir.
                file.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(file)) {
                    int len;
                    // read returns -1 at the end of the current entry, not of the whole archive,
                    // so each file gets only its own bytes.
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                }
            }
        }
    }
}
