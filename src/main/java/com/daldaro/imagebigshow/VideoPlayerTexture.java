/*
 * Wraps a MediaPlayer that renders into a TextureView and tracks its own play state, so a video
 * can be shown inside a larger screen. The constructor inflates the layout and attaches listeners.
 * When the texture's surface becomes available, initMediaPlayer attaches it and, if the
 * four-argument bindData asked for it, starts loading at once. Taps go through onClick or
 * clickPlayOrPause into one of two gates. checkNetForPrepareAndStart leads to prepareAndStart,
 * which prepares asynchronously and lets onPrepared start playback; checkNetForStartPlay leads to
 * startPlay, which resumes. A CountDownTimer copies the playback position into the seek bar and
 * time label. reset returns to the initial state and keeps the player, while releasePlay frees it;
 * a bindData overload must run before any tap, because the tap paths read imageMedia.
 */
package com.daldaro.imagebigshow;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.daldaro.commlibrary.file.FileUtils;
import com.daldaro.commlibrary.glide.ImageLoader;
import com.daldaro.commlibrary.network.NetworkUtil;
import com.daldaro.imagebigshow.util.CheckDownloadVideoListener;
import com.daldaro.imagebigshow.util.ImageBaseUtils;
import com.daldaro.widget.ToastCustom;
import com.daldaro.widget.dialog.DialogManager;
import com.bilibili.boxing.model.entity.impl.ImageMedia;
import com.bilibili.boxing_impl.R;
import com.bilibili.boxing_impl.video.VideoPreviewLandscapeActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.IOException;
import java.util.Locale;

/**
 * The instance is its own click, error, completion, prepared and audio-focus listener, so
 * callbacks from the buttons and from the MediaPlayer all land here and share these fields.
 */
public class VideoPlayerTexture implements View.OnClickListener, MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener, AudioManager.OnAudioFocusChangeListener {

    private static final String TAG = "VideoPlayerTexture";

    /**
     * playStatus takes only these values; reset and releasePlay write the literal 0, which is
     * INIT. INIT means no prepared data source, and STOP is the prepared state left by stopPlay.
     */
    private static final int INIT = 0;
    private static final int PLAYING = 1;
    private static final int PAUSE = 2;
    private static final int STOP = 3;

    private Context context;
    /**
     * Starts as the index given to bindData. onPause overwrites it with the playback position in
     * milliseconds, and onPrepared seeks to a non-zero value on the first prepare.
     */
    private int position = 0;
    private TextureView mTextureView;

    private View view;
    private RelativeLayout mRlBottomVideobar;
    private ImageView ivScreenChange;
    private ImageView mPlayerVideoLargeBtn;
    private ImageView mPlayVideoSmallBtn;
    private LinearLayout mLlPlayBtn;
    private ImageView mVideoDefaultImg;
    private FrameLayout fl_video;
    private LinearLayout ll_video;

    private ProgressBar mProgressBar;
    private SeekBar mSeekbar;
    private TextView mPlayTime;
    private TextView mTotalTime;
    /**
     * Created lazily in initMediaPlayer and set to null only by releasePlay; most methods check
     * for null before using it.
     */
    private MediaPlayer mediaPlayer = null;
    /**
     * Wraps the TextureView's SurfaceTexture; it is replaced only when a non-null texture reaches
     * initMediaPlayer.
     */
    private Surface surface = null;

