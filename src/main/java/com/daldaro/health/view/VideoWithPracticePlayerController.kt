/*
 * A video player control overlay that inflates its own layout, reacts to player state changes by
 * swapping the cover, loading, error and play/pause views, and drives a 0–100 seek bar and time
 * labels from the player's position. Taps on the start and retry views arrive through invoke, and
 * seek bar releases arrive through onStopTrackingTouch; both call into the player, whose resulting
 * states come back through onPlayStateChanged. The pause flag and parePortion carry requests from
 * pause() and seekPosition() forward to the next STATE_PLAYING, so they take effect once playback
 * has actually begun. An 8 second CountDownTimer clears topBottomVisible during playback, and
 * paused states cancel it. Outside code learns of every state through mOnStateListener and of
 * completion through onVideoCompletedListener.
 */
package com.daldaro.health.view

import android.content.Context
import android.os.Build
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.fragment.app.FragmentActivity
import com.daldaro.bluetooth.BluetoothManager
import com.daldaro.commlibrary.glide.ImageLoader
import com.daldaro.extlib.view.setOnPreventQuickClickListener
import com.daldaro.health.entity.TrainInfo
import com.taldanor.health.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.xiao.nicevideoplayer.ChangeClarityDialog
import com.xiao.nicevideoplayer.INiceVideoPlayer
import com.xiao.nicevideoplayer.NiceVideoPlayer
import com.xiao.nicevideoplayer.NiceVideoPlayerController
import com.xiao.nicevideoplayer.NiceUtil

/**
 * 播放器控制器
 *
 */
