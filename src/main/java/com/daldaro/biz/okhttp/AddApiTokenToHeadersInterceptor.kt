/*
 * Adds a bearer Authorization header to every outgoing request. The JWT is read from saved
 * preferences on each call, so a token saved later is used without rebuilding the client.
 */
package com.daldaro.biz.okhttp

import android.util.ArrayMap
import com.daldaro.commlibrary.preferences.SavePreferences
import com.daldaro.extlib.constans.Const
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 在请求头中设置JWT Token
 */
object AddApiTokenToHeadersInterceptor: Interceptor {
    private fun getHeaders(): ArrayMap<String, String> {
        val headers = ArrayMap<String, String>()
        headers["Authorization"] = "Bearer " + SavePreferences.getString(Const.SP_JWT_TOKEN)
        return headers
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestBuilder = request.newBuilder()
        for ((key, value) in getHeaders()) {
            // addHeader appends rather than replaces, so a request that already has an
            // Authorization header would carry two values.
            requestBuilder.addHeader(key, value)
        }
        return chain.proceed(requestBuilder.build())
    }
}
