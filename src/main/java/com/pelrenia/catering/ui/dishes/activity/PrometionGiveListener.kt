/*
 * Handles the promotion give popup's selection for the order confirmation screen. With picks and
 * existing sent lines, it raises the quantities of matching placed-order lines by each pick's
 * zsNum and sends to the cart only the picks whose productid is absent from sentList. Without sent
 * lines, all picks go to the cart. Afterwards it always posts ChangeCartEvent and calls
 * postTableInfo with the order.
 */
package com.pelrenia.catering.ui.dishes.activity

import com.pelrenia.catering.event.ChangeCartEvent
import com.pelrenia.catering.room.entity.ProductBean
import com.pelrenia.catering.ui.dishes.bean.DetailListBean
import com.pelrenia.catering.ui.dishes.bean.PlacedOrderBean
import com.pelrenia.catering.ui.dishes.dialog.PrometionGivePopup
import com.pelrenia.catering.util.ShoppingCartUtil
import org.greenrobot.eventbus.EventBus

/**
 * 促销赠送商品弹框监听
 */
class PrometionGiveListener(
    private val sendList: List<DetailListBean>,
    private val downBean: PlacedOrderBean?,
    private val activity: OrderConfirmationActivity
) : PrometionGivePopup.PrometionPopupListener {
    override fun onCallBack(mark: List<ProductBean>) {
        if (mark.size > 0) {
            if (sendList.size > 0) {
                //已有菜品时累加赠送数量
                downBean?.detailList?.forEach { downBean ->
                    mark.forEach { productBean ->
                        if (downBean.cxmbillid == productBean.cxmbillid && downBean.productid == productBean.productid && downBean.bxxpxxflag == 1) {
                            // This runs only for lines with equal cxmbillid and productid and
                            // bxxpxxflag 1. A qty of 1 with zsNum 1 becomes 2.
                            downBean.qty += productBean.zsNum
                        }
                    }
                }
                //不在已点列表中的商品加入购物车
                mark.forEach { productBean ->
                    var hasNot = false
                    // The product is added once, at the last index, and only if no sent line
                    // shared its productid.
                    sendList.forEachIndexed { index, detailListBean ->
                        if (detailListBean.productid == productBean.productid) {
                            hasNot = true
                        }
                        if (index == sendList.size - 1 && !hasNot) {
                            ShoppingCartUtil.addProduct(productBean)
                        }
                    }
                }
            } else {
                //未点菜之前直接加入购物车
                mark.forEach { productBean ->
                    ShoppingCartUtil.addProduct(productBean)
                }
            }
        }
        EventBus.getDefault().post(ChangeCartEvent())
        activity.postTableInfo(false, downBean!!)
    }

    override fun oncancel() {

    }

}
