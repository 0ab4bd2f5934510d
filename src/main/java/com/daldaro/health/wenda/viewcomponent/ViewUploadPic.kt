/*
 * Builds a form view where the user attaches photos or videos to a question, picks a date and
 * turns both into a message reply. initView inflates the layout and wires the help links, the date
 * picker and the media wall. Tapping the add tile runs a permission request and then starts
 * ShootActivity for a result. addPicture appends the chosen media and re-checks whether the reply
 * can be sent; checkAnswer and getViewResult read the wall back. mAlreadyShowPicNum is a running
 * count shared by addPicture, removal and the shooting intent.
 */
package com.daldaro.health.wenda.viewcomponent

import android.Manifest
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.util.Log
import android.view.View
import androidx.core.os.bundleOf
import com.daldaro.extlib.http.client.baseUrlOf
import com.daldaro.extlib.utils.TimeUtil
import com.daldaro.extlib.view.toast
import com.daldaro.health.activity.ShootActivity
import com.daldaro.health.wenda.MsgContent
import com.daldaro.health.wenda.dialog.BottomDatePickerDialog
import com.daldaro.ptbasicres.base.BaseActivity
import com.daldaro.ptbasicres.helper.UiHelper
import com.daldaro.ptbasicres.permission.RxPermissionsUtil
import com.daldaro.ptbasicres.ui.view.img.entity.PhotoWallModel
import com.daldaro.widget.ToastCustom
import com.taldanor.health.R
import com.bilibili.boxing.model.entity.MediaEntity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import kotlinx.android.synthetic.main.view_upload_picture.view.*
import org.json.JSONArray
import org.json.JSONObject

/**
 * File-level; ViewUploadPic keeps its own date in a member of the same name and does not use this.
 */
var selectedDate: String? = ""

/**
 * type picks the title, whether the help links show and which ImageType extra ShootActivity gets;
 * a value outside "7" to "10" changes none of these, so the title stays as the layout sets it and
 * no ImageType is sent.
 */
