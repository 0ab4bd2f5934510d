/*
 * Builds one pager page per MediaInfo and keeps the live pages in two maps keyed by position:
 * images in pages, video players in players. instantiateItem fills the maps and destroyItem
 * empties them, so loadOrigin, rePlay, onPause and closePage reach only pages the pager currently
 * holds. Image loads go through Glide and report each success to loadPicSuccessListener.
 */
package com.daldaro.bigimageview.view

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.daldaro.bigimageview.ImagePreview
import com.daldaro.bigimageview.bean.MediaInfo
import java.io.File

/**
 * The pages of the preview: a picture per image, a VideoPlayerTexture (cover, play button, seek
 * bar) per video. A tap and a long press go to the listeners held by ImagePreview.
 */
class MediaAdapter(private val activity: Activity, private val mediaInfoList: MutableList<MediaInfo>) :
    PagerAdapter() {

    /** Told when a page's picture has loaded. */
    var loadPicSuccessListener: ((Boolean) -> Unit)? = null

    private val pages = HashMap<Int, ImageView>()
    private val players = HashMap<Int, VideoPlayerTexture>()

    override fun getCount() = mediaInfoList.size

    override fun isViewFromObject(view: View, obj: Any) = view === obj

    // Pages are rebuilt after a delete, so each shows the item now at its index.
    override fun getItemPosition(obj: Any) = POSITION_NONE

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val info = mediaInfoList[position]
        if (info.mediaType == MediaInfo.MEDIA_TYPE_VIDEO) {
            val player = VideoPlayerTexture(activity)
            player.bindData(info, 0, position)
            players[position] = player
            container.addView(player.view)
            return player.view!!
        }
        val imageView = ImageView(activity)
        imageView.setBackgroundColor(Color.BLACK)
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        imageView.setOnClickListener {
            ImagePreview.instance.getBigImageClickListener()?.invoke(it, position)
        }
        imageView.setOnLongClickListener {
            ImagePreview.instance.getBigImageLongClickListener()?.invoke(it, position)
            true
        }
        // The elvis binds inside the else branch. An image loads originUrl; any other non-video
        // type loads videoPicUrl, or thumbnailUrl when that is null.
        val url = if (info.mediaType == MediaInfo.MEDIA_TYPE_IMAGE) info.originUrl else info.videoPicUrl ?: info.thumbnailUrl
        load(imageView, url)
        container.addView(imageView)
        pages[position] = imageView
        return imageView
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
        // Each entry is removed only while it still points at this very view, so a newer view
        // registered at the same position is kept.
        if (pages[position] === obj) pages.remove(position)
        if (players[position]?.view === obj) players.remove(position)?.releasePlay()
    }

    /** Shows the downloaded original in the page of mediaInfo. */
    fun loadOrigin(originFile: File, mediaInfo: MediaInfo) {
        // indexOf finds the item by equality. An unknown item (-1) or a page that is not currently
        // live leaves everything unchanged.
        val imageView = pages[mediaInfoList.indexOf(mediaInfo)] ?: return
        load(imageView, originFile)
    }

    private fun load(imageView: ImageView, model: Any?) {
        // Glide.with(activity) ties the request to the activity's lifecycle. into replaces any
        // earlier request on the same view, so a later loadOrigin supersedes the first URL.
        Glide.with(activity).load(model).listener(object : RequestListener<Drawable> {
            // Returning false in both callbacks keeps Glide's own handling, so the drawable is
            // still set on the view. A failed load reports nothing to the listener.
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean) = false

            override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                loadPicSuccessListener?.invoke(true)
                return false
            }
        }).into(imageView)
    }

    /** A page came to the front: the videos go back to their start, stopped. */
    fun rePlay() {
        players.values.forEach { it.reset() }
    }

    /** The screen pauses: a playing video pauses. */
    fun onPause() {
        players.values.forEach { it.onPause() }
    }

    /** The screen closes: the pages' pending loads are dropped and the players released. */
    fun closePage() {
        // Glide.with rejects a destroyed activity, so pending loads are cleared only while it is
        // alive. The players are released either way.
        if (!activity.isDestroyed) pages.values.forEach { Glide.with(activity).clear(it) }
        players.values.forEach { it.releasePlay() }
    }

    /**
     * Only drops the references. Call closePage first, because afterwards it can no longer reach
     * the pages and players.
     */
    fun releaseViewHolder() {
        pages.clear()
        players.clear()
    }
}
