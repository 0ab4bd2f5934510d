/*
 * Callback for a tap outside the photo, given the ImageView.
 */
package com.daldaro.photoview;

import android.widget.ImageView;

public interface OnOutsidePhotoTapListener {
    void onOutsidePhotoTap(ImageView imageView);
}
