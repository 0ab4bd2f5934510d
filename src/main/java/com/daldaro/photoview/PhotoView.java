/*
 * Creates its attacher in the constructor; the attacher becomes the image's touch listener and
 * receives the zoom and tap settings. The scale type is forced to MATRIX so the attacher's matrix
 * is the one drawn. A new drawable or a changed frame makes the attacher fit the image again.
 */
package com.daldaro.photoview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView that zooms: pinch to scale, double tap to zoom in and back, drag a zoomed image.
 * The gestures and the image matrix are kept by its {@link PhotoViewAttacher}.
 */
public class PhotoView extends AppCompatImageView {

    private final PhotoViewAttacher attacher;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        attacher = new PhotoViewAttacher(this);
        super.setScaleType(ScaleType.MATRIX);
    }

    public PhotoViewAttacher getAttacher() {
        return attacher;
    }

    public void setZoomable(boolean zoomable) {
        attacher.setZoomable(zoomable);
    }

    public float getScale() {
        return attacher.getScale();
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        attacher.setOnViewTapListener(listener);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // The super constructor can set a drawable before attacher is assigned, hence the null
        // check.
        if (attacher != null) {
            attacher.update();
        }
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        // Only a real size change refits, so a layout pass at the same size keeps the zoom.
        if (changed) {
            attacher.update();
        }
        return changed;
    }
}
