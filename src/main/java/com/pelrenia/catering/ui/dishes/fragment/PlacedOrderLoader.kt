/*
 * Loads a PlacedOrderBean into PlacedOrderFragment. When YCYApplication.pcAlive is set, each
 * detail line is filled in with product flags and prices from ProductHelper. The fragment then
 * shows either the placed-order list or the empty-state image. A ChangeCartEvent is posted at the
 * end in every case.
 */
package com.pelrenia.catering.ui.dishes.fragment

import com.pelrenia.catering.YCYApplication
import com.pelrenia.catering.event.ChangeCartEvent
import com.pelrenia.catering.room.db.ProductHelper
import com.pelrenia.catering.ui.dishes.bean.PlacedOrderBean
import com.pelrenia.catering.util.toGone
import com.pelrenia.catering.util.toVisible
import com.drake.brv.utils.setModels
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import org.greenrobot.eventbus.EventBus

/**
 * 已下单数据加载协程
 * PC 端在线时，逐个用 async 查询商品并补全明细标记与价格
 */
internal class PlacedOrderLoader(
    private val placedOrderBean: PlacedOrderBean?,
    private val fragment: PlacedOrderFragment
) {

    /**
     * Each async is awaited as soon as it starts, so the product lookups run one after another,
     * one per detail line.
     */
    suspend fun load(scope: CoroutineScope) {
        placedOrderBean?.let { bean ->
            fragment.placedOrderBean = bean
            val details = bean.detailList
            // A null or empty detailList hides the list and shows the no-product image.
            if (details != null && details.size > 0) {
                // When pcAlive is false, each detail keeps the flags and prices it already had.
                if (YCYApplication.pcAlive) {
                    for (item in details) {
                        val productBean = scope.async {
                            ProductHelper.getProductMin(item.productid)
                        }.await()
                        // If no product is found, that item is left unchanged.
                        productBean?.let {
                            item.labelflag = it.labelflag
                            item.dscflag = it.dscflag
                            item.propresentflag = it.presentflag
                            item.printflag = it.printflag
                            item.weighflag = it.weighflag
                            item.combflag = it.combflag
                            item.specflag = it.specflag
                            item.curflag = it.curflag
                            item.mprice1 = it.mprice1
                            item.mprice2 = it.mprice2
                            item.mprice3 = it.mprice3
                        }
                    }
                }

                // The list shown is fragment.placedListBean, not details. The same reference is
                // also stored as the bean's newList.
                fragment.newList = fragment.placedListBean
                // The !! holds because placedOrderBean was set to a non-null bean a few lines
                // above.
                fragment.placedOrderBean!!.newList = fragment.newList
                fragment.binding.rvPlace.toVisible()
                fragment.binding.includedNotData.ivNoProduct.toGone()
                fragment.binding.rvPlace.setModels(fragment.newList)
            } else {
                fragment.binding.rvPlace.toGone()
                fragment.binding.includedNotData.ivNoProduct.toVisible()
            }
        }
        // Posted whether the bean was null, empty or filled.
        EventBus.getDefault().post(ChangeCartEvent())
    }
}
