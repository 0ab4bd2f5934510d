/*
 * Waiting screen shown while an assessment result is prepared: a progress label counts from 0% to
 * 100%, and at 100 the patient's base info is fetched. On a zero code it saves the plan code,
 * group code and step, then opens home and the first-report H5 page. On any other outcome it shows
 * a failure toast and opens home alone. The screen finishes in every case, and the system back key
 * is ignored meanwhile.
 */
package com.daldaro.health.activity

import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import com.daldaro.commlibrary.preferences.SavePreferences
import com.daldaro.extlib.config.UserMgr
import com.daldaro.extlib.constans.Const
import com.daldaro.extlib.http.client.baseUrlOf
import com.daldaro.extlib.http.entity.BaseResponse
import com.daldaro.extlib.lifecycles.AsyncLifecycleContext
import com.daldaro.extlib.lifecycles.observe
import com.daldaro.extlib.utils.JaegerStatusBarUtil
import com.daldaro.extlib.view.toast
import com.daldaro.health.entity.PatientInfo
import com.daldaro.health.wenda.GetProgressInfoAsyncObserver
import com.daldaro.health.wenda.QuestionAnswerViewModel
import com.daldaro.ptbasicres.base.BaseActivity
import com.daldaro.ptbasicres.base.WebFrontUtil
import com.daldaro.ptbasicres.helper.UiHelper
import com.taldanor.health.R
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.uber.autodispose.AutoDispose
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class AssessmentWaitActivity : BaseActivity() {

    /**
     * 进行倒计时
     */
    private fun countDown(timer: Int) {
        // Emits 0 to 100 inclusive, 101 values, with no initial delay and a period of timer * 10
        // ms, so timer is the total time in seconds. For example, timer 2 gives a 20 ms period,
        // and the value 100 arrives at 100 * 20 = 2000 ms.
        io.reactivex.Flowable.intervalRange(0L, 101L, 0L, (timer * 10).toLong(), TimeUnit.MILLISECONDS)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())//子线程运行
            .observeOn(AndroidSchedulers.mainThread())//UI线程观察
            .`as`(
                AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle))
            ) //感知生命周期的订阅者进行订阅
            .subscribe { aLong: Long ->
                var result = "$aLong%"
                findViewById<TextView>(R.id.tvTaskProgress).setText(result)
                // Only the last tick starts the request, so it is sent once per countdown.
                // AutoDispose ends the subscription with the lifecycle, so a countdown that is cut
                // short sends nothing.
                if (aLong == 100L) {
                    getPatientBaseInfo()

                }
            }
    }


    private fun getPatientBaseInfo() {
        showWaitDialog()
        val paramMap = WebFrontUtil.getBaseParam()
        // The !! throws when no customer id is stored.
        paramMap.put("patientCustomerId", UserMgr.getCustomerId()!!)
        val baseObservable = mQuestionAnswerViewModel.getPatientBaseInfo(paramMap)
        val baseInfo = AsyncLifecycleContext<BaseResponse<PatientInfo>>()
        // On an error, the screen shows a toast, opens home and closes without showing the report.
        baseInfo.onError {
            toast("患者信息更新失败")
            hideWaitDialog()
            UiHelper.goHomeMainActivity()
            finish()
        }
        baseInfo.onResponse { itBaseResponse ->
            val code = itBaseResponse?.code
            // A null code, including one from a null response, takes the failure branch.
            if (code != null && code == 0) {
                // Plan and group codes are stored first because the report URL below reads them
                // back from UserMgr; the step, for the questionnaire page opened later in this session.
                UserMgr.updatePlanCode(itBaseResponse.data?.planCode ?: "")
                UserMgr.updateGroupCode(itBaseResponse.data?.groupCode ?: "")
                UserMgr.updateStep(itBaseResponse.data?.step ?: -1)
                hideWaitDialog()
                val headPath = SavePreferences.getString(Const.USER_HEAD_IMG_URL)
                // Values are joined without URL encoding. For example, with patient 7, plan P1 and
                // group G1, the query reads
                // ?patientId=7&planCode=P1&groupCode=G1&isFirst=true&headUrl= followed by the
                // stored head image URL.
                val h5Url = baseUrlOf("BASE_h5_green_URL_ALLIN") + "recoveryAppV05/firstReport" +
                        "?patientId=" + UserMgr.getCurrentPatientId() +
                        "&planCode=" + UserMgr.getPlanCode() +
                        "&groupCode=" + UserMgr.getGroupCode() +
                        "&isFirst=true" +
                        "&headUrl=" + headPath

                // Home is started before the report page, so the report is the later of the two
                // launches.
                UiHelper.goHomeMainActivity()
                UiHelper.goH5Activity(
                    bundleOf(
                        "H5_URL" to h5Url,
                        "H5_HAS_TITLE_BAR" to true, "H5_TITLE" to "评估报告"
                    )
                )

            } else {


                toast("患者信息更新失败")
                hideWaitDialog()
                UiHelper.goHomeMainActivity()

            }
            // The wait screen closes on any response, success or failure, and on an error as
            // well.
            finish()
        }
        // Removes observers this activity left on the LiveData before adding the new one.
        if (baseObservable.hasObservers()) {
            baseObservable.removeObservers(this)
        }
        baseObservable.observe(this, GetProgressInfoAsyncObserver(baseInfo, baseObservable, this))
    }

    /**
     * Created lazily on first access, which happens in getPatientBaseInfo once the countdown ends.
     */
    private val mQuestionAnswerViewModel: QuestionAnswerViewModel by viewModels()
    override fun onInitView() {
        super.onInitView()
        // An argument of 2 makes the countdown last about two seconds.
        countDown(2)
    }

    override fun setStatusBarColor() {
        JaegerStatusBarUtil.setTranslucent(this, 0)
        JaegerStatusBarUtil.setLightMode(this)
    }

    override fun setFitsSystemWindowsUI() {

    }

    override fun getLayoutResource(): Int {
        return R.layout.activity_assessment_wait
    }

    /**
     * Left empty so the back key cannot leave while the countdown or the request is running.
     */
    override fun onBackPressed() {

    }
}
