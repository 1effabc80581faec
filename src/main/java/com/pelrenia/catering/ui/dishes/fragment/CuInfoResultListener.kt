package com.pelrenia.catering.ui.dishes.fragment

import com.pelrenia.catering.event.ChangeCartEvent
import com.pelrenia.catering.ui.dishes.bean.DetailListBean
import com.pelrenia.catering.ui.dishes.bean.PrometionBean
import com.pelrenia.catering.util.OnResultListener
import com.pelrenia.catering.util.ShoppingCartUtil
import org.greenrobot.eventbus.EventBus

/**
 * 促销重算结果: a gift line (from giveList) whose promotion is no longer among those the order
 * reaches leaves the cart, e.g. the gift of a "buy A get B" once A is removed.
 */
internal fun AwaitOrderFragment.cuInfoResultListener(giveList: List<DetailListBean>) =
    object : OnResultListener<PrometionBean> {
        override fun onResult(t: PrometionBean?) {
            val billids = (t ?: return).data.orEmpty().map { it.billid }
            val gone = giveList.filter { it.cxmbillid !in billids && !it.cartKey.isNullOrEmpty() }
            if (gone.isEmpty()) return
            gone.forEach { ShoppingCartUtil.removeProduct(it.cartKey) }
            refresh()
            EventBus.getDefault().post(ChangeCartEvent())
        }

        override fun onFailure(code: Int, text: String) {
        }
    }
