/*
 * Renders one question as an EditText; tapping the field opens an InPutTextDialog, and the text
 * confirmed there is written back into the field. The layout and the title row are set up once in
 * init. The dialog's input type is picked on each tap from the question's ViewTypeEnum. Every
 * confirmed entry re-runs checkAnswer(false) so mInputListener learns whether the answer is
 * complete, and getViewResult reports the field's text on a copy of msgContent.
 */
package com.daldaro.health.wenda.viewcomponent

import android.content.Context
import android.os.Build
import android.text.InputType
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.annotation.RequiresApi
import androidx.fragment.app.FragmentActivity
import com.daldaro.extlib.view.gone
import com.daldaro.extlib.view.toast
import com.daldaro.extlib.view.visible
import com.daldaro.health.dialog.InPutTextDialog
import com.daldaro.health.wenda.MsgContent
import com.daldaro.health.wenda.ViewTypeEnum
import com.taldanor.health.R
import kotlinx.android.synthetic.main.view_input_text.view.*

public class ViewInputText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    val msgContent: MsgContent,
    val fromGroup: Boolean = false
) : BaseFrameLayout(context, attrs) {

    // Built on first access, which is the first tap on editText. A confirmed entry replaces the
    // field's text and refreshes the can-click state; a cancel changes nothing.
    val inPutTextDialog by lazy {
        InPutTextDialog(context, object : InPutTextDialog.OnClickBottomListener {
            override fun onPositiveClick(txt: String?) {
                editText.setText(txt.toString())
                checkCanClick()
            }

            override fun onNegtiveClick() {
            }
        })
    }

    fun EditText.show(){
        this.requestFocus()
        val imm =
            context?.applicationContext?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
    }

    fun EditText.hide(activity: FragmentActivity){
        val imm =
            activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    // Does nothing when no listener is attached. Otherwise it reports checkAnswer(false), so no
    // toast appears while the user is still answering.
    private fun checkCanClick(){
        if (mInputListener != null) {
            val isCanClick = checkAnswer(false)
            mInputListener?.change(isCanClick)
            logd("isCanClick = $isCanClick")
        }
    }

    private lateinit var view: View

    init {
        view = View.inflate(context, R.layout.view_input_text, this)
        initView()

    }

    @RequiresApi(Build.VERSION_CODES.N)
    private fun initView() {
        // The title row is shown only when the question sits inside a group; a standalone question
        // hides it.
        if (fromGroup) {
            tvTitle.text = msgContent.name
            tvTitle.visible()
        } else {
            tvTitle.gone()
        }
        editText.setOnClickListener {
            inPutTextDialog.show()
            inPutTextDialog.setHintText("请输入")
            // A null contentType becomes "" and a null type becomes "-1" before the lookup. Any
            // type not listed below gets plain text input.
            val viewTypeEnum =
                ViewTypeEnum.getViewTypeEnum(msgContent.contentType ?: "", msgContent.type ?: "-1")
            when (viewTypeEnum) {
                ViewTypeEnum.VIEW_INPUT_CONTENT -> {
                    inPutTextDialog.setInPutType(InputType.TYPE_CLASS_TEXT)
                }
                ViewTypeEnum.VIEW_SELECT_INT_NUMBER -> {
                    // Signed integers accept a leading minus sign; the float case below accepts a
                    // decimal point instead.
                    inPutTextDialog.setInPutType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED)
                }
                ViewTypeEnum.VIEW_SELECT_FLOAT_NUMBER -> {
                    inPutTextDialog.setInPutType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
                }
                else -> {
                    inPutTextDialog.setInPutType(InputType.TYPE_CLASS_TEXT)

                }
            }
        }
    }

    override fun checkAnswer(isToast: Boolean): Boolean {
        // Only an empty string fails; text made only of spaces still counts as an answer.
        if (editText.text.toString().isEmpty()) {
            if (isToast)
                toast("请先回答问题")
            return false
        }
        return true

    }

    override fun getViewResult(): MsgContent? {
        // Works on a copy, so msgContent's own result and message are not reassigned; both fields
        // of the copy carry the raw text.
        var result = msgContent.copy()
        result.result = editText.text.toString()
        result.message = editText.text.toString()
        return result
    }


}
