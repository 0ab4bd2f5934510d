/*
 * Provides an AppCompatTextView, usable from XML or code, whose paint has fake-bold rendering
 * explicitly turned off at construction.
 */
package com.daldaro.extlib.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class MediumTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    init {
        paint.isFakeBoldText = false
    }
}
