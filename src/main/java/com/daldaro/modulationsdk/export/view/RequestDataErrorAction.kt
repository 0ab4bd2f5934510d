/*
 * On request failure, posts message 3 with the action type to the view's handler, then reports
 * false to the view's callback.
 */
package com.daldaro.modulationsdk.export.view

internal class RequestDataErrorAction(
    private val requestTs: Long,
    private val weakHandler: EmbedListView.WeakHandler,
    private val actionType: Int,
    private val view: EmbedListView
) : Function1<Throwable?, Unit> {
    override fun invoke(t: Throwable?) {
        val nowTs: Long = System.currentTimeMillis() - requestTs
        val msg = weakHandler.obtainMessage()
        msg.what = 3
        msg.arg1 = actionType
        msg.arg2 = 0
        if (actionType == 0) {
            // For the initial load, the delay is 1000 ms minus the elapsed time, so a failure
            // after 300 ms is posted 700 ms later.
            weakHandler.sendMessageDelayed(msg, 1000 - nowTs)
        } else {
            weakHandler.sendMessage(msg)
        }
        view.mCallback?.onCall(false)
    }

}
