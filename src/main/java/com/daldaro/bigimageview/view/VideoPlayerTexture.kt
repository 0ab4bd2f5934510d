/*
 * Drives an inline video player: it inflates a layout, plays one MediaInfo through a MediaPlayer
 * drawn onto a TextureView, and keeps the play buttons, seek bar, time labels and loading spinner
 * in step with playback. Control flows from clicks (onClick or clickPlayOrPause) through a network
 * check that may ask before using mobile data. It then goes into prepareAndStart or startPlay, and
 * comes back through the MediaPlayer callbacks onPrepared, onCompletion and onError. playStatus is
 * the shared state these steps check: INIT until a prepare finishes, then PLAYING, PAUSE or STOP,
 * and reset or releasePlay return it to INIT. The MediaPlayer is first created only when the
 * texture's surface becomes available, and bindData must supply the media before any play path
 * runs.
 */
package com.daldaro.bigimageview.view

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.SurfaceTexture
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import com.daldaro.bigimageview.ImagePreview
import com.daldaro.bigimageview.R
import com.daldaro.bigimageview.bean.MediaInfo
import com.daldaro.bigimageview.view.helper.FingerDragHelper
import com.daldaro.bigimageview.view.listener.OnVideoPlayerListener
import com.daldaro.commlibrary.file.FileUtils
import com.daldaro.commlibrary.glide.ImageLoader
import com.daldaro.commlibrary.network.NetworkUtil
import com.daldaro.widget.ToastCustom
import com.daldaro.widget.dialog.DialogManager

import java.io.IOException
import java.util.Locale

/**
 * Registers itself as the MediaPlayer's error, completion, prepared and buffering listener and as
 * the audio-focus listener; the focus and buffering callbacks do nothing.
 */
