/*
 * Gives every item, the first included, the same left inset, pushing it right from the list edge
 * or from its neighbour.
 */
package com.pelrenia.catering.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 条目左边距：每项左侧留 left px
 */
class SpacesLeftItemDecoration(private val left: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(left, 0, 0, 0)
    }
}
