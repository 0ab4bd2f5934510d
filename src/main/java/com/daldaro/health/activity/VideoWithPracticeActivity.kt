/*
 * Plays one exercise video, counts its sets, saves each set's result to the server and then offers
 * a dialog for the next step. onInitView first runs initVideo, which reads the TrainInfo from the
 * intent and chooses where playback starts. It then runs initTaskData, which loads the rule map
 * and restores earlier sets, and then startGroup(true). When the video completes, or the user
 * leaves partway, saveDataResult sends a map built by getResultMap and turns the view model's
 * LiveData states into callbacks. On success, showSaveDataDialog compares the sets done with
 * SetNum, then either starts another set or returns a result type to the caller through setResult.
 */
package com.daldaro.health.activity

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.util.ArrayMap
import android.util.Log
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.daldaro.bluetooth.BluetoothManager
import com.daldaro.extlib.config.UserMgr
import com.daldaro.extlib.http.entity.BaseResponse
import com.daldaro.extlib.lifecycles.AsyncLifecycleContext
import com.daldaro.extlib.lifecycles.checkApplication
import com.daldaro.extlib.network.AsyncData
import com.daldaro.extlib.utils.JaegerStatusBarUtil
import com.daldaro.health.TrainViewModel
import com.daldaro.health.entity.TaskResultSave
import com.daldaro.health.entity.TrainInfo
import com.daldaro.health.entity.TrainResult
import com.daldaro.health.view.ExitBottomDialog
import com.daldaro.health.view.TrainVideoOverBottomDialog
import com.daldaro.health.view.VideoWithPracticePlayerController
import com.daldaro.ptbasicres.base.BaseActivity
import com.daldaro.ptbasicres.base.WebFrontUtil
import com.daldaro.widget.ToastCustom
import com.taldanor.health.R
import com.xiao.nicevideoplayer.NiceVideoPlayer

class VideoWithPracticeActivity : BaseActivity() {
    private val TAG = "VideoWithPracticeActivity"
    /**
     * Holds the exercise rule values from patientExercisesRule: SetNum is read with a Double cast,
     * while RepNum and CompleteHoldingDuration are read through toString.
     */
    private val load_data = HashMap<String, Any?>()
    override fun getLayoutResID(): Int {
        return R.layout.activity_video_practice
    }

    /**
     * The group count is the number of sets started, capped at SetNum: with four entries in
     * actionGroup and SetNum 3.0 it sends 3. Both counts of the current set come from
     * actionComplete, and position is the seconds played.
     */
    private fun getResultMap(position: Int): HashMap<String, Any> {
        val tmp = WebFrontUtil.getBaseParam()
        tmp["patientId"] = UserMgr.currentPatientId.toString()
        tmp["patientCustomerId"] = UserMgr.customerId.toString()
        tmp["taskPatientSourceType"] = 2
        tmp["contentType"] = trainInfo.contentType.toString()
        tmp["taskPatientId"] = trainInfo.taskPatientId.toString()
        tmp["exercisesCode"] = trainInfo.exercisesCode.toString()
        val group =
            if (actionGroup.size > getInter(load_data["SetNum"] as Double?)) getInter(
                load_data["SetNum"] as Double?
            ) else actionGroup.size
        val exercisesItem = TrainResult(
            "", group, actionComplete[0], actionComplete[1], position, 0
        )
        exercisesItem.exercisesItemList = ArrayList()
        val peList = java.util.ArrayList<TrainResult>()
        peList.add(exercisesItem)
        tmp["exercisesSetResults"] = peList
        return tmp
    }


    /**
     * load_data is cleared first so values from an earlier call are not kept. Restored results are
     * keyed by setIndex minus one, so set 1 goes to key 0, and a null setIndex gives a null key. A
     * null exerciseCount or standardCount throws through the !! operator.
     */
    private fun initTaskData() {
        val trainDataCenter = trainInfo.patientExercisesRule
        load_data.clear()
        if (trainDataCenter != null) {
            load_data.putAll(trainDataCenter)
        }
        // Earlier set results come from BluetoothManager's trainInfo, not from the TrainInfo
        // passed in the intent.
        val list = BluetoothManager.getInstance(this).trainInfo.exercisesResultList
        if (list != null) {
            for (it in list) {
                actionGroup[it.setIndex?.minus(1)] =
                    intArrayOf(it.exerciseCount!!, it.standardCount!!)
            }
        }
    }

