/*
 * Lowers a product row's count by one on tap. It uses the same binding and fallback steps as
 * AddNumListener, then hands the result to SearchActivity.changeAddMinus.
 */
package com.pelrenia.catering.ui.dishes.activity

import com.pelrenia.catering.databinding.DishesItemHomeRightBinding
import com.pelrenia.catering.room.entity.ProductBean
import com.drake.brv.BindingAdapter

class MinusNumListener(private val activity: SearchActivity) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, i: Int) {
        if (holder.viewBinding == null) holder.viewBinding = DishesItemHomeRightBinding.bind(holder.itemView)
        val binding = holder.viewBinding as DishesItemHomeRightBinding

        val model = holder.getModel<ProductBean>()
        // The count comes from the text in etNum minus one, and never drops below 0.
        val num = ((binding.etNum.text.toString().toDoubleOrNull() ?: model.selectNum) - 1).coerceAtLeast(0.0)

        activity.changeAddMinus(num, model, binding.etNum, binding.llView)


    }

}
