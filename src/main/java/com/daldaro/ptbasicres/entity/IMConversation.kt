package com.daldaro.ptbasicres.entity

import java.io.Serializable

/**
 *　@description   : IM会话参数
 *
 * from           医生id
 * to             患者id
 * patientAvatar  患者头像
 * patientName    患者姓名
 * doctorName     医生姓名
 *
 */
class IMConversation (var conversationId: String? = null,
                      var from: String? = null,
                      var to: String? = null,
                      var patientAvatar: String? = null,
                      var patientName: String? = null,
                      var patientId: String? = null,
                      var doctorName: String? = null,
                      var doctorNo: String? = null,
                      var counselId: String? = null,
                      var clinicDoctorMedicalTitle: String? = null,
                      var dialogId: String? = null,
                      var chatType: String? = null,
                      var teamId: String? = null,
                      var isGuide: Boolean? = false,
                      var doctorId: String? = null
) : Serializable
