/*
 * Handles the delete tap on a row. If the "删除" permission is denied, it shows the configured
 * message and stops. Otherwise it removes the row through fragment.delProduct and then calls
 * changeAddMinus with quantity 0.0 for that product.
 */
package com.pelrenia.catering.ui.dishes.fragment

import com.pelrenia.catering.databinding.DishesItemAwaitOneBinding
import com.pelrenia.catering.room.entity.ProductBean
import com.pelrenia.catering.util.PermissionUtil
import com.drake.brv.BindingAdapter
import com.hjq.toast.Toaster

/**
 * 删除
 */
internal class AwaitOrderItemDeleteClick(
    val adapter: BindingAdapter,
    private val fragment: AwaitOrderFragment
) : Function2<BindingAdapter.BindingViewHolder, Int, Unit> {


    override fun invoke(onClick: BindingAdapter.BindingViewHolder, position: Int) {
        if (PermissionUtil.checkPermission("删除") == false) {
            Toaster.show(PermissionUtil.permissionMsg["删除"])
            return
        }
        // Binding and model are read before the deletion, so changeAddMinus still receives the
        // removed product. It runs even when a stale position skips delProduct.
        val binding = onClick.getBinding<DishesItemAwaitOneBinding>()
        val model = onClick.getModel<ProductBean>()
        if (onClick.modelPosition < adapter.modelCount) {
            fragment.delProduct(onClick.modelPosition)
        }
        fragment.changeAddMinus(0.0, model, binding.etNum, onClick.modelPosition)
    }
}
