/*
 * Base ViewModel with a UIStatus channel for the view to observe, a string lookup through the
 * application, and helpers that hide loading on errors and toast failing result codes.
 */
package com.pelrenia.catering.ui.base

import androidx.lifecycle.ViewModel
import com.pelrenia.catering.YCYApplication
import com.hjq.toast.Toaster
import com.kunminx.architecture.domain.message.MutableResult

open class BaseViewModel : ViewModel() {
    private val mStatus = MutableResult<UIStatus>()

    fun getString(id:Int):String{
        return YCYApplication.getApplication().getString(id)
    }

    fun sendStatus(s: UIStatus) {
        mStatus.setValue(s)
    }

    val uiStatus: MutableResult<UIStatus>
        get() = mStatus

    protected fun disposeCatch(it: Throwable) {
        sendStatus(UIStatus.HIDE_LODING)
    }

    protected fun checkCode(code: Int, msg: String) {
        // A code of -2 stays silent and 0 counts as success; any other code shows msg.
        if (code == -2) {
            return
        }
        if (code != 0) {
            Toaster.show(msg)
        }
    }


}
