/*
 * Runs a capture screen with three tabs: an album picker fragment, a photo camera on the
 * android.hardware.Camera API and a video recorder driven by MediaUtils, all feeding the shared
 * medias list. showAlbumView switches tabs, clearing earlier results and setting type. A shutter
 * press flows through takePhoto, Camera.takePicture and mPictureCallback to createBitmapFile,
 * which writes the JPEG on an IO coroutine and appends it to medias on the main thread.
 * onStartVideoClick toggles recording while MyHandler ticks every 100 ms to advance mProgress.
 * Both capture paths call changeCamera first, so a press during preview returns to live view
 * instead of capturing.
 */
package com.daldaro.health.activity

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.hardware.Camera
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Message
import android.os.SystemClock
import android.text.TextUtils
import android.view.MotionEvent
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.exifinterface.media.ExifInterface
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daldaro.biz.services.MainCoroutineScope
import com.daldaro.camera.MediaUtils
import com.daldaro.commlibrary.TimeUtils
import com.daldaro.commlibrary.glide.ImageLoader
import com.daldaro.extlib.config.AppConfig
import com.daldaro.extlib.implboxing.BoxingUcrop
import com.daldaro.extlib.network.AsyncData
import com.daldaro.extlib.threadpool.AndroidThreadExecutor
import com.daldaro.extlib.utils.JaegerStatusBarUtil
import com.daldaro.extlib.utils.ScreenUtils
import com.daldaro.extlib.view.setOnPreventQuickClickListener
import com.daldaro.health.adapter.MediaCameraAdapter
import com.daldaro.health.fragment.BoxingMediaViewFragmentView
import com.daldaro.health.utils.SensorControler
import com.daldaro.health.utils.ShootUtil
import com.daldaro.health.view.FoucsView
import com.daldaro.ptbasicres.base.BaseActivity
import com.daldaro.ptbasicres.utils.CameraUtil
import com.daldaro.ptbasicres.utils.DisplayUtils
import com.daldaro.threadfactory.ThreadFactory
import com.daldaro.video.VideoProgressBar
import com.daldaro.widget.ToastCustom
import com.daldaro.widget.dialog.DialogManager
import com.taldanor.health.R
import com.bilibili.boxing.Boxing
import com.bilibili.boxing.model.BoxingManager
import com.bilibili.boxing.model.config.BoxingConfig
import com.bilibili.boxing.model.config.BoxingCropOption
import com.bilibili.boxing.model.entity.MediaEntity
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.LinkedHashSet
import java.util.Timer
import java.util.TimerTask
import java.util.UUID
import kotlin.math.abs
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * Des: shootActivity params
 **/
const val ALREADY_SHOW_NUM_KEY = "already_show_num_key"

/**
 * Also the SurfaceHolder callback of the photo surface: surfaceCreated and surfaceChanged start
 * the preview, and surfaceDestroyed releases the camera. As the Boxing finish listener it receives
 * album results in onBoxingMediaFinish.
 */
class ShootActivity : BaseActivity(), Boxing.OnBoxingMediaFinishListener, MainCoroutineScope, SurfaceHolder.Callback {

    /**
     * Assigned in onResume from the photo SurfaceView and handed to setPreviewDisplay by
     * startInitPhotoPreview; onResume also registers this activity as its callback.
     */
    private var mHolder: SurfaceHolder? = null
    /**
     * Hides the focus ring one second after setFouceView shows it. onTouchEvent cancels it before
     * a new tap, and because a cancelled Timer cannot schedule again, setFouceView always replaces
     * it with a new instance.
     */
    var timer: Timer = Timer()
    /**
     * Created in onInitView; it does the recording, holds the recording target file and switches
     * the video torch. stopVideoView reads its target path, so startInitVideoPreview must have set
     * a name before recording starts.
     */
    private lateinit var mediaUtils: MediaUtils
    /**
     * Assigned on every run of startInitPhotoPreview; onTouchEvent and onCameraFocus check
     * isInitialized because taps or sensor events can arrive before the first preview start.
     */
    lateinit var mAutoFocusCallback: Camera.AutoFocusCallback
    /**是否开启了相机和有权限*/
    private var hasPermissions: Boolean = false
    /**
     * Receives the JPEG bytes from takePicture. The shutter stays disabled until
     * ShootActivityPictureCallback sees the save report an error or a response, and only then
     * re-enables it.
     */
    private val mPictureCallback = Camera.PictureCallback { data, camera ->

        viewIsClick(false)
        // The Camera API stops the preview after a picture is taken; with mCamera still open, this
        // call reuses it and starts the preview again.
        startInitPhotoPreview()
        createBitmapFile(data, ShootActivityPictureCallback(this))
    }
    /**0 图库，1开启照相机 2镜头 3开启摄像机 4摄像机预览 */
    private var type = 0
    /**
     * Read from the ImageType extra, default 1. Value 1 hides the video tab, 2 or 4 hides the
     * photo tab, and 1 or 3 builds an image album config while any other value builds a video one.
     */
    private var imageType: Int = 1
    /**多选 支持图片和视频 */
    private var mPickerFragment: BoxingMediaViewFragmentView? = null

    /**
     * Its pos is the index of the item being previewed; clicks on the strip call showCameraImg
     * with the clicked index.
     */
    private var mediaCameraAdapter: MediaCameraAdapter? = null
    /**
     * Passed to MediaCameraAdapter at setup and changed on the main thread: the album listener
     * replaces its contents, capture paths append, preview deletes remove at the adapter pos, and
     * tab switches clear it. It is also the list returned as the result.
     */
    internal var medias = ArrayList<MediaEntity>()
    /**
     * Paths of captured items or of media returned through onBoxingMediaFinish; while it is
     * non-empty, closing through onFInishActivity asks for confirmation first. Tab switches clear
     * it.
     */
    private var imgList = ArrayList<String>()
    private var isInitSurfaceView: Boolean = false
    /**
     * Video torch state flipped by changeLight3 and read by changeCamera to pick the light icon;
     * tab switches and stopVideoView set it back to false.
     */
    private var flash: Boolean = false//闪光灯
    /**
     * Set once playVideo has started the first item; from then on playVideo only pauses or
     * resumes.
     */
    private var hasPlayVideo: Boolean = false//视频

    /**视频录制的最大时长*/
    private var mVideoMaxLong: Int = 120

    companion object {
        private const val TAG = "ShootActivity"

        /**
         * Holds the activity through a WeakReference so delayed messages do not keep a finished
         * activity alive. Message 0 is the recording tick: each one refreshes the elapsed text and
         * progress bar, then, while recording, adds one to mProgress and posts itself again after
         * 100 ms. So mProgress counts tenths of a second; 3 s of recording gives about 30.
         */
        private class MyHandler(activity: ShootActivity) : Handler() {
            private val activityWeakReference: WeakReference<ShootActivity> = WeakReference(
                    activity)

            override fun handleMessage(msg: Message) {
                // If the activity has been collected, the message is dropped and the tick loop
                // ends.
                val shootActivity: ShootActivity? = activityWeakReference.get()
                if (shootActivity != null) {
                    when (msg.what) {
                        0 -> {
                            shootActivity.updateText()
                            shootActivity.findViewById<VideoProgressBar>(R.id.progressBar).setProgress(
                                    shootActivity.mProgress)
                            // Once recording stops no new tick is posted and the loop ends on its
                            // own; stopVideoView also removes any queued tick.
                            if (shootActivity.mediaUtils.isRecording()) {
                                shootActivity.mProgress++
                                sendMessageDelayed(shootActivity.handler.obtainMessage(0), 100)
                            }
                            "shootprogress = ${shootActivity.mProgress}".logAir(TAG)
                        }
                    }
                }
            }
        }

    }

