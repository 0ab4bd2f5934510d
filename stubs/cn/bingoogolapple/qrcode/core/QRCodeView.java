// Stand-in for BGAQRCode's cn.bingoogolapple.qrcode.core.QRCodeView (library not served): written
// from ScannerActivity's calls. It shows the back camera's preview through android.hardware.Camera
// and, while spotting, hands each preview frame to decode(); a decoded text goes to the Delegate.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

public abstract class QRCodeView extends FrameLayout implements Camera.PreviewCallback, SurfaceHolder.Callback {

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    /** Mean luma below which the scene counts as dark. */
    private static final int DARK_THRESHOLD = 60;

    protected Camera mCamera;
    protected Delegate mDelegate;
    private final SurfaceView mSurfaceView;
    private boolean mSpotAble = false;
    private boolean mIsDark = false;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSurfaceView = new SurfaceView(context);
        mSurfaceView.getHolder().addCallback(this);
        addView(mSurfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    /** Opens the back camera and starts its preview; no decoding until startSpot. */
    public void startCamera() {
        if (mCamera != null) {
            return;
        }
        try {
            mCamera = Camera.open();
            mCamera.setDisplayOrientation(90);
            mCamera.setPreviewDisplay(mSurfaceView.getHolder());
            mCamera.startPreview();
        } catch (Exception e) {
            mCamera = null;
            if (mDelegate != null) {
                mDelegate.onScanQRCodeOpenCameraError();
            }
        }
    }

    public void stopCamera() {
        stopSpot();
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    /** Starts handing preview frames to the decoder (opening the camera if needed). */
    public void startSpotAndShowRect() {
        // Only the camera and the preview callback are started here, and no scan-box rectangle is
        // drawn in this stub, unlike BGAQRCode, whose method also shows its ScanBoxView over the
        // preview.
        startCamera();
        mSpotAble = true;
        if (mCamera != null) {
            mCamera.setPreviewCallback(this);
        }
    }

    public void stopSpot() {
        mSpotAble = false;
        if (mCamera != null) {
            mCamera.setPreviewCallback(null);
        }
    }

    public void openFlashlight() {
        setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
    }

    public void closeFlashlight() {
        setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
    }

    private void setFlashMode(String mode) {
        if (mCamera != null) {
            Camera.Parameters parameters = mCamera.getParameters();
            parameters.setFlashMode(mode);
            mCamera.setParameters(parameters);
        }
    }

    public void onDestroy() {
        stopCamera();
        mDelegate = null;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (!mSpotAble || data == null || camera == null || mDelegate == null) {
            return;
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        checkBrightness(data, size.width, size.height);
        String result = decode(data, size.width, size.height);
        if (result != null && !result.isEmpty() && mSpotAble && mDelegate != null) {
            stopSpot();
            mDelegate.onScanQRCodeSuccess(result);
        }
    }

    /** Decodes an NV21 preview frame (luma plane first); null when it holds no readable code. */
    protected abstract String decode(byte[] data, int width, int height);

    private void checkBrightness(byte[] data, int width, int height) {
        long sum = 0;
        int count = Math.min(width * height, data.length);
        for (int i = 0; i < count; i += 10) {
            sum += data[i] & 0xFF;
        }
        boolean isDark = count > 0 && sum / ((count + 9) / 10) < DARK_THRESHOLD;
        if (isDark != mIsDark) {
            mIsDark = isDark;
            mDelegate.onCameraAmbientBrightnessChanged(isDark);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (mCamera != null) {
            try {
                mCamera.setPreviewDisplay(holder);
                mCamera.startPreview();
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
