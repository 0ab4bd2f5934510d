/*
 * Acts only on code 0. The data's version names a folder under the external voice directory. If
 * that folder is missing, the whole voice directory is wiped and the pack at data.url is
 * downloaded, to be unzipped later by VoicePackDownloadListener. If the folder exists, the zip
 * inside it is extracted again only when the 语音包 folder is absent.
 */
package com.daldaro.health.home

import com.daldaro.extlib.http.entity.BaseResponse
import com.daldaro.health.entity.VoiceInfo
import com.daldaro.health.utils.DownloadUtil
import com.daldaro.health.utils.ZipUtils
import com.daldaro.ptbasicres.base.ApplicationContext
import java.io.File

/** 获取语音包 */
object VoicePacketsResponseHandler : (BaseResponse<VoiceInfo>?) -> Unit {
    override fun invoke(baseResponse: BaseResponse<VoiceInfo>?) {
        if (baseResponse?.code == 0) {
            // Example: version v3 gives <voice dir>/v3. If getExternalFilesDir returns null, File
            // uses the child alone, which gives /v3.
            val downloadFile = File(
                ApplicationContext.context.getExternalFilesDir("voice")?.absolutePath,
                "/${baseResponse.data.version}"
            )
            val zipDir = File(
                ApplicationContext.context.getExternalFilesDir("voice")?.absolutePath, "/语音包"
            )
            // The wipe removes every older version and its extracted files before the new download
            // starts.
            if (!downloadFile.exists()) {
                File(
                    ApplicationContext.context.getExternalFilesDir("voice")?.absolutePath
                ).deleteRecursively()
                val itemVoicePack = baseResponse.data.url
                // With no url nothing is downloaded, so the next response with the same version
                // wipes the directory again.
                if (itemVoicePack != null) {
                    // get() may return null, and then no download starts and nothing reports it.
                    DownloadUtil.DownloadOkHttp.get()?.download(
                        itemVoicePack,
                        "/${baseResponse.data.version}",
                        VoicePackDownloadListener(downloadFile)
                    )
                }
            } else {
                if (!zipDir.exists()) { //解压语音包
                    ZipUtils.UnZipFolder(
                        File("$downloadFile/语音包.zip").absolutePath,
                        ApplicationContext.context.getExternalFilesDir("voice")?.absolutePath
                    )
                }
            }
        }
    }
}
