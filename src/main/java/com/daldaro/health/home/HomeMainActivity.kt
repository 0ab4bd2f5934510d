/*
 * Runs the home screen of a rehabilitation app. It loads the current patient's details, stores
 * them in UserMgr and routes the patient either to an assessment flow or to the training timeline,
 * which is shown in a horizontal RecyclerView through HomeTrainingAdapter. Requests go through
 * HomeViewModel, and each result is handled in an observe block with onResponse/onError callbacks.
 * The chain is getPatientDetails, then getReportStatus and getStreamIcon, then updateList, then
 * getReportDetail. The right-hand drawer opens H5 pages, the patient switcher, customer service
 * and a token verify/refresh flow that can end in logOut.
 */
package com.daldaro.health.home

import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.Window
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.daldaro.biz.services.ConsultationService
import com.daldaro.commlibrary.CollectionUtils
import com.daldaro.commlibrary.glide.ImageLoader
import com.daldaro.commlibrary.preferences.SavePreferences
import com.daldaro.config.AppBizClient
import com.daldaro.extlib.config.UserInfo
import com.daldaro.extlib.config.UserMgr
import com.daldaro.extlib.constans.Const
import com.daldaro.extlib.http.client.baseUrlOf
import com.daldaro.extlib.lifecycles.observe
import com.daldaro.extlib.utils.JaegerStatusBarUtil
import com.daldaro.extlib.view.toast
import com.daldaro.extlib.view.toastNoneWifi
import com.daldaro.extlib.http.entity.BaseResponse
import com.daldaro.health.entity.AuthInfo
import com.daldaro.health.entity.PatientInfo
import com.daldaro.health.entity.ReportDetails
import com.daldaro.health.entity.ReportDialogEntity
import com.daldaro.health.entity.StreamInfo
import com.daldaro.health.entity.TaintsPending
import com.daldaro.health.entity.StreamIconInfo
import com.daldaro.health.home.adapter.HomeTrainingAdapter
import com.daldaro.health.home.listener.OnMultiViewClickListener
import com.daldaro.health.home.view.HomeReportDialog
import com.daldaro.health.mine.dialog.ChangeUserDialog
import com.daldaro.health.mine.dialog.ChangeUserListener
import com.daldaro.health.mine.dialog.CustomerServiceDialog
import com.daldaro.biz.ui.dialog.TipDialog
import com.daldaro.health.wenda.MsgContent
import com.daldaro.ptbasicres.base.BaseActivity
import com.daldaro.ptbasicres.base.WebFrontUtil
import com.daldaro.ptbasicres.base.WebFrontUtil.getBaseParam
import com.daldaro.ptbasicres.helper.UiHelper
import com.daldaro.ptbasicres.user.UserControl
import com.daldaro.ptbasicres.utils.PushUtil
import com.daldaro.widget.convenientbanner.utils.ScreenUtil
import com.taldanor.health.R
import com.luojilab.component.componentlib.router.Router
import com.qmuiteam.qmui.kotlin.onClick
import kotlinx.android.synthetic.main.home_activity_main.*
import java.util.ArrayList
import java.util.HashMap

class HomeMainActivity : BaseActivity() {

    private val TAG = HomeMainActivity::class.simpleName
    /**
     * Shared by every request method; each call returns an observable result that is handled in an
     * observe block tied to this activity.
     */
    private val mHomeViewModel by viewModels<HomeViewModel>()
    /**
     * Written only when getPatientDetails gets a successful response with data; getNextTask reads
     * its taskPatientId, so that value comes from the last details response, not from the patient
     * just selected.
     */
    private var mOfPatientDetailsEntity: PatientInfo? = null//患者信息

    /**
     * Created in setData, which onInitView calls before any request. getStreamIcon, updateList and
     * getReportDetail all depend on it. Each setData call replaces it with a new, empty adapter.
     */
    private lateinit var homeTrainingAdapter: HomeTrainingAdapter
    /**
     * One instance is reused for every adapter created by setData; setData switches it to
     * horizontal, and updateList uses it to find item views and centre the today item.
     */
    private val layoutManagers = LinearLayoutManager(this)
    /**
     * Guards the one-time centring scroll in updateList; once set it stays true for the life of
     * this activity, so later list refreshes keep the user's scroll position.
     */
    var isScrollView = false


    override fun setFitsSystemWindowsUI() {

    }

    override fun getLayoutResID(): Int {
        return R.layout.home_activity_main
    }

