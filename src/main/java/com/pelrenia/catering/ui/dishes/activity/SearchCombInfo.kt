package com.pelrenia.catering.ui.dishes.activity

import com.pelrenia.catering.room.db.ProductHelper
import com.pelrenia.catering.room.entity.ProductBean

//loadCombInfo是一个挂起函数，表示它可以在协程（coroutine）中运行。
//通过ProductHelper.getCombInfo()获取套餐信息。
suspend fun loadCombInfo(bean: ProductBean) = ProductHelper.getCombInfo(bean)
