/*
 * getDefaultUri builds a file Uri for a "boxing" entry in the app's cache directory; new File only
 * names the path and creates nothing on disk.
 */
package com.daldaro.extlib.implboxing;

import android.content.Context;
import android.net.Uri;

import com.bilibili.boxing.loader.IBoxingCrop;

import java.io.File;

/**
 * 图片选择器的裁剪
 */
public class BoxingUcrop implements IBoxingCrop {

    /**
     * 裁剪结果默认存放位置：应用缓存目录下的 boxing 目录
     */
    public Uri getDefaultUri(Context context) {
        return Uri.fromFile(new File(context.getCacheDir(), "boxing"));
    }
}
