/*
 * Shows an amount-entry popup: the field is preset to price, an on-screen keypad edits it through
 * setValue, and tv_ok parses and checks the text before passing the amount to listener and
 * closing. The system soft keyboard is kept hidden, so only the keypad writes to the field. Clear
 * and backspace travel the same setValue path as the digits, as the codes "-2" and "-1".
 */
package com.pelrenia.catering.ui.settle.dialog

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.pelrenia.catering.R
import com.pelrenia.catering.util.ToolsUtils
import com.pelrenia.catering.util.onClick
import com.pelrenia.catering.util.toGone
import com.hjq.toast.Toaster
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils

/**
 * 收款金额输入弹窗. The field starts with the amount still due; the amount entered may be more
 * (the caller keeps the rest as change) or less (a part payment); 0 only when nothing is due.
 */
class PricePopup(
    context: Context,
    var title: String,
    var price: Double,
    l: PricePopupListener
) : CenterPopupView(context) {

    var listener: PricePopupListener? = l

    private lateinit var etDiscount: EditText

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_price
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_name).text = title
        etDiscount = findViewById(R.id.et_discount)
        (context as Activity).window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        // Hiding the soft input and dropping focus keeps the system keyboard from opening over the
        // keypad; the cast just above requires the popup's context to be an Activity.
        ToolsUtils.hideSoftInputMethod(etDiscount)
        etDiscount.clearFocus()
        // price.toString() gives Kotlin's Double form, so 30.0 shows as "30.0" and a typed 5 is
        // appended after it, giving "30.05".
        etDiscount.setText(price.toString())
        // No quantity here, only an amount.
        findViewById<View>(R.id.ll_add).toGone()

        findViewById<View>(R.id.ll_close).onClick { dismiss() }
        findViewById<View>(R.id.img_clear).onClick { setValue("-2") }

        findViewById<Button>(R.id.bt_1).onClick { setValue("1") }
        findViewById<Button>(R.id.bt_2).onClick { setValue("2") }
        findViewById<Button>(R.id.bt_3).onClick { setValue("3") }
        findViewById<Button>(R.id.bt_4).onClick { setValue("4") }
        findViewById<Button>(R.id.bt_5).onClick { setValue("5") }
        findViewById<Button>(R.id.bt_6).onClick { setValue("6") }
        findViewById<Button>(R.id.bt_7).onClick { setValue("7") }
        findViewById<Button>(R.id.bt_8).onClick { setValue("8") }
        findViewById<Button>(R.id.bt_9).onClick { setValue("9") }
        findViewById<Button>(R.id.bt_0).onClick { setValue("0") }
        findViewById<Button>(R.id.bt_two_zore).onClick { setValue("00") }
        findViewById<Button>(R.id.bt_dian).onClick { setValue(".") }
        //清空
        findViewById<Button>(R.id.bt_dishes).onClick { setValue("-2") }
        //退格
        findViewById<View>(R.id.bt_table).onClick { setValue("-1") }

        findViewById<TextView>(R.id.tv_ok).onClick {
            try {
                val inputPrice = etDiscount.text.toString().trim().toDouble()
                // A zero or negative amount is refused unless nothing is due: price 0.0 with input
                // 0 passes, price 12.5 with input 0 shows the toast. Amounts above price are let
                // through.
                if (inputPrice > 0 || price == 0.0) {
                    listener?.onCallBack(inputPrice)
                    dismiss()
                } else {
                    Toaster.show("必须大于0")
                }
            } catch (e: NumberFormatException) {
                Toaster.show("输入的金额格式错误")
            }
        }
    }

    /**
     * "-1" deletes the last character, "-2" clears, anything else is appended.
     */
    private fun setValue(value: String) {
        // The keypad never checks what it builds, so "." and "00" may be appended freely; tv_ok is
        // the only check.
        val etVal = etDiscount.text.toString().trim { it <= ' ' }
        when (value) {
            "-1" -> if (!TextUtils.isEmpty(etVal)) etDiscount.setText(etVal.substring(0, etVal.length - 1))
            "-2" -> etDiscount.setText("")
            else -> etDiscount.setText(etVal + value)
        }
        // Each setText leaves the cursor at the start, so it is moved back to the end for the next
        // keypress.
        etDiscount.setSelection(etDiscount.text.length)
    }

    override fun getMaxHeight(): Int {
        return (XPopupUtils.getScreenHeight(context) * .85f).toInt()
    }

    override fun onDismiss() {}

    /**
     * Called once, only when tv_ok accepts the amount; closing through ll_close calls nothing.
     */
    fun interface PricePopupListener {
        fun onCallBack(price: Double)
    }
}