    private var isVideoShoot: Boolean = false
    /**
     * elapsedRealtime at the start of recording, the base from which updateText computes the shown
     * seconds.
     */
    var startTime: Long = 0
    private var countUp: Double = 0.0
    /**
     * Reset to 0 by startVideoView, stopVideoView and the end of stopAnim; onStartVideoClick
     * discards recordings with 10 or fewer ticks.
     */
    private var mProgress: Int = 0//点击按钮进度
    /**
     * From the already_show_num_key extra, default 0. The album allows 9 minus this many picks,
     * and both capture paths refuse once medias.size exceeds 9 minus it; with 4, the album takes
     * up to 5 and capture is refused when medias holds 6 or more.
     */
    private var mAlreadyShowPicNum: Int = 0
    private val handler = MyHandler(this)
    /**
     * Finger spacing from the previous pinch event; each ACTION_MOVE compares against it and then
     * replaces it, so zoom steps once per move event rather than against the gesture start.
     */
    private var oldDist: Float = 1f
    /**
     * Opened as camera 0 by startInitPhotoPreview and released by releaseCamera and showCamera. A
     * new instance must also reach shootUtil.setMCamera, as startInitPhotoPreview and onResume do,
     * because shootUtil keeps its own reference for flash and zoom.
     */
    private var mCamera: Camera? = null
    /**
     * Wraps the playback TextureView's SurfaceTexture; created once from the first non-null
     * texture and cleared by releasePlay.
     */
    private var mSurface: Surface? = null
    private var mMediaPlayer: MediaPlayer? = null
    /**
     * Used only for the display orientation; Camera.open is called with id 0 directly, so the two
     * agree only while this stays 0.
     */
    private var mCameraId: Int = 0
    /**
     * Makes startInitPhotoPreview set the preview margins only once, though the preview restarts
     * many times.
     */
    private var isSetPadding: Boolean = false
    private var shootUtil: ShootUtil = ShootUtil()

    /**为100时按bestVideoSize选择图片尺寸，否则取最大尺寸*/
    private var fenBianlvSet: Int = 100


    /**
     * Binds the MediaPlayer to the playback TextureView once its SurfaceTexture exists; size
     * changes and frame updates are ignored.
     */
    private fun addListener() {
        findViewById<TextureView>(R.id.videoview).surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
                initMediaPlayer(surface)
            }

