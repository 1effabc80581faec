/*
 * Sends the table requests of PCTableApi to the PC main device through one shared Retrofit
 * instance. Each wrapper builds a fresh Call from api and enqueues it, so the request runs off the
 * calling thread. The parsed PC root bean or the failure then arrives in the Callback that was
 * passed in. The client, base URL and api are fixed when the object is first touched, and every
 * later call uses them.
 */
package com.pelrenia.catering.ui.table.api

import com.pelrenia.catering.bean.PCRootDataBean
import com.pelrenia.catering.bean.PCRootDataListBean
import com.pelrenia.catering.http.LogInterceptor
import com.pelrenia.catering.http.NetHelpUtils
import com.pelrenia.catering.http.NetInterceptor
import com.pelrenia.catering.ui.table.bean.AliveBean
import com.pelrenia.catering.ui.table.bean.AreaBean
import com.pelrenia.catering.ui.table.bean.OpenTableVTBean
import com.pelrenia.catering.ui.table.bean.PCCanUnitBTO
import com.pelrenia.catering.ui.table.bean.PCTableDataBTOBean
import okhttp3.OkHttpClient
import retrofit2.Callback
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object PCTableHttpUtil {
    /**
     * Both are set once in init and read by every wrapper below. Because they are vars, they can
     * be replaced, and calls made after that go through the new api.
     */
    var retrofit: Retrofit
    var api: PCTableApi

    /**
     * Built on first use, on the PC address that the login stored.
     */
    init {
        // Interceptors run in the order they are added, so LogInterceptor sees each request after
        // NetInterceptor has handled it.
        val client = OkHttpClient.Builder()
            .addInterceptor(NetInterceptor())
            .addInterceptor(LogInterceptor.getLogInterceptor())
            .build()
        retrofit = Retrofit.Builder()
            .baseUrl(NetHelpUtils.getCurrentUrl2())
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()
        api = retrofit.create(PCTableApi::class.java)
    }

    fun getHostSyncTime(callback: Callback<PCRootDataBean<AliveBean>>) {
        api.getHostSyncTime().enqueue(callback)
    }

    fun getAreaList(
        startindx: String, areaid: String, stopflag: Int, page: Int, pagesize: Int, areastatus: Int,
        callback: Callback<PCRootDataListBean<AreaBean>>
    ) {
        api.getAreaList(startindx, areaid, stopflag, page, pagesize, areastatus).enqueue(callback)
    }

    fun getTableInfoList(
        is_page: Int?, page: Int, pagesize: Int, tableid: String?, areaid: String?, tablestatus: String?,
        areastatus: String?, stopflag: String?, tabletypeid: String?, infototalflag: String?,
        callback: Callback<PCRootDataBean<PCTableDataBTOBean?>>
    ) {
        api.getTableInfoList(
            is_page, page, pagesize, tableid, areaid, tablestatus, areastatus, stopflag, tabletypeid, infototalflag
        ).enqueue(callback)
    }

    fun beginTable(json: String, callback: Callback<PCRootDataBean<OpenTableVTBean?>>) {
        api.beginTable(json).enqueue(callback)
    }

    fun updateMasterTmp(json: String, callback: Callback<PCRootDataBean<Any?>>) {
        api.updateMasterTmp(json).enqueue(callback)
    }

    fun clearTable(json: String, callback: Callback<PCRootDataBean<Any?>>) {
        api.clearTable(json).enqueue(callback)
    }

    fun cancelTable(json: String, callback: Callback<PCRootDataListBean<Any?>>) {
        api.cancelTable(json).enqueue(callback)
    }

    fun uniTable(json: String, callback: Callback<PCRootDataBean<Any?>>) {
        api.uniTable(json).enqueue(callback)
    }

    fun getCanUniTables(json: String, callback: Callback<PCRootDataBean<PCCanUnitBTO?>>) {
        api.getCanUniTables(json).enqueue(callback)
    }
}
