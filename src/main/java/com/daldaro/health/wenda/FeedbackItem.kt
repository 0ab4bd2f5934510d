/*
 * Binds one feedback message into the msg_feedback_layout row of a multi-type list. fillItem reads
 * the entity's msgContentAny and puts its message in tvQuestion, either as the joined text of a
 * JSON array of report segments or as the raw string. The bubble background and the action button
 * both depend on UserMgr.getStep(). Only at step 3 does pathType choose a button, and tapping it
 * passes "1" or "2" to the caller's btnClickCallback. The time label is shown only when msgData
 * has text.
 */
package com.daldaro.health.wenda

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import com.daldaro.commonadapter.ViewHolder
import com.daldaro.extlib.config.UserMgr
import com.daldaro.health.entity.TheReportEntity
import com.daldaro.ptbasicres.mutitype.AbstractItem
import com.daldaro.ptbasicres.mutitype.IService
import com.taldanor.health.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import java.text.SimpleDateFormat

@SuppressLint("SetTextI18n")
class FeedbackItem(private val entity: MessageDto, val btnClickCallback: (String) -> Unit) : AbstractItem<FeedbackItem.MyService> {
    companion object {
        @LayoutRes
        fun getLayout() = R.layout.msg_feedback_layout

        /**
         * itemType returns this value, which separates this row from MessageTextItem, whose value
         * is 1.
         */
        const val ITEM_ID = 3
    }

    interface MyService : IService {
        fun onItemClick(entity: MessageDto)
    }


    override fun itemType(): Int {
        return ITEM_ID
    }

    override fun fillItem(context: Context, holder: ViewHolder, position: Int, factory: IService.Factory<MyService>?) {
        // The message is treated as segments only when it parses to a JSON array. A parse
        // exception, or any result that is not an array, falls through to showing the message as
        // plain text.
        if (try { com.google.gson.JsonParser().parse(entity.msgContentAny?.message).isJsonArray } catch (e: Exception) { false }) {

            val colorArr = com.google.gson.JsonParser().parse(entity.msgContentAny?.message).asJsonArray

            val spannableString = SpannableStringBuilder()
            colorArr.forEach {
                // Each array element is mapped to TheReportEntity and its text is appended in
                // array order, so elements with texts "A" and "B" give "AB".
                val dataBean = com.google.gson.Gson().fromJson(it, TheReportEntity::class.java)
                val spanString = SpannableString(dataBean.text)
                spanString.setSpan(object : ClickableSpan() {
                    override fun onClick(view: View) {
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        when (dataBean.color) {
                            1 -> {
                                ds.color = ContextCompat.getColor(context, R.color.color_hard_bold)
                            }
                            2 -> {
                                ds.color = ContextCompat.getColor(context, com.daldaro.extlib.R.color.color_AllinMain)
                            }
                            3 -> {
                                ds.color = ContextCompat.getColor(context, R.color.color_00CC00)
                            }
                        }
                        if (dataBean.bold == 1) {
                            ds.typeface = Typeface.DEFAULT_BOLD
                        }
                        ds.isUnderlineText = false
                    }
                }, 0, dataBean.text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableString.append(spanString)
            }
            holder.setText(R.id.tvQuestion, spannableString.toString())

        } else {

            holder.setText(R.id.tvQuestion, entity.msgContentAny?.message)
        }

        val llQuestion = holder.getView(R.id.llQuestion) as LinearLayout

        // At step 3 the bubble uses the ffffff background drawable; every other step uses the
        // f4f4f7 one.
        if (UserMgr.getStep() == 3) {
            llQuestion.setBackgroundResource(R.drawable.comm_bg_ffffff_radius_16dp)
        } else {
            llQuestion.setBackgroundResource(R.drawable.comm_bg_f4f4f7_radius_16dp)
        }

        // A null or empty msgData hides tvTime rather than showing an empty label.
        if (TextUtils.isEmpty(entity.msgData)) {
            holder.setVisible(R.id.tvTime, false)
        } else {
            holder.setVisible(R.id.tvTime, true)
            holder.setText(R.id.tvTime, entity.msgData)
        }

        // Buttons appear only at step 3. Every branch below sets tvButton visibility, so each bind
        // decides it afresh.
        if (UserMgr.getStep() == 3) {
            if (entity.msgContentAny?.pathType == "1") {
                //给按钮显示
                holder.setText(R.id.tvButton, "回首页")
                holder.setVisible(R.id.tvButton, true)

                holder.setOnClickListener(R.id.tvButton) {
                    btnClickCallback("1")
                }
            } else if (entity.msgContentAny?.pathType == "2") {
                //判断日期是不是今天，给按钮显示文字
                val dateFormat = SimpleDateFormat("yyyy-MM-dd")
                // Both timestamps are formatted as yyyy-MM-dd and compared as strings. A date
                // anywhere on today's calendar day gives 去训练, and one from yesterday gives 查看详情.
                // The callback receives "2" in both cases.
                holder.setText(R.id.tvButton, if (dateFormat.format(entity.date).equals(dateFormat.format(System.currentTimeMillis()))) "去训练" else "查看详情")
                holder.setVisible(R.id.tvButton, true)

                holder.setOnClickListener(R.id.tvButton) {
                    btnClickCallback("2")
                }
            } else {
                holder.setVisible(R.id.tvButton, false)
            }

        } else {
            holder.setVisible(R.id.tvButton, false)
        }
    }


}
