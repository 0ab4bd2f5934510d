/*
 * Shows a full-screen, swipeable preview of the media list held by the ImagePreview singleton,
 * with an overlay operate view for the indicator, close, download, more and delete actions.
 * onCreate reads every setting from ImagePreview.instance, builds the operate view chosen by the
 * operate scene, and wires it to a MediaAdapter on a HackyViewPager. It also installs default
 * click, long-click and video listeners where none were set. currentItem is the shared position:
 * page changes update it, and the delete, download and progress paths all read it. Saving an image
 * first tries to copy the Glide cache file on an IO coroutine, then falls back to
 * DownloadMediaUtil, whose listener reloads the page and asks the media scanner to index the file;
 * onDestroy resets the singleton and cancels downloads and coroutines.
 */
package com.daldaro.bigimageview.view

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager

import com.daldaro.bigimageview.ImagePreview
import com.daldaro.bigimageview.R
import com.daldaro.bigimageview.bean.MediaInfo
import com.daldaro.bigimageview.glide.ImageLoader
import com.daldaro.bigimageview.tool.common.ImagePreviewLogUtil
import com.daldaro.bigimageview.tool.file.FileUtil
import com.daldaro.bigimageview.tool.file.SingleMediaScanner
import com.daldaro.bigimageview.tool.mediautils.DownloadMediaUtil
import com.daldaro.bigimageview.view.listener.OnVideoPlayerListener
import com.bilibili.boxing_impl.view.HackyViewPager
import com.daldaro.bigimageview.view.operateview.BaseOperateView
import com.daldaro.bigimageview.view.operateview.setOperateClickListener
import com.daldaro.bigimageview.view.operateview.consts.OperateScene
import com.daldaro.bigimageview.view.operateview.consts.TopViewRightButtonType
import com.daldaro.bigimageview.view.operateview.views.OperateViewDefault
import com.daldaro.bigimageview.view.operateview.views.OperateViewMajorCase
import com.daldaro.bigimageview.view.operateview.views.OperateViewOrthopaedicFriendCircle
import com.daldaro.commlibrary.StringUtils
import com.daldaro.widget.ToastCustom
import com.daldaro.widget.dialog.DialogManager

import java.io.File

import kotlin.coroutines.CoroutineContext
import kotlin.math.pow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 *
 * @Description: <详情页面>
 */
class ImagePreviewActivity : AppCompatActivity(), CoroutineScope {
    /**
     * Backs coroutineContext, so launch and async in this class run in a main-dispatcher scope
     * that onDestroy cancels through cancel().
     */
    private val scope: CoroutineScope = MainScope()

    /**
     * Read from ImagePreview.instance and passed to both the adapter and the operate view;
     * deleteMedia removes from it in place before notifying the adapter.
     */
    private lateinit var mediaInfoList: MutableList<MediaInfo>
    private var mAttrValues: MutableList<Bundle>? = null
    /**
     * Zero-based position of the shown page; it starts at ImagePreview.instance.index,
     * onPageSelected updates it and deleteMedia clamps it.
     */
    private var currentItem = 0
    /**
     * These three flags record which controls onCreate chose to show and are set only there.
     */
    private var rightButtonStatus = false
    private var indicatorStatus = false
    private var closeButtonStatus = false
    private var context: Context? = null
    private var imagePreviewAdapter: MediaAdapter? = null// 适配器
    private var rootView: View? = null
    private var operateView: BaseOperateView? = null// 操作view，内含指示器、更多按钮等
    private var rightButtonType: TopViewRightButtonType? = null// 右上角按钮类型

