/*
 * Runs once per created order-detail view holder. It gives the nested rvInfo list a non-scrolling
 * linear layout and the SetMealDownSetup configuration, so each bind only has to supply models.
 */
package com.pelrenia.catering.ui.dishes.activity

import com.pelrenia.catering.databinding.ItemDrderDetailBinding
import com.drake.brv.BindingAdapter.BindingViewHolder
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup

object OrderItemOnCreate : Function2<BindingViewHolder,Int,Unit> {
    override fun invoke(holder: BindingViewHolder, viewType: Int) {
        val binding = holder.getBinding<ItemDrderDetailBinding>()
        binding.rvInfo.linear(scrollEnabled = false).setup(SetMealDownSetup)
    }
}
