package com.daldaro.modulationsdk.export

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.t.a_2
import retrofit2.t.i
import retrofit2.t.o

interface EmbedListViewHttpApi {
    @o("api/template/getTemplatesData")
    fun postTemplatesDataApi(@a_2 requestBody: RequestBody, @i("Key\$\$_\$\$baseUrl") baseUrlType: String): Call<Any>
}
