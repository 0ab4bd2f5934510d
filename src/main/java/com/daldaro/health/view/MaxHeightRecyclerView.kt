/*
 * A RecyclerViewFinal whose height can be capped: once a positive maximum is set, measuring limits
 * the list to at most that many pixels.
 */
package com.daldaro.health.view

import android.content.Context
import android.util.AttributeSet
import com.daldaro.refreshandload.loadmore.RecyclerViewFinal

class MaxHeightRecyclerView : RecyclerViewFinal {
    /**
     * Zero or negative means no cap, and the parent's height spec is used unchanged.
     */
    private var mMaxHeight = 0

    constructor(context: Context?) : super(context!!) {}
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {}
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context!!, attrs, defStyle) {}

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        var heightSpecs = heightSpec
        if (mMaxHeight > 0) {
            // The parent's height spec is replaced outright, so even an EXACTLY spec becomes
            // AT_MOST the cap.
            heightSpecs = MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST)
        }
        super.onMeasure(widthSpec, heightSpecs)
    }

    fun setMaxHeight(maxHeight: Int) {
        mMaxHeight = maxHeight
        // Triggers a new measure pass so the new cap takes effect.
        requestLayout()
    }
}
