/*
 * Drives a camera video recorder screen: one press-control button starts recording, and pressing
 * it again stops recording, as does the progress bar reaching its end or the activity pausing.
 * Clips of ten progress ticks or fewer are discarded; longer ones are played back in a loop with
 * return and send choices. While recording, startRecording runs the chronometer, the button and
 * bar animations, and a Handler loop that advances the progress counter every 100 ms.
 * stopRecording undoes all three. Choosing send returns the output path to the caller, and
 * choosing return deletes the file and restarts the camera preview.
 */
package com.bilibili.boxing_impl.videorecorder;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;

import com.daldaro.commlibrary.StringUtils;
import com.daldaro.trim.util.TrimVideoUtil;
import com.daldaro.widget.ToastCustom;
import com.bilibili.boxing.AbsBaseActivity;
import com.bilibili.boxing_impl.R;
import com.bilibili.boxing_impl.videorecorder.util.MediaUtils;
import com.bilibili.boxing_impl.videorecorder.widget.SendView;
import com.bilibili.boxing_impl.videorecorder.widget.VideoProgressBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Locale;
import java.util.UUID;

public class VideoRecorderActivity extends AbsBaseActivity {
    private MediaUtils mediaUtils;
    private RelativeLayout recordLayout;

    private Chronometer chronometer;
    private long elapsedSeconds;
    private LinearLayout chronometerLayout;

    private VideoProgressBar progressBar;
    private TextView pressControl;

    private SendView sendView;

    /**
     * Static, so the torch state is shared by every instance of this activity and survives the
     * activity being recreated; switchCamera and toggleTorch keep it in step with the light button
     * image.
     */
    private static boolean torchOn;
    private ImageView lightButton;

    private RelativeLayout titleBar;

    private LinearLayout playLayout;
    private VideoView videoView;
    private TextView infoText;
    private boolean isPlaying = false;

