/*
 * Suspending lookup that returns the MustBean list for the given areaid straight from
 * ProductHelper.getMustProduct.
 */
package com.pelrenia.catering.ui.dishes.activity

import com.pelrenia.catering.bean.RootDataListBean
import com.pelrenia.catering.room.db.ProductHelper
import com.pelrenia.catering.ui.dishes.bean.MustBean

internal suspend fun fetchMust(areaid: String): RootDataListBean<MustBean> = ProductHelper.getMustProduct(areaid)
