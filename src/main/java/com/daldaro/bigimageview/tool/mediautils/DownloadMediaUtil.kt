/*
 * Downloads a picture or video from a URL through the downloader library, reports progress and
 * completion to an optional listener, and shows toasts for start, save and failure. One map keyed
 * by URL holds each download id and its callback. The first call for a URL registers a callback
 * and may start the download. A later call for the same URL detaches that callback instead of
 * starting again. Callbacks remove their own entry on completion, and cancel pauses every tracked
 * id and empties the map.
 */
package com.daldaro.bigimageview.tool.mediautils

import com.daldaro.bigimageview.ImagePreview
import com.daldaro.bigimageview.tool.common.ImagePreviewLogUtil
import com.daldaro.commlibrary.StringUtils
import com.daldaro.downloader.DownloadCallback
import com.daldaro.downloader.DownloadModel
import com.daldaro.downloader.Downloader
import com.daldaro.downloader.DownloaderUtil
import com.daldaro.widget.ToastCustom
import java.util.Locale

object DownloadMediaUtil {

    /**
     * Extensions are compared after lowercasing, but a type 1 match keeps the URL's original case,
     * so ".PNG" stays ".PNG".
     */
    private val picArray = arrayOf(".bmp", ".jpg", ".jpeg", ".png", ".gif")
    private val videoArray = arrayOf(".mp4", ".3gp", ".avi", ".mpeg", ".mpg", "rmvb")

    //储存下载的任务key:url value:Pair<DownloadId, DownloadCallback<DownloadModel>
    private val picCallbackMap = HashMap<String, Pair<Int, DownloadCallback<DownloadModel>>>()

    /**
     * 暂停所有下载并清空回调
     */
    fun cancel() {
        // Ids are paused before the map is cleared; after clearing, later calls for the same URLs
        // are treated as new.
        picCallbackMap.values.forEach{
            DownloaderUtil.pause(it.first)
        }
        picCallbackMap.clear()
    }


