/*
 * Adds a fixed gap after each item, below it for RecyclerView.VERTICAL and to its right for any
 * other orientation value, without drawing anything into the gap.
 */
package com.pelrenia.catering.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 条目间距：VERTICAL 时每项下方留 space px，HORIZONTAL 时每项右侧留 space px
 */
class SpacesItemDecoration(private val space: Int, private val orientation: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (orientation == RecyclerView.VERTICAL) {
            outRect.set(0, 0, 0, space)
        } else {
            outRect.set(0, 0, space, 0)
        }
    }
}
