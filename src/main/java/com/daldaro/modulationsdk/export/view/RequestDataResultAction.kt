/*
 * Handles a finished list request for EmbedListView by posting a handler message and updating the
 * view's state. With code 0 and non-empty scene data, it refreshes the session, stores the update
 * count and posts message 2 carrying the list. With code 0 but empty scene data it posts message
 * 4, and on null data or a nonzero code it posts message 3. For action type 0, each message is
 * delayed to arrive about one second after the request began. The message 3 and 4 paths also
 * report false to the view's callback.
 */
package com.daldaro.modulationsdk.export.view

import com.daldaro.commlibrary.data.DataUtils
import com.daldaro.modulationsdk.export.TemplateListData
import com.daldaro.modulationsdk.protocol.request.SceneCommData
import com.daldaro.modulationsdk.protocol.support.PullActionCalculator
import com.daldaro.modulationsdk.protocol.support.SessionData

internal class RequestDataResultAction(
    private val requestTs: Long,
    private val view: EmbedListView,
    private val session: SessionData,
    private val weakHandler: EmbedListView.WeakHandler,
    private val actionType: Int,
    private val sceneCommData: SceneCommData
) : Function1<TemplateListData?, Unit> {
    override fun invoke(data: TemplateListData?) {
        val nowTs: Long = System.currentTimeMillis() - requestTs
        if (data != null && data.code == 0) {
            // Top data is stored whenever the code is 0, even when the list part turns out empty,
            // and it feeds the session only when non-empty.
            view.mTemplatesSceneTopData = data.templatesSceneTopData
            if (!view.mTemplatesSceneTopData.isNullOrEmpty()) {
                session.refreshSessionData(view.mTemplatesSceneTopData)
            }
            val tit = data.templatesSceneData

            if (!tit.isNullOrEmpty()) {
                    session?.refreshSessionData(tit)
                // -1 is passed as the fallback for updateNum.
                view.mUpdateNum =  DataUtils.convertToInt(data.updateNum, -1)

                val msg = weakHandler.obtainMessage()
                msg.what = 2
                msg.obj = tit
                msg.arg1 = actionType
                msg.arg2 = data.endState ?: 0

                if (actionType == 0) {
                    // A reply after 250 ms on the initial load is delivered 750 ms later, so the
                    // loading state lasts about one second.
                    weakHandler.sendMessageDelayed(msg, 1000 - nowTs)
                } else {
                    weakHandler.sendMessage(msg)
                }
                // Pull state advances only on a successful reply with list data, and only when the
                // scene allows pulling, since pageAction 0 disables both pulls.
                if (sceneCommData.pageAction != 0) {
                    PullActionCalculator.setNextApullAction(sceneCommData, actionType, sceneCommData.pulldownType)
                }
            } else {
                //不变上拉状态
                val msg = weakHandler.obtainMessage()
                msg.what = 4
                msg.arg1 = actionType
                // arg2 is forced to 1 on an initial load whose response is present but whose
                // templates are null; otherwise it carries endState, defaulting to 0.
                msg.arg2 = if (actionType == 0 && data.response != null && data.code == 0 && data.templates == null) {
                    1
                } else {
                    data.endState ?: 0
                }
                if (actionType == 0) {
                    weakHandler.sendMessageDelayed(msg, 1000 - nowTs)
                } else {
                    weakHandler.sendMessage(msg)
                }
                view.mCallback?.onCall(false)
            }
        } else {
            //不变上拉状态
            val msg = weakHandler.obtainMessage()
            msg.what = 3
            msg.arg1 = actionType
            msg.arg2 = 0
            if (actionType == 0) {
                weakHandler.sendMessageDelayed(msg, 1000 - nowTs)
            } else {
                weakHandler.sendMessage(msg)
            }
            view.mCallback?.onCall(false)
        }
    }


}
