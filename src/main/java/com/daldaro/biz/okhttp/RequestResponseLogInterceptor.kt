/*
 * Writes request and response details to a local trace log for calls that fail or are rejected.
 * The request body is read as text before the call is sent. It is logged at once if the network is
 * reported unavailable, and logged again with the exception if proceed throws. The response body
 * is buffered and read from a copy. A non-200 code, or a JSON body whose status is false, leads to
 * the request and response being logged together as one entry.
 */
package com.daldaro.biz.okhttp

import android.text.TextUtils
import com.daldaro.aspectlibrary.http.BaseResponse
import com.daldaro.basicres.tracelog.save.imp.TraceLogWriter
import com.daldaro.commlibrary.LibApp
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.sensorsdata.analytics.android.sdk.util.NetworkUtils
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okio.Buffer
import java.io.IOException
import java.nio.charset.Charset
import java.nio.charset.UnsupportedCharsetException

/**
 * 打印http请求的日志
 */
object RequestResponseLogInterceptor : Interceptor {
    private val TAG = RequestResponseLogInterceptor::class.java.simpleName
    /**
     * These paths are compared exactly, so the leading slash matters; a matching call skips all
     * logging and its body is never copied into a buffer.
     */
    private val filterEncodedPaths = arrayOf("/base-image-platform/upload/image/uploadImageByFile", "/base-image-platform/video/info/uploadVideoByFile")
    @Throws(IOException::class)
    @SuppressWarnings("all")
    override fun intercept(chain: Interceptor.Chain): Response {
        // Network state is sampled once, before the call, and the same value goes into every log
        // entry for this request.
        val networkAvailable = NetworkUtils.isNetworkAvailable(LibApp.getContext()) //网络连接状态
        val UTF8 = Charset.forName("UTF-8")
        val request = chain.request()

        val originUrl = request.url
        val encodedPath = originUrl.encodedPath
        if (encodedPath in filterEncodedPaths) {
            return chain.proceed(request)
        }
        var reqBody: String? = null
        if (encodedPath in filterEncodedPaths) {
            reqBody = encodedPath + "_视频或图片上传异常"
        } else if (request.body != null) {
            // The body is serialised into a memory buffer so it can be logged as text. The charset
            // comes from Content-Type, and UTF-8 is used when none is declared.
            val requestBuffer = Buffer()
            request.body?.writeTo(requestBuffer)
            var charset = UTF8
            val contentType = request.body?.contentType()
            if (contentType != null) {
                charset = contentType.charset(UTF8)!!
            }
            reqBody =  requestBuffer.readString(charset)
        }

        // With no network, the request is logged before proceed is tried, and the failure path
        // below may log it a second time with the exception.
        if (!networkAvailable) {
            TraceLogWriter.writeLog(TAG, requestLog(request, encodedPath, reqBody, null, networkAvailable))
        }

        //发送请求
        lateinit var response: Response
        try {
            response =  chain.proceed(request)
        } catch (ex: Exception) {
            //失败，记录本地
            val exceptionInfo = "<-- HTTP FAILED: $ex"
            val requestLog = requestLog(request, encodedPath, reqBody, exceptionInfo, networkAvailable)
            TraceLogWriter.writeLog(TAG, requestLog)
            // After a failure the original exception leaves the interceptor.
            throw ex
        }
        val responseBody = response.body
        var code = response.code
        var respBody: String? = null

        //请求不成功的，记录到 本地
        if (responseBody != null) {
            val source = responseBody.source()
            source.request(java.lang.Long.MAX_VALUE) // Buffer the entire body.
            val buffer = source.buffer
            var charset = UTF8
            val contentType = responseBody.contentType()
            if (contentType != null) {
                try {
                    // If the charset name is unsupported, UTF-8 is kept after the stack trace is
                    // printed.
                    charset = contentType.charset(UTF8)!!
                } catch (e: UnsupportedCharsetException) {
                    e.printStackTrace()
                }
            }
            // Reading from a clone leaves the buffered bytes in place, so whoever receives the
            // returned response can still read the full body.
            respBody = buffer.clone().readString(charset)
        }

        //判断网络请求是否成功
        if (code != 200) {
            requestResponseLog(request, encodedPath, code, response, reqBody, respBody, null, networkAvailable)
            return response
        }

        respBody?.length
        // An empty or blank body gives null, which the null-safe status check below allows; body
        // text that is not a JSON object returns the response without this check.
        val baseResponse = try {
            Gson().fromJson(respBody, BaseResponse::class.java)
        } catch (e: JsonParseException) {
            return response
        }
        val status = baseResponse?.responseStatus
        // Only a status of false, together with a non-empty responseCode and a message other than
        // "NO DATA", is logged. For example, status false, code "E01" and message "NO DATA"
        // returns silently.
        if (status != null && !status && !TextUtils.isEmpty(baseResponse.responseCode) &&
                "NO DATA" != baseResponse.responseMessage) {
            requestResponseLog(request, encodedPath, code, response, reqBody, respBody, null, networkAvailable)
        }
        return response
    }

    /**
     * Builds the request part of a log entry. The headers are copied through newBuilder, so
     * removing Authorization changes only the logged text and not the real request.
     */
    private fun requestLog(request: Request, encodedPath: String, reqBody: String?, exceptionInfo: String?, networkAvailable: Boolean): String {
        return String.format("\n=================发送请求=================" +
                        "\nmethod：%s" +
                        "\nurl：%s" +
                        "\npath: %s" +
                        "\nheaders: %s" +
                        "\nbody：%s" +
                        "\nexceptionInfo: %s" +
                        "\nnetworkAvailable：%s"
                , request.method
                , request.url
                , encodedPath
                , request.headers.newBuilder().removeAll("Authorization").build()
                , reqBody
                , exceptionInfo
                , networkAvailable)
    }

    /**
     * 返回消息
     */
    private fun responseLog(code: Int, response: Response, respBody: String?): String {
        // The response part holds the HTTP code, the status message and the decoded body text.
        return String.format("=================收到响应=================" +
                "\n" +
                "%s %s" +
                "\n" +
                "响应body：%s", code, response.message, respBody)
    }

    /**
     * 请求和返回消息一起
     */
    private fun requestResponseLog(request: Request, encodedPath: String, code: Int, response: Response, reqBody: String?, respBody: String?, exceptionInfo: String?, networkAvailable: Boolean) {
        // The request and response parts are joined with a newline and written as one trace log
        // entry.
        val requestLog = requestLog(request, encodedPath, reqBody, exceptionInfo, networkAvailable)
        val responseLog = responseLog(code, response, respBody)
        TraceLogWriter.writeLog(TAG, requestLog + "\n" + responseLog)
        val jsonMap = HashMap<String, String>()
        jsonMap["request"] = requestLog
        jsonMap["response"] = responseLog
    }

}
