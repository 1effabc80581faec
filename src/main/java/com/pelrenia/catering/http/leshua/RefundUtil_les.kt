/*
 * Starts a 乐刷 refund as soon as the object is built; the order number is sent in the trade_no
 * field.
 */
package com.pelrenia.catering.http.leshua

import com.pelrenia.catering.http.PayProvider
import com.pelrenia.catering.ui.base.BaseActivity

/**
 * 乐刷退款：退 orderNo 这笔交易 amount 分，回调 (退款交易号, 是否成功, 结果说明)。
 */
class RefundUtil_les(
    orderNo: String?, saleId: String?, amount: String, refundNo: String, activity: BaseActivity,
    callback: (tradeNo: String, success: Boolean, resultInfo: String) -> Unit
) {
    init {
        val fields = mapOf("trade_no" to orderNo, "saleid" to saleId, "amount" to amount, "refund_no" to refundNo)
        PayProvider.call(activity, PayProvider.LESHUA, "refund", fields) {
            // The first argument is the provider's trade number, which is "" on failure, so
            // callers check the flag before using it.
            callback(it.tradeNo, it.ok, if (it.ok) "退款成功" else it.msg)
        }
    }
}
