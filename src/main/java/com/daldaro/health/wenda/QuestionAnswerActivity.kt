/*
 * Shows a follow-up question-and-answer conversation as a read-only list of message items, and
 * opens report and recovery pages when certain items are tapped. onInitView builds the
 * RecyclerView, its adapter and a LoadingAndRetryManager around it, then onInitData shows a wait
 * dialog and calls getData. getData requests the message list from the activity's ViewModel, turns
 * each message with JSON content into an adapter item and adds day labels, then switches the
 * manager between content, empty and retry views. Each of the three request methods observes a
 * LiveData whose numeric state is mapped onto callbacks registered on an AsyncLifecycleContext.
 */
package com.daldaro.health.wenda

import android.annotation.SuppressLint
import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.daldaro.basicres.base.mutitype.addHorizontalDividerItemDecoration
import com.daldaro.commlibrary.preferences.SavePreferences
import com.daldaro.extlib.config.UserMgr
import com.daldaro.extlib.constans.Const
import com.daldaro.extlib.http.client.baseUrlOf
import com.daldaro.extlib.http.entity.BaseResponse
import com.daldaro.extlib.http.entity.BaseResponseListBean
import com.daldaro.extlib.lifecycles.AsyncLifecycleContext
import com.daldaro.extlib.loadandretry.AbstractOnLoadingAndRetryListener
import com.daldaro.extlib.loadandretry.LoadingAndRetryManager
import com.daldaro.extlib.utils.GsonUtil
import com.daldaro.extlib.utils.JaegerStatusBarUtil
import com.daldaro.extlib.utils.TimeUtil
import com.daldaro.extlib.view.toast
import com.daldaro.health.entity.PatientInfo
import com.daldaro.health.entity.WendaProgressEntity
import com.daldaro.ptbasicres.base.BaseActivity
import com.daldaro.ptbasicres.base.WebFrontUtil
import com.daldaro.ptbasicres.helper.UiHelper
import com.daldaro.ptbasicres.mutitype.AbstractItem
import com.daldaro.ptbasicres.mutitype.BaseMultiItemListAdapter
import com.daldaro.ptbasicres.mutitype.IService
import com.daldaro.refreshandload.loadmore.RecyclerViewFinal
import com.taldanor.health.R
import me.jessyan.autosize.utils.AutoSizeUtils
import java.text.SimpleDateFormat
import java.util.Date

@Route(path = "/jumpApp/allinmdclient://home/wenda")
class QuestionAnswerActivity : BaseActivity() {

    companion object {
        /**
         * 术后随访日期
         */
        const val CODE_SURGERY_DATE = "T0005"
        /**
         * 术前评估日期
         */
        const val CODE_PRE_SURGERY_DATE = "T00018"
        /**
         * 体重
         */
        const val CODE_WEIGHT = "T0004"

        /**
         * 身高
         */
        const val CODE_HEIGHT = "T0003"

        /**
         * 健侧大腿围
         */
        const val CODE_HEALTHY_SIDE_CIRCUMFERENCE = "Z00037"
        /**
         * 患侧大腿围
         */
        const val CODE_AFFECTED_SIDE_LEG_CIRCUMFERENCE = "Z00036"
    }

    /**
     * Created lazily by the viewModels delegate and scoped to this activity, so every request
     * method here shares one ViewModel instance.
     */
    private val mQuestionAnswerViewModel by viewModels<QuestionAnswerViewModel>()

    /**
     * Receives an entry for every message that has content, on each successful getData run; this
     * class only ever appends to it.
     */
    private val historyMessageList = arrayListOf<MessageDto>()
    /**
     * Assigned in initRecyclerView; getData's response handler uses it, so onInitView must have
     * run before any message list arrives.
     */
    private lateinit var mAdapter: BaseMultiItemListAdapter

    /**
     * Assigned in initLoadingAndRetryManager; both getData handlers and getProgressInfo's error
     * handler switch its views, so it must exist before a response or error comes back.
     */
    private lateinit var mLoadingAndRetryManager: LoadingAndRetryManager


