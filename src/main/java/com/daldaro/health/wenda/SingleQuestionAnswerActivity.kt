/*
 * Runs a one-question-at-a-time questionnaire chat: getData fetches the message list through
 * QuestionAnswerViewModel, getItem turns messages into typed RecyclerView items, and
 * showAnswerView hands the newest non-patient message to llContainer, which renders the answer
 * controls. A successful answer comes back through answerSuccessListener, which sets isAutoNext
 * and fetches again. autoNextPage then waits 500 ms and either refetches in normal mode or leaves
 * for AssessmentWaitActivity or another screen once a feedback or evaluation-report message ends
 * the flow. historyMessageList, isShowLastTopic and step are shared by these calls and choose the
 * branch taken. EventBus events from MorePictureAdapter keep the upload counters behind the
 * back-press dialog and the submit button current.
 */
package com.daldaro.health.wenda

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.daldaro.basicres.base.mutitype.addHorizontalDividerItemDecoration
import com.daldaro.commlibrary.glide.ImageLoader
import com.daldaro.commlibrary.preferences.SavePreferences
import com.daldaro.extlib.config.UserMgr
import com.daldaro.extlib.lifecycles.observeAsync
import com.daldaro.extlib.loadandretry.AbstractOnLoadingAndRetryListener
import com.daldaro.extlib.loadandretry.LoadingAndRetryManager
import com.daldaro.extlib.utils.GsonUtil
import com.daldaro.extlib.utils.JaegerStatusBarUtil
import com.daldaro.extlib.view.gone
import com.daldaro.extlib.view.setOnPreventQuickClickListener
import com.daldaro.extlib.view.visible
import com.daldaro.health.activity.AssessmentWaitActivity
import com.daldaro.biz.ui.dialog.TipDialog
import com.daldaro.health.wenda.viewcomponent.ViewContainerLayout
import com.daldaro.ptbasicres.base.BaseActivity
import com.daldaro.ptbasicres.base.WebFrontUtil
import com.daldaro.ptbasicres.helper.UiHelper
import com.daldaro.ptbasicres.mutitype.AbstractItem
import com.daldaro.ptbasicres.mutitype.BaseMultiItemListAdapter
import com.daldaro.ptbasicres.mutitype.IService
import com.daldaro.ptbasicres.ui.view.img.adapter.MorePictureAdapter
import com.daldaro.threadfactory.ThreadFactory
import com.daldaro.widget.dialog.DialogManager
import com.taldanor.health.R
import com.bilibili.boxing.Boxing
import com.bilibili.boxing.model.entity.MediaEntity
import kotlinx.android.synthetic.main.activity_single_question_answer.*
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import me.jessyan.autosize.utils.AutoSizeUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList
import java.util.HashMap

/**
 * Opened through this ARouter path. Implementing IGetUploadNum lets llContainer read mPicNum
 * through getUploadNum.
 */
@Route(path = "/jumpApp/allinmdclient://home/singlewenda")
class SingleQuestionAnswerActivity : BaseActivity(), ViewContainerLayout.IGetUploadNum {
    /**
     * Activity-scoped ViewModel that supplies both the message list (getMessageList) and the
     * progress counts (getWendaProgress).
     */
    private val mQuestionAnswerViewModel by viewModels<QuestionAnswerViewModel>()
    /**
     * Assigned in initRecyclerView from onInitView; getData's success callback calls setDatas on
     * it, so it must be set before the first response arrives.
     */
    private lateinit var mAdapter: BaseMultiItemListAdapter

    /** 是不是自动跳转的问答*/
    var isAutoNext: Boolean = false

    /**
     * Set to true by getItem when a VIEW_FEEDBACK message is turned into an item and never reset
     * here; in auto-next mode it sends getData straight to AssessmentWaitActivity instead of
     * scheduling another page.
     */
    private var isShowLastTopic = false
    private var isShowConfirmDialog = false
    /**
     * Read from the "comeType" extra (default 0). onInitView and showProgress switch the history
     * button, progress bar and top line on this value.
     */
    private var comeType = 0

    /**
     * 当前进度
     */
    private var step = -1

    /**
     * Grows by one copy for every message getItem parses with non-empty content, across all
     * fetches, and is never cleared. lastOrNull() is therefore the most recently parsed message,
     * which isLastAnswer and showAnswerView treat as the current question.
     */
    private val historyMessageList = ArrayList<MessageDto>()

    /**
     * Selected-media count from MessageEvent, read by llContainer through getUploadNum.
     */
    private var mPicNum = 0
    /**
     * Count from DeletePicEvent, reset to 0 after each successful answer; while it is 0 the back
     * press skips the exit dialog.
     */
    private var mDeletePicNum = 0

