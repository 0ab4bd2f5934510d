/*
 * Supplies one shared CallProvider, built on the first get() call, with the base URL
 * MultipleBaseUrlHelper gives for key BASE_URL_ALLIN.
 */
package com.daldaro.extlib.network.retrofit

import com.daldaro.common.retrofithttputil.extra.CallProvider
import com.daldaro.common.retrofithttputil.extra.MultipleBaseUrlHelper

class RetrofitProvider private constructor() : CallProvider(MultipleBaseUrlHelper.baseUrlOf("BASE_URL_ALLIN")) {
    private object HOLDER {
        val INSTANCE = RetrofitProvider()
    }

    companion object {
        fun get() = HOLDER.INSTANCE
    }
}
