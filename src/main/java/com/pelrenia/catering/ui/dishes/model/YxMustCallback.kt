/*
 * Forwards the yxMust reply to a required listener without any toast. The whole RootDataListBean
 * is passed when retcode is 0 and data is non-null; otherwise retmsg goes through onFailure.
 */
package com.pelrenia.catering.ui.dishes.model

import com.pelrenia.catering.bean.RootDataListBean
import com.pelrenia.catering.ui.dishes.bean.MustBean
import com.pelrenia.catering.util.OnResultListener
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * yxMust 请求回调
 */
internal class YxMustCallback(private val onSureListener: OnResultListener<RootDataListBean<MustBean>>) :
    Callback<RootDataListBean<MustBean>> {
    override fun onResponse(
        call: Call<RootDataListBean<MustBean>>,
        response: Response<RootDataListBean<MustBean>>
    ) {
        val rootResponse = response.body() ?: return
        if (rootResponse.retcode == 0 && rootResponse.data != null) {
            onSureListener.onResult(rootResponse)
        } else {
            onSureListener.onFailure(text = rootResponse.retmsg)
        }
    }

    override fun onFailure(call: Call<RootDataListBean<MustBean>>, t: Throwable) {
        // A throwable with a null message calls nothing on the listener, just as a null body does
        // above.
        t.message?.let { onSureListener.onFailure(text = it) }
    }
}
