package com.pelrenia.catering.ui.dishes.fragment

import android.text.TextUtils
import com.pelrenia.catering.R
import com.pelrenia.catering.databinding.DishesItemAwaitOneBinding
import com.pelrenia.catering.databinding.DishesItemSetMealDownBinding
import com.pelrenia.catering.room.entity.ProductCombSet
import com.pelrenia.catering.util.ShoppingCartUtil
import com.pelrenia.catering.util.SpUtils
import com.pelrenia.catering.util.toGone
import com.pelrenia.catering.util.toVisible
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup

/**
 * 拟下单父项创建: the child list of a set meal row, one line per chosen ProductCombSet (the
 * binder fills it). A tap on a child opens the set meal operations for it.
 */
internal fun BindingAdapter.BindingViewHolder.initRecycleCreate(fragment: AwaitOrderFragment) {
    val binding = getBinding<DishesItemAwaitOneBinding>()
    binding.rvInfo.linear(scrollEnabled = false).setup {
        addType<ProductCombSet>(R.layout.dishes_item_set_meal_down)
        onBind {
            val model = getModel<ProductCombSet>()
            val bd = getBinding<DishesItemSetMealDownBinding>()
            bd.tvName.text = model.productname
            bd.tvSize.text = "x ${model.selectSetMealNum}"
            // The spec and cooks chosen for the child, e.g. "大份、微辣"
            val sku = ShoppingCartUtil.getMealSpecPriceInfo(model, model.specBean)[3]
            bd.tvSku.text = sku
            if (TextUtils.isEmpty(sku)) bd.tvSku.toGone() else bd.tvSku.toVisible()
        }
        onClick(R.id.ll_itemview) {
            if (SpUtils.isWaiterLogin) {
                val model = getModel<ProductCombSet>()
                fragment.showMealOperationPop(model.parentPos, modelPosition, model)
            }
        }
    }
}
