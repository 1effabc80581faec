/*
 * Handles a tap on a product row's add control by checking three guards in order and, if all pass,
 * passing the current count plus one to the fragment's changeAddMinus with the row's quantity
 * field and llView. Set items, users without the quantity permission, and stock-limited items
 * already at their stock only get a toast.
 */
package com.pelrenia.catering.ui.dishes.fragment

import com.pelrenia.catering.databinding.DishesItemHomeRightBinding
import com.pelrenia.catering.room.entity.ProductBean
import com.pelrenia.catering.util.PermissionUtil
import com.drake.brv.BindingAdapter
import com.hjq.toast.Toaster

/** Right 系列加减 */
internal class AddMinusClick(private val fragment: SelectProductFragment) :
    (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, viewType: Int) {
        val model = holder.getModel<ProductBean>()
        if (model.combflag == 1) {
            Toaster.show("套装不允许修改数量")
            return
        }
        if (PermissionUtil.checkPermission("数量") == false) {
            Toaster.show(PermissionUtil.permissionMsg["数量"])
            return
        }
        val viewBinding = holder.viewBinding as DishesItemHomeRightBinding?
            ?: DishesItemHomeRightBinding.bind(holder.itemView).also { holder.viewBinding = it }
        with(viewBinding) {
            // The typed count in etNum wins, and non-numeric text such as an empty field falls
            // back to selectNum.
            val num = etNum.text.toString().toDoubleOrNull() ?: model.selectNum
            // The increment is blocked only when the count exactly equals stockqty with sell-clear
            // on, e.g. stock 5 and count 5.
            if (model.sellclearflag == 1 && num == model.stockqty) {
                Toaster.show("可选最大数量${model.stockqty}")
                return
            }
            fragment.changeAddMinus(num + 1, model, etNum, llView)
        }
    }
}