class VideoWithPracticePlayerController(context: Context) :
        NiceVideoPlayerController(context),
        SeekBar.OnSeekBarChangeListener,
        ChangeClarityDialog.OnClarityChangedListener,
        Function1<View, Unit> {
    /**
     * 底部条和头部条可见时间
     */
    private var mDismissTopBottomCountDownTimer: CountDownTimer? = null

    private var mContext: Context = context
    /**
     * Never written inside this class; whatever a caller stores here is handed to
     * onVideoCompletedListener when playback completes.
     */
    var mPlayPosition: Int = 0
    /**
     * Pending seek target, in the same units as currentPosition, set by seekPosition and applied
     * then reset to 0 at the first unpaused STATE_PLAYING; 0 means nothing is pending, so a seek
     * to exactly 0 cannot be queued this way.
     */
    private var parePortion: Long = 0L
    /**
     * Set by pause() and cleared by the start paths; while true, every STATE_PLAYING pauses the
     * player at once, which catches playback that starts after a pause() requested during
     * preparation.
     */
    private var pause = false
    private val TAG = "VideoPlayerController"

    /**
     * Property initializers run in declaration order, so this block runs before videoUrl,
     * mOnStateListener and topBottomVisible are initialized below; init() must only wire views and
     * listeners and must not read those fields.
     */
    init {
        init()
    }

    /**
     * Only its emptiness is used here: while it is empty, invoke ignores every tap on the start
     * and retry views.
     */
    private var videoUrl = ""

    var mOnStateListener: OnStateListener? = null


    /**
     * Inflates the layout with this view as its parent, then routes clicks on ll_start and retry
     * to invoke through the quick-click guard.
     */
    private fun init() {
        LayoutInflater.from(mContext).inflate(R.layout.view_video_withpractice_palyer_controller, this, true)
        findViewById<LinearLayout>(R.id.ll_start).setOnPreventQuickClickListener(this)
        findViewById<TextView>(R.id.retry).setOnPreventQuickClickListener(this)
        findViewById<SeekBar>(R.id.seek).setOnSeekBarChangeListener(this)
        // Nothing in this class enables the seek bar again, so onStopTrackingTouch runs only if
        // other code enables it.
        findViewById<SeekBar>(R.id.seek).setEnabled(false)
        // A tap anywhere on the overlay toggles topBottomVisible only in the playing, paused or
        // buffering states; taps while idle, preparing, in error or completed do nothing.
        setOnPreventQuickClickListener {
            if (mNiceVideoPlayer.isPlaying || mNiceVideoPlayer.isPaused || mNiceVideoPlayer.isBufferingPlaying || mNiceVideoPlayer.isBufferingPaused) {
                setTopBottomVisible(!topBottomVisible)
            }
        }
    }

    override fun setImage(@DrawableRes resId: Int) {
        ImageLoader.getInstance().loadImage(mContext, resId.toString(), findViewById<ImageView>(R.id.image))
    }

    override fun setNiceVideoPlayer(niceVideoPlayer: INiceVideoPlayer) {
        super.setNiceVideoPlayer(niceVideoPlayer)
    }

    /**
     * @param videoImageUrl 视频封面
     */
    fun setVideoImage(videoImageUrl: String) {
        ImageLoader.getInstance().loadImage(mContext, videoImageUrl, findViewById<ImageView>(R.id.image))
    }

    /**
     * Stores the URL without passing it to the player; it serves only as the gate checked in
     * invoke, so call this before the user can tap start.
     */
    fun setUrl(videoUrl: String) {
        this.videoUrl = videoUrl
    }

    override fun setTitle(title: String) {

    }

    override fun setLenght(length: Long) {
    }

    override fun imageView(): ImageView {
        return findViewById<ImageView>(R.id.image)
    }

    /**
     * Dismissing the clarity dialog without a change marks the bars visible, which restarts the 8
     * second dismiss timer unless the player is paused.
     */
    override fun onClarityNotChanged() {
        setTopBottomVisible(true)
    }

    override fun onClarityChanged(clarityIndex: Int) {
    }


    override fun onPlayStateChanged(playState: Int) {
        when (playState) {
            NiceVideoPlayer.STATE_IDLE -> {

            }
            NiceVideoPlayer.STATE_PREPARING -> {
                findViewById<ImageView>(R.id.image).visibility = View.GONE
                findViewById<LinearLayout>(R.id.loading).visibility = View.VISIBLE
                findViewById<TextView>(R.id.load_text).text = "正在准备..."
                findViewById<LinearLayout>(R.id.error).visibility = View.GONE

                findViewById<RelativeLayout>(R.id.llBottom).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_video_name).visibility = View.VISIBLE
            }
            // The update-progress timer started here is what drives updateProgress for the rest of
            // playback, until error or completion cancels it.
            NiceVideoPlayer.STATE_PREPARED -> {
                startUpdateProgressTimer()
            }
            NiceVideoPlayer.STATE_PLAYING -> {
                // The play/pause views are left unchanged on this path.
                if (pause) {
                    mNiceVideoPlayer.pause()
                } else {
                    // Example: seekPosition(30000) before start makes the first unpaused
                    // STATE_PLAYING seek to 30000; resetting to 0 afterwards stops later resumes
                    // from jumping back there.
                    if (parePortion != 0L) {
                        //记录位置走逻辑
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            // The two-argument seekTo overload is used only on API 26 (O) and
                            // above; older devices take the one-argument form.
                            mNiceVideoPlayer.seekTo(parePortion, 3)
                        } else {
                            mNiceVideoPlayer.seekTo(parePortion)
                        }
                        parePortion = 0
                    }
                    //非暂停状态才执行
                    findViewById<LinearLayout>(R.id.loading).visibility = View.GONE
                    findViewById<ImageView>(R.id.center_start).setImageResource(R.drawable.video_withpractice_pause)
                    findViewById<TextView>(R.id.tv_player).text = "暂停"
                    // 开始隐藏顶部和底部进度条计时
                    startDismissTopBottomTimer()
                }
            }
            NiceVideoPlayer.STATE_PAUSED -> {
                findViewById<LinearLayout>(R.id.loading).visibility = View.GONE
                findViewById<ImageView>(R.id.center_start).setImageResource(R.drawable.video_withpractice_start)
                findViewById<TextView>(R.id.tv_player).text = "继续训练"
                cancelDismissTopBottomTimer()
            }
            NiceVideoPlayer.STATE_BUFFERING_PLAYING -> {
                findViewById<LinearLayout>(R.id.loading).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.center_start).setImageResource(R.drawable.video_withpractice_pause)
                findViewById<TextView>(R.id.tv_player).text = "暂停"
                findViewById<TextView>(R.id.load_text).text = "正在缓冲..."
                // 开始隐藏顶部和底部进度条计时
                startDismissTopBottomTimer()
            }
            NiceVideoPlayer.STATE_BUFFERING_PAUSED -> {
                findViewById<LinearLayout>(R.id.loading).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.center_start).setImageResource(R.drawable.video_withpractice_start)
                findViewById<TextView>(R.id.tv_player).text = "继续训练"
                findViewById<TextView>(R.id.load_text).text = "正在缓冲..."
                cancelDismissTopBottomTimer()
            }
            // Progress updates stop and the error view appears; the retry view inside it leads to
            // invoke, which restarts the player.
            NiceVideoPlayer.STATE_ERROR -> {
                cancelUpdateProgressTimer()
                setTopBottomVisible(false)
                findViewById<LinearLayout>(R.id.error).visibility = View.VISIBLE
            }
            NiceVideoPlayer.STATE_COMPLETED -> {
                cancelUpdateProgressTimer()
                setTopBottomVisible(false)
                // The bar is forced to its maximum because the last progress tick can land short
                // of the end.
                findViewById<SeekBar>(R.id.seek).setProgress(findViewById<SeekBar>(R.id.seek).getMax())
                findViewById<ImageView>(R.id.image).visibility = View.GONE
                findViewById<ImageView>(R.id.center_start).setImageResource(R.drawable.video_withpractice_start)
                findViewById<TextView>(R.id.tv_player).text = "继续训练"
                onVideoCompletedListener?.invoke(mPlayPosition)
            }
        }
        // Called after the UI work for every state, including STATE_IDLE and any value not matched
        // above.
        mOnStateListener?.onListerer(playState)
    }

    override fun onPlayModeChanged(playMode: Int) {

    }

    /**
     * Returns the overlay to its starting look: timers stopped, both progress values at 0, loading
     * and error hidden, the bottom bar and name shown.
     */
    override fun reset() {
        topBottomVisible = false
        cancelUpdateProgressTimer()
        cancelDismissTopBottomTimer()
        findViewById<SeekBar>(R.id.seek).setProgress(0)
        findViewById<SeekBar>(R.id.seek).setSecondaryProgress(0)

        findViewById<ImageView>(R.id.image).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.llBottom).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_video_name).visibility = View.VISIBLE

        findViewById<LinearLayout>(R.id.loading).visibility = View.GONE
        findViewById<LinearLayout>(R.id.error).visibility = View.GONE
    }

    private var topBottomVisible: Boolean = false

    /**
     * Only updates the flag and the dismiss timer; showing while paused starts no timer, so the
     * flag stays true until playback resumes and a new timer ends.
     */
    private fun setTopBottomVisible(visible: Boolean) {
        topBottomVisible = visible
        if (visible) {
            if (!mNiceVideoPlayer.isPaused && !mNiceVideoPlayer.isBufferingPaused) {
                startDismissTopBottomTimer()
            }
        } else {
            cancelDismissTopBottomTimer()
        }

    }

    /**
     * The timer object is built once and reused; cancelling first makes every call restart the
     * full 8000 ms. The tick interval equals the total, so onTick does no work and onFinish clears
     * the flag.
     */
    private fun startDismissTopBottomTimer() {
        cancelDismissTopBottomTimer()
        if (mDismissTopBottomCountDownTimer == null) {
            mDismissTopBottomCountDownTimer = object : CountDownTimer((8 * 1000).toLong(), (8 * 1000).toLong()) {
                override fun onFinish() {
                    setTopBottomVisible(false)
                }

                override fun onTick(millisUntilFinished: Long) {

                }
            }
        }
        mDismissTopBottomCountDownTimer?.start()
    }

    /**
     * Cancels without discarding the timer, so startDismissTopBottomTimer can reuse it.
     */
    private fun cancelDismissTopBottomTimer() {
        mDismissTopBottomCountDownTimer?.let {
            if (mDismissTopBottomCountDownTimer != null) {
                mDismissTopBottomCountDownTimer?.cancel()
            }
        }

    }

    /**
     * The seek bar runs on a 0–100 scale. Example: position 45000 and duration 180000 give 100 *
     * 45000 / 180000 = 25; the buffer percentage becomes the secondary progress on the same scale.
     */
    override fun updateProgress() {
        val position = mNiceVideoPlayer.currentPosition
        var duration = mNiceVideoPlayer.duration.toLong()
        val bufferPercentage = mNiceVideoPlayer.bufferPercentage
        findViewById<SeekBar>(R.id.seek).setSecondaryProgress(bufferPercentage)
        val progress = 100f * position / duration
        findViewById<SeekBar>(R.id.seek).setProgress(progress.toInt())
        findViewById<TextView>(R.id.tvPosition).text = NiceUtil.formatTime(position) + "/"
        findViewById<TextView>(R.id.tvDuration).text = NiceUtil.formatTime(duration)
        // Sends the duration in whole seconds (180000 becomes 180) on every progress tick; the
        // cast requires this view's context to be a FragmentActivity or it throws
        // ClassCastException.
        BluetoothManager.getInstance(getContext() as FragmentActivity).setVideoDuration((duration / 1000).toInt())
    }

    /**
     * Shows a gesture seek preview without seeking. Example: duration 200000 and progress 30 give
     * newPosition 60000, which updates the popup, the seek bar and the position label.
     */
    override fun showChangePosition(duration: Long, newPositionProgress: Int) {
        findViewById<LinearLayout>(R.id.change_position).visibility = View.VISIBLE
        val newPosition = (duration * newPositionProgress / 100f).toLong()
        findViewById<TextView>(R.id.change_position_current).text = NiceUtil.formatTime(newPosition)
        findViewById<ProgressBar>(R.id.change_position_progress).progress = newPositionProgress
        findViewById<SeekBar>(R.id.seek).setProgress(newPositionProgress)
        findViewById<TextView>(R.id.tvPosition).text = NiceUtil.formatTime(newPosition) + "/"
    }

    override fun hideChangePosition() {
        findViewById<LinearLayout>(R.id.change_position).visibility = View.GONE
    }

    override fun showChangeVolume(newVolumeProgress: Int) {
        findViewById<LinearLayout>(R.id.change_volume).visibility = View.VISIBLE
        findViewById<ProgressBar>(R.id.change_volume_progress).progress = newVolumeProgress
    }

    override fun hideChangeVolume() {
        findViewById<LinearLayout>(R.id.change_volume).visibility = View.GONE
    }

    override fun showChangeBrightness(newBrightnessProgress: Int) {
        findViewById<LinearLayout>(R.id.change_brightness).visibility = View.VISIBLE
        findViewById<ProgressBar>(R.id.change_brightness_progress).progress = newBrightnessProgress
    }

    override fun hideChangeBrightness() {
        findViewById<LinearLayout>(R.id.change_brightness).visibility = View.GONE
    }

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }

    @SensorsDataInstrumented
    override fun onStopTrackingTouch(seekBar: SeekBar) {
        if (mNiceVideoPlayer.isBufferingPaused || mNiceVideoPlayer.isPaused) {
            mNiceVideoPlayer.restart()
        }
        val position = (mNiceVideoPlayer.duration * seekBar.progress / 100f).toLong()
        mNiceVideoPlayer.seekTo(position)
        startDismissTopBottomTimer()
        SensorsDataAutoTrackHelper.trackViewOnClick(seekBar)
    }

    /**
     * 视频完成回调
     */
    var onVideoCompletedListener: ((Int) -> Unit)? = null
    /**
     * 重新加载
     */
    var onRetryFirstListener: (() -> Unit)? = null

    /**
     * 退出全屏
     */
    fun exitFullScreen() = mNiceVideoPlayer.exitFullScreen()

    fun isFullScreen() = mNiceVideoPlayer.isFullScreen()

    /**
     * The flag is set even when the player is idle, paused or completed, so the next STATE_PLAYING
     * pauses at once until start() or a tap on ll_start clears it.
     */
    fun pause() {
        pause = true

        if (mNiceVideoPlayer.isPlaying || mNiceVideoPlayer.isBufferingPlaying) {
            mNiceVideoPlayer.pause()
        } else if (mNiceVideoPlayer.isPreparing || mNiceVideoPlayer.isPrepared) {
            mNiceVideoPlayer.pause()
        }
    }

    /**
     * Acts as a toggle, mirroring the ll_start branch of invoke: it starts from idle, pauses while
     * playing (without setting the pause flag), and restarts from paused, buffering-paused or
     * completed.
     */
    fun start() {
        if (mNiceVideoPlayer.isIdle) {
            pause = false
            mNiceVideoPlayer.start()
        } else if (mNiceVideoPlayer.isPlaying || mNiceVideoPlayer.isBufferingPlaying) {
            mNiceVideoPlayer.pause()
        } else if (mNiceVideoPlayer.isPaused || mNiceVideoPlayer.isBufferingPaused) {
            pause = false
            mNiceVideoPlayer.restart()
        } else if (mNiceVideoPlayer.isCompleted) {
            pause = false
            mNiceVideoPlayer.restart()
        }
    }

    /**
     * The click handler for ll_start and retry; the overlay-wide tap in init uses a separate
     * lambda. Retry calls restart in any state.
     */
    override fun invoke(p1: View) {
        if (TextUtils.isEmpty(videoUrl)) {
            return
        }
        when (p1.id) {
            R.id.ll_start -> {
                if (mNiceVideoPlayer.isIdle) {
                    pause = false
                    mNiceVideoPlayer.start()
                } else if (mNiceVideoPlayer.isPlaying || mNiceVideoPlayer.isBufferingPlaying) {
                    mNiceVideoPlayer.pause()
                } else if (mNiceVideoPlayer.isPaused || mNiceVideoPlayer.isBufferingPaused) {
                    pause = false
                    mNiceVideoPlayer.restart()
                } else if (mNiceVideoPlayer.isCompleted) {
                    pause = false
                    mNiceVideoPlayer.restart()
                }
            }
            R.id.retry -> {
                mNiceVideoPlayer.restart()
            }
        }
    }

    /**
     * 拿到播放视频的时间
     */
    fun getPosition(): Long {
        return mNiceVideoPlayer.currentPosition
    }

    /**
     * Receives every state value passed to onPlayStateChanged, after this controller has updated
     * its views.
     */
    interface OnStateListener {
        fun onListerer(state: Int)
    }

    fun setVideoName(trainInfo: TrainInfo) {
        findViewById<TextView>(R.id.tv_video_name).text = trainInfo.title
    }

    fun setTvGroup(tvGroupStr: String) {
        findViewById<TextView>(R.id.tvGroup).text = tvGroupStr
    }

    /**
     * Only stores the target; it takes effect at the next STATE_PLAYING that is not paused, and
     * passing 0 clears a pending seek.
     */
    fun seekPosition(position: Long) {
        this.parePortion = position
    }

    /**
     * Cuts at the decimal point of the Double's text form, so 3.7 gives 3 and -2.5 gives -2.
     */
    fun getInter(num: Double): Int {
        var str = num.toString()
        if (str.contains(".")) {
            str = str.substring(0, str.indexOf("."))
            return str.toInt()
        }
        return str.toInt()

    }
}
