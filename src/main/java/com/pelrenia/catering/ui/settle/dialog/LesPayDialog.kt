/*
 * A ScanPayDialog that charges through PayProvider.LESHUA with no extra fields, so the callback
 * gets the trade number alone and rrn is dropped.
 */
package com.pelrenia.catering.ui.settle.dialog

import com.pelrenia.catering.http.PayProvider
import com.pelrenia.catering.ui.base.BaseActivity

/** 乐刷扫码收款：回调的 trade 为交易号 */
class LesPayDialog(
    activity: BaseActivity, amount: Double, billno: String, payid: String, flag: Boolean, authCode: String,
    callback: (trade: String, success: Boolean, flag: String, billNum: String) -> Unit
) : ScanPayDialog(activity, amount, billno, payid, flag, authCode, callback) {
    override val provider = PayProvider.LESHUA
}