    /**
     * Loads the message list. Every exit of the response handler hides the wait dialog, and any
     * exception thrown while building items is sent to the error handler, which shows the retry
     * view.
     */
    private fun getData() {
        val map = WebFrontUtil.getBaseParam()
        val liveData = mQuestionAnswerViewModel.getMessageList(map)

        val lifecycleContext = AsyncLifecycleContext<BaseResponseListBean<MessageDto>>()


        // Network or delivery failures leave the list as it is and offer the retry view.
        lifecycleContext.onError {
            mLoadingAndRetryManager.showRetry()
            hideWaitDialog()
        }

        lifecycleContext.onResponse {
            val code = it?.code

            // Only code 0 counts as success; a null response or any other code goes to the retry
            // view at the end.
            if (code != null && code == 0) {
                val messageDtoList = it!!.data.pageList
                if (messageDtoList == null || messageDtoList.isEmpty()) {
                    mLoadingAndRetryManager.showEmpty()
                } else {

                    // When the last message did not come from the current patient and its parsed
                    // content looks like a question, it is left out. For example, with 5 messages
                    // and a last one whose contentType contains "1", axi is 4, lastIndex is 3 and
                    // only indexes 0 to 3 are shown.
                    val itemList = arrayListOf<AbstractItem<*>>()
                    //最后一条非本人发送且为题目类消息时，不展示该条
                    val axi = messageDtoList.size - 1
                    // An empty or malformed last msgContent parses to null and is then not treated
                    // as a question, so the last message stays in the list.
                    val customerMessageDto = try {
                        GsonUtil.getGson().fromJson(messageDtoList[axi].msgContent, MsgContent::class.java)
                    } catch (e: Exception) {
                        null
                    }
                    // The else branch at the next level and the own-message branch both give axi,
                    // so only the question case changes the range.
                    val lastIndex = if (messageDtoList[axi].fromId != UserMgr.currentPatientId) {
                        // contains is a substring test, so a contentType such as "14" also matches
                        // "1". The "4" case needs type to be non-null and to lack "1"; a null type
                        // makes the comparison with false fail.
                        if (customerMessageDto?.contentType?.contains("1") == true || (customerMessageDto?.contentType?.contains("4") == true && customerMessageDto?.type?.contains("1") == false)) {
                            axi - 1
                        } else {
                            messageDtoList.size - 1
                        }
                    } else {
                        axi
                    }

                    // Day keys use the device's default time zone; current is today's key and is
                    // compared with each message's key.
                    val sdf = SimpleDateFormat("yyyy-MM-dd")
                    val current = sdf.format(System.currentTimeMillis())
                    // Holds the day keys and labels already used, so only the first shown message
                    // of each day gets a msgData header.
                    val set = HashSet<String>()
                    // With a single message that is skipped as a question, lastIndex is -1, no
                    // items are built and the empty view is shown below.
                    if (lastIndex >= 0) {
                        for (index in 0..lastIndex) {
                            try {
                                val messageDto = messageDtoList[index]
                                val createDate = sdf.format(messageDto.date)
                                //判断是否今天
                                if (current != createDate) {
                                    //判断是否已经存在
                                    if (set.contains(createDate).not()) {
                                        set.add(createDate)
                                        messageDto.msgData = createDate
                                        Log.i("getCurrentYear", "  " + getCurrentYear())
                                        //获取当前年，以及判断是否同年
                                        if (SimpleDateFormat("yyyy").format(SimpleDateFormat("yyyy").parse(createDate)) == getCurrentYear()) {
                                            // From the yyyy年MM月dd日 text, the part between 年 and 月
                                            // is the month and the part between 月 and 日 is the
                                            // day, so msgData becomes the zero-padded month and
                                            // day joined by a dot.
                                            val date = SimpleDateFormat("yyyy年MM月dd日").format(messageDto.date)
                                            val year = date.substring(date.indexOf("年") + 1, date.indexOf("月"))
                                            val month =
                                                date.substring(date.indexOf("月") + 1, date.indexOf("日"))
                                            messageDto.msgData = "${year}.${month}"
                                            // A result of 1 from this day-difference helper
                                            // replaces the month.day label with 昨天.
                                            if (TimeUtil.getSkewDDDaysByDate(messageDto.date).toInt() == 1) {
                                                messageDto.msgData = "昨天"
                                            }
                                        }
                                        // Stores the final label as well as the day key.
                                        set.add(messageDto.msgData.toString())
                                    }
                                } else {
                                    // Only the first message dated today gets the 今天 label.
                                    if (set.contains("今天").not()) {
                                        messageDto.msgData = "今天"
                                        set.add(messageDto.msgData.toString())
                                    }
                                }

                                val msgContent = messageDto.msgContent
                                // Null or empty content is treated as empty; such messages add no
                                // item and are not added to historyMessageList.
                                val emptyMsgContent =
                                    !(msgContent != null && msgContent.isNotEmpty())

                                if (!emptyMsgContent) {
                                    // Parses the JSON a second time into msgContentAny. A parse
                                    // failure throws, is caught below, and skips only this
                                    // message.
                                    messageDto.msgContentAny = GsonUtil.getGson().fromJson(messageDto.msgContent, MsgContent::class.java)

                                    historyMessageList.add(messageDto.copy())
                                    // A null contentType is looked up as an empty string and a
                                    // null type as "-1".
                                    val result =
                                        ViewTypeEnum.getViewTypeEnum(
                                            messageDto.msgContentAny?.contentType ?: "",
                                            messageDto.msgContentAny?.type ?: "-1"
                                        )
                                    when (result) {
                                        // All of these question, input and status types are
                                        // rendered the same way, as a MessageTextItem built with
                                        // true.
                                        ViewTypeEnum.VIEW_ADD_PATIENT, ViewTypeEnum.VIEW_SELECT_PATIENT, ViewTypeEnum.VIEW_INPUT_CONTENT, ViewTypeEnum.VIEW_SELECT_INT_NUMBER, ViewTypeEnum.VIEW_SELECT_FLOAT_NUMBER, ViewTypeEnum.VIEW_SELECT_OPTION_MULTI, ViewTypeEnum.VIEW_SELECT_OPTION_SINGLE, ViewTypeEnum.VIEW_SELECT_DATE, ViewTypeEnum.VIEW_SELECT_VAS, ViewTypeEnum.VIEW_QUESTION_GROUP, ViewTypeEnum.VIEW_PATIENT_WENDA_COMPLETED -> {
                                            itemList.add(MessageTextItem(messageDto, true))
                                        }
                                        ViewTypeEnum.VIEW_FEEDBACK -> {
                                            // The callback value "1" returns to the home screen,
                                            // "2" opens a recovery H5 page, and any other value
                                            // does nothing.
                                            itemList.add(FeedbackItem(messageDto) {
                                                if (it == "1") {
                                                    UiHelper.goHomeMainActivity()
                                                } else if (it == "2") {
                                                    val sdf = SimpleDateFormat("yyyy-MM-dd")
                                                    val format = sdf.format(System.currentTimeMillis())
                                                    val createDateTo = sdf.format(messageDto.date)
                                                    // A feedback message created today opens the current
                                                    // recovery list, stamped with the current time; an
                                                    // older one opens the history list for that
                                                    // message's date.
                                                    val url = if (createDateTo == format) {
                                                        baseUrlOf("BASE_h5_green_URL_ALLIN") + "recoveryAppV05/recoveryList?patientId=${UserMgr.currentPatientId}&planCode=${UserMgr.planCode}&groupCode=${UserMgr.groupCode}&date=${System.currentTimeMillis()}"
                                                    } else {
                                                        baseUrlOf("BASE_h5_green_URL_ALLIN") + "recoveryAppV05/historyRecoveryList?patientId=${UserMgr.currentPatientId}&planCode=${UserMgr.planCode}&groupCode=${UserMgr.groupCode}&date=${messageDto.date}"
                                                    }
                                                    UiHelper.goH5Activity(bundleOf(
                                                            "H5_URL" to url
                                                        ))
                                                }
                                            })
                                        }
                                        ViewTypeEnum.VIEW_SELECT_PICTURE -> {
                                            // Pictures get viewType 0. Video and the BUTAI type
                                            // get 1. Media keeps whatever viewType the message
                                            // already has.
                                            messageDto.viewType = 0
                                            itemList.add(PictureItem(messageDto, true, false))
                                        }
                                        ViewTypeEnum.VIEW_SELECT_VIDEO -> {
                                            messageDto.viewType = 1
                                            itemList.add(PictureItem(messageDto, true, false))
                                        }
                                        ViewTypeEnum.VIEW_SELECT_MEDIA -> {
                                            itemList.add(PictureItem(messageDto, true, false))
                                        }
                                        ViewTypeEnum.VIEW_SELECT_BUTAI -> {
                                            messageDto.viewType = 1
                                            itemList.add(PictureItem(messageDto, true, false))
                                        }
                                        ViewTypeEnum.VIEW_PATIENT_EDU -> {//患者宣教
                                            itemList.add(PatientEduItem(messageDto))
                                        }
                                        ViewTypeEnum.VIEW_PATIENT_EVALUATE_REPORT -> {//评估报告
                                            // Tapping the report first refreshes the patient's
                                            // plan and group codes and then opens the report page.
                                            itemList.add(EvaluateReportItem(messageDto) {
                                                showWaitDialog()
                                                getPatientBaseInfo()
                                            })
                                        }
                                        ViewTypeEnum.VIEW_QUESTION_GROUP_SCALE -> {
                                            itemList.add(ScaleTheTopicItem(messageDto))
                                        }
                                        ViewTypeEnum.VIEW_QUESTION_ANSWER -> {
                                            itemList.add(QuestionAnswerFeedBack(messageDto))
                                        }
                                        else -> {
                                        }
                                    }
                                }


                            } catch (e: Exception) {
                                e.printStackTrace()
                            }


                        }
                    }
                    // Replaces the adapter's items with the ones built in this run.
                    mAdapter.setDatas(itemList)

                    if (itemList.size == 0) {
                        mLoadingAndRetryManager.showEmpty()
                    } else {
                        mLoadingAndRetryManager.showContent()
                    }

                }
            } else {
                mLoadingAndRetryManager.showRetry()
            }
            hideWaitDialog()

            // Scrolls to the last item in the adapter so the newest message is visible.
            findViewById<RecyclerViewFinal>(R.id.recycler).scrollToPosition(mAdapter.getmDatas().size - 1)
        }

        // 监听数据变更
        if (liveData.hasObservers()) {
            liveData.removeObservers(this@QuestionAnswerActivity)
        }
        liveData.observe(this@QuestionAnswerActivity, Observer {
            with(it) {
                // States: 1 starts, 2 is an error carrying a Throwable, 3 is cancelled, 4 is a
                // response, -1 is ignored, and any other value throws. States 2, 3 and 4 end the
                // request, so the observers are removed before the callback runs.
                when (this.state) {
                    1 -> {
                        lifecycleContext.onStartAction?.invoke()
                    }
                    2 -> {
                        liveData.removeObservers(this@QuestionAnswerActivity)
                        lifecycleContext.onErrorAction?.invoke(this.data as? Throwable)
                    }
                    3 -> {
                        liveData.removeObservers(this@QuestionAnswerActivity)
                        lifecycleContext.onCancelledAction?.invoke()
                    }
                    4 -> {
                        liveData.removeObservers(this@QuestionAnswerActivity)
                        // Any exception from the response handler is passed to the error handler,
                        // which shows the retry view and hides the wait dialog.
                        try {
                            // If the data is not a BaseResponseListBean, the safe cast gives null,
                            // and the handler treats the null code as a failure.
                            lifecycleContext.onResponseAction?.invoke(this.data as? BaseResponseListBean<MessageDto>)
                        } catch (ex: Exception) {
                            // 请求数据处理异常时按请求失败处理
                            lifecycleContext.onErrorAction?.invoke(ex)
                        }
                    }
                    -1 -> {

                    }
                    else -> {
                        liveData.removeObservers(this@QuestionAnswerActivity)
                        // An unexpected state value crashes here, after the observers have been
                        // removed.
                        throw IllegalArgumentException("unKnow state: ${this.state}")
                    }
                }
            }
        })
    }


