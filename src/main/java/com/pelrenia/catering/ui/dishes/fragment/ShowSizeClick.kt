/*
 * On a tap, stores the row's ProductBean in the fragment's bean field and then opens showSize for
 * that same product.
 */
package com.pelrenia.catering.ui.dishes.fragment

import com.pelrenia.catering.room.entity.ProductBean
import com.drake.brv.BindingAdapter

internal class ShowSizeClick(private val fragment: SelectProductFragment) :
    (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(onClick: BindingAdapter.BindingViewHolder, i: Int) {
        fragment.bean = onClick.getModel() as ProductBean
        fragment.bean?.let { fragment.showSize(it) }
    }
}
