/*
 * Collects static helpers that open app screens through ARouter route strings, open one-to-one
 * chat screens, launch a WeChat mini program, and filter rapid repeat clicks. Each navigation
 * helper builds a fixed route, attaches an optional Bundle, and calls navigation, either plainly
 * or with an Activity and request code when the caller expects a result. Chat opening has two
 * paths: triage conversations are built locally, and all others first fetch parameters over
 * Retrofit/RxJava and then reach the same chat route. The only shared state is the last click
 * timestamp kept in the companion object.
 */
package com.daldaro.ptbasicres.helper

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.daldaro.extlib.constans.Const
import com.daldaro.extlib.network.retrofit.RetrofitClient
import com.daldaro.extlib.wechat.WeChatSDK
import com.daldaro.ptbasicres.R
import com.daldaro.ptbasicres.api.CommApiService
import com.daldaro.ptbasicres.base.WebFrontUtil
import com.daldaro.ptbasicres.entity.IMConversation
import com.daldaro.widget.ToastCustom
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class UiHelper {
    companion object {
        private const val TAG = "UiHelper"
        const val INTEGER_600 = 600
        /**
         * Timestamp in milliseconds of the previous isFastDoubleClick call, shared by every
         * caller. It starts at 0, so the first check sees a very large gap and returns false.
         */
        private var lastClickTime: Long = 0

        fun goActivity(
            arouterGrouup: String,
            aroutrStr: String,
            bundle: Bundle?
        ) {
            var aroutrStr = aroutrStr
            // A route is used as given only when it starts with "/" and has another "/" after
            // index 0. For example, "/app/main" (last slash at 4) is kept, while "main" or "/main"
            // gets the group prepended, so "/app" + "/main" becomes "/app/main".
            if (aroutrStr.startsWith("/") && aroutrStr.lastIndexOf("/") > 0) {
                //No operation needed.
            } else {
                // An empty group with a partial route ends the call silently; nothing is opened
                // and no error is shown.
                if (TextUtils.isEmpty(arouterGrouup)) {
                    return
                }
                aroutrStr = arouterGrouup + aroutrStr
            }
            ARouter.getInstance().build(aroutrStr).with(bundle).navigation()
        }

        fun goActivity(
            context: Activity?, arouterGrouup: String,
            aroutrStr: String,
            bundle: Bundle?,
            requestCode: Int
        ) {
            var aroutrStr = aroutrStr
            if (aroutrStr.startsWith("/") && aroutrStr.lastIndexOf("/") > 0) {
                //No operation needed.
            } else {
                if (TextUtils.isEmpty(arouterGrouup)) {
                    return
                }
                aroutrStr = arouterGrouup + aroutrStr
            }
            // The value -1 means no result is wanted, so the plain navigation() is used. Any other
            // code goes through navigation(context, requestCode), so the result returns to that
            // Activity.
            if (requestCode != -1) {
                ARouter.getInstance().build(aroutrStr).with(bundle)
                    .navigation(context, requestCode)
            } else {
                ARouter.getInstance().build(aroutrStr).with(bundle).navigation()
            }
        }

        /**
         * 跳转到账号安全页面
         */
        fun goAccountSecurityActivity() {
            ARouter.getInstance().build("/jumpApp/allinmdclient://mine/AccountSecurity").navigation()
        }

        /**
         * 跳转首页
         *
         * @param bundle
         */
        fun goHomeMainActivity(bundle: Bundle? = null) {
            ARouter.getInstance().build("/jumpApp/allinmdclient://mine/HomeMainActivity")
                .with(bundle)
                .navigation()
        }

        /**
         * 跳转登录
         *
         * @param bundle
         */
        fun goLoginActivity(bundle: Bundle? = null) {
            ARouter.getInstance().build("/jumpLogin/allinmdclient://login")
                .with(bundle)
                .navigation()
        }

        /**
         * 展示大图
         *
         * @param bundle
         * @param activity
         */
        fun goMediaShowImgActivity(activity: Context, bundle: Bundle? = null) {
            // Unlike most helpers here, this passes the caller's Context to navigation.
            ARouter.getInstance().build("/jumpApp/allinmdclient://home/MediaShowImgActivity")
                .with(bundle)
                .navigation(activity)
        }

        fun goPatientEditActivity(
            context: Activity, bundle: Bundle,
            requestCode: Int = -1
        ) {
            // The default -1 selects plain navigation. Any other value opens the screen for a
            // result on the given Activity.
            if (requestCode == -1) {
                ARouter.getInstance().build("/jumpConsultation/allinmdclient://im/patient_edit")
                    .with(bundle).navigation()
            } else {
                ARouter.getInstance().build("/jumpConsultation/allinmdclient://im/patient_edit")
                    .with(bundle).navigation(context, requestCode)
            }
        }

        fun goGuideActivity(
            context: Activity,
            bundle: Bundle,
            requestCode: Int = -1
        ) {
            // The requestCode, including the default -1, is always passed straight to
            // navigation(context, requestCode), with no branch.
            ARouter.getInstance().build("/jumpApp/allinmdclient://main/guide")
                .with(bundle)
                .navigation(context, requestCode)
        }

        /**
         * 单聊界面
         *
         * @param bundle
         */
        fun goP2pChatActivity(bundle: Bundle) {
            ARouter.getInstance().build("/jumpConsultation/allinmdclient://im/counsel_p2p_chat")
                .with(bundle)
                .navigation()
        }

        fun goAssessmentFrontActivity(bundle: Bundle? = null) {
            ARouter.getInstance()
                .build("/jumpApp/allinmdclient://home/AssessmentFrontActivity")
                .with(bundle)
                .navigation()
        }

        fun goQuestionAnswerActivity(bundle: Bundle? = null) {
            ARouter.getInstance()
                .build("/jumpApp/allinmdclient://home/wenda")
                .with(bundle)
                .navigation()
        }

        /**
         * Same route as goQuestionAnswerActivitys at the end of the file, but this one is opened
         * for a result.
         */
        fun goQuestionAnswerActivity(activity: Activity, bundle: Bundle? = null,requestCode: Int) {
            ARouter.getInstance()
                .build("/jumpApp/allinmdclient://home/singlewenda")
                .with(bundle)
                .navigation(activity,requestCode)
        }


        fun goTrainViewActivity(bundle: Bundle? = null) {
            ARouter.getInstance()
                .build("/jumpApp/allinmdclient://train/tRIAEW")
                .with(bundle)
                .navigation()
        }

        /**
         * Same route as the overload above. This one differs only in returning a result to the
         * given Activity.
         */
        fun goTrainViewActivity(activity: Activity, bundle: Bundle? = null, requestCode: Int) {
            ARouter.getInstance()
                .build("/jumpApp/allinmdclient://train/tRIAEW")
                .with(bundle)
                .navigation(activity, requestCode)
        }


        /**
         * The default Bundle is a new, empty one, so with() never receives null from this helper.
         */
        fun goH5Activity(bundle: Bundle = Bundle()) {
            ARouter.getInstance()
                .build("/jumpBasicRes/allinmdclient://web/h5")
                .with(bundle)
                .navigation()
        }

        fun goH5Activity(bundle: Bundle = Bundle(),context: Activity, requestCode: Int) {
            ARouter.getInstance()
                .build("/jumpBasicRes/allinmdclient://web/h5")
                .with(bundle)
                .navigation(context, requestCode)
        }

        /**
         * Same shape as goH5Activity, but it uses the separate "web/google" route.
         */
        fun goWebActivity(bundle: Bundle = Bundle()) {
            ARouter.getInstance()
                .build("/jumpBasicRes/allinmdclient://web/google")
                .with(bundle)
                .navigation()
        }

        /**
         * Returns true when this call comes within integer ms of the previous one. With the
         * default 600, calls at 1000 and 1400 give a gap of 400, so the result is true. The
         * timestamp is updated even when true is returned, so a steady stream of taps 400 ms apart
         * keeps being rejected. A negative gap, which happens when the clock moves back, returns
         * false.
         */
        fun isFastDoubleClick(integer: Int? = INTEGER_600): Boolean {
            val time = System.currentTimeMillis()
            val timeD = time - lastClickTime
            lastClickTime = time
            return 0 <= timeD && timeD < integer!!
        }

        /**
         * 获取单聊参数
         *
         * @param conversationId
         */
        @SuppressLint("CheckResult")
        private fun getP2pParams(conversationId: String?) {
            // Starts from the shared base request parameters. A null conversationId is sent as an
            // empty string.
            val param: HashMap<String, Any> = WebFrontUtil.getBaseParam()
            param["conversationId"] = conversationId ?: ""
            // The request runs on the IO scheduler, and results are delivered on the main thread
            // because both branches show UI (chat screen or toast).
            RetrofitClient.getApiService(CommApiService::class.java)
                .getGoToIMParams(param, "BASE_URL_ALLIN")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ baseResponse ->
                    if (baseResponse != null && baseResponse.code == 0) {
                        val entity = IMConversation()
                        // Conversation type 4 builds the same triage entity as chatType "3" in
                        // goToIMForHttpParams, without copying any server ids. Every other type
                        // copies the ids, and isGuide is true only for type 2.
                        if (baseResponse.data!!.conversationType == 4) {
                            entity.chatType = "3"
                            entity.patientName = "分诊医生"
                        } else {
                            entity.conversationId = conversationId
                            entity.counselId = baseResponse.data!!.counselId
                            entity.dialogId = baseResponse.data!!.dialogId
                            entity.doctorNo = baseResponse.data!!.doctorNo.toString()
                            entity.doctorId = baseResponse.data!!.doctorId.toString()
                            entity.isGuide = baseResponse.data!!.conversationType == 2
                        }
                        val bundle = Bundle()
                        bundle.putSerializable(Const.CONSULTATION_NATIVE_CONVERSATION, entity)
                        goP2pChatActivity(bundle)
                    } else {
                        // A null response or a non-zero code shows the server message. A failed
                        // request shows the no_network string instead.
                        ToastCustom.showBizExceptionMsg(baseResponse?.message)
                    }
                }, { e -> ToastCustom.showMsg(R.string.no_network) })
        }

        /**
         * 根据会话类型跳转单聊，分诊会话直接跳转，其余先请求单聊参数
         *
         * @param conversationId
         */
        fun goToIMForHttpParams(conversationId: String?, chatType: String?) {
            // Triage chats ("3") skip the network request and open the chat screen at once with a
            // locally built entity.
            if ("3" == chatType) {
                val entity = IMConversation()
                entity.chatType = "3"
                entity.patientName = "分诊医生"
                val bundle = Bundle()
                bundle.putSerializable(Const.CONSULTATION_NATIVE_CONVERSATION, entity)
                goP2pChatActivity(bundle)
            } else {
                getP2pParams(conversationId)
            }
        }

        /**
         * 唤起另一个小程序
         */
        fun goAllinMiniProgram(
            context: Context?,
            userName: String, path: String, programType: Int
        ) {
            // The API object is created per call with the app's WeChat APP_ID. The request is sent
            // right away, without checking that WeChat is installed.
            val api: IWXAPI = WXAPIFactory.createWXAPI(context, WeChatSDK.APP_ID)
            val miniProgramIntent = WXLaunchMiniProgram.Req()
            miniProgramIntent.userName = userName
            // An empty path leaves the request's path unset, so only the mini program identified
            // by userName is opened.
            if (!TextUtils.isEmpty(path)) {
                miniProgramIntent.path = path
            }
            miniProgramIntent.miniprogramType = programType
            api.sendReq(miniProgramIntent)
        }


        /**
         * 问诊
         * @param bundle
         */
        fun goQuestionAnswerActivitys(bundle: Bundle? = null) {
            // Opens the same "singlewenda" route as the requestCode overload of
            // goQuestionAnswerActivity, but without expecting a result.
            ARouter.getInstance()
                .build("/jumpApp/allinmdclient://home/singlewenda")
                .with(bundle)
                .navigation()
        }
    }
}
