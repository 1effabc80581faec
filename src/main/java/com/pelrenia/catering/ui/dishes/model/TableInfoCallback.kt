/*
 * Unwraps table data from a RootResponse and gives the listener the PlacedOrderBean itself on
 * success. Server-side failures forward the server's retcode and retmsg and toast retmsg.
 * Transport errors toast first, then report code 100010 with the message or an empty string.
 */
package com.pelrenia.catering.ui.dishes.model

import com.pelrenia.catering.bean.RootResponse
import com.pelrenia.catering.ui.dishes.bean.PlacedOrderBean
import com.pelrenia.catering.util.OnResultListener
import com.hjq.toast.Toaster
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 请求台桌信息回调
 */
internal class TableInfoCallback(private val listener: OnResultListener<PlacedOrderBean?>?) :
    Callback<RootResponse<PlacedOrderBean>> {
    override fun onResponse(call: Call<RootResponse<PlacedOrderBean>>, response: Response<RootResponse<PlacedOrderBean>>) {
        // A null body shows a toast but calls no listener method.
        val rootResponse = response.body() ?: run {
            Toaster.show("获取台桌数据失败")
            return
        }
        if (rootResponse.retcode == 0 && rootResponse.data != null) {
            listener?.onResult(rootResponse.data)
        } else {
            listener?.onFailure(rootResponse.retcode, rootResponse.retmsg)
            Toaster.show(rootResponse.retmsg)
        }
    }

    override fun onFailure(call: Call<RootResponse<PlacedOrderBean>>, t: Throwable) {
        Toaster.show("获取台桌数据失败：" + t.message)
        listener?.onFailure(100010, t.message ?: "")
    }
}
