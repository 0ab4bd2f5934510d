/*
 * Drives an Android camera preview on a SurfaceView and records either microphone audio only or
 * camera video with sound to an .mp4 file through MediaRecorder. setSurfaceView registers this
 * object as the surface callback, so the preview opens in surfaceCreated and everything is
 * released in surfaceDestroyed. The preview size comes from SizeChooser and is stored in the
 * static ScreenUtils.previewWidth/previewHeight, which adjustSurfaceSize and prepareRecorder later
 * read back. While idle, an OrientationEventListener keeps recordRotation in step with how the
 * device is held, and that value becomes the recorder's orientation hint. setOutputDir,
 * setFileName and setRecordMode must be called before a recording is started.
 */
package com.bilibili.boxing_impl.videorecorder.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.hardware.Camera.CameraInfo;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * 录视频类
 * 默认录制模式为 0，录音
 * 录制模式设为 1 时录视频
 * MediaRecorder recorder录制
 */

@SuppressWarnings("ALL")
public class MediaUtils implements SurfaceHolder.Callback {

    /**
     * Created fresh for each recording by prepareRecorder and set back to null by releaseRecorder.
     */
    private MediaRecorder recorder;
    private SurfaceHolder surfaceHolder;
    /**
     * Whether the last double tap zoomed in; the next double tap resets zoom to 0.
     */
    private boolean zoomed = false;
    private File outputDir;
    /**
     * Set by prepareRecorder, so it stays null until the first recording has been prepared.
     */
    private File outputFile;
    private String fileName;
    private SurfaceView surfaceView;
    private boolean recording;
    private Camera camera;
    private GestureDetector gestureDetector;
    private OrientationEventListener orientationListener;
    private Activity activity;
    private Camera.Size previewSize;
    /**
     * 1 records camera video with audio; 0, the default, records microphone audio only.
     */
    private int recordMode;
    private CameraStatusListener statusListener;
    /**
     * Also passed as the camera id to startPreview, which uses it only when no camera is open yet.
     */
    private int cameraFacing = CameraInfo.CAMERA_FACING_BACK;
    private CamcorderProfile profile;
    /**
     * Display rotation for the front camera, computed by computeFrontRotation and used when
     * switching to it.
     */
    private int previewRotation;
    /**
     * Orientation hint in degrees for the next recording; the orientation listener changes it only
     * while not recording.
     */
    private int recordRotation = 90;
    /**
     * Remembers which orientation bucket was last applied, so recordRotation is rewritten only
     * when the device moves into a different bucket; its values name the bucket and differ from
     * the recordRotation set with them.
     */
    private int rotationFlag = 90;
    /**
     * Mounting angle of the camera queried in computeFrontRotation, used to derive the front
     * camera's orientation hint.
     */
    private int sensorOrientation;

    public MediaUtils(Activity activity) {
        this.activity = activity;
        // The listener is only created here; surfaceCreated enables it once the surface exists.
        initOrientationListener();
    }

    /**
     * 设置缩放级别
     *
     * @param zoom 缩放级别，超过最大值时取最大值
     */

