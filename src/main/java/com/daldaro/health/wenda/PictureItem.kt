/*
 * Renders one picture message in a chat list and chooses between two parts of the same row. When
 * the sender is the current patient, the message text is parsed as JSON, and the entries of its
 * mediaList become PhotoWallModel images in an ItemPictureView. If that list is empty, an upload
 * prompt may be shown instead, as controlled by isShowUploadPicButton. For any other sender, the
 * row shows the raw message text as a question bubble, and its background depends on UserMgr.step.
 */
package com.daldaro.health.wenda

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.LayoutRes
import com.daldaro.commonadapter.ViewHolder
import com.daldaro.extlib.config.UserMgr
import com.daldaro.ptbasicres.mutitype.AbstractItem
import com.daldaro.ptbasicres.mutitype.IService
import com.daldaro.ptbasicres.ui.view.img.ItemPictureView
import com.daldaro.ptbasicres.ui.view.img.entity.PhotoWallModel
import com.taldanor.health.R
import org.json.JSONObject

class PictureItem(private val entity: MessageDto, private val isShowUploadPicButton: Boolean, private val isNeedBg : Boolean) :
        AbstractItem<PictureItem.MyService> {
    interface MyService : IService {
        /**
         * 点击事件
         */
        fun onItemClick(entity: MessageDto)
    }

    override fun itemType() = ITEM_ID

    @SuppressLint("SetTextI18n")
    override fun fillItem(context: Context, holder: ViewHolder, position: Int, facory: IService.Factory<MyService>?) {
        (holder.getView(R.id.pictureView) as ItemPictureView).run {
            setMaxNum(40, false)
            setListener(null, false)
            var llQuestion = holder.getView(R.id.llQuestion) as LinearLayout
            if (TextUtils.isEmpty(entity.msgData)) {
                holder.setVisible(R.id.tvTime, false)
            } else {
                holder.setVisible(R.id.tvTime, true)
                holder.setText(R.id.tvTime, entity.msgData)
            }
            // The side is decided by the sender. If fromId equals the current patient id, llAnswer
            // is shown and llQuestion is hidden. Any other fromId, including null when
            // currentPatientId is set, goes to the question branch.
            if (entity.fromId == UserMgr.currentPatientId) {
                holder.setVisible(R.id.llAnswer, true)
                holder.setVisible(R.id.llQuestion, false)
                // Parsing is skipped when the message is empty; a value that is not JSON is
                // caught below.
                if (!entity.msgContentAny?.message.isNullOrEmpty()) {
                    try {
                        val jsonObject =
                                JSONObject(entity.msgContentAny?.message)
                        // getJSONArray throws when mediaList is missing or is not an array. That
                        // case ends in the catch below, so the picture and upload views are not
                        // changed for this message.
                        val jsonArray = jsonObject.getJSONArray("mediaList")
                        if (jsonArray.length() > 0) {
                            holder.setVisible(R.id.pictureView, true)
                            (holder.getView(R.id.qa_pic_upload_parent) as LinearLayout).visibility = View.GONE
                            // Each mediaList entry becomes one network image. sourceUrl fills the
                            // three URL and path fields. The optString and optInt defaults mean
                            // that missing keys give empty strings or 0. For example,
                            // {"sourceUrl":"a.jpg","width":300} gives width 300 and height 0.
                            val list = ArrayList<PhotoWallModel>()
                            for (i in 0 until jsonArray.length()) {
                                val ob = jsonArray.getJSONObject(i)
                                val model = PhotoWallModel()
                                model.uploadStatus = -1
                                model.photoNetUrl = ob.optString("sourceUrl")
                                model.path = ob.optString("sourceUrl")
                                model.photoUrl = ob.optString("sourceUrl")
                                model.isNetPict = true
                                model.width = ob.optInt("width")
                                model.height = ob.optInt("height")
                                model.height = ob.optInt("height")
                                model.setSize(ob.optString("fileSize"))
                                list.add(model)
                            }
                            // The message's viewType is assigned to the picture view before
                            // setImages is given the new list.
                            this.viewType = entity.viewType
                            setImages(list)
                        } else {
                            // When mediaList is empty, the picture grid is hidden. If
                            // isShowUploadPicButton is true, the upload prompt is shown and the
                            // question bubble is hidden. Otherwise the prompt stays hidden.
                            holder.setVisible(R.id.pictureView, false)
                            if (isShowUploadPicButton) {
                                (holder.getView(R.id.qa_pic_upload_parent) as LinearLayout).visibility = View.VISIBLE
                                (holder.getView(R.id.llQuestion) as LinearLayout).visibility = View.GONE
                            } else {
                                (holder.getView(R.id.qa_pic_upload_parent) as LinearLayout).visibility = View.GONE
                            }

                        }
                    } catch (e: Exception) {
                        var ss = "eror = ${e.message}"
                    }
                }
            } else {
                (holder.getView(R.id.qa_pic_upload_parent) as LinearLayout).visibility = View.GONE
                // Messages from other senders are plain text. The upload prompt is always hidden
                // on this path, and the text falls back to empty when msgContentAny or message is
                // null.
                holder.setText(R.id.tvQuestion, entity.msgContentAny?.message ?: "")
                holder.setVisible(R.id.llAnswer, false)
                holder.setVisible(R.id.llQuestion, true)
                // A step value of exactly 3 selects the ffffff rounded drawable. Every other value
                // selects the f4f4f7 one.
                if (UserMgr.step == 3) {
                    llQuestion.setBackgroundResource(R.drawable.comm_bg_ffffff_radius_16dp)
                } else {
                    llQuestion.setBackgroundResource(R.drawable.comm_bg_f4f4f7_radius_16dp)
                }
            }
        }
    }

    companion object {
        const val ITEM_ID = 5

        @LayoutRes
        fun getLayout(): Int {
            return R.layout.msg_picture_layout
        }
    }
}