    /**
     * Maximum recording length passed in by the caller and handed to the progress bar; stays 0
     * when the intent lacks the extra.
     */
    private int videoMaxLong;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_video;
    }

    @Override
    public void onBackPressed() {
        // Back is refused while a recording is running; otherwise the unsent output file is
        // deleted before leaving.
        if (mediaUtils.isRecording()) {
            ToastCustom.showMsg("正在录制视频");
        } else {
            mediaUtils.deleteOutputFile();
            super.onBackPressed();
        }
    }

    @Override
    public void onBeforeSetContentLayout() {
        super.onBeforeSetContentLayout();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Intent intent = getIntent();
        if (intent != null) {
            // Read here, before the views exist, so that onInitView can pass it to the progress
            // bar.
            videoMaxLong = intent.getIntExtra("videoMaxLong", 0);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onInitView() {
        SurfaceView surfaceView = findViewById(R.id.main_surface_view);
        mediaUtils = new MediaUtils(this);
        mediaUtils.setRecordMode(1);
        // Each activity instance writes to a fresh random file name inside the default trim
        // directory.
        mediaUtils.setOutputDir(new File(TrimVideoUtil.getDefaultPath()));
        mediaUtils.setFileName(UUID.randomUUID().toString());
        mediaUtils.setSurfaceView(surfaceView);
        mediaUtils.setStatusListener(cameraStatusListener);

        playLayout = findViewById(R.id.ll_video_play);
        videoView = findViewById(R.id.videoview);
        recordLayout = findViewById(R.id.record_layout);
        titleBar = findViewById(R.id.rl_title_bar);
        chronometerLayout = findViewById(R.id.ll_chronometer);
        chronometer = findViewById(R.id.textChrono);
        sendView = findViewById(R.id.view_send);
        infoText = findViewById(R.id.tv_info);

        pressControl = findViewById(R.id.main_press_control);
        pressControl.setOnClickListener(pressListener);
        // Finishes without deleting the output file, unlike onBackPressed.
        findViewById(R.id.btn_close).setOnClickListener(view -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        findViewById(R.id.btn_switch).setOnClickListener(view -> {
            switchCamera(view);
        });
        lightButton = findViewById(R.id.btn_light);
        lightButton.setOnClickListener(view -> {
            onLightClick(view);
        });
        // The send view's two layouts act as its buttons: return discards the clip and goes back
        // to recording, and select sends it.
        sendView.returnLayout.setOnClickListener(stopListener);
        sendView.selectLayout.setOnClickListener(sendClickListener);

        progressBar = findViewById(R.id.main_progress_bar);
        progressBar.setVideoMaxLong(videoMaxLong);
        progressBar.setOnProgressEndListener(progressEndListener);
        progressBar.setOnProgressEndWarnListener(progressEndWarnListener);
        progressBar.setCancel(true);
    }

    /**
     * Created during field initialisation on the thread that builds the activity, so its messages
     * run on that thread's looper.
     */
    ProgressHandler handler = new ProgressHandler(this);
    private int progress;

    /**
     * Holds the activity only through a weak reference, so delayed messages still queued do not
     * keep a finished activity in memory; if it has been collected, the message is ignored.
     */
    private static class ProgressHandler extends Handler {
        private WeakReference<VideoRecorderActivity> activityRef;

        ProgressHandler(VideoRecorderActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            VideoRecorderActivity activity = activityRef.get();
            // Shows the current count first, then schedules the next tick only while recording, so
            // the loop ends by itself once recording stops. At one tick per 100 ms, a progress of
            // 10 is about one second.
            if (activity != null && msg.what == 0) {
                activity.progressBar.setProgress(activity.progress);
                if (activity.mediaUtils.isRecording()) {
                    activity.progress++;
                    sendMessageDelayed(activity.handler.obtainMessage(0), 100);
                }
            }
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Keep-screen-on is held only between onResume and onPause.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        String msg = "mProgress = " + progress;
        if (mediaUtils.isRecording()) {
            // Same short-clip rule as the press button: at 10 ticks (about one second) or fewer,
            // the clip is cancelled and not previewed.
            if (progress <= 10) {
                stopRecording(false);
                mediaUtils.cancelRecording();
            } else {
                mediaUtils.stopRecording();
                stopRecording(true);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The screen stays on while this activity is in the foreground, so it does not sleep
        // during a recording.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        progressBar.setCancel(true);
    }

    @Override
    protected void onInitData() {
    }

    private void startRecording() {
        // 开始计时
        startChronometer();
        //开启动画
        startAnim();
        //更新进度
        progress = 0;
        // Clears any pending tick before starting a new chain; two chains would advance the
        // progress twice as fast.
        handler.removeMessages(0);
        handler.sendMessage(handler.obtainMessage(0));
    }

    /**
     * Resets the timer, animation, progress bar and tick loop. With preview true, it swaps the
     * record controls for the send view and plays the clip. With false, it only brings the title
     * bar back after 500 ms.
     */
    private void stopRecording(boolean preview) {
        stopChronometer();
        stopAnim();
        progressBar.setCancel(true);
        progressBar.setHasWarn(false);
        progress = 0;
        handler.removeMessages(0);
        infoText.setText("双击放大");

        if (preview) {
            recordLayout.setVisibility(View.GONE);
            sendView.show();
            playVideo();
        } else {
            // The title bar is hidden to INVISIBLE when recording starts and is restored here
            // after a short delay.
            new Handler().postDelayed(() -> showTitleBar(), 500);
        }
    }

    private void showTitleBar() {
        titleBar.setVisibility(View.VISIBLE);
    }

    /**
     * 切换摄像头
     */
    @SensorsDataInstrumented
    private void switchCamera(View view) {
        // The torch is switched off before changing cameras, so the flag and button image are
        // never left on for a camera that starts without it.
        if (torchOn) {
            torchOn = false;
            lightButton.setImageResource(R.drawable.boxing_video_record_light_close);
            mediaUtils.turnOffFlash(Camera.Parameters.FLASH_MODE_OFF);
        }
        mediaUtils.switchCamera();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void playVideo() {
        isPlaying = true;

        playLayout.setVisibility(View.VISIBLE);
        videoView.setVisibility(View.VISIBLE);

        final String path = mediaUtils.getOutputPath();
        // Playback starts only when the output path is non-empty and the file exists; otherwise
        // the play layout is shown with nothing started.
        if (StringUtils.isNotEmpty(path)) {
            if (new File(path).exists()) {
                videoView.setVideoPath(path);
                videoView.start();

                videoView.setOnPreparedListener(mediaPlayer -> adjustVideoLayout(mediaPlayer));
                videoView.setOnCompletionListener(mediaPlayer -> replayVideo(path, mediaPlayer));
            }
        }
    }

    /**
     * 灯光事件
     */
    @SensorsDataInstrumented
    private void onLightClick(View view) {
        toggleTorch();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Toggles between starting and stopping. When stopping, the tick count decides whether to
     * cancel (10 or fewer, about one second) or stop and preview. For example, a count of 25,
     * about 2.5 s, keeps the clip.
     */
    private View.OnClickListener pressListener = new View.OnClickListener() {
        @SensorsDataInstrumented
        @Override
        public void onClick(View v) {
            if (mediaUtils.isRecording()) {
                String msg = "mProgress = " + progress;
                if (progress <= 10) {
                    //时间太短不保存
                    mediaUtils.cancelRecording();
                    stopRecording(false);
                } else {
                    mediaUtils.stopRecording();
                    stopRecording(true);
                }
            } else {
                // The recorder is toggled before startRecording, so the isRecording check in the
                // first handler tick already sees it running and keeps the loop going.
                mediaUtils.toggleRecording();
                startRecording();
                titleBar.setVisibility(View.INVISIBLE);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };

    /**
     * Fires when the bar reaches the maximum length: the recording is stopped and previewed as if
     * the button had been pressed.
     */
    private VideoProgressBar.OnProgressEndListener progressEndListener = new VideoProgressBar.OnProgressEndListener() {

        @Override
        public void onProgressEndListener() {
            progressBar.setCancel(true);
            mediaUtils.stopRecording();
            stopRecording(true);
        }
    };

    /**
     * Swaps the press button to its warning background when the bar signals that the end is near;
     * stopAnim and the send and return actions restore the start background.
     */
    private VideoProgressBar.OnProgressEndWarnListener progressEndWarnListener = new VideoProgressBar.OnProgressEndWarnListener() {

        @Override
        public void onProgressEndWarnListener() {
            pressControl.setBackground(AppCompatResources.getDrawable(VideoRecorderActivity.this, R.drawable.boxing_video_recording_warn));
        }
    };


    private View.OnClickListener stopListener = new View.OnClickListener() {

        @SensorsDataInstrumented
        @Override
        public void onClick(View v) {
            sendView.hide();
            titleBar.setVisibility(View.VISIBLE);
            recordLayout.setVisibility(View.VISIBLE);
            pressControl.setBackground(AppCompatResources.getDrawable(VideoRecorderActivity.this, R.drawable.boxing_video_record_start));
            // Discards the clip before restarting the preview. isPlaying is cleared first, so
            // cameraPreviewSuccess will tear down the player view.
            mediaUtils.deleteOutputFile();
            videoView.pause();
            isPlaying = false;
            mediaUtils.startPreview();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };

    private View.OnClickListener sendClickListener = new View.OnClickListener() {

        @SensorsDataInstrumented
        @Override
        public void onClick(View view) {
            String path = mediaUtils.getOutputPath();
            sendView.hide();
            recordLayout.setVisibility(View.VISIBLE);
            pressControl.setBackground(AppCompatResources.getDrawable(VideoRecorderActivity.this, R.drawable.boxing_video_record_start));
            Intent intent = new Intent();
            // The caller receives the recorded file's path under "videoPath" with RESULT_OK.
            intent.putExtra("videoPath", path);
            setResult(RESULT_OK, intent);
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    };

    /**
     * Over 250 ms, shrinks the button to 58% and enlarges the ring to 146%; stopAnim plays the
     * exact reverse.
     */
    private void startAnim() {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(pressControl, "scaleX", 1.0f, 0.58f),
                ObjectAnimator.ofFloat(pressControl, "scaleY", 1.0f, 0.58f),
                ObjectAnimator.ofFloat(progressBar, "scaleX", 1.0f, 1.46f),
                ObjectAnimator.ofFloat(progressBar, "scaleY", 1.0f, 1.46f));
        animatorSet.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Checked because recording may already have stopped within the 250 ms, and the
                // recording background must not override the start background that stopAnim set.
                if (mediaUtils.isRecording())
                    pressControl.setBackground(AppCompatResources.getDrawable(VideoRecorderActivity.this, R.drawable.boxing_video_recording));
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animatorSet.setDuration(250).start();
    }

    /**
     * The base is captured once per recording and used by every tick to compute the text,
     * replacing the chronometer's own formatting.
     */
    private void startChronometer() {
        chronometerLayout.setVisibility(View.VISIBLE);
        final long base = SystemClock.elapsedRealtime();
        chronometer.setOnChronometerTickListener(chronometer -> updateTimer(base, chronometer));

        chronometer.start();
    }

    private void stopAnim() {
        // Set both now and when the animation ends, so the button shows the start state
        // throughout.
        pressControl.setBackground(AppCompatResources.getDrawable(this, R.drawable.boxing_video_record_start));
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(pressControl, "scaleX", 0.58f, 1.0f),
                ObjectAnimator.ofFloat(pressControl, "scaleY", 0.58f, 1.0f),
                ObjectAnimator.ofFloat(progressBar, "scaleX", 1.46f, 1.0f),
                ObjectAnimator.ofFloat(progressBar, "scaleY", 1.46f, 1.0f));
        animatorSet.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                pressControl.setBackground(AppCompatResources.getDrawable(VideoRecorderActivity.this, R.drawable.boxing_video_record_start));
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animatorSet.setDuration(250).start();
    }

    private MediaUtils.CameraStatusListener cameraStatusListener = new MediaUtils.CameraStatusListener() {

        @Override
        public void cameraPreviewSuccess() {
            // Runs when the preview comes back: if playback has ended (isPlaying false) but the
            // player is still shown, the player is stopped and hidden so the camera surface is
            // visible again.
            if (!isPlaying && playLayout.getVisibility() == View.VISIBLE) {// 预览
                videoView.stopPlayback();
                videoView.setVisibility(View.GONE);
                playLayout.setVisibility(View.GONE);
            }
        }

        @Override
        public void cameraReleaseSuccess() {

        }
    };

    private void stopChronometer() {
        chronometer.stop();
        chronometerLayout.setVisibility(View.INVISIBLE);
    }


    /**
     * Called when the clip is prepared. It releases the camera, because only the player runs
     * during preview, and stopListener restarts it.
     */
    private void adjustVideoLayout(MediaPlayer mp) {
        mediaUtils.releaseCamera();

        int videoWidth = mp.getVideoWidth();
        int videoHeight = mp.getVideoHeight();

        String msg = "videoWidth = " + videoWidth + ", videoHeight = " + videoHeight;
        int width = this.getResources().getDisplayMetrics().widthPixels;
        String msg2 = "width = " + width;
        // Fits the video to the screen width while keeping its aspect ratio. For example, with
        // width 1080 and a 720×1280 video, the height is 1080*1280/720 = 1920.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, width * videoHeight / videoWidth);
        params.gravity = Gravity.CENTER_VERTICAL;
        videoView.setLayoutParams(params);
        mp.start();
        mp.setLooping(true);
    }

    /**
     * On completion, the same path is set again and restarted, so the preview keeps repeating.
     */
    private void replayVideo(String videoPath, MediaPlayer mp) {
        videoView.setVideoPath(videoPath);
        videoView.start();
    }

    private void updateTimer(final long base, Chronometer chronometer) {
        // Whole seconds since the base, shown as minutes and seconds: 125 s gives 2 and 5,
        // displayed as "02:05".
        elapsedSeconds = (SystemClock.elapsedRealtime() - base) / 1000;
        String professionTime = String.format(Locale.getDefault(), "%02d", elapsedSeconds / 60)
                + ":" + String.format(Locale.getDefault(), "%02d", elapsedSeconds % 60);
        this.chronometer.setText(professionTime);
    }


    private void toggleTorch() {
        // The torch toggles only when getCameraFacing returns 0; for any other value the click
        // does nothing.
        if (mediaUtils.getCameraFacing() == 0) {
            if (torchOn) {
                torchOn = false;
                lightButton.setImageResource(R.drawable.boxing_video_record_light_close);
                mediaUtils.turnOffFlash(Camera.Parameters.FLASH_MODE_OFF);
            } else {
                torchOn = true;
                lightButton.setImageResource(R.drawable.boxing_video_record_light_open);
                mediaUtils.turnOnFlash(Camera.Parameters.FLASH_MODE_TORCH);
            }
        }
    }
}
