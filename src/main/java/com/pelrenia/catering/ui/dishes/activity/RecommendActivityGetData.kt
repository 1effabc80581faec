/*
 * Returns the products that ProductHelper.getProduct gives for the 推荐菜 label.
 */
package com.pelrenia.catering.ui.dishes.activity

import com.pelrenia.catering.room.db.ProductHelper
import com.pelrenia.catering.room.entity.ProductBean

suspend fun RecommendActivity.getRecommendProducts(): List<ProductBean>{
    return ProductHelper.getProduct("推荐菜", "", 0, 0)
}
