/*
 * Draws a thin progress track with the percentage text riding at the end of the reached part. The
 * max is read once from android:max. Each assignment to progress is clamped, triggers a redraw and
 * notifies the listener. onDraw splits the width into a reached bar, the text with a gap on each
 * side, and an unreached bar.
 */
package com.pelrenia.catering.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.pelrenia.catering.R
import com.pelrenia.catering.util.dp
import com.pelrenia.catering.util.sp

/**
 * 带百分比数字的水平进度条：已完成部分、百分比、未完成部分。最大值取布局的 android:max（默认 100），
 * 每次设置 progress 都通知 OnProgressBarListener
 */
class NumberProgressBar(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val max: Int
    private var listener: OnProgressBarListener? = null
    private val reachedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = ContextCompat.getColor(context, R.color.red_e13426) }
    private val unreachedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = ContextCompat.getColor(context, R.color.line) }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.red_e13426)
        textSize = 12.sp
    }

    var progress = 0
        set(value) {
            field = value.coerceIn(0, max)
            invalidate()
            listener?.onProgressChange(field, max)
        }

    init {
        val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.max))
        // Raised to at least 1 so that the divisions in onDraw never divide by zero.
        max = a.getInt(0, 100).coerceAtLeast(1)
        a.recycle()
    }

    fun setOnProgressBarListener(listener: OnProgressBarListener) {
        this.listener = listener
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height wraps one line of text plus the vertical padding, while the width takes
        // whatever size the parent's spec gives.
        val textHeight = (textPaint.descent() - textPaint.ascent()).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(textHeight, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        // Integer division floors the percentage: progress 33 of max 200 shows 16%.
        val text = "${progress * 100 / max}%"
        val gap = 4.dp
        val barHeight = 2.dp
        val left = paddingLeft.toFloat()
        val right = (width - paddingRight).toFloat()
        val textWidth = textPaint.measureText(text)
        // Only the width left after the text and both gaps scales with progress, so at max the
        // text ends exactly at right. With 300 px of room, 30 px of text and gaps of 4 px, half
        // progress ends the bar at 131 and starts the unreached bar at 169.
        val reachedEnd = left + (right - left - textWidth - 2 * gap) * progress / max
        val cy = height / 2f
        if (reachedEnd > left) {
            canvas.drawRect(left, cy - barHeight / 2, reachedEnd, cy + barHeight / 2, reachedPaint)
        }
        canvas.drawText(text, reachedEnd + gap, cy - (textPaint.descent() + textPaint.ascent()) / 2, textPaint)
        val unreachedStart = reachedEnd + textWidth + 2 * gap
        if (unreachedStart < right) {
            canvas.drawRect(unreachedStart, cy - barHeight / 2, right, cy + barHeight / 2, unreachedPaint)
        }
    }
}
