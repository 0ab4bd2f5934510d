/*
 * On a failed load, optionally turns off the activity's auto-next flag, then shows the retry view
 * and hides the wait dialog.
 */
package com.daldaro.health.wenda

class GetDataErrorAction(val clearAutoNext: Boolean, val activity: SingleQuestionAnswerActivity) :
    (Throwable?) -> Unit {
    override fun invoke(it: Throwable?) {
        if (clearAutoNext) {
            activity.isAutoNext = false
        }
        activity.initLoadingAndRetryManager()
        activity.mLoadingAndRetryManager.showRetry()
        activity.hideWaitDialog()
    }
}
