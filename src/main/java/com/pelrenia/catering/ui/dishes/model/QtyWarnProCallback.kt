/*
 * Relays the quantity-warning update reply to a non-null listener without any toast. Retcode 0
 * with non-null data calls onResult with no argument; otherwise onFailure receives retmsg as text.
 */
package com.pelrenia.catering.ui.dishes.model

import com.pelrenia.catering.bean.RootDataListBean
import com.pelrenia.catering.util.OnResultListener
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 更新数量预警回调
 */
internal class QtyWarnProCallback(private val onSureListener: OnResultListener<RootDataListBean<Any?>>) :
    Callback<RootDataListBean<Any?>> {
    override fun onResponse(call: Call<RootDataListBean<Any?>>, response: Response<RootDataListBean<Any?>>) {
        // A null body is dropped without calling the listener.
        val rootResponse = response.body() ?: return
        if (rootResponse.retcode == 0 && rootResponse.data != null) {
            // The response is not passed on; only the outcome is signalled.
            onSureListener.onResult()
        } else {
            onSureListener.onFailure(text = rootResponse.retmsg)
        }
    }

    override fun onFailure(call: Call<RootDataListBean<Any?>>, t: Throwable) {
        // A throwable without a message falls back to its string form.
        onSureListener.onFailure(text = t.message ?: t.toString())
    }
}
