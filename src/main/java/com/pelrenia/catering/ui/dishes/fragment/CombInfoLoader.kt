/*
 * Fetches the set-meal details for one product through ProductHelper, so it must be called from a
 * coroutine.
 */
package com.pelrenia.catering.ui.dishes.fragment

import com.pelrenia.catering.room.bean.SetMealBean
import com.pelrenia.catering.room.db.ProductHelper
import com.pelrenia.catering.room.entity.ProductBean

/** 套餐详情 */
internal suspend fun loadCombInfo(productBean: ProductBean): SetMealBean {
    return ProductHelper.getCombInfo(productBean)
}
