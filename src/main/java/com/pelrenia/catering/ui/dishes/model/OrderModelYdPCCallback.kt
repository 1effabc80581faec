package com.pelrenia.catering.ui.dishes.model

import com.pelrenia.catering.bean.PCRootDataBean
import com.pelrenia.catering.ui.dishes.bean.PlacedOrderBean
import com.pelrenia.catering.util.WriteErrorLogUtils
import com.hjq.toast.Toaster
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * map holds the request parameters and is used only to write the failure log.
 */
class OrderModelYdPCCallback(private val map: Map<String, String>) :
    Callback<PCRootDataBean<PlacedOrderBean>> {
    override fun onResponse(
        call: Call<PCRootDataBean<PlacedOrderBean>>,
        response: Response<PCRootDataBean<PlacedOrderBean>>
    ) {
        // The body can be null, and the toast then reads "null" for the message.
        val bean = response.body()
        Toaster.show("预打成功 = " + bean?.message)
    }

    override fun onFailure(call: Call<PCRootDataBean<PlacedOrderBean>>, t: Throwable) {
        // The failure is logged under the reprint path, with the parameters and the exception.
        WriteErrorLogUtils.writeErrorLog(t, "/api/print/RePrint", map.toString(), t.message)
        Toaster.show("预打失败：${t.message}")
    }

}
