/*
 * Acts as the download callback: on success it unpacks a zip from the given folder into the app's
 * external voice directory. Progress and failure are only logged.
 */
package com.daldaro.health.activity

import android.util.Log
import com.daldaro.health.utils.DownloadUtil
import com.daldaro.health.utils.ZipUtils
import com.daldaro.ptbasicres.base.ApplicationContext
import java.io.File

//下载回调
class VoicePacketsDownloadListener internal constructor(private val downloadFile: File) :
    DownloadUtil.DownloadOkHttp.OnDownloadListener {
    override fun onDownloadSuccess() {

        Log.e("下载", "成功")
        // downloadFile is treated as the directory that holds the zip.
        val srcFilepath = File("$downloadFile/语音包.zip").absolutePath
        val descFilePath = ApplicationContext.context.getExternalFilesDir("voice")
        // getExternalFilesDir returns null when external storage is unavailable, and in that case
        // the destination passed here is null.
        ZipUtils.UnZipFolder(srcFilepath, descFilePath?.absolutePath)
    }

    override fun onDownloading(progress: Int) {
        Log.e("下载", "中...")

    }

    override fun onDownloadFailed() {
        Log.e("下载", "失败")
        //失败
    }
}
