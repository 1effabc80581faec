/*
 * Handles a tap on a category tab: it marks only the tapped ProductType as checked, copies its id,
 * name and position into the fragment, redraws the list, reloads products for that type and writes
 * a log entry.
 */
package com.pelrenia.catering.ui.dishes.fragment

import com.pelrenia.catering.room.entity.ProductType
import com.pelrenia.catering.util.WriteErrorLogUtils
import com.drake.brv.BindingAdapter

/**
 * 二级分类点击
 */
internal class TopClick(
    private val adapter: BindingAdapter,
    private val fragment: SelectProductFragment
) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(onClick: BindingAdapter.BindingViewHolder, i: Int) {
        val productType = adapter.getModel(onClick.modelPosition) as ProductType
        adapter.models?.forEach {
            it as ProductType
            it.isCheck = false
        }
        productType.isCheck = true
        fragment.typeId = productType.typeid
        fragment.typeName = productType.name
        fragment.topPosition = onClick.modelPosition
        // A full refresh is needed because the check state of any item may have changed, not only
        // the tapped one.
        adapter.notifyDataSetChanged()

        fragment.getProductList(fragment.typeId)
        WriteErrorLogUtils.writeErrorLog(
            null,
            "点菜页",
            "二级分类",
            "分类名称和ID = ${fragment.typeName}${fragment.typeId}"
        )

    }
}
