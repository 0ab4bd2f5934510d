/*
 * Plays one training video. onInitView reads the "videoUrl" extra and calls initVideo, which
 * attaches a TrainingVideoPlayerController to videoPlayerView and picks the URL; playVideo then
 * starts playback. If the extra is missing, the URL and title come from BluetoothManager's
 * trainInfo instead.
 */
package com.daldaro.health.activity

import android.text.TextUtils
import com.daldaro.extlib.utils.JaegerStatusBarUtil
import com.daldaro.health.view.TrainingVideoPlayerController
import com.daldaro.ptbasicres.base.BaseActivity
import com.taldanor.health.R
import kotlinx.android.synthetic.main.layout_training_video.*

class TrainingVideoActivity : BaseActivity() {

    private val TAG = "TrainingVideoActivity"

    private lateinit var mVideoController: TrainingVideoPlayerController
    private var mCurrentPlayPosition = 0
    private var videoUrl = ""
    private var position: Long = 0// 视频播放位置

    override fun onInitView() {
        super.onInitView()
        // The string template turns a missing extra into the text "null", which is why initVideo
        // also checks for that literal.
        videoUrl = "${intent.getStringExtra("videoUrl")}";
        initVideo()
        video_close.setOnClickListener{
            mVideoController.pause()
            finish()
        }
    }

    private fun initVideo() {
        videoPlayerView.setPlayerType(222)
        mVideoController = TrainingVideoPlayerController(this)
        mVideoController.mOnStateListener = (object :
            TrainingVideoPlayerController.OnStateListener {
            override fun onListerer(state: Int) {
            }
        })
        videoPlayerView.setController(mVideoController)

        // Example: an intent with no "videoUrl" gives "null" here, so the video and its name come
        // from trainInfo.
        if (videoUrl.isNullOrEmpty() || videoUrl == "null"){
            val trainInfo = com.daldaro.bluetooth.BluetoothManager.getInstance(this).trainInfo
            playVideo(trainInfo?.videoUrl)
            mVideoController.setVideoName(trainInfo?.title)
        }else {
            playVideo(videoUrl)
        }

    }

    private fun playVideo(videoUrl:String?) {
        // A null or empty URL skips all setup, so the player is never started.
        if (!TextUtils.isEmpty(videoUrl) ) {
            videoUrl?.let { mVideoController.setUrl(it) }
            videoPlayerView.setUp(videoUrl, null)
            // Playback starts from mCurrentPlayPosition, which stays 0 in this class.
            mVideoController.setPosition(mCurrentPlayPosition)
            videoPlayerView.release()
            videoPlayerView.start()
            // On completion, the controller's last position is stored in position.
            mVideoController.onVideoCompletedListener = { //视频播放完毕回调
                position = mVideoController.getPosition();
            }
        }
    }

    override fun onBackPressed() {
        // The first back press only leaves full screen. A later press pauses and closes.
        if (mVideoController.isFullScreen()) {
            mVideoController.exitFullScreen()
        } else {
            super.onBackPressed()
            mVideoController.pause()
            finish()
        }
    }


    //设置状态栏颜色、黑色字体
    override fun setStatusBarColor() {
        JaegerStatusBarUtil.setColorNoTranslucent(this, resources.getColor(com.daldaro.extlib.R.color.color_000000))
        JaegerStatusBarUtil.setDarkMode(this)
    }

    override fun getLayoutResID(): Int {
        return R.layout.layout_training_video
    }

}
