/*
 * Loads images into ImageViews with Glide, adding placeholder and error drawables held by a lazily
 * created singleton. Call initDefultImg before the three-argument loadImage for its defaults to
 * apply. Until then every id is 0, and requests carry no placeholder or error image. The
 * four-argument loadImage ignores the stored ids and uses the one it is given.
 */
package com.daldaro.commlibrary.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide 图片加载；model 可以是网络地址、本地路径、Uri 或资源 id
 */
public class ImageLoader {

    /**
     * volatile so the double-checked locking in getInstance never publishes a partly built
     * instance.
     */
    private static volatile ImageLoader instance;

    /**
     * Drawable resource ids; 0 means not set.
     */
    private int defaultImg;
    private int errorImg;
    private int defaultCircleImg;
    private int errorCircleImg;

    public static ImageLoader getInstance() {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader();
                }
            }
        }
        return instance;
    }

    /**
     * 默认占位图与错误图（普通、圆形）
     */
    public void initDefultImg(int defaultImg, int errorImg, int defaultCircleImg, int errorCircleImg) {
        this.defaultImg = defaultImg;
        this.errorImg = errorImg;
        this.defaultCircleImg = defaultCircleImg;
        this.errorCircleImg = errorCircleImg;
    }

    /**
     * 用默认占位图、错误图加载
     */
    public void loadImage(Context context, Object model, ImageView imageView) {
        RequestOptions options = new RequestOptions();
        // 0 is never a valid Android resource id, so it works as "not set". Each option is added
        // only when its own id is set; for example, errorImg set with defaultImg 0 shows nothing
        // while loading and errorImg on failure.
        if (defaultImg != 0) {
            options = options.placeholder(defaultImg);
        }
        if (errorImg != 0) {
            options = options.error(errorImg);
        }
        // Glide.with(context) ties the request to that context's lifecycle, so the load is dropped
        // when an Activity context is destroyed.
        Glide.with(context).load(model).apply(options).into(imageView);
    }

    /**
     * placeholder 同时作为占位图与错误图，0 表示不设
     */
    public void loadImage(Context context, Object model, int placeholder, ImageView imageView) {
        RequestOptions options = new RequestOptions();
        if (placeholder != 0) {
            // One id serves as both placeholder and error image. With 0, the request has no
            // placeholder or error image at all.
            options = options.placeholder(placeholder).error(placeholder);
        }
        Glide.with(context).load(model).apply(options).into(imageView);
    }
}
