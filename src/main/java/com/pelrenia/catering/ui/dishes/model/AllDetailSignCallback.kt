/*
 * Handles the reply to a request that updates the sign on all dishes. A zero retcode with non-null
 * data shows a success toast and calls the listener's onResult; anything else toasts retmsg and
 * calls onFailure.
 */
package com.pelrenia.catering.ui.dishes.model

import com.pelrenia.catering.bean.RootResponse
import com.pelrenia.catering.util.OnResultListener
import com.hjq.toast.Toaster
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 更新全部菜品标记回调
 */
internal class AllDetailSignCallback(private val onSureListener: OnResultListener<String?>?) :
    Callback<RootResponse<String>> {
    override fun onResponse(call: Call<RootResponse<String>>, response: Response<RootResponse<String>>) {
        // A null body ends here with no toast and no listener call.
        val rootResponse = response.body() ?: return
        if (rootResponse.retcode == 0 && rootResponse.data != null) {
            Toaster.show("操作成功")
            onSureListener?.onResult()
        } else {
            Toaster.show(rootResponse.retmsg)
            onSureListener?.onFailure()
        }
    }

    override fun onFailure(call: Call<RootResponse<String>>, t: Throwable) {
        onSureListener?.onFailure()
        Toaster.show("挂菜失败：" + t.message)
    }
}