    /**
     * Counts for the set in progress; startGroup fills both slots from RepNum.
     */
    private var actionComplete: IntArray = IntArray(2)
    /**
     * Maps the zero-based set index to its counts, so its size is the number of sets so far and
     * also the next free key in startGroup.
     */
    private val actionGroup = ArrayMap<Int?, IntArray>()
    private lateinit var mVideoController: VideoWithPracticePlayerController
    private fun initVideo() {
        findViewById<NiceVideoPlayer>(R.id.videoPlayerView).setPlayerType(NiceVideoPlayer.TYPE_NATIVE) // IjkPlayer or MediaPlayer
        mVideoController = VideoWithPracticePlayerController(this)
        mVideoController.mOnStateListener = object : VideoWithPracticePlayerController.OnStateListener {
            override fun onListerer(state: Int) {
                // player state changes need no handling here
            }
        }
        findViewById<NiceVideoPlayer>(R.id.videoPlayerView).setController(mVideoController)
        // trainInfo must be assigned before playVideo, which reads its exercisesResultList, and
        // before initTaskData and startGroup run.
        trainInfo = (intent.getSerializableExtra("trainInfo") as TrainInfo)
        playVideo(trainInfo.feVideoUrl)
        mVideoController.setVideoName(trainInfo)
        // This is assigned after playVideo, so playVideo compares against the value the field held
        // before this line; startGroup compares against this one.
        mCurrentPlayPosition = BluetoothManager.getInstance(this).videoDuration
    }

    private var mCurrentPlayPosition = 0

    private fun playVideo(url: String?) {
        if (!TextUtils.isEmpty(url)) {
            url?.let {
                mVideoController.setUrl(it)
            }
            // exerciseTime is taken as seconds and converted to milliseconds, so 30 becomes 30000.
            // If the result differs from mCurrentPlayPosition, playback seeks there; otherwise it
            // starts from 0.
            val currentDuration: Int =
                (trainInfo.exercisesResultList?.getOrNull(0)?.exerciseTime?.times(1000)) ?: 0
            if (currentDuration != mCurrentPlayPosition) {
                mVideoController.seekPosition(
                    ((trainInfo.exercisesResultList?.getOrNull(0)?.exerciseTime?.times(
                        1000
                    )) ?: 0).toLong()
                )
            } else {
                mVideoController.seekPosition(0)
            }
            findViewById<NiceVideoPlayer>(R.id.videoPlayerView).setUp(url, null)
            findViewById<NiceVideoPlayer>(R.id.videoPlayerView).release()
            findViewById<NiceVideoPlayer>(R.id.videoPlayerView).start()
            // On completion the playback position is captured and saved without isEnd, so a
            // successful save opens the set dialog instead of closing.
            mVideoController.onVideoCompletedListener = {
                position = mVideoController.getPosition()
                saveDataResult()
            }
        }
    }

    /**
     * Playback position in milliseconds; divided by 1000 for the seconds sent and for the minutes
     * shown in the dialog.
     */
    private var position: Long = 0
    /**
     * Result of the last successful save; the dialog reads exercisesStatus and nextTaskPatientId
     * from it.
     */
    private var taskResult: TaskResultSave? = null

