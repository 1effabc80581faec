/*
 * Starts a 收钱吧 refund as soon as the object is built, sending the trade, sale, amount and refund
 * numbers and the operator name.
 */
package com.pelrenia.catering.http.shouqianba

import com.pelrenia.catering.http.PayProvider
import com.pelrenia.catering.ui.base.BaseActivity

/**
 * 收钱吧退款：创建即向支付商退 orderNo 这笔交易 amount 分，回调 (退款交易号, 是否成功)，失败时交易号为 ""。
 */
class RefundUtil(
    orderNo: String?, saleId: String?, amount: String, refundNo: String, opername: String, activity: BaseActivity,
    callback: (tradeNo: String, success: Boolean) -> Unit
) {
    init {
        val fields = mapOf("trade_no" to orderNo, "saleid" to saleId, "amount" to amount, "refund_no" to refundNo, "opername" to opername)
        // Only the trade number and the success flag reach the caller. The provider's failure
        // message is dropped, so the caller cannot show the reason.
        PayProvider.call(activity, PayProvider.SHOUQIANBA, "refund", fields) { callback(it.tradeNo, it.ok) }
    }
}
