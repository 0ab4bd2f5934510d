/*
 * Plays a video file in a preview screen, limited to a window that starts at mLeftProgressPos and
 * lasts trimDuration milliseconds, and hands the path on when the user confirms. While playing, a
 * Timer posts a PLAYING message once a second to a handler, so the timer thread never touches
 * views; the handler moves the seek bar or stops playback at the window's end. The click
 * listeners, seek bar callbacks, timer ticks and media player callbacks share playStatus,
 * mProgressBarPos and isDragging. Pausing stores the position, starting seeks back to it, and
 * stopping resets it to zero. Playback starts on its own once the player reports that it is
 * prepared.
 */
package com.daldaro.trim;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.daldaro.aspectlibrary.annotation.ClickTrack;
import com.daldaro.trim.util.DateUtil;
import com.daldaro.trim.util.TrimVideoUtil;
import com.bilibili.boxing.AbsBaseActivity;
import com.bilibili.boxing_impl.R;
import com.bilibili.boxing_impl.ui.BoxingBottomSheetPhotoAndVideoActivity;
import com.daldaro.health.activity.BoxingViewActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 视频预览页，只做简单的播放预览
 */
public class TrimPreviewActivity extends AbsBaseActivity {

    /**
     * These values serve both as playStatus states and as the handler's message code. PAUSE is the
     * starting state, so the first playControl call after preparation starts playback.
     */
    private static final int PLAYING = 1;
    private static final int PAUSE = 2;
    private static final String TRIM_VIDEO_PATH_KEY = "trim_video-file-path";
    /**
     * Start of the playback window in ms. videoPrepared sets it to 0, and every seek adds
     * mProgressBarPos to it.
     */
    private long mLeftProgressPos;
    private long mRightProgressPos;
    private String path;
    private String mFrom;
    private TextView finishBtn;
    /**
     * Length of the playback window in ms: the video duration capped at
     * TrimVideoUtil.MAX_SHOOT_DURATION. It is also the seek bar's maximum.
     */
    private int trimDuration;
    private RelativeLayout seekBarLayout;

    private static final String VIDEO_PATH_KEY = "video-file-path";
    private static final String FROM_PATH_KEY = "from-file-path";
    private static final String VIDEO_LEFT_KEY = "mLeftProgressPos";
    private static final String VIDEO_RIGHT_KEY = "mRightProgressPos";
    /**
     * Holds the activity only weakly, so queued messages do not keep a closed screen alive. It
     * returns early once the activity is gone or onDestroy has cleared mVideoView.
     */
    private static class MyHandler extends Handler {
        private WeakReference<TrimPreviewActivity> activityWeakReference;

        public MyHandler(TrimPreviewActivity presentActivity) {
            activityWeakReference = new WeakReference<>(presentActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            TrimPreviewActivity presentActivity = activityWeakReference.get();
            if (presentActivity == null || presentActivity.mVideoView == null) {
                return;
            }
            switch (msg.what) {
                case PLAYING:
                    int progress = presentActivity.mVideoView.getCurrentPosition();
                    // Reaching the window end stops and rewinds rather than letting playback run
                    // past the cap; with left 0 and trimDuration 15000, a position of 15000 ms
                    // triggers videoStop.
                    if (progress >= (presentActivity.mLeftProgressPos + presentActivity.trimDuration)) {
                        presentActivity.videoStop();
                        return;
                    }

                    // Skipped while the user drags, so a timer tick does not pull the thumb away
                    // from the finger. The bar holds the position relative to the window start,
                    // e.g. 8000 ms with left 0 gives progress 8000.
                    if (presentActivity.mVideoView != null && !presentActivity.isDragging) {
                        String str = ">>process:" + progress;
                        String s = ">>seekBar process:" + (progress - presentActivity.mLeftProgressPos);
                        presentActivity.mSeekBar.setProgress((int) (progress - presentActivity.mLeftProgressPos));
                    }

                    break;
                default:
                    break;
            }
        }
    }

    private MyHandler handler;
    private final String TAG = TrimPreviewActivity.class.getSimpleName();

    private int playStatus = PAUSE;
    private boolean isFirstPlay = true;
    private Timer timer;
    /**
     * Playback offset in ms from mLeftProgressPos. It is set from the seek bar, stored on pause,
     * reset on stop, and used by every seek.
     */
    private int mProgressBarPos;
    /**
     * True from the start to the end of a touch on the seek bar.
     */
    private boolean isDragging = false;
    /**
     * 播放进度
     */
    private SeekBar mSeekBar;
    /**
     * 播放开始时间
     */
    private TextView mPlayTime;
    /**
     * 播放结束时间
     */
    private TextView mRightTime;
    /**
     * 视频容器
     */
    private FrameLayout mLinearVideo;
    private VideoView mVideoView;
    private ImageView mPlayView;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_trimer_preview;
    }

