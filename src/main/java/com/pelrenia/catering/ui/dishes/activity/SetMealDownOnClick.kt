/*
 * Logs the tapped nested entry's position together with its parentPos and performs no other
 * action.
 */
package com.pelrenia.catering.ui.dishes.activity

import com.pelrenia.catering.ui.dishes.bean.DetailListBean
import com.drake.brv.BindingAdapter.BindingViewHolder
import com.elvishew.xlog.XLog

object SetMealDownOnClick : Function2<BindingViewHolder,Int,Unit> {
    override fun invoke(holder: BindingViewHolder, viewType: Int) {
        val model = holder.getModel<DetailListBean>()

        XLog.e("子item的id = ${holder.modelPosition}"+"父item的id = ${model.parentPos}")
    }
}
