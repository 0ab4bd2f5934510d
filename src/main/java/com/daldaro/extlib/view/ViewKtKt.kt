/*
 * Adds extensions that read or set View visibility, clear ViewGroup children and wrap click
 * handling; every visibility change goes through ViewUtils.setVisibility.
 */
@file:JvmName("ViewKtKt")

package com.daldaro.extlib.view

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cn.bingoogolapple.titlebar.BGAOnNoDoubleClickListener
import com.daldaro.extlib.utils.ViewUtils
import com.daldaro.widget.ToastCustom

fun TextView.visibleWithText(string: String?) {
    // Null or empty text hides the view and leaves its old text in place; for example "" gives
    // GONE, while "a" gives VISIBLE with text "a".
    if (string.isNullOrEmpty()) {
        ViewUtils.setVisibility(this, View.GONE)
    } else {
        ViewUtils.setVisibility(this, View.VISIBLE)
        this.text = string
    }
}

fun ViewGroup?.removeChildrenIfNotEmpty() {
    // A null receiver or an empty group leads to no call at all.
    if (this != null && childCount > 0) {
        removeAllViews()
    }
}

fun View.isVisible():Boolean {
    return visibility == View.VISIBLE
}

fun View.isNotVisible():Boolean {
    // True for both INVISIBLE and GONE, not only GONE.
    return visibility != View.VISIBLE
}

fun View.invisible() {
    ViewUtils.setVisibility(this, View.INVISIBLE)
}

fun View.gone() {
    ViewUtils.setVisibility(this, View.GONE)
}

fun View.isGone():Boolean {
    return visibility == View.GONE
}

fun View.isNotGone():Boolean {
    return visibility != View.GONE
}

fun View.visible() {
    ViewUtils.setVisibility(this, View.VISIBLE)
}

fun View.setOnPreventQuickClickListener(action: (View) -> Unit) {
    // Clicks pass through BGAOnNoDoubleClickListener, which calls action only from
    // onNoDoubleClick.
    setOnClickListener(object : BGAOnNoDoubleClickListener(){
        override fun onNoDoubleClick(v: View) {
            action(v)
        }
    })
}

/**
 * Shows a short message; screens, views and dialogs call it as toast("...").
 */
fun toast(msg: String?) {
    ToastCustom.showMsg(msg)
}
