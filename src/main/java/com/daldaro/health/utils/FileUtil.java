/*
 * Copies a raw resource into a directory and scales bitmaps. `copyFilesFromRaw` opens the
 * resource, creates the target directory if needed, and hands the stream to `readInputStream`.
 * `readInputStream` writes the file only when it does not exist yet, so an earlier copy is never
 * overwritten. `imageScale` resizes with a matrix, and a zero target size on one side keeps the
 * aspect ratio.
 */
package com.daldaro.health.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtil {
    //从 raw 资源拷贝文件到指定目录
    public static void copyFilesFromRaw(Context cotext, int ids, String fileName, String path) {
        InputStream inputStream = cotext.getResources().openRawResource(ids);
        File file = new File(path);
        // `mkdirs` also creates any missing parent directories of `path`.
        if (!file.exists()) {
            file.mkdirs();
        }
        String fileNames = path + "/" + fileName;
        readInputStream(fileNames, inputStream);
    }

    public static Bitmap imageScale(Bitmap bitmap, int dst_w, int dst_h) {
        int src_w = bitmap.getWidth();
        int src_h = bitmap.getHeight();
        float scale_w = ((float) dst_w) / src_w;
        float scale_h = ((float) dst_h) / src_h;

        // Example: a 200×100 source with `dst_w` 0 and `dst_h` 50 gives `scale_h` 0.5, which is
        // copied to `scale_w`, so the result is 100×50.
        if (dst_w == 0){
            scale_w = scale_h;
        }
        if (dst_h == 0){
            scale_h = scale_w;
        }
        Matrix matrix = new Matrix();
        matrix.postScale(scale_w, scale_h);
        Bitmap dstbmp = Bitmap.createBitmap(bitmap, 0, 0, src_w, src_h, matrix, true);
        return dstbmp;
    }

    public static void readInputStream(String path, InputStream inputStream) {
        File file = new File(path);
        FileOutputStream outputStream = null;
        try {
            // When the target already exists, nothing is read or written.
            if (!file.exists()) {
                outputStream = new FileOutputStream(file);

                int len = 0;
                // 缓冲区不能为空，否则 read 返回 0 会导致死循环
                byte[] buffer = new byte[Math.max(inputStream.available(), 1024)];
                // `read` returns -1 at end of stream, and each pass writes only the `len` bytes it
                // just filled.
                while ((len = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, len);
                }

                outputStream.flush();
                outputStream.close();
                inputStream.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
