/*
 * Runs the SMS-code login screen: the user types a phone number, accepts the privacy terms and
 * requests a verification code. The privacy text gets two clickable ranges that open web pages.
 * The get-code button either sends right away or first asks for consent through AgreementDialog.
 * sendVerifyCode gets a LiveData from AccountViewModel and observes it with
 * SendVerifyCodeObserver, which turns integer states into the callbacks registered on an
 * AsyncLifecycleContext. On a response with code 0, the host LoginActivity moves on to the
 * code-entry fragment with the number.
 */
package com.daldaro.health.login

import android.graphics.Color
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.daldaro.extlib.ext.setVisibleOrGone
import com.daldaro.extlib.http.EnvUtil
import com.daldaro.extlib.http.client.baseUrlOf
import com.daldaro.extlib.http.entity.BaseResponse
import com.daldaro.extlib.lifecycles.AsyncLifecycleContext
import com.daldaro.extlib.network.AsyncData
import com.daldaro.extlib.utils.JaegerStatusBarUtil
import com.daldaro.health.mine.dialog.AgreementDialog
import com.daldaro.ptbasicres.base.BaseActivity
import com.daldaro.ptbasicres.base.BaseFragment
import com.daldaro.ptbasicres.base.WebFrontUtil
import com.daldaro.ptbasicres.env.TranslateApiDialogHelper
import com.daldaro.ptbasicres.helper.UiHelper
import com.daldaro.widget.ToastCustom
import com.taldanor.health.R
import kotlinx.android.synthetic.main.login_fragment_mobile.*

/**
 * 验证码登陆
 */
class LoginMobileFragment : BaseFragment() {

    // Scoped to this fragment through viewModels(), so the view model outlives configuration
    // changes but is not shared with the other login fragments.
    private val mAccountViewModel: AccountViewModel by viewModels()

    override fun getFragmentLayoutId(): Int = R.layout.login_fragment_mobile

    /**
     * 创建 隐私 协议说明
     */
    private fun buildPrivacyText() {
        // Spans are laid over the text the layout already set, at fixed offsets. The layout string
        // must therefore be at least 15 characters long, or setSpan throws
        // IndexOutOfBoundsException.
        val charSequence = mTextPrivacy.text
        val spannableStr = SpannableStringBuilder(charSequence)
        // Covers characters 2 to 7, because the end offset 8 is exclusive. A tap opens the privacy
        // policy page with a title bar.
        spannableStr.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                UiHelper.goH5Activity(
                    bundleOf(
                        "H5_URL" to baseUrlOf("BASE_COMM_h5_ALLIN") + "app/privacyProtocol?agreementCode=Androidrehabilitation",
                        "H5_HAS_TITLE_BAR" to true,
                        "H5_TITLE" to "隐私政策"
                    )
                )
            }

