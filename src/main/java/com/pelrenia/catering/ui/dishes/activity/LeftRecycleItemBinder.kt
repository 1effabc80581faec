/*
 * Binds one category row of the left list from its ProductType model: the name, a count badge, and
 * the background and text color that mark the checked entry. The RecyclerView is held only to read
 * colors from its context's resources.
 */
package com.pelrenia.catering.ui.dishes.activity

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.pelrenia.catering.R
import com.pelrenia.catering.databinding.DishesItemHomeLeftBinding
import com.pelrenia.catering.room.entity.ProductType
import com.pelrenia.catering.util.toGone
import com.pelrenia.catering.util.toVisible
import com.drake.brv.BindingAdapter

internal class LeftRecycleItemBinder(
    private val view: RecyclerView
) : (BindingAdapter.BindingViewHolder) -> Unit {

    override fun invoke(holder: BindingAdapter.BindingViewHolder) {

        val binding = holder.getBinding<DishesItemHomeLeftBinding>()
        val itemData = holder.getModel<ProductType>()

        binding.tvName.text = itemData.name
        // A zero count hides the badge. Any other value, negative included, is shown as text.
        if (itemData.typeProductNum == 0)binding.tvNum.toGone()
        else{
            binding.tvNum.toVisible()
            binding.tvNum.text = itemData.typeProductNum.toString()
        }

        // Both branches set the background and the text color, so a recycled row never keeps the
        // other state's styling.
        if (itemData.isCheck) {
            binding.tvName.setBackgroundResource(R.drawable.com_shape_line_red_4_bg_rad)
            binding.tvName.setTextColor(
                ResourcesCompat.getColor(
                    view.context.resources,
                    R.color.white,
                    null
                )
            )
        } else {
            binding.tvName.setBackgroundResource(R.drawable.com_shape_line_gray_4_bg_white)
            binding.tvName.setTextColor(
                ResourcesCompat.getColor(
                    view.context.resources,
                    R.color.text_black,
                    null
                )
            )
        }

    }

}