    /**
     * Fetches the patient's base info, stores its plan and group codes in UserMgr with null
     * replaced by an empty string, and then opens the first assessment report in an H5 page with a
     * title bar. On failure it shows a toast and hides the wait dialog.
     */
    fun getPatientBaseInfo() {

        val map = WebFrontUtil.getBaseParam()
        // Requires UserMgr.customerId to be non-null; otherwise the !! throws before any request
        // is made.
        map.put("patientCustomerId", UserMgr.customerId!!)
        val liveData = mQuestionAnswerViewModel.getPatientBaseInfo(map)

        val lifecycleContext = AsyncLifecycleContext<BaseResponse<PatientInfo>>()

        lifecycleContext.onError {
            "患者信息更新失败".toast()
            hideWaitDialog()
        }

        lifecycleContext.onResponse {
            val code = it?.code

            if (code != null && code == 0) {
                val data = it!!.data
                // Must run before the URL is built, because the URL reads UserMgr.planCode back.
                UserMgr.updatePlanCode(data.planCode ?: "")
                UserMgr.updateGroupCode(data.groupCode ?: "")
                hideWaitDialog()
                val headUrl = SavePreferences.getString(Const.USER_HEAD_IMG_URL)
                // groupCode is sent as 0 and isFirst as true, and the header image URL is read
                // from preferences.
                val url = baseUrlOf("BASE_h5_green_URL_ALLIN") + "recoveryAppV05/firstReport?patientId=${UserMgr.currentPatientId}&planCode=${UserMgr.planCode}&groupCode=0&isFirst=true&headUrl=${headUrl}"
                UiHelper.goH5Activity(
                    bundleOf(
                        "H5_URL" to url,
                        "H5_HAS_TITLE_BAR" to true,
                        "H5_TITLE" to "评估报告"
                    )
                )
            } else {
                "患者信息更新失败".toast()
                hideWaitDialog()
            }
        }

        // 监听数据变更
        if (liveData.hasObservers()) {
            liveData.removeObservers(this@QuestionAnswerActivity)
        }
        liveData.observe(this@QuestionAnswerActivity, Observer {
            with(it) {
                when (this.state) {
                    1 -> {
                        lifecycleContext.onStartAction?.invoke()
                    }
                    2 -> {
                        liveData.removeObservers(this@QuestionAnswerActivity)
                        lifecycleContext.onErrorAction?.invoke(this.data as? Throwable)
                    }
                    3 -> {
                        liveData.removeObservers(this@QuestionAnswerActivity)
                        lifecycleContext.onCancelledAction?.invoke()
                    }
                    4 -> {
                        liveData.removeObservers(this@QuestionAnswerActivity)
                        try {
                            // Unlike getData, exceptions thrown by this response handler are
                            // swallowed, and no fallback action is taken.
                            lifecycleContext.onResponseAction?.invoke(this.data as? BaseResponse<PatientInfo>)
                        } catch (ex: Exception) {
                            // 请求数据处理异常时忽略
                        }
                    }
                    -1 -> {

                    }
                    else -> {
                        liveData.removeObservers(this@QuestionAnswerActivity)
                        throw IllegalArgumentException("unKnow state: ${this.state}")
                    }
                }
            }
        })
    }