    /**
     * With isEnd true, used when exiting, the activity finishes after either a response or an
     * error. Otherwise a code of 0 stores the data and shows the dialog, and any other code shows
     * its message as a toast.
     */
    private fun saveDataResult(isEnd: Boolean = false) {
        val mData = getResultMap((position / 1000).toInt())
        val taskResultSave: LiveData<AsyncData> = mTrainViewModel.taskResultSave(mData)
        showWaitDialog()
        val c = AsyncLifecycleContext<BaseResponse<TaskResultSave>>()
        c.onError {
            Log.e(TAG, "$it")
            ToastCustom.showMsg("${it?.message}")
            hideWaitDialog()
            if (isEnd) finish()
        }
        c.onResponse {
            hideWaitDialog()
            if (isEnd) {
                finish()
                return@onResponse
            }

            if (it?.code != 0) {
                Log.e(TAG, "${it?.message}")
                ToastCustom.showMsg("${it?.message}")
            } else {
                taskResult = it.data
                Log.e(TAG, "it.data")
                showSaveDataDialog()
            }

        }
        // Any observer already on this LiveData is removed before a new one is added, so a single
        // state change is handled once.
        if (taskResultSave.hasObservers()) {
            taskResultSave.removeObservers(this)
        }
        // State 1 runs the start action, 2 passes data as a Throwable to the error action, 3
        // cancels, 4 delivers the response and -1 is ignored. Every state except 1 and -1 removes
        // the observer first, and an unknown state throws IllegalArgumentException.
        taskResultSave.observe(this, Observer<AsyncData> { asyncData ->
            when (val state = asyncData.state) {
                -1 -> {
                    // no action for this state
                }

                1 ->
                    c.onStartAction?.invoke()

                2 -> {
                    taskResultSave.removeObservers(this@VideoWithPracticeActivity)
                    c.onErrorAction?.invoke(asyncData.data as? Throwable)
                }

                3 -> {
                    taskResultSave.removeObservers(this@VideoWithPracticeActivity)
                    c.onCancelledAction?.invoke()
                }

                4 -> {
                    taskResultSave.removeObservers(this@VideoWithPracticeActivity)
                    // An exception thrown by the response handler is caught here and not rethrown,
                    // so it does not leave the observer.
                    try {
                        c.onResponseAction?.invoke(asyncData.data as? BaseResponse<TaskResultSave>)
                    } catch (e: Exception) {
                        val errorMsg = "请求数据处理异常 ${e.message}"
                    }
                }

                else -> {
                    taskResultSave.removeObservers(this@VideoWithPracticeActivity)
                    throw IllegalArgumentException("unKnow state: $state")
                }
            }

        })
    }

    /**
     * Choice 1 resumes playback. Any other choice exits at once when nothing has played (position
     * 0); otherwise it saves with isEnd true, so the activity closes once the request ends.
     */
    private fun showExitDialog() {
        val exitBottomDialog = ExitBottomDialog(this)
        exitBottomDialog.setOnClickListeren {
            if (it == 1) {
                mVideoController.start()
            } else {
                position = mVideoController.getPosition()
                if (position == 0L) {
                    finish()
                } else {
                    saveDataResult(true)
                }
            }
        }
        exitBottomDialog.setTvMsg("结束后本组训练数据将保留")
        exitBottomDialog.show()
    }

