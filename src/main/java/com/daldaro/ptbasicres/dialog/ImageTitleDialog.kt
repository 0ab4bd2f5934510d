/*
 * Shows a centered confirm dialog with an optional icon, title and content, plus two buttons.
 * getInstance packs the texts and the icon id into the fragment arguments.
 * onRetrieveArgumentsFromBundle copies them into fields, and onInitContentView applies those
 * fields to the views it finds. Click handlers set through setPositiveBtn and setNegativeBtn are
 * looked up only when a button is pressed, so they can be set before or after the views exist.
 * Neither button dismisses the dialog by itself.
 */
package com.daldaro.ptbasicres.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.os.bundleOf
import com.daldaro.extlib.view.gone
import com.daldaro.extlib.view.visible
import com.daldaro.ptbasicres.R

class ImageTitleDialog : BaseDialog() {

    companion object {
        const val KEY_TITLE = "KEY_TITLE"
        const val KEY_CONTENT = "KEY_CONTENT"
        const val KEY_POSITIVE = "KEY_POSITIVE"
        const val KEY_NEGATIVE = "KEY_NEGATIVE"
        const val KEY_ICON = "KEY_ICON"

        /**
         * 创建实例
         */
        fun getInstance(
            title: String? = null,
            content: String? = null,
            positive: String? = null,
            negative: String? = null,
            @DrawableRes resId: Int? = null
        ): ImageTitleDialog {

            return ImageTitleDialog().apply {
                // Null arguments are still stored under their keys. getString then gives null, and
                // getInt on a null icon gives 0, which is read back as no icon.
                arguments = bundleOf(
                    KEY_TITLE to title,
                    KEY_CONTENT to content,
                    KEY_POSITIVE to positive,
                    KEY_NEGATIVE to negative,
                    KEY_ICON to resId
                )
            }
        }
    }

    /**
     * These stay null until onInitContentView runs. A setTitle, setContent or setImageTitleRes
     * call made earlier changes nothing, and the value is not kept.
     */
    private var dialogTitleIcon: ImageView? = null
    private var dialogTitle: TextView? = null
    private var dialogContent: TextView? = null
    private var dialogPositiveBtn: TextView? = null
    private var dialogNegativeBtn: TextView? = null

    private var imageTitleDialog: ImageTitleDialog? = null

    /**
     * Filled from the arguments bundle and applied once, when the content view is set up.
     */
    private var title: String? = null
    private var content: String? = null
    private var positiveText: String? = null
    private var negativeText: String? = null
    private var iconResId: Int? = null

    /**
     * Called from the button listeners. The dialog stays open unless the callback closes it.
     */
    private var positiveClick: (() -> Unit)? = null
    private var negativeClick: (() -> Unit)? = null


    override fun getContentView(): Int = R.layout.comm_dialog_image_title

    override fun getDialogStyle(): Int = R.style.centerDialog

    override fun onInitContentView(dialog: android.app.Dialog) {
        //布局对象
        dialogTitleIcon = dialog.findViewById(R.id.dialogTitleIcon)
        dialogTitle = dialog.findViewById(R.id.dialogTitle)
        dialogContent = dialog.findViewById(R.id.dialogContent)
        dialogPositiveBtn = dialog.findViewById(R.id.dialogPositiveBtn)
        dialogNegativeBtn = dialog.findViewById<TextView>(R.id.dialogNegativeBtn)

        // A null or empty title or content sets its view to gone, so the layout collapses instead
        // of showing a blank line.
        setTitle(title)
        setContent(content)
        // Without an icon, the layout's own image is left unchanged.
        iconResId?.run {
            setImageTitleRes(iconResId!!)
        }

        // Null button text leaves the button empty but still visible and clickable.
        dialogNegativeBtn?.text = negativeText
        dialogNegativeBtn?.setOnClickListener {
            negativeClick?.invoke()
        }

        dialogPositiveBtn?.text = positiveText
        dialogPositiveBtn?.setOnClickListener {
            positiveClick?.invoke()
        }
    }

    /**
     * Centers the window at full width, with its height wrapping the content.
     */
    override fun onResetWindowAttributes(window: Window) {
        val params = window.attributes
        params.gravity = Gravity.CENTER
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = params
    }

    override fun onRetrieveArgumentsFromBundle(bundle: Bundle) {
        super.onRetrieveArgumentsFromBundle(bundle)
        title = bundle.getString(KEY_TITLE)
        content = bundle.getString(KEY_CONTENT)
        positiveText = bundle.getString(KEY_POSITIVE)
        negativeText = bundle.getString(KEY_NEGATIVE)
        // 未传图标时getInt返回0，不设置图标
        iconResId = bundle.getInt(KEY_ICON).takeIf { it != 0 }
    }

    /**
     * Can be called after the dialog is shown to change the text. For example, passing "" hides
     * the content view.
     */
    fun setContent(content: String?) {
        if (content.isNullOrEmpty()) {
            dialogContent?.gone()
        } else {
            dialogContent?.visible()
            dialogContent?.text = content
        }
    }

    /**
     * requireContext throws IllegalStateException if the fragment is not attached, so call this
     * only while the dialog is attached.
     */
    fun setImageTitleRes(@DrawableRes resId: Int) {
        dialogTitleIcon?.setImageDrawable(AppCompatResources.getDrawable(requireContext(), resId))
    }

    /**
     * Only stores the lambda, and a later call replaces the earlier one.
     */
    fun setNegativeBtn(negativeClick: () -> Unit) {
        this.negativeClick = negativeClick
    }

    fun setPositiveBtn(positiveClick: () -> Unit) {
        this.positiveClick = positiveClick
    }

    fun setTitle(title: String?) {
        if (title.isNullOrEmpty()) {
            dialogTitle?.gone()
        } else {
            dialogTitle?.visible()
            dialogTitle?.text = title
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