    companion object {
        const val TAG = "ImagePreview"
        /**
         * Starts the preview without extras, since all data comes from ImagePreview.instance. A
         * null context is ignored; any other context must be an Activity, because it is cast to
         * apply the fade transition.
         */
        fun activityStart(context: Context?) {
            if (context == null) return
            val intent = Intent()
            intent.setClass(context, ImagePreviewActivity::class.java)
            context.startActivity(intent)
            (context as Activity).overridePendingTransition(
                R.anim.boxing_fade_in,
                R.anim.boxing_fade_out
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bigimageview_activity_layout_preview)
        context = this

        // get data
        mediaInfoList = ImagePreview.instance.mediaInfoList

        // With nothing to show, the activity closes at once instead of building views for an empty
        // pager.
        if (mediaInfoList.isEmpty()) {
            onBackPressed()
            return
        }

        mAttrValues = ImagePreview.instance.getAttrBundle()
        currentItem = ImagePreview.instance.index
        val showRightButton = ImagePreview.instance.isShowRightButton()
        val showCloseButton = ImagePreview.instance.isShowCloseButton()
        val showIndicator = ImagePreview.instance.isShowIndicator()
        rightButtonType = ImagePreview.instance.getTopViewRightButtonType()

        // init view
        rootView = findViewById(R.id.rootView)
        val mViewPager = findViewById<HackyViewPager>(R.id.viewPager)
        val container = findViewById<FrameLayout>(R.id.flContainer)

        // Picks the overlay by scene. The custom scene uses the view supplied to ImagePreview, and
        // the !! below requires that view to be non-null.
        operateView = when (ImagePreview.instance.operateScene) {
            OperateScene.OPERATE_SCENE_MAJOR_CASE -> {
                OperateViewMajorCase(this, mediaInfoList = this.mediaInfoList, attrValues = this.mAttrValues)
            }
            OperateScene.OPERATE_SCENE_ORTHOPAEDIC_FRIEND_CIRCLE -> {
                OperateViewOrthopaedicFriendCircle(
                    this,
                    mediaInfoList = this.mediaInfoList,
                    attrValues = this.mAttrValues
                )
            }

            OperateScene.OPERATE_SCENE_CUSTOM -> {
                ImagePreview.instance.getCustomOperateView()
            }

            else -> {
                OperateViewDefault(this, mediaInfoList = this.mediaInfoList, attrValues = this.mAttrValues)
            }
        }
        operateView!!.updateContext(this)

        if (ImagePreview.instance.getOperateClickListener() != null && operateView != null) {
            operateView!!.setOperateClickListener(ImagePreview.instance.getOperateClickListener()!!)
        }

        // Delete from the overlay goes to the caller's listener when one is set, passing the
        // view's argument; otherwise a confirm dialog leads to deleteMedia.
        operateView?.mDeletePreviewOperateListener = { view ->
            if (ImagePreview.instance.getDeletePreviewOperateListener() != null) {
                // 外部自定义删除操作
                ImagePreview.instance.getDeletePreviewOperateListener()!!.invoke(view)
            } else {
                // 删除操作
                deleteMediaOperate()
            }
        }

        // 保存图片操作
        operateView?.mSaveOperateListener = { view -> downloadMedia() }

        // add view
        container.addView(operateView)

        // The indicator is shown only when it is enabled and there are at least two items. For
        // example, a single item with showIndicator true still hides it.
        indicatorStatus = if (!showIndicator) {
            operateView!!.showIndicator(false)
            false
        } else {
            if (mediaInfoList.size > 1) {
                operateView!!.showIndicator(true)
                true
            } else {
                operateView!!.showIndicator(false)
                false
            }
        }

        rightButtonStatus = if (showRightButton) {
            operateView!!.showRightButton(true)
            true
        } else {
            operateView!!.showRightButton(false)
            false
        }

        closeButtonStatus = if (showCloseButton) {
            operateView!!.showCloseButton(true)
            true
        } else {
            operateView!!.showCloseButton(false)
            false
        }

        // Indicator text is one-based: currentItem 0 of 5 items fills the format with "1" and "5".
        operateView!!.updateIndicator(
            String.format(
                getString(R.string.bigimageview_indicator), (currentItem + 1).toString() + "",
                mediaInfoList.size.toString() + ""
            )
        )

        operateView!!.updateItem(currentItem)

        imagePreviewAdapter = MediaAdapter(this, mediaInfoList)

        mViewPager.adapter = imagePreviewAdapter
        mViewPager.currentItem = currentItem
        // Each scroll event goes to the caller's page-change listener if one exists. On selection,
        // the position also becomes currentItem and the overlay and adapter are refreshed.
        mViewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                if (ImagePreview.instance.getBigImagePageChangeListener() != null) {
                    ImagePreview.instance.getBigImagePageChangeListener()!!
                        .onPageScrollStateChanged(state)
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                if (ImagePreview.instance.getBigImagePageChangeListener() != null) {
                    ImagePreview.instance.getBigImagePageChangeListener()!!
                        .onPageScrolled(position, positionOffset, positionOffsetPixels)
                }
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (ImagePreview.instance.getBigImagePageChangeListener() != null) {
                    ImagePreview.instance.getBigImagePageChangeListener()!!
                        .onPageSelected(position)
                }
                currentItem = position
                if (operateView != null) {
                    operateView!!.updateIndicator(
                        String.format(
                            getString(R.string.bigimageview_indicator),
                            (currentItem + 1).toString() + "",
                            mediaInfoList.size.toString() + ""
                        )
                    )
                }
                if (operateView != null) {
                    operateView!!.updateItem(position)
                }
                if (operateView != null) {
                    // A progress bar belongs to the page that started the download, so it is
                    // hidden when the user swipes away.
                    operateView!!.hiddenDownloadProcess()
                }
                if (imagePreviewAdapter != null) {
                    imagePreviewAdapter!!.rePlay()
                }
            }
        })

