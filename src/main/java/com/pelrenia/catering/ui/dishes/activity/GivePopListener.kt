/*
 * Applies the products picked in the give popup to the order being confirmed. If an order with
 * sent lines exists, each pick's zsNum is added to the order lines that match it, and picks that
 * share no product id with a sent line go into the shopping cart. If nothing has been sent, every
 * pick goes straight to the cart. In every case it then posts ChangeCartEvent and asks the
 * activity to post the table info.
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
 * 赠送商品弹框监听
 */
class GivePopListener(
    private val sendList: List<DetailListBean>,
    private val dwonBean: PlacedOrderBean?,
    private val activity: OrderConfirmationActivity
) : PrometionGivePopup.PrometionPopupListener {
    override fun onCallBack(mark: List<ProductBean>) {
        if (mark.size > 0) {
            if (sendList.size > 0) {
                //已有菜品时累加赠送数量
                dwonBean?.detailList?.forEach { downBean ->
                    mark.forEach { productBean ->
                        if (downBean.cxmbillid == productBean.cxmbillid && downBean.productid == productBean.productid && downBean.bxxpxxflag == 1) {
                            // A line matches only when cxmbillid and productid are equal and
                            // bxxpxxflag is 1. For example, qty 3 plus zsNum 2 gives 5.
                            downBean.qty += productBean.zsNum
                        }
                    }
                }
                //不在已点列表中的商品加入购物车
                mark.forEach { productBean ->
                    var hasNot = false
                    // hasNot turns true once any sent line has the same productid. The check at
                    // the last index then adds the product only when no line matched.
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
        activity.postTableInfo(false, dwonBean!!)
    }

    override fun oncancel() {

    }
}
