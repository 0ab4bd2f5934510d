/*
 * Runs one guided rehabilitation exercise session. It loads the task's devices and rules and
 * starts a SensorThread that turns raw Bluetooth readings into angles, counts and timers, which it
 * draws on a leg figure, progress rings and counters. Readings go from onData through
 * sendSensorData to the thread as message 1013, and come back to mainHandler as 2xxx messages that
 * update the UI and count repetitions. When a group reaches RepNum, saveDataResult posts it to the
 * server, whose reply leads to exeTrigger, the next group or the training-over dialog. The shared
 * flags error, breakDev and useing gate all sensor traffic.
 */
package com.daldaro.health.activity

import android.animation.ObjectAnimator
import android.app.Activity
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.content.Intent
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.ArrayMap
import android.util.Log
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.TextView

import androidx.activity.viewModels

import com.daldaro.bluetooth.BLEDevice
import com.daldaro.bluetooth.BluetoothManager
import com.daldaro.bluetooth.OnDeviceListener
import com.daldaro.commlibrary.glide.ImageLoader
import com.daldaro.devicecon.sensor.SensorThread
import com.daldaro.extlib.config.UserMgr
import com.daldaro.extlib.http.entity.BaseResponse
import com.daldaro.extlib.lifecycles.AsyncLifecycleContext
import com.daldaro.extlib.loadandretry.AbstractOnLoadingAndRetryListener
import com.daldaro.extlib.loadandretry.LoadingAndRetryManager
import com.daldaro.extlib.utils.JaegerStatusBarUtil
import com.daldaro.health.TrainViewModel
import com.daldaro.health.action.ActionBaseInterface
import com.daldaro.health.action.ActionFactory
import com.daldaro.health.entity.DeviceEntity
import com.daldaro.health.entity.DeviceGroupEntity
import com.daldaro.health.entity.ExercisesItem
import com.daldaro.health.entity.TaskResultSave
import com.daldaro.health.entity.TaskRuleDetail
import com.daldaro.health.entity.TrainResult
import com.daldaro.health.entity.TrainResultItem
import com.daldaro.health.mine.dialog.OutOfTrainingDialog
import com.daldaro.biz.ui.dialog.TipDialog
import com.daldaro.health.mine.dialog.TrainPagePauseTrainDialog
import com.daldaro.health.mine.dialog.TrainingNotWearDialog
import com.daldaro.health.utils.WearUtils
import com.daldaro.health.view.ExitBottomDialog
import com.daldaro.health.view.SaveTrainingDataDialog
import com.daldaro.health.view.TrainOverBottomDialog
import com.daldaro.ptbasicres.base.BaseActivity
import com.daldaro.ptbasicres.base.WebFrontUtil
import com.daldaro.voice.VoiceManager
import com.daldaro.widget.ToastCustom
import com.taldanor.health.R

import java.util.Date

import kotlinx.android.synthetic.main.activity_train.*
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * Registers itself with BluetoothManager as a device listener, and in showPauseActionDialog as the
 * pause dialog's IOnClickListenerPauseTrain, so connect, data and close events and the nextAction
 * and goHomePage overrides all end up here.
 */
class TrainActivity : BaseActivity(), OnDeviceListener, TrainPagePauseTrainDialog.IOnClickListenerPauseTrain {
    /**
     * Set from each successful save response: true only when isWait is 1 and waitTime is positive.
     * When true, the over dialog hides its skip-rest option and its next button opens the pause
     * dialog instead of returning a result.
     */
    var isNeedPauseTrain = false
    /**
     * When true, the over dialog gets the alternate left button background, and no next-group
     * prompt or rest time is set while groups remain.
     */
    var isLastAction = false
    /**
     * Seconds handed to the pause dialog; reset to 0 whenever a save response does not ask for a
     * wait.
     */
    private var pauseActionTime: Int = 0      //需要暂停的秒数
    /**
     * Epoch seconds at which the current group started; saveDataResult subtracts it from the
     * current time to get the group's duration.
     */
    private var startTime: Int = 0
    val TAG = "TrainActivity"
    /**
     * Read from the launch intent with a default of 0; sent to getTaskRuleDetail and handed to
     * WearUtils and the device screens, while saveDataResult uses trainInfo.taskPatientId instead.
     */
    private var taskPatientId: Long = 0
    /**
     * Each entry ties a device MAC address to the sensor id (groupIndex) and body position
     * registered with the thread.
     */
    private var devices: ArrayList<DeviceEntity>? = null
    private var wearPicUrl: String? = null
    /**
     * True while a group is running, and onData forwards readings only then. startGroup and
     * getTaskRuleDetail set it; it is cleared once a group's RepNum repetitions are counted.
     */
    private var useing = false
    /**
     * Set by saveReset after a failed save or trigger. While it is true, mainHandler ignores
     * thread results, sendSensorMessage sends nothing and onData forwards nothing, until a later
     * save succeeds and clears it.
     */
    private var error = false
    /**
     * Last successful save response; its exercisesStatus picks the over dialog's button text and
     * the result type returned to the caller.
     */
    private var taskResult: TaskResultSave? = null
    /**
     * Model of the current exercise from ActionFactory. It holds the angles (v1, v2, angle, side)
     * that figureView draws and that setArrow compares with startAngle and angle3.
     */
    lateinit var legAction: ActionBaseInterface
    private var isSensorReady = false
    /**
     * Scratch map for messages to the thread. It is replaced by a new HashMap before each use
     * rather than cleared, so a map already passed to sendSensorMessage is not changed afterwards.
     */
    var parame: HashMap<String, Any> = HashMap()

    var lists: ArrayList<BLEDevice> = ArrayList()
    /**
     * Counts for the current group: index 0 is repetitions done, index 1 those that met the
     * standard. The same array object is stored as the newest entry of actionGroup, so
     * incrementing it in place also updates that group's row.
     */
    private var actionComplete = intArrayOf(0, 0)
    /**
     * Per-group counts keyed by zero-based group index; its size is the number of groups started,
     * including historical ones from initTaskData. Example: history for setIndex 1 and 2 gives
     * keys 0 and 1, so the next group goes to key 2 and the server is asked for setIndex 2.
     */
    private val actionGroup = ArrayMap<Int?, IntArray>()
    private val mTrainViewModel: TrainViewModel by viewModels()
    /**
     * Collects every jointFlexedMaxAngle the thread reports in this session; addFlexedItem appends
     * the stored value, drops zeros and ranks the rest.
     */
    private val jointFlexedMaxAngleList = arrayListOf<Int>()  //膝关节 屈曲最大角度
    /**
     * Latest values from the thread's angle frames; each keeps its previous value when a frame
     * lacks its key.
     */
    private var jointFlexedMaxAngle = 0
    /**
     * Sent as the 伸直 item for K1, K36 and K37.
     */
    private var jointExtendMaxAngle = 0
    /**
     * Sent as the 平衡时长 item for K11.
     */
    private var holdDuration = 0   //单腿站立时长 单位：秒
    /**
     * Worker that receives sensor data and rule config through its sensorAIHandler and posts
     * results back to mainHandler; sendSensorMessage does nothing while it is null.
     */
    private var thread: SensorThread? = null
    /**
     * mMediaPlayer plays on each completion-hold countdown tick; mMediaPlayerLast plays when a
     * hold ends, from either the 2024 or the 2022 branch.
     */
    private lateinit var mMediaPlayer: MediaPlayer
    private lateinit var mMediaPlayerLast: MediaPlayer
    /**
     * Set when a device disconnects. It blocks sendSensorMessage and prevents a second reconnect
     * dialog until connectState sees two devices connected again.
     */
    private var breakDev: Boolean = false
    private var dialog: TrainOverBottomDialog? = null
    /**
     * Main-thread handler that receives the thread's 2xxx results and also runs the delayed first
     * startGroup.
     */
    private var mainHandler: Handler? = null
    /**
     * Keeps saveDataResult from sending overlapping requests; set when a request goes out and
     * cleared in both the error and the response path.
     */
    private var isSaveDataResult: Boolean = false
    /**
     * Taken from the first historical result's 屈曲 item, or 0 if there is none; a 0 here is later
     * dropped by addFlexedItem.
     */
    private var saveFlexedMaxAngle: Int = 0  //保存历史并取2、3次值最大值
    /**
     * Start of a one-second quiet window: mainHandler ignores every thread message that arrives
     * within 1000 ms after it. Initialised when the activity is constructed and reset when a
     * group's last repetition is counted.
     */
    @Volatile
    private  var timecurrentTimeMillis=System.currentTimeMillis()


    /**
     * Shown by message 2029 with arg1 3. It is dismissed by any angle frame whose status is not 3
     * and when getTaskRuleDetail starts a new group.
     */
    val outOfTrainingDialog by lazy { OutOfTrainingDialog(this, TrainActivityOutOfTrainingConfirmListener(this)) }
    /**
     * Shown by message 2029 with arg1 1 after the thread is sent 1025; onResume does not send 1026
     * while it is visible.
     */
    val notToWearDialog by lazy { TrainingNotWearDialog(this, TrainActivityNotToWearConfirmListener(this)) }

