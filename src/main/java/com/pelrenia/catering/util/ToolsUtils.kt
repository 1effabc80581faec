/*
 * Controls the system keyboard for an EditText and maps scan-payment ids to display names.
 */
package com.pelrenia.catering.util

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

object ToolsUtils {
    /** 输入框可获得焦点、显示光标，但不弹出系统键盘（弹窗用自带的数字键盘输入） */
    fun hideSoftInputMethod(editText: EditText) {
        // Stops focus from opening the keyboard, then hides any keyboard already shown for this
        // window.
        editText.showSoftInputOnFocus = false
        inputManager(editText).hideSoftInputFromWindow(editText.windowToken, 0)
    }

    /** 输入框获得焦点并弹出系统键盘 */
    fun showSoftKeyboard(editText: EditText) {
        // The focus flags are set first because requestFocus fails on a view that cannot take
        // focus.
        editText.isFocusable = true
        editText.isFocusableInTouchMode = true
        editText.requestFocus()
        inputManager(editText).showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }

    private fun inputManager(editText: EditText) =
        editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    /** 扫码支付方式的名称：08 支付宝，09 微信，10 云闪付 */
    fun getPayName(payid: String): String = when (payid) {
        "08" -> "支付宝"
        "09" -> "微信"
        "10" -> "云闪付"
        else -> ""
    }
}