    /**
     * Per instance, so one player's reset or release does not change the state of others.
     */
    private int playStatus;//播放状态
    private AudioManager audioManager;
    private CountDownTimer countDownTimer = null;
    private ImageMedia imageMedia;
    /**
     * Cleared by the first onPrepared, so the seek to position happens once per instance and not
     * on later prepares.
     */
    private boolean mFirstPlay = true;
    private Dialog mMsgDialog;
    public CheckDownloadVideoListener videoPlayListener;
    /**
     * Set when the user accepts a mobile-data dialog; no method here sets it back to false, so
     * later plays on mobile data skip the dialog.
     */
    private boolean canPlayInMobileNet = false;
    /**
     * Set by prepareAndStart and never cleared here, so once loading has begun, a new surface or a
     * reset does not trigger another autoplay from initMediaPlayer.
     */
    private boolean mPlaying;
    /**
     * This flag and mPlayNow come from the four-argument bindData; initMediaPlayer autoplays only
     * when both are true.
     */
    private boolean mShowSocialBottom;
    private boolean mPlayNow;

    /**
     * initView runs first, so the texture listener is in place before the view is attached and its
     * surface can appear.
     */
    public VideoPlayerTexture(Context context) {
        this.context = context;
        initView();
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * First-load gate. Media over 1024*1024 = 1,048,576 size units loads at once when the path has
     * no "http", and also on Wi-Fi or with no network at all. On mobile data it asks once through
     * a dialog showing the size in MB. Smaller media loads at once if the path contains ".mp4".
     * Otherwise the listener checks the download first; for example, a 500,000-size item with a
     * non-mp4 path waits for that callback.
     */
    private void checkNetForPrepareAndStart(){
        if (imageMedia.getSize() > 1024 * 1024) {
            if (!imageMedia.getVideoPath().contains("http") && !imageMedia.getVideoPath().contains("https")){
                prepareAndStart();
            }else {
                if (NetworkUtil.isNetworkAvailable()) {
                    if (NetworkUtil.isWifiConnected()) {
                        prepareAndStart();
                    } else {
                        if (!canPlayInMobileNet){
                            mMsgDialog = new DialogManager(context).showMsgDialog(String.format("播放该视频需要消耗移动流量%s，是否继续？", FileUtils.formatFileSizeStr(imageMedia.getSize(), FileUtils.SizeUnit.MB)), "继续", "取消", false, new DialogManager.DialogCallback() {
                                @Override
                                public void onNegativeButton() {
                                    super.onNegativeButton();
                                    // Only the UI returns to cover and large button; playStatus
                                    // stays INIT, so the next tap goes through this gate again.
                                    uiOnInitStatus();
                                }

                                @Override
                                public void onPositiveButton() {
                                    canPlayInMobileNet = true;
                                    prepareAndStart();
                                }
                            });
                        } else {
                            prepareAndStart();
                        }
                    }
                } else {
                    prepareAndStart();
                }
            }
        } else {
            if (imageMedia.getVideoPath().contains(".mp4")) {
                prepareAndStart();
            } else {
                if (videoPlayListener != null) {
                    // A status of 2 swaps in the returned path before loading; any other status
                    // loads the old path.
                    videoPlayListener.checkDownLoadVideo((path, status) -> {
                        if (status == 2) {
                            imageMedia.setVideoPath(path);
                        }
                        prepareAndStart();
                    }, imageMedia.getVideoPath());
                }else {
                    prepareAndStart();
                }
            }
        }
    }
    /**
     * Resume gate for a paused or stopped player, with the same size and Wi-Fi checks. With no
     * network it only shows a toast. Its dialog has no cancel handler, so declining leaves the
     * player paused.
     */
    private void checkNetForStartPlay(){
        if (imageMedia.getSize() > 1024 * 1024) {
            if (!imageMedia.getVideoPath().contains("http") && !imageMedia.getVideoPath().contains("https")){
                startPlay();
            }else {
                if (NetworkUtil.isNetworkAvailable()) {
                    if (NetworkUtil.isWifiConnected()) {
                        startPlay();
                    } else {
                        if (!canPlayInMobileNet){
                            mMsgDialog = new DialogManager(context).showMsgDialog(String.format("播放该视频需要消耗移动流量%s，是否继续？", FileUtils.formatFileSizeStr(imageMedia.getSize(), FileUtils.SizeUnit.MB)), "继续", "取消", false, new DialogManager.DialogCallback() {
                                @Override
                                public void onPositiveButton() {
                                    canPlayInMobileNet = true;
                                    startPlay();
                                }
                            });
                        } else {
                            startPlay();
                        }
                    }
                } else {
                    ToastCustom.showMsg("因网络问题，视频暂时无法播放，请重试");
                }
            }
        } else {
            startPlay();
        }
    }

    /**
     * Cancels any previous ticker and builds a new one whose length is the whole duration. Every
     * 500 ms it reads the live player position, so the label follows the player rather than the
     * timer. For example, at 61,500 ms the label shows "01:01".
     */
    private void countTime() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        final int duration = mediaPlayer.getDuration();
        countDownTimer = new CountDownTimer(duration, 500) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (mediaPlayer != null) {
                    String time = getTime(mediaPlayer.getCurrentPosition());
                    mPlayTime.setText(time);
                    mSeekbar.setProgress(mediaPlayer.getCurrentPosition());
                }
            }

