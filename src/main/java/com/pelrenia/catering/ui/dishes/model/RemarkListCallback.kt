/*
 * Unwraps the dish remark list from a RootResponse and hands only the ReasonList to the listener.
 */
package com.pelrenia.catering.ui.dishes.model

import com.pelrenia.catering.bean.RootResponse
import com.pelrenia.catering.ui.dishes.bean.ReasonList
import com.pelrenia.catering.util.OnResultListener
import com.hjq.toast.Toaster
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 加载后台菜品备注回调
 */
internal class RemarkListCallback(private val listener: OnResultListener<ReasonList?>?) :
    Callback<RootResponse<ReasonList>> {
    override fun onResponse(call: Call<RootResponse<ReasonList>>, response: Response<RootResponse<ReasonList>>) {
        val rootResponse = response.body() ?: run {
            Toaster.show("获取备注数据失败")
            return
        }
        // A nonzero retcode or null data is reported to the listener through onFailure.
        if (rootResponse.retcode == 0 && rootResponse.data != null) {
            listener?.onResult(rootResponse.data)
        } else {
            // The code passed is always 0 and the text is fixed, so the server's retmsg does not
            // reach the listener.
            listener?.onFailure(0, "获取备注数据失败")
        }
    }

    override fun onFailure(call: Call<RootResponse<ReasonList>>, t: Throwable) {
        // Calling toString on a null message yields the text "null" rather than an empty string.
        listener?.onFailure(0, t.message.toString())
    }
}
