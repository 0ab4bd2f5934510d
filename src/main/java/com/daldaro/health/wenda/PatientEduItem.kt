/*
 * Binds one patient-education message to a chat-list row. The question, title, content and picture
 * come from the message's msgContentAny, and the time label comes from msgData. The list framework
 * behind AbstractItem uses itemType to pick the row kind and fillItem to fill a reused ViewHolder,
 * while getLayout supplies the matching layout resource.
 */
package com.daldaro.health.wenda

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import androidx.annotation.LayoutRes
import com.daldaro.CircularImageView
import com.daldaro.commlibrary.glide.ImageLoader
import com.daldaro.commonadapter.ViewHolder
import com.daldaro.ptbasicres.mutitype.AbstractItem
import com.daldaro.ptbasicres.mutitype.IService
import com.taldanor.health.R

class PatientEduItem(private val entity: MessageDto) :
        AbstractItem<PatientEduItem.MyService> {
    interface MyService : IService {
        /**
         * 点击事件
         */
        fun onItemClick(entity: MessageDto)
    }

    override fun itemType() = ITEM_ID

    @SuppressLint("SetTextI18n")
    override fun fillItem(context: Context, holder: ViewHolder, position: Int, facory: IService.Factory<MyService>?) {
        // Each text falls back to an empty string when msgContentAny or the field is null, so a
        // reused row does not keep the previous message's text.
        holder.setText(R.id.tvQuestion, entity.msgContentAny?.message ?: "")
        holder.setText(R.id.tvEduTitle, entity.msgContentAny?.title ?: "")
        holder.setText(R.id.tvEduContent, entity.msgContentAny?.content ?: "")
        (holder.getView(R.id.ivEduPic) as CircularImageView).let {
            ImageLoader.getInstance().loadImage(context, entity.msgContentAny?.eduPic, it)
        }
        // Both branches set visibility because holders are reused. The label is hidden when
        // msgData is null or empty, and is otherwise shown with msgData as its text.
        if (TextUtils.isEmpty(entity.msgData)){
            holder.setVisible(R.id.tvTime, false)
        }else{
            holder.setVisible(R.id.tvTime,true)
            holder.setText(R.id.tvTime,entity.msgData)
        }
    }

    companion object {
        const val ITEM_ID = 2

        @LayoutRes
        fun getLayout(): Int {
            return R.layout.msg_patient_edu_layout
        }
    }
}
