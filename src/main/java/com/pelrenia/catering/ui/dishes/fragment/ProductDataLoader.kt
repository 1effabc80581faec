/*
 * Fetches one page of products for the fragment's current typeName and typeId, paging with its
 * limit and offset.
 */
package com.pelrenia.catering.ui.dishes.fragment

import com.pelrenia.catering.room.db.ProductHelper
import com.pelrenia.catering.room.entity.ProductBean

/** 商品数据 */
internal suspend fun loadData(fragment: SelectProductFragment): List<ProductBean> {
    return ProductHelper.getProduct(
        fragment.typeName, fragment.typeId, fragment.limit, fragment.offset
    )
}
