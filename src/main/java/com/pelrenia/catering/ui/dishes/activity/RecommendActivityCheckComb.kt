/*
 * Returns the set-meal details for a product, taken directly from ProductHelper.getCombInfo,
 * suspending until the lookup completes.
 */
package com.pelrenia.catering.ui.dishes.activity

import com.pelrenia.catering.room.bean.SetMealBean
import com.pelrenia.catering.room.db.ProductHelper
import com.pelrenia.catering.room.entity.ProductBean

/*
        获取数据库套餐信息信息
 */
suspend fun RecommendActivity.checkCombProduct(productBean: ProductBean): SetMealBean {
    return ProductHelper.getCombInfo(productBean)
}
