package com.daldaro.biz.services.util

import android.net.Uri
import android.os.Bundle

import com.daldaro.biz.ArouterConst

// 在ArouterConst的路由常量中查找路径与urlString相同的一项，返回其分组前缀
fun getAroutGroup(urlString: String?): String {
    // Reflection reads every declared field of a fresh instance, so each route constant must be an
    // instance field with a non-null value.
    val arouterConst = ArouterConst()
    var group = ""
    try {
        val fields =
            ArouterConst::class.java.declaredFields
        for (field in fields) {
            field.isAccessible = true
            val urlValue=field.get(arouterConst)
            if (urlValue != null) {
                val realUrl = urlValue.toString()
                // The second slash ends the group: "/app/detail" compares "detail" and yields
                // group "/app/".
                val splitUrl =
                    realUrl.substring(realUrl.indexOf("/", 1) + 1, realUrl.length)

                if (splitUrl == urlString) {
                    group = realUrl.substring(0, realUrl.indexOf("/", 1) + 1)
                    break
                }
            }

        }
    }catch (e:Exception){
        // Any reflection failure leaves group as the empty string, which is also returned when
        // nothing matches.
        e.message
    }
    return group
}

//去除链接的？及其后的参数
fun parseUrl(urlString: String?): String {
    var url = urlString
    // Null or empty input returns an empty string, never null.
    if (url.isNullOrEmpty()) {
        url = ""
    } else if (url.contains("?")) {
        // "a/b?x=1" becomes "a/b"; only the first question mark counts.
        url = url.substring(0, url.indexOf("?"))
    }
    return url
}

/**
 * 从Uri解析出参数
 */
fun parseUrlQueryParameterToBundle(uri: Uri): Bundle? {
    val bundle = Bundle()
    val keys: Set<String> = uri.queryParameterNames
    for (key in keys) {
        // A repeated key stores only the value getQueryParameter returns for it.
        bundle.putString(key, uri.getQueryParameter(key))
    }
    return bundle
}
