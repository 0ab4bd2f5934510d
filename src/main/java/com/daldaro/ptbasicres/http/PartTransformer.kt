/*
 * Builds a multipart form part that streams a file and reports upload progress to a Listener.
 * Callers first store a private Params under PART_KEY_NAME with putPartParams, containPartParams
 * checks for that entry, and apply reads it back. The part's body reads the file in 1024-byte
 * chunks and reports the running byte count against the file length after each read. Exceptions
 * raised while streaming go to onError and are then rethrown.
 */
package com.daldaro.ptbasicres.http

import java.io.File
import java.io.FileInputStream
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okio.BufferedSink

/**
 * 文件流数据生成
 */
class PartTransformer(private val listener: Listener) : RequestParamsTransformer<MultipartBody.Part> {

    /**
     * 上传文件进度监听器
     */
    interface Listener {
        /**
         * 文件上传进度
         * @param cur Long
         * @param total Long
         */
        fun onProgress(cur: Long, total: Long)

        /**
         * 上传抛出错误
         * @param t Throwable
         */
        fun onError(t: Throwable)
    }

    override fun apply(params: Map<String, Any>): MultipartBody.Part {
        // Params is private, so only putPartParams can store a value that passes this cast; a
        // missing entry or any other type raises IllegalArgumentException.
        val part = params[PART_KEY_NAME] as? Params ?: throw IllegalArgumentException("invoke extension method(PartTransformer.Companion.putPartParams()")
        return with(part) {
            MultipartBody.Part.createFormData(name, filename, object : RequestBody() {
                // The file length is read each time this is called; writeTo reads it once, before
                // streaming starts.
                override fun contentLength(): Long = file.length()

                override fun contentType(): MediaType? = contentType

                override fun writeTo(sink: BufferedSink) {
                    val length = contentLength()
                    var inputStream: FileInputStream? = null
                    try {
                        inputStream = file.inputStream()
                        val buffer = ByteArray(1024)
                        var cur = 0L
                        var len = 0
                        // For a 2500-byte file this reports (1024, 2500), (2048, 2500) and then
                        // (2500, 2500); each report comes before its chunk is written to the sink.
                        while (true) {
                            len = inputStream.read(buffer)
                            if (len == -1) break
                            cur += len
                            listener.onProgress(cur, length)
                            sink.write(buffer, 0, len)
                        }
                    } catch (t: Exception) {
                        // Only Exception subclasses reach onError, and the same exception is
                        // rethrown so the request still fails.
                        listener.onError(t)
                        throw t
                    } finally {
                        // Close errors are swallowed so they cannot replace the outcome of the try
                        // block.
                        runCatching { inputStream?.close() }
                    }
                }
            })
        }
    }

    companion object {
        const val PART_KEY_NAME = "PART_KEY_NAME"

        /**
         * 判断参数字典是否为文件流请求
         * @receiver Map<String, Any>?
         * @return Boolean
         */
        @JvmStatic
        fun Map<String, Any>?.containPartParams(): Boolean {
            return this?.get(PART_KEY_NAME) is Params
        }

        /**
         * 配置文件流请求参数
         * @receiver MutableMap<String, Any>
         * @param name String 文件流关键字
         * @param filename String? 文件名
         * @param file File 上传文件
         * @param contentType MediaType? file的类型
         */
        @JvmStatic
        fun MutableMap<String, Any>.putPartParams(name: String,
                                                  filename: String?,
                                                  file: File,
                                                  contentType: MediaType? = "image/jpg".toMediaTypeOrNull()) {
            this[PART_KEY_NAME] = Params(name, filename, file, contentType)
        }

    }

    private data class Params(val name: String, val filename: String?, val file: File, val contentType: MediaType?)

}
