/*
 * Draws a fixed-size focus marker: a white, 1 dp, stroke-only square outline plus four short tick
 * marks pointing inward from the middle of each edge. The constructor converts 76 dp to pixels
 * once and sets up the shared paint. onMeasure then forces the view to that square size and
 * derives the centre and half-side that onDraw reads, so the outline only has its real size after
 * a measure pass has run.
 */
package com.daldaro.health.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.daldaro.ptbasicres.utils.DisplayUtils

class FoucsView : View {

    private var center_x = 0
    private var center_y = 0
    /**
     * Half the side of the drawn square, 2 px less than half of size so the stroke stays inside
     * the view.
     */
    private var length = 0
    private val size: Int
    private val mPaint: Paint

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        size = DisplayUtils.dp2px(context, 76.0f)
        mPaint = Paint()
        mPaint.isAntiAlias = true // 抗锯齿
        mPaint.isDither = true // 防抖动
        mPaint.color = Color.WHITE
        mPaint.strokeWidth = DisplayUtils.dp2px(context, 1.0f).toFloat()
        mPaint.style = Paint.Style.STROKE
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // For example, with size 228 px, centre 114 and length 112 give a square from 2 to 226 on
        // both axes.
        canvas.drawRect(
            (center_x - length).toFloat(),
            (center_y - length).toFloat(),
            (center_x + length).toFloat(),
            (center_y + length).toFloat(),
            mPaint
        )
        // Tick marks are a tenth of size long and start 2 px in from each edge; they use the
        // laid-out width and height rather than size.
        canvas.drawLine(2f, height / 2f, size / 10f, height / 2f, mPaint)
        canvas.drawLine(width - 2f, height / 2f, width - size / 10f, height / 2f, mPaint)
        canvas.drawLine(width / 2f, 2f, width / 2f, size / 10f, mPaint)
        canvas.drawLine(width / 2f, height - 2f, width / 2f, height - size / 10f, mPaint)
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        center_x = (size / 2.toDouble()).toInt()
        center_y = (size / 2.toDouble()).toInt()
        length = (size / 2.toDouble()).toInt() - 2
        // Both measure specs are ignored, so the view always asks for size by size.
        setMeasuredDimension(size, size)
    }
}
