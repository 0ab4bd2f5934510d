/*
 * When a voice info response has code 0, downloads the version it names, unless a folder for that
 * version already exists under the app's external voice directory.
 */
package com.daldaro.health.activity

import com.daldaro.extlib.http.entity.BaseResponse
import com.daldaro.health.entity.VoiceInfo
import com.daldaro.health.utils.DownloadUtil
import com.daldaro.ptbasicres.base.ApplicationContext
import java.io.File

 val VoicePacketsResponseAction = fun (response : BaseResponse<VoiceInfo>?){
    if (response?.code == 0) {
        val file = File(
            ApplicationContext.context.getExternalFilesDir("voice")?.absolutePath, "/${response.data.version}")
      // A missing version folder wipes the whole voice directory first. For example, if version 3
      // arrives while folder 2 exists, folder 2 is removed.
      if(!file.exists()){
          File(ApplicationContext.context.getExternalFilesDir("voice")?.absolutePath).deleteRecursively()
          val downloadUrl = response.data.url

          if (downloadUrl != null) {
              val okHttp = DownloadUtil.DownloadOkHttp.get()
              // If get() returns null, no download starts.
              okHttp?.download(
                  downloadUrl,
                  "/${response.data.version}" ,
                  VoicePacketsDownloadListener(file)
              )
          }
      }
    }
}
