/*
 * Loads a product's spec and cooking options by productid, scoped by SpUtils.getSPID and
 * SpUtils.getSID.
 */
package com.pelrenia.catering.ui.dishes.activity

import com.pelrenia.catering.room.db.ProductHelper
import com.pelrenia.catering.room.entity.ProductBean
import com.pelrenia.catering.util.SpUtils

suspend fun loadSpecInfo(bean: ProductBean) =
    ProductHelper.getSpecAndCookInfo(SpUtils.getSPID, SpUtils.getSID, bean.productid)