class ViewUploadPic @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    val msgContent: MsgContent,
    /*消息内容类型 7：上传图片 8：上传视频 9：影像上传 10：步态视频上传 */
    val type: String? = "7"
) : BaseFrameLayout(context, attrs) {

    /**
     * This member shadows the file-level variable; it holds the date sent as mediaGroupName and
     * starts as today, set in initView.
     */
    var selectedDate: String? = ""

    /**
     * This block must stay below the selectedDate declaration; declared after it, the ""
     * initializer would run later and overwrite the date initView sets.
     */
    init {
        initView()
    }


    /**
     * Passes false so this background check never shows a toast, and it does nothing until an
     * input listener is set.
     */
    private fun checkCanClick() {
        mInputListener?.also {
            val canClick = checkAnswer(false)
            it.change(canClick)
            "isCanClick = $canClick"
        }
    }


    /**
     * Incremented by batch size in addPicture, decremented on removal and passed to ShootActivity
     * as already_show_num_key.
     */
    private var mAlreadyShowPicNum = 0;

    private fun initView() {
        View.inflate(context, R.layout.view_upload_picture, this)
        // The text and the icon open the same help page, with a title bar.
        tvTakePhoto.setOnClickListener {
            val bundle = bundleOf(
                "H5_URL" to "${baseUrlOf("BASE_h5_green_URL_ALLIN")}recoveryAppV05/imgTips",
                "H5_HAS_TITLE_BAR" to true
            )
            UiHelper.goH5Activity(bundle)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        ivTakePhoto.setOnClickListener {
            val bundle = bundleOf(
                "H5_URL" to "${baseUrlOf("BASE_h5_green_URL_ALLIN")}recoveryAppV05/imgTips",
                "H5_HAS_TITLE_BAR" to true
            )
            UiHelper.goH5Activity(bundle)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // Each new view starts its own date at today.
        selectedDate = TimeUtil.getDateTimeString(System.currentTimeMillis(), "yyyy-MM-dd")
        Log.e("tag", "initView初始化" + selectedDate)
        tvDate.text = selectedDate
        tvDate.setOnClickListener {

            // Today as "yyyy-MM-dd", the base for every bound of the picker.
            val date = TimeUtil.getDateTimeString(System.currentTimeMillis(), "yyyy-MM-dd")
            /*
            * T0005只能选3个月内的日期
            * */
            var startTime = if (msgContent.code == "T0005") TimeUtil.getBeforeDate(
                date,
                84,
                "yyyy-MM-dd"
            ) else "1900-01-01"
            // For T0005 the range runs from 84 days before today to today; for other codes it runs
            // from 1900-01-01 to today, since both branches offset today by 0 days.
            var endTime =
                if (msgContent.code == "T0005")
                    TimeUtil.getAfterDate(
                        date,
                        0,
                        "yyyy-MM-dd"
                    ) else TimeUtil.getBeforeDate(
                    date,
                    0,
                    "yyyy-MM-dd"
                )

            // The picker always opens on today, not on the date chosen before.
            val selected = TimeUtil.getBeforeDate(
                date,
                0,
                "yyyy-MM-dd"
            )
            BottomDatePickerDialog(
                context, startTime, selected, endTime
            ) {
                if (msgContent.code == "T0005") {
                    // A second check on the picked date: if TimeUtil.getSkewDaysByDate returns
                    // more than 84, a toast is shown and the previous date stays.
                    if (TimeUtil.getSkewDaysByDate(it) > 84) {
                        toast("手术时间已超过3个月，暂不能选择")
                    } else {
                        selectedDate = it
                        Log.e("tag", "" + selectedDate)
                        tvDate.text = selectedDate
                        checkCanClick()
                    }
                } else {
                    selectedDate = it
                    Log.e("tag", "" + selectedDate)
                    tvDate.text = selectedDate
                    checkCanClick()
                }
            }.apply {
                // The dialog can't be dismissed without a choice.
                setCancelable(false)
            }.show()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // 9 matches the limit addPicture checks its count against.
        itemPictureView.setMaxNum(9, false)

        when (this.type) {
            "7" -> {
                tvTitle.text = "上传图片"
                tvTakePhoto.visibility = View.VISIBLE
                ivTakePhoto.visibility = View.VISIBLE
            }
            "8" -> {
                tvTitle.text = "上传视频"
                tvTakePhoto.visibility = View.GONE
                ivTakePhoto.visibility = View.GONE
            }
            "9" -> {
                tvTitle.text = "上传影像"
                tvTakePhoto.visibility = View.VISIBLE
                ivTakePhoto.visibility = View.VISIBLE
            }
            "10" -> {
                tvTitle.text = "上传步态视频"
                tvTakePhoto.visibility = View.GONE
                ivTakePhoto.visibility = View.GONE
            }
        }
        // A null model means the add tile was tapped and opens the camera screen; a non-null model
        // removes that item. Both paths run only after storage, camera and audio permissions are
        // granted.
        itemPictureView.setListener({ model, view ->
            val utile = RxPermissionsUtil()
            utile.requestPermission(context as BaseActivity, object : RxPermissionsUtil.CallBackRxPermission() {
                override fun hasPermission() {
                    if (null == model) {
                        val intent = Intent((context as BaseActivity), ShootActivity::class.java)
                        // context must be a BaseActivity or the cast throws; that activity
                        // receives the result under this request code.
                        val REQUEST_CODE_SHOOT: Int = 10003
                        when (type) {
                            "7" -> {
                                intent.putExtra("ImageType", 1)
                            }
                            "8" -> {
                                intent.putExtra("ImageType", 2)
                            }
                            "9" -> {
                                intent.putExtra("ImageType", 3)
                            }
                            "10" -> {
                                intent.putExtra("ImageType", 4)
                            }
                        }
                        intent.putExtra("already_show_num_key", mAlreadyShowPicNum)
                        (context as BaseActivity).startActivityForResult(intent, REQUEST_CODE_SHOOT)
                    } else {
                        //已经选中的图片数量要减一
                        if (mAlreadyShowPicNum > 0) {
                            // The count floors at zero, so removals can't make it negative.
                            mAlreadyShowPicNum--
                        }
                        itemPictureView.removeImage(model)
                    }
                }

                override fun noPermission() {
                    super.noPermission()
                }

                override fun onComplete() {
                    super.onComplete()
                }

                override fun selectNoRemindPermission() {
                    super.selectNoRemindPermission()
                }
            }, false, "此功能必须要读写内存空间权限、相机权限，请在设置界面勾选", true,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO
            )
        }, true)
        // Runs after the limit and listener are set, so the add tile is built with both.
        itemPictureView.initAddView()
    }

    fun addPicture(picList: ArrayList<MediaEntity>) {
        // The count grows by the batch size only while it is below 9; at 9 or more a toast is
        // shown and the count stays put, while the entries below are still built and passed to the
        // wall.
        if (mAlreadyShowPicNum < 9) {
            mAlreadyShowPicNum += picList.size//已经选中的图片数量加上本次选择的数量
        } else {
            ToastCustom.showMsg(context.getString(R.string.upload_pic_toast))
        }
        val imageWallModels = ArrayList<PhotoWallModel>()
        for (mediaEntity in picList) {
            var photoWallModel = PhotoWallModel()
            // Each entry starts with uploadStatus 0 and the local path in both photoNetUrl and
            // path.
            photoWallModel.uploadStatus = 0
            photoWallModel.photoNetUrl = mediaEntity.path
            photoWallModel.path = mediaEntity.path
            photoWallModel.isVideo = mediaEntity.type == MediaEntity.TYPE.VIDEO
            if (mediaEntity.type == MediaEntity.TYPE.VIDEO) {
                // One video in a batch switches the wall to viewType 1; nothing here switches it
                // back.
                itemPictureView.viewType = 1
            }
            photoWallModel.setmMediaEntity(mediaEntity)
            imageWallModels.add(photoWallModel)
        }
        itemPictureView.addMoreImages(imageWallModels)
        checkCanClick()//检查是否可以发消息
    }

    override fun checkAnswer(isToast: Boolean): Boolean {
        // The reply is valid once the wall holds at least one item; isToast true adds a prompt
        // when it is empty.
        if (itemPictureView.getPictureModel().isNullOrEmpty()) {
            if (isToast) {
                toast("请先回答问题")
            }
            return false
        } else {
            return true
        }
    }

    override fun getViewResult(): MsgContent {
        // Produces {"mediaList":[{"fileType","sourceUrl","width","height","fileSize","fileId"},
        // ...],"mediaGroupName":"yyyy-MM-dd"}, with one object per wall item, in wall order.
        val mediaList = itemPictureView.getPictureModel()
        val mediaListJsonArray = JSONArray()
        mediaList.forEach {
            val mediaEntity = JSONObject()
            mediaEntity.put("fileType", it.attType)
            mediaEntity.put("sourceUrl", it.fileUrl)
            mediaEntity.put("width", it.width)
            mediaEntity.put("height", it.height)
            mediaEntity.put("fileSize", it.size)
            mediaEntity.put("fileId", it.fileId)
            mediaListJsonArray.put(mediaEntity)
        }

        val resultValue = JSONObject()
        resultValue.put("mediaList", mediaListJsonArray)
        Log.e("tag", "传参数==" + selectedDate)
        resultValue.put("mediaGroupName", selectedDate)

        "图片结果 = resultValue = $resultValue"

        // Works on msgContent.copy() instead of msgContent itself, and puts the same JSON string
        // into both result and message.
        val result = msgContent.copy()
        result.result = resultValue.toString()
        result.message = resultValue.toString()
        return result
    }
}
