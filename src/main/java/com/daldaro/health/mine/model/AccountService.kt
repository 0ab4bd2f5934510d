package com.daldaro.health.mine.model

import com.daldaro.extlib.http.entity.BaseResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * @desc : userService
 */
interface AccountService {

    /**
     * 注销账号
     */
    @POST("allin-unified-user/allinUser/logOffAccount")
    fun logOffAccount(@Body hashMap: HashMap<String, Any>, @Header("Key\$\$_\$\$baseUrl") baseUrlType: String):
            Call<BaseResponse<Map<String, String>>>
}
