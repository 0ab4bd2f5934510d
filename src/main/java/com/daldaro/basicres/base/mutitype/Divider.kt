/*
 * Wraps a Drawable for use as a list divider. The secondary constructor builds a solid rectangle
 * of a given color and size. Horizontal fills only the part of its bounds between the left and
 * right margins. NULL is a shared zero-size, transparent fallback.
 */
package com.daldaro.basicres.base.mutitype

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

import androidx.annotation.ColorInt

open class Divider(val drawable: Drawable) {

    constructor(@ColorInt color: Int, width: Int, height: Int) : this(
        GradientDrawable().apply {
            setSize(width, height)
            setColor(color)
            shape = GradientDrawable.RECTANGLE
        }
    )

    class Horizontal(@ColorInt color: Int,
                     width: Int,
                     height: Int,
                     leftMargin: Int,
                     rightMargin: Int) : Divider(
        object : GradientDrawable() {
            // The inset rect is recomputed from the current bounds on each draw, so margins follow
            // whatever bounds it is given; bounds 0..100 with margins 16 and 8 fill 16..92.
            override fun draw(canvas: Canvas) {
                super.draw(canvas)
                val rect = Rect(
                    bounds.left + leftMargin,
                    bounds.top,
                    bounds.right - rightMargin,
                    bounds.bottom
                )
                val paint = Paint().apply {
                    this.style = Paint.Style.FILL
                    this.color = color
                }
                canvas.drawRect(rect, paint)
            }
        }.apply {
            setSize(width, height)
			shape = GradientDrawable.RECTANGLE
        }
    )

    companion object {
        @JvmField
        val NULL = Divider(0, 0, 0)
    }
}
