/*
 * Fetches a line's product by productid; applyDiscountOperation copies its dscflag before checking
 * whether the line can be discounted.
 */
package com.pelrenia.catering.ui.dishes.activity

import com.pelrenia.catering.room.db.ProductHelper
import com.pelrenia.catering.room.entity.ProductBean
import com.pelrenia.catering.ui.dishes.bean.DetailListBean

suspend fun loadProductForSingleOperation(bean: DetailListBean): ProductBean? {
    return ProductHelper.getProductMin(bean.productid)
}
