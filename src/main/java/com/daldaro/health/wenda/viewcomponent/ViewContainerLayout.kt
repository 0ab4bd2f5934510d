/*
 * Shows one answer widget at a time inside the llViewContainer layout and sends that widget's
 * answer to the server. setContentData clears the container and builds a child view from the
 * message's content type and type, and wires its InputListener to enable the confirm button.
 * setBtn supplies the confirm button, the wait button and the activity; until it runs, tvSure and
 * tvWeit are null and every change to them is skipped. A click goes through answer, which reads
 * the first child; for the patient widgets it chains createPatient, then selectPatient, then
 * answerHttp. Each request runs in a GlobalScope coroutine and switches to the main thread to call
 * answerSuccessListener, show a toast or re-enable the confirm button.
 */
package com.daldaro.health.wenda.viewcomponent

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.daldaro.common.retrofithttputil.retrofit.RetrofitUtil
import com.daldaro.extlib.config.UserMgr
import com.daldaro.extlib.http.client.coroutineext.await
import com.daldaro.extlib.network.retrofit.RetrofitClient
import com.daldaro.extlib.threadpool.AndroidThreadExecutor
import com.daldaro.extlib.view.setOnPreventQuickClickListener
import com.daldaro.extlib.view.toast
import com.daldaro.health.wenda.MessageDto
import com.daldaro.health.wenda.MsgContent
import com.daldaro.health.wenda.QuestionAnswerActivity
import com.daldaro.health.wenda.QuestionAnswerApi
import com.daldaro.health.wenda.ViewTypeEnum
import com.daldaro.ptbasicres.base.BaseActivity
import com.daldaro.ptbasicres.base.WebFrontUtil
import com.daldaro.widget.ToastCustom
import com.taldanor.health.R
import com.bilibili.boxing.model.entity.MediaEntity
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import java.util.concurrent.CancellationException

