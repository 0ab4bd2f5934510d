// Stand-in for the Boxing media picker's crop holder (com.bilibili:boxing), which is not served.
package com.bilibili.boxing;

import com.bilibili.boxing.loader.IBoxingCrop;

/**
 * Holds the app's crop implementation for the picker.
 */
public class BoxingCrop {
    private static final BoxingCrop INSTANCE = new BoxingCrop();
    private IBoxingCrop mCrop;

    public static BoxingCrop getInstance() {
        return INSTANCE;
    }

    public void init(IBoxingCrop crop) {
        mCrop = crop;
    }
}
