/*
 * Downloads a URL to a file through one shared OkHttpClient. download and downloadVideo only
 * choose the target file, and fetch enqueues the request, streams the body to disk and reports to
 * the OnDownloadListener. A call ends with onDownloadSuccess or onDownloadFailed, and
 * onDownloading calls come before that when the body length is known.
 */
package com.daldaro.health.utils

import com.daldaro.ptbasicres.base.ApplicationContext
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.IOException

/**
 * Plain OkHttp file download; the listener is called on OkHttp's worker thread.
 */
class DownloadUtil {
    class DownloadOkHttp private constructor() {
        /**
         * One client serves all downloads, so they share its connection pool and dispatcher.
         */
        private val okHttpClient = OkHttpClient()

        companion object {
            private var instance: DownloadOkHttp? = null

            // Creates the instance on the first call and returns that same one afterwards.
            @JvmStatic
            fun get(): DownloadOkHttp? {
                if (instance == null) {
                    instance = DownloadOkHttp()
                }
                return instance
            }
        }

        /**
         * Voice pack: saved as <external files>/voice/<name>/语音包.zip, the file the download
         * listeners then unzip.
         */
        fun download(url: String, name: String, listener: OnDownloadListener) {
            // fetch creates the per-name folder later, through mkdirs on the target's parent.
            val dir = File(ApplicationContext.context.getExternalFilesDir("voice")?.absolutePath, name)
            fetch(url, File(dir, "语音包.zip"), listener)
        }

        /** Saves the video at [dir]/[fileName]. */
        fun downloadVideo(url: String, dir: String, fileName: String, listener: OnDownloadListener) {
            fetch(url, File(dir, fileName), listener)
        }

        private fun fetch(url: String, target: File, listener: OnDownloadListener) {
            val request = Request.Builder().url(url).build()
            okHttpClient.newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    listener.onDownloadFailed()
                }

                override fun onResponse(call: Call, response: Response) {
                    try {
                        // use closes the response on every path, and because use is inline, the
                        // return below leaves onResponse itself, so a failed status or a missing
                        // body never reaches onDownloadSuccess.
                        response.use {
                            val body = it.body
                            if (!it.isSuccessful || body == null) {
                                listener.onDownloadFailed()
                                return
                            }
                            target.parentFile?.mkdirs()
                            // contentLength is -1 when the length is unknown; then no progress is
                            // reported, only the final result.
                            val total = body.contentLength()
                            var sum = 0L
                            body.byteStream().use { input ->
                                target.outputStream().use { output ->
                                    val buf = ByteArray(8192)
                                    while (true) {
                                        val len = input.read(buf)
                                        if (len == -1) break
                                        output.write(buf, 0, len)
                                        sum += len
                                        // sum is a Long, so sum * 100 does not overflow for large
                                        // files; for example, 50 000 of 200 000 bytes gives 25.
                                        // This runs after every chunk, so the same percent can
                                        // repeat.
                                        if (total > 0) listener.onDownloading((sum * 100 / total).toInt())
                                    }
                                }
                            }
                        }
                        // Reached only after both streams closed without an IOException, so the
                        // file is complete on success.
                        listener.onDownloadSuccess()
                    } catch (e: IOException) {
                        // A read or write error midway leaves a partial file at target.
                        listener.onDownloadFailed()
                    }
                }
            })
        }

        interface OnDownloadListener {
            fun onDownloadSuccess()

            fun onDownloading(progress: Int)

            fun onDownloadFailed()
        }
    }
}
