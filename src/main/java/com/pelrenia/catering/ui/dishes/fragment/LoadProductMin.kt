/*
 * Suspends while ProductHelper looks up a product by the detail line's productid, passing back its
 * nullable ProductBean.
 */
package com.pelrenia.catering.ui.dishes.fragment

import com.pelrenia.catering.room.db.ProductHelper
import com.pelrenia.catering.room.entity.ProductBean
import com.pelrenia.catering.ui.dishes.bean.DetailListBean

internal suspend fun loadProductMin(item: DetailListBean): ProductBean? =
    ProductHelper.getProductMin(item.productid)