    /**
     * Set from UploadMediaEvent. Together with a non-zero mDeletePicNum it makes onBackPressed ask
     * for confirmation before leaving.
     */
    private var mIsUploadMedia = false

    /**
     * Created lazily by initLoadingAndRetryManager on the first response, success or error, so
     * anything calling show* on it must run after that call.
     */
    lateinit var mLoadingAndRetryManager: LoadingAndRetryManager

    override fun getLayoutResID() = R.layout.activity_single_question_answer

    companion object {
        /** 量表*/
        const val requestScaleCode = 1001
    }

    /**
     * Page list from the last successful response. It is assigned before getItem runs, so
     * insertShowTypeTopicItem can walk backwards through it.
     */
    lateinit var listMessageDto: List<MessageDto>

    /**
     * Overridden with an empty body, so nothing runs here for this screen.
     */
    override fun setFitsSystemWindowsUI() {
    }

    override fun setStatusBarColor() {
        // Fully transparent (alpha 0) status bar with dark icons, so the layout draws under it.
        JaegerStatusBarUtil.setTranslucent(this, 0)
        JaegerStatusBarUtil.setLightMode(this)
    }

    override fun onBeforeSetContentLayout() {
        super.onBeforeSetContentLayout()
        // Registered before the content is set and unregistered in onDestroy; the three @Subscribe
        // methods below receive the picture adapter's events only between those two calls.
        EventBus.getDefault().register(this)
        // Read once per launch. A value of 3 selects the "go home / question list" ending instead
        // of the assessment-wait ending in isLastAnswer, showAnswerView and autoNextPage.
        step = UserMgr.getStep()
        intent?.extras?.run {
            comeType = getInt("comeType", 0)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Coming back to the screen in auto-next mode refetches the list. In normal mode the fetch
     * from onInitData is the only one on entry.
     */
    override fun onResume() {
        super.onResume()
        if (isAutoNext) {
            getData()
        }
    }

    override fun onInitData() {
        super.onInitData()
        getData()
    }

    override fun onInitView() {
        super.onInitView()
        // comeType is already set here because onBeforeSetContentLayout reads the intent extras
        // first.
        showProgress()
        initRecyclerView()
        // Runs after llContainer submits an answer. It clears the media counters, switches to
        // auto-next mode and disables the submit button until new content arrives, then fetches
        // the next messages.
        llContainer.answerSuccessListener = {
            mIsUploadMedia = false
            mDeletePicNum = 0
            isAutoNext = true
            tvSure.isEnabled = false
            getData()

            // 首次进入有身高的引导
            if (layout_guide_finger_anim.visibility == View.VISIBLE) {
                layout_guide_finger_anim.visibility = View.GONE
                // Storing false makes SavePreferences.getBoolean("heightWeightGuide", true) in
                // startGuide return false, so this guide is not shown again.
                SavePreferences.setData("heightWeightGuide", false)
            }

            // 首次进入有疼痛的引导
            if (layout_guide_thepain_anim.visibility == View.VISIBLE) {
                layout_guide_thepain_anim.visibility = View.GONE
                // Same as above for the pain guide read in startThePainGuide.
                SavePreferences.setData("thplainguide", false)
            }
        }
        ivBack.setOnClickListener {
            onBackPressed()
        }
        tvHistory.setOnClickListener {
            // Ignored while an automatic transition is running, so the history screen cannot open
            // over a page that is about to change.
            if (!isAutoNext) {
                UiHelper.goQuestionAnswerActivity()
            }
        }
        ImageLoader.getInstance().loadImage(this, R.drawable.ic_questions_gif, ivXiaoDu)
        // Only 0 shows the progress bar and hides history; every other value does the reverse.
        // showProgress instead tests for exactly 1.
        if (comeType == 0) {
            tvHistory.visibility = View.GONE
            wenda_progress.visibility = View.VISIBLE
        } else {
            tvHistory.visibility = View.VISIBLE
            wenda_progress.visibility = View.GONE
        }
        // Gives the container access to getUploadNum, which returns the latest mPicNum.
        llContainer.setGetUploadNum(this)

    }

    /**
     * Only comeType 1 shows the top line. 0 and any other value hide it.
     */
    private fun showProgress() {
        if (comeType == 1) {
            qa_top_line_view.visibility = View.VISIBLE
        } else {
            qa_top_line_view.visibility = View.GONE
        }
    }

    /**
     * 获取数据
     * */
    private fun getData(clea: Boolean = false) {
        // The same base parameters are sent in both normal and auto-next mode; the mode only
        // changes how the response is turned into items.
        val param: HashMap<String, Any> = WebFrontUtil.getBaseParam()
        // clea is true only when autoNextPage calls this. In that case isAutoNext is cleared on
        // both error and success, so the page is rebuilt in normal mode.
        mQuestionAnswerViewModel.getMessageList(param).observeAsync<com.daldaro.extlib.http.entity.BaseResponseListBean<MessageDto>?>(
            this@SingleQuestionAnswerActivity, onError = {
                initLoadingAndRetryManager()
                if (clea) {
                    // A failed automatic fetch drops back to normal mode, so the retry button's
                    // plain getData() call builds the normal view.
                    isAutoNext = false
                }
                mLoadingAndRetryManager.showRetry()
                hideWaitDialog()
            }) {
            // Must run before the showEmpty, showRetry and showContent calls below, which need the
            // lazily created manager.
            initLoadingAndRetryManager()
            // Cleared on every successful response; getItem sets it again for picture, video and
            // body-part prompts.
            isShowConfirmDialog = false
            if (clea) {
                // Trace: autoNextPage → getData(true) → isAutoNext is false here → getItem shows
                // only the newest message, adds example items, and showAnswerView runs instead of
                // another autoNextPage.
                isAutoNext = false
            }
            // A code of 0 means success; any other code, or a null response, shows the retry view.
            if (it?.code == 0) {
                val messageList = it.data.pageList
                // Stored before any getItem call because the VIEW_FEEDBACK branch reads it through
                // insertShowTypeTopicItem.
                listMessageDto = messageList

                // 判断数据是否为空
                if (messageList.isNullOrEmpty()) {
                    mLoadingAndRetryManager.showEmpty()
                } else {
                    val mChatListItems = ArrayList<AbstractItem<*>>()
                    // In auto-next mode the chat shows the two messages just before the newest
                    // one, not the newest itself. Example: size 5 gives last = 3, so items 2 and
                    // 3; size 2 gives last = 1, so items 0 and 1. With size 1, last = 0 and only
                    // item 0 is shown.
                    val messageDto = messageList[messageList.size - 1]
                    if (isAutoNext) {
                        var last = messageList.size - 1
                        if (messageList.size > 2) {
                            last = messageList.size - 2
                        }
                        ((last - 1).coerceAtLeast(0)..last).forEach { itemNum ->
                            val itemMessageDto = messageList[itemNum]
                            getItem(itemMessageDto, mChatListItems)
                        }
                        // The newest message is not turned into an item in auto-next mode, so its
                        // JSON is parsed here so autoNextPage can read its type. It is not added
                        // to historyMessageList.
                        if (messageDto.msgContent.isNullOrEmpty().not()) {
                            messageDto.msgContentAny = GsonUtil.getGson()
                                .fromJson(messageDto.msgContent, MsgContent::class.java)
                        }
                    } else {
                        // Normal mode shows only the newest message; getItem also appends it to
                        // historyMessageList for showAnswerView.
                        getItem(messageDto, mChatListItems)
                    }

                    // When the last parsed message ends the questionnaire and step is not 3, the
                    // screen leaves before the adapter is touched. The early return also skips
                    // showContent and hideWaitDialog because the activity is finishing.
                    if (isLastAnswer()) {
                        toAssessmentWaitActivity()
                        return@observeAsync
                    }
                    // Replaces the whole list each fetch, so only the items built in this response
                    // are shown.
                    mAdapter.setDatas(mChatListItems)

                    runLayoutAnimation(mChatListItems.size == 1)
                    if (isAutoNext) {
                        // Once a feedback item has been built, there is no further page to fetch
                        // in auto-next mode.
                        if (!isShowLastTopic) {
                            llContainer.gone()
                            // The input container is hidden first so the old controls do not stay
                            // visible during autoNextPage's 500 ms delay.
                            autoNextPage(1, messageDto)
                        } else {
                            val intent = Intent(
                                this@SingleQuestionAnswerActivity, AssessmentWaitActivity::class.java
                            )
                            startActivity(intent)
                            // RESULT_OK tells whichever screen started this one for a result that
                            // the flow reached its end.
                            setResult(Activity.RESULT_OK)
                            finish()
                        }
                    } else {
                        // Normal mode: let llContainer build the input for the newest message.
                        showAnswerView()
                    }
                    mLoadingAndRetryManager.showContent()
                }
            } else {
                mLoadingAndRetryManager.showRetry()
            }
            // Runs on both the success and the non-zero-code branch.
            hideWaitDialog()
        }
    }

    /**
     * Parses msgContent JSON into msgContentAny and chooses the item type from contentType and
     * type, with missing values passed as "" and "-1". Messages with null or empty content are
     * skipped and not recorded in history; unknown types add no item but are still recorded. Some
     * branches also set isShowConfirmDialog, isShowLastTopic, viewType or start a guide.
     */
    private fun getItem(
        messageDto: MessageDto, mChatListItems: ArrayList<AbstractItem<*>>
    ) {

        messageDto.run {
            if (msgContent.isNullOrEmpty().not()) {
                msgContentAny = GsonUtil.getGson().fromJson(msgContent, MsgContent::class.java)
                // Recorded only after msgContentAny is set; isLastAnswer and showAnswerView read
                // the last entry.
                historyMessageList.add(this.copy())
                when (ViewTypeEnum.getViewTypeEnum(
                    msgContentAny?.contentType ?: "", msgContentAny?.type ?: "-1"
                )) {

                    /**
                     * 一般回答性质，文本 + input 选项 ，选择患者
                     * 或者上传图片回答成功之后
                     * */
                    ViewTypeEnum.VIEW_ADD_PATIENT, ViewTypeEnum.VIEW_SELECT_PATIENT, ViewTypeEnum.VIEW_INPUT_CONTENT, ViewTypeEnum.VIEW_SELECT_INT_NUMBER, ViewTypeEnum.VIEW_SELECT_FLOAT_NUMBER, ViewTypeEnum.VIEW_SELECT_OPTION_MULTI, ViewTypeEnum.VIEW_SELECT_OPTION_SINGLE, ViewTypeEnum.VIEW_SELECT_DATE, ViewTypeEnum.VIEW_PATIENT_WENDA_COMPLETED, ViewTypeEnum.VIEW_QUESTION_GROUP_SCALE -> mChatListItems.add(
                        MessageTextItem(this)
                    )

                    // Besides the text item, startGuide checks this message's codes to decide
                    // whether the height guide appears.
                    ViewTypeEnum.VIEW_QUESTION_GROUP -> {
                        // 一般回答性质，文本 + input 选项
                        MessageTextItem(this).apply {
                            mChatListItems.add(this)
                        }
                        startGuide(this)
                    }

                    // Besides the text item, startThePainGuide shows the pain-score guide unless
                    // it has already been dismissed.
                    ViewTypeEnum.VIEW_SELECT_VAS -> {
                        MessageTextItem(this).apply {
                            mChatListItems.add(this)
                        }
                        // 疼痛引导
                        startThePainGuide(this)
                    }

                    // 一般收到医生发的文本（一般是不需要回复的）
                    ViewTypeEnum.VIEW_QUESTION_ANSWER -> mChatListItems.add(
                        QuestionAnswerFeedBack(
                            this@run,
                        )
                    )

                    // The display-only answers that come just before the feedback are added first,
                    // newest first, and then the feedback item.
                    ViewTypeEnum.VIEW_FEEDBACK -> {
                        isShowLastTopic = true
                        insertShowTypeTopicItem(mChatListItems)
                        // 最后一张收到反馈了
                        mChatListItems.add(FeedbackItem(this@run) { _: String? ->
                        })
                    }

                    // viewType 0 marks a picture prompt; the example item is added only outside
                    // auto-next mode, as addExamplePicData checks.
                    ViewTypeEnum.VIEW_SELECT_PICTURE -> {
                        isShowConfirmDialog = true
                        viewType = 0
                        mChatListItems.add(PictureItem(this, false, true))
                        addExamplePicData(this, mChatListItems)
                    }

                    ViewTypeEnum.VIEW_SELECT_VIDEO -> {
                        isShowConfirmDialog = true
                        viewType = 0
                        mChatListItems.add(PictureItem(this, false, true))
                        addExampleVideoData(this, mChatListItems)
                    }

                    // Unlike the picture, video and body-part prompts, this one neither sets
                    // isShowConfirmDialog nor adds an example item.
                    ViewTypeEnum.VIEW_SELECT_MEDIA -> {
                        mChatListItems.add(PictureItem(this, false, true))
                    }

                    // viewType 1 distinguishes this prompt from the plain picture and video
                    // prompts, which use 0; it reuses the video example.
                    ViewTypeEnum.VIEW_SELECT_BUTAI -> {
                        isShowConfirmDialog = true
                        viewType = 1
                        mChatListItems.add(PictureItem(this, false, true))
                        addExampleVideoData(this, mChatListItems)
                    }

                    ViewTypeEnum.VIEW_PATIENT_EDU -> {
                        mChatListItems.add(PatientEduItem(this))
                    }

                    ViewTypeEnum.VIEW_PATIENT_EVALUATE_REPORT -> {
                        mChatListItems.add(EvaluateReportItem(this) {
                        })
                    }

                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Walks listMessageDto from the second-to-last message towards the start and stops at the
     * first one that is not VIEW_QUESTION_ANSWER. Example: for [answer, question, answer, answer,
     * feedback] it adds index 3, then index 2, and stops at index 1. With a single message the
     * range 4-... here -1 downTo 0 is empty and nothing is added.
     */
    private fun insertShowTypeTopicItem(mChatListItems: ArrayList<AbstractItem<*>>) {
        (listMessageDto.size - 2 downTo 0).forEach {
            listMessageDto[it].run {
                msgContentAny =
                    GsonUtil.getGson().fromJson(msgContent, MsgContent::class.java)
                when (ViewTypeEnum.getViewTypeEnum(
                    msgContentAny?.contentType ?: "", msgContentAny?.type ?: "-1"
                )) {
                    // 匹配只展示的
                    ViewTypeEnum.VIEW_QUESTION_ANSWER -> {
                        mChatListItems.add(QuestionAnswerFeedBack(this))
                    }

                    else -> return
                }
            }
        }
    }

    /**
     * Returns true only when history is non-empty, the last message is not from the current
     * patient, its type is an evaluation report or feedback, and step is not 3. Every other case,
     * including empty history, returns false.
     */
    private fun isLastAnswer(): Boolean {
        val historyMessageDto = historyMessageList.lastOrNull() ?: return false
        if (historyMessageDto.fromId != UserMgr.currentPatientId) {
            if (ViewTypeEnum.getViewTypeEnum(
                    historyMessageDto.msgContentAny?.contentType ?: "",
                    historyMessageDto.msgContentAny?.type ?: "-1"
                ) != ViewTypeEnum.VIEW_PATIENT_EVALUATE_REPORT && ViewTypeEnum.getViewTypeEnum(
                    historyMessageDto.msgContentAny?.contentType ?: "",
                    historyMessageDto.msgContentAny?.type ?: "-1"
                ) != ViewTypeEnum.VIEW_FEEDBACK
            ) {
                return false
            }
            if (step != 3) {
                return true
            }
        }
        return false
    }

    /**
     * 添加示例
     */
    private fun addExamplePicData(
        messageDto: MessageDto, mChatListItems: ArrayList<AbstractItem<*>>
    ) {
        // Examples appear only in normal mode; during automatic paging they would be replaced by
        // the next fetch.
        if (!isAutoNext) {
            mChatListItems.add(ExamplePictureItem(messageDto))
        }
    }

    /**
     * 添加示例
     */
    private fun addExampleVideoData(
        messageDto: MessageDto, mChatListItems: ArrayList<AbstractItem<*>>
    ) {
        if (!isAutoNext) {
            mChatListItems.add(ExampleVideoItem(messageDto))
        }
    }

    /**
     * 加载动画
     */
    private fun runLayoutAnimation(isTop: Boolean) {
        // The layout animation plays on the next layout pass, and notifyDataSetChanged forces that
        // pass so each new item slides in from the bottom.
        recycler.layoutAnimation = AnimationUtils.loadLayoutAnimation(
            this, R.anim.layout_animation_from_bottom
        )
        mAdapter.notifyDataSetChanged()
        recycler.setLayoutAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(p0: Animation?) {
            }

            override fun onAnimationEnd(p0: Animation?) {
            }

            override fun onAnimationRepeat(p0: Animation?) {
            }

        })
    }

    /**
     * Creates the manager only once, guarded by isInitialized; later calls do nothing, so the
     * retry listener is bound a single time.
     */
    internal fun initLoadingAndRetryManager() {
        if (!::mLoadingAndRetryManager.isInitialized) {
            mLoadingAndRetryManager = LoadingAndRetryManager(this,
                object : AbstractOnLoadingAndRetryListener() {
                    override fun generateEmptyLayoutId(): Int {
                        return com.daldaro.basicres.R.layout.common_base_empty
                    }

                    override fun setRetryEvent(retryView: View?) {
                        val retryButton = retryView?.findViewById<View>(com.daldaro.extlib.R.id.tv_no_reulst)
                        retryButton?.setOnClickListener {
                            mLoadingAndRetryManager.showLoading()
                            // Called without clea, so a retry keeps whatever mode isAutoNext is in
                            // at that moment.
                            getData()
                        }
                    }
                })
        }
    }


    private fun initRecyclerView() {
        val mItems = ArrayList<AbstractItem<*>>()
        // Starts with an empty list; getData fills it later through setDatas.
        mAdapter = object : BaseMultiItemListAdapter(
            this, CollectionItems.INSTANCE, mItems
        ) {
            override fun serviceOf(item: AbstractItem<*>): IService {
                // Only items that report itemType 1 get a service; any other type throws
                // IllegalArgumentException when the adapter asks for its service.
                return when (item.itemType()) {
                    1 -> {
                        object : IService {}
                    }
                    else -> {
                        throw IllegalArgumentException("unKnow argument $item")
                    }
                }
            }
        }

        recycler.layoutManager =
            LinearLayoutManager(this@SingleQuestionAnswerActivity, RecyclerView.VERTICAL, false)
        // With no item animator, the full-list refresh does not cross-fade, and the layout
        // animation is the only motion.
        recycler.itemAnimator = null

        recycler.addHorizontalDividerItemDecoration(mAdapter, true, null)

        recycler.adapter = mAdapter
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The scale screen returns the custom result code 101 when the list should be reloaded;
        // other result codes are ignored.
        if (requestCode == requestScaleCode) {
            if (resultCode == 101) {
                getData()
            }
        } else if (requestCode == 10003) {
            // Boxing's picker result; the safe cast gives null for anything else, and then nothing
            // is passed to the container.
            val medias = Boxing.getResult(data) as? ArrayList<MediaEntity>
            if (medias != null) {
                llContainer.pictureSelectedResult(medias)
            }
        }
    }

    /**
     * While auto-next mode is running, back presses are ignored entirely. In normal mode a
     * confirmation dialog appears only when media was uploaded and the delete count is non-zero;
     * otherwise the default back action runs.
     */
    override fun onBackPressed() {
        if (!isAutoNext) {
            if (mIsUploadMedia && mDeletePicNum != 0) {
                DialogManager(this)
                val dialog = TipDialog(this)
                dialog.setMessage("确定要退出吗？").setNegtive("取消")
                    .setPositive("确定").setOnClickBottomListener(object : TipDialog.OnClickBottomListener {
                        override fun onNegtiveClick() {
                            dialog.dismiss()
                        }

                        override fun onPositiveClick() {
                            finish()
                        }
                    })
                dialog.show()
            } else {
                super.onBackPressed()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveDeletePicNum(deletePicNum: MorePictureAdapter.DeletePicEvent) {
        // Runs on the main thread because of ThreadMode.MAIN, so touching tvSure here is allowed.
        // A count of 0 disables submit; a non-zero count leaves the button as it is.
        mDeletePicNum = deletePicNum.picNum.get()
        if (mDeletePicNum == 0) {
            tvSure.isEnabled = false
        }
    }

    /**
     * 接收UploadMedia是否上传，以便于判断用户点击返回时是否弹出弹窗
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveIsUploadMedia(uploadMediaEvent: MorePictureAdapter.UploadMediaEvent) {
        // Any upload event enables submit, whatever the value of isUploadMedia.
        this@SingleQuestionAnswerActivity.mIsUploadMedia = uploadMediaEvent.isUploadMedia
        tvSure.isEnabled = true
    }

    /**
     * 接收UploadMedia选择数量
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceivePicNum(messageEvent: MorePictureAdapter.MessageEvent) {
        this@SingleQuestionAnswerActivity.mPicNum = messageEvent.picNum.get()
    }

    /**
     * Read by llContainer after setGetUploadNum(this) in onInitView; returns 0 until the first
     * MessageEvent arrives.
     */
    override fun getUploadNum(): Int {
        return mPicNum
    }

    /**
     * 展示委浓栏 用户进入页面时 ，展示最后一个消息
     */
    private fun showAnswerView() {
        // Uses the newest parsed message. It does nothing for empty history or for the patient's
        // own message. A normal question configures llContainer, and its callback shows the
        // container and refreshes progress only when the answer can be submitted. A feedback or
        // report message turns tvSure into a go-home button when step is 3, or otherwise fills the
        // progress bar and leaves through autoNextPage(2).
        val historyMessageDto = historyMessageList.lastOrNull() ?: return

        if (historyMessageDto.fromId != UserMgr.currentPatientId) {
            if (ViewTypeEnum.getViewTypeEnum(
                    historyMessageDto.msgContentAny?.contentType ?: "",
                    historyMessageDto.msgContentAny?.type ?: "-1"
                ) != ViewTypeEnum.VIEW_PATIENT_EVALUATE_REPORT && ViewTypeEnum.getViewTypeEnum(
                    historyMessageDto.msgContentAny?.contentType ?: "",
                    historyMessageDto.msgContentAny?.type ?: "-1"
                ) != ViewTypeEnum.VIEW_FEEDBACK
            ) {
                llContainer.setBtn(
                    tvSure, tvWeit, this@SingleQuestionAnswerActivity
                )
                llContainer.setContentData(historyMessageDto) { canSubmit ->
                    if (canSubmit) {
                        llContainer.visible()
                        getProgressInfo()
                    } else {
                        llContainer.gone()
                    }
                }
                if (ViewTypeEnum.getViewTypeEnum(
                        historyMessageDto.msgContentAny?.contentType ?: "",
                        historyMessageDto.msgContentAny?.type ?: "-1"
                    ) == ViewTypeEnum.VIEW_QUESTION_GROUP_SCALE
                ) {
                    // A scale question asks the server whether the scale has reached its end, and
                    // submit is enabled straight away.
                    isScaleEnd(historyMessageDto)
                    tvSure.isEnabled = true
                } else {
                    tvSure.text = "确定"
                }
                nestedScrollView.animation =
                    AnimationUtils.loadAnimation(this, R.anim.item_animation_from_bottom)
                // Returning here keeps llContainer visible for the question; the ending branch
                // below hides it.
                return
            }
            // 回首页或评估报告
            tvSure.text = "回首页"
            if (step == 3) {
                tvSure.isEnabled = true
                tvSure.setOnPreventQuickClickListener {
                    UiHelper.goHomeMainActivity()
                }
            } else {
                if (!isAutoNext) {
                    // In auto-next mode the button keeps the disabled state set by
                    // answerSuccessListener.
                    tvSure.isEnabled = true
                }
                // max 10 and progress 10 draw a full bar whatever the real totals are.
                wenda_progress.max = 10
                wenda_progress.progress = 10
                autoNextPage(2)
            }
            llContainer.gone()
        }
    }


    /**
     * 判断量表是否到达终点，到达则允许提交
     */
    fun isScaleEnd(entity: MessageDto) {
        // Sends the request only when the message text is non-empty. taskPatientId and
        // taskPatientSourceType default to 0 when absent.
        val message = entity.msgContentAny?.message
        if (message.isNullOrEmpty().not()) {
            val exceptionHandler = CoroutineExceptionHandler { _, _ -> }
            val param: HashMap<String, Any> = WebFrontUtil.getBaseParam()
            param["taskPatientId"] = entity.msgContentAny!!.taskPatientId ?: 0
            param["taskPatientSourceType"] = entity.msgContentAny!!.taskPatientSourceType ?: 0
            // The request runs in GlobalScope, independent of this activity's lifecycle;
            // exceptions reach the empty handler and are dropped.
            GlobalScope.launch(exceptionHandler) {
                IsScaleEndRequest(param, this@SingleQuestionAnswerActivity).load()
            }
        }
    }

    /**
     * conversationId falls back to "" when UserMgr has none. Equal totals draw a full 10/10 bar.
     * Example: total 5 and now 2 give max 5 and progress 2; total and now both null compare equal
     * and also give 10/10. Only one of them null gives max 3 or progress 0.
     */
    private fun getProgressInfo() {
        val param: HashMap<String, Any> = WebFrontUtil.getBaseParam()
        param["conversationId"] = UserMgr.getConversationId() ?: ""
        mQuestionAnswerViewModel.getWendaProgress(param).observeAsync<com.daldaro.extlib.http.entity.BaseResponse<com.daldaro.health.entity.WendaProgressEntity>?>(this@SingleQuestionAnswerActivity) {
            if (it?.code == 0) {
                if (it.data.total == it.data.now) {
                    wenda_progress.max = 10
                    wenda_progress.progress = 10
                } else {
                    wenda_progress.max = it.data.total ?: 3
                    wenda_progress.progress = it.data.now ?: 0
                }
            }
        }
    }

    /**
     * 下一页
     */
    private fun autoNextPage(type: Int, messageLast: MessageDto? = null) {
        // Everything runs 500 ms later on the UI thread. type 1 either ends the flow for a
        // feedback or report message from someone else, or refetches with getData(true); any other
        // type goes straight to AssessmentWaitActivity.
        ThreadFactory.postDelayedUI(this, Runnable {
            if (type == 1) {
                if (messageLast?.fromId != UserMgr.currentPatientId) {
                    // 添加延迟布局
                    if (ViewTypeEnum.getViewTypeEnum(
                            messageLast?.msgContentAny?.contentType ?: "",
                            messageLast?.msgContentAny?.type ?: "-1"
                        ) == ViewTypeEnum.VIEW_PATIENT_EVALUATE_REPORT || ViewTypeEnum.getViewTypeEnum(
                            messageLast?.msgContentAny?.contentType ?: "",
                            messageLast?.msgContentAny?.type ?: "-1"
                        ) == ViewTypeEnum.VIEW_FEEDBACK
                    ) {
                        llContainer.hideJustMomentUploadButton()

                        tvSure.text = "回首页"
                        if (step == 3) {
                            tvSure.isEnabled = true
                            // Only the non-step-3 branch returns early, so after this branch
                            // finishes the activity, getData(true) below still runs.
                            UiHelper.goQuestionAnswerActivity()
                            finish()
                        } else {
                            toAssessmentWaitActivity()
                            return@Runnable
                        }
                    }
                }
                getData(true)
            } else {
                val intent = Intent(
                    this@SingleQuestionAnswerActivity, AssessmentWaitActivity::class.java
                )
                startActivity(intent)
                setResult(Activity.RESULT_OK)
                finish()
            }
        }, 500)
    }

    /**
     * 进入评估等待页面
     */
    private fun toAssessmentWaitActivity() {
        // RESULT_OK is set before finish so the calling screen receives it; finish removes this
        // screen from the back stack.
        val intent = Intent(
            this, AssessmentWaitActivity::class.java
        )
        startActivity(intent)
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * The height guide appears when the parsed code or the raw content matches either code. It is
     * shown once, until a tap or an answer stores false under "heightWeightGuide". Any other
     * question hides the guide layout.
     */
    private fun startGuide(msg: MessageDto) {
        /*构建引导层*/
        if (msg.msgContentAny?.code == "T0003" || msg.msgContentAny?.code == "T0004" || msg.msgContent?.contains(
                "T0003"
            ) == true || msg.msgContent?.contains("T0004") == true
        ) {
            val hasGuide = SavePreferences.getBoolean("heightWeightGuide", true)
            if (hasGuide) {
                val finger = findViewById<View>(R.id.layout_guide_finger_anim)
                val tv_msg = finger.findViewById<TextView>(R.id.tv_msg)
                // Delayed so the guide appears after the list's entry animation has begun; the
                // view is looked up again inside because the lambda runs later.
                finger.postDelayed({
                    findViewById<View>(R.id.layout_guide_finger_anim).apply {
                        visibility = View.VISIBLE
                    }
                    tv_msg.text = "滑动这里选择您的身高"
                    finger?.setOnClickListener {
                        findViewById<View>(R.id.layout_guide_finger_anim).apply {
                            visibility = View.GONE
                        }
                        SavePreferences.setData("heightWeightGuide", false)
                    }
                    val anim = finger.findViewById<ImageView>(R.id.ic_finger)
                    startGuideAnim(finger, anim)
                }, 500)
            }
        } else {
            findViewById<View>(R.id.layout_guide_finger_anim).apply {
                visibility = View.GONE
            }
        }
    }

    /**
     * 选择疼痛指南层
     */
    fun startThePainGuide(messageDto: MessageDto) {
        /*构建引导层*/
        val hasGuide = SavePreferences.getBoolean("thplainguide", true)
        // Defaults to true, so the guide shows until a tap or a successful answer stores false.
        if (hasGuide) {
            val finger = findViewById<View>(R.id.layout_guide_thepain_anim)
            val tv_msg = finger.findViewById<TextView>(R.id.tv_msg)
            finger.postDelayed({
                finger.visibility = View.VISIBLE
                findViewById<View>(R.id.layout_guide_thepain_anim).apply {
                    // Inside apply the receiver is the guide view, so the arrow is looked up
                    // inside that layout. The click handler below uses the activity's
                    // findViewById.
                    findViewById<ImageView>(R.id.the_arrow).visibility = View.VISIBLE
                }
                tv_msg.text = "拖动这里选择疼痛分值"
                finger?.setOnClickListener {
                    findViewById<View>(R.id.layout_guide_thepain_anim).apply {
                        visibility = View.GONE
                    }
                    findViewById<ImageView>(R.id.the_arrow).visibility = View.VISIBLE
                    SavePreferences.setData("thplainguide", false)
                }
                val anim = finger.findViewById<ImageView>(R.id.ic_finger)
                // true makes the finger slide restart from the start on each pass instead of
                // swinging back and forth.
                startGuideAnim(finger, anim, true)
            }, 500)
        } else {
            findViewById<View>(R.id.layout_guide_thepain_anim).visibility = View.GONE
        }
    }



    /**
     * 开启动画
     */
    private fun startGuideAnim(view: View, animView: ImageView, isRestart: Boolean = false) {
        // Grows the guide from half width and zero height to full size once over 500 ms, starting
        // from the default top-left pivot.
        val animation = ScaleAnimation(0.5f, 1.0f, 0f, 1.0f)
        animation.duration = 500
        animation.repeatCount = 0

        view.startAnimation(animation)

        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(arg0: Animation?) {
            }

            override fun onAnimationRepeat(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {
                // 180 dp converted to pixels. The translate below uses it as the horizontal
                // distance, because the Y values are 0.
                val anim2Y = AutoSizeUtils.dp2px(this@SingleQuestionAnswerActivity, 180f)
                    .toFloat()
                val animation2 = TranslateAnimation(0F, anim2Y, 0F, 0F)
                if (isRestart) {
                    animation2.repeatMode = Animation.RESTART
                } else {
                    // REVERSE makes the finger move out and back; RESTART, used by the pain guide,
                    // jumps back to the start each time.
                    animation2.repeatMode = Animation.REVERSE

                }
                animation2.repeatCount = -1
                val animationSet = AnimationSet(true)
                animationSet.fillAfter = true
                // AnimationSet passes its duration to its children, so each pass of the 180 dp
                // slide takes 3 seconds and repeats without end (-1).
                animationSet.duration = 3000
                animationSet.repeatCount = -1
                animationSet.addAnimation(animation2)
                animView.startAnimation(animationSet)
            }
        })
    }

}
