/*
 * Gates taps on placed-order rows: a blocked item shows a toast, and any other item opens the
 * fragment's operation menu at its model position.
 */
package com.pelrenia.catering.ui.dishes.fragment

import android.text.TextUtils
import com.pelrenia.catering.ui.dishes.bean.DetailListBean
import com.drake.brv.BindingAdapter
import com.hjq.toast.Toaster

class PlacedOrderItemClickListener(private val fragment:PlacedOrderFragment): (BindingAdapter.BindingViewHolder, Int)->Unit{
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        val temp = holder.model as DetailListBean
        // A fully returned line with presentflag 2 skips this toast and reaches the return check
        // below, which gives its own message.
        if (temp.qty - temp.subqty == 0.0) {
            if (temp.presentflag != 2) {
                Toaster.show("商品已退完不可以操作")
                return
            }
        }
        if (!TextUtils.isEmpty(temp.fornowid)) {
            Toaster.show("暂结商品不能操作")
            return
        }
        if (temp.presentflag == 2) {
            Toaster.show("退菜商品不能操作")
            return
        }
        fragment.showOperation(holder.modelPosition, temp)
    }


}
