/*
 * Handles the task-rule detail response for TrainActivity. isShowError == true hides the wait
 * dialog first and later allows the follow-up dialog; null or false skips both. Code 0 shows the
 * content and stores the exercise rule on the trainInfo of BluetoothManager; any other code, or a
 * null response, toasts the message and shows the retry view.
 */
package com.daldaro.health.activity

import android.util.Log
import com.daldaro.bluetooth.BluetoothManager
import com.daldaro.extlib.http.entity.BaseResponse
import com.daldaro.health.entity.TaskRuleDetail
import com.daldaro.widget.ToastCustom

/**
 * Des: 训练细节规则 callback
 **/
class TrainActivityTaskRuleDetailCallback(private val isShowError: Boolean?, private val activity: TrainActivity) : (BaseResponse<TaskRuleDetail>?) -> Unit {
    override fun invoke(response: BaseResponse<TaskRuleDetail>?) {
        if (isShowError == true) {
            activity.hideWaitDialog()
        }
        // A null response fails this check, so it takes the retry branch and the toast text
        // becomes "null" through string concatenation.
        if (response?.code == 0) {
            //正常加载
            activity.mLoadingAndRetryManager?.showContent()
            Log.e(activity.TAG, "it.data")
            // The rule is stored even when it is null, replacing any earlier one; the init config
            // below is copied only when the rule is present.
            BluetoothManager.getInstance(activity).trainInfo?.patientExercisesRule = response.data.patientExercisesRule
            if (response.data.patientExercisesRule != null) {
                activity.load_data["CompleteHoldingDuration"] = (response.data.patientExercisesRule?.get("CompleteHoldingDuration"))
                BluetoothManager.getInstance(activity).trainInfo?.exercisesInitConfig = response.data.exercisesInitConfig
                if (isShowError == true) {
                    // Pause dialog when a pause is needed and either haveRisk is not 1 or the two
                    // next-task ids differ; otherwise the over dialog. Example: pause needed,
                    // haveRisk 1 and equal ids set isLastAction to true and show the over dialog.
                    if (activity.isNeedPauseTrain && (activity.haveRisk != 1 || activity.nextTaskPatientId != activity.doubleNextTaskPatientId)) {
                        activity.showPauseActionDialog()
                    } else {
                        if (activity.isNeedPauseTrain) {
                            activity.isLastAction = true
                        }
                        activity.showTrainOverDialog()
                    }
                }
            } else {
                ToastCustom.showMsg(response.message.toString())
                activity.saveReset()
            }
        } else {
            Log.e(activity.TAG, "" + response?.message)
            ToastCustom.showMsg("" + response?.message)
            activity.mLoadingAndRetryManager?.showRetry()
        }
    }
}