    @SuppressWarnings("all")
    private void applyZoom(int zoom) {
        // Does nothing without an open camera, without zoom support, or when the maximum is 0.
        // Example: with getMaxZoom() of 10, a request for 20 is clamped to 10.
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            if (parameters.isZoomSupported()) {
                int maxZoom = parameters.getMaxZoom();
                if (maxZoom == 0) return;
                if (zoom > maxZoom) zoom = maxZoom;
                parameters.setZoom(zoom);
                camera.setParameters(parameters);
            }
        }
    }

    /**
     * Opens cameraId only if no camera is held, so after switchCamera has opened one this just
     * configures it. It binds the holder, picks a preview size, sets focus for the back camera,
     * resizes the surface and starts the preview; an IOException while binding the display is
     * printed and the preview is not started.
     */
    private void startPreview(int cameraId, SurfaceHolder holder,
                              int previewRotation) {
        // 打开相机
        if (camera == null)
            camera = Camera.open(cameraId);
        if (camera == null)
            return;
        camera.setDisplayOrientation(previewRotation);// 设置预览旋转角度

        try {

            String debugLog = "mSurfaceView.getWidth() = "
                    + surfaceView.getWidth() + "，mSurfaceView.getHeight() = "
                    + surfaceView.getHeight();

            camera.setPreviewDisplay(holder);
            Camera.Parameters parameters = camera.getParameters();

            // The size is chosen on the first preview and reused after camera switches while the
            // current camera supports it.
            // The surface height is passed as maxWidth and its width as maxHeight. For a 1080x1920
            // view the target ratio is 1920 / 1080 ≈ 1.78, which 1280x720 matches.
            if (previewSize == null || !parameters.getSupportedPreviewSizes().contains(previewSize)) {
                List<Camera.Size> tmpSize = parameters.getSupportedPreviewSizes();
                previewSize = SizeChooser.chooseOptimalSize(parameters.getSupportedVideoSizes(), tmpSize, surfaceView.getHeight(), surfaceView.getWidth());
            }

            // 设置预览大小，以及预览角度
            ScreenUtils.previewWidth = previewSize.width;
            ScreenUtils.previewHeight = previewSize.height;

            // 后置
            if (cameraFacing == CameraInfo.CAMERA_FACING_BACK) {
                parameters.setPreviewSize(ScreenUtils.previewWidth,
                        ScreenUtils.previewHeight);
                // Continuous video focus is set only if some supported mode name contains
                // "continuous-video"; otherwise the current focus mode is kept.
                List<String> focusModes = parameters.getSupportedFocusModes();
                if (focusModes != null) {
                    for (String mode : focusModes) {
                        if (mode.contains("continuous-video"))
                            parameters
                                    .setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
                    }
                }
                //前置
            } else {
                parameters.setPreviewSize(ScreenUtils.previewWidth,
                        ScreenUtils.previewHeight);
            }

            // Resizes the surface layout to the chosen preview ratio before the parameters are
            // applied and the preview starts.
            adjustSurfaceSize();
            camera.setParameters(parameters);
            camera.startPreview();

        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
    }

    /**
     * recording is set only after start() succeeds; if start throws, the prepared recorder is
     * released and the state stays idle, and if preparation fails nothing happens.
     */
    private void startRecording() {

        if (prepareRecorder()) {
            try {
                recorder.start();
                recording = true;
            } catch (RuntimeException rte) {
                releaseRecorder();
            }
        }
    }

    // 调整预览比例，使不拉伸
    private void adjustSurfaceSize() {
        // Keeps the screen height and sets the surface width to screen width times previewWidth
        // over previewHeight. Example: a 1080-wide screen with a 1280x720 preview gives 1080 *
        // 1280 / 720 = 1920; the integer division drops any remainder.
        int width = ScreenUtils.getScreenWidth(activity);
        int height = ScreenUtils.getScreenHeight(activity);
        int a = width * ScreenUtils.previewWidth;
        int b = ScreenUtils.previewHeight;
        int real = a / b;

        ScreenUtils.setViewSize(surfaceView, real, height);
    }

    private void computeFrontRotation() {
        Camera.CameraInfo camInfo = new CameraInfo();
        Camera.getCameraInfo(CameraInfo.CAMERA_FACING_FRONT, camInfo);
        int wantedDegree = getDisplayRotation(activity);

        int cameraRotationOffset = camInfo.orientation;
        // Overwritten by the mirrored formula below whenever the queried camera faces front.
        // Example for that formula: sensor 270 and display 0 give (360 - 270 % 360) % 360 = 90.
        int rotate = (cameraRotationOffset - wantedDegree + 360) % 360;
        if (camInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT)
            rotate = (360 - (camInfo.orientation + wantedDegree) % 360) % 360;

        this.sensorOrientation = camInfo.orientation;
        String debugLog = "frontOri = " + sensorOrientation;

        previewRotation = rotate;

    }

    /**
     * Maps the Surface rotation constant to degrees; any other value gives 0.
     */
    private int getDisplayRotation(Activity activity) {
        int rotation = activity.getWindowManager().getDefaultDisplay()
                .getRotation();
        String log = "rotation = " + rotation;

        switch (rotation) {
            case Surface.ROTATION_0:
                return 0;
            case Surface.ROTATION_90:
                return 90;

            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
        }
        return 0;
    }

    /**
     * 输出地址
     *
     * @return MP4
     */

    private File getOutputFile() {
        // mkdir creates only the last directory level, so the parent of outputDir has to exist
        // already. The result is outputDir/fileName.mp4, so both setters must have been called.
        if (!outputDir.exists()) outputDir.mkdir();
        String path = outputDir + File.separator + fileName + ".mp4";
        return new File(path);
    }

    /**
     * 处理触摸事件，交给手势检测器
     *
     * @param v     View
     * @param event MotionEvent
     * @return boolean
     */
    @SuppressLint("ClickableViewAccessibility")
    private boolean handleTouch(View v, MotionEvent event) {
        // Every touch is consumed and forwarded to the detector, whose DoubleTapListener toggles
        // zoom.
        gestureDetector.onTouchEvent(event);
        return true;
    }

    /**
     * 准备录制
     *
     * @return 是否准备成功
     */

    private boolean prepareRecorder() {
        // Builds a new MediaRecorder for the current recordMode and output file, then prepares it;
        // any exception during configuration or prepare releases the recorder and returns false.
        try {

            recorder = new MediaRecorder();

            if (recordMode == 1) {
                // The camera must be unlocked before MediaRecorder can use it; toggleRecording
                // locks it again after stopping.
                camera.unlock();
                recorder.setCamera(camera);
                recorder.setAudioSource(MediaRecorder.AudioSource.DEFAULT);
                recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);

                profile = CamcorderProfile
                        .get(CamcorderProfile.QUALITY_HIGH);
                profile.videoFrameWidth = ScreenUtils.previewWidth;
                profile.videoFrameHeight = ScreenUtils.previewHeight;
                // Four bits per pixel of one frame, e.g. a 1280x720 preview gives 4 * 1280 * 720 =
                // 3,686,400 bit/s.
                profile.videoBitRate = 4 * profile.videoFrameWidth
                        * profile.videoFrameHeight;
                profile.videoFrameRate = 30;
                recorder.setProfile(profile);

                // Front camera hint from the held orientation: 180 stays 180, 270 becomes 90, 0
                // becomes 270 minus the sensor angle, and 90 becomes the sensor angle. Example:
                // sensor 270 with recordRotation 90 gives 270, and with recordRotation 0 gives 0.
                int frontRotation;
                if (recordRotation == 180)
                    frontRotation = 180;
                else if (recordRotation == 270)
                    frontRotation = 90;
                else if (recordRotation == 0)
                    frontRotation = 270 - sensorOrientation;
                else
                    frontRotation = sensorOrientation;

                String ori = "frontOri: " + sensorOrientation;
                String record = "rotationRecord: " + recordRotation;
                String frontRecord = "frontRotation: " + frontRotation;
                if (cameraFacing == CameraInfo.CAMERA_FACING_FRONT)
                    recorder.setOrientationHint(frontRotation);
                else
                    recorder.setOrientationHint(recordRotation);
                // In video mode the recorder draws its preview on the same surface the camera
                // preview uses.
                recorder
                        .setPreviewDisplay(surfaceHolder.getSurface());

            } else if (recordMode == 0) {
                // Audio mode records the microphone into an MPEG-4 container with AAC.
                recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
                recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            }

            // The path is rebuilt from outputDir and fileName on each prepare, so an unchanged
            // name writes to the same file again.
            outputFile = getOutputFile();
            recorder.setOutputFile(outputFile.getPath());

        } catch (Exception e) {
            e.printStackTrace();
            releaseRecorder();
            return false;
        }

        try {
            // Both failure kinds release the recorder and report false.
            recorder.prepare();
        } catch (IllegalStateException e) {
            String debugLog = "IllegalStateException preparing MediaRecorder: "
                    + e.getMessage();
            releaseRecorder();
            return false;
        } catch (IOException e) {
            String debugLog = "IOException preparing MediaRecorder: "
                    + e.getMessage();
            releaseRecorder();
            return false;
        }
        return true;
    }

    public void releaseCamera() {
        // The listener is notified only when a camera was actually held and released.
        if (camera != null) {
            camera.release();
            camera = null;
            if (statusListener != null)
                statusListener.cameraReleaseSuccess();
        }
    }

    private void releaseRecorder() {
        // Does nothing when no recorder exists; reset returns it to idle before release.
        if (recorder != null) {
            recorder.reset();
            recorder.release();
            recorder = null;
        }
    }

    public void setStatusListener(CameraStatusListener statusListener) {
        this.statusListener = statusListener;
    }

    public void setRecordMode(int recordMode) {
        this.recordMode = recordMode;
    }

    @SuppressWarnings("deprecation")
    @SuppressLint("ClickableViewAccessibility")
    public void setSurfaceView(SurfaceView surfaceView) {
        this.surfaceView = surfaceView;
        // Registering the callback means the preview starts in surfaceCreated rather than here.
        surfaceHolder = this.surfaceView.getHolder();
        surfaceHolder.addCallback(this);

        gestureDetector = new GestureDetector(activity, new DoubleTapListener());
        // Touches go to handleTouch, which feeds the gesture detector.
        this.surfaceView.setOnTouchListener((v, event) -> handleTouch(v, event));
    }

    public void setOutputDir(File outputDir) {
        this.outputDir = outputDir;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void showSurfaceView() {
        // Changes visibility only from GONE; an INVISIBLE view is left as it is.
        if (surfaceView.getVisibility() == View.GONE)
            surfaceView.setVisibility(View.VISIBLE);
    }

    public void stopRecording() {
        // Acts only while recording; the flag is cleared first and the recorder is released in
        // finally, so a failing stop still ends in the idle state. The output file is kept.
        if (recording) {
            recording = false;

            // stop recording and release the recorder
            try {
                recorder.stop(); // stop the recording
                String path = outputFile.getPath();
            } catch (RuntimeException e) {
                // RuntimeException is thrown when stop() is called
                // immediately after start().
            } finally {
                releaseRecorder();
            }
        }
    }

    public void cancelRecording() {
        if (recording) {
            recording = false;

            try {
                recorder.stop();
            } catch (RuntimeException e) {
                // Unlike stopRecording, the output file is deleted whether or not stop succeeds.
                if (outputFile.exists()) outputFile.delete();
            } finally {
                releaseRecorder();
            }

            if (outputFile.exists()) outputFile.delete();
        }
    }

    /**
     * Scans camera ids for the first one facing opposite to the current camera, releases the
     * current camera, opens that id and restarts the preview: the front camera uses
     * previewRotation from computeFrontRotation, the back camera a fixed 90. If no camera faces
     * the other way, nothing changes.
     */
    public void switchCamera() {
        int cameraCount = 0;
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        cameraCount = Camera.getNumberOfCameras(); // get cameras number

        for (int i = 0; i < cameraCount; i++) {
            Camera.getCameraInfo(i, cameraInfo); // get camerainfo
            // 现在是后置，变更为前置
            if (cameraFacing == CameraInfo.CAMERA_FACING_BACK) {
                computeFrontRotation();
                if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT)// 代表摄像头的方位，目前有定义值两个分别为CAMERA_FACING_FRONT前置和CAMERA_FACING_BACK后置
                {
                    camera.setPreviewCallback(null);
                    camera.stopPreview();
                    camera.release();
                    camera = null;
                    // Because camera is now open, startPreview skips its own open and only
                    // configures this one.
                    camera = Camera.open(i);
                    cameraFacing = CameraInfo.CAMERA_FACING_FRONT;
                    startPreview(cameraFacing, surfaceHolder, previewRotation);
                    break;
                }

            } else {
                if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    camera.setPreviewCallback(null);
                    camera.stopPreview();
                    camera.release();
                    camera = null;
                    camera = Camera.open(i);
                    cameraFacing = CameraInfo.CAMERA_FACING_BACK;
                    startPreview(cameraFacing, surfaceHolder, 90);
                    break;
                }
            }
        }

    }

    private void initOrientationListener() {
        // Buckets the sensor angle: 0-45 or 315 and up give 90, 46-134 give 180, 135-224 give 270,
        // 225-314 give 0, and negative values such as ORIENTATION_UNKNOWN reach the last branch
        // and give 0. Example: 100 degrees selects 180.
        orientationListener = new OrientationEventListener(activity) {
            @Override
            public void onOrientationChanged(int rotation) {
                String debugLog = "rotation = " + rotation;

                // Skipped while recording, so recordRotation keeps the value used for the
                // recording in progress.
                if (!recording) {

                    if ((rotation >= 0 && rotation <= 45)
                            || (rotation >= 315)) {
                        if (rotationFlag != 0) {
                            recordRotation = 90;
                            rotationFlag = 0;
                        }

                    } else if (rotation >= 225) {
                        if (rotationFlag != 90) {
                            recordRotation = 0;
                            rotationFlag = 90;
                        }
                    } else if (rotation >= 135) {
                        if (rotationFlag != 180) {
                            recordRotation = 270;
                            rotationFlag = 180;
                        }
                    } else if (rotation > 45) {
                        if (rotationFlag != 270) {
                            recordRotation = 180;
                            rotationFlag = 270;
                        }
                    } else {
                        if (rotationFlag != 90) {
                            recordRotation = 0;
                            rotationFlag = 90;
                        }
                    }
                }

                String debugLog2 = "rotationRecord = " + recordRotation
                        + "，rotationFlag = " + rotationFlag;

            }
        };

    }

    /**
     * Acts only for the back camera on devices reporting a flash; any exception is printed and a
     * short toast is shown.
     */
    public void turnOffFlash(String logTag) {
        try {
            if (activity
                    .getPackageManager()
                    .hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
                if (camera != null && cameraFacing == CameraInfo.CAMERA_FACING_BACK) {
                    Camera.Parameters parameters = camera.getParameters();
                    parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                    camera.setParameters(parameters);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity.getApplicationContext(), "闪光灯开启失败",
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns false when no file was produced or it is already gone.
     */
    public boolean deleteOutputFile() {
        if (outputFile != null && outputFile.exists())
            return outputFile.delete();
        return false;
    }

    public int getCameraFacing() {
        return cameraFacing;
    }

    public String getOutputPath() {
        // outputFile is set by prepareRecorder, so this needs a recording to have been prepared.
        return outputFile.getPath();
    }

    public void hideSurfaceView() {
        // Hides only from VISIBLE; an INVISIBLE view stays as it is.
        if (surfaceView.getVisibility() == View.VISIBLE)
            surfaceView.setVisibility(View.GONE);
    }

    public boolean isRecording() {
        return recording;
    }

    /**
     * Size changes are not handled; the preview keeps the size chosen when it started.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {
    }

    // PREVIEW
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Always starts with rotation 90 whichever camera is selected, then enables orientation
        // tracking and reports preview success to the listener.
        surfaceHolder = holder;
        startPreview(cameraFacing, surfaceHolder, 90);
        if (orientationListener != null)
            orientationListener.enable();
        if (statusListener != null)
            statusListener.cameraPreviewSuccess();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Recording is stopped first while the camera it records from is still open; then the
        // camera, any leftover recorder and orientation tracking are released.
        stopRecording();
        if (camera != null) {
            releaseCamera();
        }
        if (recorder != null) {
            releaseRecorder();
        }
        if (orientationListener != null)
            orientationListener.disable();
    }

    public void turnOnFlash(String logTag) {
        try {
            if (activity
                    .getPackageManager()
                    .hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
                if (camera != null && cameraFacing == CameraInfo.CAMERA_FACING_BACK) {
                    Camera.Parameters parameters = camera.getParameters();
                    // Torch mode keeps the light on continuously; conditions and error handling
                    // match turnOffFlash.
                    parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                    camera.setParameters(parameters);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity.getApplicationContext(), "闪光灯开启失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * toggle the recording state.
     */
    public void toggleRecording() {
        // When recording, stops, releases and relocks the camera; otherwise starts a new recording
        // through startRecording. Unlike stopRecording, the camera is locked again here.
        if (recording) {
            try {
                recorder.stop(); // stop the recording
            } catch (RuntimeException e) {
                // RuntimeException is thrown when stop() is called
                // immediately after start().
                // In this case the output file is not properly constructed
                // ans should be deleted.
                outputFile.delete();
            }
            releaseRecorder();
            camera.lock(); // take camera access back from MediaRecorder
            recording = false;
        } else {
            startRecording();
        }
    }

    /** Opens the camera's preview again on the surface, as when it was created. */
    public void startPreview() {
        // Reuses the holder stored by setSurfaceView, so the surface view must have been set
        // first.
        surfaceCreated(surfaceHolder);
    }

    /**
     * Callbacks fired from surfaceCreated and releaseCamera.
     */
    public interface CameraStatusListener {
        void cameraPreviewSuccess();

        void cameraReleaseSuccess();
    }

    private class DoubleTapListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            super.onDoubleTap(e);
            // Toggles between zoom 20, clamped to the camera maximum, and no zoom; the flag flips
            // even when zoom is unsupported.
            if (!zoomed) {
                applyZoom(20);
                zoomed = true;
            } else {
                applyZoom(0);
                zoomed = false;
            }
            return true;
        }
    }
}
