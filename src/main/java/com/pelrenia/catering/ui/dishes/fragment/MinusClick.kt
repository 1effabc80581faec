/*
 * Handles a tap on the minus control of a product row: it checks the quantity permission, reads
 * the current count from the row's input field, lowers it by one and hands the result to
 * SelectProductFragment.changeAddMinus along with the field and row views.
 */
package com.pelrenia.catering.ui.dishes.fragment

import com.pelrenia.catering.databinding.DishesItemHomeRightBinding
import com.pelrenia.catering.room.entity.ProductBean
import com.pelrenia.catering.util.PermissionUtil
import com.drake.brv.BindingAdapter
import com.hjq.toast.Toaster

/**
 * 减号
 */
internal class MinusClick(private val fragment: SelectProductFragment) :
    (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(onFastClick: BindingAdapter.BindingViewHolder, i: Int) {
        if (PermissionUtil.checkPermission("数量") == false) {
            Toaster.show(PermissionUtil.permissionMsg["数量"])
            return
        }
        // The binding is created once per holder and cached in viewBinding, so later taps on a
        // recycled row reuse it.
        val binding: DishesItemHomeRightBinding =
            if (onFastClick.viewBinding == null) {
                DishesItemHomeRightBinding.bind(onFastClick.itemView).also {
                    onFastClick.viewBinding = it
                }
            } else {
                onFastClick.viewBinding as DishesItemHomeRightBinding
            }
        val model = onFastClick.getModel() as ProductBean
        // Falls back to the model's selectNum when the field is empty or not a number, so a typed
        // 2.5 becomes 1.5 here.
        var num = binding.etNum.text.toString().toDoubleOrNull() ?: model.selectNum
        // 1 gives 0, and 0 stays 0.
        num = (num - 1).coerceAtLeast(0.0)
        fragment.changeAddMinus(num, model, binding.etNum, binding.llView)
    }
}
