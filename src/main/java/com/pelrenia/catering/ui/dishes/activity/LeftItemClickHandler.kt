/*
 * Click handler for the left category list. When the tapped entry differs from act.leftPosition,
 * it clears every check flag, checks the tapped model, redraws and stores the new position. It
 * then always asks the activity to show that entry's fragment and writes a log record with its
 * name and typeid.
 */
package com.pelrenia.catering.ui.dishes.activity

import com.pelrenia.catering.room.entity.ProductType
import com.pelrenia.catering.util.WriteErrorLogUtils
import com.drake.brv.BindingAdapter

internal class LeftItemClickHandler(
    private val act: DishesHomeAct,
    private val adapter: BindingAdapter
) : (BindingAdapter.BindingViewHolder, Int) -> Unit {

    override fun invoke(holder: BindingAdapter.BindingViewHolder, i: Int) {
        // Tapping the current entry skips the redraw but still reloads its fragment below.
        if (act.leftPosition != holder.modelPosition) {
            adapter.models?.forEach {
                (it as ProductType).let { data ->
                    data.isCheck = false
                }
            }
            holder.getModel<ProductType>().apply {
                isCheck = true
            }
            adapter.notifyDataSetChanged()
            act.leftPosition = holder.modelPosition
        }

        val itemData = holder.getModel<ProductType>()
        act.setFragment(itemData, holder.modelPosition)
        WriteErrorLogUtils.writeErrorLog(
            null,
            "点菜页",
            "点击分类",
            "分类名称和ID = " + itemData.name + itemData.typeid
        )
    }

}
