package com.pelrenia.catering.ui.settle.api

import com.pelrenia.catering.ui.settle.bean.PcBaseData
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * 结账接口 of the PC main device, awaited with pcdataOrNull()/baseData(). "data" carries the JSON
 * of the bean named in each comment.
 */
interface PcSettleApi {

    /** 清台: data = TableInfoBean (the same path as PCTableApi.clearTable) */
    @FormUrlEncoded
    @POST("/pc/table/clearTable")
    fun PcClearTable(@Field("data") data: String): Call<PcBaseData<Any>>

    /** 台桌待清理: data = PCTableChangeVTO */
    @FormUrlEncoded
    @POST("/pc/table/waitClearTable")
    fun dPcClearTable(@Field("data") data: String): Call<PcBaseData<Any>>

    /** 打印结账单: data = PcPrintBean */
    @FormUrlEncoded
    @POST("/api/print/PrintPayInfo")
    fun getPrintPaylnfo(@Field("data") data: String): Call<PcBaseData<Any>>
}
