/*
 * Reads a whole file into memory and returns its Base64 text, with a String path overload that
 * only wraps the path in a File. A missing file is reported as FileNotFoundException before any
 * reading, and other read errors surface as an unchecked RuntimeException.
 */
package com.daldaro.commlibrary.encode;

import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * 将文件内容编码为Base64字符串
 */
public class Base64Utils {

    public static String encodeBase64File(String filePath) throws FileNotFoundException {
        File file = new File(filePath);
        return encodeBase64File(file);
    }

    public static String encodeBase64File(File file) throws FileNotFoundException {
        if (file == null || !file.exists()) {
            throw new FileNotFoundException("The file must exist");
        }
        FileInputStream inputFile = null;
        byte[] buffer = null;
        try {
            inputFile = new FileInputStream(file);
            // The buffer is sized from the file length when the file is opened, cast to int, and
            // filled by repeated read calls until it is full.
            buffer = new byte[(int) file.length()];
            int offset = 0;
            while (offset < buffer.length) {
                // read may return fewer bytes than asked, so the loop advances offset until the
                // buffer is full; -1 before that means the file ended early.
                int count = inputFile.read(buffer, offset, buffer.length - offset);
                if (count < 0) {
                    throw new IOException("Unexpected end of file");
                }
                offset += count;
            }
        } catch (FileNotFoundException e) {
            // Rethrown so the declared checked exception reaches the caller unchanged.
            throw e;
        } catch (IOException e) {
            throw new RuntimeException(e);
        } finally {
            if (inputFile != null) {
                try {
                    // Closed in finally so the stream is released on success and on every failure
                    // path.
                    inputFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Base64.DEFAULT breaks the output into 76-character lines with newlines, unlike the
        // NO_WRAP output of EncodeUtils.
        return Base64.encodeToString(buffer, Base64.DEFAULT);

    }

}
