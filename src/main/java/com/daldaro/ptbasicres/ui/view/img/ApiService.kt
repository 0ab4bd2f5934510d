/*
 * Retrofit interface for a multipart POST whose URL is given per call. The file goes as one part,
 * extra fields as a map of parts, and a header carries a base-URL type string.
 */
package com.daldaro.ptbasicres.ui.view.img

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Url

/**
 *@description 网络接口
 */

internal interface ApiService {
    @Multipart
    @POST
    suspend fun post(
        @Url relativeUrl: String,
        @Part file: MultipartBody.Part,
        @PartMap params: HashMap<String, RequestBody>,
        @Header("Key\$\$_\$\$baseUrl") baseUrlType: String
    ): ResponseBody
}
