/*
 * Mutable holder for conversation, dialog, doctor and counsel IDs, with a conversation type that
 * defaults to 2.
 */
package com.daldaro.ptbasicres.entity

/**
 * @describe 立即合作--跳转IM参数
 */
class GoToIMParamsEntity {
    var conversationId: String? = null

    var dialogId: String? = null

    // 会话类型，默认为2
    var conversationType: Int = 2

    var doctorId: String? = null

    var counselId: String? = null

    var doctorNo: String? = null

}
