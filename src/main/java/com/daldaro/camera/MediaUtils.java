/*
 * Drives the back camera for the recording screen. setSurfaceView registers the holder callback.
 * surfaceCreated opens the camera and starts the preview, sizing a QUALITY_HIGH profile to the
 * chosen video size; surfaceDestroyed stops any recording and releases the camera. record toggles
 * between starting (unlock the camera, prepare a MediaRecorder, start) and stopping (stop, release
 * the recorder, relock the camera). The target name must be set before record, because
 * prepareRecord builds targetFile from it.
 */
package com.daldaro.camera;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Rect;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import java.io.File;
import java.util.Collections;
import java.util.List;

/**
 * Video recording for the shooting screen: a Camera1 preview on a SurfaceView, recorded with
 * MediaRecorder into targetDir/targetName.mp4, flash torch, and tap-to-focus showing a focus
 * indicator.
 */
public class MediaUtils implements SurfaceHolder.Callback {
    /**
     * MEDIA_AUDIO records from the microphone without the camera; MEDIA_VIDEO records the camera
     * together with audio.
     */
    public static final int MEDIA_AUDIO = 0;
    public static final int MEDIA_VIDEO = 1;

    private static final String VIDEO_SUFFIX = ".mp4";
    /** 后置摄像头竖屏时的预览与录制方向 */
    private static final int ORIENTATION = 90;

    private final Activity activity;
    private MediaRecorder mMediaRecorder;
    /**
     * Set by startPreView when QUALITY_HIGH exists. When it is null, prepareRecord sets MPEG-4,
     * AAC and H.264 itself.
     */
    private CamcorderProfile profile;
    private Camera mCamera;
    private SurfaceView mSurfaceView;
    private SurfaceHolder mSurfaceHolder;
    private View mFocusView;
    private File targetDir;
    private String targetName;
    /**
     * Chosen afresh by each prepareRecord, and deleted by stopRecordUnSave.
     */
    private File targetFile;
    private int recorderType = MEDIA_VIDEO;
    private boolean isRecording;

    public MediaUtils(Activity activity) {
        this.activity = activity;
    }

    public void setRecorderType(int type) {
        this.recorderType = type;
    }

    public void setTargetDir(File file) {
        this.targetDir = file;
    }

    public void setTargetName(String name) {
        // "clip" becomes "clip.mp4"; any name containing a dot, such as "clip.3gp", is kept as
        // given.
        this.targetName = name.contains(".") ? name : name + VIDEO_SUFFIX;
    }

    public String getTargetFilePath() {
        return targetFile == null ? null : targetFile.getPath();
    }

    public File getTargetFile() {
        return targetFile;
    }

    public boolean isRecording() {
        return isRecording;
    }

