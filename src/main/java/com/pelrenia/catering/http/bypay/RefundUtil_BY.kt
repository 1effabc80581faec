/*
 * Starts a 博佑 refund as soon as the object is built, sending the trade, order, sale, amount and
 * refund numbers through PayProvider; the result comes back on the main thread.
 */
package com.pelrenia.catering.http.bypay

import com.pelrenia.catering.http.PayProvider
import com.pelrenia.catering.ui.base.BaseActivity

/**
 * 博佑退款：退 tradeNo 这笔交易 amount 分，回调 (原交易号, 是否成功, 成功时为退款交易号、失败时为原因)。
 */
class RefundUtil_BY(
    orderNo: String?, saleId: String?, amount: String, refundNo: String, activity: BaseActivity, tradeNo: String?,
    callback: (tradeNo: String, success: Boolean, resultInfo: String) -> Unit
) {
    init {
        val fields = mapOf("trade_no" to tradeNo, "order_no" to orderNo, "saleid" to saleId, "amount" to amount, "refund_no" to refundNo)
        PayProvider.call(activity, PayProvider.BYPAY, "refund", fields) {
            // A null tradeNo is passed back as "". The third argument is the provider's trade
            // number on success and its message on failure.
            callback(tradeNo ?: "", it.ok, if (it.ok) it.tradeNo else it.msg)
        }
    }
}