    /**
     * Rebuilt on each first disconnect by showDisConnectDevice. connectState reads it only while
     * breakDev is set, and by then onCloseDevice has built it.
     */
    lateinit var wearDialog: TipDialog
    /**
     * Copy of the task's exercise rule. Counts such as RepNum and SetNum are cast to Double and
     * durations such as RelaxHoldingDuration to String, so a value of another type makes those
     * casts throw.
     */
    var  load_data=HashMap<String,Any?>() //保存任务
    /**
     * haveRisk and the two next-task ids below are copied from each save response; this screen
     * only stores them.
     */
    var haveRisk: Int? = 0
    /**
     * Built by initLoadingAndRetryManager on flRoot. showRetry replaces the screen after a failed
     * request, and showContent restores it after a successful save.
     */
    var mLoadingAndRetryManager: LoadingAndRetryManager? = null
    /**
     * Last arrow drawable passed to setIvArrow; several exercises skip redrawing when the
     * requested arrow equals it. It is not cleared when the arrow frame is hidden.
     */
    private var drawableId: Int = 0
    var  doubleNextTaskPatientId: Long? = 0L
    var  nextTaskPatientId: Long?      = 0L

    override fun getLayoutResID(): Int {
        return R.layout.activity_train
    }

    override fun setFitsSystemWindowsUI() {

    }

    override fun setStatusBarColor() {
        JaegerStatusBarUtil.setTranslucent(this, 0)
        JaegerStatusBarUtil.setLightMode(this)
    }


    /**
     * Reads the launch extras and wires the clicks, then builds the exercise model, sensor
     * pipeline, rule data and sound players before scheduling the first group. Any exception in
     * that block, such as an unknown exercise code, a missing user side or a missing historical
     * count, shows the unsupported-action toast and closes the screen.
     */
    override fun onInitView() {
        super.onInitView()
        devices = intent.getSerializableExtra("devices") as ArrayList<DeviceEntity>?
        taskPatientId = intent.getLongExtra("taskPatientId", 0)
        devices?.let {
            // The wear picture comes from the first device, so a present but empty list throws
            // here, outside the try below.
            wearPicUrl = it[0].wearUrl
        }
        jointFlexedMaxAngleList.clear()
        WearUtils.setIsConnecting(false)
        // WearUtils reports reconnection progress through this callback: a wait dialog while
        // connecting, replaced by a success or failure toast.
        WearUtils.setITrainCallback(object : WearUtils.ITrainCallback {
            override fun deviceConnectFail() {
                hideWaitDialog()
                ToastUtils.showConnectFail(this@TrainActivity)
            }

            override fun deviceConnectSuccess() {
                hideWaitDialog()
                ToastUtils.showSuccess(this@TrainActivity)
            }

            override fun deviceIsConnecting() {
                showWaitDialog(getString((R.string.is_loading)), true, 0)
            }

        })
        ivBack.setOnClickListener {
            showSaveDataDialog()
        }
        linear_video.setOnClickListener {
            // Opening the video is ignored while the relax-hold ring is on screen.
            if (circleProgress2Bar.visibility == View.VISIBLE) {
                return@setOnClickListener
            }
            startTrainVideoActivity()
        }
        //初始化  错误 loading 页
        initLoadingAndRetryManager()
        try {
            // The exercise code is passed as text, so a missing code becomes "null". The side's !!
            // throws when there is no user or side, and the catch turns that into finish().
            legAction = ActionFactory().makeAction(BluetoothManager.getInstance(this).trainInfo?.exercisesCode.toString(),UserMgr.getUser()?.side!!)
            if (legAction == null) {
                ToastCustom.showMsg("暂不支持此动作")
                finish()
            }

            figureView.setActionInterface(legAction)
            // Order matters: initDevice creates mainHandler and the thread, initTaskData fills
            // load_data and actionGroup, and the players are needed by the 2024 and 2022 branches.
            // startTask comes last because its delayed startGroup relies on all of them.
            initDevice()
            initTaskData()
            mMediaPlayer = MediaPlayer.create(this, R.raw.source_didi)
            mMediaPlayerLast = MediaPlayer.create(this, R.raw.source_didi_last)
            startTask()

        } catch (e: Exception) {
            ToastCustom.showMsg("暂不支持此动作")
            finish()
        }

    }

    /**
     * Places tvAddOne at half of flAddOne's width and animates its translationY to 400 px over 2
     * s.
     */
    private fun addAni() {
        tvAddOne.x = flAddOne.width / 2f
        tvAddOne.y = 0f
        tvAddOne.visibility = View.VISIBLE
        val animator = ObjectAnimator.ofFloat(tvAddOne, "translationY", 400f)
        animator.duration = 2000
        animator.start()
    }

