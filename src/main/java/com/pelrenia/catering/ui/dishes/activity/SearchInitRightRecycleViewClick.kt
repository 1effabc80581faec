/*
 * Singleton callback taking a BRV view holder and an integer that does nothing when invoked.
 */
package com.pelrenia.catering.ui.dishes.activity

import com.drake.brv.BindingAdapter

object SearchInitRightRecycleViewClick:Function2<BindingAdapter.BindingViewHolder, Int, Unit>{
    override fun invoke(p1: BindingAdapter.BindingViewHolder, p2: Int) {
    }

}
