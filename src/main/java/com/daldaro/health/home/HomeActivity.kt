/*
 * Drives the home screen. onInitView checks for an app upgrade, reads the deep-link path,
 * refreshes the push token, asks for Bluetooth permissions on newer Android, then wires the
 * drawer, the grid and the scroll views and loads the current patient. getPatientDetails is the
 * hub: it stores the patient in UserMgr, then chains getReportStatus and getHomePageDataInfo, and
 * the second fills the progress, task-status and surgery-date views and rebuilds paramsStr for the
 * H5 links. Switching patients runs through ChangeUserDialog, onNewIntent and onActivityResult,
 * which share lastPatientId, oldPatientId and two isFromChangePatient flags. An upgrade goes:
 * dialog → storage permission → AppDownloadUtil callbacks → install permission → install.
 */
package com.daldaro.health.home

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.daldaro.biz.BadgeUtil
import com.daldaro.biz.services.ConsultationService
import com.daldaro.biz.services.util.CommonJumpUtil
import com.daldaro.commlibrary.CollectionUtils
import com.daldaro.commlibrary.app.AppUtils
import com.daldaro.commlibrary.glide.ImageLoader
import com.daldaro.commlibrary.preferences.SavePreferences
import com.daldaro.common.retrofithttputil.callback.AbstractObserver
import com.daldaro.common.retrofithttputil.retrofit.RetrofitUtil
import com.daldaro.config.AppBizClient
import com.daldaro.extlib.config.UserInfo
import com.daldaro.extlib.config.UserMgr
import com.daldaro.extlib.constans.Const
import com.daldaro.extlib.http.client.baseUrlOf
import com.daldaro.extlib.http.entity.BaseResponse
import com.daldaro.extlib.http.entity.BaseResponseListBean
import com.daldaro.extlib.lifecycles.observe
import com.daldaro.extlib.network.retrofit.RetrofitClient
import com.daldaro.extlib.utils.GsonUtil
import com.daldaro.extlib.utils.JaegerStatusBarUtil
import com.daldaro.extlib.utils.TimeUtil
import com.daldaro.extlib.view.setOnPreventQuickClickListener
import com.daldaro.extlib.view.toast
import com.daldaro.extlib.view.toastNoneWifi
import com.daldaro.health.TrainViewModel
import com.daldaro.health.activity.AssessmentFrontActivity
import com.daldaro.health.activity.ChangeDeviceActivity
import com.daldaro.health.activity.DeviceConnectExplainActivity
import com.daldaro.health.activity.DoubleClick
import com.daldaro.health.activity.PushSettingsActivity
import com.daldaro.health.activity.SharedPreferenceUtil
import com.daldaro.health.entity.AppUpGradeEntity
import com.daldaro.health.entity.AuthInfo
import com.daldaro.health.entity.DeviceEntity
import com.daldaro.health.entity.HomeInfo
import com.daldaro.health.entity.HomeListInfo
import com.daldaro.health.entity.OfPatientEntity
import com.daldaro.health.entity.PatientInfo
import com.daldaro.health.entity.ReportDialogEntity
import com.daldaro.health.home.adapter.HomeAdapter
import com.daldaro.health.home.view.HomeReportDialog
import com.daldaro.health.login.SelectPatientActivity
import com.daldaro.health.mine.dialog.ChangeUserDialog
import com.daldaro.health.mine.dialog.ChangeUserListener
import com.daldaro.health.mine.dialog.CustomerServiceDialog
import com.daldaro.health.mine.dialog.LiftTheRestDialog
import com.daldaro.health.mine.dialog.SureDateOfSurgeryDialog
import com.daldaro.biz.ui.dialog.TipDialog
import com.daldaro.health.mine.dialog.TrainPagePauseTrainDialog
import com.daldaro.health.view.HomeView
import com.daldaro.health.wenda.MessageDto
import com.daldaro.health.wenda.MsgContent
import com.daldaro.health.wenda.QuestionAnswerActivity
import com.daldaro.health.wenda.QuestionAnswerViewModel
import com.daldaro.health.wenda.ViewTypeEnum
import com.daldaro.health.wenda.dialog.BottomDatePickerDialog
import com.daldaro.ptbasicres.base.BaseActivity
import com.daldaro.ptbasicres.base.WebFrontUtil
import com.daldaro.ptbasicres.helper.UiHelper
import com.daldaro.ptbasicres.permission.RxPermissionsUtil
import com.daldaro.ptbasicres.user.UserControl
import com.daldaro.ptbasicres.utils.PushUtil
import com.daldaro.scanner.CompletePersonInfoActivity
import com.daldaro.scanner.RelevanceDoctorActivity
import com.daldaro.widget.ToastCustom
import com.taldanor.health.R
import com.luojilab.component.componentlib.router.Router
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.serenade.apkinstaller.ApkInstaller
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

/**
 * DIALOG and UPDATE_DATE hold the same text as the literal fragment tag in showUpdateDialog and
 * the literal preference key in getAppUpGradeInfo.
 */
const val DIALOG = "dialog"
const val UPDATE_DATE = "update_date"
/**
 * Same value as the literal 10020 that getInstallPermission passes to startActivityForResult and
 * that onActivityResult checks when the user comes back from the unknown-sources settings.
 */
const val REQUEST_CODE_INSTALL_APK = 10020
/**
 * Same value as the literal 1001 used by startAssessmentFrontActivity, startActivtiy and
 * onActivityResult.
 */
const val REQUEST_CODE_START_ANSWER = 1001
/**
 * Request and result codes for RelevanceDoctorActivity. onActivityResult compares the literal
 * values: 1010 with results 1009 and 10011 when changing a patient, 1012 with results 10013 and
 * 10014 when adding one.
 */
const val REQUEST_CODE_TO_RELEVANCE_DOCTOR_CHANGE_PATIENT = 1010
const val REQUEST_CODE_TO_RELEVANCE_DOCTOR_ADD_PATIENT = 1012
const val RESULT_CODE_TO_RELEVANCE_DOCTOR_BACK = 1009
const val RESULT_CODE_TO_RELEVANCE_DOCTOR_BUTTON = 10011
const val RESULT_CODE_TO_RELEVANCE_DOCTOR_BACK_ADD_PATIENT = 10013
const val RESULT_CODE_TO_RELEVANCE_DOCTOR_BUTTON_ADD_PATIENT = 10014
/**
 * Values of the server's updateStatus. setUpdateType treats 2 as a forced upgrade and any other
 * value as optional.
 */
const val UPDATE_NOT_FORCE_TYPE = 1
const val UPDATE_FORCE_TYPE = 2

/**
 * Registered under this router path, so router navigation and deep links can open the screen. The
 * two interfaces let UpgradeAppDialog and AppDownloadUtil call back into the upgrade flow at the
 * end of the class.
 */
