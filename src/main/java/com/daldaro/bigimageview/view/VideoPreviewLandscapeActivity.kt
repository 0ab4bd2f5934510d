/*
 * Full-screen landscape video player screen. It reads a MediaInfo and a start offset from the
 * launching intent, loads the video into a VideoView after a one-second delay, and drives play,
 * pause and stop through the playStatus field. Once the player is prepared, a Timer sends message
 * 1 every second to MyHandler, which refreshes the elapsed and remaining labels and the seek bar
 * on the main thread. Taps on the video area slide the control bars in or out, and the bottom bar
 * hides itself after HIDE_TIME. The position field carries the offset in milliseconds between the
 * pause, error, seek and prepare handlers.
 */
package com.daldaro.bigimageview.view

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.media.MediaPlayer.OnCompletionListener
import android.media.MediaPlayer.OnErrorListener
import android.media.MediaPlayer.OnPreparedListener
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.Animation.AnimationListener
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.SeekBar
import android.widget.SeekBar.OnSeekBarChangeListener
import androidx.appcompat.app.AppCompatActivity
import com.daldaro.bigimageview.R
import com.daldaro.bigimageview.bean.MediaInfo
import kotlinx.android.synthetic.main.bigimageview_activity_video_landscape_preview.*
import me.jessyan.autosize.internal.CancelAdapt
import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask

class VideoPreviewLandscapeActivity : AppCompatActivity(), View.OnClickListener, CancelAdapt {
    private var videoPreviewActivity: WeakReference<VideoPreviewLandscapeActivity>? = null
    private var screenWidth = 0
    private var screenHeight = 0
    private var videoWidth = 0
    private var videoHeight = 0
    /**
     * Playback offset in milliseconds; videoStart, videoResume, videoSeekTo and the prepared
     * listener seek to it, and videoStop resets it to 0.
     */
    private var position = 0
    private var videoPath: String? = null
    private var videoInfo: MediaInfo? = null
    /**
     * Holds STOP, PLAYING or PAUSE; playControl, the tick handler and videoSeekTo branch on it.
     */
    private var playStatus = STOP
    /**
     * Stays true until playVideo sets the path; after that, videoStart starts the player directly
     * instead of loading it.
     */
    private var isFirstPlay = true
    private var handler: MyHandler? = null
    /**
     * Created in the prepared listener and cancelled in onDestroy.
     */
    private var timer: Timer? = null

    protected fun onInitData() {
        initVideo()
    }

    override fun onPause() {
        // videoPause sets PAUSE whether or not the player was running, and it records
        // currentPosition only if the player was running.
        videoPause()
        super.onPause()
    }

