package com.pelrenia.catering.ui.dishes.activity

import com.pelrenia.catering.bean.RootDataListBean
import com.pelrenia.catering.ui.dishes.bean.WarnProductBean
import com.pelrenia.catering.util.OnResultListener
import com.pelrenia.catering.util.WriteErrorLogUtils

/**
 * Empties the warned product list once the sold-out request succeeds; a failure is only logged.
 */
class WarnProductClearCallback(private val list: MutableList<WarnProductBean>) :
    OnResultListener<RootDataListBean<Any>> {
    /**
     * Any result clears the list, even a null one; the response body is never read.
     */
    override fun onResult(t: RootDataListBean<Any>?) {
        list.clear()
    }

    override fun onFailure(code: Int, text: String) {
        // The list is not cleared here, so warned entries remain after a failure.
        WriteErrorLogUtils.writeErrorLog(null,"调用沽清接口返回失败","失败原因 = ",text)
    }
}