    @SuppressLint("SimpleDateFormat")
    fun getCurrentDayYear(): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        val date = Date()
        Log.i("getCurrentDayYear->", sdf.format(date))
        return sdf.format(date)
    }


    @SuppressLint("SimpleDateFormat")
    fun getCurrentYear(): String {
        val sdf = SimpleDateFormat("yyyy")
        @SuppressLint("SimpleDateFormat")
        val date = Date()
        return sdf.format(date)
    }

    /**
     * Requests the conversation's progress, sending an empty conversationId when none is stored.
     * On code 0 it reloads the list through getData; any other code only hides the wait dialog.
     * Exceptions in its response handler are ignored.
     */
    private fun getProgressInfo() {
        val map = WebFrontUtil.getBaseParam()
        map.put("conversationId", UserMgr.getConversationId() ?: "")
        val liveData = mQuestionAnswerViewModel.getWendaProgress(map)

        val lifecycleContext = AsyncLifecycleContext<BaseResponse<WendaProgressEntity>>()

        lifecycleContext.onError {
            mLoadingAndRetryManager.showRetry()
            hideWaitDialog()
        }

        lifecycleContext.onResponse {
            val code = it?.code

            if (code != null && code == 0) {
                getData()
            } else {
                hideWaitDialog()
            }

        }

        // 监听数据变更
        if (liveData.hasObservers()) {
            liveData.removeObservers(this@QuestionAnswerActivity)
        }
        liveData.observe(this@QuestionAnswerActivity, Observer {
            with(it) {
                when (this.state) {
                    1 -> {
                        lifecycleContext.onStartAction?.invoke()
                    }
                    2 -> {
                        liveData.removeObservers(this@QuestionAnswerActivity)
                        lifecycleContext.onErrorAction?.invoke(this.data as? Throwable)
                    }
                    3 -> {
                        liveData.removeObservers(this@QuestionAnswerActivity)
                        lifecycleContext.onCancelledAction?.invoke()
                    }
                    4 -> {
                        liveData.removeObservers(this@QuestionAnswerActivity)
                        try {
                            lifecycleContext.onResponseAction?.invoke(this.data as? BaseResponse<WendaProgressEntity>)
                        } catch (ex: Exception) {
                            // 请求数据处理异常时忽略
                        }
                    }
                    -1 -> {

                    }
                    else -> {
                        liveData.removeObservers(this@QuestionAnswerActivity)
                        throw IllegalArgumentException("unKnow state: ${this.state}")
                    }
                }
            }
        })
    }

    override fun onBeforeSetContentLayout() {
        super.onBeforeSetContentLayout()
    }

    override fun onInitData() {
        super.onInitData()
        // The dialog is hidden again by getData's response and error handlers.
        showWaitDialog()
        getData()
    }

    override fun onInitView() {
        super.onInitView()
        // The recycler and its adapter are set up first; the loading manager created next wraps
        // the same recycler view.
        initRecyclerView()
        initLoadingAndRetryManager()

        findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            onBackPressed()
        }
    }

    private fun initLoadingAndRetryManager() {
        mLoadingAndRetryManager =
            LoadingAndRetryManager(this.findViewById<RecyclerViewFinal>(R.id.recycler), object :
                AbstractOnLoadingAndRetryListener() {
                override fun setRetryEvent(retryView: View?) {
                    // Tapping the retry view's text shows the wait dialog and loads the whole list
                    // again.
                    retryView?.findViewById<View>(com.daldaro.extlib.R.id.tv_no_reulst)?.setOnClickListener {
                        showWaitDialog()
                        getData()
                    }
                }

                override fun generateEmptyLayoutId(): Int {
                    return R.layout.activity_empty
                }

            })
    }

    private fun initRecyclerView() {
        // Only item type 1 gets a service, and its click handler does nothing; any other item type
        // makes serviceOf throw.
        mAdapter = object : BaseMultiItemListAdapter(this, CollectionItems.INSTANCE, arrayListOf()) {
            override fun serviceOf(item: AbstractItem<*>): IService {
                return when (item.itemType()) {
                    1 -> object : MessageTextItem.MyService {
                        override fun onItemClick(entity: MessageDto) {
                        }
                    }
                    else -> throw IllegalArgumentException("unKnow argument $item")
                }
            }
        }
        val recycler = findViewById<RecyclerViewFinal>(R.id.recycler)
        recycler.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // With no item animator, setDatas redraws rows without change animations.
        recycler.itemAnimator = null
        recycler.addHorizontalDividerItemDecoration(mAdapter, true, null)
        recycler.adapter = mAdapter

        //列表底部留白
        val headerparams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            AutoSizeUtils.dp2px(this, 41f)
        )
        val textView = TextView(this)
        textView.layoutParams = headerparams
        recycler.addFooterView(textView)


    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only this request and result code pair redraws the list; the result data is not read.
        if (requestCode == 1001 && resultCode == 101) {
            mAdapter.notifyDataSetChanged()
        }
    }

    override fun getLayoutResID(): Int {
        return R.layout.question_answer_activity
    }

    override fun setStatusBarColor() {
        // Makes the status bar translucent and switches it to light mode, matching the layout's
        // own top area.
        JaegerStatusBarUtil.setTranslucent(this, 0)
        JaegerStatusBarUtil.setLightMode(this)
    }

    /**
     * Left empty without calling super, so the base class's version of this step does not run for
     * this screen.
     */
    override fun setFitsSystemWindowsUI() {
    }
}
