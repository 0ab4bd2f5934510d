/*
 * Decides which API environment the app talks to. Release-channel builds always use RELEASE. Other
 * builds read a stored choice from preferences; when there is none, they derive one from the build
 * type and persist it, so later calls return the same value. setApiEnv stores a new choice and
 * re-runs init so the base URLs are rebuilt for it.
 */
package com.daldaro.extlib.http

import com.daldaro.commlibrary.preferences.SavePreferences
import com.daldaro.extlib.http.client.AllinEnv
import com.daldaro.extlib.http.client.init

object APIEnvManager {
  private const val API_TRANSLATE_KEY = "API_TRANSLATE_KEY"

  fun getApiEnv(): Int {
    //返回当前环境配置
    return if (EnvUtil.isReleaseChannelBuildType()) {
      AllinEnv.RELEASE
    } else {
      //1 读取本地存储的环境
      mApiEnv = SavePreferences.getInt(API_TRANSLATE_KEY, -1)
      val fetchEnv = mApiEnv
      if (fetchEnv != -1) {
        fetchEnv
      } else {
        //3 取构建时候的环境
        when {
          EnvUtil.isDebugBuildType() -> {
            SavePreferences.setData(API_TRANSLATE_KEY, AllinEnv.DEV)
            AllinEnv.DEV
          }
          EnvUtil.isTestBuildType() -> {
            SavePreferences.setData(API_TRANSLATE_KEY, AllinEnv.TEST)
            AllinEnv.TEST
          }
          EnvUtil.isPreOnlineBuildType() -> {
            SavePreferences.setData(API_TRANSLATE_KEY, AllinEnv.PRE)
            AllinEnv.PRE
          }
          else -> {
            SavePreferences.setData(API_TRANSLATE_KEY, AllinEnv.DEV)
            AllinEnv.DEV
          }
        }
      }
    }
  }

  private var mApiEnv = -1

  fun reSetApiEnv() {
    mApiEnv = -1
  }

  fun setApiEnv(apiEnv: Int) {
    SavePreferences.setData(API_TRANSLATE_KEY, apiEnv)
    // init calls getApiEnv again, so the value just saved becomes the active environment for
    // MultipleBaseUrlHelper.
    init()
  }
}
