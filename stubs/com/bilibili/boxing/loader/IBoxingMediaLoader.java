// Stand-in for the Boxing media picker's loader interface (com.bilibili:boxing), which is not served.
package com.bilibili.boxing.loader;

import android.widget.ImageView;

public interface IBoxingMediaLoader {
    void displayThumbnail(ImageView img, String path, int width, int height);

    void displayRaw(ImageView img, String path, int width, int height, IBoxingCallback callback);
}
