/*
 * Starts a 米乐云 refund by reference number as soon as the object is built, and shows a waiting
 * dialog while the request runs.
 */
package com.pelrenia.catering.http.shouqianba

import com.pelrenia.catering.http.PayProvider
import com.pelrenia.catering.ui.base.BaseActivity

/**
 * 米乐云退款：按参考号 rrn 退 amount 分，退款中显示等待框（由调用方在回调里关闭），
 * 回调 (退款交易号, 是否成功, 结果说明)。
 */
class MiLeYunRefundUtil(
    rrn: String?, payid: String?, amount: String, refundNo: String, opername: String, activity: BaseActivity,
    callback: (tradeNo: String, success: Boolean, resultInfo: String) -> Unit
) {
    init {
        // The dialog opens before the request and nothing here closes it, so the callback must
        // close it on success and on failure.
        activity.showCustomDialog("退款中…")
        val fields = mapOf("rrn" to rrn, "payid" to payid, "amount" to amount, "refund_no" to refundNo, "opername" to opername)
        PayProvider.call(activity, PayProvider.MILEYUN, "refund", fields) {
            // Failure text comes from PayProvider, for example 未设置支付地址 when PAY_URL is blank.
            callback(it.tradeNo, it.ok, if (it.ok) "退款成功" else it.msg)
        }
    }
}
