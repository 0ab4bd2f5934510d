/*
 * Builds one composite question out of a parent MsgContent: each entry in msgContent.list becomes
 * a child answer view in llContainer. The group checks and collects answers through those
 * children. initView picks the widget for each entry from its contentType and type. It gives every
 * BaseFrameLayout child a listener that reruns checkCanClick, so any child edit rechecks the whole
 * group and reports to the group's own mInputListener. checkAnswer passes only when every
 * BaseFrameLayout child passes. getViewResult copies msgContent and fills it with the children's
 * results and their joined text.
 */
package com.daldaro.health.wenda.viewcomponent

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.daldaro.health.wenda.MsgContent
import com.daldaro.health.wenda.ViewTypeEnum
import com.taldanor.health.R
import kotlinx.android.synthetic.main.view_container_group.view.*

class ViewContainerGroup @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        val msgContent: MsgContent
) : BaseFrameLayout(context, attrs) {
    // The inflate must run before initView, since llContainer comes from the inflated layout.
    init {
        View.inflate(context, R.layout.view_container_group, this)
        initView()
    }

    override fun checkAnswer(isToast: Boolean): Boolean {
        //每个子问题都可以checkAnswer
        if (llContainer.childCount == 0) {
            // A group with no children counts as answered.
            return true
        }
        for (i in 0 until llContainer.childCount) {
            // A child that is not a BaseFrameLayout, such as the plain View added for VAS, has
            // nothing to validate and is skipped.
            val ansView = llContainer.getChildAt(i) as? BaseFrameLayout
            // The loop stops at the first failing child, so with isToast true at most one child's
            // message is shown.
            if (ansView != null && !ansView.checkAnswer(isToast)) {
                return false
            }
        }
        return true
    }

    // Checks with isToast false so the group never toasts here, and only reports when a listener
    // has been set.
    fun checkCanClick() {
        if (mInputListener != null) {
            val isCanClick = checkAnswer(false)
            mInputListener?.change(isCanClick)

        }
    }

    override fun getViewResult(): MsgContent {
        var messageContent:MsgContent
        //遍历每个子问题调用getViewResult，组装结果列表和消息文本
        val list = mutableListOf<MsgContent>()
        var content = ""
        if (llContainer.childCount != 0) {
            for (i in 0 until llContainer.childCount) {
                val ansView = llContainer.getChildAt(i) as? BaseFrameLayout
                // Children that are not BaseFrameLayout give null and are left out of both the
                // list and the text.
                val viewResult = ansView?.getViewResult()
                if (viewResult != null) {
                    list.add(viewResult)
                    // Each result adds "name：message", joined by newlines; for example two
                    // children give "A：x\nB：y".
                    content += "${viewResult.name}：${viewResult.message}"
                    if (i != llContainer.childCount - 1) {
                        content += "\n"
                    }
                }
            }
        }
        // The list and message set below go on the copy that is returned.
        messageContent = msgContent.copy()
        messageContent.list = list
        messageContent.message = content
        return messageContent

    }


    fun initView() {
        // Clearing first means a second initView call rebuilds the children instead of adding
        // duplicates.
        llContainer.removeAllViews()
        msgContent.list?.forEach {

            // A null contentType or type becomes an empty string before the lookup.
            val contentType = it.contentType ?: ""
            val it_type = it.type ?: ""
            val viewType = ViewTypeEnum.getViewTypeEnum(contentType, it_type)

            val view = when (viewType) {
                ViewTypeEnum.VIEW_INPUT_CONTENT -> {
                    ViewInputText(context, msgContent = it, fromGroup = true)
                }
                ViewTypeEnum.VIEW_SELECT_INT_NUMBER -> {
                    ViewRulerSelect(context, msgContent = it, fromGroup = true)
                }
                ViewTypeEnum.VIEW_SELECT_OPTION_MULTI -> {
                    ViewOptionSelectMulty(context, msgContent = it, fromGroup = true)
                }
                ViewTypeEnum.VIEW_SELECT_OPTION_SINGLE -> {
                    ViewOptionSelectSingle(context, msgContent = it, fromGroup = true)
                }
                ViewTypeEnum.VIEW_QUESTION_GROUP_SCALE -> {
                    ViewScaleAssessment(context, msgContent = it, fromGroup = true)
                }
                ViewTypeEnum.VIEW_SELECT_DATE -> {
                    ViewSelectDate(context, msgContent = it, fromGroup = true)
                }
                ViewTypeEnum.VIEW_SELECT_VAS -> {
                    View(context)
                }
                ViewTypeEnum.VIEW_SELECT_PICTURE,
                ViewTypeEnum.VIEW_SELECT_VIDEO,
                ViewTypeEnum.VIEW_SELECT_MEDIA,
                ViewTypeEnum.VIEW_SELECT_BUTAI -> {
                    // The upload views take no fromGroup flag and are told the entry's own type.
                    ViewUploadPic(context, msgContent = it, type = it.type ?: "")
                }
                else -> {
                    // Kinds not handled here get no child and drop out of checking and results.
                    null
                }
            }
            if (view != null) {
                (view as? BaseFrameLayout)?.setListenerBtn(object : InputListener {
                    override fun change(isCanClick: Boolean) {
                        checkCanClick()
                    }
                })
                llContainer.addView(view)
            }
        }
        // Runs once after all children are added so the listener learns the starting state.
        checkCanClick()
    }
}
