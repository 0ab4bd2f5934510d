/*
 * Overlays a video player with controls: it inflates its own layout, sends every button click to
 * one handler, and redraws its bars, loading, error and completion views from the play-state codes
 * the player reports. Tapping the overlay toggles the controls, but only while playing, paused or
 * buffering. A two-second countdown hides them again unless playback is paused. The seek bar works
 * in percent of duration: dragging it seeks the player, and updateProgress maps the current
 * position back to percent. Buttons do nothing until setUrl stores a non-empty address, and
 * mOnStateListener hears each state code after the views have been updated.
 */
package com.daldaro.health.view

import android.content.Context
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import com.daldaro.commlibrary.glide.ImageLoader
import com.daldaro.extlib.view.setOnPreventQuickClickListener
import com.taldanor.health.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.xiao.nicevideoplayer.ChangeClarityDialog
import com.xiao.nicevideoplayer.INiceVideoPlayer
import com.xiao.nicevideoplayer.NiceVideoPlayerController
import com.xiao.nicevideoplayer.NiceUtil
import kotlinx.android.synthetic.main.view_video_palyer_controller.view.*

/**
 * 视频播放控制器
 */
class VideoPlayerController(context: Context) : NiceVideoPlayerController(context), SeekBar.OnSeekBarChangeListener,
  ChangeClarityDialog.OnClarityChangedListener, (View) -> Unit {

  private val TAG = "VideoPlayerController"
  private var mContext: Context = context
  private var topBottomVisible: Boolean = false
  // Empty until setUrl is called; invoke returns early while it is empty, so the buttons stay
  // inert before an address is set.
  private var videoUrl: String
  // When true, state 3 pauses the player instead of showing the playing controls; each start or
  // restart made through the buttons clears it first.
  private var pause = false
  // Set by setPosition and handed unchanged to onVideoCompletedListener when state 7 arrives.
  var mPlayPosition = 0
  var mOnStateListener: OnStateListener? = null
  /**
   * 播放完成之后
   */
  var onVideoCompletedListener: ((Int) -> Unit)? = null
  var onRetryFirstListener: (() -> Unit)? = null
  // Created on first use and then reused, so cancelling it always stops the one pending auto-hide.
  private var mDismissTopBottomCountDownTimer: CountDownTimer? = null

  interface OnStateListener {
    fun onListerer(state: Int)
  }

  init {
    mContext = context
    // Inflates the layout before any synthetic view such as seek or ivBack is touched; the
    // listener setup inside needs those views to exist.
    init()
    videoUrl = ""
  }

  private fun init() {
    LayoutInflater.from(mContext).inflate(R.layout.view_video_palyer_controller, this, true)
    // Button clicks go to invoke, because this class itself implements (View) -> Unit.
    center_start.setOnPreventQuickClickListener(this)
    ivBack.setOnPreventQuickClickListener(this)
    restart_or_pause.setOnPreventQuickClickListener(this)
    retry.setOnPreventQuickClickListener(this)
    full_screen.setOnPreventQuickClickListener(this)
    seek.setOnSeekBarChangeListener(this)
    // 点击显示或隐藏底部栏
    setOnPreventQuickClickListener {
      if (mNiceVideoPlayer.isPlaying || mNiceVideoPlayer.isPaused ||
        mNiceVideoPlayer.isBufferingPlaying || mNiceVideoPlayer.isBufferingPaused) {
        setTopBottomVisible(!topBottomVisible)
      }
    }
  }

  /**
   * 设置顶部底部控制栏显示或隐藏
   *
   * @param visible true显示，false隐藏.
   */
  private fun setTopBottomVisible(visible: Boolean) {
    llBottom.visibility = if (visible) View.VISIBLE else View.GONE
    // The back arrow appears only in full screen, so toggling the bars in normal mode keeps it
    // hidden.
    ivBack.visibility = if (visible && mNiceVideoPlayer.isFullScreen) View.VISIBLE else View.GONE
    llCompleted.visibility = if (visible) View.VISIBLE else View.GONE
    restart_or_pause.visibility = if (visible) View.VISIBLE else View.GONE
    topBottomVisible = visible

    // While paused, the bars stay until the next tap. Hiding also cancels any pending countdown,
    // so an old timer cannot fire on bars that are already hidden.
    if (visible) {
      if (!mNiceVideoPlayer.isPaused && !mNiceVideoPlayer.isBufferingPaused) {
        startDismissTopBottomTimer()
      }
    } else {
      cancelDismissTopBottomTimer()
    }
  }

  /**
   * 开启top bottom自动消失的timer
   */
  private fun startDismissTopBottomTimer() {
    // Cancelling first makes every call restart the full two seconds instead of inheriting an
    // earlier countdown's remaining time.
    cancelDismissTopBottomTimer()
    if (mDismissTopBottomCountDownTimer == null) {
      // The interval equals the total, so onTick does nothing useful and only onFinish matters: it
      // hides the bars 2000 ms after start.
      mDismissTopBottomCountDownTimer = object : CountDownTimer(2000L, 2000L) {
        override fun onTick(millisUntilFinished: Long) {

        }

        override fun onFinish() {
          setTopBottomVisible(false)
        }
      }
    }
    mDismissTopBottomCountDownTimer?.start()
  }

  /**
   * 取消top bottom自动消失的timer
   */
  private fun cancelDismissTopBottomTimer() {
    mDismissTopBottomCountDownTimer?.let {
      it.cancel()
    }
  }

  override fun imageView(): ImageView {
    return image
  }

  fun setVideoImage(videoImageUrl: String) {
    ImageLoader.getInstance()
      .loadImage(mContext, videoImageUrl, image)
  }

  override fun setTitle(title: String?) {
  }

  // Hides the back arrow, then returns whatever the player reports for the exit.
  fun exitFullScreen(): Boolean {
    //退出全屏后取消按钮
    ivBack.visibility = View.GONE
    return mNiceVideoPlayer.exitFullScreen()
  }

  fun getPosition(): Long {
    return mNiceVideoPlayer.currentPosition
  }

  fun setPosition(position: Int) {
    mPlayPosition = position
  }

  /**
   * 设置播放地址
   */
  fun setUrl(videoUrl: String) {
    this.videoUrl = videoUrl
  }

  fun isFullScreen(): Boolean {
    return mNiceVideoPlayer.isFullScreen
  }

  override fun setLenght(length: Long) {
  }

  // Returns the overlay to its initial look, with only the center start button visible, both bars
  // at 0, and the progress and auto-hide timers stopped.
  override fun reset() {
    topBottomVisible = false
    cancelUpdateProgressTimer()
    cancelDismissTopBottomTimer()
    seek.progress = 0
    seek.secondaryProgress = 0
    center_start.visibility = View.VISIBLE
    image.visibility = View.GONE
    llBottom.visibility = View.GONE
    ivBack.visibility = View.GONE
    loading.visibility = View.GONE
    error.visibility = View.GONE
    llCompleted.visibility = View.GONE
    restart_or_pause.visibility = View.GONE
  }

  override fun setImage(resId: Int) {
    ImageLoader.getInstance().loadImage(mContext, resId.toString(), image)
  }

  override fun setNiceVideoPlayer(niceVideoPlayer: INiceVideoPlayer) {
    super.setNiceVideoPlayer(niceVideoPlayer)
  }

  override fun onClarityChanged(clarityIndex: Int) {

  }

  // When the clarity dialog closes without a change, the bars reappear, and the auto-hide restarts
  // unless playback is paused.
  override fun onClarityNotChanged() {
    setTopBottomVisible(true)
  }

  // Each branch sets only the views its state affects; all other views keep whatever the previous
  // state left.
  override fun onPlayStateChanged(playState: Int) {
    when (playState) {
      1 -> { // 准备中
        image.visibility = View.GONE
        loading.visibility = View.VISIBLE
        load_text.text = "正在准备..."
        error.visibility = View.GONE
        llCompleted.visibility = View.GONE
        restart_or_pause.visibility = View.GONE
        llBottom.visibility = View.GONE
        ivBack.visibility = View.GONE
        center_start.visibility = View.GONE
      }
      2 -> { // 准备完成
        // Progress polling begins once preparation finishes; the error and completion branches and
        // reset stop it.
        startUpdateProgressTimer()
      }
      3 -> { // 播放中
        // A set pause flag turns entering playback into an immediate pause, so the playing icon
        // and auto-hide are skipped.
        if (pause) {
          mNiceVideoPlayer.pause()
        } else { // 播放时在两秒后隐藏底部栏
          loading.visibility = View.GONE
          restart_or_pause.setImageResource(R.drawable.ic_player_pa)
          startDismissTopBottomTimer()
        }
      }
      4 -> { // 暂停
        loading.visibility = View.GONE
        restart_or_pause.setImageResource(R.drawable.ic_player_st)
        cancelDismissTopBottomTimer()
      }
      5 -> { // 播放时缓冲
        loading.visibility = View.VISIBLE
        restart_or_pause.setImageResource(R.drawable.ic_player_pa)
        load_text.text = "正在缓冲..."
        startDismissTopBottomTimer()
      }
      6 -> { // 暂停时缓冲
        loading.visibility = View.VISIBLE
        restart_or_pause.setImageResource(R.drawable.ic_player_st)
        load_text.text = "正在缓冲..."
        cancelDismissTopBottomTimer()
      }
      -1 -> { // 播放错误
        cancelUpdateProgressTimer()
        setTopBottomVisible(false)
        error.visibility = View.VISIBLE
      }
      7 -> { // 播放完成
        cancelUpdateProgressTimer()
        setTopBottomVisible(false)
        image.visibility = View.GONE
        llCompleted.visibility = View.VISIBLE
        restart_or_pause.visibility = View.VISIBLE
        restart_or_pause.setImageResource(R.drawable.ic_player_st)
        /**
         * 播放完成 告诉外面
         */
        onVideoCompletedListener?.invoke(mPlayPosition)
      }
      else -> {
      }
    }
    mOnStateListener?.onListerer(playState)
  }

  override fun onStartTrackingTouch(seekBar: SeekBar?) {

  }

  override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

  }

  @SensorsDataInstrumented
  override fun onStopTrackingTouch(seekBar: SeekBar) {
    // Releasing the thumb while paused resumes playback before seeking.
    if (mNiceVideoPlayer.isBufferingPaused || mNiceVideoPlayer.isPaused) {
      mNiceVideoPlayer.restart()
    }
    // Progress is a percent of duration, for example duration 200000 and progress 25 give 200000 *
    // 25 / 100f = 50000.
    val position = (mNiceVideoPlayer.duration * seekBar.progress / 100f).toLong()
    mNiceVideoPlayer.seekTo(position)
    startDismissTopBottomTimer()
    SensorsDataAutoTrackHelper.trackViewOnClick(seekBar)
  }

  override fun updateProgress() {
    val position = mNiceVideoPlayer.currentPosition
    val duration = mNiceVideoPlayer.duration
    val bufferPercentage = mNiceVideoPlayer.bufferPercentage
    seek.secondaryProgress = bufferPercentage
    // For example, position 30000 of duration 120000 gives progress 25. With duration 0 the float
    // division gives NaN, which becomes 0, or Infinity, which becomes Int.MAX_VALUE.
    val progress = (100f * position / duration).toInt()
    seek.progress = progress
    tvPosition.text = NiceUtil.formatTime(position)
    tvDuration.text = NiceUtil.formatTime(duration)
  }

  override fun showChangePosition(duration: Long, newPositionProgress: Int) {
    change_position.visibility = View.VISIBLE
    // For example, duration 60000 at 50 percent previews 30000. The main seek bar and position
    // text move too, so they match the gesture preview.
    val newPosition = (duration * newPositionProgress / 100f).toLong()
    change_position_current.text = NiceUtil.formatTime(newPosition)
    change_position_progress.progress = newPositionProgress
    seek.progress = newPositionProgress
    tvPosition.text = NiceUtil.formatTime(newPosition)
  }

  override fun hideChangePosition() {
    change_position.visibility = View.GONE
  }

  override fun showChangeVolume(newVolumeProgress: Int) {
    change_volume.visibility = View.VISIBLE
    change_volume_progress.progress = newVolumeProgress
  }

  override fun hideChangeVolume() {
    change_volume.visibility = View.GONE
  }

  override fun showChangeBrightness(newBrightnessProgress: Int) {
    change_brightness.visibility = View.VISIBLE
    change_brightness_progress.progress = newBrightnessProgress
  }

  override fun hideChangeBrightness() {
    change_brightness.visibility = View.GONE
  }

  override fun onPlayModeChanged(playMode: Int) {

  }

  override fun invoke(view: View) {
    // Guards every button until setUrl has stored a non-empty address.
    if (TextUtils.isEmpty(videoUrl)) {
      return
    }
    when (view.id) {
      R.id.center_start -> {

        // Starting happens only from idle; in any other state the center button has no effect.
        if (mNiceVideoPlayer.isIdle) {
          pause = false
          mNiceVideoPlayer.start()
        }
      }
      // Pauses while playing or buffering; otherwise resumes from paused or completed, clearing
      // the pause flag so state 3 does not pause again.
      R.id.restart_or_pause -> if (mNiceVideoPlayer.isPlaying || mNiceVideoPlayer.isBufferingPlaying) {
        mNiceVideoPlayer.pause()
      } else if (mNiceVideoPlayer.isPaused || mNiceVideoPlayer.isBufferingPaused) {
        pause = false
        mNiceVideoPlayer.restart()
      } else if (mNiceVideoPlayer.isCompleted) {
        pause = false
        mNiceVideoPlayer.restart()
      }
      R.id.retry -> {
        mNiceVideoPlayer.restart()
      }
      // Toggles between full screen and normal or tiny-window mode, showing the back arrow only
      // while in full screen.
      R.id.full_screen -> if (mNiceVideoPlayer.isNormal || mNiceVideoPlayer.isTinyWindow) {
        mNiceVideoPlayer.enterFullScreen()
        ivBack.visibility = View.VISIBLE
      } else if (mNiceVideoPlayer.isFullScreen) {
        mNiceVideoPlayer.exitFullScreen()
        //退出全屏后取消按钮
        ivBack.visibility = View.GONE
      }
      R.id.ivBack -> {
        // Full screen is checked before tiny window, so one press leaves only one of the two
        // modes.
        if (mNiceVideoPlayer.isFullScreen) {
          ivBack.visibility = View.GONE
          mNiceVideoPlayer.exitFullScreen()
        } else if (mNiceVideoPlayer.isTinyWindow) {
          mNiceVideoPlayer.exitTinyWindow()
        }
      }
      else -> {
      }
    }
  }

}
