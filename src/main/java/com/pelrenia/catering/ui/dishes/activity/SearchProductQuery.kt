/*
 * Suspending search that passes the text unchanged to ProductHelper.getSearch and returns its
 * product list, so callers need a coroutine.
 */
package com.pelrenia.catering.ui.dishes.activity

import com.pelrenia.catering.room.db.ProductHelper
import com.pelrenia.catering.room.entity.ProductBean

 suspend fun searchProductQuery(searchContent: String) : List<ProductBean>{
     return ProductHelper.getSearch(searchContent)
}