            // Runs every time the span is drawn, so it needs the fragment to still be attached for
            // requireContext.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(requireContext(), R.color.color_F06035)     //设置文本颜色
                // 去掉下划线
                ds.isUnderlineText = false
            }
        }, 2, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Covers characters 9 to 14 and opens the user agreement page.
        spannableStr.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                UiHelper.goH5Activity(
                    bundleOf(
                        "H5_URL" to baseUrlOf("BASE_COMM_h5_ALLIN") + "app/privacyProtocol?agreementCode=Rehabilitationuser",
                        "H5_HAS_TITLE_BAR" to true,
                        "H5_TITLE" to "用户协议"
                    )
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(requireContext(), R.color.color_F06035)     //设置文本颜色
                // 去掉下划线
                ds.isUnderlineText = false
            }
        }, 9, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // 配置给TextView
        mTextPrivacy.text = spannableStr
        // Without LinkMovementMethod the ClickableSpans never get touch events.
        mTextPrivacy.movementMethod = LinkMovementMethod.getInstance()
        //设置高亮后背景为透明色
        mTextPrivacy.highlightColor = Color.TRANSPARENT
    }

    override fun init(view: View) {
        super.init(view)
        JaegerStatusBarUtil.setLightMode(requireActivity())
        JaegerStatusBarUtil.setColor(requireActivity(), Color.WHITE, 0)

        buildPrivacyText()
        // Sending is gated on the checkbox. If it is unchecked, confirming the dialog ticks it and
        // then sends, so both paths go through the same validation.
        llGetCode.setOnClickListener {
            if (mCheckBoxPrivacy.isChecked) {
                sendVerifyCode()
            } else {
                AgreementDialog(activity!!,  object : AgreementDialog.ConfirmListener{
                    override fun confirmCLick(flag: Int) {
                        mCheckBoxPrivacy.isChecked = true
                        sendVerifyCode()
                    }

                }).show()
            }
        }

        // Only changes how the controls look. The button stays clickable for any length, and
        // sendVerifyCode does the real check.
        mLoginMobileNumber.addTextChangedListener(object : SmsCodeTextWatcher() {
            override fun afterTextChanged(s: Editable?) {

                mLoginMobileNumberClear.setVisibleOrGone(!s.isNullOrEmpty())
                // Exactly 11 characters gives the orange background; any other length, such as 10,
                // gives grey.
                if (s?.toString()?.length == 11) {
                    llGetCode.background = ContextCompat.getDrawable(activity!!, R.drawable.comm_bg_f06035_radius_90dp)
                } else {
                    llGetCode.background = ContextCompat.getDrawable(activity!!, R.drawable.comm_bg_cacacc_radius_90dp)
                }
            }
        })

        mLoginMobileNumberClear.setOnClickListener {
            mLoginMobileNumber.setText("")
        }

        // Only in non-release builds, a long press on the title opens an extra dialog. Returning
        // false leaves the long click unconsumed.
        if (!EnvUtil.isReleaseChannelBuildType()) {
            tvTitle.setOnLongClickListener {
                TranslateApiDialogHelper(activity as BaseActivity).showCancelAttentionDialog()
                return@setOnLongClickListener false
            }
        }
    }

    /**
     * 发送验证码
     */
    fun sendVerifyCode() {
        // The empty check runs first, so an empty field shows its own message instead of the
        // wrong-number one.
        if (mLoginMobileNumber.text.toString().isEmpty()) {
            ToastCustom.showMsg("请输入手机号")
            return
        }
        if (mLoginMobileNumber.text.toString().length < 11) {
            ToastCustom.showMsg("请输入正确的手机号")
            return

        }
        // Login-specific keys are added on top of the shared base parameters.
        val baseParam = WebFrontUtil.getBaseParam()
        baseParam.put("authKey", "rehabilitationAssistant_app")
        baseParam.put("codeType", "login")
        baseParam.put("mobile", mLoginMobileNumber.text.toString())
        val verifyCode = mAccountViewModel.sendVerifyCode(
            baseParam
        )
        // The wait dialog is hidden only by the onError and onResponse callbacks below.
        showWaitDialog()

        val apply = AsyncLifecycleContext<BaseResponse<String>>(
        ).apply {
            onError { ex ->
                hideWaitDialog()
                ToastCustom.showMsg(ex?.message)
            }
            onResponse { rbt ->
                hideWaitDialog()

                // Code 0 counts as success. Any other code shows the server message, or "null"
                // when the response is null.
                if (rbt?.code == 0) {
                    ToastCustom.showMsg("发送成功")
                    (activity as LoginActivity).goSmsCodeFragment(mLoginMobileNumber.text.toString())
                } else {
                    ToastCustom.showMsg(rbt?.message.toString())
                }
            }
        }
        // Clears observers this fragment left on the LiveData from an earlier tap, so an old
        // observer does not dispatch callbacks again.
        if (verifyCode.hasObservers()) {
            verifyCode.removeObservers(this)
        }
        verifyCode.observe(this, SendVerifyCodeObserver(apply, verifyCode, this))
    }

    // Holds the LiveData and its owner so it can unsubscribe itself once the request reaches a
    // final state.
    private class SendVerifyCodeObserver(
        private val thisApply: AsyncLifecycleContext<BaseResponse<String>>,
        private val thisObserve: LiveData<*>,
        private val owner: LifecycleOwner
    ) : Observer<AsyncData> {
        override fun onChanged(it: AsyncData) {
            // 按请求状态分发到对应回调，-1 不处理
            when (it.state) {
                -1 -> {
                }
                // State 1 is not final: the start callback runs and observation goes on.
                1 -> {
                    thisApply.onStartAction?.invoke()
                }
                // For final states the observer is removed before the callback runs, so each
                // result is delivered once.
                2 -> {
                    thisObserve.removeObservers(owner)
                    thisApply.onErrorAction?.invoke(it.data as? Throwable)
                }
                3 -> {
                    thisObserve.removeObservers(owner)
                    thisApply.onCancelledAction?.invoke()
                }
                4 -> {
                    thisObserve.removeObservers(owner)
                    try {
                        // If data is not a BaseResponse, the safe cast passes null. Any exception
                        // thrown by the callback is caught here and does not leave onChanged.
                        thisApply.onResponseAction?.invoke(it.data as? BaseResponse<String>)
                    } catch (ex: Exception) {
                        val message = "请求数据处理异常 " + ex.message
                    }
                }
                else -> {
                    // An unrecognised state unsubscribes first and then throws, which stops
                    // observation of this request.
                    thisObserve.removeObservers(owner)
                    throw IllegalArgumentException("unKnow state: ${it.state}")
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
