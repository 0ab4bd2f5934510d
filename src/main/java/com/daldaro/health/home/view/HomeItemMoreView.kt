/*
 * A FrameLayout that inflates the "more" training-item layout into itself when it is built; unlike
 * the other item views it keeps no Context field, and its setData takes a StreamIconInfo like
 * theirs.
 */
package com.daldaro.health.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.daldaro.health.entity.StreamIconInfo
import com.taldanor.health.R

class HomeItemMoreView : FrameLayout {

    /**
     * All constructors funnel into the three-argument one, which calls init after super, so the
     * layout is inflated once.
     */
    constructor(context: Context) : this(context, null)
    private fun init(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.adapter_home_training_item_more, this, true)

    }

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)
    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        init(context)
    }

    fun setData(streamIconInfo:StreamIconInfo){

    }
}
