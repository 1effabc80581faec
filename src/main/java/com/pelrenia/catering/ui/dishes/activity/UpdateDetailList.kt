/*
 * Refreshes each detail line's flags and prices from the local product table when
 * YCYApplication.pcAlive is set, waiting for one lookup before starting the next. It then shows
 * the activity's placedListBean in the order list and dish count, and passes the order, table and
 * member to the fragment, creating the fragment first if it is absent.
 */
package com.pelrenia.catering.ui.dishes.activity

import com.pelrenia.catering.YCYApplication
import com.pelrenia.catering.ui.dishes.bean.DetailListBean
import com.drake.brv.utils.bindingAdapter
import com.elvishew.xlog.XLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun CoroutineScope.updateDetailList(
    detailList: MutableList<DetailListBean>,
    activity: OrderDetailActivity
) {
    // Refresh each line's product flags and prices from the local product table
    if (YCYApplication.pcAlive) {
        for (bean in detailList) {
            // Lines with no matching product keep their old flags and prices.
            val query = async { loadProductForShowData(bean) }
            query.await()?.let {
                bean.apply {
                    dscflag = it.dscflag
                    labelflag = it.labelflag
                    printflag = it.printflag
                    propresentflag = it.presentflag
                    weighflag = it.weighflag
                    combflag = it.combflag
                    specflag = it.specflag
                    curflag = it.curflag
                    mprice1 = it.mprice1
                    mprice2 = it.mprice2
                    mprice3 = it.mprice3
                }
            }
            XLog.e("获取菜品明细里的 saleid ${bean.saleid}菜品名称 = ${bean.productname}")
        }
    }
    // The shown list comes from placedListBean, so the refreshed values appear only where it holds
    // the same bean objects as detailList.
    activity.newList = activity.placedListBean
    // placedOrderBean must already be set here, because the !! throws otherwise.
    activity.placedOrderBean!!.newList = activity.newList
    activity.binding.rvOrder.bindingAdapter.models = activity.newList
    activity.binding.tvDishesNum.text = "共${activity.newList?.size}份"
    if (activity.fragment == null) activity.setFragment()
    activity.fragment?.setData(
        activity.placedOrderBean,
        activity.tableInfo,
        activity.memberBean
    )
}
