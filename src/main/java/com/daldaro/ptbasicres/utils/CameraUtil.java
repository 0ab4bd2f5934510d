/*
 * Keeps one shared instance, whose displayOrientation records the last angle set by
 * setCameraDisplayOrientation. Callers read it later through getDisplayOrientation, so it reads 0
 * until the first call. The preview-size and bitmap helpers don't use that state.
 */
package com.daldaro.ptbasicres.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.view.Surface;

import java.util.List;

/**
 * Camera preview helpers: the display orientation for the current screen rotation, the preview
 * size closest to a wanted aspect ratio, and rotating a taken picture.
 */
public class CameraUtil {
    private static final CameraUtil INSTANCE = new CameraUtil();

    /** The display orientation last set by setCameraDisplayOrientation, in degrees. */
    private int displayOrientation = 0;

    public static CameraUtil getInstance() {
        return INSTANCE;
    }

    public int getDisplayOrientation() {
        return displayOrientation;
    }

    /**
     * Turns the preview of camera cameraId so that it shows upright in the activity's current
     * rotation, and remembers the angle.
     */
    public void setCameraDisplayOrientation(Activity activity, int cameraId, Camera camera) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int degrees = 0;
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            default:
                break;
        }
        int result;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // For example, a front camera with sensor orientation 270 on a screen rotated 90 gives
            // (270 + 90) % 360 = 0, and (360 - 0) % 360 = 0.
            result = (info.orientation + degrees) % 360;
            result = (360 - result) % 360; // the front camera is mirrored
        } else {
            // Adding 360 keeps the result non-negative: a back camera at 90 on a screen rotated
            // 270 gives (90 - 270 + 360) % 360 = 180.
            result = (info.orientation - degrees + 360) % 360;
        }
        displayOrientation = result;
        // With a null camera the angle is only computed and stored.
        if (camera != null) {
            camera.setDisplayOrientation(result);
        }
    }

    /**
     * The size whose aspect ratio is within 0.1 of w/h and whose height is closest to h; when none
     * is that close, the size with the height closest to h. Null for a null or empty list.
     */
    public Camera.Size getOptimalPreviewSize(List<Camera.Size> sizes, int w, int h) {
        final double aspectTolerance = 0.1;
        if (sizes == null || sizes.isEmpty()) {
            return null;
        }
        // For w 1920 and h 1080 the target is about 1.778, so a 1280x720 size (1.778) passes the
        // check and a 640x480 size (1.333) is skipped.
        double targetRatio = (double) w / h;
        Camera.Size optimalSize = null;
        double minDiff = Double.MAX_VALUE;
        for (Camera.Size size : sizes) {
            double ratio = (double) size.width / size.height;
            if (Math.abs(ratio - targetRatio) > aspectTolerance) {
                continue;
            }
            // The comparison is strict, so among sizes with equally close heights the first one in
            // the list is kept.
            if (Math.abs(size.height - h) < minDiff) {
                optimalSize = size;
                minDiff = Math.abs(size.height - h);
            }
        }
        // Used when no size is within the tolerance; then only the height is compared.
        if (optimalSize == null) {
            minDiff = Double.MAX_VALUE;
            for (Camera.Size size : sizes) {
                if (Math.abs(size.height - h) < minDiff) {
                    optimalSize = size;
                    minDiff = Math.abs(size.height - h);
                }
            }
        }
        return optimalSize;
    }

    /** The bitmap turned clockwise by angle degrees. */
    public Bitmap rotaingImageView(int angle, Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        // Returns a new bitmap for any non-zero angle, with filtering on. For 90 or 270 the width
        // and height of the result are swapped.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
