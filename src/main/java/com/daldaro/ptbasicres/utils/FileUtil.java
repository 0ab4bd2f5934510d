/*
 * Saves a bitmap as a JPEG in the shared image collection. It first inserts a MediaStore row to
 * get a Uri, then writes the compressed image to that Uri, and reports any failure as an
 * IOException.
 */
package com.daldaro.ptbasicres.utils;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.IOException;
import java.io.OutputStream;

/**
 * 文件工具类
 */
public class FileUtil {

    /**
     * 保存图片到系统相册（Pictures 目录），失败时抛出异常
     */
    public static Uri saveImageToGallery(Context context, Bitmap bitmap) throws IOException {
        if (bitmap == null) {
            throw new IOException("bitmap is null");
        }
        // The file name is built from the current time in milliseconds.
        String fileName = "IMG_" + System.currentTimeMillis() + ".jpg";
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // RELATIVE_PATH exists only from Android Q on; on older versions the column is left
            // out and the provider chooses the location.
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        }
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // insert returns null when the provider can't create the row.
        if (uri == null) {
            throw new IOException("can't create " + fileName + " in the gallery");
        }
        // try-with-resources closes the stream even when the write fails.
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            // compress returns false when it fails; quality 100 is the highest JPEG quality.
            if (out == null || !bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                throw new IOException("can't write " + fileName);
            }
        }
        return uri;
    }
}
