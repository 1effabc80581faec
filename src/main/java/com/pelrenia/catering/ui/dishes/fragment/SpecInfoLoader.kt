package com.pelrenia.catering.ui.dishes.fragment

import com.pelrenia.catering.room.bean.SpecProductBean
import com.pelrenia.catering.room.db.ProductHelper
import com.pelrenia.catering.room.entity.ProductBean
import com.pelrenia.catering.util.SpUtils

/** 规格信息 */
internal suspend fun loadSpecInfo(productBean: ProductBean): SpecProductBean {
    // Only productid comes from the bean; the other two ids are read from SpUtils at call time.
    return ProductHelper.getSpecAndCookInfo(SpUtils.getSPID, SpUtils.getSID, productBean.productid)
}