        if (imagePreviewAdapter != null) {
            // Lets the overlay react when the adapter reports that a picture loaded at the given
            // index.
            imagePreviewAdapter!!.loadPicSuccessListener = { currentIndex ->
                if (operateView != null) {
                    operateView!!.loadPicSuccessListener(currentIndex)
                }

            }
        }
        addDefaultListener()
    }

    /**
     * Installs the overlay's close and right-button handlers. The default image click, long-click
     * and video listeners are installed only where the caller has not provided one in
     * ImagePreview.
     */
    private fun addDefaultListener() {
        operateView!!.setOnCloseClickListener {
            onBackPressed()
        }

        // The right button's action depends on the configured type, and the long-click flag is
        // only passed through to operateMore. A null or unlisted type does nothing.
        operateView!!.setOnRightClickListener { is_long_click ->
            when (rightButtonType) {
                TopViewRightButtonType.DOWNLOAD -> {
                    downloadMedia()
                }
                TopViewRightButtonType.MORE -> {
                    clickMoreBtn(is_long_click)
                }
                TopViewRightButtonType.DELETE -> {

                    // Unlike the overlay's delete hook, this path gives the external listener
                    // currentItem.
                    if (ImagePreview.instance.getDeletePreviewOperateListener() != null) {
                        // 外部自定义删除操作
                        ImagePreview.instance.getDeletePreviewOperateListener()!!.invoke(currentItem)
                    } else {
                        // 删除操作
                        deleteMediaOperate()
                    }
                }
                else -> {
                }
            }
        }

        if (ImagePreview.instance.getBigImageClickListener() == null) {
            // By default a tap toggles the overlay between visible and gone.
            ImagePreview.instance.setBigImageClickListener { number, bean ->
                if (operateView!!.visibility == View.GONE) {
                    operateView!!.visibility = View.VISIBLE
                } else {
                    operateView!!.visibility = View.GONE
                }
            }
        }

        if (ImagePreview.instance.getBigImageLongClickListener() == null) {
            ImagePreview.instance.setBigImageLongClickListener { view, mediaInfo ->
                operateView!!.onLongClick(view, mediaInfo)
            }
        }

        if (ImagePreview.instance.getVideoPlayerListener() == null) {
            // By default the overlay is hidden while a video plays and shown again on stop; pause
            // changes nothing.
            ImagePreview.instance.setVideoPlayerListener(object : OnVideoPlayerListener {
                override fun onStartPlayer(position: Int) {
                    operateView!!.visibility = View.GONE
                }

                override fun onStopPlayer(position: Int) {
                    operateView!!.visibility = View.VISIBLE
                }

                override fun onPausePlayer(position: Int) {

                }
            })
        }
    }

    /**
     * 删除
     */
    private fun deleteMedia() {
        // The finish listener receives the index before the item is removed.
        if (ImagePreview.instance.getDeleteFinishOperateClickListener() != null) {
            ImagePreview.instance.getDeleteFinishOperateClickListener()!!.invoke(currentItem)
        }
        mediaInfoList.removeAt(currentItem)
        imagePreviewAdapter!!.notifyDataSetChanged()
        // Deleting the last item closes the preview. Otherwise currentItem is kept, or moved back
        // one when the last page was removed, and it points at the item now in that slot.
        if (mediaInfoList.isEmpty()) {
            finish()
            return
        }
        if (currentItem >= mediaInfoList.size) {
            currentItem = mediaInfoList.size - 1
        }
        // 改变指示器
        operateView!!.updateIndicator(
            String.format(
                getString(R.string.bigimageview_indicator), (currentItem + 1).toString() + "",
                mediaInfoList.size.toString() + ""
            )
        )
        operateView!!.updateItem(currentItem)
    }

    /**
     * 确认是否删除
     */
    private fun deleteMediaOperate() {
        // Only the dialog's positive button deletes, so cancelling leaves the list unchanged.
        val dialogManager = DialogManager(this)
        dialogManager.showMsgDialog("确定删除该影像吗？", "确定", "取消", true,
            object : DialogManager.DialogCallback() {
                override fun onPositiveButton() {
                    deleteMedia()
                }
            })
    }

    /**
     * DownloadMediaUtil reports by URL, so each callback first maps the URL back to a list index.
     */
    private val downloadMediaListener = object : DownloadMediaUtil.DownloadMediaListener {
        override fun onComplete(url: String, path: String) {
            val realIndex = getRealIndexWithPath(url)


            // imageLoadInfo maps an index to a Pair. Completion sets the first value to true and
            // keeps the second, which defaults to false when there was no entry.
            val origin = ImagePreview.instance.imageLoadInfo[realIndex]
            val loadInfo = if (origin == null) {
                true to false
            } else {
                true to origin.second
            }
            ImagePreview.instance.imageLoadInfo.put(realIndex, loadInfo)

            if (operateView != null) {
                operateView!!.hiddenDownloadProcess()
            }
            // While the second value is false, the downloaded file is handed to the adapter to
            // load as the original for that item, provided the file exists.
            if (!loadInfo.second) {
                val file = File(path)
                if (FileUtil.isFileExists(file)) {
                    imagePreviewAdapter?.loadOrigin(
                        originFile = file,
                        mediaInfo = mediaInfoList[realIndex]
                    )
                }
            }
            // Runs for every completed download, so the media scanner indexes the saved file.
            synchronousMedia(path)
        }

        override fun onProgress(url: String, percent: Int) {
            // Progress for any page other than the visible one is dropped, so only the current
            // page shows a percentage.
            if (getRealIndexWithPath(url) != currentItem) return
            if (operateView != null) {
                operateView!!.showDownloadProcess(percent)
            }
        }
    }

    /**
     * Compares the URL case-insensitively with each item's origin, thumbnail and video paths, in
     * list order, and returns the first match; with no match it returns 0.
     */
    private fun getRealIndexWithPath(url: String): Int {
        for (index in 0 until mediaInfoList.size) {
            val item = mediaInfoList[index]
            if (url.equals(item.originUrl, true) || url.equals(
                    item.thumbnailUrl,
                    true
                ) || url.equals(item.videoPath, true)
            ) {
                return index
            }
        }
        return 0
    }

    /**
     * 检查网络路径
     */
    private fun checkNetUrl(info: MediaInfo): Boolean {
        // mediaType 1 uses originUrl; any other type uses videoPath.
        val url = if (info.mediaType == 1) {
            info.originUrl
        } else {
            info.videoPath
        }
        // A null or empty path ends the save with an error toast and a log entry.
        if (null == url || url.isEmpty()) {
            ToastCustom.showMsg("文件下载出错，请稍候重试")
            ImagePreviewLogUtil.d(ImagePreviewActivity::class.java, "下载的文件不存在，download url is $url")
            return false
        }
        // 网络图片
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return true
        }
        // 本地图片
        val file = File(url)
        // A local path is never downloaded. If the file exists, the user is told it is already
        // saved; otherwise an error toast is shown and the case is logged. Both cases return
        // false.
        if (FileUtil.isFileExists(file)) {
            ToastCustom.showMsg(
                if (info.mediaType == 1) {
                    "图片已保存到手机相册"
                } else {
                    "视频已保存到手机相册"
                }
            )
            return false
        } else {
            ToastCustom.showMsg("文件下载出错，请稍候重试")
            ImagePreviewLogUtil.d(
                ImagePreviewActivity::class.java,
                "下载的文件是本地路径，但是设备上没有此文件，可能已经被删除，download url is $url"
            )
            return false
        }
    }

    /**
     * 点击更多按钮
     */
    private fun clickMoreBtn(is_long_click: Int) {
        operateView!!.operateMore(is_long_click)
    }

    /**
     * Shared by the right-button download and the overlay's save hook. An empty folder name throws
     * IllegalArgumentException before any permission check.
     */
    private fun downloadMedia() {
        if (TextUtils.isEmpty(ImagePreview.instance.getFolderName())) {
            throw IllegalArgumentException("请设置保存文件的目录")
        }
        val permissionCheck =
            ContextCompat.checkSelfPermission(context!!, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            // When the system says a rationale should be shown, the user has refused before, so
            // only a toast appears. Otherwise the permission is requested with code 1, which
            // onRequestPermissionsResult handles.
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                ToastCustom.showMsg("您拒绝了存储权限，下载失败！")
            } else {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    1
                )
            }
        } else {
            downloadCurrentImg()
        }
    }

    private fun downloadCurrentImg() {
        // Saves the item at currentItem. checkNetUrl returning false stops here, so only http or
        // https sources go on to be saved.
        val info = mediaInfoList[currentItem]
        if (checkNetUrl(info)) {
            // 保存图片操作
            if (info.mediaType == 1) {
                val file = ImageLoader.getGlideCacheFile(this, info.originUrl)
                if (file != null && file.exists()) {
                    // The copy runs on the IO dispatcher while await resumes in the main scope, so
                    // the toasts and the download fallback run on the main thread. A failed copy
                    // falls back to a network download.
                    launch {
                        val deferred = async(Dispatchers.IO) {
                            copyFile(file, info.originUrl)
                        }
                        if (deferred.await()) {
                            ToastCustom.showMsg("图片已保存到手机相册")
                            if (downPicNamePath.isNotEmpty()) {
                                //更新到图库
                                synchronousMedia(downPicNamePath)
                            }
                        } else {
                            //直接下载
                            DownloadMediaUtil.downloadPicture(
                                info.originUrl,
                                info.mediaType,
                                downloadMediaListener
                            )
                        }
                    }
                } else {
                    //直接下载
                    DownloadMediaUtil.downloadPicture(info.originUrl, info.mediaType, downloadMediaListener)
                }
            } else {
                DownloadMediaUtil.downloadPicture(info.videoPath, info.mediaType, downloadMediaListener)
            }
        }
    }

    /**
     * Set by copyFile on the IO thread and read after await to give the saved path to the media
     * scanner; it holds the path of the latest copy.
     */
    var downPicNamePath = ""
    /**
     * 拷贝缓存文件
     */
    private fun copyFile(cacheFile: File, url: String): Boolean {
        // The file name is a timestamp when the close button is shown, else the md5 of the URL,
        // with the suffix from getFileSuffix either way. An md5 name repeats for the same URL, so
        // a second save finds the file and skips the copy.
        val lastPicName =
            if (ImagePreview.instance.isShowCloseButton()) {
                "${System.currentTimeMillis()}${DownloadMediaUtil.getFileSuffix(url, 1)}"
            } else {
                "${StringUtils.md5Encrypt(url)!!}${DownloadMediaUtil.getFileSuffix(url, 1)}"
            }
        downPicNamePath = "${ImagePreview.instance.getFolderName()}${lastPicName}"
        val savePicFile = File(downPicNamePath)
        var isSuccess = true
        // An existing target counts as success without copying; otherwise the file is created and
        // the copy result is returned.
        if (!FileUtil.isFileExists(savePicFile)) {
            FileUtil.createOrExistsFile(savePicFile)
            isSuccess = FileUtil.copyFile(cacheFile, savePicFile)
        }
        return isSuccess
    }

    /**
     * 更新到图库
     */
    private fun synchronousMedia(path: String) {
        // Starts a scan of the path with an empty completion callback.
        SingleMediaScanner(this, path) {}
    }

    /**
     * Every exit, including onBackPressed and deleting the last item, passes through here and gets
     * the fade transition.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(
            R.anim.boxing_fade_in,
            R.anim.boxing_fade_out
        )
    }

    override fun onBackPressed() {
        finish()
    }

    /**
     * Maps a 0..1 fraction to black with that alpha, clamping values outside the range first. For
     * example, 0.5 gives 127, hex "7f", so "#7f000000"; 0 gives "0", which is padded to
     * "#00000000".
     */
    @SuppressLint("DefaultLocale")
    private fun convertPercentToBlackAlphaColor(percent: Float): Int {
        val s = Integer.toHexString(
            (percent.coerceIn(0f, 1f) * 0xff).toInt()
        ).toLowerCase()

        return Color.parseColor("#${if (s.length < 2) "0" else ""}${s}000000")
    }

    /**
     * Sets the root background to black at the given fraction and gives the overlay a derived
     * alpha.
     */
    fun setAlpha(alpha: Float) {
        val color = convertPercentToBlackAlphaColor(alpha)

        // The overlay fades on a steeper curve than the background: alpha 1 gives 1, 0.5 gives
        // about 0.032, and 0 gives 0.001.
        val ssAlpha = (1000.0.pow(alpha - 1.0))


        rootView!!.setBackgroundColor(color)

        if (operateView != null) operateView!!.setAlpha(ssAlpha.toFloat())
    }

    /**
     * Passes the pause on to the adapter when the activity leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        if (imagePreviewAdapter != null) {
            imagePreviewAdapter!!.onPause()
        }
    }

    /**
     * Clears the shared ImagePreview state, closes and releases the adapter's pages, stops
     * downloads and cancels this activity's coroutine scope.
     */
    override fun onDestroy() {
        super.onDestroy()
        ImagePreview.instance.reset()
        if (imagePreviewAdapter != null) {
            imagePreviewAdapter!!.closePage()
            imagePreviewAdapter!!.releaseViewHolder()
        }
        DownloadMediaUtil.cancel()
        cancel()
        ImagePreviewLogUtil.i(this::class.java, "ImagePreviewActivity is destroyed")
    }

    /**
     * Request code 1 comes from downloadMedia. Each result is checked in turn: a grant runs
     * downloadCurrentImg and a denial shows a toast. An empty result array does nothing.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            1 -> {
                // If request is cancelled, the result arrays are empty.
                for (i in permissions.indices) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        downloadCurrentImg()
                    } else {
                        ToastCustom.showMsg("您拒绝了存储权限，下载失败！")
                    }
                }
            }
        }
    }

    /**
     * Delegating to scope is what lets this activity act as the receiver for launch and async.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext
}
