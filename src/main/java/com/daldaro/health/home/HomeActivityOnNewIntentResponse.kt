/*
 * Response callback for a patient switch. It always clears oldPatientId, shows a failure toast for
 * a missing or non-zero code, and otherwise reloads details in assessment mode and stores the
 * returned conversation id.
 */
package com.daldaro.health.home

import com.daldaro.extlib.config.UserMgr
import com.daldaro.extlib.http.entity.BaseResponse
import com.daldaro.health.entity.ConversationIdEntity
import com.daldaro.widget.ToastCustom
import kotlin.jvm.internal.Ref

internal class HomeActivityOnNewIntentResponse(private val activity: HomeActivity,
                                               private val actionUrl: Ref.ObjectRef<String>) : Function1<BaseResponse<ConversationIdEntity>?, Unit> {

    override fun invoke(it: BaseResponse<ConversationIdEntity>?) {
        activity.oldPatientId = ""
        if (it?.code == null || it.code != 0) {
            ToastCustom.showMsg("切换就诊人失败")
        } else {
            // actionUrl is read from its holder when the response arrives, so a value set after
            // this object was built is the one used.
            activity.getPatientDetails(true, actionUrl.element.toString())
            //刷新Conversation
            it?.data?.conversationId?.let { conversationId -> UserMgr.setConversationId(conversationId) }
        }
    }
}