    /**
     * Creates mainHandler to process the thread's results, starts SensorThread with it, and
     * registers for Bluetooth events. The handler must exist first because the thread is
     * constructed with it.
     */
    private fun initDevice() {
        //初始化蓝牙数据接收
        mainHandler = object : Handler(Looper.getMainLooper()) {
            // Overrides dispatchMessage, so super runs posted Runnables such as the delayed
            // startGroup before any check below. Those Runnable messages have what 0 and match no
            // branch.
            override fun dispatchMessage(msg: Message) {
                super.dispatchMessage(msg)
                Log.d(TAG, " dispatchMessage: msg.what = ${msg.what}")
                // Nothing from the thread is applied while the error state is set.
                if(error){return}
                // Example: if the last repetition was counted at time T, a timer tick arriving at
                // T + 400 ms is dropped, and so is anything in the first second after the activity
                // was constructed.
                if(System.currentTimeMillis()-timecurrentTimeMillis<1000){return}
                when (msg.what) {
                    // The thread reports it is ready and is answered with 1024.
                    2021 -> {
                        isSensorReady = true
                        sendSensorMessage(1024, null)
                    }
                    2101 -> {

                        val obj = msg.obj as String
                        Log.i(TAG, " parent thread receiver message: $obj")
                    }

                    // Angle frame keyed footAngle, thighAngle and jointAngle. Status 3 leaves the
                    // figure unchanged. Any other status closes the out-of-training dialog,
                    // records the optional maxima and hold time, and redraws only if
                    // legAction.isSave accepts the angles.
                    2151 -> {
                        // Values are cast straight from the map, so a missing key or a non-Int
                        // value throws on the main thread.
                        val status = (msg.obj as Map<*, *>)["status"] as Int
                        Log.i(TAG,"draw  2131 status = $status")
                        if (status != 3) {
                            if (outOfTrainingDialog.isShowing) {
                                outOfTrainingDialog.dismiss()
                            }
                            val footAngle = (msg.obj as Map<*, *>)["footAngle"] as Int   //小腿角
                            val thighAngle = (msg.obj as Map<*, *>)["thighAngle"] as Int //大腿角
                            val jointAngle = (msg.obj as Map<*, *>)["jointAngle"] as Int  //膝关节夹角
                            if ((msg.obj as Map<*, *>).containsKey("jointExtendMaxAngle")) {
                                jointExtendMaxAngle = (msg.obj as Map<*, *>)["jointExtendMaxAngle"] as Int  //膝关节 伸直最大角度
                            }
                            if ((msg.obj as Map<*, *>).containsKey("jointFlexedMaxAngle")) {
                                jointFlexedMaxAngle = (msg.obj as Map<*, *>)["jointFlexedMaxAngle"] as Int  //膝关节 屈曲最大角度
                                // Every reported flexion maximum is kept, not just the largest,
                                // because addFlexedItem later ranks them.
                                jointFlexedMaxAngleList.add(jointFlexedMaxAngle)
                            }
                            if ((msg.obj as Map<*, *>).containsKey("holdDuration")) {
                                holdDuration = (msg.obj as Map<*, *>)["holdDuration"] as Int     //单腿站立时长
                            }
                            // When isSave returns false, the figure keeps its previous pose. For
                            // this frame v1 receives the thigh angle and v2 the foot angle.
                            val result = legAction.isSave(thighAngle, footAngle, jointAngle)
                            if (result) {
                                legAction.v1 = thighAngle
                                legAction.v2 = footAngle
                                legAction.angle = jointAngle
                                figureView.invalidateV()
                                setArrow()
                            }
                        } else {
                            if (status != 3) {
                                val jointAngle = ((msg.obj as Map<*, *>)["jointAngle"] as Int)
                                legAction.angle = jointAngle
                                figureView.invalidateV()
                                setArrow()
                            }
                        }
                    }

                    // Same flow as 2151, but the lower-leg value comes from shankAngle. The thigh
                    // value goes into v1 and the shank value into v2.
                    2111, 2121 -> {
                        val status = (msg.obj as Map<*, *>)["status"] as Int
                        Log.i(TAG,"draw  2121 status = $status")
                        if (status != 3) {
                            if (outOfTrainingDialog.isShowing) {
                                outOfTrainingDialog.dismiss()
                            }
                            val v1 = (msg.obj as Map<*, *>)["shankAngle"] as Int
                            val v2 = (msg.obj as Map<*, *>)["thighAngle"] as Int
                            val angle = (msg.obj as Map<*, *>)["jointAngle"] as Int
                            if ((msg.obj as Map<*, *>).containsKey("jointExtendMaxAngle")) {
                                jointExtendMaxAngle = (msg.obj as Map<*, *>)["jointExtendMaxAngle"] as Int  //膝关节 伸直最大角度
                            }
                            if ((msg.obj as Map<*, *>).containsKey("jointFlexedMaxAngle")) {
                                jointFlexedMaxAngle = (msg.obj as Map<*, *>)["jointFlexedMaxAngle"] as Int  //膝关节 屈曲最大角度
                                jointFlexedMaxAngleList.add(jointFlexedMaxAngle)
                            }
                            if ((msg.obj as Map<*, *>).containsKey("holdDuration")) {
                                holdDuration = (msg.obj as Map<*, *>)["holdDuration"] as Int     //单腿站立时长
                            }
                            Log.d(TAG, "Got K2 v1 = $v2， v2 = $v1, angle = $angle")
                            val result = legAction.isSave(v2, v1, angle)
                            if (result) {
                                legAction.v1 = v2
                                legAction.v2 = v1
                                legAction.angle = angle
                                figureView.invalidateV()
                                setArrow()
                            }
                        } else {
                            if (status != 3) {
                                val jointAngle = ((msg.obj as Map<*, *>)["jointAngle"] as Int)
                                legAction.angle = jointAngle
                                figureView.invalidateV()
                                setArrow()
                            }
                        }

                        // Unlike 2151, status 3 here also hides both progress rings and the
                        // overlay.
                        if (status == 3) {

                            circleProgress2Bar.visibility = View.GONE
                            vView.visibility = View.GONE
                            circleProgressBar.visibility = View.GONE
                        }
                    }
                    // Like 2151, except that the value placed in v1 is read from the shankAngle
                    // key, with footAngle going into v2.
                    2131 -> {
                        val status = (msg.obj as Map<*, *>)["status"] as Int
                        Log.i(TAG,"draw  2131 status = $status")
                        if (status != 3) {
                            if (outOfTrainingDialog.isShowing) {
                                outOfTrainingDialog.dismiss()
                            }
                            val footAngle = (msg.obj as Map<*, *>)["footAngle"] as Int
                            val thighAngle = (msg.obj as Map<*, *>)["shankAngle"] as Int
                            val jointAngle = (msg.obj as Map<*, *>)["jointAngle"] as Int  //膝关节夹角
                            if ((msg.obj as Map<*, *>).containsKey("jointExtendMaxAngle")) {
                                jointExtendMaxAngle = (msg.obj as Map<*, *>)["jointExtendMaxAngle"] as Int  //膝关节 伸直最大角度
                            }
                            if ((msg.obj as Map<*, *>).containsKey("jointFlexedMaxAngle")) {
                                jointFlexedMaxAngle = (msg.obj as Map<*, *>)["jointFlexedMaxAngle"] as Int  //膝关节 屈曲最大角度
                                jointFlexedMaxAngleList.add(jointFlexedMaxAngle)
                            }
                            if ((msg.obj as Map<*, *>).containsKey("holdDuration")) {
                                holdDuration = (msg.obj as Map<*, *>)["holdDuration"] as Int     //单腿站立时长
                            }
                            Log.d(TAG, "2131 v2 = $footAngle")
                            val result = legAction.isSave(thighAngle, footAngle, jointAngle)
                            if (result) {
                                legAction.v1 = thighAngle
                                legAction.v2 = footAngle
                                legAction.angle = jointAngle
                                figureView.invalidateV()
                                setArrow()
                            }
                        } else {
                            if (status != 3) {
                                val jointAngle = ((msg.obj as Map<*, *>)["jointAngle"] as Int)
                                legAction.angle = jointAngle
                                figureView.invalidateV()
                                setArrow()
                            }
                        }
                        if (status == 3) {
                            circleProgressBar.visibility = View.GONE
                            circleProgress2Bar.visibility = View.GONE
                            vView.visibility = View.GONE
                        }
                    }

                    // Single-angle frame: arg2 becomes legAction.side, and the angle is applied
                    // and redrawn whatever the status; only closing the out-of-training dialog
                    // depends on status not being 3.
                    2141 -> {
                        val angle = (msg.obj as Map<*, *>)["angle"] as Int
                        val status = (msg.obj as Map<*, *>)["status"] as Int
                        Log.i(TAG,"draw  2141 status = $status")
                        if (status!=3 && outOfTrainingDialog.isShowing()) {
                            outOfTrainingDialog.dismiss()
                        }
                        Log.i(TAG, "2141 msg.arg1 = ${msg.arg1}  msg.arg2 = ${msg.arg2}， angle = $angle")

                        if (status!=3 && outOfTrainingDialog.isShowing()) {
                            outOfTrainingDialog.dismiss()
                        }
                        legAction.side=msg.arg2
                        legAction.angle = angle
                        figureView.invalidateV()
                        setArrow()
                    }

                    // Wear state. arg1 1 pauses the thread with 1025, hides the rings and shows
                    // the not-worn dialog once; arg1 3 shows the out-of-training dialog without
                    // pausing; other values are ignored.
                    2029 -> {
                        when (msg.arg1) {
                            1 -> {
                                if (!notToWearDialog.isShowing) {
                                    sendSensorMessage(1025, null)
                                    hideView()
                                    notToWearDialog.show()
                                }
                            }
                            3 -> {
                                if (!outOfTrainingDialog.isShowing) {
                                    hideView()
                                    outOfTrainingDialog.show()
                                }
                            }
                        }
                    }
                    // Timer tick: arg1 is elapsed seconds and arg2 the hold type. Type 1 shows the
                    // relax-hold ring counting down; with RelaxHoldingDuration "5" and arg1 2, the
                    // max is 5 and progress 3, and at arg1 5 the ring and overlay hide.
                    2024 -> {
                            val start = msg.arg1
                            val type = msg.arg2
                            Log.i(TAG,"Got Timer msg.arg1 = ${msg.arg1} , msg.arg2 = ${msg.arg2}")
                            if (type == 1) { // 主动运动
                                circleProgress2Bar.visibility = View.VISIBLE
                                vView.visibility = View.VISIBLE
                                circleProgressBar.visibility = View.GONE
                                val timer1 = getInter(load_data["RelaxHoldingDuration"] as String) - start
                                circleProgress2Bar.setMax(getInter(load_data["RelaxHoldingDuration"] as String))
                                circleProgress2Bar.setProgress(timer1)
                                if (timer1 <= 0) {
                                    circleProgress2Bar.visibility = View.GONE
                                    vView.visibility = View.GONE
                                }
                                return
                            }
                            // Type 2 counts down CompleteHoldingDuration. Every tick with time
                            // left plays the short beep. Reaching 0 plays the closing sound only
                            // when a relax hold follows; without one, the 2022 branch plays it.
                            if (type == 2) {
                                val timer = start
                                val timer2 = getInter(load_data["CompleteHoldingDuration"] as String) - timer
                                Log.i(TAG,"timer = $timer,  timer1 = $timer2")
                                if (timer2 == 0) {
                                    if (getInter(load_data["RelaxHoldingDuration"] as String) != 0) {

                                        mMediaPlayerLast.start()
                                    }

                                } else if (timer2 > 0) {
                                    mMediaPlayer.start()
                                }

                                // Above 60 seconds the label shows minutes and seconds unpadded,
                                // e.g. 75 gives 1'15" and 65 gives 1'5"; exactly 60 shows 60".
                                if (timer2 > 60) {
                                    val min = timer2 / 60
                                    val sec = timer2 % 60
                                    circleProgressBar.text = "$min'$sec\""
                                } else {
                                    circleProgressBar.text = "$timer2\""
                                }
                                // While time remains, the completion ring replaces the relax ring
                                // and overlay; at 0 or below it hides.
                                if (timer2 <= 0) {
                                    circleProgressBar.visibility = View.GONE
                                } else {
                                    circleProgressBar.visibility = View.VISIBLE
                                    circleProgress2Bar.visibility = View.GONE
                                    vView.visibility = View.GONE
                                }
                            }

                    }

                    // One repetition finished; arg1 0 is not counted. Other types raise the done
                    // count and the target label; type 2 also counts as meeting the standard and
                    // plays the +1 animation.
                    2022 -> {
                        val type = msg.arg1      // 当前训练类型
                        circleProgress2Bar.visibility = View.GONE
                        circleProgressBar.visibility = View.GONE
                        vView.visibility = View.GONE

                        Log.i(TAG,"Completed Once train type = $type")
                        if (type != 0) {
                            // Closing sound for exercises with no relax hold, the counterpart of
                            // the type 2 timer, which plays it at zero only when a relax hold
                            // exists.
                            if (getInter(load_data["RelaxHoldingDuration"] as String) == 0) {
                                mMediaPlayerLast.start()
                            }
                            actionComplete[0] = actionComplete[0] + 1
                            tvTarget.text = "${actionComplete[0] }/${(load_data["RepNum"] as Double).getInter()}"
                            if (type == 2) {
                                actionComplete[1] = (actionComplete[1] + 1)
                                tvOkCount.text = actionComplete[1].toString()
                                val tvAddOne = findViewById<TextView>(R.id.tvAddOne)
                                startGuideAnim(tvAddOne)
                            }
                            // Example: RepNum 10.0 gives 10, so the tenth counted repetition ends
                            // the group. The quiet window restarts, the thread gets 1027,
                            // forwarding stops and the group is saved.
                            if ((load_data["RepNum"] as Double).getInter()  == actionComplete[0]) {
                                timecurrentTimeMillis=System.currentTimeMillis()
                                sendSensorMessage(1027, null)
                                useing = false
                               saveDataResult()
                            }
                        }

                    }

                    2023 -> {
                        // Text handed to the speech engine.
                        val content = if (msg.obj != "") msg.obj as String else ""
                        Log.i(TAG, "2023 Got voice = $content")
                        VoiceManager.getInstance().startSynthesizer(content)
                    }

                    // Arrow hint state from arg1, interpreted per exercise in setArrow.
                    2025 -> {
                        val arg1 = msg.arg1
                        Log.i("type-->   ", arg1.toString())
                        setArrow(arg1)
                    }
                }
            }
        }

        //初始化线程
        thread = mainHandler?.let { SensorThread(it) }
        // mainHandler was assigned just above, so the thread is always created and started here.
        if (thread != null) {
            thread!!.start()
        }
        // Registers for connect, data and close callbacks; onDestroy removes the listener.
        BluetoothManager.getInstance(this).addOnDeviceListener(this)
    }