    override fun onInitView() {
        super.onInitView()
        // A non-empty H5_URL extra is passed straight on to the H5 screen as soon as the home view
        // is built; the home screen still loads behind it.
        intent?.getStringExtra("H5_URL")?.let {
            if (!TextUtils.isEmpty(it)) {
                UiHelper.goH5Activity(bundleOf("H5_URL" to it))
            }
        }

        setData()

        // Every drawer action closes the right drawer first so the drawer does not stay open
        // behind the dialog or page it opens.
        llChangeUser.setOnClickListener {
            home_draw.closeDrawer(Gravity.RIGHT)
            val dialog = ChangeUserDialog(this, ChangeUserDialog.ChangeUserViewModel(), this)
            dialog.getToDoctorPatientListAndShow()
            dialog.setOnChangePatientListener(object : ChangeUserListener {
                override fun changeUserSuccessListener(patientId: String, actionType: Int) {
                    // After a successful patient switch, getNextTask is called first, and setData
                    // then rebuilds the adapter and requests the details of the newly selected
                    // patient.
                    getNextTask()
                    setData()
                }
            })
        }

        llservice.setOnClickListener {
            home_draw.closeDrawer(Gravity.RIGHT)
            val dialog = CustomerServiceDialog(this)
            if (!dialog.isShowing) {
                dialog.show()
            }
        }

        linear_one.setOnClickListener {
                startActivity(Intent(this, HomeActivity::class.java))
        }
        llCommonProblem.setOnClickListener {
            UiHelper.goH5Activity(bundleOf("H5_URL" to baseUrlOf("BASE_h5_green_URL_ALLIN") + "recoveryAppV05/commonProblem"))
        }

        llPrivacyAgreement.setOnClickListener {
            UiHelper.goH5Activity(
                bundleOf(
                    "H5_URL" to baseUrlOf("BASE_COMM_h5_ALLIN") + "app/privacyProtocol?agreementCode=Androidrehabilitation",
                    "H5_HAS_TITLE_BAR" to true,
                    "H5_TITLE" to "隐私政策"
                )
            )
        }

        llServiceAgreement.setOnClickListener {
            UiHelper.goH5Activity(
                bundleOf(
                    "H5_URL" to baseUrlOf("BASE_COMM_h5_ALLIN") + "app/privacyProtocol?agreementCode=Rehabilitationuser",
                    "H5_HAS_TITLE_BAR" to true,
                    "H5_TITLE" to "服务协议"
                )
            )
        }

        // Opens the sign-out page only after the stored access token is verified, or else
        // refreshed; see getTokenVerifyData.
        llSecurity.setOnClickListener {
            getTokenVerifyData()
        }
        llHealth.setOnClickListener {
            // Base params plus patient, plan and group codes are joined into a query string in the
            // map's iteration order, for example patientId=7&formType=1, and appended after
            // dataIndex?.
            val params = getBaseParam()
            UserMgr.getCurrentPatientId()?.let { params["patientId"] = it }
            params["planCode"] = UserMgr.getPlanCode().toString()
            params["groupCode"] = UserMgr.getGroupCode().toString()
            // formType is the only extra parameter that differs from the report entry below, which
            // sends isFirst=false instead.
            params["formType"] = 1
            var urls = ""
            val iterator = params.entries.iterator()
            while (iterator.hasNext()) {
                val entry = iterator.next()
                urls += entry.key + "=" + entry.value
                if (iterator.hasNext()) {
                    urls += "&"
                }
            }
            UiHelper.goH5Activity(bundleOf("H5_URL" to baseUrlOf("BASE_h5_green_URL_ALLIN") + "recoveryAppV05/dataIndex?" + urls))
        }
        llReport.setOnClickListener {
            val params = getBaseParam()
            UserMgr.getCurrentPatientId()?.let { params["patientId"] = it }
            params["planCode"] = UserMgr.getPlanCode().toString()
            params["groupCode"] = UserMgr.getGroupCode().toString()
            // Same query building as the health entry above, except that isFirst=false is added
            // and the target is the report page.
            params["isFirst"] = false
            var urls = ""
            val iterator = params.entries.iterator()
            while (iterator.hasNext()) {
                val entry = iterator.next()
                urls += entry.key + "=" + entry.value
                if (iterator.hasNext()) {
                    urls += "&"
                }
            }
            UiHelper.goH5Activity(bundleOf("H5_URL" to baseUrlOf("BASE_h5_green_URL_ALLIN") + "recoveryAppV05/reportPage?" + urls))
        }
        ivHeaderImage.setOnClickListener {
            home_draw.openDrawer(Gravity.RIGHT)
        }
    }

    /**
     * A logout action delivered to this already-running activity triggers logOut; other intents
     * are ignored here.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let {
            if (it.getStringExtra("action") == "logout") {
                logOut()
            }
        }
    }

    /**
     * Reloads the patient details whenever the user comes back to this screen, so step and group
     * changes made elsewhere are picked up.
     */
    override fun onRestart() {
        super.onRestart()
        getPatientDetails()
    }

