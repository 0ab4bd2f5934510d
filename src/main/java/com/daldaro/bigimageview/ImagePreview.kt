package com.daldaro.bigimageview

import android.content.Context
import android.content.Intent
import com.daldaro.bigimageview.bean.MediaInfo
import java.lang.ref.WeakReference

/**
 * The big-picture preview, set up by chained calls and opened by start():
 * `ImagePreview.instance.setContext(ctx).setMediaInfoList(list).setIndex(i).start()`.
 * The preview screen reads mediaInfoList and index from this singleton and calls reset() when it
 * is destroyed, so each preview starts from fresh settings.
 */
class ImagePreview private constructor() {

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
        val context = contextRef?.get()
            ?: throw IllegalArgumentException("You must call 'setContext(Context)' first!")
        // By name: the screen (view/ImagePreviewActivity) is not compiled into this build yet.
        val intent = Intent().setClassName(context, PREVIEW_ACTIVITY)
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    fun reset() {
        contextRef = null
        mediaInfoList = mutableListOf()
        index = 0
    }

    companion object {
        const val PREVIEW_ACTIVITY = "com.daldaro.bigimageview.view.ImagePreviewActivity"

        /**
         * The one instance; Java reaches it as `ImagePreview.Companion.getInstance()`.
         */
        @get:JvmName("instance")
        val instance: ImagePreview by lazy { ImagePreview() }

        fun getInstance(): ImagePreview = instance
    }
}
