/*
 * Turns a tap on a product row into a call to showImageProduct with that row's model position.
 */
package com.pelrenia.catering.ui.dishes.fragment

import com.drake.brv.BindingAdapter

/**
 * 显示大图片
 */
internal class ShowImageClick(private val fragment: SelectProductFragment) :
    (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(onClick: BindingAdapter.BindingViewHolder, i: Int) {
        fragment.showImageProduct(onClick.modelPosition)
    }
}