    /**
     * Resets the day counter to 0, installs a fresh adapter and click handler, then starts the
     * request chain through getPatientDetails. It is called both at start-up and after a patient
     * switch.
     */
    fun setData() {
        tvNum.text = "0"
        SavePreferences.getString(Const.USER_HEAD_IMG_URL)
        ImageLoader.getInstance().loadImage(
            this, R.drawable.home_main_questions_gif,
            home_icon_logo
        )
        // A new adapter starts with no items; getStreamIcon or updateList fills it once the
        // timeline response arrives.
        homeTrainingAdapter = HomeTrainingAdapter()
        homeTrainingAdapter.setOnMultiViewClickListener(object :
            OnMultiViewClickListener<StreamIconInfo> {
            override fun onViewClick(position: Int, data: StreamIconInfo, type: Int) {
                // Item type chooses the target: 1 opens the plan page, 2 goes through
                // gotoToadyTraining, and 3 opens the report page; other types do nothing.
                when (data.type) {
                    1 -> {
                        // Only the part after the first '?' is kept. For example, jumpUrl
                        // "plan?planCode=A&day=3" gives "?planCode=A&day=3" appended to the plan
                        // page; a URL with no '?' gives an empty suffix.
                        val params = data.jumpUrl?.split("?")
                        val paramsStr =
                            if (params != null && params.size > 1) "?" + params[1] else ""
                        UiHelper.goH5Activity(
                            bundleOf(
                                "H5_URL" to (baseUrlOf("BASE_h5_green_URL_ALLIN") + "recoveryAppV05/rehabilitationPlan" + paramsStr),
                                "H5_HAS_TITLE_BAR" to true
                            )
                        )
                    }
                    2 -> {
                        gotoToadyTraining(data)
                    }
                    // For reports, isFirst=false is appended only when jumpUrl has a query part;
                    // otherwise the report page opens with no parameters at all.
                    3 -> {
                        val params = data.jumpUrl?.split("?")
                        var paramsStr = ""
                        if (params != null && params.size > 1) {
                            paramsStr = "?" + params[1] + "&isFirst=false"
                        }
                        UiHelper.goH5Activity(bundleOf("H5_URL" to (baseUrlOf("BASE_h5_green_URL_ALLIN") + "recoveryAppV05/reportPage" + paramsStr)))
                    }
                }
            }
        })
        // Horizontal orientation has to be set before the manager is attached, so the timeline
        // scrolls sideways and the centring offsets in updateList use the horizontal axis.
        layoutManagers.orientation = LinearLayoutManager.HORIZONTAL
        home_training_recycler.apply {
            layoutManager = layoutManagers
            adapter = homeTrainingAdapter
        }

        // The first request of the chain; its response decides whether the timeline is loaded at
        // all.
        getPatientDetails()
    }

    /**
     * 抽离弹窗事件
     */
    private fun showReportDialog() {
    }

    /**
     * 获取患者基本信息
     */
    fun getPatientDetails() {
        // A missing customer id is sent as an empty string instead of leaving the key out.
        val params = getBaseParam()
        params["patientCustomerId"] = UserMgr.getCustomerId() ?: ""

        val patientDetails = mHomeViewModel.getPatientDetails(params)
        // The wait dialog opened here is closed by getStreamIcon's response or error, or by the
        // non-zero and error branches below.
        showWaitDialog()
        patientDetails.observe<BaseResponse<PatientInfo>>(this) {
            onError { error ->
                Log.e(TAG, "  onError  " + error)
                hideWaitDialog()
            }

            onResponse {
                // With code 0, the user record is rebuilt from the response; missing step and side
                // become -1. After that, getStreamIcon runs even when data is null.
                when (it?.code) {
                    0 -> {
                        it.data?.let {
                            mOfPatientDetailsEntity = it
                            // UserMgr now holds the patient, plan, group and conversation ids that
                            // every later request and H5 URL reads.
                            UserMgr.setUser(
                                UserInfo(
                                    customerId = UserMgr.getCustomerId(),
                                    userMobile = UserMgr.getUserPhoneMobile(),
                                    patientId = "${it.patientId}",
                                    patientName = it.patientName,
                                    step = it.step ?: -1,
                                    planCode = it.planCode,
                                    groupCode = it.groupCode,
                                    conversationId = it.conversationId,
                                    side = it.side ?: -1,
                                    taskPatientId = it.taskPatientId
                                )
                            )
                            tvTips.setText(it.taskName ?: "天天锻炼，康复更进一步！")

                            patientName.setText(it.patientName ?: "")

                            // A missing group code is treated as G1; G1 and G2 share one
                            // background, and any other code leaves the image unchanged.
                            val groupCode = it.groupCode ?: "G1"
                            when (groupCode) {
                                "G1" -> {
                                    iv_home_peoplebg.setImageResource(R.drawable.home_icon_hleplinedevice)
                                }
                                "G2" -> {
                                    iv_home_peoplebg.setImageResource(R.drawable.home_icon_hleplinedevice)
                                }
                                "G3" -> {
                                    iv_home_peoplebg.setImageResource(R.drawable.home_icon_acane)
                                }
                                "G4" -> {
                                    iv_home_peoplebg.setImageResource(R.drawable.home_icon_character)
                                }
                            }
                            // Only patients at step 3 stay on the home screen; any other step,
                            // including null, sends the user to the assessment screen and closes
                            // this activity.
                            if (it.step != null && it.step == 3) {
                                getReportStatus()
                            } else {
                                UiHelper.goAssessmentFrontActivity()
                                finish()
                            }
                        }
                        // Called for every code-0 response, including the case where the activity
                        // was just finished for the assessment route.
                        getStreamIcon()
                    }

                    else -> {
                        // A non-zero code stops the chain here, so the timeline is not requested
                        // and the adapter stays empty.
                        hideWaitDialog()
                    }
                }
            }
        }
    }

