/*
 * When a row is tapped, stores that row's ProductBean in RecommendActivity.bean and then opens
 * showSize with it.
 */
package com.pelrenia.catering.ui.dishes.activity

import com.pelrenia.catering.room.entity.ProductBean
import com.drake.brv.BindingAdapter

class ShowSizeClickHandler(private val recommendActivity: RecommendActivity) :
    (BindingAdapter.BindingViewHolder, Int) -> Unit {

    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        recommendActivity.bean = holder.getModel<ProductBean>()
        // showSize runs only if bean is non-null after the assignment.
        recommendActivity.bean?.let { recommendActivity.showSize(it) }
    }
}
