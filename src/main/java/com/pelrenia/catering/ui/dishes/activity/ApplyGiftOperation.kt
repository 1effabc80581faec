/*
 * Decides whether an order line may be given free. Outside net mode 2 it reads the product
 * straight from the product DAO and blocks products whose presentflag is 0; otherwise it opens the
 * gift popup directly.
 */
package com.pelrenia.catering.ui.dishes.activity

import com.pelrenia.catering.room.DbManager
import com.pelrenia.catering.ui.dishes.bean.DetailListBean
import com.pelrenia.catering.util.SpUtils
import com.hjq.toast.Toaster

fun applyGiftOperation(bean: DetailListBean, activity: OrderDetailActivity, pos: Int) {
    // Outside net mode 2 the gift permission is checked against the local product table
    if (SpUtils.netMode != 2) {
        val productBean = DbManager.db.getProductDao().queryByProductId(productid = bean.productid)
        // If no product row is found, neither a popup nor a message appears.
        productBean?.let {
            bean.propresentflag = it.presentflag
            if (it.presentflag == 0) {
                Toaster.show("当前菜品不能赠送")
                return
            }
            activity.showZSPop(pos, bean)
        }
    } else {
        activity.showZSPop(pos, bean)
    }
}
