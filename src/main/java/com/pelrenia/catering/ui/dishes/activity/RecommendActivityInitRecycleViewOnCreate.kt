/*
 * Sets a recommended-product row and its image container to the same width. That width is the
 * screen width minus 127dp in pixels, divided by three. For example, a 1080px screen at density 3
 * gives (1080-381)/3 = 233px.
 */
package com.pelrenia.catering.ui.dishes.activity

import com.pelrenia.catering.databinding.ItemRecommendProductBinding
import com.pelrenia.catering.util.UIUtils
import com.drake.brv.BindingAdapter

internal fun RecommendActivity.initItemSize(holder: BindingAdapter.BindingViewHolder, position: Int) {
    val binding = holder.getBinding<ItemRecommendProductBinding>()

    //（屏幕宽度-127dp转为px）/3，图片与条目同宽
    val w =
        (UIUtils.getScreenWight(this) - UIUtils.dip2px(
            this,
            127.0f
        )) / 3
    binding.run {
        // The existing layout params are changed in place.
        val imageLayoutParams = llImage.layoutParams
        val itemLayoutParams = llItemview.layoutParams
        itemLayoutParams.width = w
        imageLayoutParams.width = w
    }
}
