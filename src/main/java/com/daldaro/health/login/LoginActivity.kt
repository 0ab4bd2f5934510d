/*
 * Runs the login screen: it reads an optional directTo extra, initializes the WeChat SDK and shows
 * the mobile-number fragment, which can later be replaced by the SMS-code fragment. loginByCount
 * builds a phone-password auth request and passes it to the account view model. It then turns each
 * AsyncData state change from the returned observable into the matching callback on an
 * AsyncLifecycleContext. This activity is the lifecycle owner. Observers are detached on states 2,
 * 3, 4 and any unknown state.
 */
package com.daldaro.health.login

import android.util.Log
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.daldaro.extlib.config.AppConfig
import com.daldaro.extlib.http.entity.BaseResponse
import com.daldaro.extlib.lifecycles.AsyncLifecycleContext
import com.daldaro.extlib.lifecycles.viewModels
import com.daldaro.extlib.network.AsyncData
import com.daldaro.extlib.wechat.WeChatSDK
import com.daldaro.health.entity.AuthInfo
import com.daldaro.health.entity.OauthInfo
import com.daldaro.ptbasicres.base.BaseActivity
import com.daldaro.ptbasicres.base.WebFrontUtil
import com.taldanor.health.R

@Route(path = "/jumpLogin/allinmdclient://login")
class LoginActivity : BaseActivity() {



   private val mAccountViewModel: AccountViewModel by viewModels()

   var curAuthInfo: OauthInfo? = null //当前准备登录的授权信息
   var directTo: String? = null //跳转指定登录页面

   fun goMobileFragment() {
      val fm = supportFragmentManager
      val mTransaction = fm.beginTransaction()
      var phoneLogin = LoginMobileFragment()
      // replace, not add, keeps a single login fragment in mContentLayout; the tag identifies
      // which step is showing.
      mTransaction.replace(R.id.mContentLayout, phoneLogin, "mLoginMobileFragment")
      // Allowing state loss lets the switch happen after state is saved, but the change can be
      // lost on restore.
      mTransaction.commitAllowingStateLoss()
   }

   fun goSmsCodeFragment(mobile:String) {
      val fm = supportFragmentManager
      val mTransaction = fm.beginTransaction()
      val smsLogin  =  LoginSmsCodeFragment(mobile)
      mTransaction.replace(R.id.mContentLayout, smsLogin, "mLoginSmsCodeFragment")
      mTransaction.commitAllowingStateLoss()
   }

   fun loginByCount(){
      val param = WebFrontUtil.getBaseParam()
      param["authKey"] = "rehabilitationAssistant_app"
      param["authType"] = "phonepwd"

      val authParam = hashMapOf<String,String>()
      authParam["countryCode"] = "CN"
      authParam["account"] = "13800000000"
      authParam["password"] = "PASSWORD_PLACEHOLDER"
      param["authInfo"] = authParam
      param["siteId"] = AppConfig.VISIT_SITE_ID_ALLIN_ANDROID

      // The returned observable's state field drives the when block below.
      val data = mAccountViewModel.login(param)
      val asyncContext = AsyncLifecycleContext<BaseResponse<AuthInfo>>()

      asyncContext.onError {
            Log.e("LoginActivity",it.toString() )

        }
        asyncContext.onResponse {
           // A null response also takes this branch: null?.code is null, not 0, so it logs "null".
           if (it?.code != 0){
              Log.e("LoginActivity",it?.message.toString())
           }else{
            // Reaching this branch means it?.code equalled 0, which requires it to be non-null, so
            // !! cannot throw.
            var accessToken =  it!!.data.accessToken
              // Only whether a token arrived is logged, never the token itself.
              Log.e("LoginActivity",if (accessToken.isNullOrEmpty()) "" else "accessToken received")
           }
        }

      // Clears observers this activity left on the same observable, so old callbacks do not fire
      // again.
      if (data.hasObservers()) {
         data.removeObservers(this)
      }
      data.observe(this,object : Observer<AsyncData> {
         override fun onChanged(send:AsyncData) {
            val state = send.state
               when (state) {
                  // 3: 已取消
                  3 -> {
                  data.removeObservers(this@LoginActivity)
                  asyncContext.onCancelledAction?.invoke()
               }
                  // 1: 请求中
                  1 -> {
                  asyncContext.onStartAction?.invoke()
               }
                  // 4: 已响应
                  4 -> {
                  data.removeObservers(this@LoginActivity)
                  try {
                     // as? gives null for any other payload type, which onResponse then handles as
                     // a non-zero code.
                     asyncContext.onResponseAction?.invoke(send.data as? BaseResponse<AuthInfo>)
                  } catch (e: Exception) {
                     val errTip =  "请求数据处理异常 " + "${e.message}"
                  }
               }
                  -1 -> {}
                  // 2: 出错
                  2 -> {
                  data.removeObservers(this@LoginActivity)
                  asyncContext.onErrorAction?.invoke(send.data as? Throwable)
               }
                  else ->  {
                  data.removeObservers(this@LoginActivity)
               // Observers are removed before throwing, so an unknown state stops further updates.
               throw  IllegalArgumentException("unKnow state: $state")
            }
            }
         }
         })
      }




   override fun onInitView() {
     super.onInitView()
      // Null when the launching intent carries no such extra.
      directTo = intent.getStringExtra("directTo")
      WeChatSDK.init(this)

      // The flow always starts at the mobile-number step.
      goMobileFragment()
   }

   override fun getLayoutResID(): Int {
      return R.layout.activity_login
   }

}
