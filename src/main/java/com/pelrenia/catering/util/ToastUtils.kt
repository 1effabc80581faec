/*
 * Shows a message as a toast through the Toaster library.
 */
package com.pelrenia.catering.util

import com.hjq.toast.Toaster

object ToastUtils {
    @JvmStatic
    fun showMessage(msg: String?) {
        Toaster.show(msg)
    }
}
