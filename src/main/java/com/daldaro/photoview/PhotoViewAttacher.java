/*
 * Works with three matrices. baseMatrix fits the drawable to the view, suppMatrix holds the user's
 * zoom and pan, and drawMatrix, their product, is what the view draws. Touches go to a scale
 * detector, only while zoomable, and to a gesture detector that turns scrolls, double taps, long
 * presses and confirmed taps into drags, zoom steps and callbacks. Every change ends in apply,
 * which centres a smaller image and pulls a larger one back to the view's edges. update resets
 * both matrices, so a new image or size drops any zoom.
 */
package com.daldaro.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * Fits the image into its view (centred), then scales it between 1 and 3 times by pinch and
 * double tap and moves it by drag, keeping its edges on the view while it is larger.
 */
public class PhotoViewAttacher implements View.OnTouchListener, OnGestureListener {

    /**
     * Scales are relative to the fitted image. A double tap goes to 1.75 from below it, and back
     * to 1 from 1.75 or above.
     */
    private static final float MIN_SCALE = 1f, MID_SCALE = 1.75f, MAX_SCALE = 3f;

    private final ImageView imageView;
    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    /**
     * Scratch array for reading suppMatrix; only uniform scaling is posted, so its x scale is the
     * scale.
     */
    private final float[] values = new float[9];
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private boolean zoomable = true;
    private OnViewTapListener viewTapListener;

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        imageView.setOnTouchListener(this);
        scaleDetector = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                PhotoViewAttacher.this.onScale(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // The detector reports distances as old minus new position, so the signs are
                // flipped to move the image with the finger.
                onDrag(-dx, -dy);
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (zoomable) {
                    // Example: at scale 1.2 the factor is 1.75/1.2, about 1.46, centred on the
                    // tap.
                    float target = getScale() < MID_SCALE ? MID_SCALE : MIN_SCALE;
                    onScale(target / getScale(), e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                // Passes a long press on as the view's own long click, so its long-click listener
                // still runs.
                imageView.performLongClick();
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (viewTapListener != null) {
                    viewTapListener.onViewTap(imageView, e.getX(), e.getY());
                }
                return true;
            }
        });
    }

    public void setZoomable(boolean zoomable) {
        this.zoomable = zoomable;
        // Turning zoom off drops the user's zoom and pan at once.
        if (!zoomable) {
            suppMatrix.reset();
            apply();
        }
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        viewTapListener = listener;
    }

    public float getScale() {
        // Reads suppMatrix only, so a fitted image has scale 1 whatever its pixel size.
        suppMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /** Fits a new drawable or a new view size afresh. */
    public void update() {
        Drawable d = imageView.getDrawable();
        int vw = imageView.getWidth(), vh = imageView.getHeight();
        baseMatrix.reset();
        suppMatrix.reset();
        // Without a drawable or a size, the base stays identity until the next update.
        if (d != null && vw > 0 && vh > 0 && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            baseMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                    new RectF(0, 0, vw, vh), Matrix.ScaleToFit.CENTER);
        }
        apply();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getParent() != null) {
            // a zoomed image keeps the gesture; at its fit the pager may take a swipe
            v.getParent().requestDisallowInterceptTouchEvent(getScale() > MIN_SCALE);
        }
        if (zoomable) {
            scaleDetector.onTouchEvent(event);
        }
        gestureDetector.onTouchEvent(event);
        // Always consumes the event so the detectors see the whole gesture.
        return true;
    }

    @Override
    public void onDrag(float dx, float dy) {
        // Dragging does nothing at fit, where apply keeps the image centred anyway.
        if (getScale() > MIN_SCALE) {
            suppMatrix.postTranslate(dx, dy);
            apply();
        }
    }

    @Override
    public void onFling(float startX, float startY, float velocityX, float velocityY) {
    }

    @Override
    public void onScale(float scaleFactor, float focusX, float focusY) {
        // Clamps the result to 1..3. At scale 2.5 a pinch factor of 1.6 asks for 4, which is cut
        // to 3, so the factor applied is 3/2.5 = 1.2.
        float target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, getScale() * scaleFactor));
        float factor = target / getScale();
        suppMatrix.postScale(factor, factor, focusX, focusY);
        apply();
    }

    private void apply() {
        // Bounds are measured through the combined matrix. The correction is also added to
        // suppMatrix, so later gestures start from the corrected position.
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        Drawable d = imageView.getDrawable();
        if (d != null) {
            // keep the image's edges on the view's edges once it is larger than the view
            RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            drawMatrix.mapRect(rect);
            float dx = edgeShift(rect.left, rect.right, imageView.getWidth());
            float dy = edgeShift(rect.top, rect.bottom, imageView.getHeight());
            suppMatrix.postTranslate(dx, dy);
            drawMatrix.postTranslate(dx, dy);
        }
        imageView.setImageMatrix(drawMatrix);
    }

    private static float edgeShift(float start, float end, int size) {
        // Shift along one axis. An image that fits is centred: 0..600 in 1000 shifts by 200. A
        // larger one has its gap closed: -300..800 in 1000 shifts by 200 to end at the edge.
        float length = end - start;
        if (length <= size) {
            return (size - length) / 2 - start;
        }
        if (start > 0) {
            return -start;
        }
        return end < size ? size - end : 0;
    }
}