class ViewContainerLayout @JvmOverloads constructor(val mContext: Context, attrs: AttributeSet? = null) :
    FrameLayout(mContext, attrs) {
    /**
     * Confirm button from setBtn. Its text decides whether a click skips or answers, and the
     * failure paths turn it back on after a click has disabled it.
     */
    private var tvSure: AppCompatTextView? = null
    /**
     * Read on every non-skip confirm click, so setGetUploadNum must run before then or the
     * lateinit access throws.
     */
    private lateinit var uploadNum: IGetUploadNum
    /**
     * Receives 1 when the server returns no next data after a submit, and 0 when there is more.
     */
    var answerSuccessListener: ((skipType: Int) -> Unit)? = null
    /**
     * Wait button from setBtn. setContentData makes it visible only for the media upload types,
     * and clicking it submits an empty media answer as a skip.
     */
    private var tvWeit: AppCompatTextView? = null
    /**
     * Used only by answerHttp's exception handler to hide the wait dialog; the other paths cast
     * mContext to QuestionAnswerActivity instead.
     */
    private var activity: BaseActivity? = null

    init {
        // Inflates the layout into this FrameLayout, which is why findViewById can reach
        // llViewContainer from here.
        View.inflate(mContext, R.layout.view_container_layout, this)
        initView()
    }

    private fun initView() {}
    /**
     * skipType is 1 for a skip and 0 for a real answer, and isPicUploadLoad is true only for the
     * tvWeit click. Only child 0 is looked at, and a child that is not a BaseFrameLayout becomes
     * null.
     */
    private fun answer(skipType: Int? = 0, isPicUploadLoad:Boolean) {
        if (findViewById<LinearLayout>(R.id.llViewContainer).childCount == 0) {//实表示正常，只是没有子组件，不表示异常
            return
        } else {
            val mChilView = findViewById<LinearLayout>(R.id.llViewContainer).getChildAt(0)
            val mChilViewClazz =
                if (mChilView is BaseFrameLayout) mChilView else null
            // The branch is picked by comparing simple class names, so only exact ViewAddPatient
            // and ViewSelectPatient instances take the patient paths.
            val mClazzName = mChilViewClazz?.javaClass?.simpleName
            if (mClazzName == ViewAddPatient::class.java.simpleName) {//添加患者，需要先创建患者，在选择患者
                // When checkAnswer returns false, nothing is sent.
                if (mChilViewClazz!!.checkAnswer()) {
                    // The id returned by createPatient replaces the patientId in the widget's
                    // result. The answer then goes out with haveSubmit 0, after selectPatient has
                    // tied the patient to the conversation.
                    createPatient((mChilViewClazz as ViewAddPatient).getPatientBaseInfo()) { patientId ->
                        selectPatient(patientId) {
                            answerHttp(mChilViewClazz.getViewResult()!!.apply {
                                this.patientId = patientId
                                this.isSkip = skipType
                            }, 0)
                        }
                    }
                }
            } else if (mClazzName == ViewSelectPatient::class.java.simpleName) {//选择患者
                if (mChilViewClazz != null && mChilViewClazz.checkAnswer()) {
                    val viewResult = mChilViewClazz.getViewResult()
                    // selectPatient gets the patientId from the widget's own result, and that
                    // result is fetched again inside the callback before it is submitted.
                    viewResult?.isSkip = skipType
                    selectPatient(viewResult?.patientId!!) {
                        answerHttp(mChilViewClazz.getViewResult()!!.apply {
                            this.isSkip = skipType
                        }, 0)
                    }
                }
            } else if(isPicUploadLoad){
                // The upload path skips checkAnswer. It overwrites message and result with the
                // same JSON object holding an empty mediaList array, and sends it with the default
                // haveSubmit of 1.
                answerHttp(mChilViewClazz?.getViewResult()!!.apply {
                    this.isSkip = skipType
                    val tMediaList=JSONArray()
                    val mediaGroupName=""
                    this.message=JSONObject().apply {
                        this.put("mediaList",tMediaList)
                        this.put("mediaGroupName",mediaGroupName)
                    }.toString()
                    this.result=JSONObject().apply {
                        this.put("mediaList",tMediaList)
                        this.put("mediaGroupName",mediaGroupName)
                        }.toString()
                })
            }else {
                // Every other widget is submitted with haveSubmit 1 once checkAnswer passes.
                if (mChilViewClazz != null && mChilViewClazz.checkAnswer()) {
                    answerHttp(mChilViewClazz.getViewResult()!!.apply {
                        this.isSkip = skipType
                    })
                }
            }
        }
    }

    /**
     * 提交答案
     */
    private fun answerHttp(msgContent: MsgContent, haveSubmit: Int = 1) {
        // Sends the answer together with the current conversationId. The handler catches any
        // non-cancellation failure from the coroutine and posts a toast, hides the dialog and
        // re-enables confirm on the main thread.
        val exceptionHandler = CoroutineExceptionHandler { context, throwable ->
            if (throwable !is CancellationException) {
                AndroidThreadExecutor.getInstance().executeOnMainThread {
                    "数据加载异常".toast()
                    activity?.hideWaitDialog()
                    tvSure?.isEnabled = true
                }
            }
        }
        val param = WebFrontUtil.getBaseParam()
        // The !! runs before launch, so a missing conversationId throws on the calling thread and
        // the handler never sees it.
        param["conversationId"] = UserMgr.getConversationId()!!
        param["haveSubmit"] = haveSubmit
        param["resultDto"] = msgContent

        // No dispatcher is given, so the request runs on Dispatchers.Default and comes back to
        // Main only to touch views.
        GlobalScope.launch(exceptionHandler) {
            val service = RetrofitClient.getApiService(QuestionAnswerApi::class.java)
            val body = RetrofitUtil.requestBody(param)
            val call = service.submitAndNextTaskApi(body, "BASE_URL_ALLIN")
            val response = call.await()
            withContext(Dispatchers.Main) {
                // Code 0 means success, and on success tvSure stays disabled. A null data field is
                // treated as the end of the questions, so the listener gets 1.
                if (response.code == 0) {
                    if (response.data == null) {//最后一题
                        answerSuccessListener?.invoke(1)
                    } else {
                        answerSuccessListener?.invoke(0)
                    }
                } else {
                    "数据加载异常".toast()
                    tvSure?.isEnabled = true
                }
                (mContext as? QuestionAnswerActivity)?.hideWaitDialog()
            }
        }
    }

    /**
     * 创建用户
     */
    private fun createPatient(patientBaseInfo: PatientBaseInfo, createPatientCallback: (String) -> Unit) {
        // Builds the patient from the entered base info plus the customer id and phone number from
        // UserMgr, sending "" in place of null fields. The callback runs only when a non-empty
        // patientId comes back and a cached user exists.
        val exceptionHandler = CoroutineExceptionHandler { context, throwable ->
            if (throwable !is CancellationException) {
                AndroidThreadExecutor.getInstance().executeOnMainThread {
                    (mContext as? QuestionAnswerActivity)?.hideWaitDialog()
                    "患者创建数据加载失败  ${throwable.message}".toast()
                    tvSure?.isEnabled = true
                }
            }
        }
        val param = WebFrontUtil.getBaseParam()
        param["patientCustomerId"] = UserMgr.getCustomerId() ?: ""
        param["patientName"] = patientBaseInfo.patientName ?: ""
        param["patientGender"] = patientBaseInfo.patientSex
        param["patientPhoneNo"] = UserMgr.getUserPhoneMobile() ?: ""
        param["patientBirthday"] = patientBaseInfo.patientBirthday ?: ""

        GlobalScope.launch(exceptionHandler) {
            val service = RetrofitClient.getApiService(QuestionAnswerApi::class.java)
            val body = RetrofitUtil.requestBody(param)
            val call = service.createPatientApi(body, "BASE_URL_ALLIN")
            val response = call.await()
            withContext(Dispatchers.Main) {
                if (response.code == 0) {
                    val patientId = response.data.patientId
                    val patientName = response.data.patientName
                    // A null or empty id counts as a failure, and the callback is not invoked.
                    if (patientId.isNullOrEmpty()) {
                        "创建失败".toast()
                        (mContext as? QuestionAnswerActivity)?.hideWaitDialog()
                    } else {
                        val user = UserMgr.getUser()
                        if (user == null) {
                            "患者创建数据缺失，请重新登录".toast()
                        } else {
                            user.patientId = patientId
                            user.patientName = patientName
                            // The user is saved before the callback, so the requests that follow
                            // in the chain run after the new patient is stored.
                            UserMgr.setUser(user)
                            createPatientCallback.invoke(patientId)
                        }
                    }
                } else {
                    "患者创建数据加载异常".toast()
                    (mContext as? QuestionAnswerActivity)?.hideWaitDialog()
                    tvSure?.isEnabled = true
                }
            }
        }
    }

    /**
     * 选择用户
     */
    private fun selectPatient(patientId: String, selectPatientCallback: (String) -> Unit) {
        // Binds the patient to the current conversation. The server may answer with a conversation
        // id, and that id replaces the stored one.
        val exceptionHandler = CoroutineExceptionHandler { context, throwable ->
            if (throwable !is CancellationException) {
                AndroidThreadExecutor.getInstance().executeOnMainThread {
                    "选择患者数据加载异常".toast()
                    (mContext as? QuestionAnswerActivity)?.hideWaitDialog()
                    tvSure?.isEnabled = true
                }
            }
        }
        val param = WebFrontUtil.getBaseParam()
        param["conversationId"] = UserMgr.getConversationId()!!
        param["patientId"] = patientId
        GlobalScope.launch(exceptionHandler) {
            val service = RetrofitClient.getApiService(QuestionAnswerApi::class.java)
            val body = RetrofitUtil.requestBody(param)
            val call = service.selectPatientApi(body, "BASE_URL_ALLIN")
            val response = call.await()
            withContext(Dispatchers.Main) {
                if (response.code == 0) {
                    // When data is null, the existing id is kept. UserMgr is updated before the
                    // callback because answerHttp reads the conversationId from UserMgr.
                    val conversationId = response.data ?: UserMgr.getConversationId()!!
                    UserMgr.setConversationId(conversationId)
                    UserMgr.setCurrentPatientId(patientId)
                    selectPatientCallback.invoke(conversationId)
                } else {
                    "选择患者数据加载异常".toast()
                    (mContext as? QuestionAnswerActivity)?.hideWaitDialog()
                    tvSure?.isEnabled = true
                }
            }
        }
    }

    /**
     * Clears the container and hides tvWeit, then adds one widget. The callback gets true when a
     * widget was added and false for an unknown type, and is not called at all when msgContentAny
     * is null.
     */
    fun setContentData(messageDto: MessageDto, addViewCallback: (Boolean) -> Unit) {
        tvWeit?.visibility=View.GONE
        this.findViewById<LinearLayout>(R.id.llViewContainer).removeAllViews()
        if (messageDto.msgContentAny != null) {
            // Null contentType or type fields are replaced with defaults before the enum lookup.
            val mChildAny = when (ViewTypeEnum.getViewTypeEnum(
                messageDto.msgContentAny?.contentType ?: "",
                messageDto.msgContentAny?.type ?: "-1"
            )) {
                ViewTypeEnum.VIEW_ADD_PATIENT -> {
                    ViewAddPatient(mContext, msgContent = messageDto.msgContentAny!!)
                }
                ViewTypeEnum.VIEW_SELECT_PATIENT -> {

                    // Select-patient, ruler and VAS widgets enable confirm at once; the other
                    // types wait for their InputListener to report complete input.
                    tvSure?.isEnabled = true
                    // Choosing to create a patient swaps in a ViewAddPatient for the same message,
                    // so the next confirm takes the create-then-select path in answer.
                    ViewSelectPatient(
                        mContext,
                        msgContent = messageDto.msgContentAny!!,
                        createPatientListener = {
                            this.findViewById<LinearLayout>(R.id.llViewContainer)
                                .removeAllViews()
                            this.findViewById<LinearLayout>(R.id.llViewContainer)
                                .addView(
                                    ViewAddPatient(
                                        mContext,
                                        msgContent = messageDto.msgContentAny!!
                                    )
                                )
                        })
                }
                ViewTypeEnum.VIEW_INPUT_CONTENT, ViewTypeEnum.VIEW_SELECT_FLOAT_NUMBER -> {
                    ViewInputText(mContext, msgContent = messageDto.msgContentAny!!)
                }
                ViewTypeEnum.VIEW_SELECT_INT_NUMBER -> {
                    // Codes T0003 and T0004 get the ruler picker, and any other integer question
                    // gets text input.
                    if (messageDto.msgContentAny?.code=="T0003"||messageDto.msgContentAny?.code=="T0004"){//这两个编码使用刻度尺选择
                        tvSure?.isEnabled = true
                        ViewRulerSelect(mContext,msgContent = messageDto.msgContentAny!!)
                    }else{
                        ViewInputText(mContext, msgContent = messageDto.msgContentAny!!)
                    }

                }
                ViewTypeEnum.VIEW_SELECT_OPTION_SINGLE -> {
                    ViewOptionSelectSingle(mContext, msgContent = messageDto.msgContentAny!!)
                }
                ViewTypeEnum.VIEW_SELECT_OPTION_MULTI -> {
                    ViewOptionSelectMulty(mContext, msgContent = messageDto.msgContentAny!!)
                }
                ViewTypeEnum.VIEW_SELECT_VAS -> {
                    tvSure?.isEnabled = true
                    ViewDegreeOfPainSelect(mContext, msgContent = messageDto.msgContentAny!!)
                }
                ViewTypeEnum.VIEW_QUESTION_GROUP -> {
                    ViewContainerGroup(mContext, msgContent = messageDto.msgContentAny!!)
                }
                // The four media types share ViewUploadPic, which tells them apart by the raw type
                // string, and each shows the wait button.
                ViewTypeEnum.VIEW_SELECT_PICTURE,ViewTypeEnum.VIEW_SELECT_VIDEO,ViewTypeEnum.VIEW_SELECT_MEDIA,ViewTypeEnum.VIEW_SELECT_BUTAI -> {
                    tvWeit?.visibility=View.VISIBLE
                    ViewUploadPic(
                        context,
                        msgContent = messageDto.msgContentAny!!,
                        type = messageDto.msgContentAny?.type ?: "-1"
                    )
                }
                ViewTypeEnum.VIEW_SELECT_DATE -> {
                    ViewSelectDate(mContext, msgContent = messageDto.msgContentAny!!)
                }
                ViewTypeEnum.VIEW_QUESTION_GROUP_SCALE ->{
                    ViewScaleAssessment(context,msgContent = messageDto.msgContentAny!!)
                }
                else -> {
                    null
                }
            }
            if (mChildAny != null) {
                // Each widget reports whether its input is complete, and that state directly sets
                // whether confirm is enabled.
                mChildAny.setListenerBtn(object : InputListener {
                    override fun change(textIsFull: Boolean) {
                        tvSure?.isEnabled = textIsFull
                    }
                })
                // Lets a group widget set the confirm state from its starting content before it is
                // shown.
                if (mChildAny is ViewContainerGroup) {
                    mChildAny.checkCanClick()
                }
                this.findViewById<LinearLayout>(R.id.llViewContainer)
                    .addView(mChildAny)
                addViewCallback.invoke(true)
            } else {
                addViewCallback.invoke(false)
            }
        }
    }

    /**
     * Must run before any click, because it stores the buttons and activity that the answer and
     * request methods use.
     */
    fun setBtn(
        sure: AppCompatTextView,
        tvWeit: AppCompatTextView,
        activity: BaseActivity
    ) {
        this.activity=activity
        this.tvSure = sure
        this.tvWeit=tvWeit
        sure.setOnPreventQuickClickListener {
            // When the button shows the skip label, the click submits skipType 1 with no upload
            // check.
            if (this.tvSure?.text!! == "跳过") {
                this.tvSure?.isEnabled = false
                answer(1, false)
            } else {
                // 判断上传图片的状态
                if (uploadNum.getUploadNum() != 0) {
                    // A nonzero count means uploads are still pending. The click only shows a
                    // message and leaves the button enabled.
                    ToastCustom.showMsg("请等待上传完成")
                } else {
                    // Confirm is disabled before sending so it cannot be clicked twice, and the
                    // failure handlers enable it again.
                    this.tvSure?.isEnabled = false
                    answer(0, false)
                }
            }
        }
        // Submits an empty media answer as a skip without disabling any button first.
        this.tvWeit?.setOnPreventQuickClickListener {
            //答案为空
            answer(1,true)
        }
    }

    fun setGetUploadNum(uploadNum: IGetUploadNum) {
        this.uploadNum = uploadNum
    }

    /**
     * Passes picked media to the current widget only when child 0 is a ViewUploadPic; otherwise
     * the list is dropped.
     */
    fun pictureSelectedResult(picList: ArrayList<MediaEntity>) {
        if (findViewById<LinearLayout>(R.id.llViewContainer).childCount == 0) {//实表示正常，只是没有子组件
            return
        }
        val mChilView = findViewById<LinearLayout>(R.id.llViewContainer)
            .getChildAt(0)
        val parView = mChilView as? ViewUploadPic
        parView?.addPicture(picList)
    }

    /**
     * Supplied by the host through setGetUploadNum. Any nonzero return blocks a non-skip confirm
     * click.
     */
    interface IGetUploadNum {
        /**
         * 获取图片上传数量
         */
        fun getUploadNum(): Int
    }

    /**
     * Hides the wait button on request; setContentData also hides it each time new content is set.
     */
    fun hideJustMomentUploadButton(){
        tvWeit?.visibility=View.GONE
    }
}
