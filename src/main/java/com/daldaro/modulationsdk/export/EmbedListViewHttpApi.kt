/*
 * Declares one Retrofit POST to api/template/getTemplatesData that sends a prebuilt body, passes
 * baseUrlType in a header and returns an untyped Call.
 */
package com.daldaro.modulationsdk.export

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface EmbedListViewHttpApi {
    @POST("api/template/getTemplatesData")
    fun postTemplatesDataApi(@Body requestBody: RequestBody, @Header("Key\$\$_\$\$baseUrl") baseUrlType: String): Call<Any>
}