    fun downloadPicture(urlStr: String?, mediaType: Int, downloadMediaListener: DownloadMediaListener?) {
        // A null or empty URL only shows an error toast and a log line, and nothing is stored.
        if (urlStr.isNullOrEmpty()) {
            ToastCustom.showMsg("下载出错")
            ImagePreviewLogUtil.i(DownloadMediaUtil::class.java!!,"图片URL= $urlStr")
            return
        }
        urlStr?.let {
            // With the close button shown, the name is a timestamp, so each call yields a new path
            // and download id; otherwise the MD5 of the URL keeps the path stable across calls.
            val fileName: String = if (ImagePreview.instance.isShowCloseButton())
                "${System.currentTimeMillis()}${getFileSuffix(urlStr, mediaType)}"
            else {
                "${StringUtils.md5Encrypt(urlStr)!!}${getFileSuffix(urlStr, mediaType)}"
            }
            val filePath = "${ImagePreview.instance.getFolderName()}$fileName"

            // The stored callback decides the branch: none means register and start, an existing
            // one means detach.
            var value = picCallbackMap[urlStr]
            val callback: DownloadCallback<DownloadModel>? = value?.second
            if (callback == null) {

                val downloadCallback: DownloadCallback<DownloadModel> = object : DownloadCallback<DownloadModel> {
                    override fun onStart(downloadModel: DownloadModel) {

                        ToastCustom.showMsg("开始下载...")
                    }

                    override fun onPending(downloadModel: DownloadModel) {

                    }

                    override fun onConnected(downloadModel: DownloadModel, downloaded: Long, total: Long) {

                    }

                    override fun onProgress(downlel: DownloadModel, current: Long, total: Long, step: Int) {
                        // The multiplication is done on Long before conversion; for example,
                        // current 512 and total 2048 give 25.
                        val progress = (100 * current / total).toInt()
                        downloadMediaListener?.onProgress(downlel.url!!, progress)
                        ImagePreviewLogUtil.i(javaClass,"下载中---current = $current---- total = $total")
                    }

                    override fun onProgress(downloadModel: DownloadModel, current: Long, total: Long) {
                    }

                    override fun onPause(downloadModel: DownloadModel, downloaded: Long, total: Long) {

                    }

                    override fun onComplete(downlel: DownloadModel) {
                        ImagePreviewLogUtil.i(javaClass,"下载完成")
                        // The entry and callback are removed only if still mapped, for example not
                        // after cancel cleared the map, but the toast and listener still fire.
                        val valueNew = picCallbackMap[downlel.url]
                        val downloadCallback: DownloadCallback<DownloadModel>? = valueNew?.second
                        downloadCallback?.let {
                            picCallbackMap.remove(downlel.url)
                            DownloaderUtil.removeDownloadCallback(downlel.id!!, downloadCallback)
                            ImagePreviewLogUtil.i(javaClass,"下载完成--移除下载的回调")
                        }
                        ToastCustom.showMsg(if (mediaType == 1) "图片已保存到手机相册" else "视频已保存到手机相册")
                        val url = downlel.url
                        downloadMediaListener?.onComplete(url!!, filePath)
                    }

                    override fun onRetry(downloadModel: DownloadModel, e: Throwable?, count: Int, delayMillis: Long) {

                    }

                    override fun onFailure(downloadModel: DownloadModel, e: Throwable?) {
                        e?.let {
                            val name = it::class.java.simpleName
                            ImagePreviewLogUtil.i(javaClass, "onFailure name = $name")
                            // The exception is matched by simple class name only; any other class
                            // is reported as a network problem, and a null throwable shows
                            // nothing.
                            if ("FileDownloadOutOfSpaceException" == name) {
                                ToastCustom.showMsg("空间不足，保存失败")
                            } else {
                                ToastCustom.showMsg("因网络问题，保存失败")
                            }
                        }
                    }
                }
                // The id comes from filePath, and the entry is stored before the status check, so
                // it stays even when the download is not started.
                val downlodId = DownloaderUtil.id(filePath)
                picCallbackMap.put(urlStr, Pair(downlodId, downloadCallback))

                val status = DownloaderUtil.getStatus(downlodId,filePath)
                // The download starts only for statuses -1, 5, 6 or 7 from getStatus.
                if (status == -1||status == 7||status==5||status ==6){
                    Downloader.Builder().url(urlStr).path(filePath).build().start(downloadCallback)
                }
            } else {
                // The id is recomputed from this call's filePath, which with timestamp names can
                // differ from the stored id; for any other status the entry stays and the call
                // only logs.
                val downlodId = DownloaderUtil.id(filePath)
                val status = DownloaderUtil.getStatus(downlodId,filePath)
                if (status == -1||status == 7||status==5||status ==6){
                    DownloaderUtil.removeDownloadCallback(downlodId,callback)
                    picCallbackMap.remove(urlStr)
                }
                ImagePreviewLogUtil.i(javaClass,"移除当前的下载回调")
            }
        }
    }

    fun getFileSuffix(url: String, mediaType: Int): String {
        var suffix = ".jpeg"
        when (mediaType) {
            1 -> {
                val path = url.substringBefore("?")
                val format = if (path.contains("."))
                    path.substring(path.lastIndexOf("."))
                else
                    ""
                if (picArray.contains(format.toLowerCase(Locale.getDefault()))) {
                    suffix = format
                }
            }
            2 -> {
                val path = url.substringBefore("?")
                val format = if (path.contains("."))
                    path.substring(path.lastIndexOf("."))
                else
                    ""
                suffix = if (videoArray.contains(format.toLowerCase(Locale.getDefault()))) {
                    format
                } else {
                    ".mp4"
                }
            }
        }
        return suffix
    }

    /**
     * Both methods are called from the download callback with the model's URL; onComplete also
     * receives the path computed before the download started.
     */
    interface DownloadMediaListener {
        /**
         * 下载完成
         */
        fun onComplete(url:String, path: String)

        /**
         * 下载进度
         */
        fun onProgress(url:String, percent: Int)
    }

}
