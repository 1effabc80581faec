/*
 * A click handler whose invoke ignores the holder and the position and does nothing.
 */
package com.pelrenia.catering.ui.dishes.activity

import com.drake.brv.BindingAdapter

object EmptyClickHandler : (BindingAdapter.BindingViewHolder, Int) -> Unit {

    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
    }
}
