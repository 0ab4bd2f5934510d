/*
 * Keeps a default PSettings, a runtime PSettings that is assigned later, and a parser that turns
 * one character of a setting code into a property value; permissionSettings reads only the runtime
 * copy.
 */
package com.daldaro.aspectlibrary.permission

class PSettingManager {

    /**
     * 默认设置
     */
    var defaultSettings = PSettings()

    /**
     * Must be assigned, as setRuntimeSettings does, before permissionSettings is read, or access
     * throws UninitializedPropertyAccessException.
     */
    lateinit var runtimeSettings: PSettings

    /**
     * 获取权限设置
     */
    val permissionSettings: PSettings get() = runtimeSettings

    /**
     * For each listed property only '1' gives true and any other character gives false, e.g. '0'
     * gives false; an unlisted property name throws IllegalArgumentException.
     */
    var settingCodeParser: (propName: String, order: Char) -> Any = { propName, order ->
        when (propName) {
            PSettings::isTipBeforePassiveToLoginOption.name -> when (order) {
                '1' -> true
                else -> false
            }

            PSettings::isTipBeforePassiveToDoctorCertificationOption.name -> when (order) {
                '1' -> true
                else -> false
            }

            PSettings::isTipBeforePassiveToManufacturersCertificationOption.name -> when (order) {
                '1' -> true
                else -> false
            }

            PSettings::isTipBeforePassiveToNurseCertificationOption.name -> when (order) {
                '1' -> true
                else -> false
            }

            PSettings::isTipCertificationRejectedOption.name -> when (order) {
                '1' -> true
                else -> false
            }


            else -> throw IllegalArgumentException("unKnow property: $propName")
        }
    }
}
