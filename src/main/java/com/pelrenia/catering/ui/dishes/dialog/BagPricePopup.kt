/*
 * A centred popup with an on-screen keypad for entering a packing price for the dish named in
 * title. Every key press goes through setValue, which rewrites the EditText and moves the cursor
 * to the end. The system keyboard is kept hidden, so the buttons are the only way to type.
 * Confirming parses the text as a Double and passes it to listener when it is zero or more. The
 * cancel-packing button sends -1.0 instead. Both buttons close the popup only while listener is
 * set.
 */
package com.pelrenia.catering.ui.dishes.dialog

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

/**
 * 打包价格输入弹窗
 */
class BagPricePopup(
    context: Context,
    var title: String,
    var price: Double = 0.0,
    l: BagPricePopupListener
) :
    CenterPopupView(context) {

    /**
     * While this is null, the confirm and cancel buttons neither call back nor dismiss the popup.
     */
    var listener: BagPricePopupListener? = l

    /**
     * Bound in onCreate, and setValue reads it, so keypad input only works after onCreate has run.
     */
    private lateinit var etDiscount: EditText

    /**
     * 回调监听器
     */
    fun interface BagPricePopupListener {
        fun onCallBack(price: Double)
    }


    override fun onCreate() {
        super.onCreate()

        findViewById<TextView>(R.id.tv_name).text = title + "-打包"
        etDiscount = findViewById<EditText>(R.id.et_discount)
        (context as Activity).window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        ToolsUtils.hideSoftInputMethod(etDiscount)
        etDiscount.clearFocus()

        findViewById<View>(R.id.iv_back).onClick {
            dismiss()
        }

        findViewById<Button>(R.id.bt_1).onClick {
            setValue("1")
        }
        findViewById<Button>(R.id.bt_2).onClick {
            setValue("2")
        }
        findViewById<Button>(R.id.bt_3).onClick {
            setValue("3")
        }

        findViewById<Button>(R.id.bt_4).onClick {
            setValue("4")
        }
        findViewById<Button>(R.id.bt_5).onClick {
            setValue("5")
        }
        findViewById<Button>(R.id.bt_6).onClick {
            setValue("6")
        }

        findViewById<Button>(R.id.bt_7).onClick {
            setValue("7")
        }
        findViewById<Button>(R.id.bt_8).onClick {
            setValue("8")
        }
        findViewById<Button>(R.id.bt_9).onClick {
            setValue("9")
        }

        findViewById<Button>(R.id.bt_0).onClick {
            setValue("0")
        }
        findViewById<Button>(R.id.bt_two_zore).onClick {
            setValue("00")
        }

        findViewById<Button>(R.id.bt_dian).onClick {
            setValue(".")
        }

        //清空
        findViewById<Button>(R.id.bt_dishes).onClick {
            setValue("-2")
        }

        //退格
        findViewById<Button>(R.id.bt_table).onClick {
            setValue("-1")
        }

        //此button为确定并且完成操作
        val okView = findViewById<TextView>(R.id.tv_ok)
        okView.toGone()
        findViewById<Button>(R.id.bt_ok).onClick {
            try {
                val trim = etDiscount.text.toString().trim()
                // Empty text, or text such as "1..", throws NumberFormatException here and only
                // shows the toast, leaving the popup open; "12.5" yields 12.5.
                val temDiscount = trim.toDouble()
                listener?.let {
                    // A negative value is not forwarded, but the popup still closes.
                    if (temDiscount >= 0) {
                        it.onCallBack(temDiscount)
                    }
                    this@BagPricePopup.dismiss()
                }
            } catch (e: NumberFormatException) {
                Toaster.show("输入的价格格式错误")
            }
        }

        findViewById<TextView>(R.id.tv_clear).apply {
            text = "取消打包"
            onClick {
                listener?.let {
                    // -1.0 marks packing as cancelled; confirm never forwards a negative value, so
                    // the listener can tell the two apart.
                    it.onCallBack(-1.0)
                    this@BagPricePopup.dismiss()
                }

            }
        }


    }

    /**
     * "-1" and "-2" are commands, and every other string is appended as typed. Nothing limits dots
     * or leading zeros, so pressing 1, then the dot key twice, gives "1..", which confirm rejects.
     */
    private fun setValue(value: String) {
        val etVal = etDiscount.text.toString().trim { it <= ' ' }
        if ("-1" == value) {    //-1 退格
            if (!TextUtils.isEmpty(etVal)) {    //不为空的时候才做退格操作
                // Drops the last character, e.g. "12.5" becomes "12.".
                val realVal = etVal.substring(0, etVal.length - 1)
                etDiscount.setText(realVal)
                val aftReore = etDiscount.text.toString().trim { it <= ' ' }
                // The selection is set only on non-empty text, and placing it at the end keeps the
                // cursor after the newest character.
                if (!TextUtils.isEmpty(aftReore)) {
                    etDiscount.setSelection(aftReore.length)
                }
            }
            return
        } else if ("-2" == value) { //-2 清空
            etDiscount.setText("")
            return
        }

        // Appending to empty text just uses the key value, e.g. pressing "00" first gives "00".
        val realVal = if (TextUtils.isEmpty(etVal)) {
            value
        } else {
            etVal + value
        }
        etDiscount.setText(realVal.toString())

        val aftReore2 = etDiscount.text.toString().trim { it <= ' ' }
        if (!TextUtils.isEmpty(aftReore2)) {
            etDiscount.setSelection(aftReore2.length)
        }
    }


    override fun onShow() {
        super.onShow()
    }

    override fun onDismiss() {

    }



    override fun getImplLayoutId(): Int {

        return R.layout.dialog_bag_price
    }
}
