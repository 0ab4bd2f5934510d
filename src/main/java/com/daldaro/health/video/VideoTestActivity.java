/*
 * Plays one video through a pluggable player manager and keeps the playback controls in step with
 * the player. These controls are two mark seek bars, portrait and landscape button sets, gesture
 * overlays and a loading animation. Setup registers the player implementation, then onInitView
 * binds views, builds a SingleVideoPlayerManager and attaches the tap, gesture, seek bar and
 * orientation-sensor listeners. Taps go through playOrPauseOnClick, which branches on
 * currentPlayerState, while MediaPlayerStateListener callbacks move that state and refresh
 * positions, labels and icons. currentPosition and videoPlayerBean carry the playback position
 * between gestures, seek drags, completion and restarts. onPause pauses, onStop stops and resets
 * the state to INIT, and onDestroy releases the manager and the sensor listener.
 */
package com.daldaro.health.video;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.airbnb.lottie.LottieAnimationView;
import com.daldaro.basicres.tracelog.save.imp.TraceLogWriter;
import com.daldaro.basicres.tracelog.util.NetUtil;
import com.daldaro.commlibrary.data.DataUtils;
import com.daldaro.commlibrary.listener.OnMutiClickListener;
import com.daldaro.commlibrary.system.DeviceUtils;
import com.daldaro.ptbasicres.base.BaseActivity;
import com.daldaro.video.layer.widget.seekbar.MarkSeekBar;
import com.daldaro.video.layer.widget.seekbar.MarkSeekBarManager;
import com.daldaro.video.layer.widget.seekbar.TimeMark;
import com.daldaro.videoplayer.tencent.vod.TXVodMediaPlayer;
import com.daldaro.videoplayer.tencent.vod.TXVodVideoPlayerManager;
import com.daldaro.voice.VideoManager;
import com.daldaro.widget.ToastCustom;
import com.taldanor.health.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

import me.jessyan.autosize.AutoSizeCompat;

import net.ralrador.social.media.video.entity.VideoPlayerBean;
import net.ralrador.social.media.video.interfaces.IMediaPlayer;
import net.ralrador.social.media.video.interfaces.IMediaPlayerStateListener;
import net.ralrador.social.media.video.interfaces.IVideoPlayerManager;
import net.ralrador.social.media.video.manager.SingleVideoPlayerManager;
import net.ralrador.social.media.video.manager.VideoComponentManager;
import net.ralrador.social.media.video.ui.VideoPlayerView;

public class VideoTestActivity extends BaseActivity {


    /**
     * Registers a video manager, media player and video view class under the same key and then
     * selects that key with choosePlayer, so all four calls must use an identical string.
     */
    @Override
    protected void onBeforeSuperOnCreate(@Nullable Bundle savedInstanceState) {
        super.onBeforeSuperOnCreate(savedInstanceState);
        VideoComponentManager.getInstance().registerVideoManager("tencent_vod", TXVodVideoPlayerManager.class)
                .registerMediaPlayer("tencent_vod", TXVodMediaPlayer.class)
                .registerVideoView("tencent_vod", TXCloudVideoView.class)
                .choosePlayer("tencent_vod");
    }

