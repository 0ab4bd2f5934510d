/*
 * An OkHttp interceptor that lets each request choose whether its body comes from a local cache,
 * comes from the network and refreshes that cache, or comes from the network only. intercept reads
 * the mode with dataSource and builds a cache key with removeDynamicParameters, then reads or
 * writes the inner Cache. Cache keeps bodies in an in-memory LRU map backed by files under the
 * app's external cache directory. A cache hit still sends the request with FORCE_CACHE and
 * replaces only its body with the stored JSON, tagged with the cache source. The companion
 * extensions write the mode into request parameter maps under the key that dataSource reads.
 */
package com.daldaro.extlib.http.interceptors

import android.app.Application
import android.os.Environment
import androidx.annotation.WorkerThread
import androidx.collection.LruCache
import com.daldaro.commlibrary.DesUtils
import com.daldaro.common.retrofithttputil.retrofit.RetrofitUtil
import java.io.CharArrayWriter
import java.io.Closeable
import java.io.File
import java.io.FileReader
import java.io.FileWriter
import okhttp3.CacheControl
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONObject

class CacheInterceptor(private val app:Application) : Interceptor {
    /**
     * Created on first use and shared by every request that passes through this interceptor.
     */
    private val cache by lazy {
        Cache()
    }

    /**
     * Forces status 200 "OK" so a cache hit reads as success even when the forced-cache response
     * carries an error status, such as OkHttp's 504 when it has nothing cached.
     */
    private fun addSuccessResponse(builder: Response.Builder): Response.Builder {
        builder.code(200).message("OK")
        return builder
    }

    /**
     * If a queryJson parameter is present, the mode is read from the JSON it decodes to, and a
     * plain query parameter of the same name is ignored. If no value is found, NETWORK is used.
     */
    private fun dataSource(url: HttpUrl): DataSource {
        fun parseDataFrom(value: String?, defaultValue: DataSource): DataSource {
            if (value == null || value.isEmpty())
                return defaultValue
            var result: DataSource? = null
            // The match is exact and case-sensitive against enum names: "CACHE" selects CACHE, but
            // "cache" or "xyz" falls back to the default.
            for (mySource in DataSource.values()) {
                if (mySource.name == value) {
                    result = mySource
                    break
                }
            }
            return result ?: defaultValue
        }

        val queryJson = url.queryParameter(PARAMETER_QUERY_JSON)
        return if (null == queryJson) {
            parseDataFrom(
                url.queryParameter(KEY_DATA_SOURCE),
                DataSource.NETWORK
            )
        } else {
            // The JSONObject constructor throws on text that is not a JSON object, and that
            // exception leaves intercept.
            val json = JSONObject(RetrofitUtil.decode(queryJson))
            parseDataFrom(
                json.optString(KEY_DATA_SOURCE),
                DataSource.NETWORK
            )
        }
    }

    /**
     * Adds androidDataSourceForCache="cache" to the top-level object, so a parsed BaseResponse
     * reports "cache" instead of its default "network". The stored text must be a JSON object.
     */
    private fun operateCacheData(json: String): String {
        val jsonObject = JSONObject(json)
        jsonObject.put(KEY_DATA_SOURCE, DATA_SOURCE_CACHE)
        return jsonObject.toString()
    }

