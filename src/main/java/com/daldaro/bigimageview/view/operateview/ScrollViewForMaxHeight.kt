/*
 * Gives a ScrollView whose height is capped at one fifth of the screen height. While a finger is
 * on it, the view turns off the shared ImagePreview's finger-drag-to-close and turns it back on
 * when the gesture ends or is cancelled. Every touch event goes straight to this view's own
 * onTouchEvent.
 */
package com.daldaro.bigimageview.view.operateview

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.widget.ScrollView

import com.daldaro.bigimageview.ImagePreview

class ScrollViewForMaxHeight : ScrollView {
    private var mContext: Context? = null

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    private fun init(context: Context) {
        mContext = context
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // This runs on every event, so a move inside the scroll area never starts drag-to-close;
        // only UP or CANCEL restores it.
        ImagePreview.instance.enableFingerDragMoveClose = false
        when (ev.action) {
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                ImagePreview.instance.enableFingerDragMoveClose = true
            }
        }
        return onTouchEvent(ev)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightMeasureSpec = heightMeasureSpec
        // For example, a 1920-pixel-tall screen gives an AT_MOST limit of 384 pixels, whatever the
        // parent asked for.
        try {
            // The context must be an Activity; any other context throws ClassCastException, which
            // is caught so the parent's heightMeasureSpec is kept.
            val wm = (mContext as Activity).windowManager
            val display = wm.defaultDisplay
            val dm = DisplayMetrics()
            display.getMetrics(dm)
            // Cap the height at a fifth of the screen height
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(dm.heightPixels / 5, MeasureSpec.AT_MOST)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