    /**
     * 获取康复站 训练报告
     */
    private fun getReportDetail() {
        var params = getBaseParam()
        // Both ids are asserted non-null; this method is reached only from updateList, after
        // getPatientDetails has stored the user.
        params["patientId"] = UserMgr.getCurrentPatientId()!!
        params["planCode"] = UserMgr.getPlanCode()!!
        // The key is sent exactly as spelled here, with havaTaskList=true, and the response's
        // dayComplateDegree is read below.
        params["havaTaskList"] = true
        Log.e(TAG, "  params  " + params + " userIs = " + UserMgr.getUserId())

        val reportDetail = mHomeViewModel.getReportDetail(params)

        reportDetail.observe<BaseResponse<ReportDetails?>>(this) {
            onError { error ->
                Log.e(TAG, " getReportDetail onError  " + error)
            }

            onResponse {
                Log.e(TAG, " getReportDetail onResponse  " + it)
                when (it?.code) {
                    0 -> {
                        // A day completion of exactly 100 makes the adapter update its tomorrow
                        // item; any other value, or null, leaves the list as it is.
                        it.data!!.dayComplateDegree?.let { int ->
                            if (int == 100) {
                                homeTrainingAdapter.updateTomorrowDataItem()
                            }
                        }
                    }

                }
            }
        }

    }

