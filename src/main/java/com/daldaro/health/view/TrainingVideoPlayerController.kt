/*
 * Drives a video player's on-screen controls: it inflates the layout, reacts to state codes from
 * the attached player and turns taps and seek-bar drags into player calls. onPlayStateChanged
 * rebuilds the UI for each state and forwards the code to mOnStateListener. Visibility of the
 * control bar goes through setTopBottomVisible, which also arms or cancels a 2-second auto-hide
 * timer. Seek-bar progress is a percentage of the duration, converted to milliseconds on each read
 * or write. Clicks are ignored until setUrl has stored a non-empty URL, so callers must set the
 * URL before the controls respond.
 */
package com.daldaro.health.view

import android.content.Context
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import com.daldaro.commlibrary.glide.ImageLoader
import com.daldaro.extlib.view.setOnPreventQuickClickListener
import com.taldanor.health.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.xiao.nicevideoplayer.ChangeClarityDialog
import com.xiao.nicevideoplayer.INiceVideoPlayer
import com.xiao.nicevideoplayer.NiceVideoPlayerController
import com.xiao.nicevideoplayer.NiceUtil.formatTime
import kotlinx.android.synthetic.main.view_training_video_palyer_controller.view.*

class TrainingVideoPlayerController @JvmOverloads constructor(context: Context) :
    NiceVideoPlayerController(context), SeekBar.OnSeekBarChangeListener,
    ChangeClarityDialog.OnClarityChangedListener, (View) -> Unit {

    private val TAG = "VideoPlayerController"
    private var mContext: Context = context
    // One countdown instance is created lazily and reused; each start first cancels it, so the
    // 2-second hide window restarts on every call.
    private var mDismissTopBottomCountDownTimer: CountDownTimer? = null
    // While empty, invoke returns at once and every button click is ignored.
    private var videoUrl = ""

    // Mirrors the last value passed to setTopBottomVisible; the tap handler flips it to toggle the
    // controls.
    private var topBottomVisible: Boolean = false
    // Last seek-bar value, compared in onProgressChanged to decide which arrow direction to show.
    private var preProgress:Int = 0

    var mOnStateListener: OnStateListener? = null
    // Called with mPlayPosition when the player reports the completed state (7).
    var onVideoCompletedListener: ((playPosition: Int) -> Unit)? = null

    /**
     * 视频播放位置回显
     */
    var mPlayPosition: Int = 0

    var onRetryFirstListener: (() -> Unit)? = null

    // Only stores the value; it is read back when the completed state fires
    // onVideoCompletedListener.
    fun setPosition(position: Int){
        mPlayPosition = position
    }

    init {
        init()
    }

    // Set by pause(); while true, a playing state (3) immediately pauses the player again, so a
    // pause requested during preparing still holds once playback starts. Starting from
    // center_start or restart_or_pause clears it.
    private var pause = false

    private fun init() {
        // Attaches the inflated layout to this view, so the synthetic view references below
        // resolve against it.
        LayoutInflater.from(mContext).inflate(R.layout.view_training_video_palyer_controller, this, true)
        // The controller itself is the click handler; invoke dispatches on the view id.
        center_start.setOnPreventQuickClickListener(this)
        restart_or_pause.setOnPreventQuickClickListener(this)
        retry.setOnPreventQuickClickListener(this)
        full_screen.setOnPreventQuickClickListener(this)
        full_big_screen.setOnPreventQuickClickListener(this)
        seek.setOnSeekBarChangeListener(this)
        // Tapping the player toggles the controls while a video is active
        setOnPreventQuickClickListener {
            if (mNiceVideoPlayer.isPlaying
                || mNiceVideoPlayer.isPaused
                || mNiceVideoPlayer.isBufferingPlaying
                || mNiceVideoPlayer.isBufferingPaused
            ) {
                setTopBottomVisible(!topBottomVisible)
            }
        }
    }

    // full_big_screen is only toggled outside full screen, so the full-screen layout keeps its own
    // button state. Showing the controls arms the auto-hide timer unless playback is paused, so
    // paused controls stay visible; hiding cancels it.
    private fun setTopBottomVisible(visible: Boolean) {
        llBottom.visibility = if (visible) View.VISIBLE else View.GONE
        restart_or_pause.visibility = if (visible) View.VISIBLE else View.GONE
        if (!mNiceVideoPlayer.isFullScreen) {
            full_big_screen.visibility = if (visible) View.VISIBLE else View.GONE
        }
        tv_video_name.visibility = if(visible) View.VISIBLE else View.GONE
        topBottomVisible = visible
        if (visible) {
            if (!mNiceVideoPlayer.isPaused && !mNiceVideoPlayer.isBufferingPaused) {
                startDismissTopBottomTimer()
            }
        } else {
            cancelDismissTopBottomTimer()
        }
    }

    // When the countdown finishes, onFinish hides the controls through setTopBottomVisible(false),
    // which also cancels the timer.
    private fun startDismissTopBottomTimer() {
        cancelDismissTopBottomTimer()
        if (mDismissTopBottomCountDownTimer == null) {
            mDismissTopBottomCountDownTimer = object : CountDownTimer(2000, 2000) {
                override fun onTick(millisUntilFinished: Long) {

                }

                override fun onFinish() {
                    setTopBottomVisible(false)
                }
            }
        }
        mDismissTopBottomCountDownTimer?.start()
    }

    private fun cancelDismissTopBottomTimer() {
        if (mDismissTopBottomCountDownTimer != null) {
            mDismissTopBottomCountDownTimer?.cancel()
        }
    }

    override fun setImage(resId: Int) {
        ImageLoader.getInstance().loadImage(mContext, resId.toString(), image)
    }

    override fun imageView(): ImageView {
        return image as ImageView
    }

    // The state codes are plain integers; any code not listed changes no views but is still passed
    // to mOnStateListener.
    override fun onPlayStateChanged(playState: Int) {
        when (playState) {
            // preparing
            1 -> {
                image.visibility = View.GONE
                loading.visibility = View.VISIBLE
                load_text.text = "正在准备..."
                error.visibility = View.GONE
                restart_or_pause.visibility = View.GONE
                llBottom.visibility = View.GONE
                full_big_screen.visibility = View.GONE
                center_start.visibility = View.GONE
                tv_video_name.visibility = View.GONE
            }
            // prepared
            2 -> {
                // Progress polling begins once the player is prepared and stops on error or
                // completion.
                startUpdateProgressTimer()
            }
            // playing
            3 -> {
                // Re-pauses when pause() was requested earlier, leaving the controls as they are.
                if (pause){
                    mNiceVideoPlayer.pause()
                }else{
                    loading.visibility = View.GONE
                    setTopBottomVisible(true)
                    restart_or_pause.setImageResource(R.drawable.ic_player_pa)
                    startDismissTopBottomTimer()
                }
            }
            // paused
            4 -> {
                loading.visibility = View.GONE
                restart_or_pause.setImageResource(R.drawable.ic_player_st)
                cancelDismissTopBottomTimer()
            }
            // buffering while playing
            5 -> {
                loading.visibility = View.VISIBLE
                restart_or_pause.setImageResource(R.drawable.ic_player_pa)
                load_text.text = "正在缓冲..."
                startDismissTopBottomTimer()
            }
            // buffering while paused
            6 -> {
                loading.visibility = View.VISIBLE
                restart_or_pause.setImageResource(R.drawable.ic_player_st)
                load_text.text = "正在缓冲..."
                cancelDismissTopBottomTimer()
            }
            // error
            -1 -> {
                // Stops polling so the seek bar freezes at its last value while the error view is
                // shown.
                cancelUpdateProgressTimer()
                setTopBottomVisible(false)
                error.visibility = View.VISIBLE
            }
            // completed
            7 -> {
                cancelUpdateProgressTimer()
                setTopBottomVisible(false)
                image.visibility = View.GONE
                restart_or_pause.visibility = View.VISIBLE
                restart_or_pause.setImageResource(R.drawable.ic_player_st)
                // Reports the stored position, not the player's current position.
                onVideoCompletedListener?.invoke(
                    mPlayPosition
                )
            }
        }
        // Every state change reaches the listener after the UI update, including unlisted codes.
        mOnStateListener?.onListerer(playState)
    }

    override fun setTitle(title: String?) {
    }

    // Returns the controls to the idle layout: only center_start stays visible and both seek-bar
    // progress values are zeroed.
    override fun reset() {
        topBottomVisible = false
        cancelUpdateProgressTimer()
        cancelDismissTopBottomTimer()
        seek.progress = 0
        seek.secondaryProgress = 0
        center_start.visibility = View.VISIBLE
        image.visibility = View.GONE
        llBottom.visibility = View.GONE
        full_big_screen.visibility = View.GONE
        tv_video_name.visibility = View.GONE
        loading.visibility = View.GONE
        error.visibility = View.GONE
        restart_or_pause.visibility = View.GONE
    }

    // Dragging right or keeping the same value shows the right arrows; any decrease shows the left
    // arrows. For example, going from 40 to 35 picks the left pair.
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (progress >= preProgress){
            iv_theArrow_one.setImageResource(R.drawable.play_video_right_grey)
            iv_theArrow_two.setImageResource(R.drawable.play_video_right_white)
        }else{
           iv_theArrow_one.setImageResource(R.drawable.play_video_left_white)
            iv_theArrow_two.setImageResource(R.drawable.play_video_left_grey)
        }

        preProgress = progress
        val duration = mNiceVideoPlayer.duration
        // The seek bar is 0–100, so with a 200000 ms duration and progress 25 the label shows the
        // time for 50000 ms.
        val position = duration * seekBar!!.progress / 100f
        seektime.text = "${formatTime(position.toLong())}/"
        val  allTime = mNiceVideoPlayer.duration
        playtiem.text = formatTime(allTime)

    }

    // While dragging, the time labels and the emphasised track and thumb appear and the other
    // controls are hidden; onStopTrackingTouch reverses this.
    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        llTimes.visibility = View.VISIBLE
        seek.progressDrawable = resources.getDrawable(R.drawable.seek_progress_train)
        seek.thumb = resources.getDrawable(R.drawable.ic_seek_thumb)
        tv_video_name.visibility = View.GONE
        full_big_screen.visibility= View.GONE
        restart_or_pause.visibility=View.GONE
    }

    @SensorsDataInstrumented
    override fun onStopTrackingTouch(seekBar: SeekBar) {
        llTimes.visibility = View.GONE
        seek.progressDrawable = resources.getDrawable(R.drawable.seek_progress_c5c5c7_2dp)
        seek.thumb = resources.getDrawable(R.drawable.ic_seek_thumb_white_6dp)
        tv_video_name.visibility = View.VISIBLE
        full_big_screen.visibility= View.VISIBLE
        restart_or_pause.visibility=View.VISIBLE
        // A paused player is restarted before seeking, so releasing the thumb always resumes
        // playback.
        if (mNiceVideoPlayer.isBufferingPaused || mNiceVideoPlayer.isPaused) {
            mNiceVideoPlayer.restart()
        }
        // Converts the percentage back to milliseconds; for example, 50 on a 120000 ms video seeks
        // to 60000.
        val position = seekBar.progress * mNiceVideoPlayer.duration / 100f
        mNiceVideoPlayer.seekTo(position.toLong())
        startDismissTopBottomTimer()
        // Reports the seek gesture as a click to the Sensors Data analytics library.
        SensorsDataAutoTrackHelper.trackViewOnClick(seekBar)
    }

    override operator fun invoke(v: View) {
        // Guards every button, including retry and full screen, until setUrl has been called with
        // a non-empty value.
        if (TextUtils.isEmpty(videoUrl)) return
        when (v.id) {
            R.id.retry -> mNiceVideoPlayer.restart()
            R.id.full_screen -> {
                // Both full-screen buttons share this toggle: entering shows only full_screen,
                // leaving shows only full_big_screen. Other modes do nothing.
                if (mNiceVideoPlayer.isNormal || mNiceVideoPlayer.isTinyWindow) {
                    mNiceVideoPlayer.enterFullScreen()
                    full_big_screen.visibility = View.GONE
                    full_screen.visibility = View.VISIBLE
                } else if (mNiceVideoPlayer.isFullScreen) {
                    mNiceVideoPlayer.exitFullScreen()
                    full_big_screen.visibility = View.VISIBLE
                    full_screen.visibility = View.GONE
                }
            }
            R.id.full_big_screen -> {
                if (mNiceVideoPlayer.isNormal || mNiceVideoPlayer.isTinyWindow) {
                    mNiceVideoPlayer.enterFullScreen()
                    full_big_screen.visibility = View.GONE
                    full_screen.visibility = View.VISIBLE
                } else if (mNiceVideoPlayer.isFullScreen) {
                    mNiceVideoPlayer.exitFullScreen()
                    full_big_screen.visibility = View.VISIBLE
                    full_screen.visibility = View.GONE
                }
            }
            R.id.center_start -> {
                // Only starts from idle, so repeated taps on the centre button cannot restart a
                // running video.
                if (mNiceVideoPlayer.isIdle) {
                    pause = false
                    mNiceVideoPlayer.start()
                }
            }
            R.id.restart_or_pause -> {
                // In a completed state the player is restarted from here; in any other unlisted
                // state the tap does nothing.
                if (mNiceVideoPlayer.isPlaying || mNiceVideoPlayer.isBufferingPlaying) {
                    mNiceVideoPlayer.pause()
                } else if (mNiceVideoPlayer.isPaused || mNiceVideoPlayer.isBufferingPaused) {
                    pause = false
                    mNiceVideoPlayer.restart()
                } else if (mNiceVideoPlayer.isCompleted) {
                    pause = false
                    mNiceVideoPlayer.restart()
                }
            }
        }
    }

    override fun onPlayModeChanged(playMode: Int) {
    }

    override fun onClarityChanged(clarityIndex: Int) {
    }

    // Brings the controls back after the clarity dialog is closed without a change.
    override fun onClarityNotChanged() {
        setTopBottomVisible(true)
    }

    fun getPosition(): Long {
        return mNiceVideoPlayer.currentPosition
    }

    // Records the request even when the player is in none of the listed states, so the next
    // playing state (3) pauses at once.
    fun pause(){
        pause = true
       if(mNiceVideoPlayer.isPlaying
           ||mNiceVideoPlayer.isBufferingPlaying){
           mNiceVideoPlayer.pause()
        }else if (mNiceVideoPlayer.isPreparing
           ||mNiceVideoPlayer.isPrepared
           ){
            mNiceVideoPlayer.pause()
        }

    }


    // Returns the player's result; the full-screen button icons are not updated here.
    fun exitFullScreen(): Boolean {
        return mNiceVideoPlayer.exitFullScreen()
    }

    fun isFullScreen(): Boolean {
        return mNiceVideoPlayer.isFullScreen
    }

    fun setUrl(videoUrl: String){
        this.videoUrl = videoUrl
    }

    /**
     * 设置视频名称
     */
    fun setVideoName(
        videoName: String?) {
        tv_video_name.text = videoName
    }

    /**
     * 设置视频缩略图
     */
    fun setVideoImage(videoImageUrl: String) {
        ImageLoader.getInstance()
            .loadImage(mContext, videoImageUrl, image
            )
    }

    // Only delegates to the base class.
    override fun setNiceVideoPlayer(niceVideoPlayer: INiceVideoPlayer?) {
        super.setNiceVideoPlayer(niceVideoPlayer)
    }

    override fun setLenght(length: Long) {
    }

    override fun hideChangePosition() {
        change_position.visibility = View.GONE
    }

    override fun hideChangeVolume() {
        change_volume.visibility = View.GONE
    }

    override fun hideChangeBrightness() {
        change_brightness.visibility = View.GONE
    }

    // Mirrors gesture seeking onto both the popup bar and the main seek bar; for example, 30% of a
    // 90000 ms duration shows 27000 ms.
    override fun showChangePosition(duration: Long, newPositionProgress: Int) {
        change_position.visibility = View.VISIBLE
        val newPosition = (duration * newPositionProgress / 100f).toLong()
        change_position_current.text = formatTime(newPosition)
        change_position_progress.progress = newPositionProgress
        seek.progress = newPositionProgress
    }

    override fun showChangeVolume(newVolumeProgress: Int) {
        change_volume.visibility = View.VISIBLE
        change_volume_progress.progress = newVolumeProgress
    }

    override fun showChangeBrightness(newBrightnessProgress: Int) {
        change_brightness.visibility = View.VISIBLE
        change_brightness_progress.progress = newBrightnessProgress
    }

    // Called repeatedly by the progress timer started in state 2. Buffering and playback are both
    // shown as percentages; for example, 30000 ms of 120000 ms sets progress to 25.
    override fun updateProgress() {
        val position = mNiceVideoPlayer.currentPosition
        val duration = mNiceVideoPlayer.duration
        val bufferPercentage = mNiceVideoPlayer.bufferPercentage
        seek.secondaryProgress = bufferPercentage
        val progress = (100f * position / duration).toInt()
        seek.progress = progress
    }

    // Receives every raw state code handled by onPlayStateChanged.
    interface OnStateListener {
        fun onListerer(state: Int)
    }
}
