/*
 * Binds an assessment-report chat message. fillItem turns the message text into the question
 * label, chooses the card background from the user's step, and wires the browse-report click to
 * the constructor callback. It shows the time only when msgData is non-empty. When the message is
 * a JSON array, each element is parsed into a TheReportEntity and its text is appended in order;
 * anything else is shown as plain text.
 */
package com.daldaro.health.wenda

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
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
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/**
 *   desc   : 评估报告消息，报告文本按颜色和粗细分段展示
 */
class EvaluateReportItem(private val entity: MessageDto, val browseReportCallback: () -> Unit) : AbstractItem<EvaluateReportItem.MyService> {

    @SuppressLint("SetTextI18n")
    override fun fillItem(context: Context, holder: ViewHolder, position: Int, factory: IService.Factory<MyService>?) {
        val jsonParser = JsonParser()
        // runCatching sends a null, unparsable or non-array message, such as a JSON object, to the
        // plain-text branch instead of throwing; a message like "[{...},{...}]" takes the array
        // branch.
        if (runCatching { jsonParser.parse(entity.msgContentAny?.message).isJsonArray }.getOrDefault(false)) {
            val jsonArray = jsonParser.parse(entity.msgContentAny?.message).asJsonArray
            val builder = SpannableStringBuilder()
            jsonArray.forEach { element ->
                val reportEntity = Gson().fromJson(element, TheReportEntity::class.java)
                val colorStr = SpannableString(reportEntity.text)
                // The span covers the whole segment text. Its colour comes from the color code: 1,
                // 2 or 3 map to three resource colours, and any other value keeps the paint's
                // colour. A bold value of 1 switches to the bold typeface.
                colorStr.setSpan(object : ClickableSpan() {
                    override fun onClick(view: View) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        when (reportEntity.color) {
                            1 -> ds.color = ContextCompat.getColor(context, R.color.color_hard_bold)
                            2 -> ds.color = ContextCompat.getColor(context, com.daldaro.extlib.R.color.color_AllinMain)
                            3 -> ds.color = ContextCompat.getColor(context, R.color.color_00CC00)
                        }
                        if (reportEntity.bold == 1) {
                            ds.typeface = Typeface.DEFAULT_BOLD//加粗
                        }
                        //去下划线
                        ds.isUnderlineText = false
                    }
                }, 0, reportEntity.text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                builder.append(colorStr)
            }
            holder.setText(R.id.tvQuestion, builder.toString())
        } else {
            holder.setText(R.id.tvQuestion, entity.msgContentAny?.message)
        }
        val llQuestion = holder.getView(R.id.llQuestion) as LinearLayout
        // Step 3 gets the ffffff background drawable; every other step value uses the f4f4f7 one.
        if (UserMgr.getStep() == 3) {
            llQuestion.setBackgroundResource(R.drawable.comm_bg_ffffff_radius_16dp)
        } else {
            llQuestion.setBackgroundResource(R.drawable.comm_bg_f4f4f7_radius_16dp)
        }
        // The callback runs before the analytics click is recorded.
        holder.setOnClickListener(R.id.llBrowseReport) { v: View? ->
            browseReportCallback()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        // Empty or null msgData hides the time row; the else branch shows it again, so a reused
        // holder does not keep a previous message's visibility.
        if (TextUtils.isEmpty(entity.msgData)) {
            holder.setVisible(R.id.tvTime, false)
        } else {
            holder.setVisible(R.id.tvTime, true)
            holder.setText(R.id.tvTime, entity.msgData)
        }
    }

    /**
     * Returns 4, the key CollectionItems uses to pick this class's layout.
     */
    override fun itemType() = ITEM_ID

    interface MyService : IService {//意味着我的Service可以有一方法
        fun onItemClick(entity: MessageDto)
    }

    companion object {
        const val ITEM_ID = 4

        @get:LayoutRes
        val layout: Int
            get() = R.layout.msg_evaluate_report_layout
    }
}
