/*
 * Binds one category tab: it reuses or creates the item binding cached on the holder, shows the
 * ProductType name, and paints a red background with white text when isCheck is set, otherwise a
 * gray background with dark text.
 */
package com.pelrenia.catering.ui.dishes.fragment

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.pelrenia.catering.R
import com.pelrenia.catering.databinding.DishesItemHomeTopBinding
import com.pelrenia.catering.room.entity.ProductType
import com.drake.brv.BindingAdapter

/**
 * 二级分类
 */
internal class TopBind(private val recyclerView: RecyclerView) :
    (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(onBind: BindingAdapter.BindingViewHolder) {
        // The binding is made once per holder and cached in viewBinding, so rebinding a recycled
        // view skips the bind call.
        val binding: DishesItemHomeTopBinding =
            if (onBind.viewBinding == null) {
                DishesItemHomeTopBinding.bind(onBind.itemView).also {
                    onBind.viewBinding = it
                }
            } else {
                onBind.viewBinding as DishesItemHomeTopBinding
            }
        binding.tvName.text = (onBind.getModel() as ProductType).name
        // Colors and drawables come from the RecyclerView's context; TopClick clears isCheck on
        // all tabs and sets it on the tapped one.
        if ((onBind.getModel() as ProductType).isCheck) {
            binding.tvName.background  = ResourcesCompat.getDrawable(recyclerView.context.resources, R.drawable.com_shape_line_red_4_bg_rad, null)
            binding.tvName.setTextColor( ResourcesCompat.getColor(recyclerView.context.resources,R.color.white, null))
        } else {
            binding.tvName.background  = ResourcesCompat.getDrawable(recyclerView.context.resources, R.drawable.com_shape_line_gray_4_bg_gray, null)
            binding.tvName.setTextColor( ResourcesCompat.getColor(recyclerView.context.resources,R.color.color_333333, null))
        }
    }
}