    /**
     * Any exception while building or showing the dialog is caught at the end, and then no dialog
     * appears.
     */
    private fun showSaveDataDialog() {
        try {
            val trainVideoOverBottomDialog = TrainVideoOverBottomDialog(this)
        trainVideoOverBottomDialog.setTvCount(actionGroup.size.toString())
        // Minutes are rounded up: 95000 ms is 95 s, which is 1 minute with 35 s left over, so 2 is
        // shown; 120000 ms shows exactly 2.
        trainVideoOverBottomDialog.setTvOkTime((position / 1000).toInt().let {
            val last = it / 60
            if (it % 60 > 0) last + 1 else last
        }.toString())
        // SetNum must be stored as a Double, or this cast throws; a missing SetNum counts as 0.
        val setNum = getInter(load_data["SetNum"] as Double?)
        val setNumMsg = "setNum = $setNum"

        // Equality with actionGroup.size means every set is done. An exercisesStatus of 3 then
        // changes the button text, and a null status counts as 0.
        when (setNum) {
            actionGroup.size -> {
                val exerciseResult = taskResult?.exercisesStatus ?: 0 == 3
                if (exerciseResult) {
                    trainVideoOverBottomDialog.setRightText("查看今日小结")
                } else {
                    trainVideoOverBottomDialog.setRightText("开始下个动作")
                }
            }
            else -> {
                // More sets remain, so the holding duration from the rules is passed along with
                // the button text.
                trainVideoOverBottomDialog.setRightText(
                    "开始下组训练",
                    getInter(load_data["CompleteHoldingDuration"]?.toString())
                )
            }
        }
        // Choice 1 returns type 1. Otherwise, when all sets are done, it returns type 3 if the
        // status is 3, or type 2 with nextTaskPatientId. If sets remain, it starts another set in
        // place without finishing.
        trainVideoOverBottomDialog.setOnClickItemListeren {
            if (it == 1) {
                val intent = Intent()
                intent.putExtra("type", 1)
                setResult(Activity.RESULT_OK, intent)
                finish()
            } else {
                when (setNum) {
                    actionGroup.size -> {
                        val intent = Intent()
                        val exerciseResult = taskResult?.exercisesStatus ?: 0 == 3
                        if (exerciseResult) {
                            intent.putExtra("type", 3)
                        } else {

                            intent.putExtra("type", 2)
                            intent.putExtra("nextTaskPatientId", taskResult?.nextTaskPatientId)
                        }

                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
                    else -> {
                        startGroup()
                    }
                }
            }
        }
        trainVideoOverBottomDialog.show()
        } catch (e: Exception) {
            val errorMsg = "Exception = ${e.localizedMessage}"

        }
    }

    /**
     * On the first call, when the saved exercise time differs from mCurrentPlayPosition, the last
     * restored set is overwritten instead of a new one being added. With keys 0 and 1 restored,
     * key 1 is replaced; otherwise key 2 would be added. The label shows the capped group over
     * SetNum, for example 2/3.
     */
    private fun startGroup(isFirst: Boolean = false) {
        actionComplete = IntArray(2)
        actionComplete[0] = getInter(load_data["RepNum"]?.toString())
        actionComplete[1] = getInter(load_data["RepNum"]?.toString())
        val currentDuration: Int =
            (trainInfo.exercisesResultList?.getOrNull(0)?.exerciseTime?.times(1000)) ?: 0
        if (currentDuration != mCurrentPlayPosition && isFirst) {
            actionGroup[actionGroup.size - 1] = actionComplete
        } else {
            actionGroup[actionGroup.size] = actionComplete
        }
        val group =
            if (actionGroup.size > getInter(load_data["SetNum"] as Double?)) getInter(load_data["SetNum"] as Double?) else actionGroup.size
        mVideoController.setTvGroup("$group/${getInter(load_data["SetNum"] as Double?)}组")
        mVideoController.start()
    }

    private lateinit var trainInfo: TrainInfo
    /**
     * The view model is created through AndroidViewModelFactory using the application returned by
     * checkApplication.
     */
    private val mTrainViewModel by viewModels<TrainViewModel> {
        ViewModelProvider.AndroidViewModelFactory.getInstance(
            checkApplication(this)
        )
    }

    /**
     * Playback is paused before the exit dialog, so choice 1 there resumes from the same point.
     */
    override fun onBackPressed() {
        mVideoController.pause()
        showExitDialog()
    }

    /**
     * initVideo must run before initTaskData and startGroup, because both of them read trainInfo
     * and the video controller.
     */
    override fun onInitView() {
        super.onInitView()
        initVideo()
        findViewById<ImageView>(R.id.video_close).setOnClickListener {
            mVideoController.pause()
            showExitDialog()
        }
        initTaskData()
        startGroup(true)
    }

    /**
     * Sets a black, non-translucent status bar and switches it to dark mode.
     */
    override fun setStatusBarColor() {
        JaegerStatusBarUtil.setColorNoTranslucent(
            this,
            resources.getColor(com.daldaro.extlib.R.color.color_000000)
        )
        JaegerStatusBarUtil.setDarkMode(this)
    }

    /**
     * This cuts off everything after the first dot without rounding: "3.0" gives 3 and "2.9" gives
     * 2. Text with no digits before the dot throws NumberFormatException. A missing value (null)
     * gives 0.
     */
    fun getInter(s: String?): Int {
        val s = s ?: "0"
        return if (s.contains(".")) {
            s.substring(0, s.indexOf(".")).toInt()
        } else s.toInt()
    }

    /**
     * This works on Double.toString, so 4.0 gives 4 and 4.7 gives 4. A missing value (null) gives 0.
     */
    fun getInter(s: Double?): Int {
        val s = (s ?: 0.0).toString()
        return if (s.contains(".")) {
            s.substring(0, s.indexOf(".")).toInt()
        } else s.toInt()
    }
}
