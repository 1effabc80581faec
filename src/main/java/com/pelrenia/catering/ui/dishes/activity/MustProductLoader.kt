/*
 * Loads the must-order products for an area by suspending on ProductHelper.getMustProduct and
 * returning its result unchanged.
 */
package com.pelrenia.catering.ui.dishes.activity

import com.pelrenia.catering.bean.RootDataListBean
import com.pelrenia.catering.room.db.ProductHelper
import com.pelrenia.catering.ui.dishes.bean.MustBean

/**
 * 必点商品加载逻辑
 */
suspend fun loadMustProduct(areaid: String): RootDataListBean<MustBean> {
    return ProductHelper.getMustProduct(areaid)
}
