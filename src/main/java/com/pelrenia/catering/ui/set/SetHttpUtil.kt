/*
 * Wraps the shift and cloud-print calls behind one shared Retrofit client. Each method enqueues
 * its request and returns nothing, so the outcome arrives only through the supplied callback. The
 * client is built in the init block on first access to the object. As a result, the base URL from
 * getCurrentUrl is read once, and later changes are seen only if retrofit and api are replaced. No
 * method retries.
 */
package com.pelrenia.catering.ui.set

import com.pelrenia.catering.bean.RootDataBean
import com.pelrenia.catering.http.LogInterceptor
import com.pelrenia.catering.http.NetHelpUtils
import com.pelrenia.catering.http.NetInterceptor
import com.pelrenia.catering.ui.set.bean.HandPageSumListBean
import com.pelrenia.catering.ui.set.bean.YunPrintListInfoBean
import okhttp3.OkHttpClient
import retrofit2.Callback
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object SetHttpUtil {
    var retrofit: Retrofit
    var api: SetApi

    fun reportOnShiftByMachno(
        cashid: String?, logintime: String?, logouttime: String?,
        proflag: Int, typeflag: Int, retireflag: Int, callback: Callback<RootDataBean<HandPageSumListBean?>?>
    ) {
        api.reportOnShiftByMachno(
            cashid,
            logintime,
            logouttime,
            proflag,
            typeflag,
            retireflag
        ).enqueue(callback)
    }

    /**
     * printtype defaults to "-1" but comes before callback, so a caller who wants the default must
     * name the callback, e.g. addShifthandover(m, d, callback = cb).
     */
    fun addShifthandover(
        master: String?, details: String,
        printtype: String = "-1", callback: Callback<RootDataBean<Any>>
    ) {
        api.addShifthandover(master, details, printtype).enqueue(callback)
    }


    fun getMaxLogoutTime(callback: Callback<RootDataBean<String>>) {
        api.getMaxLogoutTime().enqueue(callback)
    }

    /**
     * 获取云打印列表
     * @param map
     * @param callback
     */
    fun getYunPrintList(map: Map<String, String>, callback: Callback<RootDataBean<YunPrintListInfoBean>>) {
        api.getYunPrintList(map).enqueue(callback)
    }

    fun postPrint(map: Map<String, String>, callback: Callback<RootDataBean<String>>) {
        api.postPrint(map).enqueue(callback)
    }

    fun addYunPrint(map: Map<String, String>, callback: Callback<RootDataBean<String>>) {
        api.addYunPrint(map).enqueue(callback)
    }

    fun delYunPrint(map: Map<String, String>, callback: Callback<RootDataBean<String>>) {
        api.delYunPrint(map).enqueue(callback)
    }

    fun testYunPrint(map: Map<String, String>, callback: Callback<RootDataBean<String>>) {
        api.testYunPrint(map).enqueue(callback)
    }


    init {
        // Interceptors run in the order added, so the log interceptor sees each request after
        // NetInterceptor has handled it.
        val client = OkHttpClient.Builder()
            .addInterceptor(NetInterceptor())
            .addInterceptor(LogInterceptor.getLogInterceptor())
            .build()
        retrofit = Retrofit.Builder()
            .baseUrl(NetHelpUtils.getCurrentUrl())
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()
        api = retrofit.create(SetApi::class.java)
    }
}
