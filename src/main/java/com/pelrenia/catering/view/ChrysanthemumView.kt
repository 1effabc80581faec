/*
 * Draws a spinner of twelve round-capped spokes whose opacity rises from faint to full. Each
 * onDraw shifts the pattern by one spoke and schedules the next frame 80 ms later, so the view
 * keeps redrawing itself for as long as onDraw keeps being called.
 */
package com.pelrenia.catering.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * 菊花加载图：12 片花瓣由浅到深，显示时每 80ms 转一格；隐藏（GONE/INVISIBLE）时不再绘制，也就停转
 */
class ChrysanthemumView(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.GRAY
        strokeCap = Paint.Cap.ROUND
    }
    private var step = 0

    override fun onDraw(canvas: Canvas) {
        val cx = width / 2f
        val cy = height / 2f
        val r = minOf(cx, cy)
        paint.strokeWidth = r / 5
        for (i in 0 until COUNT) {
            // Alpha runs from 255*1/12 = 21 for the first spoke up to 255 for the twelfth.
            paint.alpha = 255 * (i + 1) / COUNT
            canvas.save()
            canvas.rotate(360f * (i + step) / COUNT, cx, cy)
            // In a 100x60 view, r is 30 and the stroke is 6, so the spoke runs from y 15 up to y 3
            // and its round cap ends at the top edge.
            canvas.drawLine(cx, cy - r / 2, cx, cy - r + paint.strokeWidth / 2, paint)
            canvas.restore()
        }
        step = (step + 1) % COUNT
        postInvalidateDelayed(80)
    }

    private companion object {
        const val COUNT = 12
    }
}
