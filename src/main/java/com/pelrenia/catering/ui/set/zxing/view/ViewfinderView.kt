/*
 * Draws the scan frame: four translucent rectangles cover everything around a centred square, and
 * a green outline marks the square itself. All sizes come from the current width and height on
 * each draw.
 */
package com.pelrenia.catering.ui.set.zxing.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * 扫码取景框：中间一个方框，框外半透明遮罩。
 */
class ViewfinderView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun onDraw(canvas: Canvas) {
        // Integer arithmetic. Example: 1080 by 1920 gives size 648, left 216 and top 636.
        val size = minOf(width, height) * 3 / 5
        val left = (width - size) / 2f
        val top = (height - size) / 2f
        paint.style = Paint.Style.FILL
        // ARGB black with alpha 0x60 out of 0xFF, so the camera area stays partly visible.
        paint.color = 0x60000000
        // Above, below, left and right of the square. Together they leave only the square
        // uncovered.
        canvas.drawRect(0f, 0f, width.toFloat(), top, paint)
        canvas.drawRect(0f, top + size, width.toFloat(), height.toFloat(), paint)
        canvas.drawRect(0f, top, left, top + size, paint)
        canvas.drawRect(left + size, top, width.toFloat(), top + size, paint)
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = 4f
        paint.color = Color.GREEN
        // The 4-pixel stroke is centred on the square's edges, so half of it overlaps the mask.
        canvas.drawRect(left, top, left + size, top + size, paint)
    }
}