    /**
     * Previews on the view; a tap on it focuses there and shows focusView at the tap for a moment.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void setSurfaceView(SurfaceView view, View focusView) {
        this.mSurfaceView = view;
        this.mFocusView = focusView;
        mSurfaceHolder = mSurfaceView.getHolder();
        mSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        // Removing the callback first keeps a repeated call from registering it twice.
        mSurfaceHolder.removeCallback(this);
        mSurfaceHolder.addCallback(this);
        // If the surface is already valid, surfaceCreated has already passed, so the preview
        // starts now.
        if (mSurfaceHolder.getSurface() != null && mSurfaceHolder.getSurface().isValid()) {
            startPreView(mSurfaceHolder);
        }
        mSurfaceView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                focusAt(event.getX(), event.getY());
            }
            // Returning false leaves the touch to other handlers. Only the touch-down focuses.
            return false;
        });
    }

    private void focusAt(float x, float y) {
        // Focus is left alone while recording and while no camera is open.
        if (mCamera == null || isRecording) {
            return;
        }
        if (mFocusView != null && mFocusView.getWidth() > 0) {
            mFocusView.setX(x - mFocusView.getWidth() / 2f);
            // The indicator is centred on the tap. getTop shifts the touch point, which is
            // relative to the surface, into the coordinate space of the surface's parent.
            mFocusView.setY(mSurfaceView.getTop() + y - mFocusView.getHeight() / 2f);
            mFocusView.setVisibility(View.VISIBLE);
        }
        try {
            // Any running focus sweep is cancelled before new areas are set.
            mCamera.cancelAutoFocus();
            Camera.Parameters parameters = mCamera.getParameters();
            // 1000 is the highest weight Camera.Area allows. The same single area serves for both
            // focus and metering.
            List<Camera.Area> areas = Collections.singletonList(new Camera.Area(tapArea(x, y), 1000));
            // Each kind of area is set only when the camera supports at least one area of that
            // kind.
            if (parameters.getMaxNumFocusAreas() > 0) {
                parameters.setFocusAreas(areas);
            }
            if (parameters.getMaxNumMeteringAreas() > 0) {
                parameters.setMeteringAreas(areas);
            }
            mCamera.setParameters(parameters);
            mCamera.autoFocus((success, camera) -> {
                if (mFocusView != null) {
                    // The indicator hides 500 ms after focusing ends, whether or not focusing
                    // succeeded.
                    mFocusView.postDelayed(() -> mFocusView.setVisibility(View.INVISIBLE), 500);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (mFocusView != null) {
                mFocusView.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Maps a tap on the preview to a camera area (-1000..1000), for the preview rotated by ORIENTATION.
     */
    private Rect tapArea(float x, float y) {
        int w = Math.max(mSurfaceView.getWidth(), 1);
        int h = Math.max(mSurfaceView.getHeight(), 1);
        // The preview is rotated 90 degrees, so screen y becomes camera x, and screen x, reversed,
        // becomes camera y. On a 1080x1920 view, a centre tap at (540, 960) gives (0, 0) and the
        // box (-100, -100, 100, 100).
        int cx = (int) (y / h * 2000 - 1000);
        int cy = (int) (1000 - x / w * 2000);
        // The 200-wide box is clamped inside -1000..1000. A tap at (0, 0) gives the centre (-1000,
        // 1000) and the box (-1000, 800, -800, 1000).
        int left = Math.max(-1000, Math.min(800, cx - 100));
        int top = Math.max(-1000, Math.min(800, cy - 100));
        return new Rect(left, top, left + 200, top + 200);
    }

    /**
     * 开始录制；正在录制时则停止并保存
     */
    public void record() {
        if (isRecording) {
            stopRecordSave();
        } else if (prepareRecord()) {
            try {
                mMediaRecorder.start();
                isRecording = true;
            } catch (RuntimeException e) {
                e.printStackTrace();
                releaseMediaRecorder();
                relockCamera();
            }
        } else {
            relockCamera();
        }
    }

