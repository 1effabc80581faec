/*
 * Receives the products picked in the promotion gift popup and puts them into the shopping cart.
 * With a non-empty sendList, order lines in dwonBean that match a pick get the gift count added,
 * and only picks whose productid is not in sendList become new cart lines. Otherwise every pick is
 * added. In every case the cart change is broadcast and the activity moves to its detail view.
 */
package com.pelrenia.catering.ui.dishes.activity

import com.pelrenia.catering.event.ChangeCartEvent
import com.pelrenia.catering.room.entity.ProductBean
import com.pelrenia.catering.ui.dishes.bean.DetailListBean
import com.pelrenia.catering.ui.dishes.bean.PlacedOrderBean
import com.pelrenia.catering.ui.dishes.dialog.PrometionGivePopup
import com.pelrenia.catering.util.ShoppingCartUtil
import org.greenrobot.eventbus.EventBus

class GivePopupListener(
    private val sendList: List<DetailListBean>,
    private val dwonBean: PlacedOrderBean?,
    private val act: DishesHomeAct
) : PrometionGivePopup.PrometionPopupListener {

    override fun onCallBack(mark: MutableList<ProductBean>) {
        if (mark.size > 0) {//不为空 存入点菜单
            // A non-empty sendList means the cart already holds gifts. Matching gift lines
            // (bxxpxxflag 1) get zsNum added to their quantity and to their cart line.
            if (sendList.size > 0) {
                dwonBean?.detailList?.forEach { bb ->
                    mark.forEach { b ->
                        if (bb.cxmbillid == b.cxmbillid && bb.productid == b.productid && bb.bxxpxxflag == 1) {
                            bb.qty = bb.qty + b.zsNum
                            ShoppingCartUtil.shoppingCart[bb.cartKey]?.let { cart ->
                                cart.zsNum += b.zsNum
                                ShoppingCartUtil.addProduct(cart)
                            }
                        }
                    }
                }
                // Each pick whose productid appears nowhere in sendList is added once. The check
                // runs at the last index, after the whole list has been scanned, so the return
                // only skips that final add.
                mark.forEach { m ->
                    var chongfu = false
                    sendList.forEachIndexed { index, s ->
                        if (s.productid == m.productid) chongfu = true
                        if (index == sendList.size - 1) {
                            if (chongfu) return@forEachIndexed
                            ShoppingCartUtil.addProduct(m)
                        }
                    }
                }
            } else {
                //不是加菜情况
                mark.forEach {
                    ShoppingCartUtil.addProduct(it)
                }
            }
        }
        // Runs even when mark is empty.
        EventBus.getDefault().post(ChangeCartEvent())
        act.toDetail()
    }

    /**
     * Cancelling the popup changes nothing.
     */
    override fun oncancel() {

    }

}
