/*
 * Gives the video and image upload calls a 120-second connect and read timeout, for that call
 * only. All other requests proceed with the client's default timeouts.
 */
package com.daldaro.biz.okhttp

import okhttp3.Interceptor
import okhttp3.Response
import java.util.concurrent.TimeUnit

/**
 * 请求类拦截器，主要用来判断是否为上传视频或者图片接口；
 * 如果是，则动态加长是否拦截时间
 */
object DynamicTimeoutInterceptor: Interceptor {
    private val filterEncodedPaths = arrayOf("base-image-platform/video/info/uploadVideoByFile", "base-image-platform/video/info/uploadImageByFile")

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val encodedPath = request.url.encodedPath

        // Matching with endsWith lets extra leading segments still match, such as
        // "/api/base-image-platform/video/info/uploadVideoByFile".
        if (filterEncodedPaths.any { encodedPath.endsWith(it) }) {
            return chain
                    .withConnectTimeout(120, TimeUnit.SECONDS)
                    .withReadTimeout(120, TimeUnit.SECONDS)
                    .proceed(request)
        }

        return chain.proceed(request)
    }
}
