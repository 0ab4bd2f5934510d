/*
 * Builds runtime settings from a setting code string, where each PSettings Option holds an index
 * into the code and the character at that index is parsed into a new value. setRuntimeSettings
 * runs this with the manager's defaults and parser and stores the result, which settingsValueOf
 * then reads.
 */
@file:JvmName("PSettingsKt")

package com.daldaro.aspectlibrary.permission

import kotlin.reflect.KMutableProperty1
import kotlin.reflect.full.memberProperties
import kotlin.reflect.jvm.isAccessible

/**
 * 下标不可变的
 */
const val INDEX_IMMUTABLE = -1

/**
 * desc   : 获取运行时设置。
 * param  : settingCode 设置码
 * param  : supplier 获取运行属性的委托
 */
fun getRuntimeSetting(default: PSettings, settingCode: String?, supplier: (propName: String, settingCode: Char) -> Any): PSettings {
    // A null or blank code returns the defaults object itself, not a copy.
    if (settingCode.isNullOrBlank()) return default

    val runtimeSettings = default.copy()

    PSettings::class.memberProperties
        .map {
            it.isAccessible = true
            @Suppress("UNCHECKED_CAST")
            val prop = it as KMutableProperty1<PSettings, Any>
            Pair(prop, prop.get(default) as Option<*>)
        }
        .forEach {
            val prop = it.first
            val settingsIndex = it.second.index
            // Example: code "10" gives login (index 0) '1', so true, and doctor certification
            // (index 1) '0', so false, while indices 4, 5 and 6 lie past the code and keep their
            // defaults.
            if (settingsIndex != INDEX_IMMUTABLE && (settingsIndex in 0 until settingCode.length)) {
                val order = settingCode[settingsIndex]
                // '*' leaves the default value in place.
                if (order != '*') {
                    val rawValue = supplier.invoke(prop.name, order)
                    prop.set(
                        runtimeSettings, Option(rawValue, settingsIndex)
                    )
                }
            }
        }

    return runtimeSettings
}

fun setRuntimeSettings(settingCode: String?) {
    val pSettingsManager = PRepository.pSettingManager
    val defaultSettings = pSettingsManager.defaultSettings
    val settingCodeParser = pSettingsManager.settingCodeParser
    val runtimeSettings =
        getRuntimeSetting(defaultSettings, settingCode, settingCodeParser)
    pSettingsManager.runtimeSettings = runtimeSettings
}


/**
 * desc   : 设置操作，获取设置值。
 */
fun <T> settingsValueOf(settingOption: PSettings.() -> Option<T>) =
    settingOption.invoke(PRepository.pSettingManager.permissionSettings).value
