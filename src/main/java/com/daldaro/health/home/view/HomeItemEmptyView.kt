/*
 * A FrameLayout that inflates the empty training-item layout into itself when it is built, and
 * offers the same setData(StreamIconInfo) signature as the other item views in this package.
 */
package com.daldaro.health.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.daldaro.health.entity.StreamIconInfo
import com.taldanor.health.R

class HomeItemEmptyView : FrameLayout {
    private lateinit var mContext: Context
    /**
     * Each shorter constructor delegates down to the three-argument one, so init, and with it the
     * single inflation, runs exactly once whatever constructor is used.
     */
    constructor(context: Context) : this(context, null)
    private fun init(context: Context) {
        mContext = context
        LayoutInflater.from(context).inflate(R.layout.adapter_home_training_item_empty, this, true)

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
