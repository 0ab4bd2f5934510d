/*
 * Glide target that receives a downloaded File, with every callback left as an empty hook for
 * subclasses to override. It holds no request and reports original size, so a load can start
 * without any view.
 */
package com.daldaro.bigimageview.glide

import android.graphics.drawable.Drawable

import com.bumptech.glide.request.Request
import com.bumptech.glide.request.target.SizeReadyCallback
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition

import java.io.File

open class FileTarget :Target<File>{
    /**
     * setRequest stores nothing, so this always returns null.
     */
    override fun getRequest(): Request? {
        return null
    }

    override fun setRequest(request: Request?) {

    }

    override fun onStart() {

    }

    override fun onStop() {

    }

    override fun onDestroy() {

    }

    override fun onLoadStarted(placeholder: Drawable?) {

    }

    override fun onLoadFailed(errorDrawable: Drawable?) {

    }

    override fun onResourceReady(resource: File, transition: Transition<in File>?) {

    }

    override fun onLoadCleared(placeholder: Drawable?) {

    }

    override fun getSize(cb: SizeReadyCallback) {
        // Reports both dimensions at once as SIZE_ORIGINAL, so there is no layout to wait for.
        cb.onSizeReady(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
    }

    override fun removeCallback(cb: SizeReadyCallback) {

    }

}
