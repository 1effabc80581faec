package com.pelrenia.catering.ui.dishes.activity

import com.pelrenia.catering.room.bean.SpecProductBean
import com.pelrenia.catering.room.db.ProductHelper
import com.pelrenia.catering.room.entity.ProductBean
import com.pelrenia.catering.util.SpUtils

/*
        查询规格，做法
 */
suspend fun RecommendActivity.checkSpecProduct(productBean: ProductBean): SpecProductBean {
    // The lookup uses the stored SPID and SID plus this product's id.
    return ProductHelper.getSpecAndCookInfo(
        SpUtils.getSPID,
        SpUtils.getSID, productBean.productid
    )
}
