/*
 * Receives the gifts chosen in the promotion gift popup. Chosen gifts raise qty on matching
 * detailList lines and go into the shopping cart unless sendList already holds that product.
 * Afterwards the cart-change event is posted and SearchActivity.toDetail runs, even when nothing
 * was chosen.
 */
package com.pelrenia.catering.ui.dishes.activity

import com.pelrenia.catering.event.ChangeCartEvent
import com.pelrenia.catering.room.entity.ProductBean
import com.pelrenia.catering.ui.dishes.bean.DetailListBean
import com.pelrenia.catering.ui.dishes.dialog.PrometionGivePopup
import com.pelrenia.catering.util.ShoppingCartUtil
import org.greenrobot.eventbus.EventBus

class PromotionCallback(
    private val sendList: List<DetailListBean>,
    private val detailList: List<DetailListBean>,
    private val activity: SearchActivity
) : PrometionGivePopup.PrometionPopupListener {


    /**
     * Cancelling does nothing: no event is posted and no navigation happens.
     */
    override fun oncancel() {
    }

    override fun onCallBack(mark: MutableList<ProductBean>) {

        if (mark.size > 0) {
            if (sendList.size > 0) {
                for (i in detailList.indices) {
                    for (k in mark.indices) {
                        // A line gets the gift's zsNum only when the promotion bill id and product
                        // id both match and bxxpxxflag is 1; for example, qty 1 with zsNum 2
                        // becomes 3.
                        if (detailList[i].cxmbillid == mark[k].cxmbillid
                            && detailList[i].productid == mark[k].productid
                            && detailList[i].bxxpxxflag == 1
                        ) {
                            detailList[i].qty = detailList[i].qty + mark[k].zsNum
                        }

                    }
                }

                for (i in mark.indices) {
                    // 只添加已发送列表中不存在的赠品
                    var isHave = false
                    for (k in sendList.indices) {
                        if (sendList[k].productid == mark[i].productid) {
                            isHave = true
                        }
                        // The add runs on the last pass of the inner loop, after every sendList
                        // entry has been checked for this product.
                        if (k == sendList.size - 1 && !isHave) {
                            ShoppingCartUtil.addProduct(
                                mark[i]
                            )
                        }

                    }

                }
            } else {
                // When sendList is empty, every chosen gift goes to the cart.
                for (i in mark.indices) {
                    ShoppingCartUtil.addProduct(
                        mark[i]
                    )
                }
            }

        }
        EventBus.getDefault().post(ChangeCartEvent())
        activity.toDetail()
    }


}
