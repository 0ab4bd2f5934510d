package com.daldaro.aspectlibrary.permission

import androidx.annotation.Keep

/**
 * desc   : 设置信息。
 */
@Keep
data class PSettings(
    @Keep//被动登陆
    var isTipBeforePassiveToLoginOption: Option<Boolean> = Option(false, 0),
    @Keep//跳转“医护认证”界面之前，是否显示提示
    var isTipBeforePassiveToDoctorCertificationOption: Option<Boolean> = Option(true, 1),
    @Keep//拒绝认证
    var isTipCertificationRejectedOption: Option<Boolean> = Option(true, 4),
    @Keep//跳转“护士认证”界面之前，是否显示提示
    var isTipBeforePassiveToNurseCertificationOption: Option<Boolean> = Option(true, 5),
    @Keep//跳转“厂商认证”界面之前，是否显示提示
    var isTipBeforePassiveToManufacturersCertificationOption: Option<Boolean> = Option(true, 6),
)
