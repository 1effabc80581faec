package com.pelrenia.catering.ui.dishes.fragment

import com.pelrenia.catering.room.db.ProductHelper
import com.pelrenia.catering.room.entity.ProductBean
import com.hjq.toast.Toaster
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * 菜品打折 with the PC alive: the product's dscflag is read again from the local database before
 * the discount popup opens. If no product is found, nothing is shown.
 */
internal suspend fun CoroutineScope.discountOperation(bean: ProductBean, fragment: AwaitOrderFragment, pos: Int) {
    val productBean = async { ProductHelper.getProductMin(bean.productid) }.await()
    productBean?.let {
        bean.dscflag = it.dscflag
        when {
            bean.dscflag == 0 -> Toaster.show("当前菜品不能打折")
            bean.isGive -> Toaster.show("赠送商品不能打折")
            else -> fragment.showDiscountPopup(pos, bean.name, bean.sellprice)
        }
    }
}
