/*
 * Account-security screen that shows the stored phone number and offers two exits: deleting the
 * account through a server request, or logging out locally. Both paths end with the same teardown:
 * clear the user state in UserControl and UserMgr, log out of IM if a ConsultationService is
 * registered, create a push token from the stored device_id, open the home activity with action
 * "logout", and finish. The deletion path adds a wait dialog and a LiveData observer that sends
 * async states to callbacks in an AsyncLifecycleContext.
 */
package com.daldaro.health.mine

import android.os.Bundle
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.daldaro.biz.services.ConsultationService
import com.daldaro.commlibrary.preferences.SavePreferences
import com.daldaro.extlib.config.UserMgr
import com.daldaro.extlib.constans.Const
import com.daldaro.extlib.http.entity.BaseResponse
import com.daldaro.extlib.lifecycles.AsyncLifecycleContext
import com.daldaro.extlib.lifecycles.viewModels
import com.daldaro.extlib.network.AsyncData
import com.daldaro.extlib.view.setOnPreventQuickClickListener
import com.daldaro.health.mine.dialog.CancellationAccountDialog
import com.daldaro.health.mine.dialog.LogoutAccountDialog
import com.daldaro.health.mine.model.AccountModel
import com.daldaro.ptbasicres.base.BaseActivity
import com.daldaro.ptbasicres.base.WebFrontUtil
import com.daldaro.ptbasicres.helper.UiHelper
import com.daldaro.ptbasicres.user.UserControl
import com.daldaro.ptbasicres.utils.PushUtil
import com.daldaro.widget.ToastCustom
import com.taldanor.health.R
import com.luojilab.component.componentlib.router.Router

@Route(path = "/jumpApp/allinmdclient://mine/AccountSecurity")
class AccountSecurityActivity : BaseActivity() {
    /**
     * The view model is created lazily by the viewModels delegate and only supplies the LiveData
     * for the deletion request.
     */
    private val accountModel by viewModels<AccountModel>()
    override fun getLayoutResID(): Int {
        return R.layout.mine_activity_account_security
    }

    override fun onInitView() {
        super.onInitView()
        findViewById<TextView>(R.id.tvMobile).text = UserMgr.userPhoneMobile
        findViewById<TextView>(R.id.tvWechat).text = "注销后将无法恢复"
        findViewById<ImageView>(R.id.ivBack).setOnPreventQuickClickListener {
            finish()
        }
        // Deletion runs only after the user confirms in CancellationAccountDialog; dismissing it
        // sends nothing.
        findViewById<RelativeLayout>(R.id.rlDeleteAccount).setOnPreventQuickClickListener {
            CancellationAccountDialog(this, object : CancellationAccountDialog.ConfirmListener {
                override fun confirmCLick() {
                    //注销
                    logOffAccount()
                }
            }).show()
        }
        findViewById<RelativeLayout>(R.id.rlLogout).setOnClickListener {
            LogoutAccountDialog(this, object :
                LogoutAccountDialog.ConfirmListener {
                override fun confirmCLick() {
                    UserControl.getInstance().logout()
                    UserMgr.logout()

                    // The service is looked up by class name through the router; a null result or
                    // an object of another type skips the IM logout.
                    val any = Router.getInstance().getService(ConsultationService::class.java.name)
                    any?.let {
                        if (it is ConsultationService) {
                            it.logoutIm()
                        }
                    }
                    PushUtil.createPushToken(SavePreferences.getString("device_id"))
                    val bundle = Bundle()
                    // The home activity receives this bundle, so it can tell it was opened by a
                    // logout.
                    bundle.putString("action", "logout")
                    UiHelper.goHomeMainActivity(bundle)
                    finish()
                }
            }).show()
        }
    }

    /**
     * 注销账户
     */
    private fun logOffAccount() {
        showWaitDialog()
        val map = WebFrontUtil.getBaseParam()
        // The access token is read from preferences and falls back to an empty string. It is sent
        // with the shared base parameters and a fixed authKey.
        map["accessToken"] = SavePreferences.getString(Const.SP_ACCESS_TOKEN, "")
        map["authKey"] = "rehabilitationAssistant_app"

        //发起请求--
        val data = accountModel.logOffAccount(map)
        // This holds the callbacks; the observer below calls them according to the async state.
        val context = AsyncLifecycleContext<BaseResponse<Map<String, String>>>()
        context.onError {
            ToastCustom.showBizExceptionMsg(it?.message)
            hideWaitDialog()
        }
        context.onResponse {
            if (it != null) {
                hideWaitDialog()
                // Only code 0 tears down the session; any other code hides the wait dialog and
                // leaves the user on this screen.
                if (it.code == 0) {
                    UserControl.getInstance().logout()
                    UserMgr.logout()

                    (Router.getInstance().getService(ConsultationService::class.java.name) as? ConsultationService)?.logoutIm()
                    PushUtil.createPushToken(SavePreferences.getString("device_id"))
                    val bundle = Bundle()
                    bundle.putString("action", "logout")
                    UiHelper.goHomeMainActivity(bundle)
                    finish()
                }
            }
        }

        // Observers this activity added earlier are removed first, so each state change reaches
        // only the new observer.
        if (data.hasObservers()) {
            data.removeObservers(this)
        }
        // States map as follows: -1 is ignored, 1 means started, 2 is an error whose data is cast
        // to Throwable, 3 means cancelled, and 4 is a response. States 2, 3 and 4 detach the
        // observer before calling back, and any other state detaches it and throws.
        data.observe(this, Observer<AsyncData> { asyncData ->
            when (val state = asyncData.state) {
                -1 -> Unit
                1 -> context.onStartAction?.invoke()
                2 -> {
                    data.removeObservers(this)
                    context.onErrorAction?.invoke(asyncData.data as? Throwable)
                }
                3 -> {
                    data.removeObservers(this)
                    context.onCancelledAction?.invoke()
                }
                4 -> {
                    data.removeObservers(this)
                    // An exception thrown by the response callback is caught here and not
                    // rethrown.
                    try {
                        context.onResponseAction?.invoke(asyncData.data as? BaseResponse<Map<String, String>>)
                    } catch (e: Exception) {
                        val msg = "请求数据处理异常 " + e.message
                    }
                }
                else -> {
                    data.removeObservers(this)
                    throw IllegalArgumentException("unKnow state: $state")
                }
            }
        })
    }

}
