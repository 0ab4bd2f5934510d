/*
 * Drawing and touch both work from currentValue and tickSpace. onDraw places a tick every
 * tickSpace pixels around the centre mark, and a drag sets currentValue from how far the finger
 * has moved since ACTION_DOWN. The setter clamps and redraws, and the listener hears the start,
 * each change and the finish.
 */
package com.daldaro.health.mine.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.roundToInt

/**
 * Horizontal ruler: the value under the centre mark changes as the scale is dragged, one unit per
 * tick, within [mMinValue, mMaxValue].
 */
class RulerView1 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    var mMinValue = 0
    var mMaxValue = 100
    var currentValue = 0
        set(value) {
            // Changing mMinValue or mMaxValue later does not re-clamp a value that is already
            // stored.
            field = value.coerceIn(mMinValue, mMaxValue)
            invalidate()
        }

    private val density = resources.displayMetrics.density
    private val tickSpace = 10 * density
    private val scalePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.GRAY
        strokeWidth = density
        textSize = 12 * density
        textAlign = Paint.Align.CENTER
    }
    private val markPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#F06035")
        strokeWidth = 2 * density
    }
    private var scrollListener: OnRulerViewScrollListener? = null
    private var downX = 0f
    private var downValue = 0

    fun setScrollingListener(listener: OnRulerViewScrollListener?) {
        scrollListener = listener
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The view is 60 dp tall unless the parent's spec says otherwise.
        val height = resolveSize((60 * density).toInt(), heightMeasureSpec)
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), height)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val centerX = width / 2f
        // The number of ticks that fit on one side, plus one so the edge is covered: a width of
        // 300 px at density 2 gives 150 / 20 = 7, so 8.
        val half = (centerX / tickSpace).toInt() + 1
        // The range is clipped, so nothing is drawn beyond mMinValue or mMaxValue.
        for (value in (currentValue - half).coerceAtLeast(mMinValue)..(currentValue + half).coerceAtMost(mMaxValue)) {
            val x = centerX + (value - currentValue) * tickSpace
            // Every tenth value gets a half-height tick and a label; the others get a
            // quarter-height tick.
            val length = if (value % 10 == 0) height / 2f else height / 4f
            canvas.drawLine(x, 0f, x, length, scalePaint)
            if (value % 10 == 0) canvas.drawText(value.toString(), x, height - 4 * density, scalePaint)
        }
        canvas.drawLine(centerX, 0f, centerX, height / 2f, markPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downValue = currentValue
                // Keeps a scrolling parent from taking over the drag.
                parent?.requestDisallowInterceptTouchEvent(true)
                scrollListener?.onScrollingStarted(this)
            }
            MotionEvent.ACTION_MOVE -> {
                // Measured from the down point, so rounding never builds up. Moving left raises
                // the value: 35 px left at 20 px per tick is round(1.75) = 2 more.
                val value = (downValue + ((downX - event.x) / tickSpace).roundToInt()).coerceIn(mMinValue, mMaxValue)
                if (value != currentValue) {
                    val old = currentValue
                    currentValue = value
                    scrollListener?.onChanged(this, old.toString(), value.toString())
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> scrollListener?.onScrollingFinished(this)
        }
        // Returning true for every event keeps the whole gesture with this view.
        return true
    }

    interface OnRulerViewScrollListener {
        fun onScrollingStarted(rulerView: RulerView1?)

        fun onChanged(rulerView: RulerView1?, oldValue: String, newValue: String)

        fun onScrollingFinished(rulerView: RulerView1?)
    }
}