    /**
     * Copies the rule into load_data, rebuilds actionGroup from historical results keyed by
     * setIndex minus 1, and reads the stored flexion value. A result without setIndex is stored
     * under a null key, which showTrainOverDialog's index loop cannot find. The !! on the counts
     * throws if the server leaves them out.
     */
    private fun initTaskData() {
        val patientExercisesRule = BluetoothManager.getInstance(this).trainInfo.patientExercisesRule
        //保存任务
        load_data.clear()
        patientExercisesRule?.let { load_data.putAll(it) }

        val exercisesResultList = BluetoothManager.getInstance(this).trainInfo.exercisesResultList
        exercisesResultList?.forEach {
            val ints = intArrayOf(it.exerciseCount!!, it.standardCount!!)
            actionGroup[it.setIndex?.minus(1)] = ints
        }
        //获取历史数据
        val firstOrNull =exercisesResultList?.firstOrNull()
        // Only the first historical result's first 屈曲 item is used; its value is converted with
        // toInt.
        firstOrNull?.exercisesItemList?.firstOrNull {
            it.name == "屈曲"
        }?.apply {
            saveFlexedMaxAngle= this.value.toInt()
        }
    }

    /*
        复检接诊 开始动作
        * */
    private fun getTaskRuleDetail(isShowError: Boolean? = true) {
        // Asks the server for the next group's rule, sending actionGroup.size as setIndex.
        // isShowError controls only the wait dialog; failures always toast and switch to the retry
        // view.
        val params = WebFrontUtil.getBaseParam()
        params["taskPatientId"] = taskPatientId
        params["setIndex"] = actionGroup.size //开始动作发送 count+1 值
        val getTaskRuleDetail = mTrainViewModel.getTaskRuleDetail(params)
        if (isShowError == true) showWaitDialog()
        val taskRuleContext = AsyncLifecycleContext<BaseResponse<TaskRuleDetail>>().also {
            it.onError {
                Log.e(TAG, it.toString())
                if (isShowError == true) hideWaitDialog()
                ToastCustom.showMsg(it?.message.toString())
                mLoadingAndRetryManager?.showRetry()
            }
            it.onResponse {
                if (it?.code == 0) {
                    // The group starts only when the server answers with the same setIndex; any
                    // other index sends the same request again.
                    if(actionGroup.size==it?.data?.setIndex){
                        if (isShowError == true) hideWaitDialog()
                        sendSensorMessage(1025, null)
                        outOfTrainingDialog.dismiss()
                        notToWearDialog.dismiss()
                        // A fresh zero array is stored under the next key, so actionGroup grows by
                        // one. The labels use the server's setNum and repNum, while the completion
                        // check in 2022 still uses load_data's RepNum.
                        actionComplete = intArrayOf(0, 0)
                        actionGroup[actionGroup.size] = actionComplete
                        tvOkCount.text = "0"
                        tvGroup.text = "${actionGroup.size}/${it?.data?.setNum} 组"
                        tvTarget.text = "${0}/${it?.data?.repNum}"
                        startTime = (System.currentTimeMillis() / 1000).toInt()

                        parame = HashMap()
                        parame["name"] = BluetoothManager.getInstance(this).trainInfo.exercisesCode!!
                        parame["load_data"] = BluetoothManager.getInstance(this).trainInfo.exercisesInitConfig!!
                        // Same startup sequence as startGroup: 1021, which sendSensorMessage
                        // follows with 1022, then one 1011 per device.
                        sendSensorMessage(1021, parame)

                        // devices!! throws if the launch intent carried no device list.
                        for (id in devices!!) {
                            parame = HashMap()
                            parame["sid"] = id.groupIndex
                            parame["bodySite"] = id.position
                            sendSensorMessage(1011, parame)
                        }
                        useing = true
                    }else{
                        getTaskRuleDetail(isShowError)
                    }
                } else {
                    if (isShowError == true) hideWaitDialog()
                    ToastCustom.showMsg(it?.message.toString())
                    mLoadingAndRetryManager?.showRetry()
                }
            }
        }
        getTaskRuleDetail.observe(this, TrainActivityGetTaskRuleDetailObserver(taskRuleContext, getTaskRuleDetail, this))
    }

    /**
     * Notifies the server for the current patient, which saveDataResult does when the response's
     * exercisesStatus is 3. Any reply, whatever its code, opens the training-over dialog; only a
     * request error puts the screen into the error state.
     */
    private fun exeTrigger() {
        val params = WebFrontUtil.getBaseParam()
        params["patientId"] = UserMgr.getCurrentPatientId().toString()
        val exeTrigger = mTrainViewModel.exeTrigger(params)
        showWaitDialog()
        val exeTriggerContext = AsyncLifecycleContext<BaseResponse<Any>>().also {
            it.onError {
                Log.e(TAG, it.toString())
                ToastCustom.showMsg(it?.message.toString())
                saveReset()
                hideWaitDialog()
            }
            it.onResponse {
                hideWaitDialog()
                showTrainOverDialog()
            }
        }
        exeTrigger.observe(this, TrainActivityExeTriggerObserver(exeTriggerContext, exeTrigger, this))
    }


