/*
 * Download listener for the voice pack. Progress and failure are only logged. On success it unzips
 * 语音包.zip from downloadFile into the app's external voice directory.
 */
package com.daldaro.health.home

import android.util.Log
import com.daldaro.health.utils.DownloadUtil
import com.daldaro.health.utils.ZipUtils
import com.daldaro.ptbasicres.base.ApplicationContext
import java.io.File

/** 语音包的下载监听回调 */
class VoicePackDownloadListener(private val downloadFile: File):
    DownloadUtil.DownloadOkHttp.OnDownloadListener {
    override fun onDownloading(progress: Int) {
        Log.e("下载", "中...")
    }

    override fun onDownloadSuccess() {
        Log.e("下载", "成功")
        // getExternalFilesDir may return null when storage is unavailable, which leaves the target
        // path null.
        ZipUtils.UnZipFolder(
            File("$downloadFile/语音包.zip").absolutePath,
            ApplicationContext.context.getExternalFilesDir("voice")?.absolutePath
        )
    }

    override fun onDownloadFailed() {
        Log.e("下载", "失败")
    }
}
