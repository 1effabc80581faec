/*
 * Responds to the print dialog. A print-size request only shows a toast, while confirm and cancel
 * both end the order flow in the same way.
 */
package com.pelrenia.catering.ui.dishes.activity

import com.hjq.toast.Toaster
import com.pelrenia.catering.ui.set.print.PrintCallBack
import com.pelrenia.catering.ui.table.activity.TableInfoActivity
import com.pelrenia.catering.util.ShoppingCartUtil

/**
 * 打印回调监听
 */
class PrintResultCallBack(private val activity: OrderConfirmationActivity) : PrintCallBack {
    override fun addPrintSize() {
        Toaster.show("去打印客单")
    }

    override fun sure() {
        // The cart is emptied before the table screen opens and this activity finishes, so the
        // confirmed items are not left in it.
        ShoppingCartUtil.clearCart()
        TableInfoActivity.startActivity(activity.baseActivity)
        activity.finish()
    }

    override fun cancel() {
        ShoppingCartUtil.clearCart()
        TableInfoActivity.startActivity(activity.baseActivity)
        activity.finish()
    }
}
