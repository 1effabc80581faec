/*
 * Checks whether one order line may be discounted by reloading its product, then either shows a
 * toast and stops or opens the activity's discount popup for that position.
 */
package com.pelrenia.catering.ui.dishes.activity

import com.pelrenia.catering.ui.dishes.bean.DetailListBean
import com.hjq.toast.Toaster
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun CoroutineScope.applyDiscountOperation(
    bean: DetailListBean,
    activity: OrderDetailActivity,
    pos: Int
) {
    val productBean = async { loadProductForSingleOperation(bean) }.await()
    productBean?.let {
        bean.dscflag = it.dscflag
        // The checks run in order, so only the first failing rule's message shows. A missing
        // product shows nothing at all.
        when {
            bean.dscflag == 0 -> {
                Toaster.show("当前菜品不能打折")
                return
            }
            bean.subqty > 0 -> {
                Toaster.show("退菜商品不能打折")
                return
            }
            bean.presentflag == 1 -> {
                Toaster.show("赠送商品不能打折")
                return
            }
            else -> {
                activity.showDiscountPopup(pos, bean.productname, bean.sellprice)
            }
        }
    }
}