    /**
     * Builds one TrainResult for the current group and posts it. isFinish closes the screen after
     * the reply. isShowError false, used after a disconnect, skips the wait dialog and leaves the
     * retry view off on failure.
     */
    internal fun saveDataResult(isFinish: Boolean? = false, isShowError: Boolean? = true) {
        if (isSaveDataResult) {
            return
        }
        isSaveDataResult = true
        val param = WebFrontUtil.getBaseParam()
        val trainInfo = BluetoothManager.getInstance(this).trainInfo
        param["patientId"] = UserMgr.getCurrentPatientId().toString()
        param["patientCustomerId"] = UserMgr.getCustomerId().toString()    //用户编号
        param["taskPatientSourceType"] = 2                                //任务触发来源类型 1：任务2：随访任务
        param["contentType"] = trainInfo.contentType.toString()           //任务类型 ==（8:康复）
        param["taskPatientId"] = trainInfo.taskPatientId.toString()            //复查接诊任务编号
        param["exercisesCode"] = trainInfo.exercisesCode.toString()            //动作标识
        // Seconds since startTime; anything above 10000 is replaced by 600.
        var duration = (System.currentTimeMillis() / 1000).toInt() - startTime //用时

        // This is the live actionComplete array, so the counts are read at the moment the
        // TrainResult below is built.
        val exerciseCount = actionComplete   //完成个数 standardCount 次标
        // Example: 5 groups started with SetNum 4.0 reports 4; no groups at all reports 1.
        var sets = actionGroup.size              //组数
        if (sets > (load_data["SetNum"] as Double).getInter()) {  //历史累计完成组 大于 任务总组数
            sets = (load_data["SetNum"] as Double).getInter()
        } else if (sets == 0) {
            sets = 1
        }
        if (duration > 10000) duration = 600
        val trainResult = TrainResult(
            "",
            sets,
            exerciseCount[0],
            exerciseCount[1],
            duration, 0
        )
        trainResult.exercisesItemList = ArrayList()
        val list = ArrayList<TrainResult>()
        // Only some codes add a metric: extension for K1, K36 and K37, flexion via addFlexedItem
        // for K2, K3, K4 and K38, balance time for K11. Other codes send an empty item list, and a
        // missing code makes !! throw.
        when (trainInfo.exercisesCode!!) {
            "K1", "K36", "K37" -> {
                trainResult.exercisesItemList?.add(ExercisesItem("伸直", jointExtendMaxAngle.toString(), "度"))
            }
            "K2", "K3", "K4", "K38" -> {
                addFlexedItem(trainResult)
            }
            "K11" -> {
                trainResult.exercisesItemList?.add(ExercisesItem("平衡时长", holdDuration.toString(), "秒"))
            }
            else -> {
            }
        }
        list.add(trainResult)
        param["exercisesSetResults"] = list

        val taskResultSave = mTrainViewModel.taskResultSave(param)
        if (isShowError == true) {
            showWaitDialog()
        }
        val saveContext = AsyncLifecycleContext<BaseResponse<TaskResultSave>>().also {
            it.onError {
                isSaveDataResult = false
                Log.e(TAG, it.toString())
                ToastCustom.showMsg(it?.message.toString())
                if (isShowError == true) {
                    saveReset()
                    hideWaitDialog()
                }
                if (isFinish == true) finish()
            }
            it.onResponse {
                haveRisk=it?.data?.haveRisk
                doubleNextTaskPatientId    = it?.data?.doubleNextTaskPatientId //双侧就诊任务编号 跳转"随访任务列表"
                nextTaskPatientId  =it?.data?.nextTaskPatientId        //下一侧就诊任务编号

                // Example: isWait 1 with waitTime 30 sets a 30 s pause; isWait 1 with waitTime 0,
                // or any other isWait, clears it.
                isNeedPauseTrain = if (it?.data?.isWait==1){
                    if ((it?.data?.waitTime?:0) > 0) {
                        pauseActionTime=it?.data?.waitTime?:0
                        true
                    }else{
                        pauseActionTime=0
                        false
                    }
                }else{
                    pauseActionTime=0
                    false
                }
                // The guard is cleared before the code is checked, so a rejected save can be sent
                // again.
                isSaveDataResult = false
                if (isShowError == true) hideWaitDialog()
                // With isFinish the screen closes before the response code is examined, so a
                // rejected save is not reported here.
                if (isFinish == true) {
                    finish()
                    return@onResponse
                }

                if (it?.code != 0) {
                    Log.e(TAG, it?.message.toString())
                    ToastCustom.showMsg(it?.message.toString())
                    if (isShowError == true) {
                        saveReset()
                    }
                } else {
                    Log.e(TAG, "it.data")
                    mLoadingAndRetryManager?.showContent()
                    error = false
                    taskResult = it?.data
                    // exercisesStatus 3 calls exeTrigger, 1 requests the next group from the
                    // server, and any other value shows the training-over dialog.
                    if(taskResult?.exercisesStatus == 3){
                        exeTrigger()
                    }else if(taskResult?.exercisesStatus == 1){ //存在做第二组动作的可能性
                        getTaskRuleDetail(isShowError)                  //开始动作
                    }else{
                        showTrainOverDialog()
                    }
                }
            }
        }
        taskResultSave.observe(this, TrainActivitySaveDataResultObserver(saveContext, taskResultSave, this))
    }

    /**
     * Chooses the flexion angle to report. Example: 100, 95 and 90 plus stored 80 become 100, 95,
     * 90, 80, and the third largest, 90, is sent; two values send the smaller; one sends itself;
     * none sends the stored value. The stored value stays in the list, so every call appends it
     * again.
     */
    private fun addFlexedItem(trainResult: TrainResult) {
        jointFlexedMaxAngleList.add(saveFlexedMaxAngle)
        // Walks backwards so removeAt does not shift indices still to be visited.
        for (i in jointFlexedMaxAngleList.size-1 downTo 0){
            if(jointFlexedMaxAngleList[i]==0){
                jointFlexedMaxAngleList.removeAt(i)
            }
        }
        var maxAngle= jointFlexedMaxAngle
        if(jointFlexedMaxAngleList.isEmpty()){
            maxAngle=saveFlexedMaxAngle
        }else if(jointFlexedMaxAngleList.size>1){
            jointFlexedMaxAngleList.sortByDescending {
                it
            }
            if(jointFlexedMaxAngleList.size>2){
                maxAngle=jointFlexedMaxAngleList[2]
            }else if(jointFlexedMaxAngleList.size==2){
                maxAngle=jointFlexedMaxAngleList[1]
            }
        }else{
            maxAngle=jointFlexedMaxAngleList[jointFlexedMaxAngleList.size-1]
        }
        trainResult.exercisesItemList?.add(ExercisesItem("屈曲", maxAngle.toString(), "度"))
    }

    /**
     * Puts the screen into the error state: sensor traffic stops both ways and the retry view
     * appears, whose tap calls saveDataResult again.
     */
    internal fun saveReset() {
        error = true
        mLoadingAndRetryManager?.showRetry()
    }

