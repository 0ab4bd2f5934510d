/*
 * An image picker loader backed by Glide. displayThumbnail loads the path at the given size and
 * centre-crops it. displayRaw loads it at that size and reports the outcome to an optional
 * IBoxingCallback. Glide.with(img.getContext()) ties each request to that context's lifecycle.
 */
package com.daldaro.extlib.implboxing;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bilibili.boxing.loader.IBoxingCallback;
import com.bilibili.boxing.loader.IBoxingMediaLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * 图片选择器的图片加载，用 Glide 显示本地图片
 */
public class BoxingGlideLoader implements IBoxingMediaLoader {

    @Override
    public void displayThumbnail(ImageView img, String path, int width, int height) {
        Glide.with(img.getContext()).load(path).override(width, height).centerCrop().into(img);
    }

    @Override
    public void displayRaw(ImageView img, String path, int width, int height, final IBoxingCallback callback) {
        Glide.with(img.getContext()).load(path).override(width, height).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                if (callback != null) {
                    // The GlideException may be null and is passed on unchanged.
                    callback.onFail(e);
                }
                // Returning false here and below leaves Glide's own handling in place, so the
                // loaded image or any error drawable still reaches the ImageView.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                if (callback != null) {
                    callback.onSuccess();
                }
                return false;
            }
        }).into(img);
    }
}
