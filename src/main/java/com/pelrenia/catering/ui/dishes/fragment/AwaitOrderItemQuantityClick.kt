/*
 * Opens the fragment's changeNum dialog for the tapped row with the title "修改数量". It passes 1 for
 * weighed products and 0 otherwise, and first stores the model in fragment.model, as the edit
 * handler does.
 */
package com.pelrenia.catering.ui.dishes.fragment

import com.pelrenia.catering.room.entity.ProductBean
import com.drake.brv.BindingAdapter

internal class AwaitOrderItemQuantityClick(private val fragment: AwaitOrderFragment) :
    Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(onClick: BindingAdapter.BindingViewHolder, position: Int) {
        fragment.model = onClick.getModel<ProductBean>()
        if (fragment.model != null) {
            if (fragment.model!!.weighflag == 1) {
                //称重商品
                fragment.changeNum("修改数量", 1, fragment.model!!)
            } else {
                fragment.changeNum("修改数量", 0, fragment.model!!)
            }
        }
    }
}
