/*
 * Defines the permission exception codes 1 to 16 and maps each code to a default message. Because
 * of JvmName, Java sees the constants and function as static members of PExceptionKt. PException
 * uses defaultMessageOf as the default value of its message parameter.
 */
@file:JvmName("PExceptionKt")

package com.daldaro.aspectlibrary.permission

/**
 * 角色权限异常 code
 */
const val PEC_ROLE_NOT_MATCHED = 1
const val PEC_UNKNOWN_ROLE_TYPE = 2
const val PEC_REFUSED_TO_LOGIN = 3
const val PEC_LOGIN_FAILURE = 4
const val PEC_V1_DOCTOR_CERTIFICATION_UNDER_REVIEW = 5
const val PEC_REFUSE_TO_V1_DOCTOR_CERTIFICATION = 6
const val PEC_V1_DOCTOR_CERTIFICATION_FAILURE = 7
const val PEC_V2_DOCTOR_CERTIFICATION_UNDER_REVIEW = 8
const val PEC_REFUSE_TO_V2_DOCTOR_CERTIFICATION = 9
const val PEC_V2_DOCTOR_CERTIFICATION_FAILURE = 10
const val PEC_NURSE_CERTIFICATION_FAILURE = 11
const val PEC_REFUSE_TO_NURSE_CERTIFICATION = 12
const val PEC_NURSE_CERTIFICATION_UNDER_REVIEW = 13
const val PEC_V1_MANUFACTURERS_CERTIFICATION_UNDER_REVIEW = 14
const val PEC_REFUSE_TO_V1_MANUFACTURERS_CERTIFICATION = 15
const val PEC_V1_MANUFACTURERS_CERTIFICATION_FAILURE = 16

/**
 * Every code constant has its own branch, so the order of branches does not matter. Any other
 * value falls through to else, and its number is embedded in the text. For example, 0 or 17 yields
 * "UnKnow permission exception, exception code is: 17".
 */
internal fun defaultMessageOf(code: Int): String {
    return when (code) {
        PEC_ROLE_NOT_MATCHED -> "角色类型不匹配,可能是当前用户角色不在权限可授权的角色范围内"
        PEC_UNKNOWN_ROLE_TYPE -> "未知角色类型,可能是当前用户放弃选择认证角色"
        PEC_REFUSED_TO_LOGIN -> "用户拒绝登录"
        PEC_LOGIN_FAILURE -> "用户登录失败"
        PEC_V1_DOCTOR_CERTIFICATION_UNDER_REVIEW -> "v1医生认证审核中"
        PEC_REFUSE_TO_V1_DOCTOR_CERTIFICATION -> "用户拒绝去v1医生认证"
        // Codes 7 to 10 each have their own doctor certification text.
        PEC_V1_DOCTOR_CERTIFICATION_FAILURE -> "用户v1医生认证失败"
        PEC_V2_DOCTOR_CERTIFICATION_UNDER_REVIEW -> "v2医生认证审核中"
        PEC_REFUSE_TO_V2_DOCTOR_CERTIFICATION -> "用户拒绝去v2医生认证"
        PEC_V2_DOCTOR_CERTIFICATION_FAILURE -> "用户v2医生认证失败"
        PEC_V1_MANUFACTURERS_CERTIFICATION_UNDER_REVIEW -> "v1厂商认证审核中"
        PEC_REFUSE_TO_V1_MANUFACTURERS_CERTIFICATION -> "用户拒绝去v1厂商认证"
        PEC_V1_MANUFACTURERS_CERTIFICATION_FAILURE -> "用户v1厂商认证失败"
        // The nurse codes 11 to 13 come after the manufacturer codes 14 to 16 here, but each value
        // is still matched exactly.
        PEC_NURSE_CERTIFICATION_FAILURE -> "用户护士认证失败"
        PEC_REFUSE_TO_NURSE_CERTIFICATION -> "用户拒绝去护士认证"
        PEC_NURSE_CERTIFICATION_UNDER_REVIEW -> "护士认证审核中"
        else -> "UnKnow permission exception, exception code is: $code"
    }
}
