/*
 * Renders a feedback message as a vertical RecyclerView built from msgContentAny.dataList. Tapping
 * an entry opens a TipDialog with that entry's title and text. Each call to fillItem creates one
 * dialog and a new QaFeedbackItemAdapter. The click callback then reuses that one dialog for every
 * tap in the row, changing only its title and message before showing it.
 */
package com.daldaro.health.wenda

import android.annotation.SuppressLint
import android.content.Context
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daldaro.commonadapter.ViewHolder
import com.daldaro.health.adapter.IFeedbackItemClickCall
import com.daldaro.health.adapter.QaFeedbackItemAdapter
import com.daldaro.biz.ui.dialog.TipDialog
import com.daldaro.ptbasicres.mutitype.AbstractItem
import com.daldaro.ptbasicres.mutitype.IService
import com.taldanor.health.R

class QuestionAnswerFeedBack(private val entity: MessageDto?) :
        AbstractItem<QuestionAnswerFeedBack.MyService> {
    interface MyService : IService {
        /**
         * 点击事件
         */
        fun onItemClick(entity: MessageDto)
    }

    override fun itemType() = ITEM_ID

    @SuppressLint("SetTextI18n")
    override fun fillItem(context: Context, holder: ViewHolder, position: Int, facory: IService.Factory<MyService>?) {
        val dialog = TipDialog(context)
        // The title and message start empty and are filled in by the click handler below. Both
        // buttons only dismiss the dialog.
        dialog.setTitle("")
                .setMessage("")
                .setNegtive("我知道了")
                .setOnClickBottomListener(object : TipDialog.OnClickBottomListener {
                    override fun onNegtiveClick() {
                        dialog.dismiss()
                    }
                    override fun onPositiveClick() {
                        dialog.dismiss()
                    }
                })
        val qa_feedback_rv = holder.getView(R.id.qa_feedback_rv) as RecyclerView
        qa_feedback_rv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        val qa_feedback_adapter = QaFeedbackItemAdapter(context)
        // If the entity, msgContentAny or dataList is null, setData is skipped and the adapter is
        // still attached without data.
        entity?.msgContentAny?.dataList?.let {
            qa_feedback_adapter.setData(it)
        }
        qa_feedback_adapter.setItemClickListener(object : IFeedbackItemClickCall {
            // The context string goes to setMessage and title goes to setTitle. hidePositive runs
            // after show, so only the negative button is visible.
            override fun onItemClick(context: String?, title: String?) {
                dialog.setTitle(title)
                dialog.setMessage(context)
                dialog.show()
                dialog.hidePositive()
            }
        })
        qa_feedback_rv.adapter = qa_feedback_adapter
    }

    companion object {
        const val ITEM_ID = 9

        @LayoutRes
        fun getLayout(): Int {
            return R.layout.adapter_qa_feedback
        }
    }
}
