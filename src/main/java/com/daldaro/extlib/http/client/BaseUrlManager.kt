/*
 * Maps each base-URL type and API environment to a host. init registers the base-URL and
 * environment types with MultipleBaseUrlHelper, along with resolveBaseUrl as the resolver and the
 * current environment from APIEnvManager. baseUrlOf then reads URLs back from that helper and
 * gives an empty string when it has none. The H5 domain getters resolve on their own and query
 * getApiEnv on every call.
 */
package com.daldaro.extlib.http.client

import com.daldaro.common.retrofithttputil.extra.MultipleBaseUrlHelper
import com.daldaro.extlib.http.APIEnvManager

/**
 * Must run before baseUrlOf is used, and again after the environment changes, because the
 * environment is handed over only at this point.
 */
fun init() {
  MultipleBaseUrlHelper.init(
    BaseUrlTypes::class.java,
    AllinEnv::class.java,
    ::resolveBaseUrl,
    currentApiEnv()
  )
}

fun currentApiEnv(): Int {
  return APIEnvManager.getApiEnv()
}

fun baseUrlOf(baseUrlType: String): String {
  return MultipleBaseUrlHelper.baseUrlOf(baseUrlType) ?: ""
}

private fun resolveBaseUrl(baseUrlType: String, apiEnv: Int): String {
  // Set on a run, it points every host at the backend stand-in on this machine (stubs/backend).
  System.getProperty("health.backend.url")?.let { return it }
  // An unrecognised environment number falls back to each type's DEV host, while an unrecognised
  // type name throws.
  return when (baseUrlType) {
    BaseUrlTypes.BASE_URL_ALLIN -> when (apiEnv) {
      AllinEnv.DEV -> "http://dev-gateway.main-site.example/"
      AllinEnv.RELEASE -> "https://api-gateway.main-site.example/"
      AllinEnv.TEST -> "http://test-gateway.main-site.example/"
      AllinEnv.PRE -> "http://pre-gateway.main-site.example/"
      else -> "http://dev-gateway.main-site.example/"
    }
    BaseUrlTypes.BASE_H5_HOS_PATIENT_URL_ALLIN -> when (apiEnv) {
      AllinEnv.DEV -> "https://dev-hos-health.main-site.example/"
      AllinEnv.TEST -> "https://test-hos-health.main-site.example/"
      AllinEnv.RELEASE -> "https://hos-health.main-site.example/"
      AllinEnv.PRE -> "https://pre-hos-health.main-site.example/"
      else -> "https://dev-hos-health.main-site.example/"
    }
    // These two types share one set of green hosts, so both resolve to the same URL for a given
    // environment.
    BaseUrlTypes.BASE_H5_PATIENT_URL_ALLIN,
    BaseUrlTypes.BASE_h5_green_URL_ALLIN -> when (apiEnv) {
      AllinEnv.DEV -> "http://dev-green.main-site.example/"
      AllinEnv.TEST -> "http://test-green.main-site.example/"
      AllinEnv.PRE -> "http://pre-green.main-site.example/"
      AllinEnv.RELEASE -> "https://green.main-site.example/"
      else -> "http://dev-green.main-site.example/"
    }
    BaseUrlTypes.BASE_COMM_h5_ALLIN -> when (apiEnv) {
      AllinEnv.DEV -> "https://dev-common.main-site.example/"
      AllinEnv.TEST -> "https://test-common.main-site.example/"
      AllinEnv.PRE -> "https://pre-common.main-site.example/"
      AllinEnv.RELEASE -> "https://common.main-site.example/"
      else -> "http://dev-green.main-site.example/"
    }
    else -> {
      throw IllegalArgumentException("Network framework not support baseUrlType of $baseUrlType")
    }
  }
}

private fun throwIfEnvInvalid(apiEnv: Int): Nothing {
  throw IllegalArgumentException("Network framework not support apiEnv of $apiEnv")
}

/**
 * Yields the same hosts as BASE_H5_HOS_PATIENT_URL_ALLIN but chooses them directly instead of
 * going through MultipleBaseUrlHelper; the system property still takes priority.
 */
fun getH5DoMain(): String {
  System.getProperty("health.backend.url")?.let { return it }
  val env = APIEnvManager.getApiEnv()
  return when (env) {
    AllinEnv.DEV -> "https://dev-hos-health.main-site.example/"
    AllinEnv.TEST -> "https://test-hos-health.main-site.example/"
    AllinEnv.PRE -> "https://pre-hos-health.main-site.example/"
    AllinEnv.RELEASE -> "https://hos-health.main-site.example/"
    else -> "https://dev-hos-health.main-site.example/"
  }
}

/**
 * The follow-up hosts are not a case in resolveBaseUrl, so this getter is the only path that
 * yields them.
 */
fun getFollowH5Domain(): String {
  System.getProperty("health.backend.url")?.let { return it }
  val env = APIEnvManager.getApiEnv()
  return when (env) {
    AllinEnv.DEV -> "https://dev-health.followup-site.example/"
    AllinEnv.TEST -> "https://test-health.followup-site.example/"
    AllinEnv.PRE -> "https://pre-health.followup-site.example/"
    AllinEnv.RELEASE -> "https://health.followup-site.example/"
    else -> "https://dev-health.followup-site.example/"
  }
}