    private boolean prepareRecord() {
        // Video needs an open camera; audio does not.
        if (recorderType == MEDIA_VIDEO && mCamera == null) {
            return false;
        }
        if (targetDir != null && !targetDir.exists()) {
            targetDir.mkdirs();
        }
        try {
            mMediaRecorder = new MediaRecorder();
            if (recorderType == MEDIA_VIDEO) {
                // The camera is unlocked so MediaRecorder can use it, and relockCamera takes it
                // back afterwards. MediaRecorder needs this order: camera, sources, then profile
                // or format and encoders, then output file and prepare.
                mCamera.unlock();
                mMediaRecorder.setCamera(mCamera);
                mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.DEFAULT);
                mMediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
                if (profile != null) {
                    // setProfile sets the format, encoders, frame size and bit rates in one call,
                    // from the profile built in startPreView.
                    mMediaRecorder.setProfile(profile);
                } else {
                    mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
                    mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                    mMediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
                }
                // Tags the file with the 90-degree turn so that players show it upright, matching
                // the preview.
                mMediaRecorder.setOrientationHint(ORIENTATION);
            } else {
                mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);
                mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.DEFAULT);
            }
            // With a null targetDir, the file is targetName alone, resolved against the working
            // directory.
            targetFile = new File(targetDir, targetName);
            mMediaRecorder.setOutputFile(targetFile.getPath());
            mMediaRecorder.prepare();
        } catch (Exception e) {
            e.printStackTrace();
            releaseMediaRecorder();
            return false;
        }
        return true;
    }

    /**
     * 停止录制并保留文件
     */
    public void stopRecordSave() {
        if (isRecording) {
            // Cleared before stop, so a stop that throws cannot leave the state as recording.
            isRecording = false;
            try {
                // stop throws when no valid data was recorded, such as right after start. The
                // recorder is released and the camera relocked either way.
                mMediaRecorder.stop();
            } catch (RuntimeException e) {
                e.printStackTrace();
            } finally {
                releaseMediaRecorder();
                relockCamera();
            }
        }
    }

    /**
     * 停止录制并删除文件
     */
    public void stopRecordUnSave() {
        if (isRecording) {
            // Stopping first closes the file before it is deleted.
            stopRecordSave();
            if (targetFile != null && targetFile.exists()) {
                targetFile.delete();
            }
        }
    }

    /**
     * Both methods pass the mode through, such as Camera.Parameters.FLASH_MODE_TORCH to open and
     * FLASH_MODE_OFF to close.
     */
    public void openFlashMode(String mode) {
        setFlashMode(mode);
    }

    public void closeFlashMode(String mode) {
        setFlashMode(mode);
    }

    private void setFlashMode(String mode) {
        if (mCamera == null) {
            return;
        }
        try {
            Camera.Parameters parameters = mCamera.getParameters();
            List<String> modes = parameters.getSupportedFlashModes();
            // A mode the camera does not list is ignored without error.
            if (modes != null && modes.contains(mode)) {
                parameters.setFlashMode(mode);
                mCamera.setParameters(parameters);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startPreView(SurfaceHolder holder) {
        if (mCamera == null) {
            try {
                // A camera is opened only when none is held. surfaceDestroyed nulls it, so a
                // recreated surface reopens it; if opening fails, the preview stays off.
                mCamera = Camera.open(Camera.CameraInfo.CAMERA_FACING_BACK);
            } catch (RuntimeException e) {
                e.printStackTrace();
                return;
            }
        }
        if (mCamera == null) {
            return;
        }
        try {
            mCamera.setDisplayOrientation(ORIENTATION);
            mCamera.setPreviewDisplay(holder);
            Camera.Parameters parameters = mCamera.getParameters();
            Camera.Size size = chooseVideoSize(parameters);
            if (size != null) {
                parameters.setPreviewSize(size.width, size.height);
                if (CamcorderProfile.hasProfile(CamcorderProfile.QUALITY_HIGH)) {
                    profile = CamcorderProfile.get(CamcorderProfile.QUALITY_HIGH);
                    profile.videoFrameWidth = size.width;
                    profile.videoFrameHeight = size.height;
                    // The bit rate is two bits per pixel per second: 1920x1080 gives 4,147,200
                    // bps.
                    profile.videoBitRate = 2 * size.width * size.height;
                }
            }
            List<String> focusModes = parameters.getSupportedFocusModes();
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
            }
            mCamera.setParameters(parameters);
            mCamera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The largest video size (preview sizes when the camera lists no video sizes) that is a
     * preview size too.
     */
    private Camera.Size chooseVideoSize(Camera.Parameters parameters) {
        List<Camera.Size> previewSizes = parameters.getSupportedPreviewSizes();
        List<Camera.Size> videoSizes = parameters.getSupportedVideoSizes();
        if (videoSizes == null) {
            videoSizes = previewSizes;
        }
        Camera.Size best = null;
        if (videoSizes != null) {
            for (Camera.Size size : videoSizes) {
                // contains matches sizes by width and height, and with no preview list every video
                // size qualifies. If 1920x1080 and 1280x720 are both in the preview list,
                // 1920x1080 wins by area.
                if ((previewSizes == null || previewSizes.contains(size))
                        && (best == null || size.width * size.height > best.width * best.height)) {
                    best = size;
                }
            }
        }
        return best;
    }

    private void releaseMediaRecorder() {
        if (mMediaRecorder != null) {
            // Nulling the field after release makes a second call do nothing.
            mMediaRecorder.reset();
            mMediaRecorder.release();
            mMediaRecorder = null;
        }
    }

    private void relockCamera() {
        if (mCamera != null && recorderType == MEDIA_VIDEO) {
            try {
                mCamera.lock();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    private void releaseCamera() {
        if (mCamera != null) {
            // Nulling the field lets startPreView open a camera again later.
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mSurfaceHolder = holder;
        startPreView(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The recorder holds the camera, so recording stops before the camera is released.
        if (isRecording) {
            stopRecordSave();
        }
        releaseCamera();
    }
}
