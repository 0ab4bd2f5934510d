/*
 * Base container for input views: subclasses override checkAnswer, saveContentData and
 * getViewResult, and report validity through the InputListener stored by setListenerBtn.
 */
package com.daldaro.health.wenda.viewcomponent

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import android.widget.FrameLayout
import com.daldaro.health.wenda.MsgContent

open class BaseFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    protected var mInputListener: InputListener? = null
    /**
     * Each read creates a new, unattached EditText from this view's context.
     */
    val editView: EditText
        get() {
            return EditText(context)
        }

    fun setListenerBtn(mInputListener: InputListener) {
        this.mInputListener = mInputListener
    }

    /**
     * The default accepts everything; isToast lets a caller validate silently, for example just to
     * update button state.
     */
    open fun checkAnswer(isToast: Boolean = true): Boolean {
        return true
    }

    /**
     * 保存而未填写内容
     */
    open fun saveContentData() {
    }

    private fun saveContentDataToMap() {

    }

    /**
     * 清除选中
     */
    fun clearViewFocus() {

    }

    /**
     * 完成病历信息录入，获取输出结果
     */
    open fun getViewResult(): MsgContent? {
        return null
    }

    fun getContentText(): String {
        return ""
    }

}
