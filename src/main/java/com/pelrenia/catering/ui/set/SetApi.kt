/*
 * Declares the form-encoded POST calls for shift reports, shift handover and cloud printer
 * management. Each returns a Retrofit Call that the caller must execute or enqueue; SetHttpUtil
 * enqueues every one of them.
 */
package com.pelrenia.catering.ui.set

import com.pelrenia.catering.bean.RootDataBean
import com.pelrenia.catering.ui.set.bean.HandPageSumListBean
import com.pelrenia.catering.ui.set.bean.YunPrintListInfoBean
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface SetApi {

    /**
     * Sends the six values as separate form fields. The three Int flags are always sent, while
     * Retrofit leaves a null String field out of the form.
     */
    @FormUrlEncoded
    @POST("/YttSvr/cashrecon/reportOnShiftByMachno")
    fun reportOnShiftByMachno(
        @Field("cashid") cashid: String?,
        @Field("logintime") logintime: String?,
        @Field("logouttime") logouttime: String?,
        @Field("proflag") proflag: Int,
        @Field("typeflag") typeflag: Int,
        @Field("retireflag") retireflag: Int
    ): Call<RootDataBean<HandPageSumListBean?>?>

    /**
     * master and details go out as plain strings, so the caller must serialize them beforehand.
     */
    @FormUrlEncoded
    @POST("/YttSvr/cashrecon/addShifthandover")
    fun addShifthandover(
        @Field("master") master: String?,
        @Field("details") details: String?,
        @Field("printtype") printtype: String?
    ): Call<RootDataBean<Any>>

    @POST("/YttSvr/cashrecon/getMaxLogoutTime")
    fun getMaxLogoutTime(): Call<RootDataBean<String>>

    /**
     * 云打印机列表
     * @param map
     */
    @FormUrlEncoded
    @POST("/YttSvr/app/print/getList")
    fun getYunPrintList(@FieldMap map: Map<String, String>): Call<RootDataBean<YunPrintListInfoBean>>


    /**
     * 提交打印任务
     */
    @FormUrlEncoded
    @POST("/YttSvr/app/print/printTask")
    fun postPrint(@FieldMap map: Map<String, String>): Call<RootDataBean<String>>

    /**绑定云打印设备
     */
    @FormUrlEncoded
    @POST("/YttSvr/app/print/bindPrint")
    fun addYunPrint(@FieldMap map: Map<String, String>): Call<RootDataBean<String>>

    /**
     * 删除设备
     * @param map
     */
    @FormUrlEncoded
    @POST("/YttSvr/app/print/unBindPrint")
    fun delYunPrint(@FieldMap map: Map<String, String>): Call<RootDataBean<String>>

    /**
     * 测试打印
     * @param map
     */
    @FormUrlEncoded
    @POST("/YttSvr/app/print/printTest")
    fun testYunPrint(@FieldMap map: Map<String, String>): Call<RootDataBean<String>>

}
