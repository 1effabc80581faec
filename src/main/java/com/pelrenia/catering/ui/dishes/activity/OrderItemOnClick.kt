/*
 * Handles a tap on an order-detail row. It exits with a toast when there is no network. Otherwise
 * it blocks rows whose quantity is fully returned, skips rows with presentflag 2, and opens the
 * single-item operation for the rest.
 */
package com.pelrenia.catering.ui.dishes.activity

import com.pelrenia.catering.R
import com.pelrenia.catering.ui.dishes.bean.DetailListBean
import com.pelrenia.catering.util.NetworkUtils2
import com.drake.brv.BindingAdapter.BindingViewHolder
import com.elvishew.xlog.XLog
import com.hjq.toast.Toaster

class OrderItemOnClick(private val orderDetailActivity: OrderDetailActivity) : Function2<BindingViewHolder,Int,Unit> {
    override fun invoke(holder: BindingViewHolder, viewType: Int) {
        if (NetworkUtils2.getNetType()== NetworkUtils2.TYPE_NOT_CONNECTED){
            Toaster.show(orderDetailActivity.getString(R.string.not_network_hint))
            return
        }

        val model = holder.getModel<DetailListBean>()
        XLog.e("当前商品的数量 = ${model.qty}")
        XLog.e("当前商品退货的数量 = ${model.subqty}")


        // With qty 3 and subqty 3 the difference is 0.0 and the toast shows. Rows with presentflag
        // 2 never reach either the toast or the operation.
        if(model.qty - model.subqty == 0.0 && model.presentflag != 2){
            Toaster.show("商品已退完不可以操作")
        }else{
            if(model.presentflag != 2){
                orderDetailActivity.showSingleOperation(holder.modelPosition,model)
            }
        }
    }
}