    /**
     * 发送传感器数据
     */
    private fun sendSensorData(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {
        // Finds the sender's sensor id by comparing the GATT device's MAC address with each entry
        // in devices; if several match, the last wins. "0" means no match, and the reading is
        // dropped.
        var sid = "0"
        devices?.let {
            for (de in it) {
                if (gatt.device.address == de.macAddress) {
                    sid = de.groupIndex
                }
            }
        }

        if (sid != "0") {
            val raw = characteristic.value
            val sensorData = HashMap<String, Any>()
            // Each reading is stamped with the current wall-clock milliseconds and passed on with
            // its raw bytes.
            sensorData["timeStamp"] = Date().time
            sensorData["raw"] = raw
            parame = HashMap()
            parame["sid"] = sid
            parame["sensorData"] = sensorData
            sendSensorMessage(1013, parame)
        }
    }

    /**
     * Turns an activity command into a message for the thread's sensorAIHandler. Nothing is sent
     * while error or breakDev is set or the thread is missing. Callers send 1025 before dialogs,
     * the video or a new group, 1026 when training returns to the screen, and 1027 when a group or
     * the session ends.
     */
    internal fun sendSensorMessage(state: Int, parame: Map<String, Any>?) {

        if(error){return}
        if(breakDev){return}
        if (thread == null) {
            return
        }
        var msg1: Message
        Log.i(TAG, " sendSensorMessage  state = $state")
        when (state) {
            1021 -> {
                msg1 = thread!!.sensorAIHandler.obtainMessage(state)
                msg1.obj = parame?.get("name")

                // arg2 is the user's side plus one; the !! throws when the user or side is
                // missing.
                msg1.arg2 = UserMgr.getUser()?.side!! + 1
                Log.i(TAG, " sendSensorMessage  1021 = ${msg1.obj}, msg1.arg2 = ${msg1.arg2}")
                if(thread?.sensorAIHandler != null){ thread?.sensorAIHandler?.sendMessage(msg1)}

                // The exercise config always follows the name as a separate 1022 message, in that
                // order.
                msg1 = thread!!.sensorAIHandler.obtainMessage(1022)
                msg1.obj = parame?.get("load_data")
                thread!!.sensorAIHandler.sendMessage(msg1)
            }
            1011 -> {
                msg1 = thread!!.sensorAIHandler.obtainMessage(state)
                // sid must be numeric text, otherwise toInt throws.
                msg1.arg1 = (parame?.get("sid") as String).toInt()
                msg1.obj = parame?.get("bodySite")
                Log.i(TAG, " sendSensorMessage  1011 = ${msg1.obj}, msg1.arg1 = ${msg1.arg1}")
                thread!!.sensorAIHandler.sendMessage(msg1)
            }
            1012 -> {
                msg1 = thread!!.sensorAIHandler.obtainMessage(state)
                msg1.arg1 = (parame?.get("sid") as String).toInt()
                thread!!.sensorAIHandler.sendMessage(msg1)
            }
            1013 -> {
                msg1 = thread!!.sensorAIHandler.obtainMessage(state)
                msg1.arg1 = (parame?.get("sid") as String).toInt()
                msg1.obj = parame?.get("sensorData")
                thread!!.sensorAIHandler.sendMessage(msg1)
            }
            1024, 1025, 1027 -> {
                msg1 = thread!!.sensorAIHandler.obtainMessage(state)
                thread!!.sensorAIHandler.sendMessage(msg1)
            }
            1026 -> {
                // 1026 also hides both progress rings before the message is sent.
                circleProgress2Bar.visibility = View.GONE
                circleProgressBar.visibility = View.GONE
                msg1 = thread!!.sensorAIHandler.obtainMessage(state)
                thread!!.sensorAIHandler.sendMessage(msg1)
            }
        }
    }


    /**
     * Tags screen tracking with content type ePlan and the task id as text.
     */
    override fun addTrackParams(viewScreenTrackProperties: HashMap<String,Any>) {
        viewScreenTrackProperties?.put("content_type", "ePlan")
        viewScreenTrackProperties?.put("content_id",BluetoothManager.getInstance(this).trainInfo?.taskPatientId.toString())
    }



    /**
     * Shows a hint arrow over the figure according to the exercise code. status comes from message
     * 2025 (1 or 2); the default -1, used after angle frames, runs only the range checks. K2, K15
     * and K16 test whether the negated angle lies strictly between startAngle and startAngle +
     * angle3, e.g. startAngle 20, angle3 30 and v1 -35 gives 35, inside.
     */
    fun setArrow(status:Int=-1) {
        if(legAction != null){
            when (BluetoothManager.getInstance(this).trainInfo?.exercisesCode) {
                "K2" -> {
                    if (-legAction.v1 > legAction.startAngle && -legAction.v1 < legAction.startAngle + legAction.angle3) { //在屏蔽区
                        // Inside that range, K2 shows the down arrow for 4 s, but not while
                        // drawableId already holds it.
                        if (drawableId!=R.drawable.k2_arrow_down) {
                            setImageLocation(fraArrow, com.daldaro.extlib.R.dimen.dp240, com.daldaro.extlib.R.dimen.dp300)
                            setIvArrow(R.drawable.k2_arrow_down)
                            fraArrow.postDelayed({
                                fraArrow.visibility = View.GONE
                            }, 4000)
                        }

                        return
                    }
                    when (status) { //状态 1 小于 2 大于
                        2-> { //膝盖
                            setImageLocation(fraArrow, com.daldaro.extlib.R.dimen.dp240, com.daldaro.extlib.R.dimen.dp300)
                            setIvArrow(R.drawable.k2_arrow_down)
                        }
                        1->{ //小腿
                            setImageLocation(fraArrow, com.daldaro.extlib.R.dimen.dp150, com.daldaro.extlib.R.dimen.dp315)
                            setIvArrow(R.drawable.k2_arrow_b)
                        }
                        else->{

                        }
                    }
                }
                "K3" -> {
                    setWH(ivArrow,AutoSizeUtils.dp2px(this,50f),AutoSizeUtils.dp2px(this,54f))
                    val angle = legAction.angle
                    // K3 hides the arrow once the joint angle exceeds 100, whatever the status.
                    if(legAction.angle > 100){
                        fraArrow.visibility = View.GONE
                        return
                    }
                    when (status) { //状态 1 小于 2 大于
                        1->{ //小腿
                            // For K3 and K16, status 1 does nothing while an arrow is already
                            // visible, so its 5 s hide is not restarted.
                            if ( fraArrow.visibility == View.VISIBLE) {
                                return
                            }
                            setImageLocation(fraArrow, com.daldaro.extlib.R.dimen.dp150, com.daldaro.extlib.R.dimen.dp210)
                            setIvArrow(R.drawable.k3_arrow_b)
                            fraArrow.postDelayed({
                                fraArrow.visibility = View.GONE
                            }, 5000)
                        }
                        else->{

                        }
                    }
                }
                "K15" -> {
                    // Inside the range K15 hides the arrow; outside it, status 1 shows the arrow
                    // with no timed hide.
                    if (-legAction.v1 > legAction.startAngle && -legAction.v1 < legAction.startAngle + legAction.angle3) { //在屏蔽区
                        fraArrow.visibility = View.GONE
                        return
                    }
                    when (status) { //状态 1 小于 2 大于
                        1-> { //膝盖
                            setImageLocation(fraArrow, com.daldaro.extlib.R.dimen.dp280, com.daldaro.extlib.R.dimen.dp295)
                            setIvArrow(R.drawable.k15_arrow)

                        }
                        else->{

                        }
                    }
                }
                "K16" -> {
                    // K16 runs the same range test on circleAngle instead of v1.
                    if (-legAction.circleAngle > legAction.startAngle && -legAction.circleAngle < legAction.startAngle + legAction.angle3) { //在屏蔽区
                        fraArrow.visibility = View.GONE
                        return
                    }
                    when (status) { //状态 1 小于 2 大于
                        1-> { //膝盖
                            if ( fraArrow.visibility == View.VISIBLE) {
                                return
                            }
                            setImageLocation(fraArrow, com.daldaro.extlib.R.dimen.dp253, com.daldaro.extlib.R.dimen.dp330)
                            setIvArrow(R.drawable.k16_arrow)
                            fraArrow.postDelayed({
                                fraArrow.visibility = View.GONE
                            }, 5000)
                        }
                        else->{

                        }
                    }
                }
                "K5" -> {
                    setWH(ivArrow,AutoSizeUtils.dp2px(this,50f),AutoSizeUtils.dp2px(this,54f))
                    when (status) { //状态 1 小于 2 大于
                        1-> { //膝盖
                            // K5, K6, K10 and K11 skip a status whose arrow is already the last
                            // one set. For K5 and K6 only status 2 is hidden after 5 s; for K10
                            // and K11 both statuses are.
                            if ( drawableId == R.drawable.k5_arrow_l) {
                                return
                            }
                            setImageLocation(fraArrow, com.daldaro.extlib.R.dimen.dp315, com.daldaro.extlib.R.dimen.dp330)
                            setIvArrow(R.drawable.k5_arrow_l)
                        }
                        2-> { //小腿
                            if ( drawableId == R.drawable.k5_arrow_r) {
                                return
                            }
                            setImageLocation(fraArrow, com.daldaro.extlib.R.dimen.dp315, com.daldaro.extlib.R.dimen.dp330)
                            setIvArrow(R.drawable.k5_arrow_r)
                            fraArrow.postDelayed({fraArrow.visibility = View.GONE }, 5000)
                        }
                        else->{

                        }
                    }
                }
                "K6" -> {
                    setWH(ivArrow,AutoSizeUtils.dp2px(this,50f),AutoSizeUtils.dp2px(this,54f))
                    when (status) { //状态 1 小于 2 大于
                        1-> { //膝盖
                            if ( drawableId==R.drawable.k5_arrow_l) {
                                return
                            }
                            setImageLocation(fraArrow, com.daldaro.extlib.R.dimen.dp265, com.daldaro.extlib.R.dimen.dp240)
                            setIvArrow(R.drawable.k5_arrow_l)
                        }
                        2-> { //小腿
                            if ( drawableId==R.drawable.k5_arrow_r) {
                                return
                            }
                            setImageLocation(fraArrow, com.daldaro.extlib.R.dimen.dp265, com.daldaro.extlib.R.dimen.dp240)
                            setIvArrow(R.drawable.k5_arrow_r)
                            fraArrow.postDelayed({fraArrow.visibility = View.GONE }, 5000)
                        }
                        else->{

                        }
                    }
                }
                "K10", "K11" -> {
                    setWH(ivArrow,AutoSizeUtils.dp2px(this,90f),AutoSizeUtils.dp2px(this,38f))
                    when (status) { //状态 1 小于 2 大于
                        1-> { //膝盖
                            if ( drawableId == R.drawable.k11_arrow_right) {
                                return
                            }
                            setImageLocation(fraArrow, com.daldaro.extlib.R.dimen.dp50, com.daldaro.extlib.R.dimen.dp200)
                            setIvArrow(R.drawable.k11_arrow_right)
                            fraArrow.postDelayed({
                                fraArrow.visibility = View.GONE
                            }, 5000)
                        }
                        2-> { //膝盖
                            if ( drawableId==R.drawable.k3_arrow_a) {
                                return
                            }
                            setImageLocation(fraArrow, com.daldaro.extlib.R.dimen.dp265, com.daldaro.extlib.R.dimen.dp200)
                            setIvArrow(R.drawable.k3_arrow_a)
                            fraArrow.postDelayed({fraArrow.visibility = View.GONE }, 5000)
                        }
                        else->{

                        }
                    }
                }
                else -> {
                }
            }
        }


    }

    /**
     * left and top are dimension resource ids converted to pixels for the margins; the view's
     * parent must be a FrameLayout or the cast throws.
     */
    fun setImageLocation(view: View, left: Int, top: Int) {
        val linearParams = view.layoutParams as FrameLayout.LayoutParams
        linearParams.setMargins(
            this.resources.getDimensionPixelSize(left), //x
            this.resources.getDimensionPixelSize(top), //y
            0, //右
            0  //底
        )
    }

    /**
     * Records the drawable for the repeat checks in setArrow, then makes the arrow frame visible
     * and loads the image.
     */
    fun setIvArrow(id:Int){
        drawableId=id
        fraArrow.visibility = View.VISIBLE
        ImageLoader.getInstance().loadImage(this, id , ivArrow)

    }

    /**
     * W and H are pixels; callers convert them from dp with AutoSizeUtils.
     */
    fun setWH(view: View, W: Int, H: Int) {
        val linearParams = view.layoutParams
        linearParams.width = W
        linearParams.height = H
        view.layoutParams = linearParams
    }



    /**
     * Offers reconnection after a disconnect. Cancel closes the screen; reconnect hands the task
     * id and devices to WearUtils and calls its onCloseDevice. Showing the dialog also turns off
     * BluetoothManager's automatic reconnection.
     */
    private fun showDisConnectDevice() {
        wearDialog = TipDialog(this)
        wearDialog.setMessage("检测到设备已断开，请重新连接")
            .setTitle("提示")
            .setNegtive("取消")
            .setPositive("重新链接")
            .setOnClickBottomListener(object : TipDialog.OnClickBottomListener {
                override fun onNegtiveClick() {
                    wearDialog.dismiss()
                    finish()
                }

                override fun onPositiveClick() {
                    wearDialog.dismiss()
                    WearUtils.setData(taskPatientId, devices)
                    WearUtils.setIsShowNoDeviceActivity(true)
                    WearUtils.onCloseDevice(this@TrainActivity)
                }
            })
        if (!wearDialog.isShowing) {
            wearDialog.show()
            BluetoothManager.getInstance(this).setAutoConnect(false)
        }
    }

    /**
     * Pauses the thread first. Option 1 resumes it unless the screen is in the error state; any
     * other option sends 1027 and closes.
     */
    private fun showExitDialog() {
        sendSensorMessage(1025, null)
        val pauseDialog = ExitBottomDialog(this)
        pauseDialog.setOnClickListeren { i ->
            if (i == 1) {
                if(!error){ sendSensorMessage(1026, null) }
            } else {
                sendSensorMessage(1027, null)
                finish()
            }
        }
        pauseDialog.show()

    }


    /**
     * Resumes the thread when the screen returns, for example from the video, unless the not-worn
     * dialog is visible.
     */
    override fun onResume() {
        super.onResume()
        if (!notToWearDialog.isShowing) {
            sendSensorMessage(1026, null)
        }
    }

    /**
     * Reached from the back arrow and the system back key. It pauses the thread and hides the
     * relax ring, then asks whether to save.
     */
    internal fun showSaveDataDialog() {
        sendSensorMessage(1025, null)

        circleProgress2Bar.visibility = View.GONE
        vView.visibility = View.GONE
        val saveTrainingDataDialog =
            SaveTrainingDataDialog(this, object : SaveTrainingDataDialog.ConfirmListener {
                override fun confirmCLick() {
                    sendSensorMessage(1027, null)
                    // With no repetitions in the current group the screen closes without saving,
                    // even if earlier groups were done; otherwise it saves and closes after the
                    // reply.
                    if (actionComplete[0] == 0) {
                        VoiceManager.getInstance().pause()
                        finish()
                    } else {
                        saveDataResult(true )
                    }
                }

                // Declining resumes the thread.
                override fun negative() {
                    sendSensorMessage(1026, null)
                }
            })
        // Shows actionGroup.size against SetNum without the clamping applied to tvGroup.
        saveTrainingDataDialog.setText(actionComplete, "${actionGroup.size}/${(load_data["SetNum"] as Double).getInter()}")
        saveTrainingDataDialog.show()
    }

    //训练结束
    internal fun showTrainOverDialog() {
        // Lists each started group's counts and sets up the next step. Rows read "1/setNum",
        // "2/setNum" and so on; a key missing from 0 until size throws, and the catch only logs,
        // so no dialog appears.
        try {
            val setNum = (load_data["SetNum"] as Double).getInter()   //总组数

            Log.i(TAG, "setNum = $setNum")
            val lists = ArrayList<TrainResultItem>()
            Log.i(TAG, "actionGroup size = ${actionGroup.size}")
            for (i in 0 until actionGroup.size) {
                Log.i(TAG, "i = $i")
                val add = actionGroup[i]!!
                Log.i(TAG, "add = ${add[0]}, ${add[1]}")
                lists.add(TrainResultItem("${i+1}/$setNum", add[0], add[1]))
            }
            dialog = TrainOverBottomDialog(this, lists)
            Log.i(TAG, "actionGroup size = ${actionGroup.size}")
            // With all groups done, the right button reads 查看今日小结 for exercisesStatus 3, otherwise
            // 开始下个动作. With groups left and isLastAction false, it offers the next group with
            // GroupRelaxHoldingDuration as rest time.
            if (setNum == actionGroup.size) {
                if (taskResult?.exercisesStatus == 3) {
                    dialog?.setRightText("查看今日小结")
                } else {
                    VoiceManager.getInstance().startSynthesizer("休息后开启下一个动作")
                    dialog?.setRightText("开始下个动作")
                }
            } else {
                if (!isLastAction) {
                    VoiceManager.getInstance().startSynthesizer("休息后开启下一组训练")
                    dialog?.setRightText("开始下组训练", getInter(load_data["GroupRelaxHoldingDuration"]  as String ))
                }

            }
            // Item 1 returns result type 1 and closes. Otherwise, with all groups done, a required
            // wait opens the pause dialog; if none is required, it returns type 3 for
            // exercisesStatus 3 or type 2 with nextTaskPatientId. With groups left,
            // startGroup(true) starts a new local group.
            dialog?.setOnClickItemListeren { i ->
                if (i == 1) {
                    val intent = Intent()
                    intent.putExtra("type", 1)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                } else {//开始下一动作
                    if(setNum == actionGroup.size){
                      if(isNeedPauseTrain){
                          showPauseActionDialog()//等待时间大于零，继续训练
                      }else if(setNum == actionGroup.size){//强制完成 同时肯定等于action 1 == 1
                          val intent = Intent()
                          if (taskResult?.exercisesStatus == 3) {
                              intent.putExtra("type", 3)//    3: 进入随访任务页
                          } else {
                              intent.putExtra("type", 2)
                              intent.putExtra("nextTaskPatientId",taskResult?.nextTaskPatientId) //下一侧就诊任务编号 跳转"随访任务列表"
                          }
                          setResult(Activity.RESULT_OK, intent)
                          finish()
                      }else{
                          startGroup(true)
                      }
                    }else{
                        startGroup(true)
                    }

                }
            }
            if (isLastAction) {
                dialog?.setLeftButtonBg()
            }
            if (isNeedPauseTrain) {
                dialog?.hideSkipRest()
            }
            dialog?.show()
        } catch (e: Exception) {
            Log.i(TAG, "Exception = ${e.localizedMessage}")
        }


    }

    //等待时长页面
    internal fun showPauseActionDialog() {

        // Shows a rest countdown of pauseActionTime seconds and registers this activity as its
        // listener, so the choices arrive in nextAction and goHomePage.
        val pauseDialog = TrainPagePauseTrainDialog(this)
        pauseDialog.show()
        pauseDialog.setPauseTime(pauseActionTime)
        pauseDialog.setOnClickBottomListener(this)
    }

    /**
     * The +1 label rises 400 dp while fading out over 2 s; the set is configured to repeat once,
     * and the label is hidden when the animation ends.
     */
    private fun startGuideAnim(view: TextView) {
        view.visibility = View.VISIBLE
        val d = AutoSizeUtils.dp2px(this, 400f)
        val translateAnimation = TranslateAnimation(0f, 0f, 0f, -d.toFloat())
        translateAnimation.repeatMode = Animation.RESTART
        translateAnimation.repeatCount = 1
        val alphaAnimation = AlphaAnimation(1f, 0f)
        val animSet = AnimationSet(true)
        animSet.fillAfter = true
        animSet.duration = 2000
        animSet.repeatCount = 1
        animSet.addAnimation(translateAnimation)
        animSet.addAnimation(alphaAnimation)
        view.startAnimation(animSet)
        animSet.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                view.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
    }

    private fun connectHander() {
        // Reconnection counts as complete only when BluetoothManager reports exactly two connected
        // devices.
        if (BluetoothManager.getInstance(this).connectedSize == 2) {
            connectState()
        }

    }


    /**
     * Acts only after a disconnect. breakDev is cleared before sending 1026 because
     * sendSensorMessage drops everything while it is set. If another screen is on top, the thread
     * stays paused and the dialog stays open.
     */
    private fun connectState() {
        if (breakDev) {
            breakDev = false
            hideWaitDialog()
            WearUtils.connectState(this)
            if(!WearUtils.isActivityTop(TrainActivity::class.java,this)) return
            sendSensorMessage(1026, null)
            if (wearDialog.isShowing) {
                wearDialog.dismiss()
            }
        }
    }

    override fun onDestroy() {
        // Removing all handler callbacks also cancels a first startGroup that has not run yet.
        mainHandler?.removeCallbacksAndMessages(null)
        BluetoothManager.getInstance(this).removeDeviceListener(this)
        VoiceManager.getInstance().pause()
        super.onDestroy()
    }

    override fun onBackPressed() {

        // Back always goes through the save dialog instead of closing directly.
        showSaveDataDialog()
    }

    override fun onDeviceFound(device: BLEDevice?) {

    }

    override fun onConnecetDevice(device: DeviceGroupEntity) {
        Log.i(TAG, "onConnecetDevice = ${BluetoothManager.getInstance(this).connectedSize}")
        connectHander()

    }

    override fun onDiscoveryOutTime() {
        Log.i(TAG, "onDiscoveryOutTime = ${BluetoothManager.getInstance(this).connectedSize}")
        connectHander()

    }

    override fun onData(gatt: BluetoothGatt, data: BluetoothGattCharacteristic) {
        // Raw readings are forwarded only while a group runs and the screen is not in the error
        // state.
        if (useing) {
            if(!error) sendSensorData(gatt, data)
        }
    }

    /**
     * Pauses voice and thread, quietly saves the current group if it has repetitions, and hides
     * the rings. Only the first disconnect shows the reconnect dialog. breakDev is set last, so
     * the 1025 above still goes out and later messages stay blocked until connectState.
     */
    override fun onCloseDevice(device: BLEDevice?) {
        VoiceManager.getInstance().pause()
        sendSensorMessage(1025, null)
        if (actionComplete[0] != 0) {
            saveDataResult( false, false)
        }
        circleProgress2Bar.visibility = View.GONE
        vView.visibility = View.GONE
        circleProgressBar.visibility = View.GONE
        if (!breakDev) {
            WearUtils.setIsShowNoDeviceActivity(false)
            showDisConnectDevice()
        }
        breakDev = true

    }

    /**
     * Starts a group locally. With reset false and no historical result, or a first result whose
     * exerciseCount differs from RepNum, counts resume from that result and overwrite the latest
     * entry instead of adding one. Example: RepNum 10.0 with a first result of 4 done and 3
     * standard starts at 4/10 with 3 standard.
     */
    private fun startGroup(reset: Boolean? = false) {

        actionComplete = intArrayOf(0, 0)

        var b = false

        val trainInfo = BluetoothManager.getInstance(this).trainInfo
        val patientExercisesRule = trainInfo?.patientExercisesRule

        if (trainInfo != null && patientExercisesRule != null) {  //不是按组训练
            if (patientExercisesRule.containsKey("RepNum")) {
                val firstResult = trainInfo.exercisesResultList?.firstOrNull()
                b = if (firstResult == null || firstResult.exerciseCount != (patientExercisesRule["RepNum"] as Double).getInter()) {
                    if (reset == false) {
                        actionComplete[0] = firstResult?.exerciseCount ?: 0
                        actionComplete[1] = firstResult?.standardCount ?: 0
                        true
                    } else {
                        false
                    }
                } else {
                    false
                }
            }
        }
        if (b) {
            if (actionGroup.size < 1) {
                actionGroup[0] = actionComplete
            } else {
                actionGroup[actionGroup.size - 1] = actionComplete
            }
        } else {
            // reset true, from the over dialog, and a first result equal to RepNum both append a
            // new zero group.
            actionGroup[actionGroup.size] = actionComplete
        }
        tvOkCount.text = actionComplete[1].toString()
        startTime = (System.currentTimeMillis() / 1000).toInt()
        var sets = actionGroup.size              //组数
        parame = HashMap()
        parame["name"] = trainInfo?.exercisesCode!!
        parame["load_data"] = trainInfo.exercisesInitConfig!!
        // Loads the exercise and config into the thread and registers each device as a sensor
        // before forwarding is switched on.
        sendSensorMessage(1021, parame)
        devices?.let {
            for (id in it) {
                parame = HashMap()
                parame["sid"] = id.groupIndex
                parame["bodySite"] = id.position
                sendSensorMessage(1011, parame)
            }
        }

        useing = true
        if(load_data.containsKey("RepNum")) {
            tvTarget.text = "${actionComplete[0]}/${(load_data["RepNum"] as Double).getInter()}"
        }

        // Example: with SetNum 3.0 and 4 groups started the label reads 3/3 组; with 2 started it
        // reads 2/3 组.
        if (load_data.containsKey("SetNum")) {
            if (sets > (load_data["SetNum"] as Double).getInter()) {  //历史累计完成组 大于 任务总组数
                tvGroup.text = "${(load_data["SetNum"] as Double).getInter()}/${(load_data["SetNum"] as Double).getInter()} 组"
                sets = (load_data["SetNum"] as Double).getInter()
            }else{
                tvGroup.text = "${sets}/${(load_data["SetNum"] as Double).getInter()} 组"
            }

        }

        tvTaskName.text = trainInfo.title
        // The video entry appears only when the task has a video URL.
        if(!TextUtils.isEmpty(trainInfo.videoUrl)){
            linear_video.visibility = View.VISIBLE
        }
    }

    /**
     * The first group starts one second after setup through mainHandler; onDestroy cancels it if
     * the screen closes sooner.
     */
    private fun startTask() {
        parame = HashMap()
        mainHandler?.postDelayed({ startGroup() }, 1000)
    }

    /**
     * Pauses thread and voice before opening the video; onResume sends 1026 on return.
     */
    private fun startTrainVideoActivity() {
        sendSensorMessage(1025, null)
        VoiceManager.getInstance().pause()
        val intent = Intent(this, TrainingVideoActivity::class.java)
        startActivity(intent)
    }



    /**
     * Closes the screen with a result: type 3 when exercisesStatus is 3, otherwise type 2 carrying
     * doubleNextTaskPatientId, whereas the over dialog passes nextTaskPatientId.
     */
    private fun toTrainVideoPage() {

        val intent = Intent()
        if (taskResult?.exercisesStatus == 3) {
            intent.putExtra("type", 3)    //    3: 进入随访任务页
        } else {
            intent.putExtra("type", 2)
            intent.putExtra("nextTaskPatientId",taskResult?.doubleNextTaskPatientId)  //下一侧就诊任务编号 跳转"随访任务列表"
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun nextAction() {
        toTrainVideoPage()
    }

    /**
     * Opens the device connect screen in state 1 with the task id and device list; no result is
     * requested.
     */
    fun gotoDeviceSearch(){
        val intent = Intent(this, DeviceConnectActivity::class.java)
        intent.putExtra("taskPatientId", taskPatientId)
        intent.putExtra("devices", devices)
        intent.putExtra("state", 1)
        startActivity(intent)
    }

    /**
     * Opens the wear explanation for request code 1001, which onActivityResult handles.
     */
    fun startWearThatActivity() {
        val intent = Intent(this, DeviceWearExplainOnlyShowActivity::class.java)
        intent.putExtra("devices", devices)
        intent.putExtra("picUrl", wearPicUrl)
        startActivityForResult(intent, 1001)
    }

    /**
     * Returns result type 1 and closes, the same as the over dialog's first item.
     */
    override fun goHomePage() {
        val intent = Intent()
        intent.putExtra("type", 1)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
    fun hideView(){
        circleProgress2Bar.visibility = View.GONE
        vView.visibility = View.GONE
        circleProgressBar.visibility = View.GONE

    }

    /**
     * Only request 1001 with RESULT_OK and data is handled. type defaults to 1, which is ignored;
     * 4 and 5 start reconnection, and 3 closes the screen.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK && data != null) { //连接设备跳转回来
            Log.i(TAG, "Activity.RESULT_OK ${requestCode}")
            when {
                data.getIntExtra("type", 1) == 4 -> {//配戴说明
                    reSearchDevice()

                }
                data.getIntExtra("type", 1) == 3 -> {//从首页跳转过来的 finish
                    finish()
                }
                data.getIntExtra("type", 1) == 5 -> {//配戴说明
                    reSearchDevice()

                }
                else -> {

                }
            }
        }
    }




    /*
        更换设备 重新搜索
    */
    private fun reSearchDevice() {
        // Does nothing when two devices are connected; otherwise it shows a waiting dialog and
        // follows the same WearUtils path as the reconnect dialog.
        if (BluetoothManager.getInstance(this).connectedSize != 2) {
            showWaitDialog("正在连接...", true, 0)
            WearUtils.setData(taskPatientId, devices)
            WearUtils.setIsShowNoDeviceActivity(true)
            WearUtils.onCloseDevice(this)
        }
    }

    /**
     * The retry view's text reruns saveDataResult only while the error state is set.
     */
    protected fun initLoadingAndRetryManager() {
        mLoadingAndRetryManager =
            LoadingAndRetryManager.generate(flRoot, object : AbstractOnLoadingAndRetryListener() {
                override fun setRetryEvent(retryView: View) {
                    val tvNoReulst: TextView = retryView.findViewById(com.daldaro.extlib.R.id.tv_no_reulst)
                    tvNoReulst.setOnClickListener {
                        if (error) {
                            saveDataResult()
                        }
                    }
                }

                override fun generateEmptyLayoutId(): Int {
                    return com.daldaro.basicres.R.layout.common_base_empty
                }
            })
    }

    /**
     * Truncates by cutting the decimal text at the point: 3.0 prints as "3.0" and gives 3, and 2.7
     * gives 2.
     */
    fun Double.getInter(): Int {
        val num = this.toString()
        return if (num.contains(".")) {
            num.substring(0, num.indexOf(".")).toInt()
        } else
            num.toInt()
    }


    /**
     * Same truncation for text: "5" gives 5 and "5.0" gives 5; non-numeric text makes toInt throw
     * NumberFormatException.
     */
    fun getInter(num: String): Int {
        return if (num.contains(".")) {
            num.substring(0, num.indexOf(".")).toInt()
        } else
            num.toInt()
    }


}
