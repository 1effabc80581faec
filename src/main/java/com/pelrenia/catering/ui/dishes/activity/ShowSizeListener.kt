/*
 * Handles a tap on a row's choose button: stores the row's product in SearchActivity.bean, then
 * calls showSize with it.
 */
package com.pelrenia.catering.ui.dishes.activity

import com.pelrenia.catering.room.entity.ProductBean
import com.drake.brv.BindingAdapter

class ShowSizeListener(private val activity: SearchActivity) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, i: Int) {
        activity.bean = holder.getModel<ProductBean>()
        activity.bean?.let { activity.showSize(it) }

    }

}
