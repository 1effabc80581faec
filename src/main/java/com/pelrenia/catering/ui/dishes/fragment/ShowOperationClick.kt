/*
 * Opens the fragment's operation view for a tapped order line, passing its adapter position and
 * ProductBean, but only while a waiter is logged in.
 */
package com.pelrenia.catering.ui.dishes.fragment

import com.pelrenia.catering.room.entity.ProductBean
import com.pelrenia.catering.util.SpUtils
import com.drake.brv.BindingAdapter

internal class ShowOperationClick(
    private val fragment: AwaitOrderFragment
) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        if (SpUtils.isWaiterLogin) {
            fragment.showOperation(holder.modelPosition, holder.getModel<ProductBean>())
        }
    }
}
