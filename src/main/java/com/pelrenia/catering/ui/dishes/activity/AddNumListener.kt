/*
 * Raises a product row's count by one on tap, then passes the new count, the model, the quantity
 * field and llView to SearchActivity.changeAddMinus.
 */
package com.pelrenia.catering.ui.dishes.activity

import com.pelrenia.catering.databinding.DishesItemHomeRightBinding
import com.pelrenia.catering.room.entity.ProductBean
import com.drake.brv.BindingAdapter

class AddNumListener(private val activity: SearchActivity) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, i: Int) {
        if (holder.viewBinding == null) holder.viewBinding = DishesItemHomeRightBinding.bind(holder.itemView)
        val binding = holder.viewBinding as DishesItemHomeRightBinding

        val model = holder.getModel<ProductBean>()
        // Typed text takes priority over the model, and non-numeric text falls back to selectNum;
        // for example, text "2" gives 3.0.
        val num = (binding.etNum.text.toString().toDoubleOrNull() ?: model.selectNum) + 1

        activity.changeAddMinus(num, model, binding.etNum, binding.llView)

    }

}
