/*
 * Reacts to a successful member update by posting a MemberLoginEvent to the default EventBus. The
 * event carries the member bean given at construction, and the response itself is not read.
 * Failures are ignored.
 */
package com.pelrenia.catering.ui.dishes.model

import com.pelrenia.catering.bean.RootResponse
import com.pelrenia.catering.event.MemberLoginEvent
import com.pelrenia.catering.ui.settle.bean.MemberDetailsBean
import com.pelrenia.catering.util.OnResultListener
import org.greenrobot.eventbus.EventBus

/**
 * 修改会员信息回调
 */
class MemberUpdateListener(private val m: MemberDetailsBean.ListBean) : OnResultListener<RootResponse<Any>> {
    override fun onResult(t: RootResponse<Any>?) {
        EventBus.getDefault().post(MemberLoginEvent(m))
    }

    override fun onFailure(i: Int, text: String) {
    }

}
