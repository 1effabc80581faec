/*
 * A ScanPayDialog that charges through PayProvider.MILEYUN, sending retailJson under "goods" with
 * the micropay request and joining trade number and rrn with "&*&".
 */
package com.pelrenia.catering.ui.settle.dialog

import com.pelrenia.catering.http.PayProvider
import com.pelrenia.catering.ui.base.BaseActivity

/** 米乐云扫码收款：商品明细 retailJson 一并上送，回调的 trade 为 "交易号&*&rrn" */
class MiLeYunPayDialog(
    activity: BaseActivity, amount: Double, billno: String, private val retailJson: String, payid: String,
    flag: Boolean, authCode: String,
    callback: (trade: String, success: Boolean, flag: String, billNum: String) -> Unit
) : ScanPayDialog(activity, amount, billno, payid, flag, authCode, callback) {
    override val provider = PayProvider.MILEYUN

    /**
     * ScanPayDialog adds this map after auth_code, amount and billno, so on a shared key this
     * map's value would win.
     */
    override fun extraFields() = mapOf("goods" to retailJson)

    override fun trade(tradeNo: String, rrn: String) = "$tradeNo&*&$rrn"
}
