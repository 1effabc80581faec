/*
 * Print callback for the settle screen: whether the receipt print reports success or failure, it
 * logs the outcome and then finishes settlement on the given fragment.
 */
package com.pelrenia.catering.ui.dishes.fragment

import com.pelrenia.catering.ui.set.print.PrintCallBack
import com.elvishew.xlog.XLog

internal class SettleFragmentPrintCallback(private val fragment: SettleFragment) :
    PrintCallBack {
    override fun sure() {
        XLog.e("打印小票成功")
        fragment.SettlemFinish()
    }

    override fun cancel() {
        XLog.e("打印小票失败")
        fragment.SettlemFinish()
    }
}
