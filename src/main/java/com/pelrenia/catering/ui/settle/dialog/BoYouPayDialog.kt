/*
 * A ScanPayDialog that charges through PayProvider.BYPAY and hands the caller one trade string,
 * the provider's trade number and rrn joined by a comma.
 */
package com.pelrenia.catering.ui.settle.dialog

import com.pelrenia.catering.http.PayProvider
import com.pelrenia.catering.ui.base.BaseActivity

/** 博佑扫码收款：回调的 trade 为 "交易号,rrn" */
class BoYouPayDialog(
    activity: BaseActivity, amount: Double, billno: String, payid: String, flag: Boolean, authCode: String,
    callback: (trade: String, success: Boolean, flag: String, billNum: String) -> Unit
) : ScanPayDialog(activity, amount, billno, payid, flag, authCode, callback) {
    override val provider = PayProvider.BYPAY

    override fun trade(tradeNo: String, rrn: String) = "$tradeNo,$rrn"
}
