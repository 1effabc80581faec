/*
 * Binds a nested set-meal entry: name, quantity, and a detail line joining the remark and the SKU
 * name with a comma. Empty parts are left out, and the line is hidden when nothing remains.
 */
package com.pelrenia.catering.ui.dishes.activity

import android.text.TextUtils
import com.pelrenia.catering.databinding.DishesItemSetMealDownBinding
import com.pelrenia.catering.ui.dishes.bean.DetailListBean
import com.pelrenia.catering.util.toGone
import com.pelrenia.catering.util.toVisible
import com.drake.brv.BindingAdapter.BindingViewHolder

object SetMealDownOnBind : Function1<BindingViewHolder,Unit> {
    override fun invoke(holder: BindingViewHolder) {
        val binding = holder.getBinding<DishesItemSetMealDownBinding>()
        val model = holder.getModel<DetailListBean>()
        binding.tvName.text = model.productname
        binding.tvSize.text = "x ${model.qty}"
        binding.tvSku.text = if (TextUtils.isEmpty(model.remark)) "" else "备注：${model.remark}"
        // With no remark and skuName "L" the text becomes just "L". With both present it becomes
        // "备注：<remark>,L".
        if(!TextUtils.isEmpty(model.skuName)){
            val text1 = binding.tvSku.text.toString()
            binding.tvSku.text = if(TextUtils.isEmpty(text1)) model.skuName else{
                "${binding.tvSku.text}" + ","+model.skuName
            }
        }

        if(TextUtils.isEmpty(binding.tvSku.text.toString())){
            binding.tvSku.toGone()
        }else{
            binding.tvSku.toVisible()
        }
    }
}
