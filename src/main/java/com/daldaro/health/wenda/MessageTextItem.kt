/*
 * Binds one chat message into the msg_text_layout row. fillItem chooses one of two bubbles by
 * sender. A "sys" sender fills the question bubble and an optional desc line. Any other sender
 * fills the answer bubble, except for contentType "4" with more than five list entries, where both
 * bubbles stay hidden. tvTime follows msgData in the same way as in FeedbackItem.
 */
package com.daldaro.health.wenda

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.widget.LinearLayout
import androidx.annotation.LayoutRes
import com.daldaro.commonadapter.ViewHolder
import com.daldaro.ptbasicres.mutitype.AbstractItem
import com.daldaro.ptbasicres.mutitype.IService
import com.taldanor.health.R

/**
 * When isQuestAct is true, the desc line stays hidden even if desc has text.
 */
class MessageTextItem(private val entity: MessageDto,var isQuestAct:Boolean = false) : AbstractItem<MessageTextItem.MyService> {

    companion object {
        @LayoutRes
        fun getLayout() = R.layout.msg_text_layout

        const val ITEM_ID = 1
    }

    interface MyService : IService {
        fun onItemClick(entity: MessageDto)
    }


    override fun itemType(): Int {
        return ITEM_ID
    }

    @SuppressLint("SetTextI18n")
    override fun fillItem(context: Context, holder: ViewHolder, position: Int, factory: IService.Factory<MyService>?) {
        // Only the first row in the list gets the top padding view.
        holder.setVisible(R.id.vTopPadding, if (position == 0) true else false)
        val llQuestion = holder.getView(R.id.llQuestion) as LinearLayout

        if (TextUtils.isEmpty(entity.msgData)) {
            holder.setVisible(R.id.tvTime, false)
        } else {
            holder.setVisible(R.id.tvTime, true)
            holder.setText(R.id.tvTime, entity.msgData)
        }

        // fromId "sys" marks a system message, which goes in the question bubble. Every other
        // sender goes in the answer bubble.
        if (entity.fromId == "sys") {
            holder.setText(R.id.tvQuestion, entity.msgContentAny?.message ?: "")
            holder.setText(R.id.tvQuestionMsg, entity.msgContentAny?.desc ?: "")
            // A null or empty desc hides tvQuestionMsg, and so does isQuestAct being true.
            if (!entity.msgContentAny?.desc.isNullOrEmpty()&&!isQuestAct){
                holder.setVisible(R.id.tvQuestionMsg,true)
            }else{
                holder.setVisible(R.id.tvQuestionMsg,false)
            }

            holder.setVisible(R.id.llAnswer, false)
            holder.setVisible(R.id.llQuestion, true)
        } else {
            // A null list counts as size 0. For example, contentType "4" with 6 entries hides both
            // bubbles, while 5 entries shows the answer bubble with the message.
            if (entity?.msgContentAny?.contentType.equals("4") && (entity?.msgContentAny?.list?.size ?: 0) > 5) {
                holder.setVisible(R.id.llAnswer, false)
                holder.setVisible(R.id.llQuestion, false)
            } else {
                holder.setText(R.id.tvAnswer, entity.msgContentAny?.message ?: "")
                holder.setVisible(R.id.llAnswer, true)
                holder.setVisible(R.id.llQuestion, false)
            }
        }

    }


}
