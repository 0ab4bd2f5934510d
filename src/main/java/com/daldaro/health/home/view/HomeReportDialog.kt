/*
 * Shows a report prompt that cannot be cancelled, with its description and URL suffix stored in
 * the fragment arguments. onAttach keeps the host context, and onCreateDialog builds a plain
 * Dialog from it, then binds and wires the close, description and next views. Tapping next reports
 * 1 to clickListener, dismisses the dialog and opens an H5 page made from a base URL plus
 * paramsStr. onAttach must run before onCreateDialog, because onCreateDialog dereferences
 * mContext.
 */
package com.daldaro.health.home.view

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

import com.daldaro.extlib.ext.setVisibleOrGoneForText
import com.daldaro.extlib.http.client.baseUrlOf
import com.daldaro.ptbasicres.helper.UiHelper
import com.taldanor.health.R

class HomeReportDialog() : DialogFragment() {

    // desc and paramsStr are kept in the arguments, so they come back when the framework
    // re-creates the dialog through the no-argument constructor.
    constructor(context: Context, desc: String, paramsStr: String) : this() {
        arguments = bundleOf("desc" to desc, "paramsStr" to paramsStr)
    }

    /**
     * A missing arguments bundle or a missing key reads as an empty string, not null.
     */
    val desc: String get() = arguments?.getString("desc").orEmpty()
    val paramsStr: String get() = arguments?.getString("paramsStr").orEmpty()

    /**
     * The listener is not stored in the arguments, so it is null after the framework re-creates
     * the dialog; next then only dismisses and opens the page.
     */
    var clickListener: ((Int) -> Unit)? = null


    private var mContext: Context? = null
    lateinit var close: AppCompatImageView
    lateinit var context: TextView
    lateinit var next: AppCompatTextView

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(mContext!!, R.style.upgrade_dialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.home_dialog_report)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        // DialogFragment applies its own cancelable flag to the dialog it manages, so this keeps
        // back presses and outside taps from closing it; the two buttons are the only exits.
        this.isCancelable = false

        // The close icon id comes from the shared library's resources, while the other two ids
        // come from this app's.
        close = dialog.findViewById(com.daldaro.extlib.R.id.ivClose)
        context = dialog!!.findViewById(R.id.tDesc)
        next = dialog!!.findViewById(R.id.mNext)

        close.setOnClickListener() {
            dismiss()
        }
        context.setVisibleOrGoneForText(desc)
        next.setOnClickListener() {
            // The listener runs before dismiss and navigation, and 1 is the only value this dialog
            // passes to it.
            clickListener?.invoke(1)
            dismiss()
            UiHelper.goH5Activity(
                bundleOf(
                    "H5_URL" to baseUrlOf("BASE_h5_green_URL_ALLIN") + "recoveryAppV05/reportPage${paramsStr}"
                )
            )
        }
        return dialog
    }

    fun requiredActivity(): Activity {
        // Returns the attached context only when it is an Activity; before onAttach, or with a
        // non-Activity context, it throws.
        when (mContext) {
            is Activity -> {
                return mContext as Activity
            }
        }
        throw IllegalStateException("not found Activity")
    }
}
