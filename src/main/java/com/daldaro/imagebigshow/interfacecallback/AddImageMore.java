/*
 * Callback pair: addImage receives a position plus an ImageLoadCallback, through whose load an
 * implementer returns a non-null-annotated ImageMedia list.
 */
package com.daldaro.imagebigshow.interfacecallback;

import androidx.annotation.NonNull;

import com.bilibili.boxing.model.entity.impl.ImageMedia;

import java.util.List;

public interface AddImageMore {
    void addImage(int position, ImageLoadCallback imageLoadCallback);

    interface ImageLoadCallback {
        void load(@NonNull List<ImageMedia> mediaList);
    }
}
