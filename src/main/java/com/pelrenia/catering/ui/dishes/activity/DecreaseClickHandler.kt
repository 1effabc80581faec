/*
 * Handles a tap on the minus button of a recommended-product row. The row's quantity drops by one
 * and goes to RecommendActivity.changeAddMinus together with the model, the quantity field and the
 * row view, and the new value is then logged.
 */
package com.pelrenia.catering.ui.dishes.activity

import com.pelrenia.catering.databinding.ItemRecommendProductBinding
import com.pelrenia.catering.room.entity.ProductBean
import com.pelrenia.catering.util.WriteErrorLogUtils
import com.drake.brv.BindingAdapter

/**
 * Minus-button handler. The new value never drops below zero.
 */
class DecreaseClickHandler(private val recommendActivity: RecommendActivity) :
    (BindingAdapter.BindingViewHolder, Int) -> Unit {

    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        val binding = holder.getBinding<ItemRecommendProductBinding>()
        val model = holder.getModel<ProductBean>()
        // Text that does not parse as a number falls back to the model's selectNum.
        val num = binding.etNum.text.toString().toDoubleOrNull() ?: model.selectNum

        // For example, 0.5 gives 0.0 rather than -0.5.
        val newVal = (num - 1).coerceAtLeast(0.0)
        recommendActivity.changeAddMinus(
            newVal, model, binding.etNum,
            binding.llView
        )
        WriteErrorLogUtils.writeErrorLog(null, "点菜页", "点击减号", "当前数量 = $newVal")
    }
}
