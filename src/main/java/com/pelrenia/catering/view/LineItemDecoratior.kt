/*
 * Draws a one-pixel divider in a RecyclerView. getItemOffsets reserves one pixel below or to the
 * right of each item, and onDraw fills exactly that pixel for every attached child with the line
 * colour.
 */
package com.pelrenia.catering.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.pelrenia.catering.R

/**
 * 分割线：1px 的线，VERTICAL 时画在每项下方，HORIZONTAL 时画在每项右侧
 */
class LineItemDecoratior(context: Context, private val orientation: Int) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply { color = ContextCompat.getColor(context, R.color.line) }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Any orientation value other than RecyclerView.VERTICAL is treated as horizontal.
        if (orientation == RecyclerView.VERTICAL) {
            outRect.set(0, 0, 0, 1)
        } else {
            outRect.set(0, 0, 1, 0)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (orientation == RecyclerView.VERTICAL) {
                // The strip spans the child's own width, from its bottom edge to one pixel lower,
                // matching the reserved offset.
                c.drawRect(child.left.toFloat(), child.bottom.toFloat(), child.right.toFloat(), child.bottom + 1f, paint)
            } else {
                c.drawRect(child.right.toFloat(), child.top.toFloat(), child.right + 1f, child.bottom.toFloat(), paint)
            }
        }
    }
}
