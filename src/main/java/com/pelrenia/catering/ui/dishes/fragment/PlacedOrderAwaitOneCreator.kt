/*
 * Binds one placed-order parent row by setting up its nested list, where each DetailListBean child
 * shows a name, an "x qty" count and one combined remark/SKU line. Each call to invoke runs setup
 * again on that row's rvInfo, so the child list follows the binding currently attached to the
 * holder. Tapping a child row only logs positions.
 */
package com.pelrenia.catering.ui.dishes.fragment

import android.text.TextUtils
import com.pelrenia.catering.R
import com.pelrenia.catering.databinding.DishesItemAwaitOneBinding
import com.pelrenia.catering.databinding.DishesItemSetMealDownBinding
import com.pelrenia.catering.ui.dishes.bean.DetailListBean
import com.pelrenia.catering.util.toGone
import com.pelrenia.catering.util.toVisible
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.elvishew.xlog.XLog

/**
 * 已下单父项创建器
 * 绑定子列表 RecyclerView
 */
internal object PlacedOrderAwaitOneCreator : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        val binding = holder.getBinding<DishesItemAwaitOneBinding>()
        // With scrolling off, the inner list does not scroll inside the outer RecyclerView.
        binding.rvInfo.linear(scrollEnabled = false).setup {
            addType<DetailListBean>(R.layout.dishes_item_set_meal_down)

            onBind {
                val model = getModel<DetailListBean>()
                val binding = getBinding<DishesItemSetMealDownBinding>()
                binding.tvName.text = model.productname
                binding.tvSize.text = "x ${model.qty}"

                // SKU 备注
                binding.tvSku.text = if (TextUtils.isEmpty(model.remark)) "" else "备注：" + model.remark
                // The SKU name is appended after the remark text. For example, remark "少辣" with
                // skuName "大份" gives "备注：少辣,大份", and an empty remark with skuName "大份" gives just
                // "大份".
                if (!TextUtils.isEmpty(model.skuName)) {
                    var skuName = binding.tvSku.text.toString()
                    skuName = if (TextUtils.isEmpty(skuName)) model.skuName else "${binding.tvSku.text},${model.skuName}"
                    binding.tvSku.text = skuName
                }
                // The SKU line is hidden only when both remark and skuName are empty.
                if (TextUtils.isEmpty(binding.tvSku.text.toString())) binding.tvSku.toGone()
                else binding.tvSku.toVisible()
            }

            onClick(R.id.ll_itemview) {
                val model = getModel<DetailListBean>()
                // Logs the child's modelPosition and the parentPos stored on its model, and does
                // nothing else.
                XLog.e("子item的id = $modelPosition" + "父item的id = ${model.parentPos}")
            }
        }
    }
}
