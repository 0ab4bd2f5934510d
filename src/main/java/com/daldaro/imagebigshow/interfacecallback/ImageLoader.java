package com.daldaro.imagebigshow.interfacecallback;

import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.daldaro.imagebigshow.CustomerScrollView;
import com.daldaro.photoview.PhotoView;
import com.bilibili.boxing.model.entity.impl.ImageMedia;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

/**
 * Implementations receive every view of one page and decide which of them shows the image and
 * which show the loading or error state.
 */
public interface ImageLoader {
    /**
     * @param photoView The imageview that loads the image
     * @param position  The image current position
     * @param model The source image
     */
    void display(boolean isOne, CustomerScrollView mScroller, SubsamplingScaleImageView mScaleView, PhotoView photoView,
                 LottieAnimationView mLoading, ImageView mIvErrorDef, TextView mTvErrorLayout, ImageMedia model, int position);
}
