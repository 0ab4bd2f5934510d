/*
 * Holds the camera that the shooting screen hands over and changes it through getParameters,
 * modify and setParameters round trips for the torch. Zoom and the flash check work the same way
 * on a camera passed in. The size helpers and getFingerSpacing work on plain values, and
 * getOutputMediaFile names the .jpg file for a photo.
 */
package com.daldaro.health.utils;

import android.hardware.Camera;
import android.view.MotionEvent;
import android.view.SurfaceView;

import com.daldaro.extlib.config.AppConfig;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Camera helpers of the shooting screen: flash, pinch zoom, picture size choice and the output
 * file of a photo.
 */
public class ShootUtil {
    private Camera mCamera;
    private SurfaceView mSurfaceView;

    public void setMCamera(Camera camera) {
        mCamera = camera;
    }

    public void setSurfaceView(SurfaceView surfaceView) {
        mSurfaceView = surfaceView;
    }

    /**
     * 闪光灯是否打开（常亮）
     */
    public boolean isFlashlightOn(Camera camera) {
        try {
            // Reads the camera passed in, not mCamera; any failure, such as one from a released
            // camera, reads as off.
            return Camera.Parameters.FLASH_MODE_TORCH.equals(camera.getParameters().getFlashMode());
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 打开或关闭闪光灯：isOn 为当前状态，调用后切换到相反状态
     */
    public void openOrClosesLight(boolean isOn) {
        if (mCamera == null) {
            return;
        }
        try {
            Camera.Parameters parameters = mCamera.getParameters();
            List<String> flashModes = parameters.getSupportedFlashModes();
            // The target mode is the opposite of isOn, and it is applied only when the camera
            // lists it, so without a flash nothing changes.
            String mode = isOn ? Camera.Parameters.FLASH_MODE_OFF : Camera.Parameters.FLASH_MODE_TORCH;
            if (flashModes != null && flashModes.contains(mode)) {
                parameters.setFlashMode(mode);
                mCamera.setParameters(parameters);
            }
        } catch (Exception e) {
            // Errors are only printed; the caller sees no change and no exception.
            e.printStackTrace();
        }
    }

    /**
     * 两指间距
     */
    public float getFingerSpacing(MotionEvent event) {
        // Needs at least two pointers, since index 1 is read; for example, points (0,0) and (3,4)
        // give 5.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * 缩放一级：isZoomIn 放大，否则缩小
     */
    public void handleZoom(boolean isZoomIn, Camera camera) {
        if (camera == null) {
            return;
        }
        Camera.Parameters params = camera.getParameters();
        if (params.isZoomSupported()) {
            int maxZoom = params.getMaxZoom();
            int zoom = params.getZoom();
            // One step per call, kept within 0..maxZoom; at a limit the same zoom is written back.
            if (isZoomIn && zoom < maxZoom) {
                zoom++;
            } else if (!isZoomIn && zoom > 0) {
                zoom--;
            }
            params.setZoom(zoom);
            camera.setParameters(params);
        }
    }

    /**
     * Sorts the sizes widest first and gives the index of the first one narrower than width, or 0
     * when there is none.
     */
    public int bestVideoSize(List<Camera.Size> sizes, int width) {
        // Sorts the caller's list in place, so the index refers to the new order. Example: widths
        // 1280, 1920, 640 with width 1000 become 1920, 1280, 640, and the result is 2.
        Collections.sort(sizes, (lhs, rhs) -> Integer.compare(rhs.width, lhs.width));
        for (int i = 0; i < sizes.size(); i++) {
            if (sizes.get(i).width < width) {
                return i;
            }
        }
        return 0;
    }

    /**
     * 面积最大的尺寸
     */
    public Camera.Size getLargest(List<Camera.Size> sizes) {
        Camera.Size largest = null;
        for (Camera.Size size : sizes) {
            // The strict comparison keeps the first of equal areas; an empty list returns null.
            if (largest == null || size.width * size.height > largest.width * largest.height) {
                largest = size;
            }
        }
        return largest;
    }

    /**
     * 照片的输出文件，在应用文件目录下
     */
    public File getOutputMediaFile() {
        File dir = new File(AppConfig.Companion.getWeiyiFolderPath());
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Names resolve to the second, so two photos in the same second get the same file name;
        // the fixed locale keeps the name independent of the device language.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
        return new File(dir, "IMG_" + timeStamp + ".jpg");
    }
}
