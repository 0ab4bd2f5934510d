/*
 * Holds one mutable, process-wide base URL string that starts empty.
 */
package com.daldaro.extlib.network.retrofit

class BaseConfig {
    companion object {
        var BASE_URL_ALLIN = ""
    }
}
