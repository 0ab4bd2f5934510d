/*
 * Debug bottom sheet that previews one question view: tapping tvGo reads the two EditText fields
 * as content type and type, wraps them in a MsgContent inside a bare MessageDto, and maps the
 * ViewTypeEnum result to a BaseFrameLayout subclass placed in llViewContainer. Each tap replaces
 * whatever was shown, and the select-patient view can swap itself for an add-patient view through
 * its callback.
 */
package com.daldaro.health.mine.dialog

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.daldaro.health.wenda.MessageDto
import com.daldaro.health.wenda.MsgContent
import com.daldaro.health.wenda.ViewTypeEnum
import com.daldaro.health.wenda.viewcomponent.BaseFrameLayout
import com.daldaro.health.wenda.viewcomponent.ViewAddPatient
import com.daldaro.health.wenda.viewcomponent.ViewContainerGroup
import com.daldaro.health.wenda.viewcomponent.ViewDegreeOfPainSelect
import com.daldaro.health.wenda.viewcomponent.ViewInputText
import com.daldaro.health.wenda.viewcomponent.ViewOptionSelectMulty
import com.daldaro.health.wenda.viewcomponent.ViewOptionSelectSingle
import com.daldaro.health.wenda.viewcomponent.ViewRulerSelect
import com.daldaro.health.wenda.viewcomponent.ViewSelectDate
import com.daldaro.health.wenda.viewcomponent.ViewSelectPatient
import com.daldaro.health.wenda.viewcomponent.ViewUploadPic
import com.taldanor.health.R
import com.google.android.material.bottomsheet.BottomSheetDialog

class TestDialog constructor(val mContext: Context) : BottomSheetDialog(mContext, R.style.Dialog) {
    init {
        setContentView(R.layout.mine_dialog_test)
        findViewById<TextView>(R.id.tvGo)!!.setOnClickListener {
            // Both fields are passed as typed, so an empty second field sends an empty type rather
            // than the default.
            initView(findViewById<EditText>(R.id.etText)!!.text.toString(),findViewById<EditText>(R.id.etText1)!!.text.toString())
        }
    }

    /**
     * Builds a question view for the given content type and type and shows it in the container.
     */
    private fun initView(contentType : String, type: String = "1") {
        val msgAny = MsgContent(contentType = contentType, type = type)
        // Only the seventh argument, the content, is read below; the other fields stay blank or
        // null.
        val data = MessageDto("","","","",null,null,msgAny)
        // Clearing first keeps a single preview in the container across repeated taps.
        findViewById<LinearLayout>(R.id.llViewContainer)!!.removeAllViews()

        // The fallbacks "" and "-1" apply only when msgContentAny is null.
        val view:BaseFrameLayout? = when (ViewTypeEnum.getViewTypeEnum(data.msgContentAny?.contentType ?: "",data.msgContentAny?.type ?: "-1")) {
            ViewTypeEnum.VIEW_ADD_PATIENT -> ViewAddPatient(mContext, null, data.msgContentAny!!)
            // The trailing lambda, when the selection view invokes it, clears the container and
            // shows an add-patient view built from the same content.
            ViewTypeEnum.VIEW_SELECT_PATIENT -> ViewSelectPatient(mContext, null, data.msgContentAny!!){
                findViewById<LinearLayout>(R.id.llViewContainer)!!.removeAllViews()
                val viewAchieve = ViewAddPatient(mContext, null, data.msgContentAny!!)
                findViewById<LinearLayout>(R.id.llViewContainer)!!.addView(viewAchieve)
            }
            // Whole-number questions use the ruler only for codes T0003 and T0004; any other code
            // gets a text input.
            ViewTypeEnum.VIEW_SELECT_INT_NUMBER -> if ((data.msgContentAny?.code == "T0003" || data.msgContentAny?.code == "T0004")) ViewRulerSelect(mContext, null, data.msgContentAny!!) else ViewInputText(mContext, null, data.msgContentAny!!)
            ViewTypeEnum.VIEW_SELECT_FLOAT_NUMBER, ViewTypeEnum.VIEW_INPUT_CONTENT -> ViewInputText(mContext, null, data.msgContentAny!!)
            ViewTypeEnum.VIEW_SELECT_VAS -> ViewDegreeOfPainSelect(mContext, null, data.msgContentAny!!)
            ViewTypeEnum.VIEW_SELECT_DATE -> ViewSelectDate(mContext, null, data.msgContentAny!!)
            ViewTypeEnum.VIEW_SELECT_OPTION_SINGLE -> ViewOptionSelectSingle(mContext, null, data.msgContentAny!!)
            ViewTypeEnum.VIEW_SELECT_OPTION_MULTI -> ViewOptionSelectMulty(mContext, null, data.msgContentAny!!)
            ViewTypeEnum.VIEW_QUESTION_GROUP -> ViewContainerGroup(mContext, null, data.msgContentAny!!)
            // All four media types share the upload view, which also receives the raw type string.
            ViewTypeEnum.VIEW_SELECT_PICTURE, ViewTypeEnum.VIEW_SELECT_VIDEO, ViewTypeEnum.VIEW_SELECT_MEDIA, ViewTypeEnum.VIEW_SELECT_BUTAI ->  ViewUploadPic(mContext, null, data.msgContentAny!!,type)
            else -> null
        }
        // Types with no branch give null, leaving the container empty after the clear.
        view?.let { findViewById<LinearLayout>(R.id.llViewContainer)!!.addView(it) }
    }

    override fun show() {
        val window = window!!
        window.setGravity(Gravity.BOTTOM)
        window.decorView.setPadding(0, 0, 0, 0)
        val lp = window.attributes
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = lp
        super.show()
    }
}
