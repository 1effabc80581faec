/*
 * Draws a filled red shape whose top and sides follow the view and whose bottom edge is a
 * quadratic curve. The path is rebuilt in every onDraw from the current size.
 */
package com.pelrenia.catering.ui.set.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.pelrenia.catering.R

/**
 * 关于页顶部的弧形背景：主题红色，底边向下凸出一道弧
 */
class ArcView(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = ContextCompat.getColor(context, R.color.red_e13426) }
    private val path = Path()

    override fun onDraw(canvas: Canvas) {
        val w = width.toFloat()
        val h = height.toFloat()
        // Example: h 200 gives arc 50. The sides end at 150 and the control point sits at 250, so
        // the curve's middle reaches exactly 200, the view's bottom edge.
        val arc = h / 4
        // The one Path is reused across draws, so it must be cleared first.
        path.reset()
        path.moveTo(0f, 0f)
        path.lineTo(0f, h - arc)
        path.quadTo(w / 2, h + arc, w, h - arc)
        path.lineTo(w, 0f)
        path.close()
        canvas.drawPath(path, paint)
    }
}