    /**
     * Works only when extras are present; the handler and listeners are created here, so the views
     * found in onInitView must already be assigned. Setting the URI starts preparation, which ends
     * in videoPrepared.
     */
    @Override
    public void onInitData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            path = bundle.getString(VIDEO_PATH_KEY);
            mFrom = bundle.getString(FROM_PATH_KEY);
            handler = new MyHandler(TrimPreviewActivity.this);
            addListeners();
            mVideoView.setVideoURI(Uri.parse(path));
            mVideoView.requestFocus();
        }
    }

    @Override
    public void onInitView() {
        finishBtn = findViewById(R.id.finishBtn);
        mVideoView = findViewById(R.id.video_loader);
        mLinearVideo = findViewById(R.id.layout_surface_view);
        mPlayView = findViewById(R.id.iv_play);
        mPlayTime = findViewById(R.id.tv_play_time);
        mRightTime = findViewById(R.id.tv_right_time);
        mSeekBar = findViewById(R.id.seekbar);
        seekBarLayout = findViewById(R.id.rl_bottom_videobar);

    }

    /**
     * Wires the buttons, the seek bar and the player callbacks; each click listener also reports
     * the click for analytics.
     */
    private void addListeners() {
        finishBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                //完成
                previewFinish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        mPlayView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {

                playControl();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mProgressBarPos = seekBar.getProgress();
                String s = "------- process:" + mProgressBarPos;
                // Shows the bar's position rounded to whole seconds, e.g. 14600 ms gives 15.
                mPlayTime.setText(DateUtil.convertSecondsToTime(Math.round(mProgressBarPos / 1000.0)));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isDragging = true;
                String s = "------- onStartTrackingTouch process:" + seekBar.getProgress();
            }

            @Override
            @SensorsDataInstrumented
            public void onStopTrackingTouch(SeekBar seekBar) {
                String s = "------- onStopTrackingTouch process:" + seekBar.getProgress();
                isDragging = false;
                // The video is seeked only when the drag ends, to mLeftProgressPos plus the
                // released position.
                videoSeekTo();
                SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
            }
        });

        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

            @Override
            public void onPrepared(MediaPlayer mp) {
                videoPrepared(mp);
            }
        });

        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {
                // The natural end of the file takes the same reset path as reaching the window
                // end.
                videoStop();
            }
        });
    }

    /**
     * Starts the preview for a result only when file is non-empty and context is an Activity;
     * otherwise nothing happens.
     */
    public static void call(Context context, String file, String from, String origin_page_key, int requestCode) {
        if (!TextUtils.isEmpty(file)) {
            Bundle bundle = new Bundle();
            bundle.putString(VIDEO_PATH_KEY, file);
            bundle.putString(FROM_PATH_KEY, from);
            bundle.putString("origin_page_key", origin_page_key);
            Intent intent = new Intent(context, TrimPreviewActivity.class);
            intent.putExtras(bundle);
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                activity.startActivityForResult(intent, requestCode);
            }
        }
    }

    /**
     * 播放control
     */
    private void playControl() {
        // Toggles between the two states; videoStart and videoPause also set playStatus
        // themselves.
        switch (playStatus) {
            case PAUSE:
                playStatus = PLAYING;
                videoStart();
                break;
            case PLAYING:
                playStatus = PAUSE;
                videoPause();
                break;
            default:
                break;
        }
    }

    /**
     * The actual position relative to the window start is stored only if the player was playing,
     * so a later start resumes there. Dropping the timer stops further PLAYING messages.
     */
    private void videoPause() {
        playStatus = PAUSE;
        mPlayView.setImageResource(R.drawable.boxing_vedio_preview_play);

        if (mVideoView != null && mVideoView.isPlaying()) {
            mVideoView.pause();
            mProgressBarPos = mVideoView.getCurrentPosition() - (int) mLeftProgressPos;
        }
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
    }

    private void videoPrepared(MediaPlayer mp) {

        int duration = mVideoView.getDuration();
        trimDuration = duration;
        mLeftProgressPos = 0;
        mRightProgressPos = duration;
        // Caps the window length; e.g. trimDuration ends up as the smaller of the duration and
        // MAX_SHOOT_DURATION.
        long maxIndex = TrimVideoUtil.MAX_SHOOT_DURATION;
        if (duration > maxIndex) {
            duration = (int) maxIndex;
        }
        this.trimDuration = duration;
        // The right label shows the capped length in whole seconds, e.g. 15400 ms gives 15.
        mRightTime.setText(DateUtil.convertSecondsToTime(Math.round(duration / 1000.0)));
        String s = "left:" + mLeftProgressPos + "\r\nright:" + mRightProgressPos + "\r\ntrim:" + trimDuration;

        ViewGroup.LayoutParams lp = mVideoView.getLayoutParams();

        int videoWidth = mp.getVideoWidth();
        int videoHeight = mp.getVideoHeight();
        float videoProportion = (float) videoWidth / (float) videoHeight;

        // Size of the video container
        int screenWidth = mLinearVideo.getWidth();
        int screenHeight = mLinearVideo.getHeight();
        float screenProportion = (float) screenWidth / (float) screenHeight;

        // Fit the video inside the container, keeping its aspect ratio
        if (videoProportion > screenProportion) {
            lp.width = screenWidth;
            lp.height = (int) ((float) screenWidth / videoProportion);
        } else {
            lp.width = (int) (videoProportion * (float) screenHeight);
            lp.height = screenHeight;
        }
        mVideoView.setLayoutParams(lp);

        mPlayView.setEnabled(true);
        // Makes the bar as wide as the fitted video and lifts it by half the vertical slack; in
        // the example above, (1920 - 607) / 2 gives a 656 px bottom margin.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) seekBarLayout.getLayoutParams();
        params.width = lp.width;
        params.setMargins(0, 0, 0, (screenHeight - lp.height) / 2);
        seekBarLayout.setLayoutParams(params);
        // mProgressBarPos is still 0 on the first preparation, so this seeks to the window start.
        videoSeekTo();
        seekBarLayout.setVisibility(View.VISIBLE);
        mSeekBar.setEnabled(true);
        mSeekBar.setProgress(0);
        // The maximum uses the capped length, so the bar covers only the window. playControl then
        // starts playback, because playStatus begins as PAUSE.
        mSeekBar.setMax(trimDuration);
        playControl();
    }


    private void videoSeekTo() {
        if (mVideoView != null) {
            mVideoView.seekTo((int) mLeftProgressPos + mProgressBarPos);
        }
    }

    /**
     * Seeks before starting, so playback resumes at the stored offset. The new Timer posts its
     * first tick at once and then every 1000 ms.
     */
    private void videoStart() {
        playStatus = PLAYING;
        mPlayView.setImageResource(R.drawable.boxing_vedio_preview_pause);
        if (isFirstPlay && (mVideoView != null && !mVideoView.isPlaying())) {
            mVideoView.seekTo((int) mLeftProgressPos + mProgressBarPos);
            isFirstPlay = false;
        } else {
            mVideoView.seekTo((int) mLeftProgressPos + mProgressBarPos);
        }

        mVideoView.start();
        timer = new Timer();
        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                handler.sendEmptyMessage(PLAYING);
            }
        }, 0, 1000);
    }

    /**
     * Pauses, then rewinds both the bar and the player to the window start, and resets the left
     * label.
     */
    private void videoStop() {
        videoPause();
        mProgressBarPos = 0;
        mSeekBar.setProgress(0);
        videoSeekTo();
        mPlayTime.setText("0:00");
    }


    @Override
    public void onPause() {
        super.onPause();

    }

    /**
     * Clearing queued messages and the timer stops further ticks. A tick posted after the queue is
     * cleared finds mVideoView null and returns.
     */
    @Override
    public void onDestroy() {
        mVideoView.stopPlayback();
        handler.removeCallbacksAndMessages(null);
        if (timer != null) {
            timer.cancel();
            timer = null;

        }
        mVideoView = null;

        super.onDestroy();
    }

    /**
     * When mFrom names one of the two picker screens, it relaunches that screen with the path and
     * leaves this screen open. From anywhere else it returns the path under "path" with RESULT_OK
     * and closes.
     */
    @ClickTrack(actionId = "11312", desc = "完成-视频剪切")
    public void previewFinish() {
        if (BoxingViewActivity.class.getSimpleName().equals(mFrom)) {
            BoxingViewActivity.startWithFlag(this, path);
        } else if (BoxingBottomSheetPhotoAndVideoActivity.class.getSimpleName().equals(mFrom)) {
            BoxingBottomSheetPhotoAndVideoActivity.startWithFlag(this, path);
        } else {
            Intent intent = new Intent();
            intent.putExtra("path", path);
            setResult(RESULT_OK, intent);
            finish();
        }

    }
}
