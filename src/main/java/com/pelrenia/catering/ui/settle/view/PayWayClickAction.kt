/*
 * Handles a tap on a pay way: it marks the way selected in the list, records it, then opens more
 * options or starts payment.
 */
package com.pelrenia.catering.ui.settle.view

import android.widget.RelativeLayout

import com.pelrenia.catering.room.entity.PayWayInfo

internal class PayWayClickAction(
    private val payDetails: PayDetailsLayout,
    private val item: PayWayInfo,
) : (RelativeLayout) -> Unit {
    override fun invoke(layout: RelativeLayout) {
        // Pay id "02" needs a member; without one, it asks for login and leaves the selection
        // unchanged.
        if (payDetails.memberBean == null && item.payid == "02") {
            payDetails.memberLogin.invoke()
            return
        }
        payDetails.newList.forEach {
            it.select = it.code.equals(item.code)
        }
        payDetails.selectPayTypeBean = item

        payDetails.cexiaoOnclick.invoke()
        if (item.code == "gdzf") {
            payDetails.showPayTypePop()
        } else {
            payDetails.selectPay()
        }
    }
}
