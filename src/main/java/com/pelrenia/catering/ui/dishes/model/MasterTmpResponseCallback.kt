/*
 * Handles a member-save reply that already arrives as a RootResponse and passes the whole response
 * to the listener on success. Success means retcode 0 and non-null data. Otherwise, or on a
 * transport error, the listener's no-argument onFailure runs, the request map goes to the error
 * log and a toast shows.
 */
package com.pelrenia.catering.ui.dishes.model

import com.pelrenia.catering.bean.RootResponse
import com.pelrenia.catering.util.OnResultListener
import com.pelrenia.catering.util.WriteErrorLogUtils
import com.hjq.toast.Toaster
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 保存会员回调
 */
internal class MasterTmpResponseCallback(
    private val listener: OnResultListener<RootResponse<Any?>?>?,
    private val map: MutableMap<String, String>
) : Callback<RootResponse<Any?>> {
    override fun onResponse(call: Call<RootResponse<Any?>>, response: Response<RootResponse<Any?>>) {
        // A null body shows a toast but leaves the listener uncalled.
        val rootResponse = response.body() ?: run {
            Toaster.show("保存会员失败")
            return
        }
        if (rootResponse.retcode == 0 && rootResponse.data != null) {
            listener?.onResult(rootResponse)
        } else {
            listener?.onFailure()
            WriteErrorLogUtils.writeErrorLog(null, "updateMasterTmp", map.toString(), "保存会员失败")
            Toaster.show(rootResponse.retmsg)
        }
    }

    override fun onFailure(call: Call<RootResponse<Any?>>, t: Throwable) {
        listener?.onFailure()
        WriteErrorLogUtils.writeErrorLog(t, "updateMasterTmp", map.toString(), "保存会员失败")
        Toaster.show("保存信息失败：" + t.message)
    }
}