            @Override
            public void onFinish() {
                if (mediaPlayer != null) {
                    mSeekbar.setProgress(mediaPlayer.getDuration());
                    mPlayTime.setText(getTime(mediaPlayer.getDuration()));
                }
            }
        };
        // The delayed Runnable reads the countDownTimer field when it runs, so it starts whichever
        // timer is current after one second.
        if (mediaPlayer != null && mediaPlayer.getCurrentPosition() == 0) {//从头播放时延迟1秒再开始计时
            mPlayTime.postDelayed(new Runnable() {
                @Override
                public void run() {
                    countDownTimer.start();
                }
            }, 1000);
        } else {
            countDownTimer.start();
        }
    }

    /**
     * Multiplies dp by screen density and adds 0.5 so the int cast rounds to nearest; for example,
     * 10 dp at density 2.75 gives 27.5 + 0.5 = 28 px.
     */
    private static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Milliseconds are truncated to whole seconds. Hours appear only when non-zero: 3,725,000 ms
     * gives 3725 s, which is "01:02:05", while 65,000 ms gives "01:05".
     */
    private static String getTime(int time) {
        int m = time / 1000;
        String hh = String.format(Locale.getDefault(), "%02d", m / 3600);
        String mm = String.format(Locale.getDefault(), "%02d", m % 3600 / 60);
        String ss = String.format(Locale.getDefault(), "%02d", m % 3600 % 60);
        if (!TextUtils.isEmpty(hh) && !hh.equals("00")) {
            return hh + ":" + mm + ":" + ss;
        }
        return mm + ":" + ss;
    }

    /**
     * Seek-bar progress is in milliseconds, because setVideoTime sets the maximum to the duration.
     * Only user drags seek the player, and a drag while playing restarts the ticker so the label
     * jumps with the seek.
     */
    private void initListener() {

        mSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    seekToPlay(progress);
                    if (playStatus == PLAYING) {
                        countTime();
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            @SensorsDataInstrumented
            public void onStopTrackingTouch(SeekBar seekBar) {
                SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
            }
        });

        // Returning false from onSurfaceTextureDestroyed tells TextureView the app itself will
        // release the SurfaceTexture.
        mTextureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                // This can fire again after the view is reattached; initMediaPlayer then reuses
                // the existing MediaPlayer and wraps the new texture.
                initMediaPlayer(surface);
                String message = "onSurfaceTextureAvailable() , position = " + position;
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                String message = "onSurfaceTextureSizeChanged() ," + "position = " + position;
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {

                String message = "onSurfaceTextureDestroyed() position = " + position;
                return false;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {

            }
        });
    }

    /**
     * Creates the player only once and attaches the current surface. Passing null, as reset does,
     * keeps the previous Surface. Listeners are registered again on each call, and autoplay runs
     * only when loading has not begun and both bindData flags are set.
     */
    private void initMediaPlayer(SurfaceTexture surface) {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        if (surface != null) {
            this.surface = new Surface(surface);
        }
        try {
            if (this.surface != null) {
                mediaPlayer.setSurface(this.surface);
            }
            mediaPlayer.setOnErrorListener(this);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnPreparedListener(this);
            if (!mPlaying && mPlayNow&&mShowSocialBottom){
                checkNetForPrepareAndStart();
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * The layout is inflated with no parent, so the caller must add getView() to its hierarchy.
     * The seek bar stays disabled until onPrepared has a duration to map onto it. The small play
     * icon has no listener of its own; taps reach its container mLlPlayBtn.
     */
    private void initView() {
        view = LayoutInflater.from(context).inflate(R.layout.layout_video_player_with_texture_view, null);
        mTextureView = view.findViewById(R.id.textureView);
        mRlBottomVideobar = view.findViewById(R.id.rl_bottom_videobar);
        ivScreenChange = view.findViewById(R.id.iv_screen_change);
        mPlayerVideoLargeBtn = view.findViewById(R.id.iv_play_video);
        mPlayVideoSmallBtn = view.findViewById(R.id.iv_play);
        mLlPlayBtn = view.findViewById(R.id.llPlay);
        ll_video = view.findViewById(R.id.ll_video);
        fl_video = view.findViewById(R.id.fl_video);
        mVideoDefaultImg = view.findViewById(R.id.iv_video_default_img);
        mSeekbar = view.findViewById(R.id.seekbar);
        mProgressBar = view.findViewById(R.id.progressbar);
        mPlayTime = view.findViewById(R.id.tv_play_time);
        mTotalTime = view.findViewById(R.id.tv_total_time);
        mPlayerVideoLargeBtn.setOnClickListener(this);
        mLlPlayBtn.setOnClickListener(this);
        ivScreenChange.setOnClickListener(this);
        mSeekbar.setEnabled(false);
        initListener();
    }

    /**
     * Same state dispatch as the button branch of onClick, minus the analytics call and the
     * showDescribe flag; clickPlayOrPause reaches it after its path checks.
     */
    private void onMediaPlay() {
        if (view != null) {
            switch (playStatus) {
                case INIT:
                    mProgressBar.setVisibility(View.VISIBLE);
                    mPlayerVideoLargeBtn.setVisibility(View.GONE);
                    checkNetForPrepareAndStart();
                    break;
                case PLAYING:
                    pausePlay();
                    break;
                // PAUSE and STOP both resume the prepared player rather than reloading the source.
                default:
                    checkNetForStartPlay();
                    break;
            }
        }
    }

    /**
     * 停止倒计时
     */
    private void pauseCountTime() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * 暂停视频播放
     */
    private void pausePlay() {
        // Audio focus is given up even when nothing is playing; state, UI and ticker change only
        // if the player was actually playing.
        abandonAudioFocus();
        String message = "pausePlay: " + position;
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            playStatus = PAUSE;
            uiOnPauseStatus();
            pauseCountTime();
        }
    }

    /**
     * 初始状态下设置数据源并异步准备播放
     */
    private void prepareAndStart() {
        String message = "prepareAndStart: " + position;
        // Loading happens only from INIT, which reset and releasePlay restore after putting the
        // player back to idle. playStatus becomes PLAYING only later, in onPrepared, when
        // prepareAsync finishes.
        if (playStatus != INIT) return;
        try {
            if (mediaPlayer != null) {
                mediaPlayer.setDataSource(imageMedia.getVideoPath());
                mediaPlayer.prepareAsync();
                requestAudioFocus();
                mPlaying = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * progress is in milliseconds; seeks are skipped in INIT because the player has no prepared
     * source then.
     */
    private void seekToPlay(final int progress) {
        if (mediaPlayer != null && playStatus != INIT) {
            mediaPlayer.seekTo(progress);
        }
    }


    private void setMediaSize(MediaPlayer mp) {
        int width = ll_video.getWidth();
        int mVideoWidth = mp.getVideoWidth();
        int mVideoHeight = mp.getVideoHeight();
        // Height keeps the video's aspect ratio at the container's width; for example width 1080
        // with a 1920x1080 video gives 1080 * 1080 / 1920 = 607. The container width is 0 before
        // layout; media with no reported video width (audio only) keeps the view's size.
        if (mVideoWidth == 0) return;
        int height = width * mVideoHeight / mVideoWidth;
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        mTextureView.setLayoutParams(layoutParams);
    }

    /**
     * The seek bar's maximum equals the duration in milliseconds, so its progress values can be
     * passed straight to seekTo.
     */
    private void setVideoTime(int duration) {
        String totalTime = getTime(duration);
        mTotalTime.setText(totalTime);
        mSeekbar.setMax(duration);
        mSeekbar.setProgress(0);
    }


    /**
     * 开始播放视频view
     */
    private void startPlay() {
        String message = "startPlay: " + position;
        // Only resumes a prepared player; from INIT nothing happens, because the source has to be
        // loaded through prepareAndStart first.
        if ((playStatus == STOP || playStatus == PAUSE) && mediaPlayer != null) {
            requestAudioFocus();
            mediaPlayer.start();
            playStatus = PLAYING;
            uiOnPlayStatus();
            countTime();
        }
    }

    /**
     * stop() leaves the player unable to start, so the synchronous prepare() puts it back in the
     * prepared state and startPlay can resume from STOP. playStatus is set before seekToPlay(0) so
     * the seek is not skipped as INIT.
     */
    private void stopPlay() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            try {
                mediaPlayer.stop();
                mediaPlayer.prepare();
                playStatus = STOP;
                uiOnInitStatus();
                seekToPlay(0);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * view样式恢复默认状态
     * 1.seekbar时间归零
     * 2.封面大按钮显示
     * 3.封面显示
     */
    private void uiOnInitStatus() {
        mVideoDefaultImg.setVisibility(View.VISIBLE);
        mPlayerVideoLargeBtn.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
        mPlayVideoSmallBtn.setImageResource(R.drawable.boxing_vedio_preview_play);
        // When playStatus is already INIT, as after reset or completion, this seek does nothing.
        seekToPlay(0);
    }

    private void uiOnPauseStatus() {
        mPlayerVideoLargeBtn.setVisibility(View.VISIBLE);
        mPlayVideoSmallBtn.setImageResource(R.drawable.boxing_vedio_preview_play);
        mVideoDefaultImg.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.GONE);
    }

    private void uiOnPlayStatus() {
        mPlayVideoSmallBtn.setImageResource(R.drawable.boxing_vedio_preview_pause);
        mPlayerVideoLargeBtn.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.GONE);
        mVideoDefaultImg.setVisibility(View.GONE);
    }

    /**
     * Pairs with requestAudioFocus by passing the same listener, this object.
     */
    public void abandonAudioFocus() {
        audioManager.abandonAudioFocus(this);
    }

    /**
     * Sets only the media, the index and the cover image; playStatus and the autoplay flags stay
     * as they were.
     */
    public void bindData(ImageMedia imageMedia, int position) {
        this.imageMedia = imageMedia;
        this.position = position;
        ImageLoader.getInstance().loadImage(context, this.imageMedia.getPicUrl(), 0, mVideoDefaultImg);
    }

    /**
     * Local paths must exist on disk. Remote ".mp4" paths play directly. Other remote paths need
     * the listener to report status 2, which swaps in the returned path; any other status only
     * shows a toast. Without a listener the path is played as given.
     */
    public void clickPlayOrPause() {
        if (!imageMedia.getVideoPath().contains("http") && !imageMedia.getVideoPath().contains("https")) {
            if (FileUtils.fileIsExists(imageMedia.getVideoPath())) {
                onMediaPlay();
            } else {
                ToastCustom.showMsg("视频正在处理");
            }
        } else {
            if (imageMedia.getVideoPath().contains(".mp4")) {
                onMediaPlay();
            } else {
                if (videoPlayListener != null) {
                    videoPlayListener.checkDownLoadVideo((path, status) -> {
                        if (status == 2) {
                            imageMedia.setVideoPath(path);
                            onMediaPlay();
                        } else {
                            ToastCustom.showMsg("视频转码中，请稍后再试");
                        }
                    }, imageMedia.getVideoPath());
                }else {
                    onMediaPlay();
                }
            }
        }
    }

    /**
     * 返回播放器布局view
     */
    public View getView() {
        return view;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Any play or pause tap sets the shared static showDescribe flag before the state
        // dispatch.
        if (v == mPlayerVideoLargeBtn||v==mLlPlayBtn) {
            ImageBaseUtils.showDescribe = true;
            switch (playStatus) {
                case INIT:
                    mPlayerVideoLargeBtn.setVisibility(View.GONE);
                    mProgressBar.setVisibility(View.VISIBLE);
                    checkNetForPrepareAndStart();
                    break;
                case PLAYING:
                    pausePlay();
                    break;
                default:
                    checkNetForStartPlay();
                    break;
            }

        } else if (v == ivScreenChange) {
            // Pauses first, then passes the current playback position in milliseconds as
            // "position". imageMedia1 is the same object as imageMedia, so setPath also changes
            // this player's media.
            pausePlay();
            Intent intent = new Intent(context, VideoPreviewLandscapeActivity.class);
            Bundle bundle = new Bundle();
            ImageMedia imageMedia1 = imageMedia;
            imageMedia1.setPath(imageMedia.getVideoPath());
            bundle.putParcelable("video", imageMedia1);
            bundle.putInt("position", mediaPlayer.getCurrentPosition());
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    @Override
    public void onCompletion(MediaPlayer mp) {
        String message = "onCompletion: position = " + position;
        // reset returns the player to idle and INIT, so the next tap reloads the source from the
        // start.
        reset();
        uiOnInitStatus();
    }


    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Returning false makes MediaPlayer call onCompletion as well, so reset and the init UI
        // run a second time. The cast needs context to be an Activity, and the toast appears only
        // when there is no network.
        String message = "onError() , what = [" + what + "], extra = [" + extra + "]," + "position =" + position;
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!NetworkUtil.isNetworkAvailable()) {
                    ToastCustom.showMsg("因网络问题，视频暂时无法播放，请重试");

                }
            }
        });
        uiOnInitStatus();
        reset();
        return false;
    }

    /**
     * Needs a live mediaPlayer. Because mFirstPlay is already false after the first prepare,
     * onPrepared does not seek to this saved position later.
     */
    public void onPause() {
        position = mediaPlayer.getCurrentPosition();
        reset();
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
        playStatus = PLAYING;
        setMediaSize(mp);
        setVideoTime(mp.getDuration());
        mSeekbar.setEnabled(true);
        long size = imageMedia.getSize();
        if (size > 1024 * 1024) {
            if (!imageMedia.getVideoPath().contains("http") && !imageMedia.getVideoPath().contains("https")){
                uiOnPlayStatus();
                if (mFirstPlay) {
                    mFirstPlay = false;
                    if (position != 0) {
                        seekToPlay(position);
                    }
                }
                countTime();
            }else {
                if (NetworkUtil.isNetworkAvailable()) {
                    if (NetworkUtil.isWifiConnected()) {
                        uiOnPlayStatus();
                        if (mFirstPlay) {
                            mFirstPlay = false;
                            if (position != 0) {
                                seekToPlay(position);
                            }
                        }
                        countTime();
                    } else {
                        if (!canPlayInMobileNet) {
                            pausePlay();
                            mMsgDialog = new DialogManager(context).showMsgDialog(String.format("播放该视频需要消耗移动流量%s，是否继续？", FileUtils.formatFileSizeStr(size, FileUtils.SizeUnit.MB)), "继续", "取消", false, new DialogManager.DialogCallback() {
                                @Override
                                public void onPositiveButton() {
                                    canPlayInMobileNet = true;
                                    startPlay();
                                }
                            });
                        } else {
                            uiOnPlayStatus();
                            if (mFirstPlay) {
                                mFirstPlay = false;
                                if (position != 0) {
                                    seekToPlay(position);
                                }
                            }
                            countTime();
                        }
                    }
                } else {
                    // Only the UI changes here; the player was already started above, and
                    // playStatus stays PLAYING.
                    ToastCustom.showMsg("因网络问题，视频暂时无法播放，请重试");
                    uiOnPauseStatus();
                }
            }

        } else {
            uiOnPlayStatus();
            if (mFirstPlay) {
                mFirstPlay = false;
                if (position != 0) {
                    seekToPlay(position);
                }
            }
            countTime();
        }
        String message = "mediaPlayer onPrepared() , " + mp.getDuration();
    }




    /**
     * Final teardown. It dismisses the dialog, stops the ticker and releases the player. Views and
     * the surface are dropped only when a player existed, after which getView returns null and the
     * instance cannot be played again.
     */
    public void releasePlay() {
        abandonAudioFocus();
        if (mMsgDialog != null) {
            mMsgDialog.dismiss();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
            mTextureView = null;
            surface = null;
            view = null;
            playStatus = 0;
        }
    }

    /**
     * Returns true only when focus is granted; focus is requested in prepareAndStart and startPlay
     * before playback begins.
     */
    public boolean requestAudioFocus() {
        int result = audioManager.requestAudioFocus(this,
                // Use the music stream.
                AudioManager.STREAM_MUSIC,
                // Request permanent focus.
                AudioManager.AUDIOFOCUS_GAIN);
        return result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    /**
     * Focus changes are ignored, so another app taking audio focus does not pause this player.
     */
    @Override
    public void onAudioFocusChange(int focusChange) {

    }

    /**
     * Unlike releasePlay, this keeps the MediaPlayer. MediaPlayer.reset puts it in the idle state
     * where setDataSource is allowed again. playStatus is set to 0 before uiOnInitStatus, so that
     * method's seek to 0 is skipped. With no player, only focus and the ticker are handled.
     */
    public void reset() {
        abandonAudioFocus();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.reset();
            // Passing null keeps the existing Surface; a new one is made whenever a SurfaceTexture
            // is passed in.
            initMediaPlayer(null);
            playStatus = 0;

            uiOnInitStatus();
        }
        String message = "reset: +position = " + position;
    }

    /**
     * Replaces any earlier listener; the tap and load paths check it for null before use.
     */
    public void setVideoPlayListener(CheckDownloadVideoListener videoListener1) {
        this.videoPlayListener = videoListener1;
    }

    /**
     * Autoplay happens in initMediaPlayer when the surface appears, so this must run before then
     * for playNow to take effect. In social mode it sets INIT, shows the spinner, hides the large
     * button and bottom bar, and makes the whole video area toggle playback. Otherwise it only
     * loads the cover image.
     */
    public void bindData(boolean showSocialBottom,boolean playNow,ImageMedia imageMedia, int position) {
        this.imageMedia = imageMedia;
        this.position = position;
        mPlayNow = playNow;
        mShowSocialBottom = showSocialBottom;
        if (showSocialBottom){
            playStatus = INIT;
            mPlayerVideoLargeBtn.setVisibility(View.GONE);
            mProgressBar.setVisibility(View.VISIBLE);
            mRlBottomVideobar.setVisibility(View.GONE);
            ll_video.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    clickPlayOrPause();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }else {
            ImageLoader.getInstance().loadImage(context, this.imageMedia.getPicUrl(), 0, mVideoDefaultImg);
        }

    }
}
