/*
 * Holds one case record in a mutable, serializable data class; every property has a default, so an
 * instance can be built empty and filled in field by field.
 */
package com.daldaro.biz.entity

import androidx.annotation.Keep
import com.daldaro.ptbasicres.ui.view.img.entity.PhotoWallModel
import java.io.Serializable

/**
 * Stops code shrinking from stripping or renaming the class; serializing an instance needs every
 * element of a non-null pictureModelList to be serializable too.
 */
@Keep
data class NativeCaseEntity(
        var caseId: String? = "",
        var doctorId: String? = "",
        var doctorNo: String? = "", // 医生编号
        var caseType: String? = "1", // 1-向医生提问 2-复诊选择 3-临时病历(IM转自己）
        var sceneType: String? = "1", // 问诊场景：1-图文问诊 2-视频问诊
        var counselType: String? = "1", // 问诊类型 1-预诊 2-特需 3-门诊精灵
        var patientId: String? = "",
        var caseMain: String? = "",
        var guideDiscomfort: String? = "", // 引导回答不适：复诊主诉，临时主诉
        var guideMainCase: String? = "", // 引导回答主要病例：复诊描述，临时描述
        var isGoHospital: Int? = 0, // 是否线下门诊（0.诊所/互联网医院，1.股权医院，3.自有医院）
        var caseName: String? = "",
        var serialNumber: String? = "",
        var categoryCode: String? = "",
        var orderNo: String? = "", // 不为空为复诊
        var isGoHospitalType: Int? = 0,
        var pictureModelList: ArrayList<PhotoWallModel>? = null,
        var isQuestioning: Boolean = false,
        var preCounselId: String? = null,
        var msgId: Long? = 0,
) : Serializable
