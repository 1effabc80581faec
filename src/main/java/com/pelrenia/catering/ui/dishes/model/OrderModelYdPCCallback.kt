/*
 * Reports the result of a pre-print request as a toast, with both callbacks showing a fixed label.
 * The request's parameter map is kept only for logging: when the call itself fails, the map text
 * is written to the error log with the throwable.
 */
package com.pelrenia.catering.ui.dishes.model

import com.pelrenia.catering.bean.PCRootDataBean
import com.pelrenia.catering.ui.dishes.bean.PlacedOrderBean
import com.pelrenia.catering.util.WriteErrorLogUtils
import com.hjq.toast.Toaster
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OrderModelYdPCCallback(private val map: Map<String, String>) :
    Callback<PCRootDataBean<PlacedOrderBean>> {
    override fun onResponse(
        call: Call<PCRootDataBean<PlacedOrderBean>>,
        response: Response<PCRootDataBean<PlacedOrderBean>>
    ) {
        // Only a body that reports success counts; an HTTP error or an unsuccessful result shows
        // as a failure.
        val bean = response.body()
        if (bean != null && bean.isSuccess) Toaster.show("预打成功 = " + bean.message)
        else Toaster.show("预打失败：" + (bean?.message ?: response.code()))
    }

    override fun onFailure(call: Call<PCRootDataBean<PlacedOrderBean>>, t: Throwable) {
        // The log entry is tagged with a fixed path string and the map's toString. The throwable's
        // message goes both to the log and to the toast below.
        WriteErrorLogUtils.writeErrorLog(t, "/api/print/RePrint", map.toString(), t.message)
        Toaster.show("预打失败：${t.message}")
    }

}
