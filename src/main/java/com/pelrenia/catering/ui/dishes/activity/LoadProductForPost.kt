/*
 * Suspends to fetch the product matching an order line's productid through
 * ProductHelper.getProductMin; the result may be null.
 */
package com.pelrenia.catering.ui.dishes.activity

import com.pelrenia.catering.room.db.ProductHelper
import com.pelrenia.catering.room.entity.ProductBean
import com.pelrenia.catering.ui.dishes.bean.DetailListBean

suspend fun loadProductForPost(detali: DetailListBean) :ProductBean? {
    return ProductHelper.getProductMin(detali.productid)
}
