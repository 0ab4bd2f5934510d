package com.daldaro.extlib.config

// 我的用户信息
data class UserInfo(
    var customerId: String?,
    var userMobile: String? = "", // 手机号
    var patientId: String? = "", // 患者id
    var patientName: String? = "", // 患者姓名
    var step: Int = -1,
    var planCode: String? = "", // 患者计划代码
    var groupCode: String? = "", // 团队id
    var conversationId: String? = "",
    var side: Int = -1,
    var taskPatientId: String? = "",
    var doctorName: String? = "" // 医生昵称
)