            override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {

            }

            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                // Returning false means TextureView does not release the SurfaceTexture itself
                // when its surface is destroyed.
                return false
            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {

            }

        }

    }


    /**
     * Obtained as a singleton in onInitView; its focus lock gates onCameraFocus, and onStart and
     * onStop start and stop it with the activity.
     */
    private lateinit var mSensorControler: SensorControler
    override fun setFitsSystemWindowsUI() {

    }

    override fun getLayoutResID(): Int {
        return R.layout.activity_shoot
    }

    override fun setStatusBarColor() {
        JaegerStatusBarUtil.setTranslucent(this, 0)
        JaegerStatusBarUtil.setLightMode(this)
    }

    /**
     * 进度条走完后保存视频
     */
    private val mOnProgressEndListener = VideoProgressBar.OnProgressEndListener {
        // Runs when the progress bar reaches mVideoMaxLong and saves the clip without the 10-tick
        // minimum that onStartVideoClick applies.
        findViewById<VideoProgressBar>(R.id.progressBar).setCancel(true)
        mediaUtils.stopRecordSave()
        stopVideoView(true)
    }

    /**
     * A press while a video is previewed (type 4) only returns to live video. Otherwise it refuses
     * past the item limit, or stops a running recording, or starts a new one. A stop after 0.8 s
     * has about 8 ticks and is discarded; after 2 s about 20 ticks, so it is saved.
     */
    private fun onStartVideoClick() {
        if (changeCamera()) {
            return
        }
        if (medias.size > 9 - mAlreadyShowPicNum) {
            ToastCustom.showMsg("最多支持50个影像")
        } else {
            if (mediaUtils.isRecording()) {
                if (mProgress <= 10) {
                    mediaUtils.stopRecordUnSave()
                    stopVideoView(false)
                } else {
                    mediaUtils.stopRecordSave()
                    stopVideoView(true)
                }
            } else {
                mediaUtils.record()
                startVideoView()
            }
        }
    }

    /**
     * Order matters: startTime is set before the first tick reads it, and mProgress is zeroed
     * before the tick loop begins.
     */
    private fun startVideoView() {
        isVideoShoot = true
        startChronometer()
        startAnim()
        findViewById<ImageView>(R.id.ivOk3).visibility = View.GONE
        findViewById<VideoProgressBar>(R.id.progressBar).visibility = View.VISIBLE
        mProgress = 0//进度从0开始
        // Dropping any queued tick first keeps a single loop running, so mProgress never advances
        // twice per 100 ms.
        handler.removeMessages(0)
        handler.sendMessage(handler.obtainMessage(0))
    }


    /**
     * Resets the recording UI and stops the tick loop; with isSaveData it also announces the clip
     * to the media scanner, adds it to imgList and to medias as a selected VIDEO entity, and shows
     * it in the strip.
     */
    private fun stopVideoView(isSaveData: Boolean) {
        flash = false
        findViewById<VideoProgressBar>(R.id.progressBar).progress = 0
        isVideoShoot = false
        findViewById<ImageView>(R.id.ivOk3).visibility = View.VISIBLE
        findViewById<VideoProgressBar>(R.id.progressBar).visibility = View.GONE
        stopChronometer()
        stopAnim()
        //关闭定时器
        handler.removeMessages(0);
        mProgress = 0
        if (isSaveData) {//需要保存
            // The target path is read before setTargetName below changes it; both getters must
            // return non-null, which holds once startInitVideoPreview has set a name.
            imgList.add(mediaUtils.getTargetFilePath()!!)
            val localUri = Uri.fromFile(mediaUtils.getTargetFile()!!)
            val localIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, localUri)
            sendBroadcast(localIntent)
            val mediaData = MediaEntity()
            mediaData.path = mediaUtils.getTargetFilePath()
            mediaData.isSelected = true
            mediaData.type = MediaEntity.TYPE.VIDEO
            medias.add(mediaData)
            "path = ${mediaData.path}".logAir(TAG)
            showCameraImg(pos = medias.size - 1)
            // showCameraImg has just set type to 4, so this puts it straight back to 3: the
            // counter, strip and adapter pos update but the live video view stays on screen.
            changeCamera()
            // A fresh name keeps the next recording from overwriting the file just saved.
            val UUID_VIDEO = UUID.randomUUID().toString()
            mediaUtils.setTargetName(UUID_VIDEO)
        }
    }

    /**
     * Shrinks the ivOk button to 58% over 250 ms when recording starts; stopAnim scales it back.
     */
    private fun startAnim() {
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.ivOk), "scaleX", 1f, 0.58f),
                ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.ivOk), "scaleY", 1f, 0.58f)
        )
        animatorSet.addListener(object : android.animation.Animator.AnimatorListener {
            override fun onAnimationRepeat(p0: android.animation.Animator?) {

            }

            override fun onAnimationEnd(p0: android.animation.Animator?) {
                if (mediaUtils.isRecording()) {

                }
            }

            override fun onAnimationCancel(p0: android.animation.Animator?) {

            }

            override fun onAnimationStart(p0: android.animation.Animator?) {

            }
        })
        animatorSet.setDuration(250).start()
    }

    /**
     * Scales ivOk back to full size over 250 ms and clears mProgress again once the animation
     * ends.
     */
    private fun stopAnim() {
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.ivOk), "scaleX", 0.58f, 1f),
                ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.ivOk), "scaleY", 0.58f, 1f)
        )
        animatorSet.addListener(object : android.animation.Animator.AnimatorListener {
            override fun onAnimationRepeat(p0: android.animation.Animator?) {

            }

            override fun onAnimationEnd(p0: android.animation.Animator?) {
                mProgress = 0
            }

            override fun onAnimationCancel(p0: android.animation.Animator?) {

            }

            override fun onAnimationStart(p0: android.animation.Animator?) {

            }
        })
        animatorSet.setDuration(250).start()
    }

    /**
     * 显示相册，已创建时只更新选中的媒体
     */
    private fun showAlbum() {

        // The first call builds the picker fragment with a config chosen by imageType, installs it
        // in framelayouAlbum and wires its listeners; later calls only push medias to it as the
        // current selection. The config is built once, so maxCount stays at 9 minus
        // mAlreadyShowPicNum as of that first call, e.g. 5 when 4 were already shown.
        if (mPickerFragment == null) {
            val defaultUri = BoxingUcrop().getDefaultUri(this)

            var config: BoxingConfig? = null
            when (imageType) {
                1, 3 -> {
                    config = BoxingConfig(BoxingConfig.Mode.IMG_NEW)
                    config.isNeedGif = true

                    config.titleTextColorId = R.color.color_309BDF
                    config.buttonSelector = R.drawable.rel_select_cp_
                    config.buttonSelectorNcp = R.drawable.rel_select_ncp_
                    config.videoPlayDrawble = com.daldaro.extlib.R.drawable.boxing_play
                    config.btnText = R.string.common_complete
                    config.isShowVideo = true
                    config.isShowGif = true
                    config.maxCount = 9 - mAlreadyShowPicNum
                    config.isNeedCamera = true
                    config.isSingleShow = true
                    config.titleBgId = R.drawable.ic_defaul_img
                }

                else -> {
                    config = BoxingConfig(BoxingConfig.Mode.VIDEO)

                    val cropConfig = BoxingCropOption(defaultUri)
                    config.cropOption = cropConfig
                    config.isNeedGif = true
                    config.titleTextColorId = R.color.color_309BDF
                    config.btnText = R.string.use
                    config.buttonSelector = R.drawable.rel_select_cp_
                    config.buttonSelectorNcp = R.drawable.rel_select_ncp_
                    config.iconCheckedId = com.daldaro.extlib.R.drawable.medrecord_ic_selected_circle_185bf5
                    config.iconUnCheckId = com.daldaro.extlib.R.drawable.comm_unselect_unenable
                    config.setImgLeftId(R.drawable.ic_down)
                    config.videoPlayDrawble = com.daldaro.extlib.R.drawable.boxing_play
                    config.setLimitEdge(60)
                    config.maxCount = 9 - mAlreadyShowPicNum
                    config.isNeedCamera = true
                    config.isSingleShow = true
                }
            }

            // The second argument is true for every imageType except 1.
            mPickerFragment = BoxingMediaViewFragmentView.newInstance("下一步", imageType != 1).setSelectedBundle(medias) as BoxingMediaViewFragmentView

            // commit() only schedules the transaction, so the listeners, presenter and config set
            // below are in place before the fragment runs its lifecycle.
            val fragment = supportFragmentManager.beginTransaction()
                    .replace(R.id.framelayouAlbum,
                            mPickerFragment!!,
                            "com.bilibili.boxing_impl.ui.BoxingViewFragment")
                    .commit()

            mPickerFragment?.setOnMediaSelectChangedListener(object : BoxingMediaViewFragmentView.OnMediaSelectChangedListener {
                // Every change first empties medias. For action 0, a non-empty select refills it
                // and shows the next button with the count; an empty select, action 1 or any other
                // action leaves medias empty, and only actions 0 and 1 touch the button. select
                // must be non-null for action 0.
                override fun onMediaSelectChanged(select: MutableList<MediaEntity>?, action: Int) {
                    medias.clear()
                    when (action) {
                        0 -> {
                            if (select!!.size > 0) {
                                findViewById<FrameLayout>(R.id.flNext).visibility = View.VISIBLE
                                findViewById<TextView>(R.id.tvNext).text = "下一步 (${select.size})"
                                medias.addAll(select)
                            } else {
                                findViewById<FrameLayout>(R.id.flNext).visibility = View.GONE
                            }
                        }
                        1 -> {
                            findViewById<FrameLayout>(R.id.flNext).visibility = View.GONE
                        }
                        else -> {

                        }
                    }

                }
            })

            BoxingManager.getInstance().getBoxingConfig()
            mPickerFragment!!.setPresenter(com.bilibili.boxing.presenter.PickerPresenter(mPickerFragment!!))
            mPickerFragment!!.setPickerConfig(config)
            // Passes this activity, as the OnBoxingMediaFinishListener, together with the fragment
            // to Boxing's setupFragment.
            Boxing.get().setupFragment(mPickerFragment!!, this)

            // When the fragment finishes with media, its intent becomes this activity's OK result
            // and the screen closes.
            mPickerFragment!!.setOnMediaFinishListener(object : BoxingMediaViewFragmentView.OnMediaFinishListener {
                override fun onMediaFinish(beIntent: Intent?, medias: MutableList<MediaEntity>?) {
                    setResult(Activity.RESULT_OK, beIntent)
                    finish()
                }

                override fun onFinish() {

                }

            })
        } else {
            // Called right after showAlbumView has cleared medias, this empties the fragment's
            // selection too.
            mPickerFragment!!.setSelectedMeida(medias)
        }

    }

    /**
     * Closes through onFInishActivity, so captured items bring up the confirm dialog first.
     */
    override fun onFinish() {
        onFInishActivity()
    }

    /**
     * 此处页面的关闭
     */
    private fun onFInishActivity() {
        // With captured items, a dialog asks before closing and only its confirm button finishes;
        // cancel keeps the screen. With none, the screen finishes at once.
        if (imgList.size > 0) {
            DialogManager(this).showTitleAndMsgDialog("放弃影像吗", "如果关闭相机，拍摄的影像将会丢失", "取消",
                    "放弃", false, object : BaseDilaogListener {
                override fun onConfirmClick() {
                    finish()
                }

                override fun onCancelClick() {

                }
            })
        } else {
            finish()
        }
    }

    /**
     * Releases any open camera so startInitPhotoPreview opens a fresh one and restarts the
     * preview; on API 26 and below the photo SurfaceView is also made visible.
     */
    private fun showCamera() {
        if (Build.VERSION.SDK_INT <= 26) {
            findViewById<SurfaceView>(R.id.surfaceView).visibility = View.VISIBLE
        }
        if (mCamera != null) {
            mCamera?.release()
            mCamera = null
        }
        startInitPhotoPreview()
    }

    /**
     * The type argument is not used; this resets the progress bar, shows the torch as off and
     * prepares the recorder target.
     */
    private fun showVideoView(type: Int) {
        findViewById<VideoProgressBar>(R.id.progressBar).progress = 0
        findViewById<ImageView>(R.id.ivLight3).setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_camera_light_off));
        startInitVideoPreview()
    }

    /**
     * A negative pos, which is left when the last item was deleted, returns to live view and hides
     * the next button. Otherwise it sets the counter and adapter pos, enters the preview state,
     * refreshes the strip and scrolls to pos. pos must be below medias.size.
     */
    private fun showCameraImg(pos: Int) {
        if (pos < 0) {
            changeCamera()
            findViewById<FrameLayout>(R.id.flNext2).visibility = View.GONE
            this.mediaCameraAdapter?.notifyDataSetChanged()
        } else {
            findViewById<FrameLayout>(R.id.flNext2).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvNext2).text = "下一步 (${medias.size})"
            mediaCameraAdapter?.pos = pos
            // type 1 (photo camera) or 2 (photo preview) shows the item in 2, and 3 (video camera)
            // or 4 (video preview) shows it in 4. Any other type only updates the counter and list.
            when (type) {
                1, 2 -> {
                    type = 2
                    findViewById<ImageView>(R.id.ivImg).visibility = View.VISIBLE
                    findViewById<FoucsView>(R.id.mFoucsView).visibility = View.INVISIBLE
                    ImageLoader.getInstance().loadImage(this, medias.get(pos).path, findViewById<ImageView>(R.id.ivImg))
                    findViewById<ImageView>(R.id.ivOk).setImageResource(R.drawable.ic_camera_off)
                    findViewById<ImageView>(R.id.ivLight).setImageResource(R.drawable.ic_del_img)
                    findViewById<TextView>(R.id.tvLight).text = "删除"
                }
                3, 4 -> {
                    type = 4
                    findViewById<ImageView>(R.id.ivOk3).setImageResource(R.drawable.ic_video_logo)
                    // The recording surface is hidden and the clip's thumbnail is loaded into
                    // ivImg3 instead of playing it.
                    findViewById<SurfaceView>(R.id.surfaceViewVideo).visibility = View.GONE
                    findViewById<FoucsView>(R.id.mFoucsView).visibility = View.INVISIBLE
                    findViewById<FrameLayout>(R.id.flImg3).visibility = View.VISIBLE
                    findViewById<ImageView>(R.id.ivLight3).setImageResource(R.drawable.ic_del_img)
                    findViewById<TextView>(R.id.tvLight3).text = "删除"
                    ImageLoader.getInstance().loadImage(this, medias[pos].path, findViewById<ImageView>(R.id.ivImg3))
                }
            }

            this.mediaCameraAdapter?.notifyDataSetChanged()
            var layoutManager = findViewById<RecyclerView>(R.id.mRecycleView).layoutManager
            layoutManager?.scrollToPosition(pos)
        }
    }

    /**
     * Every tab switch first discards the current selection and captures and resets the torch
     * flag, so nothing carries over between album, photo and video. currentType 1 shows the album
     * (type 0), 2 the photo camera (type 1) and 3 the video camera (type 3); any other value only
     * clears.
     */
    fun showAlbumView(currentType: Int) {

        flash = false
        medias.clear()
        imgList.clear()
        mediaCameraAdapter?.notifyDataSetChanged()
        mPickerFragment?.mediaAdapter?.notifyDataSetChanged()
        when (currentType) {
            1 -> {
                findViewById<View>(R.id.vAlbum).visibility = View.VISIBLE
                findViewById<View>(R.id.vPhoto).visibility = View.INVISIBLE
                findViewById<View>(R.id.vVideo).visibility = View.INVISIBLE
                findViewById<FrameLayout>(R.id.flNext2).visibility = View.GONE
                findViewById<FrameLayout>(R.id.framelayouAlbum).visibility = View.VISIBLE
                findViewById<FrameLayout>(R.id.flVideo).visibility = View.GONE
                findViewById<SurfaceView>(R.id.surfaceViewVideo).visibility = View.GONE
                findViewById<FrameLayout>(R.id.flImg3).visibility = View.GONE
                findViewById<FrameLayout>(R.id.flCamera).visibility = View.GONE
                type = 0
                showAlbum()
            }
            2 -> {
                findViewById<View>(R.id.vAlbum).visibility = View.INVISIBLE
                findViewById<View>(R.id.vPhoto).visibility = View.VISIBLE
                findViewById<View>(R.id.vVideo).visibility = View.INVISIBLE
                findViewById<FrameLayout>(R.id.flNext).visibility = View.GONE
                findViewById<FrameLayout>(R.id.flVideo).visibility = View.GONE
                findViewById<SurfaceView>(R.id.surfaceViewVideo).visibility = View.GONE
                findViewById<FrameLayout>(R.id.flImg3).visibility = View.GONE
                findViewById<FrameLayout>(R.id.flCamera).visibility = View.VISIBLE
                findViewById<FrameLayout>(R.id.framelayouAlbum).visibility = View.GONE
                type = 1
                showCamera()
            }
            3 -> {
                findViewById<View>(R.id.vAlbum).visibility = View.INVISIBLE
                findViewById<View>(R.id.vPhoto).visibility = View.INVISIBLE
                findViewById<View>(R.id.vVideo).visibility = View.VISIBLE
                findViewById<FrameLayout>(R.id.flCamera).visibility = View.GONE
                findViewById<FrameLayout>(R.id.framelayouAlbum).visibility = View.GONE
                findViewById<FrameLayout>(R.id.flNext).visibility = View.GONE
                findViewById<FrameLayout>(R.id.flNext2).visibility = View.GONE
                findViewById<FrameLayout>(R.id.flVideo).visibility = View.VISIBLE
                findViewById<SurfaceView>(R.id.surfaceViewVideo).visibility = View.VISIBLE
                findViewById<FrameLayout>(R.id.flImg3).visibility = View.GONE
                type = 3
                showVideoView(currentType)
            }
            else -> {
            }
        }
    }

    /**
     * Reads the extras, wires every control, creates mediaUtils and the strip adapter, then opens
     * on the album tab whichever imageType was passed.
     */
    override fun onInitView() {
        super.onInitView()
        imageType = intent.getIntExtra("ImageType", 1);

        // The literal key has the same value as ALREADY_SHOW_NUM_KEY.
        mAlreadyShowPicNum = intent.getIntExtra("already_show_num_key", 0);

        findViewById<ImageView>(R.id.ivCancel).setOnPreventQuickClickListener {
            onBackPressed()
        }
        findViewById<ImageView>(R.id.ivCancel3).setOnPreventQuickClickListener {
            onBackPressed()
        }
        findViewById<TextView>(R.id.tvAlbum).setOnPreventQuickClickListener {
            showAlbumView(1)
        }
        findViewById<TextView>(R.id.tvPhoto).setOnPreventQuickClickListener {
            showAlbumView(2)
        }
        findViewById<TextView>(R.id.tvVideo).setOnPreventQuickClickListener {
            showAlbumView(3)
        }
        findViewById<TextView>(R.id.tvNext).setOnPreventQuickClickListener {
            val intent = Intent()
            // Returns the album selection directly as the OK result, without the preview activity.
            intent.putParcelableArrayListExtra("com.bilibili.boxing.Boxing.result", medias);
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        // Captured items go through the preview activity first; onActivityResult forwards its OK
        // result for request code 10011.
        findViewById<TextView>(R.id.tvNext2).setOnPreventQuickClickListener {
            val intent = Intent(this, MediaShowImgActivity::class.java)
            intent.putExtra("medias", medias)
            intent.putExtra("comType", 1)
            startActivityForResult(intent, 10011)
        }
        findViewById<LinearLayout>(R.id.llLight).setOnPreventQuickClickListener {
            changeLight()
        }
        findViewById<LinearLayout>(R.id.llLight3).setOnPreventQuickClickListener {
            changeLight3()
        }
        // takePhoto runs only when DoubleClick.isFastClick() returns false; the button is also
        // disabled while a picture is being saved.
        findViewById<ImageView>(R.id.ivOk).setOnClickListener {
            if (!DoubleClick.isFastClick()) {
                takePhoto()
            }
        }


        // Tapping the progress bar during recording stops and saves at once, without the 10-tick
        // minimum.
        findViewById<VideoProgressBar>(R.id.progressBar).setOnPreventQuickClickListener {
            findViewById<VideoProgressBar>(R.id.progressBar).setCancel(true)
            mediaUtils.stopRecordSave()
            stopVideoView(true)
        }

        // The sensor refocus point is the centre of the screen minus 30 dp of height: on a 1080 x
        // 2340 screen at density 3 that is (540, (2340 - 90) / 2) = (540, 1125).
        val screenWidth = ScreenUtils.getScreenWidth(this)
        val screenHeight=ScreenUtils.getScreenHeight(this) - DisplayUtils.dp2px(this, 30F)
        findViewById<ImageView>(R.id.ivOk3).setOnPreventQuickClickListener {
            var videoview = findViewById<TextureView>(R.id.videoview)
            videoview?.visibility = View.GONE
            onStartVideoClick()
        }
        mSensorControler = SensorControler.getInstance()
        // Sensor-triggered focus targets the screen centre with no delay and without the focus
        // ring, since onCameraFocus passes isHide as true.
        mSensorControler.setCameraFocusListener(SensorControler.CameraFocusListener {
            onCameraFocus(Point(screenWidth / 2, screenHeight / 2), false)
        })

        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        findViewById<RecyclerView>(R.id.mRecycleView).layoutManager = linearLayoutManager

        mediaCameraAdapter = MediaCameraAdapter(this, medias)
        findViewById<RecyclerView>(R.id.mRecycleView).adapter = mediaCameraAdapter
        mediaCameraAdapter?.setOnMediaClickListener {
            showCameraImg(it)
        }
        mediaUtils = MediaUtils(this)
        findViewById<VideoProgressBar>(R.id.progressBar).setVideoMaxLong(mVideoMaxLong)
        findViewById<VideoProgressBar>(R.id.progressBar).setOnProgressEndListener(mOnProgressEndListener)
        findViewById<VideoProgressBar>(R.id.progressBar).setCancel(true)

        if (imageType == 1) {
            findViewById<LinearLayout>(R.id.llVideo).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.llVideo).visibility = View.VISIBLE
        }

        // Both branches open the album tab; imageType 2 or 4 differs only by hiding the photo tab.
        if (imageType == 2 || imageType == 4) {
            findViewById<LinearLayout>(R.id.llPhoto).visibility = View.GONE
            showAlbumView(1)
        } else {
            findViewById<LinearLayout>(R.id.llPhoto).visibility = View.VISIBLE
            //初始化
            showAlbumView(1)
        }



        addListener()
    }

    /**
     * Each resume registers this activity on the photo surface's holder, so surfaceCreated opens
     * the camera and surfaceDestroyed releases it. shootUtil gets the current mCamera, which may
     * still be null here.
     */
    override fun onResume() {
        super.onResume()
        hasPermissions = true
        mHolder = findViewById<SurfaceView>(R.id.surfaceView).holder
        mHolder?.addCallback(this)
        mHolder?.setKeepScreenOn(true)
        shootUtil.setMCamera(mCamera)
        shootUtil.setSurfaceView(findViewById<SurfaceView>(R.id.surfaceView))
    }

    /**
     * In video preview (type 4) this button deletes the shown item; otherwise it toggles the torch
     * through mediaUtils and does nothing while mCamera is null. Deleting keeps pos in range: with
     * [a, b, c] and pos 2, removal leaves size 2, pos becomes 1 and b is shown; deleting the only
     * item gives pos -1, which returns to live view.
     */
    private fun changeLight3() {
        if (type == 4) {
            val pos = mediaCameraAdapter?.pos
            if (pos != null) {
                medias.removeAt(pos)
                if (pos > medias.size - 1) {
                    mediaCameraAdapter?.pos = pos - 1
                }
                mediaCameraAdapter?.pos?.let { showCameraImg(it) }
            }
        } else {
            if (mCamera == null) {
                return
            }
            if (flash) {
                flash = false
                mediaUtils.closeFlashMode("off")
                findViewById<ImageView>(R.id.ivLight3).setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_camera_light_off))
            } else {
                flash = true
                mediaUtils.openFlashMode("torch")
                findViewById<ImageView>(R.id.ivLight3).setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_camera_light_on))
            }
        }
    }

    /**
     * In photo preview (type 2) this button deletes the shown item, with the same pos adjustment
     * as changeLight3. Otherwise the icon is set, only in type 1, from the flash state read before
     * switching, and openOrClosesLight is then called with that same state.
     */
    private fun changeLight() {
        if (type == 2) {
            val pos = mediaCameraAdapter?.pos
            if (pos != null) {
                medias.removeAt(pos)
                if (pos > medias.size - 1) {
                    mediaCameraAdapter?.pos = pos - 1
                }
                mediaCameraAdapter?.pos?.let { showCameraImg(it) }
            }
        } else {
            if (mCamera == null) {
                return
            }
            //需要根据状态判断可用和不可用的情况
            val flashlightOn = shootUtil.isFlashlightOn(mCamera!!)
            if (flashlightOn) {
                if (type == 1) findViewById<ImageView>(R.id.ivLight).setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_camera_light_on))
            } else if (!flashlightOn) {
                if (type == 1) findViewById<ImageView>(R.id.ivLight).setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_camera_light_off))
            }
            shootUtil.openOrClosesLight(shootUtil.isFlashlightOn(mCamera!!))
        }
    }

    /**
     * Leaves a preview state: 2 goes back to the live photo camera (1) and 4 to the live video
     * camera (3), restoring shutter, torch icon and label. Returns true only when it switched,
     * which the capture handlers use to skip capturing on that press. Type 2 needs an open mCamera
     * for the flash check.
     */
    private fun changeCamera(): Boolean {

        if (type == 2) {
            type = 1
            findViewById<ImageView>(R.id.ivOk).setImageResource(R.drawable.ic_camera_on)
            findViewById<ImageView>(R.id.ivImg).visibility = View.GONE
            if (!shootUtil.isFlashlightOn(mCamera!!)) {
                findViewById<ImageView>(R.id.ivLight).setImageResource(R.drawable.ic_camera_light_on)
            } else {
                findViewById<ImageView>(R.id.ivLight).setImageResource(R.drawable.ic_camera_light_off)
            }
            findViewById<TextView>(R.id.tvLight).text = "闪光灯 "
            return true
        } else if (type == 4) {
            type = 3
            findViewById<ImageView>(R.id.ivOk3).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.ivOk3).setImageResource(R.drawable.ic_camera_on)
            findViewById<VideoProgressBar>(R.id.progressBar).visibility = View.GONE
            findViewById<FrameLayout>(R.id.flImg3).visibility = View.GONE
            findViewById<SurfaceView>(R.id.surfaceViewVideo).visibility = View.VISIBLE
            if (flash) {
                findViewById<ImageView>(R.id.ivLight3).setImageResource(R.drawable.ic_camera_light_on)
            } else {
                findViewById<ImageView>(R.id.ivLight3).setImageResource(R.drawable.ic_camera_light_off)
            }
            findViewById<TextView>(R.id.tvLight3).text = "闪光灯"
            return true
        } else {
            return false
        }
    }

    /**
     * Activity.onTouchEvent only receives touches no view consumed. One pointer in a live camera
     * state (1 or 3) cancels the pending ring hide, aborts autofocus, locks sensor focus and
     * focuses on the touch point; two or more pointers pinch-zoom through shootUtil. The event is
     * still passed to super.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) {
            return super.onTouchEvent(event)
        }

        "onTouchEvent x = ${event.x}, y = ${event.y}".logAir(TAG);
        if (event.pointerCount == 1) {  //单手点击
            if (type == 1 || type == 3) {//开启照相机的时候
                timer.cancel()
                timer.purge()
                mCamera?.cancelAutoFocus()
                // Locking keeps the sensor from refocusing on the centre while this tap focus
                // runs; mAutoFocusCallback unlocks it 500 ms after a successful focus.
                mSensorControler.lockFocus()
                if (::mAutoFocusCallback.isInitialized) {
                    onFocus(Point(event.x.toInt(), event.y.toInt()), mAutoFocusCallback, false)
                }
            }
        } else {
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_POINTER_DOWN -> {
                    oldDist = shootUtil.getFingerSpacing(event);
                }
                MotionEvent.ACTION_POINTER_UP -> {
                }
                MotionEvent.ACTION_MOVE -> {
                    val newDist = shootUtil.getFingerSpacing(event);
                    if (newDist > oldDist) {
                        shootUtil.handleZoom(true, mCamera);
                    } else if (newDist < oldDist) {
                        shootUtil.handleZoom(false, mCamera);
                    }
                    oldDist = newDist;
                }
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * Sensor monitoring follows the visible lifetime: started here and stopped in onStop.
     */
    override fun onStart() {
        super.onStart()
        mSensorControler.onStart()
    }

    override fun onStop() {
        super.onStop()
        mSensorControler.onStop()
    }

    /**
     * A press during preview only returns to live view, and the item limit is checked next. The
     * picture is then taken with autofocus cancelled and sensor focus locked, while ivOk bounces
     * from 1 to 0.58 and back over 500 ms.
     */
    private fun takePhoto() {
        if (changeCamera()) {
            return
        }
        if (medias.size > 9 - mAlreadyShowPicNum) {
            ToastCustom.showMsg("最多支持9个影像")
            return
        } else {
            if (mCamera != null) {
                // Any exception from cancelAutoFocus is ignored so the capture still goes ahead.
                try {
                    mCamera!!.cancelAutoFocus()
                } catch (e: Exception) {

                }
                mSensorControler.lockFocus()
                val params = mCamera!!.parameters
                params.focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE
                val animatorSet = AnimatorSet()
                animatorSet.playTogether(
                        ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.ivOk), "scaleX", 1f, 0.58f, 1f),
                        ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.ivOk), "scaleY", 1f, 0.58f, 1f)
                )
                animatorSet.setDuration(500).start()
                // Capture is asynchronous. The shutter button is disabled here and is enabled
                // again once saving the picture has finished or failed.
                mCamera?.takePicture(null, null, mPictureCallback)

                mCamera!!.cancelAutoFocus()
                findViewById<ImageView>(R.id.ivOk).setEnabled(false)
            }
        }
    }

    /**
     * Posted to the UI thread because the save callbacks may arrive off the main thread.
     */
    internal fun viewIsClick(boo: Boolean) {
        runOnUiThread { findViewById<ImageView>(R.id.ivOk).isEnabled = boo }
    }

    /**
     * Replaces imgList with the paths of the returned media. The medias parameter shadows the
     * field, which stays unchanged.
     */
    override fun onBoxingMediaFinish(intent: Intent?, medias: MutableList<MediaEntity>?) {
        imgList.clear()
        medias?.let {
            for (media in it) {
                imgList.add(media.path)
            }
        }
        setDataNextActivity()
    }

    private fun setDataNextActivity() {
    }


    /**
     * Only an OK result for request 10011, the preview opened by tvNext2, is forwarded, and the
     * screen then finishes; any other result leaves it open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 10011 && resultCode == Activity.RESULT_OK) {
            if (resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK, data)
                finish()
            }
            finish()
        }
    }

    /**
     * Maps camera driver coordinates, which span -1000 to 1000 on each axis, to preview pixels:
     * rotate by the display orientation, scale by size/2000, then move the origin to the view
     * centre; the inverse maps touches back. With a 1080 x 1440 surface at 90 degrees, a touch at
     * (1080, 720) becomes (1000, 0) after undoing translate and scale, and (0, -1000) after
     * undoing the rotation.
     */
    fun calculateCameraToPreviewMatrix() {
        camera_to_preview_matrix.reset()
        camera_to_preview_matrix.setScale(1f, 1f)
        val displayOrientation = CameraUtil.getInstance().getDisplayOrientation()
        camera_to_preview_matrix.postRotate(displayOrientation.toFloat())


        val surfaceWidth = findViewById<SurfaceView>(R.id.surfaceView).width
        val surfaceHeight = findViewById<SurfaceView>(R.id.surfaceView).height
        camera_to_preview_matrix.postScale(surfaceWidth / 2000f, surfaceHeight / 2000f)
        camera_to_preview_matrix.postTranslate(surfaceWidth / 2f, surfaceHeight / 2f)

        camera_to_preview_matrix.invert(preview_to_camera_matrix)

    }

    /**
     * Recomputed on every tap by calculateCameraToPreviewMatrix, which writes this as the inverse
     * of camera_to_preview_matrix.
     */
    private val preview_to_camera_matrix: Matrix = Matrix()
    private val camera_to_preview_matrix: Matrix = Matrix()

    /**
     * Returns false when there is no camera, its parameters cannot be read, or setting them fails.
     * With isHide false the focus ring is shown at the touch point. Devices without focus areas
     * just autofocus; otherwise the point is mapped to camera coordinates, wrapped in a 100-unit
     * square kept inside ±1000, set as the only focus area in FOCUS_MODE_AUTO, and autofocus
     * starts.
     */
    protected fun onFocus(point: Point, callback: Camera.AutoFocusCallback, isHide: Boolean = false): Boolean {
        if (mCamera == null) {
            return false
        }
        val parameters: Camera.Parameters?
        try {
            parameters = mCamera!!.parameters
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }

        if (!isHide) {
            setFouceView(point.x.toFloat(), point.y.toFloat())
        }
        // Camera.Area and focus areas exist from API 14.
        if (Build.VERSION.SDK_INT >= 14) {
            if (parameters!!.maxNumFocusAreas <= 0) {
                return focus(callback)
            }
            "onCameraFocus:${point.x},${point.y}".logAir(TAG)
            val newPoint = floatArrayOf(point.x.toFloat(), point.y.toFloat())
            calculateCameraToPreviewMatrix()
            preview_to_camera_matrix.mapPoints(newPoint)
            val x = newPoint[0]
            val y = newPoint[1]

            val tmpList = ArrayList<Camera.Area>()
            // 100 camera units is 1/20 of the 2000-unit span, so the square covers 5% of each
            // axis.
            val focusSize = 100
            //定义一个默认的Rect
            val tmpRect = Rect()
            tmpRect.left = x.toInt() - focusSize / 2
            tmpRect.right = x.toInt() + focusSize / 2
            tmpRect.top = y.toInt() - focusSize / 2
            tmpRect.bottom = y.toInt() + focusSize / 2


            // 如果超出了(-1000,1000)到(1000, 1000)的范围，则会导致相机异常，所以要校正这个区域
            // 这里是调整的逻辑是，不改变宽度和高度，只挪动位置坐标，最终保证meteringRect的区域不变
            // 调整left和right的偏移量
            val offsetX: Int
            // Example: x = -980 gives left -1030 and right -930; offsetX = -30, so the square
            // moves to -1000..-900 and keeps its width of 100.
            if (tmpRect.left < -1000) {
                offsetX = tmpRect.left - -1000
                tmpRect.left = tmpRect.left - offsetX
                tmpRect.right = tmpRect.right - offsetX
            } else if (tmpRect.right > 1000) {
                offsetX = tmpRect.right - 1000
                tmpRect.left = tmpRect.left - offsetX
                tmpRect.right = tmpRect.right - offsetX
            }
            // 调整top和bottom的偏移量
            val offsetY: Int
            // Example: y = 990 gives top 940 and bottom 1040; offsetY = 40 moves it to 900..1000.
            if (tmpRect.top < -1000) {
                offsetY = tmpRect.top - -1000
                tmpRect.top = tmpRect.top - offsetY
                tmpRect.bottom = tmpRect.bottom - offsetY
            } else if (tmpRect.bottom > 1000) {
                offsetY = tmpRect.bottom - 1000
                tmpRect.top = tmpRect.top - offsetY
                tmpRect.bottom = tmpRect.bottom - offsetY
            }
            //一个默认的Area
            val area = Camera.Area(Rect(tmpRect.left, tmpRect.top, tmpRect.right, tmpRect.bottom), 1000)
            tmpList.add(area)

            try {
                mCamera?.cancelAutoFocus()
            } catch (e: Exception) {
                e.printStackTrace()
                return false
            }

            parameters!!.focusAreas = tmpList
            // FOCUS_MODE_AUTO makes autoFocus do a single scan over this area; the mode stays AUTO
            // until startInitPhotoPreview sets continuous picture mode again.
            parameters!!.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO)

            try {
                mCamera?.parameters = parameters
            } catch (e: Exception) {
                e.printStackTrace()
                return false
            }

        }

        return focus(callback)
    }

    /**
     * Reports whether autoFocus was started: an exception from the camera gives false. With
     * mCamera null the safe call does nothing and the result is still true.
     */
    private fun focus(callback: Camera.AutoFocusCallback): Boolean {
        return try {
            mCamera?.autoFocus(callback)
            true
        } catch (e1: Exception) {
            e1.printStackTrace()
            false
        }

    }

    /**
     * Runs on the UI thread after 0 or 300 ms. It is skipped while sensor focus is locked; when
     * onFocus starts a focus, the lock is taken so further motion does not retrigger until
     * mAutoFocusCallback unlocks it.
     */
    fun onCameraFocus(point: Point, needDelay: Boolean) {
        val delay: Long = if (needDelay) {
            300
        } else {
            0
        }
        ThreadFactory.postDelayedUI({
            if (!mSensorControler.isFocusLocked) {
                if (::mAutoFocusCallback.isInitialized && onFocus(point, mAutoFocusCallback, true)) {
                    mSensorControler.lockFocus()
                }
            }
        }, delay)
    }

    /**
     * Opens camera 0 if none is open, then sets orientation, display, a preview size for a 4:3
     * area and a 4:3 picture size, sizes and places the surface, applies the parameters and starts
     * the preview. Afterwards it installs mAutoFocusCallback and schedules one autofocus 500 ms
     * later. It runs from surfaceCreated, surfaceChanged, showCamera and after each picture.
     */
    private fun startInitPhotoPreview() {
        if (mCamera == null) {
            mCamera = Camera.open(0)
            shootUtil.setMCamera(mCamera)
            mSensorControler.restFoucs()
        }

        try {
            /**
             * 获取屏幕高度
             * */
            val height = com.bilibili.boxing_impl.videorecorder.util.ScreenUtils.getScreenWidth(this)
            // `height` holds the screen width and width2 the matching 4:3 height: a 1080 px wide
            // screen gives 1440, a target ratio of 1.333.
            val width2 = height * 4 / 3 //3:4
            /**设置预览的显示*/
            CameraUtil.getInstance().setCameraDisplayOrientation(this, mCameraId, mCamera)
            mCamera?.setPreviewDisplay(mHolder)

            // 获取Camera的所有参数信息
            val parameters = mCamera?.parameters
            mSensorControler.lockFocus()

            //获取相机——支持的——尺寸——可显示到界面的
            val supportedPreviewSizes = parameters?.supportedPreviewSizes
            val optimalPreviewSize = CameraUtil.getInstance().getOptimalPreviewSize(supportedPreviewSizes,
                    width2, height)

            // This loop only logs preview sizes near the target ratio and changes nothing.
            supportedPreviewSizes?.forEach {
                val widthheight = it.width.toFloat() / it.height.toFloat()
                if (abs(widthheight - width2 / height.toFloat()) < 0.1) {
                    "cameraSize width = ${it.width}  height= ${it.height}".logAir(TAG)
                }
            }

            //获取可支持的尺寸
            val supportedPictureSizes = parameters?.supportedPictureSizes
            //尺寸按从大到小排列
            if (supportedPictureSizes != null && supportedPictureSizes.size > 0) {
                // Reversed only when the first size is smaller than the last in both dimensions,
                // so an ascending list becomes largest first and cameraSizes[0] below is the
                // largest match.
                if (supportedPictureSizes[0].width < supportedPictureSizes[supportedPictureSizes.size - 1].width && supportedPictureSizes[0].height < supportedPictureSizes[supportedPictureSizes.size - 1].height) {
                    supportedPictureSizes.reverse()
                }
            }

            val cameraSizes = ArrayList<Camera.Size>()
            val sizes = LinkedHashSet<Camera.Size>()
            // Keeps picture sizes whose width/height is within 0.1 of width2/height: 4000x3000
            // (1.333) is kept, 1920x1080 (1.778) is dropped.
            supportedPictureSizes?.forEach {//3:4
                val widthheight = it.width.toFloat() / it.height.toFloat()
                //验证展示比例
                if (abs(widthheight - width2 / height.toFloat()) < 0.1) {
                    "supportedPictureSizes width = ${it.width}  height= ${it.height}".logAir(TAG)
                    sizes.add(it)
                    cameraSizes.add(it)
                }
            }

            // Continuous picture focus is set again here, replacing the FOCUS_MODE_AUTO that
            // onFocus leaves after a tap.
            parameters?.focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE

            if (optimalPreviewSize != null) {
                parameters?.setPreviewSize(optimalPreviewSize.width, optimalPreviewSize.height)
            }
            /**
             * 设置显示的宽度和高度
             * */
            com.bilibili.boxing_impl.videorecorder.util.ScreenUtils.setViewSize(findViewById<SurfaceView>(R.id.surfaceView), width2 * 3 / 4, width2)
            // The surface and ivImg both get width2*3/4 by width2, the screen width by 4/3 of it:
            // 1080 x 1440 on a 1080 px screen.
            com.bilibili.boxing_impl.videorecorder.util.ScreenUtils.setViewSize(findViewById<ImageView>(R.id.ivImg), width2 * 3 / 4, width2)

            /**
             * 设置输出图片的size
             */
            var bestPicSize: Camera.Size? = null
            if (fenBianlvSet == 100) {
                // When no picture size matches the ratio, the camera keeps its default picture size.
                if (cameraSizes.isNotEmpty()) {
                    // bestVideoSize receives the ratio-matched sizes and the width of the first,
                    // largest one, and returns an index into them.
                    bestPicSize = cameraSizes[shootUtil.bestVideoSize(cameraSizes, cameraSizes[0].width)]
                    parameters?.setPictureSize(bestPicSize.width, bestPicSize.height)
                }
            } else {
                bestPicSize = shootUtil.getLargest(cameraSizes)
                // When getLargest returns null the picture size is left as it was.
                if (bestPicSize != null) {
                    parameters?.setPictureSize(bestPicSize.width, bestPicSize.height)
                }
            }


            if (!isSetPadding) {
                isSetPadding = true
                val dp200 = AutoSizeUtils.dp2px(this, 180F)
                // Centres the 4:3 area in the screen height left after a 180 dp band: with a 2340
                // px screen, width2 1440 and 180 dp = 540 px at density 3, marginTop is (2340 -
                // 1440 - 540) / 2 = 180.
                val marginTop = (com.bilibili.boxing_impl.videorecorder.util.ScreenUtils.getScreenHeight(this) - width2 - dp200) / 2
                val layoutParams = findViewById<SurfaceView>(R.id.surfaceView).layoutParams as FrameLayout.LayoutParams
                layoutParams.setMargins(0, marginTop, 0, 0)
                findViewById<SurfaceView>(R.id.surfaceView).layoutParams = layoutParams
                // ivImg receives the very same LayoutParams object, so both views share size and
                // margins and a later change to one affects the other.
                findViewById<ImageView>(R.id.ivImg).layoutParams = layoutParams
            }

            //设置预览的parameters
            parameters?.pictureFormat = ImageFormat.JPEG

            mCamera?.parameters = parameters

            mCamera?.startPreview()
        } catch (e1: IOException) {
            e1.printStackTrace()
            "startInitPhotoPreview - 1 ${e1.message}".logAir(TAG)
        }

        /**
         * 自动对焦回调
         *
         * */
        mAutoFocusCallback = Camera.AutoFocusCallback { success, camera ->
            if (success) {
                // On success the focus lock is released and reset 500 ms later so the sensor can
                // trigger focus again; on failure the lock is left as it is.
                mCamera?.setOneShotPreviewCallback(null)
                ThreadFactory.postDelayedUI(Runnable {
                    mSensorControler.unlockFocus()
                    mSensorControler.restFoucs()
                }, 500)

            }
        }


        try {
            // The first autofocus waits 500 ms after the preview starts.
            ThreadFactory.postDelayedUI(Runnable {
                mCamera?.autoFocus(mAutoFocusCallback)
            }, 500)
        } catch (e1: Exception) {
            e1.printStackTrace()
            "startInitPhotoPreview - 2 ${e1.message}".logAir(TAG)
        }
    }

    /**
     * Prepares the recorder for video into the folder from AppConfig with a fresh UUID name, and
     * binds the video surface and focus view. It must run before the first record(), since
     * stopVideoView reads the target path.
     */
    private fun startInitVideoPreview() {
        mediaUtils.setRecorderType(MediaUtils.MEDIA_VIDEO)
        mediaUtils.setTargetDir(File(AppConfig.getWeiyiFolderPath()))
        val UUID_VIDEO = UUID.randomUUID().toString()
        mediaUtils.setTargetName(UUID_VIDEO)
        mediaUtils.setSurfaceView(findViewById<SurfaceView>(R.id.surfaceViewVideo), findViewById(R.id.mFoucsView))
    }

    /**
     * Shows elapsed seconds with one decimal: 2345 ms becomes 23 by integer division, then 2.3.
     */
    fun updateText() {
        countUp = ((SystemClock.elapsedRealtime() - startTime) / 100).toDouble() / 10
        "updateText countUp = $countUp".logAir(TAG)
        findViewById<TextView>(R.id.textChrono).text = countUp.toString()
    }

    private fun startChronometer() {
        startTime = SystemClock.elapsedRealtime()
    }

    /**
     * Only resets the display; startTime is replaced at the next start.
     */
    private fun stopChronometer() {
        findViewById<TextView>(R.id.textChrono).text = "0.0"
    }


    /**
     * The holder always reports surfaceChanged after surfaceCreated, so a new surface starts the
     * preview twice; the second run stops the preview and reuses the open camera.
     */
    override fun surfaceCreated(holder: SurfaceHolder) {
        startInitPhotoPreview()

    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        if (mCamera != null) {
            mCamera?.stopPreview()
        }
        startInitPhotoPreview()
    }

    /**
     * The camera is released whenever the surface goes away and reopened by the next
     * surfaceCreated.
     */
    override fun surfaceDestroyed(holder: SurfaceHolder) {
        releaseCamera()
    }

    /***
     * 释放照相机
     */
    private fun releaseCamera() {
        // Clears the preview callback and stops the preview before release; mCamera becomes null
        // so the next startInitPhotoPreview opens a new camera.
        if (mCamera != null) {
            mCamera!!.setPreviewCallback(null)
            mCamera!!.stopPreview()
            mCamera!!.release()
            mCamera = null
        }
    }

    /**
     * Creates the player once, wraps the first non-null texture in mSurface, and sets surface,
     * audio stream and listeners; reset calls it with null to set the kept surface and listeners
     * again. On completion playback rewinds and the flImg3 overlay is shown.
     */
    private fun initMediaPlayer(surfaceTexture: SurfaceTexture?) {
        if (mMediaPlayer == null) {
            mMediaPlayer = MediaPlayer()
        }
        if (mSurface == null && surfaceTexture != null) {
            mSurface = Surface(surfaceTexture)
        }
        try {
            mMediaPlayer?.setSurface(mSurface)
            mMediaPlayer?.setAudioStreamType(AudioManager.STREAM_MUSIC)
            mMediaPlayer?.setOnPreparedListener { mediaPlayer ->
                mediaPlayer?.let { setMediaSize(it) }
            }
            mMediaPlayer?.setOnCompletionListener {
                mMediaPlayer?.seekTo(0)
                findViewById<FrameLayout>(R.id.flImg3).visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun setMediaSize(mp: MediaPlayer) {
    }


    /**
     * reset first makes this callable in any player state; prepare is synchronous and blocks the
     * calling thread until the source is ready. Only IOException is caught.
     */
    private fun startPlay(path: String) {
        try {
            mMediaPlayer?.reset()
            mMediaPlayer?.setDataSource(path)
            mMediaPlayer?.prepare()
            mMediaPlayer?.start()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Stops and rewinds if playing, returns the player to idle, then rebinds it through
     * initMediaPlayer(null), which keeps the existing mSurface.
     */
    fun reset() {
        if (mMediaPlayer != null) {
            if (mMediaPlayer!!.isPlaying()) {
                mMediaPlayer!!.stop()
                mMediaPlayer!!.seekTo(0)
            }
            mMediaPlayer!!.reset()
            initMediaPlayer(null)
        }
    }

    /**
     * After release both player and surface are null; a later initMediaPlayer needs a non-null
     * texture to get a surface again.
     */
    fun releasePlay() {
        if (mMediaPlayer != null) {
            if (mMediaPlayer!!.isPlaying()) {
                mMediaPlayer!!.stop()
            }
            mMediaPlayer!!.release()
            mMediaPlayer = null
            mSurface = null
        }
    }

    /**
     * The first call plays medias[0] and sets hasPlayVideo; later calls pause, showing flImg3, or
     * resume. Nothing happens without a player, or on a first call with no media.
     */
    private fun playVideo() {
        if (mMediaPlayer != null) {
            if (hasPlayVideo) {
                if (mMediaPlayer!!.isPlaying) {
                    mMediaPlayer!!.pause()
                    findViewById<FrameLayout>(R.id.flImg3).visibility = View.VISIBLE
                } else {
                    mMediaPlayer!!.start()
                }
            } else {
                if (medias.size > 0) {
                    findViewById<FrameLayout>(R.id.flImg3).visibility = View.VISIBLE
                    startPlay(medias.get(0).path)
                    hasPlayVideo = true
                }
            }
        }
    }

    /** 保存EXIF到新照片   */
    @Throws(Exception::class)
    fun saveExif(oldFilePath: String?, newFilePath: String?) {
        // Copies EXIF between files by reflection: each public ExifInterface field whose name
        // contains TAG is read statically, its value is used as an attribute name, and every
        // non-null attribute of the old file is set on the new one before saveAttributes writes
        // it. Both paths must be non-null and readable, or it throws.
        val ei = ExifInterface(oldFilePath!!)
        val ei2 = ExifInterface(newFilePath!!)
        val clazz = androidx.exifinterface.media.ExifInterface::class.java
        val fields = clazz.fields
        for (field in fields) {
            val name = field.name
            if (!TextUtils.isEmpty(name) && name.contains("TAG")) {
                val fieldValue = field[clazz].toString()
                val value = ei.getAttribute(fieldValue)
                if (value != null) ei2.setAttribute(fieldValue, value)
            }
        }
        ei2.saveAttributes()
    }

    private fun createBitmapFile(data: ByteArray?, callBack: (AsyncData) -> Unit) {
        val exceptionHandler = CoroutineExceptionHandler { _, _ ->
            callBack(AsyncData.ERROR)
        }
        // Reports START at once, then runs the suspending save on Dispatchers.IO with this
        // handler. Success reports a response through the main dispatcher; a failure reaches the
        // handler, which reports ERROR.
        callBack(AsyncData.START)
        withLaunchedMainScope(exceptionHandler + Dispatchers.IO) {
            createBitmapFile(data)
            withContext(Dispatchers.Main) {
                sendBitmapFileResponse(callBack)
            }
        }
    }

    /**
     * Saves a captured JPEG twice: the raw bytes to a temporary cache file, which keeps the
     * camera's EXIF, and a decoded, rotated, recompressed copy to shootUtil's output file. The
     * finally block then copies the EXIF across, announces the file to the media scanner and hands
     * the new entity to the main thread.
     */
    suspend fun createBitmapFile(data: ByteArray?): Unit = suspendCancellableCoroutine { continuation ->
        if (!isDestroyed) {
            "线程===${Thread.currentThread().name}".logAir(TAG)
            var tmpFile: File? = null
            var osPicture: FileOutputStream? = null
            var pictureFile: File? = null
            var resumed = false
            try {
                tmpFile = File(cacheDir, "IMG_" + TimeUtils.getCurrentTime() + ".jpg")
                osPicture = FileOutputStream(tmpFile)
                osPicture.write(data)
                val tmpPictureF = tmpFile.path
                pictureFile = shootUtil.getOutputMediaFile()
                val fosPicture = FileOutputStream(pictureFile)
                "createBitmapFile ExifInterface data!!.size====${data!!.size}".logAir(TAG)
                // Decodes the whole bitmap in memory and always rotates it by 90 degrees before
                // writing at JPEG quality 100.
                val saveBitmap = CameraUtil.getInstance().rotaingImageView(90, BitmapFactory.decodeByteArray(data, 0, data.size))
                saveBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fosPicture)
                fosPicture.close()
            } catch (e: Exception) {
                "createBitmapFile ExceptioncreateBitmapFile Exception$e".logAir(TAG)
                e.printStackTrace()
                continuation.resumeWith(Result.failure(Exception()))
                resumed = true
            } finally {
                // Runs even after the catch above has resumed with failure; the steps below are
                // then skipped so the continuation is resumed only once.
                if (osPicture != null && !resumed) {
                    try {
                        // EXIF is copied only after the output file has been written and closed,
                        // since saveAttributes rewrites that file.
                        saveExif(tmpFile?.path, pictureFile?.path)

                        osPicture.close()
                        // imgList and medias are changed only on the main thread, together with
                        // showCameraImg.
                        val picturePath = pictureFile!!.path

                        val localUri = Uri.fromFile(pictureFile)
                        val localIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, localUri)
                        // ACTION_MEDIA_SCANNER_SCAN_FILE asks the media scanner to index the new
                        // file.
                        sendBroadcast(localIntent)
                        val mediaData = MediaEntity()
                        mediaData.path = pictureFile.path
                        mediaData.isSelected = true
                        mediaData.type = MediaEntity.TYPE.IMAGE
                        AndroidThreadExecutor.getInstance().executeOnMainThread(Runnable {
                            imgList.add(picturePath)
                            medias.add(mediaData)
                            showCameraImg(medias.size - 1)
                            // showCameraImg turns type 1 into 2, and changeCamera turns it
                            // straight back to 1: the counter, strip and adapter pos update but
                            // the live camera stays on screen.
                            changeCamera()
                        })
                        continuation.resumeWith(Result.success(Unit))
                    } catch (e: IOException) {
                        "createBitmapFile - 2${e.message}".logAir(TAG)
                        e.printStackTrace()
                        continuation.resumeWith(Result.failure(Exception()))
                    }
                } else if (!resumed) {
                    continuation.resumeWith(Result.failure(Exception()))
                }
            }
        }
    }

    private fun setFouceView(x: Float, y: Float) {
        //重新定位右侧，不能遮挡屏幕
        var x1 = x
        var y1 = y

        // Places the ring centred on the tap but kept on screen: taps below the surface bottom, or
        // before the ring has a size, are ignored. x stays half a ring width from each screen
        // edge, y between 40 dp below the surface top and half a ring width above its bottom. With
        // a 200 px ring, a tap at x = 50 moves to 100 and the ring's left edge lands at 0.
        if (y1 > findViewById<SurfaceView>(R.id.surfaceView).bottom) {
            return
        }
        if (findViewById<FoucsView>(R.id.mFoucsView).width == 0 && findViewById<FoucsView>(R.id.mFoucsView).height == 0) {
            return
        }
        if (x1 < findViewById<FoucsView>(R.id.mFoucsView).width / 2) {
            x1 = (findViewById<FoucsView>(R.id.mFoucsView).width / 2).toFloat()
        }
        if (x1 > ScreenUtils.getScreenWidth(this) - findViewById<FoucsView>(R.id.mFoucsView).width / 2) {
            x1 = (ScreenUtils.getScreenWidth(this) - findViewById<FoucsView>(R.id.mFoucsView).width / 2).toFloat()
        }

        if ((y1 < findViewById<SurfaceView>(R.id.surfaceView).top + DisplayUtils.dp2px(this, 40f))) {
            y1 = (findViewById<SurfaceView>(R.id.surfaceView).top + DisplayUtils.dp2px(this, 40f)).toFloat()
        }
        if ((y1 > findViewById<SurfaceView>(R.id.surfaceView).bottom - findViewById<FoucsView>(R.id.mFoucsView).width / 2)) {
            y1 = (findViewById<SurfaceView>(R.id.surfaceView).bottom - findViewById<FoucsView>(R.id.mFoucsView).width / 2).toFloat()
        }

        val x2 = x1 - findViewById<FoucsView>(R.id.mFoucsView).width / 2
        val y2 = y1 - findViewById<FoucsView>(R.id.mFoucsView).height / 2
        findViewById<FoucsView>(R.id.mFoucsView).x = x2
        findViewById<FoucsView>(R.id.mFoucsView).y = y2

        findViewById<FoucsView>(R.id.mFoucsView).visibility = View.VISIBLE
        timer = Timer()
        timer.schedule(
                object : TimerTask() {
                    override fun run() {
                        // TimerTask runs on the timer's own thread, so the view change is posted
                        // to the UI thread.
                        runOnUiThread {
                            if (findViewById<FoucsView>(R.id.mFoucsView) != null) {
                                findViewById<FoucsView>(R.id.mFoucsView).visibility = View.INVISIBLE
                            }
                        }
                    }
                },
                1000
        )
    }
}
