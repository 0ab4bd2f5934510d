/*
 * Keeps the settings of one big-picture preview in a lazily built singleton and opens the preview
 * activity by class name. Callers chain setContext, setMediaInfoList and setIndex, then call
 * start. The context is held only through a WeakReference, so start must follow while that context
 * is still alive. Listeners and per-index load state live here too, and reset drops them together
 * with the list and the index.
 */
package com.daldaro.bigimageview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.view.View
import com.daldaro.bigimageview.bean.MediaInfo
import com.daldaro.bigimageview.view.listener.OnBigImagePageChangeListener
import com.daldaro.bigimageview.view.listener.OnVideoPlayerListener
import com.daldaro.bigimageview.view.operateview.BaseOperateView
import com.daldaro.bigimageview.view.operateview.consts.OperateScene
import com.daldaro.bigimageview.view.operateview.consts.TopViewRightButtonType
import com.daldaro.bigimageview.view.operateview.listeners.OperateOtherBaseClickListener
import java.lang.ref.WeakReference

/**
 * The big-picture preview, set up by chained calls and opened by start():
 * `ImagePreview.instance.setContext(ctx).setMediaInfoList(list).setIndex(i).start()`.
 * The preview screen reads mediaInfoList and index from this singleton and calls reset() when it
 * is destroyed, so each preview starts from fresh settings.
 */
class ImagePreview private constructor() {

    /**
     * Weak, so the singleton does not keep a finished activity in memory.
     */
    private var contextRef: WeakReference<Context>? = null

    /**
     * The caller's list itself, not a copy: the preview screen removes deleted items from it.
     */
    var mediaInfoList: MutableList<MediaInfo> = mutableListOf()
        private set

    /**
     * Page shown first.
     */
    var index = 0
        private set

    /**
     * What the preview screen reads. Nothing in the app changes these from their defaults: a page
     * indicator and a close button, no right button, the default operate view.
     */
    private val showIndicator = true
    private val showCloseButton = true
    private val showRightButton = false
    private val topViewRightButtonType = TopViewRightButtonType.NULL
    val operateScene = OperateScene.OPERATE_SCENE_DEFAULT
    val closeIconResId = 0
    val deleteIconResId = 0
    val downloadIconResId = 0
    val moreIconResId = 0

    /** Per index: (downloaded, original shown). */
    val imageLoadInfo = HashMap<Int, Pair<Boolean, Boolean>>()

    /** Off while a touch scrolls a text area of the preview, so the drag scrolls instead of closing. */
    var enableFingerDragMoveClose = true

    /**
     * Held until reset(), which clears the listeners so that they do not carry over into the next
     * preview.
     */
    private var bigImageClickListener: ((View, Int) -> Unit)? = null
    private var bigImageLongClickListener: ((View, Int) -> Unit)? = null
    private var videoPlayerListener: OnVideoPlayerListener? = null

    fun isShowIndicator() = showIndicator
    fun isShowCloseButton() = showCloseButton
    fun isShowRightButton() = showRightButton
    fun getTopViewRightButtonType() = topViewRightButtonType
    /**
     * These getters always return null here: no attribute bundles, custom operate view or extra
     * listeners are ever supplied.
     */
    fun getAttrBundle(): MutableList<Bundle>? = null
    fun getCustomOperateView(): BaseOperateView? = null
    fun getOperateClickListener(): (OperateOtherBaseClickListener.() -> Unit)? = null
    fun getDeletePreviewOperateListener(): ((Int) -> Unit)? = null
    fun getDeleteFinishOperateClickListener(): ((Int) -> Unit)? = null
    fun getBigImagePageChangeListener(): OnBigImagePageChangeListener? = null
    /**
     * The public Pictures directory with a trailing slash, worked out again on every call.
     */
    fun getFolderName(): String =
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).path + "/"

    fun getBigImageClickListener() = bigImageClickListener
    fun setBigImageClickListener(listener: ((View, Int) -> Unit)?) {
        bigImageClickListener = listener
    }

    fun getBigImageLongClickListener() = bigImageLongClickListener
    fun setBigImageLongClickListener(listener: ((View, Int) -> Unit)?) {
        bigImageLongClickListener = listener
    }

    fun getVideoPlayerListener() = videoPlayerListener
    fun setVideoPlayerListener(listener: OnVideoPlayerListener?) {
        videoPlayerListener = listener
    }

    fun setContext(context: Context): ImagePreview {
        contextRef = WeakReference(context)
        return this
    }

    fun setMediaInfoList(mediaInfoList: MutableList<MediaInfo>): ImagePreview {
        this.mediaInfoList = mediaInfoList
        return this
    }

    fun setIndex(index: Int): ImagePreview {
        this.index = index
        return this
    }

    /**
     * Opens the preview screen from the context given to setContext.
     */
    fun start() {
        // A reference the garbage collector has cleared throws the same error as a missing
        // setContext.
        val context = contextRef?.get()
            ?: throw IllegalArgumentException("You must call 'setContext(Context)' first!")
        // The activity is named by string, so renaming it without updating PREVIEW_ACTIVITY makes
        // startActivity throw ActivityNotFoundException.
        val intent = Intent().setClassName(context, PREVIEW_ACTIVITY)
        // A non-activity context, such as the application, has no task to start into, so it needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    fun reset() {
        contextRef = null
        // A new list is assigned instead of calling clear(), so the caller's list keeps its items.
        mediaInfoList = mutableListOf()
        index = 0
        // Load state is keyed by page index and must be cleared, or the next preview would see the
        // flags of the old pictures.
        imageLoadInfo.clear()
        bigImageClickListener = null
        bigImageLongClickListener = null
        videoPlayerListener = null
    }

    /** The context of the operate view is gone: the settings are dropped. */
    fun dismiss() = reset()

    /**
     * by lazy uses its default synchronized mode, so concurrent first accesses still build only
     * one instance.
     */
    companion object {
        const val PREVIEW_ACTIVITY = "com.daldaro.bigimageview.view.ImagePreviewActivity"

        /**
         * The one instance; Java reaches it as `ImagePreview.Companion.getInstance()`.
         */
        @get:JvmName("instance")
        val instance: ImagePreview by lazy { ImagePreview() }

        // The property's JVM getter is named instance, because a getter named getInstance would
        // clash with this function's signature.
        fun getInstance(): ImagePreview = instance
    }
}