@Route(path = "/jumpApp/allinmdclient://mine/HomeMainActivity")
class HomeActivity : BaseActivity(), UpgradeAppDialog.IAppUpgradeDialogCallBackHome,
        AppDownloadUtil.IDownloadCallback {
    private val TAG = HomeActivity::class.simpleName
    private val mHomeViewModel: HomeViewModel by viewModels()
    private lateinit var adapter: HomeAdapter
    /**
     * Backing list for the two-column grid. initView adds the items in a fixed order (0
     * indicators, 1 report, 2 plan, 3 knowledge). The click handler and getHomePageDataInfo find
     * items by those indexes, so a change to the order must also change both of them.
     */
    private val homeList = arrayListOf<HomeListInfo>()
    /**
     * Summary from the latest home-data response, copied into homeList[0]. It stays null until the
     * first success.
     */
    private var contractureRiskSummary: String? = null
    /**
     * Path taken from the launching intent. setData uses it to decide whether to load patient
     * details itself and whether to hand the path to CommonJumpUtil.
     */
    private var deepLinkPath: String = ""
    /**
     * Set when the user picks a patient who already has a bound doctor. The next details response
     * for a patient at step 3 clears it and raises isNeedInitPatientId, so that patient becomes
     * lastPatientId.
     */
    private var isFromChangePatient: Boolean = false
    /**
     * Patient record from the last successful getPatientDetails, null before that. It drives the
     * doctor-binding check, the Q&A entry and the taskPatientId that getNextTask sends.
     */
    private var mOfPatientDetailsEntity: PatientInfo? = null
    private  val mTrainViewModel : TrainViewModel by viewModels()
    /**
     * While true, the next successful details load copies the patient id into lastPatientId and
     * then clears the flag. onInitView raises it so that the first patient loaded becomes the one
     * to restore.
     */
    private var isNeedInitPatientId: Boolean = false
    /**
     * Built on first use by the rest and pause banners. Its confirm listener holds this activity.
     */
    val liftTheRestDialog by lazy {
        LiftTheRestDialog(this, LiftTheRestConfirmListener(this))
    }
    /**
     * Last todayTaskStatus received from the home data. resetTodayTaskStatus sends this value back
     * to the server.
     */
    private var todayTaskStatus = 0
    /**
     * Surgery base date as the server sends it, parsed as yyyy-MM-dd. Empty means no date has been
     * set. It is internal so the surgery-date confirm listener can read it.
     */
    internal var baseTime = ""
    val sureDateOfSurgeryDialog by lazy {
        SureDateOfSurgeryDialog(this, HomeActivitySureDateOfSurgeryListener(this))
    }
    /**
     * Query string added to H5 URLs; it starts with "?" so that "&..." suffixes can follow.
     * getHomePageDataInfo rebuilds it and startActivtiy overwrites it with scale parameters, so
     * links opened after a scale page use those parameters until the next home refresh.
     */
    private var paramsStr = ""
    /**
     * Assigned only in showPatientDialog. onActivityResult checks isInitialized before dismissing
     * it.
     */
    private lateinit var changeUserDialog: ChangeUserDialog
    /**
     * Patient id involved in a switch that is still in progress. Success, failure and a normal
     * details load all set it back to empty.
     */
    internal var oldPatientId = ""

    private val selectPatientViewModel: SelectPatientActivity.PatientViewModel by viewModels()
    /**
     * Initial state given to every grid item when initView builds the list. Only setReportState
     * changes it.
     */
    private var reportState = -1

    //获取APP版本更新信息，用于提示升级状态
    private lateinit var upGradeEntity: AppUpGradeEntity
    /**
     * Target for the downloaded APK in the external cache directory, named after the server's
     * appVersion: version 205 gives <cache>/205.apk.
     */
    private var mDownLoadPath:String? = null
    private  var  appDownloadUrl:String? = null
    private lateinit var downloadUtil :AppDownloadUtil
    //是否为强制升级的APP
    private  var isForceUpgrade = false
    /**
     * The latest dialog from showUpdateDialog. The download and install callbacks update this
     * instance.
     */
    private var upgradeAppDialog: UpgradeAppDialog? = null

    //服务端返回的报告数据
    internal var reportDialogEntity: ReportDialogEntity? = null

    companion object {
        const val HOME_CHANGE_PATIENTID = "changePatientId"
    }
    //是否有设备
    private var isHaveDevice: Boolean= false
    /**
     * groupCode of the first listed device. It is shown on the device row and passed on as the
     * device_name extra.
     */
    private var deviceName: String? = null
    /**
     * Marks a return from a switch or assessment flow. While it is set, getPatientDetails does not
     * launch the assessment and onRestart does not reload. Every details response ends with it set
     * to false.
     */
    private  var  isFromChangePatientBack= false
    /**
     * Patient that changeToOldPatient switches back to; empty turns restoring off. onRestart
     * reloads only when this equals the current patient or is empty.
     */
    private var lastPatientId:String = ""
    private val mQuestionAnswerViewModel: QuestionAnswerViewModel by viewModels()

    override fun getLayoutResID(): Int = R.layout.activity_home
    /**
     * 禁用返回键
     */
    override fun onBackPressed() {}

    /**
     * Overridden with an empty body; the status bar is styled in setStatusBarColor instead.
     */
    override fun setFitsSystemWindowsUI() {}

    /**
     * Loads the patients linked to the signed-in customer and looks for the entry that matches the
     * current user's patientId. For that entry it opens RelevanceDoctorActivity when the
     * bindDoctorId text is empty and otherwise shows the already-bound message.
     */
    fun getPatientListRequest() {
        val observeLiveData = selectPatientViewModel.getToDoctorList(
                WebFrontUtil.getBaseParam().also {
                    it["patientCustomerId"] = UserControl.getInstance().user.id ?: ""
                })
        showWaitDialog()
        observeLiveData.observe<BaseResponseListBean<OfPatientEntity>>(this) {
            onError {
                hideWaitDialog()
                ToastCustom.showMsg("获取就诊人失败")
            }
            onResponse { bean ->
                hideWaitDialog()
                if (bean?.code == 0 && !CollectionUtils.isEmpty(bean.data.pageList)) {
                    bean.data.pageList.forEach { item ->
                        if (item.patientId == UserMgr.getUser()?.patientId?.toLong()) {
                            if (TextUtils.isEmpty(item.bindDoctorId.toString())) {
                                val intent = Intent(
                                    this@HomeActivity,
                                    RelevanceDoctorActivity::class.java
                                )
                                intent.putExtra("from_type_key", "")
                                startActivity(intent)
                                return@forEach
                            } else {
                                ToastCustom.showMsg(getString(R.string.have_relevance_doctor))
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Setup entry point called by the base activity. isNeedInitPatientId is raised first so that
     * the first patient loaded becomes lastPatientId. Network work starts here: the upgrade check
     * now, the patient load later through initView → setData.
     */
    override fun onInitView() {
        super.onInitView()
        isNeedInitPatientId = true
        // Pairs with the unregister call in onDestroy. The two @Subscribe methods below receive
        // events only while registered.
        EventBus.getDefault().register(this)
        downloadUtil = AppDownloadUtil()
        // This activity becomes the receiver of downloading, downloadComplete and downloadFail.
        downloadUtil.setDownloadCallback(this)
        //新版本升级检测
        getAppUpGradeInfo()
        //链接的path
        try {
            // Any exception while reading the extra is ignored, and deepLinkPath keeps its empty
            // default.
            if (intent != null) {
                deepLinkPath = intent.getStringExtra("deepLinkPath").toString()
            }
        } catch (e: Exception) {
        }

        //更新推送token
        PushUtil.createPushToken(SavePreferences.getString("device_id"))

        //附近的设备权限
        if (Build.VERSION.SDK_INT >= 31) {
            RxPermissionsUtil().requestPermission(this, object : RxPermissionsUtil.CallBackRxPermission() {
                override fun hasPermission() {
                }
            }, "此功能必须要附近的设备权限",
                *arrayOf("android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT"))
        }

        initView()
    }

    /**
     * 获取APP版本更新接口
     */
    private fun getAppUpGradeInfo(isFromClick: Boolean = false) {
        val observeLiveData = mHomeViewModel.getAppUpGradeInfo( WebFrontUtil.getBaseParam().also {
                    it["patientCustomerId"] = UserMgr.getCustomerId() ?: ""
                    it["appVersion"] = AppUtils.getAppVersionCode().toString()
                    it["channelType"] = 1
                })
        observeLiveData.observe<BaseResponse<AppUpGradeEntity>>(this) {
            onResponse { response ->
                if (response?.code == 0) {
                    upGradeEntity = response.data
                    // Set before the version comparison, so the path exists whenever a download is
                    // later started from this response.
                    mDownLoadPath = "${externalCacheDir?.absolutePath}${File.separator}${response.data.appVersion}.apk"
                    // A null server version counts as 0 and so never looks newer than the
                    // installed one.
                    if (AppUtils.getAppVersionCode() < (response.data.appVersion?.toInt() ?: 0)) {
                        showUpdateView()
                        //如果是从Click 上面进入的 就直接显示更新界面
                        if (isFromClick) {
                            setUpdateType(response.data)
                            return@onResponse
                        }
                        //首次记录提示时间
                        if (TextUtils.isEmpty(SharedPreferenceUtil.getString("update_date", "", this@HomeActivity))) {
                            SharedPreferenceUtil.putString("update_date",
                                System.currentTimeMillis().toString(), this@HomeActivity)
                            //显示更新界面
                            setUpdateType(response.data)
                        } else {
                            // app_from_type_key is Web when the app was opened from a web page. In
                            // that case, and for a forced update, the dialog ignores the 3-day
                            // wait.
                            if ("Web" == SharedPreferenceUtil.getString("app_from_type_key", "", this@HomeActivity)
                                || response.data.updateStatus == 2) {
                                Log.e("TAG", "home===from h5${SharedPreferenceUtil.getString("app_from_type_key", "", this@HomeActivity)}")
                                setUpdateType(response.data)
                            } else {
                                Log.e("TAG", "home====from app")
                                //否则获取设置的时间、和当前的时间对比
                                val startTimeL = DateDiffUtil.getDate(SharedPreferenceUtil.getString("update_date", "", this@HomeActivity).toLong())
                                val endTimeL = DateDiffUtil.getDate(System.currentTimeMillis())
                                val days = DateDiffUtil.differentDaysByMillisecond(
                                    startTimeL,
                                    endTimeL
                                )
                                //超过三天再次提示更新
                                if (days > 3) {
                                    SharedPreferenceUtil.putString("update_date",
                                        System.currentTimeMillis().toString(), this@HomeActivity)
                                    setUpdateType(response.data)
                                }
                            }
                        }
                    } else {
                        // Installed version is current or newer: the latest-version row replaces
                        // the upgrade row.
                        showHideUpdateView()
                    }
                } else {
                    ToastCustom.showMsg(response?.message)
                }
                onError { }
            }
        }
    }

    /**
     * Records the download URL and shows the dialog. Both branches call showUpdateDialog, so
     * isForceUpgrade is the only thing that differs: true only when updateStatus is 2.
     */
    private fun setUpdateType(appUpGradeEntity: AppUpGradeEntity){
         //记录下载地址
         appDownloadUrl = appUpGradeEntity.downLoadUrl
         if (appUpGradeEntity.updateStatus != 2){
             isForceUpgrade = false
             showUpdateDialog()
         }else{
             isForceUpgrade = true
             showUpdateDialog()
         }
    }

    /**
     *  提示APP更新状态
     */
    private fun showUpdateView() {
        findViewById<LinearLayout>(R.id.app_upgrade_ll).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.app_upgrade_latest_ll).visibility = View.GONE
        findViewById<TextView>(R.id.update_tv).setOnClickListener {
            if ("is_update" == SharedPreferenceUtil.getString("app_update_state_key", "", this)) {
                  ToastCustom.showMsg(R.string.app_is_loading)
            }else{
                getAppUpGradeInfo(true)
            }
        }
    }

   /**
     *  提示当前是最新的版本
     */
    private fun showHideUpdateView() {
        findViewById<LinearLayout>(R.id.app_upgrade_ll).visibility = View.GONE
        findViewById<LinearLayout>(R.id.app_upgrade_latest_ll).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.app_upgrade_latest_ll).setOnClickListener {
            ToastCustom.showMsg(R.string.app_is_latest_version)
        }
    }

    /**
     *   显示APP更新弹窗
     */
    private fun showUpdateDialog(){
        upgradeAppDialog = UpgradeAppDialog()
        upgradeAppDialog?.show(supportFragmentManager, "dialog")
        upgradeAppDialog?.setCallBack(this)
        //强制升级
        if(isForceUpgrade){
            upgradeAppDialog?.showForceUpGrade()
        }
        upgradeAppDialog?.showUpGradeView(upGradeEntity)
    }

    /**
     * Wires every click target, adds the four grid items, sets the scroll listener and then calls
     * setData, which starts the network loads. Clicks that first test isDrawerOpen do nothing
     * while the right-hand drawer is open.
     */
    private fun initView() {
        // Both header images open the same right-hand drawer; the two ids come from two header
        // layouts.
        findViewById<QMUIRadiusImageView>(R.id.ivHeaderImage1).setOnPreventQuickClickListener {
            findViewById<DrawerLayout>(R.id.home_draw).openDrawer(Gravity.RIGHT)
        }
        findViewById<QMUIRadiusImageView>(R.id.ivHeaderImage).setOnPreventQuickClickListener {
            findViewById<DrawerLayout>(R.id.home_draw).openDrawer(Gravity.RIGHT)
        }
       // Opens the surgery-date picker directly, whatever the current operationStatus.
       findViewById<ImageView>(R.id.ivModify).setOnClickListener {
           udapterDateStr()
       }
       findViewById<RelativeLayout>(R.id.llChangeUser).setOnPreventQuickClickListener {
         showPatientDialog()
       }
        //绑定手环状态
        findViewById<LinearLayout>(R.id.add_device_parent_ll).let {
            it.setOnPreventQuickClickListener {
                if (isHaveDevice) {
                    val intent = Intent(this@HomeActivity, ChangeDeviceActivity::class.java)
                    if (!TextUtils.isEmpty(deviceName)) {
                        intent.putExtra("device_name",deviceName)
                    }
                    startActivity(intent)
                } else {
                    val intent =
                            Intent(this@HomeActivity, DeviceConnectExplainActivity::class.java)
                    intent.putExtra("fromType", "form_home")
                    startActivity(intent)
                }
            }
        }
        findViewById<LinearLayout>(R.id.relevance_doctor_parent_ll).let {
            it.setOnPreventQuickClickListener {
                // 如果没有关联医生就跳转关联医生，否则提示“已经关联过医生”
                if (TextUtils.isEmpty(mOfPatientDetailsEntity?.bindDoctorId)) {
                    val intent =
                            Intent(this@HomeActivity, RelevanceDoctorActivity::class.java)
                    intent.putExtra("from_type_key", "")
                    startActivity(intent)

                } else {
                    ToastCustom.showMsg("已经关联过医生")
                }
            }
        }
        // Default label; getPatientDetails adds the bound doctor's name in brackets when there is
        // one.
        findViewById<TextView>(R.id.relevanceDoctorNameTv).text = getString(R.string.relevance_doctor)

        // Each click creates a new customer-service dialog and also closes the drawer.
        findViewById<LinearLayout>(R.id.llservice).setOnPreventQuickClickListener {
            val yingSiDialog = CustomerServiceDialog(this)
            if (!yingSiDialog.isShowing) {
                yingSiDialog.show()
            }
            findViewById<DrawerLayout>(R.id.home_draw).closeDrawer(Gravity.RIGHT)
        }
        // 问答入口
        findViewById<LinearLayout>(R.id.linear_one).setOnPreventQuickClickListener {
            if (findViewById<DrawerLayout>(R.id.home_draw).isDrawerOpen(Gravity.RIGHT)) {
                return@setOnPreventQuickClickListener
            }
            // With no taskPatientId the Q&A page opens directly. Otherwise getMessageList and then
            // getNextTask submit a start record first; the wait dialog stays up until getNextTask
            // answers.
            if (mOfPatientDetailsEntity?.taskPatientId.isNullOrEmpty()) {
                this.startActivity(Intent(this, QuestionAnswerActivity::class.java))
            } else {
                showWaitDialog()
                getMessageList()
            }
        }
        //常见问题
        findViewById<LinearLayout>(R.id.llCommonProblem).setOnPreventQuickClickListener(
            HomeActivityCommonProblemClick.INSTANCE
        )
        //隐私协议
        findViewById<LinearLayout>(R.id.llPrivacyAgreement).setOnPreventQuickClickListener(
            HomeActivityPrivacyPolicyClick.INSTANCE
        )
        //用户服务协议
        findViewById<LinearLayout>(R.id.llServiceAgreement)
            .setOnPreventQuickClickListener(HomeActivityServiceAgreementClick.INSTANCE)
        //账号安全
        findViewById<LinearLayout>(R.id.llSecurity).setOnPreventQuickClickListener {
            // Account security: verify the token, fall back to a refresh, then open the sign-out
            // page; see getTokenVerifyData.
            getTokenVerifyData()
        }

        // Opens the current recovery list (taskType=1). The URL relies on paramsStr starting with
        // "?", as built by getHomePageDataInfo.
        findViewById<TextView>(R.id.tvTrain).setOnPreventQuickClickListener {
            if (findViewById<DrawerLayout>(R.id.home_draw).isDrawerOpen(Gravity.RIGHT)) {
                return@setOnPreventQuickClickListener
            }
            UiHelper.goH5Activity(
                bundleOf("H5_URL" to baseUrlOf("BASE_h5_green_URL_ALLIN") + "recoveryAppV05/recoveryList" + paramsStr
                        + "&taskType=1")
            )
        }
        // The status text opens the same list as tvTrain.
        findViewById<TextView>(R.id.tVState).setOnPreventQuickClickListener {
            if (findViewById<DrawerLayout>(R.id.home_draw).isDrawerOpen(Gravity.RIGHT)) {
                return@setOnPreventQuickClickListener
            }
            UiHelper.goH5Activity(
                bundleOf("H5_URL" to baseUrlOf("BASE_h5_green_URL_ALLIN") + "recoveryAppV05/recoveryList" + paramsStr
                        + "&taskType=1")
            )
        }
        // 拦截空白处的点击
        findViewById<LinearLayout>(R.id.ll_all).setOnClickListener {
        }
        findViewById<LinearLayout>(R.id.llSetting).setOnClickListener {
            startActivity(Intent(this@HomeActivity, PushSettingsActivity::class.java))
        }
        // The order of these adds sets the grid indexes used by the click handler below and by
        // getHomePageDataInfo. Each item starts with reportState.
        homeList.add(
            HomeListInfo(
                "康复指标",
                R.drawable.ic_rehabilitation, reportState, contractureRiskSummary
            )
        )
        homeList.add(
            HomeListInfo(
                "康复报告",
                R.drawable.ic_report, reportState, ""
            )
        )
        homeList.add(
            HomeListInfo(
                "康复计划",
                R.drawable.ic_plan, reportState, ""
            )
        )
        homeList.add(
            HomeListInfo(
                "康复知识",
                R.drawable.ic_knowleg, reportState, ""
            )
        )
        adapter = HomeAdapter(this, homeList)
        findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager =
                GridLayoutManager(this, 2)
        findViewById<RecyclerView>(R.id.mRecyclerView).adapter = adapter
        adapter.setOnClickItemListeren(object : HomeAdapter.OnClickItemListeren {
            override fun OnClickItem(position: Int) {
                // Item 1 marks the report as read only when its state is 3, which
                // getHomePageDataInfo sets for reportTipStatus 0 or 1, and then sends status "2".
                // Positions above 3 only show a coming-soon toast.
                when (position) {
                    0 -> toHealthIndex()
                    1 -> {
                        todoReport(homeList[position].state == 3, "2")
                    }
                    2 -> {
                        UiHelper.goWebActivity(
                            bundleOf(
                                "H5_URL" to baseUrlOf("BASE_h5_green_URL_ALLIN")
                                        + "recoveryAppV05/rehabilitationPlan" + paramsStr,
                                "H5_HAS_TITLE_BAR" to true
                            )
                        )
                    }
                    3 -> {
                        UiHelper.goWebActivity(
                            bundleOf(
                                "H5_URL" to baseUrlOf("BASE_h5_green_URL_ALLIN")
                                        + "recoveryAppV05/educationArticle?patientId=" + UserMgr.getCurrentPatientId(),
                                "H5_HAS_TITLE_BAR" to true,
                                "H5_TITLE" to "康复知识"
                            )
                        )
                    }
                    else -> {
                        ToastCustom.showMsg("还未上线，敬请期待")
                    }
                }
            }
        })
        // History list, the same base path with taskType=2.
        findViewById<TextView>(R.id.tvHistory).setOnPreventQuickClickListener {
            UiHelper.goH5Activity(
                bundleOf("H5_URL" to
                        baseUrlOf("BASE_h5_green_URL_ALLIN") + "recoveryAppV05/historyRecoveryList" + paramsStr
                        + "&taskType=2")
            )

        }
        // Title value = (scrollY - 15) / 2 with integer division, clamped to 0..255. Examples:
        // scrollY 0 → -7 → 0; 215 → 100; 600 → 292 → 255.
        findViewById<NestedScrollView>(R.id.nestedScrollView).setOnScrollChangeListener { v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            (scrollY - 15).div(2).let {
                if (it < 0) {
                    return@let 0
                }
                if (it > 255) {
                    return@let 255
                }
                it
            }.also {
                findViewById<FrameLayout>(R.id.flTitle).alpha = it.toFloat()
            }
        }
        findViewById<TextView>(R.id.current_version_tv).text = getString(R.string.current_version) +
                "${AppUtils.getAppVersionName()}"

        // Resets the progress ring to zero before the first home-data response fills it.
        findViewById<HomeView>(R.id.homeView).setProgress(0, 0)
        setData()
        findViewById<Button>(R.id.button1).setOnClickListener {
            TrainPagePauseTrainDialog(this).apply {
                show()
                setPauseTime(240)
            }
        }
    }

    /**
     * 跳转康复指标页面
     */
    private fun toHealthIndex() {
        val baseParam = WebFrontUtil.getBaseParam().also {
            UserMgr.getCurrentPatientId()?.let { patientId ->
                it["patientId"] = patientId
            }
            it["planCode"] = UserMgr.getPlanCode().toString()
            it["groupCode"] = UserMgr.getGroupCode().toString()
            it["formType"] = 1
        }
        val param = StringBuilder()
        val iterator = baseParam.entries.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            param.append("${entry.key}=${entry.value}")
            if (iterator.hasNext()) {
                param.append("&")
            }
        }
        UiHelper.goWebActivity(
            bundleOf(
                "H5_URL" to baseUrlOf("BASE_h5_green_URL_ALLIN") + "recoveryAppV05/dataIndex?" + param,
                "H5_HAS_TITLE_BAR" to true
            )
        )
    }

    /**
     * Opens the report page with isFirst=false using the same key=value joining as toHealthIndex.
     * When state is true it also posts the given status for the stored reportDialogEntity.
     */
    private fun todoReport(state: Boolean, status: String) {
        val baseParam = WebFrontUtil.getBaseParam().also {
            UserMgr.getCurrentPatientId()?.let { patientId ->
                it["patientId"] = patientId
            }
            it["planCode"] = UserMgr.getPlanCode().toString()
            it["groupCode"] = UserMgr.getGroupCode().toString()
            it["isFirst"] = false
        }
        val param = StringBuilder()
        val iterator = baseParam.entries.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            param.append("${entry.key}=${entry.value}")
            if (iterator.hasNext()) {
                param.append("&")
            }
        }
        UiHelper.goH5Activity(
            bundleOf("H5_URL" to baseUrlOf("BASE_h5_green_URL_ALLIN") + "recoveryAppV05/reportPage?" + param)
        )
        //更新状态
        if(state)upReportStatus(reportDialogEntity,status)
    }

    /**
     * Loads the logo GIF and voice packets, then chooses the first action. With no deep link it
     * loads patient details. With a deep link it loads details first unless the path starts with
     * the scale-H5 or assessment prefix, and then CommonJumpUtil handles the path.
     */
    fun setData() {
        SavePreferences.getString(Const.USER_HEAD_IMG_URL)
        ImageLoader.getInstance().loadImage(
                this
                , R.drawable.home_main_questions_gif
                , findViewById<ImageView>(R.id.home_icon_logo))
        //获取语音包
        getVoicePackets()
        if (!TextUtils.isEmpty(deepLinkPath)) {
            if (!deepLinkPath.startsWith("allinmdclient://web/sacle/h5") &&
                !deepLinkPath.startsWith("allinmdclient://home/AssessmentFrontActivity")
            ) {
                getPatientDetails()
            }
            CommonJumpUtil(this).deepLinkPathActivion(deepLinkPath)
        } else {
            getPatientDetails()
        }
    }

    /**
     * Both handlers are empty, so this screen does not use the result.
     */
    private fun getVoicePackets() {
        val observeLiveData = mHomeViewModel.getVoicePackets(WebFrontUtil.getBaseParam())
        observeLiveData.observe<BaseResponse<Any>>(this) {
            onError { }
            onResponse { }
        }
    }

    /**
     * Central refresh; returns at once when there is no customer id. On success it stores the
     * patient, updates UserMgr (step and side default to -1) and the labels, then chains the
     * report and home loads. With isStartAssessment it shows the switch toast and routes
     * actionUrl; otherwise a patient not at step 3 goes to the assessment unless
     * isFromChangePatientBack is set. Every response, success or not, leaves
     * isFromChangePatientBack false; an error leaves it unchanged.
     */
    internal fun getPatientDetails(isStartAssessment: Boolean = false, actionUrl: String = "") {
        if(UserMgr.getCustomerId().isNullOrEmpty()){
            return
        }
        val observeLiveData = mHomeViewModel.getPatientDetails(
                WebFrontUtil.getBaseParam().also {
                    it["patientCustomerId"] = UserMgr.getCustomerId() ?: ""
                }
        )
        showWaitDialog()
        observeLiveData.observe<BaseResponse<PatientInfo>>(this) {
            onError {
                Log.e(TAG, "  onError  $it")
                hideWaitDialog()
            }
            onResponse { response ->
                if (response?.code == 0) {
                    hideWaitDialog()
                    response.data?.let { data ->
                        mOfPatientDetailsEntity = data
                        //从切换就诊人返回，重新切回此用户
                        if (mOfPatientDetailsEntity?.step == 3 && isFromChangePatient) {
                            isFromChangePatient = false
                            isNeedInitPatientId = true
                        }
                        if(isNeedInitPatientId){
                            lastPatientId = mOfPatientDetailsEntity?.patientId ?: ""
                            isNeedInitPatientId = false
                        }
                        //将此用户设置为当前用户
                        UserMgr.setUser(
                                UserInfo(
                                        customerId = UserMgr.getCustomerId(),
                                        userMobile = UserMgr.getUserPhoneMobile(),
                                        patientId = data.patientId.toString(),
                                        patientName = data.patientName,
                                        step = data.step ?: -1,
                                        planCode = data.planCode,
                                        groupCode = data.groupCode,
                                        conversationId = data.conversationId,
                                        side = data.side ?: -1,
                                        taskPatientId = data.taskPatientId
                                )
                        )
                        findViewById<TextView>(R.id.tvTips).text =
                            data.taskName ?: "天天锻炼，康复更进一步！"
                        findViewById<TextView>(R.id.patientName).text =
                            data.patientName ?: ""
                        // The doctor label takes the bound doctor's name in brackets when the
                        // server sends one.
                        if(!TextUtils.isEmpty(mOfPatientDetailsEntity?.bindDoctorName)){
                            findViewById<TextView>(R.id.relevanceDoctorNameTv).text =
                                getString(R.string.relevance_doctor) + " (" +
                                        "${mOfPatientDetailsEntity?.bindDoctorName}" + ")"
                        }else{
                            findViewById<TextView>(R.id.relevanceDoctorNameTv).text =
                                getString(R.string.relevance_doctor)
                        }
                        // 获取报告状态
                        getReportStatus()
                        // 获取首页数据
                        getHomePageDataInfo()
                        // Assessment mode comes from a patient switch (onNewIntent or the switch
                        // response callback); startPushActivity opens the page the push asked for.
                        if (isStartAssessment) {
                            toast("已切换至${data.patientName}")
                            startPushActivity(actionUrl)
                        } else {
                            oldPatientId = ""
                            // A patient not at step 3 is sent to AssessmentFrontActivity, which
                            // itself sets isFromChangePatientBack before launching.
                            if (data.step != 3 && !isFromChangePatientBack) {
                                isFromChangePatientBack = false
                                startAssessmentFrontActivity()
                            }
                        }
                    }
                } else {
                    hideWaitDialog()
                }
                if (isFromChangePatientBack) {
                    isFromChangePatientBack = false
                }
            }
        }
    }

    /**
     * Called from every onResume, so the device row follows changes made on the device pages. A
     * non-empty list sets isHaveDevice. The icon shows connected only when the first device's
     * groupCode is non-empty.
     */
    private fun getDeviceList(){
        val observeLiveData = mTrainViewModel.getDeviceList(
            WebFrontUtil.getBaseParam().also {
                it["patientId"] = UserMgr.getCurrentPatientId().toString()
            }
        )
        observeLiveData.observe<BaseResponseListBean<DeviceEntity>>(this) {
            onError {
                ToastCustom.showMsg(it?.message.toString())
                isHaveDevice = false
            }
            onResponse { bean ->
                if (bean?.code == 0) {
                    if (bean.data.pageList.size > 0) {
                        isHaveDevice = true
                    }
                    deviceName = bean.data.pageList.getOrNull(0)?.groupCode
                    //设置绑定了手环
                    if(!TextUtils.isEmpty(deviceName)){
                        findViewById<TextView>(R.id.device_name_tv).text =deviceName
                        findViewById<ImageView>(R.id.ic_add_device).setImageResource(R.drawable.wear_connected)
                    }else{
                        findViewById<ImageView>(R.id.ic_add_device).setImageResource(R.drawable.ic_add_device)
                    }

                } else {
                    ToastCustom.showMsg(bean?.message.toString())
                }
            }
        }
    }


    /**
     * Fills the dashboard from the home data: training minutes, completion and standard
     * percentages, the progress ring, the report item state, today's task banner and the surgery
     * title. At the end it rebuilds paramsStr. Each section depends on its own HomeInfo field, so
     * a missing field leaves only that section alone.
     */
    private fun getHomePageDataInfo() {
        val baseParam = WebFrontUtil.getBaseParam().also {
            it["patientId"] = UserMgr.getCurrentPatientId() ?: ""
            it["planCode"] = UserMgr.getPlanCode() ?: ""
        }
        val observeLiveData = mHomeViewModel.getPatientInfoVThree(
            baseParam
        )
        showWaitDialog()
        observeLiveData.observe<BaseResponse<HomeInfo>>(this) {
            onError {
                Log.e(TAG, "  onError  $it")
                hideWaitDialog()
            }
            onResponse { response ->
                hideWaitDialog()
                if (response?.code == 0) {
                    hideWaitDialog()
                    response.data?.let { data ->
                        contractureRiskSummary = data.contractureRiskSummary
                        val realExercisesTimer =
                            if (data.dayExerciseTime != null) getTimer(
                                data.dayExerciseTime ?: 0
                            ) else 0
                        // Cumulative time goes through the same round-up as the daily time, so 90
                        // becomes 2.
                        val planExercisesTimer =
                            if(data.planExercisesTime != null && !TextUtils.isEmpty( data.planExercisesTime.toString())){
                                val a = data.planExercisesTime!!.toInt()
                                getTimer(a)
                            }else{
                                0
                            }
                       findViewById<TextView>(R.id.tvNum).text =
                                 "今日训练 $realExercisesTimer 分钟/累计 $planExercisesTimer 分钟"
                        //康复进度
                        if (data.dayComplateDegree != null) {
                            findViewById<TextView>(R.id.tvDayComplateDegree).text =
                                "${data.dayComplateDegree}%"
                        }
                        //复原进度
                        if (data.dayStandardDegree != null) {
                            findViewById<TextView>(R.id.tvDayStandardDegree).text =
                                "${data.dayStandardDegree}%"
                        } else {
                            findViewById<TextView>(R.id.tvDayStandardDegree).text =
                                "0%"
                            findViewById<HomeView>(R.id.homeView).setProgress(
                                0, 0
                            )
                        }
                        findViewById<HomeView>(R.id.homeView).setProgress(
                            data.dayComplateDegree ?: 0,
                            data.dayStandardDegree ?: 0
                        )
                        if (data.reportTipStatus == 1 || data.reportTipStatus == 0) {
                            homeList[1].state = 3
                        } else {
                            homeList[1].state = 1
                        }
                        homeList[0].contractureRiskSummary =
                            getContractureRiskSummary()
                        // One refresh covers both item changes above.
                        adapter.notifyDataSetChanged()
                        //todayTaskStatus
                        data.todayTaskStatus?.let {
                            // Stored before the views change, so resetTodayTaskStatus sends the
                            // status currently on screen.
                            setTodayTaskStatus(it)
                            when (it) {
                                // 0 and 1 are training days: flState appears only at exactly 100%
                                // completion, otherwise the train button. Example: 100 → flState
                                // shown, tvTrain hidden; 80 or null → the reverse.
                                0, 1 -> {
                                    findViewById<LinearLayout>(R.id.llState).visibility =
                                        View.GONE
                                    findViewById<LinearLayout>(R.id.llState2).visibility =
                                        View.VISIBLE
                                    if (data.dayComplateDegree != null) {
                                        if (data.dayComplateDegree != null && data.dayComplateDegree == 100) {
                                            findViewById<FrameLayout>(R.id.flState).visibility =
                                                View.VISIBLE
                                            findViewById<TextView>(R.id.tvTrain).visibility =
                                                View.GONE

                                        } else {
                                            findViewById<FrameLayout>(R.id.flState).visibility =
                                                View.GONE
                                            findViewById<TextView>(R.id.tvTrain).visibility =
                                                View.VISIBLE
                                        }
                                    } else {
                                        findViewById<FrameLayout>(R.id.flState).visibility =
                                            View.GONE
                                        findViewById<TextView>(R.id.tvTrain).visibility =
                                            View.VISIBLE
                                    }
                                }
                                // 3 is the rest banner. Its unlock link opens liftTheRestDialog
                                // with the rest wording, and each refresh sets the click listener
                                // again.
                                3 -> {
                                    findViewById<LinearLayout>(R.id.llState).visibility =
                                        View.VISIBLE
                                    findViewById<ImageView>(R.id.ivState).setImageResource(
                                        R.drawable.ic_train_rest
                                    )
                                    findViewById<TextView>(R.id.tvState).text =
                                        "今日休息，无训练任务"
                                    findViewById<TextView>(R.id.tvState).setTextColor(
                                        ContextCompat.getColor(
                                            this@HomeActivity, com.daldaro.extlib.R.color.color_primary
                                        )
                                    )
                                    findViewById<TextView>(R.id.tvLift).text =
                                        "解除休息状态 >"
                                    findViewById<TextView>(R.id.tvLift).setOnClickListener {
                                        liftTheRestDialog.setText("已获得，立即解除休息")
                                        liftTheRestDialog.show()
                                    }
                                    findViewById<TextView>(R.id.tvLift).visibility =
                                        View.VISIBLE
                                    findViewById<LinearLayout>(R.id.llState2).visibility =
                                        View.GONE
                                    findViewById<FrameLayout>(R.id.flState).visibility =
                                        View.GONE
                                    findViewById<TextView>(R.id.tvTrain).visibility =
                                        View.GONE
                                }
                                // 2 is the pause banner in the red colour, with the same dialog
                                // showing the pause wording.
                                2 -> {
                                    findViewById<LinearLayout>(R.id.llState).visibility =
                                        View.VISIBLE
                                    findViewById<ImageView>(R.id.ivState).setImageResource(
                                        R.drawable.ic_train_pause
                                    )
                                    findViewById<TextView>(R.id.tvState).text =
                                        "暂停训练，请立即联系医生"
                                    findViewById<TextView>(R.id.tvState).setTextColor(
                                        ContextCompat.getColor(
                                            this@HomeActivity, R.color.color_EC3B2A
                                        )
                                    )
                                    findViewById<TextView>(R.id.tvLift).text =
                                        "解除暂停状态 >"
                                    findViewById<TextView>(R.id.tvLift).setOnClickListener {
                                        liftTheRestDialog.setText("已获得，立即解除暂停")
                                        liftTheRestDialog.show()
                                    }
                                    findViewById<TextView>(R.id.tvLift).visibility =
                                        View.VISIBLE
                                    findViewById<LinearLayout>(R.id.llState2).visibility =
                                        View.GONE
                                    findViewById<FrameLayout>(R.id.flState).visibility =
                                        View.GONE
                                    findViewById<TextView>(R.id.tvTrain).visibility =
                                        View.GONE
                                }
                                // 5 hides the unlock link and every training view. Values other
                                // than 0, 1, 2, 3 and 5 leave the banner as the last refresh left
                                // it.
                                5 -> {
                                    findViewById<LinearLayout>(R.id.llState).visibility =
                                        View.VISIBLE
                                    findViewById<ImageView>(R.id.ivState).setImageResource(
                                        R.drawable.ic_train_weit
                                    )
                                    findViewById<TextView>(R.id.tvState).text =
                                        "更多训练计划敬请期待"
                                    findViewById<TextView>(R.id.tvState).setTextColor(
                                        ContextCompat.getColor(
                                            this@HomeActivity, com.daldaro.extlib.R.color.color_666666
                                        )
                                    )
                                    findViewById<LinearLayout>(R.id.llState2).visibility =
                                        View.GONE
                                    findViewById<FrameLayout>(R.id.flState).visibility =
                                        View.GONE
                                    findViewById<TextView>(R.id.tvTrain).visibility =
                                        View.GONE
                                    findViewById<TextView>(R.id.tvLift).visibility =
                                        View.GONE
                                }
                            }
                        }
                        //手术状态
                        when (data.operationStatus) {
                            1 -> {
                                // Stored before the checks below because getBaseTime, the date
                                // picker and the confirm listener all read this field.
                                setBaseTime(data.baseTime!!)
                                // Reparses yyyy-MM-dd into the yyyy年MM月dd日 form that the titles
                                // and the confirm dialog show.
                                val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
                                if (!TextUtils.isEmpty(getBaseTime())) {
                                    val parse = simpleDateFormat.parse(data.baseTime)
                                    val format =
                                            SimpleDateFormat("yyyy年MM月dd日").format(parse)
                                    sureDateOfSurgeryDialog.setTvContent(format.toString())

                                    if (data.operationSide.isNullOrEmpty()) {
                                        findViewById<TextView>(R.id.tvTitle).text =
                                                format + "手术"
                                        findViewById<TextView>(R.id.tvTitle1).text =
                                                format + "手术"
                                    } else {
                                        findViewById<TextView>(R.id.tvTitle).text =
                                                format + "手术" + "(${data.operationSide})"
                                        findViewById<TextView>(R.id.tvTitle1).text =
                                                format + "手术" + "(${data.operationSide})"
                                    }

                                    // In the current year the title drops the year. Despite their
                                    // names, yearDialogStr gets the digits between 年 and 月 (month)
                                    // and monthDialogStr those between 月 and 日 (day). MM=03 and
                                    // dd=07 give 03月07日手术.
                                    val simpleDateFormat1 = SimpleDateFormat("yyyy")
                                    //获取日期
                                    val format1 = simpleDateFormat1.parse(data.baseTime)
                                    if (simpleDateFormat1.format(format1) == getCurrentYear()) {
                                        val yearMoonDay = format
                                        val yearDialogStr =
                                            yearMoonDay.substring(
                                                yearMoonDay.indexOf("年") + 1,
                                                yearMoonDay.indexOf("月")
                                            )  // 月
                                        val monthDialogStr =
                                            yearMoonDay.substring(
                                                yearMoonDay.indexOf("月") + 1,
                                                yearMoonDay.indexOf("日")
                                            )  // 日
                                        if (data.operationSide.isNullOrEmpty()) {
                                            findViewById<TextView>(R.id.tvTitle).text =
                                                "$yearDialogStr" + "月" + "${monthDialogStr}日" + "手术"
                                            findViewById<TextView>(R.id.tvTitle1).text =
                                                "$yearDialogStr" + "月" + "${monthDialogStr}日" + "手术"
                                        } else {
                                            findViewById<TextView>(R.id.tvTitle).text =
                                                "$yearDialogStr" + "月" + "${monthDialogStr}日" + "手术(${data.operationSide})"
                                            findViewById<TextView>(R.id.tvTitle1).text =
                                                "$yearDialogStr" + "月" + "${monthDialogStr}日" + "手术(${data.operationSide})"
                                        }
                                        findViewById<ImageView>(R.id.ivModify).setImageResource(
                                                R.drawable.modify_the_date
                                        )
                                        findViewById<ImageView>(R.id.ivModify).visibility =
                                                View.VISIBLE
                                    }
                                    // Both sides are midnight Dates parsed from yyyy-MM-dd (see
                                    // getCurrentDayYear), so equality means the surgery is today.
                                    // That case overrides the titles and the banner set earlier.
                                    if (parse == getCurrentDayYear()) {
                                        if (data.operationSide.isNullOrEmpty()) {
                                            findViewById<TextView>(R.id.tvTitle).text =
                                                "手术日"
                                            findViewById<TextView>(R.id.tvTitle1).text =
                                                "手术日"
                                        } else {
                                            findViewById<TextView>(R.id.tvTitle).text =
                                                "手术日" + "(${data.operationSide})"
                                            findViewById<TextView>(R.id.tvTitle1).text =
                                                "手术日" + "(${data.operationSide})"
                                        }

                                        findViewById<ImageView>(R.id.ivModify).setImageResource(
                                                R.drawable.modify_the_date
                                        )
                                        findViewById<ImageView>(R.id.ivModify).visibility =
                                                View.VISIBLE

                                        findViewById<LinearLayout>(R.id.llState).visibility =
                                                View.VISIBLE
                                        findViewById<ImageView>(R.id.ivState).setImageResource(
                                                R.drawable.ic_train_rest
                                        )
                                        findViewById<TextView>(R.id.tvState).text =
                                                "预祝手术成功，早日康复"
                                        findViewById<TextView>(R.id.tvState).setTextColor(
                                                ContextCompat.getColor(
                                                        this@HomeActivity,
                                                        com.daldaro.extlib.R.color.color_normal
                                                )
                                        )
                                        findViewById<TextView>(R.id.tvLift).visibility =
                                                View.GONE
                                        findViewById<LinearLayout>(R.id.llState2).visibility =
                                                View.GONE
                                        findViewById<FrameLayout>(R.id.flState).visibility =
                                                View.GONE
                                        findViewById<TextView>(R.id.tvTrain).visibility =
                                                View.GONE
                                    } else {
                                        // A past date shows the confirm dialog while the
                                        // per-customer guide flag is true (its default). The
                                        // confirm listener turns the flag off once a past date is
                                        // confirmed.
                                        if (parse.before(getCurrentDayYear())){
                                            val get =
                                                SavePreferences.getBoolean(UserMgr.getCustomerId() + "suredategguide", true)
                                            if (get) {

                                                sureDateOfSurgeryDialog.setTvContent(getBaseTime())
                                                sureDateOfSurgeryDialog.setSureDate(true)
                                                sureDateOfSurgeryDialog.show()

                                            }
                                        }
                                    }
                                } else {
                                    // No base date yet: placeholder title. Tapping the title opens
                                    // the picker only while it still shows the placeholder, with
                                    // or without the side suffix.
                                    sureDateOfSurgeryDialog.setTvContent(getBaseTime())
                                    if (data.operationSide.isNullOrEmpty()) {
                                        findViewById<TextView>(R.id.tvTitle).text =
                                            "手术日期待填写"
                                        findViewById<TextView>(R.id.tvTitle1).text =
                                            "手术日期待填写"
                                    } else {
                                        findViewById<TextView>(R.id.tvTitle).text =
                                            "手术日期待填写" + "(${data.operationSide})"
                                        findViewById<TextView>(R.id.tvTitle1).text =
                                            "手术日期待填写" + "(${data.operationSide})"
                                    }
                                    findViewById<TextView>(R.id.tvTitle).setOnClickListener {
                                        if (findViewById<TextView>(R.id.tvTitle).text ==
                                            "手术日期待填写" || findViewById<TextView>(
                                                R.id.tvTitle
                                            ).text == "手术日期待填写(${data.operationSide})"
                                        ) {
                                            udapterDateStr()
                                        }
                                    }
                                    findViewById<ImageView>(R.id.ivModify).setImageResource(
                                            R.drawable.data_right
                                    )
                                    findViewById<ImageView>(R.id.ivModify).visibility =
                                            View.VISIBLE
                                }
                            }
                            2 -> {
                                findViewById<ImageView>(R.id.ivModify).visibility =
                                        View.GONE
                                if (data.operationSide.isNullOrEmpty()) {
                                    findViewById<TextView>(R.id.tvTitle).text =
                                            "手术日"
                                    findViewById<TextView>(R.id.tvTitle1).text =
                                            "手术日"
                                } else {
                                    findViewById<TextView>(R.id.tvTitle).text =
                                            "手术日" + "(${data.operationSide})"
                                    findViewById<TextView>(R.id.tvTitle1).text =
                                            "手术日" + "(${data.operationSide})"
                                }
                            }
                            3 -> {
                                if (data.operationSide.isNullOrEmpty()) {
                                    findViewById<TextView>(R.id.tvTitle).text = data.title
                                    findViewById<TextView>(R.id.tvTitle1).text = data.title
                                } else {
                                    findViewById<TextView>(R.id.tvTitle).text =
                                            "${data.title}" + "(${data.operationSide})"
                                    findViewById<TextView>(R.id.tvTitle1).text =
                                            "${data.title}" + "(${data.operationSide})"
                                }
                                findViewById<ImageView>(R.id.ivModify).visibility =
                                        View.GONE
                            }
                        }
                        // Rebuilt on every successful response from the stored patient and plan
                        // and this response's groupCode and date. Missing values become empty.
                        paramsStr =
                            "?patientId=${UserMgr.getCurrentPatientId() ?: ""}&planCode=${UserMgr.getPlanCode()
                                    ?: ""}&groupCode=${data.groupCode ?: ""}&date=${data.date
                                    ?: ""}"
                    }
                }
            }
        }
    }

    /**
     * Divides by 60 and rounds any remainder up: 0 → 0, 59 → 1, 60 → 1, 61 → 2.
     */
    private fun getTimer(exercisesTime :Int):Int{
        var timer =exercisesTime
        timer =
                if (exercisesTime % 60 > 0) exercisesTime / 60 + 1 else exercisesTime / 60
        return timer
    }

    fun getBaseTime(): String {
        return baseTime
    }

    fun getContractureRiskSummary(): String? {
        return contractureRiskSummary
    }

    /**
     * Handles re-entry by the action extra. "logout" signs out. A patient-change action switches
     * to the given patient after 500 ms, or routes actionUrl at once when that patient is already
     * current. Anything else reloads details unless DoubleClick.isFastClick() returns true.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        when (intent?.getStringExtra("action")) {
            "logout" -> {
                logOut()
            }
            HOME_CHANGE_PATIENTID -> {
                val patientId = intent?.getStringExtra("patientId")
                val actionUrl = intent?.getStringExtra("actionUrl")

                if (patientId.isNullOrEmpty()) {
                    toast("就诊人id为空")
                    return
                }
                // The switch runs 500 ms later on tvTitle's message queue, not inside onNewIntent.
                findViewById<TextView>(R.id.tvTitle).postDelayed({
                    // Compared as strings, because UserMgr stores the current patient id as text.
                    if ("" + patientId != UserMgr.getCurrentPatientId()) {
                        val baseParam = WebFrontUtil.getBaseParam().also {
                            it["patientCustomerId"] = UserControl.getInstance().user.id
                                    ?: ""
                            it["patientId"] = patientId
                        }
                        // Marks the switch as in progress; it is cleared once the server accepts
                        // it.
                        oldPatientId = patientId
                        val observeLiveData = ChangeUserDialog.ChangeUserViewModel().getChangePatient(baseParam)
                        observeLiveData.observe<BaseResponse<Any>>(this) {
                            onError {
                                toastNoneWifi()
                            }
                            onResponse { response ->
                                if (response?.code == 0) {
                                    oldPatientId = ""
                                    // A missing actionUrl becomes the text "null", which matches
                                    // none of startPushActivity's prefixes, so only the switch
                                    // toast appears.
                                    getPatientDetails(true, actionUrl.toString())
                                } else {
                                    ToastCustom.showMsg(response?.message)
                                }
                            }
                        }
                    } else {
                        startPushActivity(actionUrl.toString())
                    }
                }, 500)
            }
            else -> {
                if (DoubleClick.isFastClick()) {
                    return
                }
                getPatientDetails()
            }
        }
    }

    /**
     * Stores the current patient in oldPatientId, closes the drawer and shows a new
     * ChangeUserDialog after its list loads. Action 1 (patient added) closes the info page through
     * EventBus and opens doctor binding for request 1012. Action 2 opens binding for request 1010
     * when the dialog's bindDoctorId is empty; otherwise it reloads details with
     * isFromChangePatient set.
     */
    private fun showPatientDialog() {
        oldPatientId = UserMgr.getCurrentPatientId().toString()
        findViewById<DrawerLayout>(R.id.home_draw).closeDrawer(Gravity.RIGHT)
        changeUserDialog = ChangeUserDialog(this, ChangeUserDialog.ChangeUserViewModel(), this)
        changeUserDialog.getToDoctorPatientListAndShow()
        changeUserDialog.setOnChangePatientListener(object : ChangeUserListener {
            override fun changeUserSuccessListener(patientId: String, actionType: Int) {
                when (actionType) {
                    1 -> {
                        EventBus.getDefault()
                                .post(CompletePersonInfoActivity.CloseInfo(true))   //关闭完善就诊人信息页面
                        val intent = Intent(this@HomeActivity, RelevanceDoctorActivity::class.java)

                        intent.putExtra("newPatientId", patientId)
                        // 添加就诊人
                        intent.putExtra("from_type_key", "from_home_activity_add")
                        // 1012 equals REQUEST_CODE_TO_RELEVANCE_DOCTOR_ADD_PATIENT;
                        // onActivityResult handles the reply.
                        startActivityForResult(intent, 1012)
                    }
                    2 -> {
                        if (TextUtils.isEmpty(changeUserDialog.bindDoctorId)) {
                            // 切换已认证就诊人
                            val intent =
                                Intent(this@HomeActivity, RelevanceDoctorActivity::class.java)
                            intent.putExtra("from_type_key", "from_home_activity_change")
                            intent.putExtra("patientId", patientId)
                            // 1010 equals REQUEST_CODE_TO_RELEVANCE_DOCTOR_CHANGE_PATIENT.
                            startActivityForResult(intent, 1010)
                        } else {
                            isFromChangePatient = true
                            getPatientDetails()
                            // getPatientDetails is asynchronous, so this flag is cleared before
                            // its response arrives.
                            isFromChangePatientBack = false

                        }
                    }
                }
            }
        })
    }

    /**
     * Only a success code moves on to getNextTask, which then owns hiding the wait dialog. Other
     * codes show a toast and hide it here.
     */
    private fun getMessageList() {
        val observeLiveData =
                mQuestionAnswerViewModel.getMessageList(WebFrontUtil.getBaseParam())
        showWaitDialog()
        observeLiveData.observe<BaseResponseListBean<MessageDto>>(this) {
            onError {
                hideWaitDialog()
                toastNoneWifi()
            }
            onResponse { bean ->
                if (bean?.code == 0) {
                    getNextTask()
                } else {
                    if (bean?.message.isNullOrEmpty()) {
                        toastNoneWifi()
                    } else {
                        // bean cannot be null here: a null bean gives a null message, which takes
                        // the branch above.
                        toast(bean!!.message)
                    }
                    hideWaitDialog()
                }
            }
        }
    }

    /**
     * Submits a start record for the current patient's task (haveSubmit 0, its taskPatientId)
     * using the stored conversation id. On success it opens the Q&A page with comeType 1.
     */
    private fun getNextTask() {
        val baseParam = WebFrontUtil.getBaseParam().also {
            it["conversationId"] = UserMgr.getConversationId()!!
            it["haveSubmit"] = 0
            it["resultDto"] = MsgContent(
                null, null, null, null, null, "0", null, null,
                mOfPatientDetailsEntity?.taskPatientId?.toInt(), "1"
            )
        }
        val observeLiveData = mHomeViewModel.submitAndNextTask(baseParam)
        observeLiveData.observe<BaseResponse<Any>>(this) {
            onError {
                hideWaitDialog()
                toastNoneWifi()
            }
            onResponse { response ->
                hideWaitDialog()
                if (response?.code == 0) {
                    UiHelper.goQuestionAnswerActivity(this@HomeActivity, bundleOf("comeType" to 1), 1)
                } else {
                    if (response?.message.isNullOrEmpty()) {
                        toastNoneWifi()
                    } else {
                        // Non-null for the same reason as in getMessageList: a null response would
                        // have taken the branch above.
                        toast(response!!.message)
                    }
                }
            }
        }
    }

    /**
     * Verifies the stored access token. Success saves the returned token pair and opens the
     * sign-out page. Any other code falls back to getTokenRefreshData, which then hides the wait
     * dialog, so that branch leaves it up.
     */
    private fun getTokenVerifyData() {
        val baseParam = WebFrontUtil.getBaseParam().also {
            it["authKey"] = "rehabilitationAssistant_app"
        }
        showWaitDialog()
        val observeLiveData = mHomeViewModel.getTokenVerifyData(
            SavePreferences.getString(Const.SP_ACCESS_TOKEN), baseParam
        )
        observeLiveData.observe<BaseResponse<AuthInfo>>(this) {
            onResponse { response ->
                if (response?.code == 0) {
                    hideWaitDialog()
                    SavePreferences.setData(Const.SP_ACCESS_TOKEN, response.data.accessToken)
                    SavePreferences.setData(Const.SP_REFRESH_TOKEN, response.data.refreshToken)
                    gotoSickoutPage()
                } else {
                    getTokenRefreshData()
                }
            }
            onError {
                hideWaitDialog()
            }
        }
    }

    /**
     * Trades the stored refresh token for a new pair. Success saves the pair and opens the
     * sign-out page. Failure closes the drawer and offers a re-login dialog whose confirm button
     * calls logOut.
     */
    private fun getTokenRefreshData() {
        val observeLiveData = mHomeViewModel.getTokenRefreshData(
            WebFrontUtil.getBaseParam().also {
                it["authKey"] = "rehabilitationAssistant_app"
                it["refreshToken"] = SavePreferences.getString(Const.SP_REFRESH_TOKEN)
            }
        )
        observeLiveData.observe<BaseResponse<AuthInfo>>(this) {
            onResponse { response ->
                hideWaitDialog()
                if (response?.code == 0) {
                    SavePreferences.setData(Const.SP_ACCESS_TOKEN, response.data.accessToken)
                    SavePreferences.setData(Const.SP_REFRESH_TOKEN, response.data.refreshToken)
                    gotoSickoutPage()
                } else {
                    findViewById<DrawerLayout>(R.id.home_draw).closeDrawer(Gravity.RIGHT)
                    val tipDialog = TipDialog(this@HomeActivity)
                    tipDialog.setMessage("检测到您的账号多设备登录，请重新登录后再操作？").setNegtive("取消").setPositive("确定")
                        .setOnClickBottomListener(object :
                            TipDialog.OnClickBottomListener {
                            override fun onPositiveClick() {
                                tipDialog.dismiss()
                                logOut()
                            }

                            override fun onNegtiveClick() {
                                tipDialog.dismiss()
                            }
                        })
                    tipDialog.show()
                }
            }
            onError {
                hideWaitDialog()
            }
        }
    }

    /**
     * Builds the sign-out URL from the access token, auth key, site id and phone, joined as
     * key=value&... It reads the token from preferences, so callers must save the new token before
     * calling it, as both callers do.
     */
    private fun gotoSickoutPage() {
        val baseParam = WebFrontUtil.getBaseParam().also {
            it["accessToken"] = SavePreferences.getString(Const.SP_ACCESS_TOKEN)
            it["authKey"] = "rehabilitationAssistant_app"
            it["visitSiteId"] = AppBizClient.getAPPConfig().visitSiteId
            it["phone"] = UserMgr.getUserPhoneMobile() ?: ""
        }

        val param = StringBuilder()
        val iterator = baseParam.entries.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            param.append("${entry.key}=${entry.value}")
            if (iterator.hasNext()) {
                param.append("&")
            }
        }
        UiHelper.goH5Activity(
            bundleOf(
                "H5_URL" to (baseUrlOf("BASE_h5_green_URL_ALLIN") + "recoveryAppV05/signoutPage?" + param).trimMargin(),
                "H5_HAS_TITLE_BAR" to true
            )
        )
    }

    /**
     * Routes results. Request 1012: 10013 restores the old patient and reopens the chooser, 10014
     * starts the assessment. Request 1010: 1009 reopens the chooser and restores, 10011 reloads.
     * Request 1001: closes the chooser, then result 1002 restores and any other result makes the
     * current patient lastPatientId. Request 10020: installs on API 26+ if allowed.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1012) {
            when (resultCode) {
                10013 -> {
                    isFromChangePatientBack = true
                    changeToOldPatient()
                    showPatientDialog()
                }
                10014 -> {
                    isFromChangePatientBack = true
                    startAssessmentFrontActivity()
                }
            }
        }
        if (requestCode == 1010) {
            when (resultCode) {
                1009 -> {
                    showPatientDialog()
                    isFromChangePatientBack = true
                    changeToOldPatient()

                }
                10011 -> {
                    isFromChangePatientBack = true
                    getPatientDetails()
                }
            }
        }
        // Returned from the assessment or from a scale page (startActivtiy also uses 1001).
        if (requestCode == 1001) {
            if (::changeUserDialog.isInitialized) {
                changeUserDialog.dismiss()
            }
            if (resultCode == 1002) {
                changeToOldPatient()
            } else {
                lastPatientId = UserMgr.getCurrentPatientId().toString()
                isFromChangePatientBack =false
            }
        }
        //返回APP手动授权安装
        if (requestCode == 10020) {
            // canRequestPackageInstalls exists only from API 26. Below that nothing happens here,
            // because downloadComplete installs directly on those versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (packageManager.canRequestPackageInstalls()) {
                    startInstallApk()
                } else {
                    ToastCustom.showMsg(getString(R.string.open_install_permission))
                    showUpdateDialog()
                }
            }
        }

    }

    /**
     * 注销退出
     */
    internal fun logOut() {
        UserControl.getInstance().logout()
        UserMgr.logout()
        (Router.getInstance().getService(ConsultationService::class.java.name) as? ConsultationService)?.logoutIm()
        PushUtil.createPushToken(SavePreferences.getString("device_id"))
        UiHelper.goLoginActivity()
        finish()
    }

    fun getReportState(): Int {
        return reportState
    }

    fun setReportState(reportState: Int) {
        this.reportState = reportState
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with register in onInitView.
        EventBus.getDefault().unregister(this)
    }

    fun setBaseTime(baseTime: String) {
        this.baseTime = baseTime
    }

    fun setContractureRiskSummary(contractureRiskSummary: String?) {
        this.contractureRiskSummary = contractureRiskSummary
    }

    fun setTodayTaskStatus(todayTaskStatus: Int) {
        this.todayTaskStatus = todayTaskStatus
    }

    fun getTodayTaskStatus(): Int {
        return todayTaskStatus
    }

    /**
     * Requests external storage read and write. On grant it gives the downloader the saved URL and
     * path and starts it; progress arrives in downloading and the end in downloadComplete or
     * downloadFail. On denial it shows a toast and puts the dialog back into its waiting state.
     */
    private fun getStoragePermission() {
        RxPermissionsUtil().requestPermission(this@HomeActivity, object : RxPermissionsUtil.CallBackRxPermission() {
            override fun hasPermission() {
                Log.e(TAG,"有权限")
                //开启任务下载
                downloadUtil.setDownloadConfig(this@HomeActivity.appDownloadUrl,this@HomeActivity.mDownLoadPath)
                downloadUtil.downloadApk()
            }

            override fun noPermission() {
                super.noPermission()
                Log.e(TAG,"没有权限")
                ToastCustom.showMsg(getString(R.string.open_storage_permission))
                upgradeAppDialog?.showWaitUpdateView()
            }

            override fun onComplete() {
                super.onComplete()
                Log.e(TAG,"获取权限")
            }

            override fun selectNoRemindPermission() {
                super.selectNoRemindPermission()
                Log.e(TAG,"拒绝权限")

            }
        },false,getString(R.string.storage_permission_notify),false,
            *arrayOf("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"))
    }

    /**
     * Routes a push or deep-link action by prefix. The scale H5 prefix goes to getData. The
     * assessment prefix follows the same Q&A logic as the drawer entry. The training-summary and
     * recovery-report prefixes open H5 pages built from the current patient, plan and group. Any
     * other prefix does nothing.
     */
    fun startPushActivity(actionUrl: String) {
        when {
            actionUrl.startsWith("allinmdclient://web/sacle/h5") -> {
                getData()
            }
            actionUrl.startsWith("allinmdclient://home/AssessmentFrontActivity") -> {
                if (mOfPatientDetailsEntity?.taskPatientId.isNullOrEmpty()) {
                    this.startActivity(Intent(this, QuestionAnswerActivity::class.java))
                } else {
                    showWaitDialog()
                    getMessageList()
                }

            }
            actionUrl.startsWith("allinmdclient://home/trainingsummary") -> {
                UiHelper.goH5Activity(
                    bundleOf(
                        "H5_URL" to baseUrlOf("BASE_h5_green_URL_ALLIN") + "recoveryApp/trainingSummary" +
                                "?patientId=${UserMgr.getCurrentPatientId()}" +
                                "&planCode=${UserMgr.getUser()?.planCode}" +
                                "&date=${System.currentTimeMillis()}" +
                                "&groupCode=${UserMgr.getUser()?.groupCode}"
                    )
                )
            }
            actionUrl.startsWith("allinmdclient://home/recoveryreport") -> {
                UiHelper.goH5Activity(
                    bundleOf(
                        "H5_URL" to baseUrlOf("BASE_h5_green_URL_ALLIN") + "recoveryAppV05/reportPage" +
                                "?patientId=${UserMgr.getCurrentPatientId()}" +
                                "&planCode=${UserMgr.getUser()?.planCode}" +
                                "&groupCode=${UserMgr.getUser()?.groupCode}&isFirst=false"
                    )
                )
            }
        }
    }


    /**
     * 康复报告
     */
    private fun getReportStatus(){
        val observeLiveData = mHomeViewModel.getReportDialogStatus(WebFrontUtil.getBaseParam().also {
            it["patientId"] =  UserMgr.getCurrentPatientId()?:""
            it["planCode"] =  UserMgr.getPlanCode()?:""
        })
        observeLiveData.observe<BaseResponse<ReportDialogEntity>>(this) {
            onResponse { response ->
                if (response?.code == 0) {
                    reportDialogEntity = response.data
                    if ("1" == response.data.status) {
                        val dec = StringBuilder()
                        if (!CollectionUtils.isEmpty(response.data.description)) {
                            response.data.description?.forEach { item ->
                                dec.append(item.text)
                            }
                        }
                        var nextGroupCode = response.data.preGroupCode
                        // Moves one group forward: G2 → G3, G3 → G4, G4 → G5. Any other code,
                        // including null, is passed on unchanged.
                        when (response.data.preGroupCode) {
                            "G2" -> {
                                nextGroupCode = "G3"
                            }
                            "G3" -> {
                                nextGroupCode = "G4"
                            }
                            "G4" -> {
                                nextGroupCode = "G5"
                            }
                        }
                        val params = "?patientId=${UserMgr.getCurrentPatientId()}" +
                                "&planCode=${UserMgr.getPlanCode()}" +
                                "&groupCode=$nextGroupCode" +
                                "&beginDateStamp=${response.data.startTime}" +
                                "&endDateStamp=${response.data.endTime}" +
                                "&isFirst=false"
                        val  reportDialog = HomeReportDialog(this@HomeActivity,dec.toString(),params)
                        reportDialog.clickListener = UpReportStatusAction(this@HomeActivity)
                        reportDialog.show(supportFragmentManager,"dialog")
                        //更新到服务端状态
                        upReportStatus(reportDialogEntity,"0")
                    }
                } else {
                    ToastCustom.showMsg(response?.message)
                }
                onError { }
            }
        }
    }

    /**
     * The returned value is not observed here, so no result reaches this screen. With a null
     * entity, reportType, startTime and endTime are sent as the text "null" and groupCode as
     * empty.
     */
    internal  fun upReportStatus(reportDialogEntity: ReportDialogEntity?,status:String){
        mHomeViewModel.updateReportDialogStatus(
            WebFrontUtil.getBaseParam().also {
                it["reportType"] = reportDialogEntity?.reportType.toString()
                it["patientId"] = UserMgr.getCurrentPatientId() ?: ""
                it["groupCode"] = reportDialogEntity?.preGroupCode ?: ""
                it["startTime"] = reportDialogEntity?.startTime.toString()
                it["endTime"] = reportDialogEntity?.endTime.toString()
                it["status"] = status
            })
    }

    /**
     * Raises isFromChangePatientBack before leaving, so details loaded on the way back do not
     * relaunch the assessment. The result arrives as request 1001.
     */
    fun startAssessmentFrontActivity() {
        isFromChangePatientBack = true
        val intent = Intent(this@HomeActivity, AssessmentFrontActivity::class.java).apply {
            putExtra("isBack", 1)
        }
        startActivityForResult(intent, 1001)
    }

    /**
     * 跳转量表填写页面
     */
    internal fun startActivtiy(isEnd: Boolean, msgContent: MsgContent) {
        paramsStr = "?appVersion=${Const.AppVersion}" +
                "&taskPatientId=${msgContent.taskPatientId}" +
                "&taskPatientSourceType=${msgContent.taskPatientSourceType}" +
                "&contentType=${msgContent.contentType}" +
                "&patientCustomerId=${UserMgr.getCustomerId()}" +
                "&patientId=${UserMgr.getCurrentPatientId()}" +
                "&conversationId=${UserMgr.getConversationId()}" +
                "&code=${msgContent.code}" +
                "&name=${msgContent.name}" +
                "&type=${msgContent.type}"
        if (isEnd) {
            UiHelper.goH5Activity(
                bundleOf(
                    "H5_HAS_TITLE_BAR" to true,
                    "H5_TITLE" to "量表填写",
                    "H5_URL" to baseUrlOf("BASE_h5_green_URL_ALLIN") + "recoveryAppV05/gaugeAnswer" + paramsStr
                ), this, 1001
            )
        } else {
            UiHelper.goH5Activity(
                bundleOf(
                    "H5_HAS_TITLE_BAR" to true,
                    "H5_TITLE" to "量表填写",
                    "H5_URL" to baseUrlOf("BASE_h5_green_URL_ALLIN") + "recoveryAppV05/gauge" + paramsStr
                ), this, 1001
            )
        }
    }

    /**
     * 开始APP 更新安装
     */
    private  fun startInstallApk(){
        upgradeAppDialog?.downloadFinish()
        //开始安装
        mDownLoadPath?.let {
            ApkInstaller.with(this).install(it)
        }
    }

    /**
     * Delivered on the main thread by EventBus. When the flag is true it marks a switch return and
     * restores lastPatientId.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAssessmentReportBack(isFromAssessmentReport: AssessmentReportBack) {
        if (isFromAssessmentReport.isFromAssessmentReport) {
            isFromChangePatientBack = true
            changeToOldPatient()
        }
    }

    /**
     * Forwards the new patient id to the chooser dialog with action 1, the same value the chooser
     * reports for a newly added patient. The dialog must already exist from showPatientDialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceivePatientData(patientData: CompletePersonInfoActivity.PatientData) {
        if (!TextUtils.isEmpty(patientData.patientId)) {
            changeUserDialog.getChangePatient(patientData.patientId, 1)
        }
    }

    /**
     * EventBus event handled by onAssessmentReportBack.
     */
    class AssessmentReportBack(var isFromAssessmentReport: Boolean)

    /**
     * Reloads details when coming back from another screen, but only when the current patient is
     * still lastPatientId or no restore target is set, and not while a switch return is in
     * progress.
     */
    override fun onRestart() {
        super.onRestart()
        if (lastPatientId == UserMgr.getCurrentPatientId() ||
            "" == lastPatientId) {
            if(!isFromChangePatientBack){
                   isFromChangePatientBack = false
                  getPatientDetails()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        getDeviceList()
        Log.e("TAG", "from_home=====onResume====${SharedPreferenceUtil.getString("app_from_type_key", "", this)}")
    }

    /**
     * Switches back to lastPatientId through a ChangeUserDialog that is not shown here, with
     * action 0, and reloads details from its success callback. Does nothing when lastPatientId is
     * empty.
     */
    private fun changeToOldPatient() {
        if ("" != lastPatientId) {
            val changeUserDialog =
                    ChangeUserDialog(this, ChangeUserDialog.ChangeUserViewModel(), this)
            changeUserDialog.getChangePatient(
                lastPatientId, 0
            )
            changeUserDialog.setOnChangePatientListener(object : ChangeUserListener {
                override fun changeUserSuccessListener(patientId: String, actionType: Int) {
                    getPatientDetails()
                }
            })
        }
    }

    /**
     * Ignores messages with no text. Otherwise it runs requestScaleEnd on GlobalScope with the
     * task id and source type (0 when missing); failures are only printed by the handler.
     */
    private fun isScaleEnd(msgContent: MsgContent) {
        if (msgContent.message.isNullOrEmpty()) return
        // 异常处理
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            throwable.printStackTrace()
        }
        val baseParam = WebFrontUtil.getBaseParam().also {
            it["taskPatientId"] = msgContent.taskPatientId ?: 0
            it["taskPatientSourceType"] = msgContent.taskPatientSourceType ?: 0
        }
        GlobalScope.launch(exceptionHandler) {
            requestScaleEnd(baseParam, this@HomeActivity, msgContent)
        }
    }

    /**
     * Parses each message's JSON content and stops at the first whose view type is
     * VIEW_QUESTION_GROUP_SCALE, passing it to isScaleEnd. That return skips hideWaitDialog. A
     * failure on one item is printed and the loop goes on.
     */
    private fun getData() {

        val observeLiveData =
                mQuestionAnswerViewModel.getMessageList(WebFrontUtil.getBaseParam())
        observeLiveData.observe<BaseResponseListBean<MessageDto>>(this@HomeActivity) {
            onError {
                hideWaitDialog()
            }
            onResponse { bean ->
                if (bean?.code == 0) {
                    val pageList = bean.data.pageList
                    if (!pageList.isNullOrEmpty()) {
                        for (index in 0 until pageList.size) {
                            try {
                                val item = pageList[index]
                                if (!item.msgContent.isNullOrEmpty()) {
                                    item.msgContentAny = GsonUtil.getGson().fromJson(item.msgContent, MsgContent::class.java)
                                    val viewType = ViewTypeEnum.getViewTypeEnum(
                                        item.msgContentAny?.contentType ?: "",
                                        item.msgContentAny?.type ?: "-1"
                                    )
                                    //章节类型量表填写页面
                                    if (viewType == ViewTypeEnum.VIEW_QUESTION_GROUP_SCALE) {
                                        item.msgContentAny?.run {
                                            //scale判断是否结束测评
                                            isScaleEnd(this)
                                            return@onResponse
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
                hideWaitDialog()
            }
        }
    }

    /**
     * Opens a bottom date picker limited to 84 days before today up to 30 days after, preselecting
     * baseTime or today. The chosen date closes the confirm dialog and is sent with sureBaseTime 0
     * when TimeUtil.pkdategt returns true, else 1.
     */
    fun udapterDateStr() {
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        val firstdatestr = TimeUtil.getDateTimeString(System.currentTimeMillis(), "yyyy-MM-dd")
        val mindatestr = TimeUtil.getBeforeDate(firstdatestr, 84, "yyyy-MM-dd")
        val maxdatestr = TimeUtil.getAfterDate(firstdatestr,30,"yyyy-MM-dd")
        // A stored baseTime goes through parse and format to yyyy-MM-dd. getBeforeDate with 0 days
        // gives today's date.
        val seclectedatestr =  if ("" != baseTime) sdf.format(SimpleDateFormat("yyyy-MM-dd").parse(baseTime)).toString() else TimeUtil.getBeforeDate(firstdatestr, 0, "yyyy-MM-dd")
        val bottomDateDialog = BottomDatePickerDialog(this, mindatestr, seclectedatestr,maxdatestr,{
            endTime: String ->
            sureDateOfSurgeryDialog.dismiss()
            if (TimeUtil.pkdategt(endTime)) {
                resetBaseTime(endTime,0)
            } else {
                resetBaseTime(endTime,1)
            }

        })
        bottomDateDialog.setCancelable(false)
        bottomDateDialog.show()
    }

    /**
     * Posts the new base date and confirmation flag; success reloads everything through
     * getPatientDetails, which redraws the surgery title. The customer and patient ids are
     * asserted non-null with !!.
     */
    fun resetBaseTime(baseTime:String,sureBaseTime:Int) {
        val observeLiveData = mHomeViewModel.resetBaseTime(
                WebFrontUtil.getBaseParam().also {
                    it["patientCustomerId"] = UserMgr.getCustomerId()!!
                    it["patientId"] = UserMgr.getCurrentPatientId()!!
                    it["baseTime"] = baseTime
                    it["sureBaseTime"] = sureBaseTime
                }
        )
        observeLiveData.observe<BaseResponse<Any>>(this) {
            onError {
                hideWaitDialog()
                toastNoneWifi()
            }
            onResponse { response ->
                hideWaitDialog()
                if (response?.code == 0) {
                    getPatientDetails()
                }else{
                    toast("重置失败")
                }
            }
        }
    }

    /**
     * Sends the stored todayTaskStatus back to the server. Success shows a toast and reloads the
     * details, which redraws the banner.
     */
    fun resetTodayTaskStatus(){
        val observeLiveData = mHomeViewModel.resetTodayTaskStatus(
                WebFrontUtil.getBaseParam().also {
                    it["patientCustomerId"] = UserMgr.getCustomerId()!!
                    it["patientId"] = UserMgr.getCurrentPatientId()!!
                    it["todayTaskStatus"] = todayTaskStatus
                }
        )
        observeLiveData.observe<BaseResponse<Any>>(this) {
            onError {
                hideWaitDialog()
                toastNoneWifi()
            }
            onResponse { response ->
                hideWaitDialog()
                if (response?.code == 0) {
                    toast("解除成功")
                    getPatientDetails()
                }else{
                    toast("解除失败")
                }
            }
        }
    }

    private fun getCurrentYear(): String {
        val sdf = SimpleDateFormat("yyyy")
        val date = Date()
        return sdf.format(date)
    }

    /**
     * The format-then-parse round trip cuts the time to local midnight, so equality with a date
     * parsed from yyyy-MM-dd means the same day.
     */
    private fun getCurrentDayYear(): Date {
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        val date = Date()
        Log.i("getCurrentDayYear->", sdf.format(date))
        return sdf.parse(sdf.format(date))
    }
    /**
     * Runs the request on the RxJava io scheduler and handles the result on the main thread. A
     * response clears the launcher badge through BadgeUtil.
     */
    @SuppressLint("AutoDispose")
    private fun resetReadStatus() {
        val param = WebFrontUtil.getBaseParam().also {
            it["patientCustomerId"] = UserMgr.getCustomerId() ?: ""
        }
        RetrofitClient.getApiService(HomeApiService::class.java)
                .resetReadStatus(RetrofitUtil.requestBody(param), "BASE_URL_ALLIN")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : AbstractObserver<BaseResponse<Any?>>() {
                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }

                    override fun onNext(t: BaseResponse<Any?>) {
                        BadgeUtil.removeBadgeCount(this@HomeActivity)
                    }
                })
    }

    override fun setStatusBarColor() {
        JaegerStatusBarUtil.setTranslucent(this,0)
        JaegerStatusBarUtil.setDarkMode(this)
    }

    /**
     * Clears the in-progress marker that showUpdateView checks. Then it installs directly when
     * installs are allowed, or first sends the user to the unknown-sources settings, whose return
     * comes back as request 10020.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    override fun downloadComplete() {
        Log.e(TAG,"任务下载完成")
        //更新状态
        SharedPreferenceUtil.putString("app_update_state_key", "", this)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!packageManager.canRequestPackageInstalls()) {
                Log.e(TAG, "首次请求没有安装权限")
                //没有安装权限，先去申请
                upgradeAppDialog?.dismiss()
                getInstallPermission()
            } else {
                Log.e(TAG, "首次请求有安装权限")
                upgradeAppDialog?.dismiss()
                startInstallApk()
            }
        } else {
            startInstallApk()
        }
    }

    /**
     * The package URI opens this app's own unknown-sources switch; onActivityResult checks the
     * grant afterwards.
     */
    private fun getInstallPermission() {
        //8.0以下不要此权限安装
        val mPackageUri = Uri.parse("package:$packageName")
        val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, mPackageUri)
        startActivityForResult(intent, 10020)
    }

    override fun downloadFail() {
        ToastCustom.showMsg(getString(R.string.download_error))
    }

    /**
     * Forwards progress from the downloader to the dialog's progress view.
     */
    override fun downloading(progress: Int) {
        upgradeAppDialog?.upGradeProgress(progress)
    }

    /**
     * Called by the upgrade dialog. The download starts only after the storage permission request
     * in getStoragePermission.
     */
    override fun startUpGrade() {
        getStoragePermission()
    }
}
