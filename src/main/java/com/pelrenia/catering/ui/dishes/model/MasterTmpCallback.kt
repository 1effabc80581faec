/*
 * Adapts a member-save reply of type PCRootDataBean into the RootResponse form the listener
 * expects. On isSuccess the body's data is copied into a fresh RootResponse and passed on. A
 * rejected reply or a transport error calls onFailure with code 0, writes an error log holding
 * map's string form, and shows a toast.
 */
package com.pelrenia.catering.ui.dishes.model

import com.pelrenia.catering.bean.PCRootDataBean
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
internal class MasterTmpCallback(
    private val listener: OnResultListener<RootResponse<Any?>?>?,
    private val map: MutableMap<String, String>
) : Callback<PCRootDataBean<String?>> {
    override fun onResponse(call: Call<PCRootDataBean<String?>>, response: Response<PCRootDataBean<String?>>) {
        val body = response.body() ?: run {
            // A null body only shows a toast, so the listener hears nothing.
            Toaster.show("保存会员失败")
            return
        }
        if (body.isSuccess) {
            val data = body.data
            val rootResponse: RootResponse<Any?> = RootResponse<Any?>()
            rootResponse.data = data
            listener?.onResult(rootResponse)
        } else {
            // A missing server message falls back to the fixed failure text for the listener,
            // while the toast below gets body.message unchanged.
            listener?.onFailure(0, body.message ?: "保存会员失败")
            WriteErrorLogUtils.writeErrorLog(null, "updateMasterTmp", map.toString(), "保存会员失败")
            Toaster.show(body.message)
        }
    }

    override fun onFailure(call: Call<PCRootDataBean<String?>>, t: Throwable) {
        listener?.onFailure(0, "保存会员失败：" + t.message)
        WriteErrorLogUtils.writeErrorLog(t, "updateMasterTmp", map.toString(), "保存会员失败")
        Toaster.show("保存会员失败：" + t.message)
    }
}
