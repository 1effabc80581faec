/*
 * Calls the registered callback each time scrolling settles to idle while the list can no longer
 * scroll down.
 */
package com.pelrenia.catering.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * 滑到底部回调的 RecyclerView（RB = reach bottom）：滑动停下时已到底部（不能再向下滑）就调用一次
 * onReachBottom
 */
class RBCallbkRecyclerView(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {

    private var onReachBottom: (() -> Unit)? = null

    fun setOnReachBottomListener(listener: () -> Unit) {
        onReachBottom = listener
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        // canScrollVertically(1) is also false when the content fits without scrolling, so
        // settling a short list fires the callback too.
        if (state == SCROLL_STATE_IDLE && !canScrollVertically(1)) {
            onReachBottom?.invoke()
        }
    }
}
