/*
 * A centered popup with its own keypad for typing a price and, when proType is 0, a stepper for a
 * quantity. On confirm it parses the typed price and passes it, with the quantity, to the
 * listener. Keypad buttons all go through setValue, which appends text to the price field, clears
 * it or deletes its last character. The soft keyboard is hidden, so only the keypad types. setType
 * must be called before the popup is created, because onCreate reads proType once to decide
 * whether to show the stepper.
 */
package com.pelrenia.catering.ui.dishes.dialog

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.pelrenia.catering.R
import com.pelrenia.catering.util.ToolsUtils
import com.pelrenia.catering.util.onClick
import com.pelrenia.catering.util.toVisible
import com.hjq.toast.Toaster
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils

class NumberPopup(
    context: Context,
    var title: String,
    var price: Double,
    var l: PricePopupListener
) : CenterPopupView(context) {

    /**
     * Starts as l. If it is set to null, OK returns without dismissing.
     */
    var listener: PricePopupListener? = l
    /**
     * When true, the OK button accepts any parsed price, including zero or negative values.
     */
    var isReturnZero = false // 返回值是否要为0
    var proType = 0 // 0 正常菜品   1改价
    private lateinit var etDiscount: EditText
    // 设置返回值可以为0，注意修改价格的时候
    fun setIsReturnZero(b: Boolean = false) {
        isReturnZero = b
    }

    // 0 正常菜品   1改价
    fun setType(t: Int = 0) {
        proType = t
    }
    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_name).text = title
        etDiscount = findViewById(R.id.et_discount)
        (context as Activity).window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        ToolsUtils.hideSoftInputMethod(etDiscount)
        etDiscount.clearFocus()
        // The given price only fills the hint; the field starts empty, so pressing OK without
        // typing fails to parse.
        etDiscount.hint = price.toString()
        //关闭弹窗
        findViewById<View>(R.id.iv_back).onClick { dismiss() }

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

        //数量
        if (proType == 0) {
            findViewById<View>(R.id.ll_add).toVisible()
        }
        // setValue reads "-2" as clear-all and "-1" as delete-last-character rather than as
        // digits.
        findViewById<Button>(R.id.bt_dishes).onClick { setValue("-2") }
        findViewById<View>(R.id.bt_table).onClick { setValue("-1") }
        val tvNum = findViewById<TextView>(R.id.et_num)
        findViewById<ImageView>(R.id.img_add).onClick {
            var num = tvNum.text.toString()
            // An empty count counts as 1, so the first press shows 2.
            if (TextUtils.isEmpty(num)) {
                num = "1"
            }
            tvNum.text = (num.toInt() + 1).toString()
        }
        findViewById<ImageView>(R.id.img_minus).onClick {
            var num = tvNum.text.toString()
            if (TextUtils.isEmpty(num)) {
                this@NumberPopup.dismiss()
                return@onClick
            }
            // For example, 3 becomes 2; at 1 the popup closes instead of showing 0.
            var numInt = num.toInt() - 1
            if (numInt == 0) {
                this@NumberPopup.dismiss()
            } else {
                tvNum.text = (numInt).toString()
            }
        }

        findViewById<Button>(R.id.bt_ok).onClick {
            try {
                // For example, "12.5" parses to 12.5. Empty text throws NumberFormatException,
                // which the catch below turns into a toast. This local price shadows the
                // constructor property.
                val price: Double = etDiscount.getText().toString().trim().toDouble()
                if (listener == null) {
                    return@onClick
                }
                if (isReturnZero) {
                    //折扣可以为0
                    if (proType == 0) {
                        // The quantity text is sent as a Double; price-change mode (proType 1)
                        // always sends 0.0.
                        listener?.onCallBack(price, tvNum.text.toString().toDouble())
                    } else {
                        listener?.onCallBack(price, 0.0)
                    }
                    this@NumberPopup.dismiss()
                } else if (price > 0) {
                    if (proType == 0) {
                        listener?.onCallBack(price, tvNum.text.toString().toDouble())
                    } else {
                        listener?.onCallBack(price, 0.0)
                    }
                    this@NumberPopup.dismiss()
                } else {
                    Toaster.show("必须大于0")
                }
            } catch (e: NumberFormatException) {
                Toaster.show("输入的格式错误")
            }
        }
    }
    private fun setValue(value: String) {
        var value = value
        val oldValue = etDiscount!!.text.toString()
        // Trims characters up to and including space from both ends before editing.
        val strTrim = oldValue.trim { it <= ' ' }
        if (value == "-1") {
            if (!TextUtils.isEmpty(strTrim)) {
                // Drops the last character, so "12.5" becomes "12.".
                val substring = strTrim.substring(0, strTrim.length - 1)
                etDiscount!!.setText(substring)
                val newStr: String = etDiscount!!.text.toString().trim { it <= ' ' }
                if (!TextUtils.isEmpty(newStr)) {
                    etDiscount!!.setSelection(newStr.length)
                }
            }
        } else {
            if (value == "-2") {
                etDiscount!!.setText("")
            } else {
                value = if (!TextUtils.isEmpty(strTrim)) {
                    // Appends to the existing text, so "12" plus "00" gives "1200".
                    strTrim + value
                } else {
                    value
                }
                etDiscount!!.setText(value)
                val newStr: String = etDiscount!!.text.toString().trim { it <= ' ' }
                if (!TextUtils.isEmpty(newStr)) {
                    // Moves the caret to the end so the next keypress follows the last digit.
                    etDiscount!!.setSelection(newStr.length)
                }
            }
        }
    }
    override fun onDismiss() {

    }

    override fun getMaxHeight(): Int {
        // Caps the popup at 90% of screen height; on a 2000px screen that is 1800px.
        return (XPopupUtils.getScreenHeight(context) * .9f).toInt()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_number
    }

    override fun onShow() {
        super.onShow()
    }
    /**
     * Declared as a fun interface so callers can pass a lambda.
     */
    fun interface PricePopupListener {
        fun onCallBack(price: Double, num: Double)
    }
}