    private fun getReportStatus() {
        var params = getBaseParam()
        // Missing ids are sent as empty strings, unlike getReportDetail, which asserts them
        // non-null.
        params["patientId"] = UserMgr.getCurrentPatientId() ?: ""
        params["planCode"] = UserMgr.getPlanCode() ?: ""

        val reportDialog = mHomeViewModel.getReportDialogStatus(params)

        reportDialog.observe<BaseResponse<ReportDialogEntity?>>(this) {
            onResponse {
                when (it?.code) {
                    0 -> {
                        it.data?.let { data ->
                            if (data.status == "1") {
                                var reportDialogDecStr = StringBuilder()
                                // The description text is joined with no separators, for example
                                // ["Stage ", "done"] becomes "Stage done".
                                if (!CollectionUtils.isEmpty(data.description)) {
                                    data.description?.forEach {
                                        reportDialogDecStr.append(it.text)
                                    }
                                }
                                // The dialog gets a ready-made query string built from the stored
                                // patient and plan plus the response's preGroupCode, with
                                // isFirst=false.
                                val param = "?patientId=${
                                    UserMgr.getCurrentPatientId()
                                }&planCode=${
                                    UserMgr.getPlanCode()
                                }&groupCode=${data.preGroupCode}&isFirst=false"
                                val dialog =
                                    HomeReportDialog(this@HomeMainActivity, reportDialogDecStr.toString(), param)
                                dialog.show(supportFragmentManager, "dialog")

                                // Right after showing the dialog, status "0" is sent for the same
                                // patient and preGroupCode; the returned result is not observed
                                // here.
                                val params = HashMap<String, Any>()
                                params["patientId"] = UserMgr.getCurrentPatientId() ?: ""
                                params["groupCode"] = data.preGroupCode ?: ""
                                params["status"] = "0"
                                mHomeViewModel.updateReportDialogStatus(params)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 首页 右侧康复中心 list
     */
    private fun getStreamIcon() {
        var params = getBaseParam()
        params["patientId"] = UserMgr.getCurrentPatientId()!!
        params["planCode"] = UserMgr.getPlanCode() ?: ""
        // anchorPoint is the current time in milliseconds, sent along with the patient and plan to
        // request the timeline.
        params["anchorPoint"] = System.currentTimeMillis()
        Log.e(TAG, "  params  " + params + " userIs = " + UserMgr.getUserId())

        val streamIcon = mHomeViewModel.getStreamIcon(params)

        streamIcon.observe<BaseResponse<StreamInfo?>>(this) {
            onError { error ->
                Log.e(TAG, "  onError  " + error)
                hideWaitDialog()
            }

            onResponse {
                Log.e(TAG, "  onResponse  " + it)
                hideWaitDialog()
                when (it?.code) {
                    0 -> {
                        val data = it.data!!
                        //计算目标天 累计时长
                        val days = (data.planExercisesTime?.toInt())?.let {
                            // planExercisesTime is rounded up to whole units of 60: 125 gives 2 +
                            // 1 = 3, 120 gives 2, and null gives 0. The result is shown in tvNum.
                            if (it % 60 > 0) {
                                (it / 60) + 1
                            } else {
                                it / 60
                            }
                        } ?: 0
                        tvNum.text = days.toString()
                        val iconList = data.iconList
                        // Null offsets count as 0. When leftMaxOffset >= 0 and rightMaxOffset < 0,
                        // the start index is the list size (for example 8 for 8 icons); otherwise
                        // it is 0. updateList may still overwrite it with the anchor index.
                        val dataIndex =
                            if ((data.leftMaxOffset ?: 0) >= 0
                                && (data.rightMaxOffset ?: 0) < 0
                            ) iconList?.size ?: 0 else 0
                        homeTrainingAdapter.dataIndex = dataIndex
                        updateList(iconList)
                    }
                    else -> {
                        // Any non-zero code clears the timeline with an empty list instead of
                        // keeping the old items.
                        val data = ArrayList<StreamIconInfo>()
                        homeTrainingAdapter.setData(data)
                    }
                }
            }
        }
    }

    /**
     * 获取当天 积压任务
     */
    private fun getTaintsPending(date: String, paramsStr: String) {
        var params = getBaseParam()
        params["patientId"] = UserMgr.getCurrentPatientId()!!
        params["date"] = date
        showWaitDialog()
        // date is the item's own date or, when that is missing, the current time in milliseconds
        // as a string.
        val taintsPending = mHomeViewModel.getTaintsPending(params)

        taintsPending.observe<BaseResponse<TaintsPending?>>(this) {
            onResponse {
                hideWaitDialog()
                when (it?.code) {
                    0 -> {
                        val data = it.data
                        if (data != null) {
                            // isPending 0 opens the history list with the caller's query suffix,
                            // and 1 shows a "please check later" toast; other values do nothing.
                            when (data.isPending) {
                                0 -> {
                                    UiHelper.goH5Activity(
                                        bundleOf(
                                            "H5_URL" to (baseUrlOf("BASE_h5_green_URL_ALLIN") + "recoveryAppV05/historyRecoveryList" + paramsStr)
                                        )
                                    )
                                }

                                1 -> {
                                    toast("任务生成中，请稍后查看")
                                }
                            }
                        }
                    }
                }
            }

            // A failed request shows the same toast as isPending 1.
            onError {
                hideWaitDialog()
                toast("任务生成中，请稍后查看")
            }
        }
    }

    /**
     * 验证token
     */
    private fun getTokenVerifyData() {
        val params = getBaseParam()
        // This authKey is the same in the verify, refresh and sign-out calls.
        params["authKey"] = "rehabilitationAssistant_app"

        showWaitDialog()

        // The stored access token is sent to be verified; on success, both stored tokens are
        // replaced with the new pair from the response.
        val accessToken = SavePreferences.getString(Const.SP_ACCESS_TOKEN)

        val tokenVerifyData = mHomeViewModel.getTokenVerifyData(accessToken, params)

        tokenVerifyData.observe<BaseResponse<AuthInfo?>>(this) {
            onResponse {
                when (it?.code) {
                    0 -> {
                        hideWaitDialog()

                        SavePreferences.setData(Const.SP_ACCESS_TOKEN, it.data!!.accessToken)
                        SavePreferences.setData(Const.SP_REFRESH_TOKEN, it.data!!.refreshToken)
                        gotoSickoutPage()
                    }
                    else -> {
                        // Any non-zero verify code falls back to a refresh. The wait dialog stays
                        // open until the refresh response or error closes it.
                        getTokenRefreshData()
                    }
                }
            }
            onError {
                hideWaitDialog()
            }
        }
    }

    /**
     * 刷新 accessToken
     */
    private fun getTokenRefreshData() {
        val params = getBaseParam()
        params["authKey"] = "rehabilitationAssistant_app"
        val refreshToken = SavePreferences.getString(Const.SP_REFRESH_TOKEN)
        // The refresh uses the refresh token saved by the last successful verify or refresh.
        params["refreshToken"] = refreshToken

        val tokenRefreshData = mHomeViewModel.getTokenRefreshData(params)

        tokenRefreshData.observe<BaseResponse<AuthInfo?>>(this) {
            onResponse {
                hideWaitDialog()
                when (it?.code) {
                    0 -> {
                        SavePreferences.setData(Const.SP_ACCESS_TOKEN, it.data!!.accessToken)
                        SavePreferences.setData(Const.SP_REFRESH_TOKEN, it.data!!.refreshToken)
                        gotoSickoutPage()
                    }
                    else -> {
                        // A failed refresh closes the drawer and asks the user to confirm a
                        // logout; Cancel only closes the dialog and keeps the session.
                        home_draw.closeDrawer(Gravity.RIGHT)
                        val dialog = TipDialog(this@HomeMainActivity)
                        dialog.setTitle("检测到您的账号多设备登录，请重新登录后再操作？")
                            .setNegtive("取消")
                            .setPositive("确定")
                            .setOnClickBottomListener(object :
                                TipDialog.OnClickBottomListener {
                                override fun onNegtiveClick() {
                                    dialog.dismiss()
                                }

                                override fun onPositiveClick() {
                                    dialog.dismiss()
                                    logOut()
                                }
                            })
                            .requestWindowFeature(Window.FEATURE_NO_TITLE)
                        dialog.show()
                    }
                }
            }
            onError {
                hideWaitDialog()
            }
        }

    }

    /**
     * 登出跳转 单点登录页面
     */
    private fun gotoSickoutPage() {
        var params = getBaseParam()
        // The access token is read back from preferences, so this page always gets the token that
        // the verify or refresh step saved just before.
        params["accessToken"] = SavePreferences.getString(Const.SP_ACCESS_TOKEN)
        params["authKey"] = "rehabilitationAssistant_app"
        params["visitSiteId"] = AppBizClient.getAPPConfig().visitSiteId
        params["phone"] = UserMgr.getUserPhoneMobile() ?: ""

        var urls = ""
        // Params are joined as key=value pairs separated by '&', with no trailing '&': for example
        // accessToken=t and phone=1 give accessToken=t&phone=1.
        val iterator = params.entries.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            urls += entry.key + "=" + entry.value
            if (iterator.hasNext()) {
                urls += "&"
            }
        }
        UiHelper.goH5Activity(
            bundleOf(
                "H5_URL" to (baseUrlOf("BASE_h5_green_URL_ALLIN") + "recoveryAppV05/signoutPage?" + urls).trimMargin(),
                "H5_HAS_TITLE_BAR" to true
            )
        )
    }

    /**
     * update 首页 数据
     */
    private fun updateList(iconList: ArrayList<StreamIconInfo>?) {
        // Builds the visible timeline from iconList: the days before the anchor (today), then
        // today through the next summary (type 3) item, then possibly a further range, with an
        // optional leading guide item and a trailing item that carries url.
        val items = ArrayList<StreamIconInfo>()
        var todayData: StreamIconInfo? = null
        var mIndex = 0//当前日期具体在哪个index
        // return@forEachIndexed only ends the current element, so every element with isAnchorPoint
        // 1 updates dataIndex, todayData and mIndex and appends its own prefix. With no anchor,
        // items stays empty and mIndex stays 0.
        if (!iconList.isNullOrEmpty()) {
            iconList.forEachIndexed { index, streamIconInfo ->
                if (streamIconInfo.isAnchorPoint == 1) {
                    homeTrainingAdapter.dataIndex = index
                    todayData = streamIconInfo
                    mIndex = index
                    items.addAll(iconList.subList(0, index))
                    return@forEachIndexed
                }
            }
        }
        /**
         * 康复计划 马尾标注
         */
        val mReportGuide = SavePreferences.getBoolean("phaseTrainingGuide", true)
        // While phaseTrainingGuide is unset or true, only the last plan item (type 1) before today
        // is flagged with isShowRemind.
        if (mReportGuide) {
            for (i in items.indices.reversed()) {
                if (items[i].type == 1) {
                    items[i].isShowRemind = true
                    break
                }
            }
        }
        /**
         * 康复总结 马尾标注
         */
        val mPhaseReportGuide = SavePreferences.getBoolean("phaseReportGuide", true)
        // The same rule applies to summary items (type 3) under phaseReportGuide: only the last
        // one before today gets the remind flag.
        if (mPhaseReportGuide) {
            for (i in items.indices.reversed()) {
                if (items[i].type == 3) {
                    items[i].isShowRemind = true
                    break
                }
            }
        }
        //截取当天至下一个开启
        var isNotStartDay = false//下一天 阶段总结是否开启
        var streamNum = iconList?.size ?: 0
        // Example: types [1,2,2*,2,3,2] with the anchor at 2 add positions 2..4, the range from
        // today through the first summary at or after today. With no summary, nothing is added
        // here.
        for (i in mIndex until streamNum) {
            if (iconList?.get(i)?.type == 3) {
                items.addAll(iconList.subList(mIndex, i + 1))
                break
            }
        }

        //明天未开启 阶段总结取值
        if (iconList?.getOrNull(mIndex + 1)?.type == 2) {
            // When the item right after today is type 2, isNotStartDay skips the extra range below
            // and enables the url search in the remaining items further down.
            isNotStartDay = true
        }
        //阶段总结开启
        if (!isNotStartDay) {
            // The condition i > mIndex + 2 skips position mIndex + 2 itself, so the range mIndex+2
            // .. i ends at the first summary found strictly after it.
            for (i in (mIndex + 2) until (iconList?.size ?: 0)) {
                if (i > (mIndex + 2)) {
                    if (iconList?.get(i)?.type == 3) {
                        items.addAll(iconList.subList(mIndex + 2, i + 1))
                        break
                    }
                }
            }
        }

        //接口返回无数据
        if (items.size == 0) {
            // When no range was chosen, for example with no anchor and no summary, the whole
            // iconList is shown as returned; a null list leaves items empty.
            iconList?.let {
                items.addAll(it)
            }
        }
        // url falls back to this path when no plan item is found. Otherwise it is the jumpUrl of
        // the last plan item (type 1) in items.
        var url = "recoveryApp/rehabilitationPlan"
        for (i in items.indices.reversed()) {
            if (items[i].type == 1) {
                url = items[i].jumpUrl.toString()
                break
            }
        }
        //明天未开启 阶段总结取值
        if (iconList?.getOrNull(mIndex + 1)?.type == 2) {
            //已开始
            for (streamIconInfo in iconList.subList(items.size, iconList.size)) {
                // When tomorrow is type 2, the first plan item after the visible part of iconList
                // replaces url.
                if (streamIconInfo.type == 1) {
                    url = streamIconInfo.jumpUrl.toString()
                    break
                }
            }
        }

        // mainGuide stays true until the user taps today's item on the guide overlay below.
        var mMainGuide = SavePreferences.getBoolean("mainGuide", true)
        // Only when today is at index 0 or 1 and the guide is on, a guide item goes in at position
        // 0 and the scroll target moves one step right to today's shifted position.
        if (mIndex < 2) {//开启总结不蒙层
            if (mMainGuide) {
                homeTrainingAdapter.dataIndex = mIndex + 1
                items.apply {
                    add(
                        0,
                        StreamIconInfo(0, 10, "", 7, 0, 10, "", "", url, 0)
                    )
                }
            }
        }
        // Every list ends with this extra item built with url, even when iconList was empty.
        items.add(
            StreamIconInfo(0, 10, "", 1, 0, 10, "", "", url, 0)
        )
        // setData replaces the adapter's contents, so this full list takes the place of whatever
        // was shown before.
        homeTrainingAdapter.setData(items)

        // Waiting for post lets the RecyclerView lay out its first items, because
        // findViewByPosition returns null for views that are not laid out yet.
        if (!isScrollView) {
            home_training_recycler.post {
                isScrollView = true
                /**
                 * 首次进入
                 */
                val firstVisiblePosition = layoutManagers.findFirstVisibleItemPosition()
                val firstItemRect = layoutManagers.findViewByPosition(firstVisiblePosition)
                if (null != firstItemRect) {
                    // The offset centres the target: on a 1080 px screen with a 300 px item, (1080
                    // - 300) / 2 = 390 px from the left edge.
                    layoutManagers.scrollToPositionWithOffset(
                        homeTrainingAdapter.dataIndex,
                        (ScreenUtil.getScreenWidth(this)
                                - firstItemRect.width) / 2
                    )
                    // After 200 ms the target item's own view exists, so the scroll is repeated
                    // with its real width in case it differs from the first visible item's width.
                    home_training_recycler.postDelayed({
                        val targetItemRect =
                            layoutManagers.findViewByPosition(
                                homeTrainingAdapter.dataIndex
                            )
                        if (null != targetItemRect) {
                            layoutManagers.scrollToPositionWithOffset(
                                homeTrainingAdapter.dataIndex,
                                (ScreenUtil.getScreenWidth(this)
                                        - targetItemRect.width) / 2
                            )
                        }
                    }, 200)
                }
            }
        }
        // The overlay appears only while mainGuide is on and an anchor item was found.
        if (mMainGuide && todayData != null) {
            guide_view.visibility = View.VISIBLE
            // An empty click listener makes the overlay clickable, so taps on it are consumed and
            // do not reach the views underneath.
            guide_view.onClick {

            }
            // Tapping today on the overlay opens today's training, turns mainGuide off for good
            // and hides the overlay.
            center_today.onClick {
                gotoToadyTraining(todayData as StreamIconInfo)
                SavePreferences.setData("mainGuide", false)
                guide_view.visibility = View.GONE
            }
        }
        // Runs after every rebuild so that a 100% completed day can update tomorrow's item in the
        // adapter just filled.
        getReportDetail()
    }

    /**
     * 首页点击当天训练数据
     */
    private fun gotoToadyTraining(data: StreamIconInfo) {
        // status 1 checks for pending tasks before opening history. Statuses 2–4 only show a
        // toast. Status 0 opens history only for today's item and otherwise shows a toast.
        when (data.status) {
            1 -> {
                val params = data.jumpUrl?.split("?")
                var paramsStr = ""
                if (params != null && params.size > 1) {
                    paramsStr = "?" + params[1]
                }
                // taskType is added with '&', so "x?a=1" on today's item gives "?a=1&taskType=1".
                // A jumpUrl with no '?' gives just "&taskType=2" or "&taskType=1".
                paramsStr += if (data.isAnchorPoint == 1) "&taskType=1" else "&taskType=2"
                getTaintsPending(data.date ?: System.currentTimeMillis().toString(), paramsStr)
            }
            2 -> {
                toast("暂停训练，请立即就医")
            }
            3 -> {
                toast("劳逸结合，康复更进一步")
            }
            4 -> {
                toast("该时间不在评估范围内，无训练任务")
            }
            0 -> {
                if (data.isAnchorPoint == 1) {
                    val params = data.jumpUrl?.split("?")
                    var paramsStr = ""
                    if (params != null && params.size > 1) {
                        paramsStr = "?" + params[1]
                    }
                    UiHelper.goH5Activity(
                        bundleOf(
                            "H5_URL" to (baseUrlOf("BASE_h5_green_URL_ALLIN") + "recoveryAppV05/historyRecoveryList" + paramsStr)
                        )
                    )
                } else {
                    toast("到达当天即可查看")
                }
            }
        }
    }

    /**
     * 获取下一个任务
     */
    private fun getNextTask() {
        // Submits with haveSubmit 0 for the stored conversation, asserted non-null, to move to the
        // next task; on success it opens the question-answer screen, passing 1.
        val params = WebFrontUtil.getBaseParam()
        params["conversationId"] = UserMgr.getConversationId()!!
        params["haveSubmit"] = 0
        // taskPatientId comes from the cached patient details and becomes null when no details
        // response has been stored yet.
        params["resultDto"] = MsgContent(
            contentType = "0",
            taskPatientId = mOfPatientDetailsEntity?.taskPatientId?.toInt(),
            taskPatientSourceType = "1"
        )

        val submitAndNextTaskData = mHomeViewModel.submitAndNextTask(params)
        submitAndNextTaskData.observe<BaseResponse<Any>>(this) {
            onError {
                hideWaitDialog()
                toastNoneWifi()
            }
            onResponse {
                hideWaitDialog()
                when (it?.code) {
                    0 -> {
                        val extras = bundleOf()
                        UiHelper.goQuestionAnswerActivity(this@HomeMainActivity, extras, 1)
                    }
                    else -> {
                        // When the failure response has no message, the generic no-network toast
                        // is shown; otherwise the server's message is shown.
                        if (it?.message.isNullOrEmpty()) {
                            toastNoneWifi()
                        } else {
                            toast(it!!.message)
                        }
                    }
                }
            }
        }
    }


    /**
     * Clears both user stores, logs out of IM when the router provides a ConsultationService,
     * creates a push token again from the stored device_id, then opens login and closes this
     * screen.
     */
    fun logOut() {
        UserControl.getInstance().logout()
        UserMgr.logout()
        val service = Router.getInstance().getService(ConsultationService::class.java.name)
        if (service is ConsultationService) {
            service.logoutIm()
        }
        PushUtil.createPushToken(SavePreferences.getString("device_id"))
        UiHelper.goLoginActivity()
        finish()
    }

    override fun setStatusBarColor() {
        // Alpha 0 makes the status bar fully transparent over the layout, and light mode switches
        // its icons to the dark style.
        JaegerStatusBarUtil.setTranslucent(this, 0)
        JaegerStatusBarUtil.setLightMode(this)
    }
}
