/*
 * Finds a URL's file in Glide's disk cache without downloading it, blocking the calling thread
 * until Glide answers.
 */
package com.daldaro.bigimageview.glide

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import java.io.File

/**
 * Looks up a picture already in Glide's disk cache.
 */
object ImageLoader {
    /**
     * The cached file of url, or null when it is not cached (or when Glide refuses to wait on the
     * calling thread).
     */
    fun getGlideCacheFile(context: Context, url: String?): File? = try {
        // onlyRetrieveFromCache makes a cache miss fail instead of fetching. get() rethrows that
        // failure, and the catch turns it into null.
        Glide.with(context).downloadOnly().load(url)
            .apply(RequestOptions().onlyRetrieveFromCache(true)).submit().get()
    } catch (e: Exception) {
        null
    }
}