class VideoPlayerTexture(private val context: Context) : View.OnClickListener, MediaPlayer.OnErrorListener,
    MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener, AudioManager.OnAudioFocusChangeListener,
    MediaPlayer.OnBufferingUpdateListener {

    private val audioManager: AudioManager

    /**
     * 是否已允许移动网络播放
     */
    private var canPlayInMobileNet = false
    /**
     * Repeating UI ticker built by countTime; it is cancelled on pause, reset and release.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Created lazily in initMediaPlayer once the texture exists, and null before that and after
     * releasePlay; prepareAndStart, startPlay, pausePlay and seekToPlay skip their work while it
     * is null.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Set only by the first bindData; true selects the compact mode where fl_video toggles
     * playback, the bottom bar stays hidden and the player may start by itself.
     */
    private var mShowSocialBottom = false
    /**
     * Together with mShowSocialBottom, lets initMediaPlayer start preparing as soon as the surface
     * is ready.
     */
    private var mPlayNow = false
    /**
     * Last mobile-data confirmation dialog shown; releasePlay dismisses it.
     */
    private var mMsgDialog: Dialog? = null

    /**
     * 下拉返回
     */
    private var fDHelper: FingerDragHelper? = null
    /**
     * Nulled by releasePlay; the layout is inflated only once, in init.
     */
    private var mTextureView: TextureView? = null
    /**
     * Wraps the current SurfaceTexture and is re-applied to the player when reset calls
     * initMediaPlayer(null).
     */
    private var surface: Surface? = null
    /**
     * Holds one of INIT, PLAYING, PAUSE or STOP from the companion object.
     */
    private var playStatus = INIT

    /**
     * video时长
     */
    private var mTotalTime: TextView? = null

    /**
     * 视频的缩略图
     */
    private var mVideoDefaultImg: ImageView? = null

    /**
     * 播放视频
     */
    private var mPlayerVideoLargeBtn: ImageView? = null
    /**
     * Shares the large button's click branch in onClick; its icon flips between play and pause in
     * the ui* methods.
     */
    private var mPlayVideoSmallBtn: ImageView? = null

    /**
     * video的播放进度
     */
    private var mPlayTime: TextView? = null
    /**
     * Its max is the duration in milliseconds and its progress the current position in
     * milliseconds; it stays disabled until onPrepared.
     */
    private var mSeekbar: SeekBar? = null
    /**
     * Loading spinner, also shown by countTime whenever the play position has not moved between
     * two ticks.
     */
    private var mProgressBar: ProgressBar? = null

    /**
     * Its width sets the video's rendered width in setMediaSize. Once playback starts, its click
     * either toggles the bottom bar or, after reset, forwards to the preview's big image click
     * listener.
     */
    private var ll_video: LinearLayout? = null
    /**
     * Gets a play/pause click only in the mode chosen by bindData with showSocialBottom.
     */
    private var fl_video: FrameLayout? = null

    /**
     * 播放时底部的video工具栏
     */
    private var mRlBottomVideobar: RelativeLayout? = null
    /**
     * The inflated player layout for the host to add; releasePlay sets it to null, after which
     * onMediaPlay returns at once.
     */
    var view: View? = null
        private set
    /**
     * Set by bindData; the play paths dereference it, so a bindData call must come first.
     */
    private var imageMedia: MediaInfo? = null

    /**
     * 播放进度记录, 同时也用于初始播放进度数据设置
     */
    private var position = 0
    /**
     * The host's list index, passed back through every OnVideoPlayerListener call and the big
     * image click listener.
     */
    private var itemPosition = 0

    /**
     * 是否是第一次播放视频
     */
    private var mFirstPlay = true

    /**
     * 是否处于播放状态
     */
    private var mPlaying = false

    /**
     * Read once from ImagePreview at construction. When it is null, the buttons never install the
     * bottom-bar toggle and reset skips the stop callback and click rebinding.
     */
    private val onVideoPlayerListener: OnVideoPlayerListener?
    private var ivScreenChange: ImageView? = null

    /**
     * Gates the first prepare on data cost. Media of 1 MB (1048576 bytes) or less, paths without
     * "http", Wi-Fi and no network at all go straight to prepareAndStart. Only a remote file over
     * 1 MB on a non-Wi-Fi network asks first, unless the user already agreed. For example, a 5 MB
     * http video on mobile data shows the dialog, and its cancel button returns the UI to the
     * initial state.
     */
    private fun checkNetForPrepareAndStart() {
        //加载流视频大于1M时耗流量；1M=1024*1024 加载本地视频不耗流量
        if (imageMedia!!.size > 1024 * 1024f) {
            // Any path containing "http" counts as remote, which also covers https.
            if (!imageMedia!!.videoPath!!.contains("http") && !imageMedia!!.videoPath!!.contains("https")) {
                //非流视频
                prepareAndStart()
                return
            }
            if (NetworkUtil.isNetworkAvailable()) {
                if (NetworkUtil.isWifiConnected()) {
                    //好网络
                    prepareAndStart()
                } else {
                    //差网络
                    if (!canPlayInMobileNet) {
                        // Confirming sets canPlayInMobileNet, so later checks on this instance
                        // skip the dialog.
                        mMsgDialog = DialogManager(context).showMsgDialog(String
                            .format(
                                "播放该视频需要消耗移动流量%s，是否继续？",
                                FileUtils.formatFileSizeStr(imageMedia!!.size, FileUtils.SizeUnit.MB)
                            ), "继续", "取消", false, object : DialogManager.DialogCallback() {
                            override fun onPositiveButton() {
                                //允许移动网络播放
                                canPlayInMobileNet = true
                                prepareAndStart()
                            }

                            override fun onNegativeButton() {
                                super.onNegativeButton()
                                uiOnInitStatus()
                            }
                        })
                    } else {
                        prepareAndStart()
                    }
                }
            } else {
                //无网络   加载本地流缓存
                prepareAndStart()
            }
        } else {
            prepareAndStart()
        }
    }

    /**
     * Same cost check as checkNetForPrepareAndStart but for resuming a prepared player. Unlike it,
     * no network shows a toast and does not resume, and the dialog overrides only the confirm
     * button.
     */
    private fun checkNetForStartPlay() {
        //1M=1024*1024
        if (imageMedia!!.size > 1024 * 1024f) {
            if (!imageMedia!!.videoPath!!.contains("http") && !imageMedia!!.videoPath!!.contains("https")) {
                startPlay()
                return
            }
            if (NetworkUtil.isNetworkAvailable()) {
                if (NetworkUtil.isWifiConnected()) {
                    //好网络
                    startPlay()
                } else {
                    //差网络
                    if (!canPlayInMobileNet) {
                        mMsgDialog = DialogManager(context).showMsgDialog(String
                            .format(
                                "播放该视频需要消耗移动流量%s，是否继续？",
                                FileUtils.formatFileSizeStr(imageMedia!!.size, FileUtils.SizeUnit.MB)
                            ), "继续", "取消", false, object : DialogManager.DialogCallback() {
                            override fun onPositiveButton() {
                                //允许移动网络播放
                                canPlayInMobileNet = true
                                startPlay()
                            }
                        })
                    } else {
                        startPlay()
                    }
                }
            } else {
                ToastCustom.showMsg("因网络问题，视频暂时无法播放，请重试")
            }
        } else {
            startPlay()
        }
    }

    /**
     * Restarts a 500 ms ticker that runs for Long.MAX_VALUE ms, so in practice it never finishes
     * and acts as a repeating timer. Each tick compares the player position with position: no
     * movement since the last tick shows the spinner as a stall, while movement hides it and
     * stores the new value. For example, ticks reading 4000 then 4000 show the spinner, then 4480
     * hides it.
     */
    private fun countTime() {
        // Cancels any earlier ticker so only one of them updates the views.
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
        }
        countDownTimer =
            object : CountDownTimer(Long.MAX_VALUE, 500) {
                override fun onTick(millisUntilFinished: Long) {
                    if (mediaPlayer != null) {
                        val currentPosition = mediaPlayer!!.currentPosition
                        val time =
                            getTime(mediaPlayer!!.currentPosition)
                        //视频播放停顿 loading
                        if (currentPosition == position) {
                            setViewVisible(mProgressBar, true)
                        } else {
                            setViewVisible(mProgressBar, false)
                            position = currentPosition
                        }
                        mPlayTime!!.text = time
                        mSeekbar!!.progress = currentPosition
                    }
                }

                // Clears the time display if the ticker ever runs out.
                override fun onFinish() {
                    if (mediaPlayer != null) {
                        position = 0
                        mSeekbar!!.progress = position
                        mPlayTime!!.text = getTime(position)
                    }
                }
            }

        // At position 0 the start waits a second, giving playback time to move off 0 before the
        // first tick would read it as a stall.
        if (mediaPlayer != null) {
            //第一次时
            if (mediaPlayer!!.currentPosition == 0) {
                mPlayTime!!.postDelayed({ countDownTimer!!.start() }, 1000)
            } else {
                countDownTimer!!.start()
            }
        } else {
            countDownTimer!!.start()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initListener() {
        // Only user drags seek; progress set by the ticker reports fromUser false and so is not
        // fed back to the player.
        mSeekbar!!.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) seekToPlay(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })
        // This listener is what creates the MediaPlayer, so nothing can play until the TextureView
        // is attached and its surface is available.
        mTextureView!!.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
                //surface创建成功回调
                initMediaPlayer(surface)
            }

            override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
            }

            // Returning false tells TextureView not to release the SurfaceTexture itself.
            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                //surface销毁回调
                return false
            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
            }
        }
    }

    /**
     * Called on each surface availability and from reset with null. It reuses any existing player,
     * re-applies the surface and this object's listeners, and starts preparing only in the
     * auto-play mode. mPlaying is only ever set, to true, in prepareAndStart, so this auto-start
     * can fire only before this instance's first prepare.
     */
    private fun initMediaPlayer(surfaceTexture: SurfaceTexture?) {
        if (null == mediaPlayer) mediaPlayer = MediaPlayer()
        // Each new texture gets its own Surface. Calls with null keep the current one.
        if (null != surfaceTexture) surface = Surface(surfaceTexture)
        try {
            if (surface != null) {
                mediaPlayer!!.setSurface(surface)
            }
            mediaPlayer!!.setOnErrorListener(this@VideoPlayerTexture)
            mediaPlayer!!.setOnCompletionListener(this@VideoPlayerTexture)
            mediaPlayer!!.setOnPreparedListener(this@VideoPlayerTexture)
            mediaPlayer!!.setOnBufferingUpdateListener(this@VideoPlayerTexture)
            if (mShowSocialBottom && !mPlaying && mPlayNow) {
                checkNetForPrepareAndStart()
            }
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } catch (e: SecurityException) {
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    /**
     * Inflates with a null parent, so the host decides the layout params when adding view. It runs
     * from init, before any bindData, so it only wires listeners and shows no media.
     */
    private fun initView() {
        view = LayoutInflater.from(context).inflate(R.layout.bigimageview_video_player_with_texture_view, null)
        with(view!!) {
            fDHelper = findViewById(R.id.fDragHelper)
            mTextureView = findViewById(R.id.textureView)
            mRlBottomVideobar = findViewById(R.id.rl_bottom_videobar)
            ivScreenChange = findViewById(R.id.iv_screen_change)
            mPlayerVideoLargeBtn = findViewById(R.id.iv_play_video)
            mPlayVideoSmallBtn = findViewById(R.id.iv_play)
            ll_video = findViewById(R.id.ll_video)
            fl_video = findViewById(R.id.fl_video)
            mVideoDefaultImg = findViewById(R.id.iv_video_default_img)
            mSeekbar = findViewById(R.id.seekbar)
            mProgressBar = findViewById(R.id.progressbar)
            mPlayTime = findViewById(R.id.tv_play_time)
            mTotalTime = findViewById(R.id.tv_total_time)
        }
        mPlayerVideoLargeBtn!!.setOnClickListener(this)
        mPlayVideoSmallBtn!!.setOnClickListener(this)
        ivScreenChange!!.setOnClickListener(this)
        //拖动条初始不可拖动
        mSeekbar!!.isEnabled = false
        initListener()
    }

    /**
     * 点击播放视频
     */
    private fun onMediaPlay() {
        // A released player has view null and ignores clicks. Otherwise this is the compact-mode
        // counterpart of the play buttons' branch in onClick: the same choices by playStatus, but
        // without listener callbacks or bottom-bar changes.
        if (view == null) return
        if (playStatus == INIT) {
            //未初始化
            setViewVisible(mProgressBar, true)
            setViewVisible(mPlayerVideoLargeBtn, false)
            checkNetForPrepareAndStart()
        } else {
            if (playStatus == PLAYING) {
                //播放中点击暂停
                pausePlay()
            } else {
                //暂停时点击播放
                checkNetForStartPlay()
            }
        }
    }

    private fun pauseCountTime() {
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
        }
    }

    /**
     * Gives up audio focus even when nothing is playing, but changes state and UI only if the
     * player is actually playing. A second call, or a call while preparing, therefore leaves
     * playStatus as it is.
     */
    private fun pausePlay() {
        abandonAudioFocus()
        if (mediaPlayer != null) {
            if (mediaPlayer!!.isPlaying) {
                mediaPlayer!!.pause()
                playStatus = PAUSE
                uiOnPauseStatus()
                pauseCountTime()
            }
        }
    }

    /**
     * Runs only from INIT, since setDataSource is valid only on an idle player. The result arrives
     * later in onPrepared, which starts playback. Any exception is printed and leaves playStatus
     * at INIT, and with no player yet nothing happens at all.
     */
    private fun prepareAndStart() {
        if (playStatus != INIT) return
        try {
            if (mediaPlayer != null) {
                mediaPlayer!!.setDataSource(imageMedia!!.videoPath)
                mediaPlayer!!.prepareAsync()
                requestAudioFocus()
                // Blocks further auto-starts from initMediaPlayer.
                mPlaying = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun seekToPlay(position: Int) {
        // Seeking before prepare is skipped; the position is in milliseconds, matching the seek
        // bar's range.
        if (mediaPlayer != null && playStatus != INIT) {
            mediaPlayer!!.seekTo(position)
        }
    }

    private fun setMediaSize(mp: MediaPlayer) {
        val width = ll_video!!.width
        // The height keeps the video's aspect ratio at the container width. For example, a
        // 1920x1080 video in a 1080 px wide ll_video gets 1080*1080/1920 = 607 px. Media with no
        // reported video width (audio only) keeps the view's size.
        if (mp.videoWidth == 0) return
        val layoutParams = FrameLayout.LayoutParams(width, mp.videoHeight * width / mp.videoWidth)
        // Centers the sized texture vertically in its FrameLayout parent.
        layoutParams.gravity = Gravity.CENTER_VERTICAL
        mTextureView!!.layoutParams = layoutParams
    }

    /**
     * Sets the total label and the seek bar range from a duration in milliseconds; for example,
     * 95000 gives "01:35" and max 95000.
     */
    private fun setVideoTime(time: Int) {
        val totalTime = getTime(time)
        mTotalTime!!.text = totalTime
        mSeekbar!!.max = time
        mSeekbar!!.progress = 0
    }

    /**
     * Switches only between GONE and VISIBLE; a view that is INVISIBLE is left as it is in both
     * directions.
     */
    private fun setViewVisible(view: View?, visible: Boolean) {
        if (visible) {
            if (view != null && view.visibility == View.GONE) {
                view.visibility = View.VISIBLE
            }
        } else {
            if (view != null && view.visibility == View.VISIBLE) {
                view.visibility = View.GONE
            }
        }
    }

    /**
     * Resumes a prepared player from PAUSE or STOP. From INIT or PLAYING it does nothing, so the
     * first start always goes through prepareAndStart and onPrepared.
     */
    private fun startPlay() {
        if (playStatus == STOP || playStatus == PAUSE) {
            if (mediaPlayer != null) {
                requestAudioFocus()
                mediaPlayer!!.start()
                playStatus = PLAYING
                uiOnPlayStatus()
                countTime()
            }
        }
    }

    /**
     * Stops and then prepares synchronously, so the player can start again from STOP without a new
     * data source. An IOException from prepare leaves playStatus unchanged.
     */
    private fun stopPlay() {
        if (mediaPlayer != null) {
            if (mediaPlayer!!.isPlaying) {
                try {
                    mediaPlayer!!.stop()
                    mediaPlayer!!.prepare()
                    playStatus = STOP
                    uiOnInitStatus()
                    seekToPlay(0)
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Returns to the poster look: the large button and thumbnail are shown and the spinner is
     * hidden. Its seek to 0 is skipped when playStatus is already INIT, as after reset.
     */
    private fun uiOnInitStatus() {
        setViewVisible(mPlayerVideoLargeBtn, true)
        setViewVisible(mVideoDefaultImg, true)
        setViewVisible(mProgressBar, false)
        mPlayVideoSmallBtn!!.setImageResource(R.drawable.bigimageview_vedio_preview_play)
        seekToPlay(0)
    }

    /**
     * Keeps the video frame visible, with the thumbnail hidden, while showing the large play
     * button.
     */
    private fun uiOnPauseStatus() {
        mPlayVideoSmallBtn!!.setImageResource(R.drawable.bigimageview_vedio_preview_play)
        setViewVisible(mPlayerVideoLargeBtn, true)
        setViewVisible(mProgressBar, false)
        setViewVisible(mVideoDefaultImg, false)
    }

    /**
     * Hides every overlay so only the video shows.
     */
    private fun uiOnPlayStatus() {
        mPlayVideoSmallBtn!!.setImageResource(R.drawable.bigimageview_vedio_preview_pause)
        setViewVisible(mPlayerVideoLargeBtn, false)
        setViewVisible(mProgressBar, false)
        setViewVisible(mVideoDefaultImg, false)
    }

    fun abandonAudioFocus() {
        audioManager.abandonAudioFocus(this)
    }

    /**
     * Used by the compact mode. With showSocialBottom it forces INIT, hides the large button,
     * shows the spinner until play starts and makes a tap on fl_video call clickPlayOrPause;
     * otherwise it only loads the thumbnail. position becomes the offset onPrepared seeks to on
     * the first play.
     */
    fun bindData(
        showBottomBar: Boolean,
        showSocialBottom: Boolean,
        playNow: Boolean,
        media: MediaInfo,
        position: Int
    ) {
        imageMedia = media
        this.position = position
        mPlayNow = playNow
        mShowSocialBottom = showSocialBottom
        if (showSocialBottom) {
            playStatus = INIT
            mPlayerVideoLargeBtn!!.visibility = View.GONE
            setViewVisible(mProgressBar, true)
            setViewVisible(mRlBottomVideobar, false)
            fl_video!!.setOnClickListener { clickPlayOrPause() }
        } else {
            // Uses videoPath as the image source when videoPicUrl is null or empty.
            ImageLoader.getInstance().loadImage(
                context, if (imageMedia!!.videoPicUrl.isNullOrEmpty()) imageMedia!!.videoPath else
                    imageMedia!!.videoPicUrl, 0, mVideoDefaultImg
            )
        }
    }

    /**
     * List mode: stores the media, the resume offset and the item index used in listener
     * callbacks, and loads the thumbnail. playStatus and mShowSocialBottom are left as they are.
     */
    fun bindData(
        media: MediaInfo,
        position: Int,
        itemPosition: Int
    ) {
        this.imageMedia = media
        this.position = position
        this.itemPosition = itemPosition
        ImageLoader.getInstance().loadImage(
            context, if (imageMedia!!.videoPicUrl.isNullOrEmpty()) imageMedia!!.videoPath else
                imageMedia!!.videoPicUrl, 0, mVideoDefaultImg
        )
    }

    /**
     * Remote paths play at once. A local path must exist on disk; otherwise a toast says the video
     * is still being processed and nothing starts.
     */
    fun clickPlayOrPause() {
        if (imageMedia!!.videoPath!!.contains("http") || imageMedia!!.videoPath!!.contains("https")) {
            onMediaPlay()
        } else {
            if (FileUtils.fileIsExists(imageMedia!!.videoPath)) {
                onMediaPlay()
            } else {
                ToastCustom.showMsg("视频正在处理")
            }
        }
    }

    /**
     * Focus changes are ignored, so losing focus to another app does not pause playback.
     */
    override fun onAudioFocusChange(focusChange: Int) {}
    override fun onBufferingUpdate(mp: MediaPlayer, percent: Int) {
    }

    /**
     * Both play buttons share one branch keyed on playStatus: INIT prepares, PLAYING pauses, and
     * PAUSE or STOP resumes. In list mode each start shows the bottom bar. When a listener exists,
     * each start also reports onStartPlayer and makes taps on ll_video toggle the bar; reset later
     * replaces that tap handler.
     */
    override fun onClick(v: View) {
        when (v) {
            mPlayerVideoLargeBtn, mPlayVideoSmallBtn -> {
                if (playStatus == INIT) {//未初始化
                    //第一次点击播放视频时显示loading
                    setViewVisible(mProgressBar, true)
                    setViewVisible(mPlayerVideoLargeBtn, false)
                    checkNetForPrepareAndStart()
                    if (!mShowSocialBottom) mRlBottomVideobar!!.visibility = View.VISIBLE
                    if (onVideoPlayerListener != null) {
                        onVideoPlayerListener.onStartPlayer(itemPosition)
                        ll_video!!.setOnClickListener {
                            if (mRlBottomVideobar!!.visibility
                                == View.GONE
                            ) mRlBottomVideobar!!.visibility = View.VISIBLE
                            else mRlBottomVideobar!!.visibility = View.GONE
                        }
                    }
                } else {
                    if (playStatus == PLAYING) {//正在播放, 暂停
                        pausePlay()
                        if (onVideoPlayerListener != null) {
                            onVideoPlayerListener.onPausePlayer(itemPosition)
                        }
                    } else {//暂停, 播放
                        checkNetForStartPlay()
                        if (!mShowSocialBottom) mRlBottomVideobar!!.visibility = View.VISIBLE
                        if (onVideoPlayerListener != null) {
                            onVideoPlayerListener.onStartPlayer(itemPosition)
                            ll_video!!.setOnClickListener {
                                if (mRlBottomVideobar!!.visibility
                                    == View.GONE
                                ) mRlBottomVideobar!!.visibility = View.VISIBLE
                                else mRlBottomVideobar!!.visibility = View.GONE
                            }
                        }
                    }
                }
            }
            // Pauses this player and hands the media and current millisecond position to the
            // landscape activity through the "video" and "position" extras, so it can continue
            // from the same point; this player stays paused.
            ivScreenChange -> {
                //切换横屏全屏
                pausePlay()
                val intent = Intent(context, VideoPreviewLandscapeActivity::class.java)
                val bundle = Bundle()
                bundle.putParcelable("video", imageMedia)
                bundle.putInt("position", mediaPlayer!!.currentPosition)
                intent.putExtras(bundle)
                context.startActivity(intent)
            }
        }
    }

    /**
     * Completion returns everything to the initial state, so the next tap prepares the video again
     * from the start.
     */
    override fun onCompletion(mp: MediaPlayer) {
        reset()
        uiOnInitStatus()
    }

    /**
     * The toast is posted to the UI thread and shown only when there is no network, and context
     * must be an Activity for the cast. Returning false marks the error as unhandled, so
     * MediaPlayer then calls onCompletion, which runs reset again.
     */
    override fun onError(mp: MediaPlayer, what: Int, extra: Int): Boolean {
        (context as Activity).runOnUiThread {
            if (NetworkUtil.isNetworkAvailable()) {
            } else {
                ToastCustom.showMsg("因网络问题，视频暂时无法播放，请重试")
            }
        }
        uiOnInitStatus()
        reset()
        return false
    }

    /**
     * Lifecycle hook for the host: it pauses only while PLAYING and then reports onPausePlayer, so
     * a paused or unprepared player is left alone.
     */
    fun onPause() {
        if (playStatus == PLAYING) {//正在播放, 暂停
            pausePlay()
            if (onVideoPlayerListener != null) {
                onVideoPlayerListener.onPausePlayer(itemPosition)
            }
        }
    }

    /**
     * Starts at once, then sizes the view, fills in the duration and enables seeking. The
     * remaining branches repeat the cost check in case the network changed while preparing. Each
     * branch that keeps playing seeks to the bound position only on the very first play, after
     * start.
     */
    override fun onPrepared(mp: MediaPlayer) {
        mp.start()
        playStatus = PLAYING
        setMediaSize(mp)
        setVideoTime(mp.duration)

        //设置进度条可以拖动
        mSeekbar!!.isEnabled = true

        //中途切换播放情况
        val size = imageMedia!!.size
        if (size > 1024 * 1024f) {
            if (!imageMedia!!.videoPath!!.contains("http") && !imageMedia!!.videoPath!!.contains("https")) {
                uiOnPlayStatus()
                if (mFirstPlay) {
                    mFirstPlay = false
                    if (this.position != 0) seekToPlay(this.position)
                }
                countTime()
                return
            }
            if (NetworkUtil.isNetworkAvailable()) {
                if (NetworkUtil.isWifiConnected()) {
                    //好网络
                    uiOnPlayStatus()
                    if (mFirstPlay) {
                        mFirstPlay = false
                        if (this.position != 0) seekToPlay(this.position)
                    }
                    countTime()
                } else {
                    //差网络
                    if (!canPlayInMobileNet) {

                        //流视频、非wifi状态：弹窗提示是否继续播放
                        pausePlay()
                        // The player was already started above, so it is paused first; confirming
                        // resumes it from PAUSE through startPlay.
                        mMsgDialog = DialogManager(context).showMsgDialog(String
                            .format(
                                "播放该视频需要消耗移动流量%s，是否继续？",
                                FileUtils.formatFileSizeStr(size, FileUtils.SizeUnit.MB)
                            ), "继续", "取消", false, object : DialogManager.DialogCallback() {
                            override fun onPositiveButton() {
                                //允许移动网络播放
                                canPlayInMobileNet = true
                                startPlay()
                            }
                        })
                    } else {
                        //流视频、非wifi状态，但是用户已经点击了确定：直接播放
                        uiOnPlayStatus()
                        if (mFirstPlay) {
                            mFirstPlay = false
                            if (this.position != 0) seekToPlay(this.position)
                        }
                        countTime()
                    }
                }
            } else {
                //流视频、无网络状态：提示并显示暂停状态
                ToastCustom.showMsg("因网络问题，视频暂时无法播放，请重试")
                uiOnPauseStatus()
            }
        } else {
            //非流视频：不消耗流量，直接播放本地
            uiOnPlayStatus()
            if (mFirstPlay) {
                mFirstPlay = false
                if (this.position != 0) seekToPlay(this.position)
            }
            countTime()
        }
    }

    /**
     * Final teardown: dismisses any open dialog, cancels the ticker and frees the player. The view
     * references and INIT are cleared only when a player existed; afterwards view is null and
     * onMediaPlay ignores clicks.
     */
    fun releasePlay() {
        abandonAudioFocus()
        if (mMsgDialog != null) mMsgDialog!!.dismiss()
        if (countDownTimer != null) countDownTimer!!.cancel()
        if (mediaPlayer != null) {
            if (mediaPlayer!!.isPlaying) {
                mediaPlayer!!.stop()
            }
            mediaPlayer!!.release()
            mediaPlayer = null
            mTextureView = null
            surface = null
            view = null
            playStatus = INIT
        }
    }

    /**
     * Requests lasting focus on the music stream and reports whether it was granted.
     */
    fun requestAudioFocus(): Boolean {
        val result = audioManager.requestAudioFocus(
            this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN
        )
        return result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
    }

    /**
     * Returns the player to INIT without releasing it. It clears the stored position and progress
     * UI, reports onStopPlayer, cancels the ticker, resets the MediaPlayer to idle and re-attaches
     * the surface and listeners through initMediaPlayer(null). Because position is zeroed here, a
     * replay starts from 0 rather than the bound offset.
     */
    fun reset() {
        // The preview click callback reports this page's item index.
        position = 0
        mPlayTime!!.text = getTime(position)
        mSeekbar!!.progress = position
        if (onVideoPlayerListener != null) {
            onVideoPlayerListener.onStopPlayer(itemPosition)
            mRlBottomVideobar!!.visibility = View.GONE
            ll_video!!.setOnClickListener {
                if (ImagePreview.instance.getBigImageClickListener() != null) {
                    ImagePreview.instance.getBigImageClickListener()!!.invoke(
                        it,
                        itemPosition
                    )
                }
            }
        }
        abandonAudioFocus()
        if (countDownTimer != null) countDownTimer!!.cancel()
        if (mediaPlayer != null) {
            if (mediaPlayer!!.isPlaying) {
                mediaPlayer!!.stop()
            }
            // Resetting puts the player back to idle so prepareAndStart can set a data source
            // again.
            mediaPlayer!!.reset()
            initMediaPlayer(null)
            playStatus = INIT
            uiOnInitStatus()
        }
    }

    companion object {
        private var TAG = VideoPlayerTexture::class.java.simpleName
        /**
         * Converts dp to pixels, rounding to nearest; for example, 10 dp at density 2.75 gives
         * 27.5 + 0.5 = 28.
         */
        private fun dip2px(context: Context, dpValue: Float): Int {
            val scale = context.resources.displayMetrics.density
            return (dpValue * scale + 0.5f).toInt()
        }

        private var PLAYING = 1
        private var PAUSE = 2
        private var STOP = 3
        private const val INIT = 0
        /**
         * Formats milliseconds as two-digit fields, adding the hours field only when hours are
         * non-zero. For example, 3725000 ms is 3725 s and gives "01:02:05", while 65000 ms gives
         * "01:05".
         */
        private fun getTime(millisTime: Int): String? {
            val seconds = millisTime.toLong() / 1000
            val hour = String.format(Locale.getDefault(), "%02d", seconds / 3600)
            val hour2 = String.format(Locale.getDefault(), "%02d", seconds % 3600 / 60)
            val minute = String.format(Locale.getDefault(), "%02d", seconds % 3600 % 60)
            return if (TextUtils.isEmpty(hour) || hour == "00") {
                "$hour2:$minute"
            } else "$hour:$hour2:$minute"
        }
    }

    /**
     * Runs after the property initializers, so the view exists before any bindData. audioManager
     * is assigned after initView, and no step of initView uses it.
     */
    init {
        initView()
        audioManager =
            context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        onVideoPlayerListener = ImagePreview.instance.getVideoPlayerListener()
    }
}