    /**
     * Tag passed to TraceLogWriter for the gesture, error and buffering log lines below.
     */
    private static final String TAG = "VideoTestActivity";

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_video_test;
    }


    /**
     * Holds one of the CURRENT_PLAYER_STATE_* values. Player callbacks set it, onStop resets it to
     * INIT, and playOrPauseOnClick branches on it. ERROR (-2) matches no branch there, so taps do
     * nothing after an error.
     */
    protected int currentPlayerState = -1;
    /**
     * Playback position in milliseconds, because both seek bar managers use
     * MarkSeekBar.TimeUnit.MILSECOND. It is written by position callbacks, progress gestures, seek
     * bar drags and completion, and playVideo() copies it into videoPlayerBean so a new start
     * begins there.
     */
    protected volatile int currentPosition = -1;
    /**
     * Filled only by the getDuration listener in onVideoStartCallback and used for the total-time
     * labels.
     */
    private int totalDuration = -1;
    /**
     * Set to 2 by pauseVideo and stopVideo and to 1 by resumeVideo.
     */
    protected int mVideoPlayState = 0;
    /**
     * Becomes true on the first positive position callback and false in onStop. On a non-Wi-Fi
     * connection playNetVideo uses it to choose between resuming and starting over.
     */
    protected boolean isPlayer = false;
    /**
     * While true, onVideoStartCallback returns at once; onCurrentPositionCallback clears it when
     * the first positive position arrives.
     */
    public boolean isFirstOpenLoading = true;
    /**
     * True between buffering-start (701) and buffering-end (702) info callbacks.
     */
    private boolean mediaInfoBufferingStart;
    /**
     * Previous user-dragged progress, used to pick the left or right arrow. Starting at -1 makes
     * the first drag to any progress of 0 or more show the right arrow.
     */
    private int lastProgress = -1;

    /**
     * Manager for mMarkSeekBar; every progress and max update below is sent to both this manager
     * and mMarkSeekBarManageR.
     */
    protected MarkSeekBarManager mMarkSeekBarManager;
    /**
     * Manager for mMarkSeekBarAnchors; it shares the same SeekBarChangeListener behaviour as
     * mMarkSeekBarManager.
     */
    private MarkSeekBarManager mMarkSeekBarManageR;

    /**
     * ERROR has no case in playOrPauseOnClick or onGestureReplayVideo, so once an error arrives
     * neither method acts until the state changes again.
     */
    private static final int CURRENT_PLAYER_STATE_ERROR = -2;
    private static final int CURRENT_PLAYER_STATE_PAUSE = 2;
    protected static final int CURRENT_PLAYER_STATE_INIT = -1;
    protected static final int CURRENT_PLAYER_STATE_START = 1;
    private static final int CURRENT_PLAYER_STATE_COMPLE = 3;

    protected IVideoPlayerManager mPlayerManager;

    /**
     * Length in milliseconds from onDurationCallback. It becomes the max of both seek bars and
     * feeds the gesture overlay's total-time label.
     */
    protected volatile int currentVideoDuration;

    /**
     * Compared against the what argument in onInfoCallback to show or hide the loading animation.
     */
    public static final int MEDIA_INFO_BUFFERING_START = 701;
    public static final int MEDIA_INFO_BUFFERING_END = 702;

    public static final int UI_EVENT_HIDDEN_MESSAGE = 1;

    /**
     * Set by playLocalVideo so that resumeVideo can proceed without a network connection.
     */
    protected boolean playLocalVideo;
    /**
     * Passed to mediaPlayer.setSpeed each time onVideoStartCallback runs.
     */
    protected float mPias = 1.0f;

    /**
     * Shared by the playVideo overloads; it carries the URL and the start position handed to the
     * player manager.
     */
    VideoPlayerBean videoPlayerBean = new VideoPlayerBean();

    /**
     * Registered in onInitView and unregistered in onDestroy; both steps skip it when the sensor
     * service is unavailable.
     */
    private SensorManager sensorManager;
    private SensorEventListener sensorEventListener;

    /**
     * Binds the views, creates both seek bar managers and the player manager, and wires every
     * listener. Views must be bound before the managers and click listeners that use them are
     * created.
     */
    @Override
    protected void onInitView() {
        super.onInitView();
        mPlayerView = (VideoPlayerView) findViewById(R.id.surfaceView);
        btnPlay = (ImageView) findViewById(R.id.btn_play);
        tvPlayTime = (TextView) findViewById(com.daldaro.extlib.R.id.tv_play_time);
        tvTotalTime = (TextView) findViewById(com.daldaro.extlib.R.id.tv_total_time);
        llLottieAnimationView = (RelativeLayout) findViewById(R.id.ll_animation_view);
        mLottieAnimationView = (LottieAnimationView) findViewById(com.daldaro.basicres.R.id.animation_view);
        ivVideoDefaultImg = (ImageView) findViewById(com.daldaro.extlib.R.id.iv_video_default_img);
        mMarkSeekBar = (MarkSeekBar) findViewById(com.daldaro.extlib.R.id.seekbar);
        mMarkSeekBarAnchors = (MarkSeekBar) findViewById(R.id.seekbar_anchors);

        //视频手势进度条
        mRelativeLayoutGestureProgress = (RelativeLayout) findViewById(R.id.gesture_progress_layout);
        mImageViewGestureProgress = (ImageView) findViewById(R.id.gesture_iv_progress);
        tvViewGestureProgressTime = (TextView) findViewById(R.id.geture_tv_progress_time);

        //视频手势亮度条
        mRelativeLayoutGestureBright = (RelativeLayout) findViewById(R.id.gesture_bright_layout);
        mTextViewGestureBright = (TextView) findViewById(R.id.geture_tv_bright_percentage);

        mRelativeLayoutGestureVlume = (RelativeLayout) findViewById(R.id.gesture_volume_layout);
        mTextViewGestureVolume = (TextView) findViewById(R.id.geture_tv_volume_percentage);

        tvViewGestureProgressAllTime = (TextView) findViewById(R.id.geture_tv_total_time);
        // Millisecond units make seek bar progress directly comparable with currentPosition and
        // with the values passed to seekToVideo.
        mMarkSeekBarManageR = new MarkSeekBarManager(this, mMarkSeekBarAnchors, new SeekBarChangeListener());
        mMarkSeekBarManageR.setTimeUnit(MarkSeekBar.TimeUnit.MILSECOND);

        flVideo = (FrameLayout) findViewById(com.daldaro.extlib.R.id.fl_video);

        //横屏
        btnScreenHorizontal = (ImageButton) findViewById(R.id.btn_screen_horizontal);
        btnScreenHorizontal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interstitialOnClick();
            }
        });
        llVideoIconHorizontal = (RelativeLayout) findViewById(R.id.rl_video_icon_horizontal);
        llVideoTimeHorizontal = (RelativeLayout) findViewById(R.id.rl_video_time_horizontal);
        rlBottomVideoPlayShow = (LinearLayout) findViewById(R.id.rl_bottom_video_play_show);
        llVideoBottomRight = (LinearLayout) findViewById(R.id.rl_buttom_right);

        tvPlayTimeHorizontal = (TextView) findViewById(R.id.tv_play_time_horizontal);
        tvTotalTimeHorizontal = (TextView) findViewById(R.id.tv_total_time_horizontal);
        btnPlayHorizontal = (ImageView) findViewById(R.id.btn_play_horizontal);

        mMarkSeekBarManager = new MarkSeekBarManager(this, mMarkSeekBar, new SeekBarChangeListener());
        mMarkSeekBarManager.setTimeUnit(MarkSeekBar.TimeUnit.MILSECOND);


        // The media player is fetched after setVideoPlayerView, because getMediaPlayer reads it
        // from this manager and returns null without one.
        mPlayerManager = new SingleVideoPlayerManager();
        mPlayerManager.setVideoPlayerView(mPlayerView);
        mediaPlayer = getMediaPlayer();
        mediaPlayer.addMediaPlayerListener(new MediaPlayerStateListener());
        mPlayerView.setKeepScreenOn(true);
        // Gesture detection starts off; setDefaultLoading and onVideoStartCallback turn it on
        // later.
        mPlayerView.setGestureDetectorValid(false);
        mPlayerView.setUIOperationListener(new VideoGestureDetectorListener());
        mPlayerView.setDoubleClickListener(new VideoPlayerView.DoubleClickListener() {
            @Override
            public void onClick() {
                playerVideoDoubleClick();
            }
        });
        // Touch taps and plain clicks on the video frame both end in playerVideoSingleClick, and a
        // double tap toggles play and pause.
        flVideo.setOnTouchListener(new OnMutiClickListener() {
            @Override
            public void doubleClick() {
                super.doubleClick();
               playerVideoDoubleClick();
            }

            @Override
            public void oneClick() {
                super.oneClick();
                playerVideoSingleClick();
            }
        });
        flVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playerVideoSingleClick();
            }
        });
        btnPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playOrPauseOnClick();
            }
        });
        btnPlayHorizontal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playOrPauseOnClick();

            }
        });

        // Accelerometer events at UI rate go to OrientationSensorListener, which reports through
        // this handler bound to the activity.
        Handler mHandler = new ChangeOrientationHandler(this);
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        sensorEventListener = new OrientationSensorListener(mHandler);
        if (sensorManager != null) {
            sensorManager.registerListener(sensorEventListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
        }
    }

    /**
     * True only for the duration of a double-tap call to playOrPauseOnClick, so the pause toast
     * appears for double taps and not for button presses.
     */
    private boolean doubleClickVideo;

    /**
     * The flag is set and cleared around a synchronous call, so it never stays true after this
     * method returns.
     */
    private void playerVideoDoubleClick() {
        doubleClickVideo = true;
        playOrPauseOnClick();
        doubleClickVideo = false;
    }

    /**
     * Ignored while the state is INIT, before anything has played. Otherwise it hides all gesture
     * overlays and toggles the bottom control bar.
     */
    private void playerVideoSingleClick() {
        if (currentPlayerState == -1) return;
        if (mRelativeLayoutGestureProgress != null) {
            mRelativeLayoutGestureProgress.setVisibility(View.GONE);
        }
        if (mRelativeLayoutGestureBright != null) {
            mRelativeLayoutGestureBright.setVisibility(View.GONE);
        }
        if (mRelativeLayoutGestureVlume != null) {
            mRelativeLayoutGestureVlume.setVisibility(View.GONE);
        }
        showOrHide();
    }

    ImageView btnPlay;

    VideoPlayerView mPlayerView;
    FrameLayout flVideo;

    ImageView ivVideoDefaultImg;

    /**
     * Pauses playback whenever the activity leaves the foreground; onStop then stops it fully.
     */
    @Override
    protected void onPause() {
        super.onPause();
        pauseVideo();
    }

    TextView tvPlayTime, tvTotalTime;
    LottieAnimationView mLottieAnimationView;
    RelativeLayout llLottieAnimationView;

    MarkSeekBar mMarkSeekBar;
    MarkSeekBar mMarkSeekBarAnchors;

    RelativeLayout mRelativeLayoutGestureProgress;
    ImageView mImageViewGestureProgress;
    TextView tvViewGestureProgressTime;

    RelativeLayout mRelativeLayoutGestureBright;
    TextView mTextViewGestureBright;

    RelativeLayout mRelativeLayoutGestureVlume;
    TextView mTextViewGestureVolume;

    TextView tvViewGestureProgressAllTime;


    private IMediaPlayer mediaPlayer;

    /**
     * Returns null once destoryVideo has cleared mPlayerManager.
     */
    public IMediaPlayer getMediaPlayer() {
        if (mPlayerManager != null) {
            return mPlayerManager.getMediaPlayer();
        }
        return null;
    }

    /**
     * Shows the loading animation first. It plays only when the URL is non-empty and the activity
     * is not finishing; otherwise the animation stays shown and nothing is played.
     */
    protected void playVideo() {
        setDefaultLoading(true);
        final String url = getVideoUrl();
        final String key = "缓存的key" + url;
        if (!TextUtils.isEmpty(url)) {
            final String address = "缓存过的视频地址" + url;
            if (isFinishing()) return;
            // Carries the last known position into the bean; after onStop the state is INIT but
            // currentPosition is kept. For example, stopping at 42000 ms and tapping play again
            // starts the bean at 42000.
            videoPlayerBean.setPosition(currentPosition);
            playVideo(videoPlayerBean);
            // setDefaultLoading(true) above enabled gesture detection, and this turns it off again
            // until playback starts.
            mPlayerView.setGestureDetectorValid(false);
        }
    }

    /**
     * Protected, so a subclass can supply the URL some other way than from the bean.
     */
    protected String getVideoUrl(){
        return videoPlayerBean.getUrl();
    }


    /**
     * Branches on the current state: INIT starts through playNetVideo, START pauses, and PAUSE or
     * COMPLE resume. ERROR falls through every case. Nothing happens once the activity is
     * destroyed.
     */
    public void playOrPauseOnClick() {
        if (isDestroyed())
            return;
        switch (currentPlayerState) {
            case CURRENT_PLAYER_STATE_INIT:
                playNetVideo();
                break;
            case CURRENT_PLAYER_STATE_START:
                pauseVideo();
                if (doubleClickVideo) {
                    // The toast is shown only when a double tap paused the video, using the
                    // current orientation.
                    ToastUtilsForVideoTerminal.showVideoOrientationAuto(R.drawable.video_icon_pause, ResourceUtil.getResourceString(getApplicationContext(), R.string.video_download_suspend), getResources().getConfiguration().orientation);
                }
                break;
            case CURRENT_PLAYER_STATE_PAUSE:
                resumeVideo();
                break;
            case CURRENT_PLAYER_STATE_COMPLE:
                resumeVideo();
                break;
        }
    }


    /**
     * Same branches as playOrPauseOnClick without START, so a progress gesture or seek drag never
     * pauses a video that is already playing.
     */
    private void onGestureReplayVideo(){
        switch (currentPlayerState) {
            case CURRENT_PLAYER_STATE_INIT:
                playNetVideo();
                break;
            case CURRENT_PLAYER_STATE_PAUSE:
                resumeVideo();
                break;
            case CURRENT_PLAYER_STATE_COMPLE:
                resumeVideo();
                break;
        }
    }

    /**
     * Stores url in the shared bean, so later playVideo() and getVideoUrl() calls see it, and
     * starts playback right away.
     */
    protected void playVideo(String url) {
        videoPlayerBean.setUrl(url);
        VideoManager.isVideoMd5File(videoPlayerBean.getUrl());

        playVideo(videoPlayerBean);
    }

    /**
     * Plays without the download call and marks the video as local, so resumeVideo no longer
     * requires a connection.
     */
    protected void playLocalVideo(VideoPlayerBean videoPlayerBean) {
        if (mPlayerManager != null) {
            mPlayerManager.playVideo(videoPlayerBean);
        }
        playLocalVideo = true;
    }

    /**
     * Does nothing after destoryVideo has cleared the manager; otherwise it starts playback and
     * asks VideoManager to download the same URL.
     */
    protected void playVideo(VideoPlayerBean videoPlayerBean) {
        if (mPlayerManager != null) {
            mPlayerManager.playVideo(videoPlayerBean);
            VideoManager.download(videoPlayerBean.getUrl());
        }
    }

    /**
     * Calls from another thread are reposted to the UI thread because this touches views. Both
     * branches enable gesture detection, and hiding also removes the default cover image.
     * llLottieAnimationView is only touched when mLottieAnimationView is set, since onInitView
     * binds the two together.
     */
    protected void setDefaultLoading(final boolean isShow) {
        if (!isMainThread()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    setDefaultLoading(isShow);
                }
            });
            return;
        }

        if (isShow) {
            if (mLottieAnimationView != null) {
                llLottieAnimationView.setVisibility(View.VISIBLE);
                mLottieAnimationView.setVisibility(View.VISIBLE);
                mLottieAnimationView.playAnimation();
            }
            if (mPlayerView != null) {
                mPlayerView.setGestureDetectorValid(true);
            }
        } else {
            if (ivVideoDefaultImg != null) {
                ivVideoDefaultImg.setVisibility(View.GONE);
            }
            if (mLottieAnimationView != null) {
                mLottieAnimationView.cancelAnimation();
                llLottieAnimationView.setVisibility(View.GONE);
                mLottieAnimationView.setVisibility(View.GONE);
            }
            if (mPlayerView != null) {
                mPlayerView.setGestureDetectorValid(true);
            }
        }
    }

    /**
     * Looper.myLooper() is null on a thread without a looper, so such threads count as not main.
     */
    public boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }

    /**
     * With no connection it hides the loading animation and shows a toast. On Wi-Fi it always
     * starts playVideo. On other connections it resumes if playback has already begun since the
     * last stop, and starts fresh otherwise.
     */
    private void playNetVideo() {
        if (isFinishing()) return;
        if (NetUtil.isConnected(this)) {
            if (NetUtil.isWifi(this)) {
                playVideo();
            } else {
                if (this.isPlayer) {
                    resumeVideo();
                } else {
                    playVideo();
                }
            }
        } else {
            setDefaultLoading(false);
            ToastCustom.showMsg(R.string.no_inter_hint);
        }
    }

    /**
     * Acts only when the manager reports a playback state. The pause is issued from inside the
     * position callback, with mVideoPlayState set to 2 first.
     */
    protected void pauseVideo() {
        if (mPlayerView != null && mPlayerManager.isInPlaybackState()) {
            getCurrentProgress(new IMediaPlayerStateListener.IProgressListener() {
                @Override
                public void onProgress(int progress) {
                    if (mPlayerManager != null) {
                        mVideoPlayState = 2;
                        mPlayerManager.pauseVideo();
                    }
                }
            });
        }
    }

    /**
     * Only a bar that is GONE is shown; clearing any running animation first stops a hide
     * animation from setting it GONE again mid-entry.
     */
    protected void showAnim(){
        if (rlBottomVideoPlayShow != null && rlBottomVideoPlayShow.getVisibility() == View.GONE) {
            rlBottomVideoPlayShow.setVisibility(View.VISIBLE);
            rlBottomVideoPlayShow.clearAnimation();
            Animation showAnim = AnimationUtils.loadAnimation(this, R.anim.anim_option_entry_from_bottom);
            rlBottomVideoPlayShow.startAnimation(showAnim);
        }
    }

    /**
     * Hides the bar when it is visible and shows it otherwise.
     */
    protected void showOrHide() {
        if (rlBottomVideoPlayShow != null && rlBottomVideoPlayShow.getVisibility() == View.VISIBLE) {
            hideAnim();
        } else {
            showAnim();
        }
    }
    /**
     * The bar is set GONE only when the exit animation ends, after both managers dismiss their
     * popups; until then it still counts as visible.
     */
    protected void hideAnim(){
        if (rlBottomVideoPlayShow.isShown()) {
            rlBottomVideoPlayShow.clearAnimation();
            Animation hiddenAnim = AnimationUtils.loadAnimation(this, R.anim.anim_option_leave_from_bottom);
            hiddenAnim.setAnimationListener(new AnimationImp() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    super.onAnimationEnd(animation);
                    mMarkSeekBarManager.dismissPop();
                    mMarkSeekBarManageR.dismissPop();
                    rlBottomVideoPlayShow.setVisibility(View.GONE);
                }
            });
            rlBottomVideoPlayShow.startAnimation(hiddenAnim);
        }
    }

    LinearLayout llVideoBottomRight;
    RelativeLayout llVideoTimeHorizontal, llVideoIconHorizontal;
    LinearLayout rlBottomVideoPlayShow;
    TextView tvPlayTimeHorizontal, tvTotalTimeHorizontal;
    ImageView btnPlayHorizontal;
    ImageButton btnScreenHorizontal;

    /**
     * Dismisses the seek bar popups before resizing, since the layout under them changes.
     * Orientation 2 is landscape and 1 is portrait in Configuration.
     */
    private void screenChanged() {
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            String text = "mScreenWidth = " + metrics.widthPixels + "; mScreenHeight" + metrics.heightPixels;
        }

        mMarkSeekBarManager.dismissPop();
        mMarkSeekBarManageR.dismissPop();
        // In landscape the video frame becomes full width by screen height, and the landscape icon
        // and time rows replace the portrait play button, time and right-hand controls.
        if (getResources().getConfiguration().orientation == 2) {
            DeviceUtils.getScreenWidth(this);
            int h = DeviceUtils.getScreenHeight(this);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, h);
            flVideo.setLayoutParams(params);
            if (btnScreenHorizontal != null) {
                btnScreenHorizontal.setVisibility(View.GONE);
            }
            llVideoIconHorizontal.setVisibility(View.VISIBLE);
            llVideoTimeHorizontal.setVisibility(View.VISIBLE);
            tvPlayTime.setVisibility(View.GONE);
            llVideoBottomRight.setVisibility(View.GONE);
            btnPlay.setVisibility(View.GONE);
        } else if (getResources().getConfiguration().orientation == 1) {
            llVideoIconHorizontal.setVisibility(View.GONE);
            llVideoTimeHorizontal.setVisibility(View.GONE);
            tvPlayTime.setVisibility(View.VISIBLE);
            llVideoBottomRight.setVisibility(View.VISIBLE);
            btnPlay.setVisibility(View.VISIBLE);
            if (btnScreenHorizontal != null) {
                btnScreenHorizontal.setVisibility(View.VISIBLE);
            }
            final WindowManager.LayoutParams params = getWindow().getAttributes();
            params.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(params);

            int width = DeviceUtils.getScreenWidth(this);
            int height = DeviceUtils.dip2px(this, 202);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
            flVideo.setLayoutParams(layoutParams);
        }
    }

    /**
     * Resetting to INIT and clearing isPlayer makes the next tap start playback again through
     * playNetVideo instead of resuming.
     */
    @Override
    protected void onStop() {
        super.onStop();
        stopVideo();
        currentPlayerState = CURRENT_PLAYER_STATE_INIT;
        isPlayer = false;
    }

    protected void stopVideo() {
        if (mPlayerManager != null) {
            mVideoPlayState = 2;
            mPlayerManager.stopVideo();
        }
    }

    /**
     * After this, every method that checks mPlayerManager for null does nothing.
     */
    protected void destoryVideo() {
        if (mPlayerManager != null) {
            mPlayerManager.destoryVideo();
            mPlayerManager = null;
        }
    }

    /**
     * Landscape switches to portrait, and portrait or an undefined orientation switches to
     * landscape.
     */
    public void interstitialOnClick() {
        switch (getResources().getConfiguration().orientation) {
            case 2:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
            case 1:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            default:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
        }
    }

    /**
     * screenChanged runs first to resize the frame and swap controls. Then landscape sets the
     * fullscreen flag, and portrait rescales density to a 375-unit design width and clears the
     * flag.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        screenChanged();
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);

        } else {
            AutoSizeCompat.autoConvertDensity(getResources(), 375, true);
            final WindowManager.LayoutParams params = getWindow().getAttributes();
            params.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(params);
        }
    }
    /**
     * In landscape the back action returns to portrait instead of finishing the activity.
     */
    public void onClickVideoBack() {
        if (getResources().getConfiguration().orientation == 2) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            finish();
        }
    }
    /**
     * pauseVideo runs before destoryVideo because it needs mPlayerManager, which destoryVideo sets
     * to null.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        pauseVideo();
        destoryVideo();
        if (sensorManager != null && sensorEventListener != null) {
            sensorManager.unregisterListener(sensorEventListener);
        }
    }

    /**
     * Takes a position in milliseconds, the same unit as the seek bars and currentPosition.
     */
    protected void seekToVideo(int currentMiliSeconds) {
            if (mPlayerManager != null) {
            mPlayerManager.seekToVideo(currentMiliSeconds);
        }
    }

    /**
     * Asks the media player for its position and hands the result to the given listener;
     * pauseVideo and resumeVideo act inside that listener.
     */
    private void getCurrentProgress(IMediaPlayerStateListener.IProgressListener iProgressListener) {
         getMediaPlayer().getCurrentPosition(iProgressListener);
    }

    /**
     * Without a connection it returns early unless a local video was played. The resume is issued
     * inside the position callback, with mVideoPlayState set to 1.
     */
    public void resumeVideo() {
        if (!playLocalVideo && !NetUtil.isConnected(this)) return;

        if (mPlayerView != null) {
            getCurrentProgress(new IMediaPlayerStateListener.IProgressListener() {
                @Override
                public void onProgress(int progress) {

                    if (mPlayerManager != null) {
                        mVideoPlayState = 1;
                        mPlayerManager.resumeVideo();
                    }
                }
            });
        }
    }


    /**
     * Receives progress, brightness and volume gestures from the player view and shows the
     * matching overlay.
     */
    private class VideoGestureDetectorListener extends VideoPlayerView.AbstractVideoGestureDetectorUiOperationListener {

        @Override
        public void onSuperTouch(View view, MotionEvent event) {
        }

        @Override
        public void gestureTouchDownAndGetCurrentPosition(int currentNumber) {
        }

        /**
         * aimNumber is a target position in milliseconds. It moves both seek bars and both time
         * labels, then shows the overlay with an arrow that follows isTrend.
         */
        @Override
        public void gestureDetectorByProgress(boolean isTrend, int aimNumber, int scale) {
            TraceLogWriter.writeLog(TAG, "gestureDetectorByProgress number = " + aimNumber);
            mMarkSeekBarManager.setProgress(aimNumber);
            mMarkSeekBarManageR.setProgress(aimNumber);
            currentPosition = aimNumber;
            VideoTerminalFormatUtil.updatePlayTimeFormat(tvPlayTime, currentPosition);
            VideoTerminalFormatUtil.updatePlayTimeFormat(tvPlayTimeHorizontal, currentPosition);
            if (mRelativeLayoutGestureProgress != null) {
                mRelativeLayoutGestureProgress.setVisibility(View.VISIBLE);
            }

            if (isTrend) {
                mImageViewGestureProgress.setImageResource(R.drawable.video_gesture_right2);
            } else {
                mImageViewGestureProgress.setImageResource(R.drawable.video_gesture_left2);
            }
            // The integer division runs before Math.round, so an aimNumber of 65400 shows 65
            // seconds.
            VideoTerminalFormatUtil.updateTextViewWithTimeFormat(tvViewGestureProgressTime, Math.round(currentPosition / 1000), false);

            // Resumes or starts playback if it was not already playing; a playing video is left
            // running.
            onGestureReplayVideo();

        }

        /**
         * The overlay shows scale as a percentage, for example a scale of 40 gives "40%".
         */
        @Override
        public void gestureDetectorByScreenLuminance(boolean isTrend, int aimNumber, int scale) {
            mRelativeLayoutGestureBright.setVisibility(View.VISIBLE);
            mTextViewGestureBright.setText(String.valueOf(scale + "%"));
        }

        @Override
        public void gestureDetectorByVolume(boolean isTrend, int aimNumber, int scale) {
            mRelativeLayoutGestureVlume.setVisibility(View.VISIBLE);
            mTextViewGestureVolume.setText(String.valueOf(scale + "%"));
        }

        /**
         * Hides whichever of the three gesture overlays is visible when the gesture ends.
         */
        @Override
        public void gestureDetectorCancel(int currentNumber) {
            /**
             * 进度条
             */
            if (mRelativeLayoutGestureProgress != null) {
                if (mRelativeLayoutGestureProgress.getVisibility() == View.VISIBLE) {
                    mRelativeLayoutGestureProgress.setVisibility(View.GONE);
                }
            }
            if (mRelativeLayoutGestureVlume != null) {
                if (mRelativeLayoutGestureVlume.getVisibility() == View.VISIBLE) {
                    mRelativeLayoutGestureVlume.setVisibility(View.GONE);
                }
            }
            if (mRelativeLayoutGestureBright != null) {
                if (mRelativeLayoutGestureBright.getVisibility() == View.VISIBLE) {
                    mRelativeLayoutGestureBright.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Translates player callbacks into currentPlayerState, loading visibility, seek bar progress
     * and the time labels.
     */
    private class MediaPlayerStateListener implements IMediaPlayerStateListener {
        @Override
        public void onPreparedCallback() {

        }

        /**
         * Marks the ERROR state and shows the play icon; after that, taps on play do nothing
         * because no branch matches ERROR.
         */
        @Override
        public void onErrorCallback(int what, int extra) {
            if (isFinishing()) return;
            TraceLogWriter.writeLog(TAG, "errorCallback what = " + what + " extra = " + extra);
            currentPlayerState = CURRENT_PLAYER_STATE_ERROR;
            updateVideoPauseUI();
        }

        /**
         * Buffering start shows the loading animation and buffering end hides it; other info codes
         * are ignored.
         */
        @Override
        public void onInfoCallback(int what, int extra) {
            if (isFinishing()) return;
            if (what == MEDIA_INFO_BUFFERING_START) {
                TraceLogWriter.writeLog(TAG, "infoCallback what = " + what + " extra = " + extra + " 开始缓冲");
                setDefaultLoading(true);
                mediaInfoBufferingStart = true;
            } else if (what == MEDIA_INFO_BUFFERING_END) {
                TraceLogWriter.writeLog(TAG, "infoCallback what = " + what + " extra = " + extra + " 缓冲结束");
                setDefaultLoading(false);
                mediaInfoBufferingStart = false;
            }
        }

        /**
         * Rewinds the bean, the player and both seek bars to 0, so the next tap in the COMPLE
         * state resumes from the beginning.
         */
        @Override
        public void onCompletionCallback() {
            if (isFinishing()) return;
            currentPlayerState = CURRENT_PLAYER_STATE_COMPLE;
            updateVideoPauseUI();
            currentPosition = 0;
            videoPlayerBean.setPosition(currentPosition);
            seekToVideo(0);

            mMarkSeekBarManager.setProgress(0);
            mMarkSeekBarManageR.setProgress(0);
            VideoTerminalFormatUtil.updatePlayTimeFormat(tvPlayTime, 0);
            VideoTerminalFormatUtil.updatePlayTimeFormat(tvPlayTimeHorizontal, 0);
        }

        /**
         * Ignored until the first positive position has cleared isFirstOpenLoading. After that it
         * marks START, shows the pause icon, enables gestures and both seek bars, applies the
         * speed and hides the loading animation.
         */
        @Override
        public void onVideoStartCallback() {
            if (isFirstOpenLoading) return;
            if (isFinishing()) return;
            if (mPlayerView == null) return;
            currentPlayerState = CURRENT_PLAYER_STATE_START;

            updateVideoPlayUI();

            mPlayerView.setGestureDetectorValid(true);
            mMarkSeekBar.setEnabled(true);
            mMarkSeekBarAnchors.setEnabled(true);

             mediaPlayer.setSpeed(mPias,currentPlayerState,VideoTestActivity.this);

            setDefaultLoading(false);
            // The duration is converted to whole seconds for both total-time labels, for example
            // 125000 ms gives 125.
            getMediaPlayer().getDuration(new IDurationListener() {
                @Override
                public void onDuration(int duration) {
                    String durationMsg = "duration = " + duration;
                    totalDuration = duration;
                    VideoTerminalFormatUtil.updateTextViewWithTimeFormat(tvTotalTime, Math.round(DataUtils.convertToInt(totalDuration, 0) / 1000), false);
                    VideoTerminalFormatUtil.updateTextViewWithTimeFormat(tvTotalTimeHorizontal, Math.round(DataUtils.convertToInt(totalDuration, 0) / 1000), false);
                }
            });
        }

        /**
         * Marks PAUSE and shows the play icon, so the next tap resumes.
         */
        @Override
        public void onVideoPauseCallback() {
            currentPlayerState = CURRENT_PLAYER_STATE_PAUSE;
            updateVideoPauseUI();
        }

        @Override
        public void onVideoStoppedCallback() {

        }

        @Override
        public void onSeekCompleteCallback() {

        }

        @Override
        public void onBufferingUpdateCallback(int percent) {


        }

        /**
         * The parameter shadows the field, so the field is reached through VideoTestActivity.this.
         */
        @Override
        public void onCurrentPositionCallback(int currentPosition) {
            // the first positive position marks the real start of playback
            if (isFirstOpenLoading && currentPosition > 0) {
                isFirstOpenLoading = false;
                isPlayer = true;
                // Start handling is triggered here by the first real position, which is why
                // onVideoStartCallback returns early while isFirstOpenLoading is still true.
                onVideoStartCallback();
            }
            VideoTestActivity.this.currentPosition = currentPosition;
            mMarkSeekBarManager.setProgress(VideoTestActivity.this.currentPosition);
            mMarkSeekBarManageR.setProgress(VideoTestActivity.this.currentPosition);
            VideoTerminalFormatUtil.updatePlayTimeFormat(tvPlayTime, VideoTestActivity.this.currentPosition);
            VideoTerminalFormatUtil.updatePlayTimeFormat(tvPlayTimeHorizontal, VideoTestActivity.this.currentPosition);
            VideoTerminalFormatUtil.updateTextViewWithTimeFormat(tvViewGestureProgressAllTime, Math.round(currentVideoDuration / 1000), false);
        }

        /**
         * Sets the max of both seek bars; the value is also kept for the gesture overlay's total
         * time.
         */
        @Override
        public void onDurationCallback(int duration) {
            currentVideoDuration = duration;
            mMarkSeekBarManager.setMax(currentVideoDuration);
            mMarkSeekBarManageR.setMax(duration);
        }

        @Override
        public void onVideoSizeChangedCallback(int width, int height) {
            if (!isFinishing() && mPlayerView != null) {

            }
        }

    }

    /**
     * One instance is created for each seek bar manager, so drags on either bar take the same
     * paths.
     */
    private class SeekBarChangeListener implements MarkSeekBarManager.SeekBarChangeCallback {
        @Override
        public void onRefreshUIBySeekManagerCallback() {

        }

        /**
         * Reacts only to user drags; the arrow points right when progress rose since the last drag
         * event. For example, dragging from 30000 to 31500 shows the right arrow and 31 seconds.
         */
        @Override
        public void onProgressChangedCallback(SeekBar seekBar, int progress, boolean fromUser) {
            if (fromUser) {
                if (mRelativeLayoutGestureProgress != null) {
                    mRelativeLayoutGestureProgress.setVisibility(View.VISIBLE);
                }
                if (progress > lastProgress) {
                    mImageViewGestureProgress.setImageResource(R.drawable.video_gesture_right2);
                } else {
                    mImageViewGestureProgress.setImageResource(R.drawable.video_gesture_left2);
                }

                VideoTerminalFormatUtil.updateTextViewWithTimeFormat(tvViewGestureProgressTime, Math.round(progress / 1000), false);
                lastProgress = progress;
            }
        }

        /**
         * Playback is paused while the thumb is held, so position callbacks stop moving the bar
         * under the finger.
         */
        @Override
        public void onStartTrackingTouchCallback(SeekBar seekBar) {
            seekBar.getProgress();

            pauseVideo();
        }

        /**
         * Seeks to the released position, updates both play-time labels and hides the overlay,
         * then resumes or starts playback unless it is already playing.
         */
        @Override
        public void onStopTrackingTouchCallback(SeekBar seekBar) {
            currentPosition = seekBar.getProgress();
            String info = "拖动结束" + currentPosition;

            seekToVideo(currentPosition);
            VideoTerminalFormatUtil.updatePlayTimeFormat(tvPlayTime, currentPosition);
            VideoTerminalFormatUtil.updatePlayTimeFormat(tvPlayTimeHorizontal, currentPosition);
            if (mRelativeLayoutGestureProgress != null) {
                mRelativeLayoutGestureProgress.setVisibility(View.GONE);
            }
            onGestureReplayVideo();
        }

        @Override
        public void onMarkClick(TimeMark timeMark) {

        }

        /**
         * Moves the bar to the mark's millisecond time and reuses the drag-release path to seek
         * and resume. currentPlayerState changes only when a player callback arrives, so it can
         * still read COMPLE here, and playOrPauseOnClick then resumes as well.
         */
        @Override
        public void onMarkTipClick(TimeMark timeMark, SeekBar seekBar) {
            seekBar.setProgress(timeMark.getTimeMilsec());

            onStopTrackingTouchCallback(seekBar);


            if (currentPlayerState == CURRENT_PLAYER_STATE_COMPLE) {
                playOrPauseOnClick();

            }
        }

        @Override
        public void onMarkTipContentClick(TimeMark timeMark, SeekBar seekBar) {

        }

    }

    /**
     * Shows the pause icon on both the portrait and landscape buttons while playback is running.
     */
    private void updateVideoPlayUI() {
        if (btnPlay != null) {
            btnPlay.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.video_ic_pause_white));

        }
        if (btnPlayHorizontal != null) {
            btnPlayHorizontal.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.video_ic_pause_white));

        }
    }
    /**
     * Shows the play icon on both buttons after a pause, completion or error.
     */
    private void updateVideoPauseUI() {
        if (btnPlay != null) {
            btnPlay.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.video_ic_play_white));

        }
        if (btnPlayHorizontal != null) {
            btnPlayHorizontal.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.video_ic_play_white));

        }
    }
}