    override fun onResume() {
        // Only the PAUSE state triggers videoResume, which restarts the player and seeks back to
        // position.
        if (playStatus == PAUSE) {
            videoResume()
        }
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onBackPressed() {
        // Playback is stopped before finishing so the VideoView gives up its player along with the
        // screen.
        videoview.stopPlayback()
        finish()
    }


    protected fun onBeforeSetContentLayout() {
        // Window flags are applied before setContentView, which is why onCreate calls this first.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBeforeSetContentLayout()
        setContentView(R.layout.bigimageview_activity_video_landscape_preview)
        // Views come from synthetic accessors, which only work after setContentView. onInitView
        // must also run before onInitData, because videoStart posts to handler, which onInitView
        // creates.
        onInitView()
        onInitData()
    }


    private fun onInitView() {
        videoPreviewActivity = WeakReference(this)
        initView()
        addListener()
        // The screen size is read only once; setVideoSize uses screenHeight as the video height.
        screenWidth = resources.displayMetrics.widthPixels
        screenHeight = resources.displayMetrics.heightPixels
        handler = MyHandler(this)
    }

    private fun initView() {
    }

    /**
     * The video is fitted to the full screen height. When height/width is below 1 the width fills
     * the parent; otherwise width = screenHeight / scale. For example, a 1080x1920 video on a
     * screen 1080 high gives scale 1.78 and a width of about 607.
     */
    fun setVideoSize(width: Int, height: Int) {
        videoHeight = screenHeight
        val scale = height / width.toFloat()
        if (scale < 1.0f) {
            videoWidth = FrameLayout.LayoutParams.MATCH_PARENT
        } else {
            videoWidth = (videoHeight / scale).toInt()
        }
        val params = FrameLayout.LayoutParams(videoWidth, videoHeight)
        params.gravity = Gravity.CENTER
        videoview.layoutParams = params
    }

    /**
     * A nested class that holds the activity only through a WeakReference, so queued ticks do not
     * keep a finished activity alive. It is created in onCreate, so it handles messages on the
     * main thread.
     */
    private class MyHandler(activity: VideoPreviewLandscapeActivity) : Handler() {
        private val activityWeakReference: WeakReference<VideoPreviewLandscapeActivity>?
        override fun handleMessage(msg: Message) {
            val activity = activityWeakReference!!.get()
            if (null != activity) {
                // Message 1 is the timer tick. Times are shown in whole seconds: with a duration
                // of 95000 and a position of 30000, the labels read "00:30" and "-01:05".
                if (msg.what == 1) {
                    if (null != activity.videoview) {
                        activity.tv_play_time.text =
                            getTime((activity.videoview.currentPosition / 1000).toLong())
                        val leftedDuration = activity.videoview.duration - activity.videoview.currentPosition
                        activity.tv_lefted_time.text =
                            "-" + getTime((leftedDuration / 1000).toLong())
                        val position = activity.videoview.currentPosition
                        // The seek bar max is set to the duration in the prepared listener, so
                        // progress is in milliseconds.
                        activity.seekbar.progress = position
                        // Each tick re-applies non-playing states. PAUSE calls videoPause again,
                        // which leaves a stopped player alone, and STOP resets the labels written
                        // just above.
                        when (activity.playStatus) {
                            PLAYING -> {
                            }
                            PAUSE -> activity.videoPause()
                            STOP -> activity.videoStop()
                            else -> {
                            }
                        }
                    }
                }
            }
        }

        init {
            activityWeakReference = WeakReference(activity)
        }
    }

    private fun addListener() {
        tv_horizon_top_videobar.setOnClickListener(this)
        iv_play.setOnClickListener(this)
        iv_screen_change.setOnClickListener(this)
        fl_video.setOnClickListener(this)
        // Only onStopTrackingTouch acts, so the seek happens once, when the thumb is released.
        seekbar.setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean
            ) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                dragSeekerBar(seekBar)
            }
        })
        // Runs when the path set by playVideo has loaded. It starts playback, enables the
        // controls, sets the seek range and jumps to any saved offset.
        videoview.setOnPreparedListener(OnPreparedListener { mediaPlayer ->
            videoWidth = mediaPlayer.videoWidth
            videoHeight = mediaPlayer.videoHeight
            setVideoSize(videoWidth, videoHeight)
            progressbar.visibility = View.GONE
            videoview.start()
            iv_play.setImageResource(R.drawable.bigimageview_vedio_preview_pause)
            iv_play.isEnabled = true
            seekbar.setEnabled(true)
            seekbar.progress = 0
            seekbar.max = videoview.getDuration()
            if (position != 0) {
                videoview.seekTo(position)
            }
            // Any earlier timer is cancelled first, so preparing again does not leave two timers
            // sending ticks.
            timer?.cancel()
            timer = Timer()
            // The TimerTask runs on the timer's own thread, so it only sends a message and leaves
            // the view updates to the handler. The first tick is immediate, then one follows every
            // 1000 ms.
            timer!!.schedule(object : TimerTask() {
                override fun run() {
                    handler!!.sendEmptyMessage(1)
                }
            }, 0, 1000)
            handler!!.postDelayed(Runnable { iv_video_default_img.visibility = View.GONE }, 1000)
        })
        videoview.setOnCompletionListener(OnCompletionListener {
            // videoStop resets the state and the UI; the player stays idle until the play button
            // is tapped.
            videoStop()
        })
        // An error is treated as a pause, keeping the seek bar progress as the resume offset.
        // Returning true reports the error as handled, so the completion listener does not fire.
        videoview.setOnErrorListener(OnErrorListener { mediaPlayer, what, extra ->
            playStatus = PAUSE
            position = seekbar.progress
            videoview.pause()
            iv_play.setImageResource(R.drawable.bigimageview_vedio_preview_play)
            true
        })
    }

    private fun initVideo() {
        // The controls stay disabled until the prepared listener enables them.
        iv_play.isEnabled = false
        seekbar.setEnabled(false)
        if (intent != null) {
            val intent: Intent = getIntent()
            val bundle = intent.extras
            // Reads the "video" parcelable and "position". getInt gives 0 when the key is absent,
            // so playback then starts from the beginning.
            if (bundle != null && bundle.size() > 0) {
                this.videoInfo = bundle.getParcelable("video")
                position = bundle.getInt("position")
            }
        }
        // Without a MediaInfo nothing is loaded and the controls stay disabled.
        if (null != videoInfo) {
            videoPath = videoInfo!!.videoPath
            videoStart()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Both buttons go through onBackPressed, so playback is stopped before the screen
            // closes.
            R.id.tv_horizon_top_videobar, R.id.iv_screen_change -> onBackPressed()
            R.id.iv_play -> playControl()
            R.id.fl_video -> showOrHide()
            else -> {
            }
        }
    }

    private val isScreenOriatationPortrait: Boolean
        private get() = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

    private fun showOrHide() {
        // Toggles based on the bottom bar's visibility. The top bar is animated only in landscape.
        // When hiding, GONE is set in onAnimationEnd so the slide-out stays visible; when showing,
        // VISIBLE is set before the animation starts.
        if (rl_bottom_videobar.visibility == View.VISIBLE) {

            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                ll_horizon_top_videobar.clearAnimation()    //清除动画
                /**
                 * 获取动画资源 加载动画
                 */
                val hiddenAction: Animation = AnimationUtils.loadAnimation(
                    this,
                    R.anim.bigimageview_option_leave_from_top
                )
                hiddenAction.setAnimationListener(object : AnimationImp() {
                    override fun onAnimationEnd(animation: Animation) {
                        super.onAnimationEnd(animation)
                        ll_horizon_top_videobar.visibility = View.GONE
                    }
                })
                ll_horizon_top_videobar.startAnimation(hiddenAction)
            }
            rl_bottom_videobar.clearAnimation()    //清除动画

            // A manual hide cancels the pending auto-hide.
            handler!!.removeCallbacks(hideRunnable)
            val hiddenAction =
                AnimationUtils.loadAnimation(this, R.anim.bigimageview_option_leave_from_bottom)
            hiddenAction.setAnimationListener(object : AnimationImp() {
                override fun onAnimationEnd(animation: Animation) {
                    super.onAnimationEnd(animation)
                    rl_bottom_videobar.visibility = View.GONE
                }
            })
            rl_bottom_videobar.startAnimation(hiddenAction)
        } else {
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                ll_horizon_top_videobar.visibility = View.VISIBLE
                ll_horizon_top_videobar.clearAnimation()    //清除动画
                var showAction: Animation =
                    AnimationUtils.loadAnimation(this, R.anim.bigimageview_option_entry_from_top)
                ll_horizon_top_videobar.startAnimation(showAction)
            }


            rl_bottom_videobar.visibility = View.VISIBLE
            rl_bottom_videobar.clearAnimation() //清除动画

            var showAction =
                AnimationUtils.loadAnimation(this, R.anim.bigimageview_option_entry_from_bottom)
            rl_bottom_videobar.startAnimation(showAction)
            // Each show restarts the HIDE_TIME countdown rather than stacking callbacks.
            handler!!.removeCallbacks(hideRunnable)
            handler!!.postDelayed(hideRunnable, HIDE_TIME.toLong())
        }
    }

    private val hideRunnable = Runnable {
        // Skips the hide if the activity is destroyed or the bar is already hidden, so showOrHide
        // does not toggle the bar back on.
        if (!isDestroyed) {
            val hidebar = rl_bottom_videobar
            if (hidebar.visibility == View.VISIBLE) {
                showOrHide()
            }
        }
    }


    private fun dragSeekerBar(seekBar: SeekBar) {
        // Seek bar progress is in milliseconds and becomes the new offset.
        position = seekBar.progress
        videoSeekTo()
    }

    /**
     * 播放视频或状态为静止->播放
     */
    private fun videoStart() {
        playStatus = PLAYING
        iv_play.setImageResource(R.drawable.bigimageview_vedio_preview_pause)
        // On the first play the spinner is shown and the path is loaded one second later;
        // afterwards the player restarts directly from position.
        if (isFirstPlay && null != videoview && !videoview.isPlaying) {
            progressbar.visibility = View.VISIBLE
            handler!!.postDelayed({ playVideo() }, 1000)
        } else {
            videoview.start()
            videoview.seekTo(position)
            progressbar.visibility = View.GONE
            iv_video_default_img.visibility = View.GONE
        }
    }

    /**
     * 开始播放
     */
    private fun playVideo() {
        // A null path is passed as an empty string.
        videoview.setVideoPath(videoPath ?: "")
        videoview.requestFocus()
        isFirstPlay = false
    }

    private fun videoStop() {
        // Only the state, offset and UI are reset; the player itself is not stopped here.
        playStatus = STOP
        position = 0
        tv_play_time.text = "00:00"
        // The remaining label shows the full duration, since the position is back at 0.
        tv_lefted_time.text = "-" + getTime((videoview.duration / 1000).toLong())
        iv_play.setImageResource(R.drawable.bigimageview_vedio_preview_play)
        seekbar.progress = 0
        iv_video_default_img.visibility = View.VISIBLE
    }

    private fun videoPause() {
        playStatus = PAUSE
        iv_play.setImageResource(R.drawable.bigimageview_vedio_preview_play)
        // The offset is captured only while the player is running, so a second pause keeps the
        // earlier value.
        if (null != videoview && videoview.isPlaying) {
            videoview.pause()
            position = videoview.currentPosition
        }
    }

    private fun videoResume() {
        playStatus = PLAYING
        iv_play.setImageResource(R.drawable.bigimageview_vedio_preview_pause)
        if (null != videoview && !videoview.isPlaying) {
            videoview.start()
            videoview.seekTo(position)
            iv_video_default_img.visibility = View.GONE
        }
    }

    private fun videoSeekTo() {
        if (null != videoview) {
            videoview.seekTo(position)
        }
        // Any non-playing state becomes PAUSE after a seek, so a seek while stopped makes the next
        // tap resume from the dragged point instead of 0.
        when (playStatus) {
            PLAYING -> {
            }
            PAUSE -> videoPause()
            STOP -> videoPause()
            else -> {
            }
        }
    }

    private fun playControl() {
        // A three-way toggle: playing pauses, paused resumes, and stopped starts again through
        // videoStart.
        if (playStatus == PLAYING) {
            videoPause()
        } else if (playStatus == PAUSE) {
            videoResume()
        } else if (playStatus == STOP) {
            videoStart()
        }
    }

    override fun onDestroy() {
        // Drops pending ticks, any delayed playVideo and hideRunnable; cancelling the timer then
        // stops new ticks from arriving.
        handler!!.removeCallbacksAndMessages(null)
        if (null != timer) {
            timer!!.cancel()
            timer = null
        }
        super.onDestroy()
    }

    companion object {
        private const val STOP = 0
        private const val PLAYING = 1
        private const val PAUSE = 2
        private const val HIDE_TIME = 5000
        /**
         * Formats whole seconds as mm:ss, or hh:mm:ss when the hour part is not "00". For example,
         * 65 gives "01:05" and 3725 gives "01:02:05". Hours are not capped.
         */
        fun getTime(time: Long): String {
            val hour = String.format("%02d", time / 3600) //时
            val minute = String.format("%02d", time % 3600 / 60) //分
            val second = String.format("%02d", time % 3600 % 60) //秒
            return if (TextUtils.isEmpty(hour) || hour == "00") {
                "$minute:$second"
            } else "$hour:$minute:$second"
        }

        fun dip2px(context: Context, dpValue: Float): Int {
            val scale = context.resources.displayMetrics.density
            // Adding 0.5 before truncating rounds positive values to the nearest pixel: 10 dp at
            // density 2.75 gives 28.
            return (dpValue * scale + 0.5f).toInt()
        }

        val TAG = "VideoPreviewActivity"
    }

    /**
     * A no-op listener, so callers override only onAnimationEnd.
     */
    private open inner class AnimationImp : AnimationListener {
        override fun onAnimationEnd(animation: Animation) {}
        override fun onAnimationRepeat(animation: Animation) {}
        override fun onAnimationStart(animation: Animation) {}
    }
}
