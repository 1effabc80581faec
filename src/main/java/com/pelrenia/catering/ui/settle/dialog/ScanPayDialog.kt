/*
 * Runs one barcode micropay charge inside a progress dialog built in code. initData sends
 * auth_code, the amount in cents and billno, plus the subclass's extra fields, to PayProvider.call
 * under the subclass's provider. When the answer comes it closes the dialog and reports through
 * callback. Subclasses choose only provider, extraFields and trade.
 */
package com.pelrenia.catering.ui.settle.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.pelrenia.catering.http.PayProvider
import com.pelrenia.catering.ui.base.BaseActivity
import com.pelrenia.catering.ui.base.BaseDialog

/**
 * 扫码收款弹窗：显示"支付中"，在后台用付款码向支付商收 amount，完成后关闭并在主线程回调
 * (trade, success, payid, billno)。成功时 trade 为 [trade] 拼出的交易号，失败时为失败原因。
 * The four provider dialogs differ only in the provider, the extra fields and the trade format.
 */
abstract class ScanPayDialog(
    private val activity: BaseActivity,
    private val amount: Double,
    private val billno: String,
    private val payid: String,
    // Every caller passes false; nothing shows what it switches.
    @Suppress("UNUSED_PARAMETER") flag: Boolean,
    private val authCode: String,
    private val callback: (trade: String, success: Boolean, flag: String, billNum: String) -> Unit
) : BaseDialog(activity) {

    abstract val provider: String

    open fun extraFields(): Map<String, String> = emptyMap()

    /** 回调给收银的交易号格式 */
    open fun trade(tradeNo: String, rrn: String): String = tradeNo

    override fun initData(savedInstanceState: Bundle?) {
        // Neither back nor an outside tap closes it, so the dialog stays up until the provider
        // answers.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        // 24dp turned into pixels by screen density, e.g. 60px at density 2.5.
        val pad = (24 * context.resources.displayMetrics.density).toInt()
        val box = LinearLayout(context)
        box.orientation = LinearLayout.VERTICAL
        box.gravity = Gravity.CENTER
        box.setPadding(pad, pad, pad, pad)
        box.setBackgroundColor(Color.WHITE)
        box.addView(ProgressBar(context))
        box.addView(TextView(context).apply { text = "支付中…  ￥$amount" })
        setContentView(box)
        // extraFields() is added last, so a key it shares with the three base fields replaces that
        // base value.
        val fields = mapOf("auth_code" to authCode, "amount" to PayProvider.cents(amount), "billno" to billno) + extraFields()
        // dismiss is guarded by isShowing, so an answer arriving after the dialog has closed still
        // reaches callback without dismissing twice.
        PayProvider.call(activity, provider, "micropay", fields) { answer ->
            if (isShowing) dismiss()
            callback(if (answer.ok) trade(answer.tradeNo, answer.rrn) else answer.msg, answer.ok, payid, billno)
        }
    }
}
