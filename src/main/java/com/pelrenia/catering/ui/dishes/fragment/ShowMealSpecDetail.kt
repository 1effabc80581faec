/*
 * Loads spec and cooking-method data for one set-meal component from the local database, then
 * opens the fragment's spec popup for it with the parent set-meal line as context.
 */
package com.pelrenia.catering.ui.dishes.fragment

import android.content.Context
import com.pelrenia.catering.room.db.ProductHelper
import com.pelrenia.catering.room.entity.ProductBean
import com.pelrenia.catering.room.entity.ProductCombSet
import com.pelrenia.catering.util.LogUtils
import com.pelrenia.catering.util.SpUtils
import com.pelrenia.catering.util.WriteErrorLogUtils
import com.drake.brv.utils.bindingAdapter
import com.hjq.toast.Toaster
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * 查询套餐详情
 */
internal suspend fun CoroutineScope.showMealSpecDetail(
    fragment: AwaitOrderFragment, parentPos: Int, m: ProductCombSet
) {
    try {
        // The async result is awaited at once, so the lookup finishes before anything below runs,
        // and its exceptions are rethrown at await into the catch.
        var deferredSpecProduct = async {
            var spid = SpUtils.getSPID
            var sid = SpUtils.getSID
            //查询菜品规格做法数据
            ProductHelper.getSpecAndCookInfo(spid, sid, m.productid)
        }
        val specProduct = deferredSpecProduct.await()

        LogUtils.e("规格长度 = ${specProduct.specdata?.size}")
        LogUtils.e("做法长度 = ${specProduct.cookdata?.size}")
        var parentMealSet =
            fragment.binding.rvAwait.bindingAdapter.getModel<ProductBean>(parentPos)
        // fragment.model must point at the parent line at parentPos before showMealSpecPop runs.
        fragment.model = parentMealSet
        fragment.showMealSpecPop(m, specProduct, false)
    } catch (e: Exception) {
        Toaster.show("查询详情失败${e.message}")
        WriteErrorLogUtils.writeErrorLog(
            fragment.activity as Context?,
            e,
            "查询套餐规格做法详情",
            " name = ${m.productname} id = ${m.productid}",
            "查询套餐本地数据库失败"
        )
    }
}