    // 生成缓存 key：去掉每次请求都会变化的参数
    private fun removeDynamicParameters(url: HttpUrl): String {
        fun urlExcludeParameters(url: HttpUrl, keepQuestionMark: Boolean): String {
            val result = with(url) { "$scheme://$host:$port/${pathSegments.joinToString("/")}" }
            return if (keepQuestionMark) "$result?" else result
        }

        val result = urlExcludeParameters(url, true)
        val queryJson = url.queryParameter(PARAMETER_QUERY_JSON)
        return if (null == queryJson) {
            // Strips per-request values and the mode key itself, so CACHE and
            // NETWORKANDUPDATECACHE requests for the same data share one key. For example,
            // /x?id=1&token=t&androidDataSourceForCache=CACHE keys as /x?id=1.
            val builder = url.newBuilder()
            builder.removeAllQueryParameters(PARAMETER_ZUUL_TOKEN)
                .removeAllQueryParameters(PARAMETER_CURRENT_DATE)
                .removeAllQueryParameters(PARAMETER_SESSION_ID)
                .removeAllQueryParameters(PARAMETER_NET_VERSION)
                .removeAllQueryParameters(PARAMETER_TOKEN)
                .removeAllQueryParameters(PARAMETER_API_TOKEN)
                .removeAllQueryParameters(PARAMETER_OP_IP)
                .removeAllQueryParameters(KEY_DATA_SOURCE)
                .build().toString()
        } else {
            // The key is the bare URL followed by "queryJson=" and the decoded JSON text with the
            // same fields removed; it is not re-encoded.
            val json = JSONObject(RetrofitUtil.decode(queryJson))
            json.remove(PARAMETER_ZUUL_TOKEN)
            json.remove(PARAMETER_CURRENT_DATE)
            json.remove(PARAMETER_SESSION_ID)
            json.remove(PARAMETER_NET_VERSION)
            json.remove(PARAMETER_TOKEN)
            json.remove(PARAMETER_API_TOKEN)
            json.remove(PARAMETER_OP_IP)
            json.remove(KEY_DATA_SOURCE)
            "$result${PARAMETER_QUERY_JSON}=$json"
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url
        val source = dataSource(url)
        val key = removeDynamicParameters(url)
        return when (source) {
            DataSource.CACHE -> {
                // On a memory miss this reads from disk on the calling thread.
                val result = cache.get(key)
                if (null == result) {
                    val response = chain.proceed(request)
                    // A body can be read only once, so it is read into a string here and rebuilt
                    // below with the same content type. A read failure yields "". Put ignores "",
                    // so a failed read leaves any earlier entry intact.
                    val data = runCatching { response.body?.string() }.getOrNull() ?: ""
                    if (response.isSuccessful) cache.put(key, data)

                    val builder = response.newBuilder()
                    response.body?.let {
                        builder.body(data.toResponseBody(it.contentType()))
                    }
                    return builder.build()
                } else {
                    // 命中缓存：用缓存数据替换响应体并标记为成功
                    val data = operateCacheData(result)
                    // The request is still sent through the chain, but only-if-cached. The
                    // response keeps its headers, while its status and body are replaced.
                    val response = chain.proceed(
                        request.newBuilder()
                            .cacheControl(CacheControl.FORCE_CACHE)
                            .build()
                    )
                    val builder = response.newBuilder()
                    response.body?.let {
                        builder.body(data.toResponseBody(it.contentType()))
                    }
                    return addSuccessResponse(builder).build()
                }
            }
            // Always goes to the network. It works like the CACHE miss path, storing the body only
            // when the status is 2xx.
            DataSource.NETWORKANDUPDATECACHE -> {
                val response = chain.proceed(request)
                val data = runCatching { response.body?.string() }.getOrNull() ?: ""
                if (response.isSuccessful) cache.put(key, data)

                val builder = response.newBuilder()
                response.body?.let {
                    builder.body(data.toResponseBody(it.contentType()))
                }
                return builder.build()
            }
            else -> chain.proceed(request)
        }
    }

    /**
     * The enum names are the exact strings that dataSource accepts.
     */
    enum class DataSource {
        CACHE, NETWORKANDUPDATECACHE, NETWORK
    }

    companion object {
        /**
         * Matches the field name in BaseResponse and BaseResponseListBean, so cached payloads fill
         * that field.
         */
        private const val KEY_DATA_SOURCE = "androidDataSourceForCache"
        const val DATA_SOURCE_CACHE = "cache"
        const val DATA_SOURCE_NETWORK = "network"

        /**
         * Writes the enum name, for example "CACHE", which dataSource parses back. The Nullable
         * variant does the same for maps whose values may be null.
         */
        fun MutableMap<String, Any>.setDataSource(dataSource: DataSource) {
            put(KEY_DATA_SOURCE, dataSource.name)
        }

        fun MutableMap<String, Any?>.setDataSourceValueNullable(dataSource: DataSource) {
            put(KEY_DATA_SOURCE, dataSource.name)
        }

        /**
         * Names of the parameters removed from cache keys.
         */
        private const val PARAMETER_QUERY_JSON = "queryJson"
        private const val PARAMETER_ZUUL_TOKEN = "zuultoken"
        private const val PARAMETER_CURRENT_DATE = "currentDate"
        private const val PARAMETER_SESSION_ID = "sessionId"
        private const val PARAMETER_NET_VERSION = "netVersion"
        private const val PARAMETER_TOKEN = "token"
        private const val PARAMETER_API_TOKEN = "apiToken"
        private const val PARAMETER_OP_IP = "opIp"
    }

    // 内存 + 磁盘两级缓存
    private inner class Cache {
        /**
         * Each entry has the default size of 1 and the limit is Int.MAX_VALUE, so in practice
         * entries are never evicted while the process lives.
         */
        private val cache = LruCache<String, String>(Int.MAX_VALUE)

        /**
         * Returns the directory if it exists or could be created. If a plain file occupies the
         * path, it is deleted and replaced with a directory. Returns null on any failure.
         */
        private fun mkDirsIfNotExist(file: File?): File? {
            return if (file == null ||
                (if (file.exists()) !file.isDirectory && (!file.delete() || !file.mkdirs()) else !file.mkdirs()))
                null
            else
                file
        }

        /**
         * Reads the whole file in 10240-char chunks. Any exception is swallowed and yields null,
         * which callers treat as a miss.
         */
        @WorkerThread
        private fun fromDisk(key: String): String? {
            var result: String? = null
            if (null != getLocalCacheFolder()) {
                val file = File(getLocalCacheFolder(), toFileName(key))
                if (file.isFile) {
                    var reader: FileReader? = null
                    var writer: CharArrayWriter? = null
                    try {
                        reader = FileReader(file)
                        writer = CharArrayWriter()
                        val buffer = CharArray(1024 * 10)
                        var count: Int
                        do {
                            count = reader.read(buffer)
                            if (-1 != count) writer.write(buffer, 0, count)
                        } while (-1 != count)
                        writer.flush()
                        result = writer.toString()
                    } catch (e: Exception) {
                    } finally {
                        safeClose(reader)
                        safeClose(writer)
                    }
                }
            }
            return result
        }

        /**
         * Returns null when external storage is not mounted, which disables the disk level.
         */
        private fun getLocalCacheFolder(): File? {
            var localCacheFolder: File? = null
            if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
                localCacheFolder = mkDirsIfNotExist(File(this@CacheInterceptor.app.externalCacheDir, "data"))
            }
            return localCacheFolder
        }

        private fun safeClose(closeable: Closeable?) {
            if (null != closeable) runCatching { closeable.close() }
        }

        /**
         * Overwrites any earlier file for the key. Write errors are swallowed, so the value may
         * exist only in memory.
         */
        private fun toDisk(key: String, value: String?) {
            val folder = getLocalCacheFolder()
            if (null != folder) {
                var writer: FileWriter? = null
                try {
                    writer = FileWriter(File(folder, toFileName(key)))
                    writer.write(value)
                    writer.flush()
                } catch (e: Exception) {
                } finally {
                    safeClose(writer)
                }
            }
        }

        /**
         * The file name is a dot followed by DesUtils.md5Encode of the key, so the URL text never
         * appears in file names.
         */
        private fun toFileName(name: String): String {
            return ".${DesUtils.md5Encode(name)}"
        }

        /**
         * A null or empty key returns null. Memory is checked first, then disk, and a disk hit is
         * copied into memory.
         */
        @WorkerThread
        fun get(key: String?): String? {
            var result: String? = null
            if (null != key && key.isNotEmpty()) {
                result = cache[key]
                if (null == result) {
                    result = fromDisk(key)
                    if (null != result) cache.put(key, result)
                }
            }
            return result
        }

        /**
         * A null or empty key or value is ignored. Otherwise the value is stored in memory and
         * written to disk synchronously.
         */
        @WorkerThread
        fun put(key: String?, value: String?) {
            if (null != key && key.isNotEmpty() && null != value && value.isNotEmpty()) {
                cache.put(key, value)
                toDisk(key, value)
            }
        }
    }
}
