/*
 * Handles the action picked in the operation popup for one order line by matching its label
 * string. Each action either rejects with a toast, opens a fragment popup, or changes flags on the
 * bean and refreshes. A label that matches no branch does nothing.
 */
package com.pelrenia.catering.ui.dishes.fragment

import com.pelrenia.catering.ui.dishes.bean.DetailListBean
import com.pelrenia.catering.ui.dishes.dialog.OperationPopup2
import com.hjq.toast.Toaster

class PlacedOrderOperationListener(private val bean:DetailListBean,private val fragment:PlacedOrderFragment,private val pos:Int):OperationPopup2.OperationListener {
    override fun onCallBack(type: String) {
        when (type) {
            "退菜" -> {
                // Only a line with quantity left after subqty can be returned.
                if (bean.qty - bean.subqty > 0) {
                    fragment.showReturnPop(pos, bean)
                } else {
                    Toaster.show("当前菜品已退完")
                }
            }
            "赠送" -> {
                fragment.showZSPop(pos, bean)
            }
            "起菜" -> {
                // Calling a dish is allowed only from the hung state. The bean is changed in
                // place, and refresh redraws it.
                if (bean.hangflag == 1) {
                    bean.callflag = 1
                    bean.hangflag = 0
                    fragment.refresh()
                }else{
                    Toaster.show("商品未挂起，不能起菜")
                }
            }
            "价格" -> {
                fragment.showTimePricePop("改价", pos, bean)
            }
            "菜品打折" -> {
                // The checks run in this order, so only the first failing rule's toast is shown.
                if (bean.dscflag == 0) {
                    //菜品不能参加打折
                    Toaster.show("当前菜品不能打折")
                } else if (bean.subqty > 0) {
                    Toaster.show("退菜商品不能打折")
                } else if (bean.presentflag == 1) {
                    Toaster.show("赠送商品不能打折")
                } else {
                    fragment.showDiscountPopup(pos, bean.productname,bean.sellprice)
                }

            }
            "催菜" -> {
                bean.urgeflag = 1
                fragment.refresh()
            }
        }
    }

}
