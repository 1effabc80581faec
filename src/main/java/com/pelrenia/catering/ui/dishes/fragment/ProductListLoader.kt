/*
 * Fetches a page of products for a given type id, while typeName, limit and offset still come from
 * the fragment.
 */
package com.pelrenia.catering.ui.dishes.fragment

import com.pelrenia.catering.room.db.ProductHelper
import com.pelrenia.catering.room.entity.ProductBean

/** 商品列表 */
internal suspend fun loadProductList(fragment: SelectProductFragment, typeId: String): List<ProductBean> {
    return ProductHelper.getProduct(fragment.typeName, typeId, fragment.limit, fragment.offset)
}
