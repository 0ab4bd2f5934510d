/*
 * Adds extensions that show a string, or one fixed network-error tip, through ToastCustom, plus a
 * map extension that builds a labelled Gson JSON string of the map.
 */
@file:JvmName("StringKtKt")

package com.daldaro.extlib.view

import android.content.Context
import androidx.fragment.app.Fragment
import com.daldaro.widget.ToastCustom
import com.google.gson.Gson

fun String.toast() {
     ToastCustom.showMsg(this)
}

fun Fragment.toastNoneWifi() {
    ToastCustom.showWifiTip("网络错误，请检查网络设置")
}

fun Context.toastNoneWifi() {
    ToastCustom.showWifiTip("网络错误，请检查网络设置")
}

fun Map<String, Any?>.log(string:String) {
     "$string::mapJson--->::\n${Gson().toJson(this)}"
}
